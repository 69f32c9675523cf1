// Stand-in for the modified nRF mesh library (no.nordicsemi.android.mesh), which no registry serves
// here: only the members the app calls.
package no.nordicsemi.android.mesh.transport;

/** A node's reply to a subscription add or delete. */
public class ConfigModelSubscriptionStatus extends ConfigStatusMessage {
    private final int elementAddress;
    private final int subscriptionAddress;
    private final int modelIdentifier;

    public ConfigModelSubscriptionStatus(int statusCode, int elementAddress, int subscriptionAddress, int modelIdentifier) {
        super(statusCode);
        this.elementAddress = elementAddress;
        this.subscriptionAddress = subscriptionAddress;
        this.modelIdentifier = modelIdentifier;
    }

    public int getElementAddress() {
        return elementAddress;
    }

    public int getSubscriptionAddress() {
        return subscriptionAddress;
    }

    public int getModelIdentifier() {
        return modelIdentifier;
    }
}
