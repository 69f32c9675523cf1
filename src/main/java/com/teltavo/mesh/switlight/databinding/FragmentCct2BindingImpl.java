/*
 * Binds the two-button-group colour-temperature screen: five colour-temperature buttons and ten
 * intensity buttons each get a click listener that carries a fixed source id, and every click
 * comes back through _internalCallbackOnClick. That method maps the id to a call on the current
 * ViewClick: cctClick or lightClick with a fixed value. State is shared through mDirtyFlags under
 * the instance lock. invalidateAll sets flag 0x4 so the next executeBindings attaches all fifteen
 * listeners. setClick only stores the handler and marks flag 0x1, and setViewmodel only stores its
 * value. Because clicks read mClick when they happen, a new handler works without re-attaching
 * listeners.
 */
package com.teltavo.mesh.switlight.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.teltavo.mesh.switlight.R;

public class FragmentCct2BindingImpl extends FragmentCct2Binding implements com.teltavo.mesh.switlight.generated.callback.OnClickListener.Listener {

    /**
     * Null because the layout pulls in no included layouts, so mapBindings has nothing extra to
     * resolve.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps a view id to its slot in the bindings array; only the two seekbars and the preset view
     * are found by id, in slots 16 to 18.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The slots fill a 19-entry array: slot 0 is the root and slots 1 to 15 are the buttons.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.seekbarCCT, 16);
        sViewsWithIds.put(R.id.seekbarIntensity, 17);
        sViewsWithIds.put(R.id.presetView, 18);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback27;
    /**
     * Each listener's source id is its field suffix minus 19. For example, mCallback25 carries 6,
     * which the switch turns into lightClick(10). The id, not the field order, decides which case
     * runs.
     */
    private final android.view.View.OnClickListener mCallback25;
    private final android.view.View.OnClickListener mCallback23;
    private final android.view.View.OnClickListener mCallback21;
    private final android.view.View.OnClickListener mCallback33;
    private final android.view.View.OnClickListener mCallback29;
    private final android.view.View.OnClickListener mCallback30;
    private final android.view.View.OnClickListener mCallback20;
    private final android.view.View.OnClickListener mCallback28;
    private final android.view.View.OnClickListener mCallback26;
    private final android.view.View.OnClickListener mCallback34;
    private final android.view.View.OnClickListener mCallback24;
    private final android.view.View.OnClickListener mCallback32;
    private final android.view.View.OnClickListener mCallback22;
    private final android.view.View.OnClickListener mCallback31;

