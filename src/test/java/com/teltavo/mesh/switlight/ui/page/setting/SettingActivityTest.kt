/*
 * Opens SettingActivity in Robolectric and taps its rows as a user would, then checks SPUtils
 * keys, window flags, started intents and shown text. The dimming test needs a light in the test
 * mesh before the screen opens, because each curve choice is also sent to every light. The
 * keep-screen-on flag is applied to each screen's window, so it is checked on the settings screen
 * and on a freshly built LanguageActivity. SPUtils and the shared mesh are cleared after each
 * test.
 */
package com.teltavo.mesh.switlight.ui.page.setting

import android.content.Intent
import android.view.WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
import com.blankj.utilcode.util.SPUtils
import com.teltavo.mesh.switlight.R
import com.teltavo.mesh.switlight.TestMesh
import com.teltavo.mesh.switlight.lights.Lights
import com.teltavo.mesh.switlight.ui.page.MainActivity
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf

/** The settings screen as a user taps it: dimming curve, keep screen on, language. */
@RunWith(RobolectricTestRunner::class)
class SettingActivityTest {

    private val app = RuntimeEnvironment.getApplication()

    /**
     * setup() takes the screen through create, start and resume.
     */
    private fun settings() = Robolectric.buildActivity(SettingActivity::class.java).setup()

    /**
     * Reads FLAG_KEEP_SCREEN_ON from the window's current attributes.
     */
    private fun keepsScreenOn(controller: ActivityController<*>) =
        controller.get().window.attributes.flags and FLAG_KEEP_SCREEN_ON != 0

    /** SPUtils outlives a test like the repository and scanner: leave it cleared. */
    @After
    fun tearDown() {
        SPUtils.getInstance().clear()
        TestMesh.cleanUp()
    }

    @Test
    fun dimmingCurveRowsSaveTheCurveAndSendItToAllLights() {
        val light = Lights().add("C0:00:00:00:00:21", "SWIT-PANEL-21")
        TestMesh.inNetwork(light)

        val setting = settings().get().mDatabind
        val boxes = listOf(setting.cbLinear, setting.cbLogarithm, setting.cbIndex, setting.cbSCurve)
        for (curve in 0..3) {
            // Rows of llDimmer are in curve order, so child 0 stores 0 and child 3 stores 3, which
            // is also the byte sent.
            setting.llDimmer.getChildAt(curve).performClick()
            // idle(300) moves the clock far enough for the click's work to finish before the
            // checks.
            TestMesh.idle(300)
            assertEquals(R.mipmap.ic_checkbox_on, shadowOf(boxes[curve].drawable).createdFromResId)
            assertEquals(curve, SPUtils.getInstance().getInt("dimming"))
            // 0x02, the curve, zero padding, checksum
            assertArrayEquals(byteArrayOf(0x02, curve.toByte(), 0, 0, 0, 0, 0, (0xC2 + curve).toByte()), light.received.last())
        }
    }

    @Test
    fun keepScreenOnHoldsForEveryScreenOnResume() {
        val setting = settings()
        // Switching on stores sleep_lock and sets the flag at once on this screen.
        setting.get().mDatabind.switchSleep.performClick()
        assertTrue(SPUtils.getInstance().getBoolean("sleep_lock"))
        assertTrue(keepsScreenOn(setting))
        // A screen opened later picks up the flag from the stored setting.
        assertTrue(keepsScreenOn(Robolectric.buildActivity(LanguageActivity::class.java).setup()))

        setting.get().mDatabind.switchSleep.performClick()
        // After switching off, the flag is gone once the screen pauses and resumes.
        setting.pause().resume()
        assertEquals(false, keepsScreenOn(setting))
    }

    @Test
    fun choosingChineseRestartsTheAppInChinese() {
        settings().get().mDatabind.llLanguage.performClick()
        // The language screen is built from the intent the settings row started.
        val language = Robolectric.buildActivity(LanguageActivity::class.java, shadowOf(app).nextStartedActivity).setup()
        language.get().mDatabind.llZh.performClick()

        val restart = shadowOf(app).nextStartedActivity
        assertEquals(MainActivity::class.java.name, restart.component!!.className)
        // NEW_TASK with CLEAR_TASK drops the old screens, so the app starts again in the new
        // language.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK, restart.flags)
        // A new settings screen shows its language row and its title in Chinese.
        val setting = settings().get().mDatabind
        assertEquals("简体中文", setting.tvLanguage.text)
        assertEquals("设置", setting.tvAllTitle.text)
    }
}
