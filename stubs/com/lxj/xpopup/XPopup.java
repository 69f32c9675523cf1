// Stand-in for XPopup (com.lxj.xpopup), which no registry serves here: only the members the app calls.
package com.lxj.xpopup;

import android.content.Context;
import android.view.View;

import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.impl.LoadingPopupView;
import com.lxj.xpopup.interfaces.XPopupCallback;

public class XPopup {

    /** Collects the options; asCustom hands them to the popup, which reads them when shown. */
    public static class Builder {
        private final Context context;
        public boolean backDismiss = true;
        public boolean outsideDismiss = true;
        public XPopupCallback callback;
        public View anchor;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder dismissOnBackPressed(boolean dismiss) {
            backDismiss = dismiss;
            return this;
        }

        public Builder dismissOnTouchOutside(boolean dismiss) {
            outsideDismiss = dismiss;
            return this;
        }

        public Builder setPopupCallback(XPopupCallback callback) {
            this.callback = callback;
            return this;
        }

        public Builder atView(View view) {
            anchor = view;
            return this;
        }

        public BasePopupView asCustom(BasePopupView popup) {
            popup.builder = this;
            return popup;
        }

        public LoadingPopupView asLoading(CharSequence title) {
            LoadingPopupView popup = new LoadingPopupView(context).setTitle(title);
            asCustom(popup);
            return popup;
        }
    }
}
