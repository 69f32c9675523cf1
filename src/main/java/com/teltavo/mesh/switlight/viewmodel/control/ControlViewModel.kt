/*
 * Gives screens one view model over a shared mesh repository and scanner: it passes on connection
 * state, nodes, groups and incoming messages as LiveData, and edits the stored mesh network (app
 * keys, groups, node names, deletion). Each light command is a 7-byte array whose first byte is a
 * per-command code. sendControl appends a one-byte checksum to it and wraps the 8 bytes in an
 * acknowledged vendor message, sent to a node's unicast address or to a group's or all-device
 * address. Most send methods default their target to the repository's selected control, read at
 * call time. Group membership is changed by subscription config messages to a node's vendor model,
 * and presets are kept as JSON in shared preferences.
 */
package com.teltavo.mesh.switlight.viewmodel.control

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.content.Context
import android.text.TextUtils
import android.util.Log

import androidx.lifecycle.LiveData

import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.SPUtils
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import com.teltavo.mesh.switlight.R
import com.teltavo.mesh.switlight.nrfMeshInstance
import com.teltavo.mesh.switlight.bean.AllDevice
import com.teltavo.mesh.switlight.bean.CtlType
import com.teltavo.mesh.switlight.bean.DeviceStatus
import com.teltavo.mesh.switlight.bean.ProfessionLiveData
import com.teltavo.mesh.switlight.model.lib_mesh.NrfMeshRepository
import com.teltavo.mesh.switlight.model.lib_mesh.ScannerRepository
import com.teltavo.mesh.switlight.model.lib_mesh.scannerInstance
import com.teltavo.mesh.switlight.model.lib_mesh.data.ExtendedBluetoothDevice
import com.teltavo.mesh.switlight.model.lib_mesh.data.MeshNetworkLiveData
import com.teltavo.mesh.switlight.model.lib_mesh.data.ResetNoteLiveData
import com.teltavo.mesh.switlight.util.ToastUtil
import com.telink.ble.mesh.foundation.MeshService

import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.callback.livedata.event.EventLiveData

import no.nordicsemi.android.mesh.Group
import no.nordicsemi.android.mesh.ISwitControl
import no.nordicsemi.android.mesh.MeshManagerApi
import no.nordicsemi.android.mesh.models.VendorModel
import no.nordicsemi.android.mesh.transport.ConfigModelSubscriptionAdd
import no.nordicsemi.android.mesh.transport.ConfigModelSubscriptionDelete
import no.nordicsemi.android.mesh.transport.ConfigModelSubscriptionVirtualAddressAdd
import no.nordicsemi.android.mesh.transport.ConfigModelSubscriptionVirtualAddressDelete
import no.nordicsemi.android.mesh.transport.MeshMessage
import no.nordicsemi.android.mesh.transport.ProvisionedMeshNode
import no.nordicsemi.android.mesh.transport.VendorModelMessageAcked

import unnamed.colorTempToByte
import unnamed.gnToByte
import unnamed.getVendorElement
import unnamed.getVendorModel
import unnamed.int2BytesLittle
import unnamed.isRGB
import unnamed.xyToByte

/**
 * Open so subclasses can override nodes, selectedControl and the list helpers. getGroupNotes and
 * getSelCtlList read nodes and groups through these properties, so an override changes what they
 * see. The send methods' default target reads the repository's selectedControl directly, not the
 * overridable property.
 */
open class ControlViewModel : BaseViewModel {

    var devStatus: EventLiveData<DeviceStatus> = EventLiveData()
    /**
     * The shared scanner instance; stopScan and the scannerRepository property both use this one
     * object.
     */
    private val mScannerRepository = scannerInstance

    constructor() {
    }

    /**
     * Needs a loaded mesh network: the !! throws NullPointerException when none is set yet.
     */
    fun addNewKey() {
        val meshNetwork = networkLiveData.meshNetwork
        val appkey = meshNetwork!!.createAppKey()
        meshNetwork.addAppKey(appkey)
    }


    override fun onCleared() {
        super.onCleared()
    }


    /**
     * Every delegating property and method below reads from this single shared repository
     * instance.
     */
    val mNrfMeshRepository = nrfMeshInstance

