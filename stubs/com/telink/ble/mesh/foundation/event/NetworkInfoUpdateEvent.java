// Stand-in for the Telink SIG-mesh SDK (com.telink.ble.mesh), which no registry serves here: only the members
// the app calls.
package com.telink.ble.mesh.foundation.event;

import com.telink.ble.mesh.foundation.Event;

public class NetworkInfoUpdateEvent extends Event<String> {
    private final int ivIndex;
    private final int sequenceNumber;

    public NetworkInfoUpdateEvent(Object sender, String type, int ivIndex, int sequenceNumber) {
        super(sender, type);
        this.ivIndex = ivIndex;
        this.sequenceNumber = sequenceNumber;
    }

    public int getIvIndex() {
        return ivIndex;
    }

    public int getSequenceNumber() {
        return sequenceNumber;
    }
}
