/*
 * Maps OrderDocument objects to and from the 36-column OrderDocument table. Plain strings, numbers
 * and booleans are bound directly. Nested objects, lists, a map and dates are turned into text by
 * converter instances held in fields, and the two enums are stored by constant name through the
 * private switch helpers at the end. Insert, delete and update adapters are built once in the
 * constructor and each write runs in its own transaction. findAll and findById rebuild entities
 * column by column and throw IllegalStateException whenever a converter returns null for a field
 * the entity requires.
 */
package lanterix.webterminal.database;

import android.database.Cursor;
import androidx.annotation.NonNull;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import java.lang.Class;
import java.lang.Override;
import java.lang.String;
import java.lang.SuppressWarnings;
import java.time.LocalDateTime;
import java.time.OffsetDateTime;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import lanterix.webterminal.AtolResponseConverter;
import lanterix.webterminal.CommentItemDocumentListConverter;
import lanterix.webterminal.CustomerPriceModifiersConverter;
import lanterix.webterminal.LocalDateTimeConverter;
import lanterix.webterminal.OffsetDateTimeConverter;
import lanterix.webterminal.OrderItemDocumentListConverter;
import lanterix.webterminal.OrderReceiptConverter;
import lanterix.webterminal.PaymentTransactionListConverter;
import lanterix.webterminal.PriceModifierJsonListConverter;
import lanterix.webterminal.TerminalUserDocumentConverter;
import ru.lanterix.terminal.client.ReplicationStatus;
import ru.lanterix.terminal.client.api.realKkm.atol.AtolResponse;
import ru.lanterix.terminal.client.database.CommentItemDocument;
import ru.lanterix.terminal.client.database.OrderDocument;
import ru.lanterix.terminal.client.database.OrderItemDocument;
import ru.lanterix.terminal.client.database.TerminalUserDocument;
import ru.lanterix.terminal.common.PriceModifier;
import ru.lanterix.terminal.orders.OrderReceipt;
import ru.lanterix.terminal.orders.OrderStatus;
import ru.lanterix.terminal.orders.PaymentTransaction;

@SuppressWarnings({"unchecked", "deprecation"})
public final class OrderDocumentDao_Impl implements OrderDocumentDao {
  // Database used by every adapter and query; write methods open and end their transaction through
  // it.
  private final RoomDatabase __db;

  // Insert adapter; its SQL skips rows that would violate a constraint instead of failing.
  private final EntityInsertionAdapter<OrderDocument> __insertionAdapterOfOrderDocument;

  // Delete adapter keyed on the String id alone.
  private final EntityDeletionOrUpdateAdapter<OrderDocument> __deletionAdapterOfOrderDocument;

  // Update adapter that writes all 36 columns and selects the row by id.
  private final EntityDeletionOrUpdateAdapter<OrderDocument> __updateAdapterOfOrderDocument;

  // Each converter is created once per DAO and shared by the insert and update binders and both
  // read methods; this one serves creatorUser through toJson on write and fromJson on read.
  private final TerminalUserDocumentConverter __terminalUserDocumentConverter = new TerminalUserDocumentConverter();

  // One instance handles both createTime and updateTime, in both directions.
  private final OffsetDateTimeConverter __offsetDateTimeConverter = new OffsetDateTimeConverter();

  // Used for the items list: fromBigDecimal when writing, toOrderItemDocumentList when reading.
  private final OrderItemDocumentListConverter __orderItemDocumentListConverter = new OrderItemDocumentListConverter();

  // Serves both syncTime and createLocalDate; the read methods accept a null result for the first
  // and reject it for the second.
  private final LocalDateTimeConverter __localDateTimeConverter = new LocalDateTimeConverter();

  // Used for paymentTransactions: fromBigDecimal when writing, toOrderItemDocumentList when
  // reading.
  private final PaymentTransactionListConverter __paymentTransactionListConverter = new PaymentTransactionListConverter();

  // Used for the receipt column, whose null result is accepted on read.
  private final OrderReceiptConverter __orderReceiptConverter = new OrderReceiptConverter();

  // One instance serves both response columns, the receipt response and the return response.
  private final AtolResponseConverter __atolResponseConverter = new AtolResponseConverter();

  // Serves priceModifiers and basicPriceModifiers through the same toJson and fromJson pair, so
  // both columns share one text format.
  private final PriceModifierJsonListConverter __priceModifierJsonListConverter = new PriceModifierJsonListConverter();

  // Converts the customerPriceModifiers map with from when writing and to when reading.
  private final CustomerPriceModifiersConverter __customerPriceModifiersConverter = new CustomerPriceModifiersConverter();

  // Converts the comments list with from when writing and to when reading.
  private final CommentItemDocumentListConverter __commentItemDocumentListConverter = new CommentItemDocumentListConverter();

