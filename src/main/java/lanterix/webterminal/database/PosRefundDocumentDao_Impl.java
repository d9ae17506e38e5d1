/*
 * Stores refund documents in the posRefund SQLite table through Room and rebuilds them from it.
 * Writes go through three statement adapters built once in the constructor. Insert skips a row
 * that would break a table constraint, update rewrites all 21 columns of the row whose id matches,
 * and delete removes the row with the document's id; each runs in its own transaction. Reads run
 * SELECT queries and rebuild each document column by column. Stored text becomes timestamps,
 * ticket lists and the status enum again, and stored doubles become BigDecimal amounts, using the
 * same converter instances the writes use. Every method blocks the calling thread and works on the
 * one RoomDatabase passed to the constructor.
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

import ru.lanterix.terminal.client.database.PosRefundDocument;
import ru.lanterix.terminal.client.database.PosRefundStatusType;

/**
 * All fields are final and set during construction, so one instance serves every call; each method
 * keeps its per-call state in locals only.
 */
public final class PosRefundDocumentDao_Impl implements PosRefundDocumentDao {
  /**
   * Database every operation runs on; it supplies the transaction calls that the write methods
   * wrap around the adapters and the query call that the read methods use.
   */
  private final RoomDatabase __db;

  /**
   * Adapter for insert: its statement text comes from createQuery, and its bind method fills the
   * 21 placeholders from a document before each execution.
   */
  private final EntityInsertionAdapter<PosRefundDocument> __insertionAdapterOfPosRefundDocument;

  /**
   * Adapter for delete; it binds only the document's id, so the other fields of the document
   * passed in play no part in which row is removed.
   */
  private final EntityDeletionOrUpdateAdapter<PosRefundDocument> __deletionAdapterOfPosRefundDocument;

  /**
   * Adapter for update; it binds all 21 columns and then the id again for the WHERE clause, 22
   * values in total.
   */
  private final EntityDeletionOrUpdateAdapter<PosRefundDocument> __updateAdapterOfPosRefundDocument;

  /**
   * One converter instance is used both when binding the three timestamp columns and when reading
   * them back, so a value that is written and then read passes through one matching pair of
   * conversions.
   */
  private final LocalDateTimeConverter __localDateTimeConverter = new LocalDateTimeConverter();

  /**
   * Converts the amount to a Double for binding, and turns the Double read from the amount column
   * back into a BigDecimal.
   */
  private final BigDecimalConverter __bigDecimalConverter = new BigDecimalConverter();

  /**
   * Turns the tickets and cancelledTickets values, which are lists of string lists, into text with
   * toJson for binding, and rebuilds them from the stored text with fromJson.
   */
  private final ListStringListConverter __listStringListConverter = new ListStringListConverter();

