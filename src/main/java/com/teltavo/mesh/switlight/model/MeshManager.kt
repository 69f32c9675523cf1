/*
 * Wraps the mesh SDK's MeshService for one mesh network. It holds the current MeshInfo, forwards
 * every SDK event to its own EventBus listeners, and drives scanning, auto-connect, provisioning,
 * key binding, publication setup, group subscription, command sending and node removal. setupMesh
 * must run before most calls, because they read mMesh directly. Pairing is a chain fed by outside
 * event handling: paringDev starts provisioning, onProvisionSuccess stores the node and starts
 * binding, onKeyBindSuccess may send a time publication, and onTimePublishComplete settles the
 * state, with isPubSetting linking the last two. Changes to the mesh are persisted through
 * saveOrUpdate.
 */
package com.teltavo.mesh.switlight.model

import android.bluetooth.BluetoothAdapter
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.Log
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.LogUtils
import com.hjq.permissions.XXPermissions
import com.teltavo.mesh.switlight.MyApplication
import com.teltavo.mesh.switlight.R
import com.teltavo.mesh.switlight.bean.AddressRange
import com.teltavo.mesh.switlight.bean.IControl
import com.teltavo.mesh.switlight.bean.SearchDevBean
import com.teltavo.mesh.switlight.bean.mesh.MeshAppKey
import com.teltavo.mesh.switlight.bean.mesh.MeshInfo
import com.teltavo.mesh.switlight.bean.mesh.MeshNetKey
import com.teltavo.mesh.switlight.bean.mesh.NetworkingState
import com.teltavo.mesh.switlight.bean.mesh.NodeInfo
import com.teltavo.mesh.switlight.bean.mesh.PrivateDevice
import com.teltavo.mesh.switlight.ui.page.MainActivity
import com.teltavo.mesh.switlight.util.FileUtil
import com.teltavo.mesh.switlight.util.SharedPreferenceHelper
import com.teltavo.mesh.switlight.util.ToastUtil
import com.telink.ble.mesh.core.MeshUtils
import com.telink.ble.mesh.core.access.BindingBearer
import com.telink.ble.mesh.core.message.MeshMessage
import com.telink.ble.mesh.core.message.MeshSigModel
import com.telink.ble.mesh.core.message.config.ModelPublicationSetMessage
import com.telink.ble.mesh.core.message.config.ModelSubscriptionSetMessage
import com.telink.ble.mesh.core.message.config.NodeResetMessage
import com.telink.ble.mesh.core.message.generic.LiShuaiMessage
import com.telink.ble.mesh.core.networking.AccessType
import com.telink.ble.mesh.entity.BindingDevice
import com.telink.ble.mesh.entity.CompositionData
import com.telink.ble.mesh.entity.ModelPublication
import com.telink.ble.mesh.entity.ProvisioningDevice
import com.telink.ble.mesh.foundation.Event
import com.telink.ble.mesh.foundation.EventBus
import com.telink.ble.mesh.foundation.EventHandler
import com.telink.ble.mesh.foundation.EventListener
import com.telink.ble.mesh.foundation.MeshConfiguration
import com.telink.ble.mesh.foundation.MeshService
import com.telink.ble.mesh.foundation.event.BindingEvent
import com.telink.ble.mesh.foundation.event.MeshEvent
import com.telink.ble.mesh.foundation.event.NetworkInfoUpdateEvent
import com.telink.ble.mesh.foundation.event.OnlineStatusEvent
import com.telink.ble.mesh.foundation.event.ProvisioningEvent
import com.telink.ble.mesh.foundation.event.StatusNotificationEvent
import com.telink.ble.mesh.foundation.parameter.AutoConnectParameters
import com.telink.ble.mesh.foundation.parameter.BindingParameters
import com.telink.ble.mesh.foundation.parameter.ProvisioningParameters
import com.telink.ble.mesh.foundation.parameter.ScanParameters
import com.telink.ble.mesh.util.MeshLogger
import unnamed.convertToConfiguration
import unnamed.saveOrUpdate
import java.util.Arrays
import kotlin.LazyThreadSafetyMode
import kotlin.lazy

