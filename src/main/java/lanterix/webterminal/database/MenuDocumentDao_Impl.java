/*
 * Stores MenuDocument rows in the menu SQLite table through Room. The constructor builds adapters
 * for insert, delete and update, plus a shared prepared statement that empties the table. Both
 * integer lists, dishIdList and salePlaceIdList, are written as text and parsed back on read by
 * one IntegerListConverter. Three read methods map cursor rows to MenuDocument with the same
 * column steps. findBySalePlaceId filters in SQL by reading inside the stored salePlaceIdList with
 * json_each, so that column's text must be a JSON array for its rows to match.
 */
package lanterix.webterminal.database;

import android.database.Cursor;
import androidx.annotation.NonNull;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import java.lang.Class;
import java.lang.Override;
import java.lang.String;
import java.lang.SuppressWarnings;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import lanterix.webterminal.IntegerListConverter;
import ru.lanterix.terminal.client.database.MenuDocument;

/**
 * All fields are final and set in the constructor. The deleteAll statement is borrowed and
 * returned on each call.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class MenuDocumentDao_Impl implements MenuDocumentDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<MenuDocument> __insertionAdapterOfMenuDocument;

  private final EntityDeletionOrUpdateAdapter<MenuDocument> __deletionAdapterOfMenuDocument;

  private final EntityDeletionOrUpdateAdapter<MenuDocument> __updateAdapterOfMenuDocument;

  // One DELETE FROM menu statement reused across deleteAll calls. Every acquire must be paired
  // with a release.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  // One converter serves both list columns, for writing and for reading.
  private final IntegerListConverter __integerListConverter = new IntegerListConverter();

  public MenuDocumentDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfMenuDocument = new EntityInsertionAdapter<MenuDocument>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // A row that conflicts with an existing one is skipped, not replaced, and insert then
        // returns -1.
        return "INSERT OR IGNORE INTO `menu` (`id`,`name`,`dishIdList`,`salePlaceIdList`,`refId`) VALUES (?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement stmt,
          @NonNull final MenuDocument entity) {
        // The int id is bound with bindLong. A list that converts to null gets SQL NULL, while
        // name and refId are bound directly and so must not be null.
        stmt.bindLong(1, entity.getId());
        stmt.bindString(2, entity.getName());
        final String _tmp = __integerListConverter.toJson(entity.getDishIdList());
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp);
        }
        final String _tmp_1 = __integerListConverter.toJson(entity.getSalePlaceIdList());
        if (_tmp_1 == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp_1);
        }
        stmt.bindString(5, entity.getRefId());
      }
    };
    this.__deletionAdapterOfMenuDocument = new EntityDeletionOrUpdateAdapter<MenuDocument>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // Deletes by id only. If no row matches, nothing is deleted and no error is raised.
        return "DELETE FROM `menu` WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement stmt,
          @NonNull final MenuDocument entity) {
        stmt.bindLong(1, entity.getId());
      }
    };
    this.__updateAdapterOfMenuDocument = new EntityDeletionOrUpdateAdapter<MenuDocument>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // Binds the same five values as insert, then the current id again for the WHERE clause, so
        // the id column keeps its value.
        return "UPDATE OR ABORT `menu` SET `id` = ?,`name` = ?,`dishIdList` = ?,`salePlaceIdList` = ?,`refId` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement stmt,
          @NonNull final MenuDocument entity) {
        stmt.bindLong(1, entity.getId());
        stmt.bindString(2, entity.getName());
        final String _tmp = __integerListConverter.toJson(entity.getDishIdList());
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp);
        }
        final String _tmp_1 = __integerListConverter.toJson(entity.getSalePlaceIdList());
        if (_tmp_1 == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp_1);
        }
        stmt.bindString(5, entity.getRefId());
        stmt.bindLong(6, entity.getId());
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM menu";
        return _query;
      }
    };
  }

  // Returns the SQLite row id, or -1 when the conflict clause skipped the row. The work is
  // committed only if insertAndReturnId returns without throwing.
  @Override
  public long insert(final MenuDocument value) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final long _result = __insertionAdapterOfMenuDocument.insertAndReturnId(value);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final MenuDocument value) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfMenuDocument.handle(value);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final MenuDocument value) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // A conflict under UPDATE OR ABORT throws before setTransactionSuccessful, so endTransaction
      // rolls the change back.
      __updateAdapterOfMenuDocument.handle(value);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Returns all rows in no set order. An empty table gives an empty list, never null.
  @Override
  public List<MenuDocument> findAll() {
    final String _sql = "SELECT * FROM menu";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfDishIdList = CursorUtil.getColumnIndexOrThrow(_cursor, "dishIdList");
      final int _cursorIndexOfSalePlaceIdList = CursorUtil.getColumnIndexOrThrow(_cursor, "salePlaceIdList");
      final int _cursorIndexOfRefId = CursorUtil.getColumnIndexOrThrow(_cursor, "refId");
      final List<MenuDocument> _result = new ArrayList<MenuDocument>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final MenuDocument _item;
        final int _tmpId;
        // id is read with getInt, matching the integer that the adapters write with bindLong.
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final List<Integer> _tmpDishIdList;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfDishIdList)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfDishIdList);
        }
        // A NULL column passes null to the converter, and whatever it returns goes into the
        // document as is.
        _tmpDishIdList = __integerListConverter.fromJson(_tmp);
        final List<Integer> _tmpSalePlaceIdList;
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfSalePlaceIdList)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfSalePlaceIdList);
        }
        _tmpSalePlaceIdList = __integerListConverter.fromJson(_tmp_1);
        final String _tmpRefId;
        _tmpRefId = _cursor.getString(_cursorIndexOfRefId);
        // Unlike the device documents, a menu's id goes through the constructor, so no setter call
        // follows.
        _item = new MenuDocument(_tmpId,_tmpName,_tmpDishIdList,_tmpSalePlaceIdList,_tmpRefId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns the first matching row, or null when there is none. A null argument binds SQL NULL,
  // which never matches, because id = NULL is not true in SQL.
  @Override
  public MenuDocument findById(final String id) {
    final String _sql = "SELECT * FROM menu WHERE id = ?";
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
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfDishIdList = CursorUtil.getColumnIndexOrThrow(_cursor, "dishIdList");
      final int _cursorIndexOfSalePlaceIdList = CursorUtil.getColumnIndexOrThrow(_cursor, "salePlaceIdList");
      final int _cursorIndexOfRefId = CursorUtil.getColumnIndexOrThrow(_cursor, "refId");
      final MenuDocument _result;
      if (_cursor.moveToFirst()) {
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final List<Integer> _tmpDishIdList;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfDishIdList)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfDishIdList);
        }
        _tmpDishIdList = __integerListConverter.fromJson(_tmp);
        final List<Integer> _tmpSalePlaceIdList;
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfSalePlaceIdList)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfSalePlaceIdList);
        }
        _tmpSalePlaceIdList = __integerListConverter.fromJson(_tmp_1);
        final String _tmpRefId;
        _tmpRefId = _cursor.getString(_cursorIndexOfRefId);
        _result = new MenuDocument(_tmpId,_tmpName,_tmpDishIdList,_tmpSalePlaceIdList,_tmpRefId);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public MenuDocument save(final MenuDocument value) {
    return MenuDocumentDao.DefaultImpls.save(MenuDocumentDao_Impl.this, value);
  }

  // Returns the number of rows removed; for example, 3 for a table holding three menus and 0 when
  // it is already empty.
  @Override
  public int deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The statement is borrowed before the transaction and released in the outer finally, so it is
    // returned even when the delete or the commit throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    try {
      __db.beginTransaction();
      try {
        final int _result = _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public List<MenuDocument> findBySalePlaceId(final int salePlaceId) {
    // json_each expands the stored salePlaceIdList array into one row per element, and a menu
    // qualifies when any element equals the argument. For example, a column holding the text [2,5]
    // matches salePlaceId 5 but not 7. A NULL list yields no elements, so such a menu is never
    // returned.
    final String _sql = "SELECT * FROM menu WHERE EXISTS (SELECT 1 FROM json_each(menu.salePlaceIdList) WHERE json_each.value = ?)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Bound as a long so it is compared numerically with the integer values that json_each yields.
    _statement.bindLong(_argIndex, salePlaceId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfDishIdList = CursorUtil.getColumnIndexOrThrow(_cursor, "dishIdList");
      final int _cursorIndexOfSalePlaceIdList = CursorUtil.getColumnIndexOrThrow(_cursor, "salePlaceIdList");
      final int _cursorIndexOfRefId = CursorUtil.getColumnIndexOrThrow(_cursor, "refId");
      final List<MenuDocument> _result = new ArrayList<MenuDocument>(_cursor.getCount());
      // Each matching row is mapped with the same column steps as findAll, so a change to the menu
      // columns must be made in all three read methods.
      while (_cursor.moveToNext()) {
        final MenuDocument _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final List<Integer> _tmpDishIdList;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfDishIdList)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfDishIdList);
        }
        _tmpDishIdList = __integerListConverter.fromJson(_tmp);
        final List<Integer> _tmpSalePlaceIdList;
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfSalePlaceIdList)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfSalePlaceIdList);
        }
        _tmpSalePlaceIdList = __integerListConverter.fromJson(_tmp_1);
        final String _tmpRefId;
        _tmpRefId = _cursor.getString(_cursorIndexOfRefId);
        _item = new MenuDocument(_tmpId,_tmpName,_tmpDishIdList,_tmpSalePlaceIdList,_tmpRefId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Empty, because the only converter this class uses is built in its own field.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
