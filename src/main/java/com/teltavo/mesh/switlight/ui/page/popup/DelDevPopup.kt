/*
 * A confirmation dialog for deleting a device: Cancel only closes it, and Apply runs the callback
 * stored by setData and then closes it.
 */
package com.teltavo.mesh.switlight.ui.page.popup

import android.content.Context
import android.widget.TextView
import com.lxj.xpopup.core.CenterPopupView
import com.teltavo.mesh.switlight.R
import com.teltavo.mesh.switlight.databinding.PopupDelDevBinding

class DelDevPopup(context: Context) : CenterPopupView(context) {

    private lateinit var mBinding: PopupDelDevBinding
    /**
     * Must be set through setData before Apply is tapped, because reading an unset lateinit
     * throws.
     */
    private lateinit var mCallback: () -> Unit

    override fun onCreate() {
        super.onCreate()

        mBinding = PopupDelDevBinding.bind(contentView)

        findViewById<TextView>(R.id.btnCancel).setOnClickListener {
            dismiss()
        }

        findViewById<TextView>(R.id.btnApply).setOnClickListener {
            mCallback()
            dismiss()
        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.popup_del_dev
    }

    fun setData(callback: () -> Unit) {
        // This only stores the callback, so it may be called before or after onCreate.
        mCallback = callback
    }


}
