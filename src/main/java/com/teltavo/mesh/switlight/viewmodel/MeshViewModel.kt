/*
 * Drives a Bluetooth mesh through the shared meshManagerInstance and turns its events into
 * LiveData for the UI. Once init or connectMesh registers this object for a fixed set of event
 * types, performed dispatches each event by its type string. Scan results grow mScanList, pairing
 * moves pairDevice from Start through provisioning and binding to publication, and connection
 * events update meshState. A single 60-second timer on mPairHandler guards pairing; it is re-armed
 * at each step and cancelled at the last. Group sends leave mGroupQueue one at a time, each
 * subscription reply reporting through mGroupCallback before the next send, while group, device
 * and command methods work on meshInfo.value and persist with saveOrUpdate.
 */
package com.teltavo.mesh.switlight.viewmodel

import android.bluetooth.BluetoothAdapter
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.widget.Toast
import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.TimeUtils
import com.hjq.permissions.XXPermissions
import com.teltavo.mesh.switlight.MyApplication
import com.teltavo.mesh.switlight.R
import com.teltavo.mesh.switlight.bean.DeviceStatus
import com.teltavo.mesh.switlight.bean.GroupInfo
import com.teltavo.mesh.switlight.bean.IControl
import com.teltavo.mesh.switlight.bean.SearchDevBean
import com.teltavo.mesh.switlight.bean.mesh.MeshInfo
import com.teltavo.mesh.switlight.bean.mesh.NodeInfo
import com.teltavo.mesh.switlight.constant.MeshState
import com.teltavo.mesh.switlight.constant.PairState
import com.teltavo.mesh.switlight.constant.ScanState
import com.teltavo.mesh.switlight.model.MeshManager
import com.teltavo.mesh.switlight.model.meshManagerInstance
import com.teltavo.mesh.switlight.util.ToastUtil
import com.telink.ble.mesh.core.MeshUtils
import com.telink.ble.mesh.core.ble.MeshScanRecord
import com.telink.ble.mesh.core.message.config.ConfigStatus
import com.telink.ble.mesh.core.message.config.ModelPublicationStatusMessage
import com.telink.ble.mesh.core.message.config.ModelSubscriptionStatusMessage
import com.telink.ble.mesh.core.message.config.NodeResetStatusMessage
import com.telink.ble.mesh.foundation.Event
import com.telink.ble.mesh.foundation.EventListener
import com.telink.ble.mesh.foundation.MeshService
import com.telink.ble.mesh.foundation.event.BindingEvent
import com.telink.ble.mesh.foundation.event.ProvisioningEvent
import com.telink.ble.mesh.foundation.event.ScanEvent
import com.telink.ble.mesh.foundation.event.StatusNotificationEvent
import com.telink.ble.mesh.util.MeshLogger
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.callback.livedata.event.EventLiveData
import unnamed.int2BytesLittle
import unnamed.saveOrUpdate
import java.util.LinkedList

class MeshViewModel:BaseViewModel(),EventListener<String> {
    protected val TAG = this.javaClass.getSimpleName()

    /**
     * Mesh in use, set by connectMesh; the group and device list methods return empty lists while
     * it is unset.
     */
    val meshInfo: EventLiveData<MeshInfo> by lazy { EventLiveData<MeshInfo>()  }

    val meshState: EventLiveData<MeshState> by lazy { EventLiveData<MeshState>()  }

    val scanState: EventLiveData<ScanState> by lazy { EventLiveData<ScanState>()  }

    /**
     * Devices found in the current scan. It stays null until startScan posts an empty list, and
     * DEVICE_FOUND events are dropped while it is null; handlers cast it to MutableList, edit it
     * in place and repost it.
     */
    val mScanList: MutableLiveData<List<SearchDevBean>?> by lazy { MutableLiveData<List<SearchDevBean>?>() }

    /**
     * The device being paired with its latest step. The pairing handlers read the device back from
     * value, so they act only while a pairing started by addDevice is recorded here.
     */
    val pairDevice = EventLiveData<Pair<SearchDevBean?,PairState>>()

    /**
     * Timestamped lines from addLog, one per received event plus some status and error details.
     */
    var mLogs: MutableList<String> = arrayListOf()

