/*
 * Wraps MeshManagerApi and BleMeshManager in LiveData for the screens. PDUs built by the API go
 * straight to BleMeshManager.sendPdu, and the light's notifications go back into
 * handleNotifications. Every reply therefore ends in onMeshMessageReceived, where it is matched to
 * the current task by source address. Adding a light runs these steps in order: connect as a
 * non-proxy, identifyNode once the link is ready, provisioning when capabilities arrive, a
 * deliberate disconnect on completion, then autoConnect to a proxy that fetches the new node's
 * composition. startBindKey then adds and binds the app key. State shared between steps lives in
 * mDevice, mSetupNode, mBindKeyNote and resetNoteState, and LiveData values are set through
 * setters that require the main thread.
 */
package com.teltavo.mesh.switlight.model.lib_mesh

import android.bluetooth.BluetoothDevice
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.os.ParcelUuid
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.teltavo.mesh.switlight.model.lib_mesh.data.ExtendedBluetoothDevice
import com.teltavo.mesh.switlight.model.lib_mesh.data.MeshNetworkLiveData
import com.teltavo.mesh.switlight.model.lib_mesh.data.ProvisioningStatusLiveData
import com.teltavo.mesh.switlight.model.lib_mesh.data.ResetNoteLiveData
import java.nio.ByteBuffer
import java.util.UUID
import me.hgj.jetpackmvvm.callback.livedata.event.EventLiveData
import no.nordicsemi.android.ble.observer.ConnectionObserver
import no.nordicsemi.android.mesh.Group
import no.nordicsemi.android.mesh.ISwitControl
import no.nordicsemi.android.mesh.MeshManagerApi
import no.nordicsemi.android.mesh.provisionerstates.UnprovisionedMeshNode
import no.nordicsemi.android.mesh.transport.ConfigAppKeyAdd
import no.nordicsemi.android.mesh.transport.ConfigAppKeyStatus
import no.nordicsemi.android.mesh.transport.ConfigCompositionDataGet
import no.nordicsemi.android.mesh.transport.ConfigCompositionDataStatus
import no.nordicsemi.android.mesh.transport.ConfigModelAppBind
import no.nordicsemi.android.mesh.transport.ConfigModelAppStatus
import no.nordicsemi.android.mesh.transport.ConfigNodeReset
import no.nordicsemi.android.mesh.transport.ConfigNodeResetStatus
import no.nordicsemi.android.mesh.transport.MeshMessage
import no.nordicsemi.android.mesh.transport.ProvisionedMeshNode
import unnamed.getVendorElement
import unnamed.getVendorModel

/**
 * The app's way into the mesh: owns MeshManagerApi and its network, the link to a light through
 * BleMeshManager, adding a light (provisioning, then its app key), node reset, the selected control,
 * and every message the network receives.
 */
class NrfMeshRepository(private val bleMeshManager: BleMeshManager) {

    val meshManagerApi = MeshManagerApi(bleMeshManager.appContext)
    val meshNetworkLiveData = MeshNetworkLiveData(meshManagerApi.meshNetwork)
    private val network get() = meshManagerApi.meshNetwork

    /**
     * Both lists are copies made with toList and refreshed by onNetworkUpdated, so observers get a
     * new list object on each update.
     */
    val nodes = MutableLiveData<List<ProvisionedMeshNode>>(network.nodes.toList())
    val groups = MutableLiveData<List<Group>>(network.groups.toList())
    val selectedControl = MutableLiveData<ISwitControl>()
    val meshMessageLiveData = MutableLiveData<MeshMessage>()

    /** True once the node being bound holds the app key on its vendor model, false if it refused. */
    val configNodeLiveData = EventLiveData<Boolean>()

    val isConnected = MutableLiveData(false)
    /**
     * Holds the device once its link is ready for traffic, and null after a disconnect.
     */
    val isDeviceReady = MutableLiveData<BluetoothDevice?>()
    val isConnectedToProxy = MutableLiveData(false)

