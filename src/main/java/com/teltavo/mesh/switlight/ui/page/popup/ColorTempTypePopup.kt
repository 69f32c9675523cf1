/*
 * An attached menu with two rows; setData makes each row dismiss the popup and then pass an index
 * to the callback, 0 for tv32K and 1 for tv56K.
 */
package com.teltavo.mesh.switlight.ui.page.popup

import android.content.Context
import android.widget.TextView
import com.lxj.xpopup.core.AttachPopupView
import com.teltavo.mesh.switlight.R

class ColorTempTypePopup(context: Context) : AttachPopupView(context) {

    override fun getImplLayoutId(): Int = R.layout.popup_color_temp_type
    fun setData(callback: (Int) -> Unit) {
        findViewById<TextView>(R.id.tv32K).setOnClickListener {
            dismiss()
            callback(0)
        }
        findViewById<TextView>(R.id.tv56K).setOnClickListener {
            dismiss()
            callback(1)
        }
    }
}
