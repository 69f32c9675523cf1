/*
 * Binds each scanned device to a row of item_device_add, filling only the name and address text
 * views from the device object.
 */
package com.teltavo.mesh.switlight.ui.adapter

import android.view.ViewGroup
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.teltavo.mesh.switlight.R
import com.teltavo.mesh.switlight.model.lib_mesh.data.ExtendedBluetoothDevice

/**
 * Rows of the Nordic scan, which AddDeviceActivity shows; btnConnect is handled there.
 */
class AddDevAdapter : BaseQuickAdapter<ExtendedBluetoothDevice, BaseViewHolder>(R.layout.item_device_add) {

    override fun convert(holder: BaseViewHolder, item: ExtendedBluetoothDevice) {
        // Runs on every bind, so a recycled view always gets its new device's text.
        holder.setText(R.id.tvName, item.name)
        holder.setText(R.id.tvMac, item.address)
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return super.onCreateViewHolder(parent, viewType)
    }

}
