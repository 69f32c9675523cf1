// Stand-in for the modified nRF mesh library (no.nordicsemi.android.mesh), which no registry serves
// here: only the members the app calls.
package no.nordicsemi.android.mesh;

/** The provisioner of a network (this phone), with the unicast address its messages come from. */
public class Provisioner {
    private final String provisionerUuid;
    private final String provisionerName;
    private final int provisionerAddress;

    public Provisioner(String provisionerUuid, String provisionerName, int provisionerAddress) {
        this.provisionerUuid = provisionerUuid;
        this.provisionerName = provisionerName;
        this.provisionerAddress = provisionerAddress;
    }

    public int getProvisionerAddress() {
        return provisionerAddress;
    }
}
