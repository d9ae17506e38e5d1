/*
 * Stores and loads OrganizationDocument rows in a Room database. The constructor builds three
 * statement adapters once: insert-or-ignore, delete by id, and update by id. Each write method
 * wraps its adapter in a transaction that it begins and ends itself. The read methods take a
 * pooled query, run it through DBUtil, map each cursor row back to an OrganizationDocument by
 * column name, and close the cursor and release the query in a finally block. The chestnyZnak and
 * docsInBox objects are kept as JSON text in their own columns, and the same two converter
 * instances write and read them, so writing and reading must stay symmetric. save is passed to the
 * interface's default implementation.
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
import lanterix.webterminal.OrganizationChestnyZnakEntityConverter;
import lanterix.webterminal.OrganizationDocsInBoxEntityConverter;
import ru.lanterix.terminal.client.database.OrganizationDocument;
import ru.lanterix.terminal.common.OrganizationChestnyZnakEntity;
import ru.lanterix.terminal.common.OrganizationDocsInBoxEntity;

@SuppressWarnings({"unchecked", "deprecation"})
public final class OrganizationDocumentDao_Impl implements OrganizationDocumentDao {
  // Every adapter and query runs against this database, and the write methods also use it to open
  // and end their transactions.
  private final RoomDatabase __db;

  // Insert adapter. Because the SQL is INSERT OR IGNORE, a row whose id already exists is left
  // untouched and no exception is thrown.
  private final EntityInsertionAdapter<OrganizationDocument> __insertionAdapterOfOrganizationDocument;

  private final EntityDeletionOrUpdateAdapter<OrganizationDocument> __deletionAdapterOfOrganizationDocument;

  // Update adapter. With OR ABORT, a constraint failure becomes an exception, which skips
  // setTransactionSuccessful, so the surrounding transaction rolls back.
  private final EntityDeletionOrUpdateAdapter<OrganizationDocument> __updateAdapterOfOrganizationDocument;

  // The insert and update adapters call toJson on these converters and every reader calls
  // fromJson, so one class decides the column's JSON form in both directions.
  private final OrganizationChestnyZnakEntityConverter __organizationChestnyZnakEntityConverter = new OrganizationChestnyZnakEntityConverter();

  private final OrganizationDocsInBoxEntityConverter __organizationDocsInBoxEntityConverter = new OrganizationDocsInBoxEntityConverter();

  public OrganizationDocumentDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfOrganizationDocument = new EntityInsertionAdapter<OrganizationDocument>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // The placeholder order here fixes the bind indexes below: 1 id, 2 name, 3 deleted, 4 inn,
        // 5 chestnyZnak, 6 docsInBox. Change both together.
        return "INSERT OR IGNORE INTO `OrganizationDocument` (`id`,`name`,`deleted`,`inn`,`chestnyZnak`,`docsInBox`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement stmt,
          @NonNull final OrganizationDocument entity) {
        stmt.bindLong(1, entity.getId());
        // Nullable text columns are bound as SQL NULL rather than an empty string, so readers can
        // tell the two apart.
        if (entity.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, entity.getName());
        }
        // The boolean is stored as 1 or 0, and readers turn any nonzero value back into true.
        final int _tmp = entity.getDeleted() ? 1 : 0;
        stmt.bindLong(3, _tmp);
        if (entity.getInn() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, entity.getInn());
        }
        // A null JSON result is written as SQL NULL, and that is what the chestnyZnak is not null
        // query filters on.
        final String _tmp_1 = __organizationChestnyZnakEntityConverter.toJson(entity.getChestnyZnak());
        if (_tmp_1 == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, _tmp_1);
        }
        final String _tmp_2 = __organizationDocsInBoxEntityConverter.toJson(entity.getDocsInBox());
        if (_tmp_2 == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, _tmp_2);
        }
      }
    };
    this.__deletionAdapterOfOrganizationDocument = new EntityDeletionOrUpdateAdapter<OrganizationDocument>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // Only the id is bound, so the other fields of the passed object do not affect which row
        // is removed.
        return "DELETE FROM `OrganizationDocument` WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement stmt,
          @NonNull final OrganizationDocument entity) {
        stmt.bindLong(1, entity.getId());
      }
    };
    this.__updateAdapterOfOrganizationDocument = new EntityDeletionOrUpdateAdapter<OrganizationDocument>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // There are seven placeholders: the six SET columns plus the id in the WHERE clause.
        return "UPDATE OR ABORT `OrganizationDocument` SET `id` = ?,`name` = ?,`deleted` = ?,`inn` = ?,`chestnyZnak` = ?,`docsInBox` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement stmt,
          @NonNull final OrganizationDocument entity) {
        stmt.bindLong(1, entity.getId());
        if (entity.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, entity.getName());
        }
        final int _tmp = entity.getDeleted() ? 1 : 0;
        stmt.bindLong(3, _tmp);
        if (entity.getInn() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, entity.getInn());
        }
        final String _tmp_1 = __organizationChestnyZnakEntityConverter.toJson(entity.getChestnyZnak());
        if (_tmp_1 == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, _tmp_1);
        }
        final String _tmp_2 = __organizationDocsInBoxEntityConverter.toJson(entity.getDocsInBox());
        if (_tmp_2 == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, _tmp_2);
        }
        // The WHERE id is the entity's own id, the same value as placeholder 1. The primary key is
        // rewritten to itself, and an id with no row updates zero rows without error.
        stmt.bindLong(7, entity.getId());
      }
    };
  }

  @Override
  public long insert(final OrganizationDocument value) {
    // Room's check that no suspending transaction is active on this thread must run before the
    // blocking beginTransaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // On Android the returned value is the SQLite rowid, or -1 when OR IGNORE skipped the row
      // because the id was already taken.
      final long _result = __insertionAdapterOfOrganizationDocument.insertAndReturnId(value);
      // This must be reached before the finally block. Without it, endTransaction rolls the insert
      // back.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      // endTransaction commits when the transaction was marked successful and otherwise rolls
      // back, so an exception in the adapter leaves the table unchanged.
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final OrganizationDocument value) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The affected-row count from handle is discarded, so deleting an object with no matching id
      // does nothing and reports nothing.
      __deletionAdapterOfOrganizationDocument.handle(value);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final OrganizationDocument value) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfOrganizationDocument.handle(value);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<OrganizationDocument> findAll() {
    final String _sql = "SELECT * FROM OrganizationDocument";
    // Takes a zero-argument statement from Room's shared pool, and release in the finally block
    // hands it back.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are located by name once, before the loop, so the SELECT * column order does not
      // matter. A missing column throws IllegalArgumentException.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
      final int _cursorIndexOfInn = CursorUtil.getColumnIndexOrThrow(_cursor, "inn");
      final int _cursorIndexOfChestnyZnak = CursorUtil.getColumnIndexOrThrow(_cursor, "chestnyZnak");
      final int _cursorIndexOfDocsInBox = CursorUtil.getColumnIndexOrThrow(_cursor, "docsInBox");
      // The list is sized to the row count up front, and an empty table yields an empty list,
      // never null.
      final List<OrganizationDocument> _result = new ArrayList<OrganizationDocument>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final OrganizationDocument _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final boolean _tmpDeleted;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfDeleted);
        // For example, a stored 1 gives true and a stored 0 gives false.
        _tmpDeleted = _tmp != 0;
        final String _tmpInn;
        if (_cursor.isNull(_cursorIndexOfInn)) {
          _tmpInn = null;
        } else {
          _tmpInn = _cursor.getString(_cursorIndexOfInn);
        }
        final OrganizationChestnyZnakEntity _tmpChestnyZnak;
        final String _tmp_1;
        // A NULL column passes null to fromJson, and whatever fromJson returns is stored unchanged
        // in the entity.
        if (_cursor.isNull(_cursorIndexOfChestnyZnak)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfChestnyZnak);
        }
        _tmpChestnyZnak = __organizationChestnyZnakEntityConverter.fromJson(_tmp_1);
        final OrganizationDocsInBoxEntity _tmpDocsInBox;
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfDocsInBox)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfDocsInBox);
        }
        _tmpDocsInBox = __organizationDocsInBoxEntityConverter.fromJson(_tmp_2);
        _item = new OrganizationDocument(_tmpId,_tmpName,_tmpDeleted,_tmpInn,_tmpChestnyZnak,_tmpDocsInBox);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The finally block runs on success and on exception, so a failed row mapping still frees
      // the cursor and the pooled statement.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public OrganizationDocument findById(final int id) {
    // Only the first row is read, through moveToFirst. When no row has the id, the method returns
    // null instead of throwing.
    final String _sql = "SELECT * FROM OrganizationDocument where id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The int id is widened and bound as a long.
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
      final int _cursorIndexOfInn = CursorUtil.getColumnIndexOrThrow(_cursor, "inn");
      final int _cursorIndexOfChestnyZnak = CursorUtil.getColumnIndexOrThrow(_cursor, "chestnyZnak");
      final int _cursorIndexOfDocsInBox = CursorUtil.getColumnIndexOrThrow(_cursor, "docsInBox");
      final OrganizationDocument _result;
      if (_cursor.moveToFirst()) {
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final boolean _tmpDeleted;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfDeleted);
        _tmpDeleted = _tmp != 0;
        final String _tmpInn;
        if (_cursor.isNull(_cursorIndexOfInn)) {
          _tmpInn = null;
        } else {
          _tmpInn = _cursor.getString(_cursorIndexOfInn);
        }
        final OrganizationChestnyZnakEntity _tmpChestnyZnak;
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfChestnyZnak)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfChestnyZnak);
        }
        _tmpChestnyZnak = __organizationChestnyZnakEntityConverter.fromJson(_tmp_1);
        final OrganizationDocsInBoxEntity _tmpDocsInBox;
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfDocsInBox)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfDocsInBox);
        }
        _tmpDocsInBox = __organizationDocsInBoxEntityConverter.fromJson(_tmp_2);
        _result = new OrganizationDocument(_tmpId,_tmpName,_tmpDeleted,_tmpInn,_tmpChestnyZnak,_tmpDocsInBox);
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
  public OrganizationDocument findById(final Integer id) {
    // Unboxes the id and delegates to the int overload. A null Integer throws NullPointerException
    // here before any query runs.
    return findById(id.intValue());
  }

  @Override
  public OrganizationDocument save(final OrganizationDocument value) {
    // Delegates to the interface's DefaultImpls and passes this DAO as the receiver, so whatever
    // the default does runs against the methods of this class.
    return OrganizationDocumentDao.DefaultImpls.save(OrganizationDocumentDao_Impl.this, value);
  }

  @Override
  public List<OrganizationDocument> findByChestnyZnakIsNotNull() {
    // Rows whose chestnyZnak column is SQL NULL are excluded, including documents written while
    // the converter returned null. Mapping each row works the same way as in findAll.
    final String _sql = "SELECT * FROM OrganizationDocument where chestnyZnak is not null";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
      final int _cursorIndexOfInn = CursorUtil.getColumnIndexOrThrow(_cursor, "inn");
      final int _cursorIndexOfChestnyZnak = CursorUtil.getColumnIndexOrThrow(_cursor, "chestnyZnak");
      final int _cursorIndexOfDocsInBox = CursorUtil.getColumnIndexOrThrow(_cursor, "docsInBox");
      final List<OrganizationDocument> _result = new ArrayList<OrganizationDocument>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final OrganizationDocument _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final boolean _tmpDeleted;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfDeleted);
        _tmpDeleted = _tmp != 0;
        final String _tmpInn;
        if (_cursor.isNull(_cursorIndexOfInn)) {
          _tmpInn = null;
        } else {
          _tmpInn = _cursor.getString(_cursorIndexOfInn);
        }
        final OrganizationChestnyZnakEntity _tmpChestnyZnak;
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfChestnyZnak)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfChestnyZnak);
        }
        _tmpChestnyZnak = __organizationChestnyZnakEntityConverter.fromJson(_tmp_1);
        final OrganizationDocsInBoxEntity _tmpDocsInBox;
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfDocsInBox)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfDocsInBox);
        }
        _tmpDocsInBox = __organizationDocsInBoxEntityConverter.fromJson(_tmp_2);
        _item = new OrganizationDocument(_tmpId,_tmpName,_tmpDeleted,_tmpInn,_tmpChestnyZnak,_tmpDocsInBox);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // No Room type converters are declared for this DAO. The two JSON converters are plain fields
    // created in this class.
    return Collections.emptyList();
  }
}
