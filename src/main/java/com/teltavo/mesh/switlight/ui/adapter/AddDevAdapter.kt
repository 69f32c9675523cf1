package com.teltavo.mesh.switlight.ui.adapter

import android.view.ViewGroup
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.teltavo.mesh.switlight.R
import com.teltavo.mesh.switlight.bean.SearchDevBean

/**
 * convert sets no views, so every row shows the item_device_add layout as inflated.
 */
class AddDevAdapter : BaseQuickAdapter<SearchDevBean, BaseViewHolder>(R.layout.item_device_add) {

    override fun convert(holder: BaseViewHolder, item: SearchDevBean) {

    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return super.onCreateViewHolder(parent, viewType)
    }

}
