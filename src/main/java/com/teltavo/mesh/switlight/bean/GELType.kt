/*
 * Gel filter brands plus a collection entry, each with a label and a mipmap icon.
 */
package com.teltavo.mesh.switlight.bean

import com.blankj.utilcode.util.ActivityUtils
import com.teltavo.mesh.switlight.R

enum class GELType {
    ROSCO,
    LEE,
    Collect;

    /**
     * The Collect label relies on ActivityUtils.getTopActivity() returning an activity; the brand
     * labels are fixed text.
     */
    fun getName(): String = when (this) {
        ROSCO -> "ROSCO GELs"
        LEE -> "LEE GELs"
        else -> ActivityUtils.getTopActivity().getString(R.string.collect)
    }

    fun getIcon() = when (this) {
        LEE -> R.mipmap.ic_lee
        Collect -> R.mipmap.ic_collect
        else -> R.mipmap.ic_rosco
    }

}
