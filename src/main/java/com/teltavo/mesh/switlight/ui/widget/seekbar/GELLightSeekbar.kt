/*
 * Provides a CommonSeekBar that keeps all base behaviour and only swaps in the
 * view_seekbar_light_gel layout, which must supply the ids the base init looks up.
 */
package com.teltavo.mesh.switlight.ui.widget.seekbar

import android.content.Context
import android.util.AttributeSet

import com.teltavo.mesh.switlight.R

class GELLightSeekbar : CommonSeekBar {

    constructor(context: Context?) : super(context!!)
    constructor(context: Context?, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context!!, attrs!!, defStyleAttr)

    override fun getLayoutId(): Int {
        return R.layout.view_seekbar_light_gel
    }
}
