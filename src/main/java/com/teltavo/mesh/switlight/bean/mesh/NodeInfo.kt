/*
 * Serializable record of one mesh node that also acts as an IControl target, addressed by its mesh
 * address with a single-node opcode. Its on/off state is stored as a Boolean but exposed as 0 or
 * 1. The MAC address is derived lazily from deviceUUID when unset, and getTargetEleAdr maps a
 * model ID to the address of the element holding it.
 */
package com.teltavo.mesh.switlight.bean.mesh

import android.text.TextUtils
import com.blankj.utilcode.util.ConvertUtils
import com.teltavo.mesh.switlight.bean.IControl
import com.telink.ble.mesh.entity.CompositionData
import com.telink.ble.mesh.entity.Scheduler
import java.io.Serializable

class NodeInfo : Serializable, IControl {
    companion object {
        private const val serialVersionUID = -108L
    }

    var meshAddress = -1
    var macAddress: String = ""
        get() {
            if (TextUtils.isEmpty(field)) {
                // Uses hex characters 14 to 25 (UUID bytes 7 to 12) in reversed byte order, so
                // "112233445566" becomes "66:55:44:33:22:11". The result is cached in the field. A
                // UUID of 13 bytes or fewer leaves the field empty, so the getter retries on each
                // call.
                val hexUUID = ConvertUtils.bytes2HexString(deviceUUID)
                if (hexUUID.length > 26) {
                    val subStr = hexUUID.subSequence(14, 26)
                    val mac = StringBuffer()
                    for (index in (subStr.length - 1) downTo 0 step 2) {
                        if (index - 1 >= 0)
                            mac.append(subStr[index - 1])
                        mac.append(subStr[index])
                        if (index > 1)
                            mac.append(":")
                    }
                    field = mac.toString()
                }
            }
            return field
        }
    var deviceUUID: ByteArray = byteArrayOf()
    var netKeyIndexes: ArrayList<Int> = arrayListOf()
    var deviceKey: ByteArray = byteArrayOf()
    var subList: ArrayList<Int> = arrayListOf()
    var schedulers: List<Scheduler> = mutableListOf()
    var bound = false
    var deviceName: String = "RGB-200"
    var typeCode: String = "00"
    var modelCode: String = "00"
    var elementCnt = 0
    var compositionData: CompositionData? = null
    var defaultBind = false
    var subnetBridgeEnabled = false
    var publishModel: PublishModel? = null
    var lastNotifyTime: Long = 0
    var relayEnable = false
    var electric = 0
    var onOff_2 = false
        private set
    var topTime = 0L
    var pid = ""

    /**
     * This field is not serialized, so a deserialized node starts offline.
     */
    @Transient
    var isOnline: Boolean = false

    override val opCode: Opcode
        get() = Opcode.LN_SINGLE

    override val adr: Int
        get() = meshAddress

    override var onOff: Int
        get() = if (onOff_2) 1 else 0
        set(param) {
            // Any value other than 1 turns the node off.
            onOff_2 = param == 1
        }

    fun setOnOff(onOff: Boolean) {
        onOff_2 = onOff
    }

    fun addGroup(groupAddress: Int) {
        if (!subList.contains(groupAddress))
            this.subList.add(groupAddress)
    }

    fun getTargetEleAdr(tarModelId: Int): Int {
        compositionData ?: return -1
        // Element addresses run consecutively from meshAddress, so a model found in the third
        // element of node 5 returns 7. The method returns -1 when there is no composition data or
        // no match.
        var eleAdr = meshAddress
        compositionData!!.elements.forEach { ele ->
            ele.sigModels?.forEach {
                if (it == tarModelId) {
                    return eleAdr
                }
            }
            ele.vendorModels?.forEach {
                if (it == tarModelId) {
                    return eleAdr
                }
            }
            eleAdr++
        }
        return -1
    }

    fun showName(): String {
        return if (deviceName.isNotEmpty()) deviceName else "Unknown"
    }

}