//MeshManager
val meshManagerInstance: MeshManager by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
    // Built on first access under a lock, so every caller shares one MeshManager and its init
    // block runs only once.
    MeshManager()
}

class MeshManager : EventHandler {

    /**
     * Bus holding the app-side listeners; it is created on first use and emptied by setupMesh.
     */
    private val mEventBus: EventBus<String> by lazy { EventBus<String>() }

    protected val TAG: String = javaClass.simpleName

    init {
        LogUtils.e("init")
        // Registers this manager as the service's event handler, so SDK events arrive through
        // onEventHandle from here on.
        MeshService.getInstance().init(MyApplication.instance, this)
        MeshService.getInstance().checkBluetoothState()
        MeshService.getInstance().resetDELState(true)
    }

    /**
     * Set only by setupMesh. Reading it before then throws UninitializedPropertyAccessException;
     * getMesh guards against that, but methods that use mMesh directly do not.
     */
    private lateinit var mMesh: MeshInfo


    fun getMesh(): MeshInfo {
        // With no mesh set up, it shows a toast, finishes MainActivity and returns a new empty
        // MeshInfo. That MeshInfo is not stored, so writes made to it are lost.
        if (!this::mMesh.isInitialized) {
            ToastUtil.showShort("Mesh info Error!")
            ActivityUtils.finishActivity(MainActivity::class.java)
            return MeshInfo()
        }
        return mMesh
    }


    /**
     * Null until setControl is called.
     */
    private var mControl: IControl? = null

    fun setControl(control: IControl) {
        mControl = control
    }

    fun getControl(): IControl? {
        return mControl
    }


    override fun onEventHandle(event: Event<String>) {
        // The four known event types get their own handling first. Every event, handled or not, is
        // then forwarded to the bus listeners.
        when (event) {
            is NetworkInfoUpdateEvent -> onNetworkInfoUpdate(event)
            is StatusNotificationEvent -> onStatusNotificationEvent(event)
            is OnlineStatusEvent -> onOnlineStatusEvent(event)
            is MeshEvent -> onMeshEvent(event)
        }
        dispatchEvent(event)
    }


    fun onNetworkInfoUpdate(networkInfoUpdateEvent: NetworkInfoUpdateEvent) {
        Log.e(TAG, "onNetworkInfoUpdate")
        // Copies the IV index and sequence number reported by the SDK into the current mesh and
        // persists them.
        networkInfoUpdateEvent.let {
            getMesh().ivIndex = it.ivIndex
            getMesh().sequenceNumber = it.sequenceNumber
            getMesh().ivIndex = it.ivIndex
            getMesh().sequenceNumber = it.sequenceNumber
            getMesh().saveOrUpdate()
        }
    }

    fun onStatusNotificationEvent(statusNotificationEvent: StatusNotificationEvent) {
        statusNotificationEvent.notificationMessage.let { msg ->
            msg.statusMessage?.let {
                Log.e("statusMessage", GsonUtils.toJson(msg.statusMessage))
                when (msg.statusMessage) {
                    is LiShuaiMessage -> {
                        var params = (msg.statusMessage as LiShuaiMessage).params
                        if (params == null)
                            return
                        // strip the 0x5A leading byte and the trailing byte
                        if (params.isNotEmpty() && params[0] == 0x5A.toByte()) {
                            // For example, [5A 01 02 7F] becomes [01 02]. A payload that does not
                            // start with 0x5A is logged unchanged.
                            params = params.copyOfRange(1, params.lastIndex)
                        }
                        Log.e("statusMessage", ConvertUtils.bytes2HexString(params))
                        // Marks the node whose mesh address equals the message source as online
                        // and stamps the current time. A notification from an unknown address
                        // changes nothing.
                        mMesh.devices.find {
                            it.meshAddress == statusNotificationEvent.notificationMessage.src
                        }?.let {
                            it.lastNotifyTime = System.currentTimeMillis()
                            it.isOnline = true
                            ActivityUtils.getTopActivity().runOnUiThread {

                            }
                        }
                    }
                }
            }
        }
    }

