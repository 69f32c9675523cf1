/*
 * Stores ProvisionedMeshNode objects in the SQLite table `nodes` through Room and rebuilds them
 * from it. Writes go through two statement adapters that bind the same 28 columns in the same
 * order. The insertion adapter replaces a row that clashes on a key, and the update adapter
 * matches rows by `uuid`. Reads resolve each column index by name once, then walk the cursor to
 * build one node per row, restoring the nested settings objects and the JSON-encoded keys and
 * elements through MeshTypeConverters. Each write and the bulk delete run in a transaction that is
 * closed in a finally block, and each public call first asserts it is not inside a suspending
 * transaction.
 */
package no.nordicsemi.android.mesh.data;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import no.nordicsemi.android.mesh.Features;
import no.nordicsemi.android.mesh.MeshTypeConverters;
import no.nordicsemi.android.mesh.NodeKey;
import no.nordicsemi.android.mesh.transport.Element;
import no.nordicsemi.android.mesh.transport.ProvisionedMeshNode;
import no.nordicsemi.android.mesh.utils.NetworkTransmitSettings;
import no.nordicsemi.android.mesh.utils.RelaySettings;

/**
 * Room implementation of ProvisionedMeshNodesDao. Every method runs synchronously on the calling
 * thread against the database passed to the constructor, so callers must keep these calls off any
 * thread where blocking database work is not allowed.
 */
@SuppressWarnings("unchecked")
public final class ProvisionedMeshNodesDao_Impl implements ProvisionedMeshNodesDao {
  /**
   * Database handle that the adapters, the shared delete statement and the queries all use. It
   * supplies transactions, statement compilation and cursor queries.
   */
  private final RoomDatabase __db;

  /**
   * Converter instance used only for fromJsonToElements, which is called on an instance. The key
   * and element serializers and fromJsonToNodeKeys are called statically instead.
   */
  private final MeshTypeConverters __meshTypeConverters = new MeshTypeConverters();

  /**
   * Binds a node into the 28-placeholder INSERT OR REPLACE statement. insert() drives it for each
   * node in a list.
   */
  private final EntityInsertionAdapter<ProvisionedMeshNode> __insertionAdapterOfProvisionedMeshNode;

  /**
   * Binds a node into the UPDATE statement keyed by `uuid`. This class uses only its update path,
   * through handleMultiple.
   */
  private final EntityDeletionOrUpdateAdapter<ProvisionedMeshNode> __updateAdapterOfProvisionedMeshNode;

