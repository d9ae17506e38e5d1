/*
 * Maps the terminal table, with text columns id and name, to TerminalDocument objects. Writes go
 * through three adapters built once in the constructor, and each runs in its own transaction that
 * commits only if the statement completes. Reads borrow a pooled query, map the rows by column
 * name, and close the cursor and release the query in finally. save is handed to the interface's
 * default body with this DAO as its target.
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
import ru.lanterix.terminal.client.database.TerminalDocument;

@SuppressWarnings({"unchecked", "deprecation"})
public final class TerminalDocumentDao_Impl implements TerminalDocumentDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<TerminalDocument> __insertionAdapterOfTerminalDocument;

  private final EntityDeletionOrUpdateAdapter<TerminalDocument> __deletionAdapterOfTerminalDocument;

  private final EntityDeletionOrUpdateAdapter<TerminalDocument> __updateAdapterOfTerminalDocument;

  public TerminalDocumentDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTerminalDocument = new EntityInsertionAdapter<TerminalDocument>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // OR IGNORE turns an insert that hits a constraint conflict into a no-op, so insert
        // returns -1 instead of throwing.
        return "INSERT OR IGNORE INTO `terminal` (`id`,`name`) VALUES (?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement stmt,
          @NonNull final TerminalDocument entity) {
        // Values are bound in the query's column order, starting at index 1, with no null check on
        // either getter.
        stmt.bindString(1, entity.getId());
        stmt.bindString(2, entity.getName());
      }
    };
    this.__deletionAdapterOfTerminalDocument = new EntityDeletionOrUpdateAdapter<TerminalDocument>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // Rows are matched by id only, and name plays no part in deletion.
        return "DELETE FROM `terminal` WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement stmt,
          @NonNull final TerminalDocument entity) {
        stmt.bindString(1, entity.getId());
      }
    };
    this.__updateAdapterOfTerminalDocument = new EntityDeletionOrUpdateAdapter<TerminalDocument>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // id is both assigned and matched (placeholders 1 and 3), so only name can change. An
        // entity with id "t1" and name "B" sets name to "B" on the row whose id is "t1".
        return "UPDATE OR ABORT `terminal` SET `id` = ?,`name` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement stmt,
          @NonNull final TerminalDocument entity) {
        stmt.bindString(1, entity.getId());
        stmt.bindString(2, entity.getName());
        stmt.bindString(3, entity.getId());
      }
    };
  }

  @Override
  public long insert(final TerminalDocument value) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Gives the SQLite rowid of the inserted row, not the text id, or -1 if the insert was
      // ignored.
      final long _result = __insertionAdapterOfTerminalDocument.insertAndReturnId(value);
      // Skipped when the insert throws, so endTransaction then rolls back.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final TerminalDocument value) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The adapter's count of deleted rows is discarded, so deleting an absent id changes nothing
      // and raises nothing.
      __deletionAdapterOfTerminalDocument.handle(value);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final TerminalDocument value) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // An id that matches no row updates nothing, silently. A constraint violation under OR ABORT
      // throws, and the transaction rolls back.
      __updateAdapterOfTerminalDocument.handle(value);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<TerminalDocument> findAll() {
    final String _sql = "SELECT * FROM terminal";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // Returns the live cursor without copying it, with no cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      // Presized from the row count, so an empty table gives an empty list rather than null.
      final List<TerminalDocument> _result = new ArrayList<TerminalDocument>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final TerminalDocument _item;
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _item = new TerminalDocument(_tmpId,_tmpName);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closes the cursor first and then returns the query to the pool, whether or not mapping
      // threw.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public TerminalDocument findById(final String id) {
    final String _sql = "SELECT * FROM terminal WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null id binds SQL NULL, and id = NULL matches no row, so the method then returns null.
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
      final TerminalDocument _result;
      // Reads at most one row, and no match yields null.
      if (_cursor.moveToFirst()) {
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _result = new TerminalDocument(_tmpId,_tmpName);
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
  public TerminalDocument save(final TerminalDocument value) {
    // Passes this DAO so the interface's default save body can call back into the methods here.
    return TerminalDocumentDao.DefaultImpls.save(TerminalDocumentDao_Impl.this, value);
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // Both columns are plain strings, so no type converters are required.
    return Collections.emptyList();
  }
}
