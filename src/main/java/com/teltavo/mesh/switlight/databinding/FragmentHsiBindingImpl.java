/*
 * Concrete binding for fragment_hsi. A static table gives each view with an id a slot, and
 * mapBindings walks the inflated tree to fill a six-slot array from it. The private constructor
 * hands those slots to the superclass and schedules a first rebind. The click and viewmodel
 * variables are only stored, and executeBindings resets the dirty flags without writing to any
 * view.
 */
package com.teltavo.mesh.switlight.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.teltavo.mesh.switlight.R;

public class FragmentHsiBindingImpl extends FragmentHsiBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots 1 through 5. Slot 0 is the root ConstraintLayout, which is why
        // mapBindings is asked for 6 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.hsiPickerView, 1);
        sViewsWithIds.put(R.id.tvHue, 2);
        sViewsWithIds.put(R.id.tvSat, 3);
        sViewsWithIds.put(R.id.seekbarIntensity, 4);
        sViewsWithIds.put(R.id.presetView, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentHsiBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentHsiBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are cast by type and passed in superclass parameter order, not slot order;
        // presetView comes from slot 5 although it is the second view argument. The local field
        // count is 0 because no observable fields are tracked.
        super(bindingComponent, root, 0
            , (com.teltavo.mesh.switlight.ui.widget.HSVPickerColorView) bindings[1]
            , (com.teltavo.mesh.switlight.ui.widget.MyPresetView) bindings[5]
            , (com.teltavo.mesh.switlight.ui.widget.seekbar.IntensitySeekbar) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag data binding left on the root while processing the layout. setRootTag
        // then attaches this binding to the root view so DataBindingUtil can find it from that
        // view.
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 1 goes to setClick and id 2 to setViewmodel. Any other id returns false so the caller
        // knows the variable is not part of this layout, and an object of the wrong type throws
        // ClassCastException at the cast.
        if (1 == variableId) {
            setClick((com.teltavo.mesh.switlight.ui.page.control.HSIFragment.ViewClick) variable);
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
    public void setClick(@Nullable com.teltavo.mesh.switlight.ui.page.control.HSIFragment.ViewClick Click) {
        // Only stores the reference; it sets no dirty flag and requests no rebind.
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
            // Reads and resets the flags under the same lock invalidateAll uses, so a concurrent
            // invalidation is either taken here or left non-zero for a later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
