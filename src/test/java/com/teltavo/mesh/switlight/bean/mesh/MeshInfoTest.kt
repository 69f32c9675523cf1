package com.teltavo.mesh.switlight.bean.mesh

import com.teltavo.mesh.switlight.bean.GroupInfo
import com.teltavo.mesh.switlight.util.FileUtil
import com.telink.ble.mesh.entity.CompositionData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class MeshInfoTest {

    @Test
    fun passingTheTopLimitAddsTheNextBlockOf1024Addresses() {
        val mesh = MeshInfo()
        mesh.provisionIndex = 0xFE
        mesh.increaseProvisionIndex(1)
        assertEquals(0xFF, mesh.addressTopLimit)
        assertTrue(mesh.unicastRange.isEmpty())

        mesh.increaseProvisionIndex(3) // a light of three elements
        assertEquals(0x102, mesh.provisionIndex)
        assertEquals(0x4FF, mesh.addressTopLimit)
        val range = mesh.unicastRange.single()
        assertEquals(0x100 to 0x4FF, range.low to range.high)
    }

    @Test
    fun aNetworkStoredWithFileUtilReadsBackWithItsNodesAndGroups() {
        val app = RuntimeEnvironment.getApplication()
        val mesh = MeshInfo().apply {
            name = "Stage"
            devices.add(NodeInfo().apply { meshAddress = 3; compositionData = CompositionData(); isOnline = true })
            groups.add(GroupInfo().apply { index = 2 })
        }
        FileUtil.saveFile(app, mesh, "SWIT_MESH")
        val read = FileUtil.getObject(app, "SWIT_MESH") as MeshInfo
        assertEquals("Stage", read.name)
        assertEquals(3, read.devices.single().meshAddress)
        assertFalse(read.devices.single().isOnline) // not stored
        assertEquals(2, read.groups.single().index)
        assertNull(FileUtil.getObject(app, "OTHER_MESH"))
    }
}