    /** Unicast address of the node whose light is the proxy. */
    val connectedProxyAddress = MutableLiveData<Int>()

    val unprovisionedMeshNode = MutableLiveData<UnprovisionedMeshNode>()

    /** Progress of the light being added; null when none is. */
    var provisioningState: ProvisioningStatusLiveData? = null
        private set

    val resetNoteState = ResetNoteLiveData()

    /** The node whose app key is being added and bound. */
    private val mBindKeyNote by lazy(NrfMeshRepositoryBindKeyNoteProvider)

    /** The light being connected to. */
    private var mDevice: ExtendedBluetoothDevice? = null

    /** Provisioned, its composition data still to fetch through a proxy. */
    private var mSetupNode: ProvisionedMeshNode? = null

    /**
     * Carries the reset timeout on the main looper, where the LiveData setters it triggers must
     * run.
     */
    private val handler = Handler(Looper.getMainLooper())

    init {
        meshManagerApi.setMeshPduCallback(object : MeshManagerApi.MeshPduCallback {
            override fun onMeshPdu(pdu: ByteArray) {
                bleMeshManager.sendPdu(pdu)
            }

            override fun onNetworkUpdated() {
                nodes.value = network.nodes.toList()
                refreshGroup()
                meshNetworkLiveData.refresh()
            }

            // Provisioning starts with the capabilities exactly as received, without waiting for a
            // choice. CapabilitiesReceived and DataSent are set back to back, so an inactive
            // observer sees only DataSent.
            override fun onProvisioningCapabilitiesReceived(node: UnprovisionedMeshNode) {
                unprovisionedMeshNode.value = node
                provisioningState?.state = ProvisioningStatusLiveData.State.CapabilitiesReceived
                meshManagerApi.startProvisioning(node)
                provisioningState?.state = ProvisioningStatusLiveData.State.DataSent
            }

            // The light now serves the proxy service; its composition is fetched over a proxy link.
            override fun onProvisioningCompleted(node: ProvisionedMeshNode) {
                provisioningState?.state = ProvisioningStatusLiveData.State.Complete
                // Kept before disconnecting, so that onDeviceDisconnected sees it and starts
                // autoConnect.
                mSetupNode = node
                disconnect()
            }

            override fun onMeshMessageReceived(src: Int, meshMessage: MeshMessage) {
                // Every message is published first, whether or not it matches a task below.
                meshMessageLiveData.value = meshMessage
                // Each branch acts only when the source address matches its own task, so a status
                // from any other node leaves that task untouched.
                when (meshMessage) {
                    is ConfigCompositionDataStatus -> if (src == mSetupNode?.unicastAddress) {
                        mSetupNode = null
                        provisioningState?.state = ProvisioningStatusLiveData.State.Configured
                    }
                    is ConfigAppKeyStatus -> if (src == mBindKeyNote.value?.unicastAddress) {
                        // The bind step follows only for the node set by startBindKey.
                        bindAppKey(mBindKeyNote.value!!, meshMessage)
                    }
                    is ConfigModelAppStatus -> if (src == mBindKeyNote.value?.unicastAddress) {
                        // A statusCode of 0 means success; any other code reports false.
                        configNodeLiveData.value = meshMessage.statusCode == 0
                    }
                    is ConfigNodeResetStatus -> if (src == resetNoteState.mResetNote?.unicastAddress) {
                        // The pending timeout is cancelled so no resend follows a reset the node
                        // has answered.
                        handler.removeCallbacks(resetTimeout)
                        resetNoteState.mResetNote = null
                        resetNoteState.state = ResetNoteLiveData.State.Success
                    }
                }
            }
        })
        // Notifications from the light go straight into the API's parser.
        bleMeshManager.onPdu = meshManagerApi::handleNotifications
        bleMeshManager.connectionObserver = object : ConnectionObserver {
            override fun onDeviceConnecting(device: BluetoothDevice) {}

            override fun onDeviceConnected(device: BluetoothDevice) {
                isConnected.value = true
            }

            override fun onDeviceFailedToConnect(device: BluetoothDevice, reason: Int) {
                isConnected.value = false
            }

            override fun onDeviceReady(device: BluetoothDevice) {
                isDeviceReady.value = device
                // On a proxy link, the proxy's node is found by matching the light's MAC address.
                // If no node matches, connectedProxyAddress keeps its earlier value.
                if (bleMeshManager.isProxy) {
                    isConnectedToProxy.value = true
                    network.nodes.firstOrNull { it.macAddress == device.address }?.let {
                        connectedProxyAddress.value = it.unicastAddress
                    }
                    // A node provisioned just before is asked for its composition now that the
                    // link can carry mesh messages; the reply sets Configured.
                    mSetupNode?.let { meshManagerApi.createMeshPdu(it.unicastAddress, ConfigCompositionDataGet()) }
                } else {
                    // On a provisioning link, the advertised device UUID identifies the light, and
                    // identifyNode opens provisioning with it.
                    val advert = mDevice!!
                    meshManagerApi.identifyNode(UnprovisionedMeshNode(deviceUuid(advert), advert.name, advert.address))
                    provisioningState?.state = ProvisioningStatusLiveData.State.Invited
                }
            }

            override fun onDeviceDisconnecting(device: BluetoothDevice) {}

            override fun onDeviceDisconnected(device: BluetoothDevice, reason: Int) {
                isConnected.value = false
                isDeviceReady.value = null
                isConnectedToProxy.value = false
                // Only a drop between Invited and DataSent counts as a failure. By enum order that
                // range covers Invited, CapabilitiesReceived and DataSent, so the planned
                // disconnect after Complete leaves the state alone.
                provisioningState?.takeIf {
                    it.state in ProvisioningStatusLiveData.State.Invited..ProvisioningStatusLiveData.State.DataSent
                }?.state = ProvisioningStatusLiveData.State.Failed
                // A pending setup reconnects through any proxy of the network.
                if (mSetupNode != null) autoConnect()
            }
        }
    }

