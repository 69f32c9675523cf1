/*
 * Shows the network's nodes and groups and keeps them in step with the link: node, group,
 * connection and proxy changes all lead to refreshData, which redraws everything from the view
 * model's current values. On start it connects the mesh view model and, if permission allows,
 * scans for a proxy. Row buttons send find and rename commands or start a reset. The reset's final
 * state, whatever it is, deletes the node kept in mDelNode. Row and group taps store the selected
 * control before opening the control or group screen.
 */
package com.teltavo.mesh.switlight.ui.page

import android.os.Bundle
import android.view.View

import androidx.lifecycle.Observer

import com.blankj.utilcode.util.ActivityUtils
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.teltavo.mesh.switlight.R
import com.teltavo.mesh.switlight.bean.AllDevice
import com.teltavo.mesh.switlight.constant.BaseActivity
import com.teltavo.mesh.switlight.databinding.ActivityMainBinding
import com.teltavo.mesh.switlight.meshViewModel
import com.teltavo.mesh.switlight.model.lib_mesh.data.ResetNoteLiveData
import com.teltavo.mesh.switlight.ui.adapter.HomeDevAdapter
import com.teltavo.mesh.switlight.ui.page.control.ControlActivity
import com.teltavo.mesh.switlight.ui.page.control.ProfessionActivity
import com.teltavo.mesh.switlight.ui.page.popup.DelDevPopup
import com.teltavo.mesh.switlight.ui.page.popup.EditDevPopup
import com.teltavo.mesh.switlight.ui.page.setting.SettingActivity
import com.teltavo.mesh.switlight.util.ToastUtil
import com.teltavo.mesh.switlight.viewmodel.MainViewModel

import me.jessyan.autosize.AutoSize

import no.nordicsemi.android.mesh.transport.ProvisionedMeshNode

import unnamed.designWidthInDp_Ver
import unnamed.getCode
import unnamed.getType

/**
 * The launcher: the network's lights, its groups and the ways to the other screens.
 */
class MainActivity : BaseActivity<MainViewModel, ActivityMainBinding>() {

    private val mAdapter = HomeDevAdapter()
    /**
     * Set when a deletion is confirmed. The reset observer deletes whatever it holds, which is
     * null before any deletion.
     */
    private var mDelNode: ProvisionedMeshNode? = null

    override fun createObserver() {
        // Each of these sources triggers a full redraw, which is why refreshData falls back to
        // defaults when a value is still null.
        mViewModel.nodes.observe(this, Observer { refreshData() })
        mViewModel.connectedProxyAddress.observe(this, Observer { refreshData() })
        mViewModel.isConnected.observe(this, Observer { refreshData() })
        // Connecting while the proxy scan runs; failed once it stopped without a link.
        mViewModel.scannerRepository.scannerState.observe(this, Observer {
            mDatabind.tvLabel.setText(if (it.isScanning) R.string.connect_device else R.string.connect_failure)
        })
        mViewModel.groups.observe(this, Observer { refreshData() })
        // The node leaves the network once the light has answered the reset or stopped trying.
        mViewModel.resetNoteState.observeInActivity(this, Observer {
            // Failure and timeout therefore remove the node as well, the same as success.
            if (it.state != ResetNoteLiveData.State.Start && it.state != ResetNoteLiveData.State.ReSend) {
                mViewModel.delDevice(mDelNode)
            }
        })
    }

