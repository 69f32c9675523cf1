/*
 * Switch-control target whose address is always 65535 (0xFFFF).
 */
package com.teltavo.mesh.switlight.bean

import no.nordicsemi.android.mesh.ISwitControl

class AllDevice : ISwitControl {

    override val address: Int
        get() = 65535

}
