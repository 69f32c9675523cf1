package com.teltavo.mesh.switlight.ui.page

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.teltavo.mesh.switlight.R
import com.teltavo.mesh.switlight.TestMesh.cleanUp
import com.teltavo.mesh.switlight.TestMesh.row
import com.teltavo.mesh.switlight.TestMesh.startApp
import com.teltavo.mesh.switlight.TestMesh.grantPermissions
import com.teltavo.mesh.switlight.TestMesh.idle
import com.teltavo.mesh.switlight.TestMesh.inNetwork
import com.teltavo.mesh.switlight.lights.Lights
import com.teltavo.mesh.switlight.ui.page.control.ControlActivity
import com.teltavo.mesh.switlight.ui.page.control.ProfessionActivity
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

/** The home screen and the ways from it, as a user taps them, against the lights stand-in. */
@RunWith(RobolectricTestRunner::class)
class MainActivityTest {

    private val app = RuntimeEnvironment.getApplication()
    private val lights = Lights()

    init {
        grantPermissions()
    }

    @After
    fun tearDown() = cleanUp()

    private fun names(list: RecyclerView) =
        (0 until list.adapter!!.itemCount).map { row(list, it).findViewById<TextView>(R.id.tvName).text.toString() }

    private fun nextStarted() = shadowOf(app).nextStartedActivity

    @Test
    fun startShowsTheLightsOfTheStoredNetwork() {
        inNetwork(lights.add("C0:00:00:00:00:11", "SWIT-PANEL-11"))
        inNetwork(lights.add("C0:00:00:00:00:12", "TEMP-SPOT-12"))

        val main = startApp()
        assertEquals(listOf("PANEL-11", "SPOT-12"), names(main.mDatabind.recyclerView))
        assertEquals("2", main.mDatabind.tvCount.text.toString())
        assertEquals(View.GONE, main.mDatabind.tvLabel.visibility)
    }

    @Test
    fun addingALightEndsWithItOnTheHomeList() {
        lights.add("C0:00:00:00:00:13", "SWIT-PANEL-13")
        val main = startApp()
        main.mDatabind.tvAddDev.performClick()
        val add = Robolectric.buildActivity(AddDeviceActivity::class.java, nextStarted()).setup().get()

        add.mDatabind.tvAddDev.performClick()
        idle(300)
        assertEquals("C0:00:00:00:00:13", row(add.mDatabind.recyclerView, 0).findViewById<TextView>(R.id.tvMac).text)
        row(add.mDatabind.recyclerView, 0).findViewById<View>(R.id.btnConnect).performClick()
        idle()
        assertTrue(add.isFinishing)
        assertEquals(listOf("PANEL-13"), names(main.mDatabind.recyclerView))
    }

    @Test
    fun renamingALightSendsTheNameAndShowsIt() {
        val light = lights.add("C0:00:00:00:00:14", "SWIT-PANEL-14")
        inNetwork(light)
        val main = startApp()

        row(main.mDatabind.recyclerView, 0).findViewById<View>(R.id.layoutEdit).performClick()
        main.findViewById<EditText>(R.id.tvDevName).setText("AB123")
        main.findViewById<View>(R.id.btnApply).performClick()
        idle()
        // 0x0A, the new code, zero padding, checksum
        assertArrayEquals(byteArrayOf(0x0A, 0x41, 0x42, 0x31, 0x32, 0x33, 0x00, 0xE3.toByte()), light.received.last())
        assertEquals(listOf("PANEL-AB123"), names(main.mDatabind.recyclerView))
    }

    @Test
    fun professionalButtonOfTheControlScreenOpensTheDesk() {
        startApp().mDatabind.layoutTitle.performClick()
        val control = Robolectric.buildActivity(ControlActivity::class.java, nextStarted()).setup().get()

        control.mDatabind.tvProfessional.performClick()
        assertEquals(ProfessionActivity::class.java.name, nextStarted().component!!.className)
    }
}
