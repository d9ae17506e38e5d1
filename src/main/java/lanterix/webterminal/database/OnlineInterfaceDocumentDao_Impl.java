/*
 * Keeps OnlineInterfaceDocument rows, each an id with encodedCredentials and serverUri text, in
 * the onlineInterface table. Insert, delete and update go through adapters built once in the
 * constructor, and each write runs in its own transaction that commits only when the statement
 * returns normally. The reads are the whole table, a lookup by id, an existence test by id and the
 * row with the lowest id. Each read acquires a pooled query, maps cursor rows into new entities
 * and frees both in a finally block.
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
import ru.lanterix.terminal.client.database.OnlineInterfaceDocument;

@SuppressWarnings({"unchecked", "deprecation"})
public final class OnlineInterfaceDocumentDao_Impl implements OnlineInterfaceDocumentDao {
  // Database used by every adapter and query; write methods wrap each adapter call in its
  // transaction.
  private final RoomDatabase __db;

  // Insert adapter whose SQL skips rows that would violate a constraint.
  private final EntityInsertionAdapter<OnlineInterfaceDocument> __insertionAdapterOfOnlineInterfaceDocument;

  private final EntityDeletionOrUpdateAdapter<OnlineInterfaceDocument> __deletionAdapterOfOnlineInterfaceDocument;

  private final EntityDeletionOrUpdateAdapter<OnlineInterfaceDocument> __updateAdapterOfOnlineInterfaceDocument;

  public OnlineInterfaceDocumentDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfOnlineInterfaceDocument = new EntityInsertionAdapter<OnlineInterfaceDocument>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // A conflicting row is skipped instead of raising an error, and insert then reports -1
        // rather than a row id.
        return "INSERT OR IGNORE INTO `onlineInterface` (`id`,`encodedCredentials`,`serverUri`) VALUES (?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement stmt,
          @NonNull final OnlineInterfaceDocument entity) {
        stmt.bindLong(1, entity.getId());
        // Both text columns are bound without a null check, so the entity must supply non-null
        // values.
        stmt.bindString(2, entity.getEncodedCredentials());
        stmt.bindString(3, entity.getServerUri());
      }
    };
    this.__deletionAdapterOfOnlineInterfaceDocument = new EntityDeletionOrUpdateAdapter<OnlineInterfaceDocument>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // Matches on id only; the other fields of the passed entity do not affect which row goes.
        return "DELETE FROM `onlineInterface` WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement stmt,
          @NonNull final OnlineInterfaceDocument entity) {
        stmt.bindLong(1, entity.getId());
      }
    };
    this.__updateAdapterOfOnlineInterfaceDocument = new EntityDeletionOrUpdateAdapter<OnlineInterfaceDocument>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // The id is both rewritten and used in the WHERE clause, and both come from the same
        // getter, so the matched row keeps its id.
        return "UPDATE OR ABORT `onlineInterface` SET `id` = ?,`encodedCredentials` = ?,`serverUri` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement stmt,
          @NonNull final OnlineInterfaceDocument entity) {
        stmt.bindLong(1, entity.getId());
        stmt.bindString(2, entity.getEncodedCredentials());
        stmt.bindString(3, entity.getServerUri());
        // Position 4 is the WHERE argument that selects the row.
        stmt.bindLong(4, entity.getId());
      }
    };
  }

  // Returns the row id SQLite assigns to the new row, or -1 when OR IGNORE skipped it.
  @Override
  public long insert(final OnlineInterfaceDocument value) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final long _result = __insertionAdapterOfOnlineInterfaceDocument.insertAndReturnId(value);
      // Only reached without an exception; otherwise endTransaction in the finally rolls the
      // insert back.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Removes rows whose id equals the entity's id; no match is not an error.
  @Override
  public void delete(final OnlineInterfaceDocument value) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfOnlineInterfaceDocument.handle(value);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // A constraint failure throws before setTransactionSuccessful, so endTransaction rolls back; no
  // matching row leaves the table unchanged without any error.
  @Override
  public void update(final OnlineInterfaceDocument value) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfOnlineInterfaceDocument.handle(value);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Every row as a new entity, in the order the cursor returns them; an empty table gives an empty
  // list.
  @Override
  public List<OnlineInterfaceDocument> findAll() {
    final String _sql = "SELECT * FROM onlineInterface";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are looked up by name once; a missing column throws before any row is read.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfEncodedCredentials = CursorUtil.getColumnIndexOrThrow(_cursor, "encodedCredentials");
      final int _cursorIndexOfServerUri = CursorUtil.getColumnIndexOrThrow(_cursor, "serverUri");
      // Sized to the cursor's row count.
      final List<OnlineInterfaceDocument> _result = new ArrayList<OnlineInterfaceDocument>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final OnlineInterfaceDocument _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpEncodedCredentials;
        _tmpEncodedCredentials = _cursor.getString(_cursorIndexOfEncodedCredentials);
        final String _tmpServerUri;
        _tmpServerUri = _cursor.getString(_cursorIndexOfServerUri);
        _item = new OnlineInterfaceDocument(_tmpId,_tmpEncodedCredentials,_tmpServerUri);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns the row with the given id, or null when the cursor is empty; only the first row is
  // mapped.
  @Override
  public OnlineInterfaceDocument findById(final int id) {
    final String _sql = "SELECT * FROM onlineInterface WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfEncodedCredentials = CursorUtil.getColumnIndexOrThrow(_cursor, "encodedCredentials");
      final int _cursorIndexOfServerUri = CursorUtil.getColumnIndexOrThrow(_cursor, "serverUri");
      final OnlineInterfaceDocument _result;
      if (_cursor.moveToFirst()) {
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpEncodedCredentials;
        _tmpEncodedCredentials = _cursor.getString(_cursorIndexOfEncodedCredentials);
        final String _tmpServerUri;
        _tmpServerUri = _cursor.getString(_cursorIndexOfServerUri);
        _result = new OnlineInterfaceDocument(_tmpId,_tmpEncodedCredentials,_tmpServerUri);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // A null Integer throws NullPointerException on unboxing before the query runs.
  @Override
  public OnlineInterfaceDocument findById(final Integer id) {
    return findById(id.intValue());
  }

  // Delegates to the interface's default save implementation with this DAO as the instance it
  // works on.
  @Override
  public OnlineInterfaceDocument save(final OnlineInterfaceDocument value) {
    return OnlineInterfaceDocumentDao.DefaultImpls.save(OnlineInterfaceDocumentDao_Impl.this, value);
  }

  // EXISTS yields one row holding 1 or 0, so the value is read by position 0 rather than by column
  // name; an id that is stored gives 1 and so true.
  @Override
  public boolean existsById(final int id) {
    final String _sql = "SELECT EXISTS(SELECT 1 FROM onlineInterface WHERE id = ?)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final boolean _result;
      // The false branch only matters if the cursor has no row at all.
      if (_cursor.moveToFirst()) {
        final int _tmp;
        _tmp = _cursor.getInt(0);
        _result = _tmp != 0;
      } else {
        _result = false;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // ORDER BY id with LIMIT 1 returns the row with the smallest id, for example row 3 when ids 7
  // and 3 are stored; an empty table gives null.
  @Override
  public OnlineInterfaceDocument findFirstByOrderById() {
    final String _sql = "SELECT * FROM onlineInterface ORDER BY id LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfEncodedCredentials = CursorUtil.getColumnIndexOrThrow(_cursor, "encodedCredentials");
      final int _cursorIndexOfServerUri = CursorUtil.getColumnIndexOrThrow(_cursor, "serverUri");
      final OnlineInterfaceDocument _result;
      if (_cursor.moveToFirst()) {
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpEncodedCredentials;
        _tmpEncodedCredentials = _cursor.getString(_cursorIndexOfEncodedCredentials);
        final String _tmpServerUri;
        _tmpServerUri = _cursor.getString(_cursorIndexOfServerUri);
        _result = new OnlineInterfaceDocument(_tmpId,_tmpEncodedCredentials,_tmpServerUri);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Empty: no type converter has to be supplied for this DAO when the database is built.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
