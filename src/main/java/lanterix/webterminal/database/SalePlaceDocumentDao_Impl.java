/*
 * Reads and writes rows of the salePlace table, mapping the id, name and tableSchemeId columns of
 * each row to a SalePlaceDocument. The constructor builds three statement adapters over the shared
 * RoomDatabase. Insert, delete and update each run one of those adapters inside their own
 * transaction, and mark it successful only after the statement returns, so any exception leads
 * endTransaction to roll back. The two queries take a pooled statement, read the cursor by column
 * index, and release both in a finally block. Save forwards to the interface's default
 * implementation with this DAO.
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
import ru.lanterix.terminal.client.database.SalePlaceDocument;

@SuppressWarnings({"unchecked", "deprecation"})
public final class SalePlaceDocumentDao_Impl implements SalePlaceDocumentDao {
  // Shared database handle; every method checks it for a suspending transaction before opening a
  // transaction or a query through it.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<SalePlaceDocument> __insertionAdapterOfSalePlaceDocument;

  private final EntityDeletionOrUpdateAdapter<SalePlaceDocument> __deletionAdapterOfSalePlaceDocument;

  private final EntityDeletionOrUpdateAdapter<SalePlaceDocument> __updateAdapterOfSalePlaceDocument;

  public SalePlaceDocumentDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSalePlaceDocument = new EntityInsertionAdapter<SalePlaceDocument>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // OR IGNORE means a row whose id already exists is skipped rather than replaced or
        // reported, and insertAndReturnId then yields -1 instead of a row id.
        return "INSERT OR IGNORE INTO `salePlace` (`id`,`name`,`tableSchemeId`) VALUES (?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement stmt,
          @NonNull final SalePlaceDocument entity) {
        // Placeholders are 1-based and follow the column order in the query text, so id goes to 1,
        // name to 2 and tableSchemeId to 3.
        stmt.bindLong(1, entity.getId());
        stmt.bindString(2, entity.getName());
        stmt.bindLong(3, entity.getTableSchemeId());
      }
    };
    this.__deletionAdapterOfSalePlaceDocument = new EntityDeletionOrUpdateAdapter<SalePlaceDocument>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "DELETE FROM `salePlace` WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement stmt,
          @NonNull final SalePlaceDocument entity) {
        stmt.bindLong(1, entity.getId());
      }
    };
    this.__updateAdapterOfSalePlaceDocument = new EntityDeletionOrUpdateAdapter<SalePlaceDocument>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // The id is bound twice from the same getter: slot 1 rewrites the column and slot 4
        // selects the row, so an update never moves a row to a different id. OR ABORT makes a
        // constraint failure throw and undo the statement.
        return "UPDATE OR ABORT `salePlace` SET `id` = ?,`name` = ?,`tableSchemeId` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement stmt,
          @NonNull final SalePlaceDocument entity) {
        stmt.bindLong(1, entity.getId());
        stmt.bindString(2, entity.getName());
        stmt.bindLong(3, entity.getTableSchemeId());
        stmt.bindLong(4, entity.getId());
      }
    };
  }

  @Override
  public long insert(final SalePlaceDocument value) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the new row id, or -1 when a duplicate id caused the insert to be ignored; if this
      // throws, setTransactionSuccessful is skipped and the finally block rolls back.
      final long _result = __insertionAdapterOfSalePlaceDocument.insertAndReturnId(value);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final SalePlaceDocument value) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Rows are matched only by id, so the other fields of the passed object make no difference;
      // the affected-row count is discarded, so deleting an id that is not stored is a silent
      // no-op.
      __deletionAdapterOfSalePlaceDocument.handle(value);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final SalePlaceDocument value) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Zero matching rows is not treated as an error, because the count returned by handle is
      // dropped.
      __updateAdapterOfSalePlaceDocument.handle(value);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<SalePlaceDocument> findAll() {
    final String _sql = "SELECT * FROM salePlace";
    // Takes a zero-argument statement from a shared pool; the finally block must release it, or
    // the pool entry is never returned.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are resolved once, before the loop; a missing column throws here instead of
      // reading the wrong one.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfTableSchemeId = CursorUtil.getColumnIndexOrThrow(_cursor, "tableSchemeId");
      // The list is presized from the row count; an empty table gives an empty list, never null.
      final List<SalePlaceDocument> _result = new ArrayList<SalePlaceDocument>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final SalePlaceDocument _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final int _tmpTableSchemeId;
        _tmpTableSchemeId = _cursor.getInt(_cursorIndexOfTableSchemeId);
        _item = new SalePlaceDocument(_tmpId,_tmpName,_tmpTableSchemeId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public SalePlaceDocument findById(final int id) {
    final String _sql = "SELECT * FROM salePlace WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfTableSchemeId = CursorUtil.getColumnIndexOrThrow(_cursor, "tableSchemeId");
      final SalePlaceDocument _result;
      // Only the first matching row is read; when nothing matches, the method returns null.
      if (_cursor.moveToFirst()) {
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final int _tmpTableSchemeId;
        _tmpTableSchemeId = _cursor.getInt(_cursorIndexOfTableSchemeId);
        _result = new SalePlaceDocument(_tmpId,_tmpName,_tmpTableSchemeId);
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
  public SalePlaceDocument findById(final Integer id) {
    // Unboxing means a null Integer throws NullPointerException before any query runs.
    return findById(id.intValue());
  }

  @Override
  public SalePlaceDocument save(final SalePlaceDocument value) {
    // Delegates to the interface's default save, passing this instance as the DAO that save works
    // through.
    return SalePlaceDocumentDao.DefaultImpls.save(SalePlaceDocumentDao_Impl.this, value);
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // Empty, because this DAO binds only ints and strings and needs no type converter supplied.
    return Collections.emptyList();
  }
}
