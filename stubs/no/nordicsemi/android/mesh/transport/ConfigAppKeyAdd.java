// Stand-in for the modified nRF mesh library (no.nordicsemi.android.mesh), which no registry serves
// here: only the members the app calls.
package no.nordicsemi.android.mesh.transport;

import no.nordicsemi.android.mesh.ApplicationKey;

/** Gives a node an application key of the network. */
public class ConfigAppKeyAdd extends MeshMessage {
    public final ApplicationKey appKey;

    public ConfigAppKeyAdd(ApplicationKey appKey) {
        this.appKey = appKey;
    }
}
