package com.teltavo.mesh.switlight.util

import java.security.SecureRandom

object MyUtils {

    fun generateRandom(length: Int): ByteArray = ByteArray(length).also { SecureRandom().nextBytes(it) }
}
