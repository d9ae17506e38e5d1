/*
 * Implements SpecialAppDatabase on top of Room's open-helper machinery for four tables: ordersV2,
 * preorderInfo, encashment and onlineOffers. createOpenHelper wires a RoomOpenHelper delegate that
 * creates, drops and validates those tables, and forwards create, open and destructive-migration
 * events to registered callbacks. createInvalidationTracker lists the same four tables for change
 * tracking. clearAllTables empties them inside one transaction and then compacts the file. The DAO
 * getters hand out one lazily built implementation per DAO interface. Shared state is the
 * inherited mDatabase, assigned when the file opens, the inherited mCallbacks list read on each
 * event, and the four volatile DAO fields, guarded by the database object's own lock.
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
import lanterix.webterminal.database.EncashmentDocumentDao;
import lanterix.webterminal.database.EncashmentDocumentDao_SpecialAppDatabase_Impl;
import lanterix.webterminal.database.OnlineOfferDocumentDao;
import lanterix.webterminal.database.OnlineOfferDocumentDao_SpecialAppDatabase_Impl;
import lanterix.webterminal.database.OrderDocumentV2Dao;
import lanterix.webterminal.database.OrderDocumentV2Dao_SpecialAppDatabase_Impl;
import lanterix.webterminal.database.PreorderInfoDocumentDao;
import lanterix.webterminal.database.PreorderInfoDocumentDao_SpecialAppDatabase_Impl;

/**
 * Subclass that supplies the schema, the open-time hooks and the DAO instances. Its only own state
 * is the four cached DAO fields; everything else comes from RoomDatabase fields such as mDatabase
 * and mCallbacks.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class SpecialAppDatabase_Impl extends SpecialAppDatabase {
  // Cached DAO that stays null until orderDocumentV2Dao() first runs. It is volatile so that a
  // thread taking the unlocked fast path sees an object that another thread fully constructed
  // inside the lock.
  private volatile OrderDocumentV2Dao _orderDocumentV2Dao;

  // Same lazy, volatile caching, filled by preorderInfoDocumentDao().
  private volatile PreorderInfoDocumentDao _preorderInfoDocumentDao;

  // Same lazy, volatile caching, filled by encashmentDocumentDao().
  private volatile EncashmentDocumentDao _encashmentDocumentDao;

  // Same lazy, volatile caching, filled by onlineOfferDocumentDao().
  private volatile OnlineOfferDocumentDao _onlineOfferDocumentDao;

  // Builds the helper that opens the database file. A RoomOpenHelper wraps the delegate below, and
  // the configured factory creates the helper from the context, the file name and that callback.
  @Override
  @NonNull
  protected SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
    // The delegate is built for schema version 1. RoomOpenHelper compares the identity hash stored
    // in room_master_table with the first hash string passed after the delegate. That string and
    // the value inserted in createAllTables must therefore stay identical, or opening an existing
    // file fails the identity check.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
        // Each column list must match the TableInfo entries in onValidateSchema exactly. A NOT
        // NULL here corresponds to notNull true there, and PRIMARY KEY(`id`) corresponds to
        // primary key position 1.
        db.execSQL("CREATE TABLE IF NOT EXISTS `ordersV2` (`id` TEXT, `tableOrderDocumentId` TEXT, `guestIdxes` TEXT, `items` TEXT, `replicationStatus` TEXT, `syncTime` TEXT, `paymentTransactions` TEXT, `receipt` TEXT, `atolReceiptResponse` TEXT, `atolReturnResponse` TEXT, `returned` INTEGER NOT NULL, `updatable` INTEGER NOT NULL, `returnedComment` TEXT, `priceModifiers` TEXT, `customerPriceModifiers` TEXT, `comments` TEXT, `customerSnapshots` TEXT, `totalSum` REAL, `removed` INTEGER NOT NULL, `deliveryItem` TEXT, `orderDueDateDelta` INTEGER NOT NULL, `courierCheckPrinted` INTEGER NOT NULL, `promoCodes` TEXT, `bonusTransactions` TEXT, `customerSnapshot` TEXT, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `preorderInfo` (`id` TEXT, `tableOrderId` TEXT, `subOrderId` TEXT, `guestIdxes` TEXT, `waiterId` INTEGER NOT NULL, `cashierId` INTEGER NOT NULL, `cancellerId` INTEGER, `printDeviceId` TEXT, `localPrintDate` TEXT, `localTimezoneOffsetMin` INTEGER NOT NULL, `status` TEXT, `replicationStatus` TEXT, `cancellationReason` TEXT, `items` TEXT, `baseSum` REAL, `sumWithDiscount` REAL, `totalDiscount` REAL, `markupSum` REAL, `terminalSalePlaceId` INTEGER, `tableId` INTEGER, `terminalId` TEXT, `fictitious` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `encashment` (`id` TEXT, `type` TEXT, `amount` REAL, `replicationStatus` TEXT, `comment` TEXT, `timeEncashment` TEXT, `kkmDeviceId` TEXT, `shiftId` TEXT, `salePlaceId` INTEGER NOT NULL, `emergency` INTEGER NOT NULL, `employeeId` INTEGER NOT NULL, `documentShiftId` TEXT, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `onlineOffers` (`id` INTEGER NOT NULL, `createDate` TEXT, `refId` TEXT, `offerStatus` TEXT, `paystatus` TEXT, `cancellationaccepted` INTEGER NOT NULL, `version` INTEGER NOT NULL, `cancellationComment` TEXT, `data` TEXT, `replicationStatus` TEXT, `wlPreOrderStatus` TEXT, `deliveryAmount` REAL, `ownerRefId` TEXT, PRIMARY KEY(`id`))");
        // IF NOT EXISTS lets creation run without error on a file where this bookkeeping table is
        // already present.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE on a fixed id keeps the table to a single row, so running creation
        // again overwrites the hash instead of adding a second row.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '939c69762bc20f717f0509544a24ad06')");
      }

      // RoomOpenHelper calls this during destructive recreation and follows it with
      // createAllTables. It drops the four tables but not room_master_table, whose hash row is
      // later overwritten.
      @Override
      public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS `ordersV2`");
        db.execSQL("DROP TABLE IF EXISTS `preorderInfo`");
        db.execSQL("DROP TABLE IF EXISTS `encashment`");
        db.execSQL("DROP TABLE IF EXISTS `onlineOffers`");
        // mCallbacks is read into a local once, so the null check and the loop see the same list.
        // The null check covers the case where no list was set.
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            // Callbacks learn about the lost data only after all four tables are gone.
            _callback.onDestructiveMigration(db);
          }
        }
      }

      @Override
      public void onCreate(@NonNull final SupportSQLiteDatabase db) {
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(@NonNull final SupportSQLiteDatabase db) {
        // mDatabase must be assigned before internalInitInvalidationTracker, which sets up change
        // tracking on this connection for the tables named in createInvalidationTracker. User
        // onOpen callbacks run last, so they get a database whose tracking is already active.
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
        // Removes the triggers Room uses to keep FTS tables in sync before migrations run. None of
        // the four tables here is declared as FTS, which is why the shadow-table map in
        // createInvalidationTracker is empty.
        DBUtil.dropFtsSyncTriggers(db);
      }

      // Empty because this schema has no FTS triggers to restore after migrating.
      @Override
      public void onPostMigrate(@NonNull final SupportSQLiteDatabase db) {
      }

      // Builds the shape each table should have and compares it with what TableInfo.read finds on
      // disk, table by table, in the order ordersV2, preorderInfo, encashment, onlineOffers. The
      // first mismatch returns a failure and leaves the remaining tables unchecked. The failure
      // message names the entity class and shows both shapes, and RoomOpenHelper raises an error
      // carrying it.
      @Override
      @NonNull
      public RoomOpenHelper.ValidationResult onValidateSchema(@NonNull final SupportSQLiteDatabase db) {
        // The initial capacity of 25 equals the number of columns put below. Each Column gives the
        // name, the type affinity, the notNull flag, the primary key position (0 for none) and a
        // default value, which is null in every entry.
        final HashMap<String, TableInfo.Column> _columnsOrdersV2 = new HashMap<String, TableInfo.Column>(25);
        _columnsOrdersV2.put("id", new TableInfo.Column("id", "TEXT", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrdersV2.put("tableOrderDocumentId", new TableInfo.Column("tableOrderDocumentId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrdersV2.put("guestIdxes", new TableInfo.Column("guestIdxes", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrdersV2.put("items", new TableInfo.Column("items", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrdersV2.put("replicationStatus", new TableInfo.Column("replicationStatus", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrdersV2.put("syncTime", new TableInfo.Column("syncTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrdersV2.put("paymentTransactions", new TableInfo.Column("paymentTransactions", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrdersV2.put("receipt", new TableInfo.Column("receipt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrdersV2.put("atolReceiptResponse", new TableInfo.Column("atolReceiptResponse", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrdersV2.put("atolReturnResponse", new TableInfo.Column("atolReturnResponse", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Example: returned is INTEGER NOT NULL in createAllTables, so notNull is true. A file
        // where this column allowed null would read back notNull false, the equals check below
        // would fail, and validation would stop at ordersV2.
        _columnsOrdersV2.put("returned", new TableInfo.Column("returned", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrdersV2.put("updatable", new TableInfo.Column("updatable", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrdersV2.put("returnedComment", new TableInfo.Column("returnedComment", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrdersV2.put("priceModifiers", new TableInfo.Column("priceModifiers", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrdersV2.put("customerPriceModifiers", new TableInfo.Column("customerPriceModifiers", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrdersV2.put("comments", new TableInfo.Column("comments", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrdersV2.put("customerSnapshots", new TableInfo.Column("customerSnapshots", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrdersV2.put("totalSum", new TableInfo.Column("totalSum", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrdersV2.put("removed", new TableInfo.Column("removed", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrdersV2.put("deliveryItem", new TableInfo.Column("deliveryItem", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrdersV2.put("orderDueDateDelta", new TableInfo.Column("orderDueDateDelta", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrdersV2.put("courierCheckPrinted", new TableInfo.Column("courierCheckPrinted", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrdersV2.put("promoCodes", new TableInfo.Column("promoCodes", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrdersV2.put("bonusTransactions", new TableInfo.Column("bonusTransactions", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrdersV2.put("customerSnapshot", new TableInfo.Column("customerSnapshot", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // These sets are empty because the schema declares no foreign keys or indices. A file that
        // had gained either would no longer compare equal.
        final HashSet<TableInfo.ForeignKey> _foreignKeysOrdersV2 = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesOrdersV2 = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoOrdersV2 = new TableInfo("ordersV2", _columnsOrdersV2, _foreignKeysOrdersV2, _indicesOrdersV2);
        // Reads the live table's columns, foreign keys and indices. If the table is absent, the
        // result has no columns and cannot match.
        final TableInfo _existingOrdersV2 = TableInfo.read(db, "ordersV2");
        if (!_infoOrdersV2.equals(_existingOrdersV2)) {
          return new RoomOpenHelper.ValidationResult(false, "ordersV2(ru.lanterix.terminal.client.database.OrderDocumentV2).\n"
                  + " Expected:\n" + _infoOrdersV2 + "\n"
                  + " Found:\n" + _existingOrdersV2);
        }
        // Same check for preorderInfo, with 22 columns. cancellerId, terminalSalePlaceId and
        // tableId are INTEGER without NOT NULL, so their notNull is false. waiterId, cashierId,
        // localTimezoneOffsetMin and fictitious carry true.
        final HashMap<String, TableInfo.Column> _columnsPreorderInfo = new HashMap<String, TableInfo.Column>(22);
        _columnsPreorderInfo.put("id", new TableInfo.Column("id", "TEXT", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPreorderInfo.put("tableOrderId", new TableInfo.Column("tableOrderId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPreorderInfo.put("subOrderId", new TableInfo.Column("subOrderId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPreorderInfo.put("guestIdxes", new TableInfo.Column("guestIdxes", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPreorderInfo.put("waiterId", new TableInfo.Column("waiterId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPreorderInfo.put("cashierId", new TableInfo.Column("cashierId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPreorderInfo.put("cancellerId", new TableInfo.Column("cancellerId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPreorderInfo.put("printDeviceId", new TableInfo.Column("printDeviceId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPreorderInfo.put("localPrintDate", new TableInfo.Column("localPrintDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPreorderInfo.put("localTimezoneOffsetMin", new TableInfo.Column("localTimezoneOffsetMin", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPreorderInfo.put("status", new TableInfo.Column("status", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPreorderInfo.put("replicationStatus", new TableInfo.Column("replicationStatus", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPreorderInfo.put("cancellationReason", new TableInfo.Column("cancellationReason", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPreorderInfo.put("items", new TableInfo.Column("items", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPreorderInfo.put("baseSum", new TableInfo.Column("baseSum", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPreorderInfo.put("sumWithDiscount", new TableInfo.Column("sumWithDiscount", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPreorderInfo.put("totalDiscount", new TableInfo.Column("totalDiscount", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPreorderInfo.put("markupSum", new TableInfo.Column("markupSum", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPreorderInfo.put("terminalSalePlaceId", new TableInfo.Column("terminalSalePlaceId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPreorderInfo.put("tableId", new TableInfo.Column("tableId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPreorderInfo.put("terminalId", new TableInfo.Column("terminalId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPreorderInfo.put("fictitious", new TableInfo.Column("fictitious", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPreorderInfo = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPreorderInfo = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPreorderInfo = new TableInfo("preorderInfo", _columnsPreorderInfo, _foreignKeysPreorderInfo, _indicesPreorderInfo);
        final TableInfo _existingPreorderInfo = TableInfo.read(db, "preorderInfo");
        if (!_infoPreorderInfo.equals(_existingPreorderInfo)) {
          return new RoomOpenHelper.ValidationResult(false, "preorderInfo(ru.lanterix.terminal.client.database.PreorderDocument).\n"
                  + " Expected:\n" + _infoPreorderInfo + "\n"
                  + " Found:\n" + _existingPreorderInfo);
        }
        // encashment has 12 columns. Only salePlaceId, emergency and employeeId are NOT NULL and
        // therefore carry notNull true.
        final HashMap<String, TableInfo.Column> _columnsEncashment = new HashMap<String, TableInfo.Column>(12);
        _columnsEncashment.put("id", new TableInfo.Column("id", "TEXT", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEncashment.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEncashment.put("amount", new TableInfo.Column("amount", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEncashment.put("replicationStatus", new TableInfo.Column("replicationStatus", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEncashment.put("comment", new TableInfo.Column("comment", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEncashment.put("timeEncashment", new TableInfo.Column("timeEncashment", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEncashment.put("kkmDeviceId", new TableInfo.Column("kkmDeviceId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEncashment.put("shiftId", new TableInfo.Column("shiftId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEncashment.put("salePlaceId", new TableInfo.Column("salePlaceId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEncashment.put("emergency", new TableInfo.Column("emergency", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEncashment.put("employeeId", new TableInfo.Column("employeeId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEncashment.put("documentShiftId", new TableInfo.Column("documentShiftId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysEncashment = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesEncashment = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoEncashment = new TableInfo("encashment", _columnsEncashment, _foreignKeysEncashment, _indicesEncashment);
        final TableInfo _existingEncashment = TableInfo.read(db, "encashment");
        if (!_infoEncashment.equals(_existingEncashment)) {
          return new RoomOpenHelper.ValidationResult(false, "encashment(ru.lanterix.terminal.client.database.EncashmentDocument).\n"
                  + " Expected:\n" + _infoEncashment + "\n"
                  + " Found:\n" + _existingEncashment);
        }
        // onlineOffers is the only table here whose key is INTEGER NOT NULL, so its id column has
        // notNull true and primary key position 1, unlike the nullable TEXT ids above.
        final HashMap<String, TableInfo.Column> _columnsOnlineOffers = new HashMap<String, TableInfo.Column>(13);
        _columnsOnlineOffers.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOnlineOffers.put("createDate", new TableInfo.Column("createDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOnlineOffers.put("refId", new TableInfo.Column("refId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOnlineOffers.put("offerStatus", new TableInfo.Column("offerStatus", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOnlineOffers.put("paystatus", new TableInfo.Column("paystatus", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOnlineOffers.put("cancellationaccepted", new TableInfo.Column("cancellationaccepted", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOnlineOffers.put("version", new TableInfo.Column("version", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOnlineOffers.put("cancellationComment", new TableInfo.Column("cancellationComment", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOnlineOffers.put("data", new TableInfo.Column("data", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOnlineOffers.put("replicationStatus", new TableInfo.Column("replicationStatus", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOnlineOffers.put("wlPreOrderStatus", new TableInfo.Column("wlPreOrderStatus", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOnlineOffers.put("deliveryAmount", new TableInfo.Column("deliveryAmount", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOnlineOffers.put("ownerRefId", new TableInfo.Column("ownerRefId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysOnlineOffers = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesOnlineOffers = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoOnlineOffers = new TableInfo("onlineOffers", _columnsOnlineOffers, _foreignKeysOnlineOffers, _indicesOnlineOffers);
        final TableInfo _existingOnlineOffers = TableInfo.read(db, "onlineOffers");
        if (!_infoOnlineOffers.equals(_existingOnlineOffers)) {
          return new RoomOpenHelper.ValidationResult(false, "onlineOffers(ru.lanterix.terminal.client.database.OnlineOfferDocument).\n"
                  + " Expected:\n" + _infoOnlineOffers + "\n"
                  + " Found:\n" + _existingOnlineOffers);
        }
        // Reached only when all four tables compared equal.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "939c69762bc20f717f0509544a24ad06", "12b1669c144b84e3ff45f8672c7df40a");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    // The factory from the configuration picks the SQLite implementation. The helper is returned
    // unopened, and the callback above runs only once a database is first requested from it.
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  // Both maps are empty because the schema has no FTS shadow tables and no views. The four tables
  // listed are the ones whose writes can notify observers, so a table added to createAllTables
  // also has to be listed here to be tracked.
  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "ordersV2","preorderInfo","encashment","onlineOffers");
  }

  @Override
  public void clearAllTables() {
    // Rejects a call from the main thread unless the builder allowed main-thread queries, because
    // the deletes and VACUUM below can take a while.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // The four DELETEs share one transaction. setTransactionSuccessful is reached only if all
      // four succeed, so an exception in any of them makes endTransaction roll back and leaves
      // every table as it was.
      super.beginTransaction();
      // DELETE removes rows only. The table definitions and room_master_table stay in place,
      // unlike in dropAllTables.
      _db.execSQL("DELETE FROM `ordersV2`");
      _db.execSQL("DELETE FROM `preorderInfo`");
      _db.execSQL("DELETE FROM `encashment`");
      _db.execSQL("DELETE FROM `onlineOffers`");
      super.setTransactionSuccessful();
    } finally {
      // The finally block runs even after a rollback, so the checkpoint and VACUUM are attempted
      // either way.
      super.endTransaction();
      // A FULL checkpoint copies the write-ahead log into the main file. The cursor is closed at
      // once because only the side effect matters.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM is refused inside a transaction. If the caller held an outer transaction,
      // endTransaction only closed the inner one, inTransaction stays true, and space is not
      // reclaimed on this call.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  // Maps each DAO interface to the converter classes that its implementation reports through its
  // static getRequiredConverters. The map therefore changes only when those lists change.
  @Override
  @NonNull
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(OrderDocumentV2Dao.class, OrderDocumentV2Dao_SpecialAppDatabase_Impl.getRequiredConverters());
    _typeConvertersMap.put(PreorderInfoDocumentDao.class, PreorderInfoDocumentDao_SpecialAppDatabase_Impl.getRequiredConverters());
    _typeConvertersMap.put(EncashmentDocumentDao.class, EncashmentDocumentDao_SpecialAppDatabase_Impl.getRequiredConverters());
    _typeConvertersMap.put(OnlineOfferDocumentDao.class, OnlineOfferDocumentDao_SpecialAppDatabase_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  // Empty because no auto migration has a spec class.
  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  // Returns no migrations, so a schema version change has to be covered by migrations or fallback
  // settings supplied to the builder.
  @Override
  @NonNull
  public List<Migration> getAutoMigrations(@NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    final List<Migration> _autoMigrations = new ArrayList<Migration>();
    return _autoMigrations;
  }

  // Double-checked lazy creation. After the first call, the unlocked read returns the cached DAO
  // without locking. The second null check inside synchronized(this) stops two threads that both
  // saw null from each building an instance. All four getters lock on the same object, so first
  // calls to different DAOs briefly wait on each other.
  @Override
  public OrderDocumentV2Dao orderDocumentV2Dao() {
    if (_orderDocumentV2Dao != null) {
      return _orderDocumentV2Dao;
    } else {
      synchronized(this) {
        if(_orderDocumentV2Dao == null) {
          _orderDocumentV2Dao = new OrderDocumentV2Dao_SpecialAppDatabase_Impl(this);
        }
        return _orderDocumentV2Dao;
      }
    }
  }

  // Same double-checked creation for the preorder DAO, under the shared lock.
  @Override
  public PreorderInfoDocumentDao preorderInfoDocumentDao() {
    if (_preorderInfoDocumentDao != null) {
      return _preorderInfoDocumentDao;
    } else {
      synchronized(this) {
        if(_preorderInfoDocumentDao == null) {
          _preorderInfoDocumentDao = new PreorderInfoDocumentDao_SpecialAppDatabase_Impl(this);
        }
        return _preorderInfoDocumentDao;
      }
    }
  }

  // Same double-checked creation for the encashment DAO.
  @Override
  public EncashmentDocumentDao encashmentDocumentDao() {
    if (_encashmentDocumentDao != null) {
      return _encashmentDocumentDao;
    } else {
      synchronized(this) {
        if(_encashmentDocumentDao == null) {
          _encashmentDocumentDao = new EncashmentDocumentDao_SpecialAppDatabase_Impl(this);
        }
        return _encashmentDocumentDao;
      }
    }
  }

  // Same double-checked creation for the online offer DAO.
  @Override
  public OnlineOfferDocumentDao onlineOfferDocumentDao() {
    if (_onlineOfferDocumentDao != null) {
      return _onlineOfferDocumentDao;
    } else {
      synchronized(this) {
        if(_onlineOfferDocumentDao == null) {
          _onlineOfferDocumentDao = new OnlineOfferDocumentDao_SpecialAppDatabase_Impl(this);
        }
        return _onlineOfferDocumentDao;
      }
    }
  }
}
