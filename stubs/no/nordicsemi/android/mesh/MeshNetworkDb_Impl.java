// Stand-in for the modified nRF mesh library (no.nordicsemi.android.mesh), which no registry serves
// here: only the members the app calls.
package no.nordicsemi.android.mesh;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import no.nordicsemi.android.mesh.data.ProvisionedMeshNodeDao;
import no.nordicsemi.android.mesh.data.ProvisionedMeshNodeDao_Impl;
import no.nordicsemi.android.mesh.data.ProvisionedMeshNodesDao;
import no.nordicsemi.android.mesh.data.ProvisionedMeshNodesDao_Impl;

/** Written by hand, as room-compiler is not in the build: creates the nodes table the two DAOs use. */
public final class MeshNetworkDb_Impl extends MeshNetworkDb {
    /**
     * The nRF library's database also has tables for the network, its keys, provisioners, groups
     * and scenes; this stub creates only the nodes table.
     */
    private static final String CREATE_NODES = "CREATE TABLE IF NOT EXISTS `nodes` ("
            + "`timestamp` INTEGER NOT NULL, `name` TEXT, `macAddress` TEXT, `ttl` INTEGER, "
            + "`secureNetworkBeacon` INTEGER, `mesh_uuid` TEXT, `uuid` TEXT NOT NULL, "
            + "`security` INTEGER NOT NULL, `unicast_address` INTEGER NOT NULL, `configured` INTEGER NOT NULL, "
            + "`device_key` BLOB, `seq_number` INTEGER NOT NULL, `cid` INTEGER, `pid` INTEGER, `vid` INTEGER, "
            + "`crpl` INTEGER, `netKeys` TEXT, `appKeys` TEXT, `elements` TEXT, `excluded` INTEGER NOT NULL, "
            + "`networkTransmitCount` INTEGER, `networkIntervalSteps` INTEGER, `relayTransmitCount` INTEGER, "
            + "`relayIntervalSteps` INTEGER, `friend` INTEGER, `lowPower` INTEGER, `proxy` INTEGER, "
            + "`relay` INTEGER, PRIMARY KEY(`uuid`))";

    private final ProvisionedMeshNodeDao nodeDao = new ProvisionedMeshNodeDao_Impl(this);
    private final ProvisionedMeshNodesDao nodesDao = new ProvisionedMeshNodesDao_Impl(this);

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        return config.sqliteOpenHelperFactory.create(SupportSQLiteOpenHelper.Configuration.builder(config.context)
                .name(config.name)
                .callback(new SupportSQLiteOpenHelper.Callback(1) {
                    @Override
                    public void onCreate(SupportSQLiteDatabase db) {
                        db.execSQL(CREATE_NODES);
                    }

                    // Empty here: this stub has no migrations, unlike the Room-generated
                    // implementation, which validates the schema and runs migrations on upgrade.
                    @Override
                    public void onUpgrade(SupportSQLiteDatabase db, int oldVersion, int newVersion) {
                    }

                    @Override
                    public void onOpen(SupportSQLiteDatabase db) {
                        mDatabase = db;
                        internalInitInvalidationTracker(db);
                    }
                }).build());
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        return new InvalidationTracker(this, "nodes");
    }

    @Override
    public void clearAllTables() {
        getOpenHelper().getWritableDatabase().execSQL("DELETE FROM `nodes`");
    }

    @Override
    public ProvisionedMeshNodeDao nodeDao() {
        return nodeDao;
    }

    @Override
    public ProvisionedMeshNodesDao nodesDao() {
        return nodesDao;
    }
}
