// Stand-in for the modified nRF mesh library (no.nordicsemi.android.mesh), which no registry serves
// here: only the members the app calls.
package no.nordicsemi.android.mesh.data;

import no.nordicsemi.android.mesh.transport.ProvisionedMeshNode;

/** One node of the nodes table; implemented by ProvisionedMeshNodeDao_Impl. */
public interface ProvisionedMeshNodeDao {
    void insert(ProvisionedMeshNode provisionedMeshNode);

    void delete(ProvisionedMeshNode meshNode);

    void update(ProvisionedMeshNode meshNode);
}
