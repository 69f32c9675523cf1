package com.teltavo.mesh.switlight.bean

import no.nordicsemi.android.mesh.Group
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The professional desk's channel rules: scaling, labels, linked moves, the values and codes sent. */
@RunWith(RobolectricTestRunner::class)
class ProfessionLiveDataTest {

    private val rgb = Group(0xC000, "SWIT-G")
    private val plain = Group(0xC001, "Group")

    private fun ProfessionLiveData.shown(i: Int) = listOf(getProfessionData(i).progress, getMaxProgress(i), getProgressTxt(i))

    @Test
    fun typeChangeKeepsTheShareOfTheRange() {
        val data = ProfessionLiveData()
        data.updateControl(0, rgb)
        data.updateCtlType(0, CtlType.NULL)
        data.updateProgress(0, 50, false)
        val steps = listOf(
            CtlType.HSI_I to listOf(500, 1000, "50.0%"),
            CtlType.Hue to listOf(180, 360, "180°"),
            CtlType.Red to listOf(128, 255, "128"),
            CtlType.CCT_GM to listOf(100, 200, "0.00"),
            CtlType.CT to listOf(72, 144, "6400K"),
            CtlType.CCT_I to listOf(500, 1000, "50.0%"),
            CtlType.Sat to listOf(50, 100, "50%"),
        )
        for ((type, expected) in steps) {
            data.updateCtlType(0, type)
            assertEquals(type.name, expected, data.shown(0))
        }
    }

    @Test
    fun targetSetsTheKelvinBaseAndRanges() {
        val data = ProfessionLiveData()
        data.updateCtlType(0, CtlType.CT)
        data.updateProgress(0, 40, false)
        assertEquals(listOf(40, 76, "4700K"), data.shown(0))
        data.updateControl(0, rgb)
        assertEquals(listOf(40, 144, "4800K"), data.shown(0))
        assertEquals(4800, data.getProfessionData(0).sendValue)
        data.updateControl(0, plain)
        assertEquals(4700, data.getProfessionData(0).sendValue)
        data.updateCtlType(0, CtlType.CCT_I)
        assertEquals(listOf(53, 100, "53%"), data.shown(0))
        data.updateControl(0, rgb)
        assertEquals(listOf(53, 1000, "5.3%"), data.shown(0))
    }

    @Test
    fun linkedChannelsFollowInProportionAndSendTheirValues() {
        val data = ProfessionLiveData()
        val types = listOf(CtlType.Hue, CtlType.Red, CtlType.CCT_GM, CtlType.Blue)
        types.forEachIndexed { i, t -> data.updateCtlType(i, t) }
        (0..2).forEach { data.getProfessionData(it).link = true }
        data.updateProgress(0, 90, true)
        assertEquals(listOf(90, 64, 50, 0), (0..3).map { data.getProfessionData(it).progress })
        assertEquals(listOf(90, 64, -50, 0), (0..3).map { data.getProfessionData(it).sendValue })
        assertEquals(listOf(0, true, true), listOf(data.updateIndex, data.isOnlyProgress, data.isFitter))

        // Each type's byte in 0x09: NULL and CCT_I share 00.
        assertEquals(listOf(0, 8, 0, 1, 2, 3, 4, 5, 6, 7), CtlType.values().map { it.cmd().toInt() })
    }
}
