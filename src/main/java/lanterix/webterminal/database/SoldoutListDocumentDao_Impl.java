/*
 * Stores SoldoutListDocument rows in the soldoutList table, where the stopListDishes list of
 * Integer is kept in a single text column. A private IntegerListConverter turns the list into a
 * string on insert and update, binding SQL NULL when the result is null, and turns it back into a
 * list on every read. Insert, delete and update each run one prebuilt adapter inside their own
 * transaction, and commit only if the statement returns normally. Both reads throw
 * IllegalStateException when the converter yields null, so every row must decode to a non-null
 * list to load.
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
import lanterix.webterminal.IntegerListConverter;
import ru.lanterix.terminal.client.database.SoldoutListDocument;

@SuppressWarnings({"unchecked", "deprecation"})
public final class SoldoutListDocumentDao_Impl implements SoldoutListDocumentDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<SoldoutListDocument> __insertionAdapterOfSoldoutListDocument;

  private final EntityDeletionOrUpdateAdapter<SoldoutListDocument> __deletionAdapterOfSoldoutListDocument;

  private final EntityDeletionOrUpdateAdapter<SoldoutListDocument> __updateAdapterOfSoldoutListDocument;

  // A single converter instance shared by the insert and update adapters and both query methods,
  // so writes and reads go through the same conversion in both directions.
  private final IntegerListConverter __integerListConverter = new IntegerListConverter();

  public SoldoutListDocumentDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSoldoutListDocument = new EntityInsertionAdapter<SoldoutListDocument>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // A row whose id already exists is skipped; insert then returns -1 and leaves the stored
        // list unchanged.
        return "INSERT OR IGNORE INTO `soldoutList` (`id`,`tableSchemeId`,`stopListDishes`) VALUES (?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement stmt,
          @NonNull final SoldoutListDocument entity) {
        stmt.bindLong(1, entity.getId());
        stmt.bindLong(2, entity.getTableSchemeId());
        // The converter may return null, and that is bound with a separate bindNull call, because
        // Android's bindString does not accept null.
        final String _tmp = __integerListConverter.toJson(entity.getStopListDishes());
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp);
        }
      }
    };
    this.__deletionAdapterOfSoldoutListDocument = new EntityDeletionOrUpdateAdapter<SoldoutListDocument>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "DELETE FROM `soldoutList` WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement stmt,
          @NonNull final SoldoutListDocument entity) {
        stmt.bindLong(1, entity.getId());
      }
    };
    this.__updateAdapterOfSoldoutListDocument = new EntityDeletionOrUpdateAdapter<SoldoutListDocument>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // Slot 4 repeats the id to select the row whose key slot 1 rewrites to the same value. OR
        // ABORT throws on a constraint failure, and the enclosing transaction then rolls back.
        return "UPDATE OR ABORT `soldoutList` SET `id` = ?,`tableSchemeId` = ?,`stopListDishes` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement stmt,
          @NonNull final SoldoutListDocument entity) {
        stmt.bindLong(1, entity.getId());
        stmt.bindLong(2, entity.getTableSchemeId());
        // The whole list is re-encoded on each update; individual elements are never changed in
        // place.
        final String _tmp = __integerListConverter.toJson(entity.getStopListDishes());
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp);
        }
        stmt.bindLong(4, entity.getId());
      }
    };
  }

  @Override
  public long insert(final SoldoutListDocument value) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Success is marked only after the adapter returns, so a thrown exception leaves the insert
      // rolled back by endTransaction.
      final long _result = __insertionAdapterOfSoldoutListDocument.insertAndReturnId(value);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final SoldoutListDocument value) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Deletes by id alone, whatever list the object holds; if no row has that id, nothing is
      // reported.
      __deletionAdapterOfSoldoutListDocument.handle(value);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final SoldoutListDocument value) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The number of changed rows from handle is discarded, so updating an id that is not stored
      // does nothing and returns normally.
      __updateAdapterOfSoldoutListDocument.handle(value);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<SoldoutListDocument> findAll() {
    final String _sql = "SELECT * FROM soldoutList";
    // Pooled zero-argument statement, released in the finally block after the cursor is closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfTableSchemeId = CursorUtil.getColumnIndexOrThrow(_cursor, "tableSchemeId");
      final int _cursorIndexOfStopListDishes = CursorUtil.getColumnIndexOrThrow(_cursor, "stopListDishes");
      // Presized from the row count; an empty table gives an empty list.
      final List<SoldoutListDocument> _result = new ArrayList<SoldoutListDocument>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final SoldoutListDocument _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final int _tmpTableSchemeId;
        _tmpTableSchemeId = _cursor.getInt(_cursorIndexOfTableSchemeId);
        final List<Integer> _tmpStopListDishes;
        final String _tmp;
        // A NULL column is passed to the converter as null rather than read as a string, so the
        // converter decides what a missing list turns into.
        if (_cursor.isNull(_cursorIndexOfStopListDishes)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfStopListDishes);
        }
        _tmpStopListDishes = __integerListConverter.fromJson(_tmp);
        // A single row that decodes to null aborts the whole read: findAll throws instead of
        // returning the rows collected before it.
        if (_tmpStopListDishes == null) {
          throw new IllegalStateException("Expected NON-NULL 'List<Integer>', but it was NULL.");
        }
        _item = new SoldoutListDocument(_tmpId,_tmpTableSchemeId,_tmpStopListDishes);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public SoldoutListDocument findById(final int id) {
    final String _sql = "SELECT * FROM soldoutList WHERE id = ?";
    // One placeholder, with the id bound as a long at index 1.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfTableSchemeId = CursorUtil.getColumnIndexOrThrow(_cursor, "tableSchemeId");
      final int _cursorIndexOfStopListDishes = CursorUtil.getColumnIndexOrThrow(_cursor, "stopListDishes");
      final SoldoutListDocument _result;
      // Only the first matching row is read; an empty result returns null, while a found row whose
      // list decodes to null throws below.
      if (_cursor.moveToFirst()) {
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final int _tmpTableSchemeId;
        _tmpTableSchemeId = _cursor.getInt(_cursorIndexOfTableSchemeId);
        final List<Integer> _tmpStopListDishes;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfStopListDishes)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfStopListDishes);
        }
        _tmpStopListDishes = __integerListConverter.fromJson(_tmp);
        if (_tmpStopListDishes == null) {
          throw new IllegalStateException("Expected NON-NULL 'List<Integer>', but it was NULL.");
        }
        _result = new SoldoutListDocument(_tmpId,_tmpTableSchemeId,_tmpStopListDishes);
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
  public SoldoutListDocument findById(final Integer id) {
    // A null Integer throws NullPointerException on unboxing, before the query.
    return findById(id.intValue());
  }

  @Override
  public SoldoutListDocument save(final SoldoutListDocument value) {
    // Delegates to the interface's default save, handing it this DAO.
    return SoldoutListDocumentDao.DefaultImpls.save(SoldoutListDocumentDao_Impl.this, value);
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // Empty even though a converter is used, because that converter is created directly in the
    // field above rather than supplied to this class.
    return Collections.emptyList();
  }
}
