/*
 * Persists order documents in the SQLite table ordersV2 through Room, turning each OrderDocumentV2
 * into one row of 25 columns and back. Nested objects, lists and maps are flattened to text by
 * converter objects held in fields. Booleans become 0 or 1, the total sum becomes a double, and
 * the replication status becomes its constant name. Writes go through three statement adapters
 * built once in the constructor, and each write runs inside its own transaction. Reads bind their
 * arguments to a pooled query, look up every column by name, and rebuild each row with a
 * 24-argument constructor before setting the customer snapshot separately.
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
 * Silences unchecked and deprecation warnings for every member of the class, so new code added
 * here will not surface those warnings either.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class OrderDocumentV2Dao_AppDatabase_Impl implements OrderDocumentV2Dao {
  // Database handle passed in by the constructor. Every adapter, transaction and query in this
  // class goes through it, so all operations share its connections and its transaction state.
  private final RoomDatabase __db;

  // Insert adapter bound to INSERT OR IGNORE. When the insert would break a key or uniqueness
  // constraint on ordersV2, SQLite skips the row instead of failing, and no exception reaches the
  // caller.
  private final EntityInsertionAdapter<OrderDocumentV2> __insertionAdapterOfOrderDocumentV2;

  // Delete adapter that matches on the id column only. Every other field of the passed order is
  // ignored, so a stale copy of an order still deletes the current row.
  private final EntityDeletionOrUpdateAdapter<OrderDocumentV2> __deletionAdapterOfOrderDocumentV2;

  // Update adapter that rewrites all 25 columns of the row whose id equals the order's id. It
  // writes the whole row, never a subset of fields.
  private final EntityDeletionOrUpdateAdapter<OrderDocumentV2> __updateAdapterOfOrderDocumentV2;

  // The converters below are created once per DAO and shared by both write adapters and by every
  // read method. Each one pairs a method used when binding with its counterpart used when reading.
  // All of them produce text except the BigDecimal converter, so each pair must read back exactly
  // what it writes.
  private final IntegerListConverter __integerListConverter = new IntegerListConverter();

  // Handles the items column, index 4. Values are written through fromBigDecimal and read back
  // through toOrderItemDocumentList, so those two methods must stay paired with this column.
  private final OrderItemDocumentListConverter __orderItemDocumentListConverter = new OrderItemDocumentListConverter();

  // Turns syncTime, column 6, into a string and back. The stored form is whatever toDateString
  // writes, so toDate must accept that exact form or old rows stop loading.
  private final LocalDateTimeConverter __localDateTimeConverter = new LocalDateTimeConverter();

  // Handles paymentTransactions, column 7. Values are written through fromBigDecimal and read
  // through toOrderItemDocumentList.
  private final PaymentTransactionListConverter __paymentTransactionListConverter = new PaymentTransactionListConverter();

  // Handles the single receipt object in column 8. The exists query tests this column for NULL, so
  // whether toJson returns null for a missing receipt decides whether such orders count there.
  private final OrderReceiptConverter __orderReceiptConverter = new OrderReceiptConverter();

  // Shared by two columns, atolReceiptResponse and atolReturnResponse (indexes 9 and 10). A change
  // to its JSON shape affects both stored responses at once.
  private final AtolResponseConverter __atolResponseConverter = new AtolResponseConverter();

  // Handles the priceModifiers list in column 14, through toJson on write and fromJson on read.
  private final PriceModifierJsonListConverter __priceModifierJsonListConverter = new PriceModifierJsonListConverter();

  // Handles customerPriceModifiers in column 15, a map keyed by String, through from on write and
  // to on read.
  private final CustomerPriceModifiersConverter __customerPriceModifiersConverter = new CustomerPriceModifiersConverter();

  // Handles the comments list in column 16, through from on write and to on read.
  private final CommentItemDocumentListConverter __commentItemDocumentListConverter = new CommentItemDocumentListConverter();

  // Handles customerSnapshots in column 17, a map keyed by Integer. It is separate from the single
  // customerSnapshot in column 25, which uses the CRM customer converter.
  private final CustomerSnapshotsConverter __customerSnapshotsConverter = new CustomerSnapshotsConverter();

  // The only converter that yields a number. totalSum is bound as a Double with bindDouble and
  // read back with getDouble, so on each round trip the value passes through double precision
  // before toBigDecimal rebuilds it.
  private final BigDecimalConverter __bigDecimalConverter = new BigDecimalConverter();

  // Handles the deliveryItem object in column 20, through toJson on write and fromJson on read.
  private final OrderDocumentDeliveryItemConverter __orderDocumentDeliveryItemConverter = new OrderDocumentDeliveryItemConverter();

  // Handles promoCodes in column 23. Reads rebuild it as a map from Integer to lists of
  // CrmCustomer, so from and to must agree on that shape.
  private final PromoCodesConverter __promoCodesConverter = new PromoCodesConverter();

  // Handles the bonusTransactions list in column 24, through from on write and to on read.
  private final BonusTransactionsConverter __bonusTransactionsConverter = new BonusTransactionsConverter();

  // Handles the single customerSnapshot in column 25. That value is not a constructor argument, so
  // every read applies it through setCustomerSnapshot after the row object is built.
  private final CrmCustomerConverter __crmCustomerConverter = new CrmCustomerConverter();

  // Builds the three write adapters against the given database. The converter fields are already
  // set before this body runs, because Java runs field initializers first, and the bind methods
  // below rely on them. Each adapter supplies its SQL through createQuery when it needs a
  // statement.
  public OrderDocumentV2Dao_AppDatabase_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfOrderDocumentV2 = new EntityInsertionAdapter<OrderDocumentV2>(__db) {
      @Override
      public String createQuery() {
        // The column list and its 25 placeholders must stay in the same order as the bind indexes
        // below: index 1 is id and index 25 is customerSnapshot. OR IGNORE turns a conflicting
        // insert into a silent no-op instead of an exception.
        return "INSERT OR IGNORE INTO `ordersV2` (`id`,`tableOrderDocumentId`,`guestIdxes`,`items`,`replicationStatus`,`syncTime`,`paymentTransactions`,`receipt`,`atolReceiptResponse`,`atolReturnResponse`,`returned`,`updatable`,`returnedComment`,`priceModifiers`,`customerPriceModifiers`,`comments`,`customerSnapshots`,`totalSum`,`removed`,`deliveryItem`,`orderDueDateDelta`,`courierCheckPrinted`,`promoCodes`,`bonusTransactions`,`customerSnapshot`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, OrderDocumentV2 value) {
        // The id is bound as given. A null id is stored as NULL, and such a row cannot later be
        // matched by findById, delete or update, because comparing with NULL never succeeds in
        // SQL.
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
        // Converters are called even when the field is null. The column gets NULL only when the
        // converter itself returns null; if a converter writes text for a null list, that text is
        // stored instead.
        final String _tmp = __integerListConverter.toJson(value.getGuestIdxes());
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp);
        }
        // The list is handed to fromBigDecimal and the resulting text fills placeholder 4. Column
        // order here must match the SQL string, or values would land in the wrong column without
        // any error.
        final String _tmp_1 = __orderItemDocumentListConverter.fromBigDecimal(value.getItems());
        if (_tmp_1 == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp_1);
        }
        // The status is checked for null before conversion, and the helper also maps null to null,
        // so both paths bind NULL. A non-null constant is stored by name: SYNCED, for example, is
        // stored as the text SYNCED.
        if (value.getReplicationStatus() == null) {
          stmt.bindNull(5);
        } else {
          final String _tmp_2 = __ReplicationStatus_enumToString(value.getReplicationStatus());
          if (_tmp_2 == null) {
            stmt.bindNull(5);
          } else {
            stmt.bindString(5, _tmp_2);
          }
        }
        // syncTime becomes text for column 6. Reads turn it back with toDate, so both directions
        // must use the same format.
        final String _tmp_3 = __localDateTimeConverter.toDateString(value.getSyncTime());
        if (_tmp_3 == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, _tmp_3);
        }
        final String _tmp_4 = __paymentTransactionListConverter.fromBigDecimal(value.getPaymentTransactions());
        if (_tmp_4 == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, _tmp_4);
        }
        final String _tmp_5 = __orderReceiptConverter.toJson(value.getReceipt());
        if (_tmp_5 == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, _tmp_5);
        }
        // The receipt response and the return response go through the same converter instance into
        // columns 9 and 10. Swapping these two indexes would silently exchange the stored
        // responses.
        final String _tmp_6 = __atolResponseConverter.toJson(value.getAtolReceiptResponse());
        if (_tmp_6 == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, _tmp_6);
        }
        final String _tmp_7 = __atolResponseConverter.toJson(value.getAtolReturnResponse());
        if (_tmp_7 == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, _tmp_7);
        }
        // Booleans are stored as 1 or 0. For example, returned set to true binds 1 to column 11
        // and false binds 0; updatable follows in column 12 the same way.
        final int _tmp_8 = value.getReturned() ? 1 : 0;
        stmt.bindLong(11, _tmp_8);
        final int _tmp_9 = value.getUpdatable() ? 1 : 0;
        stmt.bindLong(12, _tmp_9);
        if (value.getReturnedComment() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getReturnedComment());
        }
        final String _tmp_10 = __priceModifierJsonListConverter.toJson(value.getPriceModifiers());
        if (_tmp_10 == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, _tmp_10);
        }
        // The customer price modifier map is written through from into column 15. A null result
        // from the converter binds NULL.
        final String _tmp_11 = __customerPriceModifiersConverter.from(value.getCustomerPriceModifiers());
        if (_tmp_11 == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, _tmp_11);
        }
        final String _tmp_12 = __commentItemDocumentListConverter.from(value.getComments());
        if (_tmp_12 == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, _tmp_12);
        }
        final String _tmp_13 = __customerSnapshotsConverter.from(value.getCustomerSnapshots());
        if (_tmp_13 == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, _tmp_13);
        }
        // totalSum becomes a Double first. Column 18 gets NULL when the converter returns null;
        // otherwise bindDouble stores the double value.
        final Double _tmp_14 = __bigDecimalConverter.fromBigDecimal(value.getTotalSum());
        if (_tmp_14 == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindDouble(18, _tmp_14);
        }
        // removed is stored as 1 or 0 in column 19. Both the NOT removed filters in the queries
        // below and the read path depend on this encoding.
        final int _tmp_15 = value.getRemoved() ? 1 : 0;
        stmt.bindLong(19, _tmp_15);
        final String _tmp_16 = __orderDocumentDeliveryItemConverter.toJson(value.getDeliveryItem());
        if (_tmp_16 == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, _tmp_16);
        }
        // orderDueDateDelta is written straight into column 21 as a 64-bit integer, with no
        // converter and no null branch.
        stmt.bindLong(21, value.getOrderDueDateDelta());
        // courierCheckPrinted follows the same 1 or 0 encoding as the other booleans and goes into
        // column 22.
        final int _tmp_17 = value.getCourierCheckPrinted() ? 1 : 0;
        stmt.bindLong(22, _tmp_17);
        final String _tmp_18 = __promoCodesConverter.from(value.getPromoCodes());
        if (_tmp_18 == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, _tmp_18);
        }
        // The bonus transaction list goes through from into column 24. A null result binds NULL.
        final String _tmp_19 = __bonusTransactionsConverter.from(value.getBonusTransactions());
        if (_tmp_19 == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, _tmp_19);
        }
        // customerSnapshot, column 25, is written like every other column here, even though reads
        // apply it through a setter rather than the constructor.
        final String _tmp_20 = __crmCustomerConverter.toJson(value.getCustomerSnapshot());
        if (_tmp_20 == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, _tmp_20);
        }
      }
    };
    // Delete adapter, reused for every delete call on this DAO.
    this.__deletionAdapterOfOrderDocumentV2 = new EntityDeletionOrUpdateAdapter<OrderDocumentV2>(__db) {
      @Override
      public String createQuery() {
        // Only the id is needed. Each call to handle removes at most the rows whose id equals the
        // bound value.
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
    // Update adapter, reused for every update call on this DAO.
    this.__updateAdapterOfOrderDocumentV2 = new EntityDeletionOrUpdateAdapter<OrderDocumentV2>(__db) {
      @Override
      public String createQuery() {
        // Sets all 25 columns, id included, then matches the row by id through a 26th placeholder.
        // OR ABORT makes a constraint violation throw and undo this statement. Because the
        // exception skips setTransactionSuccessful in update, the surrounding transaction also
        // rolls back.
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
          final String _tmp_2 = __ReplicationStatus_enumToString(value.getReplicationStatus());
          if (_tmp_2 == null) {
            stmt.bindNull(5);
          } else {
            stmt.bindString(5, _tmp_2);
          }
        }
        final String _tmp_3 = __localDateTimeConverter.toDateString(value.getSyncTime());
        if (_tmp_3 == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, _tmp_3);
        }
        final String _tmp_4 = __paymentTransactionListConverter.fromBigDecimal(value.getPaymentTransactions());
        if (_tmp_4 == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, _tmp_4);
        }
        final String _tmp_5 = __orderReceiptConverter.toJson(value.getReceipt());
        if (_tmp_5 == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, _tmp_5);
        }
        final String _tmp_6 = __atolResponseConverter.toJson(value.getAtolReceiptResponse());
        if (_tmp_6 == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, _tmp_6);
        }
        final String _tmp_7 = __atolResponseConverter.toJson(value.getAtolReturnResponse());
        if (_tmp_7 == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, _tmp_7);
        }
        final int _tmp_8 = value.getReturned() ? 1 : 0;
        stmt.bindLong(11, _tmp_8);
        final int _tmp_9 = value.getUpdatable() ? 1 : 0;
        stmt.bindLong(12, _tmp_9);
        if (value.getReturnedComment() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getReturnedComment());
        }
        final String _tmp_10 = __priceModifierJsonListConverter.toJson(value.getPriceModifiers());
        if (_tmp_10 == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, _tmp_10);
        }
        final String _tmp_11 = __customerPriceModifiersConverter.from(value.getCustomerPriceModifiers());
        if (_tmp_11 == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, _tmp_11);
        }
        final String _tmp_12 = __commentItemDocumentListConverter.from(value.getComments());
        if (_tmp_12 == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, _tmp_12);
        }
        final String _tmp_13 = __customerSnapshotsConverter.from(value.getCustomerSnapshots());
        if (_tmp_13 == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, _tmp_13);
        }
        final Double _tmp_14 = __bigDecimalConverter.fromBigDecimal(value.getTotalSum());
        if (_tmp_14 == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindDouble(18, _tmp_14);
        }
        final int _tmp_15 = value.getRemoved() ? 1 : 0;
        stmt.bindLong(19, _tmp_15);
        final String _tmp_16 = __orderDocumentDeliveryItemConverter.toJson(value.getDeliveryItem());
        if (_tmp_16 == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, _tmp_16);
        }
        stmt.bindLong(21, value.getOrderDueDateDelta());
        final int _tmp_17 = value.getCourierCheckPrinted() ? 1 : 0;
        stmt.bindLong(22, _tmp_17);
        final String _tmp_18 = __promoCodesConverter.from(value.getPromoCodes());
        if (_tmp_18 == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, _tmp_18);
        }
        final String _tmp_19 = __bonusTransactionsConverter.from(value.getBonusTransactions());
        if (_tmp_19 == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, _tmp_19);
        }
        final String _tmp_20 = __crmCustomerConverter.toJson(value.getCustomerSnapshot());
        if (_tmp_20 == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, _tmp_20);
        }
        // The 26th value is the WHERE key. It comes from the same getter as index 1, so the id
        // column is always rewritten with its own value and an update cannot move a row to a
        // different id.
        if (value.getId() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getId());
        }
      }
    };
  }

  // Inserts one order inside its own transaction and returns the SQLite row id reported by
  // insertAndReturnId, not the order's string id. When OR IGNORE skips a conflicting row, that
  // value is -1.
  @Override
  public long insert(final OrderDocumentV2 value) {
    // Throws if the current thread is inside a suspending Room transaction, where this blocking
    // call is not allowed.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final long _result = __insertionAdapterOfOrderDocumentV2.insertAndReturnId(value);
      // Success is marked only after the insert returns. If insertAndReturnId throws, this line is
      // skipped and endTransaction rolls the insert back.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      // Runs on every path. It commits when success was marked and rolls back otherwise; without
      // it the transaction would stay open on the connection.
      __db.endTransaction();
    }
  }

  // Deletes the row whose id matches the order's id, inside its own transaction. The affected-row
  // count from handle is discarded, so deleting an absent order completes without any signal.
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

  // Rewrites the stored row that has the same id, inside its own transaction. If no row has that
  // id, nothing changes and no error is raised, because the count from handle is discarded. Unlike
  // insert, this method never creates a missing row.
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

  // Reads every row of ordersV2, removed ones included, with no ORDER BY, so the list order is
  // whatever SQLite returns. An empty table gives an empty list, not null.
  @Override
  public List<OrderDocumentV2> findAll() {
    final String _sql = "SELECT * FROM ordersV2";
    // Borrows a query object from Room's pool, sized for zero arguments. The release in finally
    // returns it to the pool, so it must not be kept past this method.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // Runs the query on the calling thread with no cursor copy and no cancellation signal. All row
    // access below must finish before finally closes the cursor.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once, before the loop, so SELECT * works whatever
      // the table's column order is. A missing column throws here, before any row is read.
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
      // Capacity is preset to the row count, so the list does not grow while it fills.
      final List<OrderDocumentV2> _result = new ArrayList<OrderDocumentV2>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final String _tmpId;
        // Each nullable text column is read as null when the stored value is NULL, and only
        // otherwise through getString. The same pattern repeats for every such column below.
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
        // The raw text, possibly null, goes to the converter unchanged. Whether a NULL column
        // becomes null or an empty list is decided inside fromJson.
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
        // The status text goes straight to the name-to-enum helper. That helper maps null to null
        // and throws on any text other than the three known names. An unknown name aborts the
        // whole read, and finally still closes the cursor.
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
        // Payment transactions are rebuilt by toOrderItemDocumentList on the payment converter.
        // This is the counterpart of the fromBigDecimal call used when binding column 7.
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
        // The receipt response and the return response are decoded by one converter from two
        // separate columns. Each decode gets only its own column's text.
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
        // Any non-zero integer counts as true, so a stored 1 gives returned true and 0 gives
        // false. A NULL here reads as 0 through getInt and therefore as false.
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
        // The stored double is wrapped back into a BigDecimal by toBigDecimal, and a NULL column
        // passes null through to the converter. For example, a total written as 150.50 comes back
        // from whatever BigDecimal toBigDecimal builds from the double 150.5.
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
        // Read as a plain long. A NULL here comes back as 0, because getLong has no null form.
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
        // Promo codes are rebuilt as a map from Integer to lists of CrmCustomer. That shape comes
        // from the converter's to method, not from the column itself.
        _tmpPromoCodes = __promoCodesConverter.to(_tmp_17);
        final List<BonusTransaction> _tmpBonusTransactions;
        final String _tmp_18;
        if (_cursor.isNull(_cursorIndexOfBonusTransactions)) {
          _tmp_18 = null;
        } else {
          _tmp_18 = _cursor.getString(_cursorIndexOfBonusTransactions);
        }
        _tmpBonusTransactions = __bonusTransactionsConverter.to(_tmp_18);
        final OrderDocumentV2 _item;
        // The constructor takes 24 values in this exact order, ending with bonusTransactions.
        // customerSnapshot is not among them and is applied right after.
        _item = new OrderDocumentV2(_tmpId,_tmpTableOrderDocumentId,_tmpGuestIdxes,_tmpItems,_tmpReplicationStatus,_tmpSyncTime,_tmpPaymentTransactions,_tmpReceipt,_tmpAtolReceiptResponse,_tmpAtolReturnResponse,_tmpReturned,_tmpUpdatable,_tmpReturnedComment,_tmpPriceModifiers,_tmpCustomerPriceModifiers,_tmpComments,_tmpCustomerSnapshots,_tmpTotalSum,_tmpRemoved,_tmpDeliveryItem,_tmpOrderDueDateDelta,_tmpCourierCheckPrinted,_tmpPromoCodes,_tmpBonusTransactions);
        final CrmCustomer _tmpCustomerSnapshot;
        final String _tmp_19;
        if (_cursor.isNull(_cursorIndexOfCustomerSnapshot)) {
          _tmp_19 = null;
        } else {
          _tmp_19 = _cursor.getString(_cursorIndexOfCustomerSnapshot);
        }
        _tmpCustomerSnapshot = __crmCustomerConverter.fromJson(_tmp_19);
        // Without this setter call, the snapshot read from column 25 would be lost, because the
        // constructor above does not receive it.
        _item.setCustomerSnapshot(_tmpCustomerSnapshot);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the pooled query released even when a conversion throws, so a bad
      // row does not leak the cursor. The cursor must close before the release, which returns the
      // query object for reuse.
      _cursor.close();
      _statement.release();
    }
  }

  // Returns the one order with the given id, or null when none matches. A null id binds NULL, and
  // since id=NULL is never true in SQL, that case also returns null.
  @Override
  public OrderDocumentV2 findById(final String id) {
    final String _sql = "SELECT * FROM ordersV2 WHERE id=?";
    // Pooled query sized for one argument. The placeholder index starts at 1, because SQLite
    // numbers parameters from 1.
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
      // Only the first row is read. If several rows shared the id, the others would be ignored.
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
        final CrmCustomer _tmpCustomerSnapshot;
        final String _tmp_19;
        if (_cursor.isNull(_cursorIndexOfCustomerSnapshot)) {
          _tmp_19 = null;
        } else {
          _tmp_19 = _cursor.getString(_cursorIndexOfCustomerSnapshot);
        }
        _tmpCustomerSnapshot = __crmCustomerConverter.fromJson(_tmp_19);
        // As in findAll, the snapshot is applied after construction, because the constructor has
        // no parameter for it.
        _result.setCustomerSnapshot(_tmpCustomerSnapshot);
      } else {
        // No matching row gives null rather than an exception, so callers must check the result.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns every order, removed or not, that carries the given table order document id. A null
  // argument matches no row and yields an empty list.
  @Override
  public List<OrderDocumentV2> findByTableOrderDocumentId(final String tableOrderDocumentId) {
    // The filter uses only this column. Unlike the status query, it does not exclude removed
    // orders.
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
      // The list is sized from the cursor's row count, and rows are added in cursor order with no
      // sorting.
      final List<OrderDocumentV2> _result = new ArrayList<OrderDocumentV2>(_cursor.getCount());
      while(_cursor.moveToNext()) {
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
        final OrderDocumentV2 _item;
        _item = new OrderDocumentV2(_tmpId,_tmpTableOrderDocumentId,_tmpGuestIdxes,_tmpItems,_tmpReplicationStatus,_tmpSyncTime,_tmpPaymentTransactions,_tmpReceipt,_tmpAtolReceiptResponse,_tmpAtolReturnResponse,_tmpReturned,_tmpUpdatable,_tmpReturnedComment,_tmpPriceModifiers,_tmpCustomerPriceModifiers,_tmpComments,_tmpCustomerSnapshots,_tmpTotalSum,_tmpRemoved,_tmpDeliveryItem,_tmpOrderDueDateDelta,_tmpCourierCheckPrinted,_tmpPromoCodes,_tmpBonusTransactions);
        final CrmCustomer _tmpCustomerSnapshot;
        final String _tmp_19;
        if (_cursor.isNull(_cursorIndexOfCustomerSnapshot)) {
          _tmp_19 = null;
        } else {
          _tmp_19 = _cursor.getString(_cursorIndexOfCustomerSnapshot);
        }
        _tmpCustomerSnapshot = __crmCustomerConverter.fromJson(_tmp_19);
        _item.setCustomerSnapshot(_tmpCustomerSnapshot);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Selects orders in one replication status that are not marked removed. NOT removed keeps rows
  // storing 0. A NULL in removed makes the condition NULL, which WHERE treats as false, so such
  // rows are left out.
  @Override
  public List<OrderDocumentV2> findByReplicationStatusAndRemovedFalse(
      final ReplicationStatus replicationStatus) {
    final String _sql = "SELECT * FROM ordersV2 WHERE replicationStatus=? AND NOT removed";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null status binds NULL, and the equality test then matches no row, so the result is an
    // empty list.
    if (replicationStatus == null) {
      _statement.bindNull(_argIndex);
    } else {
      // The enum is bound by name through the same helper the write adapters use, so the
      // comparison is against stored text such as IN_PROGRESS.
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
      while(_cursor.moveToNext()) {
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
        final OrderDocumentV2 _item;
        _item = new OrderDocumentV2(_tmpId,_tmpTableOrderDocumentId,_tmpGuestIdxes,_tmpItems,_tmpReplicationStatus,_tmpSyncTime,_tmpPaymentTransactions,_tmpReceipt,_tmpAtolReceiptResponse,_tmpAtolReturnResponse,_tmpReturned,_tmpUpdatable,_tmpReturnedComment,_tmpPriceModifiers,_tmpCustomerPriceModifiers,_tmpComments,_tmpCustomerSnapshots,_tmpTotalSum,_tmpRemoved,_tmpDeliveryItem,_tmpOrderDueDateDelta,_tmpCourierCheckPrinted,_tmpPromoCodes,_tmpBonusTransactions);
        final CrmCustomer _tmpCustomerSnapshot;
        final String _tmp_19;
        if (_cursor.isNull(_cursorIndexOfCustomerSnapshot)) {
          _tmp_19 = null;
        } else {
          _tmp_19 = _cursor.getString(_cursorIndexOfCustomerSnapshot);
        }
        _tmpCustomerSnapshot = __crmCustomerConverter.fromJson(_tmp_19);
        _item.setCustomerSnapshot(_tmpCustomerSnapshot);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Selects orders whose table order document id is in the given list. The list must not be null,
  // because its size is read first.
  @Override
  public List<OrderDocumentV2> findByTableOrderDocumentIdIn(
      final List<String> tableOrderDocumentIds) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM ordersV2 WHERE tableOrderDocumentId IN (");
    // The SQL text depends on the list length. For three ids the builder produces SELECT * FROM
    // ordersV2 WHERE tableOrderDocumentId IN (?,?,?), and the query is acquired for three
    // arguments.
    final int _inputSize = tableOrderDocumentIds.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // This query has no fixed arguments besides the IN list, so the argument count is just the
    // list size.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Binds in list order starting at 1: for the ids a, b, c, a goes to 1, b to 2 and c to 3. A
    // null entry binds NULL and matches nothing. A duplicate entry does not duplicate rows,
    // because IN returns each matching row once.
    for (String _item : tableOrderDocumentIds) {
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
      while(_cursor.moveToNext()) {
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
        final OrderDocumentV2 _item_1;
        // Same 24-value constructor as the other readers; the snapshot from column 25 is again set
        // afterwards.
        _item_1 = new OrderDocumentV2(_tmpId,_tmpTableOrderDocumentId,_tmpGuestIdxes,_tmpItems,_tmpReplicationStatus,_tmpSyncTime,_tmpPaymentTransactions,_tmpReceipt,_tmpAtolReceiptResponse,_tmpAtolReturnResponse,_tmpReturned,_tmpUpdatable,_tmpReturnedComment,_tmpPriceModifiers,_tmpCustomerPriceModifiers,_tmpComments,_tmpCustomerSnapshots,_tmpTotalSum,_tmpRemoved,_tmpDeliveryItem,_tmpOrderDueDateDelta,_tmpCourierCheckPrinted,_tmpPromoCodes,_tmpBonusTransactions);
        final CrmCustomer _tmpCustomerSnapshot;
        final String _tmp_19;
        if (_cursor.isNull(_cursorIndexOfCustomerSnapshot)) {
          _tmp_19 = null;
        } else {
          _tmp_19 = _cursor.getString(_cursorIndexOfCustomerSnapshot);
        }
        _tmpCustomerSnapshot = __crmCustomerConverter.fromJson(_tmp_19);
        _item_1.setCustomerSnapshot(_tmpCustomerSnapshot);
        _result.add(_item_1);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns whether the table order document has at least one order that is not removed and has no
  // receipt.
  @Override
  public boolean existsByTableOrderDocumentIdAndRemovedIsFalseAndReceiptIsNull(
      final String tableOrderDocumentId) {
    // count(id) counts only rows with a non-null id, and the > 0 comparison makes SQLite return a
    // single 0 or 1. For two matching rows, count is 2 and the result is 1.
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
        // Column 0 is the only column of the result. Any non-zero value becomes true.
        _tmp = _cursor.getInt(0);
        _result = _tmp != 0;
      } else {
        // Fallback when the cursor has no row: the answer is false.
        _result = false;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Delegates to the default save body declared on the OrderDocumentV2Dao interface. It passes
  // this DAO, so that body's calls land on the methods of this class.
  @Override
  public OrderDocumentV2 save(final OrderDocumentV2 value) {
    return OrderDocumentV2Dao.DefaultImpls.save(this, value);
  }

  // Reports that no converter instances need to be handed in from outside. Every converter this
  // class uses is created by its own field initializers.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Maps each replication status to its constant name for storage, and null maps to null. A
  // constant added to ReplicationStatus without a case here makes any write or status query that
  // passes it throw IllegalArgumentException.
  private String __ReplicationStatus_enumToString(final ReplicationStatus _value) {
    if (_value == null) {
      return null;
    }
    switch (_value) {
      case NEW:
      return "NEW";
      case IN_PROGRESS:
      return "IN_PROGRESS";
      case SYNCED:
      return "SYNCED";
      default:
      throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
    }
  }

  // Inverse of the helper above, used on every read of column 5. Matching is exact and
  // case-sensitive, so stored text such as synced throws IllegalArgumentException instead of
  // mapping to SYNCED.
  private ReplicationStatus __ReplicationStatus_stringToEnum(final String _value) {
    if (_value == null) {
      return null;
    }
    switch (_value) {
      case "NEW":
      return ReplicationStatus.NEW;
      case "IN_PROGRESS":
      return ReplicationStatus.IN_PROGRESS;
      case "SYNCED":
      return ReplicationStatus.SYNCED;
      default:
      throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
    }
  }
}
