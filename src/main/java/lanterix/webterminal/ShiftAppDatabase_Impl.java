/*
 * Defines the SQLite schema for four document tables (shift, posShift, posPayment, posRefund) and
 * hands out one data-access object per table. createOpenHelper wraps a RoomOpenHelper delegate
 * that creates, drops, opens and validates those tables at schema version 1, then builds the
 * platform helper from the supplied configuration. The table names in the CREATE statements, in
 * onValidateSchema, in createInvalidationTracker, in dropAllTables and in clearAllTables must stay
 * in step, because each place lists them separately. The DAO getters build each DAO lazily, at
 * most once per database instance, and pass this database to it so every DAO shares the same
 * connection and invalidation tracker.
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
import lanterix.webterminal.database.PosPaymentDocumentDao;
import lanterix.webterminal.database.PosPaymentDocumentDao_Impl;
import lanterix.webterminal.database.PosRefundDocumentDao;
import lanterix.webterminal.database.PosRefundDocumentDao_Impl;
import lanterix.webterminal.database.PosShiftDocumentDao;
import lanterix.webterminal.database.PosShiftDocumentDao_Impl;
import lanterix.webterminal.database.ShiftDocumentDao;
import lanterix.webterminal.database.ShiftDocumentDao_ShiftAppDatabase_Impl;

/**
 * Concrete database class: every table-level fact about the four tables lives here, while the
 * abstract parent declares the DAO accessors that the lazy getters below implement.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ShiftAppDatabase_Impl extends ShiftAppDatabase {
  // Cached DAO, null until the first shiftDocumentDao call; volatile so a thread reading it
  // outside the lock sees a fully built instance written by another thread.
  private volatile ShiftDocumentDao _shiftDocumentDao;

  // Same lazy caching rule as _shiftDocumentDao, for the posShift table's DAO.
  private volatile PosShiftDocumentDao _posShiftDocumentDao;

  // Same lazy caching rule, for the posPayment table's DAO.
  private volatile PosPaymentDocumentDao _posPaymentDocumentDao;

  // Same lazy caching rule, for the posRefund table's DAO.
  private volatile PosRefundDocumentDao _posRefundDocumentDao;

  // Builds the low-level open helper whose callback decides, on each open, whether to create,
  // validate or migrate the file; the version (1) and the identity hash given to the delegate are
  // what that decision compares against.
  @Override
  @NonNull
  protected SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
    // The argument 1 is the schema version; raising it without providing migrations in the
    // configuration leads Room to fail or to run dropAllTables and createAllTables, depending on
    // the destructive-migration setting.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
        // Every column except openUserId may be NULL, including the TEXT primary key id;
        // onValidateSchema expects exactly these types and nullability, so any change here must be
        // mirrored in its matching TableInfo.Column entries.
        db.execSQL("CREATE TABLE IF NOT EXISTS `shift` (`id` TEXT, `replicationStatus` TEXT, `syncTime` TEXT, `shiftNumber` INTEGER, `shiftId` TEXT, `openUserId` INTEGER NOT NULL, `kkmId` TEXT, `deviceId` TEXT, `deviceType` TEXT, `actionType` TEXT, `closeShiftRequest` TEXT, `createTime` TEXT, `openedTime` TEXT, `salePlaceId` INTEGER, `sellCounters` TEXT, `nonFiscalCounters` TEXT, `writeOffCounters` TEXT, `registerValues` TEXT, PRIMARY KEY(`id`))");
        // posShift has three NOT NULL integers (createUserId, salePlaceId, organizationId);
        // closedWithEmergency stays a nullable INTEGER.
        db.execSQL("CREATE TABLE IF NOT EXISTS `posShift` (`id` TEXT, `deviceId` TEXT, `createUserId` INTEGER NOT NULL, `createTime` TEXT, `status` TEXT, `salePlaceId` INTEGER NOT NULL, `organizationId` INTEGER NOT NULL, `lastCloseShiftTime` TEXT, `closedUserId` INTEGER, `closedTime` TEXT, `closedTickets` TEXT, `closedWithEmergency` INTEGER, `sellCounters` TEXT, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `posPayment` (`id` TEXT, `status` TEXT, `deviceId` TEXT, `createUserId` INTEGER NOT NULL, `createTime` TEXT, `posShiftDocumentId` TEXT, `time` TEXT, `amount` REAL, `rrn` TEXT, `authorizationCode` TEXT, `tickets` TEXT, `salePlaceId` INTEGER NOT NULL, `organizationId` INTEGER NOT NULL, `tableOrderDocumentId` TEXT, `orderDocumentId` TEXT, `cancelledUserId` INTEGER, `cancelledTime` TEXT, `cancelledTickets` TEXT, PRIMARY KEY(`id`))");
        // posRefund repeats the posPayment columns and adds posPaymentDocumentId, paymentRrn and
        // paymentAuthorizationCode, giving 21 columns against 18 in posPayment.
        db.execSQL("CREATE TABLE IF NOT EXISTS `posRefund` (`id` TEXT, `status` TEXT, `deviceId` TEXT, `createUserId` INTEGER NOT NULL, `createTime` TEXT, `posShiftDocumentId` TEXT, `time` TEXT, `amount` REAL, `rrn` TEXT, `authorizationCode` TEXT, `tickets` TEXT, `salePlaceId` INTEGER NOT NULL, `organizationId` INTEGER NOT NULL, `posPaymentDocumentId` TEXT, `tableOrderDocumentId` TEXT, `orderDocumentId` TEXT, `paymentRrn` TEXT, `paymentAuthorizationCode` TEXT, `cancelledUserId` INTEGER, `cancelledTime` TEXT, `cancelledTickets` TEXT, PRIMARY KEY(`id`))");
        // Room's own bookkeeping table; it holds one row keyed by the fixed id 42.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Stores the same identity hash that is passed to RoomOpenHelper below, so a file created
        // here passes the identity check on later opens; INSERT OR REPLACE keeps a single row even
        // if this runs again.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '59c142b6d534f449144a6b31b705fe1d')");
      }

      // Used when the existing file must be rebuilt; the four tables are dropped first, then
      // callbacks hear onDestructiveMigration so they can react to the lost data.
      @Override
      public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS `shift`");
        db.execSQL("DROP TABLE IF EXISTS `posShift`");
        db.execSQL("DROP TABLE IF EXISTS `posPayment`");
        db.execSQL("DROP TABLE IF EXISTS `posRefund`");
        // mCallbacks is read once into a local so the null check and the loop see the same list; a
        // null list simply means no listeners are registered.
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onDestructiveMigration(db);
          }
        }
      }

      // Runs after the tables exist, so registered callbacks can seed or inspect them.
      @Override
      public void onCreate(@NonNull final SupportSQLiteDatabase db) {
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onCreate(db);
          }
        }
      }

      // Called on every open, whether or not the file was just created or migrated.
      @Override
      public void onOpen(@NonNull final SupportSQLiteDatabase db) {
        // The database must be stored before the tracker starts, since the tracker and the DAOs
        // work through this stored connection.
        mDatabase = db;
        // Sets up change tracking on the live connection before callbacks run, so a callback that
        // writes already triggers invalidation for observers.
        internalInitInvalidationTracker(db);
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onOpen(db);
          }
        }
      }

      // Runs before migration steps; removes FTS sync triggers so schema changes during migration
      // are not blocked by them.
      @Override
      public void onPreMigrate(@NonNull final SupportSQLiteDatabase db) {
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public void onPostMigrate(@NonNull final SupportSQLiteDatabase db) {
      }

      // Compares the expected shape of each table with what the file actually holds, checking
      // shift, posShift, posPayment, posRefund in that order and returning on the first mismatch,
      // so at most one table is reported per failure.
      @Override
      @NonNull
      public RoomOpenHelper.ValidationResult onValidateSchema(@NonNull final SupportSQLiteDatabase db) {
        // The initial capacity 18 equals the column count of shift; it only sizes the map and does
        // not limit or check anything.
        final HashMap<String, TableInfo.Column> _columnsShift = new HashMap<String, TableInfo.Column>(18);
        // Column arguments are name, declared type, not-null flag, position in the primary key (1
        // for id, 0 for others), default value and origin; id is expected nullable because its
        // CREATE statement omits NOT NULL.
        _columnsShift.put("id", new TableInfo.Column("id", "TEXT", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShift.put("replicationStatus", new TableInfo.Column("replicationStatus", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShift.put("syncTime", new TableInfo.Column("syncTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShift.put("shiftNumber", new TableInfo.Column("shiftNumber", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShift.put("shiftId", new TableInfo.Column("shiftId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // openUserId is the only shift column with not-null true, matching its INTEGER NOT NULL
        // declaration; flipping either side alone makes validation fail.
        _columnsShift.put("openUserId", new TableInfo.Column("openUserId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShift.put("kkmId", new TableInfo.Column("kkmId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShift.put("deviceId", new TableInfo.Column("deviceId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShift.put("deviceType", new TableInfo.Column("deviceType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShift.put("actionType", new TableInfo.Column("actionType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShift.put("closeShiftRequest", new TableInfo.Column("closeShiftRequest", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShift.put("createTime", new TableInfo.Column("createTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShift.put("openedTime", new TableInfo.Column("openedTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShift.put("salePlaceId", new TableInfo.Column("salePlaceId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShift.put("sellCounters", new TableInfo.Column("sellCounters", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShift.put("nonFiscalCounters", new TableInfo.Column("nonFiscalCounters", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShift.put("writeOffCounters", new TableInfo.Column("writeOffCounters", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShift.put("registerValues", new TableInfo.Column("registerValues", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Empty foreign-key and index sets mean the file must also have none for this table, since
        // they take part in the equality check.
        final HashSet<TableInfo.ForeignKey> _foreignKeysShift = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesShift = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoShift = new TableInfo("shift", _columnsShift, _foreignKeysShift, _indicesShift);
        // Reads the live column, key and index description of shift from the opened file.
        final TableInfo _existingShift = TableInfo.read(db, "shift");
        // On mismatch the message includes both descriptions, so the failure shows which column
        // differs, for example a not-null flag expected true but found false.
        if (!_infoShift.equals(_existingShift)) {
          return new RoomOpenHelper.ValidationResult(false, "shift(ru.lanterix.terminal.client.database.ShiftDocument).\n"
                  + " Expected:\n" + _infoShift + "\n"
                  + " Found:\n" + _existingShift);
        }
        // Capacity 13 equals the posShift column count; the same expected-versus-found check
        // follows for this table.
        final HashMap<String, TableInfo.Column> _columnsPosShift = new HashMap<String, TableInfo.Column>(13);
        _columnsPosShift.put("id", new TableInfo.Column("id", "TEXT", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPosShift.put("deviceId", new TableInfo.Column("deviceId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPosShift.put("createUserId", new TableInfo.Column("createUserId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPosShift.put("createTime", new TableInfo.Column("createTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPosShift.put("status", new TableInfo.Column("status", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPosShift.put("salePlaceId", new TableInfo.Column("salePlaceId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPosShift.put("organizationId", new TableInfo.Column("organizationId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPosShift.put("lastCloseShiftTime", new TableInfo.Column("lastCloseShiftTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPosShift.put("closedUserId", new TableInfo.Column("closedUserId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPosShift.put("closedTime", new TableInfo.Column("closedTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPosShift.put("closedTickets", new TableInfo.Column("closedTickets", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPosShift.put("closedWithEmergency", new TableInfo.Column("closedWithEmergency", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPosShift.put("sellCounters", new TableInfo.Column("sellCounters", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPosShift = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPosShift = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPosShift = new TableInfo("posShift", _columnsPosShift, _foreignKeysPosShift, _indicesPosShift);
        final TableInfo _existingPosShift = TableInfo.read(db, "posShift");
        if (!_infoPosShift.equals(_existingPosShift)) {
          return new RoomOpenHelper.ValidationResult(false, "posShift(ru.lanterix.terminal.client.database.PosShiftDocument).\n"
                  + " Expected:\n" + _infoPosShift + "\n"
                  + " Found:\n" + _existingPosShift);
        }
        // posPayment is checked with 18 columns; the three NOT NULL integers here are
        // createUserId, salePlaceId and organizationId.
        final HashMap<String, TableInfo.Column> _columnsPosPayment = new HashMap<String, TableInfo.Column>(18);
        _columnsPosPayment.put("id", new TableInfo.Column("id", "TEXT", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPosPayment.put("status", new TableInfo.Column("status", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPosPayment.put("deviceId", new TableInfo.Column("deviceId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPosPayment.put("createUserId", new TableInfo.Column("createUserId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPosPayment.put("createTime", new TableInfo.Column("createTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPosPayment.put("posShiftDocumentId", new TableInfo.Column("posShiftDocumentId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPosPayment.put("time", new TableInfo.Column("time", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // amount is expected as REAL, matching the CREATE statement; a stored INTEGER affinity
        // would fail validation.
        _columnsPosPayment.put("amount", new TableInfo.Column("amount", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPosPayment.put("rrn", new TableInfo.Column("rrn", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPosPayment.put("authorizationCode", new TableInfo.Column("authorizationCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPosPayment.put("tickets", new TableInfo.Column("tickets", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPosPayment.put("salePlaceId", new TableInfo.Column("salePlaceId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPosPayment.put("organizationId", new TableInfo.Column("organizationId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPosPayment.put("tableOrderDocumentId", new TableInfo.Column("tableOrderDocumentId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPosPayment.put("orderDocumentId", new TableInfo.Column("orderDocumentId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPosPayment.put("cancelledUserId", new TableInfo.Column("cancelledUserId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPosPayment.put("cancelledTime", new TableInfo.Column("cancelledTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPosPayment.put("cancelledTickets", new TableInfo.Column("cancelledTickets", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPosPayment = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPosPayment = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPosPayment = new TableInfo("posPayment", _columnsPosPayment, _foreignKeysPosPayment, _indicesPosPayment);
        final TableInfo _existingPosPayment = TableInfo.read(db, "posPayment");
        if (!_infoPosPayment.equals(_existingPosPayment)) {
          return new RoomOpenHelper.ValidationResult(false, "posPayment(ru.lanterix.terminal.client.database.PosPaymentDocument).\n"
                  + " Expected:\n" + _infoPosPayment + "\n"
                  + " Found:\n" + _existingPosPayment);
        }
        // posRefund has 21 columns, the largest table, checked last.
        final HashMap<String, TableInfo.Column> _columnsPosRefund = new HashMap<String, TableInfo.Column>(21);
        _columnsPosRefund.put("id", new TableInfo.Column("id", "TEXT", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPosRefund.put("status", new TableInfo.Column("status", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPosRefund.put("deviceId", new TableInfo.Column("deviceId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPosRefund.put("createUserId", new TableInfo.Column("createUserId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPosRefund.put("createTime", new TableInfo.Column("createTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPosRefund.put("posShiftDocumentId", new TableInfo.Column("posShiftDocumentId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPosRefund.put("time", new TableInfo.Column("time", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPosRefund.put("amount", new TableInfo.Column("amount", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPosRefund.put("rrn", new TableInfo.Column("rrn", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPosRefund.put("authorizationCode", new TableInfo.Column("authorizationCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPosRefund.put("tickets", new TableInfo.Column("tickets", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPosRefund.put("salePlaceId", new TableInfo.Column("salePlaceId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPosRefund.put("organizationId", new TableInfo.Column("organizationId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPosRefund.put("posPaymentDocumentId", new TableInfo.Column("posPaymentDocumentId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPosRefund.put("tableOrderDocumentId", new TableInfo.Column("tableOrderDocumentId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPosRefund.put("orderDocumentId", new TableInfo.Column("orderDocumentId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // paymentRrn and paymentAuthorizationCode exist only in posRefund, not in posPayment, so
        // the two maps are not interchangeable.
        _columnsPosRefund.put("paymentRrn", new TableInfo.Column("paymentRrn", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPosRefund.put("paymentAuthorizationCode", new TableInfo.Column("paymentAuthorizationCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPosRefund.put("cancelledUserId", new TableInfo.Column("cancelledUserId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPosRefund.put("cancelledTime", new TableInfo.Column("cancelledTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPosRefund.put("cancelledTickets", new TableInfo.Column("cancelledTickets", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPosRefund = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPosRefund = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPosRefund = new TableInfo("posRefund", _columnsPosRefund, _foreignKeysPosRefund, _indicesPosRefund);
        final TableInfo _existingPosRefund = TableInfo.read(db, "posRefund");
        if (!_infoPosRefund.equals(_existingPosRefund)) {
          return new RoomOpenHelper.ValidationResult(false, "posRefund(ru.lanterix.terminal.client.database.PosRefundDocument).\n"
                  + " Expected:\n" + _infoPosRefund + "\n"
                  + " Found:\n" + _existingPosRefund);
        }
        // Reached only when all four tables matched; a null message accompanies success.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "59c142b6d534f449144a6b31b705fe1d", "cb0d68c1b1faa7232fa200313fa7fd6a");
    // The configuration carries the file name from the caller and the callback built above; the
    // caller's factory decides which helper implementation actually opens the file.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  // Lists the tables whose changes observers can subscribe to; with no shadow tables and no views,
  // only these four names are watched.
  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // A table added to the schema but left out of this list would not notify observers of its
    // changes.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "shift","posShift","posPayment","posRefund");
  }

  // Empties all four tables without dropping them, keeping the schema and the identity row intact.
  @Override
  public void clearAllTables() {
    // Throws when called on the main thread, because the deletes, checkpoint and VACUUM may block.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    // All four deletes run in one transaction, so a failure midway leaves every table as it was.
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `shift`");
      _db.execSQL("DELETE FROM `posShift`");
      _db.execSQL("DELETE FROM `posPayment`");
      _db.execSQL("DELETE FROM `posRefund`");
      // Without this mark, endTransaction rolls the deletes back.
      super.setTransactionSuccessful();
    } finally {
      // Always runs, committing on success or rolling back after an exception, before the cleanup
      // steps.
      super.endTransaction();
      // A full WAL checkpoint moves logged changes into the main file before VACUUM rebuilds it;
      // the returned cursor is closed at once as its rows are not used.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite refuses VACUUM inside a transaction, so when the caller already had an outer
      // transaction open the space is not reclaimed here.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  // Maps each DAO interface to the converter classes it needs, so Room can check at build time of
  // the database that each required converter was supplied.
  @Override
  @NonNull
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(ShiftDocumentDao.class, ShiftDocumentDao_ShiftAppDatabase_Impl.getRequiredConverters());
    _typeConvertersMap.put(PosShiftDocumentDao.class, PosShiftDocumentDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(PosPaymentDocumentDao.class, PosPaymentDocumentDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(PosRefundDocumentDao.class, PosRefundDocumentDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  // An empty set: no auto-migration specs are required at schema version 1.
  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  // Returns an empty list, so upgrades rely only on migrations supplied through the configuration.
  @Override
  @NonNull
  public List<Migration> getAutoMigrations(@NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    final List<Migration> _autoMigrations = new ArrayList<Migration>();
    return _autoMigrations;
  }

  // Double-checked lazy creation: the first check skips the lock once the DAO exists, and the
  // second check inside the lock stops two racing threads from each building one.
  @Override
  public ShiftDocumentDao shiftDocumentDao() {
    // Fast path with no locking; safe to read because the field is volatile.
    if (_shiftDocumentDao != null) {
      return _shiftDocumentDao;
    } else {
      // Locks on the database itself, so all four getters share one lock and briefly serialize
      // their first-time creation.
      synchronized(this) {
        // Another thread may have created the DAO while this one waited for the lock, so the field
        // is checked again.
        if(_shiftDocumentDao == null) {
          _shiftDocumentDao = new ShiftDocumentDao_ShiftAppDatabase_Impl(this);
        }
        return _shiftDocumentDao;
      }
    }
  }

  // Same double-checked lazy creation as shiftDocumentDao, returning one PosShiftDocumentDao per
  // database.
  @Override
  public PosShiftDocumentDao posShiftDocumentDao() {
    if (_posShiftDocumentDao != null) {
      return _posShiftDocumentDao;
    } else {
      synchronized(this) {
        if(_posShiftDocumentDao == null) {
          _posShiftDocumentDao = new PosShiftDocumentDao_Impl(this);
        }
        return _posShiftDocumentDao;
      }
    }
  }

  // Same double-checked lazy creation, returning one PosPaymentDocumentDao per database.
  @Override
  public PosPaymentDocumentDao posPaymentDocumentDao() {
    if (_posPaymentDocumentDao != null) {
      return _posPaymentDocumentDao;
    } else {
      synchronized(this) {
        if(_posPaymentDocumentDao == null) {
          _posPaymentDocumentDao = new PosPaymentDocumentDao_Impl(this);
        }
        return _posPaymentDocumentDao;
      }
    }
  }

  // Same double-checked lazy creation, returning one PosRefundDocumentDao per database.
  @Override
  public PosRefundDocumentDao posRefundDocumentDao() {
    if (_posRefundDocumentDao != null) {
      return _posRefundDocumentDao;
    } else {
      synchronized(this) {
        if(_posRefundDocumentDao == null) {
          _posRefundDocumentDao = new PosRefundDocumentDao_Impl(this);
        }
        return _posRefundDocumentDao;
      }
    }
  }
}
