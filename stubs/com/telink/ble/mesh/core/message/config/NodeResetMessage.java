// Stand-in for the Telink SIG-mesh SDK (com.telink.ble.mesh), which no registry serves here: only the members
// the app calls.
package com.telink.ble.mesh.core.message.config;

import com.telink.ble.mesh.core.message.MeshMessage;
import com.telink.ble.mesh.core.networking.AccessType;

public class NodeResetMessage extends MeshMessage {

    public NodeResetMessage(int destinationAddress) {
        this.destinationAddress = destinationAddress;
        accessType = AccessType.DEVICE;
        opcode = 0x8049;
        params = new byte[0];
    }
}
