/*
 * Binds mesh nodes to home rows showing name, MAC address, lamp state and Bluetooth state, marks
 * the row at mConnectAddress, and lets rows slide sideways through an ItemSlideHelper registered
 * on attach. isConnect and mConnectAddress are read on each bind, so new values show only after
 * rows rebind. The helper calls back here to find the touched row, to check it may slide and to
 * get its range, using the RecyclerView stored on attach.
 */
package com.teltavo.mesh.switlight.ui.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.teltavo.mesh.switlight.R
import com.teltavo.mesh.switlight.ui.widget.ItemSlideHelper
import no.nordicsemi.android.mesh.transport.ProvisionedMeshNode
import unnamed.group
import unnamed.showName

class HomeDevAdapter : BaseQuickAdapter<ProvisionedMeshNode, BaseViewHolder>(R.layout.item_device_home),
        ItemSlideHelper.Callback {
    private lateinit var mRecyclerView: RecyclerView
    var isConnect: Boolean = false
    var mConnectAddress: String = ""

    override fun convert(holder: BaseViewHolder, item: ProvisionedMeshNode) {
        holder.setText(R.id.tvName, item.showName())
        holder.setText(R.id.tvMac, item.macAddress)
        // Only a row whose MAC equals mConnectAddress shows cardCurrent.
        holder.setGone(R.id.cardCurrent, item.macAddress != mConnectAddress)
        holder.setImageResource(R.id.imgLight, if (item.isFind) R.mipmap.ic_light_on else R.mipmap.ic_light_off)
        // Same icon on every row, taken from the shared isConnect flag, not from the node.
        holder.setImageResource(R.id.imgBle, if (isConnect) R.mipmap.ic_ble_red else R.mipmap.ic_ble_gray)
        holder.getView<TextView>(R.id.tvGroupTag).apply {
            item.group()
            // The group tag is always hidden
            visibility = View.GONE
        }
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
        if (holder!!.itemView is LinearLayout) {
            val viewGroup = holder.itemView as ViewGroup
            // Range is the second child's layout width when a LinearLayout row has exactly two
            // children, else 0.
            return if (viewGroup.childCount == 2) {
                viewGroup.getChildAt(1).layoutParams.width
            } else 0
        }
        return 0
    }

    override fun needHandle(holder: RecyclerView.ViewHolder?): Boolean {
        // Every row, footer included, may slide.
        return true
    }

    override fun getChildViewHolder(childView: View?): RecyclerView.ViewHolder {
        return mRecyclerView.getChildViewHolder(childView!!)
    }

    override fun findTargetView(x: Float, y: Float): View? {
        return mRecyclerView.findChildViewUnder(x, y)
    }
}
