// Stand-in for the modified nRF mesh library (no.nordicsemi.android.mesh), which no registry serves
// here: only the members the app calls.
package no.nordicsemi.android.mesh.transport;

import java.util.ArrayList;
import java.util.List;

/** A model of an element, with the addresses it subscribes and the app key indexes bound to it. */
public abstract class MeshModel {
    protected int mModelId;
    protected List<Integer> mSubscribedAddresses = new ArrayList<>();
    protected List<Integer> mBoundAppKeyIndexes = new ArrayList<>();

    protected MeshModel(int modelId) {
        mModelId = modelId;
    }

    public int getModelId() {
        return mModelId;
    }

    public List<Integer> getSubscribedAddresses() {
        return mSubscribedAddresses;
    }

    public List<Integer> getBoundAppKeyIndexes() {
        return mBoundAppKeyIndexes;
    }
}