    val nrfMeshRepository: NrfMeshRepository get() = mNrfMeshRepository

    fun connect(
        context: Context,
        device: ExtendedBluetoothDevice,
        connectToNetwork: Boolean,
    ) {
        mNrfMeshRepository.connect(context, device, connectToNetwork)
    }


    fun disconnect() {
        mNrfMeshRepository.disconnect()
    }

    val isConnected: LiveData<Boolean> get() = mNrfMeshRepository.isConnected
    val isDeviceReady: LiveData<BluetoothDevice?> get() = mNrfMeshRepository.isDeviceReady
    val isConnectedToProxy: LiveData<Boolean> get() = mNrfMeshRepository.isConnectedToProxy
    val meshManagerApi: MeshManagerApi get() = mNrfMeshRepository.meshManagerApi
    val networkLiveData: MeshNetworkLiveData get() = mNrfMeshRepository.meshNetworkLiveData
    open val nodes: LiveData<List<ProvisionedMeshNode>> get() = mNrfMeshRepository.nodes
    open val configLiveData: EventLiveData<Boolean> get() = mNrfMeshRepository.configNodeLiveData

    /**
     * A node counts as a member when its vendor model's subscription list contains the group's
     * address. Nodes with no vendor model or a null list fail the == true check and are left out.
     * With no node list published yet, the result is empty.
     */
    open fun getGroupNotes(group: Group): List<ProvisionedMeshNode> {
        val nodeList = nodes.value ?: mutableListOf()
        return nodeList.filter {
            it.getVendorModel()?.subscribedAddresses?.contains(group.address) == true
        }
    }

    /**
     * Replaces only the last dash-separated part of the name. Example: "Lamp-A1" with "B2" gives
     * "Lamp-B2". A name with no dash, such as "Lamp", becomes just "B2". split always yields at
     * least one part, so the isNotEmpty branch always runs.
     */
    fun updateNoteName(node: ProvisionedMeshNode, newCode: String) {
        val name = node.nodeName
        val nameParts = name.split("-").toMutableList()
        if (nameParts.isNotEmpty()) {
            nameParts.removeLast()
            nameParts.add(newCode)
        }
        networkLiveData.meshNetwork!!.updateNodeName(node, nameParts.joinToString("-"))
    }

    open val selectedControl: LiveData<ISwitControl> get() = mNrfMeshRepository.selectedControl

    /**
     * The value set here is what every send method's default control argument reads.
     */
    open fun setSelectedControl(ctl: ISwitControl) {
        mNrfMeshRepository.setSelectedControl(ctl)
    }


    /**
     * Builds a flat list: first every node, then each group followed by its member nodes from
     * getGroupNotes. Example: nodes A and B, plus a group G holding A, give [A, B, G, A].
     */
    open fun getSelCtlList(): List<ISwitControl> {
        val list = mutableListOf<ISwitControl>()
        val allGroup = groups.value ?: mutableListOf()

        val nodeList = mutableListOf<ProvisionedMeshNode>()
        nodeList.addAll(nodes.value ?: mutableListOf())
        list.addAll(nodeList)
        allGroup.forEach { group ->
            list.add(group)
            val groupNodes = getGroupNotes(group)
            groupNodes.forEach {
                list.add(it)
                nodeList.remove(it)
            }
        }
        return list
    }


    val groups: LiveData<List<Group>> get() = mNrfMeshRepository.groups
    val meshMessage: LiveData<MeshMessage> get() = mNrfMeshRepository.meshMessageLiveData
    val resetNoteState: ResetNoteLiveData get() = mNrfMeshRepository.resetNoteState
    val scannerRepository: ScannerRepository get() = mScannerRepository
    val connectedProxyAddress: LiveData<Int> get() = mNrfMeshRepository.connectedProxyAddress

    fun checkBindKey() {
        nodes.value?.filter {
            (it.getVendorModel()?.boundAppKeyIndexes?.size ?: 0) == 0
        } ?: emptyList()
    }

    fun startScanToConnect() {
        Log.e("startScanToConnect", "startScanToConnect=--------------")
        nrfMeshRepository.autoConnect()
    }

