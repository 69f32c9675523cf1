// Stand-in for the modified nRF mesh library (no.nordicsemi.android.mesh), which no registry serves
// here: only the members the app calls.
package no.nordicsemi.android.mesh.transport;

import java.util.Map;

/** An element of a node: its unicast address and its models by model id. */
public class Element {
    private final int elementAddress;
    private final Map<Integer, MeshModel> meshModels;

    public Element(int elementAddress, Map<Integer, MeshModel> meshModels) {
        this.elementAddress = elementAddress;
        this.meshModels = meshModels;
    }

    public int getElementAddress() {
        return elementAddress;
    }

    public Map<Integer, MeshModel> getMeshModels() {
        return meshModels;
    }
}
