/*
 * Persists TableOrderDocument objects in the SQLite table tableOrders through Room and reads them
 * back, with one column per constructor argument, 28 in all. Writes go through three statement
 * adapters built once in the constructor: insert skips conflicting rows, update rewrites a whole
 * row found by id, and delete removes by id, each inside its own transaction. Reads take a pooled
 * RoomSQLiteQuery, bind arguments by position and look up column indexes by name once. They then
 * turn every cursor row into a new object and close the cursor and release the query on every
 * exit. Nested values pass as text through four shared converter fields, and the status passes
 * through two private enum-text mappers, so bind positions, SQL column lists and those mappers
 * must stay in step.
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
 * The class implements TableOrderDocumentDao entirely against the RoomDatabase passed to its
 * constructor. Write methods hand entities to prebuilt statement adapters inside a transaction.
 * Read methods build SQL, bind arguments, walk a Cursor and rebuild TableOrderDocument objects
 * column by column. The annotation silences unchecked and deprecation warnings for the whole
 * class, so warnings caused by edits made anywhere in this class will not be reported either.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class TableOrderDocumentDao_AppDatabase_Impl implements TableOrderDocumentDao {
  // Database handle used by every method. It opens transactions for the three write methods, runs
  // every query through DBUtil.query, and checks before each blocking call that no suspending
  // transaction is active. The three adapters were constructed with the same handle, so all reads
  // and writes in this class work on one database.
  private final RoomDatabase __db;

  // Holds the INSERT OR IGNORE statement and its binder; insert() is its only user in this class.
  // Because of OR IGNORE, a row that would break a uniqueness or primary-key constraint of
  // tableOrders is skipped instead of raising an error or replacing the stored row.
  private final EntityInsertionAdapter<TableOrderDocument> __insertionAdapterOfTableOrderDocument;

  // Holds the DELETE statement that matches a row only by its id column. delete() passes the
  // entity through it, and every field of the entity other than id is ignored when choosing the
  // row.
  private final EntityDeletionOrUpdateAdapter<TableOrderDocument> __deletionAdapterOfTableOrderDocument;

  // Holds the full-row UPDATE OR ABORT statement keyed by id, used by update(). It rewrites all 28
  // columns of the matched row from the entity, so any field that is null on the entity becomes
  // NULL in the stored row, not left at its old value.
  private final EntityDeletionOrUpdateAdapter<TableOrderDocument> __updateAdapterOfTableOrderDocument;

  // A single instance shared by both write adapters and every query, used for the openedUser,
  // waiterUser and closedUser columns. toJson turns a TerminalUserDocument into the text stored in
  // the column and fromJson turns that text back. Whatever text format toJson writes, fromJson
  // must be able to read it, or rows already on disk stop loading.
  private final TerminalUserDocumentConverter __terminalUserDocumentConverter = new TerminalUserDocumentConverter();

  // Converts the createTime, updateTime and createLocalDate values to text with toDateString and
  // back with toDate. The text it writes is also what datetime(updateTime) and
  // datetime(createTime) parse in the ORDER BY clauses further down. The sort order of several
  // queries therefore depends on that text being in a form SQLite's datetime() function accepts.
  private final LocalDateTimeConverter __localDateTimeConverter = new LocalDateTimeConverter();

  // Turns the basicPriceModifiers list into one text value with toJson and rebuilds a
  // List<PriceModifier> with fromJson. The whole list lives in a single column as text, so none of
  // the queries in this class filter or sort on individual modifiers.
  private final PriceModifierJsonListConverter __priceModifierJsonListConverter = new PriceModifierJsonListConverter();

  // Converts the delivery value to and from the text kept in the delivery column, in the same way
  // as the other converters: toJson when binding a write, fromJson when rebuilding a row from a
  // cursor.
  private final TableOrderDocumentDeliveryConverter __tableOrderDocumentDeliveryConverter = new TableOrderDocumentDeliveryConverter();

  // Builds the three statement adapters once and captures db in each, so every write call reuses
  // the same statement description instead of building SQL again. Instance field initialisers,
  // including the four converter fields, run before this body, so the anonymous adapters can
  // already call them.
  public TableOrderDocumentDao_AppDatabase_Impl(RoomDatabase db) {
    this.__db = db;
    // The insertion adapter pairs the SQL from createQuery with bind(), which fills the 28
    // placeholders in the same order as the column list. Moving a column in one of them without
    // the other writes values into the wrong columns with no error as long as the types fit.
    this.__insertionAdapterOfTableOrderDocument = new EntityInsertionAdapter<TableOrderDocument>(db) {
      @Override
      public String createQuery() {
        // The column list and the placeholder list both hold 28 entries. OR IGNORE makes a
        // conflicting insert leave the existing row untouched. In that case insertAndReturnId
        // reports -1 instead of a row id, which is how callers of insert() can tell that nothing
        // was written.
        return "INSERT OR IGNORE INTO `tableOrders` (`terminalId`,`kkmId`,`kkmManufacturerDeviceId`,`openedUser`,`waiterUser`,`closedUser`,`createTime`,`localTimezoneOffsetMin`,`updateTime`,`guestCount`,`tableId`,`originalTableId`,`status`,`waiterName`,`tableName`,`floorName`,`comment`,`shiftId`,`shiftDocumentId`,`organizationId`,`organizationName`,`organizationInn`,`number`,`basicPriceModifiers`,`createLocalDate`,`id`,`onlineOfferId`,`delivery`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TableOrderDocument value) {
        // Each nullable value is tested first, because a null field has to be written with
        // bindNull rather than bindString. A null field is bound as SQL NULL. Index 1 is the first
        // placeholder, since SQLite bind indexes start at 1, not 0.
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
        // The three user fields are turned into text first and the null test is made on that text,
        // not on the object. Whenever the converter returns null, positions 4, 5 and 6 receive SQL
        // NULL.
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
        // Dates pass through toDateString before binding. The stored text is what later reads hand
        // to toDate and what the datetime() calls in the sorted queries parse.
        final String _tmp_3 = __localDateTimeConverter.toDateString(value.getCreateTime());
        if (_tmp_3 == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, _tmp_3);
        }
        // Bound with bindLong and no null test, like organizationId at position 20. The reads take
        // this column back with getInt into a plain int.
        stmt.bindLong(8, value.getLocalTimezoneOffsetMin());
        final String _tmp_4 = __localDateTimeConverter.toDateString(value.getUpdateTime());
        if (_tmp_4 == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, _tmp_4);
        }
        // guestCount, tableId and originalTableId may be null. When present they are bound as
        // integers with bindLong, and the reads return them through getInt into an Integer,
        // keeping null as null.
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
        // Status is bound as the constant's name; for example, OrderStatus.COMPLETED is stored as
        // the text COMPLETED. Because of the null test here, __OrderStatus_enumToString never
        // receives null from this path.
        if (value.getStatus() == null) {
          stmt.bindNull(13);
        } else {
          final String _tmp_5 = __OrderStatus_enumToString(value.getStatus());
          stmt.bindString(13, _tmp_5);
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
        // organizationId is bound with no null test. findByOrganizationIdAndStatusIn compares this
        // column with an int argument.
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
        // The whole modifier list becomes one text value at position 24. A null result from the
        // converter is stored as SQL NULL.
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
        // id goes to position 26 on insert. The delete and update adapters use the same getter to
        // find the row again, so a document's id has to stay the same between insert and any later
        // delete or update, or those calls match nothing.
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
        // Last of the 28 bindings. Position 28 matches the final delivery column in the INSERT
        // list.
        final String _tmp_8 = __tableOrderDocumentDeliveryConverter.toJson(value.getDelivery());
        if (_tmp_8 == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, _tmp_8);
        }
      }
    };
    // Deletion adapter: only the id is bound, so any two objects that share an id delete the same
    // row.
    this.__deletionAdapterOfTableOrderDocument = new EntityDeletionOrUpdateAdapter<TableOrderDocument>(db) {
      @Override
      public String createQuery() {
        // A null id binds NULL, and id = NULL is never true in SQL, so deleting a document whose
        // id is null removes no row.
        return "DELETE FROM `tableOrders` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TableOrderDocument value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
      }
    };
    // Update adapter: the same 28 bindings as the insertion adapter, followed by a 29th binding
    // for the WHERE clause.
    this.__updateAdapterOfTableOrderDocument = new EntityDeletionOrUpdateAdapter<TableOrderDocument>(db) {
      @Override
      public String createQuery() {
        // SET lists all 28 columns, including id itself, so the statement has 29 placeholders: 1
        // to 28 for the new values and 29 for the id of the row to change. OR ABORT makes a
        // constraint violation throw and undo this statement, so update() never marks its
        // transaction successful. If no row has that id, nothing changes and no error is raised.
        return "UPDATE OR ABORT `tableOrders` SET `terminalId` = ?,`kkmId` = ?,`kkmManufacturerDeviceId` = ?,`openedUser` = ?,`waiterUser` = ?,`closedUser` = ?,`createTime` = ?,`localTimezoneOffsetMin` = ?,`updateTime` = ?,`guestCount` = ?,`tableId` = ?,`originalTableId` = ?,`status` = ?,`waiterName` = ?,`tableName` = ?,`floorName` = ?,`comment` = ?,`shiftId` = ?,`shiftDocumentId` = ?,`organizationId` = ?,`organizationName` = ?,`organizationInn` = ?,`number` = ?,`basicPriceModifiers` = ?,`createLocalDate` = ?,`id` = ?,`onlineOfferId` = ?,`delivery` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TableOrderDocument value) {
        // Positions 1 to 28 repeat the insertion adapter's order exactly. A column added to the
        // table has to be added at matching positions in both SQL strings and both bind methods.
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
        // As in the insertion adapter, the offset is bound directly with no null test.
        stmt.bindLong(8, value.getLocalTimezoneOffsetMin());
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
        if (value.getStatus() == null) {
          stmt.bindNull(13);
        } else {
          // Same enum-to-text mapping as on insert, so a row carries the same status text
          // whichever statement wrote it, and the status queries find it either way.
          final String _tmp_5 = __OrderStatus_enumToString(value.getStatus());
          stmt.bindString(13, _tmp_5);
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
        // organizationId at position 20, bound directly as an integer, the same as on insert.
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
        // The entity's id is written back into the id column at position 26. Because position 29
        // takes the same value, the row keeps its id; this statement cannot move a row to a
        // different id.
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
        final String _tmp_8 = __tableOrderDocumentDeliveryConverter.toJson(value.getDelivery());
        if (_tmp_8 == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, _tmp_8);
        }
        // Position 29 is the argument of WHERE id = ?. For example, a document with id A binds A
        // at both 26 and 29: the row whose id is A is rewritten and keeps A as its id. With a null
        // id, WHERE id = NULL matches no row and the update does nothing.
        if (value.getId() == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, value.getId());
        }
      }
    };
  }

  // Inserts one document and returns the row id from insertAndReturnId. The result is -1 when OR
  // IGNORE skipped the row because of a conflict, so callers should check it before assuming the
  // document was stored.
  @Override
  public long insert(final TableOrderDocument value) {
    // Room's check that this blocking call is not made from inside a suspending transaction. It
    // comes before beginTransaction, so a failing check stops the call before any database work
    // begins.
    __db.assertNotSuspendingTransaction();
    // The single insert runs in its own transaction. If the caller already holds a transaction,
    // this one nests inside it, and the outer transaction decides the final commit or rollback.
    __db.beginTransaction();
    try {
      // If binding or execution throws, control skips setTransactionSuccessful, and the finally
      // block ends the transaction without committing.
      long _result = __insertionAdapterOfTableOrderDocument.insertAndReturnId(value);
      // Marked successful before the return, so the finally block commits; the value to return has
      // already been captured in _result.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      // Runs on every exit path: it commits when the success flag was set and rolls back
      // otherwise.
      __db.endTransaction();
    }
  }

  // Removes the row whose id equals value.getId(), using the same begin, mark-successful, end
  // pattern as insert(). The number of deleted rows is not returned, so deleting a document that
  // was never stored gives no signal to the caller.
  @Override
  public void delete(final TableOrderDocument value) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle binds only the id and executes the DELETE; the row count it reports is dropped
      // here.
      __deletionAdapterOfTableOrderDocument.handle(value);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Overwrites every column of the row with the same id as value, inside a transaction. Nothing is
  // inserted when no such row exists, and the caller is not told whether a row was changed.
  @Override
  public void update(final TableOrderDocument value) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Under OR ABORT, a constraint violation throws out of handle, so setTransactionSuccessful
      // is skipped and the finally block rolls back.
      __updateAdapterOfTableOrderDocument.handle(value);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Loads every row of tableOrders with no filter and no ORDER BY, so the list comes back in
  // whatever order SQLite returns. Callers that need an order must sort the list themselves or use
  // one of the ordered queries below.
  @Override
  public List<TableOrderDocument> findAll() {
    final String _sql = "SELECT * FROM tableOrders";
    // Takes a query object from Room's shared pool with room for 0 arguments. It has to go back to
    // the pool through release() in the finally block, after the cursor is closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // Runs the query with cursor copying turned off and no cancellation signal. The cursor holds
    // the result rows until it is closed in the finally block.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are looked up by name once, before the loop, so SELECT * may return the
      // columns in any order. If a column is renamed or dropped in the table, this throws before
      // any row is read.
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
      // The list is sized to the row count so it does not grow while being filled. An empty table
      // gives an empty list, never null.
      final List<TableOrderDocument> _result = new ArrayList<TableOrderDocument>(_cursor.getCount());
      // The cursor starts before the first row, so the first moveToNext lands on row 0, and the
      // loop ends after the last row.
      while(_cursor.moveToNext()) {
        final TableOrderDocument _item;
        final String _tmpTerminalId;
        // isNull is checked before getString, so SQL NULL always becomes Java null.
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
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfOpenedUser)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfOpenedUser);
        }
        // The raw text, or null, goes straight to the converter. How fromJson handles null or
        // unreadable text decides whether a bad column value yields a null field or an exception
        // that ends the whole read.
        final TerminalUserDocument _tmpOpenedUser;
        _tmpOpenedUser = __terminalUserDocumentConverter.fromJson(_tmp);
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfWaiterUser)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfWaiterUser);
        }
        final TerminalUserDocument _tmpWaiterUser;
        _tmpWaiterUser = __terminalUserDocumentConverter.fromJson(_tmp_1);
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfClosedUser)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfClosedUser);
        }
        final TerminalUserDocument _tmpClosedUser;
        _tmpClosedUser = __terminalUserDocumentConverter.fromJson(_tmp_2);
        final String _tmp_3;
        if (_cursor.isNull(_cursorIndexOfCreateTime)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getString(_cursorIndexOfCreateTime);
        }
        final LocalDateTime _tmpCreateTime;
        // The text is parsed back into a LocalDateTime by toDate; no ordering or validation
        // happens at this point.
        _tmpCreateTime = __localDateTimeConverter.toDate(_tmp_3);
        final int _tmpLocalTimezoneOffsetMin;
        // Read as a plain int with no null test, matching the write side, which binds this column
        // without one.
        _tmpLocalTimezoneOffsetMin = _cursor.getInt(_cursorIndexOfLocalTimezoneOffsetMin);
        final String _tmp_4;
        if (_cursor.isNull(_cursorIndexOfUpdateTime)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getString(_cursorIndexOfUpdateTime);
        }
        final LocalDateTime _tmpUpdateTime;
        _tmpUpdateTime = __localDateTimeConverter.toDate(_tmp_4);
        // Nullable integer columns keep null as null instead of turning it into 0, so an unset
        // guest count stays distinguishable from zero guests.
        final Integer _tmpGuestCount;
        if (_cursor.isNull(_cursorIndexOfGuestCount)) {
          _tmpGuestCount = null;
        } else {
          _tmpGuestCount = _cursor.getInt(_cursorIndexOfGuestCount);
        }
        // tableId and originalTableId are read the same way;
        // findFirstByStatusAndTableIdOrderByCreateTimeDesc compares tableId with an int argument.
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
        // status is read with no isNull test, and whatever getString returns goes to
        // __OrderStatus_stringToEnum. That method returns null for null, but throws
        // IllegalArgumentException for any text other than the five known names, so one bad row
        // ends the read and no list is returned.
        final OrderStatus _tmpStatus;
        final String _tmp_5;
        _tmp_5 = _cursor.getString(_cursorIndexOfStatus);
        _tmpStatus = __OrderStatus_stringToEnum(_tmp_5);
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
        // shiftId and shiftDocumentId are separate columns; findByShiftDocumentIdAndShiftIdIsNull
        // selects on both of them.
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
        // Read as an int with no null test, the counterpart of bindLong(20, ...) in the adapters.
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
        // The modifier list is kept in one text column, read with a null test and then expanded by
        // the converter.
        final List<PriceModifier> _tmpBasicPriceModifiers;
        final String _tmp_6;
        if (_cursor.isNull(_cursorIndexOfBasicPriceModifiers)) {
          _tmp_6 = null;
        } else {
          _tmp_6 = _cursor.getString(_cursorIndexOfBasicPriceModifiers);
        }
        // The single text value is expanded back into this row's list of modifiers.
        _tmpBasicPriceModifiers = __priceModifierJsonListConverter.fromJson(_tmp_6);
        final LocalDateTime _tmpCreateLocalDate;
        final String _tmp_7;
        if (_cursor.isNull(_cursorIndexOfCreateLocalDate)) {
          _tmp_7 = null;
        } else {
          _tmp_7 = _cursor.getString(_cursorIndexOfCreateLocalDate);
        }
        _tmpCreateLocalDate = __localDateTimeConverter.toDate(_tmp_7);
        // id is read like any other nullable text. A row stored with a NULL id comes back with a
        // null id, and passing that object to update or delete then matches no row.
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
        // The delivery text, or null, is turned back into a TableOrderDocumentDelivery by the same
        // converter class that wrote it.
        final TableOrderDocumentDelivery _tmpDelivery;
        final String _tmp_8;
        if (_cursor.isNull(_cursorIndexOfDelivery)) {
          _tmp_8 = null;
        } else {
          _tmp_8 = _cursor.getString(_cursorIndexOfDelivery);
        }
        _tmpDelivery = __tableOrderDocumentDeliveryConverter.fromJson(_tmp_8);
        // The 28 values are passed in the same order as the table's columns. The constructor's
        // parameter order has to keep matching this call, since any two parameters of the same
        // type could be swapped without a compile error.
        _item = new TableOrderDocument(_tmpTerminalId,_tmpKkmId,_tmpKkmManufacturerDeviceId,_tmpOpenedUser,_tmpWaiterUser,_tmpClosedUser,_tmpCreateTime,_tmpLocalTimezoneOffsetMin,_tmpUpdateTime,_tmpGuestCount,_tmpTableId,_tmpOriginalTableId,_tmpStatus,_tmpWaiterName,_tmpTableName,_tmpFloorName,_tmpComment,_tmpShiftId,_tmpShiftDocumentId,_tmpOrganizationId,_tmpOrganizationName,_tmpOrganizationInn,_tmpNumber,_tmpBasicPriceModifiers,_tmpCreateLocalDate,_tmpId,_tmpOnlineOfferId,_tmpDelivery);
        _result.add(_item);
      }
      // Returned only after every row has been converted. An exception from any converter skips
      // this line, and the finally block still runs.
      return _result;
    } finally {
      // Closing the cursor and then releasing the statement happens on every exit path, including
      // exceptions thrown while converting rows.
      _cursor.close();
      // After release the pooled query may be handed to another caller, so it must not be used
      // again after this point.
      _statement.release();
    }
  }

  // Looks up one document by id. It returns null when no row has that id, and only the first row
  // if more than one matches.
  @Override
  public TableOrderDocument findById(final String id) {
    // With a null argument, id=? is never true, so findById(null) returns null, not a row whose id
    // is NULL.
    final String _sql = "SELECT * FROM tableOrders WHERE id=?";
    // Acquired with room for exactly one argument, matching the single placeholder.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The id is bound at index 1, the only placeholder.
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    __db.assertNotSuspendingTransaction();
    // The query runs only after binding is complete.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are resolved even though at most one row is read. The same name lookup
      // applies, so a renamed column fails here as well.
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
      // moveToFirst returns false on an empty result, which leads to the null branch at the end.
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
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfOpenedUser)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfOpenedUser);
        }
        final TerminalUserDocument _tmpOpenedUser;
        _tmpOpenedUser = __terminalUserDocumentConverter.fromJson(_tmp);
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfWaiterUser)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfWaiterUser);
        }
        final TerminalUserDocument _tmpWaiterUser;
        _tmpWaiterUser = __terminalUserDocumentConverter.fromJson(_tmp_1);
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfClosedUser)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfClosedUser);
        }
        final TerminalUserDocument _tmpClosedUser;
        _tmpClosedUser = __terminalUserDocumentConverter.fromJson(_tmp_2);
        final String _tmp_3;
        if (_cursor.isNull(_cursorIndexOfCreateTime)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getString(_cursorIndexOfCreateTime);
        }
        final LocalDateTime _tmpCreateTime;
        _tmpCreateTime = __localDateTimeConverter.toDate(_tmp_3);
        final int _tmpLocalTimezoneOffsetMin;
        _tmpLocalTimezoneOffsetMin = _cursor.getInt(_cursorIndexOfLocalTimezoneOffsetMin);
        final String _tmp_4;
        if (_cursor.isNull(_cursorIndexOfUpdateTime)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getString(_cursorIndexOfUpdateTime);
        }
        final LocalDateTime _tmpUpdateTime;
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
        _tmpStatus = __OrderStatus_stringToEnum(_tmp_5);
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
        _tmpDelivery = __tableOrderDocumentDeliveryConverter.fromJson(_tmp_8);
        // Same column-to-parameter mapping as in findAll; only the first row is converted.
        _result = new TableOrderDocument(_tmpTerminalId,_tmpKkmId,_tmpKkmManufacturerDeviceId,_tmpOpenedUser,_tmpWaiterUser,_tmpClosedUser,_tmpCreateTime,_tmpLocalTimezoneOffsetMin,_tmpUpdateTime,_tmpGuestCount,_tmpTableId,_tmpOriginalTableId,_tmpStatus,_tmpWaiterName,_tmpTableName,_tmpFloorName,_tmpComment,_tmpShiftId,_tmpShiftDocumentId,_tmpOrganizationId,_tmpOrganizationName,_tmpOrganizationInn,_tmpNumber,_tmpBasicPriceModifiers,_tmpCreateLocalDate,_tmpId,_tmpOnlineOfferId,_tmpDelivery);
      } else {
        // No matching row: null is returned rather than an exception.
        _result = null;
      }
      return _result;
    } finally {
      // Runs for both found and not-found results, and also when a converter throws.
      _cursor.close();
      _statement.release();
    }
  }

  // Returns every row with exactly the given status, unordered. The argument is turned into the
  // same text the adapters store; for example, OrderStatus.NEW binds NEW.
  @Override
  public List<TableOrderDocument> findByStatus(final OrderStatus status) {
    // A single placeholder, compared by plain text equality with the stored status name.
    final String _sql = "SELECT * FROM tableOrders WHERE status=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null status binds NULL, and status=NULL matches no row, so the result is an empty list.
    if (status == null) {
      _statement.bindNull(_argIndex);
    } else {
      // The same mapper as the write adapters produces the text, which is why the bound text and
      // the stored text compare equal.
      final String _tmp = __OrderStatus_enumToString(status);
      _statement.bindString(_argIndex, _tmp);
    }
    __db.assertNotSuspendingTransaction();
    // Runs the bound query; rows come back in no particular order, because the SQL has no ORDER
    // BY.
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
      // An empty result gives an empty list, which is returned as is.
      final List<TableOrderDocument> _result = new ArrayList<TableOrderDocument>(_cursor.getCount());
      // Each row is converted in the same sequence as findAll; only the temporary names differ.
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
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfOpenedUser)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfOpenedUser);
        }
        final TerminalUserDocument _tmpOpenedUser;
        _tmpOpenedUser = __terminalUserDocumentConverter.fromJson(_tmp_1);
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfWaiterUser)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfWaiterUser);
        }
        final TerminalUserDocument _tmpWaiterUser;
        _tmpWaiterUser = __terminalUserDocumentConverter.fromJson(_tmp_2);
        final String _tmp_3;
        if (_cursor.isNull(_cursorIndexOfClosedUser)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getString(_cursorIndexOfClosedUser);
        }
        final TerminalUserDocument _tmpClosedUser;
        _tmpClosedUser = __terminalUserDocumentConverter.fromJson(_tmp_3);
        final String _tmp_4;
        if (_cursor.isNull(_cursorIndexOfCreateTime)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getString(_cursorIndexOfCreateTime);
        }
        final LocalDateTime _tmpCreateTime;
        _tmpCreateTime = __localDateTimeConverter.toDate(_tmp_4);
        final int _tmpLocalTimezoneOffsetMin;
        _tmpLocalTimezoneOffsetMin = _cursor.getInt(_cursorIndexOfLocalTimezoneOffsetMin);
        final String _tmp_5;
        if (_cursor.isNull(_cursorIndexOfUpdateTime)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getString(_cursorIndexOfUpdateTime);
        }
        final LocalDateTime _tmpUpdateTime;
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
        // Stored text outside the five known names makes __OrderStatus_stringToEnum throw here, so
        // no partial list is returned.
        _tmp_6 = _cursor.getString(_cursorIndexOfStatus);
        _tmpStatus = __OrderStatus_stringToEnum(_tmp_6);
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
        // The same 28-argument construction as the other read methods; a change to the constructor
        // has to be made in all of them.
        _item = new TableOrderDocument(_tmpTerminalId,_tmpKkmId,_tmpKkmManufacturerDeviceId,_tmpOpenedUser,_tmpWaiterUser,_tmpClosedUser,_tmpCreateTime,_tmpLocalTimezoneOffsetMin,_tmpUpdateTime,_tmpGuestCount,_tmpTableId,_tmpOriginalTableId,_tmpStatus,_tmpWaiterName,_tmpTableName,_tmpFloorName,_tmpComment,_tmpShiftId,_tmpShiftDocumentId,_tmpOrganizationId,_tmpOrganizationName,_tmpOrganizationInn,_tmpNumber,_tmpBasicPriceModifiers,_tmpCreateLocalDate,_tmpId,_tmpOnlineOfferId,_tmpDelivery);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns the rows with the given status whose shiftDocumentId column equals the shiftId
  // argument. The parameter is named shiftId, but it is compared with the shiftDocumentId column,
  // not with the shiftId column.
  @Override
  public List<TableOrderDocument> findByShiftDocumentIdAndStatus(final String shiftId,
      final OrderStatus status) {
    // In the SQL, status comes first and shiftDocumentId second, which is why status binds at 1
    // and shiftId at 2, even though the parameters are declared in the opposite order.
    final String _sql = "SELECT * FROM tableOrders WHERE status=? AND shiftDocumentId=?";
    // Two arguments: the status text and the shift document id.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // A null status binds NULL and makes the whole WHERE false, as does a null shiftId below, so
    // either null gives an empty list.
    if (status == null) {
      _statement.bindNull(_argIndex);
    } else {
      final String _tmp = __OrderStatus_enumToString(status);
      _statement.bindString(_argIndex, _tmp);
    }
    // The explicit index 2 matches the second ? in the SQL.
    _argIndex = 2;
    if (shiftId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, shiftId);
    }
    __db.assertNotSuspendingTransaction();
    // Runs the query; the result has no ORDER BY, so row order is unspecified.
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
      // One entry per matching row, in cursor order.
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
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfOpenedUser)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfOpenedUser);
        }
        final TerminalUserDocument _tmpOpenedUser;
        _tmpOpenedUser = __terminalUserDocumentConverter.fromJson(_tmp_1);
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfWaiterUser)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfWaiterUser);
        }
        final TerminalUserDocument _tmpWaiterUser;
        _tmpWaiterUser = __terminalUserDocumentConverter.fromJson(_tmp_2);
        final String _tmp_3;
        if (_cursor.isNull(_cursorIndexOfClosedUser)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getString(_cursorIndexOfClosedUser);
        }
        final TerminalUserDocument _tmpClosedUser;
        _tmpClosedUser = __terminalUserDocumentConverter.fromJson(_tmp_3);
        final String _tmp_4;
        if (_cursor.isNull(_cursorIndexOfCreateTime)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getString(_cursorIndexOfCreateTime);
        }
        final LocalDateTime _tmpCreateTime;
        _tmpCreateTime = __localDateTimeConverter.toDate(_tmp_4);
        final int _tmpLocalTimezoneOffsetMin;
        _tmpLocalTimezoneOffsetMin = _cursor.getInt(_cursorIndexOfLocalTimezoneOffsetMin);
        final String _tmp_5;
        if (_cursor.isNull(_cursorIndexOfUpdateTime)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getString(_cursorIndexOfUpdateTime);
        }
        final LocalDateTime _tmpUpdateTime;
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
        // The status of every row here equals the requested one, so an unknown-text exception
        // cannot arise from matching rows unless the argument's own text is stored incorrectly.
        _tmpStatus = __OrderStatus_stringToEnum(_tmp_6);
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
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns the rows with the given shiftDocumentId whose shiftId column is NULL.
  @Override
  public List<TableOrderDocument> findByShiftDocumentIdAndShiftIdIsNull(
      final String shiftDocumentId) {
    // IS NULL is used for shiftId because = NULL would never be true. The shiftDocumentId side
    // uses = ?, so passing null for it returns no rows at all.
    final String _sql = "SELECT * FROM tableOrders WHERE shiftDocumentId = ? AND shiftId IS NULL";
    // One argument only, because the IS NULL test takes none.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Only the shiftDocumentId is bound, at index 1.
    if (shiftDocumentId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, shiftDocumentId);
    }
    __db.assertNotSuspendingTransaction();
    // Runs the query; the result is unordered.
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
      final List<TableOrderDocument> _result = new ArrayList<TableOrderDocument>(_cursor.getCount());
      // Each matching row becomes one TableOrderDocument, and every one of them carries a null
      // shiftId.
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
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfOpenedUser)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfOpenedUser);
        }
        final TerminalUserDocument _tmpOpenedUser;
        _tmpOpenedUser = __terminalUserDocumentConverter.fromJson(_tmp);
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfWaiterUser)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfWaiterUser);
        }
        final TerminalUserDocument _tmpWaiterUser;
        _tmpWaiterUser = __terminalUserDocumentConverter.fromJson(_tmp_1);
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfClosedUser)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfClosedUser);
        }
        final TerminalUserDocument _tmpClosedUser;
        _tmpClosedUser = __terminalUserDocumentConverter.fromJson(_tmp_2);
        final String _tmp_3;
        if (_cursor.isNull(_cursorIndexOfCreateTime)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getString(_cursorIndexOfCreateTime);
        }
        final LocalDateTime _tmpCreateTime;
        _tmpCreateTime = __localDateTimeConverter.toDate(_tmp_3);
        final int _tmpLocalTimezoneOffsetMin;
        _tmpLocalTimezoneOffsetMin = _cursor.getInt(_cursorIndexOfLocalTimezoneOffsetMin);
        final String _tmp_4;
        if (_cursor.isNull(_cursorIndexOfUpdateTime)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getString(_cursorIndexOfUpdateTime);
        }
        final LocalDateTime _tmpUpdateTime;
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
        _tmpStatus = __OrderStatus_stringToEnum(_tmp_5);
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
        // Within this query the null branch is always taken, because the WHERE clause keeps only
        // rows whose shiftId is NULL.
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
        _tmpDelivery = __tableOrderDocumentDeliveryConverter.fromJson(_tmp_8);
        _item = new TableOrderDocument(_tmpTerminalId,_tmpKkmId,_tmpKkmManufacturerDeviceId,_tmpOpenedUser,_tmpWaiterUser,_tmpClosedUser,_tmpCreateTime,_tmpLocalTimezoneOffsetMin,_tmpUpdateTime,_tmpGuestCount,_tmpTableId,_tmpOriginalTableId,_tmpStatus,_tmpWaiterName,_tmpTableName,_tmpFloorName,_tmpComment,_tmpShiftId,_tmpShiftDocumentId,_tmpOrganizationId,_tmpOrganizationName,_tmpOrganizationInn,_tmpNumber,_tmpBasicPriceModifiers,_tmpCreateLocalDate,_tmpId,_tmpOnlineOfferId,_tmpDelivery);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns one page of rows whose status is any entry of statuses and whose shiftDocumentId and
  // kkmId equal the given values, newest updateTime first. skip is the number of rows to pass over
  // and limit is the most to return.
  @Override
  public List<TableOrderDocument> findByStatusInAndShiftDocumentIdAndKkmIdOrderByUpdateTimeDesc(
      final List<? extends OrderStatus> statuses, final String shiftDocumentId, final String kkmId,
      final int skip, final int limit) {
    // The SQL is built at call time, because the number of status placeholders depends on
    // statuses.size(); unlike the single-value queries, it cannot be a fixed string.
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM tableOrders WHERE status IN (");
    // statuses must not be null, because size() is called on it directly.
    final int _inputSize = statuses.size();
    // Writes one ? per status, comma-separated; for 3 statuses the clause becomes status IN
    // (?,?,?). An empty list gives status IN (), which SQLite accepts as matching nothing, so the
    // page is empty.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") AND shiftDocumentId=");
    _stringBuilder.append("?");
    _stringBuilder.append(" AND kkmId=");
    _stringBuilder.append("?");
    // datetime() parses the stored updateTime text. Text it cannot parse yields NULL, and SQLite
    // sorts NULLs after every other value in descending order. LIMIT comes before OFFSET in the
    // SQL, so limit is bound before skip.
    _stringBuilder.append(" ORDER BY datetime(updateTime) DESC LIMIT ");
    _stringBuilder.append("?");
    _stringBuilder.append(" OFFSET ");
    _stringBuilder.append("?");
    final String _sql = _stringBuilder.toString();
    // Four fixed arguments follow the status list: shiftDocumentId, kkmId, limit and offset. With
    // 2 statuses, _argCount is 6.
    final int _argCount = _inputSize + 4;
    // The pool query must have room for exactly as many arguments as there are placeholders in
    // _sql.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // The status placeholders occupy indexes 1 to _inputSize in list order.
    for (OrderStatus _item : statuses) {
      // A null entry binds NULL, which never matches inside an IN list; the other entries still
      // work.
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        final String _tmp = __OrderStatus_enumToString(_item);
        _statement.bindString(_argIndex, _tmp);
      }
      _argIndex = _argIndex + 1;
    }
    // Recomputed from _inputSize rather than carried over from the loop, so it lands on the first
    // placeholder after the status list. With 2 statuses, shiftDocumentId binds at 3, kkmId at 4,
    // limit at 5 and skip at 6.
    _argIndex = 1 + _inputSize;
    if (shiftDocumentId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, shiftDocumentId);
    }
    _argIndex = 1 + _inputSize + 1;
    // A null kkmId binds NULL, and kkmId=NULL is never true, so the page is empty; the same holds
    // for a null shiftDocumentId above.
    if (kkmId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, kkmId);
    }
    _argIndex = 1 + _inputSize + 1 + 1;
    // limit goes to the LIMIT placeholder; for example, skip 20 and limit 10 return the 21st to
    // 30th newest rows. In SQLite a negative LIMIT means no upper bound.
    _statement.bindLong(_argIndex, limit);
    _argIndex = 1 + _inputSize + 1 + 1 + 1;
    // skip is bound last because OFFSET is the last placeholder in the SQL; swapping the two
    // bindings would swap the page size and the page start.
    _statement.bindLong(_argIndex, skip);
    __db.assertNotSuspendingTransaction();
    // Runs the query after all 4 + _inputSize arguments are bound.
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
      final List<TableOrderDocument> _result = new ArrayList<TableOrderDocument>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        // _item_1 holds the row object, because _item was the loop variable of the status binding
        // loop above.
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
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfOpenedUser)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfOpenedUser);
        }
        final TerminalUserDocument _tmpOpenedUser;
        _tmpOpenedUser = __terminalUserDocumentConverter.fromJson(_tmp_1);
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfWaiterUser)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfWaiterUser);
        }
        final TerminalUserDocument _tmpWaiterUser;
        _tmpWaiterUser = __terminalUserDocumentConverter.fromJson(_tmp_2);
        final String _tmp_3;
        if (_cursor.isNull(_cursorIndexOfClosedUser)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getString(_cursorIndexOfClosedUser);
        }
        final TerminalUserDocument _tmpClosedUser;
        _tmpClosedUser = __terminalUserDocumentConverter.fromJson(_tmp_3);
        final String _tmp_4;
        if (_cursor.isNull(_cursorIndexOfCreateTime)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getString(_cursorIndexOfCreateTime);
        }
        final LocalDateTime _tmpCreateTime;
        _tmpCreateTime = __localDateTimeConverter.toDate(_tmp_4);
        final int _tmpLocalTimezoneOffsetMin;
        _tmpLocalTimezoneOffsetMin = _cursor.getInt(_cursorIndexOfLocalTimezoneOffsetMin);
        final String _tmp_5;
        if (_cursor.isNull(_cursorIndexOfUpdateTime)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getString(_cursorIndexOfUpdateTime);
        }
        final LocalDateTime _tmpUpdateTime;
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
        _tmpStatus = __OrderStatus_stringToEnum(_tmp_6);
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
        // Rows are appended in cursor order, which is the ORDER BY order, so the list stays newest
        // first.
        _item_1 = new TableOrderDocument(_tmpTerminalId,_tmpKkmId,_tmpKkmManufacturerDeviceId,_tmpOpenedUser,_tmpWaiterUser,_tmpClosedUser,_tmpCreateTime,_tmpLocalTimezoneOffsetMin,_tmpUpdateTime,_tmpGuestCount,_tmpTableId,_tmpOriginalTableId,_tmpStatus,_tmpWaiterName,_tmpTableName,_tmpFloorName,_tmpComment,_tmpShiftId,_tmpShiftDocumentId,_tmpOrganizationId,_tmpOrganizationName,_tmpOrganizationInn,_tmpNumber,_tmpBasicPriceModifiers,_tmpCreateLocalDate,_tmpId,_tmpOnlineOfferId,_tmpDelivery);
        _result.add(_item_1);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns a page of rows whose status is in statuses, across all shift documents and kkmId
  // values, newest updateTime first. The same ordering and IN-list rules as the longer
  // findByStatusIn query apply.
  @Override
  public List<TableOrderDocument> findByStatusInOrderByUpdateTimeDesc(
      final List<? extends OrderStatus> statuses, final int skip, final int limit) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM tableOrders WHERE status IN (");
    // statuses must not be null, because size() is read directly.
    final int _inputSize = statuses.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    // With no other filters, LIMIT and OFFSET follow the status list directly.
    _stringBuilder.append(") ORDER BY datetime(updateTime) DESC LIMIT ");
    _stringBuilder.append("?");
    _stringBuilder.append(" OFFSET ");
    _stringBuilder.append("?");
    final String _sql = _stringBuilder.toString();
    // Two fixed arguments follow the statuses: limit and offset. With 3 statuses, limit binds at 4
    // and skip at 5.
    final int _argCount = _inputSize + 2;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (OrderStatus _item : statuses) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        final String _tmp = __OrderStatus_enumToString(_item);
        _statement.bindString(_argIndex, _tmp);
      }
      _argIndex = _argIndex + 1;
    }
    // The first index after the status list goes to LIMIT.
    _argIndex = 1 + _inputSize;
    _statement.bindLong(_argIndex, limit);
    _argIndex = 1 + _inputSize + 1;
    // skip binds after limit, matching the OFFSET placeholder that comes last.
    _statement.bindLong(_argIndex, skip);
    __db.assertNotSuspendingTransaction();
    // Runs the paged query; the cursor never holds more rows than limit.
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
      // Result order follows ORDER BY, so the first element has the latest updateTime that
      // datetime() could parse.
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
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfOpenedUser)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfOpenedUser);
        }
        final TerminalUserDocument _tmpOpenedUser;
        _tmpOpenedUser = __terminalUserDocumentConverter.fromJson(_tmp_1);
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfWaiterUser)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfWaiterUser);
        }
        final TerminalUserDocument _tmpWaiterUser;
        _tmpWaiterUser = __terminalUserDocumentConverter.fromJson(_tmp_2);
        final String _tmp_3;
        if (_cursor.isNull(_cursorIndexOfClosedUser)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getString(_cursorIndexOfClosedUser);
        }
        final TerminalUserDocument _tmpClosedUser;
        _tmpClosedUser = __terminalUserDocumentConverter.fromJson(_tmp_3);
        final String _tmp_4;
        if (_cursor.isNull(_cursorIndexOfCreateTime)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getString(_cursorIndexOfCreateTime);
        }
        final LocalDateTime _tmpCreateTime;
        _tmpCreateTime = __localDateTimeConverter.toDate(_tmp_4);
        final int _tmpLocalTimezoneOffsetMin;
        _tmpLocalTimezoneOffsetMin = _cursor.getInt(_cursorIndexOfLocalTimezoneOffsetMin);
        final String _tmp_5;
        if (_cursor.isNull(_cursorIndexOfUpdateTime)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getString(_cursorIndexOfUpdateTime);
        }
        final LocalDateTime _tmpUpdateTime;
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
        _tmpStatus = __OrderStatus_stringToEnum(_tmp_6);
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
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Overload without paging: it returns every row whose status is in statuses, newest updateTime
  // first, with no cap on the number of rows.
  @Override
  public List<TableOrderDocument> findByStatusInOrderByUpdateTimeDesc(
      final List<? extends OrderStatus> statuses) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM tableOrders WHERE status IN (");
    final int _inputSize = statuses.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    // Same datetime(updateTime) ordering as the paged overload, with no LIMIT or OFFSET after it.
    _stringBuilder.append(") ORDER BY datetime(updateTime) DESC");
    final String _sql = _stringBuilder.toString();
    // Only the status placeholders, so 0 + _inputSize is the list size; 2 statuses give 2
    // arguments.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    // Binds the status names in list order. Duplicate entries only repeat a placeholder and do not
    // return a row twice.
    int _argIndex = 1;
    for (OrderStatus _item : statuses) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        final String _tmp = __OrderStatus_enumToString(_item);
        _statement.bindString(_argIndex, _tmp);
      }
      _argIndex = _argIndex + 1;
    }
    // The check and query follow the binding; an empty statuses list still runs and returns an
    // empty list.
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
      // Sized to the full result, which may cover the whole table when statuses lists every
      // status.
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
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfOpenedUser)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfOpenedUser);
        }
        final TerminalUserDocument _tmpOpenedUser;
        _tmpOpenedUser = __terminalUserDocumentConverter.fromJson(_tmp_1);
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfWaiterUser)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfWaiterUser);
        }
        final TerminalUserDocument _tmpWaiterUser;
        _tmpWaiterUser = __terminalUserDocumentConverter.fromJson(_tmp_2);
        final String _tmp_3;
        if (_cursor.isNull(_cursorIndexOfClosedUser)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getString(_cursorIndexOfClosedUser);
        }
        final TerminalUserDocument _tmpClosedUser;
        _tmpClosedUser = __terminalUserDocumentConverter.fromJson(_tmp_3);
        final String _tmp_4;
        if (_cursor.isNull(_cursorIndexOfCreateTime)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getString(_cursorIndexOfCreateTime);
        }
        final LocalDateTime _tmpCreateTime;
        _tmpCreateTime = __localDateTimeConverter.toDate(_tmp_4);
        final int _tmpLocalTimezoneOffsetMin;
        _tmpLocalTimezoneOffsetMin = _cursor.getInt(_cursorIndexOfLocalTimezoneOffsetMin);
        final String _tmp_5;
        if (_cursor.isNull(_cursorIndexOfUpdateTime)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getString(_cursorIndexOfUpdateTime);
        }
        final LocalDateTime _tmpUpdateTime;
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
        _tmpStatus = __OrderStatus_stringToEnum(_tmp_6);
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
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns the newest 1000 rows by updateTime across all statuses. The cap is fixed in the SQL,
  // so this method never returns rows beyond the first 1000.
  @Override
  public List<TableOrderDocument> findByUpdateTimeDescLimit1000() {
    // No arguments; rows whose updateTime datetime() cannot parse sort last and are the first to
    // fall outside the 1000.
    final String _sql = "SELECT * FROM tableOrders ORDER BY datetime(updateTime) DESC LIMIT 1000";
    // Acquired with 0 arguments, and nothing is bound.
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
      // The capacity comes from the cursor, so it is at most 1000.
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
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfOpenedUser)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfOpenedUser);
        }
        final TerminalUserDocument _tmpOpenedUser;
        _tmpOpenedUser = __terminalUserDocumentConverter.fromJson(_tmp);
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfWaiterUser)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfWaiterUser);
        }
        final TerminalUserDocument _tmpWaiterUser;
        _tmpWaiterUser = __terminalUserDocumentConverter.fromJson(_tmp_1);
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfClosedUser)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfClosedUser);
        }
        final TerminalUserDocument _tmpClosedUser;
        _tmpClosedUser = __terminalUserDocumentConverter.fromJson(_tmp_2);
        final String _tmp_3;
        if (_cursor.isNull(_cursorIndexOfCreateTime)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getString(_cursorIndexOfCreateTime);
        }
        final LocalDateTime _tmpCreateTime;
        _tmpCreateTime = __localDateTimeConverter.toDate(_tmp_3);
        final int _tmpLocalTimezoneOffsetMin;
        _tmpLocalTimezoneOffsetMin = _cursor.getInt(_cursorIndexOfLocalTimezoneOffsetMin);
        final String _tmp_4;
        if (_cursor.isNull(_cursorIndexOfUpdateTime)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getString(_cursorIndexOfUpdateTime);
        }
        final LocalDateTime _tmpUpdateTime;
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
        _tmpStatus = __OrderStatus_stringToEnum(_tmp_5);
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
        _tmpDelivery = __tableOrderDocumentDeliveryConverter.fromJson(_tmp_8);
        _item = new TableOrderDocument(_tmpTerminalId,_tmpKkmId,_tmpKkmManufacturerDeviceId,_tmpOpenedUser,_tmpWaiterUser,_tmpClosedUser,_tmpCreateTime,_tmpLocalTimezoneOffsetMin,_tmpUpdateTime,_tmpGuestCount,_tmpTableId,_tmpOriginalTableId,_tmpStatus,_tmpWaiterName,_tmpTableName,_tmpFloorName,_tmpComment,_tmpShiftId,_tmpShiftDocumentId,_tmpOrganizationId,_tmpOrganizationName,_tmpOrganizationInn,_tmpNumber,_tmpBasicPriceModifiers,_tmpCreateLocalDate,_tmpId,_tmpOnlineOfferId,_tmpDelivery);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Finds the document with the given onlineOfferId. It returns null when none exists, and the
  // first row if several match, with no ORDER BY deciding which one that is.
  @Override
  public TableOrderDocument findByOnlineOfferId(final String onlineOfferId) {
    // A null onlineOfferId binds NULL, and onlineOfferId = NULL is never true, so rows without an
    // onlineOfferId are never found this way.
    final String _sql = "SELECT * FROM tableOrders WHERE onlineOfferId = ?";
    // One argument, the offer id.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (onlineOfferId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, onlineOfferId);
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
      final TableOrderDocument _result;
      // Only the first row is converted; any further matching rows are left unread.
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
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfOpenedUser)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfOpenedUser);
        }
        final TerminalUserDocument _tmpOpenedUser;
        _tmpOpenedUser = __terminalUserDocumentConverter.fromJson(_tmp_1);
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfWaiterUser)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfWaiterUser);
        }
        final TerminalUserDocument _tmpWaiterUser;
        _tmpWaiterUser = __terminalUserDocumentConverter.fromJson(_tmp_2);
        final String _tmp_3;
        if (_cursor.isNull(_cursorIndexOfClosedUser)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getString(_cursorIndexOfClosedUser);
        }
        final TerminalUserDocument _tmpClosedUser;
        _tmpClosedUser = __terminalUserDocumentConverter.fromJson(_tmp_3);
        final String _tmp_4;
        if (_cursor.isNull(_cursorIndexOfCreateTime)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getString(_cursorIndexOfCreateTime);
        }
        final LocalDateTime _tmpCreateTime;
        _tmpCreateTime = __localDateTimeConverter.toDate(_tmp_4);
        final int _tmpLocalTimezoneOffsetMin;
        _tmpLocalTimezoneOffsetMin = _cursor.getInt(_cursorIndexOfLocalTimezoneOffsetMin);
        final String _tmp_5;
        if (_cursor.isNull(_cursorIndexOfUpdateTime)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getString(_cursorIndexOfUpdateTime);
        }
        final LocalDateTime _tmpUpdateTime;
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
        // Same enum mapping as every read; an unknown status text on the found row makes this
        // lookup throw instead of returning null.
        _tmpStatus = __OrderStatus_stringToEnum(_tmp_6);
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
        _result = new TableOrderDocument(_tmpTerminalId,_tmpKkmId,_tmpKkmManufacturerDeviceId,_tmpOpenedUser,_tmpWaiterUser,_tmpClosedUser,_tmpCreateTime,_tmpLocalTimezoneOffsetMin,_tmpUpdateTime,_tmpGuestCount,_tmpTableId,_tmpOriginalTableId,_tmpStatus,_tmpWaiterName,_tmpTableName,_tmpFloorName,_tmpComment,_tmpShiftId,_tmpShiftDocumentId,_tmpOrganizationId,_tmpOrganizationName,_tmpOrganizationInn,_tmpNumber,_tmpBasicPriceModifiers,_tmpCreateLocalDate,_tmpId,_tmpOnlineOfferId,_tmpDelivery);
      } else {
        // No row with this onlineOfferId: null.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Reports whether any row has the given onlineOfferId, as 1 or 0 rather than a boolean. It is
  // cheaper than findByOnlineOfferId when the document itself is not needed.
  @Override
  public int existsByOnlineOfferId(final String onlineOfferId) {
    // SELECT 1 with LIMIT 1 returns at most one single-column row, so no entity is built and
    // SQLite can stop at the first match.
    final String _sql = "SELECT 1 FROM tableOrders WHERE onlineOfferId = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null onlineOfferId binds NULL, and the comparison is never true, so the answer is 0.
    if (onlineOfferId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, onlineOfferId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // A hit returns the constant 1 from column 0.
      if (_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        // No row matched, including when onlineOfferId is null: the result is 0.
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns the rows of one organization whose status is in statuses, unordered.
  @Override
  public List<TableOrderDocument> findByOrganizationIdAndStatusIn(final int organizationId,
      final List<? extends OrderStatus> statuses) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // organizationId comes before the status list in the SQL, so it takes index 1 and the statuses
    // start at 2.
    _stringBuilder.append("SELECT * FROM tableOrders WHERE organizationId = ");
    _stringBuilder.append("?");
    _stringBuilder.append(" AND status IN (");
    final int _inputSize = statuses.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // One fixed argument plus one per status; 3 statuses give 4 arguments.
    final int _argCount = 1 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // organizationId is a primitive int, bound with no null test.
    _statement.bindLong(_argIndex, organizationId);
    // The statuses start right after organizationId, and the loop advances the index once per
    // entry.
    _argIndex = 2;
    // A null entry binds NULL and never matches; an empty list gives status IN () and an empty
    // result.
    for (OrderStatus _item : statuses) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        final String _tmp = __OrderStatus_enumToString(_item);
        _statement.bindString(_argIndex, _tmp);
      }
      _argIndex = _argIndex + 1;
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
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfOpenedUser)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfOpenedUser);
        }
        final TerminalUserDocument _tmpOpenedUser;
        _tmpOpenedUser = __terminalUserDocumentConverter.fromJson(_tmp_1);
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfWaiterUser)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfWaiterUser);
        }
        final TerminalUserDocument _tmpWaiterUser;
        _tmpWaiterUser = __terminalUserDocumentConverter.fromJson(_tmp_2);
        final String _tmp_3;
        if (_cursor.isNull(_cursorIndexOfClosedUser)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getString(_cursorIndexOfClosedUser);
        }
        final TerminalUserDocument _tmpClosedUser;
        _tmpClosedUser = __terminalUserDocumentConverter.fromJson(_tmp_3);
        final String _tmp_4;
        if (_cursor.isNull(_cursorIndexOfCreateTime)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getString(_cursorIndexOfCreateTime);
        }
        final LocalDateTime _tmpCreateTime;
        _tmpCreateTime = __localDateTimeConverter.toDate(_tmp_4);
        final int _tmpLocalTimezoneOffsetMin;
        _tmpLocalTimezoneOffsetMin = _cursor.getInt(_cursorIndexOfLocalTimezoneOffsetMin);
        final String _tmp_5;
        if (_cursor.isNull(_cursorIndexOfUpdateTime)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getString(_cursorIndexOfUpdateTime);
        }
        final LocalDateTime _tmpUpdateTime;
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
        _tmpStatus = __OrderStatus_stringToEnum(_tmp_6);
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
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns the rows that match either condition: a status in statuses, or a shiftDocumentId in
  // shiftDocumentIds. A row that meets both conditions appears once, because it is a single row of
  // the table.
  @Override
  public List<TableOrderDocument> findByStatusInOrShiftDocumentIdIn(
      final List<? extends OrderStatus> statuses, final List<String> shiftDocumentIds) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Two placeholder lists are built in order: statuses first, then shiftDocumentIds.
    _stringBuilder.append("SELECT * FROM tableOrders WHERE status IN (");
    final int _inputSize = statuses.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    // OR joins the two lists. With statuses empty, status IN () matches nothing, so only the
    // shiftDocumentId list selects rows, and the reverse holds when shiftDocumentIds is empty.
    // Both lists must be non-null, because size() is called on each.
    _stringBuilder.append(") OR shiftDocumentId IN (");
    final int _inputSize_1 = shiftDocumentIds.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize_1);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // The argument count is the two sizes added together; 2 statuses and 3 ids give 5.
    final int _argCount = 0 + _inputSize + _inputSize_1;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (OrderStatus _item : statuses) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        final String _tmp = __OrderStatus_enumToString(_item);
        _statement.bindString(_argIndex, _tmp);
      }
      _argIndex = _argIndex + 1;
    }
    // The shiftDocumentIds start right after the last status; with 2 statuses, the ids take
    // indexes 3, 4 and 5.
    _argIndex = 1 + _inputSize;
    // A null id binds NULL, and shiftDocumentId IN (NULL) is never true for any row, so a null
    // entry adds no rows.
    for (String _item_1 : shiftDocumentIds) {
      if (_item_1 == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item_1);
      }
      _argIndex = _argIndex + 1;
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
      // Result order is unspecified, because the SQL has no ORDER BY.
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
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfOpenedUser)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfOpenedUser);
        }
        final TerminalUserDocument _tmpOpenedUser;
        _tmpOpenedUser = __terminalUserDocumentConverter.fromJson(_tmp_1);
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfWaiterUser)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfWaiterUser);
        }
        final TerminalUserDocument _tmpWaiterUser;
        _tmpWaiterUser = __terminalUserDocumentConverter.fromJson(_tmp_2);
        final String _tmp_3;
        if (_cursor.isNull(_cursorIndexOfClosedUser)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getString(_cursorIndexOfClosedUser);
        }
        final TerminalUserDocument _tmpClosedUser;
        _tmpClosedUser = __terminalUserDocumentConverter.fromJson(_tmp_3);
        final String _tmp_4;
        if (_cursor.isNull(_cursorIndexOfCreateTime)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getString(_cursorIndexOfCreateTime);
        }
        final LocalDateTime _tmpCreateTime;
        _tmpCreateTime = __localDateTimeConverter.toDate(_tmp_4);
        final int _tmpLocalTimezoneOffsetMin;
        _tmpLocalTimezoneOffsetMin = _cursor.getInt(_cursorIndexOfLocalTimezoneOffsetMin);
        final String _tmp_5;
        if (_cursor.isNull(_cursorIndexOfUpdateTime)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getString(_cursorIndexOfUpdateTime);
        }
        final LocalDateTime _tmpUpdateTime;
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
        _tmpStatus = __OrderStatus_stringToEnum(_tmp_6);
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
        _item_2 = new TableOrderDocument(_tmpTerminalId,_tmpKkmId,_tmpKkmManufacturerDeviceId,_tmpOpenedUser,_tmpWaiterUser,_tmpClosedUser,_tmpCreateTime,_tmpLocalTimezoneOffsetMin,_tmpUpdateTime,_tmpGuestCount,_tmpTableId,_tmpOriginalTableId,_tmpStatus,_tmpWaiterName,_tmpTableName,_tmpFloorName,_tmpComment,_tmpShiftId,_tmpShiftDocumentId,_tmpOrganizationId,_tmpOrganizationName,_tmpOrganizationInn,_tmpNumber,_tmpBasicPriceModifiers,_tmpCreateLocalDate,_tmpId,_tmpOnlineOfferId,_tmpDelivery);
        _result.add(_item_2);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns the most recently created document at the given table with the given status, or null
  // if there is none. Recency is judged by datetime(createTime).
  @Override
  public TableOrderDocument findFirstByStatusAndTableIdOrderByCreateTimeDesc(
      final OrderStatus status, final int tableId) {
    // LIMIT 1 keeps only the newest row. When two rows share the same createTime, the SQL does not
    // define which one comes first, and rows whose createTime datetime() cannot parse sort last.
    final String _sql = "SELECT * FROM tableOrders WHERE status = ? AND tableId = ? ORDER BY datetime(createTime) DESC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // A null status binds NULL, and status = NULL matches no row, so the result is null.
    if (status == null) {
      _statement.bindNull(_argIndex);
    } else {
      final String _tmp = __OrderStatus_enumToString(status);
      _statement.bindString(_argIndex, _tmp);
    }
    // tableId is the second placeholder in the SQL, after status.
    _argIndex = 2;
    // tableId is a primitive int bound with bindLong, so rows whose tableId column is NULL never
    // match.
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
      final TableOrderDocument _result;
      // If moveToFirst returns false, there is no row and the null branch below is taken.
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
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfOpenedUser)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfOpenedUser);
        }
        final TerminalUserDocument _tmpOpenedUser;
        _tmpOpenedUser = __terminalUserDocumentConverter.fromJson(_tmp_1);
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfWaiterUser)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfWaiterUser);
        }
        final TerminalUserDocument _tmpWaiterUser;
        _tmpWaiterUser = __terminalUserDocumentConverter.fromJson(_tmp_2);
        final String _tmp_3;
        if (_cursor.isNull(_cursorIndexOfClosedUser)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getString(_cursorIndexOfClosedUser);
        }
        final TerminalUserDocument _tmpClosedUser;
        _tmpClosedUser = __terminalUserDocumentConverter.fromJson(_tmp_3);
        final String _tmp_4;
        if (_cursor.isNull(_cursorIndexOfCreateTime)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getString(_cursorIndexOfCreateTime);
        }
        final LocalDateTime _tmpCreateTime;
        _tmpCreateTime = __localDateTimeConverter.toDate(_tmp_4);
        final int _tmpLocalTimezoneOffsetMin;
        _tmpLocalTimezoneOffsetMin = _cursor.getInt(_cursorIndexOfLocalTimezoneOffsetMin);
        final String _tmp_5;
        if (_cursor.isNull(_cursorIndexOfUpdateTime)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getString(_cursorIndexOfUpdateTime);
        }
        final LocalDateTime _tmpUpdateTime;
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
        _tmpStatus = __OrderStatus_stringToEnum(_tmp_6);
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
        // The single newest match is converted with the usual 28-column mapping.
        _result = new TableOrderDocument(_tmpTerminalId,_tmpKkmId,_tmpKkmManufacturerDeviceId,_tmpOpenedUser,_tmpWaiterUser,_tmpClosedUser,_tmpCreateTime,_tmpLocalTimezoneOffsetMin,_tmpUpdateTime,_tmpGuestCount,_tmpTableId,_tmpOriginalTableId,_tmpStatus,_tmpWaiterName,_tmpTableName,_tmpFloorName,_tmpComment,_tmpShiftId,_tmpShiftDocumentId,_tmpOrganizationId,_tmpOrganizationName,_tmpOrganizationInn,_tmpNumber,_tmpBasicPriceModifiers,_tmpCreateLocalDate,_tmpId,_tmpOnlineOfferId,_tmpDelivery);
      } else {
        // No document with this status at this table.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Delegates to the save logic kept in TableOrderDocumentDao.DefaultImpls, passing this instance
  // so that logic can call this DAO's methods. What save does is defined there, not here.
  @Override
  public TableOrderDocument save(final TableOrderDocument orderDocument) {
    // Passing this means any insert, update or find calls made by that logic run through the
    // methods of this class and their transactions.
    return TableOrderDocumentDao.DefaultImpls.save(this, orderDocument);
  }

  // Returns an empty list, because the four converters are created as fields here and nothing has
  // to be supplied to this DAO from outside.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Maps an OrderStatus to the exact text stored in the status column and bound in queries; each
  // constant maps to its own name.
  private String __OrderStatus_enumToString(final OrderStatus _value) {
    // Null maps to null, although every caller that binds a status already tests for null first.
    if (_value == null) {
      return null;
    }
    // The switch needs one case per constant. The text each case returns must match the text
    // accepted by __OrderStatus_stringToEnum, so that written rows can be read back.
    switch (_value) {
      case NEW: return "NEW";
      case INCOMPLETED: return "INCOMPLETED";
      case COMPLETED: return "COMPLETED";
      case DELETED: return "DELETED";
      case CANCELLED: return "CANCELLED";
      // A constant not listed above, such as one added to OrderStatus without a case here, reaches
      // default and throws. Any write or status query using it then fails until a case is added
      // here and in __OrderStatus_stringToEnum.
      default: throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
    }
  }

  // The reverse of __OrderStatus_enumToString, used on every row read. Matching is exact and
  // case-sensitive, so the text new does not map to NEW.
  private OrderStatus __OrderStatus_stringToEnum(final String _value) {
    // Null status text, as from a NULL column, gives a null status on the rebuilt document.
    if (_value == null) {
      return null;
    }
    // A switch on a String compares with equals, so only the five exact names are accepted.
    switch (_value) {
      case "NEW": return OrderStatus.NEW;
      case "INCOMPLETED": return OrderStatus.INCOMPLETED;
      case "COMPLETED": return OrderStatus.COMPLETED;
      case "DELETED": return OrderStatus.DELETED;
      case "CANCELLED": return OrderStatus.CANCELLED;
      // Any other stored text throws here, which makes the whole read method throw, even if only
      // one of many rows carries that text.
      default: throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
    }
  }
}