    /**
     * Connects to a proxy, or (connectToNetwork false) to an unprovisioned light to add it; adding
     * starts once the link is ready.
     */
    fun connect(context: Context, device: ExtendedBluetoothDevice, connectToNetwork: Boolean) {
        mDevice = device
        // Only adding a light gets a fresh progress object; a proxy connect keeps the previous
        // one.
        if (!connectToNetwork) provisioningState = ProvisioningStatusLiveData()
        bleMeshManager.isProxy = connectToNetwork
        // retry(3, 200) allows up to three further attempts, 200 ms apart, before
        // onDeviceFailedToConnect.
        val connect = { bleMeshManager.connect(device.device).retry(3, 200).enqueue() }
        // One link at a time: the library connects only once the old link is down.
        if (bleMeshManager.isConnected) bleMeshManager.disconnect().then { connect() }.enqueue() else connect()
    }

    fun disconnect() {
        bleMeshManager.disconnect().enqueue()
    }

    /** Scans for a proxy of this network (the light of one of its nodes) and connects to the first found. */
    fun autoConnect() {
        // Results from earlier scans are dropped so that only lights seen by this scan are
        // matched. Clearing also fires the observer once with an empty list, which finds nothing.
        scannerInstance.scannerResults.clear()
        scannerInstance.scannerResults.observeForever(proxyFinder)
        // Passing true makes the scan stop by itself after the scanner's timeout.
        scannerInstance.startScan(BleMeshManager.MESH_PROXY_UUID, true)
    }

    private val proxyFinder = object : Observer<ScannerRepository.ScannerLiveData> {
        override fun onChanged(value: ScannerRepository.ScannerLiveData) {
            // The first listed light whose MAC belongs to a node of the network is taken. Scanning
            // stops and the observer is removed before connecting, so one autoConnect leads to at
            // most one connect.
            val proxy = value.devices.firstOrNull { device ->
                network.nodes.any { it.macAddress == device.address }
            } ?: return
            scannerInstance.scannerResults.removeObserver(this)
            scannerInstance.stopScan()
            connect(bleMeshManager.appContext, proxy, true)
        }
    }