    fun onOnlineStatusEvent(onlineStatusEvent: OnlineStatusEvent) {
        val infoList = onlineStatusEvent.onlineStatusInfoList
        if (infoList != null && getMesh() != null) {
            // Returns at the first entry whose status is null or shorter than 3 bytes, so later
            // entries in the list are not visited.
            for (onlineStatusInfo in infoList) {
                if (onlineStatusInfo.status == null || onlineStatusInfo.status.size < 3) {
                    return
                }
                getMesh().getDeviceByMeshAddress(onlineStatusInfo.address)
            }
        }
    }

    fun onMeshEvent(meshEvent: MeshEvent) {
    }

    /**
     * Listeners added here receive events of the given type that onEventHandle forwards, until
     * they are removed or setupMesh clears the bus.
     */
    fun addEventListener(eventType: String, listener: EventListener<String>) {
        mEventBus.addEventListener(eventType, listener)
    }

    fun removeEventListener(listener: EventListener<String>) {
        mEventBus.removeEventListener(listener)
    }

    fun removeEventListener(eventType: String, listener: EventListener<String>) {
        mEventBus.removeEventListener(eventType, listener)
    }

    fun removeEventListeners() {
        mEventBus.removeEventListeners()
    }

    fun dispatchEvent(event: Event<String>) {
        mEventBus.dispatchEvent(event)
    }


    /**
     * The order matters here. Listeners are cleared and the service idled before mMesh is
     * replaced. The SDK is only reconfigured when the mesh converts to a configuration; on null,
     * the new mesh stays current but no network is set up.
     */
    fun setupMesh(mesh: MeshInfo) {
        removeEventListeners()
        MeshService.getInstance()?.idle(true)
        mMesh = mesh
        MeshService.getInstance().checkBluetoothState()
        dispatchEvent(MeshEvent(this, "com.telink.sig.mesh.EVENT_TYPE_MESH_RESET", null))
        val meshConfiguration: MeshConfiguration = mesh.convertToConfiguration()
            ?: return
        LogUtils.e("meshConfiguration", GsonUtils.toJson(meshConfiguration))
        MeshService.getInstance().setupMeshNetwork(meshConfiguration)
    }

    val localMesh: MeshInfo?
        get() {
            // Reads the object stored under SWIT_MESH and casts it to MeshInfo. Returns null when
            // nothing is stored, and a stored object of another type throws ClassCastException.
            val meshInfo = FileUtil.getObject(MyApplication.instance.baseContext, "SWIT_MESH")
            return if (meshInfo != null) {
                meshInfo as MeshInfo
            } else null
        }

    fun createMesh(newName: String): MeshInfo {
        val DEFAULT_LOCAL_ADDRESS = 0x1
        val mesh = MeshInfo()
        // The net key and the app key each get 16 random bytes at index 0.
        mesh.meshNetKeyList.add(MeshNetKey("Default Net Key", 0, MeshUtils.generateRandom(16)))
        mesh.appKeyList.add(MeshAppKey("Default App Key", 0, MeshUtils.generateRandom(16), 0))
        mesh.name = newName
        mesh.groups = ArrayList()
        mesh.devices = ArrayList()
        mesh.localAddress = DEFAULT_LOCAL_ADDRESS
        mesh.sequenceNumber = 0
        mesh.pvIndex = 1
        // The local node takes address 1, so the provisioning index starts at 2.
        mesh.provisionIndex = DEFAULT_LOCAL_ADDRESS + 1
        mesh.provisionerUUID =
            SharedPreferenceHelper.getLocalUUID(ActivityUtils.getTopActivity())
        // The unicast range list gets a default AddressRange first, then the range 1 to 1024,
        // which matches addressTopLimit.
        mesh.unicastRange = ArrayList<AddressRange>().apply { this.add(AddressRange()) }
        mesh.unicastRange.add(AddressRange(DEFAULT_LOCAL_ADDRESS, 1024))
        mesh.addressTopLimit = 1024
        // Persisted before returning. The new mesh does not become current until it is passed to
        // setupMesh.
        mesh.saveOrUpdate()
        return mesh
    }


