/*
 * Maps EncashmentDocument objects to rows of the SQLite table `encashment` through a RoomDatabase,
 * and back again. The three writes (insert, delete, update) each open their own transaction and
 * pass the item to a prepared-statement adapter built once in the constructor. The four reads run
 * a pooled RoomSQLiteQuery. Each one walks the cursor and rebuilds every row column by column. The
 * row is rebuilt through the two converter fields and the private enum/string mappers at the end
 * of the class. Those converters and mappers are the only path between entity field types and
 * stored column types, so writes and reads must agree on them.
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

import java.time.OffsetDateTime;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import lanterix.webterminal.BigDecimalConverter;
import lanterix.webterminal.OffsetDateTimeConverter;

import ru.lanterix.terminal.client.ReplicationStatus;
import ru.lanterix.terminal.client.database.EncashmentDocument;
import ru.lanterix.terminal.common.EncashmentType;

@SuppressWarnings({"unchecked", "deprecation"})
public final class EncashmentDocumentDao_AppDatabase_Impl implements EncashmentDocumentDao {
  // Database handed in by the caller. All three adapters and every query run against it, and each
  // write opens and closes its own transaction on it.
  private final RoomDatabase __db;

  // Turns the BigDecimal amount into a Double for the `amount` column when writing and back into a
  // BigDecimal when reading. A stored amount therefore carries only the precision a double can
  // hold.
  private final BigDecimalConverter __bigDecimalConverter = new BigDecimalConverter();

  // Turns timeEncashment into a string for the `timeEncashment` column and parses that string back
  // on read. Both directions must use the same text format, or rows written earlier will no longer
  // read.
  private final OffsetDateTimeConverter __offsetDateTimeConverter = new OffsetDateTimeConverter();

  // Built once in the constructor and reused by insert().
  private final EntityInsertionAdapter<EncashmentDocument> __insertionAdapterOfEncashmentDocument;

  private final EntityDeletionOrUpdateAdapter<EncashmentDocument> __deletionAdapterOfEncashmentDocument;

  private final EntityDeletionOrUpdateAdapter<EncashmentDocument> __updateAdapterOfEncashmentDocument;

  public EncashmentDocumentDao_AppDatabase_Impl(RoomDatabase __db) {
    this.__db = __db;
    // The adapter pairs an SQL text from createQuery with a bind step that fills its placeholders
    // from one EncashmentDocument per call.
    this.__insertionAdapterOfEncashmentDocument = new EntityInsertionAdapter<EncashmentDocument>(__db) {
      @Override
      public String createQuery() {
        // OR IGNORE makes a row that breaks a constraint, such as a duplicate `id`, be skipped
        // instead of raising an error. The existing row is left unchanged.
        return "INSERT OR IGNORE INTO `encashment` (`id`,`type`,`amount`,`replicationStatus`,`comment`,`timeEncashment`,`kkmDeviceId`,`shiftId`,`salePlaceId`,`emergency`,`employeeId`,`documentShiftId`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, EncashmentDocument value) {
        // Placeholder positions 1 to 12 follow the column order in the INSERT text above. Adding,
        // removing or reordering a column means renumbering every bind call after it. Nullable
        // reference fields are bound as SQL NULL instead of calling a bind method with null.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getType() == null) {
          stmt.bindNull(2);
        } else {
          // The enum is stored as its constant name, for example CASHOUT becomes the text
          // "CASHOUT".
          stmt.bindString(2, __EncashmentType_enumToString(value.getType()));
        }
        // The amount is bound as a REAL. When the converter yields null the column gets NULL, so
        // the Double is never unboxed while null.
        final Double _tmp = __bigDecimalConverter.fromBigDecimal(value.getAmount());
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindDouble(3, _tmp);
        }
        if (value.getReplicationStatus() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, __ReplicationStatus_enumToString(value.getReplicationStatus()));
        }
        if (value.getComment() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getComment());
        }
        final String _tmp_1 = __offsetDateTimeConverter.toDateString(value.getTimeEncashment());
        if (_tmp_1 == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, _tmp_1);
        }
        if (value.getKkmDeviceId() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getKkmDeviceId());
        }
        if (value.getShiftId() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getShiftId());
        }
        // salePlaceId and employeeId come from primitive getters, so they are always bound as
        // numbers and never as NULL.
        stmt.bindLong(9, value.getSalePlaceId());
        // SQLite has no boolean type, so the flag is stored as 1 for true and 0 for false. The
        // readers below turn any non-zero value back into true.
        final int _tmp_2 = value.getEmergency() ? 1 : 0;
        stmt.bindLong(10, _tmp_2);
        stmt.bindLong(11, value.getEmployeeId());
        if (value.getDocumentShiftId() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getDocumentShiftId());
        }
      }
    };
    // Deletes match on `id` alone. Every other field of the passed item is ignored, so a stale
    // copy with the right id still removes the row.
    this.__deletionAdapterOfEncashmentDocument = new EntityDeletionOrUpdateAdapter<EncashmentDocument>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `encashment` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, EncashmentDocument value) {
        // With a null id the WHERE clause becomes `id = NULL`, which is never true in SQL, so
        // nothing is deleted.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
      }
    };
    // Rewrites every column of the row whose `id` equals the item's id. OR ABORT makes a
    // constraint violation throw, and the surrounding transaction is then rolled back.
    this.__updateAdapterOfEncashmentDocument = new EntityDeletionOrUpdateAdapter<EncashmentDocument>(__db) {
      @Override
      public String createQuery() {
        // The 13th placeholder is the WHERE key. `id` is also set to the same value at position 1,
        // so the key never changes through this statement.
        return "UPDATE OR ABORT `encashment` SET `id` = ?,`type` = ?,`amount` = ?,`replicationStatus` = ?,`comment` = ?,`timeEncashment` = ?,`kkmDeviceId` = ?,`shiftId` = ?,`salePlaceId` = ?,`emergency` = ?,`employeeId` = ?,`documentShiftId` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, EncashmentDocument value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getType() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, __EncashmentType_enumToString(value.getType()));
        }
        final Double _tmp = __bigDecimalConverter.fromBigDecimal(value.getAmount());
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindDouble(3, _tmp);
        }
        if (value.getReplicationStatus() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, __ReplicationStatus_enumToString(value.getReplicationStatus()));
        }
        if (value.getComment() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getComment());
        }
        final String _tmp_1 = __offsetDateTimeConverter.toDateString(value.getTimeEncashment());
        if (_tmp_1 == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, _tmp_1);
        }
        if (value.getKkmDeviceId() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getKkmDeviceId());
        }
        if (value.getShiftId() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getShiftId());
        }
        stmt.bindLong(9, value.getSalePlaceId());
        final int _tmp_2 = value.getEmergency() ? 1 : 0;
        stmt.bindLong(10, _tmp_2);
        stmt.bindLong(11, value.getEmployeeId());
        if (value.getDocumentShiftId() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getDocumentShiftId());
        }
        // Binds the id a second time for the WHERE clause. For id "A" both position 1 and position
        // 13 get "A". A row with a different id can never be overwritten, and a document with no
        // stored row updates nothing.
        if (value.getId() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getId());
        }
      }
    };
  }

  @Override
  public long insert(final EncashmentDocument item) {
    // Throws if this thread is inside one of Room's suspending transactions. In that case the
    // blocking transaction opened below could not join it.
    __db.assertNotSuspendingTransaction();
    // Success is marked only after the insert returns. If the insert throws, endTransaction in the
    // finally block runs without that mark and the transaction is rolled back.
    __db.beginTransaction();
    try {
      // Returns the SQLite row id of the new row, not the string `id` column. For a row skipped by
      // OR IGNORE the returned value does not point to a new row.
      long _result = __insertionAdapterOfEncashmentDocument.insertAndReturnId(item);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final EncashmentDocument item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle runs the DELETE for this one item. The count of affected rows it reports is
      // discarded, so deleting an absent id passes silently.
      __deletionAdapterOfEncashmentDocument.handle(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final EncashmentDocument item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Same transaction pattern as delete. An item whose id matches no row changes nothing and
      // raises no error.
      __updateAdapterOfEncashmentDocument.handle(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<EncashmentDocument> findAll() {
    // Reads the whole table with no filter and no ORDER BY, so the list follows whatever order
    // SQLite returns.
    final String _sql = "SELECT * FROM encashment";
    // Takes a statement from Room's pool sized for zero arguments. It must be handed back with
    // release() once the cursor is done, which the finally block does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // The false argument asks for the live cursor rather than a copied one. The null argument
    // means the query cannot be cancelled.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up once by name before the loop and then reused for every row.
      // A column missing from the result throws here, before any row is read.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "amount");
      final int _cursorIndexOfReplicationStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "replicationStatus");
      final int _cursorIndexOfComment = CursorUtil.getColumnIndexOrThrow(_cursor, "comment");
      final int _cursorIndexOfTimeEncashment = CursorUtil.getColumnIndexOrThrow(_cursor, "timeEncashment");
      final int _cursorIndexOfKkmDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "kkmDeviceId");
      final int _cursorIndexOfShiftId = CursorUtil.getColumnIndexOrThrow(_cursor, "shiftId");
      final int _cursorIndexOfSalePlaceId = CursorUtil.getColumnIndexOrThrow(_cursor, "salePlaceId");
      final int _cursorIndexOfEmergency = CursorUtil.getColumnIndexOrThrow(_cursor, "emergency");
      final int _cursorIndexOfEmployeeId = CursorUtil.getColumnIndexOrThrow(_cursor, "employeeId");
      final int _cursorIndexOfDocumentShiftId = CursorUtil.getColumnIndexOrThrow(_cursor, "documentShiftId");
      // The list is pre-sized to the row count. A table with no rows returns an empty list, never
      // null.
      final List<EncashmentDocument> _result = new ArrayList<EncashmentDocument>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final EncashmentDocument _item;
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        final EncashmentType _tmpType;
        final String _tmp;
        // For each nullable column, NULL is checked first, so a stored NULL becomes a Java null
        // instead of a default value.
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfType);
        }
        // The mapper throws on any text that is not a known constant name. One bad `type` value
        // makes the whole call fail, not just that row.
        _tmpType = __EncashmentType_stringToEnum(_tmp);
        final java.math.BigDecimal _tmpAmount;
        final Double _tmp_1;
        if (_cursor.isNull(_cursorIndexOfAmount)) {
          _tmp_1 = null;
        } else {
          // Read as a primitive double and boxed. Only then does the converter turn it into a
          // BigDecimal, so a NULL amount passes through as null.
          _tmp_1 = _cursor.getDouble(_cursorIndexOfAmount);
        }
        _tmpAmount = __bigDecimalConverter.toBigDecimal(_tmp_1);
        final ReplicationStatus _tmpReplicationStatus;
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfReplicationStatus)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfReplicationStatus);
        }
        _tmpReplicationStatus = __ReplicationStatus_stringToEnum(_tmp_2);
        final String _tmpComment;
        if (_cursor.isNull(_cursorIndexOfComment)) {
          _tmpComment = null;
        } else {
          _tmpComment = _cursor.getString(_cursorIndexOfComment);
        }
        final OffsetDateTime _tmpTimeEncashment;
        final String _tmp_3;
        if (_cursor.isNull(_cursorIndexOfTimeEncashment)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getString(_cursorIndexOfTimeEncashment);
        }
        // Text that the converter cannot parse fails here. A row whose timestamp is NULL passes
        // null on to the converter.
        _tmpTimeEncashment = __offsetDateTimeConverter.toDate(_tmp_3);
        final String _tmpKkmDeviceId;
        if (_cursor.isNull(_cursorIndexOfKkmDeviceId)) {
          _tmpKkmDeviceId = null;
        } else {
          _tmpKkmDeviceId = _cursor.getString(_cursorIndexOfKkmDeviceId);
        }
        final String _tmpShiftId;
        if (_cursor.isNull(_cursorIndexOfShiftId)) {
          _tmpShiftId = null;
        } else {
          _tmpShiftId = _cursor.getString(_cursorIndexOfShiftId);
        }
        final int _tmpSalePlaceId;
        _tmpSalePlaceId = _cursor.getInt(_cursorIndexOfSalePlaceId);
        final boolean _tmpEmergency;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfEmergency);
        // Any non-zero integer counts as true, so a stored 2 reads as true just like 1.
        _tmpEmergency = _tmp_4 != 0;
        final int _tmpEmployeeId;
        _tmpEmployeeId = _cursor.getInt(_cursorIndexOfEmployeeId);
        final String _tmpDocumentShiftId;
        if (_cursor.isNull(_cursorIndexOfDocumentShiftId)) {
          _tmpDocumentShiftId = null;
        } else {
          _tmpDocumentShiftId = _cursor.getString(_cursorIndexOfDocumentShiftId);
        }
        // Constructor arguments follow the entity's field order, not the column order of the
        // cursor. A change to EncashmentDocument's constructor needs the same change in all four
        // readers.
        _item = new EncashmentDocument(_tmpId,_tmpType,_tmpAmount,_tmpReplicationStatus,_tmpComment,_tmpTimeEncashment,_tmpKkmDeviceId,_tmpShiftId,_tmpSalePlaceId,_tmpEmergency,_tmpEmployeeId,_tmpDocumentShiftId);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed before the pooled statement is released. Both run in finally, so they
      // also run when a mapper throws partway through the rows.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public EncashmentDocument findById(final String id) {
    // Matches at most the rows sharing this id and builds an object only from the first one.
    final String _sql = "SELECT * FROM encashment WHERE id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null id is bound as NULL. Because `id=NULL` never matches in SQL, findById(null) always
    // returns null.
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "amount");
      final int _cursorIndexOfReplicationStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "replicationStatus");
      final int _cursorIndexOfComment = CursorUtil.getColumnIndexOrThrow(_cursor, "comment");
      final int _cursorIndexOfTimeEncashment = CursorUtil.getColumnIndexOrThrow(_cursor, "timeEncashment");
      final int _cursorIndexOfKkmDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "kkmDeviceId");
      final int _cursorIndexOfShiftId = CursorUtil.getColumnIndexOrThrow(_cursor, "shiftId");
      final int _cursorIndexOfSalePlaceId = CursorUtil.getColumnIndexOrThrow(_cursor, "salePlaceId");
      final int _cursorIndexOfEmergency = CursorUtil.getColumnIndexOrThrow(_cursor, "emergency");
      final int _cursorIndexOfEmployeeId = CursorUtil.getColumnIndexOrThrow(_cursor, "employeeId");
      final int _cursorIndexOfDocumentShiftId = CursorUtil.getColumnIndexOrThrow(_cursor, "documentShiftId");
      final EncashmentDocument _result;
      // Only the first matching row is read, and any later rows with the same id are ignored.
      if(_cursor.moveToFirst()) {
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        final EncashmentType _tmpType;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfType);
        }
        _tmpType = __EncashmentType_stringToEnum(_tmp);
        final java.math.BigDecimal _tmpAmount;
        final Double _tmp_1;
        if (_cursor.isNull(_cursorIndexOfAmount)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getDouble(_cursorIndexOfAmount);
        }
        _tmpAmount = __bigDecimalConverter.toBigDecimal(_tmp_1);
        final ReplicationStatus _tmpReplicationStatus;
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfReplicationStatus)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfReplicationStatus);
        }
        _tmpReplicationStatus = __ReplicationStatus_stringToEnum(_tmp_2);
        final String _tmpComment;
        if (_cursor.isNull(_cursorIndexOfComment)) {
          _tmpComment = null;
        } else {
          _tmpComment = _cursor.getString(_cursorIndexOfComment);
        }
        final OffsetDateTime _tmpTimeEncashment;
        final String _tmp_3;
        if (_cursor.isNull(_cursorIndexOfTimeEncashment)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getString(_cursorIndexOfTimeEncashment);
        }
        _tmpTimeEncashment = __offsetDateTimeConverter.toDate(_tmp_3);
        final String _tmpKkmDeviceId;
        if (_cursor.isNull(_cursorIndexOfKkmDeviceId)) {
          _tmpKkmDeviceId = null;
        } else {
          _tmpKkmDeviceId = _cursor.getString(_cursorIndexOfKkmDeviceId);
        }
        final String _tmpShiftId;
        if (_cursor.isNull(_cursorIndexOfShiftId)) {
          _tmpShiftId = null;
        } else {
          _tmpShiftId = _cursor.getString(_cursorIndexOfShiftId);
        }
        final int _tmpSalePlaceId;
        _tmpSalePlaceId = _cursor.getInt(_cursorIndexOfSalePlaceId);
        final boolean _tmpEmergency;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfEmergency);
        _tmpEmergency = _tmp_4 != 0;
        final int _tmpEmployeeId;
        _tmpEmployeeId = _cursor.getInt(_cursorIndexOfEmployeeId);
        final String _tmpDocumentShiftId;
        if (_cursor.isNull(_cursorIndexOfDocumentShiftId)) {
          _tmpDocumentShiftId = null;
        } else {
          _tmpDocumentShiftId = _cursor.getString(_cursorIndexOfDocumentShiftId);
        }
        _result = new EncashmentDocument(_tmpId,_tmpType,_tmpAmount,_tmpReplicationStatus,_tmpComment,_tmpTimeEncashment,_tmpKkmDeviceId,_tmpShiftId,_tmpSalePlaceId,_tmpEmergency,_tmpEmployeeId,_tmpDocumentShiftId);
      } else {
        // No matching row gives a null result rather than an exception, so callers must check for
        // it.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<EncashmentDocument> findByDocumentShiftId(final String documentShiftId) {
    // Returns every document stored with the given documentShiftId. No match gives an empty list.
    final String _sql = "SELECT * FROM encashment WHERE documentShiftId=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // As in findById, a null argument matches no rows, because SQL equality with NULL is never
    // true. Rows whose documentShiftId is NULL cannot be found this way.
    if (documentShiftId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, documentShiftId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "amount");
      final int _cursorIndexOfReplicationStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "replicationStatus");
      final int _cursorIndexOfComment = CursorUtil.getColumnIndexOrThrow(_cursor, "comment");
      final int _cursorIndexOfTimeEncashment = CursorUtil.getColumnIndexOrThrow(_cursor, "timeEncashment");
      final int _cursorIndexOfKkmDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "kkmDeviceId");
      final int _cursorIndexOfShiftId = CursorUtil.getColumnIndexOrThrow(_cursor, "shiftId");
      final int _cursorIndexOfSalePlaceId = CursorUtil.getColumnIndexOrThrow(_cursor, "salePlaceId");
      final int _cursorIndexOfEmergency = CursorUtil.getColumnIndexOrThrow(_cursor, "emergency");
      final int _cursorIndexOfEmployeeId = CursorUtil.getColumnIndexOrThrow(_cursor, "employeeId");
      final int _cursorIndexOfDocumentShiftId = CursorUtil.getColumnIndexOrThrow(_cursor, "documentShiftId");
      final List<EncashmentDocument> _result = new ArrayList<EncashmentDocument>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final EncashmentDocument _item;
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        final EncashmentType _tmpType;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfType);
        }
        _tmpType = __EncashmentType_stringToEnum(_tmp);
        final java.math.BigDecimal _tmpAmount;
        final Double _tmp_1;
        if (_cursor.isNull(_cursorIndexOfAmount)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getDouble(_cursorIndexOfAmount);
        }
        _tmpAmount = __bigDecimalConverter.toBigDecimal(_tmp_1);
        final ReplicationStatus _tmpReplicationStatus;
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfReplicationStatus)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfReplicationStatus);
        }
        _tmpReplicationStatus = __ReplicationStatus_stringToEnum(_tmp_2);
        final String _tmpComment;
        if (_cursor.isNull(_cursorIndexOfComment)) {
          _tmpComment = null;
        } else {
          _tmpComment = _cursor.getString(_cursorIndexOfComment);
        }
        final OffsetDateTime _tmpTimeEncashment;
        final String _tmp_3;
        if (_cursor.isNull(_cursorIndexOfTimeEncashment)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getString(_cursorIndexOfTimeEncashment);
        }
        _tmpTimeEncashment = __offsetDateTimeConverter.toDate(_tmp_3);
        final String _tmpKkmDeviceId;
        if (_cursor.isNull(_cursorIndexOfKkmDeviceId)) {
          _tmpKkmDeviceId = null;
        } else {
          _tmpKkmDeviceId = _cursor.getString(_cursorIndexOfKkmDeviceId);
        }
        final String _tmpShiftId;
        if (_cursor.isNull(_cursorIndexOfShiftId)) {
          _tmpShiftId = null;
        } else {
          _tmpShiftId = _cursor.getString(_cursorIndexOfShiftId);
        }
        final int _tmpSalePlaceId;
        _tmpSalePlaceId = _cursor.getInt(_cursorIndexOfSalePlaceId);
        final boolean _tmpEmergency;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfEmergency);
        _tmpEmergency = _tmp_4 != 0;
        final int _tmpEmployeeId;
        _tmpEmployeeId = _cursor.getInt(_cursorIndexOfEmployeeId);
        final String _tmpDocumentShiftId;
        if (_cursor.isNull(_cursorIndexOfDocumentShiftId)) {
          _tmpDocumentShiftId = null;
        } else {
          _tmpDocumentShiftId = _cursor.getString(_cursorIndexOfDocumentShiftId);
        }
        _item = new EncashmentDocument(_tmpId,_tmpType,_tmpAmount,_tmpReplicationStatus,_tmpComment,_tmpTimeEncashment,_tmpKkmDeviceId,_tmpShiftId,_tmpSalePlaceId,_tmpEmergency,_tmpEmployeeId,_tmpDocumentShiftId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<EncashmentDocument> findByReplicationStatusAndRemovedFalse(
      final ReplicationStatus replicationStatus) {
    // The argument is compared with the stored status text. This text was written by the same
    // enum-to-string mapper used by the insert and update adapters.
    final String _sql = "SELECT * FROM encashment WHERE replicationStatus=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (replicationStatus == null) {
      _statement.bindNull(_argIndex);
    } else {
      // The enum is bound as its name, for example IN_PROGRESS becomes the text "IN_PROGRESS", so
      // it matches rows written by the adapters above.
      _statement.bindString(_argIndex, __ReplicationStatus_enumToString(replicationStatus));
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "amount");
      final int _cursorIndexOfReplicationStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "replicationStatus");
      final int _cursorIndexOfComment = CursorUtil.getColumnIndexOrThrow(_cursor, "comment");
      final int _cursorIndexOfTimeEncashment = CursorUtil.getColumnIndexOrThrow(_cursor, "timeEncashment");
      final int _cursorIndexOfKkmDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "kkmDeviceId");
      final int _cursorIndexOfShiftId = CursorUtil.getColumnIndexOrThrow(_cursor, "shiftId");
      final int _cursorIndexOfSalePlaceId = CursorUtil.getColumnIndexOrThrow(_cursor, "salePlaceId");
      final int _cursorIndexOfEmergency = CursorUtil.getColumnIndexOrThrow(_cursor, "emergency");
      final int _cursorIndexOfEmployeeId = CursorUtil.getColumnIndexOrThrow(_cursor, "employeeId");
      final int _cursorIndexOfDocumentShiftId = CursorUtil.getColumnIndexOrThrow(_cursor, "documentShiftId");
      final List<EncashmentDocument> _result = new ArrayList<EncashmentDocument>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final EncashmentDocument _item;
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        final EncashmentType _tmpType;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfType);
        }
        _tmpType = __EncashmentType_stringToEnum(_tmp);
        final java.math.BigDecimal _tmpAmount;
        final Double _tmp_1;
        if (_cursor.isNull(_cursorIndexOfAmount)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getDouble(_cursorIndexOfAmount);
        }
        _tmpAmount = __bigDecimalConverter.toBigDecimal(_tmp_1);
        final ReplicationStatus _tmpReplicationStatus;
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfReplicationStatus)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfReplicationStatus);
        }
        _tmpReplicationStatus = __ReplicationStatus_stringToEnum(_tmp_2);
        final String _tmpComment;
        if (_cursor.isNull(_cursorIndexOfComment)) {
          _tmpComment = null;
        } else {
          _tmpComment = _cursor.getString(_cursorIndexOfComment);
        }
        final OffsetDateTime _tmpTimeEncashment;
        final String _tmp_3;
        if (_cursor.isNull(_cursorIndexOfTimeEncashment)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getString(_cursorIndexOfTimeEncashment);
        }
        _tmpTimeEncashment = __offsetDateTimeConverter.toDate(_tmp_3);
        final String _tmpKkmDeviceId;
        if (_cursor.isNull(_cursorIndexOfKkmDeviceId)) {
          _tmpKkmDeviceId = null;
        } else {
          _tmpKkmDeviceId = _cursor.getString(_cursorIndexOfKkmDeviceId);
        }
        final String _tmpShiftId;
        if (_cursor.isNull(_cursorIndexOfShiftId)) {
          _tmpShiftId = null;
        } else {
          _tmpShiftId = _cursor.getString(_cursorIndexOfShiftId);
        }
        final int _tmpSalePlaceId;
        _tmpSalePlaceId = _cursor.getInt(_cursorIndexOfSalePlaceId);
        final boolean _tmpEmergency;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfEmergency);
        _tmpEmergency = _tmp_4 != 0;
        final int _tmpEmployeeId;
        _tmpEmployeeId = _cursor.getInt(_cursorIndexOfEmployeeId);
        final String _tmpDocumentShiftId;
        if (_cursor.isNull(_cursorIndexOfDocumentShiftId)) {
          _tmpDocumentShiftId = null;
        } else {
          _tmpDocumentShiftId = _cursor.getString(_cursorIndexOfDocumentShiftId);
        }
        _item = new EncashmentDocument(_tmpId,_tmpType,_tmpAmount,_tmpReplicationStatus,_tmpComment,_tmpTimeEncashment,_tmpKkmDeviceId,_tmpShiftId,_tmpSalePlaceId,_tmpEmergency,_tmpEmployeeId,_tmpDocumentShiftId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public EncashmentDocument save(final EncashmentDocument item) {
    // Delegates to the interface's default implementation
    return EncashmentDocumentDao.DefaultImpls.save(this, item);
  }

  // Returns an empty list because no converter instance has to be supplied from outside. Both
  // converters are created as fields of this class.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Gives the text stored in the `type` column. Null maps to null, so the callers bind SQL NULL.
  private String __EncashmentType_enumToString(final EncashmentType _value) {
    if (_value == null) {
      return null;
    }
    // Each constant is written as its exact name. The name is the storage format, so renaming a
    // constant changes which stored rows can be read back.
    switch (_value) {
      case CASHIN: return "CASHIN";
      case CASHOUT: return "CASHOUT";
      case CASHOUTAUTO: return "CASHOUTAUTO";
      // A constant added to EncashmentType but missing from this switch lands here and makes the
      // insert or update throw. The same constant must also be added to
      // __EncashmentType_stringToEnum.
      default: throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
    }
  }

  // Maps the replication status used by both adapters and by
  // findByReplicationStatusAndRemovedFalse. Null maps to null.
  private String __ReplicationStatus_enumToString(final ReplicationStatus _value) {
    if (_value == null) {
      return null;
    }
    switch (_value) {
      case NEW: return "NEW";
      case IN_PROGRESS: return "IN_PROGRESS";
      case SYNCED: return "SYNCED";
      default: throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
    }
  }

  // Reverses __EncashmentType_enumToString. Matching is exact and case-sensitive, so "cashin" does
  // not map to CASHIN.
  private EncashmentType __EncashmentType_stringToEnum(final String _value) {
    if (_value == null) {
      return null;
    }
    switch (_value) {
      case "CASHIN": return EncashmentType.CASHIN;
      case "CASHOUT": return EncashmentType.CASHOUT;
      case "CASHOUTAUTO": return EncashmentType.CASHOUTAUTO;
      // Any other stored text throws IllegalArgumentException, which aborts the read that is
      // running.
      default: throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
    }
  }

  // Reverses __ReplicationStatus_enumToString. The three texts here must stay identical to the
  // ones that method writes.
  private ReplicationStatus __ReplicationStatus_stringToEnum(final String _value) {
    if (_value == null) {
      return null;
    }
    switch (_value) {
      case "NEW": return ReplicationStatus.NEW;
      case "IN_PROGRESS": return ReplicationStatus.IN_PROGRESS;
      case "SYNCED": return ReplicationStatus.SYNCED;
      // Text outside the three known names throws, so a status written by other code in another
      // format makes every reader that meets that row fail.
      default: throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
    }
  }
}
