// Stand-in for the Telink SIG-mesh SDK (com.telink.ble.mesh), which no registry serves here: only the members
// the app calls.
package com.telink.ble.mesh.core.message.generic;

import com.telink.ble.mesh.core.message.StatusMessage;

/** A light's own status report. */
public class LiShuaiMessage extends StatusMessage {
    private final byte[] params;

    public LiShuaiMessage(byte[] params) {
        this.params = params;
    }

    public byte[] getParams() {
        return params;
    }
}
