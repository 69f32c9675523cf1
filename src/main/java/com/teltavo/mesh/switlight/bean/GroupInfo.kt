/*
 * Deprecated group target: onOff reads and writes groupOnOff, adr returns address, and opCode is
 * always LN_GROUP.
 */
package com.teltavo.mesh.switlight.bean

import com.teltavo.mesh.switlight.bean.mesh.Opcode

@Deprecated("")
class GroupInfo : IControl {
    var topTime: Long = 0
    var address = 0
    var index = 0
    var delState = false //是否正在删除  // true正在删除
    var name: String? = null
    var groupOnOff = 1

    companion object {
        /**
         * Fixed serialisation version; changing it breaks deserialising instances stored with the
         * old value.
         */
        private const val serialVersionUID = -785044160L
    }

    override var onOff: Int
        get() = groupOnOff
        set(value) {
            groupOnOff = value
        }

    override val adr: Int
        get() = address

    override val opCode: Opcode
        get() = Opcode.LN_GROUP
}
