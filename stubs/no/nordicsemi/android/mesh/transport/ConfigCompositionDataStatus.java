// Stand-in for the modified nRF mesh library (no.nordicsemi.android.mesh), which no registry serves
// here: only the members the app calls.
package no.nordicsemi.android.mesh.transport;

import java.util.Map;

import no.nordicsemi.android.mesh.Features;

/** A node's composition data: its identifiers, features, and elements by address with their models. */
public class ConfigCompositionDataStatus extends MeshMessage {
    public final int companyIdentifier;
    public final int productIdentifier;
    public final int versionIdentifier;
    public final int crpl;
    public final Features features;
    public final Map<Integer, Element> elements;

    public ConfigCompositionDataStatus(int companyIdentifier, int productIdentifier, int versionIdentifier, int crpl,
                                       Features features, Map<Integer, Element> elements) {
        this.companyIdentifier = companyIdentifier;
        this.productIdentifier = productIdentifier;
        this.versionIdentifier = versionIdentifier;
        this.crpl = crpl;
        this.features = features;
        this.elements = elements;
    }
}