    /**
     * mapBindings walks the inflated tree once and fills the 19 slots described by sViewsWithIds
     * before the private constructor casts them.
     */
    public FragmentCct2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private FragmentCct2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means nothing observable is tracked, which is why onFieldChange can
        // always return false. Arguments follow the parent's parameter order, not slot order; for
        // example, slot 15 goes seventh.
        super(bindingComponent, root, 0
            , (com.google.android.material.button.MaterialButton) bindings[1]
            , (com.google.android.material.button.MaterialButton) bindings[2]
            , (com.google.android.material.button.MaterialButton) bindings[3]
            , (com.google.android.material.button.MaterialButton) bindings[4]
            , (com.google.android.material.button.MaterialButton) bindings[5]
            , (com.google.android.material.button.MaterialButton) bindings[6]
            , (com.google.android.material.button.MaterialButton) bindings[15]
            , (com.google.android.material.button.MaterialButton) bindings[7]
            , (com.google.android.material.button.MaterialButton) bindings[8]
            , (com.google.android.material.button.MaterialButton) bindings[9]
            , (com.google.android.material.button.MaterialButton) bindings[10]
            , (com.google.android.material.button.MaterialButton) bindings[11]
            , (com.google.android.material.button.MaterialButton) bindings[12]
            , (com.google.android.material.button.MaterialButton) bindings[13]
            , (com.google.android.material.button.MaterialButton) bindings[14]
            , (com.teltavo.mesh.switlight.ui.widget.MyPresetView) bindings[18]
            , (com.teltavo.mesh.switlight.ui.widget.seekbar.ColorTempSeekbar) bindings[16]
            , (com.teltavo.mesh.switlight.ui.widget.seekbar.IntensitySeekbar) bindings[17]
            );
        // Clears the tag on each button after its slot has been filled.
        this.ct27.setTag(null);
        this.ct32.setTag(null);
        this.ct45.setTag(null);
        this.ct56.setTag(null);
        this.ct65.setTag(null);
        this.light10.setTag(null);
        this.light100.setTag(null);
        this.light20.setTag(null);
        this.light30.setTag(null);
        this.light40.setTag(null);
        this.light50.setTag(null);
        this.light60.setTag(null);
        this.light70.setTag(null);
        this.light80.setTag(null);
        this.light90.setTag(null);
        // Slot 0 is the layout root, kept here because the parent class has no field for it.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Marks the root view with this binding.
        setRootTag(root);
        // listeners
        mCallback27 = new com.teltavo.mesh.switlight.generated.callback.OnClickListener(this, 8);
        // All listeners are built before invalidateAll so they already exist when a binding pass
        // attaches them.
        mCallback25 = new com.teltavo.mesh.switlight.generated.callback.OnClickListener(this, 6);
        mCallback23 = new com.teltavo.mesh.switlight.generated.callback.OnClickListener(this, 4);
        mCallback21 = new com.teltavo.mesh.switlight.generated.callback.OnClickListener(this, 2);
        mCallback33 = new com.teltavo.mesh.switlight.generated.callback.OnClickListener(this, 14);
        mCallback29 = new com.teltavo.mesh.switlight.generated.callback.OnClickListener(this, 10);
        mCallback30 = new com.teltavo.mesh.switlight.generated.callback.OnClickListener(this, 11);
        mCallback20 = new com.teltavo.mesh.switlight.generated.callback.OnClickListener(this, 1);
        mCallback28 = new com.teltavo.mesh.switlight.generated.callback.OnClickListener(this, 9);
        mCallback26 = new com.teltavo.mesh.switlight.generated.callback.OnClickListener(this, 7);
        mCallback34 = new com.teltavo.mesh.switlight.generated.callback.OnClickListener(this, 15);
        mCallback24 = new com.teltavo.mesh.switlight.generated.callback.OnClickListener(this, 5);
        mCallback32 = new com.teltavo.mesh.switlight.generated.callback.OnClickListener(this, 13);
        mCallback22 = new com.teltavo.mesh.switlight.generated.callback.OnClickListener(this, 3);
        mCallback31 = new com.teltavo.mesh.switlight.generated.callback.OnClickListener(this, 12);
        // Leaves only flag 0x4 set, so the first binding pass attaches the listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
            setClick((com.teltavo.mesh.switlight.ui.page.control.CCT2Fragment.ViewClick) variable);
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
    public void setClick(@Nullable com.teltavo.mesh.switlight.ui.page.control.CCT2Fragment.ViewClick Click) {
        this.mClick = Click;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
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
        com.teltavo.mesh.switlight.ui.page.control.CCT2Fragment.ViewClick click = mClick;

        // Only the invalidate flag attaches listeners. For example, after construction flags are
        // 0x4 and all fifteen are set; after a later setClick flags are 0x1 and this block is
        // skipped.
        if ((dirtyFlags & 0x4L) != 0) {
            this.ct27.setOnClickListener(mCallback20);
            this.ct32.setOnClickListener(mCallback21);
            this.ct45.setOnClickListener(mCallback22);
            this.ct56.setOnClickListener(mCallback23);
            this.ct65.setOnClickListener(mCallback24);
            this.light10.setOnClickListener(mCallback25);
            this.light100.setOnClickListener(mCallback34);
            this.light20.setOnClickListener(mCallback26);
            this.light30.setOnClickListener(mCallback27);
            this.light40.setOnClickListener(mCallback28);
            this.light50.setOnClickListener(mCallback29);
            this.light60.setOnClickListener(mCallback30);
            this.light70.setOnClickListener(mCallback31);
            this.light80.setOnClickListener(mCallback32);
            this.light90.setOnClickListener(mCallback33);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.teltavo.mesh.switlight.ui.page.control.CCT2Fragment.ViewClick click = mClick;
        // click != null
        boolean clickJavaLangObjectNull = false;



        // An id outside 1 to 15 matches no case, and a null handler makes every case a no-op. For
        // example, tapping light100 fires mCallback34 with id 15 and reaches lightClick(100).
        switch(sourceId) {
            // Cases 1 to 5 come from ct27, ct32, ct45, ct56 and ct65 and send cctClick 0, 10, 36,
            // 58 and 76 in that order.
            case 1: {
                // click != null
                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {


                    click.cctClick(0);
                }
                break;
            }
            case 2: {
                // click != null
                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {


                    click.cctClick(10);
                }
                break;
            }
            case 3: {
                // click != null
                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {


                    click.cctClick(36);
                }
                break;
            }
            case 4: {
                // click != null
                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {


                    click.cctClick(58);
                }
                break;
            }
            case 5: {
                // click != null
                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {


                    click.cctClick(76);
                }
                break;
            }
            // Cases 6 to 15 come from light10 through light100 and send lightClick with 10 times
            // (id minus 5); for example, id 9 gives 40.
            case 6: {
                // click != null
                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {


                    click.lightClick(10);
                }
                break;
            }
            case 7: {
                // click != null
                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {


                    click.lightClick(20);
                }
                break;
            }
            case 8: {
                // click != null
                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {


                    click.lightClick(30);
                }
                break;
            }
            case 9: {
                // click != null
                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {


                    click.lightClick(40);
                }
                break;
            }
            case 10: {
                // click != null
                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {


                    click.lightClick(50);
                }
                break;
            }
            case 11: {
                // click != null
                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {


                    click.lightClick(60);
                }
                break;
            }
            case 12: {
                // click != null
                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {


                    click.lightClick(70);
                }
                break;
            }
            case 13: {
                // click != null
                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {


                    click.lightClick(80);
                }
                break;
            }
            case 14: {
                // click != null
                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {


                    click.lightClick(90);
                }
                break;
            }
            case 15: {
                // click != null
                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {


                    click.lightClick(100);
                }
                break;
            }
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
