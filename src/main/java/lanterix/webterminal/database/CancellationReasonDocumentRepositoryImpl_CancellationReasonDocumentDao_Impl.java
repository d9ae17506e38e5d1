/*
 * Maps CancellationReasonDocument objects to and from rows of the cancellationReason SQLite table
 * through Room. The constructor builds three statement adapters: insert-or-ignore, delete by id,
 * and update by id. Each adapter binds the entity's fields in column order, stores the three
 * booleans as 1 or 0, and binds a null name as SQL NULL. insert, delete and update each run their
 * adapter inside their own transaction on the shared RoomDatabase. findAll and findById read rows
 * back through a cursor and rebuild each entity from its five columns, while save and the Integer
 * findById hand off to other methods.
 */
package lanterix.webterminal.database;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import ru.lanterix.terminal.client.database.CancellationReasonDocument;

@SuppressWarnings({"unchecked", "deprecation"})
public final class CancellationReasonDocumentRepositoryImpl_CancellationReasonDocumentDao_Impl implements CancellationReasonDocumentRepositoryImpl.CancellationReasonDocumentDao {
  // Shared by every adapter and query here, so all reads and writes go through the same database
  // and its transaction state.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<CancellationReasonDocument> __insertionAdapterOfCancellationReasonDocument;

  private final EntityDeletionOrUpdateAdapter<CancellationReasonDocument> __deletionAdapterOfCancellationReasonDocument;

  private final EntityDeletionOrUpdateAdapter<CancellationReasonDocument> __updateAdapterOfCancellationReasonDocument;

