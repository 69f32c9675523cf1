// Stand-in for XPopup (com.lxj.xpopup), which no registry serves here: only the members the app calls.
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

/** Shows the impl layout, as child 0 of a FrameLayout, just below the builder's atView. */
public abstract class AttachPopupView extends BasePopupView {

    public AttachPopupView(Context context) {
        super(context);
    }

    @Override
    protected View createPopupContent(View impl) {
        FrameLayout container = new FrameLayout(getContext());
        container.addView(impl);
        container.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        return container;
    }

    /**
     * Always places the content below the anchor; XPopup's attach popup shows it above when the
     * space below is too small.
     */
    @Override
    public BasePopupView show() {
        super.show();
        int[] at = new int[2], layer = new int[2];
        builder.anchor.getLocationInWindow(at);
        ((View) getParent()).getLocationInWindow(layer);
        LayoutParams lp = (LayoutParams) getPopupContentView().getLayoutParams();
        lp.leftMargin = at[0] - layer[0];
        lp.topMargin = at[1] - layer[1] + builder.anchor.getHeight();
        getPopupContentView().setLayoutParams(lp);
        return this;
    }
}