    val curDevice:EventLiveData<IControl?> by lazy { EventLiveData<IControl?>() }

    /**
     * Receives the node a subscription reply belongs to, whether it succeeded, and whether the
     * queue is finished; the finishing call passes null, true, true.
     */
    private var mGroupCallback: ((NodeInfo?, isSuccess: Boolean, finish: Boolean) -> Unit)? = null

    private val mGroupTimeOutHandler = Handler(Looper.getMainLooper())

    /**
     * Pending group sends, taken in first-in first-out order by poll in groupSendNext.
     */
    private var mGroupQueue = LinkedList<MeshManager.SendGroup>()

    /**
     * Entry whose subscription reply is awaited, or null when none is in flight; a failed reply
     * advances the queue only while this is set.
     */
    private var mGroupCurrentSend: MeshManager.SendGroup? = null

    /**
     * Holds at most one pairing timeout, because addDeviceHandler clears it before arming another.
     */
    private var mPairHandler = Handler(Looper.getMainLooper())

    /**
     * Registers for mesh events without setting up or connecting a mesh.
     */
    fun init(){
        addEvent()
    }

    fun connectMesh(){
        // Reuses the stored mesh if there is one, otherwise creates one whose name ends in the
        // current time in milliseconds, so each new mesh gets a distinct name.
        val mesh = meshManagerInstance.localMesh?: meshManagerInstance.createMesh("SwitMesh_" + System.currentTimeMillis())
        meshInfo.value = mesh

        // The mesh is set up before auto-connect is started with false; the node-reset branch
        // later passes true.
        meshManagerInstance.setupMesh(mesh)
        meshManagerInstance.autoConnect(false)

        addEvent()
    }

    /**
     * Event types are matched against the exact strings and class names used in the when branches
     * of performed, so a new branch there needs a matching registration here.
     */
    private fun addEvent(){
       meshManagerInstance.addEventListener("com.telink.ble.mesh.EVENT_TYPE_DISCONNECTED", this)

        meshManagerInstance.addEventListener("com.telink.ble.mesh.MESH_EMPTY", this)

        meshManagerInstance.addEventListener("com.telink.ble.mesh.EVENT_TYPE_NODE_STATUS_CHANGED", this)

        meshManagerInstance.addEventListener("com.telink.sig.mesh.EVENT_TYPE_REMOTE_PROVISIONING_SUCCESS", this)

        meshManagerInstance.addEventListener("com.telink.ble.mesh.EVENT_TYPE_AUTO_CONNECT_LOGIN", this)

        meshManagerInstance.addEventListener(ModelSubscriptionStatusMessage::class.java.name, this);

        //设备
        meshManagerInstance.addEventListener("com.telink.ble.mesh.EVENT_TYPE_PROVISION_SUCCESS", this);
        meshManagerInstance.addEventListener("com.telink.ble.mesh.EVENT_TYPE_PROVISION_FAIL", this);
        meshManagerInstance.addEventListener("com.telink.ble.mesh.EVENT_TYPE_BIND_SUCCESS", this);
        meshManagerInstance.addEventListener("com.telink.ble.mesh.EVENT_TYPE_BIND_FAIL", this);

        // 扫描
        meshManagerInstance.addEventListener("com.telink.ble.mesh.EVENT_TYPE_SCAN_TIMEOUT", this);
        meshManagerInstance.addEventListener("com.telink.ble.mesh.EVENT_TYPE_DEVICE_FOUND", this);
        meshManagerInstance.addEventListener("com.telink.ble.mesh.EVENT_TYPE_SCAN_LOCATION_WARNING", this);
        meshManagerInstance.addEventListener("com.telink.ble.mesh.EVENT_TYPE_SCAN_FAIL", this);

        meshManagerInstance.addEventListener("com.telink.ble.mesh.EVENT_TYPE_DISCONNECTED", this);

        meshManagerInstance.addEventListener("com.telink.sig.mesh.EVENT_TYPE_CMD_COMPLETE", this);

        meshManagerInstance.addEventListener(ModelPublicationStatusMessage::class.java.getName(), this);

        meshManagerInstance.addEventListener(NodeResetStatusMessage::class.java.getName(), this);

    }

