package com.teltavo.mesh.switlight.ui.page

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.teltavo.mesh.switlight.R
import com.teltavo.mesh.switlight.TestMesh.cleanUp
import com.teltavo.mesh.switlight.TestMesh.row
import com.teltavo.mesh.switlight.TestMesh.startApp
import com.teltavo.mesh.switlight.TestMesh.grantPermissions
import com.teltavo.mesh.switlight.TestMesh.groupOf
import com.teltavo.mesh.switlight.TestMesh.idle
import com.teltavo.mesh.switlight.TestMesh.inNetwork
import com.teltavo.mesh.switlight.lights.Lights
import com.teltavo.mesh.switlight.meshViewModel
import com.teltavo.mesh.switlight.viewmodel.MainViewModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The home list's rows and group bar, and the add screen's log, as a user taps them. */
@RunWith(RobolectricTestRunner::class)
class HomeListTest {

    private val lights = Lights()

    init {
        grantPermissions()
    }

    @After
    fun tearDown() = cleanUp()

    private fun chips(main: MainActivity) = main.mDatabind.groupLayout.findViewById<RecyclerView>(R.id.recyclerView)

    /** The chip texts, the "+" footer left out. */
    private fun chipNames(main: MainActivity) = chips(main).let { bar ->
        (0 until bar.adapter!!.itemCount - 1).map { row(bar, it).findViewById<TextView>(R.id.tvGroupName).text.toString() }
    }

    @Test
    fun logShowsTheMeshEventsAndClearEmptiesIt() {
        val main = startApp()
        // An event the Telink side logged earlier.
        meshViewModel.mLogs.add("2024-01-01 00:00:00:com.telink.ble.mesh.EVENT_TYPE_DISCONNECTED")
        main.mDatabind.tvAddDev.performClick()
        val add = Robolectric.buildActivity(AddDeviceActivity::class.java, shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity).setup().get()

        add.mDatabind.tvAllTitle.performClick()
        idle()
        val log = add.findViewById<RecyclerView>(R.id.rvLog)
        assertEquals(meshViewModel.mLogs.size, log.adapter!!.itemCount)
        assertEquals(meshViewModel.mLogs.last(), row(log, log.adapter!!.itemCount - 1).findViewById<TextView>(R.id.tvMsg).text)
        add.findViewById<View>(R.id.btnClear).performClick()
        idle()
        assertTrue(meshViewModel.mLogs.isEmpty())
        assertEquals(0, log.adapter!!.itemCount)
    }

    @Test
    fun deletingALightResetsItAndDropsItsRow() {
        val light = lights.add("C0:00:00:00:00:31", "SWIT-PANEL-31")
        inNetwork(light)
        val main = startApp()

        row(main.mDatabind.recyclerView, 0).findViewById<View>(R.id.layoutDel).performClick()
        main.findViewById<View>(R.id.btnApply).performClick()
        idle()
        assertEquals(0, light.unicastAddress)
        assertEquals(0, main.mDatabind.recyclerView.adapter!!.itemCount)
        assertEquals("0", main.mDatabind.tvCount.text.toString())
    }

    @Test
    fun plusChipCreatesTheNextGroup() {
        inNetwork(lights.add("C0:00:00:00:00:32", "SWIT-PANEL-32"))
        val main = startApp()
        // The footer row holds the "+" chip.
        val plus = { (row(chips(main), chips(main).adapter!!.itemCount - 1) as ViewGroup).getChildAt(0).performClick().also { idle() } }

        plus()
        plus()
        assertEquals(listOf("Group1 (0)", "Group2 (0)"), chipNames(main))
        assertEquals("G2", row(chips(main), 1).findViewById<TextView>(R.id.tvTag).text)
    }

    @Test
    fun deletingAGroupUnsubscribesItsLights() {
        val light = lights.add("C0:00:00:00:00:33", "SWIT-PANEL-33")
        groupOf(inNetwork(light))
        val main = startApp()
        assertEquals(listOf("Group1 (1)"), chipNames(main))

        row(chips(main), 0).performLongClick()
        idle(0)
        val del = row(chips(main), 0).findViewById<View>(R.id.imgDel)
        assertEquals(View.VISIBLE, del.visibility)
        del.performClick()
        idle()
        assertTrue(light.subscriptions.isEmpty())
        assertTrue(main.mViewModel.groups.value!!.isEmpty())
        assertEquals(emptyList<String>(), chipNames(main))
    }

    /** ControlViewModel's naming rules behind the rename and the "+" chip. */
    @Test
    fun renameKeepsAllButTheLastSegmentAndGroupIndexFollowsTheLastGroup() {
        val node = inNetwork(lights.add("C0:00:00:00:00:34", "SWIT-PANEL-34"))
        val vm = MainViewModel()
        vm.updateNoteName(node, "AB")
        assertEquals("SWIT-PANEL-AB", node.nodeName)
        node.nodeName = "LAMP"
        vm.updateNoteName(node, "CD")
        assertEquals("CD", node.nodeName)

        vm.addGroup()
        vm.addGroup()
        vm.delGroup(vm.groups.value!!.first())
        vm.addGroup()
        // The index follows the last group's, not the count, so Group1's is not taken again.
        assertEquals(listOf(2, 3), vm.groups.value!!.map { it.index })
    }
}
