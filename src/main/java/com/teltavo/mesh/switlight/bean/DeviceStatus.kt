/*
 * One light's control values, serialisable. The two flags are @Transient, so they are not stored
 * and come back false after deserialisation.
 */
package com.teltavo.mesh.switlight.bean

import android.graphics.Color
import java.io.Serializable

class DeviceStatus : Serializable {
    @Transient
    var needSend = false
    @Transient
    var needRefreshView = false

    var r = 0
    var g = 0
    var b = 0
    var intensity = 100
    var colorTemp = 56
    var gn = 100
    var hue = 360
    var sat = 100
    var x = 0.131
    var y = 0.046
    var gamut = CIENorm.BT2020
    var gelType = GELType.ROSCO
    var gelIndex = 0
    var times = 0xFF
    var effIndex = -1
    var speed = 5
    var gelColorTemp = 0

    /**
     * Saturation goes from 0–100 to 0–1 and value is fixed at 1, so intensity has no effect; hue
     * 120, sat 50 gives about rgb(128,255,128).
     */
    fun getHSIColor(): Int {
        return Color.HSVToColor(floatArrayOf(hue.toFloat(), (sat / 100.0).toFloat(), 1f))
    }
}