    private fun addLog(log:String){
        mLogs.add("${TimeUtils.getNowString()}:$log")
    }

    override fun performed(event: Event<String>?) {
        // Every event is logged and recorded, whether or not a branch below handles it.
        Log.d(TAG,"${event?.type.toString()}")
        addLog("${event?.type.toString()}")

        when(event?.type){
            "com.telink.ble.mesh.MESH_EMPTY"->{
                // Reports the mesh as disconnected and lets the manager finish its kick-out.
                meshState.postValue(MeshState.Disconnect)
                meshManagerInstance.onKickOutFinish()
            }
            "com.telink.ble.mesh.EVENT_TYPE_AUTO_CONNECT_LOGIN"->{
                Toast.makeText(MyApplication.instance.baseContext,MyApplication.instance.getString(R.string.mesh_connect_success),Toast.LENGTH_SHORT).show()

                // The toast appears on every login event, but meshState becomes Success only when
                // the service exists and is online, otherwise Disconnect.
                val meshService = MeshService.getInstance()
                if(meshService != null && meshService.onlineStatus){
                    meshState.postValue(MeshState.Success)
                }
                else{
                    meshState.postValue(MeshState.Disconnect)
                }
            }
            ModelSubscriptionStatusMessage::class.java.name ->{
                // The callback hears every reply before the queue moves. A failed reply still
                // advances while a send is in flight; with none in flight only a log line is
                // written. Example: two queued nodes and a failed first reply give the callback
                // (first, false, false), then the second node is sent.
                val notificationMessage = (event as StatusNotificationEvent).notificationMessage
                val statusMessage = notificationMessage.statusMessage as ModelSubscriptionStatusMessage
                mGroupCallback?.let {
                    Log.e("mGroupCallback" , "performed")
                    it(mGroupCurrentSend?.device,statusMessage.status == ConfigStatus.SUCCESS.code,false)

                }
                if (statusMessage.status == ConfigStatus.SUCCESS.code) {
                    groupSendNext()

                } else {
                    if(mGroupCurrentSend != null){
                        groupSendNext()
                    }else{
                        Log.e("performed group" , "无")

                    }
                }
            }
            NodeResetStatusMessage::class.java.name ->{
                // On a node reset reply, auto-connect is switched on and the manager finishes the
                // kick-out.
                meshManagerInstance.autoConnect(true)
                meshManagerInstance.onKickOutFinish()
            }
            "com.telink.ble.mesh.EVENT_TYPE_PROVISION_SUCCESS" ->{
                // Acts only when a pairing device is recorded; the state is posted and the timer
                // re-armed before the provisioning event goes to the manager with that device.
                pairDevice.value?.first?.let {

                    pairDevice.postValue(Pair(
                            it,
                            PairState.ProvisionSuccess
                    ))
                    addDeviceHandler(PairState.ProvisionSuccess)
                    meshManagerInstance.onProvisionSuccess( event as ProvisioningEvent,it)
                }
            }
            "com.telink.ble.mesh.EVENT_TYPE_PROVISION_FAIL" ->{
                pairDevice.value?.first?.let {
                    // The timer is cleared, since addDeviceHandler arms none for ProvisionFail.
                    meshManagerInstance.onProvisionFailure(it)
                    addDeviceHandler(PairState.ProvisionFail)
                    pairDevice.postValue(Pair(
                        it,
                        PairState.ProvisionFail
                    ))
                }

            }
            "com.telink.ble.mesh.EVENT_TYPE_BIND_SUCCESS" ->{
                pairDevice.value?.first?.let { it ->
                    pairDevice.postValue(Pair(
                        it,
                        PairState.BindSuccess
                    ))
                    addDeviceHandler(PairState.BindSuccess)
                    meshManagerInstance.onKeyBindSuccess(event as BindingEvent,it)

                    // The bound device leaves the scan list, matched by UUID content through
                    // contentEquals rather than by reference; the list is edited in place and
                    // reposted so observers refresh.
                    val dev = mScanList.value?.find { scanDev ->
                        scanDev.nodeInfo.deviceUUID.contentEquals(it.nodeInfo.deviceUUID)
                    }
                    dev?.let {
                        mScanList.value?.let { list->
                            (list as MutableList<SearchDevBean>).remove(dev)
                            mScanList.postValue(list)
                        }
                    }

                }
            }
            "com.telink.ble.mesh.EVENT_TYPE_BIND_FAIL" ->{
                // The cast comes first so the failure description is logged even when no pairing
                // device is recorded.
                val bingEvent = event as BindingEvent
                pairDevice.value?.first?.let { it ->
                    pairDevice.postValue(Pair(
                        it,
                        PairState.BindFail
                    ))
                    addDeviceHandler(PairState.BindFail)
                    meshManagerInstance.onBindFailure(it)
                }

                addLog("ERROR：${bingEvent.desc} ")
            }
            ModelPublicationStatusMessage::class.java.name->{
                MeshLogger.d("pub setting status: " + meshManagerInstance.isPubSetting)
                // Publication replies are ignored unless the manager reports isPubSetting.
                if (!meshManagerInstance.isPubSetting) {
                    return
                }
                // The last step: no pairing timeout is left.
                mPairHandler.removeCallbacksAndMessages(null)

                val notificationMessage = (event as StatusNotificationEvent).notificationMessage

                val statusMessage = notificationMessage.statusMessage as ModelPublicationStatusMessage

                addLog("ModelPublicationStatusMessage: ${GsonUtils.toJson(statusMessage)}")

                // Either outcome ends the pairing: PublishSuccess or PublishFail is posted and the
                // manager receives the result with the device; the failure text carries the raw
                // status code.
                if (statusMessage.status == ConfigStatus.SUCCESS.code) {
                    pairDevice.value?.first?.let {
                        pairDevice.postValue(
                            Pair(it,
                                PairState.PublishSuccess
                            ))
                    }

                    pairDevice.value?.first?.let {
                        meshManagerInstance.onTimePublishComplete(true, "time pub set success",it)

                    }
                } else {
                    pairDevice.value?.first?.let {
                        pairDevice.postValue(Pair(it,
                            PairState.PublishFail
                        ))
                    }

                    val info = "time pub set status err: " + statusMessage.status
                    pairDevice.value?.first?.let {
                        meshManagerInstance.onTimePublishComplete(false, info,it)
                        MeshLogger.log("publication err: " + statusMessage.status)
                    }

                }
            }
            "com.telink.ble.mesh.EVENT_TYPE_SCAN_TIMEOUT" ->{
                scanState.postValue(ScanState.ScanTimeOut)
            }
            "com.telink.ble.mesh.EVENT_TYPE_SCAN_LOCATION_WARNING" ->{
                // A location warning reaches observers the same way as a scan failure.
                scanState.postValue(ScanState.ScanFailure)
            }
            "com.telink.ble.mesh.EVENT_TYPE_SCAN_FAIL" ->{
                scanState.postValue(ScanState.ScanFailure)
            }
            "com.telink.ble.mesh.EVENT_TYPE_DEVICE_FOUND" ->{
                val event =  event as ScanEvent
                val device =  event.advertisingDevice

                LogUtils.e(TAG,"DEVICE_FOUND device.mac ${device.device.address} scanRecord=${ConvertUtils.bytes2HexString(device.scanRecord)}" )

                MeshScanRecord.parseFromBytes(device.scanRecord)

                // Records with under 16 bytes of mesh service data are dropped; otherwise the
                // first 16 bytes become deviceUUID. Example: 18 bytes of service data yields bytes
                // 0 to 15, while 10 bytes ends the branch.
                val serviceData = MeshUtils.getMeshServiceData(device.scanRecord, true);
                if (serviceData == null || serviceData.size < 16) {
                    return
                }

                val len = 16;
                val deviceUUID: ByteArray = ByteArray(len);
                System.arraycopy(serviceData, 0, deviceUUID, 0, len);

                // A UUID already listed is not added again, so repeated advertisements from one
                // device keep its first RSSI.
                var foundDev = mScanList.value?.find {
                    it.nodeInfo.deviceUUID.contentEquals(deviceUUID)
                }

                if (foundDev != null) {
                    // 设备已经在上报列表中
                    MeshLogger.d("device exists")
                    return
                }

                // Results arriving before startScan has posted a list are dropped.
                val list = mScanList.value ?: return
                val tempDevice = NodeInfo()
                // The node starts with meshAddress -1 and only the UUID and MAC from the
                // advertisement; the bean adds RSSI and the BluetoothDevice.
                tempDevice.meshAddress = -1
                tempDevice.deviceUUID = deviceUUID
                tempDevice.macAddress = device.device.address

                val searchDevBean = SearchDevBean()
                searchDevBean.nodeInfo = tempDevice
                searchDevBean.rssi = device.rssi
                searchDevBean.bluetoothDevice = device.device
                (list as MutableList<SearchDevBean>).add(searchDevBean)

                mScanList.postValue(list)
            }
            "com.telink.sig.mesh.EVENT_TYPE_CMD_COMPLETE" ->{
                // Completion is only logged and changes no state.
                LogUtils.e("ReliableMessageProcessEvent.EVENT_TYPE_MSG_PROCESS_COMPLETE")
                addLog("ReliableMessageProcessEvent.EVENT_TYPE_MSG_PROCESS_COMPLETE")
            }
            "com.telink.ble.mesh.EVENT_TYPE_DISCONNECTED" ->{
                meshState.postValue(MeshState.Disconnect)
            }
        }
    }

