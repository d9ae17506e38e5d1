/*
 * Stores FixedMarkupDocument objects in the fixedMarkup table and rebuilds them from query rows.
 * Insert, delete and update go through three adapters built in the constructor, and each runs
 * inside its own transaction; findAll and the two findById overloads read rows back through a
 * cursor. Columns are converted both ways: the type enum through two private switch helpers, value
 * through BigDecimalConverter as a REAL, the five integer-list columns through one shared
 * IntegerListConverter as text, and deleted as 0 or 1. On reading, value and all five lists are
 * required, so a NULL in any of them stops the read with IllegalStateException.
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
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import lanterix.webterminal.BigDecimalConverter;
import lanterix.webterminal.IntegerListConverter;
import ru.lanterix.terminal.client.database.FixedMarkupDocument;
import ru.lanterix.terminal.common.DiscountType;

@SuppressWarnings({"unchecked", "deprecation"})
public final class FixedMarkupDocumentDao_Impl implements FixedMarkupDocumentDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<FixedMarkupDocument> __insertionAdapterOfFixedMarkupDocument;

  private final EntityDeletionOrUpdateAdapter<FixedMarkupDocument> __deletionAdapterOfFixedMarkupDocument;

  private final EntityDeletionOrUpdateAdapter<FixedMarkupDocument> __updateAdapterOfFixedMarkupDocument;

  // Used both when binding and when reading, so a value written as a Double is turned back into a
  // BigDecimal by the same instance.
  private final BigDecimalConverter __bigDecimalConverter = new BigDecimalConverter();

  // One instance serves all five list columns; they differ only in which getter feeds it or which
  // column is read.
  private final IntegerListConverter __integerListConverter = new IntegerListConverter();

  // Builds the three adapters once. Each adapter's bind order has to match the placeholder order
  // in its SQL text.
  public FixedMarkupDocumentDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfFixedMarkupDocument = new EntityInsertionAdapter<FixedMarkupDocument>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // OR IGNORE skips a row that breaks a uniqueness constraint and leaves the stored row
        // unchanged; insert then returns -1 instead of a row id.
        return "INSERT OR IGNORE INTO `fixedMarkup` (`id`,`name`,`type`,`value`,`dishes`,`tags`,`dishesGroups`,`modifiersGroups`,`salePlaces`,`deleted`) VALUES (?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement stmt,
          @NonNull final FixedMarkupDocument entity) {
        // id is an int widened to long, and the delete and update adapters use it as their key.
        stmt.bindLong(1, entity.getId());
        stmt.bindString(2, entity.getName());
        // The enum is stored as its constant name through the switch helper; for example, PERCENT
        // becomes the text PERCENT.
        stmt.bindString(3, __DiscountType_enumToString(entity.getType()));
        // value reaches the statement as a Double and is bound as REAL, or as NULL when the
        // converter returns null.
        final Double _tmp = __bigDecimalConverter.fromBigDecimal(entity.getValue());
        if (_tmp == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindDouble(4, _tmp);
        }
        // Each list column is written as the converter's text, or as NULL when toJson returns
        // null, although reading later requires a non-null list in all five.
        final String _tmp_1 = __integerListConverter.toJson(entity.getDishes());
        if (_tmp_1 == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, _tmp_1);
        }
        final String _tmp_2 = __integerListConverter.toJson(entity.getTags());
        if (_tmp_2 == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, _tmp_2);
        }
        final String _tmp_3 = __integerListConverter.toJson(entity.getDishesGroups());
        if (_tmp_3 == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, _tmp_3);
        }
        final String _tmp_4 = __integerListConverter.toJson(entity.getModifiersGroups());
        if (_tmp_4 == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, _tmp_4);
        }
        final String _tmp_5 = __integerListConverter.toJson(entity.getSalePlaces());
        if (_tmp_5 == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, _tmp_5);
        }
        // The boolean is stored as an integer: true binds 1 and false binds 0.
        final int _tmp_6 = entity.getDeleted() ? 1 : 0;
        stmt.bindLong(10, _tmp_6);
      }
    };
    this.__deletionAdapterOfFixedMarkupDocument = new EntityDeletionOrUpdateAdapter<FixedMarkupDocument>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "DELETE FROM `fixedMarkup` WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement stmt,
          @NonNull final FixedMarkupDocument entity) {
        // Only the key is bound, so the stored row with this id is removed whatever the object's
        // other fields hold.
        stmt.bindLong(1, entity.getId());
      }
    };
    this.__updateAdapterOfFixedMarkupDocument = new EntityDeletionOrUpdateAdapter<FixedMarkupDocument>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // Rewrites every column of the row whose id equals placeholder 11. OR ABORT turns a
        // constraint violation into an exception that ends the statement.
        return "UPDATE OR ABORT `fixedMarkup` SET `id` = ?,`name` = ?,`type` = ?,`value` = ?,`dishes` = ?,`tags` = ?,`dishesGroups` = ?,`modifiersGroups` = ?,`salePlaces` = ?,`deleted` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement stmt,
          @NonNull final FixedMarkupDocument entity) {
        stmt.bindLong(1, entity.getId());
        stmt.bindString(2, entity.getName());
        stmt.bindString(3, __DiscountType_enumToString(entity.getType()));
        final Double _tmp = __bigDecimalConverter.fromBigDecimal(entity.getValue());
        if (_tmp == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindDouble(4, _tmp);
        }
        final String _tmp_1 = __integerListConverter.toJson(entity.getDishes());
        if (_tmp_1 == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, _tmp_1);
        }
        final String _tmp_2 = __integerListConverter.toJson(entity.getTags());
        if (_tmp_2 == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, _tmp_2);
        }
        final String _tmp_3 = __integerListConverter.toJson(entity.getDishesGroups());
        if (_tmp_3 == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, _tmp_3);
        }
        final String _tmp_4 = __integerListConverter.toJson(entity.getModifiersGroups());
        if (_tmp_4 == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, _tmp_4);
        }
        final String _tmp_5 = __integerListConverter.toJson(entity.getSalePlaces());
        if (_tmp_5 == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, _tmp_5);
        }
        final int _tmp_6 = entity.getDeleted() ? 1 : 0;
        stmt.bindLong(10, _tmp_6);
        // Placeholder 11 is the WHERE key. Since SET id is bound to the same value, update cannot
        // change a row's key, and an unknown id updates nothing.
        stmt.bindLong(11, entity.getId());
      }
    };
  }

  // Runs the insert in its own transaction; the long returned is SQLite's row id for the new row,
  // or -1 when the insert was ignored.
  @Override
  public long insert(final FixedMarkupDocument value) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final long _result = __insertionAdapterOfFixedMarkupDocument.insertAndReturnId(value);
      // The commit happens only if this line is reached; an exception from the adapter skips it,
      // and endTransaction then rolls back.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Removes the row with value's id. The count from handle is dropped, so a row that is not stored
  // goes unnoticed.
  @Override
  public void delete(final FixedMarkupDocument value) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfFixedMarkupDocument.handle(value);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Rewrites the row with value's id in its own transaction; when no row matches, nothing happens
  // and no error is raised.
  @Override
  public void update(final FixedMarkupDocument value) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfFixedMarkupDocument.handle(value);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Returns every row, including rows whose deleted flag is 1, since the query has no WHERE
  // clause; the order is unspecified.
  @Override
  public List<FixedMarkupDocument> findAll() {
    final String _sql = "SELECT * FROM fixedMarkup";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "value");
      final int _cursorIndexOfDishes = CursorUtil.getColumnIndexOrThrow(_cursor, "dishes");
      final int _cursorIndexOfTags = CursorUtil.getColumnIndexOrThrow(_cursor, "tags");
      final int _cursorIndexOfDishesGroups = CursorUtil.getColumnIndexOrThrow(_cursor, "dishesGroups");
      final int _cursorIndexOfModifiersGroups = CursorUtil.getColumnIndexOrThrow(_cursor, "modifiersGroups");
      final int _cursorIndexOfSalePlaces = CursorUtil.getColumnIndexOrThrow(_cursor, "salePlaces");
      final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
      final List<FixedMarkupDocument> _result = new ArrayList<FixedMarkupDocument>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final FixedMarkupDocument _item;
        final int _tmpId;
        // id is read back with getInt, the same width the entity holds.
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final DiscountType _tmpType;
        // The stored name goes to the switch helper. An unknown name throws
        // IllegalArgumentException, and a NULL column gives a null string, which makes the switch
        // throw NullPointerException.
        _tmpType = __DiscountType_stringToEnum(_cursor.getString(_cursorIndexOfType));
        final BigDecimal _tmpValue;
        final Double _tmp;
        // value must be present: a SQL NULL, or a null result from the converter, throws
        // IllegalStateException and abandons the whole list.
        if (_cursor.isNull(_cursorIndexOfValue)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getDouble(_cursorIndexOfValue);
        }
        _tmpValue = __bigDecimalConverter.toBigDecimal(_tmp);
        if (_tmpValue == null) {
          throw new IllegalStateException("Expected NON-NULL 'BigDecimal', but it was NULL.");
        }
        final List<Integer> _tmpDishes;
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfDishes)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfDishes);
        }
        // Each list column repeats this check, so NULL text or a null converter result fails the
        // read for every row.
        _tmpDishes = __integerListConverter.fromJson(_tmp_1);
        if (_tmpDishes == null) {
          throw new IllegalStateException("Expected NON-NULL 'List<Integer>', but it was NULL.");
        }
        final List<Integer> _tmpTags;
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfTags)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfTags);
        }
        _tmpTags = __integerListConverter.fromJson(_tmp_2);
        if (_tmpTags == null) {
          throw new IllegalStateException("Expected NON-NULL 'List<Integer>', but it was NULL.");
        }
        final List<Integer> _tmpDishesGroups;
        final String _tmp_3;
        if (_cursor.isNull(_cursorIndexOfDishesGroups)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getString(_cursorIndexOfDishesGroups);
        }
        _tmpDishesGroups = __integerListConverter.fromJson(_tmp_3);
        if (_tmpDishesGroups == null) {
          throw new IllegalStateException("Expected NON-NULL 'List<Integer>', but it was NULL.");
        }
        final List<Integer> _tmpModifiersGroups;
        final String _tmp_4;
        if (_cursor.isNull(_cursorIndexOfModifiersGroups)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getString(_cursorIndexOfModifiersGroups);
        }
        _tmpModifiersGroups = __integerListConverter.fromJson(_tmp_4);
        if (_tmpModifiersGroups == null) {
          throw new IllegalStateException("Expected NON-NULL 'List<Integer>', but it was NULL.");
        }
        final List<Integer> _tmpSalePlaces;
        final String _tmp_5;
        if (_cursor.isNull(_cursorIndexOfSalePlaces)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getString(_cursorIndexOfSalePlaces);
        }
        _tmpSalePlaces = __integerListConverter.fromJson(_tmp_5);
        if (_tmpSalePlaces == null) {
          throw new IllegalStateException("Expected NON-NULL 'List<Integer>', but it was NULL.");
        }
        final boolean _tmpDeleted;
        final int _tmp_6;
        // Any non-zero integer reads as true, so a stored 2 comes back as deleted just as 1 does.
        _tmp_6 = _cursor.getInt(_cursorIndexOfDeleted);
        _tmpDeleted = _tmp_6 != 0;
        // The constructor arguments follow the table's column order.
        _item = new FixedMarkupDocument(_tmpId,_tmpName,_tmpType,_tmpValue,_tmpDishes,_tmpTags,_tmpDishesGroups,_tmpModifiersGroups,_tmpSalePlaces,_tmpDeleted);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Binds the int id as a long and returns the first matching row, or null when there is none. The
  // deleted flag is not filtered here either.
  @Override
  public FixedMarkupDocument findById(final int id) {
    final String _sql = "SELECT * FROM fixedMarkup WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "value");
      final int _cursorIndexOfDishes = CursorUtil.getColumnIndexOrThrow(_cursor, "dishes");
      final int _cursorIndexOfTags = CursorUtil.getColumnIndexOrThrow(_cursor, "tags");
      final int _cursorIndexOfDishesGroups = CursorUtil.getColumnIndexOrThrow(_cursor, "dishesGroups");
      final int _cursorIndexOfModifiersGroups = CursorUtil.getColumnIndexOrThrow(_cursor, "modifiersGroups");
      final int _cursorIndexOfSalePlaces = CursorUtil.getColumnIndexOrThrow(_cursor, "salePlaces");
      final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
      final FixedMarkupDocument _result;
      // Only the first row is turned into an object; when the cursor is empty the method returns
      // null.
      if (_cursor.moveToFirst()) {
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final DiscountType _tmpType;
        _tmpType = __DiscountType_stringToEnum(_cursor.getString(_cursorIndexOfType));
        final BigDecimal _tmpValue;
        final Double _tmp;
        if (_cursor.isNull(_cursorIndexOfValue)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getDouble(_cursorIndexOfValue);
        }
        _tmpValue = __bigDecimalConverter.toBigDecimal(_tmp);
        if (_tmpValue == null) {
          throw new IllegalStateException("Expected NON-NULL 'BigDecimal', but it was NULL.");
        }
        final List<Integer> _tmpDishes;
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfDishes)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfDishes);
        }
        _tmpDishes = __integerListConverter.fromJson(_tmp_1);
        if (_tmpDishes == null) {
          throw new IllegalStateException("Expected NON-NULL 'List<Integer>', but it was NULL.");
        }
        final List<Integer> _tmpTags;
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfTags)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfTags);
        }
        _tmpTags = __integerListConverter.fromJson(_tmp_2);
        if (_tmpTags == null) {
          throw new IllegalStateException("Expected NON-NULL 'List<Integer>', but it was NULL.");
        }
        final List<Integer> _tmpDishesGroups;
        final String _tmp_3;
        if (_cursor.isNull(_cursorIndexOfDishesGroups)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getString(_cursorIndexOfDishesGroups);
        }
        _tmpDishesGroups = __integerListConverter.fromJson(_tmp_3);
        if (_tmpDishesGroups == null) {
          throw new IllegalStateException("Expected NON-NULL 'List<Integer>', but it was NULL.");
        }
        final List<Integer> _tmpModifiersGroups;
        final String _tmp_4;
        if (_cursor.isNull(_cursorIndexOfModifiersGroups)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getString(_cursorIndexOfModifiersGroups);
        }
        _tmpModifiersGroups = __integerListConverter.fromJson(_tmp_4);
        if (_tmpModifiersGroups == null) {
          throw new IllegalStateException("Expected NON-NULL 'List<Integer>', but it was NULL.");
        }
        final List<Integer> _tmpSalePlaces;
        final String _tmp_5;
        if (_cursor.isNull(_cursorIndexOfSalePlaces)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getString(_cursorIndexOfSalePlaces);
        }
        _tmpSalePlaces = __integerListConverter.fromJson(_tmp_5);
        if (_tmpSalePlaces == null) {
          throw new IllegalStateException("Expected NON-NULL 'List<Integer>', but it was NULL.");
        }
        final boolean _tmpDeleted;
        final int _tmp_6;
        _tmp_6 = _cursor.getInt(_cursorIndexOfDeleted);
        _tmpDeleted = _tmp_6 != 0;
        _result = new FixedMarkupDocument(_tmpId,_tmpName,_tmpType,_tmpValue,_tmpDishes,_tmpTags,_tmpDishesGroups,_tmpModifiersGroups,_tmpSalePlaces,_tmpDeleted);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Boxed overload that unboxes and delegates to the int version, so the caller must pass a
  // non-null Integer or intValue throws NullPointerException.
  @Override
  public FixedMarkupDocument findById(final Integer id) {
    return findById(id.intValue());
  }

  // Delegates to the default save body declared on FixedMarkupDocumentDao, passing this instance
  // as the DAO that body works on.
  @Override
  public FixedMarkupDocument save(final FixedMarkupDocument value) {
    return FixedMarkupDocumentDao.DefaultImpls.save(FixedMarkupDocumentDao_Impl.this, value);
  }

  // Returns an empty list, because both converters are created in this class's own fields.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Maps each DiscountType constant to its name. The default branch is reached only by a constant
  // not listed here, and then writing fails with IllegalArgumentException before any SQL runs.
  private String __DiscountType_enumToString(@NonNull final DiscountType _value) {
    switch (_value) {
      case ABSOLUTE: return "ABSOLUTE";
      case PERCENT: return "PERCENT";
      default: throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
    }
  }

  // Inverse of the helper above, with exact, case-sensitive matching: the text percent or PERCENT
  // with a trailing space is rejected with IllegalArgumentException.
  private DiscountType __DiscountType_stringToEnum(@NonNull final String _value) {
    switch (_value) {
      case "ABSOLUTE": return DiscountType.ABSOLUTE;
      case "PERCENT": return DiscountType.PERCENT;
      default: throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
    }
  }
}
