/*
 * Fills item_group rows with mesh groups, showing each group's name, member count, tag text and a
 * lit or unlit lamp icon chosen by isFind.
 */
package com.teltavo.mesh.switlight.ui.adapter

import android.view.ViewGroup
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.teltavo.mesh.switlight.R
import no.nordicsemi.android.mesh.Group
import unnamed.getTag
import unnamed.showName

class SelectGroupAdapter :
    BaseQuickAdapter<Group, BaseViewHolder>(R.layout.item_group) {
    override fun convert(holder: BaseViewHolder, item: Group) {
        holder.setText(R.id.tvName, item.showName())
        // deviceCount is turned into a string because an Int passed to setText would be read as a
        // string resource id.
        holder.setText(R.id.tvCount, item.deviceCount.toString())
        holder.setText(R.id.tvTag, item.getTag())
        holder.setImageResource(R.id.imgLight, if (item.isFind) R.mipmap.ic_light_on else R.mipmap.ic_light_off)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return super.onCreateViewHolder(parent, viewType)
    }
}