    /**
     * Runs on the top activity's UI thread. An empty queue ends the run by clearing the group
     * timer and current entry, then calling back with (null, true, true). When groupSendData
     * returns true the next entry goes out at once through recursion; when it returns false the
     * queue waits for the subscription reply handled in performed.
     */
    private fun groupSendNext(){
        ActivityUtils.getTopActivity().runOnUiThread {
            val nextDev = mGroupQueue.poll()
            Log.e("performed group" , "nextDev；$nextDev")

            if (nextDev == null) {
                mGroupTimeOutHandler.removeCallbacksAndMessages(null)
                mGroupCurrentSend = null

                mGroupCallback?.let {
                    Log.e("mGroupCallback" , "groupSendNext")

                    it(null, true, true)
                }
            } else {
                mGroupCurrentSend = nextDev

                // 发送下一个设备,
                if (meshManagerInstance.groupSendData(
                        nextDev
                    )) {
                    groupSendNext();
                }

            }
        }
    }


    /**
     * Any pending pairing timeout is cancelled first, so only one timer exists. A new 60 s timer
     * is armed only for the step just posted being Start, ProvisionSuccess or BindSuccess; any
     * other state leaves no timer. The step is passed in, since pairDevice.value does not yet hold
     * the value just posted.
     */
    private fun addDeviceHandler(state: PairState){
        mPairHandler.removeCallbacksAndMessages(null)
        when(state){
            PairState.Start,PairState.ProvisionSuccess,PairState.BindSuccess ->{
                mPairHandler.postDelayed({
                    // Reads the pairing device when it fires, 60 000 ms after arming, and marks it
                    // PariTimeOut.
                    pairDevice.value?.first?.let {
                        pairDevice.postValue(
                            Pair(it,
                                PairState.PariTimeOut
                            )
                        )
                    }
                },60 * 1000)
            }
            else ->{}
        }
    }

