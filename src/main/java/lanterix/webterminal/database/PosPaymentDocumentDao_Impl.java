/*
 * Implements PosPaymentDocumentDao against the posPayment table of a Room database, turning
 * PosPaymentDocument objects into SQLite rows and back again. Writes go through three statement
 * adapters built once in the constructor. The insert and update adapters bind all eighteen columns
 * in one fixed order, and the delete adapter binds only the id. Each write runs in its own
 * transaction. Reads take a pooled query, bind its arguments, look up every column index by name
 * and rebuild documents field by field, with status, times, amount and ticket lists passing
 * through the converters held in fields. Each query and write first checks that it is not inside a
 * suspending transaction.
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
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import lanterix.webterminal.BigDecimalConverter;
import lanterix.webterminal.ListStringListConverter;
import lanterix.webterminal.LocalDateTimeConverter;

import ru.lanterix.terminal.client.database.PosPaymentDocument;
import ru.lanterix.terminal.client.database.PosPaymentStatusType;

/**
 * All fields are final and set at construction, so the only state shared between calls is the
 * database, the three adapters and the three converters.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class PosPaymentDocumentDao_Impl implements PosPaymentDocumentDao {
  // Database that every statement and query runs against; it also supplies the begin,
  // mark-successful and end transaction calls used by insert, delete and update.
  private final RoomDatabase __db;

  // Used only by insert; its INSERT OR IGNORE statement skips a row that would break a constraint
  // instead of failing the call.
  private final EntityInsertionAdapter<PosPaymentDocument> __insertionAdapterOfPosPaymentDocument;

  // Used only by delete; it binds just the id, so the other fields of the passed document play no
  // part in choosing which row is removed.
  private final EntityDeletionOrUpdateAdapter<PosPaymentDocument> __deletionAdapterOfPosPaymentDocument;

  // Used only by update; it matches the row by the document's id and overwrites all eighteen
  // columns from the document.
  private final EntityDeletionOrUpdateAdapter<PosPaymentDocument> __updateAdapterOfPosPaymentDocument;

  // Turns createTime, time and cancelledTime into the text stored in their columns and back; one
  // instance is shared by all adapters and queries.
  private final LocalDateTimeConverter __localDateTimeConverter = new LocalDateTimeConverter();

  // Turns amount between BigDecimal and the Double bound as a REAL, so every amount passes through
  // double precision on each write and read.
  private final BigDecimalConverter __bigDecimalConverter = new BigDecimalConverter();

  // Turns tickets and cancelledTickets, each a list of string lists, into one text value per
  // column and back.
  private final ListStringListConverter __listStringListConverter = new ListStringListConverter();

  // Field initializers run before this body, so the converters already exist when the anonymous
  // adapters below are created and first used.
  public PosPaymentDocumentDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPosPaymentDocument = new EntityInsertionAdapter<PosPaymentDocument>(__db) {
      @Override
      public String createQuery() {
        // The column list fixes the placeholder numbers used in bind: placeholder n must receive
        // the nth column. Adding or moving a column therefore means changing this list and every
        // bind index after it. OR IGNORE makes a row that breaks a constraint be skipped without
        // an error.
        return "INSERT OR IGNORE INTO `posPayment` (`id`,`status`,`deviceId`,`createUserId`,`createTime`,`posShiftDocumentId`,`time`,`amount`,`rrn`,`authorizationCode`,`tickets`,`salePlaceId`,`organizationId`,`tableOrderDocumentId`,`orderDocumentId`,`cancelledUserId`,`cancelledTime`,`cancelledTickets`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PosPaymentDocument value) {
        // Each nullable reference gets an explicit bindNull branch instead of being passed to a
        // typed bind call, so a missing value is stored as SQL NULL.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getStatus() == null) {
          stmt.bindNull(2);
        } else {
          // Status is stored as the text of the enum constant; for example CANCELLED is stored as
          // the string CANCELLED through the private mapping at the end of the class.
          stmt.bindString(2, __PosPaymentStatusType_statusTypeToString(value.getStatus()));
        }
        if (value.getDeviceId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDeviceId());
        }
        // createUserId has no null branch, unlike cancelledUserId. It is read back with getInt, so
        // it round-trips only within int range.
        stmt.bindLong(4, value.getCreateUserId());
        final String _tmp;
        // The converter chooses the stored text form. The null check covers both a null time and a
        // converter that returns null for it.
        _tmp = __localDateTimeConverter.toDateString(value.getCreateTime());
        if (_tmp == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, _tmp);
        }
        if (value.getPosShiftDocumentId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getPosShiftDocumentId());
        }
        final String _tmp_1;
        _tmp_1 = __localDateTimeConverter.toDateString(value.getTime());
        if (_tmp_1 == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, _tmp_1);
        }
        final Double _tmp_2;
        // A null Double binds NULL; otherwise bindDouble unboxes it, so a BigDecimal of 150.25 is
        // stored as the REAL 150.25.
        _tmp_2 = __bigDecimalConverter.fromBigDecimal(value.getAmount());
        if (_tmp_2 == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindDouble(8, _tmp_2);
        }
        if (value.getRrn() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getRrn());
        }
        if (value.getAuthorizationCode() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getAuthorizationCode());
        }
        final String _tmp_3;
        // The whole nested ticket list is flattened into one string by the list converter and
        // lives in a single column.
        _tmp_3 = __listStringListConverter.toJson(value.getTickets());
        if (_tmp_3 == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, _tmp_3);
        }
        // salePlaceId and organizationId have no null branch and are always written as integers.
        stmt.bindLong(12, value.getSalePlaceId());
        stmt.bindLong(13, value.getOrganizationId());
        if (value.getTableOrderDocumentId() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getTableOrderDocumentId());
        }
        if (value.getOrderDocumentId() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getOrderDocumentId());
        }
        // cancelledUserId is the only nullable number among the bound columns; a null value stays
        // SQL NULL in the row.
        if (value.getCancelledUserId() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindLong(16, value.getCancelledUserId());
        }
        final String _tmp_4;
        _tmp_4 = __localDateTimeConverter.toDateString(value.getCancelledTime());
        if (_tmp_4 == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, _tmp_4);
        }
        final String _tmp_5;
        // cancelledTickets uses the same list converter as tickets, so both columns share one text
        // format.
        _tmp_5 = __listStringListConverter.toJson(value.getCancelledTickets());
        if (_tmp_5 == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, _tmp_5);
        }
      }
    };
    this.__deletionAdapterOfPosPaymentDocument = new EntityDeletionOrUpdateAdapter<PosPaymentDocument>(__db) {
      @Override
      public String createQuery() {
        // With a null id the WHERE clause compares against NULL, which is never true in SQL, so
        // such a document deletes nothing.
        return "DELETE FROM `posPayment` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PosPaymentDocument value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
      }
    };
    this.__updateAdapterOfPosPaymentDocument = new EntityDeletionOrUpdateAdapter<PosPaymentDocument>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint conflict stop this statement with an error, which then
        // escapes update and causes its transaction to roll back. The id is written to itself and
        // also used in WHERE, so an update never changes a row's id, and a document whose id has
        // no row changes nothing.
        return "UPDATE OR ABORT `posPayment` SET `id` = ?,`status` = ?,`deviceId` = ?,`createUserId` = ?,`createTime` = ?,`posShiftDocumentId` = ?,`time` = ?,`amount` = ?,`rrn` = ?,`authorizationCode` = ?,`tickets` = ?,`salePlaceId` = ?,`organizationId` = ?,`tableOrderDocumentId` = ?,`orderDocumentId` = ?,`cancelledUserId` = ?,`cancelledTime` = ?,`cancelledTickets` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PosPaymentDocument value) {
        // Placeholders 1 to 18 follow the same column order as the insert binding, so the two bind
        // methods must be changed together.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getStatus() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, __PosPaymentStatusType_statusTypeToString(value.getStatus()));
        }
        if (value.getDeviceId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDeviceId());
        }
        stmt.bindLong(4, value.getCreateUserId());
        final String _tmp;
        _tmp = __localDateTimeConverter.toDateString(value.getCreateTime());
        if (_tmp == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, _tmp);
        }
        if (value.getPosShiftDocumentId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getPosShiftDocumentId());
        }
        final String _tmp_1;
        _tmp_1 = __localDateTimeConverter.toDateString(value.getTime());
        if (_tmp_1 == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, _tmp_1);
        }
        final Double _tmp_2;
        _tmp_2 = __bigDecimalConverter.fromBigDecimal(value.getAmount());
        if (_tmp_2 == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindDouble(8, _tmp_2);
        }
        if (value.getRrn() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getRrn());
        }
        if (value.getAuthorizationCode() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getAuthorizationCode());
        }
        final String _tmp_3;
        _tmp_3 = __listStringListConverter.toJson(value.getTickets());
        if (_tmp_3 == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, _tmp_3);
        }
        stmt.bindLong(12, value.getSalePlaceId());
        stmt.bindLong(13, value.getOrganizationId());
        if (value.getTableOrderDocumentId() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getTableOrderDocumentId());
        }
        if (value.getOrderDocumentId() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getOrderDocumentId());
        }
        if (value.getCancelledUserId() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindLong(16, value.getCancelledUserId());
        }
        final String _tmp_4;
        _tmp_4 = __localDateTimeConverter.toDateString(value.getCancelledTime());
        if (_tmp_4 == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, _tmp_4);
        }
        final String _tmp_5;
        _tmp_5 = __listStringListConverter.toJson(value.getCancelledTickets());
        if (_tmp_5 == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, _tmp_5);
        }
        // Placeholder 19 is the WHERE id. It repeats the value of placeholder 1, which keeps the
        // row key unchanged.
        if (value.getId() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getId());
        }
      }
    };
  }

  // Returns the SQLite rowid of the new row, not the document's string id. When OR IGNORE skips a
  // conflicting row, the value returned is -1.
  @Override
  public long insert(final PosPaymentDocument value) {
    // Throws before any transaction is opened if this blocking call is made from inside a
    // suspending transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The insertion adapter binds the document and runs the statement inside the transaction
      // opened just above.
      final long _result = __insertionAdapterOfPosPaymentDocument.insertAndReturnId(value);
      // Reached only if the insert did not throw; without this call endTransaction rolls the work
      // back.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      // Runs even after an exception, so the transaction is never left open. It commits only if
      // setTransactionSuccessful ran first.
      __db.endTransaction();
    }
  }

  // Removes the row whose id equals the document's id, inside its own transaction.
  @Override
  public void delete(final PosPaymentDocument value) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle binds the id and runs the DELETE. Its count of removed rows is dropped, so deleting
      // a missing row is silent.
      __deletionAdapterOfPosPaymentDocument.handle(value);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Overwrites the stored row that has the document's id, inside its own transaction. No matching
  // row is not an error.
  @Override
  public void update(final PosPaymentDocument value) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle binds all nineteen placeholders and runs the UPDATE. An OR ABORT failure throws
      // here and skips setTransactionSuccessful, so nothing is committed.
      __updateAdapterOfPosPaymentDocument.handle(value);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Loads every row of the table in whatever order SQLite returns them. An empty table gives an
  // empty list, never null.
  @Override
  public List<PosPaymentDocument> findAll() {
    final String _sql = "SELECT * FROM posPayment";
    // The query object is taken from a shared pool sized for zero arguments. It must be released
    // exactly once after use, which the finally block does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // Runs on the calling thread without copying the cursor and without a cancellation signal; the
    // cursor stays open until the finally block.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up once by name before the loop, so the mapping does not
      // depend on the column order of SELECT *. A missing column throws here, before any row is
      // read.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceId");
      final int _cursorIndexOfCreateUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "createUserId");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
      final int _cursorIndexOfPosShiftDocumentId = CursorUtil.getColumnIndexOrThrow(_cursor, "posShiftDocumentId");
      final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
      final int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "amount");
      final int _cursorIndexOfRrn = CursorUtil.getColumnIndexOrThrow(_cursor, "rrn");
      final int _cursorIndexOfAuthorizationCode = CursorUtil.getColumnIndexOrThrow(_cursor, "authorizationCode");
      final int _cursorIndexOfTickets = CursorUtil.getColumnIndexOrThrow(_cursor, "tickets");
      final int _cursorIndexOfSalePlaceId = CursorUtil.getColumnIndexOrThrow(_cursor, "salePlaceId");
      final int _cursorIndexOfOrganizationId = CursorUtil.getColumnIndexOrThrow(_cursor, "organizationId");
      final int _cursorIndexOfTableOrderDocumentId = CursorUtil.getColumnIndexOrThrow(_cursor, "tableOrderDocumentId");
      final int _cursorIndexOfOrderDocumentId = CursorUtil.getColumnIndexOrThrow(_cursor, "orderDocumentId");
      final int _cursorIndexOfCancelledUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "cancelledUserId");
      final int _cursorIndexOfCancelledTime = CursorUtil.getColumnIndexOrThrow(_cursor, "cancelledTime");
      final int _cursorIndexOfCancelledTickets = CursorUtil.getColumnIndexOrThrow(_cursor, "cancelledTickets");
      // Presized to the row count so the list does not grow while it fills.
      final List<PosPaymentDocument> _result = new ArrayList<PosPaymentDocument>(_cursor.getCount());
      // The cursor starts before the first row, so this loop visits each row once and stops after
      // the last.
      while (_cursor.moveToNext()) {
        final PosPaymentDocument _item;
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        final PosPaymentStatusType _tmpStatus;
        // Status is read without an isNull check and handed straight to the mapping. That mapping
        // returns null for null text and throws IllegalArgumentException for any text other than
        // NEW or CANCELLED.
        _tmpStatus = __PosPaymentStatusType_stringToStatusType(_cursor.getString(_cursorIndexOfStatus));
        final String _tmpDeviceId;
        if (_cursor.isNull(_cursorIndexOfDeviceId)) {
          _tmpDeviceId = null;
        } else {
          _tmpDeviceId = _cursor.getString(_cursorIndexOfDeviceId);
        }
        final int _tmpCreateUserId;
        // Non-nullable integer columns are read directly with getInt and have no null branch.
        _tmpCreateUserId = _cursor.getInt(_cursorIndexOfCreateUserId);
        final LocalDateTime _tmpCreateTime;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfCreateTime)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfCreateTime);
        }
        // The raw text, or null for SQL NULL, is passed to the time converter, which alone decides
        // what a null or unparsable value becomes.
        _tmpCreateTime = __localDateTimeConverter.toDate(_tmp);
        final String _tmpPosShiftDocumentId;
        if (_cursor.isNull(_cursorIndexOfPosShiftDocumentId)) {
          _tmpPosShiftDocumentId = null;
        } else {
          _tmpPosShiftDocumentId = _cursor.getString(_cursorIndexOfPosShiftDocumentId);
        }
        final LocalDateTime _tmpTime;
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfTime)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfTime);
        }
        _tmpTime = __localDateTimeConverter.toDate(_tmp_1);
        final BigDecimal _tmpAmount;
        final Double _tmp_2;
        if (_cursor.isNull(_cursorIndexOfAmount)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getDouble(_cursorIndexOfAmount);
        }
        // The REAL is read as a double, boxed, and turned back into a BigDecimal. A NULL amount
        // reaches the converter as null.
        _tmpAmount = __bigDecimalConverter.toBigDecimal(_tmp_2);
        final String _tmpRrn;
        if (_cursor.isNull(_cursorIndexOfRrn)) {
          _tmpRrn = null;
        } else {
          _tmpRrn = _cursor.getString(_cursorIndexOfRrn);
        }
        final String _tmpAuthorizationCode;
        if (_cursor.isNull(_cursorIndexOfAuthorizationCode)) {
          _tmpAuthorizationCode = null;
        } else {
          _tmpAuthorizationCode = _cursor.getString(_cursorIndexOfAuthorizationCode);
        }
        final List<List<String>> _tmpTickets;
        final String _tmp_3;
        if (_cursor.isNull(_cursorIndexOfTickets)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getString(_cursorIndexOfTickets);
        }
        // The stored text of the ticket list goes back through the same converter that produced it
        // on write.
        _tmpTickets = __listStringListConverter.fromJson(_tmp_3);
        final int _tmpSalePlaceId;
        _tmpSalePlaceId = _cursor.getInt(_cursorIndexOfSalePlaceId);
        final int _tmpOrganizationId;
        _tmpOrganizationId = _cursor.getInt(_cursorIndexOfOrganizationId);
        final String _tmpTableOrderDocumentId;
        if (_cursor.isNull(_cursorIndexOfTableOrderDocumentId)) {
          _tmpTableOrderDocumentId = null;
        } else {
          _tmpTableOrderDocumentId = _cursor.getString(_cursorIndexOfTableOrderDocumentId);
        }
        final String _tmpOrderDocumentId;
        if (_cursor.isNull(_cursorIndexOfOrderDocumentId)) {
          _tmpOrderDocumentId = null;
        } else {
          _tmpOrderDocumentId = _cursor.getString(_cursorIndexOfOrderDocumentId);
        }
        final Integer _tmpCancelledUserId;
        if (_cursor.isNull(_cursorIndexOfCancelledUserId)) {
          _tmpCancelledUserId = null;
        } else {
          // Boxed into an Integer so that SQL NULL stays null instead of being read as a number.
          _tmpCancelledUserId = _cursor.getInt(_cursorIndexOfCancelledUserId);
        }
        final LocalDateTime _tmpCancelledTime;
        final String _tmp_4;
        if (_cursor.isNull(_cursorIndexOfCancelledTime)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getString(_cursorIndexOfCancelledTime);
        }
        _tmpCancelledTime = __localDateTimeConverter.toDate(_tmp_4);
        final List<List<String>> _tmpCancelledTickets;
        final String _tmp_5;
        if (_cursor.isNull(_cursorIndexOfCancelledTickets)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getString(_cursorIndexOfCancelledTickets);
        }
        _tmpCancelledTickets = __listStringListConverter.fromJson(_tmp_5);
        // Arguments follow the constructor's parameter order, which matches the column order used
        // by the write adapters; a misordered pair of same-typed values would compile but swap
        // fields.
        _item = new PosPaymentDocument(_tmpId,_tmpStatus,_tmpDeviceId,_tmpCreateUserId,_tmpCreateTime,_tmpPosShiftDocumentId,_tmpTime,_tmpAmount,_tmpRrn,_tmpAuthorizationCode,_tmpTickets,_tmpSalePlaceId,_tmpOrganizationId,_tmpTableOrderDocumentId,_tmpOrderDocumentId,_tmpCancelledUserId,_tmpCancelledTime,_tmpCancelledTickets);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed before the statement is released, because release returns the query
      // object to the pool, where another call may rebind it.
      _cursor.close();
      _statement.release();
    }
  }

  // Returns the document whose id equals the argument, or null if no row matches. A null id binds
  // NULL, which no row equals, so the result is null.
  @Override
  public PosPaymentDocument findById(final String id) {
    final String _sql = "SELECT * FROM posPayment WHERE id=?";
    // Pooled query sized for the single id argument.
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
      // Column indexes are resolved by name exactly as in findAll, so both read paths fail the
      // same way if the schema loses a column.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceId");
      final int _cursorIndexOfCreateUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "createUserId");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
      final int _cursorIndexOfPosShiftDocumentId = CursorUtil.getColumnIndexOrThrow(_cursor, "posShiftDocumentId");
      final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
      final int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "amount");
      final int _cursorIndexOfRrn = CursorUtil.getColumnIndexOrThrow(_cursor, "rrn");
      final int _cursorIndexOfAuthorizationCode = CursorUtil.getColumnIndexOrThrow(_cursor, "authorizationCode");
      final int _cursorIndexOfTickets = CursorUtil.getColumnIndexOrThrow(_cursor, "tickets");
      final int _cursorIndexOfSalePlaceId = CursorUtil.getColumnIndexOrThrow(_cursor, "salePlaceId");
      final int _cursorIndexOfOrganizationId = CursorUtil.getColumnIndexOrThrow(_cursor, "organizationId");
      final int _cursorIndexOfTableOrderDocumentId = CursorUtil.getColumnIndexOrThrow(_cursor, "tableOrderDocumentId");
      final int _cursorIndexOfOrderDocumentId = CursorUtil.getColumnIndexOrThrow(_cursor, "orderDocumentId");
      final int _cursorIndexOfCancelledUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "cancelledUserId");
      final int _cursorIndexOfCancelledTime = CursorUtil.getColumnIndexOrThrow(_cursor, "cancelledTime");
      final int _cursorIndexOfCancelledTickets = CursorUtil.getColumnIndexOrThrow(_cursor, "cancelledTickets");
      final PosPaymentDocument _result;
      // moveToFirst is false on an empty result, which leads to the null return below. Only the
      // first row is ever read.
      if(_cursor.moveToFirst()) {
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        final PosPaymentStatusType _tmpStatus;
        // An unknown status text throws from here and passes through the finally block, so the
        // cursor is still closed and the query released.
        _tmpStatus = __PosPaymentStatusType_stringToStatusType(_cursor.getString(_cursorIndexOfStatus));
        final String _tmpDeviceId;
        if (_cursor.isNull(_cursorIndexOfDeviceId)) {
          _tmpDeviceId = null;
        } else {
          _tmpDeviceId = _cursor.getString(_cursorIndexOfDeviceId);
        }
        final int _tmpCreateUserId;
        _tmpCreateUserId = _cursor.getInt(_cursorIndexOfCreateUserId);
        final LocalDateTime _tmpCreateTime;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfCreateTime)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfCreateTime);
        }
        _tmpCreateTime = __localDateTimeConverter.toDate(_tmp);
        final String _tmpPosShiftDocumentId;
        if (_cursor.isNull(_cursorIndexOfPosShiftDocumentId)) {
          _tmpPosShiftDocumentId = null;
        } else {
          _tmpPosShiftDocumentId = _cursor.getString(_cursorIndexOfPosShiftDocumentId);
        }
        final LocalDateTime _tmpTime;
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfTime)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfTime);
        }
        _tmpTime = __localDateTimeConverter.toDate(_tmp_1);
        final BigDecimal _tmpAmount;
        final Double _tmp_2;
        if (_cursor.isNull(_cursorIndexOfAmount)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getDouble(_cursorIndexOfAmount);
        }
        _tmpAmount = __bigDecimalConverter.toBigDecimal(_tmp_2);
        final String _tmpRrn;
        if (_cursor.isNull(_cursorIndexOfRrn)) {
          _tmpRrn = null;
        } else {
          _tmpRrn = _cursor.getString(_cursorIndexOfRrn);
        }
        final String _tmpAuthorizationCode;
        if (_cursor.isNull(_cursorIndexOfAuthorizationCode)) {
          _tmpAuthorizationCode = null;
        } else {
          _tmpAuthorizationCode = _cursor.getString(_cursorIndexOfAuthorizationCode);
        }
        final List<List<String>> _tmpTickets;
        final String _tmp_3;
        if (_cursor.isNull(_cursorIndexOfTickets)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getString(_cursorIndexOfTickets);
        }
        _tmpTickets = __listStringListConverter.fromJson(_tmp_3);
        final int _tmpSalePlaceId;
        _tmpSalePlaceId = _cursor.getInt(_cursorIndexOfSalePlaceId);
        final int _tmpOrganizationId;
        _tmpOrganizationId = _cursor.getInt(_cursorIndexOfOrganizationId);
        final String _tmpTableOrderDocumentId;
        if (_cursor.isNull(_cursorIndexOfTableOrderDocumentId)) {
          _tmpTableOrderDocumentId = null;
        } else {
          _tmpTableOrderDocumentId = _cursor.getString(_cursorIndexOfTableOrderDocumentId);
        }
        final String _tmpOrderDocumentId;
        if (_cursor.isNull(_cursorIndexOfOrderDocumentId)) {
          _tmpOrderDocumentId = null;
        } else {
          _tmpOrderDocumentId = _cursor.getString(_cursorIndexOfOrderDocumentId);
        }
        final Integer _tmpCancelledUserId;
        if (_cursor.isNull(_cursorIndexOfCancelledUserId)) {
          _tmpCancelledUserId = null;
        } else {
          _tmpCancelledUserId = _cursor.getInt(_cursorIndexOfCancelledUserId);
        }
        final LocalDateTime _tmpCancelledTime;
        final String _tmp_4;
        if (_cursor.isNull(_cursorIndexOfCancelledTime)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getString(_cursorIndexOfCancelledTime);
        }
        _tmpCancelledTime = __localDateTimeConverter.toDate(_tmp_4);
        final List<List<String>> _tmpCancelledTickets;
        final String _tmp_5;
        if (_cursor.isNull(_cursorIndexOfCancelledTickets)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getString(_cursorIndexOfCancelledTickets);
        }
        _tmpCancelledTickets = __listStringListConverter.fromJson(_tmp_5);
        // Builds the single result from the same field order as the list queries use.
        _result = new PosPaymentDocument(_tmpId,_tmpStatus,_tmpDeviceId,_tmpCreateUserId,_tmpCreateTime,_tmpPosShiftDocumentId,_tmpTime,_tmpAmount,_tmpRrn,_tmpAuthorizationCode,_tmpTickets,_tmpSalePlaceId,_tmpOrganizationId,_tmpTableOrderDocumentId,_tmpOrderDocumentId,_tmpCancelledUserId,_tmpCancelledTime,_tmpCancelledTickets);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Cleanup runs on both the found and the not-found paths.
      _cursor.close();
      _statement.release();
    }
  }

  // Returns one page of the shift's payments: at most limit matching rows after skipping skip of
  // them. The SQL has no ORDER BY, so SQLite decides which rows land on each page. With skip 20
  // and limit 10, the call returns matches 21 to 30, fewer if the shift has under 30, and an empty
  // list once skip reaches the count.
  @Override
  public List<PosPaymentDocument> findByPosShiftDocumentId(final String posShiftDocumentId,
      final int skip, final int limit) {
    // In the SQL, LIMIT comes before OFFSET, which is the reverse of the method's parameter order.
    // The bindings below swap the two to match.
    final String _sql = "SELECT * FROM posPayment WHERE posShiftDocumentId=? LIMIT ? OFFSET ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    // A null shift id binds NULL, which never matches with =, so the page is empty.
    if (posShiftDocumentId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, posShiftDocumentId);
    }
    _argIndex = 2;
    // limit fills placeholder 2, the LIMIT; SQLite treats a negative LIMIT as having no upper
    // bound.
    _statement.bindLong(_argIndex, limit);
    _argIndex = 3;
    // skip fills placeholder 3, the OFFSET.
    _statement.bindLong(_argIndex, skip);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceId");
      final int _cursorIndexOfCreateUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "createUserId");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
      final int _cursorIndexOfPosShiftDocumentId = CursorUtil.getColumnIndexOrThrow(_cursor, "posShiftDocumentId");
      final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
      final int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "amount");
      final int _cursorIndexOfRrn = CursorUtil.getColumnIndexOrThrow(_cursor, "rrn");
      final int _cursorIndexOfAuthorizationCode = CursorUtil.getColumnIndexOrThrow(_cursor, "authorizationCode");
      final int _cursorIndexOfTickets = CursorUtil.getColumnIndexOrThrow(_cursor, "tickets");
      final int _cursorIndexOfSalePlaceId = CursorUtil.getColumnIndexOrThrow(_cursor, "salePlaceId");
      final int _cursorIndexOfOrganizationId = CursorUtil.getColumnIndexOrThrow(_cursor, "organizationId");
      final int _cursorIndexOfTableOrderDocumentId = CursorUtil.getColumnIndexOrThrow(_cursor, "tableOrderDocumentId");
      final int _cursorIndexOfOrderDocumentId = CursorUtil.getColumnIndexOrThrow(_cursor, "orderDocumentId");
      final int _cursorIndexOfCancelledUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "cancelledUserId");
      final int _cursorIndexOfCancelledTime = CursorUtil.getColumnIndexOrThrow(_cursor, "cancelledTime");
      final int _cursorIndexOfCancelledTickets = CursorUtil.getColumnIndexOrThrow(_cursor, "cancelledTickets");
      // Presized to the page's row count, which is at most limit when limit is not negative.
      final List<PosPaymentDocument> _result = new ArrayList<PosPaymentDocument>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final PosPaymentDocument _item;
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        final PosPaymentStatusType _tmpStatus;
        // The status mapping is applied per row, so one row with unrecognised status text makes
        // the whole page fail.
        _tmpStatus = __PosPaymentStatusType_stringToStatusType(_cursor.getString(_cursorIndexOfStatus));
        final String _tmpDeviceId;
        if (_cursor.isNull(_cursorIndexOfDeviceId)) {
          _tmpDeviceId = null;
        } else {
          _tmpDeviceId = _cursor.getString(_cursorIndexOfDeviceId);
        }
        final int _tmpCreateUserId;
        _tmpCreateUserId = _cursor.getInt(_cursorIndexOfCreateUserId);
        final LocalDateTime _tmpCreateTime;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfCreateTime)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfCreateTime);
        }
        _tmpCreateTime = __localDateTimeConverter.toDate(_tmp);
        final String _tmpPosShiftDocumentId;
        if (_cursor.isNull(_cursorIndexOfPosShiftDocumentId)) {
          _tmpPosShiftDocumentId = null;
        } else {
          _tmpPosShiftDocumentId = _cursor.getString(_cursorIndexOfPosShiftDocumentId);
        }
        final LocalDateTime _tmpTime;
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfTime)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfTime);
        }
        _tmpTime = __localDateTimeConverter.toDate(_tmp_1);
        final BigDecimal _tmpAmount;
        final Double _tmp_2;
        if (_cursor.isNull(_cursorIndexOfAmount)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getDouble(_cursorIndexOfAmount);
        }
        _tmpAmount = __bigDecimalConverter.toBigDecimal(_tmp_2);
        final String _tmpRrn;
        if (_cursor.isNull(_cursorIndexOfRrn)) {
          _tmpRrn = null;
        } else {
          _tmpRrn = _cursor.getString(_cursorIndexOfRrn);
        }
        final String _tmpAuthorizationCode;
        if (_cursor.isNull(_cursorIndexOfAuthorizationCode)) {
          _tmpAuthorizationCode = null;
        } else {
          _tmpAuthorizationCode = _cursor.getString(_cursorIndexOfAuthorizationCode);
        }
        final List<List<String>> _tmpTickets;
        final String _tmp_3;
        if (_cursor.isNull(_cursorIndexOfTickets)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getString(_cursorIndexOfTickets);
        }
        _tmpTickets = __listStringListConverter.fromJson(_tmp_3);
        final int _tmpSalePlaceId;
        _tmpSalePlaceId = _cursor.getInt(_cursorIndexOfSalePlaceId);
        final int _tmpOrganizationId;
        _tmpOrganizationId = _cursor.getInt(_cursorIndexOfOrganizationId);
        final String _tmpTableOrderDocumentId;
        if (_cursor.isNull(_cursorIndexOfTableOrderDocumentId)) {
          _tmpTableOrderDocumentId = null;
        } else {
          _tmpTableOrderDocumentId = _cursor.getString(_cursorIndexOfTableOrderDocumentId);
        }
        final String _tmpOrderDocumentId;
        if (_cursor.isNull(_cursorIndexOfOrderDocumentId)) {
          _tmpOrderDocumentId = null;
        } else {
          _tmpOrderDocumentId = _cursor.getString(_cursorIndexOfOrderDocumentId);
        }
        final Integer _tmpCancelledUserId;
        if (_cursor.isNull(_cursorIndexOfCancelledUserId)) {
          _tmpCancelledUserId = null;
        } else {
          _tmpCancelledUserId = _cursor.getInt(_cursorIndexOfCancelledUserId);
        }
        final LocalDateTime _tmpCancelledTime;
        final String _tmp_4;
        if (_cursor.isNull(_cursorIndexOfCancelledTime)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getString(_cursorIndexOfCancelledTime);
        }
        _tmpCancelledTime = __localDateTimeConverter.toDate(_tmp_4);
        final List<List<String>> _tmpCancelledTickets;
        final String _tmp_5;
        if (_cursor.isNull(_cursorIndexOfCancelledTickets)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getString(_cursorIndexOfCancelledTickets);
        }
        _tmpCancelledTickets = __listStringListConverter.fromJson(_tmp_5);
        // Each row on the page becomes its own document, with no sharing of converted values
        // between rows.
        _item = new PosPaymentDocument(_tmpId,_tmpStatus,_tmpDeviceId,_tmpCreateUserId,_tmpCreateTime,_tmpPosShiftDocumentId,_tmpTime,_tmpAmount,_tmpRrn,_tmpAuthorizationCode,_tmpTickets,_tmpSalePlaceId,_tmpOrganizationId,_tmpTableOrderDocumentId,_tmpOrderDocumentId,_tmpCancelledUserId,_tmpCancelledTime,_tmpCancelledTickets);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the pooled query released whether the page filled, came back
      // empty or threw.
      _cursor.close();
      _statement.release();
    }
  }

  // Returns the payment with this device, amount, authorization code and RRN that sorts first by
  // createTime descending, or null if none match. A null string argument binds NULL, which never
  // equals a column under =, so it yields null.
  @Override
  public PosPaymentDocument findByDeviceIdAndAmountAndAuthorizationCodeAndRrn(
      final String deviceId, final double amount, final String authorizationCode,
      final String rrn) {
    // ORDER BY createTime DESC sorts the stored converter text, not a date value, so newest-first
    // holds only as far as that text sorts in time order. Rows with NULL createTime sort last, and
    // LIMIT 1 keeps only the first row.
    final String _sql = "SELECT * FROM posPayment WHERE deviceId=? AND amount=? AND authorizationCode=? AND rrn=? ORDER BY createTime DESC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    if (deviceId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, deviceId);
    }
    _argIndex = 2;
    // amount is compared as a REAL with =, so a row matches only when its stored double equals
    // this argument exactly. For example, a stored 10.5 matches 10.5 but not 10.50000001.
    _statement.bindDouble(_argIndex, amount);
    _argIndex = 3;
    if (authorizationCode == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, authorizationCode);
    }
    _argIndex = 4;
    if (rrn == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, rrn);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceId");
      final int _cursorIndexOfCreateUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "createUserId");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
      final int _cursorIndexOfPosShiftDocumentId = CursorUtil.getColumnIndexOrThrow(_cursor, "posShiftDocumentId");
      final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
      final int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "amount");
      final int _cursorIndexOfRrn = CursorUtil.getColumnIndexOrThrow(_cursor, "rrn");
      final int _cursorIndexOfAuthorizationCode = CursorUtil.getColumnIndexOrThrow(_cursor, "authorizationCode");
      final int _cursorIndexOfTickets = CursorUtil.getColumnIndexOrThrow(_cursor, "tickets");
      final int _cursorIndexOfSalePlaceId = CursorUtil.getColumnIndexOrThrow(_cursor, "salePlaceId");
      final int _cursorIndexOfOrganizationId = CursorUtil.getColumnIndexOrThrow(_cursor, "organizationId");
      final int _cursorIndexOfTableOrderDocumentId = CursorUtil.getColumnIndexOrThrow(_cursor, "tableOrderDocumentId");
      final int _cursorIndexOfOrderDocumentId = CursorUtil.getColumnIndexOrThrow(_cursor, "orderDocumentId");
      final int _cursorIndexOfCancelledUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "cancelledUserId");
      final int _cursorIndexOfCancelledTime = CursorUtil.getColumnIndexOrThrow(_cursor, "cancelledTime");
      final int _cursorIndexOfCancelledTickets = CursorUtil.getColumnIndexOrThrow(_cursor, "cancelledTickets");
      final PosPaymentDocument _result;
      // At most one row can come back because of LIMIT 1; an empty cursor gives the null result.
      if(_cursor.moveToFirst()) {
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        final PosPaymentStatusType _tmpStatus;
        // The same status mapping applies here; unknown text throws instead of returning null.
        _tmpStatus = __PosPaymentStatusType_stringToStatusType(_cursor.getString(_cursorIndexOfStatus));
        final String _tmpDeviceId;
        if (_cursor.isNull(_cursorIndexOfDeviceId)) {
          _tmpDeviceId = null;
        } else {
          _tmpDeviceId = _cursor.getString(_cursorIndexOfDeviceId);
        }
        final int _tmpCreateUserId;
        _tmpCreateUserId = _cursor.getInt(_cursorIndexOfCreateUserId);
        final LocalDateTime _tmpCreateTime;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfCreateTime)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfCreateTime);
        }
        _tmpCreateTime = __localDateTimeConverter.toDate(_tmp);
        final String _tmpPosShiftDocumentId;
        if (_cursor.isNull(_cursorIndexOfPosShiftDocumentId)) {
          _tmpPosShiftDocumentId = null;
        } else {
          _tmpPosShiftDocumentId = _cursor.getString(_cursorIndexOfPosShiftDocumentId);
        }
        final LocalDateTime _tmpTime;
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfTime)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfTime);
        }
        _tmpTime = __localDateTimeConverter.toDate(_tmp_1);
        final BigDecimal _tmpAmount;
        final Double _tmp_2;
        if (_cursor.isNull(_cursorIndexOfAmount)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getDouble(_cursorIndexOfAmount);
        }
        _tmpAmount = __bigDecimalConverter.toBigDecimal(_tmp_2);
        final String _tmpRrn;
        if (_cursor.isNull(_cursorIndexOfRrn)) {
          _tmpRrn = null;
        } else {
          _tmpRrn = _cursor.getString(_cursorIndexOfRrn);
        }
        final String _tmpAuthorizationCode;
        if (_cursor.isNull(_cursorIndexOfAuthorizationCode)) {
          _tmpAuthorizationCode = null;
        } else {
          _tmpAuthorizationCode = _cursor.getString(_cursorIndexOfAuthorizationCode);
        }
        final List<List<String>> _tmpTickets;
        final String _tmp_3;
        if (_cursor.isNull(_cursorIndexOfTickets)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getString(_cursorIndexOfTickets);
        }
        _tmpTickets = __listStringListConverter.fromJson(_tmp_3);
        final int _tmpSalePlaceId;
        _tmpSalePlaceId = _cursor.getInt(_cursorIndexOfSalePlaceId);
        final int _tmpOrganizationId;
        _tmpOrganizationId = _cursor.getInt(_cursorIndexOfOrganizationId);
        final String _tmpTableOrderDocumentId;
        if (_cursor.isNull(_cursorIndexOfTableOrderDocumentId)) {
          _tmpTableOrderDocumentId = null;
        } else {
          _tmpTableOrderDocumentId = _cursor.getString(_cursorIndexOfTableOrderDocumentId);
        }
        final String _tmpOrderDocumentId;
        if (_cursor.isNull(_cursorIndexOfOrderDocumentId)) {
          _tmpOrderDocumentId = null;
        } else {
          _tmpOrderDocumentId = _cursor.getString(_cursorIndexOfOrderDocumentId);
        }
        final Integer _tmpCancelledUserId;
        if (_cursor.isNull(_cursorIndexOfCancelledUserId)) {
          _tmpCancelledUserId = null;
        } else {
          _tmpCancelledUserId = _cursor.getInt(_cursorIndexOfCancelledUserId);
        }
        final LocalDateTime _tmpCancelledTime;
        final String _tmp_4;
        if (_cursor.isNull(_cursorIndexOfCancelledTime)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getString(_cursorIndexOfCancelledTime);
        }
        _tmpCancelledTime = __localDateTimeConverter.toDate(_tmp_4);
        final List<List<String>> _tmpCancelledTickets;
        final String _tmp_5;
        if (_cursor.isNull(_cursorIndexOfCancelledTickets)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getString(_cursorIndexOfCancelledTickets);
        }
        _tmpCancelledTickets = __listStringListConverter.fromJson(_tmp_5);
        // The returned document carries the stored BigDecimal rebuilt from the REAL, not the
        // double that was passed in to search.
        _result = new PosPaymentDocument(_tmpId,_tmpStatus,_tmpDeviceId,_tmpCreateUserId,_tmpCreateTime,_tmpPosShiftDocumentId,_tmpTime,_tmpAmount,_tmpRrn,_tmpAuthorizationCode,_tmpTickets,_tmpSalePlaceId,_tmpOrganizationId,_tmpTableOrderDocumentId,_tmpOrderDocumentId,_tmpCancelledUserId,_tmpCancelledTime,_tmpCancelledTickets);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor and query are released on every path, including the null result.
      _cursor.close();
      _statement.release();
    }
  }

  // Counts the shift's payments by counting non-null ids. A null shift id matches nothing and
  // yields 0.
  @Override
  public int countByPosShiftDocumentId(final String posShiftDocumentId) {
    final String _sql = "SELECT COUNT(id) FROM posPayment WHERE posShiftDocumentId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (posShiftDocumentId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, posShiftDocumentId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // A COUNT query returns one row even when nothing matches, so that row holds the count. The
      // 0 fallback covers a cursor with no rows.
      if(_cursor.moveToFirst()) {
        // Column 0 is the only column the query selects.
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Delegates to the body declared in PosPaymentDocumentDao, reached through its DefaultImpls
  // holder, and passes this object so that body can call the methods here.
  @Override
  public PosPaymentDocument save(final PosPaymentDocument value) {
    return PosPaymentDocumentDao.DefaultImpls.save(this, value);
  }

  // Lists converter classes that must be supplied when the database is built. It is empty because
  // the three converters used here are created by this class's own fields.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Maps a status to its stored text: NEW to NEW, CANCELLED to CANCELLED, and null to null. Any
  // other constant throws IllegalArgumentException during binding, which aborts the insert or
  // update in progress. A new status needs a case here and in the reverse mapping below.
  private String __PosPaymentStatusType_statusTypeToString(PosPaymentStatusType _value) {
    if (_value == null) {
      return null;
    } else {switch (_value) {
      case NEW:
      return "NEW";
      case CANCELLED:
      return "CANCELLED";
      default:
      throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
    }}
  }

  // Reverses the mapping above, matching the text exactly and case-sensitively. For example,
  // lowercase new throws IllegalArgumentException, which escapes the find method reading that row
  // after its finally block has closed the cursor.
  private PosPaymentStatusType __PosPaymentStatusType_stringToStatusType(String _value) {
    if (_value == null) {
      return null;
    } else {switch (_value) {
      case "NEW":
      return PosPaymentStatusType.NEW;
      case "CANCELLED":
      return PosPaymentStatusType.CANCELLED;
      default:
      throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
    }}
  }
}
