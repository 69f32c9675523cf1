/*
 * Slider control kinds, each mapped to a label, a slider maximum, a unit suffix and a command
 * byte.
 */
package com.teltavo.mesh.switlight.bean

enum class CtlType {
    NULL,
    CCT_GM,
    CCT_I,
    CT,
    HSI_I,
    Hue,
    Sat,
    Red,
    Green,
    Blue;

    fun getName() = when (this) {
        CCT_I -> "CCT_I"
        CT -> "CT"
        HSI_I -> "HSI_I"
        Hue -> "Hue"
        Sat -> "Sat"
        Red -> "Red"
        Green -> "Green"
        Blue -> "Blue"
        CCT_GM -> "CCT_GM"
        else -> "NULL"
    }

    /**
     * CCT_GM, Sat and NULL take the default maximum of 100.
     */
    fun maxProgress() = when (this) {
        CCT_I, HSI_I -> 1000
        CT -> 144
        Hue -> 360
        Red, Green, Blue -> 255
        else -> 100
    }

    /**
     * CCT_GM, CCT_I, HSI_I and Sat fall through to "%".
     */
    fun suffix() = when (this) {
        CT -> "K"
        Hue -> "°"
        Red, Green, Blue, NULL -> ""
        else -> "%"
    }

    /**
     * CCT_I has no branch here, so like NULL it yields 0x00.
     */
    fun cmd() = when (this) {
        CT -> 0x01.toByte()
        HSI_I -> 0x02.toByte()
        Hue -> 0x03.toByte()
        Sat -> 0x04.toByte()
        Red -> 0x05.toByte()
        Green -> 0x06.toByte()
        Blue -> 0x07.toByte()
        CCT_GM -> 0x08.toByte()
        else -> 0x00.toByte()
    }

}
