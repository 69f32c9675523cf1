// Stand-in for the modified nRF mesh library (no.nordicsemi.android.mesh), which no registry serves
// here: only the members the app calls.
package no.nordicsemi.android.mesh.transport;

import java.util.UUID;

public class ConfigModelSubscriptionVirtualAddressAdd extends MeshMessage {
    public final int elementAddress;
    public final UUID labelUuid;
    public final int modelIdentifier;

    public ConfigModelSubscriptionVirtualAddressAdd(int elementAddress, UUID labelUuid, int modelIdentifier) {
        this.elementAddress = elementAddress;
        this.labelUuid = labelUuid;
        this.modelIdentifier = modelIdentifier;
    }
}
