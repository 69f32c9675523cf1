// Stand-in for the modified nRF mesh library (no.nordicsemi.android.mesh), which no registry serves
// here: only the members the app calls.
package no.nordicsemi.android.mesh.transport;

/** A node's reply to an app key add. */
public class ConfigAppKeyStatus extends ConfigStatusMessage {
    private final int appKeyIndex;

    public ConfigAppKeyStatus(int statusCode, int appKeyIndex) {
        super(statusCode);
        this.appKeyIndex = appKeyIndex;
    }

    public int getAppKeyIndex() {
        return appKeyIndex;
    }
}
