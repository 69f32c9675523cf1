/*
 * Drives adding a light from the screen. A scan fills the adapter with lights not yet in the
 * network, and tapping a row's connect button stops the scan and connects as a non-proxy. The
 * progress object created for that connect steers the loading dialog. At Configured, configAppKey
 * is called, and configLiveData's single true or false closes the flow with a toast, finishing the
 * screen on success.
 */
package com.teltavo.mesh.switlight.ui.page

import android.os.Bundle

import androidx.lifecycle.Observer

import com.lxj.xpopup.XPopup
import com.teltavo.mesh.switlight.R
import com.teltavo.mesh.switlight.constant.BaseActivity
import com.teltavo.mesh.switlight.databinding.ActivityAddDeviceBinding
import com.teltavo.mesh.switlight.model.lib_mesh.data.ProvisioningStatusLiveData
import com.teltavo.mesh.switlight.ui.adapter.AddDevAdapter
import com.teltavo.mesh.switlight.ui.page.popup.PopLog
import com.teltavo.mesh.switlight.util.ToastUtil
import com.teltavo.mesh.switlight.viewmodel.AddDeviceViewModel

import me.jessyan.autosize.AutoSize

import unnamed.designWidthInDp_Ver

/**
 * Scans for unprovisioned lights and adds the one whose connect button is tapped: provisioning,
 * then app key, then the vendor model's key binding, all through the Nordic side.
 */
class AddDeviceActivity : BaseActivity<AddDeviceViewModel, ActivityAddDeviceBinding>() {

    private val mAdapter = AddDevAdapter()

    override fun createObserver() {
        // Lights already in the network (the proxy scan shares the results) are not offered.
        mViewModel.scannerRepository.scannerResults.observe(this, Observer {
            // For example, nodes with MACs X and Y and scan results X and Z list only Z; while
            // nodes is still null, every result is listed.
            val nodes = mViewModel.nodes.value ?: emptyList()
            mAdapter.setList(it.devices.filter { dev -> nodes.none { node -> node.macAddress == dev.address } })
        })
        // The repository binds the key to the vendor model once the light holds it, then reports here.
        mViewModel.configLiveData.observeInActivity(this, Observer {
            dismissLoading()
            ToastUtil.showShort(if (it) R.string.pair_deivce_success else R.string.pair_device_failure)
            if (it) finish()
        })
    }

    override fun initView(savedInstanceState: Bundle?) {
        mDatabind.viewmodel = mViewModel
        mDatabind.click = ViewClick()
        mDatabind.recyclerView.adapter = mAdapter

        mAdapter.addChildClickViewIds(R.id.btnConnect)
        mAdapter.setOnItemChildClickListener { adapter, view, position ->
            val device = mAdapter.getItem(position)
            // The scan is stopped first so it does not run alongside the connection.
            mViewModel.stopScan()
            showLoading(getString(R.string.connect_device))
            mViewModel.connect(this, device, false)
            // Each connect brings a new progress; once the node's composition is known it gets the
            // network's app key.
            mViewModel.getProvisioningStatus()?.observe(this, Observer {
                when (it.state) {
                    ProvisioningStatusLiveData.State.Complete -> showLoading(getString(R.string.config_device_hint))
                    ProvisioningStatusLiveData.State.Configured -> mViewModel.configAppKey(device, 0)
                    ProvisioningStatusLiveData.State.Failed -> {
                        dismissLoading()
                        ToastUtil.showShort(R.string.pair_device_failure)
                    }
                    else -> {}
                }
            })
        }
    }

    override fun layoutId(): Int = R.layout.activity_add_device

    inner class ViewClick {
        fun onBack() {
            finish()
        }

        fun showLog() {
            // Density is switched to the design width before the log popup is built.
            AutoSize.autoConvertDensity(this@AddDeviceActivity, designWidthInDp_Ver, true)
            XPopup.Builder(this@AddDeviceActivity).asCustom(PopLog(this@AddDeviceActivity)).show()
        }

        fun onScan() {
            mViewModel.checkPermission({
                // Scanning starts only when the first callback reports true; the second callback
                // only shows the Bluetooth hint.
                if (it) mViewModel.startScan()
            }, {
                ToastUtil.showShort(R.string.open_ble_hint)
            })
        }
    }
}
