/*
 * Wires four tappable views of the main screen to a click handler held in mClick. The constructor
 * maps the layout's views into ten slots, clears their binding tags and calls invalidateAll, so
 * the next executeBindings attaches the four listeners. Each listener carries a number from 1 to
 * 4, which _internalCallbackOnClick turns into a call on whatever handler is set at tap time.
 * mDirtyFlags, guarded by the object lock, is the only state the setters and executeBindings
 * share.
 */
package com.teltavo.mesh.switlight.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.teltavo.mesh.switlight.R;
import com.teltavo.mesh.switlight.generated.callback.OnClickListener;

/**
 * Binds the settings icon, the all-fixtures header and the add and professional buttons to
 * MainActivity.ViewClick. Everything else on the screen is set by the activity.
 */
public class ActivityMainBindingImpl extends ActivityMainBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 0-4 are views found by binding tag and 5-9 are views found by id. recyclerView
        // comes before groupLayout in the layout, so the group bar's own recyclerView, which has
        // the same id, does not take its slot.
        sViewsWithIds.put(R.id.viewBg, 5);
        sViewsWithIds.put(R.id.tvLabel, 6);
        sViewsWithIds.put(R.id.tvCount, 7);
        sViewsWithIds.put(R.id.recyclerView, 8);
        sViewsWithIds.put(R.id.groupLayout, 9);
    }
    @NonNull
    private final android.view.View.OnClickListener mCallback1;
    @NonNull
    private final android.view.View.OnClickListener mCallback2;
    @NonNull
    private final android.view.View.OnClickListener mCallback3;
    @NonNull
    private final android.view.View.OnClickListener mCallback4;

    public ActivityMainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills the slots in one pass over the view tree. The next constructor casts
        // each slot to its view type, so a layout whose view types differ fails there with
        // ClassCastException.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    /**
     * The casts follow the parameter order of ActivityMainBinding's constructor, not slot order.
     */
    private ActivityMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 is the local field count, so no observer slots are set aside for this binding.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.teltavo.mesh.switlight.ui.widget.BottomGroupView) bindings[9]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.view.View) bindings[5]
            );
        // Binding tags are only needed to locate these views, so they are cleared once the views
        // are mapped.
        this.content.setTag(null);
        this.imgSet.setTag(null);
        this.layoutTitle.setTag(null);
        this.tvAddDev.setTag(null);
        this.tvProfessional.setTag(null);
        // Stores this binding on the root view, where DataBindingUtil.getBinding looks it up
        // later.
        setRootTag(root);
        // listeners
        mCallback1 = new OnClickListener(this, 1);
        mCallback2 = new OnClickListener(this, 2);
        mCallback3 = new OnClickListener(this, 3);
        mCallback4 = new OnClickListener(this, 4);
        // Runs after the callbacks are assigned, so the first pass finds them non-null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the only bit executeBindings checks before attaching listeners.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // This is true from construction until the first executeBindings, and again after any
            // setClick.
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
        if (1 == variableId) {
            setClick((com.teltavo.mesh.switlight.ui.page.MainActivity.ViewClick) variable);
        }
        else if (2 == variableId) {
            setViewmodel((com.teltavo.mesh.switlight.viewmodel.MainViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClick(@Nullable com.teltavo.mesh.switlight.ui.page.MainActivity.ViewClick Click) {
        // The listeners read mClick at tap time, so a new handler applies without reattaching.
        this.mClick = Click;
        synchronized(this) {
            // executeBindings does not test bit 0x1, so it only marks the binding as pending.
            mDirtyFlags |= 0x1L;
        }
        // 1 is the click id, the same one setVariable maps to setClick.
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setViewmodel(@Nullable com.teltavo.mesh.switlight.viewmodel.MainViewModel Viewmodel) {
        // No view reads the view model, so this only stores it.
        this.mViewmodel = Viewmodel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing happen together under the lock, so a setClick that lands
            // mid-pass leaves its bit for a later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // Example: after construction the flags are 0x4, so all four listeners are set. After a
        // lone setClick they are 0x1 and no view is touched.
        if ((dirtyFlags & 0x4L) != 0) {

            // The listener numbers here must match the cases below: 1 is the settings icon, 2 the
            // header, 3 add and 4 professional.
            this.imgSet.setOnClickListener(mCallback1);
            this.layoutTitle.setOnClickListener(mCallback2);
            this.tvAddDev.setOnClickListener(mCallback3);
            this.tvProfessional.setOnClickListener(mCallback4);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // mClick is read once per tap. A null handler or an unknown id drops the tap.
        com.teltavo.mesh.switlight.ui.page.MainActivity.ViewClick click = mClick;
        if (click == null) {
            return;
        }
        switch(sourceId) {
            case 1: {
                click.onSetting();
                break;
            }
            case 2: {
                click.allDevice();
                break;
            }
            case 3: {
                click.addDevice();
                break;
            }
            case 4: {
                click.professional();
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
