// Stand-in for the modified nRF mesh library (no.nordicsemi.android.mesh), which no registry serves
// here: only the members the app calls.
package no.nordicsemi.android.mesh.transport;

import no.nordicsemi.android.mesh.ApplicationKey;

/** A vendor message sent with the given app key, answered by the node. */
public class VendorModelMessageAcked extends MeshMessage {
    public final ApplicationKey appKey;
    public final int modelIdentifier;
    public final int companyIdentifier;
    public final int opCode;
    public final byte[] parameters;

    /**
     * This stub only stores the arguments, while the library's constructor also assembles the
     * message payload from them.
     */
    public VendorModelMessageAcked(ApplicationKey appKey, int modelIdentifier, int companyIdentifier, int opCode, byte[] parameters) {
        this.appKey = appKey;
        this.modelIdentifier = modelIdentifier;
        this.companyIdentifier = companyIdentifier;
        this.opCode = opCode;
        this.parameters = parameters;
    }
}
