/*
 * Stores ComboDocument entities in the comboOffers SQLite table through Room and reads them back
 * as objects. The constructor builds three statement adapters: an insert that skips conflicting
 * rows, a delete keyed by id, and an update keyed by id. Each adapter binds entity fields to
 * positional parameters through the shared converter instances. insert, delete and update each run
 * their adapter inside a transaction on the shared database. findAll and findById run a SELECT and
 * rebuild entities column by column, using the same converters in the reverse direction, and save
 * hands off to the interface's default implementation with this DAO as receiver.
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
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import lanterix.webterminal.BigDecimalConverter;
import lanterix.webterminal.ConditionListConverter;
import lanterix.webterminal.DishesFiltersConverter;
import lanterix.webterminal.IntegerListConverter;
import lanterix.webterminal.LocalDateConverter;
import lanterix.webterminal.WeeklyScheduleMapConverter;

import ru.lanterix.terminal.client.database.ComboDocument;
import ru.lanterix.terminal.common.Condition;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ComboDocumentDao_Impl implements ComboDocumentDao {
  // Every read and write goes through this database. Each write method opens and closes its own
  // transaction on it, so callers don't manage transactions for single operations.
  private final RoomDatabase __db;

  // With INSERT OR IGNORE, a row that collides with an existing key is skipped silently rather
  // than raising an exception.
  private final EntityInsertionAdapter<ComboDocument> __insertionAdapterOfComboDocument;

  // Turns the activeConditions list to text on write (fromBigDecimal) and back to a
  // List<Condition> on read (toOrderItemDocumentList). The same instance serves the adapters and
  // both finder methods.
  private final ConditionListConverter __conditionListConverter = new ConditionListConverter();

  // start and end both pass through this one converter: toDateString when binding, toDate when
  // reading.
  private final LocalDateConverter __localDateConverter = new LocalDateConverter();

  // quantity and discountValue are bound with bindDouble and read with getDouble. The column
  // therefore holds a double, and a BigDecimal round-trips only as precisely as a double can
  // represent it.
  private final BigDecimalConverter __bigDecimalConverter = new BigDecimalConverter();

  private final DishesFiltersConverter __dishesFiltersConverter = new DishesFiltersConverter();

  private final WeeklyScheduleMapConverter __weeklyScheduleMapConverter = new WeeklyScheduleMapConverter();

  // The salePlaces and crmGroups columns share this converter, so both integer lists use the same
  // text form in the table.
  private final IntegerListConverter __integerListConverter = new IntegerListConverter();

  private final EntityDeletionOrUpdateAdapter<ComboDocument> __deletionAdapterOfComboDocument;

  // Binds thirteen parameters: the twelve columns, then the id again for the WHERE clause.
  private final EntityDeletionOrUpdateAdapter<ComboDocument> __updateAdapterOfComboDocument;

  public ComboDocumentDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfComboDocument = new EntityInsertionAdapter<ComboDocument>(__db) {
      @Override
      public String createQuery() {
        // The bind method below fills positions 1 to 12 in exactly this column order. For example,
        // `deleted` is the eleventh column and is bound at 11, so adding or reordering a column
        // means shifting every later index.
        return "INSERT OR IGNORE INTO `comboOffers` (`activeConditions`,`id`,`name`,`start`,`end`,`quantity`,`dishesFilters`,`weeklySchedule`,`discountValue`,`salePlaces`,`deleted`,`crmGroups`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ComboDocument value) {
        final String _tmp;
        // A null result from the converter is stored as SQL NULL. Otherwise the text is bound, and
        // the same pattern repeats for each nullable column.
        _tmp = __conditionListConverter.fromBigDecimal(value.getActiveConditions());
        if (_tmp == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, _tmp);
        }
        // A null id is bound as NULL, so the database decides what key, if any, the row receives.
        if (value.getId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getId());
        }
        if (value.getName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getName());
        }
        final String _tmp_1;
        _tmp_1 = __localDateConverter.toDateString(value.getStart());
        if (_tmp_1 == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp_1);
        }
        final String _tmp_2;
        _tmp_2 = __localDateConverter.toDateString(value.getEnd());
        if (_tmp_2 == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, _tmp_2);
        }
        final Double _tmp_3;
        // The BigDecimal is narrowed to a Double here. The null check that follows keeps a missing
        // quantity as NULL rather than zero.
        _tmp_3 = __bigDecimalConverter.fromBigDecimal(value.getQuantity());
        if (_tmp_3 == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindDouble(6, _tmp_3);
        }
        final String _tmp_4;
        _tmp_4 = __dishesFiltersConverter.toJson(value.getDishesFilters());
        if (_tmp_4 == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, _tmp_4);
        }
        final String _tmp_5;
        _tmp_5 = __weeklyScheduleMapConverter.toJson(value.getWeeklySchedule());
        if (_tmp_5 == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, _tmp_5);
        }
        final Double _tmp_6;
        _tmp_6 = __bigDecimalConverter.fromBigDecimal(value.getDiscountValue());
        if (_tmp_6 == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindDouble(9, _tmp_6);
        }
        final String _tmp_7;
        _tmp_7 = __integerListConverter.toJson(value.getSalePlaces());
        if (_tmp_7 == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, _tmp_7);
        }
        final int _tmp_8;
        // deleted is a primitive boolean, so it has no null branch. It is always stored as 1 or 0.
        _tmp_8 = value.getDeleted() ? 1 : 0;
        stmt.bindLong(11, _tmp_8);
        final String _tmp_9;
        // crmGroups uses the same converter as salePlaces at position 10.
        _tmp_9 = __integerListConverter.toJson(value.getCrmGroups());
        if (_tmp_9 == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, _tmp_9);
        }
      }
    };
    this.__deletionAdapterOfComboDocument = new EntityDeletionOrUpdateAdapter<ComboDocument>(__db) {
      @Override
      public String createQuery() {
        // Removes at most the rows whose id equals the bound value. No other column affects the
        // match.
        return "DELETE FROM `comboOffers` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ComboDocument value) {
        // A null id binds NULL, and `id` = NULL is never true in SQL, so no row is deleted in that
        // case.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
      }
    };
    this.__updateAdapterOfComboDocument = new EntityDeletionOrUpdateAdapter<ComboDocument>(__db) {
      @Override
      public String createQuery() {
        // id appears both in SET and in WHERE. Binding the same value at positions 2 and 13
        // rewrites the row under its existing key. OR ABORT makes a constraint violation end the
        // statement with an exception instead of skipping.
        return "UPDATE OR ABORT `comboOffers` SET `activeConditions` = ?,`id` = ?,`name` = ?,`start` = ?,`end` = ?,`quantity` = ?,`dishesFilters` = ?,`weeklySchedule` = ?,`discountValue` = ?,`salePlaces` = ?,`deleted` = ?,`crmGroups` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ComboDocument value) {
        final String _tmp;
        // Positions 1 to 12 are bound exactly as in the insert adapter, so both must change
        // together when a column is added.
        _tmp = __conditionListConverter.fromBigDecimal(value.getActiveConditions());
        if (_tmp == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, _tmp);
        }
        if (value.getId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getId());
        }
        if (value.getName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getName());
        }
        final String _tmp_1;
        _tmp_1 = __localDateConverter.toDateString(value.getStart());
        if (_tmp_1 == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp_1);
        }
        final String _tmp_2;
        _tmp_2 = __localDateConverter.toDateString(value.getEnd());
        if (_tmp_2 == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, _tmp_2);
        }
        final Double _tmp_3;
        _tmp_3 = __bigDecimalConverter.fromBigDecimal(value.getQuantity());
        if (_tmp_3 == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindDouble(6, _tmp_3);
        }
        final String _tmp_4;
        _tmp_4 = __dishesFiltersConverter.toJson(value.getDishesFilters());
        if (_tmp_4 == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, _tmp_4);
        }
        final String _tmp_5;
        _tmp_5 = __weeklyScheduleMapConverter.toJson(value.getWeeklySchedule());
        if (_tmp_5 == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, _tmp_5);
        }
        final Double _tmp_6;
        _tmp_6 = __bigDecimalConverter.fromBigDecimal(value.getDiscountValue());
        if (_tmp_6 == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindDouble(9, _tmp_6);
        }
        final String _tmp_7;
        _tmp_7 = __integerListConverter.toJson(value.getSalePlaces());
        if (_tmp_7 == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, _tmp_7);
        }
        final int _tmp_8;
        _tmp_8 = value.getDeleted() ? 1 : 0;
        stmt.bindLong(11, _tmp_8);
        final String _tmp_9;
        _tmp_9 = __integerListConverter.toJson(value.getCrmGroups());
        if (_tmp_9 == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, _tmp_9);
        }
        // Position 13 feeds the WHERE clause. A null id matches no row, so the update changes
        // nothing.
        if (value.getId() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindLong(13, value.getId());
        }
      }
    };
  }

  @Override
  public long insert(final ComboDocument value) {
    // Room's check that no suspending transaction is running on this thread. It runs before the
    // blocking transaction begins.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the new row's id. When INSERT OR IGNORE skipped the row because of a conflict, the
      // result is -1 instead.
      long _result = __insertionAdapterOfComboDocument.insertAndReturnId(value);
      // Success is marked only after the insert returns. If the adapter throws, this line is
      // skipped and endTransaction in finally rolls the transaction back.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final ComboDocument value) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle returns the number of affected rows, but it is discarded here. Deleting an entity
      // that is not in the table completes silently.
      __deletionAdapterOfComboDocument.handle(value);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final ComboDocument value) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // As with delete, the affected-row count is dropped. An update whose id matches no row
      // leaves the table unchanged without any signal to the caller.
      __updateAdapterOfComboDocument.handle(value);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<ComboDocument> findAll() {
    final String _sql = "SELECT * FROM comboOffers";
    // Takes a query object with zero argument slots from Room's pool. The finally block releases
    // it back even if reading fails.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are resolved once, before the loop. If any of the twelve columns is
      // missing from the result, this throws before any row is read.
      final int _cursorIndexOfActiveConditions = CursorUtil.getColumnIndexOrThrow(_cursor, "activeConditions");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfStart = CursorUtil.getColumnIndexOrThrow(_cursor, "start");
      final int _cursorIndexOfEnd = CursorUtil.getColumnIndexOrThrow(_cursor, "end");
      final int _cursorIndexOfQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "quantity");
      final int _cursorIndexOfDishesFilters = CursorUtil.getColumnIndexOrThrow(_cursor, "dishesFilters");
      final int _cursorIndexOfWeeklySchedule = CursorUtil.getColumnIndexOrThrow(_cursor, "weeklySchedule");
      final int _cursorIndexOfDiscountValue = CursorUtil.getColumnIndexOrThrow(_cursor, "discountValue");
      final int _cursorIndexOfSalePlaces = CursorUtil.getColumnIndexOrThrow(_cursor, "salePlaces");
      final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
      final int _cursorIndexOfCrmGroups = CursorUtil.getColumnIndexOrThrow(_cursor, "crmGroups");
      // The list is sized to the cursor's row count, so an empty table returns an empty list, not
      // null.
      final List<ComboDocument> _result = new ArrayList<ComboDocument>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ComboDocument _item;
        final String _tmp;
        // Each nullable column is checked with isNull before reading. A SQL NULL reaches the
        // converter as a Java null, and the converter's null handling decides the field value.
        if (_cursor.isNull(_cursorIndexOfActiveConditions)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfActiveConditions);
        }
        final List<Condition> _tmpActiveConditions;
        _tmpActiveConditions = __conditionListConverter.toOrderItemDocumentList(_tmp);
        // The entity is constructed from its active conditions. Every other field is then filled
        // through setters, in column order.
        _item = new ComboDocument(_tmpActiveConditions);
        final Integer _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          // A stored id is read with getInt and boxed into an Integer. A NULL id leaves the
          // entity's id null.
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        _item.setId(_tmpId);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _item.setName(_tmpName);
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfStart)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfStart);
        }
        // The raw date text goes through toDate before it is set on the entity. The end column at
        // the next step follows the same path.
        _item.setStart(__localDateConverter.toDate(_tmp_1));
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfEnd)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfEnd);
        }
        _item.setEnd(__localDateConverter.toDate(_tmp_2));
        final Double _tmp_3;
        if (_cursor.isNull(_cursorIndexOfQuantity)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getDouble(_cursorIndexOfQuantity);
        }
        final BigDecimal _tmpQuantity;
        // The double read from the cursor is widened back to a BigDecimal. A NULL column reaches
        // the converter as null.
        _tmpQuantity = __bigDecimalConverter.toBigDecimal(_tmp_3);
        _item.setQuantity(_tmpQuantity);
        final String _tmp_4;
        if (_cursor.isNull(_cursorIndexOfDishesFilters)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getString(_cursorIndexOfDishesFilters);
        }
        _item.setDishesFilters(__dishesFiltersConverter.fromJson(_tmp_4));
        final String _tmp_5;
        if (_cursor.isNull(_cursorIndexOfWeeklySchedule)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getString(_cursorIndexOfWeeklySchedule);
        }
        _item.setWeeklySchedule(__weeklyScheduleMapConverter.fromJson(_tmp_5));
        final Double _tmp_6;
        if (_cursor.isNull(_cursorIndexOfDiscountValue)) {
          _tmp_6 = null;
        } else {
          _tmp_6 = _cursor.getDouble(_cursorIndexOfDiscountValue);
        }
        final BigDecimal _tmpDiscountValue;
        _tmpDiscountValue = __bigDecimalConverter.toBigDecimal(_tmp_6);
        _item.setDiscountValue(_tmpDiscountValue);
        final String _tmp_7;
        if (_cursor.isNull(_cursorIndexOfSalePlaces)) {
          _tmp_7 = null;
        } else {
          _tmp_7 = _cursor.getString(_cursorIndexOfSalePlaces);
        }
        final List<Integer> _tmpSalePlaces;
        // The stored text for salePlaces is parsed back into a List<Integer> by the shared
        // integer-list converter.
        _tmpSalePlaces = __integerListConverter.fromJson(_tmp_7);
        _item.setSalePlaces(_tmpSalePlaces);
        final boolean _tmpDeleted;
        final int _tmp_8;
        // deleted has no isNull check and is read straight as an int.
        _tmp_8 = _cursor.getInt(_cursorIndexOfDeleted);
        // Any nonzero value counts as deleted. A stored 1 gives true and 0 gives false, mirroring
        // the 1/0 written by the adapters.
        _tmpDeleted = _tmp_8 != 0;
        _item.setDeleted(_tmpDeleted);
        final String _tmp_9;
        if (_cursor.isNull(_cursorIndexOfCrmGroups)) {
          _tmp_9 = null;
        } else {
          _tmp_9 = _cursor.getString(_cursorIndexOfCrmGroups);
        }
        final List<Integer> _tmpCrmGroups;
        // crmGroups is decoded with the same converter as salePlaces, matching how it was written.
        _tmpCrmGroups = __integerListConverter.fromJson(_tmp_9);
        _item.setCrmGroups(_tmpCrmGroups);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the pooled statement released even when a converter throws
      // partway through the rows.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public ComboDocument findById(final int id) {
    final String _sql = "SELECT * FROM comboOffers WHERE id=?";
    // Acquires a pooled query with one argument slot. The id is bound to it as a long at position
    // 1.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // The same twelve column lookups as in findAll. A missing column throws before the row is
      // inspected.
      final int _cursorIndexOfActiveConditions = CursorUtil.getColumnIndexOrThrow(_cursor, "activeConditions");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfStart = CursorUtil.getColumnIndexOrThrow(_cursor, "start");
      final int _cursorIndexOfEnd = CursorUtil.getColumnIndexOrThrow(_cursor, "end");
      final int _cursorIndexOfQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "quantity");
      final int _cursorIndexOfDishesFilters = CursorUtil.getColumnIndexOrThrow(_cursor, "dishesFilters");
      final int _cursorIndexOfWeeklySchedule = CursorUtil.getColumnIndexOrThrow(_cursor, "weeklySchedule");
      final int _cursorIndexOfDiscountValue = CursorUtil.getColumnIndexOrThrow(_cursor, "discountValue");
      final int _cursorIndexOfSalePlaces = CursorUtil.getColumnIndexOrThrow(_cursor, "salePlaces");
      final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
      final int _cursorIndexOfCrmGroups = CursorUtil.getColumnIndexOrThrow(_cursor, "crmGroups");
      final ComboDocument _result;
      // Only the first row is read. Any further rows with the same id are ignored.
      if(_cursor.moveToFirst()) {
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfActiveConditions)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfActiveConditions);
        }
        final List<Condition> _tmpActiveConditions;
        _tmpActiveConditions = __conditionListConverter.toOrderItemDocumentList(_tmp);
        // The entity is built with its active conditions, then the remaining columns are copied
        // through setters, exactly as in findAll.
        _result = new ComboDocument(_tmpActiveConditions);
        final Integer _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        _result.setId(_tmpId);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _result.setName(_tmpName);
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfStart)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfStart);
        }
        _result.setStart(__localDateConverter.toDate(_tmp_1));
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfEnd)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfEnd);
        }
        _result.setEnd(__localDateConverter.toDate(_tmp_2));
        final Double _tmp_3;
        if (_cursor.isNull(_cursorIndexOfQuantity)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getDouble(_cursorIndexOfQuantity);
        }
        final BigDecimal _tmpQuantity;
        _tmpQuantity = __bigDecimalConverter.toBigDecimal(_tmp_3);
        _result.setQuantity(_tmpQuantity);
        final String _tmp_4;
        if (_cursor.isNull(_cursorIndexOfDishesFilters)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getString(_cursorIndexOfDishesFilters);
        }
        _result.setDishesFilters(__dishesFiltersConverter.fromJson(_tmp_4));
        final String _tmp_5;
        if (_cursor.isNull(_cursorIndexOfWeeklySchedule)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getString(_cursorIndexOfWeeklySchedule);
        }
        _result.setWeeklySchedule(__weeklyScheduleMapConverter.fromJson(_tmp_5));
        final Double _tmp_6;
        if (_cursor.isNull(_cursorIndexOfDiscountValue)) {
          _tmp_6 = null;
        } else {
          _tmp_6 = _cursor.getDouble(_cursorIndexOfDiscountValue);
        }
        final BigDecimal _tmpDiscountValue;
        _tmpDiscountValue = __bigDecimalConverter.toBigDecimal(_tmp_6);
        _result.setDiscountValue(_tmpDiscountValue);
        final String _tmp_7;
        if (_cursor.isNull(_cursorIndexOfSalePlaces)) {
          _tmp_7 = null;
        } else {
          _tmp_7 = _cursor.getString(_cursorIndexOfSalePlaces);
        }
        final List<Integer> _tmpSalePlaces;
        _tmpSalePlaces = __integerListConverter.fromJson(_tmp_7);
        _result.setSalePlaces(_tmpSalePlaces);
        final boolean _tmpDeleted;
        final int _tmp_8;
        _tmp_8 = _cursor.getInt(_cursorIndexOfDeleted);
        // As in findAll, any nonzero stored value maps to true.
        _tmpDeleted = _tmp_8 != 0;
        _result.setDeleted(_tmpDeleted);
        final String _tmp_9;
        if (_cursor.isNull(_cursorIndexOfCrmGroups)) {
          _tmp_9 = null;
        } else {
          _tmp_9 = _cursor.getString(_cursorIndexOfCrmGroups);
        }
        final List<Integer> _tmpCrmGroups;
        _tmpCrmGroups = __integerListConverter.fromJson(_tmp_9);
        _result.setCrmGroups(_tmpCrmGroups);
      } else {
        // When no row matches, the method returns null, so callers must handle that case.
        _result = null;
      }
      return _result;
    } finally {
      // Cleanup runs in finally whether a row was found, not found, or a converter threw.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public ComboDocument findById(final Integer id) {
    // The Integer is unboxed before querying, so a null id throws NullPointerException and no
    // query runs.
    return findById(id.intValue());
  }

  @Override
  public ComboDocument save(final ComboDocument value) {
    // Delegates to the interface's default save body. This DAO is passed as the receiver for that
    // body.
    return ComboDocumentDao.DefaultImpls.save(ComboDocumentDao_Impl.this, value);
  }

  // Reports no converters that must be supplied from outside. All six converters used here are
  // created in this class's own field initializers.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
