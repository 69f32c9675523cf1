// Stand-in for the modified nRF mesh library (no.nordicsemi.android.mesh), which no registry serves
// here: only the members the app calls.
package no.nordicsemi.android.mesh.transport;

public class ConfigModelAppBind extends MeshMessage {
    public final int elementAddress;
    public final int modelIdentifier;
    public final int appKeyIndex;

    /**
     * Any element address is stored as given here, whereas the library's ConfigModelAppBind throws
     * IllegalArgumentException when the element address is not a valid unicast address.
     */
    public ConfigModelAppBind(int elementAddress, int modelIdentifier, int appKeyIndex) {
        this.elementAddress = elementAddress;
        this.modelIdentifier = modelIdentifier;
        this.appKeyIndex = appKeyIndex;
    }
}
