// Stand-in for XPopup (com.lxj.xpopup), which no registry serves here: only the members the app calls.
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

/** Shows the impl layout centred over the activity. */
public abstract class CenterPopupView extends BasePopupView {
    protected View contentView;

    public CenterPopupView(Context context) {
        super(context);
    }

    @Override
    protected View createPopupContent(View impl) {
        contentView = impl;
        ((LayoutParams) impl.getLayoutParams()).gravity = Gravity.CENTER;
        return impl;
    }
}
