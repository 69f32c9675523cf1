/*
 * Keeps the language screen's selection and click wiring in step with a LanguageViewModel and a
 * click handler. Setters and LiveData changes set bits in mDirtyFlags under the object lock and
 * request a rebind. executeBindings then takes and clears those bits in one step and updates only
 * the views they cover. The selection follows viewmodel.languageType, observed as local field 0,
 * while the three click listeners are attached on a full rebind and forward to whatever handler is
 * set when the tap arrives.
 */
package com.teltavo.mesh.switlight.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.teltavo.mesh.switlight.BR;
import com.teltavo.mesh.switlight.R;
import com.teltavo.mesh.switlight.generated.callback.OnClickListener;

/**
 * Binds back and the two language rows to LanguageActivity.ViewClick (English is type 0, Chinese
 * type 1) and marks the row of viewmodel.languageType as selected, which reaches its children.
 */
public class ActivityLanguageBindingImpl extends ActivityLanguageBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 0-3 are views found by binding tag (1 tvBack, 2 llZh, 3 llEn) and 4-5 are views
        // found by id.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.viewBg, 4);
        sViewsWithIds.put(R.id.tvAllTitle, 5);
    }
    @NonNull
    private final android.view.View.OnClickListener mCallback1;
    @NonNull
    private final android.view.View.OnClickListener mCallback2;
    @NonNull
    private final android.view.View.OnClickListener mCallback3;

    public ActivityLanguageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and fills a 6-slot array. Slots it does not fill
        // stay null, and each slot number comes from a binding tag or from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityLanguageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field 0 is the observed viewmodel.languageType.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (android.view.View) bindings[4]
            );
        // content is the root, so its tag is cleared here. setRootTag then stores this binding on
        // it, where DataBindingUtil.getBinding can find it.
        this.content.setTag(null);
        this.llEn.setTag(null);
        this.llZh.setTag(null);
        this.tvBack.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new OnClickListener(this, 1);
        mCallback2 = new OnClickListener(this, 2);
        mCallback3 = new OnClickListener(this, 3);
        // Runs last, after the callbacks exist, so the first executeBindings has listeners to
        // attach.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This replaces the flags rather than ORing them. 0x8 alone is enough because it
                // lies in both masks executeBindings tests, 0xd and 0x8, so one full pass rebinds
                // both the selection and the listeners.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the all-ones start value, counts as pending until
            // executeBindings clears it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 1 is click and id 2 is viewmodel. Any other id returns false.
        if (BR.click == variableId) {
            setClick((com.teltavo.mesh.switlight.ui.page.setting.LanguageActivity.ViewClick) variable);
        }
        else if (BR.viewmodel == variableId) {
            setViewmodel((com.teltavo.mesh.switlight.viewmodel.LanguageViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClick(@Nullable com.teltavo.mesh.switlight.ui.page.setting.LanguageActivity.ViewClick Click) {
        // executeBindings tests no 0x2 bit. The listeners read mClick on each tap, so the new
        // handler needs no rebind, and the bit only keeps hasPendingBindings true until the next
        // pass.
        this.mClick = Click;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.click);
        super.requestRebind();
    }
    @Override
    public void setViewmodel(@Nullable com.teltavo.mesh.switlight.viewmodel.LanguageViewModel Viewmodel) {
        // A new view model means a new languageType to observe, so the selection is rebound.
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewmodel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // A new languageType value marks the selection dirty.
        if (localFieldId == 0 && fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            // Returning true tells the caller that a rebind is needed.
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under one lock means a bit set by a setter during this pass
        // survives for the next pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.teltavo.mesh.switlight.viewmodel.LanguageViewModel viewmodel = mViewmodel;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewmodelLanguageType = null;
        int languageType = 0;

        // The selection depends on the view model and its languageType (0x1, 0x4, 0x8). With no
        // value yet, safeUnbox gives 0 and English shows as selected.
        if ((dirtyFlags & 0xdL) != 0) {
            if (viewmodel != null) {
                viewmodelLanguageType = viewmodel.getLanguageType();
            }
            // Rebinding local field 0 on each pass moves the observer to the current view model's
            // LiveData, and drops it when viewmodel is null. LiveData is only observed once a
            // lifecycle owner is set on this binding.
            updateLiveDataRegistration(0, viewmodelLanguageType);
            if (viewmodelLanguageType != null) {
                languageType = androidx.databinding.ViewDataBinding.safeUnbox(viewmodelLanguageType.getValue());
            }
            // Example: languageType 1 selects llZh and clears llEn, while a value such as 2
            // selects neither row.
            this.llEn.setSelected(languageType == 0);
            this.llZh.setSelected(languageType == 1);
        }
        // Apart from the all-ones start value, only invalidateAll sets 0x8, so listeners are
        // attached on a full rebind and left alone otherwise.
        if ((dirtyFlags & 0x8L) != 0) {

            // llEn gets callback 3 and llZh gets callback 2, matching the ids that
            // _internalCallbackOnClick maps to languages 0 and 1.
            this.llEn.setOnClickListener(mCallback3);
            this.llZh.setOnClickListener(mCallback2);
            this.tvBack.setOnClickListener(mCallback1);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // mClick is read once per tap. A null handler or an unknown id drops the tap.
        com.teltavo.mesh.switlight.ui.page.setting.LanguageActivity.ViewClick click = mClick;
        if (click == null) {
            return;
        }
        switch(sourceId) {
            case 1: {
                click.onBack();
                break;
            }
            case 2: {
                // The Chinese row reports 1 and the English row reports 0, the same values
                // executeBindings compares languageType with.
                click.onLanguage(1);
                break;
            }
            case 3: {
                click.onLanguage(0);
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewmodel.languageType
        flag 1 (0x2L): click
        flag 2 (0x4L): viewmodel
        flag 3 (0x8L): null
    flag mapping end*/
}
