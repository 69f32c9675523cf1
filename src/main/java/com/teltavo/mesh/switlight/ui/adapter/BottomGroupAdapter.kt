/*
 * Binds mesh groups to rows showing a tag, a name with device count and a delete icon, and
 * highlights tags by a chosen adapter position.
 */
package com.teltavo.mesh.switlight.ui.adapter

import android.view.ViewGroup
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.teltavo.mesh.switlight.R
import no.nordicsemi.android.mesh.Group
import unnamed.getTag
import unnamed.showName

class BottomGroupAdapter : BaseQuickAdapter<Group, BaseViewHolder>(R.layout.item_group_bottom) {
    private var selPosition = -1


    /**
     * Only stores the position; rows show it on their next bind.
     */
    fun setSelectPosition(position: Int) {
        this.selPosition = position
    }

    override fun convert(holder: BaseViewHolder, item: Group) {
        holder.setText(R.id.tvTag, item.getTag())
        holder.setVisible(R.id.imgDel, item.delState)
        holder.setText(R.id.tvGroupName, "${item.showName()} (${item.deviceCount})")
        // With -1 every tag is selected; with 2 only row 2's tag is.
        holder.getView<TextView>(R.id.tvTag).isSelected =
            (selPosition == -1 || selPosition == holder.adapterPosition)
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return super.onCreateViewHolder(parent, viewType)
    }

}
