// Stand-in for the Telink SIG-mesh SDK (com.telink.ble.mesh), which no registry serves here: only the members
// the app calls.
package com.telink.ble.mesh.entity;

public class OnlineStatusInfo {
    public int address;
    public byte[] status;
}
