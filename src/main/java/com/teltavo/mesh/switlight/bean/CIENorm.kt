/*
 * Colour-gamut choices with display labels; getIndex is the declaration ordinal, so reordering
 * constants changes it.
 */
package com.teltavo.mesh.switlight.bean

enum class CIENorm {
    FullGamut,
    BT2020,
    BT709,
    DCIP3;

    fun getName() = when (this) {
        BT2020 -> "BT.2020"
        BT709 -> "BT.709"
        DCIP3 -> "DCI-P3"
        else -> "Full Gamut"
    }

    fun getIndex() = ordinal
}
