/*
 * Stores PreorderDocument objects as rows of the preorderInfo SQLite table through Room and
 * rebuilds them from query results. The constructor builds three statement adapters:
 * insert-or-ignore, delete by id, and update by id. The insert, delete and update methods each run
 * one adapter inside their own transaction. Every finder that returns documents works the same
 * way: it binds its parameters, runs the query through DBUtil.query, resolves the 22 column
 * indexes once, and turns each row into a PreorderDocument using the shared converter fields, the
 * private enum-string mappers and an int-to-boolean test. The column order in the insert and
 * update SQL must match the bind indexes, and the read side must pass values to the
 * PreorderDocument constructor in the same order, so adding a column means changing every one of
 * these places.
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
 * Implements PreorderInfoDocumentDao against the RoomDatabase passed to the constructor. No rows
 * are cached between calls, so each read sees the table as it is when the query runs. Each write
 * runs in its own short transaction. The suppressed warnings cover the raw and deprecated Room
 * APIs this class calls.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class PreorderInfoDocumentDao_SpecialAppDatabase_Impl implements PreorderInfoDocumentDao {
  // The single database handle behind every adapter, transaction and query here. Each public
  // method checks it is not inside a suspending transaction before touching it.
  private final RoomDatabase __db;

  // Compiles and binds the INSERT OR IGNORE statement. insert uses it, and each call binds all 22
  // columns from one PreorderDocument.
  private final EntityInsertionAdapter<PreorderDocument> __insertionAdapterOfPreorderDocument;

  // Turns the guestIdxes list into JSON text on write (toJson) and back on read (fromJson). One
  // instance serves every row and every method.
  private final IntegerListConverter __integerListConverter = new IntegerListConverter();

  // Turns localPrintDate into its stored text form and back. The ORDER BY localPrintDate queries
  // compare that stored text, not a date value.
  private final LocalDateTimeConverter __localDateTimeConverter = new LocalDateTimeConverter();

  // Serialises the items list into one text column. Writes call its fromBigDecimal method and
  // reads call toOrderItemDocumentList, so both must agree on the text format.
  private final OrderItemDocumentListConverter __orderItemDocumentListConverter = new OrderItemDocumentListConverter();

  // Carries the four money fields between BigDecimal and Double, so each is stored as a REAL
  // column. A null on either side stays null, which becomes SQL NULL.
  private final BigDecimalConverter __bigDecimalConverter = new BigDecimalConverter();

  // Compiles the DELETE-by-id statement used by delete. Only the entity's id reaches the database.
  private final EntityDeletionOrUpdateAdapter<PreorderDocument> __deletionAdapterOfPreorderDocument;

  // Compiles the UPDATE OR ABORT statement used by update. It binds 22 SET values plus the id a
  // second time for the WHERE clause.
  private final EntityDeletionOrUpdateAdapter<PreorderDocument> __updateAdapterOfPreorderDocument;

  // Only stores the database and builds the three adapter objects; no SQL runs here. The adapters
  // capture this instance's converter fields, so those fields must be initialised before the
  // adapters bind anything, which Java's field-initialiser order guarantees.
  public PreorderInfoDocumentDao_SpecialAppDatabase_Impl(RoomDatabase __db) {
    this.__db = __db;
    // The insertion adapter's two overrides must stay in step: createQuery fixes which column sits
    // at each placeholder, and bind fills placeholders 1 to 22 in exactly that order.
    this.__insertionAdapterOfPreorderDocument = new EntityInsertionAdapter<PreorderDocument>(__db) {
      @Override
      public String createQuery() {
        // OR IGNORE means a row that breaks a uniqueness constraint is silently skipped: the
        // existing row keeps its old values and no exception is thrown. A caller that expects an
        // overwrite has to use update instead.
        return "INSERT OR IGNORE INTO `preorderInfo` (`id`,`tableOrderId`,`subOrderId`,`guestIdxes`,`waiterId`,`cashierId`,`cancellerId`,`printDeviceId`,`localPrintDate`,`localTimezoneOffsetMin`,`status`,`replicationStatus`,`cancellationReason`,`items`,`baseSum`,`sumWithDiscount`,`totalDiscount`,`markupSum`,`terminalSalePlaceId`,`tableId`,`terminalId`,`fictitious`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Fills the 22 placeholders from one document. Each nullable reference field gets bindNull
      // or the matching typed bind, while fields that are always present are bound directly, with
      // no null branch.
      @Override
      public void bind(SupportSQLiteStatement stmt, PreorderDocument value) {
        // An id of null is bound as SQL NULL rather than rejected here; whether the table accepts
        // that depends on its schema.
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
        // guestIdxes is converted before the null test because the converter, not the list,
        // decides what is stored. If toJson returns null, the column becomes NULL.
        final String _tmp = __integerListConverter.toJson(value.getGuestIdxes());
        if (_tmp == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp);
        }
        // waiterId and cashierId take no null branch. On read they come back through getInt into
        // plain int values, so they are treated as always present.
        stmt.bindLong(5, value.getWaiterId());
        stmt.bindLong(6, value.getCashierId());
        // cancellerId is a nullable Integer. It is unboxed into bindLong only on the non-null
        // branch, which keeps unboxing from throwing for a missing canceller.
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
        // The date goes through the converter first, and a null result becomes NULL. Sorting in
        // the newest-first and oldest-first finders compares exactly the text produced here.
        final String _tmp_1 = __localDateTimeConverter.toDateString(value.getLocalPrintDate());
        if (_tmp_1 == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, _tmp_1);
        }
        // The timezone offset in minutes is always bound as an integer and read back as an int.
        // For example, an offset of 180 is stored as 180.
        stmt.bindLong(10, value.getLocalTimezoneOffsetMin());
        // The status is stored as its name text through the private mapper, which accepts only
        // Cancelled and Created. Any other constant throws IllegalArgumentException out of bind,
        // so the enclosing transaction ends without being marked successful.
        if (value.getStatus() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, __PreorderInfoStatus_enumToString(value.getStatus()));
        }
        // The replication status is stored as NEW, IN_PROGRESS or SYNCED text. Like the status, an
        // unmapped constant throws and the write is rolled back.
        if (value.getReplicationStatus() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, __ReplicationStatus_enumToString(value.getReplicationStatus()));
        }
        if (value.getCancellationReason() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getCancellationReason());
        }
        // The items list is serialised into one text column through the converter's fromBigDecimal
        // method, and a null result becomes NULL. The read side must parse the same text with
        // toOrderItemDocumentList.
        final String _tmp_2 = __orderItemDocumentListConverter.fromBigDecimal(value.getItems());
        if (_tmp_2 == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, _tmp_2);
        }
        // baseSum is passed to the converter as a BigDecimal, comes back as a Double and is bound
        // with bindDouble. For example, a BigDecimal of 12.50 is stored as the REAL value 12.5,
        // and a null sum is stored as NULL.
        final Double _tmp_3 = __bigDecimalConverter.fromBigDecimal(value.getBaseSum());
        if (_tmp_3 == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindDouble(15, _tmp_3);
        }
        // sumWithDiscount follows the same BigDecimal-to-Double path as baseSum, at placeholder
        // 16.
        final Double _tmp_4 = __bigDecimalConverter.fromBigDecimal(value.getSumWithDiscount());
        if (_tmp_4 == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindDouble(16, _tmp_4);
        }
        // totalDiscount goes the same way, at placeholder 17.
        final Double _tmp_5 = __bigDecimalConverter.fromBigDecimal(value.getTotalDiscount());
        if (_tmp_5 == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindDouble(17, _tmp_5);
        }
        // markupSum goes the same way, at placeholder 18, the last of the four money columns.
        final Double _tmp_6 = __bigDecimalConverter.fromBigDecimal(value.getMarkupSum());
        if (_tmp_6 == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindDouble(18, _tmp_6);
        }
        // terminalSalePlaceId and tableId are nullable Integers and are unboxed into bindLong only
        // when present.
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
        // terminalId is a string identifier, so it is bound as text, unlike the numeric id columns
        // around it.
        if (value.getTerminalId() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getTerminalId());
        }
        // SQLite has no boolean type, so true is stored as 1 and false as 0. Readers test the
        // stored value with != 0, so any non-zero value written some other way also reads back as
        // true.
        final int _tmp_7 = value.getFictitious() ? 1 : 0;
        stmt.bindLong(22, _tmp_7);
      }
    };
    // Binds only the id. Every other field of the passed document is ignored, so a document with
    // stale values but the right id still deletes the row.
    this.__deletionAdapterOfPreorderDocument = new EntityDeletionOrUpdateAdapter<PreorderDocument>(__db) {
      @Override
      public String createQuery() {
        // If no row has that id, the statement changes nothing and raises no error. Binding a null
        // id matches no row, because id = NULL is never true in SQL.
        return "DELETE FROM `preorderInfo` WHERE `id` = ?";
      }

      // Uses the same null handling for the id as the insert adapter, at the only placeholder.
      @Override
      public void bind(SupportSQLiteStatement stmt, PreorderDocument value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
      }
    };
    // Binds 23 parameters: 1 to 22 are the new column values in the same order as the insert, and
    // 23 is the id used to find the row.
    this.__updateAdapterOfPreorderDocument = new EntityDeletionOrUpdateAdapter<PreorderDocument>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint violation stop this statement and throw, and the update
        // method's transaction then rolls back. The id is rewritten with the value it is matched
        // on, so it never changes here.
        return "UPDATE OR ABORT `preorderInfo` SET `id` = ?,`tableOrderId` = ?,`subOrderId` = ?,`guestIdxes` = ?,`waiterId` = ?,`cashierId` = ?,`cancellerId` = ?,`printDeviceId` = ?,`localPrintDate` = ?,`localTimezoneOffsetMin` = ?,`status` = ?,`replicationStatus` = ?,`cancellationReason` = ?,`items` = ?,`baseSum` = ?,`sumWithDiscount` = ?,`totalDiscount` = ?,`markupSum` = ?,`terminalSalePlaceId` = ?,`tableId` = ?,`terminalId` = ?,`fictitious` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PreorderDocument value) {
        // Placeholders 1 to 22 are bound exactly as in the insert adapter. A change to one bind
        // method has to be mirrored in the other, or the two write paths will store different
        // data.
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
        // The same guestIdxes JSON conversion as on insert, so an updated row reads back through
        // fromJson like an inserted one.
        final String _tmp = __integerListConverter.toJson(value.getGuestIdxes());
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
        // The date text written on update uses the same converter, which keeps newest-first
        // ordering consistent between inserted and updated rows.
        final String _tmp_1 = __localDateTimeConverter.toDateString(value.getLocalPrintDate());
        if (_tmp_1 == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, _tmp_1);
        }
        stmt.bindLong(10, value.getLocalTimezoneOffsetMin());
        if (value.getStatus() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, __PreorderInfoStatus_enumToString(value.getStatus()));
        }
        if (value.getReplicationStatus() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, __ReplicationStatus_enumToString(value.getReplicationStatus()));
        }
        if (value.getCancellationReason() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getCancellationReason());
        }
        final String _tmp_2 = __orderItemDocumentListConverter.fromBigDecimal(value.getItems());
        if (_tmp_2 == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, _tmp_2);
        }
        final Double _tmp_3 = __bigDecimalConverter.fromBigDecimal(value.getBaseSum());
        if (_tmp_3 == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindDouble(15, _tmp_3);
        }
        final Double _tmp_4 = __bigDecimalConverter.fromBigDecimal(value.getSumWithDiscount());
        if (_tmp_4 == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindDouble(16, _tmp_4);
        }
        final Double _tmp_5 = __bigDecimalConverter.fromBigDecimal(value.getTotalDiscount());
        if (_tmp_5 == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindDouble(17, _tmp_5);
        }
        final Double _tmp_6 = __bigDecimalConverter.fromBigDecimal(value.getMarkupSum());
        if (_tmp_6 == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindDouble(18, _tmp_6);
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
        // fictitious is written as 1 or 0 here too, at placeholder 22.
        final int _tmp_7 = value.getFictitious() ? 1 : 0;
        stmt.bindLong(22, _tmp_7);
        // Placeholder 23 is the WHERE id. For example, a document with id "A" rewrites all 22
        // columns of row "A". A document whose id has no row updates nothing and raises no error.
        if (value.getId() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getId());
        }
      }
    };
  }

  // Runs the insertion adapter inside its own transaction and returns the value reported by
  // insertAndReturnId. That value is SQLite's row id, not the document's string id.
  @Override
  public long insert(final PreorderDocument value) {
    // Room's check that this blocking call is not made inside a suspending (coroutine)
    // transaction. It throws if it is. Each public method here starts with this check.
    __db.assertNotSuspendingTransaction();
    // beginTransaction is paired with endTransaction in the finally block. If the insert throws,
    // setTransactionSuccessful is skipped and ending the transaction rolls the change back.
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfPreorderDocument.insertAndReturnId(value);
      // Marking success before the return value leaves the try block means the finally block
      // commits instead of rolling back.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Deletes the row matching the document's id inside its own transaction. The number of rows
  // removed is not returned, so a missing row looks the same to the caller as a successful delete.
  @Override
  public void delete(final PreorderDocument value) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle binds the id, runs the DELETE, and returns the count of affected rows, which this
      // method discards.
      __deletionAdapterOfPreorderDocument.handle(value);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Rewrites the row matching the document's id inside its own transaction. As with delete, the
  // caller cannot tell whether any row matched.
  @Override
  public void update(final PreorderDocument value) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle binds all 23 parameters and runs the update. A constraint error throws before
      // setTransactionSuccessful, so the finally block rolls back.
      __updateAdapterOfPreorderDocument.handle(value);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Returns every row with no filter and no ORDER BY, so SQL gives no guarantee about the order of
  // the list. An empty table gives an empty list, never null.
  @Override
  public List<PreorderDocument> findAll() {
    final String _sql = "SELECT * FROM preorderInfo";
    // The zero in acquire is the number of bound arguments. The query object comes from Room's
    // pool and must be released, which the finally block does after the cursor is closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // false asks DBUtil not to copy the cursor into memory first, and null means no cancellation
    // signal. Rows are read straight from the live cursor.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Each column index is looked up by name once, before the loop. A missing column throws
      // IllegalArgumentException before any row is read, and the finally block still closes the
      // cursor.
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
      // The list is given the cursor's row count as its starting capacity, so filling it does not
      // trigger resizing.
      final List<PreorderDocument> _result = new ArrayList<PreorderDocument>(_cursor.getCount());
      // A fresh cursor sits before the first row, so moveToNext visits every row and returns false
      // straight away on an empty result.
      while (_cursor.moveToNext()) {
        final PreorderDocument _item;
        final String _tmpId;
        // A column that may be NULL is checked with isNull first, because getString on a NULL
        // column would give no usable value to tell apart from a real one.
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
        // The raw JSON text, or null for a NULL column, goes to fromJson. What a null input
        // becomes in the document is decided by the converter.
        final List<Integer> _tmpGuestIdxes;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfGuestIdxes)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfGuestIdxes);
        }
        _tmpGuestIdxes = __integerListConverter.fromJson(_tmp);
        // waiterId is read with getInt and no isNull check, matching the always-present binding on
        // the write side.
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
        // status is read with getString and no isNull check, so a NULL column reaches the mapper
        // as null and becomes a null status. Stored text other than Cancelled or Created throws,
        // which ends the whole read with no list returned, though the cursor is still closed.
        _tmpStatus = __PreorderInfoStatus_stringToEnum(_cursor.getString(_cursorIndexOfStatus));
        final ReplicationStatus _tmpReplicationStatus;
        // replicationStatus follows the same rules: a NULL column gives a null value, and text
        // outside NEW, IN_PROGRESS and SYNCED throws.
        _tmpReplicationStatus = __ReplicationStatus_stringToEnum(_cursor.getString(_cursorIndexOfReplicationStatus));
        final String _tmpCancellationReason;
        if (_cursor.isNull(_cursorIndexOfCancellationReason)) {
          _tmpCancellationReason = null;
        } else {
          _tmpCancellationReason = _cursor.getString(_cursorIndexOfCancellationReason);
        }
        final List<OrderItemDocument> _tmpItems;
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfItems)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfItems);
        }
        _tmpItems = __orderItemDocumentListConverter.toOrderItemDocumentList(_tmp_2);
        // Each money column is first read as a nullable Double, so NULL stays null instead of
        // becoming 0.0. It is then turned into a BigDecimal by the converter.
        final Double _tmp_3;
        if (_cursor.isNull(_cursorIndexOfBaseSum)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getDouble(_cursorIndexOfBaseSum);
        }
        final BigDecimal _tmpBaseSum;
        _tmpBaseSum = __bigDecimalConverter.toBigDecimal(_tmp_3);
        final Double _tmp_4;
        if (_cursor.isNull(_cursorIndexOfSumWithDiscount)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getDouble(_cursorIndexOfSumWithDiscount);
        }
        final BigDecimal _tmpSumWithDiscount;
        _tmpSumWithDiscount = __bigDecimalConverter.toBigDecimal(_tmp_4);
        final Double _tmp_5;
        if (_cursor.isNull(_cursorIndexOfTotalDiscount)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getDouble(_cursorIndexOfTotalDiscount);
        }
        final BigDecimal _tmpTotalDiscount;
        _tmpTotalDiscount = __bigDecimalConverter.toBigDecimal(_tmp_5);
        final Double _tmp_6;
        if (_cursor.isNull(_cursorIndexOfMarkupSum)) {
          _tmp_6 = null;
        } else {
          _tmp_6 = _cursor.getDouble(_cursorIndexOfMarkupSum);
        }
        final BigDecimal _tmpMarkupSum;
        _tmpMarkupSum = __bigDecimalConverter.toBigDecimal(_tmp_6);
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
        // The stored integer becomes a boolean by testing for non-zero, the reverse of the 1-or-0
        // binding.
        final boolean _tmpFictitious;
        final int _tmp_7;
        _tmp_7 = _cursor.getInt(_cursorIndexOfFictitious);
        _tmpFictitious = _tmp_7 != 0;
        // The constructor takes the 22 values by position, so their order here must match
        // PreorderDocument's constructor signature, not the column order in the table.
        _item = new PreorderDocument(_tmpId,_tmpTableOrderId,_tmpSubOrderId,_tmpGuestIdxes,_tmpWaiterId,_tmpCashierId,_tmpCancellerId,_tmpPrintDeviceId,_tmpLocalPrintDate,_tmpLocalTimezoneOffsetMin,_tmpStatus,_tmpReplicationStatus,_tmpCancellationReason,_tmpItems,_tmpBaseSum,_tmpSumWithDiscount,_tmpTotalDiscount,_tmpMarkupSum,_tmpTerminalSalePlaceId,_tmpTableId,_tmpTerminalId,_tmpFictitious);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed before the pooled query is released, on success and on failure alike.
      _cursor.close();
      _statement.release();
    }
  }

  // Returns the document with the given id, or null when no row matches. A null id also returns
  // null, because id = NULL never matches.
  @Override
  public PreorderDocument findById(final String id) {
    final String _sql = "SELECT * FROM preorderInfo WHERE id=?";
    // One placeholder, filled just below with either the id text or NULL.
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
      // Only the first row is read. Under a unique id there is at most one, and an empty result
      // falls through to the null branch.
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
        // guestIdxes is rebuilt from its JSON text, the same way as in findAll.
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
        // The stored date text, or null, is parsed back into a LocalDateTime by the converter. A
        // null column gives whatever the converter returns for null.
        _tmpLocalPrintDate = __localDateTimeConverter.toDate(_tmp_1);
        final int _tmpLocalTimezoneOffsetMin;
        _tmpLocalTimezoneOffsetMin = _cursor.getInt(_cursorIndexOfLocalTimezoneOffsetMin);
        final PreorderInfoStatus _tmpStatus;
        _tmpStatus = __PreorderInfoStatus_stringToEnum(_cursor.getString(_cursorIndexOfStatus));
        final ReplicationStatus _tmpReplicationStatus;
        _tmpReplicationStatus = __ReplicationStatus_stringToEnum(_cursor.getString(_cursorIndexOfReplicationStatus));
        final String _tmpCancellationReason;
        if (_cursor.isNull(_cursorIndexOfCancellationReason)) {
          _tmpCancellationReason = null;
        } else {
          _tmpCancellationReason = _cursor.getString(_cursorIndexOfCancellationReason);
        }
        final List<OrderItemDocument> _tmpItems;
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfItems)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfItems);
        }
        // The items text is turned back into a list of OrderItemDocument by the same converter
        // that wrote it.
        _tmpItems = __orderItemDocumentListConverter.toOrderItemDocumentList(_tmp_2);
        final Double _tmp_3;
        if (_cursor.isNull(_cursorIndexOfBaseSum)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getDouble(_cursorIndexOfBaseSum);
        }
        final BigDecimal _tmpBaseSum;
        // baseSum comes back through Double, so it holds whatever the stored REAL value is. For
        // example, a stored 12.5 becomes the BigDecimal the converter builds from 12.5.
        _tmpBaseSum = __bigDecimalConverter.toBigDecimal(_tmp_3);
        final Double _tmp_4;
        if (_cursor.isNull(_cursorIndexOfSumWithDiscount)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getDouble(_cursorIndexOfSumWithDiscount);
        }
        final BigDecimal _tmpSumWithDiscount;
        _tmpSumWithDiscount = __bigDecimalConverter.toBigDecimal(_tmp_4);
        final Double _tmp_5;
        if (_cursor.isNull(_cursorIndexOfTotalDiscount)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getDouble(_cursorIndexOfTotalDiscount);
        }
        final BigDecimal _tmpTotalDiscount;
        _tmpTotalDiscount = __bigDecimalConverter.toBigDecimal(_tmp_5);
        final Double _tmp_6;
        if (_cursor.isNull(_cursorIndexOfMarkupSum)) {
          _tmp_6 = null;
        } else {
          _tmp_6 = _cursor.getDouble(_cursorIndexOfMarkupSum);
        }
        final BigDecimal _tmpMarkupSum;
        _tmpMarkupSum = __bigDecimalConverter.toBigDecimal(_tmp_6);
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
        final int _tmp_7;
        _tmp_7 = _cursor.getInt(_cursorIndexOfFictitious);
        _tmpFictitious = _tmp_7 != 0;
        _result = new PreorderDocument(_tmpId,_tmpTableOrderId,_tmpSubOrderId,_tmpGuestIdxes,_tmpWaiterId,_tmpCashierId,_tmpCancellerId,_tmpPrintDeviceId,_tmpLocalPrintDate,_tmpLocalTimezoneOffsetMin,_tmpStatus,_tmpReplicationStatus,_tmpCancellationReason,_tmpItems,_tmpBaseSum,_tmpSumWithDiscount,_tmpTotalDiscount,_tmpMarkupSum,_tmpTerminalSalePlaceId,_tmpTableId,_tmpTerminalId,_tmpFictitious);
      } else {
        // A missing row is reported as null, not as an exception, so callers must check the
        // result.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns the newest row for one sub-order with the given status, or null. The ordering compares
  // localPrintDate as stored text, and SQLite sorts NULL lowest, so undated rows are picked only
  // when no matching row has a date.
  @Override
  public PreorderDocument findFirstBySubOrderIdAndStatusOrderByLocalPrintDateDesc(final String subOrderId,
      final PreorderInfoStatus status) {
    final String _sql = "SELECT * FROM preorderInfo WHERE subOrderId=? AND status=? ORDER BY localPrintDate DESC LIMIT 1";
    // Two placeholders, in the order they appear in the SQL: subOrderId first, then status.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (subOrderId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, subOrderId);
    }
    // The index moves on to the status placeholder. A null subOrderId or status is bound as NULL,
    // and then no row can match.
    _argIndex = 2;
    if (status == null) {
      _statement.bindNull(_argIndex);
    } else {
      // The status is bound as the same name text the writers store, so the match is an exact,
      // case-sensitive text comparison.
      _statement.bindString(_argIndex, __PreorderInfoStatus_enumToString(status));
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
      // With LIMIT 1 there is at most one row. Rows with equal dates have no defined tie-break, so
      // any one of them may be returned.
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
        // The status read back here always equals the requested one, because the WHERE clause
        // filters on it.
        _tmpStatus = __PreorderInfoStatus_stringToEnum(_cursor.getString(_cursorIndexOfStatus));
        final ReplicationStatus _tmpReplicationStatus;
        _tmpReplicationStatus = __ReplicationStatus_stringToEnum(_cursor.getString(_cursorIndexOfReplicationStatus));
        final String _tmpCancellationReason;
        if (_cursor.isNull(_cursorIndexOfCancellationReason)) {
          _tmpCancellationReason = null;
        } else {
          _tmpCancellationReason = _cursor.getString(_cursorIndexOfCancellationReason);
        }
        final List<OrderItemDocument> _tmpItems;
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfItems)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfItems);
        }
        _tmpItems = __orderItemDocumentListConverter.toOrderItemDocumentList(_tmp_2);
        final Double _tmp_3;
        if (_cursor.isNull(_cursorIndexOfBaseSum)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getDouble(_cursorIndexOfBaseSum);
        }
        final BigDecimal _tmpBaseSum;
        _tmpBaseSum = __bigDecimalConverter.toBigDecimal(_tmp_3);
        final Double _tmp_4;
        if (_cursor.isNull(_cursorIndexOfSumWithDiscount)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getDouble(_cursorIndexOfSumWithDiscount);
        }
        final BigDecimal _tmpSumWithDiscount;
        _tmpSumWithDiscount = __bigDecimalConverter.toBigDecimal(_tmp_4);
        final Double _tmp_5;
        if (_cursor.isNull(_cursorIndexOfTotalDiscount)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getDouble(_cursorIndexOfTotalDiscount);
        }
        final BigDecimal _tmpTotalDiscount;
        _tmpTotalDiscount = __bigDecimalConverter.toBigDecimal(_tmp_5);
        final Double _tmp_6;
        if (_cursor.isNull(_cursorIndexOfMarkupSum)) {
          _tmp_6 = null;
        } else {
          _tmp_6 = _cursor.getDouble(_cursorIndexOfMarkupSum);
        }
        final BigDecimal _tmpMarkupSum;
        _tmpMarkupSum = __bigDecimalConverter.toBigDecimal(_tmp_6);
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
        final int _tmp_7;
        _tmp_7 = _cursor.getInt(_cursorIndexOfFictitious);
        _tmpFictitious = _tmp_7 != 0;
        // Built with the same positional argument order as every other read path.
        _result = new PreorderDocument(_tmpId,_tmpTableOrderId,_tmpSubOrderId,_tmpGuestIdxes,_tmpWaiterId,_tmpCashierId,_tmpCancellerId,_tmpPrintDeviceId,_tmpLocalPrintDate,_tmpLocalTimezoneOffsetMin,_tmpStatus,_tmpReplicationStatus,_tmpCancellationReason,_tmpItems,_tmpBaseSum,_tmpSumWithDiscount,_tmpTotalDiscount,_tmpMarkupSum,_tmpTerminalSalePlaceId,_tmpTableId,_tmpTerminalId,_tmpFictitious);
      } else {
        // Null means no row has this sub-order with this status.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Reports whether at least one row has both the sub-order id and the status. It counts instead
  // of loading documents, so no converter or mapper runs on the matching rows.
  @Override
  public boolean existsBySubOrderIdAndStatus(final String subOrderId,
      final PreorderInfoStatus status) {
    // count(id) skips rows whose id is NULL, and the comparison turns the count into 1 or 0. For
    // example, two matching rows give count 2, then 1, then true; none give 0, then false.
    final String _sql = "SELECT count(id)>0 FROM preorderInfo WHERE subOrderId=? AND status=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (subOrderId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, subOrderId);
    }
    _argIndex = 2;
    // A null status is bound as NULL and can never match, so the method returns false for a null
    // argument.
    if (status == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, __PreorderInfoStatus_enumToString(status));
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final boolean _result;
      // An aggregate query without GROUP BY returns one row. The else branch still yields false if
      // the cursor is empty.
      if (_cursor.moveToFirst()) {
        final int _tmp;
        // Column 0 is the only column, the 1 or 0 from the comparison. It becomes a boolean with
        // the same non-zero test used for fictitious.
        _tmp = _cursor.getInt(0);
        _result = _tmp != 0;
      } else {
        _result = false;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns the row only when both the id and the status match. For example, asking for id "A"
  // with Created when row "A" is Cancelled returns null, just as if the id did not exist.
  @Override
  public PreorderDocument findByIdAndStatus(final String id, final PreorderInfoStatus status) {
    final String _sql = "SELECT * FROM preorderInfo WHERE id=? AND status=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    // The second placeholder takes the status name. A null status makes the query match nothing.
    _argIndex = 2;
    if (status == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, __PreorderInfoStatus_enumToString(status));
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
      // At most the first row is read. The id filter means any extra rows would be ignored.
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
        // The mapper throws on unknown text, but the WHERE clause already limits this row to the
        // requested status name.
        _tmpStatus = __PreorderInfoStatus_stringToEnum(_cursor.getString(_cursorIndexOfStatus));
        final ReplicationStatus _tmpReplicationStatus;
        _tmpReplicationStatus = __ReplicationStatus_stringToEnum(_cursor.getString(_cursorIndexOfReplicationStatus));
        final String _tmpCancellationReason;
        if (_cursor.isNull(_cursorIndexOfCancellationReason)) {
          _tmpCancellationReason = null;
        } else {
          _tmpCancellationReason = _cursor.getString(_cursorIndexOfCancellationReason);
        }
        final List<OrderItemDocument> _tmpItems;
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfItems)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfItems);
        }
        _tmpItems = __orderItemDocumentListConverter.toOrderItemDocumentList(_tmp_2);
        final Double _tmp_3;
        if (_cursor.isNull(_cursorIndexOfBaseSum)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getDouble(_cursorIndexOfBaseSum);
        }
        final BigDecimal _tmpBaseSum;
        _tmpBaseSum = __bigDecimalConverter.toBigDecimal(_tmp_3);
        final Double _tmp_4;
        if (_cursor.isNull(_cursorIndexOfSumWithDiscount)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getDouble(_cursorIndexOfSumWithDiscount);
        }
        final BigDecimal _tmpSumWithDiscount;
        _tmpSumWithDiscount = __bigDecimalConverter.toBigDecimal(_tmp_4);
        final Double _tmp_5;
        if (_cursor.isNull(_cursorIndexOfTotalDiscount)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getDouble(_cursorIndexOfTotalDiscount);
        }
        final BigDecimal _tmpTotalDiscount;
        _tmpTotalDiscount = __bigDecimalConverter.toBigDecimal(_tmp_5);
        final Double _tmp_6;
        if (_cursor.isNull(_cursorIndexOfMarkupSum)) {
          _tmp_6 = null;
        } else {
          _tmp_6 = _cursor.getDouble(_cursorIndexOfMarkupSum);
        }
        final BigDecimal _tmpMarkupSum;
        _tmpMarkupSum = __bigDecimalConverter.toBigDecimal(_tmp_6);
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
        final int _tmp_7;
        _tmp_7 = _cursor.getInt(_cursorIndexOfFictitious);
        _tmpFictitious = _tmp_7 != 0;
        // The document is rebuilt with the same positional constructor as the other read paths.
        _result = new PreorderDocument(_tmpId,_tmpTableOrderId,_tmpSubOrderId,_tmpGuestIdxes,_tmpWaiterId,_tmpCashierId,_tmpCancellerId,_tmpPrintDeviceId,_tmpLocalPrintDate,_tmpLocalTimezoneOffsetMin,_tmpStatus,_tmpReplicationStatus,_tmpCancellationReason,_tmpItems,_tmpBaseSum,_tmpSumWithDiscount,_tmpTotalDiscount,_tmpMarkupSum,_tmpTerminalSalePlaceId,_tmpTableId,_tmpTerminalId,_tmpFictitious);
      } else {
        // Null covers both a missing id and a status mismatch. Callers cannot tell which one
        // happened.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns every row for one sub-order, in no guaranteed order. A null argument or an unknown
  // sub-order gives an empty list, never null.
  @Override
  public List<PreorderDocument> findBySubOrderId(final String subOrderId) {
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
      // The list is sized to the cursor's row count and stays empty when nothing matches.
      final List<PreorderDocument> _result = new ArrayList<PreorderDocument>(_cursor.getCount());
      while (_cursor.moveToNext()) {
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
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfGuestIdxes)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfGuestIdxes);
        }
        // The guest index list for each row is converted independently, so one row's value does
        // not affect another's.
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
        _tmpStatus = __PreorderInfoStatus_stringToEnum(_cursor.getString(_cursorIndexOfStatus));
        final ReplicationStatus _tmpReplicationStatus;
        _tmpReplicationStatus = __ReplicationStatus_stringToEnum(_cursor.getString(_cursorIndexOfReplicationStatus));
        final String _tmpCancellationReason;
        if (_cursor.isNull(_cursorIndexOfCancellationReason)) {
          _tmpCancellationReason = null;
        } else {
          _tmpCancellationReason = _cursor.getString(_cursorIndexOfCancellationReason);
        }
        final List<OrderItemDocument> _tmpItems;
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfItems)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfItems);
        }
        _tmpItems = __orderItemDocumentListConverter.toOrderItemDocumentList(_tmp_2);
        final Double _tmp_3;
        if (_cursor.isNull(_cursorIndexOfBaseSum)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getDouble(_cursorIndexOfBaseSum);
        }
        final BigDecimal _tmpBaseSum;
        _tmpBaseSum = __bigDecimalConverter.toBigDecimal(_tmp_3);
        final Double _tmp_4;
        if (_cursor.isNull(_cursorIndexOfSumWithDiscount)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getDouble(_cursorIndexOfSumWithDiscount);
        }
        final BigDecimal _tmpSumWithDiscount;
        _tmpSumWithDiscount = __bigDecimalConverter.toBigDecimal(_tmp_4);
        final Double _tmp_5;
        if (_cursor.isNull(_cursorIndexOfTotalDiscount)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getDouble(_cursorIndexOfTotalDiscount);
        }
        final BigDecimal _tmpTotalDiscount;
        _tmpTotalDiscount = __bigDecimalConverter.toBigDecimal(_tmp_5);
        final Double _tmp_6;
        if (_cursor.isNull(_cursorIndexOfMarkupSum)) {
          _tmp_6 = null;
        } else {
          _tmp_6 = _cursor.getDouble(_cursorIndexOfMarkupSum);
        }
        final BigDecimal _tmpMarkupSum;
        _tmpMarkupSum = __bigDecimalConverter.toBigDecimal(_tmp_6);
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
        final int _tmp_7;
        _tmp_7 = _cursor.getInt(_cursorIndexOfFictitious);
        _tmpFictitious = _tmp_7 != 0;
        // A new document is added to the list for each row the cursor returns.
        _item = new PreorderDocument(_tmpId,_tmpTableOrderId,_tmpSubOrderId,_tmpGuestIdxes,_tmpWaiterId,_tmpCashierId,_tmpCancellerId,_tmpPrintDeviceId,_tmpLocalPrintDate,_tmpLocalTimezoneOffsetMin,_tmpStatus,_tmpReplicationStatus,_tmpCancellationReason,_tmpItems,_tmpBaseSum,_tmpSumWithDiscount,_tmpTotalDiscount,_tmpMarkupSum,_tmpTerminalSalePlaceId,_tmpTableId,_tmpTerminalId,_tmpFictitious);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns the newest row for a sub-order regardless of status, or null. It has the same
  // text-based ordering and NULL-last behaviour as the status-filtered version.
  @Override
  public PreorderDocument findTopBySubOrderIdOrderByLocalPrintDateDesc(final String subOrderId) {
    // DESC with LIMIT 1 keeps only the top row after sorting. A null subOrderId matches nothing,
    // so the result is null.
    final String _sql = "SELECT * FROM preorderInfo WHERE subOrderId=? ORDER BY localPrintDate DESC LIMIT 1";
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
      final PreorderDocument _result;
      // No row leads to null below. Otherwise only the top-sorted row is converted.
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
        // The date used for sorting is parsed here only for the returned document. The sort itself
        // was done by SQLite on the stored text.
        _tmpLocalPrintDate = __localDateTimeConverter.toDate(_tmp_1);
        final int _tmpLocalTimezoneOffsetMin;
        _tmpLocalTimezoneOffsetMin = _cursor.getInt(_cursorIndexOfLocalTimezoneOffsetMin);
        final PreorderInfoStatus _tmpStatus;
        _tmpStatus = __PreorderInfoStatus_stringToEnum(_cursor.getString(_cursorIndexOfStatus));
        final ReplicationStatus _tmpReplicationStatus;
        _tmpReplicationStatus = __ReplicationStatus_stringToEnum(_cursor.getString(_cursorIndexOfReplicationStatus));
        final String _tmpCancellationReason;
        if (_cursor.isNull(_cursorIndexOfCancellationReason)) {
          _tmpCancellationReason = null;
        } else {
          _tmpCancellationReason = _cursor.getString(_cursorIndexOfCancellationReason);
        }
        final List<OrderItemDocument> _tmpItems;
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfItems)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfItems);
        }
        _tmpItems = __orderItemDocumentListConverter.toOrderItemDocumentList(_tmp_2);
        final Double _tmp_3;
        if (_cursor.isNull(_cursorIndexOfBaseSum)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getDouble(_cursorIndexOfBaseSum);
        }
        final BigDecimal _tmpBaseSum;
        _tmpBaseSum = __bigDecimalConverter.toBigDecimal(_tmp_3);
        final Double _tmp_4;
        if (_cursor.isNull(_cursorIndexOfSumWithDiscount)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getDouble(_cursorIndexOfSumWithDiscount);
        }
        final BigDecimal _tmpSumWithDiscount;
        _tmpSumWithDiscount = __bigDecimalConverter.toBigDecimal(_tmp_4);
        final Double _tmp_5;
        if (_cursor.isNull(_cursorIndexOfTotalDiscount)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getDouble(_cursorIndexOfTotalDiscount);
        }
        final BigDecimal _tmpTotalDiscount;
        _tmpTotalDiscount = __bigDecimalConverter.toBigDecimal(_tmp_5);
        final Double _tmp_6;
        if (_cursor.isNull(_cursorIndexOfMarkupSum)) {
          _tmp_6 = null;
        } else {
          _tmp_6 = _cursor.getDouble(_cursorIndexOfMarkupSum);
        }
        final BigDecimal _tmpMarkupSum;
        _tmpMarkupSum = __bigDecimalConverter.toBigDecimal(_tmp_6);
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
        final int _tmp_7;
        _tmp_7 = _cursor.getInt(_cursorIndexOfFictitious);
        _tmpFictitious = _tmp_7 != 0;
        _result = new PreorderDocument(_tmpId,_tmpTableOrderId,_tmpSubOrderId,_tmpGuestIdxes,_tmpWaiterId,_tmpCashierId,_tmpCancellerId,_tmpPrintDeviceId,_tmpLocalPrintDate,_tmpLocalTimezoneOffsetMin,_tmpStatus,_tmpReplicationStatus,_tmpCancellationReason,_tmpItems,_tmpBaseSum,_tmpSumWithDiscount,_tmpTotalDiscount,_tmpMarkupSum,_tmpTerminalSalePlaceId,_tmpTableId,_tmpTerminalId,_tmpFictitious);
      } else {
        _result = null;
      }
      // Returns either the single newest document or null.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns one row matching both the sub-order and the status, or null. If several rows match,
  // only the first one the cursor yields is returned, and without ORDER BY that choice is
  // unspecified; the ordered finder gives a predictable pick.
  @Override
  public PreorderDocument findBySubOrderIdAndStatus(final String subOrderId,
      final PreorderInfoStatus status) {
    final String _sql = "SELECT * FROM preorderInfo WHERE subOrderId=? AND status=?";
    // Two placeholders, bound in SQL order: subOrderId, then status text.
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
      _statement.bindString(_argIndex, __PreorderInfoStatus_enumToString(status));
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
      // Any rows after the first are left unread and dropped when the cursor closes.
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
        // As in the other finders, a NULL status column turns into a null status, not an
        // exception.
        _tmpStatus = __PreorderInfoStatus_stringToEnum(_cursor.getString(_cursorIndexOfStatus));
        final ReplicationStatus _tmpReplicationStatus;
        _tmpReplicationStatus = __ReplicationStatus_stringToEnum(_cursor.getString(_cursorIndexOfReplicationStatus));
        final String _tmpCancellationReason;
        if (_cursor.isNull(_cursorIndexOfCancellationReason)) {
          _tmpCancellationReason = null;
        } else {
          _tmpCancellationReason = _cursor.getString(_cursorIndexOfCancellationReason);
        }
        final List<OrderItemDocument> _tmpItems;
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfItems)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfItems);
        }
        _tmpItems = __orderItemDocumentListConverter.toOrderItemDocumentList(_tmp_2);
        final Double _tmp_3;
        if (_cursor.isNull(_cursorIndexOfBaseSum)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getDouble(_cursorIndexOfBaseSum);
        }
        final BigDecimal _tmpBaseSum;
        _tmpBaseSum = __bigDecimalConverter.toBigDecimal(_tmp_3);
        final Double _tmp_4;
        if (_cursor.isNull(_cursorIndexOfSumWithDiscount)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getDouble(_cursorIndexOfSumWithDiscount);
        }
        final BigDecimal _tmpSumWithDiscount;
        _tmpSumWithDiscount = __bigDecimalConverter.toBigDecimal(_tmp_4);
        final Double _tmp_5;
        if (_cursor.isNull(_cursorIndexOfTotalDiscount)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getDouble(_cursorIndexOfTotalDiscount);
        }
        final BigDecimal _tmpTotalDiscount;
        _tmpTotalDiscount = __bigDecimalConverter.toBigDecimal(_tmp_5);
        final Double _tmp_6;
        if (_cursor.isNull(_cursorIndexOfMarkupSum)) {
          _tmp_6 = null;
        } else {
          _tmp_6 = _cursor.getDouble(_cursorIndexOfMarkupSum);
        }
        final BigDecimal _tmpMarkupSum;
        _tmpMarkupSum = __bigDecimalConverter.toBigDecimal(_tmp_6);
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
        final int _tmp_7;
        _tmp_7 = _cursor.getInt(_cursorIndexOfFictitious);
        _tmpFictitious = _tmp_7 != 0;
        // The document comes from the first matching row only.
        _result = new PreorderDocument(_tmpId,_tmpTableOrderId,_tmpSubOrderId,_tmpGuestIdxes,_tmpWaiterId,_tmpCashierId,_tmpCancellerId,_tmpPrintDeviceId,_tmpLocalPrintDate,_tmpLocalTimezoneOffsetMin,_tmpStatus,_tmpReplicationStatus,_tmpCancellationReason,_tmpItems,_tmpBaseSum,_tmpSumWithDiscount,_tmpTotalDiscount,_tmpMarkupSum,_tmpTerminalSalePlaceId,_tmpTableId,_tmpTerminalId,_tmpFictitious);
      } else {
        _result = null;
      }
      // Null when nothing matches, including when either argument is null.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns every row with the given replication status, oldest localPrintDate first. SQLite sorts
  // NULL lowest, so rows with no date come first in this ascending order.
  @Override
  public List<PreorderDocument> findByReplicationStatusOrderByLocalPrintDateAsc(
      final ReplicationStatus replicationStatus) {
    final String _sql = "SELECT * FROM preorderInfo WHERE replicationStatus=? ORDER BY localPrintDate ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (replicationStatus == null) {
      _statement.bindNull(_argIndex);
    } else {
      // The replication status is bound as its name text. A null argument is bound as NULL and
      // returns an empty list.
      _statement.bindString(_argIndex, __ReplicationStatus_enumToString(replicationStatus));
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
      // The list keeps the cursor's order, which is the ascending date order from the SQL.
      final List<PreorderDocument> _result = new ArrayList<PreorderDocument>(_cursor.getCount());
      while (_cursor.moveToNext()) {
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
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfGuestIdxes)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfGuestIdxes);
        }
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
        _tmpStatus = __PreorderInfoStatus_stringToEnum(_cursor.getString(_cursorIndexOfStatus));
        final ReplicationStatus _tmpReplicationStatus;
        // This value always equals the requested status, because the query filters on it.
        _tmpReplicationStatus = __ReplicationStatus_stringToEnum(_cursor.getString(_cursorIndexOfReplicationStatus));
        final String _tmpCancellationReason;
        if (_cursor.isNull(_cursorIndexOfCancellationReason)) {
          _tmpCancellationReason = null;
        } else {
          _tmpCancellationReason = _cursor.getString(_cursorIndexOfCancellationReason);
        }
        final List<OrderItemDocument> _tmpItems;
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfItems)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfItems);
        }
        _tmpItems = __orderItemDocumentListConverter.toOrderItemDocumentList(_tmp_2);
        final Double _tmp_3;
        if (_cursor.isNull(_cursorIndexOfBaseSum)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getDouble(_cursorIndexOfBaseSum);
        }
        final BigDecimal _tmpBaseSum;
        _tmpBaseSum = __bigDecimalConverter.toBigDecimal(_tmp_3);
        final Double _tmp_4;
        if (_cursor.isNull(_cursorIndexOfSumWithDiscount)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getDouble(_cursorIndexOfSumWithDiscount);
        }
        final BigDecimal _tmpSumWithDiscount;
        _tmpSumWithDiscount = __bigDecimalConverter.toBigDecimal(_tmp_4);
        final Double _tmp_5;
        if (_cursor.isNull(_cursorIndexOfTotalDiscount)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getDouble(_cursorIndexOfTotalDiscount);
        }
        final BigDecimal _tmpTotalDiscount;
        _tmpTotalDiscount = __bigDecimalConverter.toBigDecimal(_tmp_5);
        final Double _tmp_6;
        if (_cursor.isNull(_cursorIndexOfMarkupSum)) {
          _tmp_6 = null;
        } else {
          _tmp_6 = _cursor.getDouble(_cursorIndexOfMarkupSum);
        }
        final BigDecimal _tmpMarkupSum;
        _tmpMarkupSum = __bigDecimalConverter.toBigDecimal(_tmp_6);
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
        final int _tmp_7;
        _tmp_7 = _cursor.getInt(_cursorIndexOfFictitious);
        _tmpFictitious = _tmp_7 != 0;
        // Each converted row is added in date order.
        _item = new PreorderDocument(_tmpId,_tmpTableOrderId,_tmpSubOrderId,_tmpGuestIdxes,_tmpWaiterId,_tmpCashierId,_tmpCancellerId,_tmpPrintDeviceId,_tmpLocalPrintDate,_tmpLocalTimezoneOffsetMin,_tmpStatus,_tmpReplicationStatus,_tmpCancellationReason,_tmpItems,_tmpBaseSum,_tmpSumWithDiscount,_tmpTotalDiscount,_tmpMarkupSum,_tmpTerminalSalePlaceId,_tmpTableId,_tmpTerminalId,_tmpFictitious);
        _result.add(_item);
      }
      // An empty list, not null, when no row has this replication status.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Builds the IN clause at call time with one placeholder per list element. The SQL therefore
  // changes with the list size, and the query cannot be written as a fixed string.
  @Override
  public List<PreorderDocument> findByTableOrderIdIn(final List<String> tableOrderIds) {
    // The starting text is fixed; only the placeholder list after it depends on the input.
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM preorderInfo WHERE tableOrderId IN (");
    // Calling size() needs a non-null list, so a null argument throws here before any SQL runs. An
    // empty list yields "IN ()", which SQLite accepts and which matches no rows.
    final int _inputSize = tableOrderIds.size();
    // appendPlaceholders writes n comma-separated question marks. For example, three ids give "IN
    // (?,?,?)".
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // The zero is the count of fixed placeholders before the list. With three ids the query is
    // acquired with 3 arguments.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Binds the elements in iteration order to placeholders 1 to n. A null element becomes NULL
    // and matches nothing. A repeated id matches the same rows once, because IN tests membership
    // and does not repeat results.
    for (String _item : tableOrderIds) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex++;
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
      // One result per matching row. Several rows can share a tableOrderId, so the list can be
      // longer than the input.
      final List<PreorderDocument> _result = new ArrayList<PreorderDocument>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        // Named _item_1 because _item is already the loop variable of the binding loop above.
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
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfGuestIdxes)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfGuestIdxes);
        }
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
        _tmpStatus = __PreorderInfoStatus_stringToEnum(_cursor.getString(_cursorIndexOfStatus));
        final ReplicationStatus _tmpReplicationStatus;
        _tmpReplicationStatus = __ReplicationStatus_stringToEnum(_cursor.getString(_cursorIndexOfReplicationStatus));
        final String _tmpCancellationReason;
        if (_cursor.isNull(_cursorIndexOfCancellationReason)) {
          _tmpCancellationReason = null;
        } else {
          _tmpCancellationReason = _cursor.getString(_cursorIndexOfCancellationReason);
        }
        final List<OrderItemDocument> _tmpItems;
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfItems)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfItems);
        }
        // The items text for each row goes through the same converter as in every other finder.
        _tmpItems = __orderItemDocumentListConverter.toOrderItemDocumentList(_tmp_2);
        final Double _tmp_3;
        if (_cursor.isNull(_cursorIndexOfBaseSum)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getDouble(_cursorIndexOfBaseSum);
        }
        final BigDecimal _tmpBaseSum;
        _tmpBaseSum = __bigDecimalConverter.toBigDecimal(_tmp_3);
        final Double _tmp_4;
        if (_cursor.isNull(_cursorIndexOfSumWithDiscount)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getDouble(_cursorIndexOfSumWithDiscount);
        }
        final BigDecimal _tmpSumWithDiscount;
        _tmpSumWithDiscount = __bigDecimalConverter.toBigDecimal(_tmp_4);
        final Double _tmp_5;
        if (_cursor.isNull(_cursorIndexOfTotalDiscount)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getDouble(_cursorIndexOfTotalDiscount);
        }
        final BigDecimal _tmpTotalDiscount;
        _tmpTotalDiscount = __bigDecimalConverter.toBigDecimal(_tmp_5);
        final Double _tmp_6;
        if (_cursor.isNull(_cursorIndexOfMarkupSum)) {
          _tmp_6 = null;
        } else {
          _tmp_6 = _cursor.getDouble(_cursorIndexOfMarkupSum);
        }
        final BigDecimal _tmpMarkupSum;
        _tmpMarkupSum = __bigDecimalConverter.toBigDecimal(_tmp_6);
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
        final int _tmp_7;
        _tmp_7 = _cursor.getInt(_cursorIndexOfFictitious);
        _tmpFictitious = _tmp_7 != 0;
        _item_1 = new PreorderDocument(_tmpId,_tmpTableOrderId,_tmpSubOrderId,_tmpGuestIdxes,_tmpWaiterId,_tmpCashierId,_tmpCancellerId,_tmpPrintDeviceId,_tmpLocalPrintDate,_tmpLocalTimezoneOffsetMin,_tmpStatus,_tmpReplicationStatus,_tmpCancellationReason,_tmpItems,_tmpBaseSum,_tmpSumWithDiscount,_tmpTotalDiscount,_tmpMarkupSum,_tmpTerminalSalePlaceId,_tmpTableId,_tmpTerminalId,_tmpFictitious);
        _result.add(_item_1);
      }
      // The rows are in no guaranteed order and are not grouped by the input list's order.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public PreorderDocument save(final PreorderDocument value) {
    // Hands the work to the interface's DefaultImpls.save, passing this DAO so that code can call
    // back into insert, update or the finders. What save does is decided entirely there.
    return PreorderInfoDocumentDao.DefaultImpls.save(this, value);
  }

  // Returns an empty list because every converter this class uses is created as one of its own
  // fields; none has to be supplied from outside.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Turns a status constant into the text stored in the status column. Null maps to null, and any
  // constant other than Cancelled or Created throws IllegalArgumentException. Adding a constant to
  // the enum without a case here makes every write of that value fail.
  private String __PreorderInfoStatus_enumToString(final PreorderInfoStatus _value) {
    if (_value == null) {
      return null;
    } else {
      switch (_value) {
        case Cancelled: return "Cancelled";
        case Created: return "Created";
        default: throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
      }
    }
  }

  // Turns a replication status into its stored text: NEW, IN_PROGRESS or SYNCED. Null maps to
  // null, and an unlisted constant throws, aborting the write or query that called it.
  private String __ReplicationStatus_enumToString(final ReplicationStatus _value) {
    if (_value == null) {
      return null;
    } else {
      switch (_value) {
        case NEW: return "NEW";
        case IN_PROGRESS: return "IN_PROGRESS";
        case SYNCED: return "SYNCED";
        default: throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
      }
    }
  }

  // The reverse of the status mapper. Matching is exact and case-sensitive, so stored text
  // "created" in lowercase throws instead of mapping to Created. Null, for a NULL column, returns
  // null.
  private PreorderInfoStatus __PreorderInfoStatus_stringToEnum(final String _value) {
    if (_value == null) {
      return null;
    } else {
      switch (_value) {
        case "Cancelled": return PreorderInfoStatus.Cancelled;
        case "Created": return PreorderInfoStatus.Created;
        default: throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
      }
    }
  }

  // The reverse of the replication mapper, with the same exact matching. Any stored text outside
  // the three names throws, ending whichever read reached this row.
  private ReplicationStatus __ReplicationStatus_stringToEnum(final String _value) {
    if (_value == null) {
      return null;
    } else {
      switch (_value) {
        case "NEW": return ReplicationStatus.NEW;
        case "IN_PROGRESS": return ReplicationStatus.IN_PROGRESS;
        case "SYNCED": return ReplicationStatus.SYNCED;
        default: throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
      }
    }
  }
}
