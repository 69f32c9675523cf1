package com.teltavo.mesh.switlight.bean

import java.io.Serializable

/**
 * A unicast address range, low to high.
 */
class AddressRange(var low: Int = 0, var high: Int = 0) : Serializable
