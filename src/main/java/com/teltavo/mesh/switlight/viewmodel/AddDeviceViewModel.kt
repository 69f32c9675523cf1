/*
 * Drives the add-device screen: it starts a scan for devices advertising the mesh provisioning
 * service and exposes the repository's unprovisioned node and provisioning status to observers.
 * After provisioning, it finds the provisioned node whose macAddress matches a scanned device's
 * address in the inherited nodes list, then starts key binding or sends a model app bind for it.
 * Both key methods return false when no node matches, so they only succeed once the node has
 * appeared in that list.
 */
package com.teltavo.mesh.switlight.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.teltavo.mesh.switlight.bean.mesh.NodeInfo
import com.teltavo.mesh.switlight.model.lib_mesh.BleMeshManager
import com.teltavo.mesh.switlight.model.lib_mesh.scannerInstance
import com.teltavo.mesh.switlight.model.lib_mesh.data.ExtendedBluetoothDevice
import com.teltavo.mesh.switlight.model.lib_mesh.data.ProvisioningStatusLiveData
import com.teltavo.mesh.switlight.viewmodel.control.ControlViewModel

import no.nordicsemi.android.mesh.provisionerstates.UnprovisionedMeshNode
import no.nordicsemi.android.mesh.transport.ConfigModelAppBind
import no.nordicsemi.android.mesh.transport.ProvisionedMeshNode

import unnamed.getVendorElement
import unnamed.getVendorModel

class AddDeviceViewModel : ControlViewModel() {

    private val mScannerRepository = scannerInstance
    var mDatas: MutableLiveData<List<NodeInfo>> = MutableLiveData(ArrayList())

    override fun onCleared() {
        super.onCleared()
    }

    fun startScan(){
        //开始扫描
        mScannerRepository.scannerResults.clear()
        mScannerRepository.scannerState.startScanning()
        mScannerRepository.startScan(BleMeshManager.MESH_PROVISIONING_UUID,false)
    }

    fun isScan():Boolean{
        return mScannerRepository.scannerState.isScanning
    }

    fun identifyNode(){

    }

    /**
     * Starts key binding for the provisioned node matching the device address
     */
    fun configAppKey(device: ExtendedBluetoothDevice,keyIndex: Int):Boolean{
        val node:ProvisionedMeshNode? = nodes.value?.firstOrNull { it.macAddress == device.address }
        // When no node matches, the elvis operator returns false before startBindKey is reached.
        mNrfMeshRepository.startBindKey(node?:return false)
        return true
    }

    /**
     * Binds the node's first known app key to its vendor model
     */
    fun bindKey(device: ExtendedBluetoothDevice):Boolean{
        val node:ProvisionedMeshNode? = nodes.value?.firstOrNull { it.macAddress == device.address }
        if (node != null){
            val appkeys = networkLiveData.appKeys
            // Stays 0 when none of the node's added keys matches a network app key.
            var keyIndex = 0
            // Takes the first node key, in addedAppKeys order, whose index equals a network app
            // key index, and the labelled break leaves both loops at once. For example, node keys
            // [2, 0] against network keys [0, 2] give keyIndex 2.
            outer@ for (nodeKey in node.addedAppKeys){
                for (appKey in appkeys){
                    if (nodeKey.index == appKey.keyIndex){
                        keyIndex = appKey.keyIndex
                        break@outer
                    }
                }
            }
            val ele = node.getVendorElement()?:return false
            val elementAddress:Int = ele.elementAddress
            val modelId: Int = node.getVendorModel()?.modelId?:return false
            // The bind message goes to the node's unicast address and names the vendor element's
            // address and vendor model id; a missing element or model returns false before
            // anything is sent.
            meshManagerApi.createMeshPdu(node.unicastAddress, ConfigModelAppBind(elementAddress, modelId, keyIndex))
            return true
        }
        return false
    }

    fun getUnprovisionedMeshNode(): LiveData<UnprovisionedMeshNode> {
        return mNrfMeshRepository.unprovisionedMeshNode
    }

    fun getProvisioningStatus(): ProvisioningStatusLiveData? {
        return mNrfMeshRepository.provisioningState
    }

}
