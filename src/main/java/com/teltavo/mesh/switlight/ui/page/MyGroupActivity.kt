/*
 * Shows one mesh group's member nodes in a list next to a strip of all groups, and keeps both in
 * step with the view model. A group selection (from the strip, on resume, or after a group update
 * ends) goes through setSelectedControl. The selectedControl observer then posts the group into
 * mGroup, reloads the adapter with its nodes and refreshes the name, count, tag, strip position
 * and light icon. The find-light toggles on the group and on each node flip isFind, send it with
 * sendFindLight and redraw the icons.
 */
package com.teltavo.mesh.switlight.ui.page

import android.os.Bundle
import android.view.LayoutInflater
import android.widget.TextView

import androidx.lifecycle.Observer

import com.blankj.utilcode.util.ActivityUtils
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.interfaces.SimpleCallback
import com.teltavo.mesh.switlight.R
import com.teltavo.mesh.switlight.constant.BaseActivity
import com.teltavo.mesh.switlight.databinding.ActivityMyGroupBinding
import com.teltavo.mesh.switlight.ui.adapter.GroupDevAdapter
import com.teltavo.mesh.switlight.ui.page.control.ControlActivity
import com.teltavo.mesh.switlight.ui.page.popup.GroupAddDevPopup
import com.teltavo.mesh.switlight.viewmodel.MyGroupViewModel

import me.jessyan.autosize.AutoSize

import no.nordicsemi.android.mesh.Group

import unnamed.designWidthInDp_Ver
import unnamed.getTag
import unnamed.showName

class MyGroupActivity : BaseActivity<MyGroupViewModel, ActivityMyGroupBinding>() {

    private val mAdapter = GroupDevAdapter()
    private val mPopAddDev by lazy {
        GroupAddDevPopup(this)
    }

    override fun createObserver() {
        // While mGroupUpdate reports a currentNote, a loader shows mUpdateIndex + 1 (index 2 shows
        // "3... "). Once currentNote is null the update is over, so the loader is dismissed, the
        // group is reselected and the strip redrawn.
        mViewModel.mGroupUpdate.observeInActivity(this, Observer {
            if (it.currentNote == null) {
                dismissLoading()
                mViewModel.group?.let { group ->
                    mViewModel.setSelectedControl(group)
                }
                mDatabind.groupLayout.refreshData(
                    mViewModel.groups?.value ?: emptyList(),
                    mViewModel.nodes.value
                )
            } else {
                showLoading("${it.mUpdateIndex + 1}... ")
            }
        })
        mViewModel.selectedControl.observe(this, Observer {
            // Only group selections drive this page. Node selections made from the list before
            // opening ControlActivity are ignored here.
            if (it !is Group) return@Observer
            val mSelect = mViewModel.group!!
            // Posting into mGroup keeps the value that the add-device popup, the header light
            // button and onResume read.
            mViewModel.mGroup.postValue(mSelect)
            mAdapter.setNewInstance(mViewModel.getGroupNotes(mSelect).toMutableList())

            mDatabind.tvName.text = mSelect?.showName()
            mDatabind.tvCount.text = mAdapter.data.size.toString()

            mDatabind.imgBle.isSelected = true
            mDatabind.imgBle.text = mSelect?.getTag()
            // indexOf gives -1 when the group is not in the list, and -2 is passed when the groups
            // value is null.
            mDatabind.groupLayout.setSelPosition(mViewModel.groups.value?.indexOf(mSelect) ?: -2)
            mDatabind.imgLight.setImageResource(
                if (it.isFind)
                    R.mipmap.ic_light_on
                else
                    R.mipmap.ic_light_off
            )
        })
        mViewModel.groups.observe(this, Observer {
            mDatabind.groupLayout.refreshData(it, mViewModel.nodes.value)
        })
    }

