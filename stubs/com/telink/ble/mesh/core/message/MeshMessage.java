// Stand-in for the Telink SIG-mesh SDK (com.telink.ble.mesh), which no registry serves here: only the members
// the app calls.
package com.telink.ble.mesh.core.message;

import com.telink.ble.mesh.core.networking.AccessType;

public class MeshMessage {
    public AccessType accessType = AccessType.APPLICATION;
    public int appKeyIndex;
    public int destinationAddress;
    public int opcode;
    public byte[] params;
    public int responseOpcode;
    public int responseMax;
    public int retryCnt;
    public int ttl;
    public int szmic;
    public int tidPosition;
}
