/*
 * Stores, updates, deletes and looks up ShiftDocument rows in the SQLite table `shift` through
 * Room, mapping each object to 18 columns and back. Writes go through three statement adapters
 * built once in the constructor (insert-or-ignore, delete by id, update by id), and each write
 * runs inside its own Room transaction. Reads acquire a pooled RoomSQLiteQuery, bind their filter
 * values, walk the cursor and rebuild one ShiftDocument per row, then close the cursor and release
 * the query. Timestamps, the close-shift request, the counter groups and the register values cross
 * the boundary as text through converter fields shared by all methods. The three enums are stored
 * as their constant names by private switch helpers at the end. Each insert, delete, update and
 * find method calls assertNotSuspendingTransaction before touching the database, and save hands
 * off to the interface's default implementation with this instance.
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
 * Every field is final and set during construction, so the adapters and converters are reused by
 * each call instead of being rebuilt per operation; the class keeps no per-call state in fields,
 * and all per-call data lives in locals such as the cursor and the acquired query.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ShiftDocumentDao_AppDatabase_Impl implements ShiftDocumentDao {
  // Database handle passed to the constructor; the write methods use it to begin, mark and end
  // transactions, and the find methods pass it to DBUtil.query, so every operation here runs
  // against this one database.
  private final RoomDatabase db;

  // Holds the INSERT OR IGNORE statement and the binding of a ShiftDocument into its 18
  // placeholders; only insert() uses it, and it is the only place where rows enter the table from
  // this class.
  private final EntityInsertionAdapter<ShiftDocument> __insertionAdapterOfShiftDocument;

  // Delete adapter whose statement matches rows by `id` alone; only delete() uses it, so the rest
  // of the document passed in has no effect on which row is removed.
  private final EntityDeletionOrUpdateAdapter<ShiftDocument> __deletionAdapterOfShiftDocument;

  // Update adapter that rewrites all 18 columns of the row whose `id` equals the document's id;
  // only update() uses it.
  private final EntityDeletionOrUpdateAdapter<ShiftDocument> __updateAdapterOfShiftDocument;

  // Shared by syncTime, createTime and openedTime in both directions: toDateString when binding
  // writes and toDate when reading rows, so the text format in those three columns is whatever
  // this one converter produces and accepts.
  private final LocalDateTimeConverter __localDateTimeConverter = new LocalDateTimeConverter();

  // Turns the CloseShiftRequest held by a document into JSON text for the closeShiftRequest column
  // and parses that text back on every read.
  private final CloseShiftRequestConverter __closeShiftRequestConverter = new CloseShiftRequestConverter();

  // Converts the sell counters to and from JSON text for the sellCounters column; both the insert
  // and update bindings and every find method go through this one instance.
  private final ShiftSellCountersConverter __shiftSellCountersConverter = new ShiftSellCountersConverter();

  // One instance serves two columns, nonFiscalCounters and writeOffCounters, because both hold a
  // ShiftOtherCounters; changing its JSON shape changes how both columns are written and read.
  private final ShiftOtherCountersConverter __shiftOtherCountersConverter = new ShiftOtherCountersConverter();

  // Converts the register values to and from JSON text for the registerValues column, the last of
  // the 18 columns in both the insert and the update statements.
  private final ShiftRegisterValuesConverter __shiftRegisterValuesConverter = new ShiftRegisterValuesConverter();

  // The database passed here must contain a `shift` table with the columns named in the statements
  // below; the adapters are created once and bound to it, and any mismatch between table and
  // statements surfaces only when a statement or query first runs.
  public ShiftDocumentDao_AppDatabase_Impl(RoomDatabase __db) {
    this.db = __db;
    // Insertion adapter: createQuery supplies the SQL and bind fills placeholders 1 to 18 from the
    // document in the same order as the column list.
    this.__insertionAdapterOfShiftDocument = new EntityInsertionAdapter<ShiftDocument>(__db) {
      @Override
      public String createQuery() {
        // With OR IGNORE, a row that would break a uniqueness or other constraint is skipped
        // instead of raising an error, so inserting a document whose key already exists leaves the
        // stored row untouched; the placeholder order here fixes the position numbers used in
        // bind.
        return "INSERT OR IGNORE INTO `shift` (`id`,`replicationStatus`,`syncTime`,`shiftNumber`,`shiftId`,`openUserId`,`kkmId`,`deviceId`,`deviceType`,`actionType`,`closeShiftRequest`,`createTime`,`openedTime`,`salePlaceId`,`sellCounters`,`nonFiscalCounters`,`writeOffCounters`,`registerValues`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ShiftDocument value) {
        // Each nullable property is tested before binding, because bindString and bindLong take
        // non-null values; a null property is written as SQL NULL at the same position instead.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getReplicationStatus() == null) {
          stmt.bindNull(2);
        } else {
          // The enum is stored by its constant name, for example ReplicationStatus.NEW is written
          // as the text "NEW"; the helper throws for a constant that has no case in its switch.
          stmt.bindString(2, __ReplicationStatus_enumToString(value.getReplicationStatus()));
        }
        final String _tmp;
        // The converter decides the text for the timestamp; when it returns null (for instance for
        // a null time) the column is bound to NULL instead of a string.
        _tmp = __localDateTimeConverter.toDateString(value.getSyncTime());
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp);
        }
        if (value.getShiftNumber() == null) {
          stmt.bindNull(4);
        } else {
          // shiftNumber is an Integer unboxed and widened into the long that bindLong takes, so a
          // shift number of 12 is stored as the integer 12.
          stmt.bindLong(4, value.getShiftNumber());
        }
        if (value.getShiftId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getShiftId());
        }
        // openUserId is a primitive int with no null check, so position 6 is always bound to a
        // number, never NULL.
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
          // Device type goes in as its constant name, "VIRTUAL" or "REAL", matching the strings
          // the read helper accepts.
          stmt.bindString(9, __ShiftDeviceType_enumToString(value.getDeviceType()));
        }
        if (value.getActionType() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, __ShiftActionType_enumToString(value.getActionType()));
        }
        final String _tmp_1;
        // The close-shift request is stored as JSON text; a null result from the converter leaves
        // position 11 as NULL.
        _tmp_1 = __closeShiftRequestConverter.toJson(value.getCloseShiftRequest());
        if (_tmp_1 == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, _tmp_1);
        }
        final String _tmp_2;
        _tmp_2 = __localDateTimeConverter.toDateString(value.getCreateTime());
        if (_tmp_2 == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, _tmp_2);
        }
        final String _tmp_3;
        _tmp_3 = __localDateTimeConverter.toDateString(value.getOpenedTime());
        if (_tmp_3 == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, _tmp_3);
        }
        // The sale-place id comes from getNullableSalePlaceId and may be null; a value such as 7
        // is bound as the integer 7 at position 14.
        if (value.getNullableSalePlaceId() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindLong(14, value.getNullableSalePlaceId());
        }
        final String _tmp_4;
        _tmp_4 = __shiftSellCountersConverter.toJson(value.getSellCounters());
        if (_tmp_4 == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, _tmp_4);
        }
        final String _tmp_5;
        // Non-fiscal counters and write-off counters (next block) use the same converter, written
        // to positions 16 and 17 respectively.
        _tmp_5 = __shiftOtherCountersConverter.toJson(value.getNonFiscalCounters());
        if (_tmp_5 == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, _tmp_5);
        }
        final String _tmp_6;
        _tmp_6 = __shiftOtherCountersConverter.toJson(value.getWriteOffCounters());
        if (_tmp_6 == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, _tmp_6);
        }
        final String _tmp_7;
        // Register values fill position 18, the last placeholder of the insert statement; adding a
        // column means adding a placeholder and a bind step in the same position.
        _tmp_7 = __shiftRegisterValuesConverter.toJson(value.getRegisterValues());
        if (_tmp_7 == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, _tmp_7);
        }
      }
    };
    // Deletion adapter: its single placeholder is the document's id, and it is bound the same way
    // as position 1 of the insert.
    this.__deletionAdapterOfShiftDocument = new EntityDeletionOrUpdateAdapter<ShiftDocument>(__db) {
      @Override
      public String createQuery() {
        // The match is on `id` only; a null id binds NULL, and since `id` = NULL is never true in
        // SQL, such a call deletes nothing.
        return "DELETE FROM `shift` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ShiftDocument value) {
        // Only the id is read from the document here; every other property is ignored when
        // deleting.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
      }
    };
    // Update adapter: positions 1 to 18 carry the new column values and position 19 selects the
    // row to change.
    this.__updateAdapterOfShiftDocument = new EntityDeletionOrUpdateAdapter<ShiftDocument>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint violation fail the statement with an exception; `id` appears
        // both in the SET list and in the WHERE clause, giving 19 placeholders in total.
        return "UPDATE OR ABORT `shift` SET `id` = ?,`replicationStatus` = ?,`syncTime` = ?,`shiftNumber` = ?,`shiftId` = ?,`openUserId` = ?,`kkmId` = ?,`deviceId` = ?,`deviceType` = ?,`actionType` = ?,`closeShiftRequest` = ?,`createTime` = ?,`openedTime` = ?,`salePlaceId` = ?,`sellCounters` = ?,`nonFiscalCounters` = ?,`writeOffCounters` = ?,`registerValues` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ShiftDocument value) {
        // Positions 1 to 18 are bound exactly as in the insert adapter, so the two bind methods
        // must stay in step whenever a column is added or reordered.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getReplicationStatus() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, __ReplicationStatus_enumToString(value.getReplicationStatus()));
        }
        final String _tmp;
        _tmp = __localDateTimeConverter.toDateString(value.getSyncTime());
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
        // As in the insert, openUserId is a primitive and is bound without a null check.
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
          stmt.bindString(9, __ShiftDeviceType_enumToString(value.getDeviceType()));
        }
        if (value.getActionType() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, __ShiftActionType_enumToString(value.getActionType()));
        }
        final String _tmp_1;
        _tmp_1 = __closeShiftRequestConverter.toJson(value.getCloseShiftRequest());
        if (_tmp_1 == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, _tmp_1);
        }
        final String _tmp_2;
        _tmp_2 = __localDateTimeConverter.toDateString(value.getCreateTime());
        if (_tmp_2 == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, _tmp_2);
        }
        final String _tmp_3;
        _tmp_3 = __localDateTimeConverter.toDateString(value.getOpenedTime());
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
        _tmp_4 = __shiftSellCountersConverter.toJson(value.getSellCounters());
        if (_tmp_4 == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, _tmp_4);
        }
        final String _tmp_5;
        _tmp_5 = __shiftOtherCountersConverter.toJson(value.getNonFiscalCounters());
        if (_tmp_5 == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, _tmp_5);
        }
        final String _tmp_6;
        // Write-off counters use the same converter as the non-fiscal counters above, so both
        // columns share one JSON format.
        _tmp_6 = __shiftOtherCountersConverter.toJson(value.getWriteOffCounters());
        if (_tmp_6 == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, _tmp_6);
        }
        final String _tmp_7;
        _tmp_7 = __shiftRegisterValuesConverter.toJson(value.getRegisterValues());
        if (_tmp_7 == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, _tmp_7);
        }
        // Position 19 is the WHERE key and comes from the same getId call as position 1; for a
        // document with id "A" the statement sets `id` = 'A' where `id` = 'A', so the id itself
        // never changes through update, and a null id matches no row.
        if (value.getId() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getId());
        }
      }
    };
  }

  // Inserts one document and returns the row id SQLite reports for the insert; because of OR
  // IGNORE, a skipped insert returns -1 instead of throwing.
  @Override
  public long insert(final ShiftDocument document) {
    // Fails fast if the call is made while a coroutine-based (suspending) Room transaction is in
    // progress, since this method blocks the calling thread.
    db.assertNotSuspendingTransaction();
    // The insert runs inside a transaction so it commits as one unit; when a caller already holds
    // a transaction on this thread, this one nests inside it and commits only with the outer one.
    db.beginTransaction();
    try {
      // insertAndReturnId binds the document and executes the insert; for example, inserting a
      // document whose id already exists is ignored and yields -1, which callers can use to tell a
      // skipped insert from a new row.
      long _result = __insertionAdapterOfShiftDocument.insertAndReturnId(document);
      // Marking success before returning is what makes endTransaction commit; if the insert
      // throws, this line is skipped and the transaction rolls back.
      db.setTransactionSuccessful();
      return _result;
    } finally {
      // endTransaction in finally runs on both paths, committing after success or rolling back
      // after an exception, which then propagates to the caller.
      db.endTransaction();
    }
  }

  // Removes the row whose id equals the document's id, inside its own transaction; a document
  // whose id is not stored leaves the table unchanged without error.
  @Override
  public void delete(final ShiftDocument document) {
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      // handle returns the number of rows removed, but the count is dropped here, so callers
      // cannot tell from this method whether a row existed.
      __deletionAdapterOfShiftDocument.handle(document);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  // Rewrites every column of the stored row that has the document's id, inside its own
  // transaction; if no row has that id, nothing changes and no error is raised.
  @Override
  public void update(final ShiftDocument document) {
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      // A constraint violation during the UPDATE OR ABORT throws, skipping
      // setTransactionSuccessful so the finally block rolls the transaction back; the affected row
      // count from handle is discarded.
      __updateAdapterOfShiftDocument.handle(document);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  // Returns every row of the table as ShiftDocument objects; an empty table yields an empty list,
  // not null.
  @Override
  public List<ShiftDocument> findAll() {
    // No WHERE and no ORDER BY, so the list contains all rows in whatever order SQLite returns
    // them.
    final String _sql = "SELECT * FROM shift";
    // acquire takes a query object from Room's shared pool sized for zero arguments; it must be
    // handed back with release once the cursor is done.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Blocking read, so the same suspending-transaction check as the write methods runs before the
    // query.
    db.assertNotSuspendingTransaction();
    // The false argument asks DBUtil not to copy the cursor, so rows are read straight from the
    // live cursor, which stays open until the finally block closes it; null means no cancellation
    // signal.
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      // Column positions are looked up by name once, before the loop, so the order of columns
      // produced by SELECT * does not matter; a missing column throws here before any row is read.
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
      // The `salePlaceId` column feeds the constructor argument the entity exposes through
      // getNullableSalePlaceId.
      final int _cursorIndexOfNullableSalePlaceId = CursorUtil.getColumnIndexOrThrow(_cursor, "salePlaceId");
      final int _cursorIndexOfSellCounters = CursorUtil.getColumnIndexOrThrow(_cursor, "sellCounters");
      final int _cursorIndexOfNonFiscalCounters = CursorUtil.getColumnIndexOrThrow(_cursor, "nonFiscalCounters");
      final int _cursorIndexOfWriteOffCounters = CursorUtil.getColumnIndexOrThrow(_cursor, "writeOffCounters");
      final int _cursorIndexOfRegisterValues = CursorUtil.getColumnIndexOrThrow(_cursor, "registerValues");
      // The list is sized to the cursor's row count up front to avoid regrowth while rows are
      // added.
      final List<ShiftDocument> _result = new ArrayList<ShiftDocument>(_cursor.getCount());
      // moveToNext advances from before the first row; with no rows the loop body never runs and
      // the empty list is returned.
      while (_cursor.moveToNext()) {
        final ShiftDocument _item;
        final String _tmpId;
        // Nullable text columns are tested with isNull first, so SQL NULL becomes a Java null
        // rather than being read through getString.
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        final ReplicationStatus _tmpReplicationStatus;
        // Enum columns are read with getString and no isNull test; a null value is passed to the
        // helper, which returns null, while text that is not an exact constant name throws
        // IllegalArgumentException and aborts the whole read after the finally block closes the
        // cursor.
        _tmpReplicationStatus = __ReplicationStatus_stringToEnum(_cursor.getString(_cursorIndexOfReplicationStatus));
        final LocalDateTime _tmpSyncTime;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfSyncTime)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfSyncTime);
        }
        // The stored text, or null for a NULL column, goes through the shared converter to become
        // a LocalDateTime.
        _tmpSyncTime = __localDateTimeConverter.toDate(_tmp);
        final Integer _tmpShiftNumber;
        if (_cursor.isNull(_cursorIndexOfShiftNumber)) {
          _tmpShiftNumber = null;
        } else {
          // A non-NULL shift number is read with getInt and boxed into the Integer; NULL stays
          // null so the document can tell an unset number from 0.
          _tmpShiftNumber = _cursor.getInt(_cursorIndexOfShiftNumber);
        }
        final String _tmpShiftId;
        if (_cursor.isNull(_cursorIndexOfShiftId)) {
          _tmpShiftId = null;
        } else {
          _tmpShiftId = _cursor.getString(_cursorIndexOfShiftId);
        }
        final int _tmpOpenUserId;
        // openUserId is read with getInt and no isNull test because the document takes a primitive
        // int here.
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
        _tmpDeviceType = __ShiftDeviceType_stringToEnum(_cursor.getString(_cursorIndexOfDeviceType));
        final ShiftActionType _tmpActionType;
        _tmpActionType = __ShiftActionType_stringToEnum(_cursor.getString(_cursorIndexOfActionType));
        final CloseShiftRequest _tmpCloseShiftRequest;
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfCloseShiftRequest)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfCloseShiftRequest);
        }
        // JSON text from the column, or null, is parsed back into a CloseShiftRequest by the same
        // converter that wrote it.
        _tmpCloseShiftRequest = __closeShiftRequestConverter.fromJson(_tmp_1);
        final LocalDateTime _tmpCreateTime;
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfCreateTime)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfCreateTime);
        }
        _tmpCreateTime = __localDateTimeConverter.toDate(_tmp_2);
        final LocalDateTime _tmpOpenedTime;
        final String _tmp_3;
        if (_cursor.isNull(_cursorIndexOfOpenedTime)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getString(_cursorIndexOfOpenedTime);
        }
        _tmpOpenedTime = __localDateTimeConverter.toDate(_tmp_3);
        final Integer _tmpNullableSalePlaceId;
        if (_cursor.isNull(_cursorIndexOfNullableSalePlaceId)) {
          _tmpNullableSalePlaceId = null;
        } else {
          // The sale-place id keeps NULL as a null Integer, mirroring how insert and update bind
          // it.
          _tmpNullableSalePlaceId = _cursor.getInt(_cursorIndexOfNullableSalePlaceId);
        }
        final ShiftSellCounters _tmpSellCounters;
        final String _tmp_4;
        if (_cursor.isNull(_cursorIndexOfSellCounters)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getString(_cursorIndexOfSellCounters);
        }
        _tmpSellCounters = __shiftSellCountersConverter.fromJson(_tmp_4);
        final ShiftOtherCounters _tmpNonFiscalCounters;
        final String _tmp_5;
        if (_cursor.isNull(_cursorIndexOfNonFiscalCounters)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getString(_cursorIndexOfNonFiscalCounters);
        }
        _tmpNonFiscalCounters = __shiftOtherCountersConverter.fromJson(_tmp_5);
        final ShiftOtherCounters _tmpWriteOffCounters;
        final String _tmp_6;
        if (_cursor.isNull(_cursorIndexOfWriteOffCounters)) {
          _tmp_6 = null;
        } else {
          _tmp_6 = _cursor.getString(_cursorIndexOfWriteOffCounters);
        }
        // Write-off counters are parsed by the same ShiftOtherCounters converter as the non-fiscal
        // counters just above.
        _tmpWriteOffCounters = __shiftOtherCountersConverter.fromJson(_tmp_6);
        final ShiftRegisterValues _tmpRegisterValues;
        final String _tmp_7;
        if (_cursor.isNull(_cursorIndexOfRegisterValues)) {
          _tmp_7 = null;
        } else {
          _tmp_7 = _cursor.getString(_cursorIndexOfRegisterValues);
        }
        _tmpRegisterValues = __shiftRegisterValuesConverter.fromJson(_tmp_7);
        // Arguments follow the constructor's parameter order, which matches the column order of
        // the insert statement; swapping two arguments of the same type, such as the two counter
        // groups, would compile but mix up the data.
        _item = new ShiftDocument(_tmpId,_tmpReplicationStatus,_tmpSyncTime,_tmpShiftNumber,_tmpShiftId,_tmpOpenUserId,_tmpKkmId,_tmpDeviceId,_tmpDeviceType,_tmpActionType,_tmpCloseShiftRequest,_tmpCreateTime,_tmpOpenedTime,_tmpNullableSalePlaceId,_tmpSellCounters,_tmpNonFiscalCounters,_tmpWriteOffCounters,_tmpRegisterValues);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed before the pooled query is released, and both run even when a column
      // lookup or a conversion throws, so neither the cursor nor the pooled query leaks.
      _cursor.close();
      _statement.release();
    }
  }

  // Looks up one document by id and returns it, or null when no row matches.
  @Override
  public ShiftDocument findById(final String id) {
    // The single placeholder is the id; binding goes through the pooled query, so the value is
    // never spliced into the SQL text.
    final String _sql = "SELECT * FROM shift WHERE id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null id binds NULL, and `id`=NULL is never true in SQL, so findById(null) always returns
    // null.
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    // Same blocking-read check as the other find methods, run after binding and before the query
    // executes.
    db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      // Column indexes are resolved by name exactly as in findAll; the per-row mapping below is
      // the same as well.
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
      final int _cursorIndexOfNullableSalePlaceId = CursorUtil.getColumnIndexOrThrow(_cursor, "salePlaceId");
      final int _cursorIndexOfSellCounters = CursorUtil.getColumnIndexOrThrow(_cursor, "sellCounters");
      final int _cursorIndexOfNonFiscalCounters = CursorUtil.getColumnIndexOrThrow(_cursor, "nonFiscalCounters");
      final int _cursorIndexOfWriteOffCounters = CursorUtil.getColumnIndexOrThrow(_cursor, "writeOffCounters");
      final int _cursorIndexOfRegisterValues = CursorUtil.getColumnIndexOrThrow(_cursor, "registerValues");
      final ShiftDocument _result;
      // moveToFirst reads only the first matching row; should more than one row share the id, the
      // rest are not read.
      if(_cursor.moveToFirst()) {
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        final ReplicationStatus _tmpReplicationStatus;
        // An unknown replication status string in the stored row throws here, so findById fails
        // instead of returning a partial document.
        _tmpReplicationStatus = __ReplicationStatus_stringToEnum(_cursor.getString(_cursorIndexOfReplicationStatus));
        final LocalDateTime _tmpSyncTime;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfSyncTime)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfSyncTime);
        }
        _tmpSyncTime = __localDateTimeConverter.toDate(_tmp);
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
        _tmpDeviceType = __ShiftDeviceType_stringToEnum(_cursor.getString(_cursorIndexOfDeviceType));
        final ShiftActionType _tmpActionType;
        _tmpActionType = __ShiftActionType_stringToEnum(_cursor.getString(_cursorIndexOfActionType));
        final CloseShiftRequest _tmpCloseShiftRequest;
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfCloseShiftRequest)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfCloseShiftRequest);
        }
        _tmpCloseShiftRequest = __closeShiftRequestConverter.fromJson(_tmp_1);
        final LocalDateTime _tmpCreateTime;
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfCreateTime)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfCreateTime);
        }
        _tmpCreateTime = __localDateTimeConverter.toDate(_tmp_2);
        final LocalDateTime _tmpOpenedTime;
        final String _tmp_3;
        if (_cursor.isNull(_cursorIndexOfOpenedTime)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getString(_cursorIndexOfOpenedTime);
        }
        _tmpOpenedTime = __localDateTimeConverter.toDate(_tmp_3);
        final Integer _tmpNullableSalePlaceId;
        if (_cursor.isNull(_cursorIndexOfNullableSalePlaceId)) {
          _tmpNullableSalePlaceId = null;
        } else {
          _tmpNullableSalePlaceId = _cursor.getInt(_cursorIndexOfNullableSalePlaceId);
        }
        final ShiftSellCounters _tmpSellCounters;
        final String _tmp_4;
        if (_cursor.isNull(_cursorIndexOfSellCounters)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getString(_cursorIndexOfSellCounters);
        }
        _tmpSellCounters = __shiftSellCountersConverter.fromJson(_tmp_4);
        final ShiftOtherCounters _tmpNonFiscalCounters;
        final String _tmp_5;
        if (_cursor.isNull(_cursorIndexOfNonFiscalCounters)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getString(_cursorIndexOfNonFiscalCounters);
        }
        _tmpNonFiscalCounters = __shiftOtherCountersConverter.fromJson(_tmp_5);
        final ShiftOtherCounters _tmpWriteOffCounters;
        final String _tmp_6;
        if (_cursor.isNull(_cursorIndexOfWriteOffCounters)) {
          _tmp_6 = null;
        } else {
          _tmp_6 = _cursor.getString(_cursorIndexOfWriteOffCounters);
        }
        _tmpWriteOffCounters = __shiftOtherCountersConverter.fromJson(_tmp_6);
        final ShiftRegisterValues _tmpRegisterValues;
        final String _tmp_7;
        if (_cursor.isNull(_cursorIndexOfRegisterValues)) {
          _tmp_7 = null;
        } else {
          _tmp_7 = _cursor.getString(_cursorIndexOfRegisterValues);
        }
        _tmpRegisterValues = __shiftRegisterValuesConverter.fromJson(_tmp_7);
        // The document is built from the first row with the same argument order as in findAll.
        _result = new ShiftDocument(_tmpId,_tmpReplicationStatus,_tmpSyncTime,_tmpShiftNumber,_tmpShiftId,_tmpOpenUserId,_tmpKkmId,_tmpDeviceId,_tmpDeviceType,_tmpActionType,_tmpCloseShiftRequest,_tmpCreateTime,_tmpOpenedTime,_tmpNullableSalePlaceId,_tmpSellCounters,_tmpNonFiscalCounters,_tmpWriteOffCounters,_tmpRegisterValues);
      } else {
        // No matching row leaves moveToFirst false, so the method returns null rather than
        // throwing.
        _result = null;
      }
      return _result;
    } finally {
      // Cursor and pooled query are released whether a document, null or an exception comes out of
      // the try block.
      _cursor.close();
      _statement.release();
    }
  }

  // Returns all rows whose replicationStatus and actionType both equal the given values; no
  // matches yield an empty list.
  @Override
  public List<ShiftDocument> findByReplicationStatusAndActionTypeOrder(
      final ReplicationStatus replicationStatus, final ShiftActionType actionType) {
    // Both conditions must hold (AND); the enum arguments are compared as their stored constant
    // names.
    final String _sql = "SELECT * FROM shift WHERE replicationStatus=? AND actionType=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // The replication status is bound as its name, for example SYNCED as "SYNCED"; a null argument
    // binds NULL and then no row can match, so the result is empty.
    if (replicationStatus == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, __ReplicationStatus_enumToString(replicationStatus));
    }
    // The argument index moves to 2 for the action type, following the placeholder order in the
    // SQL.
    _argIndex = 2;
    if (actionType == null) {
      _statement.bindNull(_argIndex);
    } else {
      // The action type is bound as "OPEN" or "CLOSE", the same text the insert and update
      // statements store.
      _statement.bindString(_argIndex, __ShiftActionType_enumToString(actionType));
    }
    db.assertNotSuspendingTransaction();
    // The query runs with the same settings as findAll: cursor read directly, no copy and no
    // cancellation signal.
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
      final int _cursorIndexOfNullableSalePlaceId = CursorUtil.getColumnIndexOrThrow(_cursor, "salePlaceId");
      final int _cursorIndexOfSellCounters = CursorUtil.getColumnIndexOrThrow(_cursor, "sellCounters");
      final int _cursorIndexOfNonFiscalCounters = CursorUtil.getColumnIndexOrThrow(_cursor, "nonFiscalCounters");
      final int _cursorIndexOfWriteOffCounters = CursorUtil.getColumnIndexOrThrow(_cursor, "writeOffCounters");
      final int _cursorIndexOfRegisterValues = CursorUtil.getColumnIndexOrThrow(_cursor, "registerValues");
      // Capacity equals the number of matching rows; the loop below fills it in cursor order.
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
        // Every returned row already matched the requested status, but it is still converted
        // through the helper, which would throw on unexpected stored text.
        _tmpReplicationStatus = __ReplicationStatus_stringToEnum(_cursor.getString(_cursorIndexOfReplicationStatus));
        final LocalDateTime _tmpSyncTime;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfSyncTime)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfSyncTime);
        }
        _tmpSyncTime = __localDateTimeConverter.toDate(_tmp);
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
        _tmpDeviceType = __ShiftDeviceType_stringToEnum(_cursor.getString(_cursorIndexOfDeviceType));
        final ShiftActionType _tmpActionType;
        // Action type text is turned back into the enum by the helper, so a row stored as "CLOSE"
        // yields ShiftActionType.CLOSE.
        _tmpActionType = __ShiftActionType_stringToEnum(_cursor.getString(_cursorIndexOfActionType));
        final CloseShiftRequest _tmpCloseShiftRequest;
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfCloseShiftRequest)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfCloseShiftRequest);
        }
        _tmpCloseShiftRequest = __closeShiftRequestConverter.fromJson(_tmp_1);
        final LocalDateTime _tmpCreateTime;
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfCreateTime)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfCreateTime);
        }
        _tmpCreateTime = __localDateTimeConverter.toDate(_tmp_2);
        final LocalDateTime _tmpOpenedTime;
        final String _tmp_3;
        if (_cursor.isNull(_cursorIndexOfOpenedTime)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getString(_cursorIndexOfOpenedTime);
        }
        _tmpOpenedTime = __localDateTimeConverter.toDate(_tmp_3);
        final Integer _tmpNullableSalePlaceId;
        if (_cursor.isNull(_cursorIndexOfNullableSalePlaceId)) {
          _tmpNullableSalePlaceId = null;
        } else {
          _tmpNullableSalePlaceId = _cursor.getInt(_cursorIndexOfNullableSalePlaceId);
        }
        final ShiftSellCounters _tmpSellCounters;
        final String _tmp_4;
        if (_cursor.isNull(_cursorIndexOfSellCounters)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getString(_cursorIndexOfSellCounters);
        }
        _tmpSellCounters = __shiftSellCountersConverter.fromJson(_tmp_4);
        final ShiftOtherCounters _tmpNonFiscalCounters;
        final String _tmp_5;
        if (_cursor.isNull(_cursorIndexOfNonFiscalCounters)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getString(_cursorIndexOfNonFiscalCounters);
        }
        _tmpNonFiscalCounters = __shiftOtherCountersConverter.fromJson(_tmp_5);
        final ShiftOtherCounters _tmpWriteOffCounters;
        final String _tmp_6;
        if (_cursor.isNull(_cursorIndexOfWriteOffCounters)) {
          _tmp_6 = null;
        } else {
          _tmp_6 = _cursor.getString(_cursorIndexOfWriteOffCounters);
        }
        _tmpWriteOffCounters = __shiftOtherCountersConverter.fromJson(_tmp_6);
        final ShiftRegisterValues _tmpRegisterValues;
        final String _tmp_7;
        if (_cursor.isNull(_cursorIndexOfRegisterValues)) {
          _tmp_7 = null;
        } else {
          _tmp_7 = _cursor.getString(_cursorIndexOfRegisterValues);
        }
        _tmpRegisterValues = __shiftRegisterValuesConverter.fromJson(_tmp_7);
        // Each matching row becomes a new ShiftDocument with the same field order as in every
        // other find method here.
        _item = new ShiftDocument(_tmpId,_tmpReplicationStatus,_tmpSyncTime,_tmpShiftNumber,_tmpShiftId,_tmpOpenUserId,_tmpKkmId,_tmpDeviceId,_tmpDeviceType,_tmpActionType,_tmpCloseShiftRequest,_tmpCreateTime,_tmpOpenedTime,_tmpNullableSalePlaceId,_tmpSellCounters,_tmpNonFiscalCounters,_tmpWriteOffCounters,_tmpRegisterValues);
        _result.add(_item);
      }
      // Returns the filled list; an empty list, never null, when nothing matched.
      return _result;
    } finally {
      // Cleanup runs after the return value is computed and also on any exception during mapping.
      _cursor.close();
      _statement.release();
    }
  }

  // Returns all rows for one kkmId with the given action type; both filters must match.
  @Override
  public List<ShiftDocument> findByKkmIdAndActionTypeOrder(final String kkmId,
      final ShiftActionType actionType) {
    // kkmId is compared as text, so the comparison follows SQLite's text comparison rules.
    final String _sql = "SELECT * FROM shift WHERE kkmId=? AND actionType=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // A null kkmId binds NULL, which matches no row, so the method then returns an empty list
    // regardless of the action type.
    if (kkmId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, kkmId);
    }
    _argIndex = 2;
    if (actionType == null) {
      _statement.bindNull(_argIndex);
    } else {
      // The action type is converted with the same helper used when writing, so the bound text
      // equals the stored text for the same constant.
      _statement.bindString(_argIndex, __ShiftActionType_enumToString(actionType));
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
      final int _cursorIndexOfNullableSalePlaceId = CursorUtil.getColumnIndexOrThrow(_cursor, "salePlaceId");
      final int _cursorIndexOfSellCounters = CursorUtil.getColumnIndexOrThrow(_cursor, "sellCounters");
      final int _cursorIndexOfNonFiscalCounters = CursorUtil.getColumnIndexOrThrow(_cursor, "nonFiscalCounters");
      final int _cursorIndexOfWriteOffCounters = CursorUtil.getColumnIndexOrThrow(_cursor, "writeOffCounters");
      final int _cursorIndexOfRegisterValues = CursorUtil.getColumnIndexOrThrow(_cursor, "registerValues");
      // Row mapping below is the same column-by-column conversion used by findAll.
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
        // Stored enum text that is not an exact, case-sensitive constant name, such as "synced",
        // throws here.
        _tmpReplicationStatus = __ReplicationStatus_stringToEnum(_cursor.getString(_cursorIndexOfReplicationStatus));
        final LocalDateTime _tmpSyncTime;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfSyncTime)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfSyncTime);
        }
        _tmpSyncTime = __localDateTimeConverter.toDate(_tmp);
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
        _tmpDeviceType = __ShiftDeviceType_stringToEnum(_cursor.getString(_cursorIndexOfDeviceType));
        final ShiftActionType _tmpActionType;
        _tmpActionType = __ShiftActionType_stringToEnum(_cursor.getString(_cursorIndexOfActionType));
        final CloseShiftRequest _tmpCloseShiftRequest;
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfCloseShiftRequest)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfCloseShiftRequest);
        }
        _tmpCloseShiftRequest = __closeShiftRequestConverter.fromJson(_tmp_1);
        final LocalDateTime _tmpCreateTime;
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfCreateTime)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfCreateTime);
        }
        _tmpCreateTime = __localDateTimeConverter.toDate(_tmp_2);
        final LocalDateTime _tmpOpenedTime;
        final String _tmp_3;
        if (_cursor.isNull(_cursorIndexOfOpenedTime)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getString(_cursorIndexOfOpenedTime);
        }
        _tmpOpenedTime = __localDateTimeConverter.toDate(_tmp_3);
        final Integer _tmpNullableSalePlaceId;
        if (_cursor.isNull(_cursorIndexOfNullableSalePlaceId)) {
          _tmpNullableSalePlaceId = null;
        } else {
          _tmpNullableSalePlaceId = _cursor.getInt(_cursorIndexOfNullableSalePlaceId);
        }
        final ShiftSellCounters _tmpSellCounters;
        final String _tmp_4;
        if (_cursor.isNull(_cursorIndexOfSellCounters)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getString(_cursorIndexOfSellCounters);
        }
        _tmpSellCounters = __shiftSellCountersConverter.fromJson(_tmp_4);
        final ShiftOtherCounters _tmpNonFiscalCounters;
        final String _tmp_5;
        if (_cursor.isNull(_cursorIndexOfNonFiscalCounters)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getString(_cursorIndexOfNonFiscalCounters);
        }
        _tmpNonFiscalCounters = __shiftOtherCountersConverter.fromJson(_tmp_5);
        final ShiftOtherCounters _tmpWriteOffCounters;
        final String _tmp_6;
        if (_cursor.isNull(_cursorIndexOfWriteOffCounters)) {
          _tmp_6 = null;
        } else {
          _tmp_6 = _cursor.getString(_cursorIndexOfWriteOffCounters);
        }
        _tmpWriteOffCounters = __shiftOtherCountersConverter.fromJson(_tmp_6);
        final ShiftRegisterValues _tmpRegisterValues;
        final String _tmp_7;
        if (_cursor.isNull(_cursorIndexOfRegisterValues)) {
          _tmp_7 = null;
        } else {
          _tmp_7 = _cursor.getString(_cursorIndexOfRegisterValues);
        }
        _tmpRegisterValues = __shiftRegisterValuesConverter.fromJson(_tmp_7);
        // The document is assembled with arguments in the fixed constructor order, the same as in
        // the other find methods.
        _item = new ShiftDocument(_tmpId,_tmpReplicationStatus,_tmpSyncTime,_tmpShiftNumber,_tmpShiftId,_tmpOpenUserId,_tmpKkmId,_tmpDeviceId,_tmpDeviceType,_tmpActionType,_tmpCloseShiftRequest,_tmpCreateTime,_tmpOpenedTime,_tmpNullableSalePlaceId,_tmpSellCounters,_tmpNonFiscalCounters,_tmpWriteOffCounters,_tmpRegisterValues);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Cursor first, then the pooled query, in the same order as the other find methods.
      _cursor.close();
      _statement.release();
    }
  }

  // Runs the same SQL and the same binding as findByActionType, so for equal arguments both
  // methods return the same rows.
  @Override
  public List<ShiftDocument> findByActionTypeOrder(final ShiftActionType actionType) {
    // One filter on actionType; a null argument binds NULL and returns an empty list.
    final String _sql = "SELECT * FROM shift WHERE actionType=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (actionType == null) {
      _statement.bindNull(_argIndex);
    } else {
      // The constant's name is bound, for example ShiftActionType.OPEN as "OPEN".
      _statement.bindString(_argIndex, __ShiftActionType_enumToString(actionType));
    }
    db.assertNotSuspendingTransaction();
    // Query runs against the live database without copying the cursor.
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
      final int _cursorIndexOfNullableSalePlaceId = CursorUtil.getColumnIndexOrThrow(_cursor, "salePlaceId");
      final int _cursorIndexOfSellCounters = CursorUtil.getColumnIndexOrThrow(_cursor, "sellCounters");
      final int _cursorIndexOfNonFiscalCounters = CursorUtil.getColumnIndexOrThrow(_cursor, "nonFiscalCounters");
      final int _cursorIndexOfWriteOffCounters = CursorUtil.getColumnIndexOrThrow(_cursor, "writeOffCounters");
      final int _cursorIndexOfRegisterValues = CursorUtil.getColumnIndexOrThrow(_cursor, "registerValues");
      // Capacity comes from the cursor's row count; the mapping below matches findAll.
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
        _tmpReplicationStatus = __ReplicationStatus_stringToEnum(_cursor.getString(_cursorIndexOfReplicationStatus));
        final LocalDateTime _tmpSyncTime;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfSyncTime)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfSyncTime);
        }
        _tmpSyncTime = __localDateTimeConverter.toDate(_tmp);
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
        _tmpDeviceType = __ShiftDeviceType_stringToEnum(_cursor.getString(_cursorIndexOfDeviceType));
        final ShiftActionType _tmpActionType;
        // Every row here already matched the requested action type, but it still passes through
        // the helper that turns text back into the enum.
        _tmpActionType = __ShiftActionType_stringToEnum(_cursor.getString(_cursorIndexOfActionType));
        final CloseShiftRequest _tmpCloseShiftRequest;
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfCloseShiftRequest)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfCloseShiftRequest);
        }
        _tmpCloseShiftRequest = __closeShiftRequestConverter.fromJson(_tmp_1);
        final LocalDateTime _tmpCreateTime;
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfCreateTime)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfCreateTime);
        }
        _tmpCreateTime = __localDateTimeConverter.toDate(_tmp_2);
        final LocalDateTime _tmpOpenedTime;
        final String _tmp_3;
        if (_cursor.isNull(_cursorIndexOfOpenedTime)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getString(_cursorIndexOfOpenedTime);
        }
        _tmpOpenedTime = __localDateTimeConverter.toDate(_tmp_3);
        final Integer _tmpNullableSalePlaceId;
        if (_cursor.isNull(_cursorIndexOfNullableSalePlaceId)) {
          _tmpNullableSalePlaceId = null;
        } else {
          _tmpNullableSalePlaceId = _cursor.getInt(_cursorIndexOfNullableSalePlaceId);
        }
        final ShiftSellCounters _tmpSellCounters;
        final String _tmp_4;
        if (_cursor.isNull(_cursorIndexOfSellCounters)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getString(_cursorIndexOfSellCounters);
        }
        _tmpSellCounters = __shiftSellCountersConverter.fromJson(_tmp_4);
        final ShiftOtherCounters _tmpNonFiscalCounters;
        final String _tmp_5;
        if (_cursor.isNull(_cursorIndexOfNonFiscalCounters)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getString(_cursorIndexOfNonFiscalCounters);
        }
        _tmpNonFiscalCounters = __shiftOtherCountersConverter.fromJson(_tmp_5);
        final ShiftOtherCounters _tmpWriteOffCounters;
        final String _tmp_6;
        if (_cursor.isNull(_cursorIndexOfWriteOffCounters)) {
          _tmp_6 = null;
        } else {
          _tmp_6 = _cursor.getString(_cursorIndexOfWriteOffCounters);
        }
        _tmpWriteOffCounters = __shiftOtherCountersConverter.fromJson(_tmp_6);
        final ShiftRegisterValues _tmpRegisterValues;
        final String _tmp_7;
        if (_cursor.isNull(_cursorIndexOfRegisterValues)) {
          _tmp_7 = null;
        } else {
          _tmp_7 = _cursor.getString(_cursorIndexOfRegisterValues);
        }
        _tmpRegisterValues = __shiftRegisterValuesConverter.fromJson(_tmp_7);
        // One document per matching row, constructed with arguments in column order.
        _item = new ShiftDocument(_tmpId,_tmpReplicationStatus,_tmpSyncTime,_tmpShiftNumber,_tmpShiftId,_tmpOpenUserId,_tmpKkmId,_tmpDeviceId,_tmpDeviceType,_tmpActionType,_tmpCloseShiftRequest,_tmpCreateTime,_tmpOpenedTime,_tmpNullableSalePlaceId,_tmpSellCounters,_tmpNonFiscalCounters,_tmpWriteOffCounters,_tmpRegisterValues);
        _result.add(_item);
      }
      // Empty list when no row has the requested action type.
      return _result;
    } finally {
      // Closing the cursor and returning the query to the pool happens on every exit path.
      _cursor.close();
      _statement.release();
    }
  }

  // Returns all rows whose actionType equals the argument; a null argument matches nothing and
  // gives an empty list.
  @Override
  public List<ShiftDocument> findByActionType(final ShiftActionType actionType) {
    final String _sql = "SELECT * FROM shift WHERE actionType=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (actionType == null) {
      _statement.bindNull(_argIndex);
    } else {
      // OPEN and CLOSE are the only constants with cases in the helper, so binding any other
      // constant would throw IllegalArgumentException before the query runs.
      _statement.bindString(_argIndex, __ShiftActionType_enumToString(actionType));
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
      final int _cursorIndexOfNullableSalePlaceId = CursorUtil.getColumnIndexOrThrow(_cursor, "salePlaceId");
      final int _cursorIndexOfSellCounters = CursorUtil.getColumnIndexOrThrow(_cursor, "sellCounters");
      final int _cursorIndexOfNonFiscalCounters = CursorUtil.getColumnIndexOrThrow(_cursor, "nonFiscalCounters");
      final int _cursorIndexOfWriteOffCounters = CursorUtil.getColumnIndexOrThrow(_cursor, "writeOffCounters");
      final int _cursorIndexOfRegisterValues = CursorUtil.getColumnIndexOrThrow(_cursor, "registerValues");
      // List capacity is the number of matching rows reported by the cursor.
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
        _tmpReplicationStatus = __ReplicationStatus_stringToEnum(_cursor.getString(_cursorIndexOfReplicationStatus));
        final LocalDateTime _tmpSyncTime;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfSyncTime)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfSyncTime);
        }
        _tmpSyncTime = __localDateTimeConverter.toDate(_tmp);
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
        _tmpDeviceType = __ShiftDeviceType_stringToEnum(_cursor.getString(_cursorIndexOfDeviceType));
        final ShiftActionType _tmpActionType;
        // Decoded the same way as in the other find methods; unknown stored text throws.
        _tmpActionType = __ShiftActionType_stringToEnum(_cursor.getString(_cursorIndexOfActionType));
        final CloseShiftRequest _tmpCloseShiftRequest;
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfCloseShiftRequest)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfCloseShiftRequest);
        }
        _tmpCloseShiftRequest = __closeShiftRequestConverter.fromJson(_tmp_1);
        final LocalDateTime _tmpCreateTime;
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfCreateTime)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfCreateTime);
        }
        _tmpCreateTime = __localDateTimeConverter.toDate(_tmp_2);
        final LocalDateTime _tmpOpenedTime;
        final String _tmp_3;
        if (_cursor.isNull(_cursorIndexOfOpenedTime)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getString(_cursorIndexOfOpenedTime);
        }
        _tmpOpenedTime = __localDateTimeConverter.toDate(_tmp_3);
        final Integer _tmpNullableSalePlaceId;
        if (_cursor.isNull(_cursorIndexOfNullableSalePlaceId)) {
          _tmpNullableSalePlaceId = null;
        } else {
          _tmpNullableSalePlaceId = _cursor.getInt(_cursorIndexOfNullableSalePlaceId);
        }
        final ShiftSellCounters _tmpSellCounters;
        final String _tmp_4;
        if (_cursor.isNull(_cursorIndexOfSellCounters)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getString(_cursorIndexOfSellCounters);
        }
        _tmpSellCounters = __shiftSellCountersConverter.fromJson(_tmp_4);
        final ShiftOtherCounters _tmpNonFiscalCounters;
        final String _tmp_5;
        if (_cursor.isNull(_cursorIndexOfNonFiscalCounters)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getString(_cursorIndexOfNonFiscalCounters);
        }
        _tmpNonFiscalCounters = __shiftOtherCountersConverter.fromJson(_tmp_5);
        final ShiftOtherCounters _tmpWriteOffCounters;
        final String _tmp_6;
        if (_cursor.isNull(_cursorIndexOfWriteOffCounters)) {
          _tmp_6 = null;
        } else {
          _tmp_6 = _cursor.getString(_cursorIndexOfWriteOffCounters);
        }
        _tmpWriteOffCounters = __shiftOtherCountersConverter.fromJson(_tmp_6);
        final ShiftRegisterValues _tmpRegisterValues;
        final String _tmp_7;
        if (_cursor.isNull(_cursorIndexOfRegisterValues)) {
          _tmp_7 = null;
        } else {
          _tmp_7 = _cursor.getString(_cursorIndexOfRegisterValues);
        }
        _tmpRegisterValues = __shiftRegisterValuesConverter.fromJson(_tmp_7);
        // Arguments follow the constructor order shared by all the find methods here.
        _item = new ShiftDocument(_tmpId,_tmpReplicationStatus,_tmpSyncTime,_tmpShiftNumber,_tmpShiftId,_tmpOpenUserId,_tmpKkmId,_tmpDeviceId,_tmpDeviceType,_tmpActionType,_tmpCloseShiftRequest,_tmpCreateTime,_tmpOpenedTime,_tmpNullableSalePlaceId,_tmpSellCounters,_tmpNonFiscalCounters,_tmpWriteOffCounters,_tmpRegisterValues);
        _result.add(_item);
      }
      // Result list in cursor order, possibly empty.
      return _result;
    } finally {
      // Cursor closed and query released even if decoding a row throws.
      _cursor.close();
      _statement.release();
    }
  }

  // Returns all rows in the given replication state; a null argument matches nothing and gives an
  // empty list.
  @Override
  public List<ShiftDocument> findByReplicationStatus(final ReplicationStatus replicationStatus) {
    final String _sql = "SELECT * FROM shift WHERE replicationStatus=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (replicationStatus == null) {
      _statement.bindNull(_argIndex);
    } else {
      // For example IN_PROGRESS is bound as "IN_PROGRESS", the exact text stored by insert and
      // update, so the equality test finds the rows written with that state.
      _statement.bindString(_argIndex, __ReplicationStatus_enumToString(replicationStatus));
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
      final int _cursorIndexOfNullableSalePlaceId = CursorUtil.getColumnIndexOrThrow(_cursor, "salePlaceId");
      final int _cursorIndexOfSellCounters = CursorUtil.getColumnIndexOrThrow(_cursor, "sellCounters");
      final int _cursorIndexOfNonFiscalCounters = CursorUtil.getColumnIndexOrThrow(_cursor, "nonFiscalCounters");
      final int _cursorIndexOfWriteOffCounters = CursorUtil.getColumnIndexOrThrow(_cursor, "writeOffCounters");
      final int _cursorIndexOfRegisterValues = CursorUtil.getColumnIndexOrThrow(_cursor, "registerValues");
      // Capacity comes from the cursor's row count before the rows are read.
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
        // The status read back always equals the requested one, since the WHERE clause selected on
        // it, unless decoding fails and throws.
        _tmpReplicationStatus = __ReplicationStatus_stringToEnum(_cursor.getString(_cursorIndexOfReplicationStatus));
        final LocalDateTime _tmpSyncTime;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfSyncTime)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfSyncTime);
        }
        _tmpSyncTime = __localDateTimeConverter.toDate(_tmp);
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
        _tmpDeviceType = __ShiftDeviceType_stringToEnum(_cursor.getString(_cursorIndexOfDeviceType));
        final ShiftActionType _tmpActionType;
        _tmpActionType = __ShiftActionType_stringToEnum(_cursor.getString(_cursorIndexOfActionType));
        final CloseShiftRequest _tmpCloseShiftRequest;
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfCloseShiftRequest)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfCloseShiftRequest);
        }
        _tmpCloseShiftRequest = __closeShiftRequestConverter.fromJson(_tmp_1);
        final LocalDateTime _tmpCreateTime;
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfCreateTime)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfCreateTime);
        }
        _tmpCreateTime = __localDateTimeConverter.toDate(_tmp_2);
        final LocalDateTime _tmpOpenedTime;
        final String _tmp_3;
        if (_cursor.isNull(_cursorIndexOfOpenedTime)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getString(_cursorIndexOfOpenedTime);
        }
        _tmpOpenedTime = __localDateTimeConverter.toDate(_tmp_3);
        final Integer _tmpNullableSalePlaceId;
        if (_cursor.isNull(_cursorIndexOfNullableSalePlaceId)) {
          _tmpNullableSalePlaceId = null;
        } else {
          _tmpNullableSalePlaceId = _cursor.getInt(_cursorIndexOfNullableSalePlaceId);
        }
        final ShiftSellCounters _tmpSellCounters;
        final String _tmp_4;
        if (_cursor.isNull(_cursorIndexOfSellCounters)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getString(_cursorIndexOfSellCounters);
        }
        _tmpSellCounters = __shiftSellCountersConverter.fromJson(_tmp_4);
        final ShiftOtherCounters _tmpNonFiscalCounters;
        final String _tmp_5;
        if (_cursor.isNull(_cursorIndexOfNonFiscalCounters)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getString(_cursorIndexOfNonFiscalCounters);
        }
        _tmpNonFiscalCounters = __shiftOtherCountersConverter.fromJson(_tmp_5);
        final ShiftOtherCounters _tmpWriteOffCounters;
        final String _tmp_6;
        if (_cursor.isNull(_cursorIndexOfWriteOffCounters)) {
          _tmp_6 = null;
        } else {
          _tmp_6 = _cursor.getString(_cursorIndexOfWriteOffCounters);
        }
        _tmpWriteOffCounters = __shiftOtherCountersConverter.fromJson(_tmp_6);
        final ShiftRegisterValues _tmpRegisterValues;
        final String _tmp_7;
        if (_cursor.isNull(_cursorIndexOfRegisterValues)) {
          _tmp_7 = null;
        } else {
          _tmp_7 = _cursor.getString(_cursorIndexOfRegisterValues);
        }
        _tmpRegisterValues = __shiftRegisterValuesConverter.fromJson(_tmp_7);
        // Same constructor call and argument order as the other find methods.
        _item = new ShiftDocument(_tmpId,_tmpReplicationStatus,_tmpSyncTime,_tmpShiftNumber,_tmpShiftId,_tmpOpenUserId,_tmpKkmId,_tmpDeviceId,_tmpDeviceType,_tmpActionType,_tmpCloseShiftRequest,_tmpCreateTime,_tmpOpenedTime,_tmpNullableSalePlaceId,_tmpSellCounters,_tmpNonFiscalCounters,_tmpWriteOffCounters,_tmpRegisterValues);
        _result.add(_item);
      }
      // All matching documents, or an empty list.
      return _result;
    } finally {
      // Cleanup on every exit path, as in the other find methods.
      _cursor.close();
      _statement.release();
    }
  }

  // Returns all rows with the given sale-place id; the column is read back into the constructor
  // argument exposed through getNullableSalePlaceId.
  @Override
  public List<ShiftDocument> findBySalePlaceId(final Integer salePlaceId) {
    // Filters on the integer salePlaceId column; rows storing NULL there are never returned,
    // because NULL never equals a bound value.
    final String _sql = "SELECT * FROM shift WHERE salePlaceId=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null argument binds NULL, so findBySalePlaceId(null) returns an empty list rather than the
    // rows without a sale place.
    if (salePlaceId == null) {
      _statement.bindNull(_argIndex);
    } else {
      // The Integer is unboxed and widened to long for binding, so 7 becomes 7L and compares equal
      // to an integer 7 stored by insert.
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
      final int _cursorIndexOfNullableSalePlaceId = CursorUtil.getColumnIndexOrThrow(_cursor, "salePlaceId");
      final int _cursorIndexOfSellCounters = CursorUtil.getColumnIndexOrThrow(_cursor, "sellCounters");
      final int _cursorIndexOfNonFiscalCounters = CursorUtil.getColumnIndexOrThrow(_cursor, "nonFiscalCounters");
      final int _cursorIndexOfWriteOffCounters = CursorUtil.getColumnIndexOrThrow(_cursor, "writeOffCounters");
      final int _cursorIndexOfRegisterValues = CursorUtil.getColumnIndexOrThrow(_cursor, "registerValues");
      // Row mapping below is the same as in findAll.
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
        _tmpReplicationStatus = __ReplicationStatus_stringToEnum(_cursor.getString(_cursorIndexOfReplicationStatus));
        final LocalDateTime _tmpSyncTime;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfSyncTime)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfSyncTime);
        }
        _tmpSyncTime = __localDateTimeConverter.toDate(_tmp);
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
        _tmpDeviceType = __ShiftDeviceType_stringToEnum(_cursor.getString(_cursorIndexOfDeviceType));
        final ShiftActionType _tmpActionType;
        _tmpActionType = __ShiftActionType_stringToEnum(_cursor.getString(_cursorIndexOfActionType));
        final CloseShiftRequest _tmpCloseShiftRequest;
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfCloseShiftRequest)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfCloseShiftRequest);
        }
        _tmpCloseShiftRequest = __closeShiftRequestConverter.fromJson(_tmp_1);
        final LocalDateTime _tmpCreateTime;
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfCreateTime)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfCreateTime);
        }
        _tmpCreateTime = __localDateTimeConverter.toDate(_tmp_2);
        final LocalDateTime _tmpOpenedTime;
        final String _tmp_3;
        if (_cursor.isNull(_cursorIndexOfOpenedTime)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getString(_cursorIndexOfOpenedTime);
        }
        _tmpOpenedTime = __localDateTimeConverter.toDate(_tmp_3);
        final Integer _tmpNullableSalePlaceId;
        if (_cursor.isNull(_cursorIndexOfNullableSalePlaceId)) {
          _tmpNullableSalePlaceId = null;
        } else {
          // Sale-place id is read back with getInt; for rows returned here it equals the requested
          // value.
          _tmpNullableSalePlaceId = _cursor.getInt(_cursorIndexOfNullableSalePlaceId);
        }
        final ShiftSellCounters _tmpSellCounters;
        final String _tmp_4;
        if (_cursor.isNull(_cursorIndexOfSellCounters)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getString(_cursorIndexOfSellCounters);
        }
        _tmpSellCounters = __shiftSellCountersConverter.fromJson(_tmp_4);
        final ShiftOtherCounters _tmpNonFiscalCounters;
        final String _tmp_5;
        if (_cursor.isNull(_cursorIndexOfNonFiscalCounters)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getString(_cursorIndexOfNonFiscalCounters);
        }
        _tmpNonFiscalCounters = __shiftOtherCountersConverter.fromJson(_tmp_5);
        final ShiftOtherCounters _tmpWriteOffCounters;
        final String _tmp_6;
        if (_cursor.isNull(_cursorIndexOfWriteOffCounters)) {
          _tmp_6 = null;
        } else {
          _tmp_6 = _cursor.getString(_cursorIndexOfWriteOffCounters);
        }
        _tmpWriteOffCounters = __shiftOtherCountersConverter.fromJson(_tmp_6);
        final ShiftRegisterValues _tmpRegisterValues;
        final String _tmp_7;
        if (_cursor.isNull(_cursorIndexOfRegisterValues)) {
          _tmp_7 = null;
        } else {
          _tmp_7 = _cursor.getString(_cursorIndexOfRegisterValues);
        }
        _tmpRegisterValues = __shiftRegisterValuesConverter.fromJson(_tmp_7);
        // Arguments in the fixed constructor order.
        _item = new ShiftDocument(_tmpId,_tmpReplicationStatus,_tmpSyncTime,_tmpShiftNumber,_tmpShiftId,_tmpOpenUserId,_tmpKkmId,_tmpDeviceId,_tmpDeviceType,_tmpActionType,_tmpCloseShiftRequest,_tmpCreateTime,_tmpOpenedTime,_tmpNullableSalePlaceId,_tmpSellCounters,_tmpNonFiscalCounters,_tmpWriteOffCounters,_tmpRegisterValues);
        _result.add(_item);
      }
      // List of matches, empty when no row has that sale place.
      return _result;
    } finally {
      // Releases the cursor and the pooled query in the same order as elsewhere.
      _cursor.close();
      _statement.release();
    }
  }

  // Returns all rows whose kkmId equals the argument, of any action type; a null argument matches
  // nothing.
  @Override
  public List<ShiftDocument> findByKkmId(final String kkmId) {
    final String _sql = "SELECT * FROM shift WHERE kkmId=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (kkmId == null) {
      _statement.bindNull(_argIndex);
    } else {
      // The kkmId is bound as text with no change to case or spacing, so only an exact match is
      // returned.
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
      final int _cursorIndexOfNullableSalePlaceId = CursorUtil.getColumnIndexOrThrow(_cursor, "salePlaceId");
      final int _cursorIndexOfSellCounters = CursorUtil.getColumnIndexOrThrow(_cursor, "sellCounters");
      final int _cursorIndexOfNonFiscalCounters = CursorUtil.getColumnIndexOrThrow(_cursor, "nonFiscalCounters");
      final int _cursorIndexOfWriteOffCounters = CursorUtil.getColumnIndexOrThrow(_cursor, "writeOffCounters");
      final int _cursorIndexOfRegisterValues = CursorUtil.getColumnIndexOrThrow(_cursor, "registerValues");
      // Capacity equals the number of matching rows.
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
        _tmpReplicationStatus = __ReplicationStatus_stringToEnum(_cursor.getString(_cursorIndexOfReplicationStatus));
        final LocalDateTime _tmpSyncTime;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfSyncTime)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfSyncTime);
        }
        _tmpSyncTime = __localDateTimeConverter.toDate(_tmp);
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
          // The kkmId read back equals the argument for every row returned, since the query
          // filtered on it.
          _tmpKkmId = _cursor.getString(_cursorIndexOfKkmId);
        }
        final String _tmpDeviceId;
        if (_cursor.isNull(_cursorIndexOfDeviceId)) {
          _tmpDeviceId = null;
        } else {
          _tmpDeviceId = _cursor.getString(_cursorIndexOfDeviceId);
        }
        final ShiftDeviceType _tmpDeviceType;
        _tmpDeviceType = __ShiftDeviceType_stringToEnum(_cursor.getString(_cursorIndexOfDeviceType));
        final ShiftActionType _tmpActionType;
        _tmpActionType = __ShiftActionType_stringToEnum(_cursor.getString(_cursorIndexOfActionType));
        final CloseShiftRequest _tmpCloseShiftRequest;
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfCloseShiftRequest)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfCloseShiftRequest);
        }
        _tmpCloseShiftRequest = __closeShiftRequestConverter.fromJson(_tmp_1);
        final LocalDateTime _tmpCreateTime;
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfCreateTime)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfCreateTime);
        }
        _tmpCreateTime = __localDateTimeConverter.toDate(_tmp_2);
        final LocalDateTime _tmpOpenedTime;
        final String _tmp_3;
        if (_cursor.isNull(_cursorIndexOfOpenedTime)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getString(_cursorIndexOfOpenedTime);
        }
        _tmpOpenedTime = __localDateTimeConverter.toDate(_tmp_3);
        final Integer _tmpNullableSalePlaceId;
        if (_cursor.isNull(_cursorIndexOfNullableSalePlaceId)) {
          _tmpNullableSalePlaceId = null;
        } else {
          _tmpNullableSalePlaceId = _cursor.getInt(_cursorIndexOfNullableSalePlaceId);
        }
        final ShiftSellCounters _tmpSellCounters;
        final String _tmp_4;
        if (_cursor.isNull(_cursorIndexOfSellCounters)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getString(_cursorIndexOfSellCounters);
        }
        _tmpSellCounters = __shiftSellCountersConverter.fromJson(_tmp_4);
        final ShiftOtherCounters _tmpNonFiscalCounters;
        final String _tmp_5;
        if (_cursor.isNull(_cursorIndexOfNonFiscalCounters)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getString(_cursorIndexOfNonFiscalCounters);
        }
        _tmpNonFiscalCounters = __shiftOtherCountersConverter.fromJson(_tmp_5);
        final ShiftOtherCounters _tmpWriteOffCounters;
        final String _tmp_6;
        if (_cursor.isNull(_cursorIndexOfWriteOffCounters)) {
          _tmp_6 = null;
        } else {
          _tmp_6 = _cursor.getString(_cursorIndexOfWriteOffCounters);
        }
        _tmpWriteOffCounters = __shiftOtherCountersConverter.fromJson(_tmp_6);
        final ShiftRegisterValues _tmpRegisterValues;
        final String _tmp_7;
        if (_cursor.isNull(_cursorIndexOfRegisterValues)) {
          _tmp_7 = null;
        } else {
          _tmp_7 = _cursor.getString(_cursorIndexOfRegisterValues);
        }
        _tmpRegisterValues = __shiftRegisterValuesConverter.fromJson(_tmp_7);
        // Arguments in the same order as in every other find method.
        _item = new ShiftDocument(_tmpId,_tmpReplicationStatus,_tmpSyncTime,_tmpShiftNumber,_tmpShiftId,_tmpOpenUserId,_tmpKkmId,_tmpDeviceId,_tmpDeviceType,_tmpActionType,_tmpCloseShiftRequest,_tmpCreateTime,_tmpOpenedTime,_tmpNullableSalePlaceId,_tmpSellCounters,_tmpNonFiscalCounters,_tmpWriteOffCounters,_tmpRegisterValues);
        _result.add(_item);
      }
      // All matching documents, or an empty list.
      return _result;
    } finally {
      // Cursor first, then the pooled query, released on every path.
      _cursor.close();
      _statement.release();
    }
  }

  // Delegates to the interface's Kotlin default implementation.
  @Override
  public ShiftDocument save(final ShiftDocument document) {
    // This instance is passed in, so any calls the default implementation makes through that
    // parameter run the insert, update and find methods of this class.
    return ShiftDocumentDao.DefaultImpls.save(this, document);
  }

  // Returns an empty list because the converters this class uses are created directly as fields
  // above, so none have to be supplied from outside when the DAO is built.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Maps each ReplicationStatus constant to its exact name, the text stored in the
  // replicationStatus column; null passes through as null so callers can bind NULL.
  private String __ReplicationStatus_enumToString(ReplicationStatus _value) {
    if (_value == null) return null;
    switch (_value) {
      case NEW: return "NEW";
      case IN_PROGRESS: return "IN_PROGRESS";
      case SYNCED: return "SYNCED";
      // A constant with no case here reaches default and throws, so a new enum constant cannot be
      // written until it also has a case in this switch and in the matching reader below.
      default: throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
    }
  }

  // Maps ShiftDeviceType to the text stored in the deviceType column; VIRTUAL and REAL are the
  // only cases.
  private String __ShiftDeviceType_enumToString(ShiftDeviceType _value) {
    if (_value == null) return null;
    switch (_value) {
      case VIRTUAL: return "VIRTUAL";
      case REAL: return "REAL";
      // Reached only by a constant without a case; it throws instead of writing an unknown value.
      default: throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
    }
  }

  // Maps ShiftActionType to "OPEN" or "CLOSE"; used when binding the action type in the insert and
  // update statements and the filter arguments of the find methods.
  private String __ShiftActionType_enumToString(ShiftActionType _value) {
    if (_value == null) return null;
    switch (_value) {
      case OPEN: return "OPEN";
      case CLOSE: return "CLOSE";
      // Any other constant throws, which stops a write or a query before it reaches the database.
      default: throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
    }
  }

  // Reverses the replication status mapping when reading rows; null from the cursor comes back as
  // null.
  private ReplicationStatus __ReplicationStatus_stringToEnum(String _value) {
    if (_value == null) return null;
    // The string switch is exact and case-sensitive: "NEW" gives NEW, but "new" or " NEW" falls to
    // default.
    switch (_value) {
      case "NEW": return ReplicationStatus.NEW;
      case "IN_PROGRESS": return ReplicationStatus.IN_PROGRESS;
      case "SYNCED": return ReplicationStatus.SYNCED;
      // Stored text that names no constant throws, which fails the whole read that is being
      // mapped.
      default: throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
    }
  }

  // Reverses the device type mapping; null stays null.
  private ShiftDeviceType __ShiftDeviceType_stringToEnum(String _value) {
    if (_value == null) return null;
    switch (_value) {
      case "VIRTUAL": return ShiftDeviceType.VIRTUAL;
      case "REAL": return ShiftDeviceType.REAL;
      // Unknown device type text throws, ending the read of the current result set.
      default: throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
    }
  }

  // Reverses the action type mapping used on every row the find methods read.
  private ShiftActionType __ShiftActionType_stringToEnum(String _value) {
    if (_value == null) return null;
    switch (_value) {
      case "OPEN": return ShiftActionType.OPEN;
      case "CLOSE": return ShiftActionType.CLOSE;
      // Text other than exactly "OPEN" or "CLOSE" throws, failing the read that met it.
      default: throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
    }
  }
}
