/*
 * Implements TableOrderAppDatabase on Room's open-helper machinery for a schema that holds only
 * the tableOrders table. createOpenHelper wires a RoomOpenHelper delegate that creates, drops and
 * validates that table, and forwards create, open and destructive-migration events to registered
 * callbacks. createInvalidationTracker watches the same table. clearAllTables empties it inside a
 * transaction and then compacts the file. tableOrderDocumentDao() hands out one lazily built DAO
 * shared by all callers. Shared state is the inherited mDatabase set on open, the inherited
 * callback list, and the volatile DAO field guarded by the database's own lock.
 */
package lanterix.webterminal;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import java.lang.Class;
import java.lang.Override;
import java.lang.String;
import java.lang.SuppressWarnings;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import lanterix.webterminal.database.TableOrderDocumentDao;
import lanterix.webterminal.database.TableOrderDocumentDao_TableOrderAppDatabase_Impl;

/**
 * Supplies the version 1 schema declared on TableOrderAppDatabase, together with its open hooks
 * and its DAO.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class TableOrderAppDatabase_Impl extends TableOrderAppDatabase {
  // Holds the DAO after the first tableOrderDocumentDao() call. It is volatile so the lock-free
  // read sees a completely initialised instance.
  private volatile TableOrderDocumentDao _tableOrderDocumentDao;

  // Returns an unopened helper. The delegate's hooks fire only once the helper's database is first
  // requested.
  @Override
  @NonNull
  protected SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
    // Version 1 matches the version on the TableOrderAppDatabase annotation. The first hash string
    // after the delegate is the value RoomOpenHelper expects in room_master_table, so it must
    // equal the value inserted in createAllTables.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
        // The table has 28 columns, with id listed near the end but declared as the primary key.
        // localTimezoneOffsetMin and organizationId are the only NOT NULL columns, which matches
        // the two notNull true entries in onValidateSchema.
        db.execSQL("CREATE TABLE IF NOT EXISTS `tableOrders` (`terminalId` TEXT, `kkmId` TEXT, `kkmManufacturerDeviceId` TEXT, `openedUser` TEXT, `waiterUser` TEXT, `closedUser` TEXT, `createTime` TEXT, `localTimezoneOffsetMin` INTEGER NOT NULL, `updateTime` TEXT, `guestCount` INTEGER, `tableId` INTEGER, `originalTableId` INTEGER, `status` TEXT, `waiterName` TEXT, `tableName` TEXT, `floorName` TEXT, `comment` TEXT, `shiftId` TEXT, `shiftDocumentId` TEXT, `organizationId` INTEGER NOT NULL, `organizationName` TEXT, `organizationInn` TEXT, `number` TEXT, `basicPriceModifiers` TEXT, `createLocalDate` TEXT, `id` TEXT, `onlineOfferId` TEXT, `delivery` TEXT, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE on the fixed id keeps a single hash row even if creation runs again.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '0fc8da44f112bd67df7923e4d3c2501c')");
      }

      @Override
      public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
        // Only tableOrders is dropped. room_master_table survives and is overwritten by the
        // createAllTables call that RoomOpenHelper makes after a destructive drop.
        db.execSQL("DROP TABLE IF EXISTS `tableOrders`");
        // Callbacks hear about the lost data only after the table is gone. The local copy is
        // checked for null before looping.
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onDestructiveMigration(db);
          }
        }
      }

      @Override
      public void onCreate(@NonNull final SupportSQLiteDatabase db) {
        // Forwards the creation of a new file to callbacks. The table already exists at this
        // point.
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(@NonNull final SupportSQLiteDatabase db) {
        // The order matters here. Invalidation tracking needs mDatabase, and callbacks that query
        // or observe should find tracking already set up.
        mDatabase = db;
        internalInitInvalidationTracker(db);
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onOpen(db);
          }
        }
      }

      @Override
      public void onPreMigrate(@NonNull final SupportSQLiteDatabase db) {
        // Clears FTS sync triggers before migration steps run. tableOrders is a plain table, so
        // this schema contributes none of its own.
        DBUtil.dropFtsSyncTriggers(db);
      }

      // Empty because nothing removed before migrating needs to be recreated.
      @Override
      public void onPostMigrate(@NonNull final SupportSQLiteDatabase db) {
      }

      // Describes tableOrders as the entity expects it and compares that with the file. Any
      // difference in a column's type, nullability or key position, or any foreign key or index on
      // disk, yields a failure whose message shows both shapes.
      @Override
      @NonNull
      public RoomOpenHelper.ValidationResult onValidateSchema(@NonNull final SupportSQLiteDatabase db) {
        final HashMap<String, TableInfo.Column> _columnsTableOrders = new HashMap<String, TableInfo.Column>(28);
        // Example: terminalId comes first in the table but has primary key position 0 and notNull
        // false, since it is plain nullable TEXT. The order of insertion into this map does not
        // matter, because columns are matched by name.
        _columnsTableOrders.put("terminalId", new TableInfo.Column("terminalId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableOrders.put("kkmId", new TableInfo.Column("kkmId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableOrders.put("kkmManufacturerDeviceId", new TableInfo.Column("kkmManufacturerDeviceId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableOrders.put("openedUser", new TableInfo.Column("openedUser", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableOrders.put("waiterUser", new TableInfo.Column("waiterUser", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableOrders.put("closedUser", new TableInfo.Column("closedUser", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableOrders.put("createTime", new TableInfo.Column("createTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // This is one of the two notNull true entries, mirroring INTEGER NOT NULL in
        // createAllTables.
        _columnsTableOrders.put("localTimezoneOffsetMin", new TableInfo.Column("localTimezoneOffsetMin", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableOrders.put("updateTime", new TableInfo.Column("updateTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableOrders.put("guestCount", new TableInfo.Column("guestCount", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableOrders.put("tableId", new TableInfo.Column("tableId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableOrders.put("originalTableId", new TableInfo.Column("originalTableId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableOrders.put("status", new TableInfo.Column("status", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableOrders.put("waiterName", new TableInfo.Column("waiterName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableOrders.put("tableName", new TableInfo.Column("tableName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableOrders.put("floorName", new TableInfo.Column("floorName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableOrders.put("comment", new TableInfo.Column("comment", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableOrders.put("shiftId", new TableInfo.Column("shiftId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableOrders.put("shiftDocumentId", new TableInfo.Column("shiftDocumentId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableOrders.put("organizationId", new TableInfo.Column("organizationId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableOrders.put("organizationName", new TableInfo.Column("organizationName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableOrders.put("organizationInn", new TableInfo.Column("organizationInn", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableOrders.put("number", new TableInfo.Column("number", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableOrders.put("basicPriceModifiers", new TableInfo.Column("basicPriceModifiers", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableOrders.put("createLocalDate", new TableInfo.Column("createLocalDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // id gets primary key position 1 even though it is the 26th column, because the position
        // counts within the key, not within the table.
        _columnsTableOrders.put("id", new TableInfo.Column("id", "TEXT", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableOrders.put("onlineOfferId", new TableInfo.Column("onlineOfferId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableOrders.put("delivery", new TableInfo.Column("delivery", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Empty sets mean the file must also have no foreign keys or indices on this table.
        final HashSet<TableInfo.ForeignKey> _foreignKeysTableOrders = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTableOrders = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTableOrders = new TableInfo("tableOrders", _columnsTableOrders, _foreignKeysTableOrders, _indicesTableOrders);
        // Reads the live definition from SQLite. If tableOrders is absent, the result has no
        // columns and cannot match.
        final TableInfo _existingTableOrders = TableInfo.read(db, "tableOrders");
        if (!_infoTableOrders.equals(_existingTableOrders)) {
          return new RoomOpenHelper.ValidationResult(false, "tableOrders(ru.lanterix.terminal.client.database.TableOrderDocument).\n"
                  + " Expected:\n" + _infoTableOrders + "\n"
                  + " Found:\n" + _existingTableOrders);
        }
        // Reached only when the single table compared equal.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "0fc8da44f112bd67df7923e4d3c2501c", "d1e8d003ac1702f7b9f93b3f488ce79b");
    // A null config.name gives an in-memory database; otherwise it names the database file.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Both maps are empty because there are no FTS shadow tables and no views. tableOrders is the
    // only table whose writes notify observers.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "tableOrders");
  }

  @Override
  public void clearAllTables() {
    // Throws when called on the main thread unless the builder permitted main-thread queries.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // setTransactionSuccessful comes after the DELETE, so a failed delete is rolled back by
      // endTransaction and the rows stay.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `tableOrders`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // This still runs after a rollback. The full checkpoint copies write-ahead log contents into
      // the main file, and the cursor is closed at once.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM is refused inside a transaction, so it is skipped while an outer transaction begun
      // by the caller is still open.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  @NonNull
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // The converter list comes from the DAO implementation's static getRequiredConverters.
    _typeConvertersMap.put(TableOrderDocumentDao.class, TableOrderDocumentDao_TableOrderAppDatabase_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    // Empty because no auto migration has a spec class.
    return _autoMigrationSpecsSet;
  }

  @Override
  @NonNull
  public List<Migration> getAutoMigrations(@NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    // Returns no auto migrations, so both lists this database reports about auto migration are
    // empty.
    final List<Migration> _autoMigrations = new ArrayList<Migration>();
    return _autoMigrations;
  }

  @Override
  public TableOrderDocumentDao tableOrderDocumentDao() {
    // Double-checked locking. After the first call, the cached DAO is returned without locking,
    // and the synchronized re-check stops two racing first callers from each creating a DAO.
    if (_tableOrderDocumentDao != null) {
      return _tableOrderDocumentDao;
    } else {
      synchronized(this) {
        if(_tableOrderDocumentDao == null) {
          _tableOrderDocumentDao = new TableOrderDocumentDao_TableOrderAppDatabase_Impl(this);
        }
        return _tableOrderDocumentDao;
      }
    }
  }
}