    fun checkPermission() {
        val rp: MutableList<String> = arrayListOf(
            "android.permission.BLUETOOTH_SCAN",
            "android.permission.BLUETOOTH_CONNECT",
            "android.permission.BLUETOOTH_ADVERTISE",
            "android.permission.ACCESS_FINE_LOCATION",
            "android.permission.ACCESS_COARSE_LOCATION"
        )
        // Requests the scan, connect, advertise and location permissions on the top activity. Only
        // when all are granted does it try to enable the adapter and re-check Bluetooth state;
        // otherwise it shows a toast.
        XXPermissions.with(ActivityUtils.getTopActivity())
            .permission(rp)
            .request { permissions, all ->
                if (all) {
                    val mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter()
                    // getDefaultAdapter returns null on devices without Bluetooth, hence the
                    // null-safe call.
                    mBluetoothAdapter?.enable()

                    MeshService.getInstance().checkBluetoothState()

                } else {

                    ToastUtil.showShort(R.string.please_open_permission)
                }

            }
    }

    private var mNeedAutoConnect = true

    fun autoConnect(update: Boolean) {
        mNeedAutoConnect = true
        MeshLogger.log("main auto connect")
        // Stops any running scan first. With no saved devices it only idles the service; otherwise
        // it starts auto-connect with default parameters.
        stopScan()
        if (mMesh.devices.isEmpty()) {
            MeshService.getInstance().idle(true)
        } else {
            val directConnectedNodeAddress: Int = MeshService.getInstance().directConnectedNodeAddress
            val directConnectedNode: NodeInfo? =
                mMesh.getDeviceByMeshAddress(directConnectedNodeAddress)
            if (directConnectedNode != null) {
                val compositionData = directConnectedNode.compositionData
                if (compositionData != null) {
                    // If the directly connected node reports pid 0x0301, the service is idled
                    // before auto-connect starts again.
                    if (compositionData.pid == 0x0301) {
                        MeshService.getInstance().idle(true)
                    }
                }
            }
            MeshService.getInstance().autoConnect(AutoConnectParameters())
        }
    }

    fun stopScan() {
        MeshService.getInstance()?.stopScan()
    }

    fun scan(excludeMacs: ArrayList<String>?): Boolean {
        // Uses default scan parameters with a 10 000 ms timeout and returns whether the service
        // accepted the scan.
        val parameters = ScanParameters.getDefault(false, false)
        parameters.scanTimeout = 10 * 1000L
        return MeshService.getInstance().startScan(parameters)
    }