  /**
   * Holds one reusable DELETE statement. deleteAll() must acquire it before use and release it
   * afterwards so the compiled statement can be handed out again.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  /**
   * Builds the three write statements over the given database. Each one supplies only its SQL text
   * and binding logic, and Room prepares the statement when the owning method uses it.
   */
  public ProvisionedMeshNodesDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfProvisionedMeshNode = new EntityInsertionAdapter<ProvisionedMeshNode>(__db) {
      @Override
      public String createQuery() {
        // Placeholder positions follow the column list: `timestamp` is 1 and `relay` is 28. bind()
        // must use the same indices, or values land in the wrong columns. OR REPLACE deletes any
        // existing row that conflicts on a unique or primary key before the new row is written.
        return "INSERT OR REPLACE INTO `nodes` (`timestamp`,`name`,`macAddress`,`ttl`,`secureNetworkBeacon`,`mesh_uuid`,`uuid`,`security`,`unicast_address`,`configured`,`device_key`,`seq_number`,`cid`,`pid`,`vid`,`crpl`,`netKeys`,`appKeys`,`elements`,`excluded`,`networkTransmitCount`,`networkIntervalSteps`,`relayTransmitCount`,`relayIntervalSteps`,`friend`,`lowPower`,`proxy`,`relay`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ProvisionedMeshNode value) {
        // The timestamp is a primitive long, so it is always bound and never NULL.
        stmt.bindLong(1, value.mTimeStampInMillis);
        // Each nullable string or boxed number is bound as SQL NULL when absent. The read path
        // turns NULL back into null, so the round trip preserves "not set".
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
        // The beacon flag is a three-state Boolean: null is stored as NULL, true as 1 and false as
        // 0. For example, Boolean.FALSE binds 0, which the read path restores as false rather than
        // null.
        final Integer _tmp;
        if (value.isSecureNetworkBeaconSupported() == null) {
          _tmp = null;
        } else {
          _tmp = value.isSecureNetworkBeaconSupported() ? 1 : 0;
        }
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
        // Security, unicast address and the configured flag are primitives, so they always get a
        // value. The boolean is stored as 1 or 0.
        stmt.bindLong(8, value.getSecurity());
        stmt.bindLong(9, value.getUnicastAddress());
        stmt.bindLong(10, value.isConfigured() ? 1L : 0L);
        if (value.getDeviceKey() == null) {
          stmt.bindNull(11);
        } else {
          // The device key is written as raw bytes into a BLOB column.
          stmt.bindBlob(11, value.getDeviceKey());
        }
        // The sequence number is a primitive int, so this column is never NULL.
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
        // Network keys are serialized to one JSON string. If the converter returns null, the
        // column is left NULL, and reading passes that null back into fromJsonToNodeKeys.
        final String _tmp_1 = MeshTypeConverters.nodeKeysToJson(value.getAddedNetKeys());
        if (_tmp_1 == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, _tmp_1);
        }
        final String _tmp_2 = MeshTypeConverters.nodeKeysToJson(value.getAddedAppKeys());
        if (_tmp_2 == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, _tmp_2);
        }
        // The element map is flattened to JSON text in the same way, and it is rebuilt by the
        // instance method fromJsonToElements when read.
        final String _tmp_3 = MeshTypeConverters.elementsToJson(value.getElements());
        if (_tmp_3 == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, _tmp_3);
        }
        // The excluded flag is a primitive boolean stored as 1 or 0.
        stmt.bindLong(20, value.isExcluded() ? 1L : 0L);
        // The transmit settings object is spread across two columns. A null object writes NULL to
        // both, and reading returns null only when both columns are NULL.
        final NetworkTransmitSettings _tmpNetworkTransmitSettings = value.getNetworkTransmitSettings();
        if (_tmpNetworkTransmitSettings != null) {
          stmt.bindLong(21, _tmpNetworkTransmitSettings.getNetworkTransmitCount());
          stmt.bindLong(22, _tmpNetworkTransmitSettings.getNetworkIntervalSteps());
        } else {
          stmt.bindNull(21);
          stmt.bindNull(22);
        }
        // Relay settings follow the same two-column rule as the transmit settings, using indices
        // 23 and 24.
        final RelaySettings _tmpRelaySettings = value.getRelaySettings();
        if (_tmpRelaySettings != null) {
          stmt.bindLong(23, _tmpRelaySettings.getRelayTransmitCount());
          stmt.bindLong(24, _tmpRelaySettings.getRelayIntervalSteps());
        } else {
          stmt.bindNull(23);
          stmt.bindNull(24);
        }
        // Features are spread across four columns. A null Features object writes NULL to all four,
        // which the read path maps back to a null object.
        final Features _tmpNodeFeatures = value.getNodeFeatures();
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
    // The update adapter reuses the insert binding for indices 1 to 28 and adds a 29th parameter
    // for the WHERE key.
    this.__updateAdapterOfProvisionedMeshNode = new EntityDeletionOrUpdateAdapter<ProvisionedMeshNode>(__db) {
      @Override
      public String createQuery() {
        // Only the row whose `uuid` equals parameter 29 is changed. Under SQL rules, `uuid = NULL`
        // is never true, so a node without a uuid updates nothing. OR REPLACE removes any other
        // row that the new values would clash with on a unique key.
        return "UPDATE OR REPLACE `nodes` SET `timestamp` = ?,`name` = ?,`macAddress` = ?,`ttl` = ?,`secureNetworkBeacon` = ?,`mesh_uuid` = ?,`uuid` = ?,`security` = ?,`unicast_address` = ?,`configured` = ?,`device_key` = ?,`seq_number` = ?,`cid` = ?,`pid` = ?,`vid` = ?,`crpl` = ?,`netKeys` = ?,`appKeys` = ?,`elements` = ?,`excluded` = ?,`networkTransmitCount` = ?,`networkIntervalSteps` = ?,`relayTransmitCount` = ?,`relayIntervalSteps` = ?,`friend` = ?,`lowPower` = ?,`proxy` = ?,`relay` = ? WHERE `uuid` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ProvisionedMeshNode value) {
        // Bindings 1 to 28 must stay identical to the insertion adapter's. Adding or reordering a
        // column means editing both bind methods and both SQL strings together.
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
        if (value.isSecureNetworkBeaconSupported() == null) {
          _tmp = null;
        } else {
          _tmp = value.isSecureNetworkBeaconSupported() ? 1 : 0;
        }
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
        stmt.bindLong(10, value.isConfigured() ? 1L : 0L);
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
        final String _tmp_1 = MeshTypeConverters.nodeKeysToJson(value.getAddedNetKeys());
        if (_tmp_1 == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, _tmp_1);
        }
        final String _tmp_2 = MeshTypeConverters.nodeKeysToJson(value.getAddedAppKeys());
        if (_tmp_2 == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, _tmp_2);
        }
        final String _tmp_3 = MeshTypeConverters.elementsToJson(value.getElements());
        if (_tmp_3 == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, _tmp_3);
        }
        stmt.bindLong(20, value.isExcluded() ? 1L : 0L);
        final NetworkTransmitSettings _tmpNetworkTransmitSettings = value.getNetworkTransmitSettings();
        if (_tmpNetworkTransmitSettings != null) {
          stmt.bindLong(21, _tmpNetworkTransmitSettings.getNetworkTransmitCount());
          stmt.bindLong(22, _tmpNetworkTransmitSettings.getNetworkIntervalSteps());
        } else {
          stmt.bindNull(21);
          stmt.bindNull(22);
        }
        final RelaySettings _tmpRelaySettings = value.getRelaySettings();
        if (_tmpRelaySettings != null) {
          stmt.bindLong(23, _tmpRelaySettings.getRelayTransmitCount());
          stmt.bindLong(24, _tmpRelaySettings.getRelayIntervalSteps());
        } else {
          stmt.bindNull(23);
          stmt.bindNull(24);
        }
        final Features _tmpNodeFeatures = value.getNodeFeatures();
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
        // The uuid is bound a second time as the WHERE argument. Because the same value goes into
        // both index 7 and index 29, an update never changes a row's uuid.
        if (value.getUuid() == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, value.getUuid());
        }
      }
    };
    // The statement is shared so its compiled form is reused across deleteAll() calls rather than
    // being rebuilt each time.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // There is no WHERE clause, so this clears nodes from every mesh, not just one
        // `mesh_uuid`.
        final String _query = "DELETE from nodes";
        return _query;
      }
    };
  }

  /**
   * Writes each node in the list as one atomic batch. If any row fails, the transaction ends
   * without being marked successful, so none of the list is kept.
   */
  @Override
  public void insert(final List<ProvisionedMeshNode> provisionedMeshNode) {
    // Throws if called from inside a suspending Room transaction, because this blocking call would
    // conflict with it.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Each node is bound and executed in turn. A node whose key already exists replaces the
      // stored row instead of failing.
      __insertionAdapterOfProvisionedMeshNode.insert(provisionedMeshNode);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Updates each node in the list by uuid inside one transaction, so a failure part-way through
   * rolls back the earlier rows as well.
   */
  @Override
  public void update(final List<ProvisionedMeshNode> nodes) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handleMultiple returns the number of rows affected, which is discarded here. A node with
      // no matching uuid is silently skipped.
      __updateAdapterOfProvisionedMeshNode.handleMultiple(nodes);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Deletes every row in `nodes` in a transaction and returns the shared statement to the pool
   * even if execution throws.
   */
  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction begins. The finally block ends the
    // transaction first and only then releases the statement, so it is not handed out again while
    // still in use.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  /**
   * Returns the nodes whose `mesh_uuid` equals the argument, in the cursor's row order. With `==`,
   * a null argument compares against NULL, which is never true, so it yields an empty list.
   */
  @Override
  public List<ProvisionedMeshNode> loadMeshNodes(final String meshUuid) {
    final String _sql = "SELECT * from nodes WHERE mesh_uuid == ?";
    // A pooled query with one argument slot. It is released in the finally block together with the
    // cursor.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (meshUuid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, meshUuid);
    }
    __db.assertNotSuspendingTransaction();
    // Runs the SELECT directly against the database without a cancellation signal. Any rows it
    // returns are mapped below.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once, before the loop. A missing column throws
      // here, so a schema without one of these 28 columns fails before any node is built.
      final int _cursorIndexOfMTimeStampInMillis = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfNodeName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfMacAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "macAddress");
      final int _cursorIndexOfTtl = CursorUtil.getColumnIndexOrThrow(_cursor, "ttl");
      final int _cursorIndexOfSecureNetworkBeaconSupported = CursorUtil.getColumnIndexOrThrow(_cursor, "secureNetworkBeacon");
      final int _cursorIndexOfMeshUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "mesh_uuid");
      final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
      final int _cursorIndexOfSecurity = CursorUtil.getColumnIndexOrThrow(_cursor, "security");
      final int _cursorIndexOfUnicastAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "unicast_address");
      final int _cursorIndexOfIsConfigured = CursorUtil.getColumnIndexOrThrow(_cursor, "configured");
      final int _cursorIndexOfDeviceKey = CursorUtil.getColumnIndexOrThrow(_cursor, "device_key");
      final int _cursorIndexOfSequenceNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "seq_number");
      final int _cursorIndexOfCompanyIdentifier = CursorUtil.getColumnIndexOrThrow(_cursor, "cid");
      final int _cursorIndexOfProductIdentifier = CursorUtil.getColumnIndexOrThrow(_cursor, "pid");
      final int _cursorIndexOfVersionIdentifier = CursorUtil.getColumnIndexOrThrow(_cursor, "vid");
      final int _cursorIndexOfCrpl = CursorUtil.getColumnIndexOrThrow(_cursor, "crpl");
      final int _cursorIndexOfMAddedNetKeys = CursorUtil.getColumnIndexOrThrow(_cursor, "netKeys");
      final int _cursorIndexOfMAddedAppKeys = CursorUtil.getColumnIndexOrThrow(_cursor, "appKeys");
      final int _cursorIndexOfMElements = CursorUtil.getColumnIndexOrThrow(_cursor, "elements");
      final int _cursorIndexOfExcluded = CursorUtil.getColumnIndexOrThrow(_cursor, "excluded");
      final int _cursorIndexOfNetworkTransmitCount = CursorUtil.getColumnIndexOrThrow(_cursor, "networkTransmitCount");
      final int _cursorIndexOfNetworkIntervalSteps = CursorUtil.getColumnIndexOrThrow(_cursor, "networkIntervalSteps");
      final int _cursorIndexOfRelayTransmitCount = CursorUtil.getColumnIndexOrThrow(_cursor, "relayTransmitCount");
      final int _cursorIndexOfRelayIntervalSteps = CursorUtil.getColumnIndexOrThrow(_cursor, "relayIntervalSteps");
      final int _cursorIndexOfFriend = CursorUtil.getColumnIndexOrThrow(_cursor, "friend");
      final int _cursorIndexOfLowPower = CursorUtil.getColumnIndexOrThrow(_cursor, "lowPower");
      final int _cursorIndexOfProxy = CursorUtil.getColumnIndexOrThrow(_cursor, "proxy");
      final int _cursorIndexOfRelay = CursorUtil.getColumnIndexOrThrow(_cursor, "relay");
      // The list is presized to the row count, so zero matching rows return an empty list rather
      // than null.
      final List<ProvisionedMeshNode> _result = new ArrayList<ProvisionedMeshNode>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final NetworkTransmitSettings _tmpNetworkTransmitSettings;
        // The settings object is null only when both columns are NULL. If just one is NULL, an
        // object is still built from both columns.
        if (_cursor.isNull(_cursorIndexOfNetworkTransmitCount) && _cursor.isNull(_cursorIndexOfNetworkIntervalSteps)) {
          _tmpNetworkTransmitSettings = null;
        } else {
          final int _tmpNetworkTransmitCount;
          _tmpNetworkTransmitCount = _cursor.getInt(_cursorIndexOfNetworkTransmitCount);
          final int _tmpNetworkIntervalSteps;
          _tmpNetworkIntervalSteps = _cursor.getInt(_cursorIndexOfNetworkIntervalSteps);
          _tmpNetworkTransmitSettings = new NetworkTransmitSettings(_tmpNetworkTransmitCount,_tmpNetworkIntervalSteps);
        }
        final RelaySettings _tmpRelaySettings;
        // Relay settings are rebuilt under the same rule: they are null only when both relay
        // columns are NULL.
        if (_cursor.isNull(_cursorIndexOfRelayTransmitCount) && _cursor.isNull(_cursorIndexOfRelayIntervalSteps)) {
          _tmpRelaySettings = null;
        } else {
          final int _tmpRelayTransmitCount;
          _tmpRelayTransmitCount = _cursor.getInt(_cursorIndexOfRelayTransmitCount);
          final int _tmpRelayIntervalSteps;
          _tmpRelayIntervalSteps = _cursor.getInt(_cursorIndexOfRelayIntervalSteps);
          _tmpRelaySettings = new RelaySettings(_tmpRelayTransmitCount,_tmpRelayIntervalSteps);
        }
        final Features _tmpNodeFeatures;
        // Features become null only when all four columns are NULL. Any single non-NULL column
        // makes a Features object from all four.
        if (_cursor.isNull(_cursorIndexOfFriend) && _cursor.isNull(_cursorIndexOfLowPower) && _cursor.isNull(_cursorIndexOfProxy) && _cursor.isNull(_cursorIndexOfRelay)) {
          _tmpNodeFeatures = null;
        } else {
          final int _tmpFriend;
          _tmpFriend = _cursor.getInt(_cursorIndexOfFriend);
          final int _tmpLowPower;
          _tmpLowPower = _cursor.getInt(_cursorIndexOfLowPower);
          final int _tmpProxy;
          _tmpProxy = _cursor.getInt(_cursorIndexOfProxy);
          final int _tmpRelay;
          _tmpRelay = _cursor.getInt(_cursorIndexOfRelay);
          _tmpNodeFeatures = new Features(_tmpFriend,_tmpLowPower,_tmpProxy,_tmpRelay);
        }
        final ProvisionedMeshNode _item;
        // Each node starts from the no-argument constructor and is then filled in through setters
        // and public fields, one column at a time.
        _item = new ProvisionedMeshNode();
        _item.mTimeStampInMillis = _cursor.getLong(_cursorIndexOfMTimeStampInMillis);
        final String _tmpNodeName;
        if (_cursor.isNull(_cursorIndexOfNodeName)) {
          _tmpNodeName = null;
        } else {
          _tmpNodeName = _cursor.getString(_cursorIndexOfNodeName);
        }
        _item.setNodeName(_tmpNodeName);
        if (_cursor.isNull(_cursorIndexOfMacAddress)) {
          _item.macAddress = null;
        } else {
          _item.macAddress = _cursor.getString(_cursorIndexOfMacAddress);
        }
        final Integer _tmpTtl;
        if (_cursor.isNull(_cursorIndexOfTtl)) {
          _tmpTtl = null;
        } else {
          _tmpTtl = _cursor.getInt(_cursorIndexOfTtl);
        }
        _item.setTtl(_tmpTtl);
        final Boolean _tmpSecureNetworkBeaconSupported;
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfSecureNetworkBeaconSupported)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfSecureNetworkBeaconSupported);
        }
        // Restores the three-state flag: NULL becomes null, 0 becomes false, and any non-zero
        // value becomes true. For example, a stored 2 reads back as true.
        _tmpSecureNetworkBeaconSupported = _tmp == null ? null : _tmp != 0;
        _item.setSecureNetworkBeaconSupported(_tmpSecureNetworkBeaconSupported);
        final String _tmpMeshUuid;
        if (_cursor.isNull(_cursorIndexOfMeshUuid)) {
          _tmpMeshUuid = null;
        } else {
          _tmpMeshUuid = _cursor.getString(_cursorIndexOfMeshUuid);
        }
        _item.setMeshUuid(_tmpMeshUuid);
        final String _tmpUuid;
        if (_cursor.isNull(_cursorIndexOfUuid)) {
          _tmpUuid = null;
        } else {
          _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
        }
        _item.setUuid(_tmpUuid);
        final int _tmpSecurity;
        // Security, unicast address and sequence number are read straight as ints with no NULL
        // check, matching the always-bound primitives on the write side.
        _tmpSecurity = _cursor.getInt(_cursorIndexOfSecurity);
        _item.setSecurity(_tmpSecurity);
        final int _tmpUnicastAddress;
        _tmpUnicastAddress = _cursor.getInt(_cursorIndexOfUnicastAddress);
        _item.setUnicastAddress(_tmpUnicastAddress);
        final boolean _tmpIsConfigured;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsConfigured);
        // Any non-zero stored value counts as configured, so both 1 and 5 read back as true.
        _tmpIsConfigured = _tmp_1 != 0;
        _item.setConfigured(_tmpIsConfigured);
        final byte[] _tmpDeviceKey;
        if (_cursor.isNull(_cursorIndexOfDeviceKey)) {
          _tmpDeviceKey = null;
        } else {
          _tmpDeviceKey = _cursor.getBlob(_cursorIndexOfDeviceKey);
        }
        _item.setDeviceKey(_tmpDeviceKey);
        final int _tmpSequenceNumber;
        _tmpSequenceNumber = _cursor.getInt(_cursorIndexOfSequenceNumber);
        _item.setSequenceNumber(_tmpSequenceNumber);
        final Integer _tmpCompanyIdentifier;
        if (_cursor.isNull(_cursorIndexOfCompanyIdentifier)) {
          _tmpCompanyIdentifier = null;
        } else {
          _tmpCompanyIdentifier = _cursor.getInt(_cursorIndexOfCompanyIdentifier);
        }
        _item.setCompanyIdentifier(_tmpCompanyIdentifier);
        final Integer _tmpProductIdentifier;
        if (_cursor.isNull(_cursorIndexOfProductIdentifier)) {
          _tmpProductIdentifier = null;
        } else {
          _tmpProductIdentifier = _cursor.getInt(_cursorIndexOfProductIdentifier);
        }
        _item.setProductIdentifier(_tmpProductIdentifier);
        final Integer _tmpVersionIdentifier;
        if (_cursor.isNull(_cursorIndexOfVersionIdentifier)) {
          _tmpVersionIdentifier = null;
        } else {
          _tmpVersionIdentifier = _cursor.getInt(_cursorIndexOfVersionIdentifier);
        }
        _item.setVersionIdentifier(_tmpVersionIdentifier);
        final Integer _tmpCrpl;
        if (_cursor.isNull(_cursorIndexOfCrpl)) {
          _tmpCrpl = null;
        } else {
          _tmpCrpl = _cursor.getInt(_cursorIndexOfCrpl);
        }
        _item.setCrpl(_tmpCrpl);
        final List<NodeKey> _tmpMAddedNetKeys;
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfMAddedNetKeys)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfMAddedNetKeys);
        }
        // NULL JSON is passed on as null, and the converter decides what list, if any, the node
        // gets.
        _tmpMAddedNetKeys = MeshTypeConverters.fromJsonToNodeKeys(_tmp_2);
        _item.setAddedNetKeys(_tmpMAddedNetKeys);
        final List<NodeKey> _tmpMAddedAppKeys;
        final String _tmp_3;
        if (_cursor.isNull(_cursorIndexOfMAddedAppKeys)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getString(_cursorIndexOfMAddedAppKeys);
        }
        _tmpMAddedAppKeys = MeshTypeConverters.fromJsonToNodeKeys(_tmp_3);
        _item.setAddedAppKeys(_tmpMAddedAppKeys);
        final Map<Integer, Element> _tmpMElements;
        final String _tmp_4;
        if (_cursor.isNull(_cursorIndexOfMElements)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getString(_cursorIndexOfMElements);
        }
        // Elements are decoded by the instance converter field, not statically as the key lists
        // are.
        _tmpMElements = __meshTypeConverters.fromJsonToElements(_tmp_4);
        _item.setElements(_tmpMElements);
        final boolean _tmpExcluded;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfExcluded);
        // The excluded flag is decoded the same way as configured: zero is false and any other
        // value is true.
        _tmpExcluded = _tmp_5 != 0;
        _item.setExcluded(_tmpExcluded);
        // The settings and features built at the top of the loop are attached last, after all the
        // scalar fields.
        _item.setNetworkTransmitSettings(_tmpNetworkTransmitSettings);
        _item.setRelaySettings(_tmpRelaySettings);
        _item.setNodeFeatures(_tmpNodeFeatures);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the pooled query happen even when mapping throws, for
      // example on malformed JSON.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Performs the same row-to-node mapping as loadMeshNodes. The only difference is `IS`: a null
   * argument matches rows whose `mesh_uuid` is NULL, and a non-null argument behaves like
   * equality.
   */
  @Override
  public List<ProvisionedMeshNode> getNodes(final String meshUuid) {
    // `IS` compares NULL to NULL as true, unlike the `==` used in loadMeshNodes.
    final String _sql = "SELECT * from nodes WHERE mesh_uuid IS ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (meshUuid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, meshUuid);
    }
    __db.assertNotSuspendingTransaction();
    // From here down, the cursor handling, column lookup and per-row building mirror loadMeshNodes
    // exactly. A change to one method's mapping needs the same change in the other.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfMTimeStampInMillis = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfNodeName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfMacAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "macAddress");
      final int _cursorIndexOfTtl = CursorUtil.getColumnIndexOrThrow(_cursor, "ttl");
      final int _cursorIndexOfSecureNetworkBeaconSupported = CursorUtil.getColumnIndexOrThrow(_cursor, "secureNetworkBeacon");
      final int _cursorIndexOfMeshUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "mesh_uuid");
      final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
      final int _cursorIndexOfSecurity = CursorUtil.getColumnIndexOrThrow(_cursor, "security");
      final int _cursorIndexOfUnicastAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "unicast_address");
      final int _cursorIndexOfIsConfigured = CursorUtil.getColumnIndexOrThrow(_cursor, "configured");
      final int _cursorIndexOfDeviceKey = CursorUtil.getColumnIndexOrThrow(_cursor, "device_key");
      final int _cursorIndexOfSequenceNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "seq_number");
      final int _cursorIndexOfCompanyIdentifier = CursorUtil.getColumnIndexOrThrow(_cursor, "cid");
      final int _cursorIndexOfProductIdentifier = CursorUtil.getColumnIndexOrThrow(_cursor, "pid");
      final int _cursorIndexOfVersionIdentifier = CursorUtil.getColumnIndexOrThrow(_cursor, "vid");
      final int _cursorIndexOfCrpl = CursorUtil.getColumnIndexOrThrow(_cursor, "crpl");
      final int _cursorIndexOfMAddedNetKeys = CursorUtil.getColumnIndexOrThrow(_cursor, "netKeys");
      final int _cursorIndexOfMAddedAppKeys = CursorUtil.getColumnIndexOrThrow(_cursor, "appKeys");
      final int _cursorIndexOfMElements = CursorUtil.getColumnIndexOrThrow(_cursor, "elements");
      final int _cursorIndexOfExcluded = CursorUtil.getColumnIndexOrThrow(_cursor, "excluded");
      final int _cursorIndexOfNetworkTransmitCount = CursorUtil.getColumnIndexOrThrow(_cursor, "networkTransmitCount");
      final int _cursorIndexOfNetworkIntervalSteps = CursorUtil.getColumnIndexOrThrow(_cursor, "networkIntervalSteps");
      final int _cursorIndexOfRelayTransmitCount = CursorUtil.getColumnIndexOrThrow(_cursor, "relayTransmitCount");
      final int _cursorIndexOfRelayIntervalSteps = CursorUtil.getColumnIndexOrThrow(_cursor, "relayIntervalSteps");
      final int _cursorIndexOfFriend = CursorUtil.getColumnIndexOrThrow(_cursor, "friend");
      final int _cursorIndexOfLowPower = CursorUtil.getColumnIndexOrThrow(_cursor, "lowPower");
      final int _cursorIndexOfProxy = CursorUtil.getColumnIndexOrThrow(_cursor, "proxy");
      final int _cursorIndexOfRelay = CursorUtil.getColumnIndexOrThrow(_cursor, "relay");
      final List<ProvisionedMeshNode> _result = new ArrayList<ProvisionedMeshNode>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final NetworkTransmitSettings _tmpNetworkTransmitSettings;
        // The transmit settings object is null only when both of its columns are NULL.
        if (_cursor.isNull(_cursorIndexOfNetworkTransmitCount) && _cursor.isNull(_cursorIndexOfNetworkIntervalSteps)) {
          _tmpNetworkTransmitSettings = null;
        } else {
          final int _tmpNetworkTransmitCount;
          _tmpNetworkTransmitCount = _cursor.getInt(_cursorIndexOfNetworkTransmitCount);
          final int _tmpNetworkIntervalSteps;
          _tmpNetworkIntervalSteps = _cursor.getInt(_cursorIndexOfNetworkIntervalSteps);
          _tmpNetworkTransmitSettings = new NetworkTransmitSettings(_tmpNetworkTransmitCount,_tmpNetworkIntervalSteps);
        }
        final RelaySettings _tmpRelaySettings;
        if (_cursor.isNull(_cursorIndexOfRelayTransmitCount) && _cursor.isNull(_cursorIndexOfRelayIntervalSteps)) {
          _tmpRelaySettings = null;
        } else {
          final int _tmpRelayTransmitCount;
          _tmpRelayTransmitCount = _cursor.getInt(_cursorIndexOfRelayTransmitCount);
          final int _tmpRelayIntervalSteps;
          _tmpRelayIntervalSteps = _cursor.getInt(_cursorIndexOfRelayIntervalSteps);
          _tmpRelaySettings = new RelaySettings(_tmpRelayTransmitCount,_tmpRelayIntervalSteps);
        }
        final Features _tmpNodeFeatures;
        // Features are null only if all four feature columns are NULL.
        if (_cursor.isNull(_cursorIndexOfFriend) && _cursor.isNull(_cursorIndexOfLowPower) && _cursor.isNull(_cursorIndexOfProxy) && _cursor.isNull(_cursorIndexOfRelay)) {
          _tmpNodeFeatures = null;
        } else {
          final int _tmpFriend;
          _tmpFriend = _cursor.getInt(_cursorIndexOfFriend);
          final int _tmpLowPower;
          _tmpLowPower = _cursor.getInt(_cursorIndexOfLowPower);
          final int _tmpProxy;
          _tmpProxy = _cursor.getInt(_cursorIndexOfProxy);
          final int _tmpRelay;
          _tmpRelay = _cursor.getInt(_cursorIndexOfRelay);
          _tmpNodeFeatures = new Features(_tmpFriend,_tmpLowPower,_tmpProxy,_tmpRelay);
        }
        final ProvisionedMeshNode _item;
        _item = new ProvisionedMeshNode();
        _item.mTimeStampInMillis = _cursor.getLong(_cursorIndexOfMTimeStampInMillis);
        final String _tmpNodeName;
        if (_cursor.isNull(_cursorIndexOfNodeName)) {
          _tmpNodeName = null;
        } else {
          _tmpNodeName = _cursor.getString(_cursorIndexOfNodeName);
        }
        _item.setNodeName(_tmpNodeName);
        if (_cursor.isNull(_cursorIndexOfMacAddress)) {
          _item.macAddress = null;
        } else {
          _item.macAddress = _cursor.getString(_cursorIndexOfMacAddress);
        }
        final Integer _tmpTtl;
        if (_cursor.isNull(_cursorIndexOfTtl)) {
          _tmpTtl = null;
        } else {
          _tmpTtl = _cursor.getInt(_cursorIndexOfTtl);
        }
        _item.setTtl(_tmpTtl);
        final Boolean _tmpSecureNetworkBeaconSupported;
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfSecureNetworkBeaconSupported)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfSecureNetworkBeaconSupported);
        }
        // NULL becomes null, 0 becomes false, and any other integer becomes true.
        _tmpSecureNetworkBeaconSupported = _tmp == null ? null : _tmp != 0;
        _item.setSecureNetworkBeaconSupported(_tmpSecureNetworkBeaconSupported);
        final String _tmpMeshUuid;
        if (_cursor.isNull(_cursorIndexOfMeshUuid)) {
          _tmpMeshUuid = null;
        } else {
          _tmpMeshUuid = _cursor.getString(_cursorIndexOfMeshUuid);
        }
        _item.setMeshUuid(_tmpMeshUuid);
        final String _tmpUuid;
        if (_cursor.isNull(_cursorIndexOfUuid)) {
          _tmpUuid = null;
        } else {
          _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
        }
        _item.setUuid(_tmpUuid);
        final int _tmpSecurity;
        _tmpSecurity = _cursor.getInt(_cursorIndexOfSecurity);
        _item.setSecurity(_tmpSecurity);
        final int _tmpUnicastAddress;
        _tmpUnicastAddress = _cursor.getInt(_cursorIndexOfUnicastAddress);
        _item.setUnicastAddress(_tmpUnicastAddress);
        final boolean _tmpIsConfigured;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsConfigured);
        _tmpIsConfigured = _tmp_1 != 0;
        _item.setConfigured(_tmpIsConfigured);
        final byte[] _tmpDeviceKey;
        if (_cursor.isNull(_cursorIndexOfDeviceKey)) {
          _tmpDeviceKey = null;
        } else {
          _tmpDeviceKey = _cursor.getBlob(_cursorIndexOfDeviceKey);
        }
        _item.setDeviceKey(_tmpDeviceKey);
        final int _tmpSequenceNumber;
        _tmpSequenceNumber = _cursor.getInt(_cursorIndexOfSequenceNumber);
        _item.setSequenceNumber(_tmpSequenceNumber);
        final Integer _tmpCompanyIdentifier;
        if (_cursor.isNull(_cursorIndexOfCompanyIdentifier)) {
          _tmpCompanyIdentifier = null;
        } else {
          _tmpCompanyIdentifier = _cursor.getInt(_cursorIndexOfCompanyIdentifier);
        }
        _item.setCompanyIdentifier(_tmpCompanyIdentifier);
        final Integer _tmpProductIdentifier;
        if (_cursor.isNull(_cursorIndexOfProductIdentifier)) {
          _tmpProductIdentifier = null;
        } else {
          _tmpProductIdentifier = _cursor.getInt(_cursorIndexOfProductIdentifier);
        }
        _item.setProductIdentifier(_tmpProductIdentifier);
        final Integer _tmpVersionIdentifier;
        if (_cursor.isNull(_cursorIndexOfVersionIdentifier)) {
          _tmpVersionIdentifier = null;
        } else {
          _tmpVersionIdentifier = _cursor.getInt(_cursorIndexOfVersionIdentifier);
        }
        _item.setVersionIdentifier(_tmpVersionIdentifier);
        final Integer _tmpCrpl;
        if (_cursor.isNull(_cursorIndexOfCrpl)) {
          _tmpCrpl = null;
        } else {
          _tmpCrpl = _cursor.getInt(_cursorIndexOfCrpl);
        }
        _item.setCrpl(_tmpCrpl);
        final List<NodeKey> _tmpMAddedNetKeys;
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfMAddedNetKeys)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfMAddedNetKeys);
        }
        // Both key lists and the elements are decoded from JSON text, with a NULL column handed to
        // the converter as null.
        _tmpMAddedNetKeys = MeshTypeConverters.fromJsonToNodeKeys(_tmp_2);
        _item.setAddedNetKeys(_tmpMAddedNetKeys);
        final List<NodeKey> _tmpMAddedAppKeys;
        final String _tmp_3;
        if (_cursor.isNull(_cursorIndexOfMAddedAppKeys)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getString(_cursorIndexOfMAddedAppKeys);
        }
        _tmpMAddedAppKeys = MeshTypeConverters.fromJsonToNodeKeys(_tmp_3);
        _item.setAddedAppKeys(_tmpMAddedAppKeys);
        final Map<Integer, Element> _tmpMElements;
        final String _tmp_4;
        if (_cursor.isNull(_cursorIndexOfMElements)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getString(_cursorIndexOfMElements);
        }
        _tmpMElements = __meshTypeConverters.fromJsonToElements(_tmp_4);
        _item.setElements(_tmpMElements);
        final boolean _tmpExcluded;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfExcluded);
        _tmpExcluded = _tmp_5 != 0;
        _item.setExcluded(_tmpExcluded);
        _item.setNetworkTransmitSettings(_tmpNetworkTransmitSettings);
        _item.setRelaySettings(_tmpRelaySettings);
        _item.setNodeFeatures(_tmpNodeFeatures);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor and the pooled query are always released, whether the loop finishes or throws.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns an empty list because this class creates its MeshTypeConverters itself, so Room does
   * not need to supply any converter instances.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
