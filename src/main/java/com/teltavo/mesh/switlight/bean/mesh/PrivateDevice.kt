/*
 * Recognises the three product ids in scanned UUIDs and builds their composition data. Each read
 * of cpsData allocates a fresh zero-filled 18-byte array, so only the 16-bit PID, byte 13 and the
 * model id at bytes 14-17 are set.
 */
package com.teltavo.mesh.switlight.bean.mesh

import com.telink.ble.mesh.core.message.MeshSigModel
import java.nio.ByteBuffer
import java.nio.ByteOrder

/**
 * In-house lights, known by product id, whose composition data is built in so binding need not read it.
 */
enum class PrivateDevice(val pid: Int) {
    CT(AppSettings.PID_CT),
    HSL(AppSettings.PID_HSL),
    PANEL(AppSettings.PID_PANEL);

    /**
     * Composition data page 0: CID, PID, VID, CRPL, features, then one element holding the SWIT vendor model.
     */
    val cpsData: ByteArray
        get() = ByteBuffer.allocate(18).order(ByteOrder.LITTLE_ENDIAN).putShort(2, pid.toShort())
            .put(13, 1.toByte()).putInt(14, MeshSigModel.SWIT_MODEL_ID.modelId).array()

    companion object {
        /**
         * The device UUID carries the product id in bytes 2-3, low byte first, after the company id.
         */
        fun filter(deviceUUID: ByteArray): PrivateDevice? {
            // Masking with 0xFF stops sign extension: bytes 0x34 then 0x12 give 0x1234, and a byte
            // 0x80 stays 128. The UUID must hold at least four bytes.
            val pid = (deviceUUID[2].toInt() and 0xFF) or ((deviceUUID[3].toInt() and 0xFF) shl 8)
            return values().find { it.pid == pid }
        }
    }
}
