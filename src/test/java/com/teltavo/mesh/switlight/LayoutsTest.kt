/*
 * Starts a bare AppCompatActivity in the app theme and takes the layout ids from the private
 * static lookup table of this package's DataBinderMapperImpl. It inflates each layout through
 * DataBindingUtil. Each binding must be the Impl class named after its layout, and every public
 * instance field of the class that Impl extends must be set.
 */
package com.teltavo.mesh.switlight

import android.util.SparseIntArray
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import java.lang.reflect.Modifier
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** Each screen's layout inflates through its binding class, with every view the binding holds. */
@RunWith(RobolectricTestRunner::class)
class LayoutsTest {

    @Test
    fun everyBoundLayoutInflatesWithItsViews() {
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        // The theme is set before setup so that the layouts' themed attributes resolve when they
        // inflate.
        controller.get().setTheme(R.style.Theme_SwitLight)
        val activity = controller.setup().get()
        // The table is read by reflection, and its keys are layout resource ids.
        val layouts = DataBinderMapperImpl::class.java.getDeclaredField("INTERNAL_LAYOUT_ID_LOOKUP")
            .apply { isAccessible = true }.get(null) as SparseIntArray
        for (i in 0 until layouts.size()) {
            val name = activity.resources.getResourceEntryName(layouts.keyAt(i))
            val binding = DataBindingUtil.inflate<ViewDataBinding>(activity.layoutInflater, layouts.keyAt(i), null, false)
            // activity_add_device -> ActivityAddDeviceBindingImpl
            val impl = name.split('_').joinToString("") { it.replaceFirstChar(Char::uppercase) } + "BindingImpl"
            assertEquals(impl, binding.javaClass.simpleName)
            // When a field is null, the failure message names it as layout name, a dot, then field
            // name.
            binding.javaClass.superclass.declaredFields
                .filter { Modifier.isPublic(it.modifiers) && !Modifier.isStatic(it.modifiers) }
                .forEach { assertNotNull("$name.${it.name}", it.get(binding)) }
        }
    }
}
