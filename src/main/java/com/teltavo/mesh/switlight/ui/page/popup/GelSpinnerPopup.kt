/*
 * An attached menu of three gel sources; setData makes each row close the popup first and then
 * report ROSCO, LEE or Collect to the callback as a GELType.
 */
package com.teltavo.mesh.switlight.ui.page.popup

import android.content.Context
import android.widget.TextView
import com.lxj.xpopup.core.AttachPopupView
import com.teltavo.mesh.switlight.R
import com.teltavo.mesh.switlight.bean.GELType

class GelSpinnerPopup(context: Context) : AttachPopupView(context) {

    override fun getImplLayoutId(): Int = R.layout.popup_gel_spinner
    /**
     * The popup's views must already exist here, because the findViewById results are used without
     * null checks.
     */
    fun setData(callback: (GELType) -> Unit) {
        findViewById<TextView>(R.id.tvRosco).setOnClickListener {
            dismiss()
            callback(GELType.ROSCO)
        }
        findViewById<TextView>(R.id.tvLee).setOnClickListener {
            dismiss()
            callback(GELType.LEE)
        }
        findViewById<TextView>(R.id.tvCollect).setOnClickListener {
            dismiss()
            callback(GELType.Collect)
        }
    }
}
