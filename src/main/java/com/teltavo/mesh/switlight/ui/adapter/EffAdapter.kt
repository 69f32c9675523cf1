/*
 * Binds effect scenes to cards with an icon and a localized name, coloring the card of the
 * selected scene.
 */
package com.teltavo.mesh.switlight.ui.adapter

import android.graphics.Color
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.android.material.card.MaterialCardView
import com.teltavo.mesh.switlight.R
import com.teltavo.mesh.switlight.bean.EffSceneData

class EffAdapter : BaseQuickAdapter<EffSceneData, BaseViewHolder>(R.layout.item_eff) {
    var selItem: EffSceneData? = null

    override fun convert(holder: BaseViewHolder, item: EffSceneData) {
        holder.setImageResource(R.id.imgIcon, item.iconIds)
        holder.setText(R.id.tvKey, context.getString(item.nameIds))
        // Uses equals on selItem, so a null selItem leaves every card gray; changes show only
        // after a rebind.
        holder.getView<MaterialCardView>(R.id.cardView)
            .setCardBackgroundColor(if (this.selItem == item) Color.parseColor("#EA5313") else Color.parseColor("#9FA0A0"))
    }
}
