// Stand-in for XPopup (com.lxj.xpopup), which no registry serves here: only the members the app calls.
package com.lxj.xpopup.impl;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.lxj.xpopup.core.CenterPopupView;

/** A spinner with the title beside it, built in code as the library ships its own layout. */
public class LoadingPopupView extends CenterPopupView {
    private CharSequence title;
    private TextView titleView;

    public LoadingPopupView(Context context) {
        super(context);
    }

    @Override
    protected int getImplLayoutId() {
        return 0;
    }

    @Override
    protected View createImplView() {
        LinearLayout box = new LinearLayout(getContext());
        int pad = (int) (16 * getResources().getDisplayMetrics().density);
        box.setPadding(pad, pad, pad, pad);
        box.setGravity(Gravity.CENTER_VERTICAL);
        box.setBackgroundColor(Color.WHITE);
        box.addView(new ProgressBar(getContext()));
        titleView = new TextView(getContext());
        titleView.setPadding(pad, 0, 0, 0);
        titleView.setText(title);
        box.addView(titleView);
        box.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        return box;
    }

    public LoadingPopupView setTitle(CharSequence title) {
        this.title = title;
        if (titleView != null) titleView.setText(title);
        return this;
    }
}
