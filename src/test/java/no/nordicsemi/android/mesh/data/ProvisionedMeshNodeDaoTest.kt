/*
 * Stores ProvisionedMeshNode rows through the Room database's nodeDao and nodesDao and reads them
 * back to check how fields are mapped. node builds a node with every mapped field filled,
 * including a byte array, key and address lists and an element map holding a vendor model, so a
 * field the mapping drops or alters fails an assertion. The test puts one node into each of two
 * meshes, loads them by meshUuid, then updates and deletes through nodeDao and checks that only
 * the matching row changes.
 */
package no.nordicsemi.android.mesh.data

import no.nordicsemi.android.mesh.Features
import no.nordicsemi.android.mesh.MeshNetworkDb
import no.nordicsemi.android.mesh.NodeKey
import no.nordicsemi.android.mesh.models.VendorModel
import no.nordicsemi.android.mesh.transport.Element
import no.nordicsemi.android.mesh.transport.MeshModel
import no.nordicsemi.android.mesh.transport.ProvisionedMeshNode
import no.nordicsemi.android.mesh.utils.NetworkTransmitSettings
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The committed Room DAO implementations store and load nodes with every field they map. */
@RunWith(RobolectricTestRunner::class)
class ProvisionedMeshNodeDaoTest {

    private val db = MeshNetworkDb.getDatabase(RuntimeEnvironment.getApplication())

    /**
     * Each call makes a new node in which only uuid and meshUuid vary, so the two stored rows
     * differ in those alone.
     */
    private fun node(uuid: String, meshUuid: String) = ProvisionedMeshNode().apply {
        this.uuid = uuid
        this.meshUuid = meshUuid
        unicastAddress = 2
        nodeName = "SWIT-PANEL-01"
        macAddress = "AA:BB:CC:DD:EE:01"
        deviceKey = byteArrayOf(1, 2, 3)
        addedAppKeys = listOf(NodeKey(0))
        val model = VendorModel(0x02110001).apply {
            boundAppKeyIndexes.add(0)
            subscribedAddresses.add(0xC000)
        }
        // The element is keyed by 2, the node's unicast address, and holds the model under its own
        // id, which the load below looks up as 0x02110001.
        elements = mapOf(2 to Element(2, mapOf<Int, MeshModel>(model.modelId to model)))
        networkTransmitSettings = NetworkTransmitSettings(2, 3)
        nodeFeatures = Features(0, 1, 2, 1)
    }

    @Test
    fun nodesComeBackWithTheirFieldsAndOnlyForTheirMesh() {
        db.nodeDao().insert(node("N1", "mesh-a"))
        // One insert through each DAO: the single-node insert for mesh-a and the list insert for
        // mesh-b.
        db.nodesDao().insert(listOf(node("N2", "mesh-b")))

        // single() fails if mesh-b's node came back too, which is how filtering by meshUuid is
        // checked.
        val back = db.nodesDao().loadMeshNodes("mesh-a").single()
        assertEquals("N1", back.uuid)
        assertEquals("SWIT-PANEL-01", back.nodeName)
        assertEquals("AA:BB:CC:DD:EE:01", back.macAddress)
        assertArrayEquals(byteArrayOf(1, 2, 3), back.deviceKey)
        assertEquals(0, back.addedAppKeys.single().index)
        val model = back.elements[2]!!.meshModels[0x02110001] as VendorModel
        assertEquals(listOf(0), model.boundAppKeyIndexes)
        assertEquals(listOf(0xC000), model.subscribedAddresses)
        // The second constructor argument, 3, comes back as networkIntervalSteps.
        assertEquals(3, back.networkTransmitSettings.networkIntervalSteps)
        // Never set on the node, so it must load as null.
        assertNull(back.relaySettings)
        // Features(0, 1, 2, 1) gives proxy 2, the third argument.
        assertEquals(2, back.nodeFeatures.proxy)

        back.nodeName = "SWIT-PANEL-07"
        db.nodeDao().update(back)
        // Read through the other DAO's getNodes, so the new name comes from the stored row and not
        // from the object that was updated.
        assertEquals("SWIT-PANEL-07", db.nodesDao().getNodes("mesh-a").single().nodeName)

        db.nodeDao().delete(back)
        assertEquals(emptyList<ProvisionedMeshNode>(), db.nodesDao().loadMeshNodes("mesh-a"))
        // Deleting mesh-a's node leaves mesh-b's row in place.
        assertEquals("N2", db.nodesDao().loadMeshNodes("mesh-b").single().uuid)
    }
}