  /**
   * Builds the three adapters once, each tied to the given database, so every later insert, update
   * or delete reuses them instead of setting up its statement per call.
   */
  public PosRefundDocumentDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPosRefundDocument = new EntityInsertionAdapter<PosRefundDocument>(__db) {
      @Override
      public String createQuery() {
        // Column order here fixes the placeholder positions: bind below must fill position 1 with
        // id, 2 with status and so on up to 21 with cancelledTickets, and adding a column means
        // extending both this list and bind in step. OR IGNORE makes SQLite skip the row without
        // an error when it would break a UNIQUE, NOT NULL or primary key constraint, for example a
        // duplicate key.
        return "INSERT OR IGNORE INTO `posRefund` (`id`,`status`,`deviceId`,`createUserId`,`createTime`,`posShiftDocumentId`,`time`,`amount`,`rrn`,`authorizationCode`,`tickets`,`salePlaceId`,`organizationId`,`posPaymentDocumentId`,`tableOrderDocumentId`,`orderDocumentId`,`paymentRrn`,`paymentAuthorizationCode`,`cancelledUserId`,`cancelledTime`,`cancelledTickets`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PosRefundDocument value) {
        // Every nullable text getter follows this pattern: a null value binds SQL NULL, and any
        // other value binds as text at its fixed position.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getStatus() == null) {
          stmt.bindNull(2);
        } else {
          // Status is stored as the constant's name text produced by __statusTypeToString, so only
          // the two known names ever reach the column from here.
          stmt.bindString(2, __statusTypeToString(value.getStatus()));
        }
        if (value.getDeviceId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDeviceId());
        }
        // createUserId, like salePlaceId and organizationId, is a primitive int, so it is always
        // bound as a number and never as NULL.
        stmt.bindLong(4, value.getCreateUserId());
        // The converter's result, not the getter's value, decides between NULL and text, so
        // whatever the converter returns null for ends up as NULL in createTime.
        final String _tmp_1 = __localDateTimeConverter.toDateString(value.getCreateTime());
        if (_tmp_1 == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, _tmp_1);
        }
        if (value.getPosShiftDocumentId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getPosShiftDocumentId());
        }
        final String _tmp_2 = __localDateTimeConverter.toDateString(value.getTime());
        if (_tmp_2 == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, _tmp_2);
        }
        // The amount is bound as a floating-point double, not as text, so the column holds
        // whatever double the converter produces from the BigDecimal.
        final Double _tmp_3 = __bigDecimalConverter.fromBigDecimal(value.getAmount());
        if (_tmp_3 == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindDouble(8, _tmp_3);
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
        // The whole nested ticket list is stored as one text value; a null from the converter
        // stores NULL instead.
        final String _tmp_4 = __listStringListConverter.toJson(value.getTickets());
        if (_tmp_4 == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, _tmp_4);
        }
        // Both ids are primitive ints and are bound unconditionally, widened to long by bindLong.
        stmt.bindLong(12, value.getSalePlaceId());
        stmt.bindLong(13, value.getOrganizationId());
        if (value.getPosPaymentDocumentId() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getPosPaymentDocumentId());
        }
        if (value.getTableOrderDocumentId() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getTableOrderDocumentId());
        }
        if (value.getOrderDocumentId() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getOrderDocumentId());
        }
        if (value.getPaymentRrn() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getPaymentRrn());
        }
        if (value.getPaymentAuthorizationCode() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getPaymentAuthorizationCode());
        }
        // cancelledUserId is a boxed Integer, unlike createUserId, so a document without a
        // cancelling user can carry null and store NULL.
        if (value.getCancelledUserId() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindLong(19, value.getCancelledUserId());
        }
        // cancelledTime and cancelledTickets go through the same converters as createTime and
        // tickets.
        final String _tmp_5 = __localDateTimeConverter.toDateString(value.getCancelledTime());
        if (_tmp_5 == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, _tmp_5);
        }
        final String _tmp_6 = __listStringListConverter.toJson(value.getCancelledTickets());
        if (_tmp_6 == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, _tmp_6);
        }
      }
    };
    // Only the id takes part in deletion; the rest of the document is never read by this adapter.
    this.__deletionAdapterOfPosRefundDocument = new EntityDeletionOrUpdateAdapter<PosRefundDocument>(__db) {
      @Override
      public String createQuery() {
        // If the id bound here is null, `id` = NULL is never true in SQL, so no row is deleted and
        // no error is raised.
        return "DELETE FROM `posRefund` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PosRefundDocument value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
      }
    };
    // The update adapter binds the same 21 column values as the insert adapter, then the id once
    // more for the WHERE clause.
    this.__updateAdapterOfPosRefundDocument = new EntityDeletionOrUpdateAdapter<PosRefundDocument>(__db) {
      @Override
      public String createQuery() {
        // UPDATE OR ABORT stops the statement and throws when a new value would break a
        // constraint, undoing that statement's changes; a document whose id matches no row updates
        // nothing and raises no error.
        return "UPDATE OR ABORT `posRefund` SET `id` = ?,`status` = ?,`deviceId` = ?,`createUserId` = ?,`createTime` = ?,`posShiftDocumentId` = ?,`time` = ?,`amount` = ?,`rrn` = ?,`authorizationCode` = ?,`tickets` = ?,`salePlaceId` = ?,`organizationId` = ?,`posPaymentDocumentId` = ?,`tableOrderDocumentId` = ?,`orderDocumentId` = ?,`paymentRrn` = ?,`paymentAuthorizationCode` = ?,`cancelledUserId` = ?,`cancelledTime` = ?,`cancelledTickets` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PosRefundDocument value) {
        // Positions 1 to 21 must follow the SET list order, which is the insert column order too;
        // any column change has to be made in both adapters.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getStatus() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, __statusTypeToString(value.getStatus()));
        }
        if (value.getDeviceId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDeviceId());
        }
        // As in the insert adapter, the three primitive int fields are always bound as numbers.
        stmt.bindLong(4, value.getCreateUserId());
        final String _tmp_1 = __localDateTimeConverter.toDateString(value.getCreateTime());
        if (_tmp_1 == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, _tmp_1);
        }
        if (value.getPosShiftDocumentId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getPosShiftDocumentId());
        }
        final String _tmp_2 = __localDateTimeConverter.toDateString(value.getTime());
        if (_tmp_2 == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, _tmp_2);
        }
        final Double _tmp_3 = __bigDecimalConverter.fromBigDecimal(value.getAmount());
        if (_tmp_3 == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindDouble(8, _tmp_3);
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
        final String _tmp_4 = __listStringListConverter.toJson(value.getTickets());
        if (_tmp_4 == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, _tmp_4);
        }
        stmt.bindLong(12, value.getSalePlaceId());
        stmt.bindLong(13, value.getOrganizationId());
        if (value.getPosPaymentDocumentId() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getPosPaymentDocumentId());
        }
        if (value.getTableOrderDocumentId() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getTableOrderDocumentId());
        }
        if (value.getOrderDocumentId() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getOrderDocumentId());
        }
        if (value.getPaymentRrn() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getPaymentRrn());
        }
        if (value.getPaymentAuthorizationCode() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getPaymentAuthorizationCode());
        }
        // A null cancelledUserId stores NULL, so updating a document can also clear a previously
        // stored cancelling user.
        if (value.getCancelledUserId() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindLong(19, value.getCancelledUserId());
        }
        final String _tmp_5 = __localDateTimeConverter.toDateString(value.getCancelledTime());
        if (_tmp_5 == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, _tmp_5);
        }
        final String _tmp_6 = __listStringListConverter.toJson(value.getCancelledTickets());
        if (_tmp_6 == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, _tmp_6);
        }
        // Position 22 is the WHERE id. Both it and position 1 come from getId, so the row is
        // located by the document's id and its id is rewritten to the same value; this update
        // therefore cannot move a row to a different id.
        if (value.getId() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getId());
        }
      }
    };
  }

  /**
   * Inserts one document in its own transaction and returns the SQLite row id of the new row, not
   * the document's string id. When OR IGNORE skips the row, nothing changes, and Android's SQLite
   * reports -1 for such an insert.
   */
  @Override
  public long insert(final PosRefundDocument entity) {
    // Throws when called from inside a suspending coroutine transaction, where this blocking call
    // must not run; the check comes first, so no transaction is opened in that case.
    __db.assertNotSuspendingTransaction();
    // The statement runs inside a transaction; if one is already open on this thread, this call
    // nests inside it and the outer transaction decides the final commit.
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfPosRefundDocument.insertAndReturnId(entity);
      // Reached only when the insert did not throw; without this call endTransaction would roll
      // the insert back.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      // Runs whether or not the insert threw, committing if the transaction was marked successful
      // and rolling back otherwise, so an exception cannot leave the transaction open.
      __db.endTransaction();
    }
  }

  /**
   * Deletes the row whose id equals the document's id, in its own transaction, with the same
   * commit-or-roll-back steps as insert.
   */
  @Override
  public void delete(final PosRefundDocument entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle reports how many rows it deleted, but that count is dropped here, so deleting a
      // document that is not stored, or has a null id, completes silently.
      __deletionAdapterOfPosRefundDocument.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Rewrites the stored row that has the document's id, in its own transaction with the same
   * commit-or-roll-back steps as insert.
   */
  @Override
  public void update(final PosRefundDocument entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The affected-row count from handle is discarded, so callers cannot tell from this method
      // whether any row matched.
      __updateAdapterOfPosRefundDocument.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Reads every row of posRefund into new documents. The query has no ORDER BY, so the list order
   * is whatever order SQLite returns the rows in.
   */
  @Override
  public List<PosRefundDocument> findAll() {
    final String _sql = "SELECT * FROM posRefund";
    // Takes a query object with zero argument slots from Room's pool; it must be handed back with
    // release, which the finally block below does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // Runs the query directly, with no cancellation signal and no explicit transaction.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Each column index is looked up by name once before the loop, so the row loop reads by
      // fixed index; a missing column throws IllegalArgumentException here, before any document is
      // built.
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
      final int _cursorIndexOfPosPaymentDocumentId = CursorUtil.getColumnIndexOrThrow(_cursor, "posPaymentDocumentId");
      final int _cursorIndexOfTableOrderDocumentId = CursorUtil.getColumnIndexOrThrow(_cursor, "tableOrderDocumentId");
      final int _cursorIndexOfOrderDocumentId = CursorUtil.getColumnIndexOrThrow(_cursor, "orderDocumentId");
      final int _cursorIndexOfPaymentRrn = CursorUtil.getColumnIndexOrThrow(_cursor, "paymentRrn");
      final int _cursorIndexOfPaymentAuthorizationCode = CursorUtil.getColumnIndexOrThrow(_cursor, "paymentAuthorizationCode");
      final int _cursorIndexOfCancelledUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "cancelledUserId");
      final int _cursorIndexOfCancelledTime = CursorUtil.getColumnIndexOrThrow(_cursor, "cancelledTime");
      final int _cursorIndexOfCancelledTickets = CursorUtil.getColumnIndexOrThrow(_cursor, "cancelledTickets");
      // The list is sized to the cursor's row count up front; an empty table gives an empty list,
      // never null.
      final List<PosRefundDocument> _result = new ArrayList<PosRefundDocument>(_cursor.getCount());
      // The cursor starts before the first row, so moveToNext both advances it and ends the loop
      // after the last row.
      while(_cursor.moveToNext()) {
        final PosRefundDocument _item;
        final String _tmpId;
        // Each nullable text column is checked with isNull first and read as null in that case.
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        final PosRefundStatusType _tmpStatus;
        // Status is read without an isNull check and passed straight to __statusTypeFromString,
        // which maps null to null and throws on any text other than NEW or CANCELLED. Such a throw
        // ends the whole read, and the finally block still closes the cursor.
        _tmpStatus = __statusTypeFromString(_cursor.getString(_cursorIndexOfStatus));
        final String _tmpDeviceId;
        if (_cursor.isNull(_cursorIndexOfDeviceId)) {
          _tmpDeviceId = null;
        } else {
          _tmpDeviceId = _cursor.getString(_cursorIndexOfDeviceId);
        }
        final int _tmpCreateUserId;
        // Primitive columns are read with getInt and no isNull check, matching the primitive int
        // fields they fill.
        _tmpCreateUserId = _cursor.getInt(_cursorIndexOfCreateUserId);
        final LocalDateTime _tmpCreateTime;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfCreateTime)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfCreateTime);
        }
        // The text, or null, goes to the converter, which yields the LocalDateTime for createTime.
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
        // A stored NULL reaches the converter as a null Double; any other value is read as a
        // double and turned into a BigDecimal.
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
        // The stored text, or null, is turned back into the nested ticket list.
        _tmpTickets = __listStringListConverter.fromJson(_tmp_3);
        final int _tmpSalePlaceId;
        _tmpSalePlaceId = _cursor.getInt(_cursorIndexOfSalePlaceId);
        final int _tmpOrganizationId;
        _tmpOrganizationId = _cursor.getInt(_cursorIndexOfOrganizationId);
        final String _tmpPosPaymentDocumentId;
        if (_cursor.isNull(_cursorIndexOfPosPaymentDocumentId)) {
          _tmpPosPaymentDocumentId = null;
        } else {
          _tmpPosPaymentDocumentId = _cursor.getString(_cursorIndexOfPosPaymentDocumentId);
        }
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
        final String _tmpPaymentRrn;
        if (_cursor.isNull(_cursorIndexOfPaymentRrn)) {
          _tmpPaymentRrn = null;
        } else {
          _tmpPaymentRrn = _cursor.getString(_cursorIndexOfPaymentRrn);
        }
        final String _tmpPaymentAuthorizationCode;
        if (_cursor.isNull(_cursorIndexOfPaymentAuthorizationCode)) {
          _tmpPaymentAuthorizationCode = null;
        } else {
          _tmpPaymentAuthorizationCode = _cursor.getString(_cursorIndexOfPaymentAuthorizationCode);
        }
        // A boxed Integer keeps a NULL cancelledUserId as null rather than turning it into a
        // number.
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
        // Arguments follow the PosRefundDocument constructor's parameter order, which is the same
        // order as the columns in both write adapters.
        _item = new PosRefundDocument(_tmpId,_tmpStatus,_tmpDeviceId,_tmpCreateUserId,_tmpCreateTime,_tmpPosShiftDocumentId,_tmpTime,_tmpAmount,_tmpRrn,_tmpAuthorizationCode,_tmpTickets,_tmpSalePlaceId,_tmpOrganizationId,_tmpPosPaymentDocumentId,_tmpTableOrderDocumentId,_tmpOrderDocumentId,_tmpPaymentRrn,_tmpPaymentAuthorizationCode,_tmpCancelledUserId,_tmpCancelledTime,_tmpCancelledTickets);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed before the query object goes back to the pool, and both steps run
      // even when a conversion throws.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Looks up one document by id and returns null when no row has that id.
   */
  @Override
  public PosRefundDocument findById(final String docId) {
    final String _sql = "SELECT * FROM posRefund WHERE id=?";
    // This query object has one argument slot, for the id.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null docId binds NULL, and id=NULL is never true in SQL, so a null argument always yields
    // null.
    if (docId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, docId);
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
      final int _cursorIndexOfPosPaymentDocumentId = CursorUtil.getColumnIndexOrThrow(_cursor, "posPaymentDocumentId");
      final int _cursorIndexOfTableOrderDocumentId = CursorUtil.getColumnIndexOrThrow(_cursor, "tableOrderDocumentId");
      final int _cursorIndexOfOrderDocumentId = CursorUtil.getColumnIndexOrThrow(_cursor, "orderDocumentId");
      final int _cursorIndexOfPaymentRrn = CursorUtil.getColumnIndexOrThrow(_cursor, "paymentRrn");
      final int _cursorIndexOfPaymentAuthorizationCode = CursorUtil.getColumnIndexOrThrow(_cursor, "paymentAuthorizationCode");
      final int _cursorIndexOfCancelledUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "cancelledUserId");
      final int _cursorIndexOfCancelledTime = CursorUtil.getColumnIndexOrThrow(_cursor, "cancelledTime");
      final int _cursorIndexOfCancelledTickets = CursorUtil.getColumnIndexOrThrow(_cursor, "cancelledTickets");
      final PosRefundDocument _result;
      // Only the first row is used; if more than one row shared the id, the rest would be ignored.
      if(_cursor.moveToFirst()) {
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        final PosRefundStatusType _tmpStatus;
        // The same column-by-column rebuild as in findAll; an unknown status text throws here too.
        _tmpStatus = __statusTypeFromString(_cursor.getString(_cursorIndexOfStatus));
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
        final String _tmpPosPaymentDocumentId;
        if (_cursor.isNull(_cursorIndexOfPosPaymentDocumentId)) {
          _tmpPosPaymentDocumentId = null;
        } else {
          _tmpPosPaymentDocumentId = _cursor.getString(_cursorIndexOfPosPaymentDocumentId);
        }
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
        final String _tmpPaymentRrn;
        if (_cursor.isNull(_cursorIndexOfPaymentRrn)) {
          _tmpPaymentRrn = null;
        } else {
          _tmpPaymentRrn = _cursor.getString(_cursorIndexOfPaymentRrn);
        }
        final String _tmpPaymentAuthorizationCode;
        if (_cursor.isNull(_cursorIndexOfPaymentAuthorizationCode)) {
          _tmpPaymentAuthorizationCode = null;
        } else {
          _tmpPaymentAuthorizationCode = _cursor.getString(_cursorIndexOfPaymentAuthorizationCode);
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
        _result = new PosRefundDocument(_tmpId,_tmpStatus,_tmpDeviceId,_tmpCreateUserId,_tmpCreateTime,_tmpPosShiftDocumentId,_tmpTime,_tmpAmount,_tmpRrn,_tmpAuthorizationCode,_tmpTickets,_tmpSalePlaceId,_tmpOrganizationId,_tmpPosPaymentDocumentId,_tmpTableOrderDocumentId,_tmpOrderDocumentId,_tmpPaymentRrn,_tmpPaymentAuthorizationCode,_tmpCancelledUserId,_tmpCancelledTime,_tmpCancelledTickets);
      } else {
        // No matching row gives null rather than an exception.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns one page of documents for a shift id: at most limit rows, after skipping the first
   * skip matching rows.
   */
  @Override
  public List<PosRefundDocument> findByPosShiftDocumentId(final String posShiftDocId,
      final int skip, final int limit) {
    // Example: skip 20 and limit 10 bind LIMIT 10 OFFSET 20 and return the 21st to 30th matching
    // rows, if that many exist. With no ORDER BY, which rows count as the 21st to 30th follows
    // SQLite's return order. In SQLite a negative limit means no upper bound.
    final String _sql = "SELECT * FROM posRefund WHERE posShiftDocumentId=? LIMIT ? OFFSET ?";
    // This query object has three argument slots: the shift id, the limit and the offset.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    if (posShiftDocId == null) {
      // A null shift id binds NULL, which posShiftDocumentId=NULL never matches, so the result is
      // an empty list.
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, posShiftDocId);
    }
    // Placeholders are numbered in the order they appear in the SQL, so limit fills position 2 and
    // skip fills position 3, the reverse of the method's parameter order.
    _argIndex = 2;
    _statement.bindLong(_argIndex, limit);
    _argIndex = 3;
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
      final int _cursorIndexOfPosPaymentDocumentId = CursorUtil.getColumnIndexOrThrow(_cursor, "posPaymentDocumentId");
      final int _cursorIndexOfTableOrderDocumentId = CursorUtil.getColumnIndexOrThrow(_cursor, "tableOrderDocumentId");
      final int _cursorIndexOfOrderDocumentId = CursorUtil.getColumnIndexOrThrow(_cursor, "orderDocumentId");
      final int _cursorIndexOfPaymentRrn = CursorUtil.getColumnIndexOrThrow(_cursor, "paymentRrn");
      final int _cursorIndexOfPaymentAuthorizationCode = CursorUtil.getColumnIndexOrThrow(_cursor, "paymentAuthorizationCode");
      final int _cursorIndexOfCancelledUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "cancelledUserId");
      final int _cursorIndexOfCancelledTime = CursorUtil.getColumnIndexOrThrow(_cursor, "cancelledTime");
      final int _cursorIndexOfCancelledTickets = CursorUtil.getColumnIndexOrThrow(_cursor, "cancelledTickets");
      final List<PosRefundDocument> _result = new ArrayList<PosRefundDocument>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final PosRefundDocument _item;
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        final PosRefundStatusType _tmpStatus;
        // Rows are rebuilt exactly as in findAll, so an unknown status text in any row on the page
        // throws and no page is returned.
        _tmpStatus = __statusTypeFromString(_cursor.getString(_cursorIndexOfStatus));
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
        final String _tmpPosPaymentDocumentId;
        if (_cursor.isNull(_cursorIndexOfPosPaymentDocumentId)) {
          _tmpPosPaymentDocumentId = null;
        } else {
          _tmpPosPaymentDocumentId = _cursor.getString(_cursorIndexOfPosPaymentDocumentId);
        }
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
        final String _tmpPaymentRrn;
        if (_cursor.isNull(_cursorIndexOfPaymentRrn)) {
          _tmpPaymentRrn = null;
        } else {
          _tmpPaymentRrn = _cursor.getString(_cursorIndexOfPaymentRrn);
        }
        final String _tmpPaymentAuthorizationCode;
        if (_cursor.isNull(_cursorIndexOfPaymentAuthorizationCode)) {
          _tmpPaymentAuthorizationCode = null;
        } else {
          _tmpPaymentAuthorizationCode = _cursor.getString(_cursorIndexOfPaymentAuthorizationCode);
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
        _item = new PosRefundDocument(_tmpId,_tmpStatus,_tmpDeviceId,_tmpCreateUserId,_tmpCreateTime,_tmpPosShiftDocumentId,_tmpTime,_tmpAmount,_tmpRrn,_tmpAuthorizationCode,_tmpTickets,_tmpSalePlaceId,_tmpOrganizationId,_tmpPosPaymentDocumentId,_tmpTableOrderDocumentId,_tmpOrderDocumentId,_tmpPaymentRrn,_tmpPaymentAuthorizationCode,_tmpCancelledUserId,_tmpCancelledTime,_tmpCancelledTickets);
        _result.add(_item);
      }
      // A shift with no refunds, or an offset past the last match, yields an empty list.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * The Kotlin interface keeps its default save body in the DefaultImpls class; passing this
   * instance lets that body call the DAO methods above against this same database.
   */
  @Override
  public PosRefundDocument save(final PosRefundDocument doc) {
    return PosRefundDocumentDao.DefaultImpls.save(PosRefundDocumentDao_Impl.this, doc);
  }

  /**
   * Reports no converter classes that must be supplied from outside; the three converters used
   * here come from this class's own field initializers.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  /**
   * Maps each status to its exact constant name. Null returns null, though both bind methods
   * already send a null status to bindNull before calling this.
   */
  private String __statusTypeToString(final PosRefundStatusType _value) {
    if (_value == null) {
      return null;
    }
    switch (_value) {
      case NEW: return "NEW";
      case CANCELLED: return "CANCELLED";
      // Only a constant other than NEW and CANCELLED reaches this branch, which throws instead of
      // storing an unrecognised value; a new enum constant needs its own case here and in
      // __statusTypeFromString.
      default: throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
    }
  }

  /**
   * Inverse of __statusTypeToString: "NEW" gives NEW, "CANCELLED" gives CANCELLED, and null gives
   * null.
   */
  private PosRefundStatusType __statusTypeFromString(final String value) {
    if (value == null) {
      return null;
    }
    // The switch compares strings exactly, so stored text such as "new", or "CANCELLED " with a
    // trailing space, does not match and falls through to the throwing default.
    switch (value) {
      case "NEW": return PosRefundStatusType.NEW;
      case "CANCELLED": return PosRefundStatusType.CANCELLED;
      default: throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + value);
    }
  }
}
