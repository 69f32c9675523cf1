/*
 * Binds mesh nodes to rows with name, MAC address and a lamp icon, and lets rows slide sideways.
 * Attaching to a RecyclerView stores it and registers an ItemSlideHelper touch listener that calls
 * back into this adapter: findTargetView and getChildViewHolder locate the touched row, needHandle
 * decides whether it may slide, and getHorizontalRange gives how far. The RecyclerView is stored
 * only on attach, so the lookup callbacks rely on that having run first.
 */
package com.teltavo.mesh.switlight.ui.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.LogUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.teltavo.mesh.switlight.R
import com.teltavo.mesh.switlight.ui.widget.ItemSlideHelper
import no.nordicsemi.android.mesh.transport.ProvisionedMeshNode
import unnamed.showName

class GroupDevAdapter : BaseQuickAdapter<ProvisionedMeshNode, BaseViewHolder>(R.layout.item_device_group),
        ItemSlideHelper.Callback {
    private lateinit var mRecyclerView: RecyclerView


    override fun convert(holder: BaseViewHolder, item: ProvisionedMeshNode) {
        holder.setText(R.id.tvName, item.showName())
        holder.setText(R.id.tvMac, item.macAddress)
        holder.setImageResource(R.id.imgLight, if (item.isFind) R.mipmap.ic_light_on else R.mipmap.ic_light_off)


    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return super.onCreateViewHolder(parent, viewType)
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        mRecyclerView = recyclerView
        recyclerView.addOnItemTouchListener(
            ItemSlideHelper(
                mRecyclerView.context,
                this
            )
        )
    }

    override fun getHorizontalRange(holder: RecyclerView.ViewHolder?): Int {
        LogUtils.e("holder", "holder=${holder!!.layoutPosition}")
        if (holder.itemView is LinearLayout) {
            val viewGroup = holder.itemView as ViewGroup
            // A LinearLayout row with exactly two children slides as far as the second child's set
            // layout width, e.g. 200 px gives 200; other rows get 0.
            return if (viewGroup.childCount == 2) {
                viewGroup.getChildAt(1).layoutParams.width
            } else 0
        }
        return 0
    }

    override fun needHandle(holder: RecyclerView.ViewHolder?): Boolean {
        // Every row but the footer is handled.
        return holder!!.layoutPosition != footerViewPosition
    }

    override fun getChildViewHolder(childView: View?): RecyclerView.ViewHolder {
        return mRecyclerView.getChildViewHolder(childView!!)
    }

    override fun findTargetView(x: Float, y: Float): View? {
        return mRecyclerView.findChildViewUnder(x, y)
    }
}
