package com.teltavo.mesh.switlight.ui.page

import android.app.Activity
import android.view.View
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.teltavo.mesh.switlight.R
import com.teltavo.mesh.switlight.TestMesh.cleanUp
import com.teltavo.mesh.switlight.TestMesh.row
import com.teltavo.mesh.switlight.TestMesh.grantPermissions
import com.teltavo.mesh.switlight.TestMesh.groupOf
import com.teltavo.mesh.switlight.TestMesh.idle
import com.teltavo.mesh.switlight.TestMesh.inNetwork
import com.teltavo.mesh.switlight.TestMesh.popup
import com.teltavo.mesh.switlight.lights.Lights
import com.teltavo.mesh.switlight.ui.page.control.ControlActivity
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** A group's screen and the control screen's target switch, as a user taps them. */
@RunWith(RobolectricTestRunner::class)
class MyGroupActivityTest {

    private val app = RuntimeEnvironment.getApplication()
    private val lights = Lights()
    private val panel = lights.add("C0:00:00:00:00:41", "SWIT-PANEL-41")
    private val tube = lights.add("C0:00:00:00:00:42", "SWIT-TUBE-42")
    private val spot = lights.add("C0:00:00:00:00:43", "TEMP-SPOT-43")

    // 0x00 find, b2 = 100 on / 0 off, checksum
    private val findOn = byteArrayOf(0, 0, 100, 0, 0, 0, 0, 0x24)
    private val findOff = byteArrayOf(0, 0, 0, 0, 0, 0, 0, 0xC0.toByte())

    init {
        grantPermissions()
    }

    @After
    fun tearDown() = cleanUp()

    private fun myGroup() = Robolectric.buildActivity(MyGroupActivity::class.java).setup().get().also { idle() }

    private fun names(list: RecyclerView, count: Int) = (0 until count).map { row(list, it).findViewById<TextView>(R.id.tvName).text.toString() }

    /** The list of the popup shown last: XPopup adds it on top of the activity's content. */
    private fun popupList(activity: Activity) = activity.popup().findViewById<RecyclerView>(R.id.recyclerView)

    private fun icon(view: View) = shadowOf((view as ImageView).drawable).createdFromResId

    @Test
    fun homeChipOpensTheGroupWithItsMembers() {
        groupOf(inNetwork(panel), inNetwork(tube))
        inNetwork(spot)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get().also { idle() }
        row(main.mDatabind.groupLayout.findViewById(R.id.recyclerView), 0).performClick()
        val group = Robolectric.buildActivity(MyGroupActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        idle()

        assertEquals("Group1", group.mDatabind.tvName.text.toString())
        assertEquals("2", group.mDatabind.tvCount.text.toString())
        assertEquals("G1", group.mDatabind.imgBle.text.toString())
        assertEquals(listOf("PANEL-41", "TUBE-42"), names(group.mDatabind.recyclerView, 2))
    }

    @Test
    fun findTogglesAMemberAndTheWholeGroup() {
        groupOf(inNetwork(panel), inNetwork(tube))
        val screen = myGroup()
        // Opening the group turns finding off on its lights.
        assertArrayEquals(findOff, panel.received.last())

        val member = row(screen.mDatabind.recyclerView, 0).findViewById<View>(R.id.imgLight)
        member.performClick()
        idle()
        assertArrayEquals(findOn, panel.received.last())
        assertEquals(1, tube.received.size)
        assertEquals(R.mipmap.ic_light_on, icon(row(screen.mDatabind.recyclerView, 0).findViewById(R.id.imgLight)))

        screen.mDatabind.imgLight.performClick()
        idle()
        assertArrayEquals(findOn, tube.received.last())
        assertEquals(R.mipmap.ic_light_on, icon(screen.mDatabind.imgLight))
        screen.mDatabind.imgLight.performClick()
        idle()
        assertArrayEquals(findOff, panel.received.last())
        assertArrayEquals(findOff, tube.received.last())
        assertEquals(R.mipmap.ic_light_off, icon(screen.mDatabind.imgLight))
        assertEquals(R.mipmap.ic_light_off, icon(row(screen.mDatabind.recyclerView, 1).findViewById(R.id.imgLight)))
    }

    @Test
    fun addDevicesPopupSubscribesTheCheckedLightsOfOneType() {
        val address = groupOf(inNetwork(panel)).address
        inNetwork(tube)
        inNetwork(spot)
        val screen = myGroup()
        val list = screen.mDatabind.recyclerView
        row(list, list.adapter!!.itemCount - 1).findViewById<View>(R.id.tvAdd).performClick()
        idle()
        val rows = popupList(screen)
        assertEquals(listOf(true, false, false), (0..2).map { row(rows, it).findViewById<RadioButton>(R.id.radio).isChecked })

        row(rows, 2).performClick()
        screen.findViewById<View>(R.id.btnApply).performClick()
        assertEquals(app.getString(R.string.select_same_type_device), ShadowToast.getTextOfLatestToast())
        row(rows, 2).performClick()
        row(rows, 0).performClick()
        row(rows, 1).performClick()
        screen.findViewById<View>(R.id.btnApply).performClick()
        idle()
        assertTrue(panel.subscriptions.isEmpty())
        assertEquals(setOf(address), tube.subscriptions)
        assertEquals(listOf("TUBE-42"), names(list, 1))
        assertEquals("1", screen.mDatabind.tvCount.text.toString())
    }

    @Test
    fun memberRowDeleteUnsubscribesThatLight() {
        groupOf(inNetwork(panel), inNetwork(tube))
        val screen = myGroup()

        row(screen.mDatabind.recyclerView, 0).findViewById<View>(R.id.layoutDel).performClick()
        idle()
        assertTrue(panel.subscriptions.isEmpty())
        assertEquals(1, tube.subscriptions.size)
        assertEquals(listOf("TUBE-42"), names(screen.mDatabind.recyclerView, 1))
        assertEquals("1", screen.mDatabind.tvCount.text.toString())
    }

    @Test
    fun controlScreenSwitchesTargetFromTheListAndTheGroupBar() {
        groupOf(inNetwork(panel))
        inNetwork(spot)
        myGroup().mDatabind.layoutTitle.performClick()
        val control = Robolectric.buildActivity(ControlActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        idle()
        assertEquals("Group1", control.mDatabind.tvCurDevice.text.toString())
        assertEquals(6, control.mDatabind.tabLayout.tabCount)

        control.mDatabind.tvCurDevice.performClick()
        idle()
        val rows = popupList(control)
        // All nodes, then each group followed by its members.
        assertEquals(listOf("PANEL-41", "SPOT-43", "Group1", "PANEL-41"), names(rows, 4))
        row(rows, 1).performClick()
        idle()
        assertEquals("SPOT-43", control.mDatabind.tvCurDevice.text.toString())
        assertEquals(2, control.mDatabind.tabLayout.tabCount)

        row(control.mDatabind.groupLayout.findViewById(R.id.recyclerView), 0).performClick()
        idle()
        assertEquals("Group1", control.mDatabind.tvCurDevice.text.toString())
        assertEquals(6, control.mDatabind.tabLayout.tabCount)
    }
}
