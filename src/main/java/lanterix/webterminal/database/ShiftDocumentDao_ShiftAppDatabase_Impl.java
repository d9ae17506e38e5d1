/*
 * Stores ShiftDocument records in the SQLite table shift and reads them back, mapping eighteen
 * columns to the eighteen constructor arguments of ShiftDocument. Writes go through three adapters
 * built once in the constructor. Each adapter pairs a SQL string with a bind method that fills the
 * placeholders in column order, and insert, update and delete each wrap one adapter call in its
 * own transaction. Reads acquire a pooled query, bind the filter values, walk the cursor and
 * rebuild each object, turning stored text back into dates, enums and JSON-backed counter objects.
 * Binders and finders share the same converter fields and private enum helpers, so the text that
 * bind writes is the same text the finders parse.
 */
package lanterix.webterminal.database;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import lanterix.webterminal.CloseShiftRequestConverter;
import lanterix.webterminal.LocalDateTimeConverter;
import lanterix.webterminal.ShiftOtherCountersConverter;
import lanterix.webterminal.ShiftRegisterValuesConverter;
import lanterix.webterminal.ShiftSellCountersConverter;

import ru.lanterix.terminal.client.ReplicationStatus;
import ru.lanterix.terminal.client.database.ShiftActionType;
import ru.lanterix.terminal.client.database.ShiftDeviceType;
import ru.lanterix.terminal.client.database.ShiftDocument;
import ru.lanterix.terminal.client.database.ShiftOtherCounters;
import ru.lanterix.terminal.client.database.ShiftRegisterValues;
import ru.lanterix.terminal.client.database.ShiftSellCounters;
import ru.lanterix.terminal.orders.CloseShiftRequest;

