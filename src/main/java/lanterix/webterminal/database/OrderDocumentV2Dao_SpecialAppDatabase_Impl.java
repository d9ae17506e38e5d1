/*
 * Stores OrderDocumentV2 objects in the SQLite table ordersV2 and loads them back, through one
 * RoomDatabase handed to the constructor. On the way in, three statement adapters built in the
 * constructor bind an object's 25 columns. Nested values go through the converter fields as
 * strings, totalSum goes in as a double, and booleans go in as 1 or 0. On the way out, every query
 * reads the same 25 columns from a cursor, runs the reverse converters, calls the 24-argument
 * constructor and then sets customerSnapshot separately. Writes run inside their own transaction.
 * Reads acquire a pooled statement and always close the cursor and release the statement in a
 * finally block. Both enum helpers at the end must agree, because stored status strings are
 * matched by exact text in a query.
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
import java.util.Map;

import lanterix.webterminal.AtolResponseConverter;
import lanterix.webterminal.BigDecimalConverter;
import lanterix.webterminal.BonusTransactionsConverter;
import lanterix.webterminal.CommentItemDocumentListConverter;
import lanterix.webterminal.CrmCustomerConverter;
import lanterix.webterminal.CustomerPriceModifiersConverter;
import lanterix.webterminal.CustomerSnapshotsConverter;
import lanterix.webterminal.IntegerListConverter;
import lanterix.webterminal.LocalDateTimeConverter;
import lanterix.webterminal.OrderDocumentDeliveryItemConverter;
import lanterix.webterminal.OrderItemDocumentListConverter;
import lanterix.webterminal.OrderReceiptConverter;
import lanterix.webterminal.PaymentTransactionListConverter;
import lanterix.webterminal.PriceModifierJsonListConverter;
import lanterix.webterminal.PromoCodesConverter;

import ru.lanterix.terminal.client.ReplicationStatus;
import ru.lanterix.terminal.client.api.realKkm.atol.AtolResponse;
import ru.lanterix.terminal.client.database.CommentItemDocument;
import ru.lanterix.terminal.client.database.OrderDocumentDeliveryItem;
import ru.lanterix.terminal.client.database.OrderDocumentV2;
import ru.lanterix.terminal.client.database.OrderItemDocument;
import ru.lanterix.terminal.common.PriceModifier;
import ru.lanterix.terminal.crmCustomer.CrmCustomer;
import ru.lanterix.terminal.orders.BonusTransaction;
import ru.lanterix.terminal.orders.OrderReceipt;
import ru.lanterix.terminal.orders.PaymentTransaction;

/**
 * Implements OrderDocumentV2Dao on top of one database, keeping a single instance of each
 * converter in a field. The insert adapter, the update adapter and every read method use the same
 * converter object for a given column, so a value written through one path is parsed back by the
 * matching reverse method of that same object.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class OrderDocumentV2Dao_SpecialAppDatabase_Impl implements OrderDocumentV2Dao {
  // The only database this DAO touches; each transaction, statement adapter and query below is
  // bound to it.
  private final RoomDatabase __db;

  // Turns the guestIdxes list into column 3 text on write (toJson) and back on read (fromJson).
  private final IntegerListConverter __integerListConverter = new IntegerListConverter();

  // Handles the items column, position 4: fromBigDecimal produces the stored text from the item
  // list, and toOrderItemDocumentList parses it back.
  private final OrderItemDocumentListConverter __orderItemDocumentListConverter = new OrderItemDocumentListConverter();

  // Turns syncTime into text with toDateString and parses it back with toDate; a null result is
  // stored as SQL NULL.
  private final LocalDateTimeConverter __localDateTimeConverter = new LocalDateTimeConverter();

  // Handles the paymentTransactions column, position 7: fromBigDecimal on write and
  // toOrderItemDocumentList on read.
  private final PaymentTransactionListConverter __paymentTransactionListConverter = new PaymentTransactionListConverter();

  // Converts the receipt, position 8. Its null result is what leaves receipt NULL, and
  // existsByTableOrderDocumentIdAndRemovedIsFalseAndReceiptIsNull tests exactly that.
  private final OrderReceiptConverter __orderReceiptConverter = new OrderReceiptConverter();

  // One instance serves two columns, atolReceiptResponse at position 9 and atolReturnResponse at
  // position 10, so any change to its format affects both.
  private final AtolResponseConverter __atolResponseConverter = new AtolResponseConverter();

  // Converts the priceModifiers list, position 14.
  private final PriceModifierJsonListConverter __priceModifierJsonListConverter = new PriceModifierJsonListConverter();

  // Converts the string-keyed customerPriceModifiers map, position 15: from on write, to on read.
  private final CustomerPriceModifiersConverter __customerPriceModifiersConverter = new CustomerPriceModifiersConverter();

  // Converts the comments list, position 16: from on write, to on read.
  private final CommentItemDocumentListConverter __commentItemDocumentListConverter = new CommentItemDocumentListConverter();

  // Converts the integer-keyed customerSnapshots map, position 17. It is separate from the single
  // customerSnapshot column, which uses the CRM customer converter.
  private final CustomerSnapshotsConverter __customerSnapshotsConverter = new CustomerSnapshotsConverter();

  // Turns totalSum into a nullable Double, bound with bindDouble and read back with getDouble, so
  // the stored value is a floating-point number rather than text.
  private final BigDecimalConverter __bigDecimalConverter = new BigDecimalConverter();

  // Converts deliveryItem, position 20.
  private final OrderDocumentDeliveryItemConverter __orderDocumentDeliveryItemConverter = new OrderDocumentDeliveryItemConverter();

  // Converts promoCodes, position 23. On read it yields a map from integer to a list of
  // CrmCustomer.
  private final PromoCodesConverter __promoCodesConverter = new PromoCodesConverter();

  // Converts bonusTransactions, position 24.
  private final BonusTransactionsConverter __bonusTransactionsConverter = new BonusTransactionsConverter();

  // Converts the single customerSnapshot, position 25. This is the one column that reaches the
  // entity through a setter instead of the constructor.
  private final CrmCustomerConverter __crmCustomerConverter = new CrmCustomerConverter();

  // Runs the INSERT OR IGNORE statement; used only by insert.
  private final EntityInsertionAdapter<OrderDocumentV2> __insertionAdapterOfOrderDocumentV2;

  // Runs the DELETE-by-id statement; used only by delete.
  private final EntityDeletionOrUpdateAdapter<OrderDocumentV2> __deletionAdapterOfOrderDocumentV2;

  // Runs the full-row UPDATE statement; used only by update.
  private final EntityDeletionOrUpdateAdapter<OrderDocumentV2> __updateAdapterOfOrderDocumentV2;

  // Builds the three adapters once per DAO. Java runs the converter field initializers before this
  // body, so every converter already exists when the adapters' bind methods first use them.
  public OrderDocumentV2Dao_SpecialAppDatabase_Impl(RoomDatabase __db) {
    this.__db = __db;
    // The insert adapter. With OR IGNORE, an insert that breaks a table constraint is skipped
    // instead of raising an error, and the returned row id then signals that nothing was inserted.
    this.__insertionAdapterOfOrderDocumentV2 = new EntityInsertionAdapter<OrderDocumentV2>(__db) {
      @Override
      public String createQuery() {
        // Lists 25 columns and 25 placeholders. Bind position n in the method below fills the n-th
        // column named here, so a column added or moved must change both in the same order.
        return "INSERT OR IGNORE INTO `ordersV2` (`id`,`tableOrderDocumentId`,`guestIdxes`,`items`,`replicationStatus`,`syncTime`,`paymentTransactions`,`receipt`,`atolReceiptResponse`,`atolReturnResponse`,`returned`,`updatable`,`returnedComment`,`priceModifiers`,`customerPriceModifiers`,`comments`,`customerSnapshots`,`totalSum`,`removed`,`deliveryItem`,`orderDueDateDelta`,`courierCheckPrinted`,`promoCodes`,`bonusTransactions`,`customerSnapshot`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, OrderDocumentV2 value) {
        // Position 1, id, is bound as given. A null id is written as NULL rather than rejected
        // here.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getTableOrderDocumentId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTableOrderDocumentId());
        }
        // Converters run before their null check, so a converter that returns null for some input,
        // empty or not, also produces a NULL column.
        final String _tmp = __integerListConverter.toJson(value.getGuestIdxes());
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp);
        }
        final String _tmp_1 = __orderItemDocumentListConverter.fromBigDecimal(value.getItems());
        if (_tmp_1 == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp_1);
        }
        // The status is checked for null before the helper is called. A non-null status is stored
        // as its constant name, e.g. IN_PROGRESS becomes the text "IN_PROGRESS".
        if (value.getReplicationStatus() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, __ReplicationStatus_enumToString(value.getReplicationStatus()));
        }
        final String _tmp_2 = __localDateTimeConverter.toDateString(value.getSyncTime());
        if (_tmp_2 == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, _tmp_2);
        }
        final String _tmp_3 = __paymentTransactionListConverter.fromBigDecimal(value.getPaymentTransactions());
        if (_tmp_3 == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, _tmp_3);
        }
        final String _tmp_4 = __orderReceiptConverter.toJson(value.getReceipt());
        if (_tmp_4 == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, _tmp_4);
        }
        // Both response columns use the same converter, one for the receipt response at position 9
        // and one for the return response at position 10.
        final String _tmp_5 = __atolResponseConverter.toJson(value.getAtolReceiptResponse());
        if (_tmp_5 == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, _tmp_5);
        }
        final String _tmp_6 = __atolResponseConverter.toJson(value.getAtolReturnResponse());
        if (_tmp_6 == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, _tmp_6);
        }
        // Booleans are stored as integers: true becomes 1 and false becomes 0, e.g. returned=true
        // binds 1 at position 11. The read side treats any non-zero value as true.
        final int _tmp_7 = value.getReturned() ? 1 : 0;
        stmt.bindLong(11, _tmp_7);
        final int _tmp_8 = value.getUpdatable() ? 1 : 0;
        stmt.bindLong(12, _tmp_8);
        if (value.getReturnedComment() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getReturnedComment());
        }
        final String _tmp_9 = __priceModifierJsonListConverter.toJson(value.getPriceModifiers());
        if (_tmp_9 == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, _tmp_9);
        }
        // Converters for the map and list columns use methods named from here instead of toJson;
        // the result is still bound as text.
        final String _tmp_10 = __customerPriceModifiersConverter.from(value.getCustomerPriceModifiers());
        if (_tmp_10 == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, _tmp_10);
        }
        final String _tmp_11 = __commentItemDocumentListConverter.from(value.getComments());
        if (_tmp_11 == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, _tmp_11);
        }
        final String _tmp_12 = __customerSnapshotsConverter.from(value.getCustomerSnapshots());
        if (_tmp_12 == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, _tmp_12);
        }
        // The Double is unboxed only in the else branch, so a null totalSum safely becomes NULL
        // instead of throwing on unboxing.
        final Double _tmp_13 = __bigDecimalConverter.fromBigDecimal(value.getTotalSum());
        if (_tmp_13 == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindDouble(18, _tmp_13);
        }
        final int _tmp_14 = value.getRemoved() ? 1 : 0;
        stmt.bindLong(19, _tmp_14);
        final String _tmp_15 = __orderDocumentDeliveryItemConverter.toJson(value.getDeliveryItem());
        if (_tmp_15 == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, _tmp_15);
        }
        // orderDueDateDelta is a primitive long and has no null case, so it is bound as is.
        stmt.bindLong(21, value.getOrderDueDateDelta());
        final int _tmp_16 = value.getCourierCheckPrinted() ? 1 : 0;
        stmt.bindLong(22, _tmp_16);
        final String _tmp_17 = __promoCodesConverter.from(value.getPromoCodes());
        if (_tmp_17 == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, _tmp_17);
        }
        final String _tmp_18 = __bonusTransactionsConverter.from(value.getBonusTransactions());
        if (_tmp_18 == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, _tmp_18);
        }
        // Position 25, the last column, carries the single customerSnapshot, which the read side
        // sets through setCustomerSnapshot after construction.
        final String _tmp_19 = __crmCustomerConverter.toJson(value.getCustomerSnapshot());
        if (_tmp_19 == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, _tmp_19);
        }
      }
    };
    // The delete adapter binds only the id. In SQL, "id = NULL" is never true, so an entity whose
    // id is null deletes nothing.
    this.__deletionAdapterOfOrderDocumentV2 = new EntityDeletionOrUpdateAdapter<OrderDocumentV2>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `ordersV2` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, OrderDocumentV2 value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
      }
    };
    // The update adapter. OR ABORT means a constraint violation stops the statement, undoes that
    // statement's changes and raises an error, instead of being skipped the way insert does.
    this.__updateAdapterOfOrderDocumentV2 = new EntityDeletionOrUpdateAdapter<OrderDocumentV2>(__db) {
      @Override
      public String createQuery() {
        // Has 26 placeholders: 25 for the SET list, in the same order as the insert columns, plus
        // one for the WHERE id.
        return "UPDATE OR ABORT `ordersV2` SET `id` = ?,`tableOrderDocumentId` = ?,`guestIdxes` = ?,`items` = ?,`replicationStatus` = ?,`syncTime` = ?,`paymentTransactions` = ?,`receipt` = ?,`atolReceiptResponse` = ?,`atolReturnResponse` = ?,`returned` = ?,`updatable` = ?,`returnedComment` = ?,`priceModifiers` = ?,`customerPriceModifiers` = ?,`comments` = ?,`customerSnapshots` = ?,`totalSum` = ?,`removed` = ?,`deliveryItem` = ?,`orderDueDateDelta` = ?,`courierCheckPrinted` = ?,`promoCodes` = ?,`bonusTransactions` = ?,`customerSnapshot` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, OrderDocumentV2 value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getTableOrderDocumentId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTableOrderDocumentId());
        }
        final String _tmp = __integerListConverter.toJson(value.getGuestIdxes());
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp);
        }
        final String _tmp_1 = __orderItemDocumentListConverter.fromBigDecimal(value.getItems());
        if (_tmp_1 == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp_1);
        }
        if (value.getReplicationStatus() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, __ReplicationStatus_enumToString(value.getReplicationStatus()));
        }
        final String _tmp_2 = __localDateTimeConverter.toDateString(value.getSyncTime());
        if (_tmp_2 == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, _tmp_2);
        }
        final String _tmp_3 = __paymentTransactionListConverter.fromBigDecimal(value.getPaymentTransactions());
        if (_tmp_3 == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, _tmp_3);
        }
        final String _tmp_4 = __orderReceiptConverter.toJson(value.getReceipt());
        if (_tmp_4 == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, _tmp_4);
        }
        final String _tmp_5 = __atolResponseConverter.toJson(value.getAtolReceiptResponse());
        if (_tmp_5 == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, _tmp_5);
        }
        final String _tmp_6 = __atolResponseConverter.toJson(value.getAtolReturnResponse());
        if (_tmp_6 == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, _tmp_6);
        }
        final int _tmp_7 = value.getReturned() ? 1 : 0;
        stmt.bindLong(11, _tmp_7);
        final int _tmp_8 = value.getUpdatable() ? 1 : 0;
        stmt.bindLong(12, _tmp_8);
        if (value.getReturnedComment() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getReturnedComment());
        }
        final String _tmp_9 = __priceModifierJsonListConverter.toJson(value.getPriceModifiers());
        if (_tmp_9 == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, _tmp_9);
        }
        final String _tmp_10 = __customerPriceModifiersConverter.from(value.getCustomerPriceModifiers());
        if (_tmp_10 == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, _tmp_10);
        }
        final String _tmp_11 = __commentItemDocumentListConverter.from(value.getComments());
        if (_tmp_11 == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, _tmp_11);
        }
        final String _tmp_12 = __customerSnapshotsConverter.from(value.getCustomerSnapshots());
        if (_tmp_12 == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, _tmp_12);
        }
        final Double _tmp_13 = __bigDecimalConverter.fromBigDecimal(value.getTotalSum());
        if (_tmp_13 == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindDouble(18, _tmp_13);
        }
        final int _tmp_14 = value.getRemoved() ? 1 : 0;
        stmt.bindLong(19, _tmp_14);
        final String _tmp_15 = __orderDocumentDeliveryItemConverter.toJson(value.getDeliveryItem());
        if (_tmp_15 == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, _tmp_15);
        }
        stmt.bindLong(21, value.getOrderDueDateDelta());
        final int _tmp_16 = value.getCourierCheckPrinted() ? 1 : 0;
        stmt.bindLong(22, _tmp_16);
        final String _tmp_17 = __promoCodesConverter.from(value.getPromoCodes());
        if (_tmp_17 == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, _tmp_17);
        }
        final String _tmp_18 = __bonusTransactionsConverter.from(value.getBonusTransactions());
        if (_tmp_18 == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, _tmp_18);
        }
        final String _tmp_19 = __crmCustomerConverter.toJson(value.getCustomerSnapshot());
        if (_tmp_19 == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, _tmp_19);
        }
        // Position 26 selects the row by the same getId() value bound to position 1, so the id
        // column is rewritten with its own value. A null id matches no row, and nothing is
        // updated.
        if (value.getId() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getId());
        }
      }
    };
  }

  @Override
  public long insert(final OrderDocumentV2 value) {
    // Room's guard that throws if this blocking call is made from within a suspending
    // transaction's context.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final long _result = __insertionAdapterOfOrderDocumentV2.insertAndReturnId(value);
      // The transaction is marked successful only after the insert returns. If the insert throws,
      // this line is skipped and endTransaction in finally rolls the work back.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      // endTransaction always runs: it commits when setTransactionSuccessful was reached and rolls
      // back otherwise.
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final OrderDocumentV2 value) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfOrderDocumentV2.handle(value);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final OrderDocumentV2 value) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfOrderDocumentV2.handle(value);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<OrderDocumentV2> findAll() {
    final String _sql = "SELECT * FROM ordersV2";
    // Takes a pooled statement sized for zero arguments. It must be handed back with release(),
    // which the finally block does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // The false argument asks for the cursor as is rather than a copied one; null means no
    // cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once per query instead of once per row. A missing
      // column makes getColumnIndexOrThrow throw before any row is read, so renaming a column in
      // the table breaks every query here.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfTableOrderDocumentId = CursorUtil.getColumnIndexOrThrow(_cursor, "tableOrderDocumentId");
      final int _cursorIndexOfGuestIdxes = CursorUtil.getColumnIndexOrThrow(_cursor, "guestIdxes");
      final int _cursorIndexOfItems = CursorUtil.getColumnIndexOrThrow(_cursor, "items");
      final int _cursorIndexOfReplicationStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "replicationStatus");
      final int _cursorIndexOfSyncTime = CursorUtil.getColumnIndexOrThrow(_cursor, "syncTime");
      final int _cursorIndexOfPaymentTransactions = CursorUtil.getColumnIndexOrThrow(_cursor, "paymentTransactions");
      final int _cursorIndexOfReceipt = CursorUtil.getColumnIndexOrThrow(_cursor, "receipt");
      final int _cursorIndexOfAtolReceiptResponse = CursorUtil.getColumnIndexOrThrow(_cursor, "atolReceiptResponse");
      final int _cursorIndexOfAtolReturnResponse = CursorUtil.getColumnIndexOrThrow(_cursor, "atolReturnResponse");
      final int _cursorIndexOfReturned = CursorUtil.getColumnIndexOrThrow(_cursor, "returned");
      final int _cursorIndexOfUpdatable = CursorUtil.getColumnIndexOrThrow(_cursor, "updatable");
      final int _cursorIndexOfReturnedComment = CursorUtil.getColumnIndexOrThrow(_cursor, "returnedComment");
      final int _cursorIndexOfPriceModifiers = CursorUtil.getColumnIndexOrThrow(_cursor, "priceModifiers");
      final int _cursorIndexOfCustomerPriceModifiers = CursorUtil.getColumnIndexOrThrow(_cursor, "customerPriceModifiers");
      final int _cursorIndexOfComments = CursorUtil.getColumnIndexOrThrow(_cursor, "comments");
      final int _cursorIndexOfCustomerSnapshots = CursorUtil.getColumnIndexOrThrow(_cursor, "customerSnapshots");
      final int _cursorIndexOfTotalSum = CursorUtil.getColumnIndexOrThrow(_cursor, "totalSum");
      final int _cursorIndexOfRemoved = CursorUtil.getColumnIndexOrThrow(_cursor, "removed");
      final int _cursorIndexOfDeliveryItem = CursorUtil.getColumnIndexOrThrow(_cursor, "deliveryItem");
      final int _cursorIndexOfOrderDueDateDelta = CursorUtil.getColumnIndexOrThrow(_cursor, "orderDueDateDelta");
      final int _cursorIndexOfCourierCheckPrinted = CursorUtil.getColumnIndexOrThrow(_cursor, "courierCheckPrinted");
      final int _cursorIndexOfPromoCodes = CursorUtil.getColumnIndexOrThrow(_cursor, "promoCodes");
      final int _cursorIndexOfBonusTransactions = CursorUtil.getColumnIndexOrThrow(_cursor, "bonusTransactions");
      final int _cursorIndexOfCustomerSnapshot = CursorUtil.getColumnIndexOrThrow(_cursor, "customerSnapshot");
      // The list is presized to the cursor's row count. An empty table returns an empty list,
      // never null.
      final List<OrderDocumentV2> _result = new ArrayList<OrderDocumentV2>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final OrderDocumentV2 _item;
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        final String _tmpTableOrderDocumentId;
        if (_cursor.isNull(_cursorIndexOfTableOrderDocumentId)) {
          _tmpTableOrderDocumentId = null;
        } else {
          _tmpTableOrderDocumentId = _cursor.getString(_cursorIndexOfTableOrderDocumentId);
        }
        // Nested columns are read in two steps: a NULL column becomes a null string, and that null
        // is still passed to the converter. The converter alone decides whether the field ends up
        // null or, for example, an empty list.
        final List<Integer> _tmpGuestIdxes;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfGuestIdxes)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfGuestIdxes);
        }
        _tmpGuestIdxes = __integerListConverter.fromJson(_tmp);
        final List<OrderItemDocument> _tmpItems;
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfItems)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfItems);
        }
        _tmpItems = __orderItemDocumentListConverter.toOrderItemDocumentList(_tmp_1);
        final ReplicationStatus _tmpReplicationStatus;
        // This column has no isNull check. The helper returns null for a null string, but any text
        // other than the three known names throws IllegalArgumentException and fails the whole
        // query, not just that row.
        _tmpReplicationStatus = __ReplicationStatus_stringToEnum(_cursor.getString(_cursorIndexOfReplicationStatus));
        final LocalDateTime _tmpSyncTime;
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfSyncTime)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfSyncTime);
        }
        _tmpSyncTime = __localDateTimeConverter.toDate(_tmp_2);
        final List<PaymentTransaction> _tmpPaymentTransactions;
        final String _tmp_3;
        if (_cursor.isNull(_cursorIndexOfPaymentTransactions)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getString(_cursorIndexOfPaymentTransactions);
        }
        // The payment converter's read method is named toOrderItemDocumentList, yet its result is
        // assigned to a List of PaymentTransaction.
        _tmpPaymentTransactions = __paymentTransactionListConverter.toOrderItemDocumentList(_tmp_3);
        final OrderReceipt _tmpReceipt;
        final String _tmp_4;
        if (_cursor.isNull(_cursorIndexOfReceipt)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getString(_cursorIndexOfReceipt);
        }
        _tmpReceipt = __orderReceiptConverter.fromJson(_tmp_4);
        final AtolResponse _tmpAtolReceiptResponse;
        final String _tmp_5;
        if (_cursor.isNull(_cursorIndexOfAtolReceiptResponse)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getString(_cursorIndexOfAtolReceiptResponse);
        }
        _tmpAtolReceiptResponse = __atolResponseConverter.fromJson(_tmp_5);
        final AtolResponse _tmpAtolReturnResponse;
        final String _tmp_6;
        if (_cursor.isNull(_cursorIndexOfAtolReturnResponse)) {
          _tmp_6 = null;
        } else {
          _tmp_6 = _cursor.getString(_cursorIndexOfAtolReturnResponse);
        }
        _tmpAtolReturnResponse = __atolResponseConverter.fromJson(_tmp_6);
        // Any non-zero integer reads back as true, e.g. a stored 2 gives returned=true; only 0
        // gives false.
        final boolean _tmpReturned;
        final int _tmp_7;
        _tmp_7 = _cursor.getInt(_cursorIndexOfReturned);
        _tmpReturned = _tmp_7 != 0;
        final boolean _tmpUpdatable;
        final int _tmp_8;
        _tmp_8 = _cursor.getInt(_cursorIndexOfUpdatable);
        _tmpUpdatable = _tmp_8 != 0;
        final String _tmpReturnedComment;
        if (_cursor.isNull(_cursorIndexOfReturnedComment)) {
          _tmpReturnedComment = null;
        } else {
          _tmpReturnedComment = _cursor.getString(_cursorIndexOfReturnedComment);
        }
        final List<PriceModifier> _tmpPriceModifiers;
        final String _tmp_9;
        if (_cursor.isNull(_cursorIndexOfPriceModifiers)) {
          _tmp_9 = null;
        } else {
          _tmp_9 = _cursor.getString(_cursorIndexOfPriceModifiers);
        }
        _tmpPriceModifiers = __priceModifierJsonListConverter.fromJson(_tmp_9);
        final Map<String, PriceModifier> _tmpCustomerPriceModifiers;
        final String _tmp_10;
        if (_cursor.isNull(_cursorIndexOfCustomerPriceModifiers)) {
          _tmp_10 = null;
        } else {
          _tmp_10 = _cursor.getString(_cursorIndexOfCustomerPriceModifiers);
        }
        _tmpCustomerPriceModifiers = __customerPriceModifiersConverter.to(_tmp_10);
        final List<CommentItemDocument> _tmpComments;
        final String _tmp_11;
        if (_cursor.isNull(_cursorIndexOfComments)) {
          _tmp_11 = null;
        } else {
          _tmp_11 = _cursor.getString(_cursorIndexOfComments);
        }
        _tmpComments = __commentItemDocumentListConverter.to(_tmp_11);
        final Map<Integer, CrmCustomer> _tmpCustomerSnapshots;
        final String _tmp_12;
        if (_cursor.isNull(_cursorIndexOfCustomerSnapshots)) {
          _tmp_12 = null;
        } else {
          _tmp_12 = _cursor.getString(_cursorIndexOfCustomerSnapshots);
        }
        _tmpCustomerSnapshots = __customerSnapshotsConverter.to(_tmp_12);
        // A NULL totalSum stays a null Double until toBigDecimal; otherwise getDouble's value is
        // handed to the converter.
        final BigDecimal _tmpTotalSum;
        final Double _tmp_13;
        if (_cursor.isNull(_cursorIndexOfTotalSum)) {
          _tmp_13 = null;
        } else {
          _tmp_13 = _cursor.getDouble(_cursorIndexOfTotalSum);
        }
        _tmpTotalSum = __bigDecimalConverter.toBigDecimal(_tmp_13);
        final boolean _tmpRemoved;
        final int _tmp_14;
        _tmp_14 = _cursor.getInt(_cursorIndexOfRemoved);
        _tmpRemoved = _tmp_14 != 0;
        final OrderDocumentDeliveryItem _tmpDeliveryItem;
        final String _tmp_15;
        if (_cursor.isNull(_cursorIndexOfDeliveryItem)) {
          _tmp_15 = null;
        } else {
          _tmp_15 = _cursor.getString(_cursorIndexOfDeliveryItem);
        }
        _tmpDeliveryItem = __orderDocumentDeliveryItemConverter.fromJson(_tmp_15);
        final long _tmpOrderDueDateDelta;
        // Read straight as a long with no null branch, mirroring the direct bindLong on write.
        _tmpOrderDueDateDelta = _cursor.getLong(_cursorIndexOfOrderDueDateDelta);
        final boolean _tmpCourierCheckPrinted;
        final int _tmp_16;
        _tmp_16 = _cursor.getInt(_cursorIndexOfCourierCheckPrinted);
        _tmpCourierCheckPrinted = _tmp_16 != 0;
        final Map<Integer, List<CrmCustomer>> _tmpPromoCodes;
        final String _tmp_17;
        if (_cursor.isNull(_cursorIndexOfPromoCodes)) {
          _tmp_17 = null;
        } else {
          _tmp_17 = _cursor.getString(_cursorIndexOfPromoCodes);
        }
        _tmpPromoCodes = __promoCodesConverter.to(_tmp_17);
        final List<BonusTransaction> _tmpBonusTransactions;
        final String _tmp_18;
        if (_cursor.isNull(_cursorIndexOfBonusTransactions)) {
          _tmp_18 = null;
        } else {
          _tmp_18 = _cursor.getString(_cursorIndexOfBonusTransactions);
        }
        _tmpBonusTransactions = __bonusTransactionsConverter.to(_tmp_18);
        // The constructor takes 24 values in column order but not customerSnapshot, so that 25th
        // column is applied after the object exists.
        _item = new OrderDocumentV2(_tmpId,_tmpTableOrderDocumentId,_tmpGuestIdxes,_tmpItems,_tmpReplicationStatus,_tmpSyncTime,_tmpPaymentTransactions,_tmpReceipt,_tmpAtolReceiptResponse,_tmpAtolReturnResponse,_tmpReturned,_tmpUpdatable,_tmpReturnedComment,_tmpPriceModifiers,_tmpCustomerPriceModifiers,_tmpComments,_tmpCustomerSnapshots,_tmpTotalSum,_tmpRemoved,_tmpDeliveryItem,_tmpOrderDueDateDelta,_tmpCourierCheckPrinted,_tmpPromoCodes,_tmpBonusTransactions);
        final String _tmpCustomerSnapshot;
        if (_cursor.isNull(_cursorIndexOfCustomerSnapshot)) {
          _tmpCustomerSnapshot = null;
        } else {
          _tmpCustomerSnapshot = _cursor.getString(_cursorIndexOfCustomerSnapshot);
        }
        // Must come after construction. Without this call the loaded entity would lack the value
        // stored at position 25.
        _item.setCustomerSnapshot(__crmCustomerConverter.fromJson(_tmpCustomerSnapshot));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public OrderDocumentV2 findById(final String id) {
    final String _sql = "SELECT * FROM ordersV2 WHERE id=?";
    // Sized for one argument, the id bound at position 1, since SQLite parameters are numbered
    // from 1.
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
      final int _cursorIndexOfTableOrderDocumentId = CursorUtil.getColumnIndexOrThrow(_cursor, "tableOrderDocumentId");
      final int _cursorIndexOfGuestIdxes = CursorUtil.getColumnIndexOrThrow(_cursor, "guestIdxes");
      final int _cursorIndexOfItems = CursorUtil.getColumnIndexOrThrow(_cursor, "items");
      final int _cursorIndexOfReplicationStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "replicationStatus");
      final int _cursorIndexOfSyncTime = CursorUtil.getColumnIndexOrThrow(_cursor, "syncTime");
      final int _cursorIndexOfPaymentTransactions = CursorUtil.getColumnIndexOrThrow(_cursor, "paymentTransactions");
      final int _cursorIndexOfReceipt = CursorUtil.getColumnIndexOrThrow(_cursor, "receipt");
      final int _cursorIndexOfAtolReceiptResponse = CursorUtil.getColumnIndexOrThrow(_cursor, "atolReceiptResponse");
      final int _cursorIndexOfAtolReturnResponse = CursorUtil.getColumnIndexOrThrow(_cursor, "atolReturnResponse");
      final int _cursorIndexOfReturned = CursorUtil.getColumnIndexOrThrow(_cursor, "returned");
      final int _cursorIndexOfUpdatable = CursorUtil.getColumnIndexOrThrow(_cursor, "updatable");
      final int _cursorIndexOfReturnedComment = CursorUtil.getColumnIndexOrThrow(_cursor, "returnedComment");
      final int _cursorIndexOfPriceModifiers = CursorUtil.getColumnIndexOrThrow(_cursor, "priceModifiers");
      final int _cursorIndexOfCustomerPriceModifiers = CursorUtil.getColumnIndexOrThrow(_cursor, "customerPriceModifiers");
      final int _cursorIndexOfComments = CursorUtil.getColumnIndexOrThrow(_cursor, "comments");
      final int _cursorIndexOfCustomerSnapshots = CursorUtil.getColumnIndexOrThrow(_cursor, "customerSnapshots");
      final int _cursorIndexOfTotalSum = CursorUtil.getColumnIndexOrThrow(_cursor, "totalSum");
      final int _cursorIndexOfRemoved = CursorUtil.getColumnIndexOrThrow(_cursor, "removed");
      final int _cursorIndexOfDeliveryItem = CursorUtil.getColumnIndexOrThrow(_cursor, "deliveryItem");
      final int _cursorIndexOfOrderDueDateDelta = CursorUtil.getColumnIndexOrThrow(_cursor, "orderDueDateDelta");
      final int _cursorIndexOfCourierCheckPrinted = CursorUtil.getColumnIndexOrThrow(_cursor, "courierCheckPrinted");
      final int _cursorIndexOfPromoCodes = CursorUtil.getColumnIndexOrThrow(_cursor, "promoCodes");
      final int _cursorIndexOfBonusTransactions = CursorUtil.getColumnIndexOrThrow(_cursor, "bonusTransactions");
      final int _cursorIndexOfCustomerSnapshot = CursorUtil.getColumnIndexOrThrow(_cursor, "customerSnapshot");
      final OrderDocumentV2 _result;
      // Only the first row is read. Any further rows with the same id are ignored, and with no
      // rows the method returns null instead of throwing.
      if(_cursor.moveToFirst()) {
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        final String _tmpTableOrderDocumentId;
        if (_cursor.isNull(_cursorIndexOfTableOrderDocumentId)) {
          _tmpTableOrderDocumentId = null;
        } else {
          _tmpTableOrderDocumentId = _cursor.getString(_cursorIndexOfTableOrderDocumentId);
        }
        final List<Integer> _tmpGuestIdxes;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfGuestIdxes)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfGuestIdxes);
        }
        _tmpGuestIdxes = __integerListConverter.fromJson(_tmp);
        final List<OrderItemDocument> _tmpItems;
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfItems)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfItems);
        }
        _tmpItems = __orderItemDocumentListConverter.toOrderItemDocumentList(_tmp_1);
        final ReplicationStatus _tmpReplicationStatus;
        // An unknown status string throws here too, so findById fails rather than returning a
        // partial entity.
        _tmpReplicationStatus = __ReplicationStatus_stringToEnum(_cursor.getString(_cursorIndexOfReplicationStatus));
        final LocalDateTime _tmpSyncTime;
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfSyncTime)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfSyncTime);
        }
        _tmpSyncTime = __localDateTimeConverter.toDate(_tmp_2);
        final List<PaymentTransaction> _tmpPaymentTransactions;
        final String _tmp_3;
        if (_cursor.isNull(_cursorIndexOfPaymentTransactions)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getString(_cursorIndexOfPaymentTransactions);
        }
        _tmpPaymentTransactions = __paymentTransactionListConverter.toOrderItemDocumentList(_tmp_3);
        final OrderReceipt _tmpReceipt;
        final String _tmp_4;
        if (_cursor.isNull(_cursorIndexOfReceipt)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getString(_cursorIndexOfReceipt);
        }
        _tmpReceipt = __orderReceiptConverter.fromJson(_tmp_4);
        final AtolResponse _tmpAtolReceiptResponse;
        final String _tmp_5;
        if (_cursor.isNull(_cursorIndexOfAtolReceiptResponse)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getString(_cursorIndexOfAtolReceiptResponse);
        }
        _tmpAtolReceiptResponse = __atolResponseConverter.fromJson(_tmp_5);
        final AtolResponse _tmpAtolReturnResponse;
        final String _tmp_6;
        if (_cursor.isNull(_cursorIndexOfAtolReturnResponse)) {
          _tmp_6 = null;
        } else {
          _tmp_6 = _cursor.getString(_cursorIndexOfAtolReturnResponse);
        }
        _tmpAtolReturnResponse = __atolResponseConverter.fromJson(_tmp_6);
        final boolean _tmpReturned;
        final int _tmp_7;
        _tmp_7 = _cursor.getInt(_cursorIndexOfReturned);
        _tmpReturned = _tmp_7 != 0;
        final boolean _tmpUpdatable;
        final int _tmp_8;
        _tmp_8 = _cursor.getInt(_cursorIndexOfUpdatable);
        _tmpUpdatable = _tmp_8 != 0;
        final String _tmpReturnedComment;
        if (_cursor.isNull(_cursorIndexOfReturnedComment)) {
          _tmpReturnedComment = null;
        } else {
          _tmpReturnedComment = _cursor.getString(_cursorIndexOfReturnedComment);
        }
        final List<PriceModifier> _tmpPriceModifiers;
        final String _tmp_9;
        if (_cursor.isNull(_cursorIndexOfPriceModifiers)) {
          _tmp_9 = null;
        } else {
          _tmp_9 = _cursor.getString(_cursorIndexOfPriceModifiers);
        }
        _tmpPriceModifiers = __priceModifierJsonListConverter.fromJson(_tmp_9);
        final Map<String, PriceModifier> _tmpCustomerPriceModifiers;
        final String _tmp_10;
        if (_cursor.isNull(_cursorIndexOfCustomerPriceModifiers)) {
          _tmp_10 = null;
        } else {
          _tmp_10 = _cursor.getString(_cursorIndexOfCustomerPriceModifiers);
        }
        _tmpCustomerPriceModifiers = __customerPriceModifiersConverter.to(_tmp_10);
        final List<CommentItemDocument> _tmpComments;
        final String _tmp_11;
        if (_cursor.isNull(_cursorIndexOfComments)) {
          _tmp_11 = null;
        } else {
          _tmp_11 = _cursor.getString(_cursorIndexOfComments);
        }
        _tmpComments = __commentItemDocumentListConverter.to(_tmp_11);
        final Map<Integer, CrmCustomer> _tmpCustomerSnapshots;
        final String _tmp_12;
        if (_cursor.isNull(_cursorIndexOfCustomerSnapshots)) {
          _tmp_12 = null;
        } else {
          _tmp_12 = _cursor.getString(_cursorIndexOfCustomerSnapshots);
        }
        _tmpCustomerSnapshots = __customerSnapshotsConverter.to(_tmp_12);
        final BigDecimal _tmpTotalSum;
        final Double _tmp_13;
        if (_cursor.isNull(_cursorIndexOfTotalSum)) {
          _tmp_13 = null;
        } else {
          _tmp_13 = _cursor.getDouble(_cursorIndexOfTotalSum);
        }
        _tmpTotalSum = __bigDecimalConverter.toBigDecimal(_tmp_13);
        final boolean _tmpRemoved;
        final int _tmp_14;
        _tmp_14 = _cursor.getInt(_cursorIndexOfRemoved);
        _tmpRemoved = _tmp_14 != 0;
        final OrderDocumentDeliveryItem _tmpDeliveryItem;
        final String _tmp_15;
        if (_cursor.isNull(_cursorIndexOfDeliveryItem)) {
          _tmp_15 = null;
        } else {
          _tmp_15 = _cursor.getString(_cursorIndexOfDeliveryItem);
        }
        _tmpDeliveryItem = __orderDocumentDeliveryItemConverter.fromJson(_tmp_15);
        final long _tmpOrderDueDateDelta;
        _tmpOrderDueDateDelta = _cursor.getLong(_cursorIndexOfOrderDueDateDelta);
        final boolean _tmpCourierCheckPrinted;
        final int _tmp_16;
        _tmp_16 = _cursor.getInt(_cursorIndexOfCourierCheckPrinted);
        _tmpCourierCheckPrinted = _tmp_16 != 0;
        final Map<Integer, List<CrmCustomer>> _tmpPromoCodes;
        final String _tmp_17;
        if (_cursor.isNull(_cursorIndexOfPromoCodes)) {
          _tmp_17 = null;
        } else {
          _tmp_17 = _cursor.getString(_cursorIndexOfPromoCodes);
        }
        _tmpPromoCodes = __promoCodesConverter.to(_tmp_17);
        final List<BonusTransaction> _tmpBonusTransactions;
        final String _tmp_18;
        if (_cursor.isNull(_cursorIndexOfBonusTransactions)) {
          _tmp_18 = null;
        } else {
          _tmp_18 = _cursor.getString(_cursorIndexOfBonusTransactions);
        }
        _tmpBonusTransactions = __bonusTransactionsConverter.to(_tmp_18);
        _result = new OrderDocumentV2(_tmpId,_tmpTableOrderDocumentId,_tmpGuestIdxes,_tmpItems,_tmpReplicationStatus,_tmpSyncTime,_tmpPaymentTransactions,_tmpReceipt,_tmpAtolReceiptResponse,_tmpAtolReturnResponse,_tmpReturned,_tmpUpdatable,_tmpReturnedComment,_tmpPriceModifiers,_tmpCustomerPriceModifiers,_tmpComments,_tmpCustomerSnapshots,_tmpTotalSum,_tmpRemoved,_tmpDeliveryItem,_tmpOrderDueDateDelta,_tmpCourierCheckPrinted,_tmpPromoCodes,_tmpBonusTransactions);
        final String _tmpCustomerSnapshot;
        if (_cursor.isNull(_cursorIndexOfCustomerSnapshot)) {
          _tmpCustomerSnapshot = null;
        } else {
          _tmpCustomerSnapshot = _cursor.getString(_cursorIndexOfCustomerSnapshot);
        }
        // As in findAll, customerSnapshot is set only after the entity is built from the other 24
        // columns.
        _result.setCustomerSnapshot(__crmCustomerConverter.fromJson(_tmpCustomerSnapshot));
      } else {
        // No matching row: callers receive null and must check for it.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<OrderDocumentV2> findByTableOrderDocumentId(final String tableOrderDocumentId) {
    final String _sql = "SELECT * FROM ordersV2 WHERE tableOrderDocumentId=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (tableOrderDocumentId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, tableOrderDocumentId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfTableOrderDocumentId = CursorUtil.getColumnIndexOrThrow(_cursor, "tableOrderDocumentId");
      final int _cursorIndexOfGuestIdxes = CursorUtil.getColumnIndexOrThrow(_cursor, "guestIdxes");
      final int _cursorIndexOfItems = CursorUtil.getColumnIndexOrThrow(_cursor, "items");
      final int _cursorIndexOfReplicationStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "replicationStatus");
      final int _cursorIndexOfSyncTime = CursorUtil.getColumnIndexOrThrow(_cursor, "syncTime");
      final int _cursorIndexOfPaymentTransactions = CursorUtil.getColumnIndexOrThrow(_cursor, "paymentTransactions");
      final int _cursorIndexOfReceipt = CursorUtil.getColumnIndexOrThrow(_cursor, "receipt");
      final int _cursorIndexOfAtolReceiptResponse = CursorUtil.getColumnIndexOrThrow(_cursor, "atolReceiptResponse");
      final int _cursorIndexOfAtolReturnResponse = CursorUtil.getColumnIndexOrThrow(_cursor, "atolReturnResponse");
      final int _cursorIndexOfReturned = CursorUtil.getColumnIndexOrThrow(_cursor, "returned");
      final int _cursorIndexOfUpdatable = CursorUtil.getColumnIndexOrThrow(_cursor, "updatable");
      final int _cursorIndexOfReturnedComment = CursorUtil.getColumnIndexOrThrow(_cursor, "returnedComment");
      final int _cursorIndexOfPriceModifiers = CursorUtil.getColumnIndexOrThrow(_cursor, "priceModifiers");
      final int _cursorIndexOfCustomerPriceModifiers = CursorUtil.getColumnIndexOrThrow(_cursor, "customerPriceModifiers");
      final int _cursorIndexOfComments = CursorUtil.getColumnIndexOrThrow(_cursor, "comments");
      final int _cursorIndexOfCustomerSnapshots = CursorUtil.getColumnIndexOrThrow(_cursor, "customerSnapshots");
      final int _cursorIndexOfTotalSum = CursorUtil.getColumnIndexOrThrow(_cursor, "totalSum");
      final int _cursorIndexOfRemoved = CursorUtil.getColumnIndexOrThrow(_cursor, "removed");
      final int _cursorIndexOfDeliveryItem = CursorUtil.getColumnIndexOrThrow(_cursor, "deliveryItem");
      final int _cursorIndexOfOrderDueDateDelta = CursorUtil.getColumnIndexOrThrow(_cursor, "orderDueDateDelta");
      final int _cursorIndexOfCourierCheckPrinted = CursorUtil.getColumnIndexOrThrow(_cursor, "courierCheckPrinted");
      final int _cursorIndexOfPromoCodes = CursorUtil.getColumnIndexOrThrow(_cursor, "promoCodes");
      final int _cursorIndexOfBonusTransactions = CursorUtil.getColumnIndexOrThrow(_cursor, "bonusTransactions");
      final int _cursorIndexOfCustomerSnapshot = CursorUtil.getColumnIndexOrThrow(_cursor, "customerSnapshot");
      final List<OrderDocumentV2> _result = new ArrayList<OrderDocumentV2>(_cursor.getCount());
      // Each row is mapped exactly as in findAll, using the same converters and the same setter
      // step for customerSnapshot.
      while (_cursor.moveToNext()) {
        final OrderDocumentV2 _item;
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        final String _tmpTableOrderDocumentId;
        if (_cursor.isNull(_cursorIndexOfTableOrderDocumentId)) {
          _tmpTableOrderDocumentId = null;
        } else {
          _tmpTableOrderDocumentId = _cursor.getString(_cursorIndexOfTableOrderDocumentId);
        }
        final List<Integer> _tmpGuestIdxes;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfGuestIdxes)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfGuestIdxes);
        }
        _tmpGuestIdxes = __integerListConverter.fromJson(_tmp);
        final List<OrderItemDocument> _tmpItems;
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfItems)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfItems);
        }
        _tmpItems = __orderItemDocumentListConverter.toOrderItemDocumentList(_tmp_1);
        final ReplicationStatus _tmpReplicationStatus;
        _tmpReplicationStatus = __ReplicationStatus_stringToEnum(_cursor.getString(_cursorIndexOfReplicationStatus));
        final LocalDateTime _tmpSyncTime;
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfSyncTime)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfSyncTime);
        }
        _tmpSyncTime = __localDateTimeConverter.toDate(_tmp_2);
        final List<PaymentTransaction> _tmpPaymentTransactions;
        final String _tmp_3;
        if (_cursor.isNull(_cursorIndexOfPaymentTransactions)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getString(_cursorIndexOfPaymentTransactions);
        }
        _tmpPaymentTransactions = __paymentTransactionListConverter.toOrderItemDocumentList(_tmp_3);
        final OrderReceipt _tmpReceipt;
        final String _tmp_4;
        if (_cursor.isNull(_cursorIndexOfReceipt)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getString(_cursorIndexOfReceipt);
        }
        _tmpReceipt = __orderReceiptConverter.fromJson(_tmp_4);
        final AtolResponse _tmpAtolReceiptResponse;
        final String _tmp_5;
        if (_cursor.isNull(_cursorIndexOfAtolReceiptResponse)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getString(_cursorIndexOfAtolReceiptResponse);
        }
        _tmpAtolReceiptResponse = __atolResponseConverter.fromJson(_tmp_5);
        final AtolResponse _tmpAtolReturnResponse;
        final String _tmp_6;
        if (_cursor.isNull(_cursorIndexOfAtolReturnResponse)) {
          _tmp_6 = null;
        } else {
          _tmp_6 = _cursor.getString(_cursorIndexOfAtolReturnResponse);
        }
        _tmpAtolReturnResponse = __atolResponseConverter.fromJson(_tmp_6);
        final boolean _tmpReturned;
        final int _tmp_7;
        _tmp_7 = _cursor.getInt(_cursorIndexOfReturned);
        _tmpReturned = _tmp_7 != 0;
        final boolean _tmpUpdatable;
        final int _tmp_8;
        _tmp_8 = _cursor.getInt(_cursorIndexOfUpdatable);
        _tmpUpdatable = _tmp_8 != 0;
        final String _tmpReturnedComment;
        if (_cursor.isNull(_cursorIndexOfReturnedComment)) {
          _tmpReturnedComment = null;
        } else {
          _tmpReturnedComment = _cursor.getString(_cursorIndexOfReturnedComment);
        }
        final List<PriceModifier> _tmpPriceModifiers;
        final String _tmp_9;
        if (_cursor.isNull(_cursorIndexOfPriceModifiers)) {
          _tmp_9 = null;
        } else {
          _tmp_9 = _cursor.getString(_cursorIndexOfPriceModifiers);
        }
        _tmpPriceModifiers = __priceModifierJsonListConverter.fromJson(_tmp_9);
        final Map<String, PriceModifier> _tmpCustomerPriceModifiers;
        final String _tmp_10;
        if (_cursor.isNull(_cursorIndexOfCustomerPriceModifiers)) {
          _tmp_10 = null;
        } else {
          _tmp_10 = _cursor.getString(_cursorIndexOfCustomerPriceModifiers);
        }
        _tmpCustomerPriceModifiers = __customerPriceModifiersConverter.to(_tmp_10);
        final List<CommentItemDocument> _tmpComments;
        final String _tmp_11;
        if (_cursor.isNull(_cursorIndexOfComments)) {
          _tmp_11 = null;
        } else {
          _tmp_11 = _cursor.getString(_cursorIndexOfComments);
        }
        _tmpComments = __commentItemDocumentListConverter.to(_tmp_11);
        final Map<Integer, CrmCustomer> _tmpCustomerSnapshots;
        final String _tmp_12;
        if (_cursor.isNull(_cursorIndexOfCustomerSnapshots)) {
          _tmp_12 = null;
        } else {
          _tmp_12 = _cursor.getString(_cursorIndexOfCustomerSnapshots);
        }
        _tmpCustomerSnapshots = __customerSnapshotsConverter.to(_tmp_12);
        final BigDecimal _tmpTotalSum;
        final Double _tmp_13;
        if (_cursor.isNull(_cursorIndexOfTotalSum)) {
          _tmp_13 = null;
        } else {
          _tmp_13 = _cursor.getDouble(_cursorIndexOfTotalSum);
        }
        _tmpTotalSum = __bigDecimalConverter.toBigDecimal(_tmp_13);
        final boolean _tmpRemoved;
        final int _tmp_14;
        _tmp_14 = _cursor.getInt(_cursorIndexOfRemoved);
        _tmpRemoved = _tmp_14 != 0;
        final OrderDocumentDeliveryItem _tmpDeliveryItem;
        final String _tmp_15;
        if (_cursor.isNull(_cursorIndexOfDeliveryItem)) {
          _tmp_15 = null;
        } else {
          _tmp_15 = _cursor.getString(_cursorIndexOfDeliveryItem);
        }
        _tmpDeliveryItem = __orderDocumentDeliveryItemConverter.fromJson(_tmp_15);
        final long _tmpOrderDueDateDelta;
        _tmpOrderDueDateDelta = _cursor.getLong(_cursorIndexOfOrderDueDateDelta);
        final boolean _tmpCourierCheckPrinted;
        final int _tmp_16;
        _tmp_16 = _cursor.getInt(_cursorIndexOfCourierCheckPrinted);
        _tmpCourierCheckPrinted = _tmp_16 != 0;
        final Map<Integer, List<CrmCustomer>> _tmpPromoCodes;
        final String _tmp_17;
        if (_cursor.isNull(_cursorIndexOfPromoCodes)) {
          _tmp_17 = null;
        } else {
          _tmp_17 = _cursor.getString(_cursorIndexOfPromoCodes);
        }
        _tmpPromoCodes = __promoCodesConverter.to(_tmp_17);
        final List<BonusTransaction> _tmpBonusTransactions;
        final String _tmp_18;
        if (_cursor.isNull(_cursorIndexOfBonusTransactions)) {
          _tmp_18 = null;
        } else {
          _tmp_18 = _cursor.getString(_cursorIndexOfBonusTransactions);
        }
        _tmpBonusTransactions = __bonusTransactionsConverter.to(_tmp_18);
        // All 24 constructor arguments are passed in the table's column order, except
        // customerSnapshot, which is set below.
        _item = new OrderDocumentV2(_tmpId,_tmpTableOrderDocumentId,_tmpGuestIdxes,_tmpItems,_tmpReplicationStatus,_tmpSyncTime,_tmpPaymentTransactions,_tmpReceipt,_tmpAtolReceiptResponse,_tmpAtolReturnResponse,_tmpReturned,_tmpUpdatable,_tmpReturnedComment,_tmpPriceModifiers,_tmpCustomerPriceModifiers,_tmpComments,_tmpCustomerSnapshots,_tmpTotalSum,_tmpRemoved,_tmpDeliveryItem,_tmpOrderDueDateDelta,_tmpCourierCheckPrinted,_tmpPromoCodes,_tmpBonusTransactions);
        final String _tmpCustomerSnapshot;
        if (_cursor.isNull(_cursorIndexOfCustomerSnapshot)) {
          _tmpCustomerSnapshot = null;
        } else {
          _tmpCustomerSnapshot = _cursor.getString(_cursorIndexOfCustomerSnapshot);
        }
        _item.setCustomerSnapshot(__crmCustomerConverter.fromJson(_tmpCustomerSnapshot));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<OrderDocumentV2> findByReplicationStatusAndRemovedFalse(
          final ReplicationStatus replicationStatus) {
    final String _sql = "SELECT * FROM ordersV2 WHERE replicationStatus=? AND NOT removed";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (replicationStatus == null) {
      _statement.bindNull(_argIndex);
    } else {
      // The argument goes through the same helper used by the adapters, so it is the exact stored
      // text, e.g. SYNCED becomes "SYNCED". A null status binds NULL and yields an empty list.
      _statement.bindString(_argIndex, __ReplicationStatus_enumToString(replicationStatus));
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfTableOrderDocumentId = CursorUtil.getColumnIndexOrThrow(_cursor, "tableOrderDocumentId");
      final int _cursorIndexOfGuestIdxes = CursorUtil.getColumnIndexOrThrow(_cursor, "guestIdxes");
      final int _cursorIndexOfItems = CursorUtil.getColumnIndexOrThrow(_cursor, "items");
      final int _cursorIndexOfReplicationStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "replicationStatus");
      final int _cursorIndexOfSyncTime = CursorUtil.getColumnIndexOrThrow(_cursor, "syncTime");
      final int _cursorIndexOfPaymentTransactions = CursorUtil.getColumnIndexOrThrow(_cursor, "paymentTransactions");
      final int _cursorIndexOfReceipt = CursorUtil.getColumnIndexOrThrow(_cursor, "receipt");
      final int _cursorIndexOfAtolReceiptResponse = CursorUtil.getColumnIndexOrThrow(_cursor, "atolReceiptResponse");
      final int _cursorIndexOfAtolReturnResponse = CursorUtil.getColumnIndexOrThrow(_cursor, "atolReturnResponse");
      final int _cursorIndexOfReturned = CursorUtil.getColumnIndexOrThrow(_cursor, "returned");
      final int _cursorIndexOfUpdatable = CursorUtil.getColumnIndexOrThrow(_cursor, "updatable");
      final int _cursorIndexOfReturnedComment = CursorUtil.getColumnIndexOrThrow(_cursor, "returnedComment");
      final int _cursorIndexOfPriceModifiers = CursorUtil.getColumnIndexOrThrow(_cursor, "priceModifiers");
      final int _cursorIndexOfCustomerPriceModifiers = CursorUtil.getColumnIndexOrThrow(_cursor, "customerPriceModifiers");
      final int _cursorIndexOfComments = CursorUtil.getColumnIndexOrThrow(_cursor, "comments");
      final int _cursorIndexOfCustomerSnapshots = CursorUtil.getColumnIndexOrThrow(_cursor, "customerSnapshots");
      final int _cursorIndexOfTotalSum = CursorUtil.getColumnIndexOrThrow(_cursor, "totalSum");
      final int _cursorIndexOfRemoved = CursorUtil.getColumnIndexOrThrow(_cursor, "removed");
      final int _cursorIndexOfDeliveryItem = CursorUtil.getColumnIndexOrThrow(_cursor, "deliveryItem");
      final int _cursorIndexOfOrderDueDateDelta = CursorUtil.getColumnIndexOrThrow(_cursor, "orderDueDateDelta");
      final int _cursorIndexOfCourierCheckPrinted = CursorUtil.getColumnIndexOrThrow(_cursor, "courierCheckPrinted");
      final int _cursorIndexOfPromoCodes = CursorUtil.getColumnIndexOrThrow(_cursor, "promoCodes");
      final int _cursorIndexOfBonusTransactions = CursorUtil.getColumnIndexOrThrow(_cursor, "bonusTransactions");
      final int _cursorIndexOfCustomerSnapshot = CursorUtil.getColumnIndexOrThrow(_cursor, "customerSnapshot");
      final List<OrderDocumentV2> _result = new ArrayList<OrderDocumentV2>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final OrderDocumentV2 _item;
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        final String _tmpTableOrderDocumentId;
        if (_cursor.isNull(_cursorIndexOfTableOrderDocumentId)) {
          _tmpTableOrderDocumentId = null;
        } else {
          _tmpTableOrderDocumentId = _cursor.getString(_cursorIndexOfTableOrderDocumentId);
        }
        final List<Integer> _tmpGuestIdxes;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfGuestIdxes)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfGuestIdxes);
        }
        _tmpGuestIdxes = __integerListConverter.fromJson(_tmp);
        final List<OrderItemDocument> _tmpItems;
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfItems)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfItems);
        }
        _tmpItems = __orderItemDocumentListConverter.toOrderItemDocumentList(_tmp_1);
        final ReplicationStatus _tmpReplicationStatus;
        // Rows returned here already matched a known status string in the WHERE clause, so the
        // helper does not hit its throwing branch for them.
        _tmpReplicationStatus = __ReplicationStatus_stringToEnum(_cursor.getString(_cursorIndexOfReplicationStatus));
        final LocalDateTime _tmpSyncTime;
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfSyncTime)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfSyncTime);
        }
        _tmpSyncTime = __localDateTimeConverter.toDate(_tmp_2);
        final List<PaymentTransaction> _tmpPaymentTransactions;
        final String _tmp_3;
        if (_cursor.isNull(_cursorIndexOfPaymentTransactions)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getString(_cursorIndexOfPaymentTransactions);
        }
        _tmpPaymentTransactions = __paymentTransactionListConverter.toOrderItemDocumentList(_tmp_3);
        final OrderReceipt _tmpReceipt;
        final String _tmp_4;
        if (_cursor.isNull(_cursorIndexOfReceipt)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getString(_cursorIndexOfReceipt);
        }
        _tmpReceipt = __orderReceiptConverter.fromJson(_tmp_4);
        final AtolResponse _tmpAtolReceiptResponse;
        final String _tmp_5;
        if (_cursor.isNull(_cursorIndexOfAtolReceiptResponse)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getString(_cursorIndexOfAtolReceiptResponse);
        }
        _tmpAtolReceiptResponse = __atolResponseConverter.fromJson(_tmp_5);
        final AtolResponse _tmpAtolReturnResponse;
        final String _tmp_6;
        if (_cursor.isNull(_cursorIndexOfAtolReturnResponse)) {
          _tmp_6 = null;
        } else {
          _tmp_6 = _cursor.getString(_cursorIndexOfAtolReturnResponse);
        }
        _tmpAtolReturnResponse = __atolResponseConverter.fromJson(_tmp_6);
        final boolean _tmpReturned;
        final int _tmp_7;
        _tmp_7 = _cursor.getInt(_cursorIndexOfReturned);
        _tmpReturned = _tmp_7 != 0;
        final boolean _tmpUpdatable;
        final int _tmp_8;
        _tmp_8 = _cursor.getInt(_cursorIndexOfUpdatable);
        _tmpUpdatable = _tmp_8 != 0;
        final String _tmpReturnedComment;
        if (_cursor.isNull(_cursorIndexOfReturnedComment)) {
          _tmpReturnedComment = null;
        } else {
          _tmpReturnedComment = _cursor.getString(_cursorIndexOfReturnedComment);
        }
        final List<PriceModifier> _tmpPriceModifiers;
        final String _tmp_9;
        if (_cursor.isNull(_cursorIndexOfPriceModifiers)) {
          _tmp_9 = null;
        } else {
          _tmp_9 = _cursor.getString(_cursorIndexOfPriceModifiers);
        }
        _tmpPriceModifiers = __priceModifierJsonListConverter.fromJson(_tmp_9);
        final Map<String, PriceModifier> _tmpCustomerPriceModifiers;
        final String _tmp_10;
        if (_cursor.isNull(_cursorIndexOfCustomerPriceModifiers)) {
          _tmp_10 = null;
        } else {
          _tmp_10 = _cursor.getString(_cursorIndexOfCustomerPriceModifiers);
        }
        _tmpCustomerPriceModifiers = __customerPriceModifiersConverter.to(_tmp_10);
        final List<CommentItemDocument> _tmpComments;
        final String _tmp_11;
        if (_cursor.isNull(_cursorIndexOfComments)) {
          _tmp_11 = null;
        } else {
          _tmp_11 = _cursor.getString(_cursorIndexOfComments);
        }
        _tmpComments = __commentItemDocumentListConverter.to(_tmp_11);
        final Map<Integer, CrmCustomer> _tmpCustomerSnapshots;
        final String _tmp_12;
        if (_cursor.isNull(_cursorIndexOfCustomerSnapshots)) {
          _tmp_12 = null;
        } else {
          _tmp_12 = _cursor.getString(_cursorIndexOfCustomerSnapshots);
        }
        _tmpCustomerSnapshots = __customerSnapshotsConverter.to(_tmp_12);
        final BigDecimal _tmpTotalSum;
        final Double _tmp_13;
        if (_cursor.isNull(_cursorIndexOfTotalSum)) {
          _tmp_13 = null;
        } else {
          _tmp_13 = _cursor.getDouble(_cursorIndexOfTotalSum);
        }
        _tmpTotalSum = __bigDecimalConverter.toBigDecimal(_tmp_13);
        final boolean _tmpRemoved;
        final int _tmp_14;
        _tmp_14 = _cursor.getInt(_cursorIndexOfRemoved);
        _tmpRemoved = _tmp_14 != 0;
        final OrderDocumentDeliveryItem _tmpDeliveryItem;
        final String _tmp_15;
        if (_cursor.isNull(_cursorIndexOfDeliveryItem)) {
          _tmp_15 = null;
        } else {
          _tmp_15 = _cursor.getString(_cursorIndexOfDeliveryItem);
        }
        _tmpDeliveryItem = __orderDocumentDeliveryItemConverter.fromJson(_tmp_15);
        final long _tmpOrderDueDateDelta;
        _tmpOrderDueDateDelta = _cursor.getLong(_cursorIndexOfOrderDueDateDelta);
        final boolean _tmpCourierCheckPrinted;
        final int _tmp_16;
        _tmp_16 = _cursor.getInt(_cursorIndexOfCourierCheckPrinted);
        _tmpCourierCheckPrinted = _tmp_16 != 0;
        final Map<Integer, List<CrmCustomer>> _tmpPromoCodes;
        final String _tmp_17;
        if (_cursor.isNull(_cursorIndexOfPromoCodes)) {
          _tmp_17 = null;
        } else {
          _tmp_17 = _cursor.getString(_cursorIndexOfPromoCodes);
        }
        _tmpPromoCodes = __promoCodesConverter.to(_tmp_17);
        final List<BonusTransaction> _tmpBonusTransactions;
        final String _tmp_18;
        if (_cursor.isNull(_cursorIndexOfBonusTransactions)) {
          _tmp_18 = null;
        } else {
          _tmp_18 = _cursor.getString(_cursorIndexOfBonusTransactions);
        }
        _tmpBonusTransactions = __bonusTransactionsConverter.to(_tmp_18);
        _item = new OrderDocumentV2(_tmpId,_tmpTableOrderDocumentId,_tmpGuestIdxes,_tmpItems,_tmpReplicationStatus,_tmpSyncTime,_tmpPaymentTransactions,_tmpReceipt,_tmpAtolReceiptResponse,_tmpAtolReturnResponse,_tmpReturned,_tmpUpdatable,_tmpReturnedComment,_tmpPriceModifiers,_tmpCustomerPriceModifiers,_tmpComments,_tmpCustomerSnapshots,_tmpTotalSum,_tmpRemoved,_tmpDeliveryItem,_tmpOrderDueDateDelta,_tmpCourierCheckPrinted,_tmpPromoCodes,_tmpBonusTransactions);
        final String _tmpCustomerSnapshot;
        if (_cursor.isNull(_cursorIndexOfCustomerSnapshot)) {
          _tmpCustomerSnapshot = null;
        } else {
          _tmpCustomerSnapshot = _cursor.getString(_cursorIndexOfCustomerSnapshot);
        }
        _item.setCustomerSnapshot(__crmCustomerConverter.fromJson(_tmpCustomerSnapshot));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<OrderDocumentV2> findByTableOrderDocumentIdIn(
          final List<String> tableOrderDocumentIds) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM ordersV2 WHERE tableOrderDocumentId IN (");
    final int _inputSize = tableOrderDocumentIds.size();
    // Appends _inputSize comma-separated question marks. With an empty list, nothing is appended
    // and no parameter is bound.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // The statement has no parameters other than the ids, so the argument count equals the list
    // size.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Binds in list order starting at 1, so parameter k holds the k-th id. Duplicate ids in the
    // list do not duplicate rows, because IN matches each row once.
    for (String _item : tableOrderDocumentIds) {
      // A null element binds NULL. It never equals any stored value, so it adds no rows.
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfTableOrderDocumentId = CursorUtil.getColumnIndexOrThrow(_cursor, "tableOrderDocumentId");
      final int _cursorIndexOfGuestIdxes = CursorUtil.getColumnIndexOrThrow(_cursor, "guestIdxes");
      final int _cursorIndexOfItems = CursorUtil.getColumnIndexOrThrow(_cursor, "items");
      final int _cursorIndexOfReplicationStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "replicationStatus");
      final int _cursorIndexOfSyncTime = CursorUtil.getColumnIndexOrThrow(_cursor, "syncTime");
      final int _cursorIndexOfPaymentTransactions = CursorUtil.getColumnIndexOrThrow(_cursor, "paymentTransactions");
      final int _cursorIndexOfReceipt = CursorUtil.getColumnIndexOrThrow(_cursor, "receipt");
      final int _cursorIndexOfAtolReceiptResponse = CursorUtil.getColumnIndexOrThrow(_cursor, "atolReceiptResponse");
      final int _cursorIndexOfAtolReturnResponse = CursorUtil.getColumnIndexOrThrow(_cursor, "atolReturnResponse");
      final int _cursorIndexOfReturned = CursorUtil.getColumnIndexOrThrow(_cursor, "returned");
      final int _cursorIndexOfUpdatable = CursorUtil.getColumnIndexOrThrow(_cursor, "updatable");
      final int _cursorIndexOfReturnedComment = CursorUtil.getColumnIndexOrThrow(_cursor, "returnedComment");
      final int _cursorIndexOfPriceModifiers = CursorUtil.getColumnIndexOrThrow(_cursor, "priceModifiers");
      final int _cursorIndexOfCustomerPriceModifiers = CursorUtil.getColumnIndexOrThrow(_cursor, "customerPriceModifiers");
      final int _cursorIndexOfComments = CursorUtil.getColumnIndexOrThrow(_cursor, "comments");
      final int _cursorIndexOfCustomerSnapshots = CursorUtil.getColumnIndexOrThrow(_cursor, "customerSnapshots");
      final int _cursorIndexOfTotalSum = CursorUtil.getColumnIndexOrThrow(_cursor, "totalSum");
      final int _cursorIndexOfRemoved = CursorUtil.getColumnIndexOrThrow(_cursor, "removed");
      final int _cursorIndexOfDeliveryItem = CursorUtil.getColumnIndexOrThrow(_cursor, "deliveryItem");
      final int _cursorIndexOfOrderDueDateDelta = CursorUtil.getColumnIndexOrThrow(_cursor, "orderDueDateDelta");
      final int _cursorIndexOfCourierCheckPrinted = CursorUtil.getColumnIndexOrThrow(_cursor, "courierCheckPrinted");
      final int _cursorIndexOfPromoCodes = CursorUtil.getColumnIndexOrThrow(_cursor, "promoCodes");
      final int _cursorIndexOfBonusTransactions = CursorUtil.getColumnIndexOrThrow(_cursor, "bonusTransactions");
      final int _cursorIndexOfCustomerSnapshot = CursorUtil.getColumnIndexOrThrow(_cursor, "customerSnapshot");
      final List<OrderDocumentV2> _result = new ArrayList<OrderDocumentV2>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        // Named _item_1 because _item is already the loop variable of the binding loop above.
        final OrderDocumentV2 _item_1;
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        final String _tmpTableOrderDocumentId;
        if (_cursor.isNull(_cursorIndexOfTableOrderDocumentId)) {
          _tmpTableOrderDocumentId = null;
        } else {
          _tmpTableOrderDocumentId = _cursor.getString(_cursorIndexOfTableOrderDocumentId);
        }
        final List<Integer> _tmpGuestIdxes;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfGuestIdxes)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfGuestIdxes);
        }
        _tmpGuestIdxes = __integerListConverter.fromJson(_tmp);
        final List<OrderItemDocument> _tmpItems;
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfItems)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfItems);
        }
        _tmpItems = __orderItemDocumentListConverter.toOrderItemDocumentList(_tmp_1);
        final ReplicationStatus _tmpReplicationStatus;
        _tmpReplicationStatus = __ReplicationStatus_stringToEnum(_cursor.getString(_cursorIndexOfReplicationStatus));
        final LocalDateTime _tmpSyncTime;
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfSyncTime)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfSyncTime);
        }
        _tmpSyncTime = __localDateTimeConverter.toDate(_tmp_2);
        final List<PaymentTransaction> _tmpPaymentTransactions;
        final String _tmp_3;
        if (_cursor.isNull(_cursorIndexOfPaymentTransactions)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getString(_cursorIndexOfPaymentTransactions);
        }
        _tmpPaymentTransactions = __paymentTransactionListConverter.toOrderItemDocumentList(_tmp_3);
        final OrderReceipt _tmpReceipt;
        final String _tmp_4;
        if (_cursor.isNull(_cursorIndexOfReceipt)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getString(_cursorIndexOfReceipt);
        }
        _tmpReceipt = __orderReceiptConverter.fromJson(_tmp_4);
        final AtolResponse _tmpAtolReceiptResponse;
        final String _tmp_5;
        if (_cursor.isNull(_cursorIndexOfAtolReceiptResponse)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getString(_cursorIndexOfAtolReceiptResponse);
        }
        _tmpAtolReceiptResponse = __atolResponseConverter.fromJson(_tmp_5);
        final AtolResponse _tmpAtolReturnResponse;
        final String _tmp_6;
        if (_cursor.isNull(_cursorIndexOfAtolReturnResponse)) {
          _tmp_6 = null;
        } else {
          _tmp_6 = _cursor.getString(_cursorIndexOfAtolReturnResponse);
        }
        _tmpAtolReturnResponse = __atolResponseConverter.fromJson(_tmp_6);
        final boolean _tmpReturned;
        final int _tmp_7;
        _tmp_7 = _cursor.getInt(_cursorIndexOfReturned);
        _tmpReturned = _tmp_7 != 0;
        final boolean _tmpUpdatable;
        final int _tmp_8;
        _tmp_8 = _cursor.getInt(_cursorIndexOfUpdatable);
        _tmpUpdatable = _tmp_8 != 0;
        final String _tmpReturnedComment;
        if (_cursor.isNull(_cursorIndexOfReturnedComment)) {
          _tmpReturnedComment = null;
        } else {
          _tmpReturnedComment = _cursor.getString(_cursorIndexOfReturnedComment);
        }
        final List<PriceModifier> _tmpPriceModifiers;
        final String _tmp_9;
        if (_cursor.isNull(_cursorIndexOfPriceModifiers)) {
          _tmp_9 = null;
        } else {
          _tmp_9 = _cursor.getString(_cursorIndexOfPriceModifiers);
        }
        _tmpPriceModifiers = __priceModifierJsonListConverter.fromJson(_tmp_9);
        final Map<String, PriceModifier> _tmpCustomerPriceModifiers;
        final String _tmp_10;
        if (_cursor.isNull(_cursorIndexOfCustomerPriceModifiers)) {
          _tmp_10 = null;
        } else {
          _tmp_10 = _cursor.getString(_cursorIndexOfCustomerPriceModifiers);
        }
        _tmpCustomerPriceModifiers = __customerPriceModifiersConverter.to(_tmp_10);
        final List<CommentItemDocument> _tmpComments;
        final String _tmp_11;
        if (_cursor.isNull(_cursorIndexOfComments)) {
          _tmp_11 = null;
        } else {
          _tmp_11 = _cursor.getString(_cursorIndexOfComments);
        }
        _tmpComments = __commentItemDocumentListConverter.to(_tmp_11);
        final Map<Integer, CrmCustomer> _tmpCustomerSnapshots;
        final String _tmp_12;
        if (_cursor.isNull(_cursorIndexOfCustomerSnapshots)) {
          _tmp_12 = null;
        } else {
          _tmp_12 = _cursor.getString(_cursorIndexOfCustomerSnapshots);
        }
        _tmpCustomerSnapshots = __customerSnapshotsConverter.to(_tmp_12);
        final BigDecimal _tmpTotalSum;
        final Double _tmp_13;
        if (_cursor.isNull(_cursorIndexOfTotalSum)) {
          _tmp_13 = null;
        } else {
          _tmp_13 = _cursor.getDouble(_cursorIndexOfTotalSum);
        }
        _tmpTotalSum = __bigDecimalConverter.toBigDecimal(_tmp_13);
        final boolean _tmpRemoved;
        final int _tmp_14;
        _tmp_14 = _cursor.getInt(_cursorIndexOfRemoved);
        _tmpRemoved = _tmp_14 != 0;
        final OrderDocumentDeliveryItem _tmpDeliveryItem;
        final String _tmp_15;
        if (_cursor.isNull(_cursorIndexOfDeliveryItem)) {
          _tmp_15 = null;
        } else {
          _tmp_15 = _cursor.getString(_cursorIndexOfDeliveryItem);
        }
        _tmpDeliveryItem = __orderDocumentDeliveryItemConverter.fromJson(_tmp_15);
        final long _tmpOrderDueDateDelta;
        _tmpOrderDueDateDelta = _cursor.getLong(_cursorIndexOfOrderDueDateDelta);
        final boolean _tmpCourierCheckPrinted;
        final int _tmp_16;
        _tmp_16 = _cursor.getInt(_cursorIndexOfCourierCheckPrinted);
        _tmpCourierCheckPrinted = _tmp_16 != 0;
        final Map<Integer, List<CrmCustomer>> _tmpPromoCodes;
        final String _tmp_17;
        if (_cursor.isNull(_cursorIndexOfPromoCodes)) {
          _tmp_17 = null;
        } else {
          _tmp_17 = _cursor.getString(_cursorIndexOfPromoCodes);
        }
        _tmpPromoCodes = __promoCodesConverter.to(_tmp_17);
        final List<BonusTransaction> _tmpBonusTransactions;
        final String _tmp_18;
        if (_cursor.isNull(_cursorIndexOfBonusTransactions)) {
          _tmp_18 = null;
        } else {
          _tmp_18 = _cursor.getString(_cursorIndexOfBonusTransactions);
        }
        _tmpBonusTransactions = __bonusTransactionsConverter.to(_tmp_18);
        _item_1 = new OrderDocumentV2(_tmpId,_tmpTableOrderDocumentId,_tmpGuestIdxes,_tmpItems,_tmpReplicationStatus,_tmpSyncTime,_tmpPaymentTransactions,_tmpReceipt,_tmpAtolReceiptResponse,_tmpAtolReturnResponse,_tmpReturned,_tmpUpdatable,_tmpReturnedComment,_tmpPriceModifiers,_tmpCustomerPriceModifiers,_tmpComments,_tmpCustomerSnapshots,_tmpTotalSum,_tmpRemoved,_tmpDeliveryItem,_tmpOrderDueDateDelta,_tmpCourierCheckPrinted,_tmpPromoCodes,_tmpBonusTransactions);
        final String _tmpCustomerSnapshot;
        if (_cursor.isNull(_cursorIndexOfCustomerSnapshot)) {
          _tmpCustomerSnapshot = null;
        } else {
          _tmpCustomerSnapshot = _cursor.getString(_cursorIndexOfCustomerSnapshot);
        }
        // The setter step applies here as well, so every entity from this query carries its
        // customerSnapshot.
        _item_1.setCustomerSnapshot(__crmCustomerConverter.fromJson(_tmpCustomerSnapshot));
        _result.add(_item_1);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public boolean existsByTableOrderDocumentIdAndRemovedIsFalseAndReceiptIsNull(
          final String tableOrderDocumentId) {
    // count(id) counts only rows with a non-null id. The comparison "> 0" makes the single result
    // column 1 or 0. An aggregate with no GROUP BY returns exactly one row, so moveToFirst
    // succeeds even when nothing matches.
    final String _sql = "SELECT count(id) > 0 FROM ordersV2 WHERE tableOrderDocumentId = ? AND NOT removed AND receipt IS NULL";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (tableOrderDocumentId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, tableOrderDocumentId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final boolean _result;
      if(_cursor.moveToFirst()) {
        final int _tmp;
        // Column 0 is that single computed value. Any non-zero integer means at least one matching
        // row.
        _tmp = _cursor.getInt(0);
        _result = _tmp != 0;
      } else {
        // Reached only if the cursor has no row at all; the answer is then false.
        _result = false;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public OrderDocumentV2 save(final OrderDocumentV2 value) {
    return OrderDocumentV2Dao.DefaultImpls.save(this, value);
  }

  // Returns an empty list: every converter this class uses is created directly in its own fields,
  // none is supplied from outside.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Maps each of the three known ReplicationStatus constants to its exact name, e.g. NEW becomes
  // "NEW", and null to null. A constant without a case here throws IllegalArgumentException on any
  // insert, update or status query that uses it, so new constants need a case here and in the
  // reverse helper.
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

  // The reverse of the helper above. Matching is exact and case-sensitive: "SYNCED" gives SYNCED,
  // while "synced" or any other unknown text throws IllegalArgumentException, and null gives null.
  private ReplicationStatus __ReplicationStatus_stringToEnum(final String _value) {
    if (_value == null) {
      return null;
    }
    switch (_value) {
      case "NEW": return ReplicationStatus.NEW;
      case "IN_PROGRESS": return ReplicationStatus.IN_PROGRESS;
      case "SYNCED": return ReplicationStatus.SYNCED;
      default: throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
    }
  }
}
