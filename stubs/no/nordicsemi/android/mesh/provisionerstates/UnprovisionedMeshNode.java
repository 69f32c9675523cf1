// Stand-in for the modified nRF mesh library (no.nordicsemi.android.mesh), which no registry serves
// here: only the members the app calls.
package no.nordicsemi.android.mesh.provisionerstates;

import java.util.UUID;

/** A device being provisioned: what its advert told, what its capabilities told, and its new address. */
public class UnprovisionedMeshNode {
    private final UUID deviceUuid;
    private final String nodeName;
    private final String macAddress;
    private int numberOfElements;
    private int unicastAddress;

    public UnprovisionedMeshNode(UUID deviceUuid, String nodeName, String macAddress) {
        this.deviceUuid = deviceUuid;
        this.nodeName = nodeName;
        this.macAddress = macAddress;
    }

    public UUID getDeviceUuid() {
        return deviceUuid;
    }

    public String getNodeName() {
        return nodeName;
    }

    public String getMacAddress() {
        return macAddress;
    }

    public int getNumberOfElements() {
        return numberOfElements;
    }

    public void setNumberOfElements(int numberOfElements) {
        this.numberOfElements = numberOfElements;
    }

    public int getUnicastAddress() {
        return unicastAddress;
    }

    public void setUnicastAddress(int unicastAddress) {
        this.unicastAddress = unicastAddress;
    }
}
