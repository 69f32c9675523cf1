/*
 * Declares the view fields and bindable variables for the fragment_gel layout, along with static
 * factories that inflate that layout or bind an existing view. FragmentGelBindingImpl supplies the
 * eight views through the protected constructor and implements the two abstract setters, and the
 * getters here return what those setters stored. The plain inflate and bind overloads pass
 * DataBindingUtil's default component to the deprecated ones, which work against
 * R.layout.fragment_gel and cast the result to this type.
 */
package com.teltavo.mesh.switlight.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.teltavo.mesh.switlight.R;

@SuppressWarnings("unchecked")
public abstract class FragmentGelBinding extends ViewDataBinding {
    /**
     * Each view is assigned once in the constructor, in the slot order the subclass chooses.
     */
    @NonNull
    public final android.widget.ImageView imgSpinner;
    @NonNull
    public final android.view.View line;
    @NonNull
    public final android.widget.LinearLayout llSpinner;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @NonNull
    public final com.teltavo.mesh.switlight.ui.widget.seekbar.GELLightSeekbar seekbarIntensity;
    @NonNull
    public final android.widget.TextView tvCCT;
    @NonNull
    public final android.widget.TextView tvLabelCCT;
    @NonNull
    public final android.widget.TextView tvSpinner;
    /**
     * Null until the subclass's setViewmodel stores a value.
     */
    @Bindable
    protected com.teltavo.mesh.switlight.viewmodel.control.GelViewModel mViewmodel;
    /**
     * Stored by setClick and read by the subclass whenever a bound view is clicked.
     */
    @Bindable
    protected com.teltavo.mesh.switlight.ui.page.control.GelFragment.ViewClick mClick;

    protected FragmentGelBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView imgSpinner
        , android.view.View line
        , android.widget.LinearLayout llSpinner
        , androidx.recyclerview.widget.RecyclerView recyclerView
        , com.teltavo.mesh.switlight.ui.widget.seekbar.GELLightSeekbar seekbarIntensity
        , android.widget.TextView tvCCT
        , android.widget.TextView tvLabelCCT
        , android.widget.TextView tvSpinner
    ) {
        // FragmentGelBindingImpl passes 0 because it observes no fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.imgSpinner = imgSpinner;
        this.line = line;
        this.llSpinner = llSpinner;
        this.recyclerView = recyclerView;
        this.seekbarIntensity = seekbarIntensity;
        this.tvCCT = tvCCT;
        this.tvLabelCCT = tvLabelCCT;
        this.tvSpinner = tvSpinner;
    }
    /**
     * Leaves it to the implementation whether storing the value schedules a rebind.
     */
    public abstract void setViewmodel(@Nullable com.teltavo.mesh.switlight.viewmodel.control.GelViewModel Viewmodel);
    @Nullable
    public com.teltavo.mesh.switlight.viewmodel.control.GelViewModel getViewmodel() {
        return mViewmodel;
    }
    public abstract void setClick(@Nullable com.teltavo.mesh.switlight.ui.page.control.GelFragment.ViewClick Click);
    @Nullable
    public com.teltavo.mesh.switlight.ui.page.control.GelFragment.ViewClick getClick() {
        return mClick;
    }
    /**
     * Adds the inflated view to root only when attachToRoot is true; otherwise root only supplies
     * layout parameters.
     */
    @NonNull
    public static FragmentGelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Deprecated form that takes an explicit binding component.
     */
    @Deprecated
    @NonNull
    public static FragmentGelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (FragmentGelBinding)inflateInternal(inflater, R.layout.fragment_gel, root, attachToRoot, bindingComponent);
    }
    /**
     * No parent is used, so the view comes back detached.
     */
    @NonNull
    public static FragmentGelBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentGelBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (FragmentGelBinding)inflateInternal(inflater, R.layout.fragment_gel, null, false, bindingComponent);
    }
    /**
     * Wraps a view that was already inflated from fragment_gel.
     */
    @NonNull
    public static FragmentGelBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentGelBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (FragmentGelBinding)bind(bindingComponent, view, R.layout.fragment_gel);
    }
}