  // Nothing is executed here: each adapter only holds its SQL text and binding logic until a DAO
  // method uses it.
  public OrderDocumentDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfOrderDocument = new EntityInsertionAdapter<OrderDocument>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // The column list and placeholders must stay in step with bind below: 36 columns, 36
        // placeholders, positions 1 to 36 in this order. OR IGNORE turns a constraint clash into a
        // skipped row instead of an exception.
        return "INSERT OR IGNORE INTO `OrderDocument` (`id`,`terminalId`,`kkmId`,`kkmManufacturerDeviceId`,`creatorUser`,`createTime`,`updateTime`,`guestCount`,`tableId`,`items`,`status`,`waiterName`,`tableName`,`floorName`,`comment`,`replicationStatus`,`syncTime`,`shiftId`,`shiftDocumentId`,`paymentTransactions`,`organizationId`,`organizationName`,`organizationInn`,`receipt`,`atolReceiptResponse`,`atolReturnResponse`,`number`,`returned`,`updatable`,`returnedComment`,`priceModifiers`,`basicPriceModifiers`,`customerPriceModifiers`,`createLocalDate`,`comments`,`onlineOfferId`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement stmt,
          @NonNull final OrderDocument entity) {
        // id is a String, so the value insert returns is SQLite's internal row id for the new row,
        // not this id.
        stmt.bindString(1, entity.getId());
        // terminalId is bound with no null check, so the entity must supply it.
        stmt.bindString(2, entity.getTerminalId());
        // A nullable plain column becomes SQL NULL when absent; the read side checks isNull before
        // fetching, so the null survives the round trip.
        if (entity.getKkmId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, entity.getKkmId());
        }
        if (entity.getKkmManufacturerDeviceId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, entity.getKkmManufacturerDeviceId());
        }
        // A converter result of null becomes SQL NULL and any other result is stored as text;
        // every converter-backed column below follows the same pattern.
        final String _tmp = __terminalUserDocumentConverter.toJson(entity.getCreatorUser());
        if (_tmp == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, _tmp);
        }
        // createTime and updateTime go through the offset-aware converter, while syncTime and
        // createLocalDate use the LocalDateTime one.
        final String _tmp_1 = __offsetDateTimeConverter.toDateString(entity.getCreateTime());
        if (_tmp_1 == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, _tmp_1);
        }
        final String _tmp_2 = __offsetDateTimeConverter.toDateString(entity.getUpdateTime());
        if (_tmp_2 == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, _tmp_2);
        }
        // guestCount is a plain number bound with no null check.
        stmt.bindLong(8, entity.getGuestCount());
        // tableId is a nullable Integer and is stored as NULL when absent.
        if (entity.getTableId() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, entity.getTableId());
        }
        // The items text produced by fromBigDecimal must be readable by toOrderItemDocumentList on
        // the read side, since findAll rejects a null list.
        final String _tmp_3 = __orderItemDocumentListConverter.fromBigDecimal(entity.getItems());
        if (_tmp_3 == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, _tmp_3);
        }
        // status has no null check and is stored by constant name, for example
        // OrderStatus.COMPLETED becomes "COMPLETED"; a constant without a case in the helper
        // throws IllegalArgumentException and the insert fails.
        stmt.bindString(11, __OrderStatus_enumToString(entity.getStatus()));
        if (entity.getWaiterName() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, entity.getWaiterName());
        }
        if (entity.getTableName() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, entity.getTableName());
        }
        if (entity.getFloorName() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, entity.getFloorName());
        }
        if (entity.getComment() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, entity.getComment());
        }
        // Unlike status, replicationStatus may be null and is then stored as SQL NULL, which the
        // read side turns back into null.
        if (entity.getReplicationStatus() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, __ReplicationStatus_enumToString(entity.getReplicationStatus()));
        }
        // syncTime may convert to null here and on read; no exception is raised for it in either
        // direction.
        final String _tmp_4 = __localDateTimeConverter.toDateString(entity.getSyncTime());
        if (_tmp_4 == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, _tmp_4);
        }
        if (entity.getShiftId() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, entity.getShiftId());
        }
        if (entity.getShiftDocumentId() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, entity.getShiftDocumentId());
        }
        // Payment transactions are written by fromBigDecimal and read back by
        // toOrderItemDocumentList on their own converter.
        final String _tmp_5 = __paymentTransactionListConverter.fromBigDecimal(entity.getPaymentTransactions());
        if (_tmp_5 == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, _tmp_5);
        }
        // organizationId is bound directly as a number.
        stmt.bindLong(21, entity.getOrganizationId());
        if (entity.getOrganizationName() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, entity.getOrganizationName());
        }
        if (entity.getOrganizationInn() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, entity.getOrganizationInn());
        }
        // receipt and the two response columns below may all end up as SQL NULL, and the read
        // methods accept null for each of them.
        final String _tmp_6 = __orderReceiptConverter.toJson(entity.getReceipt());
        if (_tmp_6 == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, _tmp_6);
        }
        final String _tmp_7 = __atolResponseConverter.toJson(entity.getAtolReceiptResponse());
        if (_tmp_7 == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, _tmp_7);
        }
        final String _tmp_8 = __atolResponseConverter.toJson(entity.getAtolReturnResponse());
        if (_tmp_8 == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, _tmp_8);
        }
        // number is bound with no null check, so the entity has to provide it.
        stmt.bindString(27, entity.getNumber());
        // Both flags become integers, true as 1 and false as 0.
        final int _tmp_9 = entity.getReturned() ? 1 : 0;
        stmt.bindLong(28, _tmp_9);
        final int _tmp_10 = entity.getUpdatable() ? 1 : 0;
        stmt.bindLong(29, _tmp_10);
        if (entity.getReturnedComment() == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindString(30, entity.getReturnedComment());
        }
        // Both modifier lists pass through the same converter instance, one after the other.
        final String _tmp_11 = __priceModifierJsonListConverter.toJson(entity.getPriceModifiers());
        if (_tmp_11 == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindString(31, _tmp_11);
        }
        final String _tmp_12 = __priceModifierJsonListConverter.toJson(entity.getBasicPriceModifiers());
        if (_tmp_12 == null) {
          stmt.bindNull(32);
        } else {
          stmt.bindString(32, _tmp_12);
        }
        // The map column uses the from method of its own converter; reading uses to.
        final String _tmp_13 = __customerPriceModifiersConverter.from(entity.getCustomerPriceModifiers());
        if (_tmp_13 == null) {
          stmt.bindNull(33);
        } else {
          stmt.bindString(33, _tmp_13);
        }
        // createLocalDate is stored through the LocalDateTime converter; the read methods require
        // it to convert back to a non-null value.
        final String _tmp_14 = __localDateTimeConverter.toDateString(entity.getCreateLocalDate());
        if (_tmp_14 == null) {
          stmt.bindNull(34);
        } else {
          stmt.bindString(34, _tmp_14);
        }
        final String _tmp_15 = __commentItemDocumentListConverter.from(entity.getComments());
        if (_tmp_15 == null) {
          stmt.bindNull(35);
        } else {
          stmt.bindString(35, _tmp_15);
        }
        // onlineOfferId is optional and goes in as NULL when absent.
        if (entity.getOnlineOfferId() == null) {
          stmt.bindNull(36);
        } else {
          stmt.bindString(36, entity.getOnlineOfferId());
        }
      }
    };
    this.__deletionAdapterOfOrderDocument = new EntityDeletionOrUpdateAdapter<OrderDocument>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // Only the String id is bound; other fields of the passed entity are ignored.
        return "DELETE FROM `OrderDocument` WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement stmt,
          @NonNull final OrderDocument entity) {
        stmt.bindString(1, entity.getId());
      }
    };
    this.__updateAdapterOfOrderDocument = new EntityDeletionOrUpdateAdapter<OrderDocument>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // Same 36 columns as the insert plus a 37th placeholder for WHERE id; SET id receives the
        // same value, so an update never changes a row's id. OR ABORT makes a constraint violation
        // throw.
        return "UPDATE OR ABORT `OrderDocument` SET `id` = ?,`terminalId` = ?,`kkmId` = ?,`kkmManufacturerDeviceId` = ?,`creatorUser` = ?,`createTime` = ?,`updateTime` = ?,`guestCount` = ?,`tableId` = ?,`items` = ?,`status` = ?,`waiterName` = ?,`tableName` = ?,`floorName` = ?,`comment` = ?,`replicationStatus` = ?,`syncTime` = ?,`shiftId` = ?,`shiftDocumentId` = ?,`paymentTransactions` = ?,`organizationId` = ?,`organizationName` = ?,`organizationInn` = ?,`receipt` = ?,`atolReceiptResponse` = ?,`atolReturnResponse` = ?,`number` = ?,`returned` = ?,`updatable` = ?,`returnedComment` = ?,`priceModifiers` = ?,`basicPriceModifiers` = ?,`customerPriceModifiers` = ?,`createLocalDate` = ?,`comments` = ?,`onlineOfferId` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement stmt,
          @NonNull final OrderDocument entity) {
        // This binder repeats the insert binder position for position; a change to one must be
        // copied to the other, or updates would shift values between columns.
        stmt.bindString(1, entity.getId());
        stmt.bindString(2, entity.getTerminalId());
        if (entity.getKkmId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, entity.getKkmId());
        }
        if (entity.getKkmManufacturerDeviceId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, entity.getKkmManufacturerDeviceId());
        }
        final String _tmp = __terminalUserDocumentConverter.toJson(entity.getCreatorUser());
        if (_tmp == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, _tmp);
        }
        final String _tmp_1 = __offsetDateTimeConverter.toDateString(entity.getCreateTime());
        if (_tmp_1 == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, _tmp_1);
        }
        final String _tmp_2 = __offsetDateTimeConverter.toDateString(entity.getUpdateTime());
        if (_tmp_2 == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, _tmp_2);
        }
        stmt.bindLong(8, entity.getGuestCount());
        if (entity.getTableId() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, entity.getTableId());
        }
        final String _tmp_3 = __orderItemDocumentListConverter.fromBigDecimal(entity.getItems());
        if (_tmp_3 == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, _tmp_3);
        }
        stmt.bindString(11, __OrderStatus_enumToString(entity.getStatus()));
        if (entity.getWaiterName() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, entity.getWaiterName());
        }
        if (entity.getTableName() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, entity.getTableName());
        }
        if (entity.getFloorName() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, entity.getFloorName());
        }
        if (entity.getComment() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, entity.getComment());
        }
        if (entity.getReplicationStatus() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, __ReplicationStatus_enumToString(entity.getReplicationStatus()));
        }
        final String _tmp_4 = __localDateTimeConverter.toDateString(entity.getSyncTime());
        if (_tmp_4 == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, _tmp_4);
        }
        if (entity.getShiftId() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, entity.getShiftId());
        }
        if (entity.getShiftDocumentId() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, entity.getShiftDocumentId());
        }
        final String _tmp_5 = __paymentTransactionListConverter.fromBigDecimal(entity.getPaymentTransactions());
        if (_tmp_5 == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, _tmp_5);
        }
        stmt.bindLong(21, entity.getOrganizationId());
        if (entity.getOrganizationName() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, entity.getOrganizationName());
        }
        if (entity.getOrganizationInn() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, entity.getOrganizationInn());
        }
        final String _tmp_6 = __orderReceiptConverter.toJson(entity.getReceipt());
        if (_tmp_6 == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, _tmp_6);
        }
        final String _tmp_7 = __atolResponseConverter.toJson(entity.getAtolReceiptResponse());
        if (_tmp_7 == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, _tmp_7);
        }
        final String _tmp_8 = __atolResponseConverter.toJson(entity.getAtolReturnResponse());
        if (_tmp_8 == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, _tmp_8);
        }
        stmt.bindString(27, entity.getNumber());
        final int _tmp_9 = entity.getReturned() ? 1 : 0;
        stmt.bindLong(28, _tmp_9);
        final int _tmp_10 = entity.getUpdatable() ? 1 : 0;
        stmt.bindLong(29, _tmp_10);
        if (entity.getReturnedComment() == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindString(30, entity.getReturnedComment());
        }
        final String _tmp_11 = __priceModifierJsonListConverter.toJson(entity.getPriceModifiers());
        if (_tmp_11 == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindString(31, _tmp_11);
        }
        final String _tmp_12 = __priceModifierJsonListConverter.toJson(entity.getBasicPriceModifiers());
        if (_tmp_12 == null) {
          stmt.bindNull(32);
        } else {
          stmt.bindString(32, _tmp_12);
        }
        final String _tmp_13 = __customerPriceModifiersConverter.from(entity.getCustomerPriceModifiers());
        if (_tmp_13 == null) {
          stmt.bindNull(33);
        } else {
          stmt.bindString(33, _tmp_13);
        }
        final String _tmp_14 = __localDateTimeConverter.toDateString(entity.getCreateLocalDate());
        if (_tmp_14 == null) {
          stmt.bindNull(34);
        } else {
          stmt.bindString(34, _tmp_14);
        }
        final String _tmp_15 = __commentItemDocumentListConverter.from(entity.getComments());
        if (_tmp_15 == null) {
          stmt.bindNull(35);
        } else {
          stmt.bindString(35, _tmp_15);
        }
        if (entity.getOnlineOfferId() == null) {
          stmt.bindNull(36);
        } else {
          stmt.bindString(36, entity.getOnlineOfferId());
        }
        // Position 37 is the WHERE argument that selects the row to update.
        stmt.bindString(37, entity.getId());
      }
    };
  }

  // Returns SQLite's row id for the new row, or -1 when OR IGNORE skipped it; the String id of the
  // order is not returned.
  @Override
  public long insert(final OrderDocument value) {
    // Room check that this blocking call is not made from inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final long _result = __insertionAdapterOfOrderDocument.insertAndReturnId(value);
      // Reached only if the insert did not throw; endTransaction then commits, and otherwise it
      // rolls back.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Removes rows whose id equals the entity's id; no match is not an error.
  @Override
  public void delete(final OrderDocument value) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfOrderDocument.handle(value);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // A constraint failure throws before setTransactionSuccessful, so endTransaction rolls back; an
  // id with no stored row changes nothing and reports nothing.
  @Override
  public void update(final OrderDocument value) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfOrderDocument.handle(value);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Loads every order; an empty table gives an empty list. A single row that fails conversion
  // throws out of the loop, and nothing is returned for the rows already mapped.
  @Override
  public List<OrderDocument> findAll() {
    final String _sql = "SELECT * FROM OrderDocument";
    // Pooled query object with no arguments, released in the finally block after the cursor is
    // closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // All 36 column positions are resolved by name once before the loop; a renamed or missing
      // column throws here rather than mid-mapping.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfTerminalId = CursorUtil.getColumnIndexOrThrow(_cursor, "terminalId");
      final int _cursorIndexOfKkmId = CursorUtil.getColumnIndexOrThrow(_cursor, "kkmId");
      final int _cursorIndexOfKkmManufacturerDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "kkmManufacturerDeviceId");
      final int _cursorIndexOfCreatorUser = CursorUtil.getColumnIndexOrThrow(_cursor, "creatorUser");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
      final int _cursorIndexOfGuestCount = CursorUtil.getColumnIndexOrThrow(_cursor, "guestCount");
      final int _cursorIndexOfTableId = CursorUtil.getColumnIndexOrThrow(_cursor, "tableId");
      final int _cursorIndexOfItems = CursorUtil.getColumnIndexOrThrow(_cursor, "items");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfWaiterName = CursorUtil.getColumnIndexOrThrow(_cursor, "waiterName");
      final int _cursorIndexOfTableName = CursorUtil.getColumnIndexOrThrow(_cursor, "tableName");
      final int _cursorIndexOfFloorName = CursorUtil.getColumnIndexOrThrow(_cursor, "floorName");
      final int _cursorIndexOfComment = CursorUtil.getColumnIndexOrThrow(_cursor, "comment");
      final int _cursorIndexOfReplicationStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "replicationStatus");
      final int _cursorIndexOfSyncTime = CursorUtil.getColumnIndexOrThrow(_cursor, "syncTime");
      final int _cursorIndexOfShiftId = CursorUtil.getColumnIndexOrThrow(_cursor, "shiftId");
      final int _cursorIndexOfShiftDocumentId = CursorUtil.getColumnIndexOrThrow(_cursor, "shiftDocumentId");
      final int _cursorIndexOfPaymentTransactions = CursorUtil.getColumnIndexOrThrow(_cursor, "paymentTransactions");
      final int _cursorIndexOfOrganizationId = CursorUtil.getColumnIndexOrThrow(_cursor, "organizationId");
      final int _cursorIndexOfOrganizationName = CursorUtil.getColumnIndexOrThrow(_cursor, "organizationName");
      final int _cursorIndexOfOrganizationInn = CursorUtil.getColumnIndexOrThrow(_cursor, "organizationInn");
      final int _cursorIndexOfReceipt = CursorUtil.getColumnIndexOrThrow(_cursor, "receipt");
      final int _cursorIndexOfAtolReceiptResponse = CursorUtil.getColumnIndexOrThrow(_cursor, "atolReceiptResponse");
      final int _cursorIndexOfAtolReturnResponse = CursorUtil.getColumnIndexOrThrow(_cursor, "atolReturnResponse");
      final int _cursorIndexOfNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "number");
      final int _cursorIndexOfReturned = CursorUtil.getColumnIndexOrThrow(_cursor, "returned");
      final int _cursorIndexOfUpdatable = CursorUtil.getColumnIndexOrThrow(_cursor, "updatable");
      final int _cursorIndexOfReturnedComment = CursorUtil.getColumnIndexOrThrow(_cursor, "returnedComment");
      final int _cursorIndexOfPriceModifiers = CursorUtil.getColumnIndexOrThrow(_cursor, "priceModifiers");
      final int _cursorIndexOfBasicPriceModifiers = CursorUtil.getColumnIndexOrThrow(_cursor, "basicPriceModifiers");
      final int _cursorIndexOfCustomerPriceModifiers = CursorUtil.getColumnIndexOrThrow(_cursor, "customerPriceModifiers");
      final int _cursorIndexOfCreateLocalDate = CursorUtil.getColumnIndexOrThrow(_cursor, "createLocalDate");
      final int _cursorIndexOfComments = CursorUtil.getColumnIndexOrThrow(_cursor, "comments");
      final int _cursorIndexOfOnlineOfferId = CursorUtil.getColumnIndexOrThrow(_cursor, "onlineOfferId");
      // Sized to the cursor's row count.
      final List<OrderDocument> _result = new ArrayList<OrderDocument>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final OrderDocument _item;
        final String _tmpId;
        // id, terminalId and number are read without a NULL check and passed straight to the
        // constructor.
        _tmpId = _cursor.getString(_cursorIndexOfId);
        final String _tmpTerminalId;
        _tmpTerminalId = _cursor.getString(_cursorIndexOfTerminalId);
        final String _tmpKkmId;
        // For nullable plain columns the isNull test keeps SQL NULL as Java null instead of the
        // value getString or getInt would produce.
        if (_cursor.isNull(_cursorIndexOfKkmId)) {
          _tmpKkmId = null;
        } else {
          _tmpKkmId = _cursor.getString(_cursorIndexOfKkmId);
        }
        final String _tmpKkmManufacturerDeviceId;
        if (_cursor.isNull(_cursorIndexOfKkmManufacturerDeviceId)) {
          _tmpKkmManufacturerDeviceId = null;
        } else {
          _tmpKkmManufacturerDeviceId = _cursor.getString(_cursorIndexOfKkmManufacturerDeviceId);
        }
        final TerminalUserDocument _tmpCreatorUser;
        // For converter-backed columns the raw text is fetched first, with NULL kept as null, and
        // then handed to the converter, which decides what null maps to.
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfCreatorUser)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfCreatorUser);
        }
        _tmpCreatorUser = __terminalUserDocumentConverter.fromJson(_tmp);
        // creatorUser must convert to a non-null object; a NULL cell, or text the converter maps
        // to null, makes the whole read throw IllegalStateException.
        if (_tmpCreatorUser == null) {
          throw new IllegalStateException("Expected NON-NULL 'TerminalUserDocument', but it was NULL.");
        }
        final OffsetDateTime _tmpCreateTime;
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfCreateTime)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfCreateTime);
        }
        // createTime and updateTime are both required; either converting to null aborts the read.
        _tmpCreateTime = __offsetDateTimeConverter.toDate(_tmp_1);
        if (_tmpCreateTime == null) {
          throw new IllegalStateException("Expected NON-NULL 'OffsetDateTime', but it was NULL.");
        }
        final OffsetDateTime _tmpUpdateTime;
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfUpdateTime)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfUpdateTime);
        }
        _tmpUpdateTime = __offsetDateTimeConverter.toDate(_tmp_2);
        if (_tmpUpdateTime == null) {
          throw new IllegalStateException("Expected NON-NULL 'OffsetDateTime', but it was NULL.");
        }
        final int _tmpGuestCount;
        // guestCount is read as an int with no NULL check.
        _tmpGuestCount = _cursor.getInt(_cursorIndexOfGuestCount);
        final Integer _tmpTableId;
        if (_cursor.isNull(_cursorIndexOfTableId)) {
          _tmpTableId = null;
        } else {
          // getInt on a NULL cell would give 0, so the null test preserves a missing tableId as
          // null.
          _tmpTableId = _cursor.getInt(_cursorIndexOfTableId);
        }
        final List<OrderItemDocument> _tmpItems;
        final String _tmp_3;
        if (_cursor.isNull(_cursorIndexOfItems)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getString(_cursorIndexOfItems);
        }
        // The items list is required; the read throws when the converter returns null.
        _tmpItems = __orderItemDocumentListConverter.toOrderItemDocumentList(_tmp_3);
        if (_tmpItems == null) {
          throw new IllegalStateException("Expected NON-NULL 'List<OrderItemDocument>', but it was NULL.");
        }
        final OrderStatus _tmpStatus;
        // status is read with no NULL check; a NULL would reach the string switch as null and
        // throw NullPointerException, and an unknown name throws IllegalArgumentException.
        _tmpStatus = __OrderStatus_stringToEnum(_cursor.getString(_cursorIndexOfStatus));
        final String _tmpWaiterName;
        if (_cursor.isNull(_cursorIndexOfWaiterName)) {
          _tmpWaiterName = null;
        } else {
          _tmpWaiterName = _cursor.getString(_cursorIndexOfWaiterName);
        }
        final String _tmpTableName;
        if (_cursor.isNull(_cursorIndexOfTableName)) {
          _tmpTableName = null;
        } else {
          _tmpTableName = _cursor.getString(_cursorIndexOfTableName);
        }
        final String _tmpFloorName;
        if (_cursor.isNull(_cursorIndexOfFloorName)) {
          _tmpFloorName = null;
        } else {
          _tmpFloorName = _cursor.getString(_cursorIndexOfFloorName);
        }
        final String _tmpComment;
        if (_cursor.isNull(_cursorIndexOfComment)) {
          _tmpComment = null;
        } else {
          _tmpComment = _cursor.getString(_cursorIndexOfComment);
        }
        final ReplicationStatus _tmpReplicationStatus;
        if (_cursor.isNull(_cursorIndexOfReplicationStatus)) {
          _tmpReplicationStatus = null;
        } else {
          // The enum helper is called only for a non-NULL cell, so a NULL replicationStatus stays
          // null.
          _tmpReplicationStatus = __ReplicationStatus_stringToEnum(_cursor.getString(_cursorIndexOfReplicationStatus));
        }
        final LocalDateTime _tmpSyncTime;
        final String _tmp_4;
        if (_cursor.isNull(_cursorIndexOfSyncTime)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getString(_cursorIndexOfSyncTime);
        }
        // syncTime is optional: a null result is kept, unlike createTime and updateTime.
        _tmpSyncTime = __localDateTimeConverter.toDate(_tmp_4);
        final String _tmpShiftId;
        if (_cursor.isNull(_cursorIndexOfShiftId)) {
          _tmpShiftId = null;
        } else {
          _tmpShiftId = _cursor.getString(_cursorIndexOfShiftId);
        }
        final String _tmpShiftDocumentId;
        if (_cursor.isNull(_cursorIndexOfShiftDocumentId)) {
          _tmpShiftDocumentId = null;
        } else {
          _tmpShiftDocumentId = _cursor.getString(_cursorIndexOfShiftDocumentId);
        }
        final List<PaymentTransaction> _tmpPaymentTransactions;
        final String _tmp_5;
        if (_cursor.isNull(_cursorIndexOfPaymentTransactions)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getString(_cursorIndexOfPaymentTransactions);
        }
        // Payment transactions are required and come back through toOrderItemDocumentList; a null
        // list aborts the read.
        _tmpPaymentTransactions = __paymentTransactionListConverter.toOrderItemDocumentList(_tmp_5);
        if (_tmpPaymentTransactions == null) {
          throw new IllegalStateException("Expected NON-NULL 'List<PaymentTransaction>', but it was NULL.");
        }
        final int _tmpOrganizationId;
        // organizationId is read as an int with no NULL check.
        _tmpOrganizationId = _cursor.getInt(_cursorIndexOfOrganizationId);
        final String _tmpOrganizationName;
        if (_cursor.isNull(_cursorIndexOfOrganizationName)) {
          _tmpOrganizationName = null;
        } else {
          _tmpOrganizationName = _cursor.getString(_cursorIndexOfOrganizationName);
        }
        final String _tmpOrganizationInn;
        if (_cursor.isNull(_cursorIndexOfOrganizationInn)) {
          _tmpOrganizationInn = null;
        } else {
          _tmpOrganizationInn = _cursor.getString(_cursorIndexOfOrganizationInn);
        }
        final OrderReceipt _tmpReceipt;
        final String _tmp_6;
        if (_cursor.isNull(_cursorIndexOfReceipt)) {
          _tmp_6 = null;
        } else {
          _tmp_6 = _cursor.getString(_cursorIndexOfReceipt);
        }
        // receipt is optional; a null from the converter is passed on unchanged.
        _tmpReceipt = __orderReceiptConverter.fromJson(_tmp_6);
        final AtolResponse _tmpAtolReceiptResponse;
        final String _tmp_7;
        if (_cursor.isNull(_cursorIndexOfAtolReceiptResponse)) {
          _tmp_7 = null;
        } else {
          _tmp_7 = _cursor.getString(_cursorIndexOfAtolReceiptResponse);
        }
        // Both response columns accept null from the shared converter, with no exception.
        _tmpAtolReceiptResponse = __atolResponseConverter.fromJson(_tmp_7);
        final AtolResponse _tmpAtolReturnResponse;
        final String _tmp_8;
        if (_cursor.isNull(_cursorIndexOfAtolReturnResponse)) {
          _tmp_8 = null;
        } else {
          _tmp_8 = _cursor.getString(_cursorIndexOfAtolReturnResponse);
        }
        _tmpAtolReturnResponse = __atolResponseConverter.fromJson(_tmp_8);
        final String _tmpNumber;
        _tmpNumber = _cursor.getString(_cursorIndexOfNumber);
        final boolean _tmpReturned;
        final int _tmp_9;
        _tmp_9 = _cursor.getInt(_cursorIndexOfReturned);
        // Any non-zero value reads as true: a stored 1 gives true, 0 gives false; updatable below
        // follows the same rule.
        _tmpReturned = _tmp_9 != 0;
        final boolean _tmpUpdatable;
        final int _tmp_10;
        _tmp_10 = _cursor.getInt(_cursorIndexOfUpdatable);
        _tmpUpdatable = _tmp_10 != 0;
        final String _tmpReturnedComment;
        if (_cursor.isNull(_cursorIndexOfReturnedComment)) {
          _tmpReturnedComment = null;
        } else {
          _tmpReturnedComment = _cursor.getString(_cursorIndexOfReturnedComment);
        }
        final List<PriceModifier> _tmpPriceModifiers;
        final String _tmp_11;
        if (_cursor.isNull(_cursorIndexOfPriceModifiers)) {
          _tmp_11 = null;
        } else {
          _tmp_11 = _cursor.getString(_cursorIndexOfPriceModifiers);
        }
        // priceModifiers and basicPriceModifiers are both required lists, read through the same
        // converter instance.
        _tmpPriceModifiers = __priceModifierJsonListConverter.fromJson(_tmp_11);
        if (_tmpPriceModifiers == null) {
          throw new IllegalStateException("Expected NON-NULL 'List<PriceModifier>', but it was NULL.");
        }
        final List<PriceModifier> _tmpBasicPriceModifiers;
        final String _tmp_12;
        if (_cursor.isNull(_cursorIndexOfBasicPriceModifiers)) {
          _tmp_12 = null;
        } else {
          _tmp_12 = _cursor.getString(_cursorIndexOfBasicPriceModifiers);
        }
        _tmpBasicPriceModifiers = __priceModifierJsonListConverter.fromJson(_tmp_12);
        if (_tmpBasicPriceModifiers == null) {
          throw new IllegalStateException("Expected NON-NULL 'List<PriceModifier>', but it was NULL.");
        }
        final Map<String, PriceModifier> _tmpCustomerPriceModifiers;
        final String _tmp_13;
        if (_cursor.isNull(_cursorIndexOfCustomerPriceModifiers)) {
          _tmp_13 = null;
        } else {
          _tmp_13 = _cursor.getString(_cursorIndexOfCustomerPriceModifiers);
        }
        // The customer modifier map is required; a null result aborts the read.
        _tmpCustomerPriceModifiers = __customerPriceModifiersConverter.to(_tmp_13);
        if (_tmpCustomerPriceModifiers == null) {
          throw new IllegalStateException("Expected NON-NULL 'Map<String, PriceModifier>', but it was NULL.");
        }
        final LocalDateTime _tmpCreateLocalDate;
        final String _tmp_14;
        if (_cursor.isNull(_cursorIndexOfCreateLocalDate)) {
          _tmp_14 = null;
        } else {
          _tmp_14 = _cursor.getString(_cursorIndexOfCreateLocalDate);
        }
        // createLocalDate is required here, though syncTime, which uses the same converter, is
        // not.
        _tmpCreateLocalDate = __localDateTimeConverter.toDate(_tmp_14);
        if (_tmpCreateLocalDate == null) {
          throw new IllegalStateException("Expected NON-NULL 'LocalDateTime', but it was NULL.");
        }
        final List<CommentItemDocument> _tmpComments;
        final String _tmp_15;
        if (_cursor.isNull(_cursorIndexOfComments)) {
          _tmp_15 = null;
        } else {
          _tmp_15 = _cursor.getString(_cursorIndexOfComments);
        }
        // The comments list is required; a null result aborts the read.
        _tmpComments = __commentItemDocumentListConverter.to(_tmp_15);
        if (_tmpComments == null) {
          throw new IllegalStateException("Expected NON-NULL 'List<CommentItemDocument>', but it was NULL.");
        }
        final String _tmpOnlineOfferId;
        if (_cursor.isNull(_cursorIndexOfOnlineOfferId)) {
          _tmpOnlineOfferId = null;
        } else {
          _tmpOnlineOfferId = _cursor.getString(_cursorIndexOfOnlineOfferId);
        }
        // Arguments follow the same order as the insert's column list, and they must match the
        // OrderDocument constructor's parameter order.
        _item = new OrderDocument(_tmpId,_tmpTerminalId,_tmpKkmId,_tmpKkmManufacturerDeviceId,_tmpCreatorUser,_tmpCreateTime,_tmpUpdateTime,_tmpGuestCount,_tmpTableId,_tmpItems,_tmpStatus,_tmpWaiterName,_tmpTableName,_tmpFloorName,_tmpComment,_tmpReplicationStatus,_tmpSyncTime,_tmpShiftId,_tmpShiftDocumentId,_tmpPaymentTransactions,_tmpOrganizationId,_tmpOrganizationName,_tmpOrganizationInn,_tmpReceipt,_tmpAtolReceiptResponse,_tmpAtolReturnResponse,_tmpNumber,_tmpReturned,_tmpUpdatable,_tmpReturnedComment,_tmpPriceModifiers,_tmpBasicPriceModifiers,_tmpCustomerPriceModifiers,_tmpCreateLocalDate,_tmpComments,_tmpOnlineOfferId);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing the cursor and then releasing the query also runs when one of the
      // IllegalStateExceptions above escapes.
      _cursor.close();
      _statement.release();
    }
  }

  // Returns the order with the given String id, or null when none matches; a null id also yields
  // null, since SQL id = NULL never matches a row.
  @Override
  public OrderDocument findById(final String id) {
    final String _sql = "SELECT * FROM OrderDocument where id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Unlike the int lookups in the other DAOs, the String argument can be null and is then bound
    // as SQL NULL.
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    // Room check that this blocking call is not made from inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Resolves the same 36 column positions as findAll and maps a row the same way, but only for
      // the first row.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfTerminalId = CursorUtil.getColumnIndexOrThrow(_cursor, "terminalId");
      final int _cursorIndexOfKkmId = CursorUtil.getColumnIndexOrThrow(_cursor, "kkmId");
      final int _cursorIndexOfKkmManufacturerDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "kkmManufacturerDeviceId");
      final int _cursorIndexOfCreatorUser = CursorUtil.getColumnIndexOrThrow(_cursor, "creatorUser");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
      final int _cursorIndexOfGuestCount = CursorUtil.getColumnIndexOrThrow(_cursor, "guestCount");
      final int _cursorIndexOfTableId = CursorUtil.getColumnIndexOrThrow(_cursor, "tableId");
      final int _cursorIndexOfItems = CursorUtil.getColumnIndexOrThrow(_cursor, "items");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfWaiterName = CursorUtil.getColumnIndexOrThrow(_cursor, "waiterName");
      final int _cursorIndexOfTableName = CursorUtil.getColumnIndexOrThrow(_cursor, "tableName");
      final int _cursorIndexOfFloorName = CursorUtil.getColumnIndexOrThrow(_cursor, "floorName");
      final int _cursorIndexOfComment = CursorUtil.getColumnIndexOrThrow(_cursor, "comment");
      final int _cursorIndexOfReplicationStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "replicationStatus");
      final int _cursorIndexOfSyncTime = CursorUtil.getColumnIndexOrThrow(_cursor, "syncTime");
      final int _cursorIndexOfShiftId = CursorUtil.getColumnIndexOrThrow(_cursor, "shiftId");
      final int _cursorIndexOfShiftDocumentId = CursorUtil.getColumnIndexOrThrow(_cursor, "shiftDocumentId");
      final int _cursorIndexOfPaymentTransactions = CursorUtil.getColumnIndexOrThrow(_cursor, "paymentTransactions");
      final int _cursorIndexOfOrganizationId = CursorUtil.getColumnIndexOrThrow(_cursor, "organizationId");
      final int _cursorIndexOfOrganizationName = CursorUtil.getColumnIndexOrThrow(_cursor, "organizationName");
      final int _cursorIndexOfOrganizationInn = CursorUtil.getColumnIndexOrThrow(_cursor, "organizationInn");
      final int _cursorIndexOfReceipt = CursorUtil.getColumnIndexOrThrow(_cursor, "receipt");
      final int _cursorIndexOfAtolReceiptResponse = CursorUtil.getColumnIndexOrThrow(_cursor, "atolReceiptResponse");
      final int _cursorIndexOfAtolReturnResponse = CursorUtil.getColumnIndexOrThrow(_cursor, "atolReturnResponse");
      final int _cursorIndexOfNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "number");
      final int _cursorIndexOfReturned = CursorUtil.getColumnIndexOrThrow(_cursor, "returned");
      final int _cursorIndexOfUpdatable = CursorUtil.getColumnIndexOrThrow(_cursor, "updatable");
      final int _cursorIndexOfReturnedComment = CursorUtil.getColumnIndexOrThrow(_cursor, "returnedComment");
      final int _cursorIndexOfPriceModifiers = CursorUtil.getColumnIndexOrThrow(_cursor, "priceModifiers");
      final int _cursorIndexOfBasicPriceModifiers = CursorUtil.getColumnIndexOrThrow(_cursor, "basicPriceModifiers");
      final int _cursorIndexOfCustomerPriceModifiers = CursorUtil.getColumnIndexOrThrow(_cursor, "customerPriceModifiers");
      final int _cursorIndexOfCreateLocalDate = CursorUtil.getColumnIndexOrThrow(_cursor, "createLocalDate");
      final int _cursorIndexOfComments = CursorUtil.getColumnIndexOrThrow(_cursor, "comments");
      final int _cursorIndexOfOnlineOfferId = CursorUtil.getColumnIndexOrThrow(_cursor, "onlineOfferId");
      final OrderDocument _result;
      // moveToFirst is false on an empty result, which leads to the null result; if several rows
      // had the same id, only the first would be mapped.
      if (_cursor.moveToFirst()) {
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        final String _tmpTerminalId;
        _tmpTerminalId = _cursor.getString(_cursorIndexOfTerminalId);
        final String _tmpKkmId;
        if (_cursor.isNull(_cursorIndexOfKkmId)) {
          _tmpKkmId = null;
        } else {
          _tmpKkmId = _cursor.getString(_cursorIndexOfKkmId);
        }
        final String _tmpKkmManufacturerDeviceId;
        if (_cursor.isNull(_cursorIndexOfKkmManufacturerDeviceId)) {
          _tmpKkmManufacturerDeviceId = null;
        } else {
          _tmpKkmManufacturerDeviceId = _cursor.getString(_cursorIndexOfKkmManufacturerDeviceId);
        }
        final TerminalUserDocument _tmpCreatorUser;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfCreatorUser)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfCreatorUser);
        }
        _tmpCreatorUser = __terminalUserDocumentConverter.fromJson(_tmp);
        if (_tmpCreatorUser == null) {
          // A stored order with NULL creatorUser therefore cannot be fetched by id either; the
          // exception leaves the method after the finally block has closed the cursor.
          throw new IllegalStateException("Expected NON-NULL 'TerminalUserDocument', but it was NULL.");
        }
        final OffsetDateTime _tmpCreateTime;
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfCreateTime)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfCreateTime);
        }
        // Both timestamps are required here too, so a row with a NULL createTime fails instead of
        // returning null.
        _tmpCreateTime = __offsetDateTimeConverter.toDate(_tmp_1);
        if (_tmpCreateTime == null) {
          throw new IllegalStateException("Expected NON-NULL 'OffsetDateTime', but it was NULL.");
        }
        final OffsetDateTime _tmpUpdateTime;
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfUpdateTime)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfUpdateTime);
        }
        _tmpUpdateTime = __offsetDateTimeConverter.toDate(_tmp_2);
        if (_tmpUpdateTime == null) {
          throw new IllegalStateException("Expected NON-NULL 'OffsetDateTime', but it was NULL.");
        }
        final int _tmpGuestCount;
        _tmpGuestCount = _cursor.getInt(_cursorIndexOfGuestCount);
        final Integer _tmpTableId;
        if (_cursor.isNull(_cursorIndexOfTableId)) {
          _tmpTableId = null;
        } else {
          _tmpTableId = _cursor.getInt(_cursorIndexOfTableId);
        }
        final List<OrderItemDocument> _tmpItems;
        final String _tmp_3;
        if (_cursor.isNull(_cursorIndexOfItems)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getString(_cursorIndexOfItems);
        }
        // The items list must convert to non-null, as in findAll.
        _tmpItems = __orderItemDocumentListConverter.toOrderItemDocumentList(_tmp_3);
        if (_tmpItems == null) {
          throw new IllegalStateException("Expected NON-NULL 'List<OrderItemDocument>', but it was NULL.");
        }
        final OrderStatus _tmpStatus;
        // As in findAll, a NULL status ends in NullPointerException and an unknown name in
        // IllegalArgumentException.
        _tmpStatus = __OrderStatus_stringToEnum(_cursor.getString(_cursorIndexOfStatus));
        final String _tmpWaiterName;
        if (_cursor.isNull(_cursorIndexOfWaiterName)) {
          _tmpWaiterName = null;
        } else {
          _tmpWaiterName = _cursor.getString(_cursorIndexOfWaiterName);
        }
        final String _tmpTableName;
        if (_cursor.isNull(_cursorIndexOfTableName)) {
          _tmpTableName = null;
        } else {
          _tmpTableName = _cursor.getString(_cursorIndexOfTableName);
        }
        final String _tmpFloorName;
        if (_cursor.isNull(_cursorIndexOfFloorName)) {
          _tmpFloorName = null;
        } else {
          _tmpFloorName = _cursor.getString(_cursorIndexOfFloorName);
        }
        final String _tmpComment;
        if (_cursor.isNull(_cursorIndexOfComment)) {
          _tmpComment = null;
        } else {
          _tmpComment = _cursor.getString(_cursorIndexOfComment);
        }
        final ReplicationStatus _tmpReplicationStatus;
        if (_cursor.isNull(_cursorIndexOfReplicationStatus)) {
          _tmpReplicationStatus = null;
        } else {
          // Only a non-NULL cell reaches the enum helper.
          _tmpReplicationStatus = __ReplicationStatus_stringToEnum(_cursor.getString(_cursorIndexOfReplicationStatus));
        }
        final LocalDateTime _tmpSyncTime;
        final String _tmp_4;
        if (_cursor.isNull(_cursorIndexOfSyncTime)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getString(_cursorIndexOfSyncTime);
        }
        // A null syncTime is kept, so the order can be returned without one.
        _tmpSyncTime = __localDateTimeConverter.toDate(_tmp_4);
        final String _tmpShiftId;
        if (_cursor.isNull(_cursorIndexOfShiftId)) {
          _tmpShiftId = null;
        } else {
          _tmpShiftId = _cursor.getString(_cursorIndexOfShiftId);
        }
        final String _tmpShiftDocumentId;
        if (_cursor.isNull(_cursorIndexOfShiftDocumentId)) {
          _tmpShiftDocumentId = null;
        } else {
          _tmpShiftDocumentId = _cursor.getString(_cursorIndexOfShiftDocumentId);
        }
        final List<PaymentTransaction> _tmpPaymentTransactions;
        final String _tmp_5;
        if (_cursor.isNull(_cursorIndexOfPaymentTransactions)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getString(_cursorIndexOfPaymentTransactions);
        }
        // The payment list is required and read through toOrderItemDocumentList.
        _tmpPaymentTransactions = __paymentTransactionListConverter.toOrderItemDocumentList(_tmp_5);
        if (_tmpPaymentTransactions == null) {
          throw new IllegalStateException("Expected NON-NULL 'List<PaymentTransaction>', but it was NULL.");
        }
        final int _tmpOrganizationId;
        _tmpOrganizationId = _cursor.getInt(_cursorIndexOfOrganizationId);
        final String _tmpOrganizationName;
        if (_cursor.isNull(_cursorIndexOfOrganizationName)) {
          _tmpOrganizationName = null;
        } else {
          _tmpOrganizationName = _cursor.getString(_cursorIndexOfOrganizationName);
        }
        final String _tmpOrganizationInn;
        if (_cursor.isNull(_cursorIndexOfOrganizationInn)) {
          _tmpOrganizationInn = null;
        } else {
          _tmpOrganizationInn = _cursor.getString(_cursorIndexOfOrganizationInn);
        }
        final OrderReceipt _tmpReceipt;
        final String _tmp_6;
        if (_cursor.isNull(_cursorIndexOfReceipt)) {
          _tmp_6 = null;
        } else {
          _tmp_6 = _cursor.getString(_cursorIndexOfReceipt);
        }
        // receipt and both response columns below may come back null without error.
        _tmpReceipt = __orderReceiptConverter.fromJson(_tmp_6);
        final AtolResponse _tmpAtolReceiptResponse;
        final String _tmp_7;
        if (_cursor.isNull(_cursorIndexOfAtolReceiptResponse)) {
          _tmp_7 = null;
        } else {
          _tmp_7 = _cursor.getString(_cursorIndexOfAtolReceiptResponse);
        }
        _tmpAtolReceiptResponse = __atolResponseConverter.fromJson(_tmp_7);
        final AtolResponse _tmpAtolReturnResponse;
        final String _tmp_8;
        if (_cursor.isNull(_cursorIndexOfAtolReturnResponse)) {
          _tmp_8 = null;
        } else {
          _tmp_8 = _cursor.getString(_cursorIndexOfAtolReturnResponse);
        }
        _tmpAtolReturnResponse = __atolResponseConverter.fromJson(_tmp_8);
        final String _tmpNumber;
        _tmpNumber = _cursor.getString(_cursorIndexOfNumber);
        final boolean _tmpReturned;
        final int _tmp_9;
        _tmp_9 = _cursor.getInt(_cursorIndexOfReturned);
        // Non-zero means true for returned and for updatable.
        _tmpReturned = _tmp_9 != 0;
        final boolean _tmpUpdatable;
        final int _tmp_10;
        _tmp_10 = _cursor.getInt(_cursorIndexOfUpdatable);
        _tmpUpdatable = _tmp_10 != 0;
        final String _tmpReturnedComment;
        if (_cursor.isNull(_cursorIndexOfReturnedComment)) {
          _tmpReturnedComment = null;
        } else {
          _tmpReturnedComment = _cursor.getString(_cursorIndexOfReturnedComment);
        }
        final List<PriceModifier> _tmpPriceModifiers;
        final String _tmp_11;
        if (_cursor.isNull(_cursorIndexOfPriceModifiers)) {
          _tmp_11 = null;
        } else {
          _tmp_11 = _cursor.getString(_cursorIndexOfPriceModifiers);
        }
        // Both modifier lists are required, each checked separately.
        _tmpPriceModifiers = __priceModifierJsonListConverter.fromJson(_tmp_11);
        if (_tmpPriceModifiers == null) {
          throw new IllegalStateException("Expected NON-NULL 'List<PriceModifier>', but it was NULL.");
        }
        final List<PriceModifier> _tmpBasicPriceModifiers;
        final String _tmp_12;
        if (_cursor.isNull(_cursorIndexOfBasicPriceModifiers)) {
          _tmp_12 = null;
        } else {
          _tmp_12 = _cursor.getString(_cursorIndexOfBasicPriceModifiers);
        }
        _tmpBasicPriceModifiers = __priceModifierJsonListConverter.fromJson(_tmp_12);
        if (_tmpBasicPriceModifiers == null) {
          throw new IllegalStateException("Expected NON-NULL 'List<PriceModifier>', but it was NULL.");
        }
        final Map<String, PriceModifier> _tmpCustomerPriceModifiers;
        final String _tmp_13;
        if (_cursor.isNull(_cursorIndexOfCustomerPriceModifiers)) {
          _tmp_13 = null;
        } else {
          _tmp_13 = _cursor.getString(_cursorIndexOfCustomerPriceModifiers);
        }
        // The customer modifier map must convert to non-null.
        _tmpCustomerPriceModifiers = __customerPriceModifiersConverter.to(_tmp_13);
        if (_tmpCustomerPriceModifiers == null) {
          throw new IllegalStateException("Expected NON-NULL 'Map<String, PriceModifier>', but it was NULL.");
        }
        final LocalDateTime _tmpCreateLocalDate;
        final String _tmp_14;
        if (_cursor.isNull(_cursorIndexOfCreateLocalDate)) {
          _tmp_14 = null;
        } else {
          _tmp_14 = _cursor.getString(_cursorIndexOfCreateLocalDate);
        }
        // createLocalDate must convert to non-null even though the same converter's null result is
        // accepted for syncTime.
        _tmpCreateLocalDate = __localDateTimeConverter.toDate(_tmp_14);
        if (_tmpCreateLocalDate == null) {
          throw new IllegalStateException("Expected NON-NULL 'LocalDateTime', but it was NULL.");
        }
        final List<CommentItemDocument> _tmpComments;
        final String _tmp_15;
        if (_cursor.isNull(_cursorIndexOfComments)) {
          _tmp_15 = null;
        } else {
          _tmp_15 = _cursor.getString(_cursorIndexOfComments);
        }
        // The comments list must convert to non-null.
        _tmpComments = __commentItemDocumentListConverter.to(_tmp_15);
        if (_tmpComments == null) {
          throw new IllegalStateException("Expected NON-NULL 'List<CommentItemDocument>', but it was NULL.");
        }
        final String _tmpOnlineOfferId;
        if (_cursor.isNull(_cursorIndexOfOnlineOfferId)) {
          _tmpOnlineOfferId = null;
        } else {
          _tmpOnlineOfferId = _cursor.getString(_cursorIndexOfOnlineOfferId);
        }
        // Built with the same argument order as in findAll.
        _result = new OrderDocument(_tmpId,_tmpTerminalId,_tmpKkmId,_tmpKkmManufacturerDeviceId,_tmpCreatorUser,_tmpCreateTime,_tmpUpdateTime,_tmpGuestCount,_tmpTableId,_tmpItems,_tmpStatus,_tmpWaiterName,_tmpTableName,_tmpFloorName,_tmpComment,_tmpReplicationStatus,_tmpSyncTime,_tmpShiftId,_tmpShiftDocumentId,_tmpPaymentTransactions,_tmpOrganizationId,_tmpOrganizationName,_tmpOrganizationInn,_tmpReceipt,_tmpAtolReceiptResponse,_tmpAtolReturnResponse,_tmpNumber,_tmpReturned,_tmpUpdatable,_tmpReturnedComment,_tmpPriceModifiers,_tmpBasicPriceModifiers,_tmpCustomerPriceModifiers,_tmpCreateLocalDate,_tmpComments,_tmpOnlineOfferId);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Delegates to the interface's default save implementation with this DAO as the instance it
  // works on.
  @Override
  public OrderDocument save(final OrderDocument value) {
    return OrderDocumentDao.DefaultImpls.save(OrderDocumentDao_Impl.this, value);
  }

  // Empty even though converters are used: each one here is created directly in a field
  // initializer, so none has to be supplied when the database is built.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Stores a status by its constant name; every name produced here needs a matching case in
  // __OrderStatus_stringToEnum, or rows written with it cannot be read back.
  private String __OrderStatus_enumToString(@NonNull final OrderStatus _value) {
    switch (_value) {
      case NEW: return "NEW";
      case INCOMPLETED: return "INCOMPLETED";
      case COMPLETED: return "COMPLETED";
      case DELETED: return "DELETED";
      case CANCELLED: return "CANCELLED";
      // Reached only for a constant with no case above, for example one added to OrderStatus
      // without a case here.
      default: throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
    }
  }

  // Inverse of the helper above; matching is exact and case-sensitive, so "NEW" gives
  // OrderStatus.NEW while "new" throws IllegalArgumentException.
  private OrderStatus __OrderStatus_stringToEnum(@NonNull final String _value) {
    switch (_value) {
      case "NEW": return OrderStatus.NEW;
      case "INCOMPLETED": return OrderStatus.INCOMPLETED;
      case "COMPLETED": return OrderStatus.COMPLETED;
      case "DELETED": return OrderStatus.DELETED;
      case "CANCELLED": return OrderStatus.CANCELLED;
      default: throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
    }
  }

  // Same name-based rule for ReplicationStatus; the binders call it only after checking the value
  // for null.
  private String __ReplicationStatus_enumToString(@NonNull final ReplicationStatus _value) {
    switch (_value) {
      case NEW: return "NEW";
      case IN_PROGRESS: return "IN_PROGRESS";
      case SYNCED: return "SYNCED";
      default: throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
    }
  }

  // Inverse mapping, called only for non-NULL cells; any other text, including lower case, throws
  // IllegalArgumentException.
  private ReplicationStatus __ReplicationStatus_stringToEnum(@NonNull final String _value) {
    switch (_value) {
      case "NEW": return ReplicationStatus.NEW;
      case "IN_PROGRESS": return ReplicationStatus.IN_PROGRESS;
      case "SYNCED": return ReplicationStatus.SYNCED;
      default: throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
    }
  }
}
