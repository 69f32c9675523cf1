/*
 * Concrete binding for fragment_rgb. A static id table drives mapBindings, which collects the root
 * and the five views with ids into a six-slot array. The private constructor passes those slots to
 * the superclass and marks the binding dirty. The variable setters only store their values, and
 * executeBindings resets the flags without updating any view.
 */
package com.teltavo.mesh.switlight.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.teltavo.mesh.switlight.R;

public class FragmentRgbBindingImpl extends FragmentRgbBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each view id gets a slot from 1 to 5; slot 0 is taken by the root, so the array
        // mapBindings fills has length 6.
        sViewsWithIds.put(R.id.cardView, 1);
        sViewsWithIds.put(R.id.seekbarRed, 2);
        sViewsWithIds.put(R.id.seekbarGreen, 3);
        sViewsWithIds.put(R.id.seekbarBlue, 4);
        sViewsWithIds.put(R.id.presetView, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentRgbBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree under root and places each view in the slot
        // sViewsWithIds gives for its id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentRgbBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, so the seekbars arrive as slots 4, 3, 2
        // (blue, green, red), reversed from their order in the id table. A count of 0 means no
        // observable fields are tracked.
        super(bindingComponent, root, 0
            , (com.google.android.material.card.MaterialCardView) bindings[1]
            , (com.teltavo.mesh.switlight.ui.widget.MyPresetView) bindings[5]
            , (com.teltavo.mesh.switlight.ui.widget.seekbar.BlueSeekbar) bindings[4]
            , (com.teltavo.mesh.switlight.ui.widget.seekbar.GreenSeekbar) bindings[3]
            , (com.teltavo.mesh.switlight.ui.widget.seekbar.RedSeekbar) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Removes the tag data binding placed on the root during layout processing; setRootTag
        // then stores this binding on the root view for lookup through DataBindingUtil.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any non-zero value makes hasPendingBindings return true until executeBindings
                // resets the flags to 0.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The check runs under the lock that guards every write to mDirtyFlags, so it sees the
            // latest value set by invalidateAll or executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Routes id 1 to setClick and id 2 to setViewmodel. Unknown ids return false, and a
        // wrongly typed object throws ClassCastException at the cast.
        if (1 == variableId) {
            setClick((com.teltavo.mesh.switlight.ui.page.control.RGBFragment.ViewClick) variable);
        }
        else if (2 == variableId) {
            setViewmodel((com.teltavo.mesh.switlight.viewmodel.control.ControlViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClick(@Nullable com.teltavo.mesh.switlight.ui.page.control.RGBFragment.ViewClick Click) {
        // Stores the handler only; no flag changes and no rebind is requested.
        this.mClick = Click;
    }

    @Override
    public void setViewmodel(@Nullable com.teltavo.mesh.switlight.viewmodel.control.ControlViewModel Viewmodel) {
        this.mViewmodel = Viewmodel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because no observable fields are tracked, so no field change ever triggers
        // a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes and resets the flags inside one synchronized block, so an invalidateAll
            // running at the same time is either taken here or left non-zero for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
