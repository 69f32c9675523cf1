/*
 * Connects the CIE fragment layout to its view objects and sends a click on the tvCieNorm text
 * view to the ViewClick handler given through setClick. The public constructor has mapBindings
 * fill eight view slots. The private constructor passes those slots to the FragmentCieBinding
 * superclass, records the binding on the root and calls invalidateAll to schedule the first
 * executeBindings pass. That pass attaches mCallback39 to tvCieNorm, and each later click reaches
 * _internalCallbackOnClick. mDirtyFlags is the shared state: invalidateAll and setClick write it
 * under the instance lock, and executeBindings reads and clears it.
 */
package com.teltavo.mesh.switlight.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.teltavo.mesh.switlight.R;
import com.teltavo.mesh.switlight.generated.callback.OnClickListener;

public class FragmentCieBindingImpl extends FragmentCieBinding implements OnClickListener.Listener {

    /**
     * There are no included sub-layouts, so mapBindings has none to resolve.
     */
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    /**
     * Maps view IDs to slots in the bindings array. Slot 0 (the root) and slot 1 (tvCieNorm) are
     * not listed, so they are found through their binding tags instead.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // For example, bgXYZ goes to slot 2, which the private constructor passes as the first
        // view argument of the superclass.
        sViewsWithIds.put(R.id.bgXYZ, 2);
        sViewsWithIds.put(R.id.ciePickerColor, 3);
        sViewsWithIds.put(R.id.tvX, 4);
        sViewsWithIds.put(R.id.tvY, 5);
        sViewsWithIds.put(R.id.seekbarIntensity, 6);
        sViewsWithIds.put(R.id.presetView, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Listener for tvCieNorm; the 1 passed to it below comes back as sourceId in
     * _internalCallbackOnClick.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback39;

    public FragmentCieBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Requests 8 slots, indices 0 to 7, which covers the highest mapped index, 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentCieBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.view.View) bindings[2]
            , (com.teltavo.mesh.switlight.ui.widget.CIEPickerColorView) bindings[3]
            , (com.teltavo.mesh.switlight.ui.widget.MyPresetView) bindings[7]
            , (com.teltavo.mesh.switlight.ui.widget.seekbar.IntensitySeekbar) bindings[6]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            );
        // Slot 0 is the layout root, kept here because the superclass takes no argument for it.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tags that marked the root and tvCieNorm for binding, now that both views have
        // been located.
        this.mboundView0.setTag(null);
        this.tvCieNorm.setTag(null);
        // Records this binding on the root view so later lookups of that view return this
        // instance.
        setRootTag(root);
        // listeners
        mCallback39 = new OnClickListener(this, 1);
        // Must come after the listener is created, because the pass it schedules attaches
        // mCallback39.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones starting value, and any 0x1 left by setClick, with just
                // 0x4. That is the only bit executeBindings tests.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any nonzero value counts as pending, including a lone 0x1 from setClick.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // ID 1 goes to setClick, 2 goes to setViewmodel, and any other ID returns false. A value
        // of the wrong class throws ClassCastException at the cast, while null passes through.
        boolean variableSet = true;
        if (1 == variableId) {
            setClick((com.teltavo.mesh.switlight.ui.page.control.CIEFragment.ViewClick) variable);
        }
        else if (2 == variableId) {
            setViewmodel((com.teltavo.mesh.switlight.viewmodel.control.CieViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setClick(@Nullable com.teltavo.mesh.switlight.ui.page.control.CIEFragment.ViewClick Click) {
        mClick = Click;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells observers that property 1 changed, the same ID that setVariable sends to setClick.
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    public void setViewmodel(@Nullable com.teltavo.mesh.switlight.viewmodel.control.CieViewModel Viewmodel) {
        // Stores the reference only; no dirty bit is set, and executeBindings here never reads it.
        this.mViewmodel = Viewmodel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false in every case because the constructor registers zero observed fields.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and resetting happen under one lock, so a setClick that arrives during the pass
        // leaves its bit for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.teltavo.mesh.switlight.ui.page.control.CIEFragment.ViewClick click = mClick;

        // Only bit 0x4, set by invalidateAll, attaches the listener. The callback reads mClick at
        // click time, so a later setClick does not need the listener attached again.
        if ((dirtyFlags & 0x4L) != 0) {
            this.tvCieNorm.setOnClickListener(mCallback39);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        boolean viewClickJavaLangObjectNull = false;
        // sourceId is not checked because only mCallback39 routes here. When no handler is set,
        // the click is ignored.
        com.teltavo.mesh.switlight.ui.page.control.CIEFragment.ViewClick viewClick = mClick;
        // Direct Call
        viewClickJavaLangObjectNull = viewClick != null;
        if (viewClickJavaLangObjectNull) {
            viewClick.showNormPopup();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
