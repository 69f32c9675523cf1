/*
 * Binds the profession screen by mapping the activity_profession view tree into a 16-slot array
 * and passing those views to the parent constructor. It attaches three click listeners, to tvBack,
 * tvLock and tvBlack. Each listener is a callback OnClickListener carrying a source id from 1 to 3
 * and routes clicks into _internalCallbackOnClick, which forwards them to the handler currently in
 * mClick. Pending work is kept in the mDirtyFlags bit mask, guarded by synchronized(this).
 * invalidateAll and setClick set bits and request a rebind, and executeBindings clears the mask
 * and attaches the listeners when bit 0x4 is set.
 */
package com.teltavo.mesh.switlight.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.teltavo.mesh.switlight.R;

public class ActivityProfessionBindingImpl extends ActivityProfessionBinding implements com.teltavo.mesh.switlight.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to their slots in the bindings array, from 5 to 15. Slots 0 to 4 come from
        // views the layout tags for binding, which is why the constructor clears those tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.seekbar1, 5);
        sViewsWithIds.put(R.id.seekbar2, 6);
        sViewsWithIds.put(R.id.seekbar3, 7);
        sViewsWithIds.put(R.id.seekbar4, 8);
        sViewsWithIds.put(R.id.seekbar5, 9);
        sViewsWithIds.put(R.id.seekbar6, 10);
        sViewsWithIds.put(R.id.seekbar7, 11);
        sViewsWithIds.put(R.id.seekbar8, 12);
        sViewsWithIds.put(R.id.viewStatus, 13);
        sViewsWithIds.put(R.id.seekbarMaster, 14);
        sViewsWithIds.put(R.id.viewBg, 15);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback14;
    @Nullable
    private final android.view.View.OnClickListener mCallback15;
    @Nullable
    private final android.view.View.OnClickListener mCallback13;

    public ActivityProfessionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 is the array size, one slot for each index from 0 to 15 used by the private
        // constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    /**
     * Slot trace: 4 is layoutSB, 5 to 12 are seekbar1 to seekbar8, 14 is seekbarMaster, 1 is
     * tvBack, 3 is tvBlack, 2 is tvLock, 15 is viewBg and 13 is viewStatus. The local field count
     * of 0 means no observable objects are tracked.
     */
    private ActivityProfessionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[4]
            , (bindings[5] != null) ? com.teltavo.mesh.switlight.databinding.ItemVerSbBinding.bind((android.view.View) bindings[5]) : null
            , (bindings[6] != null) ? com.teltavo.mesh.switlight.databinding.ItemVerSbBinding.bind((android.view.View) bindings[6]) : null
            , (bindings[7] != null) ? com.teltavo.mesh.switlight.databinding.ItemVerSbBinding.bind((android.view.View) bindings[7]) : null
            , (bindings[8] != null) ? com.teltavo.mesh.switlight.databinding.ItemVerSbBinding.bind((android.view.View) bindings[8]) : null
            , (bindings[9] != null) ? com.teltavo.mesh.switlight.databinding.ItemVerSbBinding.bind((android.view.View) bindings[9]) : null
            , (bindings[10] != null) ? com.teltavo.mesh.switlight.databinding.ItemVerSbBinding.bind((android.view.View) bindings[10]) : null
            , (bindings[11] != null) ? com.teltavo.mesh.switlight.databinding.ItemVerSbBinding.bind((android.view.View) bindings[11]) : null
            , (bindings[12] != null) ? com.teltavo.mesh.switlight.databinding.ItemVerSbBinding.bind((android.view.View) bindings[12]) : null
            , (com.teltavo.mesh.switlight.ui.widget.seekbar.MasterSeekbar) bindings[14]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.view.View) bindings[15]
            , (android.view.View) bindings[13]
            );
        // Clears the binding tags of the tagged views once they have been mapped.
        this.layoutSB.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvBack.setTag(null);
        this.tvBlack.setTag(null);
        this.tvLock.setTag(null);
        // Ties this binding to the root view so the library can find it from that view later.
        setRootTag(root);
        // listeners
        mCallback14 = new com.teltavo.mesh.switlight.generated.callback.OnClickListener(this, 2);
        mCallback15 = new com.teltavo.mesh.switlight.generated.callback.OnClickListener(this, 3);
        mCallback13 = new com.teltavo.mesh.switlight.generated.callback.OnClickListener(this, 1);
        // Ensures the first executeBindings pass attaches the listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, replacing the initial all-ones mask with only the
                // listener-setup bit.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means executeBindings still has work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 1 selects click and id 2 selects viewmodel; any other id returns false, so
        // the caller knows the variable is not bound here.
        if (1 == variableId) {
            setClick((com.teltavo.mesh.switlight.ui.page.control.ProfessionActivity.ViewClick) variable);
        }
        else if (2 == variableId) {
            setViewmodel((com.teltavo.mesh.switlight.viewmodel.control.ProfessionCtlViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClick(@Nullable com.teltavo.mesh.switlight.ui.page.control.ProfessionActivity.ViewClick Click) {
        // Sets bit 0x1 and notifies observers of property 1, but executeBindings acts only on 0x4.
        // That is enough, because the callbacks read mClick at click time and the new handler is
        // used without reattaching listeners.
        this.mClick = Click;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setViewmodel(@Nullable com.teltavo.mesh.switlight.viewmodel.control.ProfessionCtlViewModel Viewmodel) {
        // Stores the view model without touching the dirty mask or requesting a rebind, and
        // executeBindings does not read it.
        this.mViewmodel = Viewmodel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observable fields registered, a field change never marks the binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and clears the mask under the lock, so bits a setter sets concurrently are kept
        // for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.teltavo.mesh.switlight.ui.page.control.ProfessionActivity.ViewClick Click = mClick;

        // Runs only when 0x4 is set, which only invalidateAll does. A setClick alone leaves just
        // 0x1, so this block is skipped.
        if ((dirtyFlags & 0x4L) != 0) {

            this.tvBack.setOnClickListener(mCallback13);
            this.tvBlack.setOnClickListener(mCallback15);
            this.tvLock.setOnClickListener(mCallback14);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the id given to each OnClickListener; an id not listed matches no case and
        // does nothing.
        switch(sourceId) {
            case 1: {
                // Click.onBack()
                com.teltavo.mesh.switlight.ui.page.control.ProfessionActivity.ViewClick Click = mClick;
                boolean Click_JavaLangObjectNull = false;




                Click_JavaLangObjectNull = (Click) != (null);
                if (Click_JavaLangObjectNull) {



                    Click.onBack();
                }
                break;
            }
            case 2: {
                // Click.keyLock()
                com.teltavo.mesh.switlight.ui.page.control.ProfessionActivity.ViewClick Click = mClick;
                boolean Click_JavaLangObjectNull = false;




                Click_JavaLangObjectNull = (Click) != (null);
                if (Click_JavaLangObjectNull) {



                    Click.keyLock();
                }
                break;
            }
            case 3: {
                // Click.blackOut()
                com.teltavo.mesh.switlight.ui.page.control.ProfessionActivity.ViewClick Click = mClick;
                boolean Click_JavaLangObjectNull = false;




                Click_JavaLangObjectNull = (Click) != (null);
                if (Click_JavaLangObjectNull) {



                    Click.blackOut();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): Click
        flag 1 (0x2L): viewmodel
        flag 2 (0x4L): null
    flag mapping end*/
}
