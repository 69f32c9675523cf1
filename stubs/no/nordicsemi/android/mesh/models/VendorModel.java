// Stand-in for the modified nRF mesh library (no.nordicsemi.android.mesh), which no registry serves
// here: only the members the app calls.
package no.nordicsemi.android.mesh.models;

import no.nordicsemi.android.mesh.transport.MeshModel;

public class VendorModel extends MeshModel {

    /** modelId is the 32-bit vendor model id: company identifier in the upper 16 bits. */
    public VendorModel(int modelId) {
        super(modelId);
    }

    public int getCompanyIdentifier() {
        return mModelId >>> 16;
    }
}
