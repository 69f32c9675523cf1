// Stand-in for the Telink SIG-mesh SDK (com.telink.ble.mesh), which no registry serves here: only the members
// the app calls.
package com.telink.ble.mesh.core.message;

public enum MeshSigModel {
    /** The lights' own model, in their vendor model list (company 0xFFFF, the one set aside for tests). */
    SWIT_MODEL_ID(0xFFFF);

    public final int modelId;

    MeshSigModel(int modelId) {
        this.modelId = modelId;
    }
}