    fun refreshGroup() {
        groups.value = network.groups.toList()
    }

    fun setSelectedControl(ctl: ISwitControl) {
        selectedControl.value = ctl
    }

    /** Adds the network's first app key to the node, then binds it to the node's vendor model. */
    fun startBindKey(node: ProvisionedMeshNode) {
        mBindKeyNote.value = node
        // The network must hold at least one app key; the node's ConfigAppKeyStatus reply
        // continues the work in bindAppKey.
        meshManagerApi.createMeshPdu(node.unicastAddress, ConfigAppKeyAdd(network.appKeys[0]))
    }

    private fun bindAppKey(node: ProvisionedMeshNode, status: ConfigAppKeyStatus) {
        // Binding needs a successful key add (status 0) and both a vendor element and a vendor
        // model on the node; if any is missing, false is reported at once.
        val element = node.getVendorElement()
        val model = node.getVendorModel()
        if (status.statusCode != 0 || element == null || model == null) {
            configNodeLiveData.value = false
            return
        }
        // The status's appKeyIndex is used, so the model is bound to the key the node has just
        // confirmed.
        meshManagerApi.createMeshPdu(
            node.unicastAddress,
            ConfigModelAppBind(element.elementAddress, model.modelId, status.appKeyIndex)
        )
    }

    /**
     * Sends the node a reset and waits RESET_TIMEOUT for its status, resending while resetNoteState
     * allows; without a proxy link it fails at once.
     */
    fun resetNote(node: ProvisionedMeshNode) {
        // A timeout left over from an earlier reset is cancelled before the node is replaced.
        handler.removeCallbacks(resetTimeout)
        resetNoteState.mResetNote = node
        resetNoteState.reset()
        // A reset is only sent over a ready proxy link; a provisioning link, or no link at all,
        // fails at once.
        if (!bleMeshManager.isReady || !bleMeshManager.isProxy) {
            resetNoteState.state = ResetNoteLiveData.State.Failure
            return
        }
        resetNoteState.state = ResetNoteLiveData.State.Start
        sendReset(node)
    }

    private fun sendReset(node: ProvisionedMeshNode) {
        meshManagerApi.createMeshPdu(node.unicastAddress, ConfigNodeReset())
        // Each send rearms the 3000 ms wait for ConfigNodeResetStatus.
        handler.postDelayed(resetTimeout, RESET_TIMEOUT)
    }

    private val resetTimeout = Runnable {
        // While needResend agrees, every 3000 ms without a status counts one more try and sends
        // again. Once it declines, TimeOut is the final state.
        if (resetNoteState.needResend()) {
            resetNoteState.addResetCount()
            resetNoteState.state = ResetNoteLiveData.State.ReSend
            sendReset(resetNoteState.mResetNote!!)
        } else {
            resetNoteState.state = ResetNoteLiveData.State.TimeOut
        }
    }

    /** Forgets the light being added: its progress and any setup still waiting for it. */
    fun resetToAddDevice() {
        // With mSetupNode cleared, a later disconnect no longer starts a proxy search for the
        // abandoned light.
        provisioningState = null
        mSetupNode = null
    }

    /** The device UUID an unprovisioned light advertises: the first 16 bytes of its provisioning service data. */
    private fun deviceUuid(device: ExtendedBluetoothDevice): UUID {
        // ByteBuffer reads big-endian, so bytes 0 to 7 become the high 64 bits and bytes 8 to 15
        // the low. For example, service data 00 01 … 0F gives
        // 00010203-0405-0607-0809-0a0b0c0d0e0f. Fewer than 16 bytes throws
        // BufferUnderflowException.
        val data = device.scanResult.scanRecord!!.getServiceData(ParcelUuid(BleMeshManager.MESH_PROVISIONING_UUID))
        val buffer = ByteBuffer.wrap(data)
        return UUID(buffer.long, buffer.long)
    }

    companion object {
        private const val RESET_TIMEOUT = 3000L
    }
}
