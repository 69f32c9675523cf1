/*
 * Drives the app-wide meshViewModel under Robolectric as the app's screens would, then checks its
 * LiveData, its device and group lists, and the network it saves. setUp grants permissions, turns
 * the shadow Bluetooth adapter on, resumes a host activity and calls connectMesh, so each test
 * starts from a connected view model. Lights are faked by feeding advertisements to the callbacks
 * registered on the shadow LE scanner, and MeshService.getInstance() records the params sent to
 * each address. Time is fake: idle runs the paused main looper forward, so scan, pairing and
 * delete timeouts fire only when a test idles past them. The save of the network is not advanced
 * by idle, so stored polls the file with Thread.sleep in real time.
 */
package com.teltavo.mesh.switlight.viewmodel

import android.Manifest
import android.bluetooth.BluetoothAdapter
import android.bluetooth.le.ScanRecord
import android.bluetooth.le.ScanResult
import android.bluetooth.le.ScanSettings
import android.content.pm.PackageManager
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.lifecycle.Observer
import com.blankj.utilcode.util.Utils
import com.teltavo.mesh.switlight.TestMesh
import com.teltavo.mesh.switlight.bean.DeviceStatus
import com.teltavo.mesh.switlight.bean.SearchDevBean
import com.teltavo.mesh.switlight.bean.mesh.MeshInfo
import com.teltavo.mesh.switlight.bean.mesh.NodeInfo
import com.teltavo.mesh.switlight.constant.MeshState
import com.teltavo.mesh.switlight.constant.PairState
import com.teltavo.mesh.switlight.constant.ScanState
import com.teltavo.mesh.switlight.meshViewModel
import com.teltavo.mesh.switlight.model.meshManagerInstance
import com.teltavo.mesh.switlight.util.FileUtil
import com.telink.ble.mesh.core.MeshUtils
import com.telink.ble.mesh.core.message.NotificationMessage
import com.telink.ble.mesh.core.message.generic.LiShuaiMessage
import com.telink.ble.mesh.foundation.MeshService
import com.telink.ble.mesh.foundation.event.NetworkInfoUpdateEvent
import com.telink.ble.mesh.foundation.event.StatusNotificationEvent
import java.time.Duration
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The Telink side through the app-wide meshViewModel, against the lights MeshService plays. */
@RunWith(RobolectricTestRunner::class)
class MeshViewModelTest {

    private val app = RuntimeEnvironment.getApplication()
    /**
     * Built per test instance; setUp takes it to resumed so a live activity exists for utilcode
     * and for the permission request that scanFailsWhenTheUserDeniesAPermission answers, and
     * tearDown destroys it.
     */
    private val host = Robolectric.buildActivity(ComponentActivity::class.java)

