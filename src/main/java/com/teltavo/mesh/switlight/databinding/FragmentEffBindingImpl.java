/*
 * Connects the fragment_eff layout to its views and sends clicks on its three buttons to the
 * EFFFragment ViewClick handler as calls to onTimes with different arguments. mapBindings fills
 * nine slots, and the private constructor hands them to FragmentEffBinding in its own argument
 * order. It then creates one listener per button and calls invalidateAll. The first
 * executeBindings pass attaches the listeners. Each click then goes through
 * _internalCallbackOnClick, which chooses an argument by the listener's source ID. mDirtyFlags,
 * guarded by the instance lock, is the only state shared between the setters and the binding pass.
 */
package com.teltavo.mesh.switlight.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.teltavo.mesh.switlight.R;
import com.teltavo.mesh.switlight.generated.callback.OnClickListener;

public class FragmentEffBindingImpl extends FragmentEffBinding implements OnClickListener.Listener {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    /**
     * Slots 4 to 8 come from view IDs. The root (slot 0) and the three buttons (slots 1 to 3) are
     * found through their binding tags.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // recyclerView takes slot 4, which becomes the sixth view argument of the superclass
        // constructor.
        sViewsWithIds.put(R.id.recyclerView, 4);
        sViewsWithIds.put(R.id.line, 5);
        sViewsWithIds.put(R.id.seekbarIntensity, 6);
        sViewsWithIds.put(R.id.seekbarSpeed, 7);
        sViewsWithIds.put(R.id.line2, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Each listener reports a fixed source ID: mCallback40 reports 1, mCallback41 reports 2 and
     * mCallback42 reports 3.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback41;
    @Nullable
    private final android.view.View.OnClickListener mCallback42;
    @Nullable
    private final android.view.View.OnClickListener mCallback40;

    public FragmentEffBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots, indices 0 to 8, cover the highest mapped index, 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentEffBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from argument order: bindings[3] becomes btnOneTime, bindings[2]
        // btnStart and bindings[1] btnStop.
        super(bindingComponent, root, 0
            , (com.google.android.material.button.MaterialButton) bindings[3]
            , (com.google.android.material.button.MaterialButton) bindings[2]
            , (com.google.android.material.button.MaterialButton) bindings[1]
            , (android.view.View) bindings[5]
            , (android.view.View) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (com.teltavo.mesh.switlight.ui.widget.seekbar.GELLightSeekbar) bindings[6]
            , (com.teltavo.mesh.switlight.ui.widget.seekbar.SpeedSeekbar) bindings[7]
            );
        // Clears the binding tags of the buttons and the root once they have been located.
        this.btnOneTime.setTag(null);
        this.btnStart.setTag(null);
        this.btnStop.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Records this binding on the root so later lookups of the view find it.
        setRootTag(root);
        // listeners
        mCallback41 = new OnClickListener(this, 2);
        mCallback42 = new OnClickListener(this, 3);
        mCallback40 = new OnClickListener(this, 1);
        // Comes after the listeners exist, so the scheduled pass has non-null listeners to attach.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the all-ones initial value and any pending 0x1 with 0x4, the one bit
                // executeBindings acts on.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A lone 0x1 from setClick also counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // ID 1 goes to setClick, 2 to setViewmodel, and any other ID returns false. A value of the
        // wrong class fails the cast with ClassCastException.
        boolean variableSet = true;
        if (1 == variableId) {
            setClick((com.teltavo.mesh.switlight.ui.page.control.EFFFragment.ViewClick) variable);
        }
        else if (2 == variableId) {
            setViewmodel((com.teltavo.mesh.switlight.viewmodel.control.ControlViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setClick(@Nullable com.teltavo.mesh.switlight.ui.page.control.EFFFragment.ViewClick Click) {
        mClick = Click;
        synchronized(this) {
            // Set under the lock executeBindings uses, so the bit cannot be lost between its read
            // and its reset.
            mDirtyFlags |= 0x1L;
        }
        // Tells observers that property 1 changed, then schedules a pass through the superclass.
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    public void setViewmodel(@Nullable com.teltavo.mesh.switlight.viewmodel.control.ControlViewModel Viewmodel) {
        // Stores the reference only, without setting a dirty bit.
        this.mViewmodel = Viewmodel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so there is never a change to handle.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and reset happen together, so a setter running during the pass leaves its
            // bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.teltavo.mesh.switlight.ui.page.control.EFFFragment.ViewClick click = mClick;

        // Listeners are attached only on bit 0x4. setClick does not need them attached again,
        // because each callback reads mClick at click time.
        if ((dirtyFlags & 0x4L) != 0) {
            // Pairing: btnOneTime gets source 3, btnStart source 2 and btnStop source 1.
            this.btnOneTime.setOnClickListener(mCallback42);
            this.btnStart.setOnClickListener(mCallback41);
            this.btnStop.setOnClickListener(mCallback40);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        boolean viewClickJavaLangObjectNull = false;
        // Each branch reads mClick at click time and does nothing when no handler is set. A source
        // ID other than 1, 2 or 3 matches no case.
        switch(sourceId) {
            case 1: {
                com.teltavo.mesh.switlight.ui.page.control.EFFFragment.ViewClick viewClick = mClick;
                // Direct Call
                viewClickJavaLangObjectNull = viewClick != null;
                if (viewClickJavaLangObjectNull) {
                    // Source 1, from btnStop, calls onTimes with 0.
                    viewClick.onTimes(0);
                }
                break;
            }
            case 2: {
                com.teltavo.mesh.switlight.ui.page.control.EFFFragment.ViewClick viewClick = mClick;
                // Direct Call
                viewClickJavaLangObjectNull = viewClick != null;
                if (viewClickJavaLangObjectNull) {
                    // Source 2, from btnStart, passes 255.
                    viewClick.onTimes(255);
                }
                break;
            }
            case 3: {
                com.teltavo.mesh.switlight.ui.page.control.EFFFragment.ViewClick viewClick = mClick;
                // Direct Call
                viewClickJavaLangObjectNull = viewClick != null;
                if (viewClickJavaLangObjectNull) {
                    // Source 3, from btnOneTime, passes 1.
                    viewClick.onTimes(1);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
