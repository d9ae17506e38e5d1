/*
 * Maps FixedDiscountDocument objects to rows of the fixedDiscount SQLite table through Room, and
 * back. Three adapters are built once in the constructor. They hold the insert, delete and update
 * SQL and bind a document's fields to its placeholders, and each write method runs one adapter
 * inside its own transaction on the shared RoomDatabase. The read methods take a statement from
 * Room's pool and turn each cursor row into a new document, using the same column order and
 * conversions as the adapters, then close the cursor and release the statement. Enums are stored
 * as their constant names, the BigDecimal value as a double, and the integer lists as JSON text.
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
import lanterix.webterminal.IntegerListConverter;

import ru.lanterix.terminal.client.database.FixedDiscountDocument;
import ru.lanterix.terminal.common.DiscountKind;
import ru.lanterix.terminal.common.DiscountType;

@SuppressWarnings({"unchecked", "deprecation"})
public final class FixedDiscountDocumentDao_Impl implements FixedDiscountDocumentDao {
  // Database shared by every adapter and query here; all transactions and cursors go through it.
  private final RoomDatabase __db;

  // Turns the BigDecimal value into a Double for binding and back when reading. The same instance
  // converts the search limit in findByIdAndValueGreaterThanAndDeletedIsFalse, so the stored
  // column and the bound limit are converted the same way.
  private final BigDecimalConverter __bigDecimalConverter = new BigDecimalConverter();

  // Converts the five integer-list fields (dishes, tags, dishesGroups, modifiersGroups,
  // salePlaces) to JSON text and back; a null result is bound as SQL NULL.
  private final IntegerListConverter __integerListConverter = new IntegerListConverter();

  // Holds the insert statement and binds all eleven columns from one document.
  private final EntityInsertionAdapter<FixedDiscountDocument> __insertionAdapterOfFixedDiscountDocument;

  // Delete adapter; it binds only the document's id.
  private final EntityDeletionOrUpdateAdapter<FixedDiscountDocument> __deletionAdapterOfFixedDiscountDocument;

  // Update adapter; it rewrites all eleven columns of the row found by id.
  private final EntityDeletionOrUpdateAdapter<FixedDiscountDocument> __updateAdapterOfFixedDiscountDocument;

  // Builds the three write adapters once against the given database, so every later write reuses
  // them.
  public FixedDiscountDocumentDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfFixedDiscountDocument = new EntityInsertionAdapter<FixedDiscountDocument>(__db) {
      @Override
      public String createQuery() {
        // OR IGNORE makes a row that violates a constraint be skipped instead of raising; insert
        // then reports -1 rather than a row id.
        return "INSERT OR IGNORE INTO `fixedDiscount` (`id`,`name`,`type`,`kind`,`value`,`dishes`,`tags`,`dishesGroups`,`modifiersGroups`,`salePlaces`,`deleted`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FixedDiscountDocument value) {
        // Placeholder positions 1 to 11 follow the column order in the SQL above; changing one
        // without the other shifts values into the wrong columns.
        stmt.bindLong(1, value.getId());
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        if (value.getType() == null) {
          stmt.bindNull(3);
        } else {
          // Enums are stored by constant name, e.g. PERCENT becomes the text PERCENT; a constant
          // not listed in the enum switch throws IllegalArgumentException and the insert fails.
          stmt.bindString(3, __DiscountType_enumToString(value.getType()));
        }
        if (value.getKind() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, __DiscountKind_enumToString(value.getKind()));
        }
        final Double _tmp;
        // The BigDecimal is stored through a Double, so column 5 holds a floating value rather
        // than exact decimal text.
        _tmp = __bigDecimalConverter.fromBigDecimal(value.getValue());
        if (_tmp == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindDouble(5, _tmp);
        }
        final String _tmp_1;
        // Each list is stored as JSON text; when the converter returns null, the column is set to
        // NULL.
        _tmp_1 = __integerListConverter.toJson(value.getDishes());
        if (_tmp_1 == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, _tmp_1);
        }
        final String _tmp_2;
        _tmp_2 = __integerListConverter.toJson(value.getTags());
        if (_tmp_2 == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, _tmp_2);
        }
        final String _tmp_3;
        _tmp_3 = __integerListConverter.toJson(value.getDishesGroups());
        if (_tmp_3 == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, _tmp_3);
        }
        final String _tmp_4;
        _tmp_4 = __integerListConverter.toJson(value.getModifiersGroups());
        if (_tmp_4 == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, _tmp_4);
        }
        final String _tmp_5;
        _tmp_5 = __integerListConverter.toJson(value.getSalePlaces());
        if (_tmp_5 == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, _tmp_5);
        }
        final int _tmp_6;
        // SQLite has no boolean type, so deleted is stored as 1 for true and 0 for false.
        _tmp_6 = value.getDeleted() ? 1 : 0;
        stmt.bindLong(11, _tmp_6);
      }
    };
    this.__deletionAdapterOfFixedDiscountDocument = new EntityDeletionOrUpdateAdapter<FixedDiscountDocument>(__db) {
      @Override
      public String createQuery() {
        // Matches by id only, so the other fields of the passed document play no part in which row
        // is removed.
        return "DELETE FROM `fixedDiscount` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FixedDiscountDocument value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfFixedDiscountDocument = new EntityDeletionOrUpdateAdapter<FixedDiscountDocument>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint violation abort this statement with an exception, which the
        // transaction in update then rolls back.
        return "UPDATE OR ABORT `fixedDiscount` SET `id` = ?,`name` = ?,`type` = ?,`kind` = ?,`value` = ?,`dishes` = ?,`tags` = ?,`dishesGroups` = ?,`modifiersGroups` = ?,`salePlaces` = ?,`deleted` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FixedDiscountDocument value) {
        // Parameters 1 to 11 set the columns in the same order and with the same null and
        // conversion handling as the insert adapter.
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
        final Double _tmp;
        _tmp = __bigDecimalConverter.fromBigDecimal(value.getValue());
        if (_tmp == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindDouble(5, _tmp);
        }
        final String _tmp_1;
        _tmp_1 = __integerListConverter.toJson(value.getDishes());
        if (_tmp_1 == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, _tmp_1);
        }
        final String _tmp_2;
        _tmp_2 = __integerListConverter.toJson(value.getTags());
        if (_tmp_2 == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, _tmp_2);
        }
        final String _tmp_3;
        _tmp_3 = __integerListConverter.toJson(value.getDishesGroups());
        if (_tmp_3 == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, _tmp_3);
        }
        final String _tmp_4;
        _tmp_4 = __integerListConverter.toJson(value.getModifiersGroups());
        if (_tmp_4 == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, _tmp_4);
        }
        final String _tmp_5;
        _tmp_5 = __integerListConverter.toJson(value.getSalePlaces());
        if (_tmp_5 == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, _tmp_5);
        }
        final int _tmp_6;
        _tmp_6 = value.getDeleted() ? 1 : 0;
        stmt.bindLong(11, _tmp_6);
        // Parameter 12 fills WHERE id = ?. Because parameter 1 sets id to the same value, the row
        // keeps its key, and a document whose id has no row updates nothing.
        stmt.bindLong(12, value.getId());
      }
    };
  }

  // Inserts one document in its own transaction and returns the new row id, or -1 when OR IGNORE
  // skipped it.
  @Override
  public long insert(final FixedDiscountDocument item) {
    // Throws if called from inside a suspending Room transaction, where this blocking call must
    // not run.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final long _result = __insertionAdapterOfFixedDiscountDocument.insertAndReturnId(item);
      // Marks the transaction to commit; if insertAndReturnId throws, this line is skipped and
      // endTransaction rolls back.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      // endTransaction in finally always closes the transaction, committing only when it was
      // marked successful.
      __db.endTransaction();
    }
  }

  // Removes the row whose id equals the item's id; a missing row is not an error, the statement
  // just affects no rows.
  @Override
  public void delete(final FixedDiscountDocument item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfFixedDiscountDocument.handle(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Rewrites every column of the row with the item's id in one transaction; an exception from OR
  // ABORT leaves the table unchanged.
  @Override
  public void update(final FixedDiscountDocument item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfFixedDiscountDocument.handle(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Reads every row of the table, whatever its deleted flag, into a new list; an empty table
  // yields an empty list, never null.
  @Override
  public List<FixedDiscountDocument> findAll() {
    final String _sql = "SELECT * FROM fixedDiscount";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // false asks DBUtil not to copy the cursor into memory first, and null passes no cancellation
    // signal; the cursor must then be closed in finally.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once per query, and a missing column throws
      // IllegalArgumentException before any row is read.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfKind = CursorUtil.getColumnIndexOrThrow(_cursor, "kind");
      final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "value");
      final int _cursorIndexOfDishes = CursorUtil.getColumnIndexOrThrow(_cursor, "dishes");
      final int _cursorIndexOfTags = CursorUtil.getColumnIndexOrThrow(_cursor, "tags");
      final int _cursorIndexOfDishesGroups = CursorUtil.getColumnIndexOrThrow(_cursor, "dishesGroups");
      final int _cursorIndexOfModifiersGroups = CursorUtil.getColumnIndexOrThrow(_cursor, "modifiersGroups");
      final int _cursorIndexOfSalePlaces = CursorUtil.getColumnIndexOrThrow(_cursor, "salePlaces");
      final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
      // getCount sizes the list up front so it does not regrow while rows are added.
      final List<FixedDiscountDocument> _result = new ArrayList<FixedDiscountDocument>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final FixedDiscountDocument _item;
        final int _tmpId;
        // id is read as an int, though writes bind it as a long.
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final DiscountType _tmpType;
        // Type and kind are read without an isNull check. The stringToEnum helpers return null for
        // a null string and throw IllegalArgumentException for unlisted text, which aborts the
        // whole read.
        _tmpType = __DiscountType_stringToEnum(_cursor.getString(_cursorIndexOfType));
        final DiscountKind _tmpKind;
        _tmpKind = __DiscountKind_stringToEnum(_cursor.getString(_cursorIndexOfKind));
        final BigDecimal _tmpValue;
        final Double _tmp;
        // A NULL value is passed on as a null Double instead of getDouble's result, so the
        // converter decides what a missing amount becomes.
        if (_cursor.isNull(_cursorIndexOfValue)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getDouble(_cursorIndexOfValue);
        }
        _tmpValue = __bigDecimalConverter.toBigDecimal(_tmp);
        final List<Integer> _tmpDishes;
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfDishes)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfDishes);
        }
        _tmpDishes = __integerListConverter.fromJson(_tmp_1);
        final List<Integer> _tmpTags;
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfTags)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfTags);
        }
        _tmpTags = __integerListConverter.fromJson(_tmp_2);
        final List<Integer> _tmpDishesGroups;
        final String _tmp_3;
        if (_cursor.isNull(_cursorIndexOfDishesGroups)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getString(_cursorIndexOfDishesGroups);
        }
        _tmpDishesGroups = __integerListConverter.fromJson(_tmp_3);
        final List<Integer> _tmpModifiersGroups;
        final String _tmp_4;
        if (_cursor.isNull(_cursorIndexOfModifiersGroups)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getString(_cursorIndexOfModifiersGroups);
        }
        _tmpModifiersGroups = __integerListConverter.fromJson(_tmp_4);
        final List<Integer> _tmpSalePlaces;
        final String _tmp_5;
        if (_cursor.isNull(_cursorIndexOfSalePlaces)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getString(_cursorIndexOfSalePlaces);
        }
        _tmpSalePlaces = __integerListConverter.fromJson(_tmp_5);
        final boolean _tmpDeleted;
        final int _tmp_6;
        _tmp_6 = _cursor.getInt(_cursorIndexOfDeleted);
        // Any nonzero integer counts as deleted: 1 or 2 both give true, and only 0 gives false.
        _tmpDeleted = _tmp_6 != 0;
        // Arguments follow the constructor's positional order; swapping two List<Integer>
        // arguments would still compile but mix up the lists.
        _item = new FixedDiscountDocument(_tmpId,_tmpName,_tmpType,_tmpKind,_tmpValue,_tmpDishes,_tmpTags,_tmpDishesGroups,_tmpModifiersGroups,_tmpSalePlaces,_tmpDeleted);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the pooled statement released even when a conversion throws;
      // _statement must not be used after release.
      _cursor.close();
      _statement.release();
    }
  }

  // Returns the first row with the given id, or null when none matches.
  @Override
  public FixedDiscountDocument findById(final int id) {
    final String _sql = "SELECT * FROM fixedDiscount WHERE id=?";
    // acquire takes a pooled statement sized for one argument, matching the single placeholder.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfKind = CursorUtil.getColumnIndexOrThrow(_cursor, "kind");
      final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "value");
      final int _cursorIndexOfDishes = CursorUtil.getColumnIndexOrThrow(_cursor, "dishes");
      final int _cursorIndexOfTags = CursorUtil.getColumnIndexOrThrow(_cursor, "tags");
      final int _cursorIndexOfDishesGroups = CursorUtil.getColumnIndexOrThrow(_cursor, "dishesGroups");
      final int _cursorIndexOfModifiersGroups = CursorUtil.getColumnIndexOrThrow(_cursor, "modifiersGroups");
      final int _cursorIndexOfSalePlaces = CursorUtil.getColumnIndexOrThrow(_cursor, "salePlaces");
      final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
      final FixedDiscountDocument _result;
      // moveToFirst returns false on an empty result, which leads to the null return below; any
      // further rows are ignored.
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
        final List<Integer> _tmpDishes;
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfDishes)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfDishes);
        }
        _tmpDishes = __integerListConverter.fromJson(_tmp_1);
        final List<Integer> _tmpTags;
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfTags)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfTags);
        }
        _tmpTags = __integerListConverter.fromJson(_tmp_2);
        final List<Integer> _tmpDishesGroups;
        final String _tmp_3;
        if (_cursor.isNull(_cursorIndexOfDishesGroups)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getString(_cursorIndexOfDishesGroups);
        }
        _tmpDishesGroups = __integerListConverter.fromJson(_tmp_3);
        final List<Integer> _tmpModifiersGroups;
        final String _tmp_4;
        if (_cursor.isNull(_cursorIndexOfModifiersGroups)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getString(_cursorIndexOfModifiersGroups);
        }
        _tmpModifiersGroups = __integerListConverter.fromJson(_tmp_4);
        final List<Integer> _tmpSalePlaces;
        final String _tmp_5;
        if (_cursor.isNull(_cursorIndexOfSalePlaces)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getString(_cursorIndexOfSalePlaces);
        }
        _tmpSalePlaces = __integerListConverter.fromJson(_tmp_5);
        final boolean _tmpDeleted;
        final int _tmp_6;
        _tmp_6 = _cursor.getInt(_cursorIndexOfDeleted);
        _tmpDeleted = _tmp_6 != 0;
        _result = new FixedDiscountDocument(_tmpId,_tmpName,_tmpType,_tmpKind,_tmpValue,_tmpDishes,_tmpTags,_tmpDishesGroups,_tmpModifiersGroups,_tmpSalePlaces,_tmpDeleted);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns the row with this id whose stored value is strictly greater than value0, or null. For
  // example, with a stored value of 10, a limit of 10 gives null and a limit of 9.5 gives the row.
  @Override
  public FixedDiscountDocument findByIdAndValueGreaterThanAndDeletedIsFalse(final int id,
      final BigDecimal value0) {
    final String _sql = "SELECT * FROM fixedDiscount WHERE id = ? AND value > ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    _argIndex = 2;
    final Double _tmp;
    // The limit goes through the same BigDecimal-to-Double converter as stored values, so both
    // sides are compared as REAL numbers.
    _tmp = __bigDecimalConverter.fromBigDecimal(value0);
    if (_tmp == null) {
      // If the converter yields null, the condition value > NULL is never true in SQL, so no row
      // matches and the method returns null.
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindDouble(_argIndex, _tmp);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfKind = CursorUtil.getColumnIndexOrThrow(_cursor, "kind");
      final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "value");
      final int _cursorIndexOfDishes = CursorUtil.getColumnIndexOrThrow(_cursor, "dishes");
      final int _cursorIndexOfTags = CursorUtil.getColumnIndexOrThrow(_cursor, "tags");
      final int _cursorIndexOfDishesGroups = CursorUtil.getColumnIndexOrThrow(_cursor, "dishesGroups");
      final int _cursorIndexOfModifiersGroups = CursorUtil.getColumnIndexOrThrow(_cursor, "modifiersGroups");
      final int _cursorIndexOfSalePlaces = CursorUtil.getColumnIndexOrThrow(_cursor, "salePlaces");
      final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
      final FixedDiscountDocument _result;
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
        // The row's own value, kept apart from the bound limit in _tmp, becomes the returned
        // document's value.
        final Double _tmp_1;
        if (_cursor.isNull(_cursorIndexOfValue)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getDouble(_cursorIndexOfValue);
        }
        _tmpValue = __bigDecimalConverter.toBigDecimal(_tmp_1);
        final List<Integer> _tmpDishes;
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfDishes)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfDishes);
        }
        _tmpDishes = __integerListConverter.fromJson(_tmp_2);
        final List<Integer> _tmpTags;
        final String _tmp_3;
        if (_cursor.isNull(_cursorIndexOfTags)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getString(_cursorIndexOfTags);
        }
        _tmpTags = __integerListConverter.fromJson(_tmp_3);
        final List<Integer> _tmpDishesGroups;
        final String _tmp_4;
        if (_cursor.isNull(_cursorIndexOfDishesGroups)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getString(_cursorIndexOfDishesGroups);
        }
        _tmpDishesGroups = __integerListConverter.fromJson(_tmp_4);
        final List<Integer> _tmpModifiersGroups;
        final String _tmp_5;
        if (_cursor.isNull(_cursorIndexOfModifiersGroups)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getString(_cursorIndexOfModifiersGroups);
        }
        _tmpModifiersGroups = __integerListConverter.fromJson(_tmp_5);
        final List<Integer> _tmpSalePlaces;
        final String _tmp_6;
        if (_cursor.isNull(_cursorIndexOfSalePlaces)) {
          _tmp_6 = null;
        } else {
          _tmp_6 = _cursor.getString(_cursorIndexOfSalePlaces);
        }
        _tmpSalePlaces = __integerListConverter.fromJson(_tmp_6);
        final boolean _tmpDeleted;
        final int _tmp_7;
        _tmp_7 = _cursor.getInt(_cursorIndexOfDeleted);
        _tmpDeleted = _tmp_7 != 0;
        _result = new FixedDiscountDocument(_tmpId,_tmpName,_tmpType,_tmpKind,_tmpValue,_tmpDishes,_tmpTags,_tmpDishesGroups,_tmpModifiersGroups,_tmpSalePlaces,_tmpDeleted);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Delegates to the DefaultImpls helper of FixedDiscountDocumentDao, passing this DAO so the
  // shared logic runs against these methods.
  @Override
  public FixedDiscountDocument save(final FixedDiscountDocument item) {
    return FixedDiscountDocumentDao.DefaultImpls.save(this, item);
  }

  // Unboxes the id and calls the int overload; a null id throws NullPointerException before any
  // query runs.
  @Override
  public FixedDiscountDocument findById(final Integer id) {
    return findById(id.intValue());
  }

  // Reports no converters for Room to supply, since both converters are created directly as fields
  // here.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Maps each DiscountType constant to its exact name; the stored text must match the cases in
  // __DiscountType_stringToEnum for rows to read back.
  private String __DiscountType_enumToString(final DiscountType _value) {
    if (_value == null) {
      return null;
    } switch (_value) {
      case ABSOLUTE: return "ABSOLUTE";
      case PERCENT: return "PERCENT";
      // Reached by any DiscountType constant other than ABSOLUTE and PERCENT.
      default: throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
    }
  }

  // Maps each DiscountKind constant to its exact name; any constant besides the two listed throws
  // IllegalArgumentException.
  private String __DiscountKind_enumToString(final DiscountKind _value) {
    if (_value == null) {
      return null;
    } switch (_value) {
      case CRM_CUSTOMER_GROUP_DISCOUNT: return "CRM_CUSTOMER_GROUP_DISCOUNT";
      case TERMINAL_OPERATOR_APPLICABLE: return "TERMINAL_OPERATOR_APPLICABLE";
      default: throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
    }
  }

  // Inverse of __DiscountType_enumToString. The String switch is case-sensitive, so text such as
  // percent throws rather than mapping to PERCENT.
  private DiscountType __DiscountType_stringToEnum(final String _value) {
    if (_value == null) {
      return null;
    } switch (_value) {
      case "ABSOLUTE": return DiscountType.ABSOLUTE;
      case "PERCENT": return DiscountType.PERCENT;
      default: throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
    }
  }

  // Inverse of __DiscountKind_enumToString; null gives null, and any text outside the two names
  // throws IllegalArgumentException.
  private DiscountKind __DiscountKind_stringToEnum(final String _value) {
    if (_value == null) {
      return null;
    } switch (_value) {
      case "CRM_CUSTOMER_GROUP_DISCOUNT": return DiscountKind.CRM_CUSTOMER_GROUP_DISCOUNT;
      case "TERMINAL_OPERATOR_APPLICABLE": return DiscountKind.TERMINAL_OPERATOR_APPLICABLE;
      default: throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
    }
  }
}
