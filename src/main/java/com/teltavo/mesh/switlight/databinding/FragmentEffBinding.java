/*
 * Declares the typed view fields and bindable variables for the fragment_eff layout, plus static
 * factories that inflate that layout or bind an existing view. A subclass such as
 * FragmentEffBindingImpl passes the views through the protected constructor and implements
 * setViewmodel and setClick. The getters return whatever those setters stored in mViewmodel and
 * mClick. The non-deprecated inflate and bind overloads pass DataBindingUtil's default component
 * to the deprecated ones, which call the ViewDataBinding helpers with R.layout.fragment_eff and
 * cast the result.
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
public abstract class FragmentEffBinding extends ViewDataBinding {
    /**
     * Each view field is assigned once in the constructor and never changes afterwards.
     */
    @NonNull
    public final com.google.android.material.button.MaterialButton btnOneTime;
    @NonNull
    public final com.google.android.material.button.MaterialButton btnStart;
    @NonNull
    public final com.google.android.material.button.MaterialButton btnStop;
    @NonNull
    public final android.view.View line;
    @NonNull
    public final android.view.View line2;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @NonNull
    public final com.teltavo.mesh.switlight.ui.widget.seekbar.GELLightSeekbar seekbarIntensity;
    @NonNull
    public final com.teltavo.mesh.switlight.ui.widget.seekbar.SpeedSeekbar seekbarSpeed;
    @Bindable
    protected com.teltavo.mesh.switlight.viewmodel.control.ControlViewModel mViewmodel;
    /**
     * Holds the handler stored by setClick; the subclass reads it when a button is clicked.
     */
    @Bindable
    protected com.teltavo.mesh.switlight.ui.page.control.EFFFragment.ViewClick mClick;

    protected FragmentEffBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.google.android.material.button.MaterialButton btnOneTime
        , com.google.android.material.button.MaterialButton btnStart
        , com.google.android.material.button.MaterialButton btnStop
        , android.view.View line
        , android.view.View line2
        , androidx.recyclerview.widget.RecyclerView recyclerView
        , com.teltavo.mesh.switlight.ui.widget.seekbar.GELLightSeekbar seekbarIntensity
        , com.teltavo.mesh.switlight.ui.widget.seekbar.SpeedSeekbar seekbarSpeed
    ) {
        // Passes the local field count on unchanged; FragmentEffBindingImpl passes 0 because it
        // observes no fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnOneTime = btnOneTime;
        this.btnStart = btnStart;
        this.btnStop = btnStop;
        this.line = line;
        this.line2 = line2;
        this.recyclerView = recyclerView;
        this.seekbarIntensity = seekbarIntensity;
        this.seekbarSpeed = seekbarSpeed;
    }
    /**
     * Each implementation decides whether storing the view model also schedules a rebind.
     */
    public abstract void setViewmodel(@Nullable com.teltavo.mesh.switlight.viewmodel.control.ControlViewModel Viewmodel);
    /**
     * Returns null until setViewmodel has been called.
     */
    @Nullable
    public com.teltavo.mesh.switlight.viewmodel.control.ControlViewModel getViewmodel() {
        return mViewmodel;
    }
    public abstract void setClick(@Nullable com.teltavo.mesh.switlight.ui.page.control.EFFFragment.ViewClick Click);
    /**
     * Returns null until setClick has been given a handler.
     */
    @Nullable
    public com.teltavo.mesh.switlight.ui.page.control.EFFFragment.ViewClick getClick() {
        return mClick;
    }
    /**
     * Inflates fragment_eff under root. When attachToRoot is true the new view is added to root;
     * otherwise root only supplies layout parameters.
     */
    @NonNull
    public static FragmentEffBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Deprecated variant that lets the caller choose the binding component instead of the default.
     */
    @Deprecated
    @NonNull
    public static FragmentEffBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (FragmentEffBinding)inflateInternal(inflater, R.layout.fragment_eff, root, attachToRoot, bindingComponent);
    }
    /**
     * Inflates without a parent, so the returned view is detached and gets no parent layout
     * parameters.
     */
    @NonNull
    public static FragmentEffBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentEffBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (FragmentEffBinding)inflateInternal(inflater, R.layout.fragment_eff, null, false, bindingComponent);
    }
    /**
     * Binds a view already inflated from fragment_eff instead of inflating a new one.
     */
    @NonNull
    public static FragmentEffBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentEffBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (FragmentEffBinding)bind(bindingComponent, view, R.layout.fragment_eff);
    }
}
