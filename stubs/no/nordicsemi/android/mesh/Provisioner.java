// Stand-in for the modified nRF mesh library (no.nordicsemi.android.mesh), which no registry serves
// here: only the members the app calls.
package no.nordicsemi.android.mesh;

/** The provisioner of a network (this phone); the app only passes it to MeshNetwork.createGroup. */
public class Provisioner {
    private final String provisionerUuid;
    private final String provisionerName;

    public Provisioner(String provisionerUuid, String provisionerName) {
        this.provisionerUuid = provisionerUuid;
        this.provisionerName = provisionerName;
    }
}
