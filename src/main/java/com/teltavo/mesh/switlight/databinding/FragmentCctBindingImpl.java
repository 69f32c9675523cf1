/*
 * Concrete binding for fragment_cct. mapBindings locates the four widgets by id and the root in
 * slot 0. It keeps the dirty-flag bookkeeping but binds nothing: setClick and setViewmodel only
 * store their values, and executeBindings clears the flags without touching any view.
 */
package com.teltavo.mesh.switlight.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.teltavo.mesh.switlight.R;

public class FragmentCctBindingImpl extends FragmentCctBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 1 to 4 hold the widgets found by id; slot 0 is the root, giving the five-entry
        // array below.
        sViewsWithIds.put(R.id.seekbarCCT, 1);
        sViewsWithIds.put(R.id.seekbarGN, 2);
        sViewsWithIds.put(R.id.seekbarIntensity, 3);
        sViewsWithIds.put(R.id.presetView, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentCctBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root plus the four id-mapped widgets.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentCctBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are reordered to the parent's parameter order; for example, slot 4, the preset
        // view, is passed first.
        super(bindingComponent, root, 0
            , (com.teltavo.mesh.switlight.ui.widget.MyPresetView) bindings[4]
            , (com.teltavo.mesh.switlight.ui.widget.seekbar.ColorTempSeekbar) bindings[1]
            , (com.teltavo.mesh.switlight.ui.widget.seekbar.GNSeekbar) bindings[2]
            , (com.teltavo.mesh.switlight.ui.widget.seekbar.IntensitySeekbar) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets flag 0x4 so a first pass runs, even though that pass only clears flags.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any earlier bits with the single invalidate flag.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (1 == variableId) {
            // Id 1 stores the handler and id 2 the view model; any other id returns false.
            setClick((com.teltavo.mesh.switlight.ui.page.control.CIEFragment.ViewClick) variable);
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
    public void setClick(@Nullable com.teltavo.mesh.switlight.ui.page.control.CIEFragment.ViewClick Click) {
        this.mClick = Click;
    }
    @Override
    public void setViewmodel(@Nullable com.teltavo.mesh.switlight.viewmodel.control.ControlViewModel Viewmodel) {
        this.mViewmodel = Viewmodel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): click
        flag 1 (0x2L): viewmodel
        flag 2 (0x4L): null
    flag mapping end*/
}
