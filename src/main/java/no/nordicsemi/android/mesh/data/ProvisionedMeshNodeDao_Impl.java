/*
 * Stores, removes and rewrites ProvisionedMeshNode rows in the `nodes` table through three Room
 * statement adapters that share one RoomDatabase. The insert and update adapters flatten a node
 * into the same 28 columns in the same order: scalar getters map directly, Booleans become
 * 1/0/NULL, key lists and elements become JSON text, and three nested settings objects are split
 * across several columns. Delete and update both find their row by the node's `uuid`. Each public
 * method runs its adapter inside its own transaction, so a failure while binding or executing
 * leaves the table unchanged.
 */
package no.nordicsemi.android.mesh.data;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.Collections;
import java.util.List;

import no.nordicsemi.android.mesh.Features;
import no.nordicsemi.android.mesh.MeshTypeConverters;
import no.nordicsemi.android.mesh.transport.ProvisionedMeshNode;
import no.nordicsemi.android.mesh.utils.NetworkTransmitSettings;
import no.nordicsemi.android.mesh.utils.RelaySettings;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ProvisionedMeshNodeDao_Impl implements ProvisionedMeshNodeDao {
  // Shared by all three adapters and the transaction calls in insert, delete and update.
  private final RoomDatabase db;

  // Runs the INSERT OR REPLACE built in createQuery, filling its placeholders through bind.
  private final EntityInsertionAdapter<ProvisionedMeshNode> __insertionAdapterOfProvisionedMeshNode;

  // Deletes the row whose `uuid` matches the node's.
  private final EntityDeletionOrUpdateAdapter<ProvisionedMeshNode> __deletionAdapterOfProvisionedMeshNode;

  // Rewrites the row with the node's `uuid`, binding the same 28 columns as the insertion adapter
  // plus a 29th parameter for the WHERE key.
  private final EntityDeletionOrUpdateAdapter<ProvisionedMeshNode> __updateAdapterOfProvisionedMeshNode;

  // Only stores the database and builds the adapters; no SQL runs until insert, delete or update
  // is called.
  public ProvisionedMeshNodeDao_Impl(RoomDatabase db) {
    this.db = db;
    this.__insertionAdapterOfProvisionedMeshNode = new EntityInsertionAdapter<ProvisionedMeshNode>(db) {
      @Override
      public String createQuery() {
        // OR REPLACE makes a row that conflicts on a unique or primary key be replaced rather than
        // causing an error. The 28 column names must stay in the same order as the bind indices 1
        // to 28 below.
        return "INSERT OR REPLACE INTO `nodes` (`timestamp`,`name`,`macAddress`,`ttl`,`secureNetworkBeacon`,`mesh_uuid`,`uuid`,`security`,`unicast_address`,`configured`,`device_key`,`seq_number`,`cid`,`pid`,`vid`,`crpl`,`netKeys`,`appKeys`,`elements`,`excluded`,`networkTransmitCount`,`networkIntervalSteps`,`relayTransmitCount`,`relayIntervalSteps`,`friend`,`lowPower`,`proxy`,`relay`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ProvisionedMeshNode value) {
        // The timestamp is read straight from the field and is always bound as a number, never
        // NULL.
        stmt.bindLong(1, value.mTimeStampInMillis);
        if (value.getNodeName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getNodeName());
        }
        if (value.macAddress == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.macAddress);
        }
        if (value.getTtl() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getTtl());
        }
        final Integer _tmp;
        // Maps a nullable Boolean onto three states: null stores NULL, true stores 1 and false
        // stores 0, so a missing value stays distinct from false.
        _tmp = value.isSecureNetworkBeaconSupported() == null ? null : (value.isSecureNetworkBeaconSupported() ? 1 : 0);
        if (_tmp == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, _tmp);
        }
        if (value.getMeshUuid() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getMeshUuid());
        }
        if (value.getUuid() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getUuid());
        }
        // Security and unicast address are bound without a null check, unlike the nullable getters
        // around them.
        stmt.bindLong(8, value.getSecurity());
        stmt.bindLong(9, value.getUnicastAddress());
        final int _tmp_1;
        // Stored as 1 for a configured node and 0 otherwise; this column is never NULL.
        _tmp_1 = value.isConfigured() ? 1 : 0;
        stmt.bindLong(10, _tmp_1);
        if (value.getDeviceKey() == null) {
          stmt.bindNull(11);
        } else {
          // The device key is stored as raw bytes in a BLOB column, not as text.
          stmt.bindBlob(11, value.getDeviceKey());
        }
        stmt.bindLong(12, value.getSequenceNumber());
        if (value.getCompanyIdentifier() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindLong(13, value.getCompanyIdentifier());
        }
        if (value.getProductIdentifier() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindLong(14, value.getProductIdentifier());
        }
        if (value.getVersionIdentifier() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindLong(15, value.getVersionIdentifier());
        }
        if (value.getCrpl() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindLong(16, value.getCrpl());
        }
        // Net keys and app keys go through the same converter into separate JSON text columns; if
        // the converter returns null, the column becomes NULL.
        final String _tmp_2 = MeshTypeConverters.nodeKeysToJson(value.getAddedNetKeys());
        if (_tmp_2 == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, _tmp_2);
        }
        final String _tmp_3 = MeshTypeConverters.nodeKeysToJson(value.getAddedAppKeys());
        if (_tmp_3 == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, _tmp_3);
        }
        final String _tmp_4 = MeshTypeConverters.elementsToJson(value.getElements());
        if (_tmp_4 == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, _tmp_4);
        }
        // Stored as 1 or 0, like `configured`, and never NULL.
        final int _tmp_5;
        _tmp_5 = value.isExcluded() ? 1 : 0;
        stmt.bindLong(20, _tmp_5);
        // The transmit settings object takes two columns; when it is absent both are NULL, so a
        // count is never stored without its interval.
        NetworkTransmitSettings _tmpNetworkTransmitSettings = value.getNetworkTransmitSettings();
        if (_tmpNetworkTransmitSettings != null) {
          stmt.bindLong(21, _tmpNetworkTransmitSettings.getNetworkTransmitCount());
          stmt.bindLong(22, _tmpNetworkTransmitSettings.getNetworkIntervalSteps());
        } else {
          stmt.bindNull(21);
          stmt.bindNull(22);
        }
        RelaySettings _tmpRelaySettings = value.getRelaySettings();
        if (_tmpRelaySettings != null) {
          stmt.bindLong(23, _tmpRelaySettings.getRelayTransmitCount());
          stmt.bindLong(24, _tmpRelaySettings.getRelayIntervalSteps());
        } else {
          stmt.bindNull(23);
          stmt.bindNull(24);
        }
        // The four feature states fill columns 25 to 28 together; a missing Features object makes
        // all four NULL.
        Features _tmpNodeFeatures = value.getNodeFeatures();
        if (_tmpNodeFeatures != null) {
          stmt.bindLong(25, _tmpNodeFeatures.getFriend());
          stmt.bindLong(26, _tmpNodeFeatures.getLowPower());
          stmt.bindLong(27, _tmpNodeFeatures.getProxy());
          stmt.bindLong(28, _tmpNodeFeatures.getRelay());
        } else {
          stmt.bindNull(25);
          stmt.bindNull(26);
          stmt.bindNull(27);
          stmt.bindNull(28);
        }
      }
    };
    this.__deletionAdapterOfProvisionedMeshNode = new EntityDeletionOrUpdateAdapter<ProvisionedMeshNode>(db) {
      @Override
      public String createQuery() {
        // Only the uuid identifies the row; every other field of the passed node is ignored.
        return "DELETE FROM `nodes` WHERE `uuid` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ProvisionedMeshNode value) {
        // A null uuid binds NULL, and in SQL `uuid = NULL` is never true, so no row is deleted in
        // that case.
        if (value.getUuid() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getUuid());
        }
      }
    };
    this.__updateAdapterOfProvisionedMeshNode = new EntityDeletionOrUpdateAdapter<ProvisionedMeshNode>(db) {
      @Override
      public String createQuery() {
        // The WHERE clause adds a 29th placeholder after the 28 SET values. OR REPLACE means that
        // if the new values clash with another row's unique key, that other row is removed.
        return "UPDATE OR REPLACE `nodes` SET `timestamp` = ?,`name` = ?,`macAddress` = ?,`ttl` = ?,`secureNetworkBeacon` = ?,`mesh_uuid` = ?,`uuid` = ?,`security` = ?,`unicast_address` = ?,`configured` = ?,`device_key` = ?,`seq_number` = ?,`cid` = ?,`pid` = ?,`vid` = ?,`crpl` = ?,`netKeys` = ?,`appKeys` = ?,`elements` = ?,`excluded` = ?,`networkTransmitCount` = ?,`networkIntervalSteps` = ?,`relayTransmitCount` = ?,`relayIntervalSteps` = ?,`friend` = ?,`lowPower` = ?,`proxy` = ?,`relay` = ? WHERE `uuid` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ProvisionedMeshNode value) {
        // Parameters 1 to 28 are bound exactly as in the insertion adapter. Any column that is
        // added or reordered must change in both bind methods and both query strings.
        stmt.bindLong(1, value.mTimeStampInMillis);
        if (value.getNodeName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getNodeName());
        }
        if (value.macAddress == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.macAddress);
        }
        if (value.getTtl() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getTtl());
        }
        final Integer _tmp;
        _tmp = value.isSecureNetworkBeaconSupported() == null ? null : (value.isSecureNetworkBeaconSupported() ? 1 : 0);
        if (_tmp == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, _tmp);
        }
        if (value.getMeshUuid() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getMeshUuid());
        }
        if (value.getUuid() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getUuid());
        }
        stmt.bindLong(8, value.getSecurity());
        stmt.bindLong(9, value.getUnicastAddress());
        final int _tmp_1;
        _tmp_1 = value.isConfigured() ? 1 : 0;
        stmt.bindLong(10, _tmp_1);
        if (value.getDeviceKey() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindBlob(11, value.getDeviceKey());
        }
        stmt.bindLong(12, value.getSequenceNumber());
        if (value.getCompanyIdentifier() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindLong(13, value.getCompanyIdentifier());
        }
        if (value.getProductIdentifier() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindLong(14, value.getProductIdentifier());
        }
        if (value.getVersionIdentifier() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindLong(15, value.getVersionIdentifier());
        }
        if (value.getCrpl() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindLong(16, value.getCrpl());
        }
        final String _tmp_2 = MeshTypeConverters.nodeKeysToJson(value.getAddedNetKeys());
        if (_tmp_2 == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, _tmp_2);
        }
        final String _tmp_3 = MeshTypeConverters.nodeKeysToJson(value.getAddedAppKeys());
        if (_tmp_3 == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, _tmp_3);
        }
        final String _tmp_4 = MeshTypeConverters.elementsToJson(value.getElements());
        if (_tmp_4 == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, _tmp_4);
        }
        final int _tmp_5;
        _tmp_5 = value.isExcluded() ? 1 : 0;
        stmt.bindLong(20, _tmp_5);
        NetworkTransmitSettings _tmpNetworkTransmitSettings = value.getNetworkTransmitSettings();
        if (_tmpNetworkTransmitSettings != null) {
          stmt.bindLong(21, _tmpNetworkTransmitSettings.getNetworkTransmitCount());
          stmt.bindLong(22, _tmpNetworkTransmitSettings.getNetworkIntervalSteps());
        } else {
          stmt.bindNull(21);
          stmt.bindNull(22);
        }
        RelaySettings _tmpRelaySettings = value.getRelaySettings();
        if (_tmpRelaySettings != null) {
          stmt.bindLong(23, _tmpRelaySettings.getRelayTransmitCount());
          stmt.bindLong(24, _tmpRelaySettings.getRelayIntervalSteps());
        } else {
          stmt.bindNull(23);
          stmt.bindNull(24);
        }
        Features _tmpNodeFeatures = value.getNodeFeatures();
        if (_tmpNodeFeatures != null) {
          stmt.bindLong(25, _tmpNodeFeatures.getFriend());
          stmt.bindLong(26, _tmpNodeFeatures.getLowPower());
          stmt.bindLong(27, _tmpNodeFeatures.getProxy());
          stmt.bindLong(28, _tmpNodeFeatures.getRelay());
        } else {
          stmt.bindNull(25);
          stmt.bindNull(26);
          stmt.bindNull(27);
          stmt.bindNull(28);
        }
        // The WHERE key is the node's current uuid, the same value written to column 7, so an
        // update finds the stored row only if the uuid has not changed.
        if (value.getUuid() == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, value.getUuid());
        }
      }
    };
  }

  @Override
  public void insert(final ProvisionedMeshNode provisionedMeshNode) {
    // Room's guard against running this blocking call inside a coroutine-based transaction on the
    // same thread.
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      // Binds the node and runs the statement; a repeated key replaces the old row instead of
      // throwing.
      __insertionAdapterOfProvisionedMeshNode.insert(provisionedMeshNode);
      // Reached only when the insert did not throw; without it, endTransaction rolls the work
      // back.
      db.setTransactionSuccessful();
    } finally {
      // Always ends the transaction, committing only if it was marked successful.
      db.endTransaction();
    }
  }

  @Override
  public void delete(final ProvisionedMeshNode meshNode) {
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      // handle binds the uuid and runs the delete; the number of affected rows is not returned to
      // the caller.
      __deletionAdapterOfProvisionedMeshNode.handle(meshNode);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public void update(final ProvisionedMeshNode meshNode) {
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      // Runs the update; a uuid with no matching row changes nothing and raises no error.
      __updateAdapterOfProvisionedMeshNode.handle(meshNode);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  // No converter classes are listed because MeshTypeConverters is called statically inside the
  // bind methods.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