/**
 * Implements ShiftDocumentDao on top of one RoomDatabase. Every field is final and set at
 * construction. Each query method acquires its own pooled statement and releases it before
 * returning, so nothing from one call carries into the next.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ShiftDocumentDao_ShiftAppDatabase_Impl implements ShiftDocumentDao {
  // The database that every statement and transaction runs against. The three adapters are
  // constructed with this same instance, so their writes take part in the transactions that
  // insert, update and delete open on it.
  private final RoomDatabase db;

  // Holds the INSERT OR IGNORE statement and its eighteen-slot binder. insert is its only user.
  private final EntityInsertionAdapter<ShiftDocument> insertionAdapter;

  // Deletes by id alone. Only getId is read from the passed object, so its other fields have no
  // effect on which row is removed.
  private final EntityDeletionOrUpdateAdapter<ShiftDocument> deletionAdapter;

  // Rewrites every column of the row whose id matches. update is its only user.
  private final EntityDeletionOrUpdateAdapter<ShiftDocument> updateAdapter;

  // Turns LocalDateTime into text and back for syncTime, createTime and openedTime. The same
  // instance serves both the binders and the finders, so stored dates are always written and
  // parsed by one converter.
  private final LocalDateTimeConverter localDateTimeConverter = new LocalDateTimeConverter();

  // JSON codec for the closeShiftRequest column. Its toJson output goes to placeholder 11, and its
  // fromJson reads that column back.
  private final CloseShiftRequestConverter closeShiftRequestConverter = new CloseShiftRequestConverter();

  // JSON codec for the sellCounters column, which holds a ShiftSellCounters value serialised as
  // text.
  private final ShiftSellCountersConverter shiftSellCountersConverter = new ShiftSellCountersConverter();

  // Serves two columns, nonFiscalCounters and writeOffCounters. Both hold ShiftOtherCounters and
  // so are written in one JSON format.
  private final ShiftOtherCountersConverter shiftOtherCountersConverter = new ShiftOtherCountersConverter();

  // JSON codec for the registerValues column, the last of the eighteen bound and read.
  private final ShiftRegisterValuesConverter shiftRegisterValuesConverter = new ShiftRegisterValuesConverter();

  // Creates the three adapters once. Each anonymous subclass supplies its SQL through createQuery
  // and fills the placeholders through bind. All three are handed the same db, so their statements
  // compile against the database this DAO reads from.
  public ShiftDocumentDao_ShiftAppDatabase_Impl(RoomDatabase db) {
    this.db = db;
    this.insertionAdapter = new EntityInsertionAdapter<ShiftDocument>(db) {
      @Override
      public String createQuery() {
        // OR IGNORE means a row that breaks a table constraint is skipped instead of raising an
        // error. The order of the column list fixes the index each bind call must use. Adding or
        // moving a column means changing this list, the insert indexes, the update statement and
        // the update indexes together.
        return "INSERT OR IGNORE INTO `shift` (`id`,`replicationStatus`,`syncTime`,`shiftNumber`,`shiftId`,`openUserId`,`kkmId`,`deviceId`,`deviceType`,`actionType`,`closeShiftRequest`,`createTime`,`openedTime`,`salePlaceId`,`sellCounters`,`nonFiscalCounters`,`writeOffCounters`,`registerValues`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ShiftDocument value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getReplicationStatus() == null) {
          stmt.bindNull(2);
        } else {
          // Enums are stored as the text of their constant name; for example,
          // ReplicationStatus.IN_PROGRESS becomes the string IN_PROGRESS. The null check comes
          // first because the helper is only reached with a real constant.
          stmt.bindString(2, __ReplicationStatus_toString(value.getReplicationStatus()));
        }
        final String _tmp;
        // The converter receives the raw value, null included, and its result alone decides
        // between NULL and text. That puts the handling of a missing date inside the converter
        // rather than here.
        _tmp = localDateTimeConverter.toDateString(value.getSyncTime());
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp);
        }
        if (value.getShiftNumber() == null) {
          stmt.bindNull(4);
        } else {
          // shiftNumber is an Integer, unboxed and widened to long for bindLong; for example, 42
          // is stored as the integer 42.
          stmt.bindLong(4, value.getShiftNumber());
        }
        if (value.getShiftId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getShiftId());
        }
        // getOpenUserId yields a primitive, so this column is bound unconditionally and this
        // adapter never writes NULL into it.
        stmt.bindLong(6, value.getOpenUserId());
        if (value.getKkmId() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getKkmId());
        }
        if (value.getDeviceId() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getDeviceId());
        }
        if (value.getDeviceType() == null) {
          stmt.bindNull(9);
        } else {
          // deviceType follows the same name-as-text rule as the status, so a REAL device stores
          // the text REAL.
          stmt.bindString(9, __ShiftDeviceType_toString(value.getDeviceType()));
        }
        if (value.getActionType() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, __ShiftActionType_toString(value.getActionType()));
        }
        final String _tmp_1;
        // The close request goes in as JSON text from its converter. A null result from toJson
        // writes NULL, so no empty string is stored in its place.
        _tmp_1 = closeShiftRequestConverter.toJson(value.getCloseShiftRequest());
        if (_tmp_1 == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, _tmp_1);
        }
        final String _tmp_2;
        _tmp_2 = localDateTimeConverter.toDateString(value.getCreateTime());
        if (_tmp_2 == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, _tmp_2);
        }
        final String _tmp_3;
        _tmp_3 = localDateTimeConverter.toDateString(value.getOpenedTime());
        if (_tmp_3 == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, _tmp_3);
        }
        // The sale place comes from getNullableSalePlaceId. A missing place is stored as NULL, and
        // a present one as a number; for example, 7 is stored as integer 7.
        if (value.getNullableSalePlaceId() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindLong(14, value.getNullableSalePlaceId());
        }
        final String _tmp_4;
        // Sell counters are serialised to JSON text here and parsed back in every finder by the
        // same converter.
        _tmp_4 = shiftSellCountersConverter.toJson(value.getSellCounters());
        if (_tmp_4 == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, _tmp_4);
        }
        final String _tmp_5;
        // nonFiscalCounters and writeOffCounters go through the same converter and accept the same
        // type. Swapping the two getters would compile but store each set of counters in the
        // other's column.
        _tmp_5 = shiftOtherCountersConverter.toJson(value.getNonFiscalCounters());
        if (_tmp_5 == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, _tmp_5);
        }
        final String _tmp_6;
        _tmp_6 = shiftOtherCountersConverter.toJson(value.getWriteOffCounters());
        if (_tmp_6 == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, _tmp_6);
        }
        final String _tmp_7;
        // Register values fill the last slot, 18, which closes the eighteen-column list.
        _tmp_7 = shiftRegisterValuesConverter.toJson(value.getRegisterValues());
        if (_tmp_7 == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, _tmp_7);
        }
      }
    };
    // The delete adapter binds a single value. It needs no converters because only the id string
    // is used.
    this.deletionAdapter = new EntityDeletionOrUpdateAdapter<ShiftDocument>(db) {
      @Override
      public String createQuery() {
        // Rows are matched on id only. A null id binds NULL, and because id = NULL is never true
        // in SQL, that call deletes nothing.
        return "DELETE FROM `shift` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ShiftDocument value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
      }
    };
    this.updateAdapter = new EntityDeletionOrUpdateAdapter<ShiftDocument>(db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint violation stop the statement with an exception. The
        // nineteenth placeholder, in the WHERE clause, selects the row by id. A document whose id
        // matches no row changes nothing and raises no error.
        return "UPDATE OR ABORT `shift` SET `id` = ?,`replicationStatus` = ?,`syncTime` = ?,`shiftNumber` = ?,`shiftId` = ?,`openUserId` = ?,`kkmId` = ?,`deviceId` = ?,`deviceType` = ?,`actionType` = ?,`closeShiftRequest` = ?,`createTime` = ?,`openedTime` = ?,`salePlaceId` = ?,`sellCounters` = ?,`nonFiscalCounters` = ?,`writeOffCounters` = ?,`registerValues` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ShiftDocument value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getReplicationStatus() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, __ReplicationStatus_toString(value.getReplicationStatus()));
        }
        final String _tmp;
        _tmp = localDateTimeConverter.toDateString(value.getSyncTime());
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp);
        }
        if (value.getShiftNumber() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getShiftNumber());
        }
        if (value.getShiftId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getShiftId());
        }
        stmt.bindLong(6, value.getOpenUserId());
        if (value.getKkmId() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getKkmId());
        }
        if (value.getDeviceId() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getDeviceId());
        }
        if (value.getDeviceType() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, __ShiftDeviceType_toString(value.getDeviceType()));
        }
        if (value.getActionType() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, __ShiftActionType_toString(value.getActionType()));
        }
        final String _tmp_1;
        _tmp_1 = closeShiftRequestConverter.toJson(value.getCloseShiftRequest());
        if (_tmp_1 == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, _tmp_1);
        }
        final String _tmp_2;
        _tmp_2 = localDateTimeConverter.toDateString(value.getCreateTime());
        if (_tmp_2 == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, _tmp_2);
        }
        final String _tmp_3;
        _tmp_3 = localDateTimeConverter.toDateString(value.getOpenedTime());
        if (_tmp_3 == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, _tmp_3);
        }
        if (value.getNullableSalePlaceId() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindLong(14, value.getNullableSalePlaceId());
        }
        final String _tmp_4;
        _tmp_4 = shiftSellCountersConverter.toJson(value.getSellCounters());
        if (_tmp_4 == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, _tmp_4);
        }
        final String _tmp_5;
        _tmp_5 = shiftOtherCountersConverter.toJson(value.getNonFiscalCounters());
        if (_tmp_5 == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, _tmp_5);
        }
        final String _tmp_6;
        _tmp_6 = shiftOtherCountersConverter.toJson(value.getWriteOffCounters());
        if (_tmp_6 == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, _tmp_6);
        }
        final String _tmp_7;
        _tmp_7 = shiftRegisterValuesConverter.toJson(value.getRegisterValues());
        if (_tmp_7 == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, _tmp_7);
        }
        // Index 19 feeds the WHERE clause, which picks the single row to rewrite.
        if (value.getId() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getId());
        }
      }
    };
  }

  // Runs the insertion in its own transaction and returns the new rowid. It returns -1 when OR
  // IGNORE skipped the row because of a constraint conflict, so callers must check for that value
  // rather than assume a row was added.
  @Override
  public long insert(final ShiftDocument value) {
    // Room's check that no suspending transaction is in progress, made before this blocking call
    // opens one of its own.
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      long _result = insertionAdapter.insertAndReturnId(value);
      // The success mark is set only after the write has returned. If insertAndReturnId throws,
      // this line is skipped and ending the transaction rolls the insert back.
      db.setTransactionSuccessful();
      return _result;
    } finally {
      // endTransaction runs on every path, whether the transaction commits or rolls back, so no
      // transaction is left open on this thread.
      db.endTransaction();
    }
  }

  // Removes the row whose id equals value.getId() inside a transaction. handle returns a count of
  // affected rows, but it is dropped here, so a caller gets no sign of whether a row existed.
  @Override
  public void delete(final ShiftDocument value) {
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      deletionAdapter.handle(value);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  // Uses the same transaction pattern as insert, around the UPDATE OR ABORT statement. A
  // constraint failure surfaces as an exception, and the finally rolls back the change.
  @Override
  public void update(final ShiftDocument value) {
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      updateAdapter.handle(value);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  // Returns every row of shift as a new list, which is empty when the table has no rows. Rows come
  // in whatever order SQLite yields them, since the query has no ORDER BY.
  @Override
  public List<ShiftDocument> findAll() {
    final String _sql = "SELECT * FROM shift";
    // Takes a pooled query object sized for zero arguments. It must go back to the pool through
    // release in the finally, after the cursor is closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    db.assertNotSuspendingTransaction();
    // DBUtil runs the query on db. The false flag leaves the cursor uncopied, and null passes no
    // cancellation signal.
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      // Column positions are looked up by name once per query instead of being assumed from the
      // SELECT * order. A missing column throws IllegalArgumentException before any row is read.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfReplicationStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "replicationStatus");
      final int _cursorIndexOfSyncTime = CursorUtil.getColumnIndexOrThrow(_cursor, "syncTime");
      final int _cursorIndexOfShiftNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "shiftNumber");
      final int _cursorIndexOfShiftId = CursorUtil.getColumnIndexOrThrow(_cursor, "shiftId");
      final int _cursorIndexOfOpenUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "openUserId");
      final int _cursorIndexOfKkmId = CursorUtil.getColumnIndexOrThrow(_cursor, "kkmId");
      final int _cursorIndexOfDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceId");
      final int _cursorIndexOfDeviceType = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceType");
      final int _cursorIndexOfActionType = CursorUtil.getColumnIndexOrThrow(_cursor, "actionType");
      final int _cursorIndexOfCloseShiftRequest = CursorUtil.getColumnIndexOrThrow(_cursor, "closeShiftRequest");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
      final int _cursorIndexOfOpenedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "openedTime");
      final int _cursorIndexOfSalePlaceId = CursorUtil.getColumnIndexOrThrow(_cursor, "salePlaceId");
      final int _cursorIndexOfSellCounters = CursorUtil.getColumnIndexOrThrow(_cursor, "sellCounters");
      final int _cursorIndexOfNonFiscalCounters = CursorUtil.getColumnIndexOrThrow(_cursor, "nonFiscalCounters");
      final int _cursorIndexOfWriteOffCounters = CursorUtil.getColumnIndexOrThrow(_cursor, "writeOffCounters");
      final int _cursorIndexOfRegisterValues = CursorUtil.getColumnIndexOrThrow(_cursor, "registerValues");
      // The list is presized to the cursor's row count so it does not grow while rows are
      // appended.
      final List<ShiftDocument> _result = new ArrayList<ShiftDocument>(_cursor.getCount());
      // The cursor starts before the first row, so moveToNext visits each row once and returns
      // false after the last. On an empty table the body never runs.
      while (_cursor.moveToNext()) {
        final ShiftDocument _item;
        final String _tmpId;
        // Each nullable column is tested with isNull before it is read, so SQL NULL becomes Java
        // null rather than a default string or zero.
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        final ReplicationStatus _tmpReplicationStatus;
        // Enum text goes through the reverse helper. A stored value other than NEW, IN_PROGRESS or
        // SYNCED throws IllegalArgumentException, which aborts the whole list, while the finally
        // still closes the cursor.
        _tmpReplicationStatus = __ReplicationStatus_fromString(_cursor.getString(_cursorIndexOfReplicationStatus));
        final LocalDateTime _tmpSyncTime;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfSyncTime)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfSyncTime);
        }
        // The column text, or null, is handed to the same converter that produced it in bind, so a
        // date round-trips through one format.
        _tmpSyncTime = localDateTimeConverter.toDate(_tmp);
        final Integer _tmpShiftNumber;
        if (_cursor.isNull(_cursorIndexOfShiftNumber)) {
          _tmpShiftNumber = null;
        } else {
          // Read with getInt because the target is an Integer, and only after the NULL case has
          // been handled.
          _tmpShiftNumber = _cursor.getInt(_cursorIndexOfShiftNumber);
        }
        final String _tmpShiftId;
        if (_cursor.isNull(_cursorIndexOfShiftId)) {
          _tmpShiftId = null;
        } else {
          _tmpShiftId = _cursor.getString(_cursorIndexOfShiftId);
        }
        final int _tmpOpenUserId;
        // openUserId has no isNull branch; the value feeds the primitive constructor argument
        // directly.
        _tmpOpenUserId = _cursor.getInt(_cursorIndexOfOpenUserId);
        final String _tmpKkmId;
        if (_cursor.isNull(_cursorIndexOfKkmId)) {
          _tmpKkmId = null;
        } else {
          _tmpKkmId = _cursor.getString(_cursorIndexOfKkmId);
        }
        final String _tmpDeviceId;
        if (_cursor.isNull(_cursorIndexOfDeviceId)) {
          _tmpDeviceId = null;
        } else {
          _tmpDeviceId = _cursor.getString(_cursorIndexOfDeviceId);
        }
        final ShiftDeviceType _tmpDeviceType;
        _tmpDeviceType = __ShiftDeviceType_fromString(_cursor.getString(_cursorIndexOfDeviceType));
        final ShiftActionType _tmpActionType;
        _tmpActionType = __ShiftActionType_fromString(_cursor.getString(_cursorIndexOfActionType));
        final CloseShiftRequest _tmpCloseShiftRequest;
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfCloseShiftRequest)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfCloseShiftRequest);
        }
        _tmpCloseShiftRequest = closeShiftRequestConverter.fromJson(_tmp_1);
        final LocalDateTime _tmpCreateTime;
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfCreateTime)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfCreateTime);
        }
        _tmpCreateTime = localDateTimeConverter.toDate(_tmp_2);
        final LocalDateTime _tmpOpenedTime;
        final String _tmp_3;
        if (_cursor.isNull(_cursorIndexOfOpenedTime)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getString(_cursorIndexOfOpenedTime);
        }
        _tmpOpenedTime = localDateTimeConverter.toDate(_tmp_3);
        final Integer _tmpNullableSalePlaceId;
        if (_cursor.isNull(_cursorIndexOfSalePlaceId)) {
          _tmpNullableSalePlaceId = null;
        } else {
          // Sale place is read the same way as shiftNumber: null when the column is NULL,
          // otherwise an int.
          _tmpNullableSalePlaceId = _cursor.getInt(_cursorIndexOfSalePlaceId);
        }
        final ShiftSellCounters _tmpSellCounters;
        final String _tmp_4;
        if (_cursor.isNull(_cursorIndexOfSellCounters)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getString(_cursorIndexOfSellCounters);
        }
        _tmpSellCounters = shiftSellCountersConverter.fromJson(_tmp_4);
        final ShiftOtherCounters _tmpNonFiscalCounters;
        final String _tmp_5;
        if (_cursor.isNull(_cursorIndexOfNonFiscalCounters)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getString(_cursorIndexOfNonFiscalCounters);
        }
        // Non-fiscal and write-off counters are parsed by the one shared ShiftOtherCounters
        // converter, each from its own column.
        _tmpNonFiscalCounters = shiftOtherCountersConverter.fromJson(_tmp_5);
        final ShiftOtherCounters _tmpWriteOffCounters;
        final String _tmp_6;
        if (_cursor.isNull(_cursorIndexOfWriteOffCounters)) {
          _tmp_6 = null;
        } else {
          _tmp_6 = _cursor.getString(_cursorIndexOfWriteOffCounters);
        }
        _tmpWriteOffCounters = shiftOtherCountersConverter.fromJson(_tmp_6);
        final ShiftRegisterValues _tmpRegisterValues;
        final String _tmp_7;
        if (_cursor.isNull(_cursorIndexOfRegisterValues)) {
          _tmp_7 = null;
        } else {
          _tmp_7 = _cursor.getString(_cursorIndexOfRegisterValues);
        }
        _tmpRegisterValues = shiftRegisterValuesConverter.fromJson(_tmp_7);
        // Arguments are passed in table column order, with the sixth being openUserId and the
        // fourteenth the sale place. Any change to ShiftDocument's parameter order must be
        // mirrored here and in every other finder.
        _item = new ShiftDocument(_tmpId,_tmpReplicationStatus,_tmpSyncTime,_tmpShiftNumber,_tmpShiftId,_tmpOpenUserId,_tmpKkmId,_tmpDeviceId,_tmpDeviceType,_tmpActionType,_tmpCloseShiftRequest,_tmpCreateTime,_tmpOpenedTime,_tmpNullableSalePlaceId,_tmpSellCounters,_tmpNonFiscalCounters,_tmpWriteOffCounters,_tmpRegisterValues);
        _result.add(_item);
      }
      // The list is returned before the finally runs, so the cursor is closed and the statement
      // released only after all rows have been copied into objects.
      return _result;
    } finally {
      // The cursor is closed before the statement is released, so the pooled query is handed back
      // only once its result is no longer in use.
      _cursor.close();
      _statement.release();
    }
  }

  // Returns the row whose id equals the argument, or null when none matches. A null id binds NULL,
  // and since id = NULL is never true, the result is then null as well.
  @Override
  public ShiftDocument findById(final String id) {
    final String _sql = "SELECT * FROM shift WHERE id=?";
    // One argument slot is reserved, and it is filled at index 1 just below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    db.assertNotSuspendingTransaction();
    // The query runs only after the id is bound, because the pooled statement carries its bindings
    // into DBUtil.query.
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfReplicationStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "replicationStatus");
      final int _cursorIndexOfSyncTime = CursorUtil.getColumnIndexOrThrow(_cursor, "syncTime");
      final int _cursorIndexOfShiftNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "shiftNumber");
      final int _cursorIndexOfShiftId = CursorUtil.getColumnIndexOrThrow(_cursor, "shiftId");
      final int _cursorIndexOfOpenUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "openUserId");
      final int _cursorIndexOfKkmId = CursorUtil.getColumnIndexOrThrow(_cursor, "kkmId");
      final int _cursorIndexOfDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceId");
      final int _cursorIndexOfDeviceType = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceType");
      final int _cursorIndexOfActionType = CursorUtil.getColumnIndexOrThrow(_cursor, "actionType");
      final int _cursorIndexOfCloseShiftRequest = CursorUtil.getColumnIndexOrThrow(_cursor, "closeShiftRequest");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
      final int _cursorIndexOfOpenedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "openedTime");
      final int _cursorIndexOfSalePlaceId = CursorUtil.getColumnIndexOrThrow(_cursor, "salePlaceId");
      final int _cursorIndexOfSellCounters = CursorUtil.getColumnIndexOrThrow(_cursor, "sellCounters");
      final int _cursorIndexOfNonFiscalCounters = CursorUtil.getColumnIndexOrThrow(_cursor, "nonFiscalCounters");
      final int _cursorIndexOfWriteOffCounters = CursorUtil.getColumnIndexOrThrow(_cursor, "writeOffCounters");
      final int _cursorIndexOfRegisterValues = CursorUtil.getColumnIndexOrThrow(_cursor, "registerValues");
      final ShiftDocument _result;
      // moveToFirst is false on an empty result, which is the only path to a null return. If
      // several rows shared an id, only the first would be mapped and the rest ignored.
      if(_cursor.moveToFirst()) {
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        final ReplicationStatus _tmpReplicationStatus;
        _tmpReplicationStatus = __ReplicationStatus_fromString(_cursor.getString(_cursorIndexOfReplicationStatus));
        final LocalDateTime _tmpSyncTime;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfSyncTime)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfSyncTime);
        }
        _tmpSyncTime = localDateTimeConverter.toDate(_tmp);
        final Integer _tmpShiftNumber;
        if (_cursor.isNull(_cursorIndexOfShiftNumber)) {
          _tmpShiftNumber = null;
        } else {
          _tmpShiftNumber = _cursor.getInt(_cursorIndexOfShiftNumber);
        }
        final String _tmpShiftId;
        if (_cursor.isNull(_cursorIndexOfShiftId)) {
          _tmpShiftId = null;
        } else {
          _tmpShiftId = _cursor.getString(_cursorIndexOfShiftId);
        }
        final int _tmpOpenUserId;
        _tmpOpenUserId = _cursor.getInt(_cursorIndexOfOpenUserId);
        final String _tmpKkmId;
        if (_cursor.isNull(_cursorIndexOfKkmId)) {
          _tmpKkmId = null;
        } else {
          _tmpKkmId = _cursor.getString(_cursorIndexOfKkmId);
        }
        final String _tmpDeviceId;
        if (_cursor.isNull(_cursorIndexOfDeviceId)) {
          _tmpDeviceId = null;
        } else {
          _tmpDeviceId = _cursor.getString(_cursorIndexOfDeviceId);
        }
        final ShiftDeviceType _tmpDeviceType;
        _tmpDeviceType = __ShiftDeviceType_fromString(_cursor.getString(_cursorIndexOfDeviceType));
        final ShiftActionType _tmpActionType;
        _tmpActionType = __ShiftActionType_fromString(_cursor.getString(_cursorIndexOfActionType));
        final CloseShiftRequest _tmpCloseShiftRequest;
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfCloseShiftRequest)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfCloseShiftRequest);
        }
        _tmpCloseShiftRequest = closeShiftRequestConverter.fromJson(_tmp_1);
        final LocalDateTime _tmpCreateTime;
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfCreateTime)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfCreateTime);
        }
        _tmpCreateTime = localDateTimeConverter.toDate(_tmp_2);
        final LocalDateTime _tmpOpenedTime;
        final String _tmp_3;
        if (_cursor.isNull(_cursorIndexOfOpenedTime)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getString(_cursorIndexOfOpenedTime);
        }
        _tmpOpenedTime = localDateTimeConverter.toDate(_tmp_3);
        final Integer _tmpNullableSalePlaceId;
        if (_cursor.isNull(_cursorIndexOfSalePlaceId)) {
          _tmpNullableSalePlaceId = null;
        } else {
          _tmpNullableSalePlaceId = _cursor.getInt(_cursorIndexOfSalePlaceId);
        }
        final ShiftSellCounters _tmpSellCounters;
        final String _tmp_4;
        if (_cursor.isNull(_cursorIndexOfSellCounters)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getString(_cursorIndexOfSellCounters);
        }
        _tmpSellCounters = shiftSellCountersConverter.fromJson(_tmp_4);
        final ShiftOtherCounters _tmpNonFiscalCounters;
        final String _tmp_5;
        if (_cursor.isNull(_cursorIndexOfNonFiscalCounters)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getString(_cursorIndexOfNonFiscalCounters);
        }
        _tmpNonFiscalCounters = shiftOtherCountersConverter.fromJson(_tmp_5);
        final ShiftOtherCounters _tmpWriteOffCounters;
        final String _tmp_6;
        if (_cursor.isNull(_cursorIndexOfWriteOffCounters)) {
          _tmp_6 = null;
        } else {
          _tmp_6 = _cursor.getString(_cursorIndexOfWriteOffCounters);
        }
        _tmpWriteOffCounters = shiftOtherCountersConverter.fromJson(_tmp_6);
        final ShiftRegisterValues _tmpRegisterValues;
        final String _tmp_7;
        if (_cursor.isNull(_cursorIndexOfRegisterValues)) {
          _tmp_7 = null;
        } else {
          _tmp_7 = _cursor.getString(_cursorIndexOfRegisterValues);
        }
        _tmpRegisterValues = shiftRegisterValuesConverter.fromJson(_tmp_7);
        // Mapping matches the list finders, but the single object becomes the result instead of
        // being added to a list.
        _result = new ShiftDocument(_tmpId,_tmpReplicationStatus,_tmpSyncTime,_tmpShiftNumber,_tmpShiftId,_tmpOpenUserId,_tmpKkmId,_tmpDeviceId,_tmpDeviceType,_tmpActionType,_tmpCloseShiftRequest,_tmpCreateTime,_tmpOpenedTime,_tmpNullableSalePlaceId,_tmpSellCounters,_tmpNonFiscalCounters,_tmpWriteOffCounters,_tmpRegisterValues);
      } else {
        // No matching row leaves the result null, which callers must handle before dereferencing
        // it.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns the rows that match both a replication status and an action type. Both enums are bound
  // as their name text, so the filter compares against exactly the strings the binders stored.
  @Override
  public List<ShiftDocument> findByReplicationStatusAndActionTypeOrder(
      final ReplicationStatus replicationStatus, final ShiftActionType actionType) {
    final String _sql = "SELECT * FROM shift WHERE replicationStatus=? AND actionType=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // A null status binds NULL. Because a NULL comparison never matches, the list then comes back
    // empty whatever the action type is.
    if (replicationStatus == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, __ReplicationStatus_toString(replicationStatus));
    }
    // The second placeholder, for the action type, has its index set explicitly, and it must stay
    // 2 to line up with the AND clause.
    _argIndex = 2;
    if (actionType == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, __ShiftActionType_toString(actionType));
    }
    db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfReplicationStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "replicationStatus");
      final int _cursorIndexOfSyncTime = CursorUtil.getColumnIndexOrThrow(_cursor, "syncTime");
      final int _cursorIndexOfShiftNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "shiftNumber");
      final int _cursorIndexOfShiftId = CursorUtil.getColumnIndexOrThrow(_cursor, "shiftId");
      final int _cursorIndexOfOpenUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "openUserId");
      final int _cursorIndexOfKkmId = CursorUtil.getColumnIndexOrThrow(_cursor, "kkmId");
      final int _cursorIndexOfDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceId");
      final int _cursorIndexOfDeviceType = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceType");
      final int _cursorIndexOfActionType = CursorUtil.getColumnIndexOrThrow(_cursor, "actionType");
      final int _cursorIndexOfCloseShiftRequest = CursorUtil.getColumnIndexOrThrow(_cursor, "closeShiftRequest");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
      final int _cursorIndexOfOpenedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "openedTime");
      final int _cursorIndexOfSalePlaceId = CursorUtil.getColumnIndexOrThrow(_cursor, "salePlaceId");
      final int _cursorIndexOfSellCounters = CursorUtil.getColumnIndexOrThrow(_cursor, "sellCounters");
      final int _cursorIndexOfNonFiscalCounters = CursorUtil.getColumnIndexOrThrow(_cursor, "nonFiscalCounters");
      final int _cursorIndexOfWriteOffCounters = CursorUtil.getColumnIndexOrThrow(_cursor, "writeOffCounters");
      final int _cursorIndexOfRegisterValues = CursorUtil.getColumnIndexOrThrow(_cursor, "registerValues");
      // Presized from the matching row count; for example, three rows that are NEW and OPEN give a
      // list of capacity 3.
      final List<ShiftDocument> _result = new ArrayList<ShiftDocument>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final ShiftDocument _item;
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        final ReplicationStatus _tmpReplicationStatus;
        _tmpReplicationStatus = __ReplicationStatus_fromString(_cursor.getString(_cursorIndexOfReplicationStatus));
        final LocalDateTime _tmpSyncTime;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfSyncTime)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfSyncTime);
        }
        _tmpSyncTime = localDateTimeConverter.toDate(_tmp);
        final Integer _tmpShiftNumber;
        if (_cursor.isNull(_cursorIndexOfShiftNumber)) {
          _tmpShiftNumber = null;
        } else {
          _tmpShiftNumber = _cursor.getInt(_cursorIndexOfShiftNumber);
        }
        final String _tmpShiftId;
        if (_cursor.isNull(_cursorIndexOfShiftId)) {
          _tmpShiftId = null;
        } else {
          _tmpShiftId = _cursor.getString(_cursorIndexOfShiftId);
        }
        final int _tmpOpenUserId;
        _tmpOpenUserId = _cursor.getInt(_cursorIndexOfOpenUserId);
        final String _tmpKkmId;
        if (_cursor.isNull(_cursorIndexOfKkmId)) {
          _tmpKkmId = null;
        } else {
          _tmpKkmId = _cursor.getString(_cursorIndexOfKkmId);
        }
        final String _tmpDeviceId;
        if (_cursor.isNull(_cursorIndexOfDeviceId)) {
          _tmpDeviceId = null;
        } else {
          _tmpDeviceId = _cursor.getString(_cursorIndexOfDeviceId);
        }
        final ShiftDeviceType _tmpDeviceType;
        _tmpDeviceType = __ShiftDeviceType_fromString(_cursor.getString(_cursorIndexOfDeviceType));
        final ShiftActionType _tmpActionType;
        _tmpActionType = __ShiftActionType_fromString(_cursor.getString(_cursorIndexOfActionType));
        final CloseShiftRequest _tmpCloseShiftRequest;
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfCloseShiftRequest)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfCloseShiftRequest);
        }
        // A NULL closeShiftRequest column passes null to fromJson, and the converter decides what
        // object, if any, results.
        _tmpCloseShiftRequest = closeShiftRequestConverter.fromJson(_tmp_1);
        final LocalDateTime _tmpCreateTime;
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfCreateTime)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfCreateTime);
        }
        _tmpCreateTime = localDateTimeConverter.toDate(_tmp_2);
        final LocalDateTime _tmpOpenedTime;
        final String _tmp_3;
        if (_cursor.isNull(_cursorIndexOfOpenedTime)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getString(_cursorIndexOfOpenedTime);
        }
        _tmpOpenedTime = localDateTimeConverter.toDate(_tmp_3);
        final Integer _tmpNullableSalePlaceId;
        if (_cursor.isNull(_cursorIndexOfSalePlaceId)) {
          _tmpNullableSalePlaceId = null;
        } else {
          _tmpNullableSalePlaceId = _cursor.getInt(_cursorIndexOfSalePlaceId);
        }
        final ShiftSellCounters _tmpSellCounters;
        final String _tmp_4;
        if (_cursor.isNull(_cursorIndexOfSellCounters)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getString(_cursorIndexOfSellCounters);
        }
        _tmpSellCounters = shiftSellCountersConverter.fromJson(_tmp_4);
        final ShiftOtherCounters _tmpNonFiscalCounters;
        final String _tmp_5;
        if (_cursor.isNull(_cursorIndexOfNonFiscalCounters)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getString(_cursorIndexOfNonFiscalCounters);
        }
        _tmpNonFiscalCounters = shiftOtherCountersConverter.fromJson(_tmp_5);
        final ShiftOtherCounters _tmpWriteOffCounters;
        final String _tmp_6;
        if (_cursor.isNull(_cursorIndexOfWriteOffCounters)) {
          _tmp_6 = null;
        } else {
          _tmp_6 = _cursor.getString(_cursorIndexOfWriteOffCounters);
        }
        _tmpWriteOffCounters = shiftOtherCountersConverter.fromJson(_tmp_6);
        final ShiftRegisterValues _tmpRegisterValues;
        final String _tmp_7;
        if (_cursor.isNull(_cursorIndexOfRegisterValues)) {
          _tmp_7 = null;
        } else {
          _tmp_7 = _cursor.getString(_cursorIndexOfRegisterValues);
        }
        _tmpRegisterValues = shiftRegisterValuesConverter.fromJson(_tmp_7);
        // Each matching row is rebuilt with all eighteen fields, not only the two used in the
        // filter.
        _item = new ShiftDocument(_tmpId,_tmpReplicationStatus,_tmpSyncTime,_tmpShiftNumber,_tmpShiftId,_tmpOpenUserId,_tmpKkmId,_tmpDeviceId,_tmpDeviceType,_tmpActionType,_tmpCloseShiftRequest,_tmpCreateTime,_tmpOpenedTime,_tmpNullableSalePlaceId,_tmpSellCounters,_tmpNonFiscalCounters,_tmpWriteOffCounters,_tmpRegisterValues);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Cleanup runs even if a converter or enum helper throws mid-loop, so a bad row never leaves
      // the cursor open.
      _cursor.close();
      _statement.release();
    }
  }

  // Returns the rows for one kkmId that have the given action type. The kkmId string is bound as
  // is and compared against the stored text.
  @Override
  public List<ShiftDocument> findByKkmIdAndActionTypeOrder(final String kkmId,
      final ShiftActionType actionType) {
    final String _sql = "SELECT * FROM shift WHERE kkmId=? AND actionType=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // A null kkmId binds NULL. That never equals a stored value, so rows with no kkmId cannot be
    // found this way.
    if (kkmId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, kkmId);
    }
    // The action type goes to slot 2 as its name text, via the same helper that bind uses.
    _argIndex = 2;
    if (actionType == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, __ShiftActionType_toString(actionType));
    }
    db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfReplicationStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "replicationStatus");
      final int _cursorIndexOfSyncTime = CursorUtil.getColumnIndexOrThrow(_cursor, "syncTime");
      final int _cursorIndexOfShiftNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "shiftNumber");
      final int _cursorIndexOfShiftId = CursorUtil.getColumnIndexOrThrow(_cursor, "shiftId");
      final int _cursorIndexOfOpenUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "openUserId");
      final int _cursorIndexOfKkmId = CursorUtil.getColumnIndexOrThrow(_cursor, "kkmId");
      final int _cursorIndexOfDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceId");
      final int _cursorIndexOfDeviceType = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceType");
      final int _cursorIndexOfActionType = CursorUtil.getColumnIndexOrThrow(_cursor, "actionType");
      final int _cursorIndexOfCloseShiftRequest = CursorUtil.getColumnIndexOrThrow(_cursor, "closeShiftRequest");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
      final int _cursorIndexOfOpenedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "openedTime");
      final int _cursorIndexOfSalePlaceId = CursorUtil.getColumnIndexOrThrow(_cursor, "salePlaceId");
      final int _cursorIndexOfSellCounters = CursorUtil.getColumnIndexOrThrow(_cursor, "sellCounters");
      final int _cursorIndexOfNonFiscalCounters = CursorUtil.getColumnIndexOrThrow(_cursor, "nonFiscalCounters");
      final int _cursorIndexOfWriteOffCounters = CursorUtil.getColumnIndexOrThrow(_cursor, "writeOffCounters");
      final int _cursorIndexOfRegisterValues = CursorUtil.getColumnIndexOrThrow(_cursor, "registerValues");
      // Capacity comes from the number of rows that matched both filters.
      final List<ShiftDocument> _result = new ArrayList<ShiftDocument>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final ShiftDocument _item;
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        final ReplicationStatus _tmpReplicationStatus;
        _tmpReplicationStatus = __ReplicationStatus_fromString(_cursor.getString(_cursorIndexOfReplicationStatus));
        final LocalDateTime _tmpSyncTime;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfSyncTime)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfSyncTime);
        }
        _tmpSyncTime = localDateTimeConverter.toDate(_tmp);
        final Integer _tmpShiftNumber;
        if (_cursor.isNull(_cursorIndexOfShiftNumber)) {
          _tmpShiftNumber = null;
        } else {
          _tmpShiftNumber = _cursor.getInt(_cursorIndexOfShiftNumber);
        }
        final String _tmpShiftId;
        if (_cursor.isNull(_cursorIndexOfShiftId)) {
          _tmpShiftId = null;
        } else {
          _tmpShiftId = _cursor.getString(_cursorIndexOfShiftId);
        }
        final int _tmpOpenUserId;
        _tmpOpenUserId = _cursor.getInt(_cursorIndexOfOpenUserId);
        final String _tmpKkmId;
        if (_cursor.isNull(_cursorIndexOfKkmId)) {
          _tmpKkmId = null;
        } else {
          _tmpKkmId = _cursor.getString(_cursorIndexOfKkmId);
        }
        final String _tmpDeviceId;
        if (_cursor.isNull(_cursorIndexOfDeviceId)) {
          _tmpDeviceId = null;
        } else {
          _tmpDeviceId = _cursor.getString(_cursorIndexOfDeviceId);
        }
        final ShiftDeviceType _tmpDeviceType;
        _tmpDeviceType = __ShiftDeviceType_fromString(_cursor.getString(_cursorIndexOfDeviceType));
        final ShiftActionType _tmpActionType;
        // actionType is parsed back from text for each row. The WHERE clause already fixed it, so
        // every object in this list carries the argument's constant.
        _tmpActionType = __ShiftActionType_fromString(_cursor.getString(_cursorIndexOfActionType));
        final CloseShiftRequest _tmpCloseShiftRequest;
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfCloseShiftRequest)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfCloseShiftRequest);
        }
        _tmpCloseShiftRequest = closeShiftRequestConverter.fromJson(_tmp_1);
        final LocalDateTime _tmpCreateTime;
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfCreateTime)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfCreateTime);
        }
        _tmpCreateTime = localDateTimeConverter.toDate(_tmp_2);
        final LocalDateTime _tmpOpenedTime;
        final String _tmp_3;
        if (_cursor.isNull(_cursorIndexOfOpenedTime)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getString(_cursorIndexOfOpenedTime);
        }
        _tmpOpenedTime = localDateTimeConverter.toDate(_tmp_3);
        final Integer _tmpNullableSalePlaceId;
        if (_cursor.isNull(_cursorIndexOfSalePlaceId)) {
          _tmpNullableSalePlaceId = null;
        } else {
          _tmpNullableSalePlaceId = _cursor.getInt(_cursorIndexOfSalePlaceId);
        }
        final ShiftSellCounters _tmpSellCounters;
        final String _tmp_4;
        if (_cursor.isNull(_cursorIndexOfSellCounters)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getString(_cursorIndexOfSellCounters);
        }
        _tmpSellCounters = shiftSellCountersConverter.fromJson(_tmp_4);
        final ShiftOtherCounters _tmpNonFiscalCounters;
        final String _tmp_5;
        if (_cursor.isNull(_cursorIndexOfNonFiscalCounters)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getString(_cursorIndexOfNonFiscalCounters);
        }
        _tmpNonFiscalCounters = shiftOtherCountersConverter.fromJson(_tmp_5);
        final ShiftOtherCounters _tmpWriteOffCounters;
        final String _tmp_6;
        if (_cursor.isNull(_cursorIndexOfWriteOffCounters)) {
          _tmp_6 = null;
        } else {
          _tmp_6 = _cursor.getString(_cursorIndexOfWriteOffCounters);
        }
        _tmpWriteOffCounters = shiftOtherCountersConverter.fromJson(_tmp_6);
        final ShiftRegisterValues _tmpRegisterValues;
        final String _tmp_7;
        if (_cursor.isNull(_cursorIndexOfRegisterValues)) {
          _tmp_7 = null;
        } else {
          _tmp_7 = _cursor.getString(_cursorIndexOfRegisterValues);
        }
        _tmpRegisterValues = shiftRegisterValuesConverter.fromJson(_tmp_7);
        // The object is built the same way as in findAll, so both methods return equal objects for
        // the same row.
        _item = new ShiftDocument(_tmpId,_tmpReplicationStatus,_tmpSyncTime,_tmpShiftNumber,_tmpShiftId,_tmpOpenUserId,_tmpKkmId,_tmpDeviceId,_tmpDeviceType,_tmpActionType,_tmpCloseShiftRequest,_tmpCreateTime,_tmpOpenedTime,_tmpNullableSalePlaceId,_tmpSellCounters,_tmpNonFiscalCounters,_tmpWriteOffCounters,_tmpRegisterValues);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The statement goes back to the pool here. Using it after release would reach an object
      // that may already serve another query.
      _cursor.close();
      _statement.release();
    }
  }

  // Returns every row with the given action type. Its SQL text and mapping are the same as
  // findByActionType's, so the two return the same rows for the same argument.
  @Override
  public List<ShiftDocument> findByActionTypeOrder(final ShiftActionType actionType) {
    final String _sql = "SELECT * FROM shift WHERE actionType=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Null binds NULL, which matches no row, so a null argument yields an empty list.
    if (actionType == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, __ShiftActionType_toString(actionType));
    }
    db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfReplicationStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "replicationStatus");
      final int _cursorIndexOfSyncTime = CursorUtil.getColumnIndexOrThrow(_cursor, "syncTime");
      final int _cursorIndexOfShiftNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "shiftNumber");
      final int _cursorIndexOfShiftId = CursorUtil.getColumnIndexOrThrow(_cursor, "shiftId");
      final int _cursorIndexOfOpenUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "openUserId");
      final int _cursorIndexOfKkmId = CursorUtil.getColumnIndexOrThrow(_cursor, "kkmId");
      final int _cursorIndexOfDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceId");
      final int _cursorIndexOfDeviceType = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceType");
      final int _cursorIndexOfActionType = CursorUtil.getColumnIndexOrThrow(_cursor, "actionType");
      final int _cursorIndexOfCloseShiftRequest = CursorUtil.getColumnIndexOrThrow(_cursor, "closeShiftRequest");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
      final int _cursorIndexOfOpenedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "openedTime");
      final int _cursorIndexOfSalePlaceId = CursorUtil.getColumnIndexOrThrow(_cursor, "salePlaceId");
      final int _cursorIndexOfSellCounters = CursorUtil.getColumnIndexOrThrow(_cursor, "sellCounters");
      final int _cursorIndexOfNonFiscalCounters = CursorUtil.getColumnIndexOrThrow(_cursor, "nonFiscalCounters");
      final int _cursorIndexOfWriteOffCounters = CursorUtil.getColumnIndexOrThrow(_cursor, "writeOffCounters");
      final int _cursorIndexOfRegisterValues = CursorUtil.getColumnIndexOrThrow(_cursor, "registerValues");
      // Presized from the count of rows holding the requested action text.
      final List<ShiftDocument> _result = new ArrayList<ShiftDocument>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final ShiftDocument _item;
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        final ReplicationStatus _tmpReplicationStatus;
        _tmpReplicationStatus = __ReplicationStatus_fromString(_cursor.getString(_cursorIndexOfReplicationStatus));
        final LocalDateTime _tmpSyncTime;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfSyncTime)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfSyncTime);
        }
        _tmpSyncTime = localDateTimeConverter.toDate(_tmp);
        final Integer _tmpShiftNumber;
        if (_cursor.isNull(_cursorIndexOfShiftNumber)) {
          _tmpShiftNumber = null;
        } else {
          _tmpShiftNumber = _cursor.getInt(_cursorIndexOfShiftNumber);
        }
        final String _tmpShiftId;
        if (_cursor.isNull(_cursorIndexOfShiftId)) {
          _tmpShiftId = null;
        } else {
          _tmpShiftId = _cursor.getString(_cursorIndexOfShiftId);
        }
        final int _tmpOpenUserId;
        _tmpOpenUserId = _cursor.getInt(_cursorIndexOfOpenUserId);
        final String _tmpKkmId;
        if (_cursor.isNull(_cursorIndexOfKkmId)) {
          _tmpKkmId = null;
        } else {
          _tmpKkmId = _cursor.getString(_cursorIndexOfKkmId);
        }
        final String _tmpDeviceId;
        if (_cursor.isNull(_cursorIndexOfDeviceId)) {
          _tmpDeviceId = null;
        } else {
          _tmpDeviceId = _cursor.getString(_cursorIndexOfDeviceId);
        }
        final ShiftDeviceType _tmpDeviceType;
        _tmpDeviceType = __ShiftDeviceType_fromString(_cursor.getString(_cursorIndexOfDeviceType));
        final ShiftActionType _tmpActionType;
        // Each row's action type parses back to the argument, since the filter compared the stored
        // name text.
        _tmpActionType = __ShiftActionType_fromString(_cursor.getString(_cursorIndexOfActionType));
        final CloseShiftRequest _tmpCloseShiftRequest;
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfCloseShiftRequest)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfCloseShiftRequest);
        }
        _tmpCloseShiftRequest = closeShiftRequestConverter.fromJson(_tmp_1);
        final LocalDateTime _tmpCreateTime;
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfCreateTime)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfCreateTime);
        }
        _tmpCreateTime = localDateTimeConverter.toDate(_tmp_2);
        final LocalDateTime _tmpOpenedTime;
        final String _tmp_3;
        if (_cursor.isNull(_cursorIndexOfOpenedTime)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getString(_cursorIndexOfOpenedTime);
        }
        _tmpOpenedTime = localDateTimeConverter.toDate(_tmp_3);
        final Integer _tmpNullableSalePlaceId;
        if (_cursor.isNull(_cursorIndexOfSalePlaceId)) {
          _tmpNullableSalePlaceId = null;
        } else {
          _tmpNullableSalePlaceId = _cursor.getInt(_cursorIndexOfSalePlaceId);
        }
        final ShiftSellCounters _tmpSellCounters;
        final String _tmp_4;
        if (_cursor.isNull(_cursorIndexOfSellCounters)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getString(_cursorIndexOfSellCounters);
        }
        _tmpSellCounters = shiftSellCountersConverter.fromJson(_tmp_4);
        final ShiftOtherCounters _tmpNonFiscalCounters;
        final String _tmp_5;
        if (_cursor.isNull(_cursorIndexOfNonFiscalCounters)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getString(_cursorIndexOfNonFiscalCounters);
        }
        _tmpNonFiscalCounters = shiftOtherCountersConverter.fromJson(_tmp_5);
        final ShiftOtherCounters _tmpWriteOffCounters;
        final String _tmp_6;
        if (_cursor.isNull(_cursorIndexOfWriteOffCounters)) {
          _tmp_6 = null;
        } else {
          _tmp_6 = _cursor.getString(_cursorIndexOfWriteOffCounters);
        }
        _tmpWriteOffCounters = shiftOtherCountersConverter.fromJson(_tmp_6);
        final ShiftRegisterValues _tmpRegisterValues;
        final String _tmp_7;
        if (_cursor.isNull(_cursorIndexOfRegisterValues)) {
          _tmp_7 = null;
        } else {
          _tmp_7 = _cursor.getString(_cursorIndexOfRegisterValues);
        }
        _tmpRegisterValues = shiftRegisterValuesConverter.fromJson(_tmp_7);
        // Objects are added in cursor order, one per row.
        _item = new ShiftDocument(_tmpId,_tmpReplicationStatus,_tmpSyncTime,_tmpShiftNumber,_tmpShiftId,_tmpOpenUserId,_tmpKkmId,_tmpDeviceId,_tmpDeviceType,_tmpActionType,_tmpCloseShiftRequest,_tmpCreateTime,_tmpOpenedTime,_tmpNullableSalePlaceId,_tmpSellCounters,_tmpNonFiscalCounters,_tmpWriteOffCounters,_tmpRegisterValues);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed even when the list was returned normally, as the finally runs on both
      // paths.
      _cursor.close();
      _statement.release();
    }
  }

  // Returns all rows whose actionType column holds the name of the given constant; for example,
  // OPEN selects the rows stored with the text OPEN.
  @Override
  public List<ShiftDocument> findByActionType(final ShiftActionType actionType) {
    final String _sql = "SELECT * FROM shift WHERE actionType=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (actionType == null) {
      _statement.bindNull(_argIndex);
    } else {
      // The enum becomes text through the same helper the binders use, so a constant the helper
      // does not list throws before the query runs.
      _statement.bindString(_argIndex, __ShiftActionType_toString(actionType));
    }
    db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfReplicationStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "replicationStatus");
      final int _cursorIndexOfSyncTime = CursorUtil.getColumnIndexOrThrow(_cursor, "syncTime");
      final int _cursorIndexOfShiftNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "shiftNumber");
      final int _cursorIndexOfShiftId = CursorUtil.getColumnIndexOrThrow(_cursor, "shiftId");
      final int _cursorIndexOfOpenUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "openUserId");
      final int _cursorIndexOfKkmId = CursorUtil.getColumnIndexOrThrow(_cursor, "kkmId");
      final int _cursorIndexOfDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceId");
      final int _cursorIndexOfDeviceType = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceType");
      final int _cursorIndexOfActionType = CursorUtil.getColumnIndexOrThrow(_cursor, "actionType");
      final int _cursorIndexOfCloseShiftRequest = CursorUtil.getColumnIndexOrThrow(_cursor, "closeShiftRequest");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
      final int _cursorIndexOfOpenedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "openedTime");
      final int _cursorIndexOfSalePlaceId = CursorUtil.getColumnIndexOrThrow(_cursor, "salePlaceId");
      final int _cursorIndexOfSellCounters = CursorUtil.getColumnIndexOrThrow(_cursor, "sellCounters");
      final int _cursorIndexOfNonFiscalCounters = CursorUtil.getColumnIndexOrThrow(_cursor, "nonFiscalCounters");
      final int _cursorIndexOfWriteOffCounters = CursorUtil.getColumnIndexOrThrow(_cursor, "writeOffCounters");
      final int _cursorIndexOfRegisterValues = CursorUtil.getColumnIndexOrThrow(_cursor, "registerValues");
      // A table with no rows of this action type gives a zero-capacity, empty list rather than
      // null.
      final List<ShiftDocument> _result = new ArrayList<ShiftDocument>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final ShiftDocument _item;
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        final ReplicationStatus _tmpReplicationStatus;
        _tmpReplicationStatus = __ReplicationStatus_fromString(_cursor.getString(_cursorIndexOfReplicationStatus));
        final LocalDateTime _tmpSyncTime;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfSyncTime)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfSyncTime);
        }
        _tmpSyncTime = localDateTimeConverter.toDate(_tmp);
        final Integer _tmpShiftNumber;
        if (_cursor.isNull(_cursorIndexOfShiftNumber)) {
          _tmpShiftNumber = null;
        } else {
          _tmpShiftNumber = _cursor.getInt(_cursorIndexOfShiftNumber);
        }
        final String _tmpShiftId;
        if (_cursor.isNull(_cursorIndexOfShiftId)) {
          _tmpShiftId = null;
        } else {
          _tmpShiftId = _cursor.getString(_cursorIndexOfShiftId);
        }
        final int _tmpOpenUserId;
        _tmpOpenUserId = _cursor.getInt(_cursorIndexOfOpenUserId);
        final String _tmpKkmId;
        if (_cursor.isNull(_cursorIndexOfKkmId)) {
          _tmpKkmId = null;
        } else {
          _tmpKkmId = _cursor.getString(_cursorIndexOfKkmId);
        }
        final String _tmpDeviceId;
        if (_cursor.isNull(_cursorIndexOfDeviceId)) {
          _tmpDeviceId = null;
        } else {
          _tmpDeviceId = _cursor.getString(_cursorIndexOfDeviceId);
        }
        final ShiftDeviceType _tmpDeviceType;
        _tmpDeviceType = __ShiftDeviceType_fromString(_cursor.getString(_cursorIndexOfDeviceType));
        final ShiftActionType _tmpActionType;
        // Per-row parsing still goes through the helper, which throws on unknown text and fails
        // the whole call.
        _tmpActionType = __ShiftActionType_fromString(_cursor.getString(_cursorIndexOfActionType));
        final CloseShiftRequest _tmpCloseShiftRequest;
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfCloseShiftRequest)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfCloseShiftRequest);
        }
        _tmpCloseShiftRequest = closeShiftRequestConverter.fromJson(_tmp_1);
        final LocalDateTime _tmpCreateTime;
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfCreateTime)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfCreateTime);
        }
        _tmpCreateTime = localDateTimeConverter.toDate(_tmp_2);
        final LocalDateTime _tmpOpenedTime;
        final String _tmp_3;
        if (_cursor.isNull(_cursorIndexOfOpenedTime)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getString(_cursorIndexOfOpenedTime);
        }
        _tmpOpenedTime = localDateTimeConverter.toDate(_tmp_3);
        final Integer _tmpNullableSalePlaceId;
        if (_cursor.isNull(_cursorIndexOfSalePlaceId)) {
          _tmpNullableSalePlaceId = null;
        } else {
          _tmpNullableSalePlaceId = _cursor.getInt(_cursorIndexOfSalePlaceId);
        }
        final ShiftSellCounters _tmpSellCounters;
        final String _tmp_4;
        if (_cursor.isNull(_cursorIndexOfSellCounters)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getString(_cursorIndexOfSellCounters);
        }
        _tmpSellCounters = shiftSellCountersConverter.fromJson(_tmp_4);
        final ShiftOtherCounters _tmpNonFiscalCounters;
        final String _tmp_5;
        if (_cursor.isNull(_cursorIndexOfNonFiscalCounters)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getString(_cursorIndexOfNonFiscalCounters);
        }
        _tmpNonFiscalCounters = shiftOtherCountersConverter.fromJson(_tmp_5);
        final ShiftOtherCounters _tmpWriteOffCounters;
        final String _tmp_6;
        if (_cursor.isNull(_cursorIndexOfWriteOffCounters)) {
          _tmp_6 = null;
        } else {
          _tmp_6 = _cursor.getString(_cursorIndexOfWriteOffCounters);
        }
        _tmpWriteOffCounters = shiftOtherCountersConverter.fromJson(_tmp_6);
        final ShiftRegisterValues _tmpRegisterValues;
        final String _tmp_7;
        if (_cursor.isNull(_cursorIndexOfRegisterValues)) {
          _tmp_7 = null;
        } else {
          _tmp_7 = _cursor.getString(_cursorIndexOfRegisterValues);
        }
        _tmpRegisterValues = shiftRegisterValuesConverter.fromJson(_tmp_7);
        // Every column is mapped, so callers get full documents, not just their action type.
        _item = new ShiftDocument(_tmpId,_tmpReplicationStatus,_tmpSyncTime,_tmpShiftNumber,_tmpShiftId,_tmpOpenUserId,_tmpKkmId,_tmpDeviceId,_tmpDeviceType,_tmpActionType,_tmpCloseShiftRequest,_tmpCreateTime,_tmpOpenedTime,_tmpNullableSalePlaceId,_tmpSellCounters,_tmpNonFiscalCounters,_tmpWriteOffCounters,_tmpRegisterValues);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The pooled statement is released after the cursor is closed, in the same order as the
      // other finders.
      _cursor.close();
      _statement.release();
    }
  }

  // Returns the rows in one replication state; for example, NEW binds the text NEW and picks the
  // rows written with that status.
  @Override
  public List<ShiftDocument> findByReplicationStatus(final ReplicationStatus replicationStatus) {
    final String _sql = "SELECT * FROM shift WHERE replicationStatus=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null status binds NULL and finds nothing, including rows whose status column is itself
    // NULL.
    if (replicationStatus == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, __ReplicationStatus_toString(replicationStatus));
    }
    db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfReplicationStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "replicationStatus");
      final int _cursorIndexOfSyncTime = CursorUtil.getColumnIndexOrThrow(_cursor, "syncTime");
      final int _cursorIndexOfShiftNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "shiftNumber");
      final int _cursorIndexOfShiftId = CursorUtil.getColumnIndexOrThrow(_cursor, "shiftId");
      final int _cursorIndexOfOpenUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "openUserId");
      final int _cursorIndexOfKkmId = CursorUtil.getColumnIndexOrThrow(_cursor, "kkmId");
      final int _cursorIndexOfDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceId");
      final int _cursorIndexOfDeviceType = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceType");
      final int _cursorIndexOfActionType = CursorUtil.getColumnIndexOrThrow(_cursor, "actionType");
      final int _cursorIndexOfCloseShiftRequest = CursorUtil.getColumnIndexOrThrow(_cursor, "closeShiftRequest");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
      final int _cursorIndexOfOpenedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "openedTime");
      final int _cursorIndexOfSalePlaceId = CursorUtil.getColumnIndexOrThrow(_cursor, "salePlaceId");
      final int _cursorIndexOfSellCounters = CursorUtil.getColumnIndexOrThrow(_cursor, "sellCounters");
      final int _cursorIndexOfNonFiscalCounters = CursorUtil.getColumnIndexOrThrow(_cursor, "nonFiscalCounters");
      final int _cursorIndexOfWriteOffCounters = CursorUtil.getColumnIndexOrThrow(_cursor, "writeOffCounters");
      final int _cursorIndexOfRegisterValues = CursorUtil.getColumnIndexOrThrow(_cursor, "registerValues");
      // The list is sized to the number of rows in the requested state.
      final List<ShiftDocument> _result = new ArrayList<ShiftDocument>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final ShiftDocument _item;
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        final ReplicationStatus _tmpReplicationStatus;
        // Status text is turned back into the enum; rows here all hold the name of the argument,
        // since that was the filter.
        _tmpReplicationStatus = __ReplicationStatus_fromString(_cursor.getString(_cursorIndexOfReplicationStatus));
        final LocalDateTime _tmpSyncTime;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfSyncTime)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfSyncTime);
        }
        _tmpSyncTime = localDateTimeConverter.toDate(_tmp);
        final Integer _tmpShiftNumber;
        if (_cursor.isNull(_cursorIndexOfShiftNumber)) {
          _tmpShiftNumber = null;
        } else {
          _tmpShiftNumber = _cursor.getInt(_cursorIndexOfShiftNumber);
        }
        final String _tmpShiftId;
        if (_cursor.isNull(_cursorIndexOfShiftId)) {
          _tmpShiftId = null;
        } else {
          _tmpShiftId = _cursor.getString(_cursorIndexOfShiftId);
        }
        final int _tmpOpenUserId;
        _tmpOpenUserId = _cursor.getInt(_cursorIndexOfOpenUserId);
        final String _tmpKkmId;
        if (_cursor.isNull(_cursorIndexOfKkmId)) {
          _tmpKkmId = null;
        } else {
          _tmpKkmId = _cursor.getString(_cursorIndexOfKkmId);
        }
        final String _tmpDeviceId;
        if (_cursor.isNull(_cursorIndexOfDeviceId)) {
          _tmpDeviceId = null;
        } else {
          _tmpDeviceId = _cursor.getString(_cursorIndexOfDeviceId);
        }
        final ShiftDeviceType _tmpDeviceType;
        _tmpDeviceType = __ShiftDeviceType_fromString(_cursor.getString(_cursorIndexOfDeviceType));
        final ShiftActionType _tmpActionType;
        _tmpActionType = __ShiftActionType_fromString(_cursor.getString(_cursorIndexOfActionType));
        final CloseShiftRequest _tmpCloseShiftRequest;
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfCloseShiftRequest)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfCloseShiftRequest);
        }
        _tmpCloseShiftRequest = closeShiftRequestConverter.fromJson(_tmp_1);
        final LocalDateTime _tmpCreateTime;
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfCreateTime)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfCreateTime);
        }
        _tmpCreateTime = localDateTimeConverter.toDate(_tmp_2);
        final LocalDateTime _tmpOpenedTime;
        final String _tmp_3;
        if (_cursor.isNull(_cursorIndexOfOpenedTime)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getString(_cursorIndexOfOpenedTime);
        }
        _tmpOpenedTime = localDateTimeConverter.toDate(_tmp_3);
        final Integer _tmpNullableSalePlaceId;
        if (_cursor.isNull(_cursorIndexOfSalePlaceId)) {
          _tmpNullableSalePlaceId = null;
        } else {
          _tmpNullableSalePlaceId = _cursor.getInt(_cursorIndexOfSalePlaceId);
        }
        final ShiftSellCounters _tmpSellCounters;
        final String _tmp_4;
        if (_cursor.isNull(_cursorIndexOfSellCounters)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getString(_cursorIndexOfSellCounters);
        }
        _tmpSellCounters = shiftSellCountersConverter.fromJson(_tmp_4);
        final ShiftOtherCounters _tmpNonFiscalCounters;
        final String _tmp_5;
        if (_cursor.isNull(_cursorIndexOfNonFiscalCounters)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getString(_cursorIndexOfNonFiscalCounters);
        }
        _tmpNonFiscalCounters = shiftOtherCountersConverter.fromJson(_tmp_5);
        final ShiftOtherCounters _tmpWriteOffCounters;
        final String _tmp_6;
        if (_cursor.isNull(_cursorIndexOfWriteOffCounters)) {
          _tmp_6 = null;
        } else {
          _tmp_6 = _cursor.getString(_cursorIndexOfWriteOffCounters);
        }
        _tmpWriteOffCounters = shiftOtherCountersConverter.fromJson(_tmp_6);
        final ShiftRegisterValues _tmpRegisterValues;
        final String _tmp_7;
        if (_cursor.isNull(_cursorIndexOfRegisterValues)) {
          _tmp_7 = null;
        } else {
          _tmp_7 = _cursor.getString(_cursorIndexOfRegisterValues);
        }
        _tmpRegisterValues = shiftRegisterValuesConverter.fromJson(_tmp_7);
        // The full document is rebuilt, so a caller can change its status and pass it to update,
        // which matches the row by id.
        _item = new ShiftDocument(_tmpId,_tmpReplicationStatus,_tmpSyncTime,_tmpShiftNumber,_tmpShiftId,_tmpOpenUserId,_tmpKkmId,_tmpDeviceId,_tmpDeviceType,_tmpActionType,_tmpCloseShiftRequest,_tmpCreateTime,_tmpOpenedTime,_tmpNullableSalePlaceId,_tmpSellCounters,_tmpNonFiscalCounters,_tmpWriteOffCounters,_tmpRegisterValues);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Cleanup runs in the finally, so an exception from a converter still closes the cursor.
      _cursor.close();
      _statement.release();
    }
  }

  // Returns rows whose salePlaceId equals the given number. Null binds NULL and, as NULL never
  // equals anything in SQL, cannot find rows stored with no sale place.
  @Override
  public List<ShiftDocument> findBySalePlaceId(final Integer salePlaceId) {
    final String _sql = "SELECT * FROM shift WHERE salePlaceId=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (salePlaceId == null) {
      _statement.bindNull(_argIndex);
    } else {
      // The Integer is unboxed and bound as a long, the same way bind stored it; for example, 7
      // matches a row written with sale place 7.
      _statement.bindLong(_argIndex, salePlaceId);
    }
    db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfReplicationStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "replicationStatus");
      final int _cursorIndexOfSyncTime = CursorUtil.getColumnIndexOrThrow(_cursor, "syncTime");
      final int _cursorIndexOfShiftNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "shiftNumber");
      final int _cursorIndexOfShiftId = CursorUtil.getColumnIndexOrThrow(_cursor, "shiftId");
      final int _cursorIndexOfOpenUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "openUserId");
      final int _cursorIndexOfKkmId = CursorUtil.getColumnIndexOrThrow(_cursor, "kkmId");
      final int _cursorIndexOfDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceId");
      final int _cursorIndexOfDeviceType = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceType");
      final int _cursorIndexOfActionType = CursorUtil.getColumnIndexOrThrow(_cursor, "actionType");
      final int _cursorIndexOfCloseShiftRequest = CursorUtil.getColumnIndexOrThrow(_cursor, "closeShiftRequest");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
      final int _cursorIndexOfOpenedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "openedTime");
      final int _cursorIndexOfSalePlaceId = CursorUtil.getColumnIndexOrThrow(_cursor, "salePlaceId");
      final int _cursorIndexOfSellCounters = CursorUtil.getColumnIndexOrThrow(_cursor, "sellCounters");
      final int _cursorIndexOfNonFiscalCounters = CursorUtil.getColumnIndexOrThrow(_cursor, "nonFiscalCounters");
      final int _cursorIndexOfWriteOffCounters = CursorUtil.getColumnIndexOrThrow(_cursor, "writeOffCounters");
      final int _cursorIndexOfRegisterValues = CursorUtil.getColumnIndexOrThrow(_cursor, "registerValues");
      // The list is sized to the matching row count before any row is read.
      final List<ShiftDocument> _result = new ArrayList<ShiftDocument>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final ShiftDocument _item;
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        final ReplicationStatus _tmpReplicationStatus;
        _tmpReplicationStatus = __ReplicationStatus_fromString(_cursor.getString(_cursorIndexOfReplicationStatus));
        final LocalDateTime _tmpSyncTime;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfSyncTime)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfSyncTime);
        }
        _tmpSyncTime = localDateTimeConverter.toDate(_tmp);
        final Integer _tmpShiftNumber;
        if (_cursor.isNull(_cursorIndexOfShiftNumber)) {
          _tmpShiftNumber = null;
        } else {
          _tmpShiftNumber = _cursor.getInt(_cursorIndexOfShiftNumber);
        }
        final String _tmpShiftId;
        if (_cursor.isNull(_cursorIndexOfShiftId)) {
          _tmpShiftId = null;
        } else {
          _tmpShiftId = _cursor.getString(_cursorIndexOfShiftId);
        }
        final int _tmpOpenUserId;
        _tmpOpenUserId = _cursor.getInt(_cursorIndexOfOpenUserId);
        final String _tmpKkmId;
        if (_cursor.isNull(_cursorIndexOfKkmId)) {
          _tmpKkmId = null;
        } else {
          _tmpKkmId = _cursor.getString(_cursorIndexOfKkmId);
        }
        final String _tmpDeviceId;
        if (_cursor.isNull(_cursorIndexOfDeviceId)) {
          _tmpDeviceId = null;
        } else {
          _tmpDeviceId = _cursor.getString(_cursorIndexOfDeviceId);
        }
        final ShiftDeviceType _tmpDeviceType;
        _tmpDeviceType = __ShiftDeviceType_fromString(_cursor.getString(_cursorIndexOfDeviceType));
        final ShiftActionType _tmpActionType;
        _tmpActionType = __ShiftActionType_fromString(_cursor.getString(_cursorIndexOfActionType));
        final CloseShiftRequest _tmpCloseShiftRequest;
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfCloseShiftRequest)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfCloseShiftRequest);
        }
        _tmpCloseShiftRequest = closeShiftRequestConverter.fromJson(_tmp_1);
        final LocalDateTime _tmpCreateTime;
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfCreateTime)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfCreateTime);
        }
        _tmpCreateTime = localDateTimeConverter.toDate(_tmp_2);
        final LocalDateTime _tmpOpenedTime;
        final String _tmp_3;
        if (_cursor.isNull(_cursorIndexOfOpenedTime)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getString(_cursorIndexOfOpenedTime);
        }
        _tmpOpenedTime = localDateTimeConverter.toDate(_tmp_3);
        final Integer _tmpNullableSalePlaceId;
        if (_cursor.isNull(_cursorIndexOfSalePlaceId)) {
          _tmpNullableSalePlaceId = null;
        } else {
          // The sale place read back here is never null for rows this filter matched, since only a
          // number can satisfy the equality.
          _tmpNullableSalePlaceId = _cursor.getInt(_cursorIndexOfSalePlaceId);
        }
        final ShiftSellCounters _tmpSellCounters;
        final String _tmp_4;
        if (_cursor.isNull(_cursorIndexOfSellCounters)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getString(_cursorIndexOfSellCounters);
        }
        _tmpSellCounters = shiftSellCountersConverter.fromJson(_tmp_4);
        final ShiftOtherCounters _tmpNonFiscalCounters;
        final String _tmp_5;
        if (_cursor.isNull(_cursorIndexOfNonFiscalCounters)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getString(_cursorIndexOfNonFiscalCounters);
        }
        _tmpNonFiscalCounters = shiftOtherCountersConverter.fromJson(_tmp_5);
        final ShiftOtherCounters _tmpWriteOffCounters;
        final String _tmp_6;
        if (_cursor.isNull(_cursorIndexOfWriteOffCounters)) {
          _tmp_6 = null;
        } else {
          _tmp_6 = _cursor.getString(_cursorIndexOfWriteOffCounters);
        }
        _tmpWriteOffCounters = shiftOtherCountersConverter.fromJson(_tmp_6);
        final ShiftRegisterValues _tmpRegisterValues;
        final String _tmp_7;
        if (_cursor.isNull(_cursorIndexOfRegisterValues)) {
          _tmp_7 = null;
        } else {
          _tmp_7 = _cursor.getString(_cursorIndexOfRegisterValues);
        }
        _tmpRegisterValues = shiftRegisterValuesConverter.fromJson(_tmp_7);
        // The result objects keep the sale place the caller searched for in their fourteenth
        // argument.
        _item = new ShiftDocument(_tmpId,_tmpReplicationStatus,_tmpSyncTime,_tmpShiftNumber,_tmpShiftId,_tmpOpenUserId,_tmpKkmId,_tmpDeviceId,_tmpDeviceType,_tmpActionType,_tmpCloseShiftRequest,_tmpCreateTime,_tmpOpenedTime,_tmpNullableSalePlaceId,_tmpSellCounters,_tmpNonFiscalCounters,_tmpWriteOffCounters,_tmpRegisterValues);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the query released, in that order, whatever the loop did.
      _cursor.close();
      _statement.release();
    }
  }

  // Returns all rows for one kkmId regardless of action type or status, matching the bound text
  // against the stored value.
  @Override
  public List<ShiftDocument> findByKkmId(final String kkmId) {
    final String _sql = "SELECT * FROM shift WHERE kkmId=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null kkmId binds NULL and returns an empty list, not the rows whose kkmId is missing.
    if (kkmId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, kkmId);
    }
    db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfReplicationStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "replicationStatus");
      final int _cursorIndexOfSyncTime = CursorUtil.getColumnIndexOrThrow(_cursor, "syncTime");
      final int _cursorIndexOfShiftNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "shiftNumber");
      final int _cursorIndexOfShiftId = CursorUtil.getColumnIndexOrThrow(_cursor, "shiftId");
      final int _cursorIndexOfOpenUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "openUserId");
      final int _cursorIndexOfKkmId = CursorUtil.getColumnIndexOrThrow(_cursor, "kkmId");
      final int _cursorIndexOfDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceId");
      final int _cursorIndexOfDeviceType = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceType");
      final int _cursorIndexOfActionType = CursorUtil.getColumnIndexOrThrow(_cursor, "actionType");
      final int _cursorIndexOfCloseShiftRequest = CursorUtil.getColumnIndexOrThrow(_cursor, "closeShiftRequest");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
      final int _cursorIndexOfOpenedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "openedTime");
      final int _cursorIndexOfSalePlaceId = CursorUtil.getColumnIndexOrThrow(_cursor, "salePlaceId");
      final int _cursorIndexOfSellCounters = CursorUtil.getColumnIndexOrThrow(_cursor, "sellCounters");
      final int _cursorIndexOfNonFiscalCounters = CursorUtil.getColumnIndexOrThrow(_cursor, "nonFiscalCounters");
      final int _cursorIndexOfWriteOffCounters = CursorUtil.getColumnIndexOrThrow(_cursor, "writeOffCounters");
      final int _cursorIndexOfRegisterValues = CursorUtil.getColumnIndexOrThrow(_cursor, "registerValues");
      // The list capacity equals the count of rows with this kkmId.
      final List<ShiftDocument> _result = new ArrayList<ShiftDocument>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final ShiftDocument _item;
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        final ReplicationStatus _tmpReplicationStatus;
        _tmpReplicationStatus = __ReplicationStatus_fromString(_cursor.getString(_cursorIndexOfReplicationStatus));
        final LocalDateTime _tmpSyncTime;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfSyncTime)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfSyncTime);
        }
        _tmpSyncTime = localDateTimeConverter.toDate(_tmp);
        final Integer _tmpShiftNumber;
        if (_cursor.isNull(_cursorIndexOfShiftNumber)) {
          _tmpShiftNumber = null;
        } else {
          _tmpShiftNumber = _cursor.getInt(_cursorIndexOfShiftNumber);
        }
        final String _tmpShiftId;
        if (_cursor.isNull(_cursorIndexOfShiftId)) {
          _tmpShiftId = null;
        } else {
          _tmpShiftId = _cursor.getString(_cursorIndexOfShiftId);
        }
        final int _tmpOpenUserId;
        _tmpOpenUserId = _cursor.getInt(_cursorIndexOfOpenUserId);
        final String _tmpKkmId;
        if (_cursor.isNull(_cursorIndexOfKkmId)) {
          _tmpKkmId = null;
        } else {
          // Each kkmId read back equals the argument, as the WHERE clause required.
          _tmpKkmId = _cursor.getString(_cursorIndexOfKkmId);
        }
        final String _tmpDeviceId;
        if (_cursor.isNull(_cursorIndexOfDeviceId)) {
          _tmpDeviceId = null;
        } else {
          _tmpDeviceId = _cursor.getString(_cursorIndexOfDeviceId);
        }
        final ShiftDeviceType _tmpDeviceType;
        _tmpDeviceType = __ShiftDeviceType_fromString(_cursor.getString(_cursorIndexOfDeviceType));
        final ShiftActionType _tmpActionType;
        _tmpActionType = __ShiftActionType_fromString(_cursor.getString(_cursorIndexOfActionType));
        final CloseShiftRequest _tmpCloseShiftRequest;
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfCloseShiftRequest)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfCloseShiftRequest);
        }
        _tmpCloseShiftRequest = closeShiftRequestConverter.fromJson(_tmp_1);
        final LocalDateTime _tmpCreateTime;
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfCreateTime)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfCreateTime);
        }
        _tmpCreateTime = localDateTimeConverter.toDate(_tmp_2);
        final LocalDateTime _tmpOpenedTime;
        final String _tmp_3;
        if (_cursor.isNull(_cursorIndexOfOpenedTime)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getString(_cursorIndexOfOpenedTime);
        }
        _tmpOpenedTime = localDateTimeConverter.toDate(_tmp_3);
        final Integer _tmpNullableSalePlaceId;
        if (_cursor.isNull(_cursorIndexOfSalePlaceId)) {
          _tmpNullableSalePlaceId = null;
        } else {
          _tmpNullableSalePlaceId = _cursor.getInt(_cursorIndexOfSalePlaceId);
        }
        final ShiftSellCounters _tmpSellCounters;
        final String _tmp_4;
        if (_cursor.isNull(_cursorIndexOfSellCounters)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getString(_cursorIndexOfSellCounters);
        }
        _tmpSellCounters = shiftSellCountersConverter.fromJson(_tmp_4);
        final ShiftOtherCounters _tmpNonFiscalCounters;
        final String _tmp_5;
        if (_cursor.isNull(_cursorIndexOfNonFiscalCounters)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getString(_cursorIndexOfNonFiscalCounters);
        }
        _tmpNonFiscalCounters = shiftOtherCountersConverter.fromJson(_tmp_5);
        final ShiftOtherCounters _tmpWriteOffCounters;
        final String _tmp_6;
        if (_cursor.isNull(_cursorIndexOfWriteOffCounters)) {
          _tmp_6 = null;
        } else {
          _tmp_6 = _cursor.getString(_cursorIndexOfWriteOffCounters);
        }
        _tmpWriteOffCounters = shiftOtherCountersConverter.fromJson(_tmp_6);
        final ShiftRegisterValues _tmpRegisterValues;
        final String _tmp_7;
        if (_cursor.isNull(_cursorIndexOfRegisterValues)) {
          _tmp_7 = null;
        } else {
          _tmp_7 = _cursor.getString(_cursorIndexOfRegisterValues);
        }
        _tmpRegisterValues = shiftRegisterValuesConverter.fromJson(_tmp_7);
        // Rows become full documents in the same constructor order used by every other finder.
        _item = new ShiftDocument(_tmpId,_tmpReplicationStatus,_tmpSyncTime,_tmpShiftNumber,_tmpShiftId,_tmpOpenUserId,_tmpKkmId,_tmpDeviceId,_tmpDeviceType,_tmpActionType,_tmpCloseShiftRequest,_tmpCreateTime,_tmpOpenedTime,_tmpNullableSalePlaceId,_tmpSellCounters,_tmpNonFiscalCounters,_tmpWriteOffCounters,_tmpRegisterValues);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing here also covers the empty-result case, where the loop never ran.
      _cursor.close();
      _statement.release();
    }
  }

  // Delegates to the save body defined on the ShiftDocumentDao interface. It passes this instance
  // so that any DAO calls made inside that body run against the methods of this class.
  @Override
  public ShiftDocument save(final ShiftDocument value) {
    return ShiftDocumentDao.DefaultImpls.save(ShiftDocumentDao_ShiftAppDatabase_Impl.this, value);
  }

  // Returns an empty list: no converter instances need to be supplied from outside, since each one
  // used here is built with new in the field initialisers.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Maps each constant to its own name. Null gives null, though every caller checks for null
  // first. A constant without a case falls to default and throws IllegalArgumentException, so
  // adding a constant needs a case here and in the reverse helper.
  private String __ReplicationStatus_toString(ReplicationStatus _value) {
    if (_value == null) {
      return null;
    } switch (_value) {
      case NEW: return "NEW";
      case IN_PROGRESS: return "IN_PROGRESS";
      case SYNCED: return "SYNCED";
      default: throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
    }
  }

  // Writes VIRTUAL or REAL as text. Any other constant throws rather than storing a value the
  // reader could not parse back.
  private String __ShiftDeviceType_toString(ShiftDeviceType _value) {
    if (_value == null) {
      return null;
    } switch (_value) {
      case VIRTUAL: return "VIRTUAL";
      case REAL: return "REAL";
      default: throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
    }
  }

  // Writes OPEN or CLOSE. This helper also produces the filter text in the action-type finders, so
  // stored and searched strings always match.
  private String __ShiftActionType_toString(ShiftActionType _value) {
    if (_value == null) {
      return null;
    } switch (_value) {
      case OPEN: return "OPEN";
      case CLOSE: return "CLOSE";
      default: throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
    }
  }

  // Reverses the status helper. Null column text gives null, and any text other than the three
  // names throws; for example, a row holding the lower-case text new fails the whole query it
  // appears in.
  private ReplicationStatus __ReplicationStatus_fromString(String _value) {
    if (_value == null) {
      return null;
    } switch (_value) {
      case "NEW": return ReplicationStatus.NEW;
      case "IN_PROGRESS": return ReplicationStatus.IN_PROGRESS;
      case "SYNCED": return ReplicationStatus.SYNCED;
      default: throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
    }
  }

  // Reverses the device-type helper; only the exact texts VIRTUAL and REAL are accepted, and
  // anything else throws.
  private ShiftDeviceType __ShiftDeviceType_fromString(String _value) {
    if (_value == null) {
      return null;
    } switch (_value) {
      case "VIRTUAL": return ShiftDeviceType.VIRTUAL;
      case "REAL": return ShiftDeviceType.REAL;
      default: throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
    }
  }

  // Reverses the action-type helper. The text must be exactly OPEN or CLOSE, otherwise
  // IllegalArgumentException ends the query that read it.
  private ShiftActionType __ShiftActionType_fromString(String _value) {
    if (_value == null) {
      return null;
    } switch (_value) {
      case "OPEN": return ShiftActionType.OPEN;
      case "CLOSE": return ShiftActionType.CLOSE;
      default: throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
    }
  }
}
