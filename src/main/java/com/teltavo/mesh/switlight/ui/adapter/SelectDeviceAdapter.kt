/*
 * Fills item_group rows with provisioned mesh nodes. It reuses the group row layout, so the count
 * slot carries each node's MAC address instead of a number, and a lamp icon mirrors isFind.
 */
package com.teltavo.mesh.switlight.ui.adapter

import android.graphics.Color
import android.view.ViewGroup
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.android.material.button.MaterialButton
import com.teltavo.mesh.switlight.R
import no.nordicsemi.android.mesh.transport.ProvisionedMeshNode
import unnamed.showName
import unnamed.showTag

class SelectDeviceAdapter : BaseQuickAdapter<ProvisionedMeshNode, BaseViewHolder>(R.layout.item_group) {
    override fun convert(holder: BaseViewHolder, item: ProvisionedMeshNode) {
        // The tag button gets a fixed background colour on every bind, replacing whatever
        // background the layout gives it.
        holder.getView<MaterialButton>(R.id.tvTag).setBackgroundColor(Color.parseColor("#F39801"))
        holder.setText(R.id.tvName, item.showName())
        // tvCount holds the MAC address here, not a count.
        holder.setText(R.id.tvCount, item.macAddress)
        holder.setText(R.id.tvTag, item.showTag())
        // isFind picks the lit or unlit lamp icon.
        holder.setImageResource(R.id.imgLight, if (item.isFind) R.mipmap.ic_light_on else R.mipmap.ic_light_off)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return super.onCreateViewHolder(parent, viewType)
    }
}
