/*
 * Reads and writes TagDocument objects in the tag table, whose columns are id, title and deleted.
 * Three adapters built in the constructor bind an entity to an insert that ignores conflicts, and
 * to a delete and an update that find their row by id. Each write runs in its own transaction,
 * which commits only if the adapter returns normally. findAll and findById decode rows in the same
 * way and turn the stored deleted flag back into a boolean, and the Integer findById forwards to
 * the int one.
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
import ru.lanterix.terminal.client.database.TagDocument;

@SuppressWarnings({"unchecked", "deprecation"})
public final class TagDocumentDao_Impl implements TagDocumentDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<TagDocument> __insertionAdapterOfTagDocument;

  private final EntityDeletionOrUpdateAdapter<TagDocument> __deletionAdapterOfTagDocument;

  private final EntityDeletionOrUpdateAdapter<TagDocument> __updateAdapterOfTagDocument;

  public TagDocumentDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTagDocument = new EntityInsertionAdapter<TagDocument>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // OR IGNORE skips, without error, a row whose key already exists, so the stored tag keeps
        // its old title and insert returns -1.
        return "INSERT OR IGNORE INTO `tag` (`id`,`title`,`deleted`) VALUES (?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement stmt,
          @NonNull final TagDocument entity) {
        stmt.bindLong(1, entity.getId());
        // title has no null branch, so each tag must have a non-null title when it is written.
        stmt.bindString(2, entity.getTitle());
        // The deleted flag is stored as 1 for true and 0 for false.
        final int _tmp = entity.getDeleted() ? 1 : 0;
        stmt.bindLong(3, _tmp);
      }
    };
    this.__deletionAdapterOfTagDocument = new EntityDeletionOrUpdateAdapter<TagDocument>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // Rows are deleted by id alone, and title and deleted are ignored.
        return "DELETE FROM `tag` WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement stmt,
          @NonNull final TagDocument entity) {
        stmt.bindLong(1, entity.getId());
      }
    };
    this.__updateAdapterOfTagDocument = new EntityDeletionOrUpdateAdapter<TagDocument>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // id is set and matched from the same entity, so only title and deleted really change. OR
        // ABORT throws on a constraint violation.
        return "UPDATE OR ABORT `tag` SET `id` = ?,`title` = ?,`deleted` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement stmt,
          @NonNull final TagDocument entity) {
        stmt.bindLong(1, entity.getId());
        stmt.bindString(2, entity.getTitle());
        final int _tmp = entity.getDeleted() ? 1 : 0;
        stmt.bindLong(3, _tmp);
        stmt.bindLong(4, entity.getId());
      }
    };
  }

  @Override
  public long insert(final TagDocument value) {
    // Rejects a call made from inside a suspending transaction. An exception from the adapter
    // skips setTransactionSuccessful, so endTransaction rolls back.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the new row id, or -1 when OR IGNORE skipped the row.
      final long _result = __insertionAdapterOfTagDocument.insertAndReturnId(value);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final TagDocument value) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The affected-row count is discarded, so a missing id makes this a no-op without error.
      __deletionAdapterOfTagDocument.handle(value);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final TagDocument value) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfTagDocument.handle(value);
      // An entity whose id matches no row likewise changes nothing and raises no error.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<TagDocument> findAll() {
    final String _sql = "SELECT * FROM tag";
    // The query comes from a shared pool and must be released in finally to go back to that pool.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are resolved by name once, before the loop; a missing column throws.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
      // An empty table yields an empty list, never null.
      final List<TagDocument> _result = new ArrayList<TagDocument>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final TagDocument _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpTitle;
        // title is read without a null check, to match the non-null binding on write.
        _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        final boolean _tmpDeleted;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfDeleted);
        // Any nonzero stored value reads as true, and 0 reads as false.
        _tmpDeleted = _tmp != 0;
        _item = new TagDocument(_tmpId,_tmpTitle,_tmpDeleted);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public TagDocument findById(final int id) {
    final String _sql = "SELECT * FROM tag WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The int id is bound directly, so there is no null case here.
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
      final TagDocument _result;
      // Only the first row is decoded, and with no row for this id the result is null.
      if (_cursor.moveToFirst()) {
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpTitle;
        _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        final boolean _tmpDeleted;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfDeleted);
        _tmpDeleted = _tmp != 0;
        _result = new TagDocument(_tmpId,_tmpTitle,_tmpDeleted);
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
  public TagDocument findById(final Integer id) {
    // Unboxes the id and reuses the int lookup; a null id throws NullPointerException before any
    // query runs.
    return findById(id.intValue());
  }

  @Override
  public TagDocument save(final TagDocument value) {
    // Delegates to the interface's default save and passes this instance, so any DAO calls made
    // there run through the methods above.
    return TagDocumentDao.DefaultImpls.save(TagDocumentDao_Impl.this, value);
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // This entity needs no externally supplied type converters.
    return Collections.emptyList();
  }
}
