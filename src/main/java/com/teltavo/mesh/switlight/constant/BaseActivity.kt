/*
 * Base activity for pages bound to a ControlViewModel. It applies the saved language when the
 * context is attached and switches to edge-to-edge drawing shortly after the view is initialised.
 * It also keeps or clears the screen-on flag from a stored preference on every resume and pause,
 * and shows one reusable loading popup. Subclasses get all of this by extending it with their own
 * view model and binding types.
 */
package com.teltavo.mesh.switlight.constant

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.PersistableBundle
import android.view.WindowManager
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.databinding.ViewDataBinding
import com.blankj.utilcode.util.SPUtils
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.impl.LoadingPopupView
import com.teltavo.mesh.switlight.R
import com.teltavo.mesh.switlight.util.LanguageUtil
import com.teltavo.mesh.switlight.viewmodel.control.ControlViewModel
import me.hgj.jetpackmvvm.base.activity.BaseVmDbActivity

open abstract class BaseActivity<VM : ControlViewModel, DB : ViewDataBinding> : BaseVmDbActivity<VM, DB>() {

    private var loadingPopup: LoadingPopupView? = null

    override fun attachBaseContext(newBase: Context) {
        // Runs after super, so the activity already has a base context when LanguageUtil reads and
        // applies the saved language type.
        super.attachBaseContext(newBase)
        //适配语言
        LanguageUtil.setLocale(this, LanguageUtil.getLanguageType(this))
    }

    override fun initView(savedInstanceState: Bundle?) {
        // The body runs 300 ms after initView on the main thread. Until then the window keeps its
        // default system-window fitting and bar colours.
        Handler(Looper.getMainLooper()).postDelayed({
            //titlebar
            WindowCompat.setDecorFitsSystemWindows(window, false)
            window.statusBarColor = Color.TRANSPARENT;
            window.navigationBarColor = Color.TRANSPARENT;
            // The window now draws behind the bars, so the content view is padded at the top by
            // the status bar height to keep it uncovered. The other three sides are set to zero
            // padding.
            ViewCompat.setOnApplyWindowInsetsListener(
                findViewById(R.id.content)
            ) { v, insets ->
                v.setPadding(
                    0,
                    insets.getInsets(WindowInsetsCompat.Type.statusBars()).top,
                    0,
                    0
                )
                // The insets are returned unconsumed, so child views still receive them.
                insets
            }
        }, 300)
    }

    override fun onCreate(savedInstanceState: Bundle?, persistentState: PersistableBundle?) {
        super.onCreate(savedInstanceState, persistentState)
    }

    override fun createObserver() {

    }

    //检测屏幕常亮
    override fun onResume() {
        super.onResume()
        checkWakeLock()
    }

    //检测屏幕常亮
    override fun onPause() {
        super.onPause()
        checkWakeLock()
    }

    /**
     * Reads the sleep_lock preference each time it runs, with false when the key is absent. A
     * change to the preference therefore takes effect on the next resume or pause.
     */
    protected fun checkWakeLock() {
        if (SPUtils.getInstance().getBoolean("sleep_lock", false)) {
            //屏幕常亮
            window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        } else {
            window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        }
    }

    override fun showLoading(message: String) {
        // The popup is built once, and neither back press nor outside touches close it. Later
        // calls only replace the title and show the same popup again.
        if (loadingPopup == null) {
            loadingPopup =
                XPopup.Builder(this).dismissOnBackPressed(false).dismissOnTouchOutside(false)
                    .asLoading(message)
        }
        loadingPopup?.setTitle(message)
        loadingPopup?.show()
    }

    override fun dismissLoading() {
        // Does nothing when showLoading has not built the popup yet.
        loadingPopup?.dismiss()
    }

    override fun onDestroy() {
        super.onDestroy()
    }
}