    /**
     * Always returns true; the result does not reflect whether the reset reached the node.
     */
    fun resetNote(node: ProvisionedMeshNode): Boolean {
        Log.e(
            "ControlViewModel",
            "resetNote  unicastAddress=${node.unicastAddress}  macAddress=${node.macAddress}"
        )
        nrfMeshRepository.resetNote(node)
        return true
    }

    /**
     * The new index is one past the last group's index, or 1 when there are no groups. Example:
     * groups indexed 1, 2, 5 give 6, because the last entry is used rather than the largest.
     */
    fun addGroup() {
        val meshNetwork = networkLiveData.meshNetwork!!
        var index = 1
        groups.value?.let {
            if (it.isNotEmpty()) {
                index = it.last().index + 1
            }
        }
        val createGroup = meshNetwork.createGroup(
            meshNetwork.selectedProvisioner,
            "Group"
        )
        // The index is set before the group is added to the network, so the stored group carries
        // it. refreshGroup runs after the add so it sees the new group.
        createGroup.index = index
        meshNetwork.addGroup(createGroup)
        mNrfMeshRepository.refreshGroup()
    }

    /**
     * Returns silently when the node lacks a vendor element or model, so nothing is sent for such
     * nodes.
     */
    fun addGroupDevice(
        node: ProvisionedMeshNode,
        group: Group,
    ) {
        val element = node.getVendorElement()
        val model = node.getVendorModel()
        if (model == null || element == null) {
            return
        }
        val modelIdentifier = model.modelId
        // A group with an address label uses the virtual-address variant, which carries the label
        // instead of the plain group address.
        val message: MeshMessage = if (group.addressLabel == null) {
            ConfigModelSubscriptionAdd(
                element.elementAddress,
                group.address,
                modelIdentifier
            )
        } else {
            ConfigModelSubscriptionVirtualAddressAdd(
                element.elementAddress,
                group.addressLabel!!,
                modelIdentifier
            )
        }
        // The config message goes to the node's unicast address, and names the vendor element's
        // address as the element whose subscription changes.
        mNrfMeshRepository.meshManagerApi.createMeshPdu(node.unicastAddress, message)
    }

    /**
     * Mirror of addGroupDevice using delete messages, with the same silent return for nodes
     * without a vendor element or model.
     */
    fun removeGroupDevice(
        node: ProvisionedMeshNode,
        group: Group,
    ) {
        val element = node.getVendorElement()
        val model = node.getVendorModel()
        if (model == null || element == null) {
            return
        }
        val modelIdentifier = model.modelId
        val message: MeshMessage = if (group.addressLabel == null) {
            ConfigModelSubscriptionDelete(
                element.elementAddress,
                group.address,
                modelIdentifier
            )
        } else {
            ConfigModelSubscriptionVirtualAddressDelete(
                element.elementAddress,
                group.addressLabel!!,
                modelIdentifier
            )
        }
        mNrfMeshRepository.meshManagerApi.createMeshPdu(node.unicastAddress, message)
    }

    /**
     * Removes the node from the stored network only. No reset message is sent here, unlike
     * resetNote.
     */
    fun delDevice(dev: ProvisionedMeshNode?) {
        val meshNetwork = networkLiveData.meshNetwork!!
        if (dev == null) return
        meshNetwork.deleteNode(dev)
    }

    /**
     * The group is removed from the network first. The Group object still holds its address and
     * label, which removeGroupDevice then uses to send a subscription delete to each node still
     * subscribed.
     */
    fun delGroup(group: Group) {
        val meshNetwork = networkLiveData.meshNetwork!!
        meshNetwork.removeGroup(group)
        nodes.value?.filter {
            it.getVendorModel()?.subscribedAddresses?.contains(group.address) == true
        }?.forEach {
            removeGroupDevice(it, group)
        }
    }

    /**
     * Scanning is stopped before the repository's add-device state is reset.
     */
    fun stopScan() {
        mScannerRepository.stopScan()
        mNrfMeshRepository.resetToAddDevice()
    }

