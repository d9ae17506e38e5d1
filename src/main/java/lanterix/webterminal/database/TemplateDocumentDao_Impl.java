/*
 * Reads and writes rows of the app_documents table, each mapped to a TemplateDocument of three
 * text columns: name, data and type. The constructor builds four statements on the shared
 * RoomDatabase once, and each write method reuses one of them inside its own transaction, which
 * commits only when the statement returns without throwing. The read methods borrow a fresh pooled
 * query per call, map each cursor row to a new TemplateDocument, and close the cursor and release
 * the query in a finally block. save and saveAll hand off to the interface's default bodies, and
 * saveAll puts one enclosing transaction around its body.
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
import ru.lanterix.terminal.client.database.TemplateDocument;

@SuppressWarnings({"unchecked", "deprecation"})
public final class TemplateDocumentDao_Impl implements TemplateDocumentDao {
  // Every statement and transaction in this DAO runs against this database, and all adapters are
  // built on it in the constructor.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<TemplateDocument> __insertionAdapterOfTemplateDocument;

  private final EntityDeletionOrUpdateAdapter<TemplateDocument> __deletionAdapterOfTemplateDocument;

  private final EntityDeletionOrUpdateAdapter<TemplateDocument> __updateAdapterOfTemplateDocument;

  // Built once and reused by deleteAll, so each acquire must be paired with a release around one
  // use.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public TemplateDocumentDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTemplateDocument = new EntityInsertionAdapter<TemplateDocument>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // OR IGNORE turns an insert that hits a constraint conflict into a no-op instead of an
        // error, so insert then returns -1 rather than throwing.
        return "INSERT OR IGNORE INTO `app_documents` (`name`,`data`,`type`) VALUES (?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement stmt,
          @NonNull final TemplateDocument entity) {
        // Placeholders are numbered from 1 in the column order of the query above, and each getter
        // is bound with no null check.
        stmt.bindString(1, entity.getName());
        stmt.bindString(2, entity.getData());
        stmt.bindString(3, entity.getType());
      }
    };
    this.__deletionAdapterOfTemplateDocument = new EntityDeletionOrUpdateAdapter<TemplateDocument>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // Rows are matched on name alone, so the entity's data and type play no part in deletion.
        return "DELETE FROM `app_documents` WHERE `name` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement stmt,
          @NonNull final TemplateDocument entity) {
        stmt.bindString(1, entity.getName());
      }
    };
    this.__updateAdapterOfTemplateDocument = new EntityDeletionOrUpdateAdapter<TemplateDocument>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // name is both assigned and matched (placeholders 1 and 4), so this rewrites data and type
        // of the row already holding the entity's name and cannot rename it. OR ABORT makes a
        // constraint violation throw, and update then rolls back.
        return "UPDATE OR ABORT `app_documents` SET `name` = ?,`data` = ?,`type` = ? WHERE `name` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement stmt,
          @NonNull final TemplateDocument entity) {
        stmt.bindString(1, entity.getName());
        stmt.bindString(2, entity.getData());
        stmt.bindString(3, entity.getType());
        // This is the same value as placeholder 1, so an entity named "a" yields SET name='a' ...
        // WHERE name='a'.
        stmt.bindString(4, entity.getName());
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Only rows whose type equals 'template' are removed, and rows of any other type stay in
        // app_documents.
        final String _query = "DELETE FROM app_documents WHERE type = 'template'";
        return _query;
      }
    };
  }

  @Override
  public long insert(final TemplateDocument value) {
    // Room's guard against running this blocking call inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Gives the SQLite rowid of the new row, not its name, or -1 when OR IGNORE skipped the row.
      final long _result = __insertionAdapterOfTemplateDocument.insertAndReturnId(value);
      // Marks the transaction for commit. If the insert throws, this is skipped and endTransaction
      // rolls everything back.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final TemplateDocument value) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle binds the name and runs the DELETE. Its count of removed rows is discarded, so
      // deleting a name that is not stored passes silently.
      __deletionAdapterOfTemplateDocument.handle(value);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final TemplateDocument value) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // A name that matches no row changes nothing and raises no error. An ABORT conflict throws,
      // and endTransaction then rolls back.
      __updateAdapterOfTemplateDocument.handle(value);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<TemplateDocument> findAll() {
    final String _sql = "SELECT * FROM app_documents";
    // Borrows a pooled query with zero bound arguments, which goes back to the pool in the finally
    // block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // false asks for the live cursor rather than an in-memory copy, and null means there is no
    // cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once, so the column order of SELECT * does not
      // matter. A missing column throws IllegalArgumentException.
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfData = CursorUtil.getColumnIndexOrThrow(_cursor, "data");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      // getCount presizes the list, and an empty table yields an empty list, never null.
      final List<TemplateDocument> _result = new ArrayList<TemplateDocument>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final TemplateDocument _item;
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final String _tmpData;
        _tmpData = _cursor.getString(_cursorIndexOfData);
        final String _tmpType;
        _tmpType = _cursor.getString(_cursorIndexOfType);
        _item = new TemplateDocument(_tmpName,_tmpData,_tmpType);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed before the query is released, on both the normal and the exception
      // path.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public TemplateDocument findById(final String id) {
    final String _sql = "SELECT * FROM app_documents WHERE name = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null id binds SQL NULL. Because name = NULL is never true, the method then returns null.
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
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final TemplateDocument _result;
      // Only the first matching row is read, and with no match the result is null.
      if (_cursor.moveToFirst()) {
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final String _tmpData;
        _tmpData = _cursor.getString(_cursorIndexOfData);
        final String _tmpType;
        _tmpType = _cursor.getString(_cursorIndexOfType);
        _result = new TemplateDocument(_tmpName,_tmpData,_tmpType);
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
  public TemplateDocument save(final TemplateDocument value) {
    // Runs the default body declared on TemplateDocumentDao and passes this DAO so that body can
    // call back into the methods here.
    return TemplateDocumentDao.DefaultImpls.save(TemplateDocumentDao_Impl.this, value);
  }

  @Override
  public int deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The shared statement is acquired before the transaction begins and released in the outer
    // finally only after the transaction has ended.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    try {
      __db.beginTransaction();
      try {
        // The number of rows deleted, which is 0 when no template rows exist.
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
  public List<TemplateDocument> findByNameContaining(final String includeWord) {
    final String _sql = "SELECT * FROM app_documents WHERE name like '%' || ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null includeWord binds NULL, which makes the whole LIKE pattern NULL, so no row matches
    // and the list comes back empty.
    if (includeWord == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, includeWord);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfData = CursorUtil.getColumnIndexOrThrow(_cursor, "data");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      // Presized from the row count, so a search with no hits returns an empty list rather than
      // null.
      final List<TemplateDocument> _result = new ArrayList<TemplateDocument>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final TemplateDocument _item;
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final String _tmpData;
        _tmpData = _cursor.getString(_cursorIndexOfData);
        final String _tmpType;
        _tmpType = _cursor.getString(_cursorIndexOfType);
        _item = new TemplateDocument(_tmpName,_tmpData,_tmpType);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void saveAll(final List<TemplateDocument> list) {
    // One outer transaction wraps the default saveAll. If that body throws,
    // setTransactionSuccessful is skipped and endTransaction rolls back everything written inside
    // it, so the batch is kept whole or not at all.
    __db.beginTransaction();
    try {
      TemplateDocumentDao.DefaultImpls.saveAll(TemplateDocumentDao_Impl.this, list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // All three columns are plain strings, so this DAO needs no type converters.
    return Collections.emptyList();
  }
}
