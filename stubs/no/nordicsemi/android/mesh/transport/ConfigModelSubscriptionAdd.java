// Stand-in for the modified nRF mesh library (no.nordicsemi.android.mesh), which no registry serves
// here: only the members the app calls.
package no.nordicsemi.android.mesh.transport;

public class ConfigModelSubscriptionAdd extends MeshMessage {
    public final int elementAddress;
    public final int subscriptionAddress;
    public final int modelIdentifier;

    public ConfigModelSubscriptionAdd(int elementAddress, int subscriptionAddress, int modelIdentifier) {
        this.elementAddress = elementAddress;
        this.subscriptionAddress = subscriptionAddress;
        this.modelIdentifier = modelIdentifier;
    }
}
