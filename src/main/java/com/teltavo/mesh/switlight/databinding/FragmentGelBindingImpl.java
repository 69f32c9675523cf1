/*
 * Connects the fragment_gel layout to its views and sends clicks on three of them to the
 * GelFragment ViewClick handler. mapBindings fills nine slots, the private constructor passes them
 * to FragmentGelBinding, creates three listeners with source IDs 1 to 3 and calls invalidateAll.
 * The first executeBindings pass attaches those listeners. On each click, _internalCallbackOnClick
 * picks a handler method by source ID, reading mClick at that moment. invalidateAll and setClick
 * write mDirtyFlags under the instance lock, and executeBindings reads and clears it.
 */
package com.teltavo.mesh.switlight.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.teltavo.mesh.switlight.R;
import com.teltavo.mesh.switlight.generated.callback.OnClickListener;

public class FragmentGelBindingImpl extends FragmentGelBinding implements OnClickListener.Listener {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    /**
     * Slots 4 to 8 come from IDs. The root (slot 0) and llSpinner, tvSpinner and tvCCT (slots 1 to
     * 3) are found through their binding tags.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // imgSpinner takes slot 4, the first view argument of the superclass constructor.
        sViewsWithIds.put(R.id.imgSpinner, 4);
        sViewsWithIds.put(R.id.recyclerView, 5);
        sViewsWithIds.put(R.id.line, 6);
        sViewsWithIds.put(R.id.seekbarIntensity, 7);
        sViewsWithIds.put(R.id.tvLabelCCT, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Source IDs: mCallback1 reports 1, mCallback2 reports 2 and mCallback3 reports 3.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;

    public FragmentGelBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots, indices 0 to 8, match the highest mapped index, 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentGelBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[1] becomes llSpinner, bindings[2] tvSpinner and bindings[3] tvCCT. tvLabelCCT
        // in slot 8 gets no listener.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (android.view.View) bindings[6]
            , (android.widget.LinearLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (com.teltavo.mesh.switlight.ui.widget.seekbar.GELLightSeekbar) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the binding tags of the clickable views and the root now that they have been
        // found.
        this.llSpinner.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvCCT.setTag(null);
        this.tvSpinner.setTag(null);
        // Records this binding on the root so later lookups return it.
        setRootTag(root);
        // listeners
        mCallback3 = new OnClickListener(this, 3);
        mCallback1 = new OnClickListener(this, 1);
        mCallback2 = new OnClickListener(this, 2);
        // Runs after the listeners are built, so the scheduled pass can attach them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones starting value and any 0x1 with 0x4, the only bit
                // executeBindings checks.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value, even a lone 0x1, is reported as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // ID 1 goes to setClick, 2 to setViewmodel, and any other ID returns false. A mismatched
        // type throws ClassCastException at the cast.
        boolean variableSet = true;
        if (1 == variableId) {
            setClick((com.teltavo.mesh.switlight.ui.page.control.GelFragment.ViewClick) variable);
        }
        else if (2 == variableId) {
            setViewmodel((com.teltavo.mesh.switlight.viewmodel.control.GelViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setClick(@Nullable com.teltavo.mesh.switlight.ui.page.control.GelFragment.ViewClick Click) {
        mClick = Click;
        synchronized(this) {
            // Uses the same lock as executeBindings, so the bit survives a concurrent pass.
            mDirtyFlags |= 0x1L;
        }
        // Reports property 1 as changed, then schedules a pass through the superclass.
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    public void setViewmodel(@Nullable com.teltavo.mesh.switlight.viewmodel.control.GelViewModel Viewmodel) {
        // Keeps the reference without marking anything dirty.
        this.mViewmodel = Viewmodel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because no fields are observed.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Read and cleared together under the lock.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.teltavo.mesh.switlight.ui.page.control.GelFragment.ViewClick click = mClick;

        // Attaches listeners only on bit 0x4. A later setClick needs no reattachment, because
        // callbacks read mClick when clicked.
        if ((dirtyFlags & 0x4L) != 0) {
            // Pairing: llSpinner gets source 1, tvSpinner source 2 and tvCCT source 3.
            this.llSpinner.setOnClickListener(mCallback1);
            this.tvCCT.setOnClickListener(mCallback3);
            this.tvSpinner.setOnClickListener(mCallback2);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        boolean viewClickJavaLangObjectNull = false;
        // Each branch reads mClick when the click happens and skips the call if no handler is set.
        // Unknown source IDs match no case.
        switch(sourceId) {
            case 3: {
                com.teltavo.mesh.switlight.ui.page.control.GelFragment.ViewClick viewClick = mClick;
                // Direct Call
                viewClickJavaLangObjectNull = viewClick != null;
                if (viewClickJavaLangObjectNull) {
                    // Source 3, from tvCCT, calls showColorTempSpinner.
                    viewClick.showColorTempSpinner();
                }
                break;
            }
            case 1: {
                com.teltavo.mesh.switlight.ui.page.control.GelFragment.ViewClick viewClick = mClick;
                // Direct Call
                viewClickJavaLangObjectNull = viewClick != null;
                if (viewClickJavaLangObjectNull) {
                    // Sources 1 and 2, from llSpinner and tvSpinner, both call showGelSpinner, so
                    // either view triggers the same method.
                    viewClick.showGelSpinner();
                }
                break;
            }
            case 2: {
                com.teltavo.mesh.switlight.ui.page.control.GelFragment.ViewClick viewClick = mClick;
                // Direct Call
                viewClickJavaLangObjectNull = viewClick != null;
                if (viewClickJavaLangObjectNull) {
                    viewClick.showGelSpinner();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