    /**
     * Command 0x02 with the curve in byte 1. toByte keeps only the low 8 bits, so 256 goes out as
     * 0. Bytes 2 to 6 stay zero.
     */
    fun sendDimmerCurve(
        dimmerCurve: Int,
        control: ISwitControl? = mNrfMeshRepository.selectedControl?.value,
    ): Boolean {
        val cmd = ByteArray(7)
        cmd[0] = 0x02.toByte()
        cmd[1] = dimmerCurve.toByte()
        sendControl(cmd, control)
        Log.e("sendControl", "sendDimmerCurve")
        return true
    }

    /**
     * For a group, the group's isFind flag is first copied to every member node, and byte 2
     * becomes 100 when it is set. For a node, byte 2 is 100 or 0 from its own flag. Any other
     * control type sends 0, and byte 1 always stays zero.
     */
    fun sendFindLight(control: ISwitControl): Boolean {
        var isFind = 0
        if (control is Group) {
            val groupNodes = getGroupNotes(control)
            groupNodes.forEach {
                it.isFind = control.isFind
            }
            if (control.isFind) {
                isFind = 100
            }
        }
        val cmd = ByteArray(7)
        cmd[0] = 0x00.toByte()
        if (control is ProvisionedMeshNode) {
            isFind = if (control.isFind) {
                100
            } else {
                0
            }
        }
        cmd[2] = isFind.toByte()
        Log.e("sendFindLight", "sendFindLight")
        sendControl(cmd, control)
        return true
    }

    /**
     * Command 0x03. Bytes 1-2 come from colorTempToByte, whose flag is the target's isRGB result,
     * or false for a null target. Bytes 3-4 take intensity, byte 5 the gnToByte result, and byte 6
     * stays zero.
     */
    fun sendCCT(
        status: DeviceStatus,
        control: ISwitControl? = mNrfMeshRepository.selectedControl?.value,
    ): Boolean {
        val cmd = ByteArray(7)
        cmd[0] = 0x03.toByte()
        cmd[1] = status.colorTemp.colorTempToByte(
            control != null && control.isRGB()
        )[0]
        cmd[2] = status.colorTemp.colorTempToByte(
            control != null && control.isRGB()
        )[1]
        cmd[3] = status.intensity.int2BytesLittle()[0]
        cmd[4] = status.intensity.int2BytesLittle()[1]
        cmd[5] = status.gn.gnToByte()
        Log.e("sendControl", "sendCCT")
        sendControl(cmd, control)
        return true
    }

    /**
     * Command 0x04. Hue fills bytes 1-2 and intensity bytes 3-4, each from the first two bytes of
     * int2BytesLittle. sat is cut to its low 8 bits in byte 5.
     */
    fun sendHSI(
        status: DeviceStatus,
        control: ISwitControl? = mNrfMeshRepository.selectedControl?.value,
    ): Boolean {
        val cmd = ByteArray(7)
        cmd[0] = 0x04.toByte()
        cmd[1] = status.hue.int2BytesLittle()[0]
        cmd[2] = status.hue.int2BytesLittle()[1]
        cmd[3] = status.intensity.int2BytesLittle()[0]
        cmd[4] = status.intensity.int2BytesLittle()[1]
        cmd[5] = status.sat.toByte()
        Log.e("sendControl", "sendHSI ${ConvertUtils.bytes2HexString(cmd)}")
        sendControl(cmd, control)
        return true
    }

    /**
     * Command 0x05 puts intensity first, in bytes 1-2, then r, g and b as one byte each; byte 6
     * stays zero.
     */
    fun sendRGB(
        status: DeviceStatus,
        control: ISwitControl? = mNrfMeshRepository.selectedControl?.value,
    ): Boolean {
        val cmd = ByteArray(7)
        cmd[0] = 0x05.toByte()
        cmd[1] = status.intensity.int2BytesLittle()[0]
        cmd[2] = status.intensity.int2BytesLittle()[1]
        cmd[3] = status.r.toByte()
        cmd[4] = status.g.toByte()
        cmd[5] = status.b.toByte()
        Log.e("sendControl", "sendRGB")
        sendControl(cmd, control)
        return true
    }

