/*
 * Binds the control screen: it finds the nine bound views of the inflated tree, sets four click
 * listeners on a full rebind and sends each click, through a numbered callback, to the current
 * ControlActivity.ViewClick handler. Id-only views come from sViewsWithIds, while the others are
 * tagged views whose tags are cleared once found. Dirty flags, read and written under a lock on
 * this, say what must be rebound; invalidateAll sets bit 0x4, the only bit executeBindings acts
 * on. Because the callbacks read mClick when a click happens, a new handler works without
 * rebinding.
 */
package com.teltavo.mesh.switlight.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.teltavo.mesh.switlight.R;
import com.teltavo.mesh.switlight.generated.callback.OnClickListener;

public class ActivityControlBindingImpl extends ActivityControlBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.viewBg, 5);
        sViewsWithIds.put(R.id.tabLayout, 6);
        sViewsWithIds.put(R.id.viewPager, 7);
        sViewsWithIds.put(R.id.groupLayout, 8);
    }
    /**
     * Source ids: mCallback35 is 1, mCallback36 is 2, mCallback37 is 3 and mCallback38 is 4,
     * matching the cases of _internalCallbackOnClick.
     */
    @NonNull
    private final android.view.View.OnClickListener mCallback38;
    @NonNull
    private final android.view.View.OnClickListener mCallback36;
    @NonNull
    private final android.view.View.OnClickListener mCallback37;
    @NonNull
    private final android.view.View.OnClickListener mCallback35;

    public ActivityControlBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 is the size of the bindings array, one slot per bound view, which the private
        // constructor indexes when it casts each view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityControlBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.teltavo.mesh.switlight.ui.widget.BottomGroupView) bindings[8]
            , (android.widget.ImageView) bindings[2]
            , (com.google.android.material.tabs.TabLayout) bindings[6]
            , (android.widget.TextView) bindings[1]
            , (com.google.android.material.button.MaterialButton) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.view.View) bindings[5]
            , (androidx.viewpager2.widget.ViewPager2) bindings[7]
            );
        // The tags mapBindings used to find these views are removed; setRootTag then stores this
        // binding on the root view.
        this.content.setTag(null);
        this.imgProfessional.setTag(null);
        this.tvBack.setTag(null);
        this.tvCurDevice.setTag(null);
        this.tvProfessional.setTag(null);
        setRootTag(root);
        // listeners
        mCallback38 = new OnClickListener(this, 4);
        mCallback36 = new OnClickListener(this, 2);
        mCallback37 = new OnClickListener(this, 3);
        mCallback35 = new OnClickListener(this, 1);
        // Called after the callbacks exist, so the rebind it requests has listeners to attach; it
        // also replaces the all-ones initial flags with 0x4.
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
            // Bit 0x1 from setClick also counts as pending, though executeBindings acts only on
            // 0x4.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 1 sets the click handler and id 2 the view model; other ids return false, and a value
        // of the wrong type fails at the cast.
        if (1 == variableId) {
            setClick((com.teltavo.mesh.switlight.ui.page.control.ControlActivity.ViewClick) variable);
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
    public void setClick(@Nullable com.teltavo.mesh.switlight.ui.page.control.ControlActivity.ViewClick Click) {
        this.mClick = Click;
        synchronized(this) {
            // Bit 0x1 records the handler change, yet no binding work depends on it, since the
            // callbacks read mClick at click time.
            mDirtyFlags |= 0x1L;
        }
        // Observers of property id 1 are told before the rebind is scheduled.
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setViewmodel(@Nullable com.teltavo.mesh.switlight.viewmodel.control.ControlViewModel Viewmodel) {
        // Stores the model without a dirty bit or rebind, because no binding expression reads it.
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
            // Copying and clearing under the lock means a setter that runs during binding marks a
            // fresh rebind rather than being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.teltavo.mesh.switlight.ui.page.control.ControlActivity.ViewClick mClick = this.mClick;

        // Runs on a full rebind, as after invalidateAll, and not when only the handler changed.
        if ((dirtyFlags & 0x4L) != 0) {

            // Both imgProfessional (id 2) and tvProfessional (id 3) lead to professional; tvBack
            // (id 1) leads to onBack and tvCurDevice (id 4) to showSelectDev.
            this.imgProfessional.setOnClickListener(mCallback36);
            this.tvBack.setOnClickListener(mCallback35);
            this.tvCurDevice.setOnClickListener(mCallback38);
            this.tvProfessional.setOnClickListener(mCallback37);
        }
    }
    private void _internalCallbackOnClick0(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // click != null
        boolean clickJavaLangObjectNull = false;
        // click
        com.teltavo.mesh.switlight.ui.page.control.ControlActivity.ViewClick click = mClick;



        // A null handler makes the tap a no-op.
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
        com.teltavo.mesh.switlight.ui.page.control.ControlActivity.ViewClick click = mClick;



        clickJavaLangObjectNull = (click) != (null);
        if (clickJavaLangObjectNull) {


            click.professional();
        }
    }
    private void _internalCallbackOnClick2(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // click != null
        boolean clickJavaLangObjectNull = false;
        // click
        com.teltavo.mesh.switlight.ui.page.control.ControlActivity.ViewClick click = mClick;



        clickJavaLangObjectNull = (click) != (null);
        if (clickJavaLangObjectNull) {


            click.professional();
        }
    }
    private void _internalCallbackOnClick3(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // click != null
        boolean clickJavaLangObjectNull = false;
        // click
        com.teltavo.mesh.switlight.ui.page.control.ControlActivity.ViewClick click = mClick;



        clickJavaLangObjectNull = (click) != (null);
        if (clickJavaLangObjectNull) {


            click.showSelectDev();
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // Example: a tap on tvCurDevice arrives with sourceId 4 and calls showSelectDev; ids
        // outside 1 to 4 match no case and do nothing.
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
            case 4: {
                this._internalCallbackOnClick3(sourceId, callbackArg_0);
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
