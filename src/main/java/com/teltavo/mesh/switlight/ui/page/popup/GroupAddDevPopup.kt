/*
 * A dialog for choosing which mesh nodes belong to a group. setData(group, allNodes) fills the
 * shared node list and pre-checks nodes whose vendor model already subscribes to the group
 * address. onCreate shows that list, toggles a node's check flag on a row tap and its isFind flag
 * on the light icon. setData(callback) wires the buttons and must run after onCreate because it
 * uses the lateinit binding. Apply hands the checked nodes to the callback only if they all agree
 * on isRGB.
 */
package com.teltavo.mesh.switlight.ui.page.popup

import android.content.Context
import com.lxj.xpopup.core.CenterPopupView
import com.teltavo.mesh.switlight.R
import com.teltavo.mesh.switlight.databinding.PopupAddGroupDevBinding
import com.teltavo.mesh.switlight.ui.adapter.DevGroupAddAdapter
import com.teltavo.mesh.switlight.util.ToastUtil
import no.nordicsemi.android.mesh.Group
import no.nordicsemi.android.mesh.transport.ProvisionedMeshNode
import unnamed.getTag
import unnamed.getVendorModel
import unnamed.isRGB

class GroupAddDevPopup(context: Context) : CenterPopupView(context) {

    override fun getImplLayoutId(): Int {
        return R.layout.popup_add_group_dev
    }

    private lateinit var mBinding: PopupAddGroupDevBinding
    private val mAdapter = DevGroupAddAdapter()
    private val mNodes :MutableList<ProvisionedMeshNode> = mutableListOf()
    private var mFindLightCallback: ((ProvisionedMeshNode) -> Unit)? = null
    private var mGroup : Group? = null
    override fun onCreate() {
        super.onCreate()
        mBinding = PopupAddGroupDevBinding.bind(contentView)
        mBinding.recyclerView.adapter = mAdapter
        mBinding.tvGroupTag.isSelected = true

        val allNode = mutableListOf<ProvisionedMeshNode>()
        for (i in 0..30) {
            allNode.add(ProvisionedMeshNode())
        }


        // The tag is set both here and in setData, so it appears whether the group is given before
        // or after the popup is created.
        mGroup?.let {
            mBinding.tvGroupTag.text = it.getTag()
        }

        mAdapter.setNewInstance(mNodes)
        mAdapter.notifyDataSetChanged()

        mAdapter.setOnItemClickListener { adapter, view, position ->
            val item = mAdapter.getItem(position)
            item.check = !item.check
            mAdapter.notifyItemChanged(position)
        }

        mAdapter.addChildClickViewIds(R.id.imgLight)
        mAdapter.setOnItemChildClickListener { adapter, view, position ->
            val item = mAdapter.getItem(position)
            if (view.id == R.id.imgLight) {
               // This flips isFind and passes the node to the find-light callback; the call is
               // skipped when setFindLight was never called.
               item.isFind = !item.isFind
                mAdapter.notifyItemChanged(position)
                mFindLightCallback?.invoke(item)
            }
        }


    }

    fun setData(callback: (List<ProvisionedMeshNode>) -> Unit) {

        mBinding.btnCancel.setOnClickListener {
            dismiss()
        }
        mBinding.btnApply.setOnClickListener {
            val selList = mNodes.filter { it.check }

            var isSame = true
            var firstNode : ProvisionedMeshNode? = null
            // Every selected node is compared with the first one. For example, isRGB values true,
            // true, false stop at the third node with isSame false, so a toast appears and the
            // dialog stays open. An empty or single-node selection keeps isSame true.
            for (node in selList) {
                if (firstNode == null) {
                    firstNode = node
                    continue
                }
                if (firstNode.isRGB() != node.isRGB()) {  // 对象不相等，则设置标志为false并退出循环
                    isSame = false
                    break
                }
            }

            if (!isSame) {
                ToastUtil.showShort(context.getString(R.string.select_same_type_device))
                return@setOnClickListener
            }

            callback.invoke(selList)
            dismiss()
        }
    }


    /**
     * 设置默认选中
     */
    fun setData(group: Group, allNodes: List<ProvisionedMeshNode>) {
        mGroup = group

        mNodes.clear()
        for (node in allNodes) {
            val vendorModel = node.getVendorModel()
            // A node with no vendor model or no subscribed addresses ends up unchecked; this line
            // overwrites check on the caller's node objects.
            node.check = vendorModel != null && vendorModel.subscribedAddresses?.contains(group.address) == true
            mNodes.add(node)
        }

        mAdapter.setNewInstance(mNodes)
        mAdapter.notifyDataSetChanged()
        if (::mBinding.isInitialized) {
            mBinding.tvGroupTag.text = mGroup?.getTag()
        }

    }

    /**
     * 灯寻回调
     */
    fun setFindLight(callback: (ProvisionedMeshNode) -> Unit) {
        mFindLightCallback = callback
    }


}
