/*
 * Binds the settings screen by mapping the activity_setting view tree into 22 slots and passing
 * the typed views to the ActivitySettingBinding parent. Six click targets get listeners that route
 * back into _internalCallbackOnClick: tvBack, llLanguage and the four rows held in mboundView3 to
 * mboundView6, with source ids 1 to 6. Ids 1 and 2 call onBack and onLanguage on the current
 * SettingActivity.ViewClick, and ids 3 to 6 call onCheckBox with 0 to 3. The handler is looked up
 * in mClick on every click. The listeners are attached when executeBindings sees bit 0x4, which
 * invalidateAll sets. mDirtyFlags is read and written under synchronized(this).
 */
package com.teltavo.mesh.switlight.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.teltavo.mesh.switlight.R;

public class ActivitySettingBindingImpl extends ActivitySettingBinding implements com.teltavo.mesh.switlight.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots 7 to 21. Slots 0 to 6 come from views the layout tags for
        // binding, and the constructor clears those tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.viewBg, 7);
        sViewsWithIds.put(R.id.tvAllTitle, 8);
        sViewsWithIds.put(R.id.tvLanguage, 9);
        sViewsWithIds.put(R.id.tvDimmerTitle, 10);
        sViewsWithIds.put(R.id.llDimmer, 11);
        sViewsWithIds.put(R.id.cbLinear, 12);
        sViewsWithIds.put(R.id.cbLogarithm, 13);
        sViewsWithIds.put(R.id.cbIndex, 14);
        sViewsWithIds.put(R.id.cbSCurve, 15);
        sViewsWithIds.put(R.id.tvFirmware, 16);
        sViewsWithIds.put(R.id.llFirmware, 17);
        sViewsWithIds.put(R.id.llUpdate, 18);
        sViewsWithIds.put(R.id.tvSleep, 19);
        sViewsWithIds.put(R.id.llSleep, 20);
        sViewsWithIds.put(R.id.switchSleep, 21);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView3;
    /**
     * mboundView3 to mboundView6 are held here so executeBindings can attach the check-box click
     * listeners to them.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView4;
    @NonNull
    private final android.widget.LinearLayout mboundView5;
    @NonNull
    private final android.widget.LinearLayout mboundView6;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback11;
    @Nullable
    private final android.view.View.OnClickListener mCallback8;
    @Nullable
    private final android.view.View.OnClickListener mCallback12;
    @Nullable
    private final android.view.View.OnClickListener mCallback10;
    @Nullable
    private final android.view.View.OnClickListener mCallback9;
    @Nullable
    private final android.view.View.OnClickListener mCallback7;

    public ActivitySettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 22 is the array size, covering slot indices 0 to 21.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    /**
     * Slot trace from the id table: 14, 12, 13 and 15 hold R.id.cbIndex, cbLinear, cbLogarithm and
     * cbSCurve; 11, 17, 20 and 18 hold llDimmer, llFirmware, llSleep and llUpdate; 21 is
     * switchSleep; 7 is viewBg. Slots 0, 1 and 2 are tagged views, passed in the parent's argument
     * order.
     */
    private ActivitySettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.LinearLayout) bindings[18]
            , (com.google.android.material.switchmaterial.SwitchMaterial) bindings[21]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[19]
            , (android.view.View) bindings[7]
            );
        // Clears binding tags on every tagged view after mapping: the root content, llLanguage,
        // tvBack and the four row layouts in slots 3 to 6.
        this.content.setTag(null);
        this.llLanguage.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.LinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.LinearLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.tvBack.setTag(null);
        // Ties this binding to the root view so the library can find it from that view later.
        setRootTag(root);
        // listeners
        mCallback11 = new com.teltavo.mesh.switlight.generated.callback.OnClickListener(this, 5);
        mCallback8 = new com.teltavo.mesh.switlight.generated.callback.OnClickListener(this, 2);
        mCallback12 = new com.teltavo.mesh.switlight.generated.callback.OnClickListener(this, 6);
        mCallback10 = new com.teltavo.mesh.switlight.generated.callback.OnClickListener(this, 4);
        mCallback9 = new com.teltavo.mesh.switlight.generated.callback.OnClickListener(this, 3);
        mCallback7 = new com.teltavo.mesh.switlight.generated.callback.OnClickListener(this, 1);
        // Ensures the first executeBindings pass attaches all six listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, leaving only the listener-setup bit pending.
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
            setClick((com.teltavo.mesh.switlight.ui.page.setting.SettingActivity.ViewClick) variable);
        }
        else if (2 == variableId) {
            setViewmodel((com.teltavo.mesh.switlight.viewmodel.SettingViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClick(@Nullable com.teltavo.mesh.switlight.ui.page.setting.SettingActivity.ViewClick Click) {
        // Sets bit 0x1 and notifies observers of property 1, but the listeners already installed
        // pick up the new handler because they read mClick when clicked.
        this.mClick = Click;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setViewmodel(@Nullable com.teltavo.mesh.switlight.viewmodel.SettingViewModel Viewmodel) {
        // Stores the view model without marking anything dirty, and executeBindings does not read
        // it.
        this.mViewmodel = Viewmodel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (local field count 0), so this never asks for a
        // rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and clears the mask under the lock, so bits set meanwhile by setClick survive for
        // the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.teltavo.mesh.switlight.ui.page.setting.SettingActivity.ViewClick Click = mClick;

        // Only bit 0x4 installs listeners. A mask of 0x1 from setClick alone skips this block and
        // leaves the existing listeners in place.
        if ((dirtyFlags & 0x4L) != 0) {

            // Pairing, traced: llLanguage gets id 2, mboundView3 to mboundView6 get ids 3 to 6,
            // and tvBack gets id 1.
            this.llLanguage.setOnClickListener(mCallback8);
            this.mboundView3.setOnClickListener(mCallback9);
            this.mboundView4.setOnClickListener(mCallback10);
            this.mboundView5.setOnClickListener(mCallback11);
            this.mboundView6.setOnClickListener(mCallback12);
            this.tvBack.setOnClickListener(mCallback7);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Ids outside 1 to 6 match no case and are ignored.
        switch(sourceId) {
            case 1: {
                // Click.onBack()
                com.teltavo.mesh.switlight.ui.page.setting.SettingActivity.ViewClick Click = mClick;
                boolean Click_JavaLangObjectNull = false;




                Click_JavaLangObjectNull = (Click) != (null);
                if (Click_JavaLangObjectNull) {



                    Click.onBack();
                }
                break;
            }
            case 2: {
                // Click.onLanguage()
                com.teltavo.mesh.switlight.ui.page.setting.SettingActivity.ViewClick Click = mClick;
                boolean Click_JavaLangObjectNull = false;




                Click_JavaLangObjectNull = (Click) != (null);
                if (Click_JavaLangObjectNull) {



                    Click.onLanguage();
                }
                break;
            }
            case 3: {
                // Click.onCheckBox(0)
                com.teltavo.mesh.switlight.ui.page.setting.SettingActivity.ViewClick Click = mClick;
                boolean Click_JavaLangObjectNull = false;




                Click_JavaLangObjectNull = (Click) != (null);
                if (Click_JavaLangObjectNull) {



                    Click.onCheckBox(0);
                }
                break;
            }
            case 4: {
                // Click.onCheckBox(1)
                com.teltavo.mesh.switlight.ui.page.setting.SettingActivity.ViewClick Click = mClick;
                boolean Click_JavaLangObjectNull = false;




                Click_JavaLangObjectNull = (Click) != (null);
                if (Click_JavaLangObjectNull) {



                    Click.onCheckBox(1);
                }
                break;
            }
            case 5: {
                // Click.onCheckBox(2)
                com.teltavo.mesh.switlight.ui.page.setting.SettingActivity.ViewClick Click = mClick;
                boolean Click_JavaLangObjectNull = false;




                Click_JavaLangObjectNull = (Click) != (null);
                if (Click_JavaLangObjectNull) {



                    Click.onCheckBox(2);
                }
                break;
            }
            case 6: {
                // Click.onCheckBox(3)
                com.teltavo.mesh.switlight.ui.page.setting.SettingActivity.ViewClick Click = mClick;
                boolean Click_JavaLangObjectNull = false;




                Click_JavaLangObjectNull = (Click) != (null);
                if (Click_JavaLangObjectNull) {



                    Click.onCheckBox(3);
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