    /**
     * Command 0x06 fills all seven bytes: x and y take two bytes each from xyToByte, then
     * intensity. No zero padding byte comes before the checksum.
     */
    fun sendXY(
        status: DeviceStatus,
        control: ISwitControl? = mNrfMeshRepository.selectedControl?.value,
    ): Boolean {
        val cmd = byteArrayOf(
            0x06.toByte(),
            status.x.xyToByte()[0],
            status.x.xyToByte()[1],
            status.y.xyToByte()[0],
            status.y.xyToByte()[1],
            status.intensity.int2BytesLittle()[0],
            status.intensity.int2BytesLittle()[1]
        )
        Log.e("sendControl", "sendXY")
        sendControl(cmd, control)
        return true
    }

    /**
     * Command 0x0D sends only the gamut's getIndex value, cut to one byte, in byte 1.
     */
    fun sendCIESelect(
        status: DeviceStatus,
        control: ISwitControl? = mNrfMeshRepository.selectedControl?.value,
    ): Boolean {
        val cmd = ByteArray(7)
        cmd[0] = 0x0D.toByte()
        cmd[1] = status.gamut.getIndex().toByte()
        Log.e("sendControl", "sendCIESelect")
        sendControl(cmd, control)
        return true
    }

    /**
     * Command 0x07. The gel index takes two bytes, so values above 255 are kept, while
     * gelColorTemp is cut to one byte in byte 5.
     */
    fun sendGEL(
        status: DeviceStatus,
        control: ISwitControl? = mNrfMeshRepository.selectedControl?.value,
    ): Boolean {
        val cmd = ByteArray(7)
        cmd[0] = 0x07.toByte()
        cmd[1] = status.gelIndex.int2BytesLittle()[0]
        cmd[2] = status.gelIndex.int2BytesLittle()[1]
        cmd[3] = status.intensity.int2BytesLittle()[0]
        cmd[4] = status.intensity.int2BytesLittle()[1]
        cmd[5] = status.gelColorTemp.toByte()
        Log.e(
            "sendControl",
            "sendGEL gelIndex=${status.gelIndex}  gelColorTemp=${status.gelColorTemp} cmd=${
                ConvertUtils.bytes2HexString(cmd)
            }"
        )
        sendControl(cmd, control)
        return true
    }

    /**
     * Command 0x08 packs effect index, times and speed as single bytes, each keeping its low 8
     * bits, around a two-byte intensity.
     */
    fun sendEFF(
        status: DeviceStatus,
        control: ISwitControl? = mNrfMeshRepository.selectedControl?.value,
    ): Boolean {
        val cmd = ByteArray(7)
        cmd[0] = 0x08.toByte()
        cmd[1] = status.effIndex.toByte()
        cmd[2] = status.times.toByte()
        cmd[3] = status.intensity.int2BytesLittle()[0]
        cmd[4] = status.intensity.int2BytesLittle()[1]
        cmd[5] = status.speed.toByte()
        Log.e("sendControl", "sendEFF")
        sendControl(cmd, control)
        return true
    }

    /**
     * Returns false without sending when ctlType is NULL or the data carries no control; it does
     * not fall back to the selected control. Byte 2 stays zero between the type code and the two
     * value bytes.
     */
    fun sendProfessional(status: ProfessionLiveData.ProfessionData): Boolean {
        if (status.ctlType == CtlType.NULL) {
            return false
        }
        val cmd = ByteArray(7)
        cmd[0] = 0x09.toByte()
        cmd[1] = status.ctlType.cmd()
        cmd[3] = status.sendValue.int2BytesLittle()[0]
        cmd[4] = status.sendValue.int2BytesLittle()[1]
        Log.e("sendControl", "sendProfessional")
        sendControl(cmd, status.control ?: return false)
        return true
    }

    /**
     * Command 0x0B with 1 or 0 in byte 1. Returns true whatever sendControl reports, including for
     * a null control.
     */
    fun sendBlackOut(blackOut: Boolean, control: ISwitControl?): Boolean {
        val cmd = ByteArray(7)
        cmd[0] = 0x0B.toByte()
        cmd[1] = if (blackOut) 0x01.toByte() else 0x00.toByte()

        Log.e("sendControl", "sendBlackOut")
        sendControl(cmd, control)
        return true
    }

    /**
     * Command 0x0C. toByte keeps the low 8 bits, so a progress of 300 is sent as 44.
     */
    fun sendMaster(progress: Int, control: ISwitControl?): Boolean {
        val cmd = ByteArray(7)
        cmd[0] = 0x0C.toByte()
        cmd[1] = progress.toByte()
        Log.e("sendControl", "sendMaster")
        sendControl(cmd, control)
        return true
    }

    /**
     * Command 0x0A. The name's bytes are copied from byte 1 onward, so it must encode to at most
     * six bytes; a longer name throws ArrayIndexOutOfBoundsException. A shorter name leaves the
     * remaining bytes zero.
     */
    fun sendRename(name: String, control: ProvisionedMeshNode?): Boolean {
        val cmd = ByteArray(7)
        cmd[0] = 0x0A.toByte()
        ConvertUtils.string2Bytes(name)?.forEachIndexed { index, byte ->
            cmd[index + 1] = byte
        }
        Log.e("sendControl", "sendRename=${ConvertUtils.bytes2HexString(cmd)}")
        sendControl(cmd, control)
        return true
    }

    // Appends the checksum to the command and sends it as a vendor message to a node, group or all devices
    fun sendControl(
        cmd: ByteArray,
        control: ISwitControl? = mNrfMeshRepository.selectedControl?.value,
    ): Boolean {
        // 0xC0 is both the vendor opcode of the message and the seed of the checksum, so changing
        // it here changes both.
        val opCode = 0xC0
        val data = mutableListOf<Byte>()
        data += cmd.toList()
        // The checksum is appended after the 7 command bytes, so every payload sent is 8 bytes
        // long.
        data.add(checkSum(cmd, opCode.toByte()))
        when (control) {
            is ProvisionedMeshNode -> {
                val model = control.getVendorModel()
                // Only the first bound app key index is used. A node whose vendor model has no
                // bound key returns false and nothing is sent.
                if (model == null || model.boundAppKeyIndexes.isEmpty()) {
                    return false
                }
                val appKeyIndex = model.boundAppKeyIndexes[0]
                val appKey = networkLiveData.meshNetwork!!.getAppKey(appKeyIndex)
                val meshMessage = VendorModelMessageAcked(
                    appKey, model.modelId, model.companyIdentifier, opCode, data.toByteArray()
                )
                Log.e(
                    "sendControl",
                    "unicastAddress:${control.unicastAddress};  appKey=${appKey.meshUuid}；" +
                            " modelId=${model.modelId}" +
                            " ；vendor model id=${ConvertUtils.int2HexString(model.companyIdentifier)}" +
                            ";Opcode=${ConvertUtils.int2HexString(opCode)}"
                )
                Log.e("sendControl", GsonUtils.toJson(meshMessage))

                // True means the PDU was handed to createMeshPdu. The acknowledgement is not part
                // of this return value.
                meshManagerApi.createMeshPdu(control.unicastAddress, meshMessage)
                return true
            }

            is Group -> {
                // The vendor model comes from a lookup in the network rather than from a node. The
                // message goes to the group address, so nodes subscribed to it receive one shared
                // message.
                val meshNetwork = mNrfMeshRepository.meshNetworkLiveData.meshNetwork
                val model =
                    control.getVendorModel(meshNetwork) ?: return false
                val appKeyIndex = model.boundAppKeyIndexes.firstOrNull() ?: return false
                val appKey = networkLiveData.meshNetwork!!.getAppKey(appKeyIndex)
                val meshMessage = VendorModelMessageAcked(
                    appKey, model.modelId, model.companyIdentifier, opCode, data.toByteArray()
                )
                meshManagerApi.createMeshPdu(control.address, meshMessage)
                Log.e(
                    "sendControl",
                    "unicastAddress:${
                        ConvertUtils.int2HexString(control.address)
                    };  appKey=${appKey.meshUuid}； modelId=${model.modelId} ；" +
                            "vendor model id=${ConvertUtils.int2HexString(model.companyIdentifier)}" +
                            ";Opcode=${ConvertUtils.int2HexString(opCode)}"
                )
                Log.e("sendControl", GsonUtils.toJson(meshMessage))
                return true
            }

            is AllDevice -> {
                // Same steps as the group branch, addressed to the all-device control's address.
                val meshNetwork = mNrfMeshRepository.meshNetworkLiveData.meshNetwork
                val model = control.getVendorModel(meshNetwork) ?: return false
                val appKeyIndex = model.boundAppKeyIndexes.firstOrNull() ?: return false
                val appKey = networkLiveData.meshNetwork!!.getAppKey(appKeyIndex)
                val meshMessage = VendorModelMessageAcked(
                    appKey, model.modelId, model.companyIdentifier, opCode, data.toByteArray()
                )
                meshManagerApi.createMeshPdu(control.address, meshMessage)
                Log.e(
                    "sendControl",
                    "unicastAddress:${
                        ConvertUtils.int2HexString(control.address)
                    };  appKey=${appKey.meshUuid}；" +
                            " modelId=${model.modelId} ；vendor model id=${
                                ConvertUtils.int2HexString(
                                    model.companyIdentifier
                                )
                            }" +
                            ";Opcode=${ConvertUtils.int2HexString(opCode)}"
                )
                Log.e("sendControl", GsonUtils.toJson(meshMessage))
                return true
            }

            else -> return false
        }
    }

    // Sum of the opcode and all command bytes, truncated to one byte
    private fun checkSum(cmd: ByteArray, opCode: Byte = 0xC0.toByte()): Byte {
        // Example: the opcode 0xC0 adds -64, and cmd 02 01 00 00 00 00 00 brings the sum to -61,
        // whose low byte is 0xC3. Signed addition gives the same low byte as unsigned, and seven
        // bytes cannot overflow an Int.
        var sum = 0
        sum += opCode
        for (element in cmd) {
            sum += element.toInt()
        }
        return sum.toByte()
    }

    /**
     * Requests the Bluetooth and location permissions on the top activity. The outcome is reported
     * only inside the request callback, not on return.
     */
    fun checkPermission(callback: (Boolean) -> Unit, enBleCallback: () -> Unit) {
        val permissions = arrayListOf(
            Permission.BLUETOOTH_SCAN,
            Permission.BLUETOOTH_CONNECT,
            Permission.BLUETOOTH_ADVERTISE,
            Permission.ACCESS_FINE_LOCATION,
            Permission.ACCESS_COARSE_LOCATION
        )
        XXPermissions.with(ActivityUtils.getTopActivity()).permission(permissions)
            .request { _, all ->
                if (all) {
                    // Runs only when every requested permission was granted. Otherwise a toast
                    // asks the user to grant them.
                    MeshService.getInstance().checkBluetoothState()
                } else {
                    ToastUtil.showShort(R.string.please_open_permission)
                }
                // Checked after the request whatever its outcome. With the adapter on, callback
                // can receive false when some permission was refused; with it off, enBleCallback
                // runs instead, even if all were granted.
                if (BluetoothAdapter.getDefaultAdapter().isEnabled) {
                    callback(all)
                } else {
                    enBleCallback()
                }
            }
    }

    /**
     * The key joins tag and index with an underscore, e.g. "cct" and 3 give "cct_3". A missing or
     * empty value returns null instead of being parsed.
     */
    fun getPresetData(tag: String, index: Int): DeviceStatus? {
        val value = SPUtils.getInstance().getString("${tag}_${index}")
        if (TextUtils.isEmpty(value)) {
            return null
        }
        return GsonUtils.fromJson(value, DeviceStatus::class.java)
    }

    /**
     * Uses the same "tag_index" key as getPresetData. A null value removes the key, so a later
     * read returns null.
     */
    fun setPresetData(tag: String, index: Int, data: DeviceStatus?) {
        if (data == null) {
            SPUtils.getInstance().remove("${tag}_${index}")
        } else {
            SPUtils.getInstance().put("${tag}_${index}", GsonUtils.toJson(data))
        }
    }
}
