/*
 * Persists TableOrderDocument objects in the SQLite table tableOrders through Room, one column per
 * entity property. Writes use three adapters built in the constructor (insert-or-ignore, delete by
 * id, full update by id), and insert, delete and update each run their adapter inside a
 * transaction of its own. Reads bind arguments into a pooled RoomSQLiteQuery, find columns by
 * name, walk the cursor and rebuild entities through the 28-argument constructor. Users, delivery,
 * price modifiers and timestamps travel as text through four converter fields, and OrderStatus
 * travels as its constant name through the two private helpers at the end.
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

import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import lanterix.webterminal.LocalDateTimeConverter;
import lanterix.webterminal.PriceModifierJsonListConverter;
import lanterix.webterminal.TableOrderDocumentDeliveryConverter;
import lanterix.webterminal.TerminalUserDocumentConverter;

import ru.lanterix.terminal.client.database.TableOrderDocument;
import ru.lanterix.terminal.client.database.TableOrderDocumentDelivery;
import ru.lanterix.terminal.client.database.TerminalUserDocument;
import ru.lanterix.terminal.common.PriceModifier;
import ru.lanterix.terminal.orders.OrderStatus;

/**
 * Implements TableOrderDocumentDao against one RoomDatabase. Every field is final and assigned
 * during construction, so all methods share the same adapters and converters. Per-call state lives
 * only in the local statements, cursors and lists that each method creates and frees itself, and
 * nothing from one call is kept in a field for the next.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class TableOrderDocumentDao_TableOrderAppDatabase_Impl implements TableOrderDocumentDao {
  // Handle that every statement and transaction here goes through. The three write adapters are
  // built around this same handle, so reads and writes from this object all see the same database
  // and the same transaction state.
  private final RoomDatabase __db;

  // INSERT OR IGNORE writer used only by insert. It binds all 28 properties of a document on each
  // call, and its statement text is fixed at construction.
  private final EntityInsertionAdapter<TableOrderDocument> __insertionAdapterOfTableOrderDocument;

  // Writer used only by delete. Its statement tests one column, id, so every other property of the
  // object passed to delete plays no part in choosing the row.
  private final EntityDeletionOrUpdateAdapter<TableOrderDocument> __deletionAdapterOfTableOrderDocument;

  // Writer used only by update. It rewrites all 28 columns of the row whose id equals the object's
  // id, so a partly filled object replaces stored values with its nulls instead of leaving them as
  // they were.
  private final EntityDeletionOrUpdateAdapter<TableOrderDocument> __updateAdapterOfTableOrderDocument;

  // Turns the openedUser, waiterUser and closedUser objects into JSON text for writing and parses
  // that text on reading. One instance serves all three columns in every write and read here.
  private final TerminalUserDocumentConverter __terminalUserDocumentConverter = new TerminalUserDocumentConverter();

  // Converts createTime, updateTime and createLocalDate between LocalDateTime and text. The text
  // written through this converter is what SQLite's datetime() parses in the queries that order by
  // updateTime or createTime, so its format decides how those rows sort.
  private final LocalDateTimeConverter __localDateTimeConverter = new LocalDateTimeConverter();

  // Serializes the whole basicPriceModifiers list into a single text column and parses it back, so
  // none of the queries here can filter on one modifier inside the list.
  private final PriceModifierJsonListConverter __priceModifierJsonListConverter = new PriceModifierJsonListConverter();

  // Serializes the delivery object into the delivery column and rebuilds it when rows are loaded.
  private final TableOrderDocumentDeliveryConverter __tableOrderDocumentDeliveryConverter = new TableOrderDocumentDeliveryConverter();

  // Builds the three write adapters around the given database. Each adapter supplies its SQL
  // through createQuery and fills the placeholders of that SQL through bind, which is called with
  // the entity for every write, so bind has to set every placeholder index each time.
  public TableOrderDocumentDao_TableOrderAppDatabase_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTableOrderDocument = new EntityInsertionAdapter<TableOrderDocument>(__db) {
      @Override
      public String createQuery() {
        // Column list and placeholders run in the same order, 28 of each, and bind below fills
        // them by position: 1 is terminalId, 11 tableId, 13 status, 19 shiftDocumentId, 26 id, 28
        // delivery. OR IGNORE means that a row breaking a key or uniqueness constraint of the
        // table is skipped without an error, and the row already stored stays untouched.
        return "INSERT OR IGNORE INTO `tableOrders` (`terminalId`,`kkmId`,`kkmManufacturerDeviceId`,`openedUser`,`waiterUser`,`closedUser`,`createTime`,`localTimezoneOffsetMin`,`updateTime`,`guestCount`,`tableId`,`originalTableId`,`status`,`waiterName`,`tableName`,`floorName`,`comment`,`shiftId`,`shiftDocumentId`,`organizationId`,`organizationName`,`organizationInn`,`number`,`basicPriceModifiers`,`createLocalDate`,`id`,`onlineOfferId`,`delivery`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TableOrderDocument value) {
        // Each String property becomes SQL NULL or its text. The null test is needed because
        // bindString takes only a non-null value, so a null getter result must go through bindNull
        // instead.
        if (value.getTerminalId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getTerminalId());
        }
        // kkmId at position 2 is the column the paged status query filters on together with
        // shiftDocumentId; storing NULL here keeps the row out of that query, since kkmId = ?
        // never matches NULL.
        if (value.getKkmId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getKkmId());
        }
        if (value.getKkmManufacturerDeviceId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getKkmManufacturerDeviceId());
        }
        // The converter decides the text for a user, including for a null user. Whatever it
        // returns is stored as-is, and a null result becomes SQL NULL in position 4; waiterUser at
        // 5 and closedUser at 6 follow the same pattern.
        final String _tmp = __terminalUserDocumentConverter.toJson(value.getOpenedUser());
        if (_tmp == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp);
        }
        final String _tmp_1 = __terminalUserDocumentConverter.toJson(value.getWaiterUser());
        if (_tmp_1 == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, _tmp_1);
        }
        final String _tmp_2 = __terminalUserDocumentConverter.toJson(value.getClosedUser());
        if (_tmp_2 == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, _tmp_2);
        }
        // createTime goes to position 7 as the converter's text, or NULL when the converter
        // returns null. findFirstByStatusAndTableIdOrderByCreateTimeDesc later sorts on datetime()
        // of this text.
        final String _tmp_3 = __localDateTimeConverter.toDateString(value.getCreateTime());
        if (_tmp_3 == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, _tmp_3);
        }
        // localTimezoneOffsetMin is bound with no null branch, so the getter's number is always
        // written; reading takes it back with getInt into an int.
        stmt.bindLong(8, value.getLocalTimezoneOffsetMin());
        // updateTime in position 9 is the value that all three updateTime orderings and the
        // 1000-row query sort on; this adapter writes exactly what the getter returns and sets no
        // time of its own.
        final String _tmp_4 = __localDateTimeConverter.toDateString(value.getUpdateTime());
        if (_tmp_4 == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, _tmp_4);
        }
        // Nullable integers such as guestCount, tableId and originalTableId are widened to long
        // only when present; a null stays SQL NULL instead of turning into 0.
        if (value.getGuestCount() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, value.getGuestCount());
        }
        if (value.getTableId() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, value.getTableId());
        }
        if (value.getOriginalTableId() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindLong(12, value.getOriginalTableId());
        }
        // Status is stored as its constant name, so COMPLETED becomes the text COMPLETED in
        // position 13. A null status stores NULL, and no status query here can ever return such a
        // row, because status = ? and status IN (...) are never true for NULL.
        if (value.getStatus() == null) {
          stmt.bindNull(13);
        } else {
          final String _tmp_5 = orderStatusToString(value.getStatus());
          if (_tmp_5 == null) {
            stmt.bindNull(13);
          } else {
            stmt.bindString(13, _tmp_5);
          }
        }
        // waiterName, tableName and floorName at 14 to 16 are plain text stored beside the
        // structured waiterUser; nothing here keeps waiterName in step with waiterUser, and no
        // query filters on them.
        if (value.getWaiterName() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getWaiterName());
        }
        if (value.getTableName() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getTableName());
        }
        if (value.getFloorName() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getFloorName());
        }
        // comment at position 17 is free text passed through unchanged, with NULL for a missing
        // comment.
        if (value.getComment() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getComment());
        }
        // shiftId at position 18 is what findByShiftDocumentIdAndShiftIdIsNull tests with IS NULL,
        // so a document written with a null shiftId is one that query can return.
        if (value.getShiftId() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getShiftId());
        }
        // shiftDocumentId at position 19 is the column matched by three of the queries below,
        // either by equality or inside an IN list.
        if (value.getShiftDocumentId() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getShiftDocumentId());
        }
        // organizationId at position 20 is bound directly like the timezone offset, with no null
        // branch; findByOrganizationIdAndStatusIn matches it as a number.
        stmt.bindLong(20, value.getOrganizationId());
        if (value.getOrganizationName() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getOrganizationName());
        }
        // organizationName and organizationInn at 21 and 22 are stored as given; no query here
        // reads or filters by them.
        if (value.getOrganizationInn() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getOrganizationInn());
        }
        // number at position 23 is kept as text, so any leading zeros or letters in it survive the
        // round trip.
        if (value.getNumber() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getNumber());
        }
        // The modifier list in position 24 is one converter-produced text value; an empty list and
        // a null list are stored as whatever the converter makes of each.
        final String _tmp_6 = __priceModifierJsonListConverter.toJson(value.getBasicPriceModifiers());
        if (_tmp_6 == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, _tmp_6);
        }
        // createLocalDate at position 25 uses the same converter as the other two timestamps, but
        // none of the orderings here sort on it.
        final String _tmp_7 = __localDateTimeConverter.toDateString(value.getCreateLocalDate());
        if (_tmp_7 == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, _tmp_7);
        }
        // id fills position 26; it is also the only value the delete and update adapters use to
        // locate a stored row.
        if (value.getId() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getId());
        }
        // onlineOfferId at position 27 is the column findByOnlineOfferId and existsByOnlineOfferId
        // search; a NULL here makes the row invisible to both.
        if (value.getOnlineOfferId() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.getOnlineOfferId());
        }
        // delivery fills the last placeholder, 28, which has to stay in step with the column list
        // in the INSERT text above.
        final String _tmp_8 = __tableOrderDocumentDeliveryConverter.toJson(value.getDelivery());
        if (_tmp_8 == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, _tmp_8);
        }
      }
    };
    // Deletes by id alone. A null id binds NULL, and id = NULL is never true in SQL, so nothing is
    // removed and no error is raised.
    this.__deletionAdapterOfTableOrderDocument = new EntityDeletionOrUpdateAdapter<TableOrderDocument>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `tableOrders` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TableOrderDocument value) {
        // Position 1 is the only placeholder in the DELETE, so only getId is read from the
        // document.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
      }
    };
    // Rewrites every column of the row whose id matches. OR ABORT makes a constraint violation
    // abort this statement and throw, and the update method's transaction then rolls back.
    this.__updateAdapterOfTableOrderDocument = new EntityDeletionOrUpdateAdapter<TableOrderDocument>(__db) {
      @Override
      public String createQuery() {
        // 28 SET placeholders in the same order as the insert column list, then a 29th for WHERE
        // id. For a document with id X, X is bound at 26 and again at 29, so the id column is set
        // to the value it already holds.
        return "UPDATE OR ABORT `tableOrders` SET `terminalId` = ?,`kkmId` = ?,`kkmManufacturerDeviceId` = ?,`openedUser` = ?,`waiterUser` = ?,`closedUser` = ?,`createTime` = ?,`localTimezoneOffsetMin` = ?,`updateTime` = ?,`guestCount` = ?,`tableId` = ?,`originalTableId` = ?,`status` = ?,`waiterName` = ?,`tableName` = ?,`floorName` = ?,`comment` = ?,`shiftId` = ?,`shiftDocumentId` = ?,`organizationId` = ?,`organizationName` = ?,`organizationInn` = ?,`number` = ?,`basicPriceModifiers` = ?,`createLocalDate` = ?,`id` = ?,`onlineOfferId` = ?,`delivery` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TableOrderDocument value) {
        // Positions 1 to 28 are filled exactly as in the insertion adapter, so a column added to
        // one statement has to be added to the other, and to every read below, at the matching
        // position.
        if (value.getTerminalId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getTerminalId());
        }
        if (value.getKkmId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getKkmId());
        }
        if (value.getKkmManufacturerDeviceId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getKkmManufacturerDeviceId());
        }
        // On update a null openedUser, waiterUser or closedUser replaces whatever user text the
        // row held before, because the result of the converter is bound unconditionally.
        final String _tmp = __terminalUserDocumentConverter.toJson(value.getOpenedUser());
        if (_tmp == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp);
        }
        final String _tmp_1 = __terminalUserDocumentConverter.toJson(value.getWaiterUser());
        if (_tmp_1 == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, _tmp_1);
        }
        final String _tmp_2 = __terminalUserDocumentConverter.toJson(value.getClosedUser());
        if (_tmp_2 == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, _tmp_2);
        }
        final String _tmp_3 = __localDateTimeConverter.toDateString(value.getCreateTime());
        if (_tmp_3 == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, _tmp_3);
        }
        // The offset is overwritten on every update with the getter's current number.
        stmt.bindLong(8, value.getLocalTimezoneOffsetMin());
        // Because updateTime comes from the document, a caller that leaves it unchanged keeps the
        // row at its old place in the updateTime orderings after the update.
        final String _tmp_4 = __localDateTimeConverter.toDateString(value.getUpdateTime());
        if (_tmp_4 == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, _tmp_4);
        }
        if (value.getGuestCount() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, value.getGuestCount());
        }
        if (value.getTableId() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, value.getTableId());
        }
        if (value.getOriginalTableId() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindLong(12, value.getOriginalTableId());
        }
        // A null status on update clears the stored status to NULL, which removes the row from
        // every status-based query here.
        if (value.getStatus() == null) {
          stmt.bindNull(13);
        } else {
          final String _tmp_5 = orderStatusToString(value.getStatus());
          if (_tmp_5 == null) {
            stmt.bindNull(13);
          } else {
            stmt.bindString(13, _tmp_5);
          }
        }
        if (value.getWaiterName() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getWaiterName());
        }
        if (value.getTableName() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getTableName());
        }
        if (value.getFloorName() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getFloorName());
        }
        if (value.getComment() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getComment());
        }
        if (value.getShiftId() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getShiftId());
        }
        if (value.getShiftDocumentId() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getShiftDocumentId());
        }
        // organizationId is rewritten on each update like the offset; a changed value moves the
        // row between results of findByOrganizationIdAndStatusIn.
        stmt.bindLong(20, value.getOrganizationId());
        if (value.getOrganizationName() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getOrganizationName());
        }
        if (value.getOrganizationInn() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getOrganizationInn());
        }
        if (value.getNumber() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getNumber());
        }
        // The whole modifier list is reserialized and replaces the stored text; there is no
        // merging with the list already in the row.
        final String _tmp_6 = __priceModifierJsonListConverter.toJson(value.getBasicPriceModifiers());
        if (_tmp_6 == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, _tmp_6);
        }
        final String _tmp_7 = __localDateTimeConverter.toDateString(value.getCreateLocalDate());
        if (_tmp_7 == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, _tmp_7);
        }
        // Position 26 writes id back into its own column; since 29 below binds the same getter,
        // the row's id cannot change through update.
        if (value.getId() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getId());
        }
        if (value.getOnlineOfferId() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.getOnlineOfferId());
        }
        // delivery is rewritten in full, so a null delivery clears the stored one.
        final String _tmp_8 = __tableOrderDocumentDeliveryConverter.toJson(value.getDelivery());
        if (_tmp_8 == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, _tmp_8);
        }
        // The WHERE placeholder. With a null id the condition id = NULL is never true, so the
        // update touches no row and raises nothing.
        if (value.getId() == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, value.getId());
        }
      }
    };
  }

  // Inserts one document and returns the value from insertAndReturnId: the new row's SQLite rowid,
  // or -1 when OR IGNORE skipped the row because it conflicted with a stored one. The number is
  // SQLite's rowid, not the document's String id.
  @Override
  public long insert(final TableOrderDocument value) {
    // Throws if called from within a suspending (coroutine) transaction of this database, where
    // this blocking call is not supported.
    __db.assertNotSuspendingTransaction();
    // Opens a transaction so the single insert either commits whole or is rolled back; if the
    // calling thread already holds a transaction, this one nests inside it and commits only with
    // the outer one.
    __db.beginTransaction();
    try {
      // Binds the document and executes the insert; a converter or bind that throws leaves this
      // line by exception, before the success mark.
      long _result = __insertionAdapterOfTableOrderDocument.insertAndReturnId(value);
      // Marked successful only after the adapter returned; any exception skips this line, and
      // endTransaction then rolls the insert back.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      // Always runs: it commits when the transaction was marked successful and otherwise discards
      // the insert.
      __db.endTransaction();
    }
  }

  // Removes the row whose id equals the document's id inside its own transaction. The count that
  // handle returns is dropped, so the caller cannot tell whether a row existed.
  @Override
  public void delete(final TableOrderDocument value) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Binds the id and executes the DELETE once; a missing row is not an error.
      __deletionAdapterOfTableOrderDocument.handle(value);
      __db.setTransactionSuccessful();
    } finally {
      // Ends the transaction in every case, rolling back if handle threw.
      __db.endTransaction();
    }
  }

  // Overwrites the stored row that has the document's id with all 28 properties of that document.
  // No row is created when none matches, and the count of affected rows is dropped.
  @Override
  public void update(final TableOrderDocument value) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // A constraint failure under OR ABORT throws from here before the success mark, so the whole
      // update is rolled back.
      __updateAdapterOfTableOrderDocument.handle(value);
      __db.setTransactionSuccessful();
    } finally {
      // Commits the update, or rolls it back when anything above threw.
      __db.endTransaction();
    }
  }

  // Loads every row of tableOrders. There is no ORDER BY, so list order is whatever SQLite yields,
  // and no LIMIT, so the list grows with the table.
  @Override
  public List<TableOrderDocument> findAll() {
    final String _sql = "SELECT * FROM tableOrders";
    // Takes a query object from Room's pool sized for zero arguments; it is released in the
    // finally block below and must not be used after that.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // Runs the query: false asks DBUtil not to copy the cursor and null passes no cancellation
    // signal, so the cursor stays open on the database until closed below.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once, before the loop, so the code does not rely on
      // the table's column order; a missing column throws IllegalArgumentException before any row
      // is read.
      final int _cursorIndexOfTerminalId = CursorUtil.getColumnIndexOrThrow(_cursor, "terminalId");
      final int _cursorIndexOfKkmId = CursorUtil.getColumnIndexOrThrow(_cursor, "kkmId");
      final int _cursorIndexOfKkmManufacturerDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "kkmManufacturerDeviceId");
      final int _cursorIndexOfOpenedUser = CursorUtil.getColumnIndexOrThrow(_cursor, "openedUser");
      final int _cursorIndexOfWaiterUser = CursorUtil.getColumnIndexOrThrow(_cursor, "waiterUser");
      final int _cursorIndexOfClosedUser = CursorUtil.getColumnIndexOrThrow(_cursor, "closedUser");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
      final int _cursorIndexOfLocalTimezoneOffsetMin = CursorUtil.getColumnIndexOrThrow(_cursor, "localTimezoneOffsetMin");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
      final int _cursorIndexOfGuestCount = CursorUtil.getColumnIndexOrThrow(_cursor, "guestCount");
      final int _cursorIndexOfTableId = CursorUtil.getColumnIndexOrThrow(_cursor, "tableId");
      final int _cursorIndexOfOriginalTableId = CursorUtil.getColumnIndexOrThrow(_cursor, "originalTableId");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfWaiterName = CursorUtil.getColumnIndexOrThrow(_cursor, "waiterName");
      final int _cursorIndexOfTableName = CursorUtil.getColumnIndexOrThrow(_cursor, "tableName");
      final int _cursorIndexOfFloorName = CursorUtil.getColumnIndexOrThrow(_cursor, "floorName");
      final int _cursorIndexOfComment = CursorUtil.getColumnIndexOrThrow(_cursor, "comment");
      final int _cursorIndexOfShiftId = CursorUtil.getColumnIndexOrThrow(_cursor, "shiftId");
      final int _cursorIndexOfShiftDocumentId = CursorUtil.getColumnIndexOrThrow(_cursor, "shiftDocumentId");
      final int _cursorIndexOfOrganizationId = CursorUtil.getColumnIndexOrThrow(_cursor, "organizationId");
      final int _cursorIndexOfOrganizationName = CursorUtil.getColumnIndexOrThrow(_cursor, "organizationName");
      final int _cursorIndexOfOrganizationInn = CursorUtil.getColumnIndexOrThrow(_cursor, "organizationInn");
      final int _cursorIndexOfNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "number");
      final int _cursorIndexOfBasicPriceModifiers = CursorUtil.getColumnIndexOrThrow(_cursor, "basicPriceModifiers");
      final int _cursorIndexOfCreateLocalDate = CursorUtil.getColumnIndexOrThrow(_cursor, "createLocalDate");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfOnlineOfferId = CursorUtil.getColumnIndexOrThrow(_cursor, "onlineOfferId");
      final int _cursorIndexOfDelivery = CursorUtil.getColumnIndexOrThrow(_cursor, "delivery");
      // Sized to the cursor's row count so adding rows never has to grow the list.
      final List<TableOrderDocument> _result = new ArrayList<TableOrderDocument>(_cursor.getCount());
      // The cursor starts before the first row, so an empty table skips the loop and the method
      // returns an empty list, never null.
      while(_cursor.moveToNext()) {
        final TableOrderDocument _item;
        final String _tmpTerminalId;
        if (_cursor.isNull(_cursorIndexOfTerminalId)) {
          _tmpTerminalId = null;
        } else {
          _tmpTerminalId = _cursor.getString(_cursorIndexOfTerminalId);
        }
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
        final TerminalUserDocument _tmpOpenedUser;
        final String _tmp;
        // A NULL openedUser column reaches the converter as a null string, and the converter
        // decides what that becomes.
        if (_cursor.isNull(_cursorIndexOfOpenedUser)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfOpenedUser);
        }
        _tmpOpenedUser = __terminalUserDocumentConverter.fromJson(_tmp);
        final TerminalUserDocument _tmpWaiterUser;
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfWaiterUser)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfWaiterUser);
        }
        _tmpWaiterUser = __terminalUserDocumentConverter.fromJson(_tmp_1);
        final TerminalUserDocument _tmpClosedUser;
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfClosedUser)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfClosedUser);
        }
        _tmpClosedUser = __terminalUserDocumentConverter.fromJson(_tmp_2);
        final LocalDateTime _tmpCreateTime;
        final String _tmp_3;
        if (_cursor.isNull(_cursorIndexOfCreateTime)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getString(_cursorIndexOfCreateTime);
        }
        // createTime text is parsed back into LocalDateTime by the converter; text the converter
        // cannot read fails in that converter, during this loop.
        _tmpCreateTime = __localDateTimeConverter.toDate(_tmp_3);
        final int _tmpLocalTimezoneOffsetMin;
        // The offset is read with getInt and no isNull test into a primitive int, so a NULL stored
        // there can never come back as null.
        _tmpLocalTimezoneOffsetMin = _cursor.getInt(_cursorIndexOfLocalTimezoneOffsetMin);
        final LocalDateTime _tmpUpdateTime;
        final String _tmp_4;
        if (_cursor.isNull(_cursorIndexOfUpdateTime)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getString(_cursorIndexOfUpdateTime);
        }
        _tmpUpdateTime = __localDateTimeConverter.toDate(_tmp_4);
        // Nullable numeric columns keep NULL as a null Integer because isNull is checked before
        // getInt; without that check a NULL would not come back as null.
        final Integer _tmpGuestCount;
        if (_cursor.isNull(_cursorIndexOfGuestCount)) {
          _tmpGuestCount = null;
        } else {
          _tmpGuestCount = _cursor.getInt(_cursorIndexOfGuestCount);
        }
        final Integer _tmpTableId;
        if (_cursor.isNull(_cursorIndexOfTableId)) {
          _tmpTableId = null;
        } else {
          _tmpTableId = _cursor.getInt(_cursorIndexOfTableId);
        }
        final Integer _tmpOriginalTableId;
        if (_cursor.isNull(_cursorIndexOfOriginalTableId)) {
          _tmpOriginalTableId = null;
        } else {
          _tmpOriginalTableId = _cursor.getInt(_cursorIndexOfOriginalTableId);
        }
        final OrderStatus _tmpStatus;
        final String _tmp_5;
        // status is read with getString and no isNull test; for a NULL column SQLite-backed
        // cursors give null, which orderStatusFromString turns into a null status. Any other text
        // it does not know throws and aborts the whole load.
        _tmp_5 = _cursor.getString(_cursorIndexOfStatus);
        _tmpStatus = orderStatusFromString(_tmp_5);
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
        final int _tmpOrganizationId;
        // organizationId is a primitive int here, matching the int parameter of
        // findByOrganizationIdAndStatusIn; like the offset, it has no null form after loading.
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
        final String _tmpNumber;
        if (_cursor.isNull(_cursorIndexOfNumber)) {
          _tmpNumber = null;
        } else {
          _tmpNumber = _cursor.getString(_cursorIndexOfNumber);
        }
        final List<PriceModifier> _tmpBasicPriceModifiers;
        final String _tmp_6;
        if (_cursor.isNull(_cursorIndexOfBasicPriceModifiers)) {
          _tmp_6 = null;
        } else {
          _tmp_6 = _cursor.getString(_cursorIndexOfBasicPriceModifiers);
        }
        // The stored modifier text, or null for a NULL column, is handed to the list converter,
        // which decides between an empty list, null or a parsed list.
        _tmpBasicPriceModifiers = __priceModifierJsonListConverter.fromJson(_tmp_6);
        final LocalDateTime _tmpCreateLocalDate;
        final String _tmp_7;
        if (_cursor.isNull(_cursorIndexOfCreateLocalDate)) {
          _tmp_7 = null;
        } else {
          _tmp_7 = _cursor.getString(_cursorIndexOfCreateLocalDate);
        }
        _tmpCreateLocalDate = __localDateTimeConverter.toDate(_tmp_7);
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        final String _tmpOnlineOfferId;
        if (_cursor.isNull(_cursorIndexOfOnlineOfferId)) {
          _tmpOnlineOfferId = null;
        } else {
          _tmpOnlineOfferId = _cursor.getString(_cursorIndexOfOnlineOfferId);
        }
        final TableOrderDocumentDelivery _tmpDelivery;
        final String _tmp_8;
        if (_cursor.isNull(_cursorIndexOfDelivery)) {
          _tmp_8 = null;
        } else {
          _tmp_8 = _cursor.getString(_cursorIndexOfDelivery);
        }
        // The delivery is rebuilt last, mirroring its last position in the write adapters.
        _tmpDelivery = __tableOrderDocumentDeliveryConverter.fromJson(_tmp_8);
        // Arguments follow the constructor's order, which matches the insert column list; two
        // String arguments swapped here would still compile but would put values into the wrong
        // properties.
        _item = new TableOrderDocument(_tmpTerminalId,_tmpKkmId,_tmpKkmManufacturerDeviceId,_tmpOpenedUser,_tmpWaiterUser,_tmpClosedUser,_tmpCreateTime,_tmpLocalTimezoneOffsetMin,_tmpUpdateTime,_tmpGuestCount,_tmpTableId,_tmpOriginalTableId,_tmpStatus,_tmpWaiterName,_tmpTableName,_tmpFloorName,_tmpComment,_tmpShiftId,_tmpShiftDocumentId,_tmpOrganizationId,_tmpOrganizationName,_tmpOrganizationInn,_tmpNumber,_tmpBasicPriceModifiers,_tmpCreateLocalDate,_tmpId,_tmpOnlineOfferId,_tmpDelivery);
        // Rows are appended in cursor order, so the list keeps whatever order the query produced.
        _result.add(_item);
      }
      return _result;
    } finally {
      // Cleanup runs even when a converter or orderStatusFromString throws in the middle of the
      // loop; the partly built list is then discarded.
      _cursor.close();
      // Returns the query object to Room's pool for reuse; nothing may touch it after this line.
      _statement.release();
    }
  }

  // Looks up one document by id. Returns null when no row matches, which includes a null id,
  // because id = NULL never matches.
  @Override
  public TableOrderDocument findById(final String id) {
    final String _sql = "SELECT * FROM tableOrders WHERE id=?";
    // Pooled query sized for the single id argument.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null id is bound as NULL rather than rejected, giving a query that matches no row.
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // The same 28 lookups as in findAll; a table missing any of these columns makes even a
      // lookup by id throw.
      final int _cursorIndexOfTerminalId = CursorUtil.getColumnIndexOrThrow(_cursor, "terminalId");
      final int _cursorIndexOfKkmId = CursorUtil.getColumnIndexOrThrow(_cursor, "kkmId");
      final int _cursorIndexOfKkmManufacturerDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "kkmManufacturerDeviceId");
      final int _cursorIndexOfOpenedUser = CursorUtil.getColumnIndexOrThrow(_cursor, "openedUser");
      final int _cursorIndexOfWaiterUser = CursorUtil.getColumnIndexOrThrow(_cursor, "waiterUser");
      final int _cursorIndexOfClosedUser = CursorUtil.getColumnIndexOrThrow(_cursor, "closedUser");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
      final int _cursorIndexOfLocalTimezoneOffsetMin = CursorUtil.getColumnIndexOrThrow(_cursor, "localTimezoneOffsetMin");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
      final int _cursorIndexOfGuestCount = CursorUtil.getColumnIndexOrThrow(_cursor, "guestCount");
      final int _cursorIndexOfTableId = CursorUtil.getColumnIndexOrThrow(_cursor, "tableId");
      final int _cursorIndexOfOriginalTableId = CursorUtil.getColumnIndexOrThrow(_cursor, "originalTableId");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfWaiterName = CursorUtil.getColumnIndexOrThrow(_cursor, "waiterName");
      final int _cursorIndexOfTableName = CursorUtil.getColumnIndexOrThrow(_cursor, "tableName");
      final int _cursorIndexOfFloorName = CursorUtil.getColumnIndexOrThrow(_cursor, "floorName");
      final int _cursorIndexOfComment = CursorUtil.getColumnIndexOrThrow(_cursor, "comment");
      final int _cursorIndexOfShiftId = CursorUtil.getColumnIndexOrThrow(_cursor, "shiftId");
      final int _cursorIndexOfShiftDocumentId = CursorUtil.getColumnIndexOrThrow(_cursor, "shiftDocumentId");
      final int _cursorIndexOfOrganizationId = CursorUtil.getColumnIndexOrThrow(_cursor, "organizationId");
      final int _cursorIndexOfOrganizationName = CursorUtil.getColumnIndexOrThrow(_cursor, "organizationName");
      final int _cursorIndexOfOrganizationInn = CursorUtil.getColumnIndexOrThrow(_cursor, "organizationInn");
      final int _cursorIndexOfNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "number");
      final int _cursorIndexOfBasicPriceModifiers = CursorUtil.getColumnIndexOrThrow(_cursor, "basicPriceModifiers");
      final int _cursorIndexOfCreateLocalDate = CursorUtil.getColumnIndexOrThrow(_cursor, "createLocalDate");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfOnlineOfferId = CursorUtil.getColumnIndexOrThrow(_cursor, "onlineOfferId");
      final int _cursorIndexOfDelivery = CursorUtil.getColumnIndexOrThrow(_cursor, "delivery");
      final TableOrderDocument _result;
      // Only the first row is read; any further rows matching the same id stay unread.
      if(_cursor.moveToFirst()) {
        final String _tmpTerminalId;
        if (_cursor.isNull(_cursorIndexOfTerminalId)) {
          _tmpTerminalId = null;
        } else {
          _tmpTerminalId = _cursor.getString(_cursorIndexOfTerminalId);
        }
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
        final TerminalUserDocument _tmpOpenedUser;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfOpenedUser)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfOpenedUser);
        }
        // The opening user is parsed from its JSON text for this single document in the same way
        // as for the lists.
        _tmpOpenedUser = __terminalUserDocumentConverter.fromJson(_tmp);
        final TerminalUserDocument _tmpWaiterUser;
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfWaiterUser)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfWaiterUser);
        }
        _tmpWaiterUser = __terminalUserDocumentConverter.fromJson(_tmp_1);
        final TerminalUserDocument _tmpClosedUser;
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfClosedUser)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfClosedUser);
        }
        _tmpClosedUser = __terminalUserDocumentConverter.fromJson(_tmp_2);
        final LocalDateTime _tmpCreateTime;
        final String _tmp_3;
        if (_cursor.isNull(_cursorIndexOfCreateTime)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getString(_cursorIndexOfCreateTime);
        }
        // The creation time text is handed to toDate; a NULL column passes null to the converter.
        _tmpCreateTime = __localDateTimeConverter.toDate(_tmp_3);
        final int _tmpLocalTimezoneOffsetMin;
        _tmpLocalTimezoneOffsetMin = _cursor.getInt(_cursorIndexOfLocalTimezoneOffsetMin);
        final LocalDateTime _tmpUpdateTime;
        final String _tmp_4;
        if (_cursor.isNull(_cursorIndexOfUpdateTime)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getString(_cursorIndexOfUpdateTime);
        }
        _tmpUpdateTime = __localDateTimeConverter.toDate(_tmp_4);
        // guestCount keeps null when the column is NULL, so a caller can tell an unset count from
        // zero.
        final Integer _tmpGuestCount;
        if (_cursor.isNull(_cursorIndexOfGuestCount)) {
          _tmpGuestCount = null;
        } else {
          _tmpGuestCount = _cursor.getInt(_cursorIndexOfGuestCount);
        }
        final Integer _tmpTableId;
        if (_cursor.isNull(_cursorIndexOfTableId)) {
          _tmpTableId = null;
        } else {
          _tmpTableId = _cursor.getInt(_cursorIndexOfTableId);
        }
        final Integer _tmpOriginalTableId;
        if (_cursor.isNull(_cursorIndexOfOriginalTableId)) {
          _tmpOriginalTableId = null;
        } else {
          _tmpOriginalTableId = _cursor.getInt(_cursorIndexOfOriginalTableId);
        }
        final OrderStatus _tmpStatus;
        final String _tmp_5;
        _tmp_5 = _cursor.getString(_cursorIndexOfStatus);
        _tmpStatus = orderStatusFromString(_tmp_5);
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
        final String _tmpNumber;
        if (_cursor.isNull(_cursorIndexOfNumber)) {
          _tmpNumber = null;
        } else {
          _tmpNumber = _cursor.getString(_cursorIndexOfNumber);
        }
        final List<PriceModifier> _tmpBasicPriceModifiers;
        final String _tmp_6;
        if (_cursor.isNull(_cursorIndexOfBasicPriceModifiers)) {
          _tmp_6 = null;
        } else {
          _tmp_6 = _cursor.getString(_cursorIndexOfBasicPriceModifiers);
        }
        // The price-modifier list of the found document is rebuilt from its one text column.
        _tmpBasicPriceModifiers = __priceModifierJsonListConverter.fromJson(_tmp_6);
        final LocalDateTime _tmpCreateLocalDate;
        final String _tmp_7;
        if (_cursor.isNull(_cursorIndexOfCreateLocalDate)) {
          _tmp_7 = null;
        } else {
          _tmp_7 = _cursor.getString(_cursorIndexOfCreateLocalDate);
        }
        _tmpCreateLocalDate = __localDateTimeConverter.toDate(_tmp_7);
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        final String _tmpOnlineOfferId;
        if (_cursor.isNull(_cursorIndexOfOnlineOfferId)) {
          _tmpOnlineOfferId = null;
        } else {
          _tmpOnlineOfferId = _cursor.getString(_cursorIndexOfOnlineOfferId);
        }
        final TableOrderDocumentDelivery _tmpDelivery;
        final String _tmp_8;
        if (_cursor.isNull(_cursorIndexOfDelivery)) {
          _tmp_8 = null;
        } else {
          _tmp_8 = _cursor.getString(_cursorIndexOfDelivery);
        }
        _tmpDelivery = __tableOrderDocumentDeliveryConverter.fromJson(_tmp_8);
        // Builds the single result from the 28 values in constructor order.
        _result = new TableOrderDocument(_tmpTerminalId,_tmpKkmId,_tmpKkmManufacturerDeviceId,_tmpOpenedUser,_tmpWaiterUser,_tmpClosedUser,_tmpCreateTime,_tmpLocalTimezoneOffsetMin,_tmpUpdateTime,_tmpGuestCount,_tmpTableId,_tmpOriginalTableId,_tmpStatus,_tmpWaiterName,_tmpTableName,_tmpFloorName,_tmpComment,_tmpShiftId,_tmpShiftDocumentId,_tmpOrganizationId,_tmpOrganizationName,_tmpOrganizationInn,_tmpNumber,_tmpBasicPriceModifiers,_tmpCreateLocalDate,_tmpId,_tmpOnlineOfferId,_tmpDelivery);
      } else {
        // No row: the method returns null instead of throwing.
        _result = null;
      }
      // Returned after the finally block has closed the cursor; the document holds plain values
      // only and does not depend on the cursor.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns every document whose stored status text equals the name of status, in no particular
  // order and without a limit.
  @Override
  public List<TableOrderDocument> findByStatus(final OrderStatus status) {
    // Exact equality on the status column; rows whose status is NULL are never part of the result.
    final String _sql = "SELECT * FROM tableOrders WHERE status=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null status binds NULL, and status=NULL is never true, so the method returns an empty list
    // rather than the rows that have no status.
    if (status == null) {
      _statement.bindNull(_argIndex);
    } else {
      // The enum is converted to the same text the write adapters store, so NEW is compared with
      // the literal NEW that insert wrote.
      final String _tmp = orderStatusToString(status);
      if (_tmp == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _tmp);
      }
    }
    __db.assertNotSuspendingTransaction();
    // Each call runs a fresh cursor over the current table contents; no results are cached between
    // calls.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfTerminalId = CursorUtil.getColumnIndexOrThrow(_cursor, "terminalId");
      final int _cursorIndexOfKkmId = CursorUtil.getColumnIndexOrThrow(_cursor, "kkmId");
      final int _cursorIndexOfKkmManufacturerDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "kkmManufacturerDeviceId");
      final int _cursorIndexOfOpenedUser = CursorUtil.getColumnIndexOrThrow(_cursor, "openedUser");
      final int _cursorIndexOfWaiterUser = CursorUtil.getColumnIndexOrThrow(_cursor, "waiterUser");
      final int _cursorIndexOfClosedUser = CursorUtil.getColumnIndexOrThrow(_cursor, "closedUser");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
      final int _cursorIndexOfLocalTimezoneOffsetMin = CursorUtil.getColumnIndexOrThrow(_cursor, "localTimezoneOffsetMin");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
      final int _cursorIndexOfGuestCount = CursorUtil.getColumnIndexOrThrow(_cursor, "guestCount");
      final int _cursorIndexOfTableId = CursorUtil.getColumnIndexOrThrow(_cursor, "tableId");
      final int _cursorIndexOfOriginalTableId = CursorUtil.getColumnIndexOrThrow(_cursor, "originalTableId");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfWaiterName = CursorUtil.getColumnIndexOrThrow(_cursor, "waiterName");
      final int _cursorIndexOfTableName = CursorUtil.getColumnIndexOrThrow(_cursor, "tableName");
      final int _cursorIndexOfFloorName = CursorUtil.getColumnIndexOrThrow(_cursor, "floorName");
      final int _cursorIndexOfComment = CursorUtil.getColumnIndexOrThrow(_cursor, "comment");
      final int _cursorIndexOfShiftId = CursorUtil.getColumnIndexOrThrow(_cursor, "shiftId");
      final int _cursorIndexOfShiftDocumentId = CursorUtil.getColumnIndexOrThrow(_cursor, "shiftDocumentId");
      final int _cursorIndexOfOrganizationId = CursorUtil.getColumnIndexOrThrow(_cursor, "organizationId");
      final int _cursorIndexOfOrganizationName = CursorUtil.getColumnIndexOrThrow(_cursor, "organizationName");
      final int _cursorIndexOfOrganizationInn = CursorUtil.getColumnIndexOrThrow(_cursor, "organizationInn");
      final int _cursorIndexOfNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "number");
      final int _cursorIndexOfBasicPriceModifiers = CursorUtil.getColumnIndexOrThrow(_cursor, "basicPriceModifiers");
      final int _cursorIndexOfCreateLocalDate = CursorUtil.getColumnIndexOrThrow(_cursor, "createLocalDate");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfOnlineOfferId = CursorUtil.getColumnIndexOrThrow(_cursor, "onlineOfferId");
      final int _cursorIndexOfDelivery = CursorUtil.getColumnIndexOrThrow(_cursor, "delivery");
      // Sized to the number of rows that share this status.
      final List<TableOrderDocument> _result = new ArrayList<TableOrderDocument>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final TableOrderDocument _item;
        final String _tmpTerminalId;
        if (_cursor.isNull(_cursorIndexOfTerminalId)) {
          _tmpTerminalId = null;
        } else {
          _tmpTerminalId = _cursor.getString(_cursorIndexOfTerminalId);
        }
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
        final TerminalUserDocument _tmpOpenedUser;
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfOpenedUser)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfOpenedUser);
        }
        // The three user columns are parsed per row, so a status with many rows parses three JSON
        // values per document.
        _tmpOpenedUser = __terminalUserDocumentConverter.fromJson(_tmp_1);
        final TerminalUserDocument _tmpWaiterUser;
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfWaiterUser)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfWaiterUser);
        }
        _tmpWaiterUser = __terminalUserDocumentConverter.fromJson(_tmp_2);
        final TerminalUserDocument _tmpClosedUser;
        final String _tmp_3;
        if (_cursor.isNull(_cursorIndexOfClosedUser)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getString(_cursorIndexOfClosedUser);
        }
        _tmpClosedUser = __terminalUserDocumentConverter.fromJson(_tmp_3);
        final LocalDateTime _tmpCreateTime;
        final String _tmp_4;
        if (_cursor.isNull(_cursorIndexOfCreateTime)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getString(_cursorIndexOfCreateTime);
        }
        // Timestamps for each row come from toDate; rows with NULL time columns pass null into the
        // converter.
        _tmpCreateTime = __localDateTimeConverter.toDate(_tmp_4);
        final int _tmpLocalTimezoneOffsetMin;
        _tmpLocalTimezoneOffsetMin = _cursor.getInt(_cursorIndexOfLocalTimezoneOffsetMin);
        final LocalDateTime _tmpUpdateTime;
        final String _tmp_5;
        if (_cursor.isNull(_cursorIndexOfUpdateTime)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getString(_cursorIndexOfUpdateTime);
        }
        _tmpUpdateTime = __localDateTimeConverter.toDate(_tmp_5);
        final Integer _tmpGuestCount;
        if (_cursor.isNull(_cursorIndexOfGuestCount)) {
          _tmpGuestCount = null;
        } else {
          _tmpGuestCount = _cursor.getInt(_cursorIndexOfGuestCount);
        }
        final Integer _tmpTableId;
        if (_cursor.isNull(_cursorIndexOfTableId)) {
          _tmpTableId = null;
        } else {
          _tmpTableId = _cursor.getInt(_cursorIndexOfTableId);
        }
        final Integer _tmpOriginalTableId;
        if (_cursor.isNull(_cursorIndexOfOriginalTableId)) {
          _tmpOriginalTableId = null;
        } else {
          _tmpOriginalTableId = _cursor.getInt(_cursorIndexOfOriginalTableId);
        }
        final OrderStatus _tmpStatus;
        final String _tmp_6;
        _tmp_6 = _cursor.getString(_cursorIndexOfStatus);
        // Every row returned here has the requested status, so this conversion yields that same
        // constant for each of them.
        _tmpStatus = orderStatusFromString(_tmp_6);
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
        final String _tmpNumber;
        if (_cursor.isNull(_cursorIndexOfNumber)) {
          _tmpNumber = null;
        } else {
          _tmpNumber = _cursor.getString(_cursorIndexOfNumber);
        }
        final List<PriceModifier> _tmpBasicPriceModifiers;
        final String _tmp_7;
        if (_cursor.isNull(_cursorIndexOfBasicPriceModifiers)) {
          _tmp_7 = null;
        } else {
          _tmp_7 = _cursor.getString(_cursorIndexOfBasicPriceModifiers);
        }
        _tmpBasicPriceModifiers = __priceModifierJsonListConverter.fromJson(_tmp_7);
        final LocalDateTime _tmpCreateLocalDate;
        final String _tmp_8;
        if (_cursor.isNull(_cursorIndexOfCreateLocalDate)) {
          _tmp_8 = null;
        } else {
          _tmp_8 = _cursor.getString(_cursorIndexOfCreateLocalDate);
        }
        _tmpCreateLocalDate = __localDateTimeConverter.toDate(_tmp_8);
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        final String _tmpOnlineOfferId;
        if (_cursor.isNull(_cursorIndexOfOnlineOfferId)) {
          _tmpOnlineOfferId = null;
        } else {
          _tmpOnlineOfferId = _cursor.getString(_cursorIndexOfOnlineOfferId);
        }
        final TableOrderDocumentDelivery _tmpDelivery;
        final String _tmp_9;
        if (_cursor.isNull(_cursorIndexOfDelivery)) {
          _tmp_9 = null;
        } else {
          _tmp_9 = _cursor.getString(_cursorIndexOfDelivery);
        }
        // The delivery column may hold NULL for any row, and the converter decides what that
        // becomes.
        _tmpDelivery = __tableOrderDocumentDeliveryConverter.fromJson(_tmp_9);
        _item = new TableOrderDocument(_tmpTerminalId,_tmpKkmId,_tmpKkmManufacturerDeviceId,_tmpOpenedUser,_tmpWaiterUser,_tmpClosedUser,_tmpCreateTime,_tmpLocalTimezoneOffsetMin,_tmpUpdateTime,_tmpGuestCount,_tmpTableId,_tmpOriginalTableId,_tmpStatus,_tmpWaiterName,_tmpTableName,_tmpFloorName,_tmpComment,_tmpShiftId,_tmpShiftDocumentId,_tmpOrganizationId,_tmpOrganizationName,_tmpOrganizationInn,_tmpNumber,_tmpBasicPriceModifiers,_tmpCreateLocalDate,_tmpId,_tmpOnlineOfferId,_tmpDelivery);
        _result.add(_item);
      }
      // Empty when no row has this status.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Finds documents with the given status whose shiftDocumentId column equals the argument named
  // shiftId. The argument is compared with shiftDocumentId, not with the shiftId column.
  @Override
  public List<TableOrderDocument> findByShiftDocumentIdAndStatus(final String shiftId,
      final OrderStatus status) {
    // status comes first in the SQL though it is the second parameter, so it is bound at index 1
    // and shiftId at 2. For the arguments "S1" and NEW, NEW is bound at 1 and S1 at 2.
    final String _sql = "SELECT * FROM tableOrders WHERE status=? AND shiftDocumentId=?";
    // Two arguments, one per placeholder.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // A null status binds NULL and empties the result, whatever shiftId is.
    if (status == null) {
      _statement.bindNull(_argIndex);
    } else {
      final String _tmp = orderStatusToString(status);
      if (_tmp == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _tmp);
      }
    }
    _argIndex = 2;
    // A null shiftId binds NULL, and shiftDocumentId=NULL never matches, so the result is empty as
    // well.
    if (shiftId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, shiftId);
    }
    // Throws if the caller is inside a suspending transaction of this database, before the cursor
    // is opened.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfTerminalId = CursorUtil.getColumnIndexOrThrow(_cursor, "terminalId");
      final int _cursorIndexOfKkmId = CursorUtil.getColumnIndexOrThrow(_cursor, "kkmId");
      final int _cursorIndexOfKkmManufacturerDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "kkmManufacturerDeviceId");
      final int _cursorIndexOfOpenedUser = CursorUtil.getColumnIndexOrThrow(_cursor, "openedUser");
      final int _cursorIndexOfWaiterUser = CursorUtil.getColumnIndexOrThrow(_cursor, "waiterUser");
      final int _cursorIndexOfClosedUser = CursorUtil.getColumnIndexOrThrow(_cursor, "closedUser");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
      final int _cursorIndexOfLocalTimezoneOffsetMin = CursorUtil.getColumnIndexOrThrow(_cursor, "localTimezoneOffsetMin");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
      final int _cursorIndexOfGuestCount = CursorUtil.getColumnIndexOrThrow(_cursor, "guestCount");
      final int _cursorIndexOfTableId = CursorUtil.getColumnIndexOrThrow(_cursor, "tableId");
      final int _cursorIndexOfOriginalTableId = CursorUtil.getColumnIndexOrThrow(_cursor, "originalTableId");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfWaiterName = CursorUtil.getColumnIndexOrThrow(_cursor, "waiterName");
      final int _cursorIndexOfTableName = CursorUtil.getColumnIndexOrThrow(_cursor, "tableName");
      final int _cursorIndexOfFloorName = CursorUtil.getColumnIndexOrThrow(_cursor, "floorName");
      final int _cursorIndexOfComment = CursorUtil.getColumnIndexOrThrow(_cursor, "comment");
      final int _cursorIndexOfShiftId = CursorUtil.getColumnIndexOrThrow(_cursor, "shiftId");
      final int _cursorIndexOfShiftDocumentId = CursorUtil.getColumnIndexOrThrow(_cursor, "shiftDocumentId");
      final int _cursorIndexOfOrganizationId = CursorUtil.getColumnIndexOrThrow(_cursor, "organizationId");
      final int _cursorIndexOfOrganizationName = CursorUtil.getColumnIndexOrThrow(_cursor, "organizationName");
      final int _cursorIndexOfOrganizationInn = CursorUtil.getColumnIndexOrThrow(_cursor, "organizationInn");
      final int _cursorIndexOfNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "number");
      final int _cursorIndexOfBasicPriceModifiers = CursorUtil.getColumnIndexOrThrow(_cursor, "basicPriceModifiers");
      final int _cursorIndexOfCreateLocalDate = CursorUtil.getColumnIndexOrThrow(_cursor, "createLocalDate");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfOnlineOfferId = CursorUtil.getColumnIndexOrThrow(_cursor, "onlineOfferId");
      final int _cursorIndexOfDelivery = CursorUtil.getColumnIndexOrThrow(_cursor, "delivery");
      // Holds only rows meeting both conditions.
      final List<TableOrderDocument> _result = new ArrayList<TableOrderDocument>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final TableOrderDocument _item;
        final String _tmpTerminalId;
        if (_cursor.isNull(_cursorIndexOfTerminalId)) {
          _tmpTerminalId = null;
        } else {
          _tmpTerminalId = _cursor.getString(_cursorIndexOfTerminalId);
        }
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
        final TerminalUserDocument _tmpOpenedUser;
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfOpenedUser)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfOpenedUser);
        }
        _tmpOpenedUser = __terminalUserDocumentConverter.fromJson(_tmp_1);
        final TerminalUserDocument _tmpWaiterUser;
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfWaiterUser)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfWaiterUser);
        }
        _tmpWaiterUser = __terminalUserDocumentConverter.fromJson(_tmp_2);
        final TerminalUserDocument _tmpClosedUser;
        final String _tmp_3;
        if (_cursor.isNull(_cursorIndexOfClosedUser)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getString(_cursorIndexOfClosedUser);
        }
        _tmpClosedUser = __terminalUserDocumentConverter.fromJson(_tmp_3);
        final LocalDateTime _tmpCreateTime;
        final String _tmp_4;
        if (_cursor.isNull(_cursorIndexOfCreateTime)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getString(_cursorIndexOfCreateTime);
        }
        // createTime is parsed per row as in the other loads, through the shared converter.
        _tmpCreateTime = __localDateTimeConverter.toDate(_tmp_4);
        final int _tmpLocalTimezoneOffsetMin;
        _tmpLocalTimezoneOffsetMin = _cursor.getInt(_cursorIndexOfLocalTimezoneOffsetMin);
        final LocalDateTime _tmpUpdateTime;
        final String _tmp_5;
        if (_cursor.isNull(_cursorIndexOfUpdateTime)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getString(_cursorIndexOfUpdateTime);
        }
        _tmpUpdateTime = __localDateTimeConverter.toDate(_tmp_5);
        final Integer _tmpGuestCount;
        if (_cursor.isNull(_cursorIndexOfGuestCount)) {
          _tmpGuestCount = null;
        } else {
          _tmpGuestCount = _cursor.getInt(_cursorIndexOfGuestCount);
        }
        final Integer _tmpTableId;
        if (_cursor.isNull(_cursorIndexOfTableId)) {
          _tmpTableId = null;
        } else {
          _tmpTableId = _cursor.getInt(_cursorIndexOfTableId);
        }
        final Integer _tmpOriginalTableId;
        if (_cursor.isNull(_cursorIndexOfOriginalTableId)) {
          _tmpOriginalTableId = null;
        } else {
          _tmpOriginalTableId = _cursor.getInt(_cursorIndexOfOriginalTableId);
        }
        final OrderStatus _tmpStatus;
        final String _tmp_6;
        _tmp_6 = _cursor.getString(_cursorIndexOfStatus);
        _tmpStatus = orderStatusFromString(_tmp_6);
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
        // The shiftId column is read back as stored; it is not part of this method's filter and
        // may hold any value.
        final String _tmpShiftId;
        if (_cursor.isNull(_cursorIndexOfShiftId)) {
          _tmpShiftId = null;
        } else {
          _tmpShiftId = _cursor.getString(_cursorIndexOfShiftId);
        }
        // Every row here has shiftDocumentId equal to the argument, since equality excludes NULL.
        final String _tmpShiftDocumentId;
        if (_cursor.isNull(_cursorIndexOfShiftDocumentId)) {
          _tmpShiftDocumentId = null;
        } else {
          _tmpShiftDocumentId = _cursor.getString(_cursorIndexOfShiftDocumentId);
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
        final String _tmpNumber;
        if (_cursor.isNull(_cursorIndexOfNumber)) {
          _tmpNumber = null;
        } else {
          _tmpNumber = _cursor.getString(_cursorIndexOfNumber);
        }
        final List<PriceModifier> _tmpBasicPriceModifiers;
        final String _tmp_7;
        if (_cursor.isNull(_cursorIndexOfBasicPriceModifiers)) {
          _tmp_7 = null;
        } else {
          _tmp_7 = _cursor.getString(_cursorIndexOfBasicPriceModifiers);
        }
        _tmpBasicPriceModifiers = __priceModifierJsonListConverter.fromJson(_tmp_7);
        final LocalDateTime _tmpCreateLocalDate;
        final String _tmp_8;
        if (_cursor.isNull(_cursorIndexOfCreateLocalDate)) {
          _tmp_8 = null;
        } else {
          _tmp_8 = _cursor.getString(_cursorIndexOfCreateLocalDate);
        }
        _tmpCreateLocalDate = __localDateTimeConverter.toDate(_tmp_8);
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        final String _tmpOnlineOfferId;
        if (_cursor.isNull(_cursorIndexOfOnlineOfferId)) {
          _tmpOnlineOfferId = null;
        } else {
          _tmpOnlineOfferId = _cursor.getString(_cursorIndexOfOnlineOfferId);
        }
        final TableOrderDocumentDelivery _tmpDelivery;
        final String _tmp_9;
        if (_cursor.isNull(_cursorIndexOfDelivery)) {
          _tmp_9 = null;
        } else {
          _tmp_9 = _cursor.getString(_cursorIndexOfDelivery);
        }
        _tmpDelivery = __tableOrderDocumentDeliveryConverter.fromJson(_tmp_9);
        _item = new TableOrderDocument(_tmpTerminalId,_tmpKkmId,_tmpKkmManufacturerDeviceId,_tmpOpenedUser,_tmpWaiterUser,_tmpClosedUser,_tmpCreateTime,_tmpLocalTimezoneOffsetMin,_tmpUpdateTime,_tmpGuestCount,_tmpTableId,_tmpOriginalTableId,_tmpStatus,_tmpWaiterName,_tmpTableName,_tmpFloorName,_tmpComment,_tmpShiftId,_tmpShiftDocumentId,_tmpOrganizationId,_tmpOrganizationName,_tmpOrganizationInn,_tmpNumber,_tmpBasicPriceModifiers,_tmpCreateLocalDate,_tmpId,_tmpOnlineOfferId,_tmpDelivery);
        _result.add(_item);
      }
      // Empty if no row matches both the status and the shift document id.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns documents tied to shiftDocumentId that have no shiftId stored, in no particular order.
  @Override
  public List<TableOrderDocument> findByShiftDocumentIdAndShiftIdIsNull(
      final String shiftDocumentId) {
    // IS NULL tests the column directly and needs no placeholder, so only one argument is
    // acquired.
    final String _sql = "SELECT * FROM tableOrders WHERE shiftDocumentId = ? AND shiftId IS NULL";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null argument binds NULL; shiftDocumentId = NULL never matches, so rows lacking both
    // values are not returned.
    if (shiftDocumentId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, shiftDocumentId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfTerminalId = CursorUtil.getColumnIndexOrThrow(_cursor, "terminalId");
      final int _cursorIndexOfKkmId = CursorUtil.getColumnIndexOrThrow(_cursor, "kkmId");
      final int _cursorIndexOfKkmManufacturerDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "kkmManufacturerDeviceId");
      final int _cursorIndexOfOpenedUser = CursorUtil.getColumnIndexOrThrow(_cursor, "openedUser");
      final int _cursorIndexOfWaiterUser = CursorUtil.getColumnIndexOrThrow(_cursor, "waiterUser");
      final int _cursorIndexOfClosedUser = CursorUtil.getColumnIndexOrThrow(_cursor, "closedUser");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
      final int _cursorIndexOfLocalTimezoneOffsetMin = CursorUtil.getColumnIndexOrThrow(_cursor, "localTimezoneOffsetMin");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
      final int _cursorIndexOfGuestCount = CursorUtil.getColumnIndexOrThrow(_cursor, "guestCount");
      final int _cursorIndexOfTableId = CursorUtil.getColumnIndexOrThrow(_cursor, "tableId");
      final int _cursorIndexOfOriginalTableId = CursorUtil.getColumnIndexOrThrow(_cursor, "originalTableId");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfWaiterName = CursorUtil.getColumnIndexOrThrow(_cursor, "waiterName");
      final int _cursorIndexOfTableName = CursorUtil.getColumnIndexOrThrow(_cursor, "tableName");
      final int _cursorIndexOfFloorName = CursorUtil.getColumnIndexOrThrow(_cursor, "floorName");
      final int _cursorIndexOfComment = CursorUtil.getColumnIndexOrThrow(_cursor, "comment");
      final int _cursorIndexOfShiftId = CursorUtil.getColumnIndexOrThrow(_cursor, "shiftId");
      final int _cursorIndexOfShiftDocumentId = CursorUtil.getColumnIndexOrThrow(_cursor, "shiftDocumentId");
      final int _cursorIndexOfOrganizationId = CursorUtil.getColumnIndexOrThrow(_cursor, "organizationId");
      final int _cursorIndexOfOrganizationName = CursorUtil.getColumnIndexOrThrow(_cursor, "organizationName");
      final int _cursorIndexOfOrganizationInn = CursorUtil.getColumnIndexOrThrow(_cursor, "organizationInn");
      final int _cursorIndexOfNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "number");
      final int _cursorIndexOfBasicPriceModifiers = CursorUtil.getColumnIndexOrThrow(_cursor, "basicPriceModifiers");
      final int _cursorIndexOfCreateLocalDate = CursorUtil.getColumnIndexOrThrow(_cursor, "createLocalDate");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfOnlineOfferId = CursorUtil.getColumnIndexOrThrow(_cursor, "onlineOfferId");
      final int _cursorIndexOfDelivery = CursorUtil.getColumnIndexOrThrow(_cursor, "delivery");
      // Sized to the number of documents of that shift document without a shiftId.
      final List<TableOrderDocument> _result = new ArrayList<TableOrderDocument>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final TableOrderDocument _item;
        final String _tmpTerminalId;
        if (_cursor.isNull(_cursorIndexOfTerminalId)) {
          _tmpTerminalId = null;
        } else {
          _tmpTerminalId = _cursor.getString(_cursorIndexOfTerminalId);
        }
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
        final TerminalUserDocument _tmpOpenedUser;
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfOpenedUser)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfOpenedUser);
        }
        _tmpOpenedUser = __terminalUserDocumentConverter.fromJson(_tmp_1);
        final TerminalUserDocument _tmpWaiterUser;
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfWaiterUser)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfWaiterUser);
        }
        _tmpWaiterUser = __terminalUserDocumentConverter.fromJson(_tmp_2);
        final TerminalUserDocument _tmpClosedUser;
        final String _tmp_3;
        if (_cursor.isNull(_cursorIndexOfClosedUser)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getString(_cursorIndexOfClosedUser);
        }
        _tmpClosedUser = __terminalUserDocumentConverter.fromJson(_tmp_3);
        final LocalDateTime _tmpCreateTime;
        final String _tmp_4;
        if (_cursor.isNull(_cursorIndexOfCreateTime)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getString(_cursorIndexOfCreateTime);
        }
        _tmpCreateTime = __localDateTimeConverter.toDate(_tmp_4);
        final int _tmpLocalTimezoneOffsetMin;
        _tmpLocalTimezoneOffsetMin = _cursor.getInt(_cursorIndexOfLocalTimezoneOffsetMin);
        final LocalDateTime _tmpUpdateTime;
        final String _tmp_5;
        if (_cursor.isNull(_cursorIndexOfUpdateTime)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getString(_cursorIndexOfUpdateTime);
        }
        _tmpUpdateTime = __localDateTimeConverter.toDate(_tmp_5);
        final Integer _tmpGuestCount;
        if (_cursor.isNull(_cursorIndexOfGuestCount)) {
          _tmpGuestCount = null;
        } else {
          _tmpGuestCount = _cursor.getInt(_cursorIndexOfGuestCount);
        }
        final Integer _tmpTableId;
        if (_cursor.isNull(_cursorIndexOfTableId)) {
          _tmpTableId = null;
        } else {
          _tmpTableId = _cursor.getInt(_cursorIndexOfTableId);
        }
        final Integer _tmpOriginalTableId;
        if (_cursor.isNull(_cursorIndexOfOriginalTableId)) {
          _tmpOriginalTableId = null;
        } else {
          _tmpOriginalTableId = _cursor.getInt(_cursorIndexOfOriginalTableId);
        }
        final OrderStatus _tmpStatus;
        final String _tmp_6;
        _tmp_6 = _cursor.getString(_cursorIndexOfStatus);
        _tmpStatus = orderStatusFromString(_tmp_6);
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
        // Because of shiftId IS NULL in the query, this branch always finds NULL, and _tmpShiftId
        // is null for every document this method returns.
        final String _tmpShiftId;
        if (_cursor.isNull(_cursorIndexOfShiftId)) {
          _tmpShiftId = null;
        } else {
          _tmpShiftId = _cursor.getString(_cursorIndexOfShiftId);
        }
        // Each returned row carries exactly the shiftDocumentId passed in.
        final String _tmpShiftDocumentId;
        if (_cursor.isNull(_cursorIndexOfShiftDocumentId)) {
          _tmpShiftDocumentId = null;
        } else {
          _tmpShiftDocumentId = _cursor.getString(_cursorIndexOfShiftDocumentId);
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
        final String _tmpNumber;
        if (_cursor.isNull(_cursorIndexOfNumber)) {
          _tmpNumber = null;
        } else {
          _tmpNumber = _cursor.getString(_cursorIndexOfNumber);
        }
        final List<PriceModifier> _tmpBasicPriceModifiers;
        final String _tmp_7;
        if (_cursor.isNull(_cursorIndexOfBasicPriceModifiers)) {
          _tmp_7 = null;
        } else {
          _tmp_7 = _cursor.getString(_cursorIndexOfBasicPriceModifiers);
        }
        _tmpBasicPriceModifiers = __priceModifierJsonListConverter.fromJson(_tmp_7);
        final LocalDateTime _tmpCreateLocalDate;
        final String _tmp_8;
        if (_cursor.isNull(_cursorIndexOfCreateLocalDate)) {
          _tmp_8 = null;
        } else {
          _tmp_8 = _cursor.getString(_cursorIndexOfCreateLocalDate);
        }
        _tmpCreateLocalDate = __localDateTimeConverter.toDate(_tmp_8);
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        final String _tmpOnlineOfferId;
        if (_cursor.isNull(_cursorIndexOfOnlineOfferId)) {
          _tmpOnlineOfferId = null;
        } else {
          _tmpOnlineOfferId = _cursor.getString(_cursorIndexOfOnlineOfferId);
        }
        final TableOrderDocumentDelivery _tmpDelivery;
        final String _tmp_9;
        if (_cursor.isNull(_cursorIndexOfDelivery)) {
          _tmp_9 = null;
        } else {
          _tmp_9 = _cursor.getString(_cursorIndexOfDelivery);
        }
        _tmpDelivery = __tableOrderDocumentDeliveryConverter.fromJson(_tmp_9);
        _item = new TableOrderDocument(_tmpTerminalId,_tmpKkmId,_tmpKkmManufacturerDeviceId,_tmpOpenedUser,_tmpWaiterUser,_tmpClosedUser,_tmpCreateTime,_tmpLocalTimezoneOffsetMin,_tmpUpdateTime,_tmpGuestCount,_tmpTableId,_tmpOriginalTableId,_tmpStatus,_tmpWaiterName,_tmpTableName,_tmpFloorName,_tmpComment,_tmpShiftId,_tmpShiftDocumentId,_tmpOrganizationId,_tmpOrganizationName,_tmpOrganizationInn,_tmpNumber,_tmpBasicPriceModifiers,_tmpCreateLocalDate,_tmpId,_tmpOnlineOfferId,_tmpDelivery);
        _result.add(_item);
      }
      // Empty when every document of that shift document already has a shiftId, or when there are
      // none.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Pages through documents of one shiftDocumentId and kkmId whose status is in statuses, newest
  // updateTime first. skip rows are passed over and at most limit rows are returned.
  @Override
  public List<TableOrderDocument> findByStatusInAndShiftDocumentIdAndKkmIdOrderByUpdateTimeDesc(
      final List<? extends OrderStatus> statuses, final String shiftDocumentId, final String kkmId,
      final int skip, final int limit) {
    // The SQL is assembled per call because the IN list needs one placeholder per status, so it
    // cannot be a fixed string.
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM tableOrders WHERE status IN (");
    // statuses must not be null, as size() is called on it. An empty list yields status IN (),
    // which SQLite accepts and treats as false, so the page is empty. Very long lists can exceed
    // SQLite's limit on bound parameters.
    final int _inputSize = statuses.size();
    // Appends n comma-separated question marks; three statuses produce ?,?,? inside the
    // parentheses.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    // shiftDocumentId and kkmId each get a single placeholder after the IN list, so their indices
    // depend on n.
    _stringBuilder.append(") AND shiftDocumentId=");
    _stringBuilder.append("?");
    _stringBuilder.append(" AND kkmId=");
    _stringBuilder.append("?");
    // Ordering by datetime(updateTime) compares parsed times rather than raw text. datetime()
    // keeps only whole seconds, so updates within the same second tie in undefined order, and text
    // it cannot parse becomes NULL, which sorts after every dated row in DESC order.
    _stringBuilder.append(" ORDER BY datetime(updateTime) DESC LIMIT ");
    _stringBuilder.append("?");
    _stringBuilder.append(" OFFSET ");
    _stringBuilder.append("?");
    // The finished SQL differs only by the number of IN placeholders.
    final String _sql = _stringBuilder.toString();
    // One placeholder per status plus four for shiftDocumentId, kkmId, limit and offset. Three
    // statuses give 3 + 4 = 7 arguments, bound at 1-3, 4, 5, 6 and 7.
    final int _argCount = _inputSize + 1 + 1 + 1 + 1;
    // The pooled query is acquired for exactly that count, so each of the indices 1 to 7 in the
    // example has to be bound below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Statuses fill indices 1 to n in list order; a null entry binds NULL, which matches no row,
    // and a duplicate status repeats a value without changing the result.
    for (OrderStatus _item : statuses) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        final String _tmp = orderStatusToString(_item);
        if (_tmp == null) {
          _statement.bindNull(_argIndex);
        } else {
          _statement.bindString(_argIndex, _tmp);
        }
      }
      // Advances once per list entry, including null entries, so later indices stay aligned with
      // the placeholders.
      _argIndex++;
    }
    // shiftDocumentId follows the statuses at n + 1; with no statuses that is index 1.
    _argIndex = 1 + _inputSize;
    if (shiftDocumentId == null) {
      _statement.bindNull(_argIndex);
    } else {
      // A null shiftDocumentId would have bound NULL above and emptied the page; here the text is
      // bound for equality.
      _statement.bindString(_argIndex, shiftDocumentId);
    }
    _argIndex = 1 + _inputSize + 1;
    // kkmId sits at n + 2; a null kkmId matches nothing, and rows stored with a NULL kkmId never
    // appear in this query.
    if (kkmId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, kkmId);
    }
    // LIMIT precedes OFFSET in the SQL, so limit is bound before skip even though the parameters
    // arrive as skip, limit. In SQLite a negative limit removes the upper bound.
    _argIndex = 1 + _inputSize + 1 + 1;
    _statement.bindLong(_argIndex, limit);
    _argIndex = 1 + _inputSize + 1 + 1 + 1;
    // skip is the OFFSET: with limit 20 and skip 40 the result holds rows 41 to 60 of the
    // ordering, and a skip past the end gives an empty list.
    _statement.bindLong(_argIndex, skip);
    __db.assertNotSuspendingTransaction();
    // The query runs only after all n + 4 arguments are bound.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfTerminalId = CursorUtil.getColumnIndexOrThrow(_cursor, "terminalId");
      final int _cursorIndexOfKkmId = CursorUtil.getColumnIndexOrThrow(_cursor, "kkmId");
      final int _cursorIndexOfKkmManufacturerDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "kkmManufacturerDeviceId");
      final int _cursorIndexOfOpenedUser = CursorUtil.getColumnIndexOrThrow(_cursor, "openedUser");
      final int _cursorIndexOfWaiterUser = CursorUtil.getColumnIndexOrThrow(_cursor, "waiterUser");
      final int _cursorIndexOfClosedUser = CursorUtil.getColumnIndexOrThrow(_cursor, "closedUser");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
      final int _cursorIndexOfLocalTimezoneOffsetMin = CursorUtil.getColumnIndexOrThrow(_cursor, "localTimezoneOffsetMin");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
      final int _cursorIndexOfGuestCount = CursorUtil.getColumnIndexOrThrow(_cursor, "guestCount");
      final int _cursorIndexOfTableId = CursorUtil.getColumnIndexOrThrow(_cursor, "tableId");
      final int _cursorIndexOfOriginalTableId = CursorUtil.getColumnIndexOrThrow(_cursor, "originalTableId");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfWaiterName = CursorUtil.getColumnIndexOrThrow(_cursor, "waiterName");
      final int _cursorIndexOfTableName = CursorUtil.getColumnIndexOrThrow(_cursor, "tableName");
      final int _cursorIndexOfFloorName = CursorUtil.getColumnIndexOrThrow(_cursor, "floorName");
      final int _cursorIndexOfComment = CursorUtil.getColumnIndexOrThrow(_cursor, "comment");
      final int _cursorIndexOfShiftId = CursorUtil.getColumnIndexOrThrow(_cursor, "shiftId");
      final int _cursorIndexOfShiftDocumentId = CursorUtil.getColumnIndexOrThrow(_cursor, "shiftDocumentId");
      final int _cursorIndexOfOrganizationId = CursorUtil.getColumnIndexOrThrow(_cursor, "organizationId");
      final int _cursorIndexOfOrganizationName = CursorUtil.getColumnIndexOrThrow(_cursor, "organizationName");
      final int _cursorIndexOfOrganizationInn = CursorUtil.getColumnIndexOrThrow(_cursor, "organizationInn");
      final int _cursorIndexOfNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "number");
      final int _cursorIndexOfBasicPriceModifiers = CursorUtil.getColumnIndexOrThrow(_cursor, "basicPriceModifiers");
      final int _cursorIndexOfCreateLocalDate = CursorUtil.getColumnIndexOrThrow(_cursor, "createLocalDate");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfOnlineOfferId = CursorUtil.getColumnIndexOrThrow(_cursor, "onlineOfferId");
      final int _cursorIndexOfDelivery = CursorUtil.getColumnIndexOrThrow(_cursor, "delivery");
      // Sized to the rows of this page, never more than limit when limit is not negative.
      final List<TableOrderDocument> _result = new ArrayList<TableOrderDocument>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final TableOrderDocument _item_1;
        final String _tmpTerminalId;
        if (_cursor.isNull(_cursorIndexOfTerminalId)) {
          _tmpTerminalId = null;
        } else {
          _tmpTerminalId = _cursor.getString(_cursorIndexOfTerminalId);
        }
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
        final TerminalUserDocument _tmpOpenedUser;
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfOpenedUser)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfOpenedUser);
        }
        _tmpOpenedUser = __terminalUserDocumentConverter.fromJson(_tmp_1);
        final TerminalUserDocument _tmpWaiterUser;
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfWaiterUser)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfWaiterUser);
        }
        _tmpWaiterUser = __terminalUserDocumentConverter.fromJson(_tmp_2);
        final TerminalUserDocument _tmpClosedUser;
        final String _tmp_3;
        if (_cursor.isNull(_cursorIndexOfClosedUser)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getString(_cursorIndexOfClosedUser);
        }
        _tmpClosedUser = __terminalUserDocumentConverter.fromJson(_tmp_3);
        final LocalDateTime _tmpCreateTime;
        final String _tmp_4;
        if (_cursor.isNull(_cursorIndexOfCreateTime)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getString(_cursorIndexOfCreateTime);
        }
        _tmpCreateTime = __localDateTimeConverter.toDate(_tmp_4);
        final int _tmpLocalTimezoneOffsetMin;
        _tmpLocalTimezoneOffsetMin = _cursor.getInt(_cursorIndexOfLocalTimezoneOffsetMin);
        final LocalDateTime _tmpUpdateTime;
        final String _tmp_5;
        if (_cursor.isNull(_cursorIndexOfUpdateTime)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getString(_cursorIndexOfUpdateTime);
        }
        // updateTime is parsed by the converter from the same text datetime() ordered on in SQL;
        // the converter's parse and SQLite's are separate, and only SQLite's decided the order.
        _tmpUpdateTime = __localDateTimeConverter.toDate(_tmp_5);
        final Integer _tmpGuestCount;
        if (_cursor.isNull(_cursorIndexOfGuestCount)) {
          _tmpGuestCount = null;
        } else {
          _tmpGuestCount = _cursor.getInt(_cursorIndexOfGuestCount);
        }
        final Integer _tmpTableId;
        if (_cursor.isNull(_cursorIndexOfTableId)) {
          _tmpTableId = null;
        } else {
          _tmpTableId = _cursor.getInt(_cursorIndexOfTableId);
        }
        final Integer _tmpOriginalTableId;
        if (_cursor.isNull(_cursorIndexOfOriginalTableId)) {
          _tmpOriginalTableId = null;
        } else {
          _tmpOriginalTableId = _cursor.getInt(_cursorIndexOfOriginalTableId);
        }
        final OrderStatus _tmpStatus;
        final String _tmp_6;
        // Every returned status is one of the requested ones, since the IN list filtered on the
        // stored text.
        _tmp_6 = _cursor.getString(_cursorIndexOfStatus);
        _tmpStatus = orderStatusFromString(_tmp_6);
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
        final String _tmpNumber;
        if (_cursor.isNull(_cursorIndexOfNumber)) {
          _tmpNumber = null;
        } else {
          _tmpNumber = _cursor.getString(_cursorIndexOfNumber);
        }
        final List<PriceModifier> _tmpBasicPriceModifiers;
        final String _tmp_7;
        if (_cursor.isNull(_cursorIndexOfBasicPriceModifiers)) {
          _tmp_7 = null;
        } else {
          _tmp_7 = _cursor.getString(_cursorIndexOfBasicPriceModifiers);
        }
        _tmpBasicPriceModifiers = __priceModifierJsonListConverter.fromJson(_tmp_7);
        final LocalDateTime _tmpCreateLocalDate;
        final String _tmp_8;
        if (_cursor.isNull(_cursorIndexOfCreateLocalDate)) {
          _tmp_8 = null;
        } else {
          _tmp_8 = _cursor.getString(_cursorIndexOfCreateLocalDate);
        }
        _tmpCreateLocalDate = __localDateTimeConverter.toDate(_tmp_8);
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        final String _tmpOnlineOfferId;
        if (_cursor.isNull(_cursorIndexOfOnlineOfferId)) {
          _tmpOnlineOfferId = null;
        } else {
          _tmpOnlineOfferId = _cursor.getString(_cursorIndexOfOnlineOfferId);
        }
        final TableOrderDocumentDelivery _tmpDelivery;
        final String _tmp_9;
        if (_cursor.isNull(_cursorIndexOfDelivery)) {
          _tmp_9 = null;
        } else {
          _tmp_9 = _cursor.getString(_cursorIndexOfDelivery);
        }
        _tmpDelivery = __tableOrderDocumentDeliveryConverter.fromJson(_tmp_9);
        _item_1 = new TableOrderDocument(_tmpTerminalId,_tmpKkmId,_tmpKkmManufacturerDeviceId,_tmpOpenedUser,_tmpWaiterUser,_tmpClosedUser,_tmpCreateTime,_tmpLocalTimezoneOffsetMin,_tmpUpdateTime,_tmpGuestCount,_tmpTableId,_tmpOriginalTableId,_tmpStatus,_tmpWaiterName,_tmpTableName,_tmpFloorName,_tmpComment,_tmpShiftId,_tmpShiftDocumentId,_tmpOrganizationId,_tmpOrganizationName,_tmpOrganizationInn,_tmpNumber,_tmpBasicPriceModifiers,_tmpCreateLocalDate,_tmpId,_tmpOnlineOfferId,_tmpDelivery);
        _result.add(_item_1);
      }
      // The page in newest-updated-first order; an empty list signals no more rows.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Pages through documents whose status is in statuses, ordered by datetime(updateTime) newest
  // first, regardless of shiftDocumentId and kkmId.
  @Override
  public List<TableOrderDocument> findByStatusInOrderByUpdateTimeDesc(
      final List<? extends OrderStatus> statuses, final int skip, final int limit) {
    // Built at call time for the same reason as the shift-filtered form: the IN list length
    // varies.
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM tableOrders WHERE status IN (");
    final int _inputSize = statuses.size();
    // With an empty statuses list this produces IN (), and the page comes back empty.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    // The same ordering as the shift-filtered version, applied here across the whole table before
    // LIMIT and OFFSET cut out the page.
    _stringBuilder.append(") ORDER BY datetime(updateTime) DESC LIMIT ");
    _stringBuilder.append("?");
    _stringBuilder.append(" OFFSET ");
    _stringBuilder.append("?");
    final String _sql = _stringBuilder.toString();
    // n status placeholders plus LIMIT and OFFSET: two statuses give 2 + 2 = 4 arguments, with
    // limit at 3 and skip at 4.
    final int _argCount = _inputSize + 1 + 1;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Statuses take indices 1 to n in list order, with NULL for a null entry.
    for (OrderStatus _item : statuses) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        final String _tmp = orderStatusToString(_item);
        if (_tmp == null) {
          _statement.bindNull(_argIndex);
        } else {
          _statement.bindString(_argIndex, _tmp);
        }
      }
      _argIndex++;
    }
    _argIndex = 1 + _inputSize;
    // limit sits right after the statuses at n + 1.
    _statement.bindLong(_argIndex, limit);
    _argIndex = 1 + _inputSize + 1;
    // skip at n + 2; SQLite treats a negative offset as zero.
    _statement.bindLong(_argIndex, skip);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfTerminalId = CursorUtil.getColumnIndexOrThrow(_cursor, "terminalId");
      final int _cursorIndexOfKkmId = CursorUtil.getColumnIndexOrThrow(_cursor, "kkmId");
      final int _cursorIndexOfKkmManufacturerDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "kkmManufacturerDeviceId");
      final int _cursorIndexOfOpenedUser = CursorUtil.getColumnIndexOrThrow(_cursor, "openedUser");
      final int _cursorIndexOfWaiterUser = CursorUtil.getColumnIndexOrThrow(_cursor, "waiterUser");
      final int _cursorIndexOfClosedUser = CursorUtil.getColumnIndexOrThrow(_cursor, "closedUser");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
      final int _cursorIndexOfLocalTimezoneOffsetMin = CursorUtil.getColumnIndexOrThrow(_cursor, "localTimezoneOffsetMin");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
      final int _cursorIndexOfGuestCount = CursorUtil.getColumnIndexOrThrow(_cursor, "guestCount");
      final int _cursorIndexOfTableId = CursorUtil.getColumnIndexOrThrow(_cursor, "tableId");
      final int _cursorIndexOfOriginalTableId = CursorUtil.getColumnIndexOrThrow(_cursor, "originalTableId");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfWaiterName = CursorUtil.getColumnIndexOrThrow(_cursor, "waiterName");
      final int _cursorIndexOfTableName = CursorUtil.getColumnIndexOrThrow(_cursor, "tableName");
      final int _cursorIndexOfFloorName = CursorUtil.getColumnIndexOrThrow(_cursor, "floorName");
      final int _cursorIndexOfComment = CursorUtil.getColumnIndexOrThrow(_cursor, "comment");
      final int _cursorIndexOfShiftId = CursorUtil.getColumnIndexOrThrow(_cursor, "shiftId");
      final int _cursorIndexOfShiftDocumentId = CursorUtil.getColumnIndexOrThrow(_cursor, "shiftDocumentId");
      final int _cursorIndexOfOrganizationId = CursorUtil.getColumnIndexOrThrow(_cursor, "organizationId");
      final int _cursorIndexOfOrganizationName = CursorUtil.getColumnIndexOrThrow(_cursor, "organizationName");
      final int _cursorIndexOfOrganizationInn = CursorUtil.getColumnIndexOrThrow(_cursor, "organizationInn");
      final int _cursorIndexOfNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "number");
      final int _cursorIndexOfBasicPriceModifiers = CursorUtil.getColumnIndexOrThrow(_cursor, "basicPriceModifiers");
      final int _cursorIndexOfCreateLocalDate = CursorUtil.getColumnIndexOrThrow(_cursor, "createLocalDate");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfOnlineOfferId = CursorUtil.getColumnIndexOrThrow(_cursor, "onlineOfferId");
      final int _cursorIndexOfDelivery = CursorUtil.getColumnIndexOrThrow(_cursor, "delivery");
      // Presized to the returned page.
      final List<TableOrderDocument> _result = new ArrayList<TableOrderDocument>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final TableOrderDocument _item_1;
        final String _tmpTerminalId;
        if (_cursor.isNull(_cursorIndexOfTerminalId)) {
          _tmpTerminalId = null;
        } else {
          _tmpTerminalId = _cursor.getString(_cursorIndexOfTerminalId);
        }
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
        final TerminalUserDocument _tmpOpenedUser;
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfOpenedUser)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfOpenedUser);
        }
        _tmpOpenedUser = __terminalUserDocumentConverter.fromJson(_tmp_1);
        final TerminalUserDocument _tmpWaiterUser;
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfWaiterUser)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfWaiterUser);
        }
        _tmpWaiterUser = __terminalUserDocumentConverter.fromJson(_tmp_2);
        final TerminalUserDocument _tmpClosedUser;
        final String _tmp_3;
        if (_cursor.isNull(_cursorIndexOfClosedUser)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getString(_cursorIndexOfClosedUser);
        }
        _tmpClosedUser = __terminalUserDocumentConverter.fromJson(_tmp_3);
        final LocalDateTime _tmpCreateTime;
        final String _tmp_4;
        if (_cursor.isNull(_cursorIndexOfCreateTime)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getString(_cursorIndexOfCreateTime);
        }
        _tmpCreateTime = __localDateTimeConverter.toDate(_tmp_4);
        final int _tmpLocalTimezoneOffsetMin;
        _tmpLocalTimezoneOffsetMin = _cursor.getInt(_cursorIndexOfLocalTimezoneOffsetMin);
        final LocalDateTime _tmpUpdateTime;
        final String _tmp_5;
        if (_cursor.isNull(_cursorIndexOfUpdateTime)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getString(_cursorIndexOfUpdateTime);
        }
        // updateTime of each row is parsed for the returned document; the order was already fixed
        // in SQL.
        _tmpUpdateTime = __localDateTimeConverter.toDate(_tmp_5);
        final Integer _tmpGuestCount;
        if (_cursor.isNull(_cursorIndexOfGuestCount)) {
          _tmpGuestCount = null;
        } else {
          _tmpGuestCount = _cursor.getInt(_cursorIndexOfGuestCount);
        }
        final Integer _tmpTableId;
        if (_cursor.isNull(_cursorIndexOfTableId)) {
          _tmpTableId = null;
        } else {
          _tmpTableId = _cursor.getInt(_cursorIndexOfTableId);
        }
        final Integer _tmpOriginalTableId;
        if (_cursor.isNull(_cursorIndexOfOriginalTableId)) {
          _tmpOriginalTableId = null;
        } else {
          _tmpOriginalTableId = _cursor.getInt(_cursorIndexOfOriginalTableId);
        }
        final OrderStatus _tmpStatus;
        final String _tmp_6;
        _tmp_6 = _cursor.getString(_cursorIndexOfStatus);
        _tmpStatus = orderStatusFromString(_tmp_6);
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
        final String _tmpNumber;
        if (_cursor.isNull(_cursorIndexOfNumber)) {
          _tmpNumber = null;
        } else {
          _tmpNumber = _cursor.getString(_cursorIndexOfNumber);
        }
        final List<PriceModifier> _tmpBasicPriceModifiers;
        final String _tmp_7;
        if (_cursor.isNull(_cursorIndexOfBasicPriceModifiers)) {
          _tmp_7 = null;
        } else {
          _tmp_7 = _cursor.getString(_cursorIndexOfBasicPriceModifiers);
        }
        _tmpBasicPriceModifiers = __priceModifierJsonListConverter.fromJson(_tmp_7);
        final LocalDateTime _tmpCreateLocalDate;
        final String _tmp_8;
        if (_cursor.isNull(_cursorIndexOfCreateLocalDate)) {
          _tmp_8 = null;
        } else {
          _tmp_8 = _cursor.getString(_cursorIndexOfCreateLocalDate);
        }
        _tmpCreateLocalDate = __localDateTimeConverter.toDate(_tmp_8);
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        final String _tmpOnlineOfferId;
        if (_cursor.isNull(_cursorIndexOfOnlineOfferId)) {
          _tmpOnlineOfferId = null;
        } else {
          _tmpOnlineOfferId = _cursor.getString(_cursorIndexOfOnlineOfferId);
        }
        final TableOrderDocumentDelivery _tmpDelivery;
        final String _tmp_9;
        if (_cursor.isNull(_cursorIndexOfDelivery)) {
          _tmp_9 = null;
        } else {
          _tmp_9 = _cursor.getString(_cursorIndexOfDelivery);
        }
        _tmpDelivery = __tableOrderDocumentDeliveryConverter.fromJson(_tmp_9);
        _item_1 = new TableOrderDocument(_tmpTerminalId,_tmpKkmId,_tmpKkmManufacturerDeviceId,_tmpOpenedUser,_tmpWaiterUser,_tmpClosedUser,_tmpCreateTime,_tmpLocalTimezoneOffsetMin,_tmpUpdateTime,_tmpGuestCount,_tmpTableId,_tmpOriginalTableId,_tmpStatus,_tmpWaiterName,_tmpTableName,_tmpFloorName,_tmpComment,_tmpShiftId,_tmpShiftDocumentId,_tmpOrganizationId,_tmpOrganizationName,_tmpOrganizationInn,_tmpNumber,_tmpBasicPriceModifiers,_tmpCreateLocalDate,_tmpId,_tmpOnlineOfferId,_tmpDelivery);
        _result.add(_item_1);
      }
      // One page of results; a caller asking for the next page adds limit to skip.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Unpaged overload: every document whose status is in statuses, newest updateTime first, with no
  // cap on the count.
  @Override
  public List<TableOrderDocument> findByStatusInOrderByUpdateTimeDesc(
      final List<? extends OrderStatus> statuses) {
    // The IN list again decides the SQL text on each call.
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM tableOrders WHERE status IN (");
    // A null list throws here before any SQL is built; an empty one leads to an empty result.
    final int _inputSize = statuses.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    // No LIMIT or OFFSET follows the ordering, so the statement has exactly n parameters.
    _stringBuilder.append(") ORDER BY datetime(updateTime) DESC");
    final String _sql = _stringBuilder.toString();
    // 0 + n counts only the status placeholders: three statuses give three arguments.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Null entries bind NULL and drop out of the match, as in the paged forms.
    for (OrderStatus _item : statuses) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        final String _tmp = orderStatusToString(_item);
        if (_tmp == null) {
          _statement.bindNull(_argIndex);
        } else {
          _statement.bindString(_argIndex, _tmp);
        }
      }
      _argIndex++;
    }
    // The check runs after binding but before the cursor is opened.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfTerminalId = CursorUtil.getColumnIndexOrThrow(_cursor, "terminalId");
      final int _cursorIndexOfKkmId = CursorUtil.getColumnIndexOrThrow(_cursor, "kkmId");
      final int _cursorIndexOfKkmManufacturerDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "kkmManufacturerDeviceId");
      final int _cursorIndexOfOpenedUser = CursorUtil.getColumnIndexOrThrow(_cursor, "openedUser");
      final int _cursorIndexOfWaiterUser = CursorUtil.getColumnIndexOrThrow(_cursor, "waiterUser");
      final int _cursorIndexOfClosedUser = CursorUtil.getColumnIndexOrThrow(_cursor, "closedUser");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
      final int _cursorIndexOfLocalTimezoneOffsetMin = CursorUtil.getColumnIndexOrThrow(_cursor, "localTimezoneOffsetMin");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
      final int _cursorIndexOfGuestCount = CursorUtil.getColumnIndexOrThrow(_cursor, "guestCount");
      final int _cursorIndexOfTableId = CursorUtil.getColumnIndexOrThrow(_cursor, "tableId");
      final int _cursorIndexOfOriginalTableId = CursorUtil.getColumnIndexOrThrow(_cursor, "originalTableId");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfWaiterName = CursorUtil.getColumnIndexOrThrow(_cursor, "waiterName");
      final int _cursorIndexOfTableName = CursorUtil.getColumnIndexOrThrow(_cursor, "tableName");
      final int _cursorIndexOfFloorName = CursorUtil.getColumnIndexOrThrow(_cursor, "floorName");
      final int _cursorIndexOfComment = CursorUtil.getColumnIndexOrThrow(_cursor, "comment");
      final int _cursorIndexOfShiftId = CursorUtil.getColumnIndexOrThrow(_cursor, "shiftId");
      final int _cursorIndexOfShiftDocumentId = CursorUtil.getColumnIndexOrThrow(_cursor, "shiftDocumentId");
      final int _cursorIndexOfOrganizationId = CursorUtil.getColumnIndexOrThrow(_cursor, "organizationId");
      final int _cursorIndexOfOrganizationName = CursorUtil.getColumnIndexOrThrow(_cursor, "organizationName");
      final int _cursorIndexOfOrganizationInn = CursorUtil.getColumnIndexOrThrow(_cursor, "organizationInn");
      final int _cursorIndexOfNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "number");
      final int _cursorIndexOfBasicPriceModifiers = CursorUtil.getColumnIndexOrThrow(_cursor, "basicPriceModifiers");
      final int _cursorIndexOfCreateLocalDate = CursorUtil.getColumnIndexOrThrow(_cursor, "createLocalDate");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfOnlineOfferId = CursorUtil.getColumnIndexOrThrow(_cursor, "onlineOfferId");
      final int _cursorIndexOfDelivery = CursorUtil.getColumnIndexOrThrow(_cursor, "delivery");
      // Sized to all matching rows, which can be the whole table when every status is listed.
      final List<TableOrderDocument> _result = new ArrayList<TableOrderDocument>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final TableOrderDocument _item_1;
        final String _tmpTerminalId;
        if (_cursor.isNull(_cursorIndexOfTerminalId)) {
          _tmpTerminalId = null;
        } else {
          _tmpTerminalId = _cursor.getString(_cursorIndexOfTerminalId);
        }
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
        final TerminalUserDocument _tmpOpenedUser;
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfOpenedUser)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfOpenedUser);
        }
        _tmpOpenedUser = __terminalUserDocumentConverter.fromJson(_tmp_1);
        final TerminalUserDocument _tmpWaiterUser;
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfWaiterUser)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfWaiterUser);
        }
        _tmpWaiterUser = __terminalUserDocumentConverter.fromJson(_tmp_2);
        final TerminalUserDocument _tmpClosedUser;
        final String _tmp_3;
        if (_cursor.isNull(_cursorIndexOfClosedUser)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getString(_cursorIndexOfClosedUser);
        }
        _tmpClosedUser = __terminalUserDocumentConverter.fromJson(_tmp_3);
        final LocalDateTime _tmpCreateTime;
        final String _tmp_4;
        if (_cursor.isNull(_cursorIndexOfCreateTime)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getString(_cursorIndexOfCreateTime);
        }
        _tmpCreateTime = __localDateTimeConverter.toDate(_tmp_4);
        final int _tmpLocalTimezoneOffsetMin;
        _tmpLocalTimezoneOffsetMin = _cursor.getInt(_cursorIndexOfLocalTimezoneOffsetMin);
        final LocalDateTime _tmpUpdateTime;
        final String _tmp_5;
        if (_cursor.isNull(_cursorIndexOfUpdateTime)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getString(_cursorIndexOfUpdateTime);
        }
        // updateTime is rebuilt per document; ties in datetime() seconds leave their relative
        // order undefined.
        _tmpUpdateTime = __localDateTimeConverter.toDate(_tmp_5);
        final Integer _tmpGuestCount;
        if (_cursor.isNull(_cursorIndexOfGuestCount)) {
          _tmpGuestCount = null;
        } else {
          _tmpGuestCount = _cursor.getInt(_cursorIndexOfGuestCount);
        }
        final Integer _tmpTableId;
        if (_cursor.isNull(_cursorIndexOfTableId)) {
          _tmpTableId = null;
        } else {
          _tmpTableId = _cursor.getInt(_cursorIndexOfTableId);
        }
        final Integer _tmpOriginalTableId;
        if (_cursor.isNull(_cursorIndexOfOriginalTableId)) {
          _tmpOriginalTableId = null;
        } else {
          _tmpOriginalTableId = _cursor.getInt(_cursorIndexOfOriginalTableId);
        }
        final OrderStatus _tmpStatus;
        final String _tmp_6;
        _tmp_6 = _cursor.getString(_cursorIndexOfStatus);
        _tmpStatus = orderStatusFromString(_tmp_6);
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
        final String _tmpNumber;
        if (_cursor.isNull(_cursorIndexOfNumber)) {
          _tmpNumber = null;
        } else {
          _tmpNumber = _cursor.getString(_cursorIndexOfNumber);
        }
        final List<PriceModifier> _tmpBasicPriceModifiers;
        final String _tmp_7;
        if (_cursor.isNull(_cursorIndexOfBasicPriceModifiers)) {
          _tmp_7 = null;
        } else {
          _tmp_7 = _cursor.getString(_cursorIndexOfBasicPriceModifiers);
        }
        _tmpBasicPriceModifiers = __priceModifierJsonListConverter.fromJson(_tmp_7);
        final LocalDateTime _tmpCreateLocalDate;
        final String _tmp_8;
        if (_cursor.isNull(_cursorIndexOfCreateLocalDate)) {
          _tmp_8 = null;
        } else {
          _tmp_8 = _cursor.getString(_cursorIndexOfCreateLocalDate);
        }
        _tmpCreateLocalDate = __localDateTimeConverter.toDate(_tmp_8);
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        final String _tmpOnlineOfferId;
        if (_cursor.isNull(_cursorIndexOfOnlineOfferId)) {
          _tmpOnlineOfferId = null;
        } else {
          _tmpOnlineOfferId = _cursor.getString(_cursorIndexOfOnlineOfferId);
        }
        final TableOrderDocumentDelivery _tmpDelivery;
        final String _tmp_9;
        if (_cursor.isNull(_cursorIndexOfDelivery)) {
          _tmp_9 = null;
        } else {
          _tmp_9 = _cursor.getString(_cursorIndexOfDelivery);
        }
        _tmpDelivery = __tableOrderDocumentDeliveryConverter.fromJson(_tmp_9);
        _item_1 = new TableOrderDocument(_tmpTerminalId,_tmpKkmId,_tmpKkmManufacturerDeviceId,_tmpOpenedUser,_tmpWaiterUser,_tmpClosedUser,_tmpCreateTime,_tmpLocalTimezoneOffsetMin,_tmpUpdateTime,_tmpGuestCount,_tmpTableId,_tmpOriginalTableId,_tmpStatus,_tmpWaiterName,_tmpTableName,_tmpFloorName,_tmpComment,_tmpShiftId,_tmpShiftDocumentId,_tmpOrganizationId,_tmpOrganizationName,_tmpOrganizationInn,_tmpNumber,_tmpBasicPriceModifiers,_tmpCreateLocalDate,_tmpId,_tmpOnlineOfferId,_tmpDelivery);
        _result.add(_item_1);
      }
      // All matching documents, newest updated first.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns at most the 1000 documents with the latest updateTime, across all statuses.
  @Override
  public List<TableOrderDocument> findByUpdateTimeDescLimit1000() {
    // The cap is fixed in the SQL and takes no argument; rows whose updateTime datetime() cannot
    // parse sort last and are the first cut once the table holds more than 1000 rows.
    final String _sql = "SELECT * FROM tableOrders ORDER BY datetime(updateTime) DESC LIMIT 1000";
    // No placeholders, so the pooled query is acquired for zero arguments.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfTerminalId = CursorUtil.getColumnIndexOrThrow(_cursor, "terminalId");
      final int _cursorIndexOfKkmId = CursorUtil.getColumnIndexOrThrow(_cursor, "kkmId");
      final int _cursorIndexOfKkmManufacturerDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "kkmManufacturerDeviceId");
      final int _cursorIndexOfOpenedUser = CursorUtil.getColumnIndexOrThrow(_cursor, "openedUser");
      final int _cursorIndexOfWaiterUser = CursorUtil.getColumnIndexOrThrow(_cursor, "waiterUser");
      final int _cursorIndexOfClosedUser = CursorUtil.getColumnIndexOrThrow(_cursor, "closedUser");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
      final int _cursorIndexOfLocalTimezoneOffsetMin = CursorUtil.getColumnIndexOrThrow(_cursor, "localTimezoneOffsetMin");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
      final int _cursorIndexOfGuestCount = CursorUtil.getColumnIndexOrThrow(_cursor, "guestCount");
      final int _cursorIndexOfTableId = CursorUtil.getColumnIndexOrThrow(_cursor, "tableId");
      final int _cursorIndexOfOriginalTableId = CursorUtil.getColumnIndexOrThrow(_cursor, "originalTableId");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfWaiterName = CursorUtil.getColumnIndexOrThrow(_cursor, "waiterName");
      final int _cursorIndexOfTableName = CursorUtil.getColumnIndexOrThrow(_cursor, "tableName");
      final int _cursorIndexOfFloorName = CursorUtil.getColumnIndexOrThrow(_cursor, "floorName");
      final int _cursorIndexOfComment = CursorUtil.getColumnIndexOrThrow(_cursor, "comment");
      final int _cursorIndexOfShiftId = CursorUtil.getColumnIndexOrThrow(_cursor, "shiftId");
      final int _cursorIndexOfShiftDocumentId = CursorUtil.getColumnIndexOrThrow(_cursor, "shiftDocumentId");
      final int _cursorIndexOfOrganizationId = CursorUtil.getColumnIndexOrThrow(_cursor, "organizationId");
      final int _cursorIndexOfOrganizationName = CursorUtil.getColumnIndexOrThrow(_cursor, "organizationName");
      final int _cursorIndexOfOrganizationInn = CursorUtil.getColumnIndexOrThrow(_cursor, "organizationInn");
      final int _cursorIndexOfNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "number");
      final int _cursorIndexOfBasicPriceModifiers = CursorUtil.getColumnIndexOrThrow(_cursor, "basicPriceModifiers");
      final int _cursorIndexOfCreateLocalDate = CursorUtil.getColumnIndexOrThrow(_cursor, "createLocalDate");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfOnlineOfferId = CursorUtil.getColumnIndexOrThrow(_cursor, "onlineOfferId");
      final int _cursorIndexOfDelivery = CursorUtil.getColumnIndexOrThrow(_cursor, "delivery");
      // At most 1000 entries because of the LIMIT.
      final List<TableOrderDocument> _result = new ArrayList<TableOrderDocument>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final TableOrderDocument _item;
        final String _tmpTerminalId;
        if (_cursor.isNull(_cursorIndexOfTerminalId)) {
          _tmpTerminalId = null;
        } else {
          _tmpTerminalId = _cursor.getString(_cursorIndexOfTerminalId);
        }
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
        final TerminalUserDocument _tmpOpenedUser;
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfOpenedUser)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfOpenedUser);
        }
        _tmpOpenedUser = __terminalUserDocumentConverter.fromJson(_tmp_1);
        final TerminalUserDocument _tmpWaiterUser;
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfWaiterUser)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfWaiterUser);
        }
        _tmpWaiterUser = __terminalUserDocumentConverter.fromJson(_tmp_2);
        final TerminalUserDocument _tmpClosedUser;
        final String _tmp_3;
        if (_cursor.isNull(_cursorIndexOfClosedUser)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getString(_cursorIndexOfClosedUser);
        }
        _tmpClosedUser = __terminalUserDocumentConverter.fromJson(_tmp_3);
        final LocalDateTime _tmpCreateTime;
        final String _tmp_4;
        if (_cursor.isNull(_cursorIndexOfCreateTime)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getString(_cursorIndexOfCreateTime);
        }
        _tmpCreateTime = __localDateTimeConverter.toDate(_tmp_4);
        final int _tmpLocalTimezoneOffsetMin;
        _tmpLocalTimezoneOffsetMin = _cursor.getInt(_cursorIndexOfLocalTimezoneOffsetMin);
        final LocalDateTime _tmpUpdateTime;
        final String _tmp_5;
        if (_cursor.isNull(_cursorIndexOfUpdateTime)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getString(_cursorIndexOfUpdateTime);
        }
        // updateTime here is the value the rows were ranked by, parsed for the caller.
        _tmpUpdateTime = __localDateTimeConverter.toDate(_tmp_5);
        final Integer _tmpGuestCount;
        if (_cursor.isNull(_cursorIndexOfGuestCount)) {
          _tmpGuestCount = null;
        } else {
          _tmpGuestCount = _cursor.getInt(_cursorIndexOfGuestCount);
        }
        final Integer _tmpTableId;
        if (_cursor.isNull(_cursorIndexOfTableId)) {
          _tmpTableId = null;
        } else {
          _tmpTableId = _cursor.getInt(_cursorIndexOfTableId);
        }
        final Integer _tmpOriginalTableId;
        if (_cursor.isNull(_cursorIndexOfOriginalTableId)) {
          _tmpOriginalTableId = null;
        } else {
          _tmpOriginalTableId = _cursor.getInt(_cursorIndexOfOriginalTableId);
        }
        final OrderStatus _tmpStatus;
        final String _tmp_6;
        _tmp_6 = _cursor.getString(_cursorIndexOfStatus);
        _tmpStatus = orderStatusFromString(_tmp_6);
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
        final String _tmpNumber;
        if (_cursor.isNull(_cursorIndexOfNumber)) {
          _tmpNumber = null;
        } else {
          _tmpNumber = _cursor.getString(_cursorIndexOfNumber);
        }
        final List<PriceModifier> _tmpBasicPriceModifiers;
        final String _tmp_7;
        if (_cursor.isNull(_cursorIndexOfBasicPriceModifiers)) {
          _tmp_7 = null;
        } else {
          _tmp_7 = _cursor.getString(_cursorIndexOfBasicPriceModifiers);
        }
        _tmpBasicPriceModifiers = __priceModifierJsonListConverter.fromJson(_tmp_7);
        final LocalDateTime _tmpCreateLocalDate;
        final String _tmp_8;
        if (_cursor.isNull(_cursorIndexOfCreateLocalDate)) {
          _tmp_8 = null;
        } else {
          _tmp_8 = _cursor.getString(_cursorIndexOfCreateLocalDate);
        }
        _tmpCreateLocalDate = __localDateTimeConverter.toDate(_tmp_8);
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        final String _tmpOnlineOfferId;
        if (_cursor.isNull(_cursorIndexOfOnlineOfferId)) {
          _tmpOnlineOfferId = null;
        } else {
          _tmpOnlineOfferId = _cursor.getString(_cursorIndexOfOnlineOfferId);
        }
        final TableOrderDocumentDelivery _tmpDelivery;
        final String _tmp_9;
        if (_cursor.isNull(_cursorIndexOfDelivery)) {
          _tmp_9 = null;
        } else {
          _tmp_9 = _cursor.getString(_cursorIndexOfDelivery);
        }
        _tmpDelivery = __tableOrderDocumentDeliveryConverter.fromJson(_tmp_9);
        _item = new TableOrderDocument(_tmpTerminalId,_tmpKkmId,_tmpKkmManufacturerDeviceId,_tmpOpenedUser,_tmpWaiterUser,_tmpClosedUser,_tmpCreateTime,_tmpLocalTimezoneOffsetMin,_tmpUpdateTime,_tmpGuestCount,_tmpTableId,_tmpOriginalTableId,_tmpStatus,_tmpWaiterName,_tmpTableName,_tmpFloorName,_tmpComment,_tmpShiftId,_tmpShiftDocumentId,_tmpOrganizationId,_tmpOrganizationName,_tmpOrganizationInn,_tmpNumber,_tmpBasicPriceModifiers,_tmpCreateLocalDate,_tmpId,_tmpOnlineOfferId,_tmpDelivery);
        _result.add(_item);
      }
      // Newest first; fewer than 1000 entries mean the table holds fewer rows.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Finds the document whose onlineOfferId equals id, or null if none. With no ORDER BY, which row
  // comes back when several share the value is not defined.
  @Override
  public TableOrderDocument findByOnlineOfferId(final String id) {
    // Equality on onlineOfferId only, with no status or shift filter.
    final String _sql = "SELECT * FROM tableOrders WHERE onlineOfferId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null id binds NULL; onlineOfferId = NULL never matches, so the result is null even when
    // rows without an onlineOfferId exist.
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    // Throws if the caller is in a suspending transaction, before any row is read.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfTerminalId = CursorUtil.getColumnIndexOrThrow(_cursor, "terminalId");
      final int _cursorIndexOfKkmId = CursorUtil.getColumnIndexOrThrow(_cursor, "kkmId");
      final int _cursorIndexOfKkmManufacturerDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "kkmManufacturerDeviceId");
      final int _cursorIndexOfOpenedUser = CursorUtil.getColumnIndexOrThrow(_cursor, "openedUser");
      final int _cursorIndexOfWaiterUser = CursorUtil.getColumnIndexOrThrow(_cursor, "waiterUser");
      final int _cursorIndexOfClosedUser = CursorUtil.getColumnIndexOrThrow(_cursor, "closedUser");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
      final int _cursorIndexOfLocalTimezoneOffsetMin = CursorUtil.getColumnIndexOrThrow(_cursor, "localTimezoneOffsetMin");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
      final int _cursorIndexOfGuestCount = CursorUtil.getColumnIndexOrThrow(_cursor, "guestCount");
      final int _cursorIndexOfTableId = CursorUtil.getColumnIndexOrThrow(_cursor, "tableId");
      final int _cursorIndexOfOriginalTableId = CursorUtil.getColumnIndexOrThrow(_cursor, "originalTableId");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfWaiterName = CursorUtil.getColumnIndexOrThrow(_cursor, "waiterName");
      final int _cursorIndexOfTableName = CursorUtil.getColumnIndexOrThrow(_cursor, "tableName");
      final int _cursorIndexOfFloorName = CursorUtil.getColumnIndexOrThrow(_cursor, "floorName");
      final int _cursorIndexOfComment = CursorUtil.getColumnIndexOrThrow(_cursor, "comment");
      final int _cursorIndexOfShiftId = CursorUtil.getColumnIndexOrThrow(_cursor, "shiftId");
      final int _cursorIndexOfShiftDocumentId = CursorUtil.getColumnIndexOrThrow(_cursor, "shiftDocumentId");
      final int _cursorIndexOfOrganizationId = CursorUtil.getColumnIndexOrThrow(_cursor, "organizationId");
      final int _cursorIndexOfOrganizationName = CursorUtil.getColumnIndexOrThrow(_cursor, "organizationName");
      final int _cursorIndexOfOrganizationInn = CursorUtil.getColumnIndexOrThrow(_cursor, "organizationInn");
      final int _cursorIndexOfNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "number");
      final int _cursorIndexOfBasicPriceModifiers = CursorUtil.getColumnIndexOrThrow(_cursor, "basicPriceModifiers");
      final int _cursorIndexOfCreateLocalDate = CursorUtil.getColumnIndexOrThrow(_cursor, "createLocalDate");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfOnlineOfferId = CursorUtil.getColumnIndexOrThrow(_cursor, "onlineOfferId");
      final int _cursorIndexOfDelivery = CursorUtil.getColumnIndexOrThrow(_cursor, "delivery");
      final TableOrderDocument _result;
      // Only the first matching row is turned into a document; the rest stay unread.
      if(_cursor.moveToFirst()) {
        final String _tmpTerminalId;
        if (_cursor.isNull(_cursorIndexOfTerminalId)) {
          _tmpTerminalId = null;
        } else {
          _tmpTerminalId = _cursor.getString(_cursorIndexOfTerminalId);
        }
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
        final TerminalUserDocument _tmpOpenedUser;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfOpenedUser)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfOpenedUser);
        }
        // The user columns of the found document go through the same JSON converter as everywhere
        // else here.
        _tmpOpenedUser = __terminalUserDocumentConverter.fromJson(_tmp);
        final TerminalUserDocument _tmpWaiterUser;
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfWaiterUser)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfWaiterUser);
        }
        _tmpWaiterUser = __terminalUserDocumentConverter.fromJson(_tmp_1);
        final TerminalUserDocument _tmpClosedUser;
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfClosedUser)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfClosedUser);
        }
        _tmpClosedUser = __terminalUserDocumentConverter.fromJson(_tmp_2);
        final LocalDateTime _tmpCreateTime;
        final String _tmp_3;
        if (_cursor.isNull(_cursorIndexOfCreateTime)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getString(_cursorIndexOfCreateTime);
        }
        _tmpCreateTime = __localDateTimeConverter.toDate(_tmp_3);
        final int _tmpLocalTimezoneOffsetMin;
        _tmpLocalTimezoneOffsetMin = _cursor.getInt(_cursorIndexOfLocalTimezoneOffsetMin);
        final LocalDateTime _tmpUpdateTime;
        final String _tmp_4;
        if (_cursor.isNull(_cursorIndexOfUpdateTime)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getString(_cursorIndexOfUpdateTime);
        }
        _tmpUpdateTime = __localDateTimeConverter.toDate(_tmp_4);
        final Integer _tmpGuestCount;
        if (_cursor.isNull(_cursorIndexOfGuestCount)) {
          _tmpGuestCount = null;
        } else {
          _tmpGuestCount = _cursor.getInt(_cursorIndexOfGuestCount);
        }
        final Integer _tmpTableId;
        if (_cursor.isNull(_cursorIndexOfTableId)) {
          _tmpTableId = null;
        } else {
          _tmpTableId = _cursor.getInt(_cursorIndexOfTableId);
        }
        final Integer _tmpOriginalTableId;
        if (_cursor.isNull(_cursorIndexOfOriginalTableId)) {
          _tmpOriginalTableId = null;
        } else {
          _tmpOriginalTableId = _cursor.getInt(_cursorIndexOfOriginalTableId);
        }
        final OrderStatus _tmpStatus;
        final String _tmp_5;
        _tmp_5 = _cursor.getString(_cursorIndexOfStatus);
        _tmpStatus = orderStatusFromString(_tmp_5);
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
        final String _tmpNumber;
        if (_cursor.isNull(_cursorIndexOfNumber)) {
          _tmpNumber = null;
        } else {
          _tmpNumber = _cursor.getString(_cursorIndexOfNumber);
        }
        final List<PriceModifier> _tmpBasicPriceModifiers;
        final String _tmp_6;
        if (_cursor.isNull(_cursorIndexOfBasicPriceModifiers)) {
          _tmp_6 = null;
        } else {
          _tmp_6 = _cursor.getString(_cursorIndexOfBasicPriceModifiers);
        }
        _tmpBasicPriceModifiers = __priceModifierJsonListConverter.fromJson(_tmp_6);
        final LocalDateTime _tmpCreateLocalDate;
        final String _tmp_7;
        if (_cursor.isNull(_cursorIndexOfCreateLocalDate)) {
          _tmp_7 = null;
        } else {
          _tmp_7 = _cursor.getString(_cursorIndexOfCreateLocalDate);
        }
        _tmpCreateLocalDate = __localDateTimeConverter.toDate(_tmp_7);
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        final String _tmpOnlineOfferId;
        if (_cursor.isNull(_cursorIndexOfOnlineOfferId)) {
          _tmpOnlineOfferId = null;
        } else {
          _tmpOnlineOfferId = _cursor.getString(_cursorIndexOfOnlineOfferId);
        }
        final TableOrderDocumentDelivery _tmpDelivery;
        final String _tmp_8;
        if (_cursor.isNull(_cursorIndexOfDelivery)) {
          _tmp_8 = null;
        } else {
          _tmp_8 = _cursor.getString(_cursorIndexOfDelivery);
        }
        // The delivery of the found document is rebuilt from its text column.
        _tmpDelivery = __tableOrderDocumentDeliveryConverter.fromJson(_tmp_8);
        _result = new TableOrderDocument(_tmpTerminalId,_tmpKkmId,_tmpKkmManufacturerDeviceId,_tmpOpenedUser,_tmpWaiterUser,_tmpClosedUser,_tmpCreateTime,_tmpLocalTimezoneOffsetMin,_tmpUpdateTime,_tmpGuestCount,_tmpTableId,_tmpOriginalTableId,_tmpStatus,_tmpWaiterName,_tmpTableName,_tmpFloorName,_tmpComment,_tmpShiftId,_tmpShiftDocumentId,_tmpOrganizationId,_tmpOrganizationName,_tmpOrganizationInn,_tmpNumber,_tmpBasicPriceModifiers,_tmpCreateLocalDate,_tmpId,_tmpOnlineOfferId,_tmpDelivery);
      } else {
        // No match returns null rather than throwing.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Answers whether any document has onlineOfferId equal to id: 1 when at least one does, 0
  // otherwise, without building any document.
  @Override
  public int existsByOnlineOfferId(final String id) {
    // SELECT 1 yields the constant and LIMIT 1 stops after the first match, so at most one row
    // comes back however many documents match.
    final String _sql = "SELECT 1 FROM tableOrders WHERE onlineOfferId = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null id binds NULL, which matches nothing and leads to the 0 result.
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    __db.assertNotSuspendingTransaction();
    // No column lookup is needed, since the only column is the constant at position 0.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // moveToFirst is false when nothing matched.
      if (_cursor.moveToFirst()) {
        // Column 0 holds the literal 1 from the SELECT, so a found row always yields 1.
        _result = _cursor.getInt(0);
      } else {
        // No row, including the null-id case, yields 0.
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      // Returns the pooled query after the cursor is closed, as in the other reads.
      _statement.release();
    }
  }

  // Returns documents of one organizationId whose status is in statuses, in no particular order.
  @Override
  public List<TableOrderDocument> findByOrganizationIdAndStatusIn(final int organizationId,
      final List<? extends OrderStatus> statuses) {
    // Built per call because the number of statuses varies.
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // organizationId comes first in the SQL, ahead of the IN list, so it takes index 1.
    _stringBuilder.append("SELECT * FROM tableOrders WHERE organizationId = ");
    _stringBuilder.append("?");
    _stringBuilder.append(" AND status IN (");
    // A null list throws here; an empty list turns the status test into IN (), which is false, so
    // the result is empty.
    final int _inputSize = statuses.size();
    // Appends one placeholder per status after the organizationId placeholder.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // One argument for organizationId plus one per status: with statuses NEW and COMPLETED that
    // makes 3.
    final int _argCount = 1 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // organizationId is widened from int to long for binding; the column is compared as a number.
    _statement.bindLong(_argIndex, organizationId);
    // Statuses start at index 2 because organizationId precedes them, so in the example NEW lands
    // at 2 and COMPLETED at 3.
    _argIndex = 2;
    // Null entries bind NULL and match no row.
    for (OrderStatus _item : statuses) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        final String _tmp = orderStatusToString(_item);
        if (_tmp == null) {
          _statement.bindNull(_argIndex);
        } else {
          _statement.bindString(_argIndex, _tmp);
        }
      }
      _argIndex++;
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfTerminalId = CursorUtil.getColumnIndexOrThrow(_cursor, "terminalId");
      final int _cursorIndexOfKkmId = CursorUtil.getColumnIndexOrThrow(_cursor, "kkmId");
      final int _cursorIndexOfKkmManufacturerDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "kkmManufacturerDeviceId");
      final int _cursorIndexOfOpenedUser = CursorUtil.getColumnIndexOrThrow(_cursor, "openedUser");
      final int _cursorIndexOfWaiterUser = CursorUtil.getColumnIndexOrThrow(_cursor, "waiterUser");
      final int _cursorIndexOfClosedUser = CursorUtil.getColumnIndexOrThrow(_cursor, "closedUser");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
      final int _cursorIndexOfLocalTimezoneOffsetMin = CursorUtil.getColumnIndexOrThrow(_cursor, "localTimezoneOffsetMin");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
      final int _cursorIndexOfGuestCount = CursorUtil.getColumnIndexOrThrow(_cursor, "guestCount");
      final int _cursorIndexOfTableId = CursorUtil.getColumnIndexOrThrow(_cursor, "tableId");
      final int _cursorIndexOfOriginalTableId = CursorUtil.getColumnIndexOrThrow(_cursor, "originalTableId");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfWaiterName = CursorUtil.getColumnIndexOrThrow(_cursor, "waiterName");
      final int _cursorIndexOfTableName = CursorUtil.getColumnIndexOrThrow(_cursor, "tableName");
      final int _cursorIndexOfFloorName = CursorUtil.getColumnIndexOrThrow(_cursor, "floorName");
      final int _cursorIndexOfComment = CursorUtil.getColumnIndexOrThrow(_cursor, "comment");
      final int _cursorIndexOfShiftId = CursorUtil.getColumnIndexOrThrow(_cursor, "shiftId");
      final int _cursorIndexOfShiftDocumentId = CursorUtil.getColumnIndexOrThrow(_cursor, "shiftDocumentId");
      final int _cursorIndexOfOrganizationId = CursorUtil.getColumnIndexOrThrow(_cursor, "organizationId");
      final int _cursorIndexOfOrganizationName = CursorUtil.getColumnIndexOrThrow(_cursor, "organizationName");
      final int _cursorIndexOfOrganizationInn = CursorUtil.getColumnIndexOrThrow(_cursor, "organizationInn");
      final int _cursorIndexOfNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "number");
      final int _cursorIndexOfBasicPriceModifiers = CursorUtil.getColumnIndexOrThrow(_cursor, "basicPriceModifiers");
      final int _cursorIndexOfCreateLocalDate = CursorUtil.getColumnIndexOrThrow(_cursor, "createLocalDate");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfOnlineOfferId = CursorUtil.getColumnIndexOrThrow(_cursor, "onlineOfferId");
      final int _cursorIndexOfDelivery = CursorUtil.getColumnIndexOrThrow(_cursor, "delivery");
      // Sized to the organization's matching rows.
      final List<TableOrderDocument> _result = new ArrayList<TableOrderDocument>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final TableOrderDocument _item_1;
        final String _tmpTerminalId;
        if (_cursor.isNull(_cursorIndexOfTerminalId)) {
          _tmpTerminalId = null;
        } else {
          _tmpTerminalId = _cursor.getString(_cursorIndexOfTerminalId);
        }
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
        final TerminalUserDocument _tmpOpenedUser;
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfOpenedUser)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfOpenedUser);
        }
        _tmpOpenedUser = __terminalUserDocumentConverter.fromJson(_tmp_1);
        final TerminalUserDocument _tmpWaiterUser;
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfWaiterUser)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfWaiterUser);
        }
        _tmpWaiterUser = __terminalUserDocumentConverter.fromJson(_tmp_2);
        final TerminalUserDocument _tmpClosedUser;
        final String _tmp_3;
        if (_cursor.isNull(_cursorIndexOfClosedUser)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getString(_cursorIndexOfClosedUser);
        }
        _tmpClosedUser = __terminalUserDocumentConverter.fromJson(_tmp_3);
        final LocalDateTime _tmpCreateTime;
        final String _tmp_4;
        if (_cursor.isNull(_cursorIndexOfCreateTime)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getString(_cursorIndexOfCreateTime);
        }
        _tmpCreateTime = __localDateTimeConverter.toDate(_tmp_4);
        final int _tmpLocalTimezoneOffsetMin;
        _tmpLocalTimezoneOffsetMin = _cursor.getInt(_cursorIndexOfLocalTimezoneOffsetMin);
        final LocalDateTime _tmpUpdateTime;
        final String _tmp_5;
        if (_cursor.isNull(_cursorIndexOfUpdateTime)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getString(_cursorIndexOfUpdateTime);
        }
        _tmpUpdateTime = __localDateTimeConverter.toDate(_tmp_5);
        final Integer _tmpGuestCount;
        if (_cursor.isNull(_cursorIndexOfGuestCount)) {
          _tmpGuestCount = null;
        } else {
          _tmpGuestCount = _cursor.getInt(_cursorIndexOfGuestCount);
        }
        final Integer _tmpTableId;
        if (_cursor.isNull(_cursorIndexOfTableId)) {
          _tmpTableId = null;
        } else {
          _tmpTableId = _cursor.getInt(_cursorIndexOfTableId);
        }
        final Integer _tmpOriginalTableId;
        if (_cursor.isNull(_cursorIndexOfOriginalTableId)) {
          _tmpOriginalTableId = null;
        } else {
          _tmpOriginalTableId = _cursor.getInt(_cursorIndexOfOriginalTableId);
        }
        final OrderStatus _tmpStatus;
        final String _tmp_6;
        _tmp_6 = _cursor.getString(_cursorIndexOfStatus);
        _tmpStatus = orderStatusFromString(_tmp_6);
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
        final int _tmpOrganizationId;
        // Every returned row carries the requested organizationId.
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
        final String _tmpNumber;
        if (_cursor.isNull(_cursorIndexOfNumber)) {
          _tmpNumber = null;
        } else {
          _tmpNumber = _cursor.getString(_cursorIndexOfNumber);
        }
        final List<PriceModifier> _tmpBasicPriceModifiers;
        final String _tmp_7;
        if (_cursor.isNull(_cursorIndexOfBasicPriceModifiers)) {
          _tmp_7 = null;
        } else {
          _tmp_7 = _cursor.getString(_cursorIndexOfBasicPriceModifiers);
        }
        _tmpBasicPriceModifiers = __priceModifierJsonListConverter.fromJson(_tmp_7);
        final LocalDateTime _tmpCreateLocalDate;
        final String _tmp_8;
        if (_cursor.isNull(_cursorIndexOfCreateLocalDate)) {
          _tmp_8 = null;
        } else {
          _tmp_8 = _cursor.getString(_cursorIndexOfCreateLocalDate);
        }
        _tmpCreateLocalDate = __localDateTimeConverter.toDate(_tmp_8);
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        final String _tmpOnlineOfferId;
        if (_cursor.isNull(_cursorIndexOfOnlineOfferId)) {
          _tmpOnlineOfferId = null;
        } else {
          _tmpOnlineOfferId = _cursor.getString(_cursorIndexOfOnlineOfferId);
        }
        final TableOrderDocumentDelivery _tmpDelivery;
        final String _tmp_9;
        if (_cursor.isNull(_cursorIndexOfDelivery)) {
          _tmp_9 = null;
        } else {
          _tmp_9 = _cursor.getString(_cursorIndexOfDelivery);
        }
        _tmpDelivery = __tableOrderDocumentDeliveryConverter.fromJson(_tmp_9);
        _item_1 = new TableOrderDocument(_tmpTerminalId,_tmpKkmId,_tmpKkmManufacturerDeviceId,_tmpOpenedUser,_tmpWaiterUser,_tmpClosedUser,_tmpCreateTime,_tmpLocalTimezoneOffsetMin,_tmpUpdateTime,_tmpGuestCount,_tmpTableId,_tmpOriginalTableId,_tmpStatus,_tmpWaiterName,_tmpTableName,_tmpFloorName,_tmpComment,_tmpShiftId,_tmpShiftDocumentId,_tmpOrganizationId,_tmpOrganizationName,_tmpOrganizationInn,_tmpNumber,_tmpBasicPriceModifiers,_tmpCreateLocalDate,_tmpId,_tmpOnlineOfferId,_tmpDelivery);
        _result.add(_item_1);
      }
      // Empty when the organization has no document in the listed statuses.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns documents that match either list: status in statuses or shiftDocumentId in
  // shiftDocumentIds. A row matching both appears once, since it is a single row of the table.
  @Override
  public List<TableOrderDocument> findByStatusInOrShiftDocumentIdIn(
      final List<? extends OrderStatus> statuses, final List<String> shiftDocumentIds) {
    // Built per call, as two lists of varying length decide the placeholder count.
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM tableOrders WHERE status IN (");
    // statuses must not be null; its size decides the first IN list.
    final int _inputSize = statuses.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    // OR joins the two tests, so each list widens the result rather than narrowing it.
    _stringBuilder.append(") OR shiftDocumentId IN (");
    // shiftDocumentIds must not be null either; an empty list turns its half of the OR into IN (),
    // which is false, leaving only the status test. When both lists are empty the result is empty.
    final int _inputSize_1 = shiftDocumentIds.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize_1);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // Sum of both list sizes: 2 statuses and 3 ids give 5 arguments, statuses at 1-2 and ids at
    // 3-5.
    final int _argCount = 0 + _inputSize + _inputSize_1;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Statuses take indices 1 to n, each converted to its stored name.
    for (OrderStatus _item : statuses) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        final String _tmp = orderStatusToString(_item);
        if (_tmp == null) {
          _statement.bindNull(_argIndex);
        } else {
          _statement.bindString(_argIndex, _tmp);
        }
      }
      _argIndex++;
    }
    // Ids continue right after the last status, at n + 1.
    _argIndex = 1 + _inputSize;
    // A null id binds NULL, which matches no row; it does not select rows that lack a
    // shiftDocumentId.
    for (String _item_1 : shiftDocumentIds) {
      if (_item_1 == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item_1);
      }
      _argIndex++;
    }
    __db.assertNotSuspendingTransaction();
    // The query runs once all n + m arguments are bound.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfTerminalId = CursorUtil.getColumnIndexOrThrow(_cursor, "terminalId");
      final int _cursorIndexOfKkmId = CursorUtil.getColumnIndexOrThrow(_cursor, "kkmId");
      final int _cursorIndexOfKkmManufacturerDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "kkmManufacturerDeviceId");
      final int _cursorIndexOfOpenedUser = CursorUtil.getColumnIndexOrThrow(_cursor, "openedUser");
      final int _cursorIndexOfWaiterUser = CursorUtil.getColumnIndexOrThrow(_cursor, "waiterUser");
      final int _cursorIndexOfClosedUser = CursorUtil.getColumnIndexOrThrow(_cursor, "closedUser");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
      final int _cursorIndexOfLocalTimezoneOffsetMin = CursorUtil.getColumnIndexOrThrow(_cursor, "localTimezoneOffsetMin");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
      final int _cursorIndexOfGuestCount = CursorUtil.getColumnIndexOrThrow(_cursor, "guestCount");
      final int _cursorIndexOfTableId = CursorUtil.getColumnIndexOrThrow(_cursor, "tableId");
      final int _cursorIndexOfOriginalTableId = CursorUtil.getColumnIndexOrThrow(_cursor, "originalTableId");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfWaiterName = CursorUtil.getColumnIndexOrThrow(_cursor, "waiterName");
      final int _cursorIndexOfTableName = CursorUtil.getColumnIndexOrThrow(_cursor, "tableName");
      final int _cursorIndexOfFloorName = CursorUtil.getColumnIndexOrThrow(_cursor, "floorName");
      final int _cursorIndexOfComment = CursorUtil.getColumnIndexOrThrow(_cursor, "comment");
      final int _cursorIndexOfShiftId = CursorUtil.getColumnIndexOrThrow(_cursor, "shiftId");
      final int _cursorIndexOfShiftDocumentId = CursorUtil.getColumnIndexOrThrow(_cursor, "shiftDocumentId");
      final int _cursorIndexOfOrganizationId = CursorUtil.getColumnIndexOrThrow(_cursor, "organizationId");
      final int _cursorIndexOfOrganizationName = CursorUtil.getColumnIndexOrThrow(_cursor, "organizationName");
      final int _cursorIndexOfOrganizationInn = CursorUtil.getColumnIndexOrThrow(_cursor, "organizationInn");
      final int _cursorIndexOfNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "number");
      final int _cursorIndexOfBasicPriceModifiers = CursorUtil.getColumnIndexOrThrow(_cursor, "basicPriceModifiers");
      final int _cursorIndexOfCreateLocalDate = CursorUtil.getColumnIndexOrThrow(_cursor, "createLocalDate");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfOnlineOfferId = CursorUtil.getColumnIndexOrThrow(_cursor, "onlineOfferId");
      final int _cursorIndexOfDelivery = CursorUtil.getColumnIndexOrThrow(_cursor, "delivery");
      // Sized to the union of both matches.
      final List<TableOrderDocument> _result = new ArrayList<TableOrderDocument>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final TableOrderDocument _item_2;
        final String _tmpTerminalId;
        if (_cursor.isNull(_cursorIndexOfTerminalId)) {
          _tmpTerminalId = null;
        } else {
          _tmpTerminalId = _cursor.getString(_cursorIndexOfTerminalId);
        }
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
        final TerminalUserDocument _tmpOpenedUser;
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfOpenedUser)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfOpenedUser);
        }
        _tmpOpenedUser = __terminalUserDocumentConverter.fromJson(_tmp_2);
        final TerminalUserDocument _tmpWaiterUser;
        final String _tmp_3;
        if (_cursor.isNull(_cursorIndexOfWaiterUser)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getString(_cursorIndexOfWaiterUser);
        }
        _tmpWaiterUser = __terminalUserDocumentConverter.fromJson(_tmp_3);
        final TerminalUserDocument _tmpClosedUser;
        final String _tmp_4;
        if (_cursor.isNull(_cursorIndexOfClosedUser)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getString(_cursorIndexOfClosedUser);
        }
        _tmpClosedUser = __terminalUserDocumentConverter.fromJson(_tmp_4);
        final LocalDateTime _tmpCreateTime;
        final String _tmp_5;
        if (_cursor.isNull(_cursorIndexOfCreateTime)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getString(_cursorIndexOfCreateTime);
        }
        _tmpCreateTime = __localDateTimeConverter.toDate(_tmp_5);
        final int _tmpLocalTimezoneOffsetMin;
        _tmpLocalTimezoneOffsetMin = _cursor.getInt(_cursorIndexOfLocalTimezoneOffsetMin);
        final LocalDateTime _tmpUpdateTime;
        final String _tmp_6;
        if (_cursor.isNull(_cursorIndexOfUpdateTime)) {
          _tmp_6 = null;
        } else {
          _tmp_6 = _cursor.getString(_cursorIndexOfUpdateTime);
        }
        _tmpUpdateTime = __localDateTimeConverter.toDate(_tmp_6);
        final Integer _tmpGuestCount;
        if (_cursor.isNull(_cursorIndexOfGuestCount)) {
          _tmpGuestCount = null;
        } else {
          _tmpGuestCount = _cursor.getInt(_cursorIndexOfGuestCount);
        }
        final Integer _tmpTableId;
        if (_cursor.isNull(_cursorIndexOfTableId)) {
          _tmpTableId = null;
        } else {
          _tmpTableId = _cursor.getInt(_cursorIndexOfTableId);
        }
        final Integer _tmpOriginalTableId;
        if (_cursor.isNull(_cursorIndexOfOriginalTableId)) {
          _tmpOriginalTableId = null;
        } else {
          _tmpOriginalTableId = _cursor.getInt(_cursorIndexOfOriginalTableId);
        }
        final OrderStatus _tmpStatus;
        final String _tmp_7;
        _tmp_7 = _cursor.getString(_cursorIndexOfStatus);
        // Rows chosen only through the shift-document list can have any status, so here the
        // conversion may meet every stored status, and unknown text throws.
        _tmpStatus = orderStatusFromString(_tmp_7);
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
        final String _tmpNumber;
        if (_cursor.isNull(_cursorIndexOfNumber)) {
          _tmpNumber = null;
        } else {
          _tmpNumber = _cursor.getString(_cursorIndexOfNumber);
        }
        final List<PriceModifier> _tmpBasicPriceModifiers;
        final String _tmp_8;
        if (_cursor.isNull(_cursorIndexOfBasicPriceModifiers)) {
          _tmp_8 = null;
        } else {
          _tmp_8 = _cursor.getString(_cursorIndexOfBasicPriceModifiers);
        }
        _tmpBasicPriceModifiers = __priceModifierJsonListConverter.fromJson(_tmp_8);
        final LocalDateTime _tmpCreateLocalDate;
        final String _tmp_9;
        if (_cursor.isNull(_cursorIndexOfCreateLocalDate)) {
          _tmp_9 = null;
        } else {
          _tmp_9 = _cursor.getString(_cursorIndexOfCreateLocalDate);
        }
        _tmpCreateLocalDate = __localDateTimeConverter.toDate(_tmp_9);
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        final String _tmpOnlineOfferId;
        if (_cursor.isNull(_cursorIndexOfOnlineOfferId)) {
          _tmpOnlineOfferId = null;
        } else {
          _tmpOnlineOfferId = _cursor.getString(_cursorIndexOfOnlineOfferId);
        }
        final TableOrderDocumentDelivery _tmpDelivery;
        final String _tmp_10;
        if (_cursor.isNull(_cursorIndexOfDelivery)) {
          _tmp_10 = null;
        } else {
          _tmp_10 = _cursor.getString(_cursorIndexOfDelivery);
        }
        _tmpDelivery = __tableOrderDocumentDeliveryConverter.fromJson(_tmp_10);
        _item_2 = new TableOrderDocument(_tmpTerminalId,_tmpKkmId,_tmpKkmManufacturerDeviceId,_tmpOpenedUser,_tmpWaiterUser,_tmpClosedUser,_tmpCreateTime,_tmpLocalTimezoneOffsetMin,_tmpUpdateTime,_tmpGuestCount,_tmpTableId,_tmpOriginalTableId,_tmpStatus,_tmpWaiterName,_tmpTableName,_tmpFloorName,_tmpComment,_tmpShiftId,_tmpShiftDocumentId,_tmpOrganizationId,_tmpOrganizationName,_tmpOrganizationInn,_tmpNumber,_tmpBasicPriceModifiers,_tmpCreateLocalDate,_tmpId,_tmpOnlineOfferId,_tmpDelivery);
        _result.add(_item_2);
      }
      // Matches from both tests in one list, in no particular order.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns the most recently created document with the given status at table tableId, or null if
  // none.
  @Override
  public TableOrderDocument findFirstByStatusAndTableIdOrderByCreateTimeDesc(
      final OrderStatus status, final int tableId) {
    // datetime(createTime) DESC with LIMIT 1 picks the newest by parsed creation time; documents
    // created within the same second tie, and which one is picked is then undefined.
    final String _sql = "SELECT * FROM tableOrders WHERE status = ? AND tableId = ? ORDER BY datetime(createTime) DESC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    // status takes index 1 because it comes first in the SQL.
    int _argIndex = 1;
    // A null status binds NULL, so no row matches and the method returns null.
    if (status == null) {
      _statement.bindNull(_argIndex);
    } else {
      final String _tmp = orderStatusToString(status);
      if (_tmp == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _tmp);
      }
    }
    // tableId follows at index 2.
    _argIndex = 2;
    // tableId is a primitive int bound as a long, so rows whose tableId is NULL can never be found
    // here.
    _statement.bindLong(_argIndex, tableId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfTerminalId = CursorUtil.getColumnIndexOrThrow(_cursor, "terminalId");
      final int _cursorIndexOfKkmId = CursorUtil.getColumnIndexOrThrow(_cursor, "kkmId");
      final int _cursorIndexOfKkmManufacturerDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "kkmManufacturerDeviceId");
      final int _cursorIndexOfOpenedUser = CursorUtil.getColumnIndexOrThrow(_cursor, "openedUser");
      final int _cursorIndexOfWaiterUser = CursorUtil.getColumnIndexOrThrow(_cursor, "waiterUser");
      final int _cursorIndexOfClosedUser = CursorUtil.getColumnIndexOrThrow(_cursor, "closedUser");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
      final int _cursorIndexOfLocalTimezoneOffsetMin = CursorUtil.getColumnIndexOrThrow(_cursor, "localTimezoneOffsetMin");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
      final int _cursorIndexOfGuestCount = CursorUtil.getColumnIndexOrThrow(_cursor, "guestCount");
      final int _cursorIndexOfTableId = CursorUtil.getColumnIndexOrThrow(_cursor, "tableId");
      final int _cursorIndexOfOriginalTableId = CursorUtil.getColumnIndexOrThrow(_cursor, "originalTableId");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfWaiterName = CursorUtil.getColumnIndexOrThrow(_cursor, "waiterName");
      final int _cursorIndexOfTableName = CursorUtil.getColumnIndexOrThrow(_cursor, "tableName");
      final int _cursorIndexOfFloorName = CursorUtil.getColumnIndexOrThrow(_cursor, "floorName");
      final int _cursorIndexOfComment = CursorUtil.getColumnIndexOrThrow(_cursor, "comment");
      final int _cursorIndexOfShiftId = CursorUtil.getColumnIndexOrThrow(_cursor, "shiftId");
      final int _cursorIndexOfShiftDocumentId = CursorUtil.getColumnIndexOrThrow(_cursor, "shiftDocumentId");
      final int _cursorIndexOfOrganizationId = CursorUtil.getColumnIndexOrThrow(_cursor, "organizationId");
      final int _cursorIndexOfOrganizationName = CursorUtil.getColumnIndexOrThrow(_cursor, "organizationName");
      final int _cursorIndexOfOrganizationInn = CursorUtil.getColumnIndexOrThrow(_cursor, "organizationInn");
      final int _cursorIndexOfNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "number");
      final int _cursorIndexOfBasicPriceModifiers = CursorUtil.getColumnIndexOrThrow(_cursor, "basicPriceModifiers");
      final int _cursorIndexOfCreateLocalDate = CursorUtil.getColumnIndexOrThrow(_cursor, "createLocalDate");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfOnlineOfferId = CursorUtil.getColumnIndexOrThrow(_cursor, "onlineOfferId");
      final int _cursorIndexOfDelivery = CursorUtil.getColumnIndexOrThrow(_cursor, "delivery");
      // Holds the single newest match or stays null.
      final TableOrderDocument _result;
      // At most one row can come back because of LIMIT 1.
      if(_cursor.moveToFirst()) {
        final String _tmpTerminalId;
        if (_cursor.isNull(_cursorIndexOfTerminalId)) {
          _tmpTerminalId = null;
        } else {
          _tmpTerminalId = _cursor.getString(_cursorIndexOfTerminalId);
        }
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
        final TerminalUserDocument _tmpOpenedUser;
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfOpenedUser)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfOpenedUser);
        }
        _tmpOpenedUser = __terminalUserDocumentConverter.fromJson(_tmp_1);
        final TerminalUserDocument _tmpWaiterUser;
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfWaiterUser)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfWaiterUser);
        }
        _tmpWaiterUser = __terminalUserDocumentConverter.fromJson(_tmp_2);
        final TerminalUserDocument _tmpClosedUser;
        final String _tmp_3;
        if (_cursor.isNull(_cursorIndexOfClosedUser)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getString(_cursorIndexOfClosedUser);
        }
        _tmpClosedUser = __terminalUserDocumentConverter.fromJson(_tmp_3);
        final LocalDateTime _tmpCreateTime;
        final String _tmp_4;
        if (_cursor.isNull(_cursorIndexOfCreateTime)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getString(_cursorIndexOfCreateTime);
        }
        _tmpCreateTime = __localDateTimeConverter.toDate(_tmp_4);
        final int _tmpLocalTimezoneOffsetMin;
        _tmpLocalTimezoneOffsetMin = _cursor.getInt(_cursorIndexOfLocalTimezoneOffsetMin);
        final LocalDateTime _tmpUpdateTime;
        final String _tmp_5;
        if (_cursor.isNull(_cursorIndexOfUpdateTime)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getString(_cursorIndexOfUpdateTime);
        }
        // updateTime is read for the returned document but played no part in choosing it;
        // createTime did.
        _tmpUpdateTime = __localDateTimeConverter.toDate(_tmp_5);
        final Integer _tmpGuestCount;
        if (_cursor.isNull(_cursorIndexOfGuestCount)) {
          _tmpGuestCount = null;
        } else {
          _tmpGuestCount = _cursor.getInt(_cursorIndexOfGuestCount);
        }
        final Integer _tmpTableId;
        if (_cursor.isNull(_cursorIndexOfTableId)) {
          _tmpTableId = null;
        } else {
          _tmpTableId = _cursor.getInt(_cursorIndexOfTableId);
        }
        final Integer _tmpOriginalTableId;
        if (_cursor.isNull(_cursorIndexOfOriginalTableId)) {
          _tmpOriginalTableId = null;
        } else {
          _tmpOriginalTableId = _cursor.getInt(_cursorIndexOfOriginalTableId);
        }
        final OrderStatus _tmpStatus;
        final String _tmp_6;
        _tmp_6 = _cursor.getString(_cursorIndexOfStatus);
        _tmpStatus = orderStatusFromString(_tmp_6);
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
        final String _tmpNumber;
        if (_cursor.isNull(_cursorIndexOfNumber)) {
          _tmpNumber = null;
        } else {
          _tmpNumber = _cursor.getString(_cursorIndexOfNumber);
        }
        final List<PriceModifier> _tmpBasicPriceModifiers;
        final String _tmp_7;
        if (_cursor.isNull(_cursorIndexOfBasicPriceModifiers)) {
          _tmp_7 = null;
        } else {
          _tmp_7 = _cursor.getString(_cursorIndexOfBasicPriceModifiers);
        }
        _tmpBasicPriceModifiers = __priceModifierJsonListConverter.fromJson(_tmp_7);
        final LocalDateTime _tmpCreateLocalDate;
        final String _tmp_8;
        if (_cursor.isNull(_cursorIndexOfCreateLocalDate)) {
          _tmp_8 = null;
        } else {
          _tmp_8 = _cursor.getString(_cursorIndexOfCreateLocalDate);
        }
        _tmpCreateLocalDate = __localDateTimeConverter.toDate(_tmp_8);
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        final String _tmpOnlineOfferId;
        if (_cursor.isNull(_cursorIndexOfOnlineOfferId)) {
          _tmpOnlineOfferId = null;
        } else {
          _tmpOnlineOfferId = _cursor.getString(_cursorIndexOfOnlineOfferId);
        }
        final TableOrderDocumentDelivery _tmpDelivery;
        final String _tmp_9;
        if (_cursor.isNull(_cursorIndexOfDelivery)) {
          _tmp_9 = null;
        } else {
          _tmp_9 = _cursor.getString(_cursorIndexOfDelivery);
        }
        _tmpDelivery = __tableOrderDocumentDeliveryConverter.fromJson(_tmp_9);
        // Builds the one result from its 28 values.
        _result = new TableOrderDocument(_tmpTerminalId,_tmpKkmId,_tmpKkmManufacturerDeviceId,_tmpOpenedUser,_tmpWaiterUser,_tmpClosedUser,_tmpCreateTime,_tmpLocalTimezoneOffsetMin,_tmpUpdateTime,_tmpGuestCount,_tmpTableId,_tmpOriginalTableId,_tmpStatus,_tmpWaiterName,_tmpTableName,_tmpFloorName,_tmpComment,_tmpShiftId,_tmpShiftDocumentId,_tmpOrganizationId,_tmpOrganizationName,_tmpOrganizationInn,_tmpNumber,_tmpBasicPriceModifiers,_tmpCreateLocalDate,_tmpId,_tmpOnlineOfferId,_tmpDelivery);
      } else {
        // No document of that status at that table: null.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Delegates to the default save body in TableOrderDocumentDao.DefaultImpls, passing this object,
  // so every DAO call that body makes lands on the methods above. What save decides is defined
  // there.
  @Override
  public TableOrderDocument save(final TableOrderDocument value) {
    // Runs without its own transaction or suspension check here; those come from whichever methods
    // the delegated body calls.
    return TableOrderDocumentDao.DefaultImpls.save(this, value);
  }

  // Reports which converters must be supplied to the database from outside for this DAO. The list
  // is empty because all four converters are created directly in the fields above.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Maps a status to the text stored in the status column, which is the constant's name, so
  // CANCELLED becomes CANCELLED. Null maps to null.
  private String orderStatusToString(final OrderStatus _value) {
    if (_value == null) {
      return null;
    }
    // Each case here has a mirror in orderStatusFromString; text written through one branch has to
    // be readable by the other, or loading that row throws.
    switch (_value) {
      case NEW:
      return "NEW";
      case INCOMPLETED:
      return "INCOMPLETED";
      case COMPLETED:
      return "COMPLETED";
      case DELETED:
      return "DELETED";
      case CANCELLED:
      return "CANCELLED";
      // Any constant not listed above throws IllegalArgumentException, which aborts the write or
      // query that was binding it.
      default:
      throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
    }
  }

  // Maps stored status text back to the enum; null text gives a null status.
  private OrderStatus orderStatusFromString(final String _value) {
    if (_value == null) {
      return null;
    }
    // A String switch matches with equals, so the text must match exactly: new or Completed would
    // not match any case and would throw.
    switch (_value) {
      case "NEW":
      return OrderStatus.NEW;
      case "INCOMPLETED":
      return OrderStatus.INCOMPLETED;
      case "COMPLETED":
      return OrderStatus.COMPLETED;
      case "DELETED":
      return OrderStatus.DELETED;
      case "CANCELLED":
      return OrderStatus.CANCELLED;
      // Unknown text throws IllegalArgumentException with the value in its message; during a read
      // this ends the whole query, and the caller's finally block still closes the cursor and
      // releases the query.
      default:
      throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
    }
  }
}
