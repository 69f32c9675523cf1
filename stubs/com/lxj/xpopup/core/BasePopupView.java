// Stand-in for XPopup (com.lxj.xpopup), which no registry serves here: only the members the app calls.
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.activity.ComponentActivity;
import androidx.activity.OnBackPressedCallback;

import com.lxj.xpopup.XPopup;

/**
 * A full-screen layer added to the activity's content FrameLayout, holding the popup content.
 * Touches outside the content and back presses dismiss it unless the builder turned that off.
 */
public abstract class BasePopupView extends FrameLayout {
    public XPopup.Builder builder;
    private View popupContentView;
    private boolean created;
    private final OnBackPressedCallback backCallback = new OnBackPressedCallback(true) {
        @Override
        public void handleOnBackPressed() {
            if (builder.backDismiss) dismiss();
        }
    };

    public BasePopupView(Context context) {
        super(context);
    }

    protected abstract int getImplLayoutId();

    protected void onCreate() {
    }

    /** The impl view, by default getImplLayoutId() inflated. */
    protected View createImplView() {
        return LayoutInflater.from(getContext()).inflate(getImplLayoutId(), this, false);
    }

    /** Wraps the impl view into the view this layer holds. */
    protected abstract View createPopupContent(View impl);

    public View getPopupContentView() {
        return popupContentView;
    }

    /** The first show builds the content, runs onCreate and then the callback's onCreated. */
    public BasePopupView show() {
        if (getParent() != null) return this;
        ComponentActivity activity = (ComponentActivity) getContext();
        if (!created) {
            popupContentView = createPopupContent(createImplView());
            addView(popupContentView);
        }
        ViewGroup container = activity.findViewById(android.R.id.content);
        container.addView(this, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        activity.getOnBackPressedDispatcher().addCallback(backCallback);
        if (!created) {
            created = true;
            onCreate();
            if (builder.callback != null) builder.callback.onCreated(this);
        }
        return this;
    }

    /**
     * Removes the layer at once; XPopup first runs a dismiss animation and reports onDismiss to
     * the callback, neither of which happens here.
     */
    public void dismiss() {
        backCallback.remove();
        if (getParent() != null) ((ViewGroup) getParent()).removeView(this);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        View v = popupContentView;
        boolean outside = event.getX() < v.getLeft() || event.getX() >= v.getRight()
                || event.getY() < v.getTop() || event.getY() >= v.getBottom();
        if (event.getAction() == MotionEvent.ACTION_UP && outside && builder.outsideDismiss) dismiss();
        return true;
    }
}
