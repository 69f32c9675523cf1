// Stand-in for the Telink SIG-mesh SDK (com.telink.ble.mesh), which no registry serves here: only the members
// the app calls.
package com.telink.ble.mesh.core.networking;

/** Which key a message is encrypted with: the node's device key (config messages) or an app key. */
public enum AccessType {
    DEVICE,
    APPLICATION
}