    override fun initView(savedInstanceState: Bundle?) {
        mDatabind.viewmodel = mViewModel
        mDatabind.click = ViewClick()
        mDatabind.recyclerView.adapter = mAdapter

        mDatabind.layoutTitle.setOnClickListener {
            ActivityUtils.startActivity(ControlActivity::class.java)
        }

        // The add row is attached as a footer, so it sits after the group's nodes rather than
        // among the adapter's items.
        val mAddView = LayoutInflater.from(this).inflate(R.layout.item_group_dev_add, null)
        mAdapter.addFooterView(mAddView)
        mAddView.findViewById<TextView>(R.id.tvAdd).setOnClickListener {
            // Density is converted with the design width before the popup is built, so the popup
            // lays out at that scale.
            AutoSize.autoConvertDensity(this, designWidthInDp_Ver, true)
            XPopup.Builder(this)
                .setPopupCallback(object : SimpleCallback() {
                    override fun onCreated(popupView: BasePopupView) {
                        super.onCreated(popupView)
                        // The popup's result is handed to updateGroup, whose progress then arrives
                        // through the mGroupUpdate observer.
                        mPopAddDev.setData {
                            mViewModel.updateGroup(it)
                        }
                    }
                })
                .asCustom(
                    mPopAddDev
                )
                .show()
            // Returns without giving the popup data when either mGroup or the node list is null.
            mPopAddDev.setData(mViewModel.mGroup.value ?: return@setOnClickListener, mViewModel.nodes?.value ?: return@setOnClickListener)
            mPopAddDev.setFindLight {
                mViewModel.sendFindLight(it)
            }
        }
        // Only these two child views report clicks. The delete area removes the node from the
        // group, and the light icon toggles that node's find state and redraws just its row.
        mAdapter.addChildClickViewIds(R.id.layoutDel, R.id.imgLight)
        mAdapter.setOnItemChildClickListener { adapter, view, position ->
            val mNode = mAdapter.getItem(position)
            when (view.id) {
                R.id.layoutDel -> {
                    mViewModel.delDevFromGroup(mAdapter.getItem(position))
                }
                R.id.imgLight -> {
                    mNode.isFind = !mNode.isFind
                    mViewModel.sendFindLight(mNode)
                    mAdapter.notifyItemChanged(position)
                }
            }
        }
        // Tapping a row makes that node the control target and opens ControlActivity for it.
        mAdapter.setOnItemClickListener { adapter, view, position ->
            val mNode = mAdapter.getItem(position)
            mViewModel.setSelectedControl(mNode)
            ActivityUtils.startActivity(ControlActivity::class.java)
        }
        mDatabind.groupLayout.setAddView {
            mViewModel.addGroup()
        }.setDelCallback {
            mViewModel.delGroup(it)
        }.setLongClick().setOnItemClickListener { adapter, view, position ->
            val mItem = mViewModel.groups.value?.get(position)
            mViewModel.setSelectedControl(mItem ?: return@setOnItemClickListener)
        }.refreshData(mViewModel.groups?.value ?: emptyList(), mViewModel.nodes.value)

        // Toggles the find state of the whole group, then redraws every row as well as the header
        // icon.
        mDatabind.imgLight.setOnClickListener {
            val mGroup = mViewModel.mGroup.value ?: return@setOnClickListener
            mGroup.isFind = !mGroup.isFind
            mViewModel.sendFindLight(mGroup)
            mDatabind.imgLight.setImageResource(
                if (mGroup.isFind)
                    R.mipmap.ic_light_on
                else
                    R.mipmap.ic_light_off
            )
            mAdapter.notifyDataSetChanged()
        }
        // The page starts with every light of the current group off. The group and each of its
        // nodes are marked not found, and the group's state is sent once.
        mViewModel.group.let {
            it.isFind = false
            mViewModel.getGroupNotes(it).forEach { node ->
                node.isFind = false
            }
            mViewModel.sendFindLight(it)
        }
    }

    override fun onResume() {
        super.onResume()
        // Reselecting mGroup on return, for example from ControlActivity, reruns the
        // selectedControl observer. It also reapplies the group's light icon in case isFind
        // changed meanwhile.
        mViewModel.mGroup?.value?.let {
            mViewModel.setSelectedControl(it)
            mAdapter.notifyDataSetChanged()

            mViewModel.mGroup.value?.let {
                mDatabind.imgLight.setImageResource(
                    if (it.isFind)
                        R.mipmap.ic_light_on
                    else
                        R.mipmap.ic_light_off
                )
            }
        }
    }

    override fun layoutId(): Int = R.layout.activity_my_group

    /**
     * Bound to the layout as click: onBack closes the page, and goControl opens ControlActivity.
     */
    inner class ViewClick {
        fun onBack() {
            finish()
        }

        fun goControl() {
            ActivityUtils.startActivity(ControlActivity::class.java)
        }
    }
}
