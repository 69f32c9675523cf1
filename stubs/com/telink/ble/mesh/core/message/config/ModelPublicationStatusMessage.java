// Stand-in for the Telink SIG-mesh SDK (com.telink.ble.mesh), which no registry serves here: only the members
// the app calls.
package com.telink.ble.mesh.core.message.config;

import com.telink.ble.mesh.core.message.StatusMessage;

public class ModelPublicationStatusMessage extends StatusMessage {
    /** a ConfigStatus code */
    private final int status;

    public ModelPublicationStatusMessage(int status) {
        this.status = status;
    }

    public int getStatus() {
        return status;
    }
}
