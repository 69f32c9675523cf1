/*
 * Shows an attached menu of four CIE norm choices; setData wires each row so that a tap reports
 * the matching CIENorm value to the caller and then closes the popup.
 */
package com.teltavo.mesh.switlight.ui.page.popup

import android.content.Context
import android.widget.TextView
import com.lxj.xpopup.core.AttachPopupView
import com.teltavo.mesh.switlight.R
import com.teltavo.mesh.switlight.bean.CIENorm

class CieNormPopup(context: Context) : AttachPopupView(context) {

    override fun getImplLayoutId(): Int = R.layout.popup_cie_norm

    fun setData(callback: (CIENorm) -> Unit) {
        findViewById<TextView>(R.id.tvFull).setOnClickListener {
            // The callback runs before dismiss is requested, so the caller sees the choice while
            // the popup is still open.
            callback(CIENorm.FullGamut)
            dismiss()
        }
        findViewById<TextView>(R.id.tvBT2020).setOnClickListener {
            callback(CIENorm.BT2020)
            dismiss()
        }
        findViewById<TextView>(R.id.tvBt709).setOnClickListener {
            callback(CIENorm.BT709)
            dismiss()
        }
        findViewById<TextView>(R.id.tvDciP3).setOnClickListener {
            callback(CIENorm.DCIP3)
            dismiss()
        }
    }
}
