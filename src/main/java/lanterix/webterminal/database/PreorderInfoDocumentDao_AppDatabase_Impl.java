/*
 * Stores PreorderDocument objects in the preorderInfo table and reads them back, implementing the
 * PreorderInfoDocumentDao interface on a Room database. Writes go through three statement adapters
 * built once in the constructor: an INSERT OR IGNORE, a DELETE by id and an UPDATE OR ABORT by id.
 * Each write runs inside its own transaction. Reads take a pooled query, bind their arguments,
 * look up every column by name and rebuild documents field by field, then close the cursor and
 * release the query in a finally block. Fields SQLite can't hold directly become text, doubles or
 * 0/1 on the way in and are turned back on the way out. These are the lists, the date, the sums,
 * the two enums and the flag. Writers and readers therefore have to change together.
 */
package lanterix.webterminal.database;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.math.BigDecimal;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import lanterix.webterminal.BigDecimalConverter;
import lanterix.webterminal.IntegerListConverter;
import lanterix.webterminal.LocalDateTimeConverter;
import lanterix.webterminal.OrderItemDocumentListConverter;

import ru.lanterix.terminal.client.ReplicationStatus;
import ru.lanterix.terminal.client.database.OrderItemDocument;
import ru.lanterix.terminal.client.database.PreorderDocument;
import ru.lanterix.terminal.orders.PreorderInfoStatus;

/**
 * No field is reassigned after construction, so every method works only from its arguments, the
 * shared database handle and the converter instances.
 */
@SuppressWarnings({"unchecked", "deprecation", "ALL"})
public final class PreorderInfoDocumentDao_AppDatabase_Impl implements PreorderInfoDocumentDao {
  // Database handle used by every method. Each method first calls assertNotSuspendingTransaction
  // on it, and the three write methods also open and close a transaction on it.
  private final RoomDatabase __db;

  // Holds the INSERT OR IGNORE SQL and the binding of all 22 columns. Only insert uses it, to get
  // back the rowid of the new row.
  private final EntityInsertionAdapter<PreorderDocument> __insertionAdapterOfPreorderDocument;

  // Binds only the id into DELETE ... WHERE id = ?, so the other fields of the document passed in
  // play no part in choosing the row to remove.
  private final EntityDeletionOrUpdateAdapter<PreorderDocument> __deletionAdapterOfPreorderDocument;

  // Binds all 22 columns for the SET list and then the id once more for the WHERE clause, 23
  // parameters in all.
  private final EntityDeletionOrUpdateAdapter<PreorderDocument> __updateAdapterOfPreorderDocument;

  // Turns the guestIdxes list into the string bound at position 4. Its fromJson turns that column
  // back into a list on every read.
  private final IntegerListConverter __integerListConverter = new IntegerListConverter();

  // Turns localPrintDate into the text bound at position 9, and toDate turns it back. Three
  // queries ORDER BY this column, so the text form this converter writes decides the order they
  // return.
  private final LocalDateTimeConverter __localDateTimeConverter = new LocalDateTimeConverter();

  // Writes the whole items list as one string at position 14, and toOrderItemDocumentList parses
  // it back on read. The items therefore live inside the preorder row, not in rows of their own.
  private final OrderItemDocumentListConverter __orderItemDocumentListConverter = new OrderItemDocumentListConverter();

  // Maps baseSum, sumWithDiscount, totalDiscount and markupSum between BigDecimal and Double. The
  // Double is bound with bindDouble, read with getDouble and handed back to toBigDecimal.
  private final BigDecimalConverter __bigDecimalConverter = new BigDecimalConverter();

