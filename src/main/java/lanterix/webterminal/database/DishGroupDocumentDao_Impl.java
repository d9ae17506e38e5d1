/*
 * Implements DishGroupDocumentDao with Room for the dishGroup table: insert, update and delete of
 * one row, deletion of every row, and two queries that map rows to DishGroupDocument. Each write
 * runs in its own transaction on the supplied RoomDatabase, through a statement built once in the
 * constructor. Each read acquires a pooled RoomSQLiteQuery and maps cursor columns by name.
 * Nullable columns (parentId, color, image, prevId, tagId) bind and read as SQL NULL, and deleted
 * is stored as 0 or 1. save goes to the default body declared on DishGroupDocumentDao.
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
import ru.lanterix.terminal.client.database.DishGroupDocument;

@SuppressWarnings({"unchecked", "deprecation"})
public final class DishGroupDocumentDao_Impl implements DishGroupDocumentDao {
  // Every statement and transaction here runs on this database, and the adapters below are bound
  // to it too.
  private final RoomDatabase __db;

  // Built once; its INSERT OR IGNORE statement is reused by each insert call.
  private final EntityInsertionAdapter<DishGroupDocument> __insertionAdapterOfDishGroupDocument;

  // Matches rows by id only; used by delete.
  private final EntityDeletionOrUpdateAdapter<DishGroupDocument> __deletionAdapterOfDishGroupDocument;

  // Rewrites all ten columns of the row with the entity's id; used by update.
  private final EntityDeletionOrUpdateAdapter<DishGroupDocument> __updateAdapterOfDishGroupDocument;

  // Holds the parameterless DELETE for deleteAll, reused through acquire and release.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public DishGroupDocumentDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDishGroupDocument = new EntityInsertionAdapter<DishGroupDocument>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // OR IGNORE: a row that breaks a constraint, such as a duplicate key, is skipped without
        // error instead of replacing the stored one.
        return "INSERT OR IGNORE INTO `dishGroup` (`id`,`terminalId`,`name`,`parentId`,`color`,`image`,`prevId`,`orderIndex`,`tagId`,`deleted`) VALUES (?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement stmt,
          @NonNull final DishGroupDocument entity) {
        // Placeholder numbers follow the column list: 1 is id and 10 is deleted.
        stmt.bindLong(1, entity.getId());
        // terminalId and name have no null check, so the entity must supply non-null strings here.
        stmt.bindString(2, entity.getTerminalId());
        stmt.bindString(3, entity.getName());
        // Nullable Integer: null binds SQL NULL and any other value binds as a long; color, image,
        // prevId and tagId follow the same pattern.
        if (entity.getParentId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, entity.getParentId());
        }
        if (entity.getColor() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, entity.getColor());
        }
        if (entity.getImage() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, entity.getImage());
        }
        if (entity.getPrevId() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, entity.getPrevId());
        }
        stmt.bindLong(8, entity.getOrderIndex());
        if (entity.getTagId() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, entity.getTagId());
        }
        // Booleans are stored as integers: true becomes 1 and false becomes 0.
        final int _tmp = entity.getDeleted() ? 1 : 0;
        stmt.bindLong(10, _tmp);
      }
    };
    this.__deletionAdapterOfDishGroupDocument = new EntityDeletionOrUpdateAdapter<DishGroupDocument>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // Only the id is compared, so delete removes the stored row with that id even if other
        // fields differ; an unknown id deletes nothing and raises no error.
        return "DELETE FROM `dishGroup` WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement stmt,
          @NonNull final DishGroupDocument entity) {
        stmt.bindLong(1, entity.getId());
      }
    };
    this.__updateAdapterOfDishGroupDocument = new EntityDeletionOrUpdateAdapter<DishGroupDocument>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // OR ABORT: a constraint violation aborts the statement with an exception. The id is both
        // set and matched, so the row keeps its id, and an id not in the table updates nothing.
        return "UPDATE OR ABORT `dishGroup` SET `id` = ?,`terminalId` = ?,`name` = ?,`parentId` = ?,`color` = ?,`image` = ?,`prevId` = ?,`orderIndex` = ?,`tagId` = ?,`deleted` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement stmt,
          @NonNull final DishGroupDocument entity) {
        stmt.bindLong(1, entity.getId());
        stmt.bindString(2, entity.getTerminalId());
        stmt.bindString(3, entity.getName());
        if (entity.getParentId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, entity.getParentId());
        }
        if (entity.getColor() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, entity.getColor());
        }
        if (entity.getImage() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, entity.getImage());
        }
        if (entity.getPrevId() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, entity.getPrevId());
        }
        stmt.bindLong(8, entity.getOrderIndex());
        if (entity.getTagId() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, entity.getTagId());
        }
        final int _tmp = entity.getDeleted() ? 1 : 0;
        stmt.bindLong(10, _tmp);
        // Parameter 11 is the WHERE id, read from the same getter as parameter 1.
        stmt.bindLong(11, entity.getId());
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // No WHERE clause: every row goes, including rows whose deleted flag is 1.
        final String _query = "DELETE FROM dishGroup";
        return _query;
      }
    };
  }

  @Override
  public long insert(final DishGroupDocument value) {
    // Room's guard against running this blocking call inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // insertAndReturnId gives the new row id, but -1 when OR IGNORE skipped the row, so callers
      // must check before using the result as an id.
      final long _result = __insertionAdapterOfDishGroupDocument.insertAndReturnId(value);
      // Marking success before endTransaction commits the insert; if the insert throws, this line
      // is skipped and the finally block rolls back.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final DishGroupDocument value) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The affected-row count is dropped, so callers cannot tell whether a row matched.
      __deletionAdapterOfDishGroupDocument.handle(value);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final DishGroupDocument value) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // As with delete, the count of rewritten rows is not returned, and an abort rolls the
      // transaction back.
      __updateAdapterOfDishGroupDocument.handle(value);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<DishGroupDocument> findAll() {
    final String _sql = "SELECT * FROM dishGroup";
    // Pooled query with no bind arguments; released in the finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // Not copied and given no cancellation signal: the cursor is read directly and the query
    // cannot be cancelled.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once, before the loop; a missing column throws
      // IllegalArgumentException.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfTerminalId = CursorUtil.getColumnIndexOrThrow(_cursor, "terminalId");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentId");
      final int _cursorIndexOfColor = CursorUtil.getColumnIndexOrThrow(_cursor, "color");
      final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
      final int _cursorIndexOfPrevId = CursorUtil.getColumnIndexOrThrow(_cursor, "prevId");
      final int _cursorIndexOfOrderIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "orderIndex");
      final int _cursorIndexOfTagId = CursorUtil.getColumnIndexOrThrow(_cursor, "tagId");
      final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
      // Presized to the row count; an empty table returns an empty list, never null.
      final List<DishGroupDocument> _result = new ArrayList<DishGroupDocument>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final DishGroupDocument _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpTerminalId;
        _tmpTerminalId = _cursor.getString(_cursorIndexOfTerminalId);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final Integer _tmpParentId;
        // isNull must come first: getInt on NULL returns 0, which would turn a missing parent into
        // parent 0.
        if (_cursor.isNull(_cursorIndexOfParentId)) {
          _tmpParentId = null;
        } else {
          _tmpParentId = _cursor.getInt(_cursorIndexOfParentId);
        }
        final String _tmpColor;
        if (_cursor.isNull(_cursorIndexOfColor)) {
          _tmpColor = null;
        } else {
          _tmpColor = _cursor.getString(_cursorIndexOfColor);
        }
        final String _tmpImage;
        if (_cursor.isNull(_cursorIndexOfImage)) {
          _tmpImage = null;
        } else {
          _tmpImage = _cursor.getString(_cursorIndexOfImage);
        }
        final Integer _tmpPrevId;
        if (_cursor.isNull(_cursorIndexOfPrevId)) {
          _tmpPrevId = null;
        } else {
          _tmpPrevId = _cursor.getInt(_cursorIndexOfPrevId);
        }
        final int _tmpOrderIndex;
        _tmpOrderIndex = _cursor.getInt(_cursorIndexOfOrderIndex);
        final Integer _tmpTagId;
        if (_cursor.isNull(_cursorIndexOfTagId)) {
          _tmpTagId = null;
        } else {
          _tmpTagId = _cursor.getInt(_cursorIndexOfTagId);
        }
        final boolean _tmpDeleted;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfDeleted);
        // Any non-zero value reads as true, for example 1 or 2; only 0 reads as false.
        _tmpDeleted = _tmp != 0;
        // Argument order must match the DishGroupDocument constructor; swapping same-typed columns
        // such as parentId and prevId would still compile.
        _item = new DishGroupDocument(_tmpId,_tmpTerminalId,_tmpName,_tmpParentId,_tmpColor,_tmpImage,_tmpPrevId,_tmpOrderIndex,_tmpTagId,_tmpDeleted);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Runs even when mapping throws, so the cursor is closed and the query returned to the pool.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public DishGroupDocument findById(final int id) {
    final String _sql = "SELECT * FROM dishGroup WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The int id fills the single placeholder.
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfTerminalId = CursorUtil.getColumnIndexOrThrow(_cursor, "terminalId");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentId");
      final int _cursorIndexOfColor = CursorUtil.getColumnIndexOrThrow(_cursor, "color");
      final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
      final int _cursorIndexOfPrevId = CursorUtil.getColumnIndexOrThrow(_cursor, "prevId");
      final int _cursorIndexOfOrderIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "orderIndex");
      final int _cursorIndexOfTagId = CursorUtil.getColumnIndexOrThrow(_cursor, "tagId");
      final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
      final DishGroupDocument _result;
      // Only the first matching row is mapped; any further rows are ignored.
      if (_cursor.moveToFirst()) {
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpTerminalId;
        _tmpTerminalId = _cursor.getString(_cursorIndexOfTerminalId);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final Integer _tmpParentId;
        if (_cursor.isNull(_cursorIndexOfParentId)) {
          _tmpParentId = null;
        } else {
          _tmpParentId = _cursor.getInt(_cursorIndexOfParentId);
        }
        final String _tmpColor;
        if (_cursor.isNull(_cursorIndexOfColor)) {
          _tmpColor = null;
        } else {
          _tmpColor = _cursor.getString(_cursorIndexOfColor);
        }
        final String _tmpImage;
        if (_cursor.isNull(_cursorIndexOfImage)) {
          _tmpImage = null;
        } else {
          _tmpImage = _cursor.getString(_cursorIndexOfImage);
        }
        final Integer _tmpPrevId;
        if (_cursor.isNull(_cursorIndexOfPrevId)) {
          _tmpPrevId = null;
        } else {
          _tmpPrevId = _cursor.getInt(_cursorIndexOfPrevId);
        }
        final int _tmpOrderIndex;
        _tmpOrderIndex = _cursor.getInt(_cursorIndexOfOrderIndex);
        final Integer _tmpTagId;
        if (_cursor.isNull(_cursorIndexOfTagId)) {
          _tmpTagId = null;
        } else {
          _tmpTagId = _cursor.getInt(_cursorIndexOfTagId);
        }
        final boolean _tmpDeleted;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfDeleted);
        _tmpDeleted = _tmp != 0;
        _result = new DishGroupDocument(_tmpId,_tmpTerminalId,_tmpName,_tmpParentId,_tmpColor,_tmpImage,_tmpPrevId,_tmpOrderIndex,_tmpTagId,_tmpDeleted);
      } else {
        // No match gives null, not an exception.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public DishGroupDocument findById(final Integer id) {
    // Unboxes before querying, so a null Integer throws NullPointerException here.
    return findById(id.intValue());
  }

  @Override
  public DishGroupDocument save(final DishGroupDocument value) {
    // Delegates to the default save on DishGroupDocumentDao, passing this instance so that body
    // runs against these methods.
    return DishGroupDocumentDao.DefaultImpls.save(DishGroupDocumentDao_Impl.this, value);
  }

  @Override
  public int deleteAll() {
    __db.assertNotSuspendingTransaction();
    // Acquired before the transaction and released in the outer finally, so the shared statement
    // returns to its holder whether the delete succeeds or throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    try {
      __db.beginTransaction();
      try {
        // Number of rows removed, for example 12 for a table of 12 rows, or 0 when the table is
        // already empty.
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

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // Empty: every column maps directly to int, Integer, String or boolean, so no type converter
    // is needed.
    return Collections.emptyList();
  }
}