  public CancellationReasonDocumentRepositoryImpl_CancellationReasonDocumentDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCancellationReasonDocument = new EntityInsertionAdapter<CancellationReasonDocument>(__db) {
      @Override
      public String createQuery() {
        // OR IGNORE means a row that hits a constraint conflict is skipped rather than raising an
        // error.
        return "INSERT OR IGNORE INTO `cancellationReason` (`id`,`deleted`,`name`,`useComment`,`withdrawFromStore`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CancellationReasonDocument value) {
        stmt.bindLong(1, value.getId());
        final int _tmp;
        // Booleans are stored as integers: true binds 1 and false binds 0. The queries below read
        // any nonzero value back as true.
        _tmp = value.getDeleted() ? 1 : 0;
        stmt.bindLong(2, _tmp);
        // A null name must be bound with bindNull, and the queries restore it as null through
        // their isNull check, so null survives a round trip.
        if (value.getName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getName());
        }
        final int _tmp_1;
        _tmp_1 = value.getUseComment() ? 1 : 0;
        stmt.bindLong(4, _tmp_1);
        final int _tmp_2;
        _tmp_2 = value.getWithdrawFromStore() ? 1 : 0;
        stmt.bindLong(5, _tmp_2);
      }
    };
    this.__deletionAdapterOfCancellationReasonDocument = new EntityDeletionOrUpdateAdapter<CancellationReasonDocument>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `cancellationReason` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CancellationReasonDocument value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfCancellationReasonDocument = new EntityDeletionOrUpdateAdapter<CancellationReasonDocument>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint conflict abort the statement with an error instead of
        // skipping it. If no row has the given id, nothing changes.
        return "UPDATE OR ABORT `cancellationReason` SET `id` = ?,`deleted` = ?,`name` = ?,`useComment` = ?,`withdrawFromStore` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CancellationReasonDocument value) {
        stmt.bindLong(1, value.getId());
        final int _tmp;
        _tmp = value.getDeleted() ? 1 : 0;
        stmt.bindLong(2, _tmp);
        if (value.getName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getName());
        }
        final int _tmp_1;
        _tmp_1 = value.getUseComment() ? 1 : 0;
        stmt.bindLong(4, _tmp_1);
        final int _tmp_2;
        _tmp_2 = value.getWithdrawFromStore() ? 1 : 0;
        stmt.bindLong(5, _tmp_2);
        // The sixth placeholder is the WHERE id. It comes from the same getId as the first, so an
        // update always targets the row whose id the object already carries.
        stmt.bindLong(6, value.getId());
      }
    };
  }

  @Override
  public long insert(final CancellationReasonDocument value) {
    // Guards this blocking call against being made inside a suspending transaction before a new
    // transaction is opened.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfCancellationReasonDocument.insertAndReturnId(value);
      // Marking success before endTransaction lets the insert commit. If insertAndReturnId throws,
      // this line is skipped and the finally block ends the transaction without committing.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final CancellationReasonDocument value) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Deletes by id only, so the other fields of value are ignored. An id with no row deletes
      // nothing and does not throw.
      __deletionAdapterOfCancellationReasonDocument.handle(value);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final CancellationReasonDocument value) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Same transaction pattern as insert: a failing UPDATE OR ABORT throws before success is
      // marked, so the transaction ends uncommitted.
      __updateAdapterOfCancellationReasonDocument.handle(value);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<CancellationReasonDocument> findAll() {
    final String _sql = "SELECT * FROM cancellationReason";
    // The query object comes from Room's pool with zero arguments. The finally block closes the
    // cursor and then releases the statement back to the pool.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up once by name, so SELECT * can return columns in any order.
      // A missing column throws before any row is read.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfUseComment = CursorUtil.getColumnIndexOrThrow(_cursor, "useComment");
      final int _cursorIndexOfWithdrawFromStore = CursorUtil.getColumnIndexOrThrow(_cursor, "withdrawFromStore");
      // Sized to the cursor's row count so adding every row needs no regrowth. An empty table
      // yields an empty list, not null.
      final List<CancellationReasonDocument> _result = new ArrayList<CancellationReasonDocument>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final CancellationReasonDocument _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final boolean _tmpDeleted;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfDeleted);
        // Any nonzero value counts as true, so a stored 2 reads as true and only 0 reads as false.
        _tmpDeleted = _tmp != 0;
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final boolean _tmpUseComment;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfUseComment);
        _tmpUseComment = _tmp_1 != 0;
        final boolean _tmpWithdrawFromStore;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfWithdrawFromStore);
        _tmpWithdrawFromStore = _tmp_2 != 0;
        _item = new CancellationReasonDocument(_tmpId,_tmpDeleted,_tmpName,_tmpUseComment,_tmpWithdrawFromStore);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public CancellationReasonDocument findById(final int id) {
    final String _sql = "SELECT * FROM cancellationReason WHERE id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfUseComment = CursorUtil.getColumnIndexOrThrow(_cursor, "useComment");
      final int _cursorIndexOfWithdrawFromStore = CursorUtil.getColumnIndexOrThrow(_cursor, "withdrawFromStore");
      final CancellationReasonDocument _result;
      // Only the first matching row is used. When no row has this id, the method returns null
      // rather than throwing.
      if(_cursor.moveToFirst()) {
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final boolean _tmpDeleted;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfDeleted);
        _tmpDeleted = _tmp != 0;
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final boolean _tmpUseComment;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfUseComment);
        _tmpUseComment = _tmp_1 != 0;
        final boolean _tmpWithdrawFromStore;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfWithdrawFromStore);
        _tmpWithdrawFromStore = _tmp_2 != 0;
        _result = new CancellationReasonDocument(_tmpId,_tmpDeleted,_tmpName,_tmpUseComment,_tmpWithdrawFromStore);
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
  public CancellationReasonDocument save(final CancellationReasonDocument value) {
    // Delegates to the interface's default save logic, passing this DAO so that logic can call
    // insert, update or findById on it.
    return CancellationReasonDocumentRepositoryImpl.CancellationReasonDocumentDao.DefaultImpls.save(this, value);
  }

  @Override
  public CancellationReasonDocument findById(final Integer id) {
    // Unboxes and calls the int overload; a null id throws NullPointerException at unboxing.
    return findById(id.intValue());
  }

  // The entity's columns need no custom type converters, so the list is empty.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
