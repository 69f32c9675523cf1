/*
 * Keeps one random UUID string per install in the default SPUtils preferences.
 */
package com.teltavo.mesh.switlight.util

import android.content.Context
import com.blankj.utilcode.util.SPUtils
import java.util.UUID

object SharedPreferenceHelper {

    /**
     * The provisioner UUID of this install, created and stored on first use.
     */
    fun getLocalUUID(context: Context): String {
        val sp = SPUtils.getInstance()
        // A stored value always wins, so every call after the first returns the same string.
        return sp.getString("local_uuid", null)
            ?: UUID.randomUUID().toString().also { sp.put("local_uuid", it) }
    }
}
