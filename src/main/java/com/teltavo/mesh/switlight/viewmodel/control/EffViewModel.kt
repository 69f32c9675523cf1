/*
 * Offers the effect scenes for the selected control. RGB controls get the full catalogue, and
 * every other case gets a shorter list.
 */
package com.teltavo.mesh.switlight.viewmodel.control

import com.teltavo.mesh.switlight.R
import com.teltavo.mesh.switlight.bean.EffSceneData
import unnamed.isRGB

class EffViewModel : ControlViewModel() {

    /**
     * This list is used when no control is selected or the selected control is not RGB. It leaves
     * out codes 0x00, 0x01, 0x06, 0x09 and 0x0B, and gives welding 0x0D.
     */
    private var mScenes =
        listOf(
            EffSceneData(0x02, R.string.fireworks, R.mipmap.fireworks),
            EffSceneData(0x03, R.string.tv, R.mipmap.tv),
            EffSceneData(0x04, R.string.lightning, R.mipmap.lightning),
            EffSceneData(0x05, R.string.paparazzi, R.mipmap.paparazzii),
            EffSceneData(0x0D, R.string.welding, R.mipmap.welding),
            EffSceneData(0x07, R.string.bad_bulb, R.mipmap.bad_bulb),
            EffSceneData(0x08, R.string.explosion, R.mipmap.explosion),
            EffSceneData(0x0A, R.string.bonfire, R.mipmap.bonfire),

            EffSceneData(0x0C, R.string.cct_cycle, R.mipmap.color_cycle)
        )

    /**
     * Holds twelve scenes with codes 0x00 to 0x0B in order, used for RGB controls.
     */
    private var mRGBScenes =
        listOf(
            EffSceneData(0x00, R.string.police, R.mipmap.police),
            EffSceneData(0x01, R.string.candle, R.mipmap.candle),
            EffSceneData(0x02, R.string.fireworks, R.mipmap.fireworks),
            EffSceneData(0x03, R.string.tv, R.mipmap.tv),
            EffSceneData(0x04, R.string.lightning, R.mipmap.lightning),
            EffSceneData(0x05, R.string.paparazzi, R.mipmap.paparazzii),
            EffSceneData(0x06, R.string.welding, R.mipmap.welding),
            EffSceneData(0x07, R.string.bad_bulb, R.mipmap.bad_bulb),
            EffSceneData(0x08, R.string.explosion, R.mipmap.explosion),
            EffSceneData(0x09, R.string.flash, R.mipmap.flash),
            EffSceneData(0x0A, R.string.bonfire, R.mipmap.bonfire),
            EffSceneData(0x0B, R.string.color_cycle, R.mipmap.color_cycle)
        )

    /**
     * The list is chosen again on each read, so it follows selectedControl, and a null selection
     * falls back to mScenes. The same label can carry a different code, for example welding is
     * 0x06 for RGB but 0x0D otherwise.
     */
    val scenes: List<EffSceneData>
        get() {
            val control = selectedControl.value
            return if (control != null && control.isRGB()) mRGBScenes else mScenes
        }
}
