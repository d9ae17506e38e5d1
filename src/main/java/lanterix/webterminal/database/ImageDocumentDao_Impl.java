/*
 * Stores image records in the SQLite table image through Room, keyed by the name column, with data
 * held as a blob and typeTemplate as text. Each write method runs one prepared-statement adapter
 * inside its own transaction. Each read method runs a pooled query and maps every cursor row to a
 * new ImageDocument. The adapters and the shared delete-all statement are built once in the
 * constructor and reused by every call. save and saveAll hand off to the interface's default
 * implementations, passing this instance.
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
import ru.lanterix.terminal.client.database.ImageDocument;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ImageDocumentDao_Impl implements ImageDocumentDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<ImageDocument> __insertionAdapterOfImageDocument;

  private final EntityDeletionOrUpdateAdapter<ImageDocument> __deletionAdapterOfImageDocument;

  private final EntityDeletionOrUpdateAdapter<ImageDocument> __updateAdapterOfImageDocument;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public ImageDocumentDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfImageDocument = new EntityInsertionAdapter<ImageDocument>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // If a row with the same name already exists, the insert is skipped instead of failing, so
        // the stored data and typeTemplate stay as they were.
        return "INSERT OR IGNORE INTO `image` (`name`,`data`,`typeTemplate`) VALUES (?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement stmt,
          @NonNull final ImageDocument entity) {
        stmt.bindString(1, entity.getName());
        stmt.bindBlob(2, entity.getData());
        stmt.bindString(3, entity.getTypeTemplate());
      }
    };
    this.__deletionAdapterOfImageDocument = new EntityDeletionOrUpdateAdapter<ImageDocument>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "DELETE FROM `image` WHERE `name` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement stmt,
          @NonNull final ImageDocument entity) {
        stmt.bindString(1, entity.getName());
      }
    };
    this.__updateAdapterOfImageDocument = new EntityDeletionOrUpdateAdapter<ImageDocument>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // The name is bound both as the new value and as the WHERE key, so the matching row is
        // rewritten in place. OR ABORT makes a constraint violation undo this statement and throw.
        return "UPDATE OR ABORT `image` SET `name` = ?,`data` = ?,`typeTemplate` = ? WHERE `name` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement stmt,
          @NonNull final ImageDocument entity) {
        stmt.bindString(1, entity.getName());
        stmt.bindBlob(2, entity.getData());
        stmt.bindString(3, entity.getTypeTemplate());
        stmt.bindString(4, entity.getName());
      }
    };
    // The statement is compiled once and pooled; deleteAll acquires it and releases it around each
    // use.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM image";
        return _query;
      }
    };
  }

  @Override
  public long insert(final ImageDocument value) {
    // This is a blocking call, and Room rejects it while a suspending transaction is active on
    // this database.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Per Android's statement contract this is the new row id, or -1 when OR IGNORE dropped the
      // row because the name already exists.
      final long _result = __insertionAdapterOfImageDocument.insertAndReturnId(value);
      // Marking success lets endTransaction commit. An exception before this line skips it, so
      // endTransaction rolls back instead.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final ImageDocument value) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Only the name is matched. A name with no row deletes nothing and raises no error.
      __deletionAdapterOfImageDocument.handle(value);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final ImageDocument value) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // If no row has this name, zero rows change and the method returns normally.
      __updateAdapterOfImageDocument.handle(value);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<ImageDocument> findAll() {
    final String _sql = "SELECT * FROM image";
    // The query object is taken from a pool with zero arguments and must be released in finally so
    // the pool can reuse it.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indices are resolved by name once per query, so column order in SELECT * does not
      // matter. A missing column throws.
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfData = CursorUtil.getColumnIndexOrThrow(_cursor, "data");
      final int _cursorIndexOfTypeTemplate = CursorUtil.getColumnIndexOrThrow(_cursor, "typeTemplate");
      // The list is sized from the row count; an empty table gives an empty list, not null.
      final List<ImageDocument> _result = new ArrayList<ImageDocument>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final ImageDocument _item;
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final byte[] _tmpData;
        _tmpData = _cursor.getBlob(_cursorIndexOfData);
        final String _tmpTypeTemplate;
        _tmpTypeTemplate = _cursor.getString(_cursorIndexOfTypeTemplate);
        _item = new ImageDocument(_tmpName,_tmpData,_tmpTypeTemplate);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public ImageDocument findById(final String id) {
    final String _sql = "SELECT * FROM image WHERE name = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null id binds SQL NULL. Because name = NULL matches no row, the method then returns null.
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfData = CursorUtil.getColumnIndexOrThrow(_cursor, "data");
      final int _cursorIndexOfTypeTemplate = CursorUtil.getColumnIndexOrThrow(_cursor, "typeTemplate");
      final ImageDocument _result;
      // Only the first matching row is read; with no match the result is null.
      if (_cursor.moveToFirst()) {
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final byte[] _tmpData;
        _tmpData = _cursor.getBlob(_cursorIndexOfData);
        final String _tmpTypeTemplate;
        _tmpTypeTemplate = _cursor.getString(_cursorIndexOfTypeTemplate);
        _result = new ImageDocument(_tmpName,_tmpData,_tmpTypeTemplate);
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
  public ImageDocument save(final ImageDocument value) {
    // Delegates to ImageDocumentDao.DefaultImpls with this DAO as the receiver, so that default
    // logic runs against these queries.
    return ImageDocumentDao.DefaultImpls.save(ImageDocumentDao_Impl.this, value);
  }

  @Override
  public int deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction begins and released in the outer finally,
    // so it goes back to the pool even if the transaction throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    try {
      __db.beginTransaction();
      try {
        // Returns the number of rows removed, for example 0 for an empty table.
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
  public void saveAll(final List<ImageDocument> list) {
    // Delegates the whole list to the interface's default saveAll, with this DAO as the receiver.
    ImageDocumentDao.DefaultImpls.saveAll(ImageDocumentDao_Impl.this, list);
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // This DAO uses no type converters, so the list is empty.
    return Collections.emptyList();
  }
}
