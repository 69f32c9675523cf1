/*
 * Grants permissions and puts two lights into the network, then disconnects. It launches whichever
 * activity the manifest marks as launcher and lets its startup work run for a while. Afterwards it
 * walks the view tree to print the visible texts and renders the decor view into a PNG.
 */
package com.teltavo.mesh.switlight

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.teltavo.mesh.switlight.lights.Lights
import java.io.File
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * Starts the app as a phone would: MyApplication, then the launcher activity the manifest names,
 * with two lights of the stand-in in range that were added to the network earlier. Prints the texts
 * on the first screen and saves it to target/start-screen.png. Not a test (the name lacks "Test"):
 * mvn -B test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp-xxhdpi")
class StartApp {

    @Test
    fun start() {
        // Robolectric has created MyApplication from the manifest; the user allowed Bluetooth.
        val app = RuntimeEnvironment.getApplication()
        TestMesh.grantPermissions()
        val lights = Lights()
        TestMesh.inNetwork(lights.add("C0:00:00:00:00:01", "SWIT-PANEL-01"))
        TestMesh.inNetwork(lights.add("C0:00:00:00:00:02", "TEMP-SPOT-02"))
        // Disconnecting after the setup and letting it settle means no connection from the setup
        // is left when the screen starts.
        nrfMeshInstance.disconnect()
        TestMesh.idle(1000)

        val launcher = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        @Suppress("UNCHECKED_CAST")
        val screen = Class.forName(launcher.component!!.className) as Class<Activity>
        val activity = Robolectric.buildActivity(screen, launcher).setup().get()
        // Gives the screen's startup work time to run before anything is read.
        TestMesh.idle(3000)

        val root = activity.window.decorView
        println("${screen.simpleName} shows:")
        printTexts(root)
        // The decor view must already be laid out, because a zero width or height makes
        // createBitmap throw.
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        // Native graphics mode makes this draw real pixels.
        root.draw(Canvas(bitmap))
        // The path is relative to the working directory, and PNG ignores the quality value of 100.
        File("target/start-screen.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("saved target/start-screen.png (${root.width}x${root.height})")
    }

    private fun printTexts(view: View) {
        // isShown is false when the view or any of its ancestors is hidden, so whole hidden
        // subtrees are skipped.
        if (!view.isShown) return
        if (view is TextView && view.text.isNotEmpty()) println("  ${view.text}")
        if (view is ViewGroup) for (i in 0 until view.childCount) printTexts(view.getChildAt(i))
    }
}
