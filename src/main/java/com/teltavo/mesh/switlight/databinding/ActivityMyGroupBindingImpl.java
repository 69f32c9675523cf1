/*
 * Connects the group screen's back and control views to a MyGroupActivity.ViewClick through two
 * numbered listeners. Construction maps twelve view slots, clears the tags on the tagged views and
 * ends with invalidateAll, whose 0x4 bit makes the next executeBindings attach both listeners.
 * setClick only swaps the handler and flags the binding as pending, and _internalCallbackOnClick
 * reads the handler on each tap. Every setter and executeBindings read and write mDirtyFlags under
 * the object lock.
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
 * Binds the back and control views to MyGroupActivity.ViewClick. Everything else on the screen is
 * set by the activity.
 */
public class ActivityMyGroupBindingImpl extends ActivityMyGroupBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 0-2 are views found by binding tag and 3-11 are views found by id. recyclerView
        // comes before groupLayout in the layout, so the group bar's own recyclerView, which has
        // the same id, does not take its slot.
        sViewsWithIds.put(R.id.viewBg, 3);
        sViewsWithIds.put(R.id.tvAllTitle, 4);
        sViewsWithIds.put(R.id.layoutTitle, 5);
        sViewsWithIds.put(R.id.imgLight, 6);
        sViewsWithIds.put(R.id.tvName, 7);
        sViewsWithIds.put(R.id.tvCount, 8);
        sViewsWithIds.put(R.id.imgBle, 9);
        sViewsWithIds.put(R.id.recyclerView, 10);
        sViewsWithIds.put(R.id.groupLayout, 11);
    }
    @NonNull
    private final android.view.View.OnClickListener mCallback1;
    @NonNull
    private final android.view.View.OnClickListener mCallback2;

    public ActivityMyGroupBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // There are 12 slots, one for each view field of ActivityMyGroupBinding. The casts in the
        // next constructor fail with ClassCastException if the layout's view types differ.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivityMyGroupBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the parameter order of ActivityMyGroupBinding's constructor. For
        // example, slot 9, imgBle, is passed third as a TextView.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.teltavo.mesh.switlight.ui.widget.BottomGroupView) bindings[11]
            , (android.widget.TextView) bindings[9]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.LinearLayout) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.view.View) bindings[3]
            );
        // Binding tags are only needed to locate these views, so they are cleared once the views
        // are mapped.
        this.content.setTag(null);
        this.tvBack.setTag(null);
        this.tvControl.setTag(null);
        // Tags the root with this binding so DataBindingUtil.getBinding can return it for the root
        // view.
        setRootTag(root);
        // listeners
        mCallback1 = new OnClickListener(this, 1);
        mCallback2 = new OnClickListener(this, 2);
        // Comes last in the constructor, so both callbacks exist before any pass uses them.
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
            // This is true from construction until the first pass, and again after setClick until
            // the next pass.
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
            setClick((com.teltavo.mesh.switlight.ui.page.MyGroupActivity.ViewClick) variable);
        }
        else if (2 == variableId) {
            setViewmodel((com.teltavo.mesh.switlight.viewmodel.MyGroupViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClick(@Nullable com.teltavo.mesh.switlight.ui.page.MyGroupActivity.ViewClick Click) {
        // The listeners read mClick at tap time, so a new handler applies without reattaching.
        this.mClick = Click;
        synchronized(this) {
            // executeBindings never tests 0x1, so this bit only keeps the binding pending until
            // the next pass clears it.
            mDirtyFlags |= 0x1L;
        }
        // 1 is the same variable id that setVariable routes to setClick.
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setViewmodel(@Nullable com.teltavo.mesh.switlight.viewmodel.MyGroupViewModel Viewmodel) {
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
            // Copying and clearing in one locked step means a bit set by another thread during the
            // pass stays set and leads to a later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // Example: a pass right after construction sees 0x4 and sets both listeners. A pass after
        // setClick alone sees 0x1 and changes nothing.
        if ((dirtyFlags & 0x4L) != 0) {

            // Listener 1 goes on tvBack and listener 2 on tvControl, matching the cases in
            // _internalCallbackOnClick.
            this.tvBack.setOnClickListener(mCallback1);
            this.tvControl.setOnClickListener(mCallback2);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // mClick is read once per tap. A null handler or an unknown id drops the tap.
        com.teltavo.mesh.switlight.ui.page.MyGroupActivity.ViewClick click = mClick;
        if (click == null) {
            return;
        }
        switch(sourceId) {
            case 1: {
                click.onBack();
                break;
            }
            case 2: {
                // goControl runs for listener 2, the one attached to tvControl.
                click.goControl();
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