    fun paringDev(deviceBean: SearchDevBean, callback: PairDevCallback? = null) {
        mNeedAutoConnect = false
        stopScan()
        // With no saved nodes, the address is provisionIndex + 1, which is 3 on a mesh from
        // createMesh. Otherwise it is one above the highest saved address, so nodes at 2, 5 and 3
        // give 6.
        var meshAddress = mMesh.provisionIndex + 1
        val list = mMesh.devices
        if (list.isNotEmpty()) {
            meshAddress = list.sortedWith { dev1, dev2 -> dev1.meshAddress - dev2.meshAddress }
                .last().meshAddress + 1
        }
        Log.e("paringDev", "meshAddress=$meshAddress alloc address: $deviceBean")
        val deviceUUID = deviceBean.nodeInfo.deviceUUID
        val provisioningDevice = ProvisioningDevice(
            deviceBean.bluetoothDevice, deviceBean.nodeInfo.deviceUUID, meshAddress
        )
        provisioningDevice.setOobInfo(deviceBean.oobInfo)
        deviceBean.state = NetworkingState.PROVISIONING
        deviceBean.nodeInfo.meshAddress = meshAddress
        // A stored OOB value for this UUID becomes the auth value. Without one, automatic no-OOB
        // use is turned off.
        val authValue: ByteArray? = mMesh.getOOBByDeviceUUID(deviceUUID)

        if (authValue != null) {
            provisioningDevice.setAuthValue(authValue)
        } else {
            provisioningDevice.setAutoUseNoOOB(false)
        }
        val provisioningParameters = ProvisioningParameters(provisioningDevice)
        MeshLogger.d("provisioning device: $provisioningDevice")
        MeshService.getInstance().startProvisioning(provisioningParameters)
    }

    interface PairDevCallback {
        fun onPariResult(mac: String, result: Boolean)
    }


    /**
     * 配网阶段
     */
    fun onProvisionSuccess(event: ProvisioningEvent, pariDevice: SearchDevBean?) {
        // Copies the element count and device key from the provisioned device and adds the default
        // net key index. The node is inserted and saved before binding starts, which is why
        // onBindFailure has a node to remove.
        val remote = event.provisioningDevice
        pariDevice?.let {
            it.state = NetworkingState.BINDING
            val nodeInfo = it.nodeInfo
            val elementCnt = remote.deviceCapability.eleNum
            nodeInfo.elementCnt = elementCnt.toInt()
            nodeInfo.deviceKey = remote.deviceKey
            nodeInfo.netKeyIndexes.add(mMesh.defaultNetKey.index)
            nodeInfo.pid = it.pid

            // save and update
            mMesh.insertDevice(nodeInfo)
            mMesh.saveOrUpdate()
            mMesh.increaseProvisionIndex(elementCnt.toInt())
            var defaultBound = false
            val deviceUUID = remote.deviceUUID
            if (deviceUUID != null) {
                // A UUID matching a known private device supplies composition data locally and
                // marks the node default-bound. onKeyBindSuccess then keeps that data instead of
                // taking it from the binding result.
                val privateDevice =
                    PrivateDevice.filter(deviceUUID)
                if (privateDevice != null) {
                    MeshLogger.d("private device")
                    nodeInfo.compositionData = CompositionData.from(privateDevice.cpsData)
                    defaultBound = true
                } else {
                    MeshLogger.d("private device null")
                }
            }

            Log.e(TAG, "-------开始绑定----")
            nodeInfo.defaultBind = defaultBound
            val appKeyIndex = mMesh.defaultAppKeyIndex
            val bindingDevice = BindingDevice(
                nodeInfo.meshAddress, nodeInfo.deviceUUID, appKeyIndex
            )
            bindingDevice.isDefaultBound = defaultBound
            // Binding uses the default app key index and runs over GATT only.
            bindingDevice.setBearer(BindingBearer.GattOnly)
            MeshService.getInstance().startBinding(BindingParameters(bindingDevice))
        }
    }

    fun onKeyBindSuccess(event: BindingEvent, pariDevice: SearchDevBean?) {
        val remote = event.bindingDevice
        // Does nothing without a paired device. Otherwise it marks the node bound and tries to set
        // up the time publication. Only when that message is sent does it wait in
        // TIME_PUB_SETTING; if not, it ends as BIND_SUCCESS and saves.
        if (pariDevice == null)
            return
        pariDevice.let { pvDevice ->
            pvDevice.nodeInfo.bound = true
            if (!remote.isDefaultBound) {
                pvDevice.nodeInfo.compositionData = remote.compositionData
            }
            if (setTimePublish(pvDevice)) {
                pvDevice.state = NetworkingState.TIME_PUB_SETTING
                isPubSetting = true
                MeshLogger.d("waiting for time publication status")
            } else {
                pvDevice.state = NetworkingState.BIND_SUCCESS
                mMesh.saveOrUpdate()
            }
        }
    }

