/*
 * Drives the mesh flows through the view models, with the lights each test builds in its own
 * Lights: scanning and provisioning, binding app key 0, reconnecting to a proxy, sending a CCT
 * vendor message to a node and to a group, subscribing to a group, resetting a node, and refusing
 * to send without a bound key. Every step that starts work is followed by TestMesh.idle before its
 * result is read. The shared repository is cleaned before and after each test, so the tests can
 * run in any order.
 */
package com.teltavo.mesh.switlight

import com.teltavo.mesh.switlight.bean.AllDevice
import com.teltavo.mesh.switlight.bean.DeviceStatus
import com.teltavo.mesh.switlight.lights.Light
import com.teltavo.mesh.switlight.lights.Lights
import com.teltavo.mesh.switlight.model.lib_mesh.data.ProvisioningStatusLiveData
import com.teltavo.mesh.switlight.model.lib_mesh.data.ResetNoteLiveData
import com.teltavo.mesh.switlight.viewmodel.AddDeviceViewModel
import com.teltavo.mesh.switlight.viewmodel.MainViewModel
import com.teltavo.mesh.switlight.viewmodel.MyGroupViewModel
import com.teltavo.mesh.switlight.viewmodel.control.ControlViewModel
import no.nordicsemi.android.mesh.transport.ProvisionedMeshNode
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import unnamed.getVendorModel

/** The Nordic side end to end, through the view models as the screens call them, against the lights stand-in. */
@RunWith(RobolectricTestRunner::class)
class NordicMeshTest {

    private val lights = Lights()

    // CCT, RGB target, colorTemp 56, intensity 1000, gn 100
    private val cct = DeviceStatus().apply { colorTemp = 56; intensity = 1000; gn = 100 }
    /**
     * The exact bytes each light must receive for cct, compared as a whole.
     */
    private val cctBytes = byteArrayOf(0x03, 0xE0.toByte(), 0x15, 0xE8.toByte(), 0x03, 0x00, 0x00, 0xA3.toByte())

    /** Each test starts and ends with the shared repository and scanner unlinked, the network empty. */
    @Before
    @After
    fun cleanUp() = TestMesh.cleanUp()

    /** As the add screen does: scan, connect to the light (provisioning it), then its app key. */
    private fun add(light: Light, bindKey: Boolean = true): ProvisionedMeshNode {
        val vm = AddDeviceViewModel()
        vm.startScan()
        TestMesh.idle(300)
        // single fails the test unless exactly one scanned device has the light's address.
        val device = vm.scannerRepository.scannerResults.devices.single { it.address == light.device.address }
        vm.stopScan()
        vm.connect(RuntimeEnvironment.getApplication(), device, false)
        TestMesh.idle()
        // Provisioning must end in Configured before any key is bound.
        assertEquals(ProvisioningStatusLiveData.State.Configured, vm.getProvisioningStatus()!!.state)
        if (bindKey) {
            vm.configAppKey(device, 0)
            TestMesh.idle()
        }
        // The node is found by MAC address because other lights may already be in the network.
        return vm.nodes.value!!.single { it.macAddress == light.device.address }
    }

    @Test
    fun scanAndAddALight() {
        val light = lights.add("C0:00:00:00:00:01", "SWIT-PANEL-01")
        val vm = AddDeviceViewModel()
        vm.startScan()
        TestMesh.idle(300)
        assertTrue(vm.isScan())
        val device = vm.scannerRepository.scannerResults.devices.single()
        assertEquals("SWIT-PANEL-01", device.name)
        vm.stopScan()
        vm.connect(RuntimeEnvironment.getApplication(), device, false)
        TestMesh.idle()
        val node = vm.nodes.value!!.single()
        assertEquals(light.unicastAddress, node.unicastAddress)
        assertEquals("C0:00:00:00:00:01", node.macAddress)

        var bound: Boolean? = null
        vm.configLiveData.observeForever { bound = it }
        // observeForever may hand over a value it already holds, so the variable is cleared to
        // catch only the answer to configAppKey.
        bound = null
        assertTrue(vm.configAppKey(device, 0))
        TestMesh.idle()
        assertEquals(true, bound)
        // Both the node's vendor model and the network's node record must show app key index 0.
        assertEquals(listOf(0), node.getVendorModel()!!.boundAppKeyIndexes)
        assertEquals(listOf(0), nrfMeshInstance.meshManagerApi.meshNetwork.nodes.single().addedAppKeys.map { it.index })
    }