    /**
     * Runs every main-looper task due within millis of fake time, moving the clock forward; with
     * the default 0 it runs only what is already due. For example idle(10_000) lets the scan
     * timeout fire, while a plain idle() right after startScan does not.
     */
    private fun idle(millis: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))

    /** As the launcher starts: Bluetooth on, permissions granted, then connectMesh (MainActivity). */
    @Before
    fun setUp() {
        // What utilcode's own provider does in a merged manifest: track this app's activities.
        Utils.init(app)
        TestMesh.grantPermissions()
        // Must be on before connectMesh: the first test shows connectMesh with the adapter off
        // ending in MeshState.Disconnect.
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true)
        host.setup()
        meshViewModel.connectMesh()
        // Runs what connectMesh posted to the main looper, so tests read meshInfo and meshState
        // after connecting has settled.
        idle()
    }

    /** Leaves no live activity behind for utilcode's top activity. */
    @After
    fun tearDown() {
        host.pause().stop().destroy()
    }

    /** An unprovisioned light advertising its UUID in the mesh provisioning service data (0x1827). */
    private fun advertise(mac: String, uuid: ByteArray) {
        // One AD structure: its length 21 counts type 0x16, the service UUID 0x1827 low byte first
        // (27 18), the 16-byte UUID and 2 more bytes, so 1 + 2 + 16 + 2 = 21 and the record is 22
        // bytes. The two zero bytes fill the OOB information field that mesh provisioning service
        // data carries after the device UUID. MeshScanRecord.parseFromBytes stops at a structure
        // whose length runs past the array.
        val record = byteArrayOf(21, 0x16, 0x27, 0x18) + uuid + byteArrayOf(0, 0)
        // The RSSI of -50 is what the scan test expects back on the listed bean; the last argument
        // is the timestamp.
        val result = ScanResult(BluetoothAdapter.getDefaultAdapter().getRemoteDevice(mac), ScanRecord.parseFromBytes(record), -50, 0)
        // Delivers to every callback registered on the shadow scanner; before any scan has started
        // the list is empty and the advertisement is dropped.
        shadowOf(BluetoothAdapter.getDefaultAdapter().bluetoothLeScanner).scanCallbacks
            .forEach { it.onScanResult(ScanSettings.CALLBACK_TYPE_ALL_MATCHES, result) }
    }

    /** As the add screen would: scan, a light answers, add its row. */
    private fun addLight(mac: String): NodeInfo {
        meshViewModel.startScan()
        idle()
        advertise(mac, MeshUtils.generateRandom(16))
        idle()
        // single() throws unless the scan list holds exactly this one light, so it relies on
        // earlier added lights having left the list, which the adding test checks.
        meshViewModel.addDevice(meshViewModel.mScanList.value!!.single())
        idle()
        // The added node, found by MAC in the view model's device list; single fails unless the
        // add produced exactly one such node.
        return meshViewModel.getDeviceList().single { it.macAddress == mac }
    }

    /** Whether the network saved in the background comes to meet the check. */
    private fun stored(check: (MeshInfo) -> Boolean): Boolean {
        // Up to 100 reads 20 ms apart, about 2 s of real time. A missing file reads as null and a
        // saved network that fails check is read again, so true comes as soon as one read passes.
        repeat(100) {
            (FileUtil.getObject(app, "SWIT_MESH") as MeshInfo?)?.let { if (check(it)) return true }
            Thread.sleep(20)
        }
        return false
    }

    @Test
    fun connectSetsUpANewNetworkAndLaterLogsInThroughItsLight() {
        val mesh = meshViewModel.meshInfo.value!!
        assertEquals(16, mesh.meshNetKeyList.single().key.size)
        assertEquals(16, mesh.appKeyList.single().key.size)
        assertEquals(1, mesh.localAddress)
        assertEquals(1024, mesh.unicastRange.last().high)
        addLight("C0:00:00:00:00:21")
        // Waits for the save that adding the light set off; the later connectMesh can only load
        // the network once it is on disk.
        assertTrue(stored { it.name == mesh.name && it.devices.size == 1 })

        meshViewModel.connectMesh() // the next start reads the stored network
        idle()
        // The same name shows that the stored network was loaded rather than a new one generated.
        assertEquals(mesh.name, meshViewModel.meshInfo.value!!.name)
        assertEquals(MeshState.Success, meshViewModel.meshState.value)

        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(false)
        meshViewModel.connectMesh()
        idle()
        assertEquals(MeshState.Disconnect, meshViewModel.meshState.value)
    }

    @Test
    fun scanListsEachAdvertisedLightOnceUntilItTimesOutAndLogsTheEvents() {
        meshViewModel.startScan()
        idle()
        assertEquals(ScanState.Scanning, meshViewModel.scanState.value)
        // Cleared only after the scan has started, so the three entries counted below all come
        // from the advertisements and the timeout.
        meshViewModel.mLogs.clear()
        val uuid = MeshUtils.generateRandom(16)
        advertise("C0:00:00:00:00:22", uuid)
        advertise("C0:00:00:00:00:22", uuid) // the same light again
        idle()
        // single() proves that the repeated advertisement did not add a second row.
        val found = meshViewModel.mScanList.value!!.single()
        assertArrayEquals(uuid, found.nodeInfo.deviceUUID)
        assertEquals("C0:00:00:00:00:22", found.nodeInfo.macAddress)
        assertEquals(-50, found.rssi)

        // 10 s of fake time lets the scan's timeout run; without this idle the state would still
        // be Scanning.
        idle(10_000)
        assertEquals(ScanState.ScanTimeOut, meshViewModel.scanState.value)
        // The log PopLog shows, one "<time>:<event type>" line per event
        val time = "\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d:com.telink.ble.mesh.EVENT_TYPE_"
        // Three entries after the clear: the found event first and the timeout last, each with a
        // yyyy-MM-dd HH:mm:ss time; the middle entry is left unchecked.
        assertEquals(3, meshViewModel.mLogs.size)
        assertTrue(meshViewModel.mLogs[0].matches(Regex(time + "DEVICE_FOUND")))
        assertTrue(meshViewModel.mLogs[2].matches(Regex(time + "SCAN_TIMEOUT")))
    }

    @Test
    fun scanFailsWhenTheUserDeniesAPermission() {
        // Denied for the app, so the permission check fails and startScan has to ask for it
        // through the host activity.
        shadowOf(app).denyPermissions(Manifest.permission.BLUETOOTH_SCAN)
        meshViewModel.startScan()
        // Read with no idle in between, because the request is already made inside startScan.
        val request = shadowOf(host.get()).lastRequestedPermission
        // Answers the request with every asked permission denied, as a user refusing would.
        host.get().onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
            IntArray(request.requestedPermissions.size) { PackageManager.PERMISSION_DENIED })
        idle()
        assertEquals(ScanState.ScanFailure, meshViewModel.scanState.value)
    }

    @Test
    fun addingALightProvisionsBindsAndPublishesIntoTheStoredNetwork() {
        val states = mutableListOf<PairState>()
        val observer = Observer<Pair<SearchDevBean?, PairState>> { states += it.second }
        meshViewModel.pairDevice.observeForever(observer)
        // observeForever hands the observer the current value at once if one is set; clearing
        // drops it so only this test's pairings are recorded.
        states.clear()
        val light = addLight("C0:00:00:00:00:23")
        assertEquals(listOf(PairState.Start, PairState.ProvisionSuccess, PairState.BindSuccess, PairState.PublishSuccess), states)
        assertEquals(3, light.meshAddress)
        assertTrue(light.bound)
        // The added light leaves the scan list, which is what lets the next addLight call single()
        // again.
        assertTrue(meshViewModel.mScanList.value!!.isEmpty())
        // provisionIndex 3 is saved together with the bound device, matching the light's address 3
        // above.
        assertTrue(stored { it.devices.singleOrNull()?.bound == true && it.provisionIndex == 3 })
        idle(60_000) // no step is left waiting to time out

        // a light the scan has not seen
        meshViewModel.addDevice(SearchDevBean().apply {
            // Only a device and no node info from a scan: pairing still reports Start and then
            // ProvisionFail within the 60 s idled below.
            bluetoothDevice = BluetoothAdapter.getDefaultAdapter().getRemoteDevice("C0:00:00:00:00:99")
        })
        idle(60_000)
        meshViewModel.pairDevice.removeObserver(observer)
        // drop(4) skips the four states of the first light, so exactly Start and ProvisionFail
        // came from the second add, with nothing after them.
        assertEquals(listOf(PairState.Start, PairState.ProvisionFail), states.drop(4))
    }

    @Test
    fun removingALightForgetsItOnItsResetStatusOrAfterTheTimeout() {
        val light = addLight("C0:00:00:00:00:24")
        val states = mutableListOf<Int>()
        // After a plain idle() the light's reset status has already come back and the callback got
        // 1; its second parameter is not used here.
        meshViewModel.delDevice(light) { state, _ -> states += state }
        idle()
        assertEquals(listOf(1), states)
        assertTrue(meshViewModel.getDeviceList().isEmpty())
        assertTrue(stored { it.devices.isEmpty() })

        // no longer in the network, so no answer: 3 s, then forgotten all the same
        meshViewModel.delDevice(light) { state, _ -> states += state }
        // Expected list: the first delete's 1, then 2 and 1 from this second delete, all reached
        // by idling 3000 ms of fake time.
        idle(3000)
        assertEquals(listOf(1, 2, 1), states)
    }

    @Test
    fun groupsTakeTheIndexAfterTheLastAndDeletingOneIsStored() {
        // Indexes 0, 1 and 2; deleting the second leaves 0 and 2, and the next group takes 2 + 1 =
        // 3 rather than the freed 1.
        repeat(3) { meshViewModel.createGroup() }
        meshViewModel.delGroup(meshViewModel.getGroupList()[1])
        meshViewModel.createGroup()
        assertEquals(listOf(0, 2, 3), meshViewModel.getGroupList().map { it.index })
        assertTrue(stored { mesh -> mesh.groups.map { it.index } == listOf(0, 2, 3) })
    }

    @Test
    fun sendCCTSendsTheBytesItsCommentGivesWithTheChecksum() {
        val light = addLight("C0:00:00:00:00:25")
        // 5600 is 0x15E0, 1000 is 0x03E8 and 100 is 0x64; below they appear low byte first as E0
        // 15, E8 03 and 64.
        val status = DeviceStatus().apply { colorTemp = 5600; intensity = 1000; gn = 100 }
        assertFalse(meshViewModel.sendCCT(status)) // no target chosen
        assertTrue(meshViewModel.sendCCT(status, light))
        assertArrayEquals(
            byteArrayOf(0x03, 0xE0.toByte(), 0x15, 0xE8.toByte(), 0x03, 0x64, 0x00, 0x07),
            MeshService.getInstance().getReceivedParams(light.meshAddress).last()
        )
    }

    @Test
    fun incomingNetworkInfoIsSavedAndAStatusMarksItsLightOnline() {
        val light = addLight("C0:00:00:00:00:26")
        val service = MeshService.getInstance()
        // Fed straight to meshManagerInstance as if the SDK had raised it; the 5 and 77 come back
        // as the stored ivIndex and sequenceNumber.
        meshManagerInstance.onEventHandle(NetworkInfoUpdateEvent(service, "com.telink.ble.mesh.EVENT_TYPE_NETWORK_INFO_UPDATE", 5, 77))
        assertTrue(stored { it.ivIndex == 5 && it.sequenceNumber == 77 })

        // A status event typed by LiShuaiMessage's class name, coming from address src with a
        // fixed three-byte payload.
        fun status(src: Int) = meshManagerInstance.onEventHandle(StatusNotificationEvent(service,
            LiShuaiMessage::class.java.name, NotificationMessage(src, LiShuaiMessage(byteArrayOf(0x5A, 0x01, 0x02)))))
        status(light.meshAddress + 1) // from no light of the network
        assertFalse(light.isOnline)
        // From the light's own address: the NodeInfo object taken from getDeviceList is itself
        // marked online and given a notify time.
        status(light.meshAddress)
        assertTrue(light.isOnline)
        assertTrue(light.lastNotifyTime > 0)
    }
}
