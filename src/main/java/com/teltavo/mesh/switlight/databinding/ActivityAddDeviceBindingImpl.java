/*
 * Binds the add-device screen: it finds the views of the inflated tree, attaches three click
 * listeners on a full rebind and routes each click, through a numbered callback, to the current
 * click handler. Views that have an id but no expression are found through sViewsWithIds, and the
 * rest are tagged views whose tags are cleared once found. A dirty-flag word, guarded by
 * synchronizing on this, records what must be rebound; invalidateAll sets the bit that attaches
 * listeners, and executeBindings reads and clears the word. Clicks read mClick at the moment they
 * happen, so replacing the handler needs no listener change.
 */
package com.teltavo.mesh.switlight.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.teltavo.mesh.switlight.R;
import com.teltavo.mesh.switlight.generated.callback.OnClickListener;

public class ActivityAddDeviceBindingImpl extends ActivityAddDeviceBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.viewBg, 4);
        sViewsWithIds.put(R.id.recyclerView, 5);
        sViewsWithIds.put(R.id.tv_bottom, 6);
    }
    /**
     * Each OnClickListener carries a source id that _internalCallbackOnClick switches on:
     * mCallback4 has 1, mCallback5 has 2 and mCallback6 has 3.
     */
    @NonNull
    private final android.view.View.OnClickListener mCallback5;
    @NonNull
    private final android.view.View.OnClickListener mCallback6;
    @NonNull
    private final android.view.View.OnClickListener mCallback4;

    public ActivityAddDeviceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the tree once and returns an array of 7 views, one slot per bound
        // view, which the private constructor casts by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityAddDeviceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (com.google.android.material.button.MaterialButton) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.view.View) bindings[4]
            );
        // The tags that mapBindings used to find these views are removed; setRootTag then stores
        // this binding on the root view.
        this.content.setTag(null);
        this.tvAddDev.setTag(null);
        this.tvAllTitle.setTag(null);
        this.tvBack.setTag(null);
        setRootTag(root);
        // listeners
        mCallback5 = new OnClickListener(this, 2);
        mCallback6 = new OnClickListener(this, 3);
        mCallback4 = new OnClickListener(this, 1);
        // Must run after the callbacks are created, because the rebind it requests attaches them;
        // it also replaces the all-ones initial value of mDirtyFlags with 0x4.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 means a full rebind; bit 0x1 is the one set by setClick.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including 0x1 from setClick, even though
            // executeBindings acts only on 0x4.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 1 is the click handler and id 2 the view model; any other id returns false,
        // and a value of the wrong type fails at the cast.
        if (1 == variableId) {
            setClick((com.teltavo.mesh.switlight.ui.page.AddDeviceActivity.ViewClick) variable);
        }
        else if (2 == variableId) {
            setViewmodel((com.teltavo.mesh.switlight.viewmodel.AddDeviceViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClick(@Nullable com.teltavo.mesh.switlight.ui.page.AddDeviceActivity.ViewClick Click) {
        this.mClick = Click;
        synchronized(this) {
            // Bit 0x1 records the handler change, but no binding work depends on it, since the
            // callbacks read mClick when they fire.
            mDirtyFlags |= 0x1L;
        }
        // Observers of property id 1 are told before the rebind is scheduled.
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setViewmodel(@Nullable com.teltavo.mesh.switlight.viewmodel.AddDeviceViewModel Viewmodel) {
        // Only stores the model: it sets no dirty bit and requests no rebind, as no binding
        // expression reads it.
        this.mViewmodel = Viewmodel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observable field can report a change.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a setter running during binding marks a
            // fresh rebind instead of having its bit wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.teltavo.mesh.switlight.ui.page.AddDeviceActivity.ViewClick mClick = this.mClick;

        // Listeners are set only when bit 0x4 is present, as after invalidateAll, not when only
        // the handler changed.
        if ((dirtyFlags & 0x4L) != 0) {

            // tvAddDev gets source id 3 (onScan), tvAllTitle id 2 (showLog) and tvBack id 1
            // (onBack).
            this.tvAddDev.setOnClickListener(mCallback6);
            this.tvAllTitle.setOnClickListener(mCallback5);
            this.tvBack.setOnClickListener(mCallback4);
        }
    }
    private void _internalCallbackOnClick0(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // click != null
        boolean clickJavaLangObjectNull = false;
        // click
        com.teltavo.mesh.switlight.ui.page.AddDeviceActivity.ViewClick click = mClick;



        // With no handler set, the tap is dropped instead of throwing.
        clickJavaLangObjectNull = (click) != (null);
        if (clickJavaLangObjectNull) {

            click.onBack();
        }
    }
    private void _internalCallbackOnClick1(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // click != null
        boolean clickJavaLangObjectNull = false;
        // click
        com.teltavo.mesh.switlight.ui.page.AddDeviceActivity.ViewClick click = mClick;



        clickJavaLangObjectNull = (click) != (null);
        if (clickJavaLangObjectNull) {


            click.showLog();
        }
    }
    private void _internalCallbackOnClick2(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // click != null
        boolean clickJavaLangObjectNull = false;
        // click
        com.teltavo.mesh.switlight.ui.page.AddDeviceActivity.ViewClick click = mClick;



        clickJavaLangObjectNull = (click) != (null);
        if (clickJavaLangObjectNull) {


            click.onScan();
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // Example: a tap on tvBack arrives with sourceId 1 and ends in onBack; an id other than 1,
        // 2 or 3 matches no case and does nothing.
        switch(sourceId) {
            case 1: {
                this._internalCallbackOnClick0(sourceId, callbackArg_0);
                break;
            }
            case 2: {
                this._internalCallbackOnClick1(sourceId, callbackArg_0);
                break;
            }
            case 3: {
                this._internalCallbackOnClick2(sourceId, callbackArg_0);
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
