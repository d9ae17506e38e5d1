/*
 * Stores and loads special-set documents in the `specialSet` table through Room: three statement
 * adapters copy an entity's fields into fixed parameter slots for insert, delete and update, and
 * four read methods turn cursor rows back into entities. One set of converter instances serves
 * both directions, turning BigDecimal values into doubles, dates into strings, and filters,
 * schedules and integer lists into JSON text. Each write runs inside its own transaction. Each
 * read takes a pooled statement, finds columns by name, builds entities row by row, and closes the
 * cursor and releases the statement in a finally block.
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
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import lanterix.webterminal.BigDecimalConverter;
import lanterix.webterminal.DishesFiltersConverter;
import lanterix.webterminal.IntegerListConverter;
import lanterix.webterminal.LocalDateConverter;
import lanterix.webterminal.WeeklyScheduleMapConverter;

import ru.lanterix.terminal.client.database.SpecialSetDocument;
import ru.lanterix.terminal.common.BonusConditionType;

/**
 * Implements SpecialSetDocumentDao against the RoomDatabase given to the constructor. The instance
 * holds no open cursor or statement between calls, because every method acquires and frees its
 * own.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class SpecialSetDocumentDao_Impl implements SpecialSetDocumentDao {
  // Shared by every method here: the adapters are built on it, and writes open and close their
  // transactions on it.
  private final RoomDatabase __db;

  // Turns BigDecimal into Double for binding and back when reading. The stored column therefore
  // holds only a double, whatever scale the BigDecimal had. Used for triggerThreshold, quantity
  // and discountValue.
  private final BigDecimalConverter __bigDecimalConverter = new BigDecimalConverter();

  // Turns the start and end dates into strings for binding and back again on read, so written and
  // read values pass through the same formatting.
  private final LocalDateConverter __localDateConverter = new LocalDateConverter();

  // Converts the dishesFilters value to JSON text on write and parses it back on read.
  private final DishesFiltersConverter __dishesFiltersConverter = new DishesFiltersConverter();

  // Converts the weeklySchedule map to JSON text on write and parses it back on read.
  private final WeeklyScheduleMapConverter __weeklyScheduleMapConverter = new WeeklyScheduleMapConverter();

  // Used for two columns, salePlaces and crmGroups, both stored as JSON text for a list of
  // integers.
  private final IntegerListConverter __integerListConverter = new IntegerListConverter();

  // Built once in the constructor and reused by every insert call. It binds all fourteen columns.
  private final EntityInsertionAdapter<SpecialSetDocument> __insertionAdapterOfSpecialSetDocument;

  // Binds only the id, because its DELETE statement matches rows by id alone.
  private final EntityDeletionOrUpdateAdapter<SpecialSetDocument> __deletionAdapterOfSpecialSetDocument;

  // Binds fifteen parameters: the fourteen column values plus the id again for the WHERE clause.
  private final EntityDeletionOrUpdateAdapter<SpecialSetDocument> __updateAdapterOfSpecialSetDocument;

  // Builds the three adapters here, after __db is set, because each adapter is created on that
  // database. The converter fields are already set by their initializers, so the bind methods can
  // use them from the first call.
  public SpecialSetDocumentDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Each bind call below must fill the parameter slots in the same order as the column list in
    // createQuery. For example, slot 4 is `id` and slot 13 is `deleted`. Reordering one side
    // without the other would put values into the wrong columns.
    this.__insertionAdapterOfSpecialSetDocument = new EntityInsertionAdapter<SpecialSetDocument>(__db) {
      @Override
      public String createQuery() {
        // OR IGNORE means that when a constraint such as a duplicate key stops the insert, no
        // error is raised and the existing row is left as it was.
        return "INSERT OR IGNORE INTO `specialSet` (`triggerThreshold`,`conditionType`,`specialOfferAccountTypeId`,`id`,`name`,`start`,`end`,`quantity`,`dishesFilters`,`weeklySchedule`,`discountValue`,`salePlaces`,`deleted`,`crmGroups`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SpecialSetDocument value) {
        // Each nullable value is checked first and bound as SQL NULL when absent, since the typed
        // bind calls need a value. Converter results are checked too, so a converter that returns
        // null also yields NULL.
        final Double _tmp;
        _tmp = __bigDecimalConverter.fromBigDecimal(value.getTriggerThreshold());
        if (_tmp == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindDouble(1, _tmp);
        }
        // The enum is stored as its constant name through the private helper at the end of this
        // class. A constant the helper does not know throws IllegalArgumentException and stops the
        // insert.
        if (value.getConditionType() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, __SpecialSetDocument_BonusConditionType_enumToString(value.getConditionType()));
        }
        // Boxed Integer: a null value goes in as NULL. Any other value is widened to long for
        // bindLong.
        if (value.getNullableSpecialOfferAccountTypeId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getNullableSpecialOfferAccountTypeId());
        }
        // A null id is bound as NULL. Which key the row then gets depends on the table's
        // definition.
        if (value.getId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getId());
        }
        if (value.getName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getName());
        }
        final String _tmp_1;
        // Start and end each pass through the same date converter, so both columns share one text
        // format.
        _tmp_1 = __localDateConverter.toDateString(value.getStart());
        if (_tmp_1 == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, _tmp_1);
        }
        final String _tmp_2;
        _tmp_2 = __localDateConverter.toDateString(value.getEnd());
        if (_tmp_2 == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, _tmp_2);
        }
        final Double _tmp_3;
        _tmp_3 = __bigDecimalConverter.fromBigDecimal(value.getQuantity());
        if (_tmp_3 == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindDouble(8, _tmp_3);
        }
        final String _tmp_4;
        // The filters object goes to JSON text, and a null result from the converter becomes NULL.
        _tmp_4 = __dishesFiltersConverter.toJson(value.getDishesFilters());
        if (_tmp_4 == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, _tmp_4);
        }
        final String _tmp_5;
        _tmp_5 = __weeklyScheduleMapConverter.toJson(value.getWeeklySchedule());
        if (_tmp_5 == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, _tmp_5);
        }
        final Double _tmp_6;
        _tmp_6 = __bigDecimalConverter.fromBigDecimal(value.getDiscountValue());
        if (_tmp_6 == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindDouble(11, _tmp_6);
        }
        final String _tmp_7;
        // salePlaces and crmGroups below share this list converter, so both columns hold the same
        // kind of JSON.
        _tmp_7 = __integerListConverter.toJson(value.getSalePlaces());
        if (_tmp_7 == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, _tmp_7);
        }
        final int _tmp_8;
        // The primitive boolean is never null. It is stored as 1 for true and 0 for false, so slot
        // 13 is never NULL.
        _tmp_8 = value.getDeleted() ? 1 : 0;
        stmt.bindLong(13, _tmp_8);
        final String _tmp_9;
        // Last slot, 14, matching the last column named in the INSERT list.
        _tmp_9 = __integerListConverter.toJson(value.getCrmGroups());
        if (_tmp_9 == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, _tmp_9);
        }
      }
    };
    // Only the id identifies the row to delete. The other fields of the passed entity have no
    // effect.
    this.__deletionAdapterOfSpecialSetDocument = new EntityDeletionOrUpdateAdapter<SpecialSetDocument>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `specialSet` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SpecialSetDocument value) {
        // When the id is null, the statement becomes `id = NULL`, which is never true in SQL, so
        // nothing is deleted.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
      }
    };
    // Slots 1–14 follow the SET list in order, and slot 15 feeds the WHERE clause. Changing the
    // SET list means shifting these bind indexes to match.
    this.__updateAdapterOfSpecialSetDocument = new EntityDeletionOrUpdateAdapter<SpecialSetDocument>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint violation fail the statement with an error, unlike the
        // insert's OR IGNORE. The error then reaches update(), whose transaction is not marked
        // successful.
        return "UPDATE OR ABORT `specialSet` SET `triggerThreshold` = ?,`conditionType` = ?,`specialOfferAccountTypeId` = ?,`id` = ?,`name` = ?,`start` = ?,`end` = ?,`quantity` = ?,`dishesFilters` = ?,`weeklySchedule` = ?,`discountValue` = ?,`salePlaces` = ?,`deleted` = ?,`crmGroups` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SpecialSetDocument value) {
        final Double _tmp;
        _tmp = __bigDecimalConverter.fromBigDecimal(value.getTriggerThreshold());
        if (_tmp == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindDouble(1, _tmp);
        }
        if (value.getConditionType() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, __SpecialSetDocument_BonusConditionType_enumToString(value.getConditionType()));
        }
        if (value.getNullableSpecialOfferAccountTypeId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getNullableSpecialOfferAccountTypeId());
        }
        // The id is written into slot 4 and also used in slot 15 to find the row. The row found
        // therefore already has this id, and an update can never move a row to a different id.
        if (value.getId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getId());
        }
        if (value.getName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getName());
        }
        final String _tmp_1;
        _tmp_1 = __localDateConverter.toDateString(value.getStart());
        if (_tmp_1 == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, _tmp_1);
        }
        final String _tmp_2;
        _tmp_2 = __localDateConverter.toDateString(value.getEnd());
        if (_tmp_2 == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, _tmp_2);
        }
        final Double _tmp_3;
        _tmp_3 = __bigDecimalConverter.fromBigDecimal(value.getQuantity());
        if (_tmp_3 == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindDouble(8, _tmp_3);
        }
        final String _tmp_4;
        _tmp_4 = __dishesFiltersConverter.toJson(value.getDishesFilters());
        if (_tmp_4 == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, _tmp_4);
        }
        final String _tmp_5;
        _tmp_5 = __weeklyScheduleMapConverter.toJson(value.getWeeklySchedule());
        if (_tmp_5 == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, _tmp_5);
        }
        final Double _tmp_6;
        _tmp_6 = __bigDecimalConverter.fromBigDecimal(value.getDiscountValue());
        if (_tmp_6 == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindDouble(11, _tmp_6);
        }
        final String _tmp_7;
        _tmp_7 = __integerListConverter.toJson(value.getSalePlaces());
        if (_tmp_7 == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, _tmp_7);
        }
        final int _tmp_8;
        _tmp_8 = value.getDeleted() ? 1 : 0;
        stmt.bindLong(13, _tmp_8);
        final String _tmp_9;
        _tmp_9 = __integerListConverter.toJson(value.getCrmGroups());
        if (_tmp_9 == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, _tmp_9);
        }
        // When the id is null, `id = NULL` matches no row, so the update changes nothing and
        // raises no error.
        if (value.getId() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindLong(15, value.getId());
        }
      }
    };
  }

  // Returns the value from insertAndReturnId, the SQLite row id of the new row. When OR IGNORE
  // skips the insert, Android's statement returns -1 instead.
  @Override
  public long insert(final SpecialSetDocument value) {
    // Room's check that this blocking call is not made inside a suspending transaction. It runs
    // before beginTransaction so a misuse fails before any database work.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // If binding or the insert throws, the next line is skipped, and endTransaction in finally
      // then rolls the transaction back.
      long _result = __insertionAdapterOfSpecialSetDocument.insertAndReturnId(value);
      // Marks the transaction to be committed when endTransaction runs. Without this call the
      // insert would be rolled back.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      // Runs on success and on failure alike, so the transaction opened above is always closed.
      __db.endTransaction();
    }
  }

  // Deletes by id inside its own transaction. The count of affected rows from handle is not
  // returned, so a call that matched no row looks the same to the caller as one that did.
  @Override
  public void delete(final SpecialSetDocument value) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Binds the id through the deletion adapter and runs the DELETE once.
      __deletionAdapterOfSpecialSetDocument.handle(value);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Runs the UPDATE inside its own transaction. A constraint error from OR ABORT leaves by
  // exception before setTransactionSuccessful, so the transaction rolls back.
  @Override
  public void update(final SpecialSetDocument value) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The affected-row count from handle is dropped, so an id that matches no row is not
      // reported.
      __updateAdapterOfSpecialSetDocument.handle(value);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Reads every row of the table into a new list, in the order the query returns them, since no
  // ORDER BY is given. An empty table gives an empty list, not null.
  @Override
  public List<SpecialSetDocument> findAll() {
    // SQLite matches table names without regard to case, so `specialset` here is the same table as
    // `specialSet` in the write statements.
    final String _sql = "SELECT * FROM specialset";
    // Takes a statement from Room's shared pool, sized for zero arguments. It must be given back
    // with release(), which the finally block does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // No cancellation signal is passed, so this query runs to completion once started.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Each column index is looked up by name once, before the loop, and reused for every row. A
      // missing column throws here, before any entity is built.
      final int _cursorIndexOfTriggerThreshold = CursorUtil.getColumnIndexOrThrow(_cursor, "triggerThreshold");
      final int _cursorIndexOfConditionType = CursorUtil.getColumnIndexOrThrow(_cursor, "conditionType");
      final int _cursorIndexOfSpecialOfferAccountTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "specialOfferAccountTypeId");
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
      // Presizes the list to the row count so adding rows never has to grow it.
      final List<SpecialSetDocument> _result = new ArrayList<SpecialSetDocument>(_cursor.getCount());
      // moveToNext starts before the first row, so an empty cursor skips the loop and the empty
      // list is returned.
      while (_cursor.moveToNext()) {
        final SpecialSetDocument _item;
        final Double _tmp;
        if (_cursor.isNull(_cursorIndexOfTriggerThreshold)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getDouble(_cursorIndexOfTriggerThreshold);
        }
        final BigDecimal _tmp_1;
        // Converts the nullable double back to BigDecimal. It must come before the constructor
        // call, which needs this value as its first argument.
        _tmp_1 = __bigDecimalConverter.toBigDecimal(_tmp);
        final BonusConditionType _tmpConditionType;
        // The condition type is read as a string and mapped back to the enum by the private
        // helper. Stored text the helper does not know throws IllegalArgumentException, which ends
        // the whole read; the finally block still closes the cursor.
        _tmpConditionType = __SpecialSetDocument_BonusConditionType_stringToEnum(_cursor.getString(_cursorIndexOfConditionType));
        final Integer _tmpNullableSpecialOfferAccountTypeId;
        if (_cursor.isNull(_cursorIndexOfSpecialOfferAccountTypeId)) {
          _tmpNullableSpecialOfferAccountTypeId = null;
        } else {
          _tmpNullableSpecialOfferAccountTypeId = _cursor.getInt(_cursorIndexOfSpecialOfferAccountTypeId);
        }
        // Only triggerThreshold, conditionType and the nullable account-type id go through the
        // constructor. Every other field is set afterwards through setters on the same object.
        _item = new SpecialSetDocument(_tmp_1,_tmpConditionType,_tmpNullableSpecialOfferAccountTypeId);
        final Integer _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        // The id is read into an Integer so a NULL column gives a null id rather than 0.
        _item.setId(_tmpId);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _item.setName(_tmpName);
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfStart)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfStart);
        }
        // A NULL start column reaches the converter as null. What toDate returns for null is up to
        // that converter.
        _item.setStart(__localDateConverter.toDate(_tmp_2));
        final String _tmp_3;
        if (_cursor.isNull(_cursorIndexOfEnd)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getString(_cursorIndexOfEnd);
        }
        _item.setEnd(__localDateConverter.toDate(_tmp_3));
        final Double _tmp_4;
        if (_cursor.isNull(_cursorIndexOfQuantity)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getDouble(_cursorIndexOfQuantity);
        }
        final BigDecimal _tmpQuantity;
        _tmpQuantity = __bigDecimalConverter.toBigDecimal(_tmp_4);
        _item.setQuantity(_tmpQuantity);
        final String _tmp_5;
        if (_cursor.isNull(_cursorIndexOfDishesFilters)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getString(_cursorIndexOfDishesFilters);
        }
        // The filters JSON is parsed back into the object type the setter expects, mirroring
        // toJson on the write side.
        _item.setDishesFilters(__dishesFiltersConverter.fromJson(_tmp_5));
        final String _tmp_6;
        if (_cursor.isNull(_cursorIndexOfWeeklySchedule)) {
          _tmp_6 = null;
        } else {
          _tmp_6 = _cursor.getString(_cursorIndexOfWeeklySchedule);
        }
        _item.setWeeklySchedule(__weeklyScheduleMapConverter.fromJson(_tmp_6));
        final Double _tmp_7;
        if (_cursor.isNull(_cursorIndexOfDiscountValue)) {
          _tmp_7 = null;
        } else {
          _tmp_7 = _cursor.getDouble(_cursorIndexOfDiscountValue);
        }
        final BigDecimal _tmpDiscountValue;
        _tmpDiscountValue = __bigDecimalConverter.toBigDecimal(_tmp_7);
        _item.setDiscountValue(_tmpDiscountValue);
        final String _tmp_8;
        if (_cursor.isNull(_cursorIndexOfSalePlaces)) {
          _tmp_8 = null;
        } else {
          _tmp_8 = _cursor.getString(_cursorIndexOfSalePlaces);
        }
        final List<Integer> _tmpSalePlaces;
        // salePlaces is parsed with the same list converter that wrote it, as crmGroups is further
        // down.
        _tmpSalePlaces = __integerListConverter.fromJson(_tmp_8);
        _item.setSalePlaces(_tmpSalePlaces);
        final boolean _tmpDeleted;
        final int _tmp_9;
        _tmp_9 = _cursor.getInt(_cursorIndexOfDeleted);
        // Any nonzero value reads back as true. For example, a stored 2 gives true and a stored 0
        // gives false. A NULL here would be read by getInt without a null check first.
        _tmpDeleted = _tmp_9 != 0;
        _item.setDeleted(_tmpDeleted);
        final String _tmp_10;
        if (_cursor.isNull(_cursorIndexOfCrmGroups)) {
          _tmp_10 = null;
        } else {
          _tmp_10 = _cursor.getString(_cursorIndexOfCrmGroups);
        }
        final List<Integer> _tmpCrmGroups;
        _tmpCrmGroups = __integerListConverter.fromJson(_tmp_10);
        _item.setCrmGroups(_tmpCrmGroups);
        _result.add(_item);
      }
      // The list is returned from inside the try, so the finally block frees the cursor and
      // statement before the caller gets it.
      return _result;
    } finally {
      // Closing the cursor comes before releasing the statement. After release the pooled
      // statement may be reused by another query, so it must not be touched again.
      _cursor.close();
      _statement.release();
    }
  }

  // Looks up one row by id. Returns null when no row matches instead of throwing.
  @Override
  public SpecialSetDocument findById(final int id) {
    final String _sql = "SELECT * FROM specialset WHERE id=?";
    // Pooled statement with room for one argument, the id bound just below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The int id is widened to long for bindLong, so its value is unchanged.
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfTriggerThreshold = CursorUtil.getColumnIndexOrThrow(_cursor, "triggerThreshold");
      final int _cursorIndexOfConditionType = CursorUtil.getColumnIndexOrThrow(_cursor, "conditionType");
      final int _cursorIndexOfSpecialOfferAccountTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "specialOfferAccountTypeId");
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
      final SpecialSetDocument _result;
      // Only the first row is read. When the cursor is empty, moveToFirst returns false and the
      // else branch gives null.
      if(_cursor.moveToFirst()) {
        final BonusConditionType _tmpConditionType;
        final Double _tmp;
        if (_cursor.isNull(_cursorIndexOfTriggerThreshold)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getDouble(_cursorIndexOfTriggerThreshold);
        }
        final BigDecimal _tmp_1;
        _tmp_1 = __bigDecimalConverter.toBigDecimal(_tmp);
        final BonusConditionType _tmp_2;
        _tmp_2 = __SpecialSetDocument_BonusConditionType_stringToEnum(_cursor.getString(_cursorIndexOfConditionType));
        _tmpConditionType = _tmp_2;
        final Integer _tmpNullableSpecialOfferAccountTypeId;
        if (_cursor.isNull(_cursorIndexOfSpecialOfferAccountTypeId)) {
          _tmpNullableSpecialOfferAccountTypeId = null;
        } else {
          _tmpNullableSpecialOfferAccountTypeId = _cursor.getInt(_cursorIndexOfSpecialOfferAccountTypeId);
        }
        // Built from the same three constructor arguments as in findAll, and then filled through
        // setters in the same order.
        _result = new SpecialSetDocument(_tmp_1,_tmpConditionType,_tmpNullableSpecialOfferAccountTypeId);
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
        final String _tmp_3;
        if (_cursor.isNull(_cursorIndexOfStart)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getString(_cursorIndexOfStart);
        }
        _result.setStart(__localDateConverter.toDate(_tmp_3));
        final String _tmp_4;
        if (_cursor.isNull(_cursorIndexOfEnd)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getString(_cursorIndexOfEnd);
        }
        _result.setEnd(__localDateConverter.toDate(_tmp_4));
        final Double _tmp_5;
        if (_cursor.isNull(_cursorIndexOfQuantity)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getDouble(_cursorIndexOfQuantity);
        }
        final BigDecimal _tmpQuantity;
        _tmpQuantity = __bigDecimalConverter.toBigDecimal(_tmp_5);
        _result.setQuantity(_tmpQuantity);
        final String _tmp_6;
        if (_cursor.isNull(_cursorIndexOfDishesFilters)) {
          _tmp_6 = null;
        } else {
          _tmp_6 = _cursor.getString(_cursorIndexOfDishesFilters);
        }
        _result.setDishesFilters(__dishesFiltersConverter.fromJson(_tmp_6));
        final String _tmp_7;
        if (_cursor.isNull(_cursorIndexOfWeeklySchedule)) {
          _tmp_7 = null;
        } else {
          _tmp_7 = _cursor.getString(_cursorIndexOfWeeklySchedule);
        }
        _result.setWeeklySchedule(__weeklyScheduleMapConverter.fromJson(_tmp_7));
        final Double _tmp_8;
        if (_cursor.isNull(_cursorIndexOfDiscountValue)) {
          _tmp_8 = null;
        } else {
          _tmp_8 = _cursor.getDouble(_cursorIndexOfDiscountValue);
        }
        final BigDecimal _tmpDiscountValue;
        _tmpDiscountValue = __bigDecimalConverter.toBigDecimal(_tmp_8);
        _result.setDiscountValue(_tmpDiscountValue);
        final String _tmp_9;
        if (_cursor.isNull(_cursorIndexOfSalePlaces)) {
          _tmp_9 = null;
        } else {
          _tmp_9 = _cursor.getString(_cursorIndexOfSalePlaces);
        }
        final List<Integer> _tmpSalePlaces;
        _tmpSalePlaces = __integerListConverter.fromJson(_tmp_9);
        _result.setSalePlaces(_tmpSalePlaces);
        final boolean _tmpDeleted;
        final int _tmp_10;
        _tmp_10 = _cursor.getInt(_cursorIndexOfDeleted);
        _tmpDeleted = _tmp_10 != 0;
        _result.setDeleted(_tmpDeleted);
        final String _tmp_11;
        if (_cursor.isNull(_cursorIndexOfCrmGroups)) {
          _tmp_11 = null;
        } else {
          _tmp_11 = _cursor.getString(_cursorIndexOfCrmGroups);
        }
        final List<Integer> _tmpCrmGroups;
        _tmpCrmGroups = __integerListConverter.fromJson(_tmp_11);
        _result.setCrmGroups(_tmpCrmGroups);
      } else {
        // No matching row: the method returns null, and the finally block still closes the cursor
        // and releases the statement.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Matches rows on specialOfferAccountTypeId. Rows where that column is NULL can never match,
  // since `= ?` is never true against NULL.
  @Override
  public SpecialSetDocument findByNullableSpecialOfferAccountTypeId(
      final int specialOfferAccountTypeId) {
    // The query has no ORDER BY or LIMIT. When several rows share the id, only the first one
    // returned is read, and which one that is is not fixed.
    final String _sql = "SELECT * FROM specialset WHERE specialOfferAccountTypeId=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, specialOfferAccountTypeId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfTriggerThreshold = CursorUtil.getColumnIndexOrThrow(_cursor, "triggerThreshold");
      final int _cursorIndexOfConditionType = CursorUtil.getColumnIndexOrThrow(_cursor, "conditionType");
      final int _cursorIndexOfSpecialOfferAccountTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "specialOfferAccountTypeId");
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
      final SpecialSetDocument _result;
      // The remaining rows of a multi-row result are ignored, because only moveToFirst is called.
      if(_cursor.moveToFirst()) {
        final BonusConditionType _tmpConditionType;
        final Double _tmp;
        if (_cursor.isNull(_cursorIndexOfTriggerThreshold)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getDouble(_cursorIndexOfTriggerThreshold);
        }
        final BigDecimal _tmp_1;
        _tmp_1 = __bigDecimalConverter.toBigDecimal(_tmp);
        final BonusConditionType _tmp_2;
        _tmp_2 = __SpecialSetDocument_BonusConditionType_stringToEnum(_cursor.getString(_cursorIndexOfConditionType));
        _tmpConditionType = _tmp_2;
        final Integer _tmpNullableSpecialOfferAccountTypeId;
        if (_cursor.isNull(_cursorIndexOfSpecialOfferAccountTypeId)) {
          _tmpNullableSpecialOfferAccountTypeId = null;
        } else {
          _tmpNullableSpecialOfferAccountTypeId = _cursor.getInt(_cursorIndexOfSpecialOfferAccountTypeId);
        }
        _result = new SpecialSetDocument(_tmp_1,_tmpConditionType,_tmpNullableSpecialOfferAccountTypeId);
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
        final String _tmp_3;
        if (_cursor.isNull(_cursorIndexOfStart)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getString(_cursorIndexOfStart);
        }
        _result.setStart(__localDateConverter.toDate(_tmp_3));
        final String _tmp_4;
        if (_cursor.isNull(_cursorIndexOfEnd)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getString(_cursorIndexOfEnd);
        }
        _result.setEnd(__localDateConverter.toDate(_tmp_4));
        final Double _tmp_5;
        if (_cursor.isNull(_cursorIndexOfQuantity)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getDouble(_cursorIndexOfQuantity);
        }
        final BigDecimal _tmpQuantity;
        _tmpQuantity = __bigDecimalConverter.toBigDecimal(_tmp_5);
        _result.setQuantity(_tmpQuantity);
        final String _tmp_6;
        if (_cursor.isNull(_cursorIndexOfDishesFilters)) {
          _tmp_6 = null;
        } else {
          _tmp_6 = _cursor.getString(_cursorIndexOfDishesFilters);
        }
        _result.setDishesFilters(__dishesFiltersConverter.fromJson(_tmp_6));
        final String _tmp_7;
        if (_cursor.isNull(_cursorIndexOfWeeklySchedule)) {
          _tmp_7 = null;
        } else {
          _tmp_7 = _cursor.getString(_cursorIndexOfWeeklySchedule);
        }
        _result.setWeeklySchedule(__weeklyScheduleMapConverter.fromJson(_tmp_7));
        final Double _tmp_8;
        if (_cursor.isNull(_cursorIndexOfDiscountValue)) {
          _tmp_8 = null;
        } else {
          _tmp_8 = _cursor.getDouble(_cursorIndexOfDiscountValue);
        }
        final BigDecimal _tmpDiscountValue;
        _tmpDiscountValue = __bigDecimalConverter.toBigDecimal(_tmp_8);
        _result.setDiscountValue(_tmpDiscountValue);
        final String _tmp_9;
        if (_cursor.isNull(_cursorIndexOfSalePlaces)) {
          _tmp_9 = null;
        } else {
          _tmp_9 = _cursor.getString(_cursorIndexOfSalePlaces);
        }
        final List<Integer> _tmpSalePlaces;
        _tmpSalePlaces = __integerListConverter.fromJson(_tmp_9);
        _result.setSalePlaces(_tmpSalePlaces);
        final boolean _tmpDeleted;
        final int _tmp_10;
        _tmp_10 = _cursor.getInt(_cursorIndexOfDeleted);
        _tmpDeleted = _tmp_10 != 0;
        _result.setDeleted(_tmpDeleted);
        final String _tmp_11;
        if (_cursor.isNull(_cursorIndexOfCrmGroups)) {
          _tmp_11 = null;
        } else {
          _tmp_11 = _cursor.getString(_cursorIndexOfCrmGroups);
        }
        final List<Integer> _tmpCrmGroups;
        _tmpCrmGroups = __integerListConverter.fromJson(_tmp_11);
        _result.setCrmGroups(_tmpCrmGroups);
      } else {
        // No row with that account-type id: returns null.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Builds the IN list with one placeholder per element, so the SQL text depends on the list size.
  // For example, three ids give `IN (?,?,?)` with three bound arguments.
  @Override
  public List<SpecialSetDocument> findAllByNullableSpecialOfferAccountTypeIdIn(
      final List<Integer> specialOfferAccountTypeIds) {
    // The SQL is put together at call time, since the number of placeholders is only known once
    // the list size is.
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM specialset WHERE specialOfferAccountTypeId IN (");
    // size() is called on the argument directly, so a null list throws NullPointerException before
    // any SQL is built. An empty list gives `IN ()` with zero arguments.
    final int _inputSize = specialOfferAccountTypeIds.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // The 0 means there are no other parameters; every argument comes from the list.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Arguments are bound from slot 1 in list order. Duplicate ids bind as separate placeholders,
    // but a row matching twice is still returned only once.
    for (Integer _item : specialOfferAccountTypeIds) {
      // A null element is bound as SQL NULL, which equals no value in an IN test, so it adds no
      // matches.
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item);
      }
      _argIndex++;
    }
    __db.assertNotSuspendingTransaction();
    // Runs the query after all placeholders are bound. As in the other reads, no cancellation
    // signal is passed.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfTriggerThreshold = CursorUtil.getColumnIndexOrThrow(_cursor, "triggerThreshold");
      final int _cursorIndexOfConditionType = CursorUtil.getColumnIndexOrThrow(_cursor, "conditionType");
      final int _cursorIndexOfSpecialOfferAccountTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "specialOfferAccountTypeId");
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
      // Rows arrive in the order the query returns them, not the order of the id list. An id with
      // no row simply adds nothing.
      final List<SpecialSetDocument> _result = new ArrayList<SpecialSetDocument>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final SpecialSetDocument _item_1;
        final Double _tmp;
        if (_cursor.isNull(_cursorIndexOfTriggerThreshold)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getDouble(_cursorIndexOfTriggerThreshold);
        }
        final BigDecimal _tmp_1;
        _tmp_1 = __bigDecimalConverter.toBigDecimal(_tmp);
        final BonusConditionType _tmpConditionType;
        _tmpConditionType = __SpecialSetDocument_BonusConditionType_stringToEnum(_cursor.getString(_cursorIndexOfConditionType));
        final Integer _tmpNullableSpecialOfferAccountTypeId;
        if (_cursor.isNull(_cursorIndexOfSpecialOfferAccountTypeId)) {
          _tmpNullableSpecialOfferAccountTypeId = null;
        } else {
          _tmpNullableSpecialOfferAccountTypeId = _cursor.getInt(_cursorIndexOfSpecialOfferAccountTypeId);
        }
        _item_1 = new SpecialSetDocument(_tmp_1,_tmpConditionType,_tmpNullableSpecialOfferAccountTypeId);
        final Integer _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        _item_1.setId(_tmpId);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _item_1.setName(_tmpName);
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfStart)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfStart);
        }
        _item_1.setStart(__localDateConverter.toDate(_tmp_2));
        final String _tmp_3;
        if (_cursor.isNull(_cursorIndexOfEnd)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getString(_cursorIndexOfEnd);
        }
        _item_1.setEnd(__localDateConverter.toDate(_tmp_3));
        final Double _tmp_4;
        if (_cursor.isNull(_cursorIndexOfQuantity)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getDouble(_cursorIndexOfQuantity);
        }
        final BigDecimal _tmpQuantity;
        _tmpQuantity = __bigDecimalConverter.toBigDecimal(_tmp_4);
        _item_1.setQuantity(_tmpQuantity);
        final String _tmp_5;
        if (_cursor.isNull(_cursorIndexOfDishesFilters)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getString(_cursorIndexOfDishesFilters);
        }
        _item_1.setDishesFilters(__dishesFiltersConverter.fromJson(_tmp_5));
        final String _tmp_6;
        if (_cursor.isNull(_cursorIndexOfWeeklySchedule)) {
          _tmp_6 = null;
        } else {
          _tmp_6 = _cursor.getString(_cursorIndexOfWeeklySchedule);
        }
        _item_1.setWeeklySchedule(__weeklyScheduleMapConverter.fromJson(_tmp_6));
        final Double _tmp_7;
        if (_cursor.isNull(_cursorIndexOfDiscountValue)) {
          _tmp_7 = null;
        } else {
          _tmp_7 = _cursor.getDouble(_cursorIndexOfDiscountValue);
        }
        final BigDecimal _tmpDiscountValue;
        _tmpDiscountValue = __bigDecimalConverter.toBigDecimal(_tmp_7);
        _item_1.setDiscountValue(_tmpDiscountValue);
        final String _tmp_8;
        if (_cursor.isNull(_cursorIndexOfSalePlaces)) {
          _tmp_8 = null;
        } else {
          _tmp_8 = _cursor.getString(_cursorIndexOfSalePlaces);
        }
        final List<Integer> _tmpSalePlaces;
        _tmpSalePlaces = __integerListConverter.fromJson(_tmp_8);
        _item_1.setSalePlaces(_tmpSalePlaces);
        final boolean _tmpDeleted;
        final int _tmp_9;
        _tmp_9 = _cursor.getInt(_cursorIndexOfDeleted);
        _tmpDeleted = _tmp_9 != 0;
        _item_1.setDeleted(_tmpDeleted);
        final String _tmp_10;
        if (_cursor.isNull(_cursorIndexOfCrmGroups)) {
          _tmp_10 = null;
        } else {
          _tmp_10 = _cursor.getString(_cursorIndexOfCrmGroups);
        }
        final List<Integer> _tmpCrmGroups;
        _tmpCrmGroups = __integerListConverter.fromJson(_tmp_10);
        _item_1.setCrmGroups(_tmpCrmGroups);
        _result.add(_item_1);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Delegates to SpecialSetDocumentDao.DefaultImpls.save, passing this instance as the DAO it acts
  // on. What is returned comes from that method.
  @Override
  public SpecialSetDocument save(final SpecialSetDocument value) {
    return SpecialSetDocumentDao.DefaultImpls.save(SpecialSetDocumentDao_Impl.this, value);
  }

  // Boxed-id overload. It unboxes and calls the int version, so a null id throws
  // NullPointerException before any query runs.
  @Override
  public SpecialSetDocument findById(final Integer id) {
    // intValue() makes the call go to the int overload. Passing the Integer as is would select
    // this method again and recurse.
    return findById(id.intValue());
  }

  // Returns no classes because every converter this DAO uses is created directly as a field, so
  // none has to be supplied from outside.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Writes the enum as the exact text of its constant name. Null passes through as null, although
  // both binders check for null before calling.
  private String __SpecialSetDocument_BonusConditionType_enumToString(
      final BonusConditionType _value) {
    if (_value == null) {
      return null;
    }
    // Only the two listed constants are handled. Adding a constant to BonusConditionType without a
    // case here makes writes of that value throw.
    switch (_value) {
      case SIMPLE_WRITEOFF:
      return "SIMPLE_WRITEOFF";
      case FULL_WRITEOFF:
      return "FULL_WRITEOFF";
      // Reached only for a constant with no case above. It throws IllegalArgumentException, which
      // stops the insert or update.
      default:
      throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
    }
  }

  // Reverses the helper above: known constant names map back to the enum, and null maps to null.
  private BonusConditionType __SpecialSetDocument_BonusConditionType_stringToEnum(
      final String _value) {
    if (_value == null) {
      return null;
    }
    // The switch compares strings exactly and with case, so `simple_writeoff` does not match and
    // goes to default.
    switch (_value) {
      case "SIMPLE_WRITEOFF":
      return BonusConditionType.SIMPLE_WRITEOFF;
      case "FULL_WRITEOFF":
      return BonusConditionType.FULL_WRITEOFF;
      // Any stored text that is not one of the two names throws IllegalArgumentException, which
      // ends the read method that called this helper.
      default:
      throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
    }
  }
}
