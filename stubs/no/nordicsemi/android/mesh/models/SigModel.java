// Stand-in for the modified nRF mesh library (no.nordicsemi.android.mesh), which no registry serves
// here: only the members the app calls.
package no.nordicsemi.android.mesh.models;

import no.nordicsemi.android.mesh.transport.MeshModel;

/** A model defined by the mesh specifications, by its 16-bit model id. */
public class SigModel extends MeshModel {

    public SigModel(int modelId) {
        super(modelId);
    }
}
