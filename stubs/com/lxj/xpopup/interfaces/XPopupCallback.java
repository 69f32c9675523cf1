// Stand-in for XPopup (com.lxj.xpopup), which no registry serves here: only the members the app calls.
package com.lxj.xpopup.interfaces;

import com.lxj.xpopup.core.BasePopupView;

/**
 * XPopup's callback also has onShow and onDismiss; only onCreated exists here.
 */
public interface XPopupCallback {
    /** Called once, after the popup's first onCreate. */
    void onCreated(BasePopupView popupView);
}
