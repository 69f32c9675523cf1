/*
 * With only two values, a when over Opcode can be exhaustive.
 */
package com.teltavo.mesh.switlight.bean.mesh

/**
 * Target of an IControl: one node or a group.
 */
enum class Opcode {
    LN_SINGLE,
    LN_GROUP
}