    /**
     * True only between a publication sent from onKeyBindSuccess and the next
     * onTimePublishComplete. Calls to onTimePublishComplete while it is false are ignored.
     */
    var isPubSetting = false

    private fun setTimePublish(networkingDevice: SearchDevBean): Boolean {
        val desVal = MeshSigModel.SWIT_MODEL_ID.modelId

        // Targets the node element carrying the SWIT model and returns false without sending when
        // that lookup gives -1. Otherwise it returns whether the publication set, with a 30 000 ms
        // interval and the default app key, was sent.
        val eleAdr = networkingDevice.nodeInfo.getTargetEleAdr(desVal)
        if (eleAdr == -1) {
            return false
        }
        val publish_addr: Int = 0xFFFF
        val publishInterval: Int = 30 * 1000
        val appKeyIndex = mMesh.defaultAppKeyIndex
        val publication = ModelPublication.createDefault(
            eleAdr, publish_addr, appKeyIndex, publishInterval, desVal, true
        )
        val msg = ModelPublicationSetMessage(
            networkingDevice.nodeInfo.meshAddress, publication
        )
        return MeshService.getInstance().sendMeshMessage(msg)
    }

    fun onTimePublishComplete(success: Boolean, desc: String, pairDevice: SearchDevBean?) {
        if (!isPubSetting) {
            return
        }
        MeshLogger.d("pub set complete: $success -- $desc")
        // The flag is cleared before the null check, so a null device still ends the pending state
        // without any save.
        isPubSetting = false
        if (pairDevice == null)
            return
        pairDevice.let { pvDevice ->
            pvDevice.state =
                if (success) NetworkingState.TIME_PUB_SET_SUCCESS else NetworkingState.TIME_PUB_SET_FAIL
            mMesh.saveOrUpdate()
        }
    }

    fun onBindFailure(searchDevBean: SearchDevBean) {
        searchDevBean.state = NetworkingState.BIND_FAIL
        // Matches by UUID content, because == on ByteArray compares references. The half-paired
        // node is then removed and the mesh saved.
        val find: NodeInfo? = getMesh().devices.find {
            Arrays.equals(
                it.deviceUUID,
                searchDevBean.nodeInfo.deviceUUID
            )
        }
        if (find != null) {
            getMesh().devices.remove(find)
            getMesh().saveOrUpdate()
        }
    }

    fun onProvisionFailure(searchDevBean: SearchDevBean) {
        // Only the state changes here. Nodes are inserted into the mesh only in
        // onProvisionSuccess, so nothing needs removing.
        searchDevBean.state = NetworkingState.PROVISION_FAIL
    }

    data class SendGroup(val opType: Int, val device: NodeInfo, val groupAdr: Int)


    fun groupSendData(sendGroup: SendGroup): Boolean {
        val desVal: Int = MeshSigModel.SWIT_MODEL_ID.modelId
        val deviceBean = sendGroup.device
        val opType = sendGroup.opType
        val groupAdr = sendGroup.groupAdr
        /**
         * Builds a subscription set for the node element carrying the SWIT model and the given
         * group address. opType is passed to getSimple unchanged.
         */
        val eleAdr: Int = deviceBean.getTargetEleAdr(desVal)
        val groupMessage = ModelSubscriptionSetMessage.getSimple(
            deviceBean.meshAddress,
            opType,
            eleAdr,
            groupAdr,
            desVal,
            false
        )
        return !MeshService.getInstance().sendMeshMessage(groupMessage)
    }

