/*
 * Binds gel entries to cards filled with each gel's color, showing its number, name, a collect
 * icon and an outline for the selected gel.
 */
package com.teltavo.mesh.switlight.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.android.material.card.MaterialCardView
import com.teltavo.mesh.switlight.R
import com.teltavo.mesh.switlight.bean.GelDataBean

class GelAdapter : BaseQuickAdapter<GelDataBean, BaseViewHolder>(R.layout.item_gel) {
    var selItem: GelDataBean? = null

    override fun convert(holder: BaseViewHolder, item: GelDataBean) {
        holder.setText(R.id.tvKey, item.Number)
        holder.setText(R.id.tvName, item.Name)
        holder.getView<MaterialCardView>(R.id.cardView).let { cardView ->
            cardView.setCardBackgroundColor(item.getColor())
            // Matches by GEL_Index, not identity: a matching row gets an 8-pixel stroke; a null
            // selItem outlines none.
            cardView.setStrokeWidth(if (selItem?.GEL_Index == item.GEL_Index) 8 else 0)
        }

        holder.setImageResource(R.id.imgCollect, if (item.isCollect) R.mipmap.ic_collect else R.mipmap.ic_collect_off)
    }
}