    /**
     * Requests the five Bluetooth and location permissions on the top activity. Only with all
     * granted are the adapter enabled and the service's Bluetooth state checked; otherwise a toast
     * asks for them. The callback always receives whether all were granted.
     */
    fun checkPermission(callback: (Boolean)-> Unit){
        val permissions = arrayListOf(
            "android.permission.BLUETOOTH_SCAN",
            "android.permission.BLUETOOTH_CONNECT",
            "android.permission.BLUETOOTH_ADVERTISE",
            "android.permission.ACCESS_FINE_LOCATION",
            "android.permission.ACCESS_COARSE_LOCATION"
        )
        XXPermissions.with(ActivityUtils.getTopActivity()).permission(permissions)
            .request { permissions, all->
                if (all) {
                    BluetoothAdapter.getDefaultAdapter()?.enable()
                    MeshService.getInstance().checkBluetoothState()
                } else {
                    //部分权限未正常授予
                    ToastUtil.showShort(R.string.please_open_permission)
                }
                callback(all)
            }
    }


    /**
     * The outcome arrives later through the permission callback, not by the time this method
     * returns.
     */
    fun startScan(){
        checkPermission {
            // The list is reset and Scanning posted only if every permission was granted and the
            // scan starts; otherwise the previous results stay.
            if(it && meshManagerInstance.scan(null)){
                mScanList.postValue(arrayListOf())
                scanState.postValue(ScanState.Scanning)
            }
            else{
                scanState.postValue(ScanState.ScanFailure)
            }
        }
    }

