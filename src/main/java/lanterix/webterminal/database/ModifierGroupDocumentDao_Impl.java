/*
 * Stores ModifierGroupDocument objects in the modifierGroup table and rebuilds them from it,
 * moving nine columns between SQL values and entity fields. The constructor builds four reusable
 * statement holders against one RoomDatabase: an insert that skips rows which would break a
 * constraint, a delete and a full-row update that both match on id, and a delete of every row.
 * Each write runs in its own transaction, which commits only if the statement returns without
 * throwing. Each read acquires a pooled query, copies cursor rows into new entities, and closes
 * the cursor and releases the query in a finally block, so an exception while mapping still frees
 * both.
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
import ru.lanterix.terminal.client.database.ModifierGroupDocument;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ModifierGroupDocumentDao_Impl implements ModifierGroupDocumentDao {
  // Database shared by every adapter, statement and query here; each write method opens and ends
  // its transaction through it.
  private final RoomDatabase __db;

  // Runs the INSERT OR IGNORE statement; its bind method fills one placeholder per column from the
  // entity.
  private final EntityInsertionAdapter<ModifierGroupDocument> __insertionAdapterOfModifierGroupDocument;

  // Deletes by id; handle returns an affected-row count, which the delete method ignores.
  private final EntityDeletionOrUpdateAdapter<ModifierGroupDocument> __deletionAdapterOfModifierGroupDocument;

  // Rewrites every column of the row matched by id; the count of updated rows is likewise ignored
  // by the caller.
  private final EntityDeletionOrUpdateAdapter<ModifierGroupDocument> __updateAdapterOfModifierGroupDocument;

  // Reusable DELETE statement with no arguments; each use must acquire it and then release it
  // back, as deleteAll does in its outer finally.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  // Nothing runs against the database here: each adapter only holds its SQL text and binding logic
  // until a DAO method uses it.
  public ModifierGroupDocumentDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfModifierGroupDocument = new EntityInsertionAdapter<ModifierGroupDocument>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // With OR IGNORE, a row that would violate a table constraint is skipped instead of
        // raising an error, so any clashing stored row stays as it was.
        return "INSERT OR IGNORE INTO `modifierGroup` (`id`,`terminalId`,`name`,`parentId`,`color`,`prevId`,`orderIndex`,`tagId`,`deleted`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement stmt,
          @NonNull final ModifierGroupDocument entity) {
        // Placeholder positions follow the column list in the SQL, 1 for id through 9 for deleted;
        // reordering one side without the other would write values into the wrong columns.
        stmt.bindLong(1, entity.getId());
        // terminalId and name are bound with no null check, so the entity has to supply non-null
        // values for them.
        stmt.bindString(2, entity.getTerminalId());
        stmt.bindString(3, entity.getName());
        // Nullable Integer and String fields go in as SQL NULL rather than a default, so a later
        // read can tell a missing parentId apart from a parentId of 0.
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
        if (entity.getPrevId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, entity.getPrevId());
        }
        stmt.bindLong(7, entity.getOrderIndex());
        if (entity.getTagId() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, entity.getTagId());
        }
        // Booleans are stored as integers: true becomes 1 and false becomes 0.
        final int _tmp = entity.getDeleted() ? 1 : 0;
        stmt.bindLong(9, _tmp);
      }
    };
    this.__deletionAdapterOfModifierGroupDocument = new EntityDeletionOrUpdateAdapter<ModifierGroupDocument>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "DELETE FROM `modifierGroup` WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement stmt,
          @NonNull final ModifierGroupDocument entity) {
        // Only the id is bound, so the other fields of the passed entity play no part in which row
        // is removed.
        stmt.bindLong(1, entity.getId());
      }
    };
    this.__updateAdapterOfModifierGroupDocument = new EntityDeletionOrUpdateAdapter<ModifierGroupDocument>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // UPDATE OR ABORT makes a constraint violation throw and undo this statement; the id is
        // both set and used in the WHERE clause.
        return "UPDATE OR ABORT `modifierGroup` SET `id` = ?,`terminalId` = ?,`name` = ?,`parentId` = ?,`color` = ?,`prevId` = ?,`orderIndex` = ?,`tagId` = ?,`deleted` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement stmt,
          @NonNull final ModifierGroupDocument entity) {
        // Positions 1 to 9 repeat the insert binder exactly; a change to either binder must be
        // copied to the other.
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
        if (entity.getPrevId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, entity.getPrevId());
        }
        stmt.bindLong(7, entity.getOrderIndex());
        if (entity.getTagId() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, entity.getTagId());
        }
        final int _tmp = entity.getDeleted() ? 1 : 0;
        stmt.bindLong(9, _tmp);
        // Position 10 feeds the WHERE clause; it comes from the same getter as position 1, so an
        // update never moves a row to a different id.
        stmt.bindLong(10, entity.getId());
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // No WHERE clause: every row in the table is removed.
        final String _query = "DELETE FROM modifierGroup";
        return _query;
      }
    };
  }

  // Returns the row id SQLite assigns to the new row, or -1 when OR IGNORE skipped it.
  @Override
  public long insert(final ModifierGroupDocument value) {
    // Room check that this blocking call is not made from inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final long _result = __insertionAdapterOfModifierGroupDocument.insertAndReturnId(value);
      // Reached only when the insert did not throw; endTransaction in the finally then commits,
      // and without this call it rolls back.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // If no row has the entity's id, nothing changes and no error is raised.
  @Override
  public void delete(final ModifierGroupDocument value) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfModifierGroupDocument.handle(value);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // A missing row is a silent no-op, since nothing checks how many rows the update touched.
  @Override
  public void update(final ModifierGroupDocument value) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfModifierGroupDocument.handle(value);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Reads the whole table in the order the cursor returns it; an empty table yields an empty list,
  // never null.
  @Override
  public List<ModifierGroupDocument> findAll() {
    final String _sql = "SELECT * FROM modifierGroup";
    // Takes a pooled query object with zero arguments; it has to be released once the cursor is
    // done, which the finally block does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once, before the loop; a missing column throws at
      // this point rather than in the middle of mapping.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfTerminalId = CursorUtil.getColumnIndexOrThrow(_cursor, "terminalId");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentId");
      final int _cursorIndexOfColor = CursorUtil.getColumnIndexOrThrow(_cursor, "color");
      final int _cursorIndexOfPrevId = CursorUtil.getColumnIndexOrThrow(_cursor, "prevId");
      final int _cursorIndexOfOrderIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "orderIndex");
      final int _cursorIndexOfTagId = CursorUtil.getColumnIndexOrThrow(_cursor, "tagId");
      final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
      // Sized to the cursor's row count, so adding rows does not grow the list.
      final List<ModifierGroupDocument> _result = new ArrayList<ModifierGroupDocument>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final ModifierGroupDocument _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpTerminalId;
        _tmpTerminalId = _cursor.getString(_cursorIndexOfTerminalId);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final Integer _tmpParentId;
        // getInt on a NULL cell would return 0, so the null test is what keeps a stored NULL
        // parentId as null instead of 0.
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
        // Any non-zero value reads as true: a stored 1 gives true, 0 gives false.
        _tmpDeleted = _tmp != 0;
        _item = new ModifierGroupDocument(_tmpId,_tmpTerminalId,_tmpName,_tmpParentId,_tmpColor,_tmpPrevId,_tmpOrderIndex,_tmpTagId,_tmpDeleted);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed first and the pooled query released after it, even when mapping a row
      // throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public ModifierGroupDocument findById(final int id) {
    final String _sql = "SELECT * FROM modifierGroup WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfTerminalId = CursorUtil.getColumnIndexOrThrow(_cursor, "terminalId");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentId");
      final int _cursorIndexOfColor = CursorUtil.getColumnIndexOrThrow(_cursor, "color");
      final int _cursorIndexOfPrevId = CursorUtil.getColumnIndexOrThrow(_cursor, "prevId");
      final int _cursorIndexOfOrderIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "orderIndex");
      final int _cursorIndexOfTagId = CursorUtil.getColumnIndexOrThrow(_cursor, "tagId");
      final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
      final ModifierGroupDocument _result;
      // Only the first row is mapped; moveToFirst returns false on an empty result, which leads to
      // the null result.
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
        _result = new ModifierGroupDocument(_tmpId,_tmpTerminalId,_tmpName,_tmpParentId,_tmpColor,_tmpPrevId,_tmpOrderIndex,_tmpTagId,_tmpDeleted);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // A null Integer throws NullPointerException on unboxing before any query runs.
  @Override
  public ModifierGroupDocument findById(final Integer id) {
    return findById(id.intValue());
  }

  // Delegates to the interface's default save implementation, passing this DAO as the instance it
  // operates on.
  @Override
  public ModifierGroupDocument save(final ModifierGroupDocument value) {
    return ModifierGroupDocumentDao.DefaultImpls.save(ModifierGroupDocumentDao_Impl.this, value);
  }

  // Returns how many rows were deleted, 0 for an empty table.
  @Override
  public int deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The shared statement is acquired before the transaction begins, and the outer finally
    // releases it even if beginTransaction or the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    try {
      __db.beginTransaction();
      try {
        // executeUpdateDelete reports the number of rows the DELETE removed, which becomes the
        // return value.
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

  // The list is empty because this DAO needs no type converters to be supplied when the database
  // is built.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
