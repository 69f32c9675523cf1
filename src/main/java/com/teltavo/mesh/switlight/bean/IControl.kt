/*
 * Shared contract for controllable targets: on/off state, address and opcode, all serialisable.
 */
package com.teltavo.mesh.switlight.bean

import com.teltavo.mesh.switlight.bean.mesh.Opcode
import java.io.Serializable

interface IControl : Serializable{
    var onOff: Int

    val adr:Int

    val opCode:Opcode
}