    /**
     * Resets scanState to None while mScanList keeps its results.
     */
    fun stopScan(){
        meshManagerInstance.stopScan()
        scanState.postValue(ScanState.None)
    }

    /**
     * Start is posted and the 60 s timer armed before pairing begins, so the timer covers the
     * whole pairing; later provisioning, binding and publication handlers read this device back
     * from pairDevice.
     */
    fun addDevice(searchDevice: SearchDevBean){
        pairDevice.postValue(Pair(searchDevice,PairState.Start))

        addDeviceHandler(PairState.Start)
        meshManagerInstance.paringDev(searchDevice)
    }

    fun getGroupList():List<GroupInfo>{
        return meshInfo.value?.groups ?: emptyList()
    }

    fun getDeviceList():List<NodeInfo>{
        return meshInfo.value?.devices  ?: emptyList()
    }

    /**
     * The name uses the count before adding, so with two groups the new one is group2. The index
     * is one past the last group's index, not the largest: indices 0, 1, 4 give 5, and an empty
     * list gives 0.
     */
    fun createGroup(){
        val group = GroupInfo()
        group.name = "group${meshInfo.value?.groups?.size}"
        group.index = if(getGroupList().isEmpty()) 0 else getGroupList().last().index + 1

        meshInfo?.value?.groups?.add(group)
        meshInfo?.value?.let { it.saveOrUpdate() }
    }


    /**
     * Removes the group, then removes its address from each device's subList before saving, so no
     * device still lists a deleted group.
     */
    fun delGroup(group: GroupInfo){
        meshInfo?.value?.groups?.remove(group)

        getDeviceList().filter { it.subList.any { it == group.address } }.forEach {
            it.subList.remove(group.address)
        }
        meshInfo?.value?.let { it.saveOrUpdate() }
    }

    fun delDevice(device: NodeInfo,callback: ((progress:Int,result:String)->Unit)){
        // The callback sees every progress state; only state 1 also removes the device from the
        // mesh and saves it.
        meshManagerInstance.kickOut(device,  { state, msg ->
            if(state == 1){
                meshInfo?.value?.devices?.remove(device)
                meshInfo?.value?.let { it.saveOrUpdate() }
            }
            callback(state,msg)

        })
    }

    /**
     * Builds seven bytes: 3, the first two bytes of int2BytesLittle for colorTemp, then for
     * intensity, gn, and a final byte left at 0. Returns false without sending when control is
     * null, including when curDevice holds nothing.
     */
    fun sendCCT(status: DeviceStatus,control: IControl? = curDevice.value):Boolean {
        val cmd = ByteArray(7)
        cmd[0] = 3
        cmd[1] = status.colorTemp.int2BytesLittle()[0]
        cmd[2] = status.colorTemp.int2BytesLittle()[1]
        cmd[3] = status.intensity.int2BytesLittle()[0]
        cmd[4] = status.intensity.int2BytesLittle()[1]
        cmd[5] = status.gn.toByte()

        if(control == null){
            return false
        }

        return meshManagerInstance.sendCMD(control,cmd)
    }


    /**
     * Seven bytes that open with 3 and 8, then the first two bytes of int2BytesLittle for
     * colorTemp and for intensity, then gn; a null control returns false.
     */
    fun sendHSI(status: DeviceStatus,control: IControl? = curDevice.value):Boolean {
        val cmd = byteArrayOf( 3,
            8,
            status.colorTemp.int2BytesLittle()[0],
            status.colorTemp.int2BytesLittle()[1],
            status.intensity.int2BytesLittle()[0],
            status.intensity.int2BytesLittle()[1],
            status.gn.toByte())

        if(control == null){
            return false
        }
        return meshManagerInstance.sendCMD(control,cmd)
    }

}
