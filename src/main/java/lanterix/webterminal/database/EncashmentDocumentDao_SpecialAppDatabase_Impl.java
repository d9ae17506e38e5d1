/*
 * Stores and loads EncashmentDocument objects as rows of the SQLite table encashment through Room,
 * converting each field to and from a column value. The constructor builds three statement
 * adapters on one shared RoomDatabase: an insert, a delete by id, and a full-row update. The
 * insert, update and delete methods each run their adapter inside a transaction. The query methods
 * bind one parameter into a pooled statement, walk the cursor and rebuild each document from its
 * twelve columns. Enums are written and read as their constant names by the paired helper methods
 * at the end, so a name added on one side must be added on the other.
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

import java.math.BigDecimal;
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
public final class EncashmentDocumentDao_SpecialAppDatabase_Impl implements EncashmentDocumentDao {
  // The database every adapter and query runs against; it is supplied once in the constructor and
  // never replaced.
  private final RoomDatabase __db;

  // Writes one document as a new row and yields its SQLite row id; built in the constructor
  // because it needs the database.
  private final EntityInsertionAdapter<EncashmentDocument> __insertionAdapterOfEncashmentDocument;

  // Removes the row whose id matches the document's id; the other fields of the document are not
  // used.
  private final EntityDeletionOrUpdateAdapter<EncashmentDocument> __deletionAdapterOfEncashmentDocument;

  // Rewrites all twelve columns of the row that matches the document's id.
  private final EntityDeletionOrUpdateAdapter<EncashmentDocument> __updateAdapterOfEncashmentDocument;

  // The converter objects are created per DAO instance and used by both the adapters (write
  // direction) and the cursor readers (read direction).
  private final BigDecimalConverter __bigDecimalConverter = new BigDecimalConverter();

  private final OffsetDateTimeConverter __offsetDateTimeConverter = new OffsetDateTimeConverter();

  // All three adapters are built here so the SQL text and its matching bind code sit side by side;
  // the bind indexes must follow the column order written in each SQL string.
  public EncashmentDocumentDao_SpecialAppDatabase_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfEncashmentDocument = new EntityInsertionAdapter<EncashmentDocument>(__db) {
      @Override
      public String createQuery() {
        // With OR IGNORE, a row whose key already exists is skipped instead of raising an error,
        // so inserting a duplicate id leaves the stored row unchanged.
        return "INSERT OR IGNORE INTO `encashment` (`id`,`type`,`amount`,`replicationStatus`,`comment`,`timeEncashment`,`kkmDeviceId`,`shiftId`,`salePlaceId`,`emergency`,`employeeId`,`documentShiftId`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, EncashmentDocument value) {
        // Each nullable field binds SQL NULL explicitly because the statement is reused and the
        // binder needs a value for every placeholder.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getType() == null) {
          stmt.bindNull(2);
        } else {
          // The type is stored as its constant name, for example CASHOUT becomes the text
          // "CASHOUT", which the read side turns back with __EncashmentType_stringToEnum.
          final String _tmp = __EncashmentType_enumToString(value.getType());
          stmt.bindString(2, _tmp);
        }
        // The amount goes through the converter to a Double; whatever the converter returns, a
        // null result binds NULL and any other value is stored as a floating-point column.
        final Double _tmp_1 = __bigDecimalConverter.fromBigDecimal(value.getAmount());
        if (_tmp_1 == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindDouble(3, _tmp_1);
        }
        if (value.getReplicationStatus() == null) {
          stmt.bindNull(4);
        } else {
          final String _tmp_2 = __ReplicationStatus_enumToString(value.getReplicationStatus());
          stmt.bindString(4, _tmp_2);
        }
        if (value.getComment() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getComment());
        }
        // The timestamp is stored as the text the converter produces, and read back later with
        // that converter's toDate, so both directions must agree on the format.
        final String _tmp_3 = __offsetDateTimeConverter.toDateString(value.getTimeEncashment());
        if (_tmp_3 == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, _tmp_3);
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
        // salePlaceId and employeeId are bound with no null check because their getters feed
        // bindLong directly; they are read back with getInt.
        stmt.bindLong(9, value.getSalePlaceId());
        // The flag is stored as an integer: true binds 1 and false binds 0, and the readers treat
        // any nonzero value as true.
        final int _tmp_4 = value.getEmergency() ? 1 : 0;
        stmt.bindLong(10, _tmp_4);
        stmt.bindLong(11, value.getEmployeeId());
        if (value.getDocumentShiftId() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getDocumentShiftId());
        }
      }
    };
    // Only the id is bound, so a document with a null id binds NULL and matches no row, because id
    // = NULL is never true in SQL.
    this.__deletionAdapterOfEncashmentDocument = new EntityDeletionOrUpdateAdapter<EncashmentDocument>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `encashment` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, EncashmentDocument value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
      }
    };
    this.__updateAdapterOfEncashmentDocument = new EntityDeletionOrUpdateAdapter<EncashmentDocument>(__db) {
      @Override
      public String createQuery() {
        // Every column including id is set, and the row is chosen by the id in the WHERE clause.
        // OR ABORT makes a constraint violation fail the statement, and the exception then leaves
        // the surrounding transaction uncommitted.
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
          final String _tmp = __EncashmentType_enumToString(value.getType());
          stmt.bindString(2, _tmp);
        }
        final Double _tmp_1 = __bigDecimalConverter.fromBigDecimal(value.getAmount());
        if (_tmp_1 == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindDouble(3, _tmp_1);
        }
        if (value.getReplicationStatus() == null) {
          stmt.bindNull(4);
        } else {
          final String _tmp_2 = __ReplicationStatus_enumToString(value.getReplicationStatus());
          stmt.bindString(4, _tmp_2);
        }
        if (value.getComment() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getComment());
        }
        final String _tmp_3 = __offsetDateTimeConverter.toDateString(value.getTimeEncashment());
        if (_tmp_3 == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, _tmp_3);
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
        final int _tmp_4 = value.getEmergency() ? 1 : 0;
        stmt.bindLong(10, _tmp_4);
        stmt.bindLong(11, value.getEmployeeId());
        if (value.getDocumentShiftId() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getDocumentShiftId());
        }
        // The thirteenth parameter is the WHERE key and takes the same getId value as parameter
        // one, so this path rewrites the row in place and never moves it to a new id.
        if (value.getId() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getId());
        }
      }
    };
  }

  // Returns the SQLite row id from insertAndReturnId, which is a number separate from the
  // document's string id.
  @Override
  public long insert(final EncashmentDocument encashmentDocument) {
    // Room's check that this blocking call is not made from inside a coroutine-based transaction;
    // it runs before the transaction opens.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfEncashmentDocument.insertAndReturnId(encashmentDocument);
      // Marking success before endTransaction is what commits the insert; if the adapter throws,
      // this line is skipped and endTransaction rolls the work back.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Same transaction pattern as insert: the delete commits only when handle returns normally.
  @Override
  public void delete(final EncashmentDocument encashmentDocument) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle binds the id, runs the DELETE once and returns the affected row count, which this
      // method discards.
      __deletionAdapterOfEncashmentDocument.handle(encashmentDocument);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final EncashmentDocument encashmentDocument) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // A document whose id has no row changes nothing and raises no error, since the UPDATE
      // simply matches zero rows.
      __updateAdapterOfEncashmentDocument.handle(encashmentDocument);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Reads every row with no ordering clause, so the list order is whatever SQLite returns; an
  // empty table gives an empty list.
  @Override
  public List<EncashmentDocument> findAll() {
    final String _sql = "SELECT * FROM encashment";
    // Takes a statement object from Room's pool with zero parameters; it must be released after
    // use, which the finally block does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // Runs the query directly on the database; false asks Room not to copy the cursor into memory
    // first, and null means no cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once, before the loop, so SELECT * does not rely on
      // column order; a missing column throws here, before any row is read.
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
      // The list is sized from the row count so adding rows does not reallocate.
      final List<EncashmentDocument> _result = new ArrayList<EncashmentDocument>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final EncashmentDocument _item;
        final String _tmpId;
        // Nullable text columns are tested with isNull first so a NULL cell becomes a null field
        // rather than whatever getString would return.
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        final EncashmentType _tmpType;
        final String _tmp;
        // The type text goes to the helper, which maps null to null and throws
        // IllegalArgumentException for any name it does not list. For example, a stored value
        // "REFUND" would abort the whole read.
        _tmp = _cursor.getString(_cursorIndexOfType);
        _tmpType = __EncashmentType_stringToEnum(_tmp);
        final Double _tmp_1;
        if (_cursor.isNull(_cursorIndexOfAmount)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getDouble(_cursorIndexOfAmount);
        }
        // The double read from the cursor, or null for a NULL cell, is handed to the converter,
        // which produces the BigDecimal field.
        final BigDecimal _tmpAmount = __bigDecimalConverter.toBigDecimal(_tmp_1);
        final ReplicationStatus _tmpReplicationStatus;
        final String _tmp_2;
        _tmp_2 = _cursor.getString(_cursorIndexOfReplicationStatus);
        _tmpReplicationStatus = __ReplicationStatus_stringToEnum(_tmp_2);
        final String _tmpComment;
        if (_cursor.isNull(_cursorIndexOfComment)) {
          _tmpComment = null;
        } else {
          _tmpComment = _cursor.getString(_cursorIndexOfComment);
        }
        final String _tmp_3;
        if (_cursor.isNull(_cursorIndexOfTimeEncashment)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getString(_cursorIndexOfTimeEncashment);
        }
        final OffsetDateTime _tmpTimeEncashment = __offsetDateTimeConverter.toDate(_tmp_3);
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
        // Only zero reads as false: a stored 1 or 2 both become true.
        _tmpEmergency = _tmp_4 != 0;
        final int _tmpEmployeeId;
        _tmpEmployeeId = _cursor.getInt(_cursorIndexOfEmployeeId);
        final String _tmpDocumentShiftId;
        if (_cursor.isNull(_cursorIndexOfDocumentShiftId)) {
          _tmpDocumentShiftId = null;
        } else {
          _tmpDocumentShiftId = _cursor.getString(_cursorIndexOfDocumentShiftId);
        }
        // Arguments follow the constructor's parameter order, which is the same order as the
        // columns in the insert statement.
        _item = new EncashmentDocument(_tmpId,_tmpType,_tmpAmount,_tmpReplicationStatus,_tmpComment,_tmpTimeEncashment,_tmpKkmDeviceId,_tmpShiftId,_tmpSalePlaceId,_tmpEmergency,_tmpEmployeeId,_tmpDocumentShiftId);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the pooled statement released even when a conversion throws
      // midway through the rows.
      _cursor.close();
      _statement.release();
    }
  }

  // Returns the first matching row or null; a null id binds NULL, which matches nothing, so the
  // result is then null.
  @Override
  public EncashmentDocument findById(final String id) {
    final String _sql = "SELECT * FROM encashment WHERE id=?";
    // One placeholder is declared here, and the binding code below must fill exactly that slot.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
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
      // Only the first row is read; any further rows with the same id would be ignored.
      if(_cursor.moveToFirst()) {
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        final EncashmentType _tmpType;
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfType);
        _tmpType = __EncashmentType_stringToEnum(_tmp);
        final Double _tmp_1;
        if (_cursor.isNull(_cursorIndexOfAmount)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getDouble(_cursorIndexOfAmount);
        }
        final BigDecimal _tmpAmount = __bigDecimalConverter.toBigDecimal(_tmp_1);
        final ReplicationStatus _tmpReplicationStatus;
        final String _tmp_2;
        _tmp_2 = _cursor.getString(_cursorIndexOfReplicationStatus);
        _tmpReplicationStatus = __ReplicationStatus_stringToEnum(_tmp_2);
        final String _tmpComment;
        if (_cursor.isNull(_cursorIndexOfComment)) {
          _tmpComment = null;
        } else {
          _tmpComment = _cursor.getString(_cursorIndexOfComment);
        }
        final String _tmp_3;
        if (_cursor.isNull(_cursorIndexOfTimeEncashment)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getString(_cursorIndexOfTimeEncashment);
        }
        final OffsetDateTime _tmpTimeEncashment = __offsetDateTimeConverter.toDate(_tmp_3);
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
        // No matching row gives null instead of throwing, so callers must handle a missing
        // document.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Delegates to the interface's DefaultImpls.save, passing this instance so that the interface's
  // own logic runs against this DAO.
  @Override
  public EncashmentDocument save(final EncashmentDocument encashmentDocument) {
    return EncashmentDocumentDao.DefaultImpls.save(EncashmentDocumentDao_SpecialAppDatabase_Impl.this, encashmentDocument);
  }

  // Lists every document with the given documentShiftId, or an empty list when none match; a null
  // argument matches nothing.
  @Override
  public List<EncashmentDocument> findByDocumentShiftId(final String documentShiftId) {
    final String _sql = "SELECT * FROM encashment WHERE documentShiftId=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The parameter is bound as plain text, so the match is an exact string comparison on the
    // column.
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
        _tmp = _cursor.getString(_cursorIndexOfType);
        _tmpType = __EncashmentType_stringToEnum(_tmp);
        final Double _tmp_1;
        if (_cursor.isNull(_cursorIndexOfAmount)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getDouble(_cursorIndexOfAmount);
        }
        final BigDecimal _tmpAmount = __bigDecimalConverter.toBigDecimal(_tmp_1);
        final ReplicationStatus _tmpReplicationStatus;
        final String _tmp_2;
        _tmp_2 = _cursor.getString(_cursorIndexOfReplicationStatus);
        _tmpReplicationStatus = __ReplicationStatus_stringToEnum(_tmp_2);
        final String _tmpComment;
        if (_cursor.isNull(_cursorIndexOfComment)) {
          _tmpComment = null;
        } else {
          _tmpComment = _cursor.getString(_cursorIndexOfComment);
        }
        final String _tmp_3;
        if (_cursor.isNull(_cursorIndexOfTimeEncashment)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getString(_cursorIndexOfTimeEncashment);
        }
        final OffsetDateTime _tmpTimeEncashment = __offsetDateTimeConverter.toDate(_tmp_3);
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

  // Despite the method name, the query filters on replicationStatus alone; the shown SQL has no
  // other condition.
  @Override
  public List<EncashmentDocument> findByReplicationStatusAndRemovedFalse(
      final ReplicationStatus replicationStatus) {
    final String _sql = "SELECT * FROM encashment WHERE replicationStatus=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A status is bound through the same enum-to-text helper the writers use, so the comparison is
    // against names such as "IN_PROGRESS". A null status binds NULL and so returns an empty list.
    if (replicationStatus == null) {
      _statement.bindNull(_argIndex);
    } else {
      final String _tmp = __ReplicationStatus_enumToString(replicationStatus);
      _statement.bindString(_argIndex, _tmp);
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
      // The row decoding below repeats the other readers, with the temporary names shifted by one
      // because _tmp is already used for the bound status.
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
        final String _tmp_1;
        _tmp_1 = _cursor.getString(_cursorIndexOfType);
        _tmpType = __EncashmentType_stringToEnum(_tmp_1);
        final Double _tmp_2;
        if (_cursor.isNull(_cursorIndexOfAmount)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getDouble(_cursorIndexOfAmount);
        }
        final BigDecimal _tmpAmount = __bigDecimalConverter.toBigDecimal(_tmp_2);
        final ReplicationStatus _tmpReplicationStatus;
        final String _tmp_3;
        _tmp_3 = _cursor.getString(_cursorIndexOfReplicationStatus);
        _tmpReplicationStatus = __ReplicationStatus_stringToEnum(_tmp_3);
        final String _tmpComment;
        if (_cursor.isNull(_cursorIndexOfComment)) {
          _tmpComment = null;
        } else {
          _tmpComment = _cursor.getString(_cursorIndexOfComment);
        }
        final String _tmp_4;
        if (_cursor.isNull(_cursorIndexOfTimeEncashment)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getString(_cursorIndexOfTimeEncashment);
        }
        final OffsetDateTime _tmpTimeEncashment = __offsetDateTimeConverter.toDate(_tmp_4);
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
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfEmergency);
        _tmpEmergency = _tmp_5 != 0;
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

  // Reports that no converters have to be supplied from outside; the two this DAO uses are created
  // directly as fields.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Maps each EncashmentType constant to its exact name; null passes through as null so the
  // callers can bind NULL.
  private String __EncashmentType_enumToString(final EncashmentType _value) {
    if (_value == null) {
      return null;
    } else {switch (_value) {
      case CASHIN: return "CASHIN";
      case CASHOUT: return "CASHOUT";
      case CASHOUTAUTO: return "CASHOUTAUTO";
      // A constant missing from the switch fails the write with IllegalArgumentException instead
      // of storing an unreadable value.
      default: throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
    }}
  }

  // Produces the text stored in replicationStatus and also the text bound in the status query, so
  // both uses always agree.
  private String __ReplicationStatus_enumToString(final ReplicationStatus _value) {
    if (_value == null) {
      return null;
    } else {switch (_value) {
      case NEW: return "NEW";
      case IN_PROGRESS: return "IN_PROGRESS";
      case SYNCED: return "SYNCED";
      default: throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
    }}
  }

  // The inverse of __EncashmentType_enumToString. The match is case-sensitive, so "cashin" is
  // rejected and only the exact stored names are accepted.
  private EncashmentType __EncashmentType_stringToEnum(final String _value) {
    if (_value == null) {
      return null;
    } else {switch (_value) {
      case "CASHIN": return EncashmentType.CASHIN;
      case "CASHOUT": return EncashmentType.CASHOUT;
      case "CASHOUTAUTO": return EncashmentType.CASHOUTAUTO;
      // An unknown stored name throws here, which ends the calling query; its finally block still
      // closes the cursor.
      default: throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
    }}
  }

  // The inverse of __ReplicationStatus_enumToString: each of the three names maps back to its
  // constant, null stays null, and any other text throws.
  private ReplicationStatus __ReplicationStatus_stringToEnum(final String _value) {
    if (_value == null) {
      return null;
    } else {switch (_value) {
      case "NEW": return ReplicationStatus.NEW;
      case "IN_PROGRESS": return ReplicationStatus.IN_PROGRESS;
      case "SYNCED": return ReplicationStatus.SYNCED;
      default: throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
    }}
  }
}
