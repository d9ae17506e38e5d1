/*
 * Maps ScheduledDiscountDocument objects to rows of the SQLite table scheduledDiscount through
 * Room, and builds them back from query results. The constructor sets up three statement adapters:
 * insert-or-ignore, delete by id and update by id. Each adapter binds a document's nineteen fields
 * to positional parameters, and insert, delete and update each run one adapter inside its own
 * transaction. Every find method acquires a pooled query, looks up each column index by name and
 * rebuilds documents row by row. It uses the same converter fields the adapters use for writing,
 * so the write and read mappings of each column must change together. Enums are stored by name,
 * booleans as 0 or 1, money values as doubles, and dates, the weekly schedule and the integer
 * lists as strings.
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
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumMap;
import java.util.List;

import lanterix.webterminal.BigDecimalConverter;
import lanterix.webterminal.IntegerListConverter;
import lanterix.webterminal.LocalDateConverter;
import lanterix.webterminal.WeeklyScheduleMapConverter;

import ru.lanterix.terminal.client.database.ScheduledDiscountDocument;
import ru.lanterix.terminal.common.DiscountKind;
import ru.lanterix.terminal.common.DiscountType;
import ru.lanterix.terminal.common.OfferDayItem;

/**
 * Concrete ScheduledDiscountDocumentDao over a RoomDatabase. Its whole state is the database
 * handle, three adapters and four converter instances, and all of them are final fields set during
 * construction. The warning suppression covers the unchecked and deprecated Room APIs used in the
 * bodies below.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ScheduledDiscountDocumentDao_Impl implements ScheduledDiscountDocumentDao {
  // Single handle through which every method opens transactions and runs queries. The three
  // adapters are bound to this same database in the constructor, so writes and reads always go to
  // one connection pool.
  private final RoomDatabase db;

  // Holds the INSERT OR IGNORE text and the per-call binding for insert(). Room reuses the
  // compiled statement between calls and rebinds all nineteen placeholders each time.
  private final EntityInsertionAdapter<ScheduledDiscountDocument> __insertionAdapterOfScheduledDiscountDocument;

  // Deletion adapter whose statement matches on the id column only. Every other field of the
  // document passed to delete() is never read.
  private final EntityDeletionOrUpdateAdapter<ScheduledDiscountDocument> __deletionAdapterOfScheduledDiscountDocument;

  // Update adapter that rewrites all nineteen columns of the row whose id equals the document's
  // id. Its binding mirrors the insertion adapter's, plus a twentieth placeholder for the WHERE
  // key.
  private final EntityDeletionOrUpdateAdapter<ScheduledDiscountDocument> __updateAdapterOfScheduledDiscountDocument;

  // Converts between BigDecimal and Double in both directions for the value and thresholdValue
  // columns. A null result from fromBigDecimal becomes SQL NULL, and a NULL column is handed back
  // to toBigDecimal as a null Double.
  private final BigDecimalConverter __bigDecimalConverter = new BigDecimalConverter();

  // Turns the EnumMap<DayOfWeek, OfferDayItem> weekly schedule into a string for the
  // weeklySchedule column, and back again through fromJson when rows are read.
  private final WeeklyScheduleMapConverter __weeklyScheduleMapConverter = new WeeklyScheduleMapConverter();

  // One converter serves both startDate and endDate, so the two columns share a single stored
  // string format. toDate must accept whatever toDateString writes.
  private final LocalDateConverter __localDateConverter = new LocalDateConverter();

  // Shared by the dishes, tags, dishesGroups and salePlaces columns. Each of those List<Integer>
  // fields is serialized on its own into its column, and parsed back separately.
  private final IntegerListConverter __integerListConverter = new IntegerListConverter();

  // Builds the three adapters as anonymous subclasses that hold only SQL text and binding code. No
  // statement is run here; Room compiles each adapter's statement when its adapter is first used
  // by insert, delete or update.
  public ScheduledDiscountDocumentDao_Impl(RoomDatabase __db) {
    this.db = __db;
    this.__insertionAdapterOfScheduledDiscountDocument = new EntityInsertionAdapter<ScheduledDiscountDocument>(__db) {
      @Override
      public String createQuery() {
        // OR IGNORE makes a constraint conflict, such as an id already present, skip the row
        // silently instead of throwing. The column order here fixes which field each placeholder 1
        // to 19 receives in bind below.
        return "INSERT OR IGNORE INTO `scheduledDiscount` (`id`,`name`,`type`,`kind`,`value`,`cancellable`,`weeklySchedule`,`startDate`,`endDate`,`dishes`,`tags`,`dishesGroups`,`salePlaces`,`deleted`,`promoCustomerId`,`promoAccountTypeId`,`preorderOnly`,`thresholdValue`,`calcAfterDiscountsApplied`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ScheduledDiscountDocument value) {
        // id has no null branch and is always bound as a number. Every other object-typed column
        // is checked so that a null becomes SQL NULL rather than a converted value.
        stmt.bindLong(1, value.getId());
        // A null name is written as SQL NULL. The readers check isNull for this column and give
        // the document a null name back.
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        if (value.getType() == null) {
          stmt.bindNull(3);
        } else {
          // The type is stored by its constant name through the switch helper at the end of the
          // class. A DiscountType constant missing from that switch throws
          // IllegalArgumentException here, inside the caller's transaction.
          stmt.bindString(3, __DiscountType_enumToString(value.getType()));
        }
        if (value.getKind() == null) {
          stmt.bindNull(4);
        } else {
          // kind follows the same by-name rule as type, using its own helper. Both helpers must
          // list the same constants as their matching stringToEnum readers, or stored rows cannot
          // be read back.
          stmt.bindString(4, __DiscountKind_enumToString(value.getKind()));
        }
        // The BigDecimal passes through a Double before binding, because the column is bound with
        // bindDouble. If the converter returns null, position 5 gets SQL NULL instead.
        final Double _tmp = __bigDecimalConverter.fromBigDecimal(value.getValue());
        if (_tmp == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindDouble(5, _tmp);
        }
        // Booleans are stored as 1 for true and 0 for false. The readers treat any nonzero integer
        // as true, so 1 round-trips to true and 0 to false.
        final int _tmp_1 = value.getCancellable() ? 1 : 0;
        stmt.bindLong(6, _tmp_1);
        // The weekly schedule is written as the converter's string form. A null string from
        // toJson, whatever its cause, is stored as SQL NULL rather than as text.
        final String _tmp_2 = __weeklyScheduleMapConverter.toJson(value.getWeeklySchedule());
        if (_tmp_2 == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, _tmp_2);
        }
        // startDate is bound as the converter's date string and endDate the same way just below. A
        // null LocalDate that the converter maps to null leaves the column NULL.
        final String _tmp_3 = __localDateConverter.toDateString(value.getStartDate());
        if (_tmp_3 == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, _tmp_3);
        }
        final String _tmp_4 = __localDateConverter.toDateString(value.getEndDate());
        if (_tmp_4 == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, _tmp_4);
        }
        // dishes, tags, dishesGroups and salePlaces each pass through the same list converter in
        // turn. Each is bound to its own placeholder, 10 through 13.
        final String _tmp_5 = __integerListConverter.toJson(value.getDishes());
        if (_tmp_5 == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, _tmp_5);
        }
        final String _tmp_6 = __integerListConverter.toJson(value.getTags());
        if (_tmp_6 == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, _tmp_6);
        }
        final String _tmp_7 = __integerListConverter.toJson(value.getDishesGroups());
        if (_tmp_7 == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, _tmp_7);
        }
        final String _tmp_8 = __integerListConverter.toJson(value.getSalePlaces());
        if (_tmp_8 == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, _tmp_8);
        }
        // The deleted flag is stored as 0 or 1. The filtered queries below keep only rows where it
        // is 0, through NOT deleted.
        final int _tmp_9 = value.getDeleted() ? 1 : 0;
        stmt.bindLong(14, _tmp_9);
        // promoCustomerId is nullable. Rows written with NULL here are the ones findAll and the
        // two promoCustomerId-is-null queries select; rows with a number are reached through the
        // promoCustomerId lookup.
        if (value.getPromoCustomerId() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindLong(15, value.getPromoCustomerId());
        }
        // promoAccountTypeId gets the same null handling as promoCustomerId. No query in this
        // class filters on it.
        if (value.getPromoAccountTypeId() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindLong(16, value.getPromoAccountTypeId());
        }
        final int _tmp_10 = value.getPreorderOnly() ? 1 : 0;
        stmt.bindLong(17, _tmp_10);
        // Whether thresholdValue is stored as NULL or as a number decides which of the two list
        // queries returns the row. NULL goes to the thresholdValue-is-null query, and a number
        // goes to the is-not-null one.
        final Double _tmp_11 = __bigDecimalConverter.fromBigDecimal(value.getThresholdValue());
        if (_tmp_11 == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindDouble(18, _tmp_11);
        }
        // Last of the four boolean columns, bound to placeholder 19 as 1 or 0. This is the final
        // placeholder of the INSERT statement.
        final int _tmp_12 = value.getCalcAfterDiscountsApplied() ? 1 : 0;
        stmt.bindLong(19, _tmp_12);
      }
    };
    // Deletion adapter: a single placeholder, bound from the document's id.
    this.__deletionAdapterOfScheduledDiscountDocument = new EntityDeletionOrUpdateAdapter<ScheduledDiscountDocument>(__db) {
      @Override
      public String createQuery() {
        // Removes at most the rows whose id equals the bound value. If no row has that id, the
        // statement changes nothing and raises no error.
        return "DELETE FROM `scheduledDiscount` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ScheduledDiscountDocument value) {
        stmt.bindLong(1, value.getId());
      }
    };
    // Update adapter. Its bind repeats the insertion mapping field for field and then appends the
    // id once more as the WHERE key.
    this.__updateAdapterOfScheduledDiscountDocument = new EntityDeletionOrUpdateAdapter<ScheduledDiscountDocument>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint violation throw and undo this statement. The surrounding
        // transaction in update() then ends without being marked successful. The SET list includes
        // id itself, but placeholders 1 and 20 both receive getId(), so the row keeps its id.
        return "UPDATE OR ABORT `scheduledDiscount` SET `id` = ?,`name` = ?,`type` = ?,`kind` = ?,`value` = ?,`cancellable` = ?,`weeklySchedule` = ?,`startDate` = ?,`endDate` = ?,`dishes` = ?,`tags` = ?,`dishesGroups` = ?,`salePlaces` = ?,`deleted` = ?,`promoCustomerId` = ?,`promoAccountTypeId` = ?,`preorderOnly` = ?,`thresholdValue` = ?,`calcAfterDiscountsApplied` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ScheduledDiscountDocument value) {
        // Positions 1 to 19 must match the SET list order and the insertion adapter's mapping. A
        // field bound to the wrong position would be written into another column without any
        // error.
        stmt.bindLong(1, value.getId());
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        if (value.getType() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, __DiscountType_enumToString(value.getType()));
        }
        if (value.getKind() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, __DiscountKind_enumToString(value.getKind()));
        }
        final Double _tmp = __bigDecimalConverter.fromBigDecimal(value.getValue());
        if (_tmp == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindDouble(5, _tmp);
        }
        final int _tmp_1 = value.getCancellable() ? 1 : 0;
        stmt.bindLong(6, _tmp_1);
        final String _tmp_2 = __weeklyScheduleMapConverter.toJson(value.getWeeklySchedule());
        if (_tmp_2 == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, _tmp_2);
        }
        final String _tmp_3 = __localDateConverter.toDateString(value.getStartDate());
        if (_tmp_3 == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, _tmp_3);
        }
        final String _tmp_4 = __localDateConverter.toDateString(value.getEndDate());
        if (_tmp_4 == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, _tmp_4);
        }
        final String _tmp_5 = __integerListConverter.toJson(value.getDishes());
        if (_tmp_5 == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, _tmp_5);
        }
        final String _tmp_6 = __integerListConverter.toJson(value.getTags());
        if (_tmp_6 == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, _tmp_6);
        }
        final String _tmp_7 = __integerListConverter.toJson(value.getDishesGroups());
        if (_tmp_7 == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, _tmp_7);
        }
        final String _tmp_8 = __integerListConverter.toJson(value.getSalePlaces());
        if (_tmp_8 == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, _tmp_8);
        }
        final int _tmp_9 = value.getDeleted() ? 1 : 0;
        stmt.bindLong(14, _tmp_9);
        if (value.getPromoCustomerId() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindLong(15, value.getPromoCustomerId());
        }
        if (value.getPromoAccountTypeId() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindLong(16, value.getPromoAccountTypeId());
        }
        final int _tmp_10 = value.getPreorderOnly() ? 1 : 0;
        stmt.bindLong(17, _tmp_10);
        final Double _tmp_11 = __bigDecimalConverter.fromBigDecimal(value.getThresholdValue());
        if (_tmp_11 == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindDouble(18, _tmp_11);
        }
        final int _tmp_12 = value.getCalcAfterDiscountsApplied() ? 1 : 0;
        stmt.bindLong(19, _tmp_12);
        // Placeholder 20 feeds WHERE id = ?. If no stored row has this id, the update changes zero
        // rows and update() still returns normally.
        stmt.bindLong(20, value.getId());
      }
    };
  }

  // Inserts one document and returns the new row id from the insertion adapter. On Android, that
  // id is -1 when OR IGNORE skipped the row.
  @Override
  public long insert(final ScheduledDiscountDocument value) {
    // RoomDatabase guard that rejects this blocking call while a suspending transaction is active.
    // It runs before any transaction is opened.
    db.assertNotSuspendingTransaction();
    long _result;
    // Each insert gets its own transaction. If the caller already holds one, Room nests this
    // inside it, and the outer transaction decides the final commit.
    db.beginTransaction();
    try {
      // insertAndReturnId binds the document and executes the insert on the adapter's shared
      // statement. Any exception from the binding code, such as an unknown enum constant, skips
      // the next line.
      _result = __insertionAdapterOfScheduledDiscountDocument.insertAndReturnId(value);
      // Marks the transaction for commit. endTransaction in the finally block commits only if this
      // line was reached and rolls back otherwise, so a failed bind leaves no partial row.
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
    return _result;
  }

  // Deletes by the document's id inside its own transaction. It gives no feedback on whether a row
  // actually matched.
  @Override
  public void delete(final ScheduledDiscountDocument value) {
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      // handle returns the number of rows affected, and this method discards it. Callers cannot
      // tell a deleted row from a missing one.
      __deletionAdapterOfScheduledDiscountDocument.handle(value);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  // Rewrites the stored row with the document's id using all nineteen field values, inside its own
  // transaction.
  @Override
  public void update(final ScheduledDiscountDocument value) {
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      // Runs UPDATE OR ABORT. A constraint failure throws out of this call, and the finally block
      // then rolls the transaction back.
      __updateAdapterOfScheduledDiscountDocument.handle(value);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  // Returns every row whose promoCustomerId is NULL, including deleted rows and rows with or
  // without a thresholdValue. An empty table gives an empty list, not null.
  @Override
  public List<ScheduledDiscountDocument> findAll() {
    final String _sql = "SELECT * FROM scheduledDiscount WHERE promoCustomerId is null";
    // Takes a query object from Room's shared pool, sized for zero arguments. It must go back to
    // the pool through release(), which the finally block does after the cursor is closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    db.assertNotSuspendingTransaction();
    // Runs the query with no cursor copying and no cancellation signal. Rows are read straight
    // from the returned cursor, which therefore has to stay open until the loop ends.
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      // Column positions are looked up by name once per query instead of assumed from SELECT *. A
      // missing column throws IllegalArgumentException before any row is read.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfKind = CursorUtil.getColumnIndexOrThrow(_cursor, "kind");
      final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "value");
      final int _cursorIndexOfCancellable = CursorUtil.getColumnIndexOrThrow(_cursor, "cancellable");
      final int _cursorIndexOfWeeklySchedule = CursorUtil.getColumnIndexOrThrow(_cursor, "weeklySchedule");
      final int _cursorIndexOfStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "startDate");
      final int _cursorIndexOfEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "endDate");
      final int _cursorIndexOfDishes = CursorUtil.getColumnIndexOrThrow(_cursor, "dishes");
      final int _cursorIndexOfTags = CursorUtil.getColumnIndexOrThrow(_cursor, "tags");
      final int _cursorIndexOfDishesGroups = CursorUtil.getColumnIndexOrThrow(_cursor, "dishesGroups");
      final int _cursorIndexOfSalePlaces = CursorUtil.getColumnIndexOrThrow(_cursor, "salePlaces");
      final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
      final int _cursorIndexOfPromoCustomerId = CursorUtil.getColumnIndexOrThrow(_cursor, "promoCustomerId");
      final int _cursorIndexOfPromoAccountTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "promoAccountTypeId");
      final int _cursorIndexOfPreorderOnly = CursorUtil.getColumnIndexOrThrow(_cursor, "preorderOnly");
      final int _cursorIndexOfThresholdValue = CursorUtil.getColumnIndexOrThrow(_cursor, "thresholdValue");
      final int _cursorIndexOfCalcAfterDiscountsApplied = CursorUtil.getColumnIndexOrThrow(_cursor, "calcAfterDiscountsApplied");
      // The list is presized from the cursor's row count. getCount may itself step through the
      // result to count the rows.
      final List<ScheduledDiscountDocument> _result = new ArrayList<ScheduledDiscountDocument>(_cursor.getCount());
      // The cursor starts before the first row, so moveToNext visits each row once and ends the
      // loop when none remain.
      while(_cursor.moveToNext()) {
        final ScheduledDiscountDocument _item;
        final int _tmpId;
        // id is read with getInt although the adapters bind it with bindLong. A stored value
        // beyond the int range would not come back unchanged.
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final DiscountType _tmpType;
        // The type column is read without an isNull check. A NULL column yields a null string,
        // which the helper turns into a null type. Unrecognized text throws, and the finally block
        // still closes the cursor.
        _tmpType = __DiscountType_stringToEnum(_cursor.getString(_cursorIndexOfType));
        final DiscountKind _tmpKind;
        _tmpKind = __DiscountKind_stringToEnum(_cursor.getString(_cursorIndexOfKind));
        final BigDecimal _tmpValue;
        final Double _tmp;
        // The isNull check matters here because getDouble on a NULL column returns 0.0. Without
        // it, a missing value would come back as BigDecimal zero instead of null.
        if (_cursor.isNull(_cursorIndexOfValue)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getDouble(_cursorIndexOfValue);
        }
        _tmpValue = __bigDecimalConverter.toBigDecimal(_tmp);
        final boolean _tmpCancellable;
        final int _tmp_1;
        // Integers come back as booleans by the rule value != 0. For example, 1 gives true, 0
        // gives false, and a stray 2 would also give true.
        _tmp_1 = _cursor.getInt(_cursorIndexOfCancellable);
        _tmpCancellable = _tmp_1 != 0;
        final EnumMap<DayOfWeek, OfferDayItem> _tmpWeeklySchedule;
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfWeeklySchedule)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfWeeklySchedule);
        }
        // fromJson receives null when the column is NULL, so the converter alone decides whether
        // that becomes a null map or an empty one.
        _tmpWeeklySchedule = __weeklyScheduleMapConverter.fromJson(_tmp_2);
        final java.time.LocalDate _tmpStartDate;
        final String _tmp_3;
        if (_cursor.isNull(_cursorIndexOfStartDate)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getString(_cursorIndexOfStartDate);
        }
        // Both date columns come back through the same toDate, which gets null for NULL columns,
        // mirroring toDateString on the write side.
        _tmpStartDate = __localDateConverter.toDate(_tmp_3);
        final java.time.LocalDate _tmpEndDate;
        final String _tmp_4;
        if (_cursor.isNull(_cursorIndexOfEndDate)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getString(_cursorIndexOfEndDate);
        }
        _tmpEndDate = __localDateConverter.toDate(_tmp_4);
        final List<Integer> _tmpDishes;
        final String _tmp_5;
        if (_cursor.isNull(_cursorIndexOfDishes)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getString(_cursorIndexOfDishes);
        }
        // Each list column is parsed on its own, so for example the dishes and tags of one row are
        // separate List<Integer> results from the converter.
        _tmpDishes = __integerListConverter.fromJson(_tmp_5);
        final List<Integer> _tmpTags;
        final String _tmp_6;
        if (_cursor.isNull(_cursorIndexOfTags)) {
          _tmp_6 = null;
        } else {
          _tmp_6 = _cursor.getString(_cursorIndexOfTags);
        }
        _tmpTags = __integerListConverter.fromJson(_tmp_6);
        final List<Integer> _tmpDishesGroups;
        final String _tmp_7;
        if (_cursor.isNull(_cursorIndexOfDishesGroups)) {
          _tmp_7 = null;
        } else {
          _tmp_7 = _cursor.getString(_cursorIndexOfDishesGroups);
        }
        _tmpDishesGroups = __integerListConverter.fromJson(_tmp_7);
        final List<Integer> _tmpSalePlaces;
        final String _tmp_8;
        if (_cursor.isNull(_cursorIndexOfSalePlaces)) {
          _tmp_8 = null;
        } else {
          _tmp_8 = _cursor.getString(_cursorIndexOfSalePlaces);
        }
        _tmpSalePlaces = __integerListConverter.fromJson(_tmp_8);
        final boolean _tmpDeleted;
        final int _tmp_9;
        _tmp_9 = _cursor.getInt(_cursorIndexOfDeleted);
        _tmpDeleted = _tmp_9 != 0;
        final Integer _tmpPromoCustomerId;
        // getInt would turn NULL into 0, so the check keeps a missing customer id as null. In this
        // method the WHERE clause makes it null on every returned row.
        if (_cursor.isNull(_cursorIndexOfPromoCustomerId)) {
          _tmpPromoCustomerId = null;
        } else {
          _tmpPromoCustomerId = _cursor.getInt(_cursorIndexOfPromoCustomerId);
        }
        final Integer _tmpPromoAccountTypeId;
        if (_cursor.isNull(_cursorIndexOfPromoAccountTypeId)) {
          _tmpPromoAccountTypeId = null;
        } else {
          _tmpPromoAccountTypeId = _cursor.getInt(_cursorIndexOfPromoAccountTypeId);
        }
        final boolean _tmpPreorderOnly;
        final int _tmp_10;
        _tmp_10 = _cursor.getInt(_cursorIndexOfPreorderOnly);
        _tmpPreorderOnly = _tmp_10 != 0;
        final BigDecimal _tmpThresholdValue;
        final Double _tmp_11;
        if (_cursor.isNull(_cursorIndexOfThresholdValue)) {
          _tmp_11 = null;
        } else {
          _tmp_11 = _cursor.getDouble(_cursorIndexOfThresholdValue);
        }
        // thresholdValue passes through the same Double-to-BigDecimal path as value. NULL stays
        // null, and here it can be either, since findAll does not filter on it.
        _tmpThresholdValue = __bigDecimalConverter.toBigDecimal(_tmp_11);
        final boolean _tmpCalcAfterDiscountsApplied;
        final int _tmp_12;
        _tmp_12 = _cursor.getInt(_cursorIndexOfCalcAfterDiscountsApplied);
        _tmpCalcAfterDiscountsApplied = _tmp_12 != 0;
        // Arguments are passed by position, so their order must match ScheduledDiscountDocument's
        // constructor exactly. Swapping two values of the same type, such as dishes and tags,
        // would compile and silently mix up the fields.
        _item = new ScheduledDiscountDocument(_tmpId,_tmpName,_tmpType,_tmpKind,_tmpValue,_tmpCancellable,_tmpWeeklySchedule,_tmpStartDate,_tmpEndDate,_tmpDishes,_tmpTags,_tmpDishesGroups,_tmpSalePlaces,_tmpDeleted,_tmpPromoCustomerId,_tmpPromoAccountTypeId,_tmpPreorderOnly,_tmpThresholdValue,_tmpCalcAfterDiscountsApplied);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed before the pooled statement is released, and both steps run on
      // success and on any exception thrown while mapping rows.
      _cursor.close();
      _statement.release();
    }
  }

  // Looks up one document by id and returns null when no row has that id.
  @Override
  public ScheduledDiscountDocument findById(final int id) {
    final String _sql = "SELECT * FROM scheduledDiscount WHERE id=?";
    // Pooled query sized for one argument. The id goes to position 1, the only placeholder in the
    // SQL.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The int id is widened to long for binding. For example, id 42 is bound as 42L and compared
    // with the stored id column.
    _statement.bindLong(_argIndex, id);
    db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfKind = CursorUtil.getColumnIndexOrThrow(_cursor, "kind");
      final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "value");
      final int _cursorIndexOfCancellable = CursorUtil.getColumnIndexOrThrow(_cursor, "cancellable");
      final int _cursorIndexOfWeeklySchedule = CursorUtil.getColumnIndexOrThrow(_cursor, "weeklySchedule");
      final int _cursorIndexOfStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "startDate");
      final int _cursorIndexOfEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "endDate");
      final int _cursorIndexOfDishes = CursorUtil.getColumnIndexOrThrow(_cursor, "dishes");
      final int _cursorIndexOfTags = CursorUtil.getColumnIndexOrThrow(_cursor, "tags");
      final int _cursorIndexOfDishesGroups = CursorUtil.getColumnIndexOrThrow(_cursor, "dishesGroups");
      final int _cursorIndexOfSalePlaces = CursorUtil.getColumnIndexOrThrow(_cursor, "salePlaces");
      final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
      final int _cursorIndexOfPromoCustomerId = CursorUtil.getColumnIndexOrThrow(_cursor, "promoCustomerId");
      final int _cursorIndexOfPromoAccountTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "promoAccountTypeId");
      final int _cursorIndexOfPreorderOnly = CursorUtil.getColumnIndexOrThrow(_cursor, "preorderOnly");
      final int _cursorIndexOfThresholdValue = CursorUtil.getColumnIndexOrThrow(_cursor, "thresholdValue");
      final int _cursorIndexOfCalcAfterDiscountsApplied = CursorUtil.getColumnIndexOrThrow(_cursor, "calcAfterDiscountsApplied");
      final ScheduledDiscountDocument _result;
      // moveToFirst is false for an empty result, which leads to the null return. If several rows
      // had the same id, only the first one the cursor yields would be used.
      if(_cursor.moveToFirst()) {
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final DiscountType _tmpType;
        _tmpType = __DiscountType_stringToEnum(_cursor.getString(_cursorIndexOfType));
        final DiscountKind _tmpKind;
        _tmpKind = __DiscountKind_stringToEnum(_cursor.getString(_cursorIndexOfKind));
        final BigDecimal _tmpValue;
        final Double _tmp;
        if (_cursor.isNull(_cursorIndexOfValue)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getDouble(_cursorIndexOfValue);
        }
        _tmpValue = __bigDecimalConverter.toBigDecimal(_tmp);
        final boolean _tmpCancellable;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfCancellable);
        _tmpCancellable = _tmp_1 != 0;
        final EnumMap<DayOfWeek, OfferDayItem> _tmpWeeklySchedule;
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfWeeklySchedule)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfWeeklySchedule);
        }
        _tmpWeeklySchedule = __weeklyScheduleMapConverter.fromJson(_tmp_2);
        final java.time.LocalDate _tmpStartDate;
        final String _tmp_3;
        if (_cursor.isNull(_cursorIndexOfStartDate)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getString(_cursorIndexOfStartDate);
        }
        _tmpStartDate = __localDateConverter.toDate(_tmp_3);
        final java.time.LocalDate _tmpEndDate;
        final String _tmp_4;
        if (_cursor.isNull(_cursorIndexOfEndDate)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getString(_cursorIndexOfEndDate);
        }
        _tmpEndDate = __localDateConverter.toDate(_tmp_4);
        final List<Integer> _tmpDishes;
        final String _tmp_5;
        if (_cursor.isNull(_cursorIndexOfDishes)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getString(_cursorIndexOfDishes);
        }
        _tmpDishes = __integerListConverter.fromJson(_tmp_5);
        final List<Integer> _tmpTags;
        final String _tmp_6;
        if (_cursor.isNull(_cursorIndexOfTags)) {
          _tmp_6 = null;
        } else {
          _tmp_6 = _cursor.getString(_cursorIndexOfTags);
        }
        _tmpTags = __integerListConverter.fromJson(_tmp_6);
        final List<Integer> _tmpDishesGroups;
        final String _tmp_7;
        if (_cursor.isNull(_cursorIndexOfDishesGroups)) {
          _tmp_7 = null;
        } else {
          _tmp_7 = _cursor.getString(_cursorIndexOfDishesGroups);
        }
        _tmpDishesGroups = __integerListConverter.fromJson(_tmp_7);
        final List<Integer> _tmpSalePlaces;
        final String _tmp_8;
        if (_cursor.isNull(_cursorIndexOfSalePlaces)) {
          _tmp_8 = null;
        } else {
          _tmp_8 = _cursor.getString(_cursorIndexOfSalePlaces);
        }
        _tmpSalePlaces = __integerListConverter.fromJson(_tmp_8);
        final boolean _tmpDeleted;
        final int _tmp_9;
        _tmp_9 = _cursor.getInt(_cursorIndexOfDeleted);
        _tmpDeleted = _tmp_9 != 0;
        final Integer _tmpPromoCustomerId;
        if (_cursor.isNull(_cursorIndexOfPromoCustomerId)) {
          _tmpPromoCustomerId = null;
        } else {
          _tmpPromoCustomerId = _cursor.getInt(_cursorIndexOfPromoCustomerId);
        }
        final Integer _tmpPromoAccountTypeId;
        if (_cursor.isNull(_cursorIndexOfPromoAccountTypeId)) {
          _tmpPromoAccountTypeId = null;
        } else {
          _tmpPromoAccountTypeId = _cursor.getInt(_cursorIndexOfPromoAccountTypeId);
        }
        final boolean _tmpPreorderOnly;
        final int _tmp_10;
        _tmp_10 = _cursor.getInt(_cursorIndexOfPreorderOnly);
        _tmpPreorderOnly = _tmp_10 != 0;
        final BigDecimal _tmpThresholdValue;
        final Double _tmp_11;
        if (_cursor.isNull(_cursorIndexOfThresholdValue)) {
          _tmp_11 = null;
        } else {
          _tmp_11 = _cursor.getDouble(_cursorIndexOfThresholdValue);
        }
        _tmpThresholdValue = __bigDecimalConverter.toBigDecimal(_tmp_11);
        final boolean _tmpCalcAfterDiscountsApplied;
        final int _tmp_12;
        _tmp_12 = _cursor.getInt(_cursorIndexOfCalcAfterDiscountsApplied);
        _tmpCalcAfterDiscountsApplied = _tmp_12 != 0;
        // Builds the single document with the same positional argument order as the list readers.
        _result = new ScheduledDiscountDocument(_tmpId,_tmpName,_tmpType,_tmpKind,_tmpValue,_tmpCancellable,_tmpWeeklySchedule,_tmpStartDate,_tmpEndDate,_tmpDishes,_tmpTags,_tmpDishesGroups,_tmpSalePlaces,_tmpDeleted,_tmpPromoCustomerId,_tmpPromoAccountTypeId,_tmpPreorderOnly,_tmpThresholdValue,_tmpCalcAfterDiscountsApplied);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns rows with no promoCustomerId, no thresholdValue and deleted equal to 0, reading each
  // into a document the same way findAll does.
  @Override
  public List<ScheduledDiscountDocument> findByPromoCustomerIdIsNullAndThresholdValueIsNullAndStartDateLessThanEqualAndEndDateGreaterThanEqualAndDeletedIsFalse(
      ) {
    // Three conditions combined with AND. NOT deleted keeps rows whose stored flag is 0, since the
    // adapters only ever write 0 or 1 there.
    final String _sql = "SELECT * FROM scheduledDiscount WHERE promoCustomerId is null AND thresholdValue is null AND NOT deleted";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfKind = CursorUtil.getColumnIndexOrThrow(_cursor, "kind");
      final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "value");
      final int _cursorIndexOfCancellable = CursorUtil.getColumnIndexOrThrow(_cursor, "cancellable");
      final int _cursorIndexOfWeeklySchedule = CursorUtil.getColumnIndexOrThrow(_cursor, "weeklySchedule");
      final int _cursorIndexOfStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "startDate");
      final int _cursorIndexOfEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "endDate");
      final int _cursorIndexOfDishes = CursorUtil.getColumnIndexOrThrow(_cursor, "dishes");
      final int _cursorIndexOfTags = CursorUtil.getColumnIndexOrThrow(_cursor, "tags");
      final int _cursorIndexOfDishesGroups = CursorUtil.getColumnIndexOrThrow(_cursor, "dishesGroups");
      final int _cursorIndexOfSalePlaces = CursorUtil.getColumnIndexOrThrow(_cursor, "salePlaces");
      final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
      final int _cursorIndexOfPromoCustomerId = CursorUtil.getColumnIndexOrThrow(_cursor, "promoCustomerId");
      final int _cursorIndexOfPromoAccountTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "promoAccountTypeId");
      final int _cursorIndexOfPreorderOnly = CursorUtil.getColumnIndexOrThrow(_cursor, "preorderOnly");
      final int _cursorIndexOfThresholdValue = CursorUtil.getColumnIndexOrThrow(_cursor, "thresholdValue");
      final int _cursorIndexOfCalcAfterDiscountsApplied = CursorUtil.getColumnIndexOrThrow(_cursor, "calcAfterDiscountsApplied");
      // Presized like findAll. With no matching rows the loop never runs and the caller gets an
      // empty list.
      final List<ScheduledDiscountDocument> _result = new ArrayList<ScheduledDiscountDocument>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ScheduledDiscountDocument _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final DiscountType _tmpType;
        _tmpType = __DiscountType_stringToEnum(_cursor.getString(_cursorIndexOfType));
        final DiscountKind _tmpKind;
        _tmpKind = __DiscountKind_stringToEnum(_cursor.getString(_cursorIndexOfKind));
        final BigDecimal _tmpValue;
        final Double _tmp;
        if (_cursor.isNull(_cursorIndexOfValue)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getDouble(_cursorIndexOfValue);
        }
        // Same null-preserving path from a Double to a BigDecimal. The value column is not part of
        // this query's filter, so it may be null.
        _tmpValue = __bigDecimalConverter.toBigDecimal(_tmp);
        final boolean _tmpCancellable;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfCancellable);
        _tmpCancellable = _tmp_1 != 0;
        final EnumMap<DayOfWeek, OfferDayItem> _tmpWeeklySchedule;
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfWeeklySchedule)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfWeeklySchedule);
        }
        _tmpWeeklySchedule = __weeklyScheduleMapConverter.fromJson(_tmp_2);
        final java.time.LocalDate _tmpStartDate;
        final String _tmp_3;
        if (_cursor.isNull(_cursorIndexOfStartDate)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getString(_cursorIndexOfStartDate);
        }
        _tmpStartDate = __localDateConverter.toDate(_tmp_3);
        final java.time.LocalDate _tmpEndDate;
        final String _tmp_4;
        if (_cursor.isNull(_cursorIndexOfEndDate)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getString(_cursorIndexOfEndDate);
        }
        _tmpEndDate = __localDateConverter.toDate(_tmp_4);
        final List<Integer> _tmpDishes;
        final String _tmp_5;
        if (_cursor.isNull(_cursorIndexOfDishes)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getString(_cursorIndexOfDishes);
        }
        _tmpDishes = __integerListConverter.fromJson(_tmp_5);
        final List<Integer> _tmpTags;
        final String _tmp_6;
        if (_cursor.isNull(_cursorIndexOfTags)) {
          _tmp_6 = null;
        } else {
          _tmp_6 = _cursor.getString(_cursorIndexOfTags);
        }
        _tmpTags = __integerListConverter.fromJson(_tmp_6);
        final List<Integer> _tmpDishesGroups;
        final String _tmp_7;
        if (_cursor.isNull(_cursorIndexOfDishesGroups)) {
          _tmp_7 = null;
        } else {
          _tmp_7 = _cursor.getString(_cursorIndexOfDishesGroups);
        }
        _tmpDishesGroups = __integerListConverter.fromJson(_tmp_7);
        final List<Integer> _tmpSalePlaces;
        final String _tmp_8;
        if (_cursor.isNull(_cursorIndexOfSalePlaces)) {
          _tmp_8 = null;
        } else {
          _tmp_8 = _cursor.getString(_cursorIndexOfSalePlaces);
        }
        _tmpSalePlaces = __integerListConverter.fromJson(_tmp_8);
        final boolean _tmpDeleted;
        final int _tmp_9;
        _tmp_9 = _cursor.getInt(_cursorIndexOfDeleted);
        _tmpDeleted = _tmp_9 != 0;
        final Integer _tmpPromoCustomerId;
        if (_cursor.isNull(_cursorIndexOfPromoCustomerId)) {
          _tmpPromoCustomerId = null;
        } else {
          _tmpPromoCustomerId = _cursor.getInt(_cursorIndexOfPromoCustomerId);
        }
        final Integer _tmpPromoAccountTypeId;
        if (_cursor.isNull(_cursorIndexOfPromoAccountTypeId)) {
          _tmpPromoAccountTypeId = null;
        } else {
          _tmpPromoAccountTypeId = _cursor.getInt(_cursorIndexOfPromoAccountTypeId);
        }
        final boolean _tmpPreorderOnly;
        final int _tmp_10;
        _tmp_10 = _cursor.getInt(_cursorIndexOfPreorderOnly);
        _tmpPreorderOnly = _tmp_10 != 0;
        final BigDecimal _tmpThresholdValue;
        final Double _tmp_11;
        if (_cursor.isNull(_cursorIndexOfThresholdValue)) {
          _tmp_11 = null;
        } else {
          _tmp_11 = _cursor.getDouble(_cursorIndexOfThresholdValue);
        }
        // The WHERE clause keeps only rows with NULL thresholdValue, so toBigDecimal receives null
        // on every row of this result.
        _tmpThresholdValue = __bigDecimalConverter.toBigDecimal(_tmp_11);
        final boolean _tmpCalcAfterDiscountsApplied;
        final int _tmp_12;
        _tmp_12 = _cursor.getInt(_cursorIndexOfCalcAfterDiscountsApplied);
        _tmpCalcAfterDiscountsApplied = _tmp_12 != 0;
        _item = new ScheduledDiscountDocument(_tmpId,_tmpName,_tmpType,_tmpKind,_tmpValue,_tmpCancellable,_tmpWeeklySchedule,_tmpStartDate,_tmpEndDate,_tmpDishes,_tmpTags,_tmpDishesGroups,_tmpSalePlaces,_tmpDeleted,_tmpPromoCustomerId,_tmpPromoAccountTypeId,_tmpPreorderOnly,_tmpThresholdValue,_tmpCalcAfterDiscountsApplied);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns the non-deleted row for one promoCustomerId, or null if there is none.
  @Override
  public ScheduledDiscountDocument findByPromoCustomerIdAndStartDateLessThanEqualAndEndDateGreaterThanEqualAndDeletedIsFalse(
      final int promoCustomerId) {
    // Matches rows whose promoCustomerId equals the argument and whose deleted flag is 0. There is
    // no ORDER BY, so SQLite decides row order.
    final String _sql = "SELECT * FROM scheduledDiscount WHERE promoCustomerId=? AND NOT deleted";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The int argument is widened and bound to the single placeholder, just as in findById.
    _statement.bindLong(_argIndex, promoCustomerId);
    db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfKind = CursorUtil.getColumnIndexOrThrow(_cursor, "kind");
      final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "value");
      final int _cursorIndexOfCancellable = CursorUtil.getColumnIndexOrThrow(_cursor, "cancellable");
      final int _cursorIndexOfWeeklySchedule = CursorUtil.getColumnIndexOrThrow(_cursor, "weeklySchedule");
      final int _cursorIndexOfStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "startDate");
      final int _cursorIndexOfEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "endDate");
      final int _cursorIndexOfDishes = CursorUtil.getColumnIndexOrThrow(_cursor, "dishes");
      final int _cursorIndexOfTags = CursorUtil.getColumnIndexOrThrow(_cursor, "tags");
      final int _cursorIndexOfDishesGroups = CursorUtil.getColumnIndexOrThrow(_cursor, "dishesGroups");
      final int _cursorIndexOfSalePlaces = CursorUtil.getColumnIndexOrThrow(_cursor, "salePlaces");
      final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
      final int _cursorIndexOfPromoCustomerId = CursorUtil.getColumnIndexOrThrow(_cursor, "promoCustomerId");
      final int _cursorIndexOfPromoAccountTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "promoAccountTypeId");
      final int _cursorIndexOfPreorderOnly = CursorUtil.getColumnIndexOrThrow(_cursor, "preorderOnly");
      final int _cursorIndexOfThresholdValue = CursorUtil.getColumnIndexOrThrow(_cursor, "thresholdValue");
      final int _cursorIndexOfCalcAfterDiscountsApplied = CursorUtil.getColumnIndexOrThrow(_cursor, "calcAfterDiscountsApplied");
      final ScheduledDiscountDocument _result;
      // Only the first row is mapped. If several non-deleted rows share this promoCustomerId,
      // which one comes back depends on SQLite's row order, and the rest are ignored.
      if(_cursor.moveToFirst()) {
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final DiscountType _tmpType;
        _tmpType = __DiscountType_stringToEnum(_cursor.getString(_cursorIndexOfType));
        final DiscountKind _tmpKind;
        _tmpKind = __DiscountKind_stringToEnum(_cursor.getString(_cursorIndexOfKind));
        final BigDecimal _tmpValue;
        final Double _tmp;
        if (_cursor.isNull(_cursorIndexOfValue)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getDouble(_cursorIndexOfValue);
        }
        _tmpValue = __bigDecimalConverter.toBigDecimal(_tmp);
        final boolean _tmpCancellable;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfCancellable);
        _tmpCancellable = _tmp_1 != 0;
        final EnumMap<DayOfWeek, OfferDayItem> _tmpWeeklySchedule;
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfWeeklySchedule)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfWeeklySchedule);
        }
        _tmpWeeklySchedule = __weeklyScheduleMapConverter.fromJson(_tmp_2);
        final java.time.LocalDate _tmpStartDate;
        final String _tmp_3;
        if (_cursor.isNull(_cursorIndexOfStartDate)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getString(_cursorIndexOfStartDate);
        }
        _tmpStartDate = __localDateConverter.toDate(_tmp_3);
        final java.time.LocalDate _tmpEndDate;
        final String _tmp_4;
        if (_cursor.isNull(_cursorIndexOfEndDate)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getString(_cursorIndexOfEndDate);
        }
        _tmpEndDate = __localDateConverter.toDate(_tmp_4);
        final List<Integer> _tmpDishes;
        final String _tmp_5;
        if (_cursor.isNull(_cursorIndexOfDishes)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getString(_cursorIndexOfDishes);
        }
        _tmpDishes = __integerListConverter.fromJson(_tmp_5);
        final List<Integer> _tmpTags;
        final String _tmp_6;
        if (_cursor.isNull(_cursorIndexOfTags)) {
          _tmp_6 = null;
        } else {
          _tmp_6 = _cursor.getString(_cursorIndexOfTags);
        }
        _tmpTags = __integerListConverter.fromJson(_tmp_6);
        final List<Integer> _tmpDishesGroups;
        final String _tmp_7;
        if (_cursor.isNull(_cursorIndexOfDishesGroups)) {
          _tmp_7 = null;
        } else {
          _tmp_7 = _cursor.getString(_cursorIndexOfDishesGroups);
        }
        _tmpDishesGroups = __integerListConverter.fromJson(_tmp_7);
        final List<Integer> _tmpSalePlaces;
        final String _tmp_8;
        if (_cursor.isNull(_cursorIndexOfSalePlaces)) {
          _tmp_8 = null;
        } else {
          _tmp_8 = _cursor.getString(_cursorIndexOfSalePlaces);
        }
        _tmpSalePlaces = __integerListConverter.fromJson(_tmp_8);
        final boolean _tmpDeleted;
        final int _tmp_9;
        _tmp_9 = _cursor.getInt(_cursorIndexOfDeleted);
        _tmpDeleted = _tmp_9 != 0;
        // For any row the WHERE let through, this value equals the bound promoCustomerId argument.
        final Integer _tmpPromoCustomerId_1;
        if (_cursor.isNull(_cursorIndexOfPromoCustomerId)) {
          _tmpPromoCustomerId_1 = null;
        } else {
          _tmpPromoCustomerId_1 = _cursor.getInt(_cursorIndexOfPromoCustomerId);
        }
        final Integer _tmpPromoAccountTypeId;
        if (_cursor.isNull(_cursorIndexOfPromoAccountTypeId)) {
          _tmpPromoAccountTypeId = null;
        } else {
          _tmpPromoAccountTypeId = _cursor.getInt(_cursorIndexOfPromoAccountTypeId);
        }
        final boolean _tmpPreorderOnly;
        final int _tmp_10;
        _tmp_10 = _cursor.getInt(_cursorIndexOfPreorderOnly);
        _tmpPreorderOnly = _tmp_10 != 0;
        final BigDecimal _tmpThresholdValue;
        final Double _tmp_11;
        if (_cursor.isNull(_cursorIndexOfThresholdValue)) {
          _tmp_11 = null;
        } else {
          _tmp_11 = _cursor.getDouble(_cursorIndexOfThresholdValue);
        }
        _tmpThresholdValue = __bigDecimalConverter.toBigDecimal(_tmp_11);
        final boolean _tmpCalcAfterDiscountsApplied;
        final int _tmp_12;
        _tmp_12 = _cursor.getInt(_cursorIndexOfCalcAfterDiscountsApplied);
        _tmpCalcAfterDiscountsApplied = _tmp_12 != 0;
        // Same construction as the other readers. The customer id passed in is the one read from
        // the row, not the method's parameter.
        _result = new ScheduledDiscountDocument(_tmpId,_tmpName,_tmpType,_tmpKind,_tmpValue,_tmpCancellable,_tmpWeeklySchedule,_tmpStartDate,_tmpEndDate,_tmpDishes,_tmpTags,_tmpDishesGroups,_tmpSalePlaces,_tmpDeleted,_tmpPromoCustomerId_1,_tmpPromoAccountTypeId,_tmpPreorderOnly,_tmpThresholdValue,_tmpCalcAfterDiscountsApplied);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns rows with no promoCustomerId, a non-NULL thresholdValue and deleted equal to 0, in
  // whatever order SQLite yields them.
  @Override
  public List<ScheduledDiscountDocument> findByPromoCustomerIdIsNullAndThresholdValueIsNotNullAndStartDateLessThanEqualAndEndDateGreaterThanEqualAndDeletedIsFalse(
      ) {
    // Differs from the thresholdValue-is-null query only in the thresholdValue condition. Together
    // the two queries split the non-deleted, customer-less rows by whether a threshold is stored.
    final String _sql = "SELECT * FROM scheduledDiscount WHERE promoCustomerId is null AND thresholdValue is not null AND NOT deleted";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfKind = CursorUtil.getColumnIndexOrThrow(_cursor, "kind");
      final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "value");
      final int _cursorIndexOfCancellable = CursorUtil.getColumnIndexOrThrow(_cursor, "cancellable");
      final int _cursorIndexOfWeeklySchedule = CursorUtil.getColumnIndexOrThrow(_cursor, "weeklySchedule");
      final int _cursorIndexOfStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "startDate");
      final int _cursorIndexOfEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "endDate");
      final int _cursorIndexOfDishes = CursorUtil.getColumnIndexOrThrow(_cursor, "dishes");
      final int _cursorIndexOfTags = CursorUtil.getColumnIndexOrThrow(_cursor, "tags");
      final int _cursorIndexOfDishesGroups = CursorUtil.getColumnIndexOrThrow(_cursor, "dishesGroups");
      final int _cursorIndexOfSalePlaces = CursorUtil.getColumnIndexOrThrow(_cursor, "salePlaces");
      final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
      final int _cursorIndexOfPromoCustomerId = CursorUtil.getColumnIndexOrThrow(_cursor, "promoCustomerId");
      final int _cursorIndexOfPromoAccountTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "promoAccountTypeId");
      final int _cursorIndexOfPreorderOnly = CursorUtil.getColumnIndexOrThrow(_cursor, "preorderOnly");
      final int _cursorIndexOfThresholdValue = CursorUtil.getColumnIndexOrThrow(_cursor, "thresholdValue");
      final int _cursorIndexOfCalcAfterDiscountsApplied = CursorUtil.getColumnIndexOrThrow(_cursor, "calcAfterDiscountsApplied");
      final List<ScheduledDiscountDocument> _result = new ArrayList<ScheduledDiscountDocument>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ScheduledDiscountDocument _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final DiscountType _tmpType;
        _tmpType = __DiscountType_stringToEnum(_cursor.getString(_cursorIndexOfType));
        final DiscountKind _tmpKind;
        _tmpKind = __DiscountKind_stringToEnum(_cursor.getString(_cursorIndexOfKind));
        final BigDecimal _tmpValue;
        final Double _tmp;
        if (_cursor.isNull(_cursorIndexOfValue)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getDouble(_cursorIndexOfValue);
        }
        _tmpValue = __bigDecimalConverter.toBigDecimal(_tmp);
        final boolean _tmpCancellable;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfCancellable);
        _tmpCancellable = _tmp_1 != 0;
        final EnumMap<DayOfWeek, OfferDayItem> _tmpWeeklySchedule;
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfWeeklySchedule)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfWeeklySchedule);
        }
        _tmpWeeklySchedule = __weeklyScheduleMapConverter.fromJson(_tmp_2);
        final java.time.LocalDate _tmpStartDate;
        final String _tmp_3;
        if (_cursor.isNull(_cursorIndexOfStartDate)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getString(_cursorIndexOfStartDate);
        }
        _tmpStartDate = __localDateConverter.toDate(_tmp_3);
        final java.time.LocalDate _tmpEndDate;
        final String _tmp_4;
        if (_cursor.isNull(_cursorIndexOfEndDate)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getString(_cursorIndexOfEndDate);
        }
        _tmpEndDate = __localDateConverter.toDate(_tmp_4);
        final List<Integer> _tmpDishes;
        final String _tmp_5;
        if (_cursor.isNull(_cursorIndexOfDishes)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getString(_cursorIndexOfDishes);
        }
        _tmpDishes = __integerListConverter.fromJson(_tmp_5);
        final List<Integer> _tmpTags;
        final String _tmp_6;
        if (_cursor.isNull(_cursorIndexOfTags)) {
          _tmp_6 = null;
        } else {
          _tmp_6 = _cursor.getString(_cursorIndexOfTags);
        }
        _tmpTags = __integerListConverter.fromJson(_tmp_6);
        final List<Integer> _tmpDishesGroups;
        final String _tmp_7;
        if (_cursor.isNull(_cursorIndexOfDishesGroups)) {
          _tmp_7 = null;
        } else {
          _tmp_7 = _cursor.getString(_cursorIndexOfDishesGroups);
        }
        _tmpDishesGroups = __integerListConverter.fromJson(_tmp_7);
        final List<Integer> _tmpSalePlaces;
        final String _tmp_8;
        if (_cursor.isNull(_cursorIndexOfSalePlaces)) {
          _tmp_8 = null;
        } else {
          _tmp_8 = _cursor.getString(_cursorIndexOfSalePlaces);
        }
        _tmpSalePlaces = __integerListConverter.fromJson(_tmp_8);
        final boolean _tmpDeleted;
        final int _tmp_9;
        _tmp_9 = _cursor.getInt(_cursorIndexOfDeleted);
        _tmpDeleted = _tmp_9 != 0;
        final Integer _tmpPromoCustomerId;
        if (_cursor.isNull(_cursorIndexOfPromoCustomerId)) {
          _tmpPromoCustomerId = null;
        } else {
          _tmpPromoCustomerId = _cursor.getInt(_cursorIndexOfPromoCustomerId);
        }
        final Integer _tmpPromoAccountTypeId;
        if (_cursor.isNull(_cursorIndexOfPromoAccountTypeId)) {
          _tmpPromoAccountTypeId = null;
        } else {
          _tmpPromoAccountTypeId = _cursor.getInt(_cursorIndexOfPromoAccountTypeId);
        }
        final boolean _tmpPreorderOnly;
        final int _tmp_10;
        _tmp_10 = _cursor.getInt(_cursorIndexOfPreorderOnly);
        _tmpPreorderOnly = _tmp_10 != 0;
        final BigDecimal _tmpThresholdValue;
        final Double _tmp_11;
        if (_cursor.isNull(_cursorIndexOfThresholdValue)) {
          _tmp_11 = null;
        } else {
          _tmp_11 = _cursor.getDouble(_cursorIndexOfThresholdValue);
        }
        // The WHERE clause guarantees a number in this column, so the isNull branch is never taken
        // here and toBigDecimal always receives a Double.
        _tmpThresholdValue = __bigDecimalConverter.toBigDecimal(_tmp_11);
        final boolean _tmpCalcAfterDiscountsApplied;
        final int _tmp_12;
        _tmp_12 = _cursor.getInt(_cursorIndexOfCalcAfterDiscountsApplied);
        _tmpCalcAfterDiscountsApplied = _tmp_12 != 0;
        _item = new ScheduledDiscountDocument(_tmpId,_tmpName,_tmpType,_tmpKind,_tmpValue,_tmpCancellable,_tmpWeeklySchedule,_tmpStartDate,_tmpEndDate,_tmpDishes,_tmpTags,_tmpDishesGroups,_tmpSalePlaces,_tmpDeleted,_tmpPromoCustomerId,_tmpPromoAccountTypeId,_tmpPreorderOnly,_tmpThresholdValue,_tmpCalcAfterDiscountsApplied);
        _result.add(_item);
      }
      // The cursor and statement are released in finally before the caller uses the returned list.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Forwards to the save body held in the interface's DefaultImpls class, the holder Kotlin uses
  // for interface method bodies. This instance is passed as the receiver.
  @Override
  public ScheduledDiscountDocument save(final ScheduledDiscountDocument value) {
    return ScheduledDiscountDocumentDao.DefaultImpls.save(this, value);
  }

  // Unboxes and delegates to the int overload. A null id throws NullPointerException on unboxing
  // before any query runs.
  @Override
  public ScheduledDiscountDocument findById(final Integer id) {
    return findById(id.intValue());
  }

  // Returns an empty list because the four converters are created directly as fields. None has to
  // be supplied to the database builder.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Maps each known DiscountType to its exact constant name. The null branch returns null,
  // although the binders already skip this helper for null values.
  private String __DiscountType_enumToString(final DiscountType _value) {
    if (_value == null) {
      return null;
    } else {
      switch (_value) {
        case ABSOLUTE: return "ABSOLUTE";
        case PERCENT: return "PERCENT";
        // Reached only by a DiscountType constant that this switch does not list. The exception
        // then aborts the insert or update that called it.
        default: throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
      }
    }
  }

  // Same by-name mapping for DiscountKind. The strings must stay identical to those accepted by
  // __DiscountKind_stringToEnum.
  private String __DiscountKind_enumToString(final DiscountKind _value) {
    if (_value == null) {
      return null;
    } else {
      switch (_value) {
        case CRM_CUSTOMER_GROUP_DISCOUNT: return "CRM_CUSTOMER_GROUP_DISCOUNT";
        case TERMINAL_OPERATOR_APPLICABLE: return "TERMINAL_OPERATOR_APPLICABLE";
        default: throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
      }
    }
  }

  // Matches the stored text exactly and case-sensitively. For example, "PERCENT" gives
  // DiscountType.PERCENT, while "percent" falls through to the exception.
  private DiscountType __DiscountType_stringToEnum(final String _value) {
    if (_value == null) {
      return null;
    } else {
      switch (_value) {
        case "ABSOLUTE": return DiscountType.ABSOLUTE;
        case "PERCENT": return DiscountType.PERCENT;
        // Any stored text outside the listed names throws, so one bad row fails the whole query
        // that was reading it.
        default: throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
      }
    }
  }

  // Reverse of __DiscountKind_enumToString. A null column gives null, and each of the two known
  // names gives its constant.
  private DiscountKind __DiscountKind_stringToEnum(final String _value) {
    if (_value == null) {
      return null;
    } else {
      switch (_value) {
        case "CRM_CUSTOMER_GROUP_DISCOUNT": return DiscountKind.CRM_CUSTOMER_GROUP_DISCOUNT;
        case "TERMINAL_OPERATOR_APPLICABLE": return DiscountKind.TERMINAL_OPERATOR_APPLICABLE;
        // Unrecognized kind text throws IllegalArgumentException while rows are being read. The
        // calling method's finally block still closes the cursor and releases the statement.
        default: throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
      }
    }
  }
}
