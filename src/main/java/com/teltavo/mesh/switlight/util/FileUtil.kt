/*
 * Writes objects to files named by the caller in the app's private files directory, and reads them
 * back, through Java object streams.
 */
package com.teltavo.mesh.switlight.util

import android.content.Context
import java.io.File
import java.io.ObjectInputStream
import java.io.ObjectOutputStream

/**
 * Stores one object under a name in the app's files dir, with Java serialization.
 */
object FileUtil {

    // Synchronized, because saves run on background threads and would otherwise interleave.
    @Synchronized
    fun saveFile(context: Context, obj: Any, name: String) {
        // Opening the output replaces any earlier content, and use closes the stream even when
        // writeObject throws.
        ObjectOutputStream(File(context.filesDir, name).outputStream()).use { it.writeObject(obj) }
    }

    /**
     * Returns null when nothing is stored under the name.
     */
    @Synchronized
    fun getObject(context: Context, name: String): Any? {
        val file = File(context.filesDir, name)
        if (!file.exists()) return null
        // Read errors and class errors reach the caller, which must also cast the result.
        return ObjectInputStream(file.inputStream()).use { it.readObject() }
    }
}