    @Test
    fun connectsToAProxyOfTheNetwork() {
        // This light is in range but never added, so the connection must choose the provisioned
        // one.
        lights.add("C0:00:00:00:00:09", "SWIT-PANEL-09")
        val node = add(lights.add("C0:00:00:00:00:02", "SWIT-PANEL-02"))
        val vm = MainViewModel()
        // Disconnecting first makes startScanToConnect find and connect from nothing.
        vm.disconnect()
        TestMesh.idle()
        assertEquals(false, vm.isConnected.value)

        vm.startScanToConnect()
        TestMesh.idle()
        assertEquals(true, vm.isConnected.value)
        assertEquals(true, vm.isConnectedToProxy.value)
        assertEquals("C0:00:00:00:00:02", vm.isDeviceReady.value!!.address)
        assertEquals(node.unicastAddress, vm.connectedProxyAddress.value)
    }

    @Test
    fun cctReachesANodeAndAGroup() {
        val first = lights.add("C0:00:00:00:00:03", "SWIT-PANEL-03")
        val second = lights.add("C0:00:00:00:00:04", "SWIT-PANEL-04")
        val firstNode = add(first)
        val secondNode = add(second)
        val vm = ControlViewModel()

        vm.sendCCT(cct, firstNode)
        TestMesh.idle()
        assertArrayEquals(cctBytes, first.received.single())
        // A unicast send reaches only its own node.
        assertTrue(second.received.isEmpty())

        vm.addGroup()
        TestMesh.idle()
        vm.setSelectedControl(vm.groups.value!!.single())
        MyGroupViewModel().apply { TestMesh.idle() }.updateGroup(listOf(firstNode, secondNode))
        TestMesh.idle()
        vm.sendCCT(cct, vm.groups.value!!.single())
        TestMesh.idle()
        // One group send reaches both lights. The first light now has two messages and its last
        // one equals the unicast one, while the second has exactly one.
        assertArrayEquals(cctBytes, first.received.last())
        assertArrayEquals(cctBytes, second.received.single())
    }

    @Test
    fun subscribesALightToAGroup() {
        val light = lights.add("C0:00:00:00:00:05", "TEMP-PANEL-05")
        val node = add(light)
        val vm = ControlViewModel()
        vm.addGroup()
        TestMesh.idle()
        val group = vm.groups.value!!.single()
        vm.setSelectedControl(group)
        val groupVm = MyGroupViewModel()
        TestMesh.idle()

        groupVm.updateGroup(listOf(node))
        TestMesh.idle()
        assertEquals(1, groupVm.mGroupUpdate.mUpdateList!!.single().state)
        assertEquals(listOf(node.unicastAddress), groupVm.getGroupNotes(group).map { it.unicastAddress })
        // The light itself holds exactly the group address, not only the app's records.
        assertEquals(setOf(group.address), light.subscriptions)
    }

    @Test
    fun resetLightLeavesTheNetwork() {
        val light = lights.add("C0:00:00:00:00:06", "SWIT-PANEL-06")
        val node = add(light)
        val vm = MainViewModel()

        vm.resetNote(node)
        TestMesh.idle()
        assertEquals(ResetNoteLiveData.State.Success, vm.resetNoteState.state)
        // Reset removes the node from the app's list and clears the light's own unicast address.
        // With no light left, no connection remains.
        assertTrue(vm.nodes.value!!.isEmpty())
        assertEquals(0, light.unicastAddress)
        assertEquals(false, vm.isConnected.value)
    }

    @Test
    fun sendingWithoutABoundKeyReturnsFalse() {
        val light = lights.add("C0:00:00:00:00:07", "SWIT-PANEL-07")
        val node = add(light, bindKey = false)
        val vm = ControlViewModel()
        val cmd = byteArrayOf(0x03, 0, 0, 0, 0, 0, 0)

        // Each call returns false straight away for the node with no bound key.
        assertFalse(vm.sendControl(cmd, node))
        // A group and all devices resolve the same keyless vendor model.
        assertFalse(vm.sendControl(cmd, TestMesh.groupOf(node)))
        assertFalse(vm.sendControl(cmd, AllDevice()))
        // After idle the light must still have received nothing, so none of the three refused
        // sends went out late.
        TestMesh.idle()
        assertTrue(light.received.isEmpty())
    }
}