    override fun initView(savedInstanceState: Bundle?) {
        mDatabind.viewmodel = mViewModel
        mDatabind.click = ViewClick()
        mDatabind.recyclerView.adapter = mAdapter

        // The Telink side must hold its network before its first event arrives (MeshManager.getMesh).
        meshViewModel.connectMesh()
        // The mesh is connected above whatever this check decides. The scan for a proxy starts
        // only on a granted permission; a refusal only shows the hint.
        mViewModel.checkPermission({
            if (it) mViewModel.startScanToConnect()
        }, {
            ToastUtil.showShort(R.string.open_ble_hint)
        })

        mAdapter.addChildClickViewIds(R.id.imgLight, R.id.layoutEdit, R.id.layoutDel)
        mAdapter.setOnItemChildClickListener { adapter, view, position ->
            val mNode = mAdapter.getItem(position)
            when (view.id) {
                R.id.imgLight -> {
                    // The flag is flipped before sending so the command carries the new state.
                    mNode.isFind = !mNode.isFind
                    mViewModel.sendFindLight(mNode)
                    // Redraws the row so its icon shows the flipped flag.
                    mAdapter.notifyItemChanged(position)
                }
                R.id.layoutEdit -> showPopup(EditDevPopup(this).apply {
                    // Only the code after the type is edited; the light gets it by the rename
                    // command, which holds at most 6 bytes.
                    setData(mNode.getType(), mNode.getCode()) {
                        // The edited text is first saved as the node's name in the network, then
                        // sent to the light.
                        mViewModel.updateNoteName(mNode, it)
                        mViewModel.sendRename(it, mNode)
                        mAdapter.notifyItemChanged(position)
                    }
                })
                R.id.layoutDel -> showPopup(DelDevPopup(this).apply {
                    setData {
                        // Stored before the reset starts, so it is already set when the reset's
                        // final state arrives.
                        mDelNode = mNode
                        mViewModel.resetNote(mNode)
                    }
                })
            }
        }
        mAdapter.setOnItemClickListener { adapter, view, position ->
            mViewModel.setSelectedControl(mAdapter.getItem(position))
            // ControlActivity opens after the selected control is stored, so it finds the tapped
            // node.
            ActivityUtils.startActivity(ControlActivity::class.java)
        }

        // The group strip's add, delete, long click and tap are wired in one chain. A tap is
        // ignored while the group list is still null.
        mDatabind.groupLayout.setAddView {
            mViewModel.addGroup()
        }.setDelCallback {
            mViewModel.delGroup(it)
        }.setLongClick().setOnItemClickListener { adapter, view, position ->
            val mItem = mViewModel.groups.value?.get(position) ?: return@setOnItemClickListener
            // MyGroupActivity reads the selected group when its view model is built.
            mViewModel.setSelectedControl(mItem)
            ActivityUtils.startActivity(MyGroupActivity::class.java)
        }
    }

    override fun onResume() {
        super.onResume()
        // Names, find flags and group counts may have changed on the other screens.
        refreshData()
    }

    /**
     * Redraws every row and the group counts: the Bluetooth icon follows the link, and the badge
     * marks the light whose unicast address is the connected proxy's.
     */
    private fun refreshData() {
        val nodes = mViewModel.nodes.value ?: emptyList()
        val proxy = mViewModel.connectedProxyAddress.value
        // Any value other than true counts as not connected, null included.
        mAdapter.isConnect = mViewModel.isConnected.value == true
        mDatabind.tvLabel.visibility = if (mAdapter.isConnect) View.GONE else View.VISIBLE
        // For example, a proxy at unicast 2 with nodes at 1 and 2 gives node 2's MAC. With no
        // proxy or no match the address is an empty string, so no row is badged.
        mAdapter.mConnectAddress = nodes.firstOrNull { it.unicastAddress == proxy }?.macAddress ?: ""
        mAdapter.setList(nodes)
        mDatabind.tvCount.text = nodes.size.toString()
        // Groups are drawn with the same node snapshot, so their counts match the rows.
        mDatabind.groupLayout.refreshData(mViewModel.groups.value ?: emptyList(), nodes)
    }

    private fun showPopup(popup: BasePopupView) {
        // Density is switched to the design width before the popup is built, as on MyGroupActivity.
        AutoSize.autoConvertDensity(this, designWidthInDp_Ver, true)
        XPopup.Builder(this).asCustom(popup).show()
    }

    override fun layoutId(): Int = R.layout.activity_main

    inner class ViewClick {
        fun onSetting() {
            ActivityUtils.startActivity(SettingActivity::class.java)
        }

        fun allDevice() {
            // A fresh AllDevice becomes the selected control, so ControlActivity opens on it
            // instead of on a single node or group.
            mViewModel.setSelectedControl(AllDevice())
            ActivityUtils.startActivity(ControlActivity::class.java)
        }

        fun addDevice() {
            ActivityUtils.startActivity(AddDeviceActivity::class.java)
        }

        fun professional() {
            ActivityUtils.startActivity(ProfessionActivity::class.java)
        }
    }
}
