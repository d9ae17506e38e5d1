/*
 * Maps TableHashDocument objects to rows of the tableHash table, with columns name and hash, and
 * back again. The constructor builds three statement adapters that share one RoomDatabase: the
 * insert skips conflicting rows, while the delete and the update find their row by name. Each
 * write runs inside its own transaction, which commits only when the adapter returns without
 * throwing. Each read acquires a pooled query, decodes the cursor column by column, and releases
 * both the cursor and the query in a finally block.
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
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import ru.lanterix.terminal.client.database.TableHashDocument;

@SuppressWarnings({"unchecked", "deprecation"})
public final class TableHashDocumentDao_Impl implements TableHashDocumentDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<TableHashDocument> __insertionAdapterOfTableHashDocument;

  private final EntityDeletionOrUpdateAdapter<TableHashDocument> __deletionAdapterOfTableHashDocument;

  private final EntityDeletionOrUpdateAdapter<TableHashDocument> __updateAdapterOfTableHashDocument;

  public TableHashDocumentDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTableHashDocument = new EntityInsertionAdapter<TableHashDocument>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // OR IGNORE skips, without error, a row that would break a key or uniqueness constraint,
        // so the stored row keeps its old hash and insert returns -1.
        return "INSERT OR IGNORE INTO `tableHash` (`name`,`hash`) VALUES (?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement stmt,
          @NonNull final TableHashDocument entity) {
        // name is bound without a null branch, so every entity must carry a non-null name; a null
        // hash is stored as SQL NULL.
        stmt.bindString(1, entity.getName());
        if (entity.getHash() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, entity.getHash());
        }
      }
    };
    this.__deletionAdapterOfTableHashDocument = new EntityDeletionOrUpdateAdapter<TableHashDocument>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "DELETE FROM `tableHash` WHERE `name` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement stmt,
          @NonNull final TableHashDocument entity) {
        stmt.bindString(1, entity.getName());
      }
    };
    this.__updateAdapterOfTableHashDocument = new EntityDeletionOrUpdateAdapter<TableHashDocument>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // name appears twice and both copies come from the same entity: parameter 1 sets the value
        // and parameter 3 picks the row, so only hash is really rewritten. OR ABORT makes a
        // constraint violation throw and undo this statement.
        return "UPDATE OR ABORT `tableHash` SET `name` = ?,`hash` = ? WHERE `name` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement stmt,
          @NonNull final TableHashDocument entity) {
        stmt.bindString(1, entity.getName());
        if (entity.getHash() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, entity.getHash());
        }
        stmt.bindString(3, entity.getName());
      }
    };
  }

  @Override
  public long insert(final TableHashDocument value) {
    // Rejects a call made from inside a suspending transaction. Because the steps run as begin,
    // work, mark successful and end, an exception from the adapter skips setTransactionSuccessful,
    // and endTransaction then rolls the work back.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the new row id, or -1 when OR IGNORE skipped the row.
      final long _result = __insertionAdapterOfTableHashDocument.insertAndReturnId(value);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final TableHashDocument value) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The affected-row count from handle is discarded, so deleting a name that is not stored
      // does nothing and raises no error.
      __deletionAdapterOfTableHashDocument.handle(value);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final TableHashDocument value) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // An entity whose name matches no row likewise changes nothing and raises no error.
      __updateAdapterOfTableHashDocument.handle(value);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<TableHashDocument> findAll() {
    final String _sql = "SELECT * FROM tableHash";
    // The query object is taken from a shared pool with zero arguments and must be released in
    // finally to go back to that pool.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // false means the cursor is not copied into memory first, and null means no cancellation
    // signal is used.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once, before the loop, so the column order of
      // SELECT * does not matter; a missing column throws.
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfHash = CursorUtil.getColumnIndexOrThrow(_cursor, "hash");
      final List<TableHashDocument> _result = new ArrayList<TableHashDocument>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final TableHashDocument _item;
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final String _tmpHash;
        // hash is the only nullable column read here; name is read directly because it is always
        // written non-null.
        if (_cursor.isNull(_cursorIndexOfHash)) {
          _tmpHash = null;
        } else {
          _tmpHash = _cursor.getString(_cursorIndexOfHash);
        }
        _item = new TableHashDocument(_tmpName,_tmpHash);
        _result.add(_item);
      }
      // An empty table yields an empty list, never null.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public TableHashDocument findById(final String id) {
    final String _sql = "SELECT * FROM tableHash WHERE name = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null id binds SQL NULL, and name = NULL matches no row in SQL, so the method then returns
    // null.
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfHash = CursorUtil.getColumnIndexOrThrow(_cursor, "hash");
      final TableHashDocument _result;
      // Only the first matching row is decoded; when nothing matches, the result is null.
      if (_cursor.moveToFirst()) {
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final String _tmpHash;
        if (_cursor.isNull(_cursorIndexOfHash)) {
          _tmpHash = null;
        } else {
          _tmpHash = _cursor.getString(_cursorIndexOfHash);
        }
        _result = new TableHashDocument(_tmpName,_tmpHash);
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
  public TableHashDocument save(final TableHashDocument value) {
    // Delegates to the interface's default save and passes this instance, so any DAO calls made
    // there run through the methods above.
    return TableHashDocumentDao.DefaultImpls.save(TableHashDocumentDao_Impl.this, value);
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // This entity needs no externally supplied type converters.
    return Collections.emptyList();
  }
}
