/*
 * One gel filter record: brand, hex index, number, name, RGB swatch, and chromaticity coordinates
 * at 3200 and 5600 kept as strings.
 */
package com.teltavo.mesh.switlight.bean

import android.graphics.Color
import com.blankj.utilcode.util.ConvertUtils
import java.io.Serializable

class GelDataBean : Serializable {
    var isCollect = false
    var Brand = "ROSCO"
    var GEL_Index = "0x0000"
    var Number = "R65"
    var Name = "Daylight Blue"
    var R = 0
    var G = 128
    var B = 255
    var X_3200 = "0.274 "
    var Y_3200 = "0.358 "
    var X_5600 = "0.188 "
    var Y_5600 = "0.237 "

    fun getColor() = Color.rgb(R, G, B)

    /**
     * Strips "0x" before hex parsing: "0x0012" becomes "0012", which parses to 18.
     */
    fun getGelIndex() = ConvertUtils.hexString2Int(GEL_Index.replace("0x", ""))

    /**
     * Same digits as bytes, two per byte: "0x0012" gives [0x00, 0x12].
     */
    fun getGelBytes(): ByteArray = ConvertUtils.hexString2Bytes(GEL_Index.replace("0x", ""))

}
