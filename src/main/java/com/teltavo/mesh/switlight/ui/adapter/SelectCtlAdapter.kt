/*
 * Binds each ISwitControl entry of a selection list into an item_ctl_spinner row, showing a label
 * and a background shade that marks its kind. AllDevice and Group entries share the darker shade,
 * and every other control gets the lighter one.
 */
package com.teltavo.mesh.switlight.ui.adapter

import android.graphics.Color
import android.view.ViewGroup
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.teltavo.mesh.switlight.R
import com.teltavo.mesh.switlight.bean.AllDevice
import no.nordicsemi.android.mesh.Group
import no.nordicsemi.android.mesh.ISwitControl
import unnamed.name

class SelectCtlAdapter : BaseQuickAdapter<ISwitControl, BaseViewHolder>(R.layout.item_ctl_spinner) {
    override fun convert(holder: BaseViewHolder, item: ISwitControl) {
        // AllDevice is tested before the Group check, so it always shows the localized
        // all_fixtures label instead of name().
        if (item is AllDevice) {
            holder.setText(R.id.tvName, context.getString(R.string.all_fixtures))
            holder.setBackgroundColor(R.id.tvName, Color.parseColor("#CAC8C7"))
        } else {
            holder.setText(R.id.tvName, item.name())
            holder.setBackgroundColor(R.id.tvName, Color.parseColor(if (item is Group)"#CAC8C7" else "#FEFBF9"))
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return super.onCreateViewHolder(parent, viewType)
    }
}
