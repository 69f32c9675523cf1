/*
 * Drop-down popup, attached to an anchor view, that lists controls and reports the one tapped.
 * setList refills mList in place, and onCreate gives the adapter that same list, so the list may
 * be filled before or after the popup is shown. setCallback passes the tapped item to the callback
 * and then closes the popup.
 */
package com.teltavo.mesh.switlight.ui.page.popup

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import com.lxj.xpopup.core.AttachPopupView
import com.teltavo.mesh.switlight.R
import com.teltavo.mesh.switlight.ui.adapter.SelectCtlAdapter
import no.nordicsemi.android.mesh.ISwitControl

class PopSelCtlSpinner(context: Context) : AttachPopupView(context) {

    private var mDeviceAdapter = SelectCtlAdapter()
    private val mList: MutableList<ISwitControl> = java.util.ArrayList()

    override fun getImplLayoutId() = R.layout.popup_sel_ctl

    override fun onCreate() {
        super.onCreate()
        val recyclerView = findViewById<RecyclerView>(R.id.recyclerView)
        recyclerView.adapter = mDeviceAdapter
        mDeviceAdapter.setNewInstance(mList)
        mDeviceAdapter.notifyDataSetChanged()

    }


    fun setCallback(callback: (ISwitControl) -> Unit) {
        mDeviceAdapter.setOnItemClickListener { _, _, position ->
            callback(mDeviceAdapter.getItem(position))
            dismiss()
        }
    }

    fun setList(list: List<ISwitControl>) {
        mList.clear()
        mList.addAll(list)
        mDeviceAdapter.notifyDataSetChanged()
    }
}