  // Only builds the three adapters as anonymous subclasses over the given database. No SQL is
  // executed in the constructor.
  public PreorderInfoDocumentDao_AppDatabase_Impl(RoomDatabase __db) {
    this.__db = __db;
    // The column list in this INSERT fixes the parameter positions that bind below must follow,
    // from 1 for id to 22 for fictitious. Reordering one without the other stores values in the
    // wrong columns.
    this.__insertionAdapterOfPreorderDocument = new EntityInsertionAdapter<PreorderDocument>(__db) {
      @Override
      public String createQuery() {
        // OR IGNORE makes SQLite skip a row that would break a constraint, such as one whose id is
        // already present, instead of raising an error. The existing row is then left exactly as
        // it was.
        return "INSERT OR IGNORE INTO `preorderInfo` (`id`,`tableOrderId`,`subOrderId`,`guestIdxes`,`waiterId`,`cashierId`,`cancellerId`,`printDeviceId`,`localPrintDate`,`localTimezoneOffsetMin`,`status`,`replicationStatus`,`cancellationReason`,`items`,`baseSum`,`sumWithDiscount`,`totalDiscount`,`markupSum`,`terminalSalePlaceId`,`tableId`,`terminalId`,`fictitious`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Every position from 1 to 22 is bound on each call, either with a value or with NULL. No
      // parameter keeps a value bound for an earlier document on the same statement.
      @Override
      public void bind(SupportSQLiteStatement stmt, PreorderDocument value) {
        // A null id is bound as NULL rather than skipped, so the INSERT still gets all 22
        // parameters and the database's own constraints decide what happens.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getTableOrderId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTableOrderId());
        }
        if (value.getSubOrderId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getSubOrderId());
        }
        final String _tmp;
        // The null check is on the converter's result, not on the list. Whatever toJson returns
        // for a null or empty list decides whether position 4 gets NULL or text.
        _tmp = __integerListConverter.toJson(value.getGuestIdxes());
        if (_tmp == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp);
        }
        // waiterId and cashierId are bound with no null check, and the readers take them back with
        // getInt into int variables. These two columns always receive a number from this adapter.
        stmt.bindLong(5, value.getWaiterId());
        stmt.bindLong(6, value.getCashierId());
        // cancellerId may be null and then stays NULL. When it is set it is widened to long for
        // bindLong, but readers use getInt, so only values that fit in an int come back unchanged.
        if (value.getCancellerId() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.getCancellerId());
        }
        if (value.getPrintDeviceId() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getPrintDeviceId());
        }
        final String _tmp_1;
        // A null result from toDateString leaves position 9 NULL. In the ordered queries SQLite
        // sorts NULL before every text value, first in ascending order and last in descending
        // order.
        _tmp_1 = __localDateTimeConverter.toDateString(value.getLocalPrintDate());
        if (_tmp_1 == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, _tmp_1);
        }
        // The offset in minutes is a plain number with no null check. For example, an offset of
        // 180 is stored as the integer 180 and read back with getInt as 180.
        stmt.bindLong(10, value.getLocalTimezoneOffsetMin());
        // The status is stored as the exact text produced by __PreorderInfoStatus_enumToString,
        // Created or Cancelled. A null status skips the helper and binds NULL.
        if (value.getStatus() == null) {
          stmt.bindNull(11);
        } else {
          final String _tmp_2;
          _tmp_2 = __PreorderInfoStatus_enumToString(value.getStatus());
          stmt.bindString(11, _tmp_2);
        }
        // Replication status is stored as NEW, IN_PROGRESS or SYNCED.
        // findByReplicationStatusOrderByLocalPrintDateAsc compares the column against this same
        // text.
        if (value.getReplicationStatus() == null) {
          stmt.bindNull(12);
        } else {
          final String _tmp_3;
          _tmp_3 = __ReplicationStatus_enumToString(value.getReplicationStatus());
          stmt.bindString(12, _tmp_3);
        }
        if (value.getCancellationReason() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getCancellationReason());
        }
        final String _tmp_4;
        // The items converter's method returns the String to bind. A null return leaves the items
        // column NULL, and readers then pass null to toOrderItemDocumentList.
        _tmp_4 = __orderItemDocumentListConverter.fromBigDecimal(value.getItems());
        if (_tmp_4 == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, _tmp_4);
        }
        final Double _tmp_5;
        // The four sums follow one pattern: the converter yields a Double, a null result binds
        // NULL, and any other result binds as a double at positions 15 to 18.
        _tmp_5 = __bigDecimalConverter.fromBigDecimal(value.getBaseSum());
        if (_tmp_5 == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindDouble(15, _tmp_5);
        }
        final Double _tmp_6;
        _tmp_6 = __bigDecimalConverter.fromBigDecimal(value.getSumWithDiscount());
        if (_tmp_6 == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindDouble(16, _tmp_6);
        }
        final Double _tmp_7;
        _tmp_7 = __bigDecimalConverter.fromBigDecimal(value.getTotalDiscount());
        if (_tmp_7 == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindDouble(17, _tmp_7);
        }
        final Double _tmp_8;
        _tmp_8 = __bigDecimalConverter.fromBigDecimal(value.getMarkupSum());
        if (_tmp_8 == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindDouble(18, _tmp_8);
        }
        // terminalSalePlaceId and tableId are nullable integers bound as longs. A null stays NULL
        // in the column and comes back as null, because readers check isNull before getInt.
        if (value.getTerminalSalePlaceId() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindLong(19, value.getTerminalSalePlaceId());
        }
        if (value.getTableId() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindLong(20, value.getTableId());
        }
        // terminalId is text and nullable, so a missing value is stored as SQL NULL and read back
        // as Java null.
        if (value.getTerminalId() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getTerminalId());
        }
        final int _tmp_9;
        // The flag is stored as 1 for true and 0 for false. Readers test for a value other than 0,
        // so a row holding 2 would still read as true.
        _tmp_9 = value.getFictitious() ? 1 : 0;
        stmt.bindLong(22, _tmp_9);
      }
    };
    // Removes rows by the id column alone, so a document with stale field values still deletes the
    // stored row that has its id.
    this.__deletionAdapterOfPreorderDocument = new EntityDeletionOrUpdateAdapter<PreorderDocument>(__db) {
      @Override
      public String createQuery() {
        // A document with a null id binds NULL, and id = NULL is never true in SQL, so nothing is
        // deleted and no error is raised.
        return "DELETE FROM `preorderInfo` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PreorderDocument value) {
        // The document's id is the only value this statement reads, and it is bound at the single
        // parameter position 1.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
      }
    };
    // Rewrites every column of the row whose id matches, so the stored row ends up equal to the
    // document as a whole, not only in the fields that changed.
    this.__updateAdapterOfPreorderDocument = new EntityDeletionOrUpdateAdapter<PreorderDocument>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes SQLite stop the statement and raise an error if the new values break a
        // constraint. update then ends its transaction without marking it successful, so the row
        // keeps its old values.
        return "UPDATE OR ABORT `preorderInfo` SET `id` = ?,`tableOrderId` = ?,`subOrderId` = ?,`guestIdxes` = ?,`waiterId` = ?,`cashierId` = ?,`cancellerId` = ?,`printDeviceId` = ?,`localPrintDate` = ?,`localTimezoneOffsetMin` = ?,`status` = ?,`replicationStatus` = ?,`cancellationReason` = ?,`items` = ?,`baseSum` = ?,`sumWithDiscount` = ?,`totalDiscount` = ?,`markupSum` = ?,`terminalSalePlaceId` = ?,`tableId` = ?,`terminalId` = ?,`fictitious` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PreorderDocument value) {
        // Parameters 1 to 22 repeat the insert binding exactly. Any change to how a column is
        // converted must be made in both adapters, or inserted and updated rows would store the
        // column differently.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getTableOrderId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTableOrderId());
        }
        if (value.getSubOrderId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getSubOrderId());
        }
        final String _tmp;
        _tmp = __integerListConverter.toJson(value.getGuestIdxes());
        if (_tmp == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp);
        }
        stmt.bindLong(5, value.getWaiterId());
        stmt.bindLong(6, value.getCashierId());
        if (value.getCancellerId() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.getCancellerId());
        }
        if (value.getPrintDeviceId() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getPrintDeviceId());
        }
        final String _tmp_1;
        _tmp_1 = __localDateTimeConverter.toDateString(value.getLocalPrintDate());
        if (_tmp_1 == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, _tmp_1);
        }
        stmt.bindLong(10, value.getLocalTimezoneOffsetMin());
        if (value.getStatus() == null) {
          stmt.bindNull(11);
        } else {
          final String _tmp_2;
          _tmp_2 = __PreorderInfoStatus_enumToString(value.getStatus());
          stmt.bindString(11, _tmp_2);
        }
        if (value.getReplicationStatus() == null) {
          stmt.bindNull(12);
        } else {
          final String _tmp_3;
          _tmp_3 = __ReplicationStatus_enumToString(value.getReplicationStatus());
          stmt.bindString(12, _tmp_3);
        }
        if (value.getCancellationReason() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getCancellationReason());
        }
        final String _tmp_4;
        _tmp_4 = __orderItemDocumentListConverter.fromBigDecimal(value.getItems());
        if (_tmp_4 == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, _tmp_4);
        }
        final Double _tmp_5;
        _tmp_5 = __bigDecimalConverter.fromBigDecimal(value.getBaseSum());
        if (_tmp_5 == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindDouble(15, _tmp_5);
        }
        final Double _tmp_6;
        _tmp_6 = __bigDecimalConverter.fromBigDecimal(value.getSumWithDiscount());
        if (_tmp_6 == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindDouble(16, _tmp_6);
        }
        final Double _tmp_7;
        _tmp_7 = __bigDecimalConverter.fromBigDecimal(value.getTotalDiscount());
        if (_tmp_7 == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindDouble(17, _tmp_7);
        }
        final Double _tmp_8;
        _tmp_8 = __bigDecimalConverter.fromBigDecimal(value.getMarkupSum());
        if (_tmp_8 == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindDouble(18, _tmp_8);
        }
        if (value.getTerminalSalePlaceId() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindLong(19, value.getTerminalSalePlaceId());
        }
        if (value.getTableId() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindLong(20, value.getTableId());
        }
        if (value.getTerminalId() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getTerminalId());
        }
        final int _tmp_9;
        _tmp_9 = value.getFictitious() ? 1 : 0;
        stmt.bindLong(22, _tmp_9);
        // Parameter 23 is the WHERE id and comes from the same getter as parameter 1. The update
        // therefore finds the row by the document's current id and writes that same id back. A
        // document whose id isn't stored changes no row and inserts nothing.
        if (value.getId() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getId());
        }
      }
    };
  }

  // Inserts one document in its own transaction and returns the rowid SQLite reports for it.
  @Override
  public long insert(final PreorderDocument value) {
    // assertNotSuspendingTransaction is Room's guard that throws if this blocking call is made
    // while a suspending, coroutine-based transaction is in progress on the same database.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // insertAndReturnId returns the rowid of the new row. When OR IGNORE skips the row, SQLite
      // reports -1, so a caller can tell a conflict apart from a real insert.
      long _result = __insertionAdapterOfPreorderDocument.insertAndReturnId(value);
      // The transaction is marked successful only after the insert returns. If the insert throws,
      // this step is skipped and endTransaction rolls the work back.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      // endTransaction sits in finally so the transaction opened above is closed on every path. It
      // commits only when setTransactionSuccessful ran first.
      __db.endTransaction();
    }
  }

  // Deletes the row with the document's id in its own transaction.
  @Override
  public void delete(final PreorderDocument value) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle runs the delete and returns a count of affected rows, which is dropped here.
      // Deleting a document that was never stored is not an error and gives no signal.
      __deletionAdapterOfPreorderDocument.handle(value);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Replaces the stored row that has the document's id, inside its own transaction.
  @Override
  public void update(final PreorderDocument value) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The affected-row count from handle is discarded, so update gives the caller no signal
      // whether any row matched. An OR ABORT constraint error still propagates out of this method.
      __updateAdapterOfPreorderDocument.handle(value);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Reads every row of the table into a new list, with no filter.
  @Override
  public List<PreorderDocument> findAll() {
    // With no WHERE or ORDER BY, rows come back in the order SQLite scans the table. Callers that
    // need an order must sort the list themselves.
    final String _sql = "SELECT * FROM preorderInfo";
    // acquire takes a query object from Room's shared pool, sized here for 0 arguments. It must be
    // given back with release, which the finally block does after the cursor is closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // DBUtil.query runs the statement with copying turned off (false) and no cancellation signal.
    // The cursor it returns stays open until the finally block closes it.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Each column index is looked up once by name before the loop. getColumnIndexOrThrow throws
      // if a name is missing, so a schema without one of these 22 columns fails before any row is
      // mapped.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfTableOrderId = CursorUtil.getColumnIndexOrThrow(_cursor, "tableOrderId");
      final int _cursorIndexOfSubOrderId = CursorUtil.getColumnIndexOrThrow(_cursor, "subOrderId");
      final int _cursorIndexOfGuestIdxes = CursorUtil.getColumnIndexOrThrow(_cursor, "guestIdxes");
      final int _cursorIndexOfWaiterId = CursorUtil.getColumnIndexOrThrow(_cursor, "waiterId");
      final int _cursorIndexOfCashierId = CursorUtil.getColumnIndexOrThrow(_cursor, "cashierId");
      final int _cursorIndexOfCancellerId = CursorUtil.getColumnIndexOrThrow(_cursor, "cancellerId");
      final int _cursorIndexOfPrintDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "printDeviceId");
      final int _cursorIndexOfLocalPrintDate = CursorUtil.getColumnIndexOrThrow(_cursor, "localPrintDate");
      final int _cursorIndexOfLocalTimezoneOffsetMin = CursorUtil.getColumnIndexOrThrow(_cursor, "localTimezoneOffsetMin");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfReplicationStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "replicationStatus");
      final int _cursorIndexOfCancellationReason = CursorUtil.getColumnIndexOrThrow(_cursor, "cancellationReason");
      final int _cursorIndexOfItems = CursorUtil.getColumnIndexOrThrow(_cursor, "items");
      final int _cursorIndexOfBaseSum = CursorUtil.getColumnIndexOrThrow(_cursor, "baseSum");
      final int _cursorIndexOfSumWithDiscount = CursorUtil.getColumnIndexOrThrow(_cursor, "sumWithDiscount");
      final int _cursorIndexOfTotalDiscount = CursorUtil.getColumnIndexOrThrow(_cursor, "totalDiscount");
      final int _cursorIndexOfMarkupSum = CursorUtil.getColumnIndexOrThrow(_cursor, "markupSum");
      final int _cursorIndexOfTerminalSalePlaceId = CursorUtil.getColumnIndexOrThrow(_cursor, "terminalSalePlaceId");
      final int _cursorIndexOfTableId = CursorUtil.getColumnIndexOrThrow(_cursor, "tableId");
      final int _cursorIndexOfTerminalId = CursorUtil.getColumnIndexOrThrow(_cursor, "terminalId");
      final int _cursorIndexOfFictitious = CursorUtil.getColumnIndexOrThrow(_cursor, "fictitious");
      // The list's capacity starts at the cursor's row count. For example, 5 rows reserve room for
      // 5 entries, so the list doesn't grow while it is filled.
      final List<PreorderDocument> _result = new ArrayList<PreorderDocument>(_cursor.getCount());
      // The cursor starts before the first row, so each pass maps exactly one row. An empty table
      // skips the loop and returns an empty list.
      while(_cursor.moveToNext()) {
        final PreorderDocument _item;
        final String _tmpId;
        // Each nullable column is tested with isNull before its getter is called, so SQL NULL
        // reaches the document as Java null.
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        final String _tmpTableOrderId;
        if (_cursor.isNull(_cursorIndexOfTableOrderId)) {
          _tmpTableOrderId = null;
        } else {
          _tmpTableOrderId = _cursor.getString(_cursorIndexOfTableOrderId);
        }
        final String _tmpSubOrderId;
        if (_cursor.isNull(_cursorIndexOfSubOrderId)) {
          _tmpSubOrderId = null;
        } else {
          _tmpSubOrderId = _cursor.getString(_cursorIndexOfSubOrderId);
        }
        final List<Integer> _tmpGuestIdxes;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfGuestIdxes)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfGuestIdxes);
        }
        // The raw text, null included, is passed to fromJson, so the converter decides what a NULL
        // guestIdxes column becomes in the document.
        _tmpGuestIdxes = __integerListConverter.fromJson(_tmp);
        final int _tmpWaiterId;
        _tmpWaiterId = _cursor.getInt(_cursorIndexOfWaiterId);
        final int _tmpCashierId;
        _tmpCashierId = _cursor.getInt(_cursorIndexOfCashierId);
        final Integer _tmpCancellerId;
        if (_cursor.isNull(_cursorIndexOfCancellerId)) {
          _tmpCancellerId = null;
        } else {
          _tmpCancellerId = _cursor.getInt(_cursorIndexOfCancellerId);
        }
        final String _tmpPrintDeviceId;
        if (_cursor.isNull(_cursorIndexOfPrintDeviceId)) {
          _tmpPrintDeviceId = null;
        } else {
          _tmpPrintDeviceId = _cursor.getString(_cursorIndexOfPrintDeviceId);
        }
        final LocalDateTime _tmpLocalPrintDate;
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfLocalPrintDate)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfLocalPrintDate);
        }
        // A NULL localPrintDate passes null to toDate, and the converter decides what the document
        // receives for it.
        _tmpLocalPrintDate = __localDateTimeConverter.toDate(_tmp_1);
        final int _tmpLocalTimezoneOffsetMin;
        _tmpLocalTimezoneOffsetMin = _cursor.getInt(_cursorIndexOfLocalTimezoneOffsetMin);
        final PreorderInfoStatus _tmpStatus;
        final String _tmp_2;
        // status is read with getString and no isNull check first. The enum helper maps a null
        // string to null and throws IllegalArgumentException for any text other than Created or
        // Cancelled, which ends the whole read.
        _tmp_2 = _cursor.getString(_cursorIndexOfStatus);
        _tmpStatus = __PreorderInfoStatus_stringToEnum(_tmp_2);
        final ReplicationStatus _tmpReplicationStatus;
        final String _tmp_3;
        // Replication status is decoded the same way, and only NEW, IN_PROGRESS and SYNCED are
        // accepted. One row with other text makes findAll throw instead of returning the rows it
        // read before that one.
        _tmp_3 = _cursor.getString(_cursorIndexOfReplicationStatus);
        _tmpReplicationStatus = __ReplicationStatus_stringToEnum(_tmp_3);
        final String _tmpCancellationReason;
        if (_cursor.isNull(_cursorIndexOfCancellationReason)) {
          _tmpCancellationReason = null;
        } else {
          _tmpCancellationReason = _cursor.getString(_cursorIndexOfCancellationReason);
        }
        final List<OrderItemDocument> _tmpItems;
        final String _tmp_4;
        if (_cursor.isNull(_cursorIndexOfItems)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getString(_cursorIndexOfItems);
        }
        // The items column, NULL included, is handed to toOrderItemDocumentList, so the item list
        // is rebuilt for each row that is read.
        _tmpItems = __orderItemDocumentListConverter.toOrderItemDocumentList(_tmp_4);
        final BigDecimal _tmpBaseSum;
        final Double _tmp_5;
        if (_cursor.isNull(_cursorIndexOfBaseSum)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getDouble(_cursorIndexOfBaseSum);
        }
        // Each sum becomes a Double, or null when the column is NULL, before toBigDecimal produces
        // the value the document holds.
        _tmpBaseSum = __bigDecimalConverter.toBigDecimal(_tmp_5);
        final BigDecimal _tmpSumWithDiscount;
        final Double _tmp_6;
        if (_cursor.isNull(_cursorIndexOfSumWithDiscount)) {
          _tmp_6 = null;
        } else {
          _tmp_6 = _cursor.getDouble(_cursorIndexOfSumWithDiscount);
        }
        _tmpSumWithDiscount = __bigDecimalConverter.toBigDecimal(_tmp_6);
        final BigDecimal _tmpTotalDiscount;
        final Double _tmp_7;
        if (_cursor.isNull(_cursorIndexOfTotalDiscount)) {
          _tmp_7 = null;
        } else {
          _tmp_7 = _cursor.getDouble(_cursorIndexOfTotalDiscount);
        }
        _tmpTotalDiscount = __bigDecimalConverter.toBigDecimal(_tmp_7);
        final BigDecimal _tmpMarkupSum;
        final Double _tmp_8;
        if (_cursor.isNull(_cursorIndexOfMarkupSum)) {
          _tmp_8 = null;
        } else {
          _tmp_8 = _cursor.getDouble(_cursorIndexOfMarkupSum);
        }
        _tmpMarkupSum = __bigDecimalConverter.toBigDecimal(_tmp_8);
        final Integer _tmpTerminalSalePlaceId;
        if (_cursor.isNull(_cursorIndexOfTerminalSalePlaceId)) {
          _tmpTerminalSalePlaceId = null;
        } else {
          _tmpTerminalSalePlaceId = _cursor.getInt(_cursorIndexOfTerminalSalePlaceId);
        }
        final Integer _tmpTableId;
        if (_cursor.isNull(_cursorIndexOfTableId)) {
          _tmpTableId = null;
        } else {
          _tmpTableId = _cursor.getInt(_cursorIndexOfTableId);
        }
        final String _tmpTerminalId;
        if (_cursor.isNull(_cursorIndexOfTerminalId)) {
          _tmpTerminalId = null;
        } else {
          _tmpTerminalId = _cursor.getString(_cursorIndexOfTerminalId);
        }
        final boolean _tmpFictitious;
        final int _tmp_9;
        _tmp_9 = _cursor.getInt(_cursorIndexOfFictitious);
        _tmpFictitious = _tmp_9 != 0;
        // Arguments follow the PreorderDocument constructor's parameter order, which matches the
        // INSERT column order. A new column means changing the table, both adapters, every reader
        // and these argument lists together.
        _item = new PreorderDocument(_tmpId,_tmpTableOrderId,_tmpSubOrderId,_tmpGuestIdxes,_tmpWaiterId,_tmpCashierId,_tmpCancellerId,_tmpPrintDeviceId,_tmpLocalPrintDate,_tmpLocalTimezoneOffsetMin,_tmpStatus,_tmpReplicationStatus,_tmpCancellationReason,_tmpItems,_tmpBaseSum,_tmpSumWithDiscount,_tmpTotalDiscount,_tmpMarkupSum,_tmpTerminalSalePlaceId,_tmpTableId,_tmpTerminalId,_tmpFictitious);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the pooled query released even when a converter or enum helper
      // throws partway through the rows.
      _cursor.close();
      _statement.release();
    }
  }

  // Delegates to the default implementation that PreorderInfoDocumentDao declares, passing this
  // instance as the DAO it works on. What save does is decided there, not in this class.
  @Override
  public PreorderDocument save(final PreorderDocument value) {
    return PreorderInfoDocumentDao.DefaultImpls.save(this, value);
  }

  // Returns the document with the given id, or null when no row has that id.
  @Override
  public PreorderDocument findById(final String id) {
    // A null id binds NULL, and id=NULL matches nothing, so findById(null) returns null even if a
    // row with a NULL id exists.
    final String _sql = "SELECT * FROM preorderInfo WHERE id=?";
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
      // SELECT * returns every column, and names are used to find them. The read therefore doesn't
      // depend on where each column sits in the table definition.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfTableOrderId = CursorUtil.getColumnIndexOrThrow(_cursor, "tableOrderId");
      final int _cursorIndexOfSubOrderId = CursorUtil.getColumnIndexOrThrow(_cursor, "subOrderId");
      final int _cursorIndexOfGuestIdxes = CursorUtil.getColumnIndexOrThrow(_cursor, "guestIdxes");
      final int _cursorIndexOfWaiterId = CursorUtil.getColumnIndexOrThrow(_cursor, "waiterId");
      final int _cursorIndexOfCashierId = CursorUtil.getColumnIndexOrThrow(_cursor, "cashierId");
      final int _cursorIndexOfCancellerId = CursorUtil.getColumnIndexOrThrow(_cursor, "cancellerId");
      final int _cursorIndexOfPrintDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "printDeviceId");
      final int _cursorIndexOfLocalPrintDate = CursorUtil.getColumnIndexOrThrow(_cursor, "localPrintDate");
      final int _cursorIndexOfLocalTimezoneOffsetMin = CursorUtil.getColumnIndexOrThrow(_cursor, "localTimezoneOffsetMin");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfReplicationStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "replicationStatus");
      final int _cursorIndexOfCancellationReason = CursorUtil.getColumnIndexOrThrow(_cursor, "cancellationReason");
      final int _cursorIndexOfItems = CursorUtil.getColumnIndexOrThrow(_cursor, "items");
      final int _cursorIndexOfBaseSum = CursorUtil.getColumnIndexOrThrow(_cursor, "baseSum");
      final int _cursorIndexOfSumWithDiscount = CursorUtil.getColumnIndexOrThrow(_cursor, "sumWithDiscount");
      final int _cursorIndexOfTotalDiscount = CursorUtil.getColumnIndexOrThrow(_cursor, "totalDiscount");
      final int _cursorIndexOfMarkupSum = CursorUtil.getColumnIndexOrThrow(_cursor, "markupSum");
      final int _cursorIndexOfTerminalSalePlaceId = CursorUtil.getColumnIndexOrThrow(_cursor, "terminalSalePlaceId");
      final int _cursorIndexOfTableId = CursorUtil.getColumnIndexOrThrow(_cursor, "tableId");
      final int _cursorIndexOfTerminalId = CursorUtil.getColumnIndexOrThrow(_cursor, "terminalId");
      final int _cursorIndexOfFictitious = CursorUtil.getColumnIndexOrThrow(_cursor, "fictitious");
      final PreorderDocument _result;
      // moveToFirst is false when nothing matched, and the method then returns null. Only the
      // first row is mapped, and any further rows in the cursor are never visited.
      if (_cursor.moveToFirst()) {
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        final String _tmpTableOrderId;
        if (_cursor.isNull(_cursorIndexOfTableOrderId)) {
          _tmpTableOrderId = null;
        } else {
          _tmpTableOrderId = _cursor.getString(_cursorIndexOfTableOrderId);
        }
        final String _tmpSubOrderId;
        if (_cursor.isNull(_cursorIndexOfSubOrderId)) {
          _tmpSubOrderId = null;
        } else {
          _tmpSubOrderId = _cursor.getString(_cursorIndexOfSubOrderId);
        }
        final List<Integer> _tmpGuestIdxes;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfGuestIdxes)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfGuestIdxes);
        }
        // The converters and enum helpers used here are the same ones the other readers call, so a
        // row decodes the same way whichever query returns it.
        _tmpGuestIdxes = __integerListConverter.fromJson(_tmp);
        final int _tmpWaiterId;
        _tmpWaiterId = _cursor.getInt(_cursorIndexOfWaiterId);
        final int _tmpCashierId;
        _tmpCashierId = _cursor.getInt(_cursorIndexOfCashierId);
        final Integer _tmpCancellerId;
        if (_cursor.isNull(_cursorIndexOfCancellerId)) {
          _tmpCancellerId = null;
        } else {
          _tmpCancellerId = _cursor.getInt(_cursorIndexOfCancellerId);
        }
        final String _tmpPrintDeviceId;
        if (_cursor.isNull(_cursorIndexOfPrintDeviceId)) {
          _tmpPrintDeviceId = null;
        } else {
          _tmpPrintDeviceId = _cursor.getString(_cursorIndexOfPrintDeviceId);
        }
        final LocalDateTime _tmpLocalPrintDate;
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfLocalPrintDate)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfLocalPrintDate);
        }
        _tmpLocalPrintDate = __localDateTimeConverter.toDate(_tmp_1);
        final int _tmpLocalTimezoneOffsetMin;
        _tmpLocalTimezoneOffsetMin = _cursor.getInt(_cursorIndexOfLocalTimezoneOffsetMin);
        final PreorderInfoStatus _tmpStatus;
        final String _tmp_2;
        _tmp_2 = _cursor.getString(_cursorIndexOfStatus);
        // An unrecognised status text throws before the document is built, so the method ends with
        // the exception rather than returning null.
        _tmpStatus = __PreorderInfoStatus_stringToEnum(_tmp_2);
        final ReplicationStatus _tmpReplicationStatus;
        final String _tmp_3;
        _tmp_3 = _cursor.getString(_cursorIndexOfReplicationStatus);
        _tmpReplicationStatus = __ReplicationStatus_stringToEnum(_tmp_3);
        final String _tmpCancellationReason;
        if (_cursor.isNull(_cursorIndexOfCancellationReason)) {
          _tmpCancellationReason = null;
        } else {
          _tmpCancellationReason = _cursor.getString(_cursorIndexOfCancellationReason);
        }
        final List<OrderItemDocument> _tmpItems;
        final String _tmp_4;
        if (_cursor.isNull(_cursorIndexOfItems)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getString(_cursorIndexOfItems);
        }
        _tmpItems = __orderItemDocumentListConverter.toOrderItemDocumentList(_tmp_4);
        final BigDecimal _tmpBaseSum;
        final Double _tmp_5;
        if (_cursor.isNull(_cursorIndexOfBaseSum)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getDouble(_cursorIndexOfBaseSum);
        }
        _tmpBaseSum = __bigDecimalConverter.toBigDecimal(_tmp_5);
        final BigDecimal _tmpSumWithDiscount;
        final Double _tmp_6;
        if (_cursor.isNull(_cursorIndexOfSumWithDiscount)) {
          _tmp_6 = null;
        } else {
          _tmp_6 = _cursor.getDouble(_cursorIndexOfSumWithDiscount);
        }
        _tmpSumWithDiscount = __bigDecimalConverter.toBigDecimal(_tmp_6);
        final BigDecimal _tmpTotalDiscount;
        final Double _tmp_7;
        if (_cursor.isNull(_cursorIndexOfTotalDiscount)) {
          _tmp_7 = null;
        } else {
          _tmp_7 = _cursor.getDouble(_cursorIndexOfTotalDiscount);
        }
        _tmpTotalDiscount = __bigDecimalConverter.toBigDecimal(_tmp_7);
        final BigDecimal _tmpMarkupSum;
        final Double _tmp_8;
        if (_cursor.isNull(_cursorIndexOfMarkupSum)) {
          _tmp_8 = null;
        } else {
          _tmp_8 = _cursor.getDouble(_cursorIndexOfMarkupSum);
        }
        _tmpMarkupSum = __bigDecimalConverter.toBigDecimal(_tmp_8);
        final Integer _tmpTerminalSalePlaceId;
        if (_cursor.isNull(_cursorIndexOfTerminalSalePlaceId)) {
          _tmpTerminalSalePlaceId = null;
        } else {
          _tmpTerminalSalePlaceId = _cursor.getInt(_cursorIndexOfTerminalSalePlaceId);
        }
        final Integer _tmpTableId;
        if (_cursor.isNull(_cursorIndexOfTableId)) {
          _tmpTableId = null;
        } else {
          _tmpTableId = _cursor.getInt(_cursorIndexOfTableId);
        }
        final String _tmpTerminalId;
        if (_cursor.isNull(_cursorIndexOfTerminalId)) {
          _tmpTerminalId = null;
        } else {
          _tmpTerminalId = _cursor.getString(_cursorIndexOfTerminalId);
        }
        final boolean _tmpFictitious;
        final int _tmp_9;
        _tmp_9 = _cursor.getInt(_cursorIndexOfFictitious);
        _tmpFictitious = _tmp_9 != 0;
        _result = new PreorderDocument(_tmpId,_tmpTableOrderId,_tmpSubOrderId,_tmpGuestIdxes,_tmpWaiterId,_tmpCashierId,_tmpCancellerId,_tmpPrintDeviceId,_tmpLocalPrintDate,_tmpLocalTimezoneOffsetMin,_tmpStatus,_tmpReplicationStatus,_tmpCancellationReason,_tmpItems,_tmpBaseSum,_tmpSumWithDiscount,_tmpTotalDiscount,_tmpMarkupSum,_tmpTerminalSalePlaceId,_tmpTableId,_tmpTerminalId,_tmpFictitious);
      } else {
        // null stands for "no such row", so callers must check for it before using the result.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns the single latest document for a sub-order that has the given status, or null when
  // none matches.
  @Override
  public PreorderDocument findFirstBySubOrderIdAndStatusOrderByLocalPrintDateDesc(final String subOrderId,
      final PreorderInfoStatus status) {
    // ORDER BY localPrintDate DESC LIMIT 1 picks the row with the greatest stored date text. Rows
    // with a NULL date sort last in descending order, so one is returned only when no matching row
    // has a date. Ties give no fixed choice.
    final String _sql = "SELECT * FROM preorderInfo WHERE subOrderId=? AND status=? ORDER BY localPrintDate DESC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // A null subOrderId binds NULL, and subOrderId=NULL never holds, so the result is null.
    if (subOrderId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, subOrderId);
    }
    // The index is set to 2 explicitly because the placeholders appear in the order subOrderId,
    // then status. Swapping the conditions in the SQL would need these indexes swapped too.
    _argIndex = 2;
    if (status == null) {
      _statement.bindNull(_argIndex);
    } else {
      final String _tmp;
      // The argument goes through the same helper the writers use, so the text compared, for
      // example Created, is exactly what a stored row holds.
      _tmp = __PreorderInfoStatus_enumToString(status);
      _statement.bindString(_argIndex, _tmp);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfTableOrderId = CursorUtil.getColumnIndexOrThrow(_cursor, "tableOrderId");
      final int _cursorIndexOfSubOrderId = CursorUtil.getColumnIndexOrThrow(_cursor, "subOrderId");
      final int _cursorIndexOfGuestIdxes = CursorUtil.getColumnIndexOrThrow(_cursor, "guestIdxes");
      final int _cursorIndexOfWaiterId = CursorUtil.getColumnIndexOrThrow(_cursor, "waiterId");
      final int _cursorIndexOfCashierId = CursorUtil.getColumnIndexOrThrow(_cursor, "cashierId");
      final int _cursorIndexOfCancellerId = CursorUtil.getColumnIndexOrThrow(_cursor, "cancellerId");
      final int _cursorIndexOfPrintDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "printDeviceId");
      final int _cursorIndexOfLocalPrintDate = CursorUtil.getColumnIndexOrThrow(_cursor, "localPrintDate");
      final int _cursorIndexOfLocalTimezoneOffsetMin = CursorUtil.getColumnIndexOrThrow(_cursor, "localTimezoneOffsetMin");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfReplicationStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "replicationStatus");
      final int _cursorIndexOfCancellationReason = CursorUtil.getColumnIndexOrThrow(_cursor, "cancellationReason");
      final int _cursorIndexOfItems = CursorUtil.getColumnIndexOrThrow(_cursor, "items");
      final int _cursorIndexOfBaseSum = CursorUtil.getColumnIndexOrThrow(_cursor, "baseSum");
      final int _cursorIndexOfSumWithDiscount = CursorUtil.getColumnIndexOrThrow(_cursor, "sumWithDiscount");
      final int _cursorIndexOfTotalDiscount = CursorUtil.getColumnIndexOrThrow(_cursor, "totalDiscount");
      final int _cursorIndexOfMarkupSum = CursorUtil.getColumnIndexOrThrow(_cursor, "markupSum");
      final int _cursorIndexOfTerminalSalePlaceId = CursorUtil.getColumnIndexOrThrow(_cursor, "terminalSalePlaceId");
      final int _cursorIndexOfTableId = CursorUtil.getColumnIndexOrThrow(_cursor, "tableId");
      final int _cursorIndexOfTerminalId = CursorUtil.getColumnIndexOrThrow(_cursor, "terminalId");
      final int _cursorIndexOfFictitious = CursorUtil.getColumnIndexOrThrow(_cursor, "fictitious");
      final PreorderDocument _result;
      // LIMIT 1 allows at most one row, so moveToFirst alone decides between mapping it and
      // returning null.
      if (_cursor.moveToFirst()) {
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        final String _tmpTableOrderId;
        if (_cursor.isNull(_cursorIndexOfTableOrderId)) {
          _tmpTableOrderId = null;
        } else {
          _tmpTableOrderId = _cursor.getString(_cursorIndexOfTableOrderId);
        }
        final String _tmpSubOrderId;
        if (_cursor.isNull(_cursorIndexOfSubOrderId)) {
          _tmpSubOrderId = null;
        } else {
          _tmpSubOrderId = _cursor.getString(_cursorIndexOfSubOrderId);
        }
        final List<Integer> _tmpGuestIdxes;
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfGuestIdxes)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfGuestIdxes);
        }
        _tmpGuestIdxes = __integerListConverter.fromJson(_tmp_1);
        final int _tmpWaiterId;
        _tmpWaiterId = _cursor.getInt(_cursorIndexOfWaiterId);
        final int _tmpCashierId;
        _tmpCashierId = _cursor.getInt(_cursorIndexOfCashierId);
        final Integer _tmpCancellerId;
        if (_cursor.isNull(_cursorIndexOfCancellerId)) {
          _tmpCancellerId = null;
        } else {
          _tmpCancellerId = _cursor.getInt(_cursorIndexOfCancellerId);
        }
        final String _tmpPrintDeviceId;
        if (_cursor.isNull(_cursorIndexOfPrintDeviceId)) {
          _tmpPrintDeviceId = null;
        } else {
          _tmpPrintDeviceId = _cursor.getString(_cursorIndexOfPrintDeviceId);
        }
        final LocalDateTime _tmpLocalPrintDate;
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfLocalPrintDate)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfLocalPrintDate);
        }
        _tmpLocalPrintDate = __localDateTimeConverter.toDate(_tmp_2);
        final int _tmpLocalTimezoneOffsetMin;
        _tmpLocalTimezoneOffsetMin = _cursor.getInt(_cursorIndexOfLocalTimezoneOffsetMin);
        final PreorderInfoStatus _tmpStatus;
        final String _tmp_3;
        _tmp_3 = _cursor.getString(_cursorIndexOfStatus);
        // The status of the row found is decoded again instead of reusing the argument. The
        // document therefore reflects the stored text, and an unknown value still throws here.
        _tmpStatus = __PreorderInfoStatus_stringToEnum(_tmp_3);
        final ReplicationStatus _tmpReplicationStatus;
        final String _tmp_4;
        _tmp_4 = _cursor.getString(_cursorIndexOfReplicationStatus);
        _tmpReplicationStatus = __ReplicationStatus_stringToEnum(_tmp_4);
        final String _tmpCancellationReason;
        if (_cursor.isNull(_cursorIndexOfCancellationReason)) {
          _tmpCancellationReason = null;
        } else {
          _tmpCancellationReason = _cursor.getString(_cursorIndexOfCancellationReason);
        }
        final List<OrderItemDocument> _tmpItems;
        final String _tmp_5;
        if (_cursor.isNull(_cursorIndexOfItems)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getString(_cursorIndexOfItems);
        }
        _tmpItems = __orderItemDocumentListConverter.toOrderItemDocumentList(_tmp_5);
        final BigDecimal _tmpBaseSum;
        final Double _tmp_6;
        if (_cursor.isNull(_cursorIndexOfBaseSum)) {
          _tmp_6 = null;
        } else {
          _tmp_6 = _cursor.getDouble(_cursorIndexOfBaseSum);
        }
        _tmpBaseSum = __bigDecimalConverter.toBigDecimal(_tmp_6);
        final BigDecimal _tmpSumWithDiscount;
        final Double _tmp_7;
        if (_cursor.isNull(_cursorIndexOfSumWithDiscount)) {
          _tmp_7 = null;
        } else {
          _tmp_7 = _cursor.getDouble(_cursorIndexOfSumWithDiscount);
        }
        _tmpSumWithDiscount = __bigDecimalConverter.toBigDecimal(_tmp_7);
        final BigDecimal _tmpTotalDiscount;
        final Double _tmp_8;
        if (_cursor.isNull(_cursorIndexOfTotalDiscount)) {
          _tmp_8 = null;
        } else {
          _tmp_8 = _cursor.getDouble(_cursorIndexOfTotalDiscount);
        }
        _tmpTotalDiscount = __bigDecimalConverter.toBigDecimal(_tmp_8);
        final BigDecimal _tmpMarkupSum;
        final Double _tmp_9;
        if (_cursor.isNull(_cursorIndexOfMarkupSum)) {
          _tmp_9 = null;
        } else {
          _tmp_9 = _cursor.getDouble(_cursorIndexOfMarkupSum);
        }
        _tmpMarkupSum = __bigDecimalConverter.toBigDecimal(_tmp_9);
        final Integer _tmpTerminalSalePlaceId;
        if (_cursor.isNull(_cursorIndexOfTerminalSalePlaceId)) {
          _tmpTerminalSalePlaceId = null;
        } else {
          _tmpTerminalSalePlaceId = _cursor.getInt(_cursorIndexOfTerminalSalePlaceId);
        }
        final Integer _tmpTableId;
        if (_cursor.isNull(_cursorIndexOfTableId)) {
          _tmpTableId = null;
        } else {
          _tmpTableId = _cursor.getInt(_cursorIndexOfTableId);
        }
        final String _tmpTerminalId;
        if (_cursor.isNull(_cursorIndexOfTerminalId)) {
          _tmpTerminalId = null;
        } else {
          _tmpTerminalId = _cursor.getString(_cursorIndexOfTerminalId);
        }
        final boolean _tmpFictitious;
        final int _tmp_10;
        _tmp_10 = _cursor.getInt(_cursorIndexOfFictitious);
        _tmpFictitious = _tmp_10 != 0;
        // The single row is mapped through the same field-by-field steps as in findById, so any
        // change to the column handling must be copied here as well.
        _result = new PreorderDocument(_tmpId,_tmpTableOrderId,_tmpSubOrderId,_tmpGuestIdxes,_tmpWaiterId,_tmpCashierId,_tmpCancellerId,_tmpPrintDeviceId,_tmpLocalPrintDate,_tmpLocalTimezoneOffsetMin,_tmpStatus,_tmpReplicationStatus,_tmpCancellationReason,_tmpItems,_tmpBaseSum,_tmpSumWithDiscount,_tmpTotalDiscount,_tmpMarkupSum,_tmpTerminalSalePlaceId,_tmpTableId,_tmpTerminalId,_tmpFictitious);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Tells whether at least one row has the given sub-order and status, without building any
  // document.
  @Override
  public boolean existsBySubOrderIdAndStatus(final String subOrderId,
      final PreorderInfoStatus status) {
    // count(id) counts matching rows whose id isn't NULL, and >0 turns that into 1 or 0. For
    // example, two matches give count 2, then 2>0 gives 1, which is read as true. An aggregate
    // with no GROUP BY always returns one row.
    final String _sql = "SELECT count(id)>0 FROM preorderInfo WHERE subOrderId=? AND status=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (subOrderId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, subOrderId);
    }
    _argIndex = 2;
    // A null status binds NULL, and status=NULL never holds, so the count is 0 and the method
    // returns false.
    if (status == null) {
      _statement.bindNull(_argIndex);
    } else {
      final String _tmp;
      _tmp = __PreorderInfoStatus_enumToString(status);
      _statement.bindString(_argIndex, _tmp);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final boolean _result;
      // The else branch would apply only if the query returned no row at all. It maps that case to
      // false.
      if (_cursor.moveToFirst()) {
        final int _tmp_1;
        // The result has a single unnamed column, so it is read by position 0 instead of by name.
        _tmp_1 = _cursor.getInt(0);
        _result = _tmp_1 != 0;
      } else {
        _result = false;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns the document with the given id only if it also has the given status, and null
  // otherwise.
  @Override
  public PreorderDocument findByIdAndStatus(final String id, final PreorderInfoStatus status) {
    // Both conditions must hold. A row with the right id but another status gives null, exactly as
    // a missing id does, so a null result doesn't mean the id is absent.
    final String _sql = "SELECT * FROM preorderInfo WHERE id=? AND status=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    _argIndex = 2;
    if (status == null) {
      _statement.bindNull(_argIndex);
    } else {
      final String _tmp;
      _tmp = __PreorderInfoStatus_enumToString(status);
      // The status argument is turned into its stored text before binding. A status the helper has
      // no case for throws here, before any query runs.
      _statement.bindString(_argIndex, _tmp);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfTableOrderId = CursorUtil.getColumnIndexOrThrow(_cursor, "tableOrderId");
      final int _cursorIndexOfSubOrderId = CursorUtil.getColumnIndexOrThrow(_cursor, "subOrderId");
      final int _cursorIndexOfGuestIdxes = CursorUtil.getColumnIndexOrThrow(_cursor, "guestIdxes");
      final int _cursorIndexOfWaiterId = CursorUtil.getColumnIndexOrThrow(_cursor, "waiterId");
      final int _cursorIndexOfCashierId = CursorUtil.getColumnIndexOrThrow(_cursor, "cashierId");
      final int _cursorIndexOfCancellerId = CursorUtil.getColumnIndexOrThrow(_cursor, "cancellerId");
      final int _cursorIndexOfPrintDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "printDeviceId");
      final int _cursorIndexOfLocalPrintDate = CursorUtil.getColumnIndexOrThrow(_cursor, "localPrintDate");
      final int _cursorIndexOfLocalTimezoneOffsetMin = CursorUtil.getColumnIndexOrThrow(_cursor, "localTimezoneOffsetMin");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfReplicationStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "replicationStatus");
      final int _cursorIndexOfCancellationReason = CursorUtil.getColumnIndexOrThrow(_cursor, "cancellationReason");
      final int _cursorIndexOfItems = CursorUtil.getColumnIndexOrThrow(_cursor, "items");
      final int _cursorIndexOfBaseSum = CursorUtil.getColumnIndexOrThrow(_cursor, "baseSum");
      final int _cursorIndexOfSumWithDiscount = CursorUtil.getColumnIndexOrThrow(_cursor, "sumWithDiscount");
      final int _cursorIndexOfTotalDiscount = CursorUtil.getColumnIndexOrThrow(_cursor, "totalDiscount");
      final int _cursorIndexOfMarkupSum = CursorUtil.getColumnIndexOrThrow(_cursor, "markupSum");
      final int _cursorIndexOfTerminalSalePlaceId = CursorUtil.getColumnIndexOrThrow(_cursor, "terminalSalePlaceId");
      final int _cursorIndexOfTableId = CursorUtil.getColumnIndexOrThrow(_cursor, "tableId");
      final int _cursorIndexOfTerminalId = CursorUtil.getColumnIndexOrThrow(_cursor, "terminalId");
      final int _cursorIndexOfFictitious = CursorUtil.getColumnIndexOrThrow(_cursor, "fictitious");
      final PreorderDocument _result;
      // If more than one row shared the id and status, only the first the cursor yields would be
      // mapped.
      if (_cursor.moveToFirst()) {
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        final String _tmpTableOrderId;
        if (_cursor.isNull(_cursorIndexOfTableOrderId)) {
          _tmpTableOrderId = null;
        } else {
          _tmpTableOrderId = _cursor.getString(_cursorIndexOfTableOrderId);
        }
        final String _tmpSubOrderId;
        if (_cursor.isNull(_cursorIndexOfSubOrderId)) {
          _tmpSubOrderId = null;
        } else {
          _tmpSubOrderId = _cursor.getString(_cursorIndexOfSubOrderId);
        }
        final List<Integer> _tmpGuestIdxes;
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfGuestIdxes)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfGuestIdxes);
        }
        _tmpGuestIdxes = __integerListConverter.fromJson(_tmp_1);
        final int _tmpWaiterId;
        _tmpWaiterId = _cursor.getInt(_cursorIndexOfWaiterId);
        final int _tmpCashierId;
        _tmpCashierId = _cursor.getInt(_cursorIndexOfCashierId);
        final Integer _tmpCancellerId;
        if (_cursor.isNull(_cursorIndexOfCancellerId)) {
          _tmpCancellerId = null;
        } else {
          _tmpCancellerId = _cursor.getInt(_cursorIndexOfCancellerId);
        }
        final String _tmpPrintDeviceId;
        if (_cursor.isNull(_cursorIndexOfPrintDeviceId)) {
          _tmpPrintDeviceId = null;
        } else {
          _tmpPrintDeviceId = _cursor.getString(_cursorIndexOfPrintDeviceId);
        }
        final LocalDateTime _tmpLocalPrintDate;
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfLocalPrintDate)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfLocalPrintDate);
        }
        _tmpLocalPrintDate = __localDateTimeConverter.toDate(_tmp_2);
        final int _tmpLocalTimezoneOffsetMin;
        _tmpLocalTimezoneOffsetMin = _cursor.getInt(_cursorIndexOfLocalTimezoneOffsetMin);
        final PreorderInfoStatus _tmpStatus;
        final String _tmp_3;
        _tmp_3 = _cursor.getString(_cursorIndexOfStatus);
        // A stored status that doesn't match Created or Cancelled throws here, even though the
        // WHERE clause compared that same column as plain text.
        _tmpStatus = __PreorderInfoStatus_stringToEnum(_tmp_3);
        final ReplicationStatus _tmpReplicationStatus;
        final String _tmp_4;
        _tmp_4 = _cursor.getString(_cursorIndexOfReplicationStatus);
        _tmpReplicationStatus = __ReplicationStatus_stringToEnum(_tmp_4);
        final String _tmpCancellationReason;
        if (_cursor.isNull(_cursorIndexOfCancellationReason)) {
          _tmpCancellationReason = null;
        } else {
          _tmpCancellationReason = _cursor.getString(_cursorIndexOfCancellationReason);
        }
        final List<OrderItemDocument> _tmpItems;
        final String _tmp_5;
        if (_cursor.isNull(_cursorIndexOfItems)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getString(_cursorIndexOfItems);
        }
        _tmpItems = __orderItemDocumentListConverter.toOrderItemDocumentList(_tmp_5);
        final BigDecimal _tmpBaseSum;
        final Double _tmp_6;
        if (_cursor.isNull(_cursorIndexOfBaseSum)) {
          _tmp_6 = null;
        } else {
          _tmp_6 = _cursor.getDouble(_cursorIndexOfBaseSum);
        }
        _tmpBaseSum = __bigDecimalConverter.toBigDecimal(_tmp_6);
        final BigDecimal _tmpSumWithDiscount;
        final Double _tmp_7;
        if (_cursor.isNull(_cursorIndexOfSumWithDiscount)) {
          _tmp_7 = null;
        } else {
          _tmp_7 = _cursor.getDouble(_cursorIndexOfSumWithDiscount);
        }
        _tmpSumWithDiscount = __bigDecimalConverter.toBigDecimal(_tmp_7);
        final BigDecimal _tmpTotalDiscount;
        final Double _tmp_8;
        if (_cursor.isNull(_cursorIndexOfTotalDiscount)) {
          _tmp_8 = null;
        } else {
          _tmp_8 = _cursor.getDouble(_cursorIndexOfTotalDiscount);
        }
        _tmpTotalDiscount = __bigDecimalConverter.toBigDecimal(_tmp_8);
        final BigDecimal _tmpMarkupSum;
        final Double _tmp_9;
        if (_cursor.isNull(_cursorIndexOfMarkupSum)) {
          _tmp_9 = null;
        } else {
          _tmp_9 = _cursor.getDouble(_cursorIndexOfMarkupSum);
        }
        _tmpMarkupSum = __bigDecimalConverter.toBigDecimal(_tmp_9);
        final Integer _tmpTerminalSalePlaceId;
        if (_cursor.isNull(_cursorIndexOfTerminalSalePlaceId)) {
          _tmpTerminalSalePlaceId = null;
        } else {
          _tmpTerminalSalePlaceId = _cursor.getInt(_cursorIndexOfTerminalSalePlaceId);
        }
        final Integer _tmpTableId;
        if (_cursor.isNull(_cursorIndexOfTableId)) {
          _tmpTableId = null;
        } else {
          _tmpTableId = _cursor.getInt(_cursorIndexOfTableId);
        }
        final String _tmpTerminalId;
        if (_cursor.isNull(_cursorIndexOfTerminalId)) {
          _tmpTerminalId = null;
        } else {
          _tmpTerminalId = _cursor.getString(_cursorIndexOfTerminalId);
        }
        final boolean _tmpFictitious;
        final int _tmp_10;
        _tmp_10 = _cursor.getInt(_cursorIndexOfFictitious);
        _tmpFictitious = _tmp_10 != 0;
        // The mapped document has the status the caller asked for, because the WHERE clause
        // matched that text exactly.
        _result = new PreorderDocument(_tmpId,_tmpTableOrderId,_tmpSubOrderId,_tmpGuestIdxes,_tmpWaiterId,_tmpCashierId,_tmpCancellerId,_tmpPrintDeviceId,_tmpLocalPrintDate,_tmpLocalTimezoneOffsetMin,_tmpStatus,_tmpReplicationStatus,_tmpCancellationReason,_tmpItems,_tmpBaseSum,_tmpSumWithDiscount,_tmpTotalDiscount,_tmpMarkupSum,_tmpTerminalSalePlaceId,_tmpTableId,_tmpTerminalId,_tmpFictitious);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns every document for one sub-order, whatever its status, in no fixed order.
  @Override
  public List<PreorderDocument> findBySubOrderId(final String subOrderId) {
    // The result list is never null. It is empty when nothing matches, including when subOrderId
    // is null, since subOrderId=NULL never holds.
    final String _sql = "SELECT * FROM preorderInfo WHERE subOrderId=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (subOrderId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, subOrderId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfTableOrderId = CursorUtil.getColumnIndexOrThrow(_cursor, "tableOrderId");
      final int _cursorIndexOfSubOrderId = CursorUtil.getColumnIndexOrThrow(_cursor, "subOrderId");
      final int _cursorIndexOfGuestIdxes = CursorUtil.getColumnIndexOrThrow(_cursor, "guestIdxes");
      final int _cursorIndexOfWaiterId = CursorUtil.getColumnIndexOrThrow(_cursor, "waiterId");
      final int _cursorIndexOfCashierId = CursorUtil.getColumnIndexOrThrow(_cursor, "cashierId");
      final int _cursorIndexOfCancellerId = CursorUtil.getColumnIndexOrThrow(_cursor, "cancellerId");
      final int _cursorIndexOfPrintDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "printDeviceId");
      final int _cursorIndexOfLocalPrintDate = CursorUtil.getColumnIndexOrThrow(_cursor, "localPrintDate");
      final int _cursorIndexOfLocalTimezoneOffsetMin = CursorUtil.getColumnIndexOrThrow(_cursor, "localTimezoneOffsetMin");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfReplicationStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "replicationStatus");
      final int _cursorIndexOfCancellationReason = CursorUtil.getColumnIndexOrThrow(_cursor, "cancellationReason");
      final int _cursorIndexOfItems = CursorUtil.getColumnIndexOrThrow(_cursor, "items");
      final int _cursorIndexOfBaseSum = CursorUtil.getColumnIndexOrThrow(_cursor, "baseSum");
      final int _cursorIndexOfSumWithDiscount = CursorUtil.getColumnIndexOrThrow(_cursor, "sumWithDiscount");
      final int _cursorIndexOfTotalDiscount = CursorUtil.getColumnIndexOrThrow(_cursor, "totalDiscount");
      final int _cursorIndexOfMarkupSum = CursorUtil.getColumnIndexOrThrow(_cursor, "markupSum");
      final int _cursorIndexOfTerminalSalePlaceId = CursorUtil.getColumnIndexOrThrow(_cursor, "terminalSalePlaceId");
      final int _cursorIndexOfTableId = CursorUtil.getColumnIndexOrThrow(_cursor, "tableId");
      final int _cursorIndexOfTerminalId = CursorUtil.getColumnIndexOrThrow(_cursor, "terminalId");
      final int _cursorIndexOfFictitious = CursorUtil.getColumnIndexOrThrow(_cursor, "fictitious");
      // Sized from getCount, so a sub-order with 3 rows gets a list with capacity 3 before the
      // loop.
      final List<PreorderDocument> _result = new ArrayList<PreorderDocument>(_cursor.getCount());
      // Each matching row becomes one document. A row whose enum text or converted value can't be
      // decoded stops the whole method with an exception.
      while(_cursor.moveToNext()) {
        final PreorderDocument _item;
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        final String _tmpTableOrderId;
        if (_cursor.isNull(_cursorIndexOfTableOrderId)) {
          _tmpTableOrderId = null;
        } else {
          _tmpTableOrderId = _cursor.getString(_cursorIndexOfTableOrderId);
        }
        final String _tmpSubOrderId;
        if (_cursor.isNull(_cursorIndexOfSubOrderId)) {
          _tmpSubOrderId = null;
        } else {
          _tmpSubOrderId = _cursor.getString(_cursorIndexOfSubOrderId);
        }
        final List<Integer> _tmpGuestIdxes;
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfGuestIdxes)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfGuestIdxes);
        }
        _tmpGuestIdxes = __integerListConverter.fromJson(_tmp_1);
        final int _tmpWaiterId;
        _tmpWaiterId = _cursor.getInt(_cursorIndexOfWaiterId);
        final int _tmpCashierId;
        _tmpCashierId = _cursor.getInt(_cursorIndexOfCashierId);
        final Integer _tmpCancellerId;
        if (_cursor.isNull(_cursorIndexOfCancellerId)) {
          _tmpCancellerId = null;
        } else {
          _tmpCancellerId = _cursor.getInt(_cursorIndexOfCancellerId);
        }
        final String _tmpPrintDeviceId;
        if (_cursor.isNull(_cursorIndexOfPrintDeviceId)) {
          _tmpPrintDeviceId = null;
        } else {
          _tmpPrintDeviceId = _cursor.getString(_cursorIndexOfPrintDeviceId);
        }
        final LocalDateTime _tmpLocalPrintDate;
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfLocalPrintDate)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfLocalPrintDate);
        }
        _tmpLocalPrintDate = __localDateTimeConverter.toDate(_tmp_2);
        final int _tmpLocalTimezoneOffsetMin;
        _tmpLocalTimezoneOffsetMin = _cursor.getInt(_cursorIndexOfLocalTimezoneOffsetMin);
        final PreorderInfoStatus _tmpStatus;
        final String _tmp_3;
        _tmp_3 = _cursor.getString(_cursorIndexOfStatus);
        _tmpStatus = __PreorderInfoStatus_stringToEnum(_tmp_3);
        final ReplicationStatus _tmpReplicationStatus;
        final String _tmp_4;
        _tmp_4 = _cursor.getString(_cursorIndexOfReplicationStatus);
        _tmpReplicationStatus = __ReplicationStatus_stringToEnum(_tmp_4);
        final String _tmpCancellationReason;
        if (_cursor.isNull(_cursorIndexOfCancellationReason)) {
          _tmpCancellationReason = null;
        } else {
          _tmpCancellationReason = _cursor.getString(_cursorIndexOfCancellationReason);
        }
        final List<OrderItemDocument> _tmpItems;
        final String _tmp_5;
        if (_cursor.isNull(_cursorIndexOfItems)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getString(_cursorIndexOfItems);
        }
        // Each document gets its own items list, parsed from that row's text, so a change to one
        // document's list has no effect on another's.
        _tmpItems = __orderItemDocumentListConverter.toOrderItemDocumentList(_tmp_5);
        final BigDecimal _tmpBaseSum;
        final Double _tmp_6;
        if (_cursor.isNull(_cursorIndexOfBaseSum)) {
          _tmp_6 = null;
        } else {
          _tmp_6 = _cursor.getDouble(_cursorIndexOfBaseSum);
        }
        _tmpBaseSum = __bigDecimalConverter.toBigDecimal(_tmp_6);
        final BigDecimal _tmpSumWithDiscount;
        final Double _tmp_7;
        if (_cursor.isNull(_cursorIndexOfSumWithDiscount)) {
          _tmp_7 = null;
        } else {
          _tmp_7 = _cursor.getDouble(_cursorIndexOfSumWithDiscount);
        }
        _tmpSumWithDiscount = __bigDecimalConverter.toBigDecimal(_tmp_7);
        final BigDecimal _tmpTotalDiscount;
        final Double _tmp_8;
        if (_cursor.isNull(_cursorIndexOfTotalDiscount)) {
          _tmp_8 = null;
        } else {
          _tmp_8 = _cursor.getDouble(_cursorIndexOfTotalDiscount);
        }
        _tmpTotalDiscount = __bigDecimalConverter.toBigDecimal(_tmp_8);
        final BigDecimal _tmpMarkupSum;
        final Double _tmp_9;
        if (_cursor.isNull(_cursorIndexOfMarkupSum)) {
          _tmp_9 = null;
        } else {
          _tmp_9 = _cursor.getDouble(_cursorIndexOfMarkupSum);
        }
        _tmpMarkupSum = __bigDecimalConverter.toBigDecimal(_tmp_9);
        final Integer _tmpTerminalSalePlaceId;
        if (_cursor.isNull(_cursorIndexOfTerminalSalePlaceId)) {
          _tmpTerminalSalePlaceId = null;
        } else {
          _tmpTerminalSalePlaceId = _cursor.getInt(_cursorIndexOfTerminalSalePlaceId);
        }
        final Integer _tmpTableId;
        if (_cursor.isNull(_cursorIndexOfTableId)) {
          _tmpTableId = null;
        } else {
          _tmpTableId = _cursor.getInt(_cursorIndexOfTableId);
        }
        final String _tmpTerminalId;
        if (_cursor.isNull(_cursorIndexOfTerminalId)) {
          _tmpTerminalId = null;
        } else {
          _tmpTerminalId = _cursor.getString(_cursorIndexOfTerminalId);
        }
        final boolean _tmpFictitious;
        final int _tmp_10;
        _tmp_10 = _cursor.getInt(_cursorIndexOfFictitious);
        _tmpFictitious = _tmp_10 != 0;
        _item = new PreorderDocument(_tmpId,_tmpTableOrderId,_tmpSubOrderId,_tmpGuestIdxes,_tmpWaiterId,_tmpCashierId,_tmpCancellerId,_tmpPrintDeviceId,_tmpLocalPrintDate,_tmpLocalTimezoneOffsetMin,_tmpStatus,_tmpReplicationStatus,_tmpCancellationReason,_tmpItems,_tmpBaseSum,_tmpSumWithDiscount,_tmpTotalDiscount,_tmpMarkupSum,_tmpTerminalSalePlaceId,_tmpTableId,_tmpTerminalId,_tmpFictitious);
        // Rows are appended in cursor order, which the SQL doesn't fix because there is no ORDER
        // BY.
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns the latest document for a sub-order across all statuses, or null when the sub-order
  // has no rows.
  @Override
  public PreorderDocument findTopBySubOrderIdOrderByLocalPrintDateDesc(final String subOrderId) {
    // Uses the same ordering rule as findFirstBySubOrderIdAndStatusOrderByLocalPrintDateDesc but
    // without the status filter, so a Cancelled row can be the one returned.
    final String _sql = "SELECT * FROM preorderInfo WHERE subOrderId=? ORDER BY localPrintDate DESC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (subOrderId == null) {
      _statement.bindNull(_argIndex);
    } else {
      // The sub-order id is the only argument, so the pooled query was acquired for exactly 1
      // argument.
      _statement.bindString(_argIndex, subOrderId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfTableOrderId = CursorUtil.getColumnIndexOrThrow(_cursor, "tableOrderId");
      final int _cursorIndexOfSubOrderId = CursorUtil.getColumnIndexOrThrow(_cursor, "subOrderId");
      final int _cursorIndexOfGuestIdxes = CursorUtil.getColumnIndexOrThrow(_cursor, "guestIdxes");
      final int _cursorIndexOfWaiterId = CursorUtil.getColumnIndexOrThrow(_cursor, "waiterId");
      final int _cursorIndexOfCashierId = CursorUtil.getColumnIndexOrThrow(_cursor, "cashierId");
      final int _cursorIndexOfCancellerId = CursorUtil.getColumnIndexOrThrow(_cursor, "cancellerId");
      final int _cursorIndexOfPrintDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "printDeviceId");
      final int _cursorIndexOfLocalPrintDate = CursorUtil.getColumnIndexOrThrow(_cursor, "localPrintDate");
      final int _cursorIndexOfLocalTimezoneOffsetMin = CursorUtil.getColumnIndexOrThrow(_cursor, "localTimezoneOffsetMin");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfReplicationStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "replicationStatus");
      final int _cursorIndexOfCancellationReason = CursorUtil.getColumnIndexOrThrow(_cursor, "cancellationReason");
      final int _cursorIndexOfItems = CursorUtil.getColumnIndexOrThrow(_cursor, "items");
      final int _cursorIndexOfBaseSum = CursorUtil.getColumnIndexOrThrow(_cursor, "baseSum");
      final int _cursorIndexOfSumWithDiscount = CursorUtil.getColumnIndexOrThrow(_cursor, "sumWithDiscount");
      final int _cursorIndexOfTotalDiscount = CursorUtil.getColumnIndexOrThrow(_cursor, "totalDiscount");
      final int _cursorIndexOfMarkupSum = CursorUtil.getColumnIndexOrThrow(_cursor, "markupSum");
      final int _cursorIndexOfTerminalSalePlaceId = CursorUtil.getColumnIndexOrThrow(_cursor, "terminalSalePlaceId");
      final int _cursorIndexOfTableId = CursorUtil.getColumnIndexOrThrow(_cursor, "tableId");
      final int _cursorIndexOfTerminalId = CursorUtil.getColumnIndexOrThrow(_cursor, "terminalId");
      final int _cursorIndexOfFictitious = CursorUtil.getColumnIndexOrThrow(_cursor, "fictitious");
      final PreorderDocument _result;
      // With LIMIT 1 there is at most one row, and an empty result returns null.
      if (_cursor.moveToFirst()) {
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        final String _tmpTableOrderId;
        if (_cursor.isNull(_cursorIndexOfTableOrderId)) {
          _tmpTableOrderId = null;
        } else {
          _tmpTableOrderId = _cursor.getString(_cursorIndexOfTableOrderId);
        }
        final String _tmpSubOrderId;
        if (_cursor.isNull(_cursorIndexOfSubOrderId)) {
          _tmpSubOrderId = null;
        } else {
          _tmpSubOrderId = _cursor.getString(_cursorIndexOfSubOrderId);
        }
        final List<Integer> _tmpGuestIdxes;
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfGuestIdxes)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfGuestIdxes);
        }
        _tmpGuestIdxes = __integerListConverter.fromJson(_tmp_1);
        final int _tmpWaiterId;
        _tmpWaiterId = _cursor.getInt(_cursorIndexOfWaiterId);
        final int _tmpCashierId;
        _tmpCashierId = _cursor.getInt(_cursorIndexOfCashierId);
        final Integer _tmpCancellerId;
        if (_cursor.isNull(_cursorIndexOfCancellerId)) {
          _tmpCancellerId = null;
        } else {
          _tmpCancellerId = _cursor.getInt(_cursorIndexOfCancellerId);
        }
        final String _tmpPrintDeviceId;
        if (_cursor.isNull(_cursorIndexOfPrintDeviceId)) {
          _tmpPrintDeviceId = null;
        } else {
          _tmpPrintDeviceId = _cursor.getString(_cursorIndexOfPrintDeviceId);
        }
        final LocalDateTime _tmpLocalPrintDate;
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfLocalPrintDate)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfLocalPrintDate);
        }
        _tmpLocalPrintDate = __localDateTimeConverter.toDate(_tmp_2);
        final int _tmpLocalTimezoneOffsetMin;
        _tmpLocalTimezoneOffsetMin = _cursor.getInt(_cursorIndexOfLocalTimezoneOffsetMin);
        final PreorderInfoStatus _tmpStatus;
        final String _tmp_3;
        _tmp_3 = _cursor.getString(_cursorIndexOfStatus);
        _tmpStatus = __PreorderInfoStatus_stringToEnum(_tmp_3);
        final ReplicationStatus _tmpReplicationStatus;
        final String _tmp_4;
        _tmp_4 = _cursor.getString(_cursorIndexOfReplicationStatus);
        _tmpReplicationStatus = __ReplicationStatus_stringToEnum(_tmp_4);
        final String _tmpCancellationReason;
        if (_cursor.isNull(_cursorIndexOfCancellationReason)) {
          _tmpCancellationReason = null;
        } else {
          _tmpCancellationReason = _cursor.getString(_cursorIndexOfCancellationReason);
        }
        final List<OrderItemDocument> _tmpItems;
        final String _tmp_5;
        if (_cursor.isNull(_cursorIndexOfItems)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getString(_cursorIndexOfItems);
        }
        _tmpItems = __orderItemDocumentListConverter.toOrderItemDocumentList(_tmp_5);
        final BigDecimal _tmpBaseSum;
        final Double _tmp_6;
        if (_cursor.isNull(_cursorIndexOfBaseSum)) {
          _tmp_6 = null;
        } else {
          _tmp_6 = _cursor.getDouble(_cursorIndexOfBaseSum);
        }
        _tmpBaseSum = __bigDecimalConverter.toBigDecimal(_tmp_6);
        final BigDecimal _tmpSumWithDiscount;
        final Double _tmp_7;
        if (_cursor.isNull(_cursorIndexOfSumWithDiscount)) {
          _tmp_7 = null;
        } else {
          _tmp_7 = _cursor.getDouble(_cursorIndexOfSumWithDiscount);
        }
        _tmpSumWithDiscount = __bigDecimalConverter.toBigDecimal(_tmp_7);
        final BigDecimal _tmpTotalDiscount;
        final Double _tmp_8;
        if (_cursor.isNull(_cursorIndexOfTotalDiscount)) {
          _tmp_8 = null;
        } else {
          _tmp_8 = _cursor.getDouble(_cursorIndexOfTotalDiscount);
        }
        _tmpTotalDiscount = __bigDecimalConverter.toBigDecimal(_tmp_8);
        final BigDecimal _tmpMarkupSum;
        final Double _tmp_9;
        if (_cursor.isNull(_cursorIndexOfMarkupSum)) {
          _tmp_9 = null;
        } else {
          _tmp_9 = _cursor.getDouble(_cursorIndexOfMarkupSum);
        }
        _tmpMarkupSum = __bigDecimalConverter.toBigDecimal(_tmp_9);
        final Integer _tmpTerminalSalePlaceId;
        if (_cursor.isNull(_cursorIndexOfTerminalSalePlaceId)) {
          _tmpTerminalSalePlaceId = null;
        } else {
          _tmpTerminalSalePlaceId = _cursor.getInt(_cursorIndexOfTerminalSalePlaceId);
        }
        final Integer _tmpTableId;
        if (_cursor.isNull(_cursorIndexOfTableId)) {
          _tmpTableId = null;
        } else {
          _tmpTableId = _cursor.getInt(_cursorIndexOfTableId);
        }
        final String _tmpTerminalId;
        if (_cursor.isNull(_cursorIndexOfTerminalId)) {
          _tmpTerminalId = null;
        } else {
          _tmpTerminalId = _cursor.getString(_cursorIndexOfTerminalId);
        }
        final boolean _tmpFictitious;
        final int _tmp_10;
        _tmp_10 = _cursor.getInt(_cursorIndexOfFictitious);
        _tmpFictitious = _tmp_10 != 0;
        // Only the newest row is turned into a document. Earlier rows for the same sub-order are
        // never read.
        _result = new PreorderDocument(_tmpId,_tmpTableOrderId,_tmpSubOrderId,_tmpGuestIdxes,_tmpWaiterId,_tmpCashierId,_tmpCancellerId,_tmpPrintDeviceId,_tmpLocalPrintDate,_tmpLocalTimezoneOffsetMin,_tmpStatus,_tmpReplicationStatus,_tmpCancellationReason,_tmpItems,_tmpBaseSum,_tmpSumWithDiscount,_tmpTotalDiscount,_tmpMarkupSum,_tmpTerminalSalePlaceId,_tmpTableId,_tmpTerminalId,_tmpFictitious);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns one document with the given sub-order and status, or null when none match.
  @Override
  public PreorderDocument findBySubOrderIdAndStatus(final String subOrderId,
      final PreorderInfoStatus status) {
    // There is no ORDER BY or LIMIT. If several rows match, the method maps just the first the
    // cursor yields, and SQLite doesn't fix which one that is.
    final String _sql = "SELECT * FROM preorderInfo WHERE subOrderId=? AND status=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (subOrderId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, subOrderId);
    }
    _argIndex = 2;
    if (status == null) {
      _statement.bindNull(_argIndex);
    } else {
      final String _tmp;
      _tmp = __PreorderInfoStatus_enumToString(status);
      // The status text is bound at position 2, after subOrderId at position 1, in the order the
      // placeholders appear in the SQL.
      _statement.bindString(_argIndex, _tmp);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfTableOrderId = CursorUtil.getColumnIndexOrThrow(_cursor, "tableOrderId");
      final int _cursorIndexOfSubOrderId = CursorUtil.getColumnIndexOrThrow(_cursor, "subOrderId");
      final int _cursorIndexOfGuestIdxes = CursorUtil.getColumnIndexOrThrow(_cursor, "guestIdxes");
      final int _cursorIndexOfWaiterId = CursorUtil.getColumnIndexOrThrow(_cursor, "waiterId");
      final int _cursorIndexOfCashierId = CursorUtil.getColumnIndexOrThrow(_cursor, "cashierId");
      final int _cursorIndexOfCancellerId = CursorUtil.getColumnIndexOrThrow(_cursor, "cancellerId");
      final int _cursorIndexOfPrintDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "printDeviceId");
      final int _cursorIndexOfLocalPrintDate = CursorUtil.getColumnIndexOrThrow(_cursor, "localPrintDate");
      final int _cursorIndexOfLocalTimezoneOffsetMin = CursorUtil.getColumnIndexOrThrow(_cursor, "localTimezoneOffsetMin");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfReplicationStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "replicationStatus");
      final int _cursorIndexOfCancellationReason = CursorUtil.getColumnIndexOrThrow(_cursor, "cancellationReason");
      final int _cursorIndexOfItems = CursorUtil.getColumnIndexOrThrow(_cursor, "items");
      final int _cursorIndexOfBaseSum = CursorUtil.getColumnIndexOrThrow(_cursor, "baseSum");
      final int _cursorIndexOfSumWithDiscount = CursorUtil.getColumnIndexOrThrow(_cursor, "sumWithDiscount");
      final int _cursorIndexOfTotalDiscount = CursorUtil.getColumnIndexOrThrow(_cursor, "totalDiscount");
      final int _cursorIndexOfMarkupSum = CursorUtil.getColumnIndexOrThrow(_cursor, "markupSum");
      final int _cursorIndexOfTerminalSalePlaceId = CursorUtil.getColumnIndexOrThrow(_cursor, "terminalSalePlaceId");
      final int _cursorIndexOfTableId = CursorUtil.getColumnIndexOrThrow(_cursor, "tableId");
      final int _cursorIndexOfTerminalId = CursorUtil.getColumnIndexOrThrow(_cursor, "terminalId");
      final int _cursorIndexOfFictitious = CursorUtil.getColumnIndexOrThrow(_cursor, "fictitious");
      final PreorderDocument _result;
      // Further matching rows after the first are left unread in the cursor and disappear when it
      // is closed in finally.
      if (_cursor.moveToFirst()) {
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        final String _tmpTableOrderId;
        if (_cursor.isNull(_cursorIndexOfTableOrderId)) {
          _tmpTableOrderId = null;
        } else {
          _tmpTableOrderId = _cursor.getString(_cursorIndexOfTableOrderId);
        }
        final String _tmpSubOrderId;
        if (_cursor.isNull(_cursorIndexOfSubOrderId)) {
          _tmpSubOrderId = null;
        } else {
          _tmpSubOrderId = _cursor.getString(_cursorIndexOfSubOrderId);
        }
        final List<Integer> _tmpGuestIdxes;
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfGuestIdxes)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfGuestIdxes);
        }
        _tmpGuestIdxes = __integerListConverter.fromJson(_tmp_1);
        final int _tmpWaiterId;
        _tmpWaiterId = _cursor.getInt(_cursorIndexOfWaiterId);
        final int _tmpCashierId;
        _tmpCashierId = _cursor.getInt(_cursorIndexOfCashierId);
        final Integer _tmpCancellerId;
        if (_cursor.isNull(_cursorIndexOfCancellerId)) {
          _tmpCancellerId = null;
        } else {
          _tmpCancellerId = _cursor.getInt(_cursorIndexOfCancellerId);
        }
        final String _tmpPrintDeviceId;
        if (_cursor.isNull(_cursorIndexOfPrintDeviceId)) {
          _tmpPrintDeviceId = null;
        } else {
          _tmpPrintDeviceId = _cursor.getString(_cursorIndexOfPrintDeviceId);
        }
        final LocalDateTime _tmpLocalPrintDate;
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfLocalPrintDate)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfLocalPrintDate);
        }
        _tmpLocalPrintDate = __localDateTimeConverter.toDate(_tmp_2);
        final int _tmpLocalTimezoneOffsetMin;
        _tmpLocalTimezoneOffsetMin = _cursor.getInt(_cursorIndexOfLocalTimezoneOffsetMin);
        final PreorderInfoStatus _tmpStatus;
        final String _tmp_3;
        _tmp_3 = _cursor.getString(_cursorIndexOfStatus);
        _tmpStatus = __PreorderInfoStatus_stringToEnum(_tmp_3);
        final ReplicationStatus _tmpReplicationStatus;
        final String _tmp_4;
        _tmp_4 = _cursor.getString(_cursorIndexOfReplicationStatus);
        _tmpReplicationStatus = __ReplicationStatus_stringToEnum(_tmp_4);
        final String _tmpCancellationReason;
        if (_cursor.isNull(_cursorIndexOfCancellationReason)) {
          _tmpCancellationReason = null;
        } else {
          _tmpCancellationReason = _cursor.getString(_cursorIndexOfCancellationReason);
        }
        final List<OrderItemDocument> _tmpItems;
        final String _tmp_5;
        if (_cursor.isNull(_cursorIndexOfItems)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getString(_cursorIndexOfItems);
        }
        _tmpItems = __orderItemDocumentListConverter.toOrderItemDocumentList(_tmp_5);
        final BigDecimal _tmpBaseSum;
        final Double _tmp_6;
        if (_cursor.isNull(_cursorIndexOfBaseSum)) {
          _tmp_6 = null;
        } else {
          _tmp_6 = _cursor.getDouble(_cursorIndexOfBaseSum);
        }
        _tmpBaseSum = __bigDecimalConverter.toBigDecimal(_tmp_6);
        final BigDecimal _tmpSumWithDiscount;
        final Double _tmp_7;
        if (_cursor.isNull(_cursorIndexOfSumWithDiscount)) {
          _tmp_7 = null;
        } else {
          _tmp_7 = _cursor.getDouble(_cursorIndexOfSumWithDiscount);
        }
        _tmpSumWithDiscount = __bigDecimalConverter.toBigDecimal(_tmp_7);
        final BigDecimal _tmpTotalDiscount;
        final Double _tmp_8;
        if (_cursor.isNull(_cursorIndexOfTotalDiscount)) {
          _tmp_8 = null;
        } else {
          _tmp_8 = _cursor.getDouble(_cursorIndexOfTotalDiscount);
        }
        _tmpTotalDiscount = __bigDecimalConverter.toBigDecimal(_tmp_8);
        final BigDecimal _tmpMarkupSum;
        final Double _tmp_9;
        if (_cursor.isNull(_cursorIndexOfMarkupSum)) {
          _tmp_9 = null;
        } else {
          _tmp_9 = _cursor.getDouble(_cursorIndexOfMarkupSum);
        }
        _tmpMarkupSum = __bigDecimalConverter.toBigDecimal(_tmp_9);
        final Integer _tmpTerminalSalePlaceId;
        if (_cursor.isNull(_cursorIndexOfTerminalSalePlaceId)) {
          _tmpTerminalSalePlaceId = null;
        } else {
          _tmpTerminalSalePlaceId = _cursor.getInt(_cursorIndexOfTerminalSalePlaceId);
        }
        final Integer _tmpTableId;
        if (_cursor.isNull(_cursorIndexOfTableId)) {
          _tmpTableId = null;
        } else {
          _tmpTableId = _cursor.getInt(_cursorIndexOfTableId);
        }
        final String _tmpTerminalId;
        if (_cursor.isNull(_cursorIndexOfTerminalId)) {
          _tmpTerminalId = null;
        } else {
          _tmpTerminalId = _cursor.getString(_cursorIndexOfTerminalId);
        }
        final boolean _tmpFictitious;
        final int _tmp_10;
        _tmp_10 = _cursor.getInt(_cursorIndexOfFictitious);
        _tmpFictitious = _tmp_10 != 0;
        // The document holds the stored status, which equals the argument because the WHERE clause
        // matched that text.
        _result = new PreorderDocument(_tmpId,_tmpTableOrderId,_tmpSubOrderId,_tmpGuestIdxes,_tmpWaiterId,_tmpCashierId,_tmpCancellerId,_tmpPrintDeviceId,_tmpLocalPrintDate,_tmpLocalTimezoneOffsetMin,_tmpStatus,_tmpReplicationStatus,_tmpCancellationReason,_tmpItems,_tmpBaseSum,_tmpSumWithDiscount,_tmpTotalDiscount,_tmpMarkupSum,_tmpTerminalSalePlaceId,_tmpTableId,_tmpTerminalId,_tmpFictitious);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns every document with the given replication status, oldest stored date text first.
  @Override
  public List<PreorderDocument> findByReplicationStatusOrderByLocalPrintDateAsc(
      final ReplicationStatus replicationStatus) {
    // ASC order puts rows with a NULL localPrintDate first, then dated rows from the smallest
    // stored text upward. The order is the text order of whatever the date converter wrote.
    final String _sql = "SELECT * FROM preorderInfo WHERE replicationStatus=? ORDER BY localPrintDate ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (replicationStatus == null) {
      _statement.bindNull(_argIndex);
    } else {
      final String _tmp;
      // The argument becomes NEW, IN_PROGRESS or SYNCED text. A null argument binds NULL and
      // yields an empty list, since replicationStatus=NULL never holds.
      _tmp = __ReplicationStatus_enumToString(replicationStatus);
      _statement.bindString(_argIndex, _tmp);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfTableOrderId = CursorUtil.getColumnIndexOrThrow(_cursor, "tableOrderId");
      final int _cursorIndexOfSubOrderId = CursorUtil.getColumnIndexOrThrow(_cursor, "subOrderId");
      final int _cursorIndexOfGuestIdxes = CursorUtil.getColumnIndexOrThrow(_cursor, "guestIdxes");
      final int _cursorIndexOfWaiterId = CursorUtil.getColumnIndexOrThrow(_cursor, "waiterId");
      final int _cursorIndexOfCashierId = CursorUtil.getColumnIndexOrThrow(_cursor, "cashierId");
      final int _cursorIndexOfCancellerId = CursorUtil.getColumnIndexOrThrow(_cursor, "cancellerId");
      final int _cursorIndexOfPrintDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "printDeviceId");
      final int _cursorIndexOfLocalPrintDate = CursorUtil.getColumnIndexOrThrow(_cursor, "localPrintDate");
      final int _cursorIndexOfLocalTimezoneOffsetMin = CursorUtil.getColumnIndexOrThrow(_cursor, "localTimezoneOffsetMin");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfReplicationStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "replicationStatus");
      final int _cursorIndexOfCancellationReason = CursorUtil.getColumnIndexOrThrow(_cursor, "cancellationReason");
      final int _cursorIndexOfItems = CursorUtil.getColumnIndexOrThrow(_cursor, "items");
      final int _cursorIndexOfBaseSum = CursorUtil.getColumnIndexOrThrow(_cursor, "baseSum");
      final int _cursorIndexOfSumWithDiscount = CursorUtil.getColumnIndexOrThrow(_cursor, "sumWithDiscount");
      final int _cursorIndexOfTotalDiscount = CursorUtil.getColumnIndexOrThrow(_cursor, "totalDiscount");
      final int _cursorIndexOfMarkupSum = CursorUtil.getColumnIndexOrThrow(_cursor, "markupSum");
      final int _cursorIndexOfTerminalSalePlaceId = CursorUtil.getColumnIndexOrThrow(_cursor, "terminalSalePlaceId");
      final int _cursorIndexOfTableId = CursorUtil.getColumnIndexOrThrow(_cursor, "tableId");
      final int _cursorIndexOfTerminalId = CursorUtil.getColumnIndexOrThrow(_cursor, "terminalId");
      final int _cursorIndexOfFictitious = CursorUtil.getColumnIndexOrThrow(_cursor, "fictitious");
      // The list is sized from the cursor's row count and filled in the ORDER BY order set in the
      // SQL.
      final List<PreorderDocument> _result = new ArrayList<PreorderDocument>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final PreorderDocument _item;
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        final String _tmpTableOrderId;
        if (_cursor.isNull(_cursorIndexOfTableOrderId)) {
          _tmpTableOrderId = null;
        } else {
          _tmpTableOrderId = _cursor.getString(_cursorIndexOfTableOrderId);
        }
        final String _tmpSubOrderId;
        if (_cursor.isNull(_cursorIndexOfSubOrderId)) {
          _tmpSubOrderId = null;
        } else {
          _tmpSubOrderId = _cursor.getString(_cursorIndexOfSubOrderId);
        }
        final List<Integer> _tmpGuestIdxes;
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfGuestIdxes)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfGuestIdxes);
        }
        _tmpGuestIdxes = __integerListConverter.fromJson(_tmp_1);
        final int _tmpWaiterId;
        _tmpWaiterId = _cursor.getInt(_cursorIndexOfWaiterId);
        final int _tmpCashierId;
        _tmpCashierId = _cursor.getInt(_cursorIndexOfCashierId);
        final Integer _tmpCancellerId;
        if (_cursor.isNull(_cursorIndexOfCancellerId)) {
          _tmpCancellerId = null;
        } else {
          _tmpCancellerId = _cursor.getInt(_cursorIndexOfCancellerId);
        }
        final String _tmpPrintDeviceId;
        if (_cursor.isNull(_cursorIndexOfPrintDeviceId)) {
          _tmpPrintDeviceId = null;
        } else {
          _tmpPrintDeviceId = _cursor.getString(_cursorIndexOfPrintDeviceId);
        }
        final LocalDateTime _tmpLocalPrintDate;
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfLocalPrintDate)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfLocalPrintDate);
        }
        _tmpLocalPrintDate = __localDateTimeConverter.toDate(_tmp_2);
        final int _tmpLocalTimezoneOffsetMin;
        _tmpLocalTimezoneOffsetMin = _cursor.getInt(_cursorIndexOfLocalTimezoneOffsetMin);
        final PreorderInfoStatus _tmpStatus;
        final String _tmp_3;
        _tmp_3 = _cursor.getString(_cursorIndexOfStatus);
        _tmpStatus = __PreorderInfoStatus_stringToEnum(_tmp_3);
        final ReplicationStatus _tmpReplicationStatus;
        final String _tmp_4;
        _tmp_4 = _cursor.getString(_cursorIndexOfReplicationStatus);
        // Every returned row should decode to the replication status asked for, because the WHERE
        // clause compared exactly this stored text.
        _tmpReplicationStatus = __ReplicationStatus_stringToEnum(_tmp_4);
        final String _tmpCancellationReason;
        if (_cursor.isNull(_cursorIndexOfCancellationReason)) {
          _tmpCancellationReason = null;
        } else {
          _tmpCancellationReason = _cursor.getString(_cursorIndexOfCancellationReason);
        }
        final List<OrderItemDocument> _tmpItems;
        final String _tmp_5;
        if (_cursor.isNull(_cursorIndexOfItems)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getString(_cursorIndexOfItems);
        }
        _tmpItems = __orderItemDocumentListConverter.toOrderItemDocumentList(_tmp_5);
        final BigDecimal _tmpBaseSum;
        final Double _tmp_6;
        if (_cursor.isNull(_cursorIndexOfBaseSum)) {
          _tmp_6 = null;
        } else {
          _tmp_6 = _cursor.getDouble(_cursorIndexOfBaseSum);
        }
        _tmpBaseSum = __bigDecimalConverter.toBigDecimal(_tmp_6);
        final BigDecimal _tmpSumWithDiscount;
        final Double _tmp_7;
        if (_cursor.isNull(_cursorIndexOfSumWithDiscount)) {
          _tmp_7 = null;
        } else {
          _tmp_7 = _cursor.getDouble(_cursorIndexOfSumWithDiscount);
        }
        _tmpSumWithDiscount = __bigDecimalConverter.toBigDecimal(_tmp_7);
        final BigDecimal _tmpTotalDiscount;
        final Double _tmp_8;
        if (_cursor.isNull(_cursorIndexOfTotalDiscount)) {
          _tmp_8 = null;
        } else {
          _tmp_8 = _cursor.getDouble(_cursorIndexOfTotalDiscount);
        }
        _tmpTotalDiscount = __bigDecimalConverter.toBigDecimal(_tmp_8);
        final BigDecimal _tmpMarkupSum;
        final Double _tmp_9;
        if (_cursor.isNull(_cursorIndexOfMarkupSum)) {
          _tmp_9 = null;
        } else {
          _tmp_9 = _cursor.getDouble(_cursorIndexOfMarkupSum);
        }
        _tmpMarkupSum = __bigDecimalConverter.toBigDecimal(_tmp_9);
        final Integer _tmpTerminalSalePlaceId;
        if (_cursor.isNull(_cursorIndexOfTerminalSalePlaceId)) {
          _tmpTerminalSalePlaceId = null;
        } else {
          _tmpTerminalSalePlaceId = _cursor.getInt(_cursorIndexOfTerminalSalePlaceId);
        }
        final Integer _tmpTableId;
        if (_cursor.isNull(_cursorIndexOfTableId)) {
          _tmpTableId = null;
        } else {
          _tmpTableId = _cursor.getInt(_cursorIndexOfTableId);
        }
        final String _tmpTerminalId;
        if (_cursor.isNull(_cursorIndexOfTerminalId)) {
          _tmpTerminalId = null;
        } else {
          _tmpTerminalId = _cursor.getString(_cursorIndexOfTerminalId);
        }
        final boolean _tmpFictitious;
        final int _tmp_10;
        _tmp_10 = _cursor.getInt(_cursorIndexOfFictitious);
        _tmpFictitious = _tmp_10 != 0;
        _item = new PreorderDocument(_tmpId,_tmpTableOrderId,_tmpSubOrderId,_tmpGuestIdxes,_tmpWaiterId,_tmpCashierId,_tmpCancellerId,_tmpPrintDeviceId,_tmpLocalPrintDate,_tmpLocalTimezoneOffsetMin,_tmpStatus,_tmpReplicationStatus,_tmpCancellationReason,_tmpItems,_tmpBaseSum,_tmpSumWithDiscount,_tmpTotalDiscount,_tmpMarkupSum,_tmpTerminalSalePlaceId,_tmpTableId,_tmpTerminalId,_tmpFictitious);
        // Appending keeps the ascending date order of the cursor in the returned list.
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns the documents whose tableOrderId is any of the given values, in no fixed order.
  @Override
  public List<PreorderDocument> findByTableOrderIdIn(final List<String> tableOrderIds) {
    // The SQL is built on each call because the number of placeholders depends on how many ids are
    // passed.
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM preorderInfo WHERE tableOrderId IN (");
    // A null list throws NullPointerException here, before any query is acquired. An empty list
    // gives IN (), which SQLite accepts and matches no row, so the result is an empty list.
    final int _inputSize = tableOrderIds.size();
    // appendPlaceholders writes one ? per element, separated by commas. For example, 3 ids produce
    // IN (?,?,?).
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // The argument count equals the list size, so 3 ids acquire a pooled query for 3 arguments at
    // positions 1 to 3.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Binding walks the list in its iteration order, so the k-th element goes to placeholder k,
    // starting at 1. A null element binds NULL, which IN never matches.
    for (String _item : tableOrderIds) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    __db.assertNotSuspendingTransaction();
    // Repeated ids in the list don't repeat rows, because IN only tests membership and each row
    // appears at most once.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfTableOrderId = CursorUtil.getColumnIndexOrThrow(_cursor, "tableOrderId");
      final int _cursorIndexOfSubOrderId = CursorUtil.getColumnIndexOrThrow(_cursor, "subOrderId");
      final int _cursorIndexOfGuestIdxes = CursorUtil.getColumnIndexOrThrow(_cursor, "guestIdxes");
      final int _cursorIndexOfWaiterId = CursorUtil.getColumnIndexOrThrow(_cursor, "waiterId");
      final int _cursorIndexOfCashierId = CursorUtil.getColumnIndexOrThrow(_cursor, "cashierId");
      final int _cursorIndexOfCancellerId = CursorUtil.getColumnIndexOrThrow(_cursor, "cancellerId");
      final int _cursorIndexOfPrintDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "printDeviceId");
      final int _cursorIndexOfLocalPrintDate = CursorUtil.getColumnIndexOrThrow(_cursor, "localPrintDate");
      final int _cursorIndexOfLocalTimezoneOffsetMin = CursorUtil.getColumnIndexOrThrow(_cursor, "localTimezoneOffsetMin");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfReplicationStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "replicationStatus");
      final int _cursorIndexOfCancellationReason = CursorUtil.getColumnIndexOrThrow(_cursor, "cancellationReason");
      final int _cursorIndexOfItems = CursorUtil.getColumnIndexOrThrow(_cursor, "items");
      final int _cursorIndexOfBaseSum = CursorUtil.getColumnIndexOrThrow(_cursor, "baseSum");
      final int _cursorIndexOfSumWithDiscount = CursorUtil.getColumnIndexOrThrow(_cursor, "sumWithDiscount");
      final int _cursorIndexOfTotalDiscount = CursorUtil.getColumnIndexOrThrow(_cursor, "totalDiscount");
      final int _cursorIndexOfMarkupSum = CursorUtil.getColumnIndexOrThrow(_cursor, "markupSum");
      final int _cursorIndexOfTerminalSalePlaceId = CursorUtil.getColumnIndexOrThrow(_cursor, "terminalSalePlaceId");
      final int _cursorIndexOfTableId = CursorUtil.getColumnIndexOrThrow(_cursor, "tableId");
      final int _cursorIndexOfTerminalId = CursorUtil.getColumnIndexOrThrow(_cursor, "terminalId");
      final int _cursorIndexOfFictitious = CursorUtil.getColumnIndexOrThrow(_cursor, "fictitious");
      final List<PreorderDocument> _result = new ArrayList<PreorderDocument>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        // Named _item_1 because _item is already taken by the loop variable used for binding
        // above.
        final PreorderDocument _item_1;
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        final String _tmpTableOrderId;
        if (_cursor.isNull(_cursorIndexOfTableOrderId)) {
          _tmpTableOrderId = null;
        } else {
          _tmpTableOrderId = _cursor.getString(_cursorIndexOfTableOrderId);
        }
        final String _tmpSubOrderId;
        if (_cursor.isNull(_cursorIndexOfSubOrderId)) {
          _tmpSubOrderId = null;
        } else {
          _tmpSubOrderId = _cursor.getString(_cursorIndexOfSubOrderId);
        }
        final List<Integer> _tmpGuestIdxes;
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfGuestIdxes)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfGuestIdxes);
        }
        _tmpGuestIdxes = __integerListConverter.fromJson(_tmp_1);
        final int _tmpWaiterId;
        _tmpWaiterId = _cursor.getInt(_cursorIndexOfWaiterId);
        final int _tmpCashierId;
        _tmpCashierId = _cursor.getInt(_cursorIndexOfCashierId);
        final Integer _tmpCancellerId;
        if (_cursor.isNull(_cursorIndexOfCancellerId)) {
          _tmpCancellerId = null;
        } else {
          _tmpCancellerId = _cursor.getInt(_cursorIndexOfCancellerId);
        }
        final String _tmpPrintDeviceId;
        if (_cursor.isNull(_cursorIndexOfPrintDeviceId)) {
          _tmpPrintDeviceId = null;
        } else {
          _tmpPrintDeviceId = _cursor.getString(_cursorIndexOfPrintDeviceId);
        }
        final LocalDateTime _tmpLocalPrintDate;
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfLocalPrintDate)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfLocalPrintDate);
        }
        _tmpLocalPrintDate = __localDateTimeConverter.toDate(_tmp_2);
        final int _tmpLocalTimezoneOffsetMin;
        _tmpLocalTimezoneOffsetMin = _cursor.getInt(_cursorIndexOfLocalTimezoneOffsetMin);
        final PreorderInfoStatus _tmpStatus;
        final String _tmp_3;
        _tmp_3 = _cursor.getString(_cursorIndexOfStatus);
        _tmpStatus = __PreorderInfoStatus_stringToEnum(_tmp_3);
        final ReplicationStatus _tmpReplicationStatus;
        final String _tmp_4;
        _tmp_4 = _cursor.getString(_cursorIndexOfReplicationStatus);
        _tmpReplicationStatus = __ReplicationStatus_stringToEnum(_tmp_4);
        final String _tmpCancellationReason;
        if (_cursor.isNull(_cursorIndexOfCancellationReason)) {
          _tmpCancellationReason = null;
        } else {
          _tmpCancellationReason = _cursor.getString(_cursorIndexOfCancellationReason);
        }
        final List<OrderItemDocument> _tmpItems;
        final String _tmp_5;
        if (_cursor.isNull(_cursorIndexOfItems)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getString(_cursorIndexOfItems);
        }
        _tmpItems = __orderItemDocumentListConverter.toOrderItemDocumentList(_tmp_5);
        final BigDecimal _tmpBaseSum;
        final Double _tmp_6;
        if (_cursor.isNull(_cursorIndexOfBaseSum)) {
          _tmp_6 = null;
        } else {
          _tmp_6 = _cursor.getDouble(_cursorIndexOfBaseSum);
        }
        _tmpBaseSum = __bigDecimalConverter.toBigDecimal(_tmp_6);
        final BigDecimal _tmpSumWithDiscount;
        final Double _tmp_7;
        if (_cursor.isNull(_cursorIndexOfSumWithDiscount)) {
          _tmp_7 = null;
        } else {
          _tmp_7 = _cursor.getDouble(_cursorIndexOfSumWithDiscount);
        }
        _tmpSumWithDiscount = __bigDecimalConverter.toBigDecimal(_tmp_7);
        final BigDecimal _tmpTotalDiscount;
        final Double _tmp_8;
        if (_cursor.isNull(_cursorIndexOfTotalDiscount)) {
          _tmp_8 = null;
        } else {
          _tmp_8 = _cursor.getDouble(_cursorIndexOfTotalDiscount);
        }
        _tmpTotalDiscount = __bigDecimalConverter.toBigDecimal(_tmp_8);
        final BigDecimal _tmpMarkupSum;
        final Double _tmp_9;
        if (_cursor.isNull(_cursorIndexOfMarkupSum)) {
          _tmp_9 = null;
        } else {
          _tmp_9 = _cursor.getDouble(_cursorIndexOfMarkupSum);
        }
        _tmpMarkupSum = __bigDecimalConverter.toBigDecimal(_tmp_9);
        final Integer _tmpTerminalSalePlaceId;
        if (_cursor.isNull(_cursorIndexOfTerminalSalePlaceId)) {
          _tmpTerminalSalePlaceId = null;
        } else {
          _tmpTerminalSalePlaceId = _cursor.getInt(_cursorIndexOfTerminalSalePlaceId);
        }
        final Integer _tmpTableId;
        if (_cursor.isNull(_cursorIndexOfTableId)) {
          _tmpTableId = null;
        } else {
          _tmpTableId = _cursor.getInt(_cursorIndexOfTableId);
        }
        final String _tmpTerminalId;
        if (_cursor.isNull(_cursorIndexOfTerminalId)) {
          _tmpTerminalId = null;
        } else {
          _tmpTerminalId = _cursor.getString(_cursorIndexOfTerminalId);
        }
        final boolean _tmpFictitious;
        final int _tmp_10;
        _tmp_10 = _cursor.getInt(_cursorIndexOfFictitious);
        _tmpFictitious = _tmp_10 != 0;
        // Each row is mapped exactly as in the other readers, so changes to column handling must
        // be copied here too.
        _item_1 = new PreorderDocument(_tmpId,_tmpTableOrderId,_tmpSubOrderId,_tmpGuestIdxes,_tmpWaiterId,_tmpCashierId,_tmpCancellerId,_tmpPrintDeviceId,_tmpLocalPrintDate,_tmpLocalTimezoneOffsetMin,_tmpStatus,_tmpReplicationStatus,_tmpCancellationReason,_tmpItems,_tmpBaseSum,_tmpSumWithDiscount,_tmpTotalDiscount,_tmpMarkupSum,_tmpTerminalSalePlaceId,_tmpTableId,_tmpTerminalId,_tmpFictitious);
        // Results follow cursor order, which has no link to the order of the ids passed in.
        _result.add(_item_1);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Maps each PreorderInfoStatus constant to the text stored in the status column, and null to
  // null. A constant with no case here throws IllegalArgumentException, so a new constant needs a
  // case here and in __PreorderInfoStatus_stringToEnum.
  private String __PreorderInfoStatus_enumToString(final PreorderInfoStatus _value) {
    if (_value == null) {
      return null;
    } switch (_value) {
      case Created: {
        return "Created";
      }
      case Cancelled: {
        return "Cancelled";
      }
      default: {
        throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
      }
    }
  }

  // Maps each ReplicationStatus constant to its stored text. The three strings must stay identical
  // to those in __ReplicationStatus_stringToEnum, or rows written with one spelling could no
  // longer be read.
  private String __ReplicationStatus_enumToString(final ReplicationStatus _value) {
    if (_value == null) {
      return null;
    } switch (_value) {
      case NEW: {
        return "NEW";
      }
      case IN_PROGRESS: {
        return "IN_PROGRESS";
      }
      case SYNCED: {
        return "SYNCED";
      }
      default: {
        throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
      }
    }
  }

  // Turns stored status text back into the enum. Matching is exact and case-sensitive, so created
  // or CREATED throws IllegalArgumentException, while null maps to null.
  private PreorderInfoStatus __PreorderInfoStatus_stringToEnum(final String _value) {
    if (_value == null) {
      return null;
    } switch (_value) {
      case "Created": {
        return PreorderInfoStatus.Created;
      }
      case "Cancelled": {
        return PreorderInfoStatus.Cancelled;
      }
      default: {
        throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
      }
    }
  }

  // Turns stored replication status text back into the enum. Only NEW, IN_PROGRESS and SYNCED are
  // accepted, and any other text, including an empty string, throws IllegalArgumentException.
  private ReplicationStatus __ReplicationStatus_stringToEnum(final String _value) {
    if (_value == null) {
      return null;
    } switch (_value) {
      case "NEW": {
        return ReplicationStatus.NEW;
      }
      case "IN_PROGRESS": {
        return ReplicationStatus.IN_PROGRESS;
      }
      case "SYNCED": {
        return ReplicationStatus.SYNCED;
      }
      default: {
        throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
      }
    }
  }

  // Returns an empty list because this class creates its four converters itself, so none has to be
  // supplied when the database is built.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.<Class<?>>emptyList();
  }
}
