// Stand-in for the modified nRF mesh library (no.nordicsemi.android.mesh), which no registry serves
// here: only the members the app calls.
package no.nordicsemi.android.mesh.data;

import java.util.List;

import no.nordicsemi.android.mesh.transport.ProvisionedMeshNode;

/** Lists of nodes of the nodes table; implemented by ProvisionedMeshNodesDao_Impl. */
public interface ProvisionedMeshNodesDao {
    void insert(List<ProvisionedMeshNode> provisionedMeshNode);

    void update(List<ProvisionedMeshNode> nodes);

    void deleteAll();

    List<ProvisionedMeshNode> loadMeshNodes(String meshUuid);

    List<ProvisionedMeshNode> getNodes(String meshUuid);
}
