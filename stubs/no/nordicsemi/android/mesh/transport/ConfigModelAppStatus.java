// Stand-in for the modified nRF mesh library (no.nordicsemi.android.mesh), which no registry serves
// here: only the members the app calls.
package no.nordicsemi.android.mesh.transport;

/** A node's reply to binding an app key to one of its models. */
public class ConfigModelAppStatus extends ConfigStatusMessage {
    private final int elementAddress;
    private final int appKeyIndex;
    private final int modelIdentifier;

    public ConfigModelAppStatus(int statusCode, int elementAddress, int appKeyIndex, int modelIdentifier) {
        super(statusCode);
        this.elementAddress = elementAddress;
        this.appKeyIndex = appKeyIndex;
        this.modelIdentifier = modelIdentifier;
    }

    public int getElementAddress() {
        return elementAddress;
    }

    public int getAppKeyIndex() {
        return appKeyIndex;
    }

    public int getModelIdentifier() {
        return modelIdentifier;
    }
}
