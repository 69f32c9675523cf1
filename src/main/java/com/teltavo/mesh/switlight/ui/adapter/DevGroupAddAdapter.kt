/*
 * Binds provisioned mesh nodes to rows showing each node's check flag in a radio button, with its
 * name, MAC address and a lamp icon.
 */
package com.teltavo.mesh.switlight.ui.adapter

import android.view.ViewGroup
import android.widget.RadioButton
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.teltavo.mesh.switlight.R
import no.nordicsemi.android.mesh.transport.ProvisionedMeshNode
import unnamed.showName

class DevGroupAddAdapter : BaseQuickAdapter<ProvisionedMeshNode, BaseViewHolder>(R.layout.item_device_group_add) {

    override fun convert(holder: BaseViewHolder, item: ProvisionedMeshNode) {
        // Set on every bind so a recycled button drops the previous node's state.
        holder.getView<RadioButton>(R.id.radio).isChecked = item.check
        holder.setText(R.id.tvName, item.showName())
        holder.setText(R.id.tvMac, item.macAddress)
        // On icon when the node is found, off otherwise.
        holder.setImageResource(R.id.imgLight, if (item.isFind) R.mipmap.ic_light_on else R.mipmap.ic_light_off)

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return super.onCreateViewHolder(parent, viewType)
    }

}
