// Stand-in for the modified nRF mesh library (no.nordicsemi.android.mesh), which no registry serves
// here: only the members the app calls.
package no.nordicsemi.android.mesh;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import no.nordicsemi.android.mesh.data.ProvisionedMeshNodeDao;
import no.nordicsemi.android.mesh.data.ProvisionedMeshNodesDao;

/** The Room database holding the nodes table; MeshNetworkDb_Impl is its implementation. */
public abstract class MeshNetworkDb extends RoomDatabase {
    static final String NAME = "mesh_network.db";

    public abstract ProvisionedMeshNodeDao nodeDao();

    public abstract ProvisionedMeshNodesDao nodesDao();

    /** build() instantiates MeshNetworkDb_Impl by name. The network stores its changes on the caller's thread. */
    public static MeshNetworkDb getDatabase(Context context) {
        // The nRF library keeps one database instance and returns it on every call; this stub
        // builds a new one on each call.
        return Room.databaseBuilder(context, MeshNetworkDb.class, NAME).allowMainThreadQueries().build();
    }
}