    fun sendCMD(control: IControl, cmd: ByteArray, opCode: Byte = 0xc0.toByte()): Boolean {
        val cmdList = mutableListOf<Byte>()
        cmdList.addAll(cmd.toTypedArray())
        // A checksum byte over the opcode and cmd is appended before sending with the same opcode,
        // which is 0xC0 by default.
        cmdList.add(checkSum(cmd, opCode))
        return sendData(SendData(control, cmdList.toByteArray()), opCode)
    }

    data class SendData(val control: IControl, val cmd: ByteArray)


    private fun checkSum(cmd: ByteArray, opCode: Byte = 0xc0.toByte()): Byte {
        /**
         * Adds the opcode and every byte as signed values and keeps the low 8 bits, which equals
         * the unsigned sum mod 256. For example, opcode 0xC0 (-64) with cmd [01 02] gives -61,
         * that is 0xC3.
         */
        var sum = 0x0
        sum += opCode
        cmd.forEach {
            sum += it
        }
        return sum.toByte()
    }

    private fun sendData(sendData: SendData, opCode: Byte = 0xc0.toByte()): Boolean {
        Log.e(
            "sendLNCMD",
            "adr=" + sendData.control.adr + " cmd=" + ConvertUtils.bytes2HexString(sendData.cmd)
        )
        // Builds an application message to the control's address, using the mesh's appKeyIndex,
        // with responseMax and retryCnt both 0. Returns whether the service accepted it.
        val msg = MeshMessage()
        msg.accessType = AccessType.APPLICATION
        msg.appKeyIndex = mMesh.appKeyIndex
        msg.destinationAddress = sendData.control.adr
        msg.opcode = opCode.toInt()
        msg.params = sendData.cmd
        msg.responseOpcode = -0x1
        msg.responseMax = 0
        msg.retryCnt = 0
        msg.ttl = 0
        msg.szmic = 0
        msg.tidPosition = -0x1

        return MeshService.getInstance().sendMeshMessage(msg)
    }


    fun exitMesh(context: Context) {
        // Only idles the service; the current mesh and the listeners stay as they are.
        MeshService.getInstance()?.idle(true)
    }


    fun kickOut(device: NodeInfo, callback: (state: Int, msg: String) -> Unit) {
        mKitOutCallback = callback
        // Sends a node reset and arms a timeout. That is 3000 ms with state 2 when the node is not
        // the directly connected device, and 30 000 ms with state 3 when it is. When the timeout
        // fires, it reports its state and then runs onKickOutFinish, so the node is removed
        // locally in both cases.
        MeshService.getInstance().sendMeshMessage(NodeResetMessage(device.meshAddress))
        mKickDirect = device.macAddress == MeshService.getInstance()?.curDeviceMac
        val delay: Long = if (!mKickDirect) 3000L else 30000L
        val timeoutState = if (!mKickDirect) 2 else 3

        mKickOutDev = device
        mKickOutHandler.postDelayed({
            callback.invoke(timeoutState, "Kick out timeout!")
            onKickOutFinish()
        }, delay)

    }

    /**
     * Main-thread handler whose pending callbacks are all cleared by onKickOutFinish.
     */
    private var mKickOutHandler = Handler(Looper.getMainLooper())
    private var mKickDirect = false
    private var mKickOutDev: NodeInfo? = null
    private var mKitOutCallback: ((state: Int, msg: String) -> Unit)? = null

    fun onKickOutFinish() {
        // Cancels the pending timeout, then removes the node from the service and from the stored
        // mesh, saves, and reports state 1 through the stored callback. Before any kickOut call,
        // only the cancelling step happens.
        mKickOutHandler.removeCallbacksAndMessages(null)
        mKickOutDev?.let { kickOutDev ->
            MeshService.getInstance().removeDevice(kickOutDev.meshAddress)
            mMesh.removeDeviceByMeshAddress(kickOutDev.meshAddress)
            mMesh.saveOrUpdate()
            mKitOutCallback?.invoke(1, "KickOut Success!")
        }
    }
}
