/*
 * Shows six preset slots from one inflated layout and turns taps on them into slot-index
 * callbacks. Construction keeps the six slot views in order, resets each to empty and wires its
 * listeners. setPreset then switches a slot between empty and filled. A slot's filled state,
 * stored as its name label's selected flag, is what allows a long press to reveal its delete
 * button.
 */
package com.teltavo.mesh.switlight.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.teltavo.mesh.switlight.R

class MyPresetView : ConstraintLayout {
    constructor(context: Context) : super(context) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init(context)
    }

    constructor(
        context: Context, attrs: AttributeSet, defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr) {
        init(context)
    }


    /**
     * Slot views in order P1 to P6, so a list position is the index passed to setPreset and to the
     * listener. Property initializers run before constructor bodies, so the list exists when init
     * runs.
     */
    private val presetViewsList = mutableListOf<View>()

    private fun init(context: Context) {
        val rootView = inflate(context, R.layout.layout_my_preset, this)
        presetViewsList.clear()
        presetViewsList.add(rootView.findViewById(R.id.viewP1))
        presetViewsList.add(rootView.findViewById(R.id.viewP2))
        presetViewsList.add(rootView.findViewById(R.id.viewP3))
        presetViewsList.add(rootView.findViewById(R.id.viewP4))
        presetViewsList.add(rootView.findViewById(R.id.viewP5))
        presetViewsList.add(rootView.findViewById(R.id.viewP6))

        presetViewsList.forEachIndexed { index, presetView ->
            val tvName = presetView.findViewById<TextView>(R.id.tvName)
            val tvAdd = presetView.findViewById<TextView>(R.id.tvAdd)
            val imgDel = presetView.findViewById<ImageView>(R.id.imgDel)
            // Every slot starts empty, with no name, the add hint shown and the delete button
            // hidden.
            setPreset(index, false)

            presetView.setOnClickListener {
                // A tap also hides any delete button that an earlier long press revealed.
                imgDel.visibility = GONE
                presetListener?.onClick(index)
            }
            // A long press reveals the delete button only for presets that hold data
            presetView.setOnLongClickListener {
                if (tvName.isSelected) {
                    imgDel.visibility = VISIBLE
                    // True marks the long press as handled, so the release is not also reported as
                    // a tap.
                    return@setOnLongClickListener true
                }
                false
            }
            imgDel.setOnClickListener {
                presetListener?.onDel(index)
                imgDel.visibility = GONE
            }
        }
    }

    /**
     * Click and delete events are dropped until setListener supplies a listener.
     */
    private var presetListener: PresetViewListener? = null
    fun setListener(listener: PresetViewListener) {
        presetListener = listener
    }

    interface PresetViewListener {
        fun onClick(position: Int)
        fun onDel(position: Int)
    }

    /**
     * index must be 0 to 5, because any other value throws from the list lookup. For example,
     * setPreset(2, true) selects the label, shows "P3" and hides the add hint.
     */
    fun setPreset(index: Int, hasData: Boolean) {
        val presetView = presetViewsList[index]
        val tvName = presetView.findViewById<TextView>(R.id.tvName)
        val tvAdd = presetView.findViewById<TextView>(R.id.tvAdd)
        val imgDel = presetView.findViewById<ImageView>(R.id.imgDel)
        // The selected flag is the has-data marker that the long-press handler checks.
        tvName.isSelected = hasData
        imgDel.visibility = GONE
        tvAdd.visibility = if (hasData) GONE else VISIBLE
        tvName.text = if (hasData) "P${index + 1}" else ""
    }

}
