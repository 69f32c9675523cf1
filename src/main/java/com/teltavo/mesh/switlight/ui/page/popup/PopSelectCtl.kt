/*
 * Centered popup that lists mesh nodes and groups in two lists, so the user can either flash a
 * target to find it or pick one as the control. setData fills mNodes and mGroups, which onCreate
 * hands to the adapters, so data may arrive before the popup is built; once it is built, setData
 * rebinds and redraws both lists. A tap on a row or its tag goes to the selection callback and
 * closes the popup. A tap on the light icon toggles the item's find flag and goes to the
 * find-light callback, and the popup stays open.
 */
package com.teltavo.mesh.switlight.ui.page.popup

import android.content.Context
import com.lxj.xpopup.core.CenterPopupView
import com.teltavo.mesh.switlight.R
import com.teltavo.mesh.switlight.databinding.PopupSelectControlBinding
import com.teltavo.mesh.switlight.ui.adapter.SelectDeviceAdapter
import com.teltavo.mesh.switlight.ui.adapter.SelectGroupAdapter
import no.nordicsemi.android.mesh.Group
import no.nordicsemi.android.mesh.ISwitControl
import no.nordicsemi.android.mesh.transport.ProvisionedMeshNode

class PopSelectCtl(context: Context) : CenterPopupView(context) {

    private var mDeviceAdapter = SelectDeviceAdapter()
    private var mGroupAdapter = SelectGroupAdapter()
    /**
     * Kept for the life of the popup and refilled in place by setData; the adapters display these
     * same lists.
     */
    private val mNodes = arrayListOf<ProvisionedMeshNode>()
    private val mGroups = arrayListOf<Group>()

    /**
     * Called with the node or group whose find flag was just toggled; while it is null, a toggle
     * only redraws the row.
     */
    private var mFindLightCallback: ((ISwitControl) -> Unit)? = null
    private var mCallback: ((ISwitControl) -> Unit)? = null

    private var mDataBind: PopupSelectControlBinding? = null

    override fun onCreate() {
        super.onCreate()
        mDataBind = PopupSelectControlBinding.bind(contentView).apply {
            rvDevice.adapter = mDeviceAdapter
            rvGroup.adapter = mGroupAdapter

            mDeviceAdapter.setNewInstance(mNodes)
            mDeviceAdapter.notifyDataSetChanged()
            mGroupAdapter.setNewInstance(mGroups)
            mGroupAdapter.notifyDataSetChanged()

            // Only imgLight is registered here; tvTag taps reach the shared listener only after
            // setCallback registers that id.
            mDeviceAdapter.addChildClickViewIds(R.id.imgLight)
            // A light-icon tap flips the find flag, redraws that row and reports the item, without
            // closing the popup. A tag tap reports the selection and closes it.
            mDeviceAdapter.setOnItemChildClickListener { adapter, view, position ->
                val node = mDeviceAdapter.data[position]
                if (view.id == R.id.imgLight) {
                    node.isFind = !node.isFind
                    mDeviceAdapter.notifyItemChanged(position)
                    mFindLightCallback?.invoke(node)
                } else if (view.id == R.id.tvTag) {
                    mCallback?.invoke(node)
                    dismiss()
                }
            }

            mGroupAdapter.addChildClickViewIds(R.id.imgLight)
            mGroupAdapter.setOnItemChildClickListener { adapter, view, position ->
                val group = mGroupAdapter.data[position]
                if (view.id == R.id.imgLight) {
                    group.isFind = !group.isFind
                    mGroupAdapter.notifyItemChanged(position)
                    mFindLightCallback?.invoke(group)
                } else if (view.id == R.id.tvTag) {
                    mCallback?.invoke(group)
                    dismiss()
                }
            }
        }
    }

    /**
     * A null list is treated as empty. Returns this so calls can chain, as in setData(nodes,
     * groups).setCallback(cb).
     */
    fun setData(nodes: List<ProvisionedMeshNode>?, groups: List<Group>?): PopSelectCtl {
        mNodes.clear()
        mNodes.addAll(nodes ?: emptyList())
        mGroups.clear()
        mGroups.addAll(groups ?: emptyList())
        // Before onCreate the binding is null and this block is skipped; onCreate later binds the
        // filled lists.
        mDataBind?.apply {
            mDeviceAdapter.setNewInstance(mNodes)
            mDeviceAdapter.notifyDataSetChanged()
            mGroupAdapter.setNewInstance(mGroups)
            mGroupAdapter.notifyDataSetChanged()
        }
        return this
    }

    /**
     * Each adapter keeps one child-click listener, set in onCreate, which hands tvTag taps to this
     * callback, so it may be set before or after the popup is shown.
     */
    fun setCallback(callback: (ISwitControl) -> Unit): PopSelectCtl {
        mCallback = callback
        mDeviceAdapter.setOnItemClickListener { _, _, position ->
            callback(mDeviceAdapter.getItem(position))
            dismiss()
        }

        mDeviceAdapter.addChildClickViewIds(R.id.tvTag)

        mGroupAdapter.setOnItemClickListener { _, _, position ->
            callback(mGroupAdapter.getItem(position))
            dismiss()
        }

        mGroupAdapter.addChildClickViewIds(R.id.tvTag)
        return this
    }

    /**
     * Unlike setCallback, this returns nothing and only stores the callback, which the listeners
     * set in onCreate read when the icon is tapped.
     */
    fun setFindLight(callback: (ISwitControl) -> Unit) {
        mFindLightCallback = callback
    }


    override fun getImplLayoutId() = R.layout.popup_select_control
}
