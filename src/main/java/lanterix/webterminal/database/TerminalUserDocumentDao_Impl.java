/*
 * Persists TerminalUserDocument objects in the terminalUser table, where delete, update and lookup
 * pick a row by its integer id. Writes bind nine columns: null fields become SQL NULL, the Boolean
 * deleted flag becomes 1, 0 or NULL, and the accessRights map becomes a string through a
 * StringMapConverter held by this DAO. Reads reverse each step. NULL columns become null fields,
 * any non-zero deleted value becomes true, and the stored string is turned back into a map, which
 * must not come back null or the read throws. Each write runs in its own transaction, and each
 * read closes its cursor and releases its pooled query when done.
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
import java.util.Map;
import lanterix.webterminal.StringMapConverter;
import ru.lanterix.terminal.client.database.TerminalUserDocument;

@SuppressWarnings({"unchecked", "deprecation"})
public final class TerminalUserDocumentDao_Impl implements TerminalUserDocumentDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<TerminalUserDocument> __insertionAdapterOfTerminalUserDocument;

  private final EntityDeletionOrUpdateAdapter<TerminalUserDocument> __deletionAdapterOfTerminalUserDocument;

  private final EntityDeletionOrUpdateAdapter<TerminalUserDocument> __updateAdapterOfTerminalUserDocument;

  // Created with the DAO and shared by both write adapters and both readers to turn accessRights
  // into its stored string and back.
  private final StringMapConverter __stringMapConverter = new StringMapConverter();

  public TerminalUserDocumentDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTerminalUserDocument = new EntityInsertionAdapter<TerminalUserDocument>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // OR IGNORE makes an insert that hits a constraint conflict do nothing, and insert then
        // returns -1.
        return "INSERT OR IGNORE INTO `terminalUser` (`id`,`lastName`,`firstName`,`tipsUri`,`pin`,`inn`,`deleted`,`employeeId`,`accessRights`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement stmt,
          @NonNull final TerminalUserDocument entity) {
        // id is a primitive and is always bound. Every other column is checked for null and bound
        // as SQL NULL when absent.
        stmt.bindLong(1, entity.getId());
        if (entity.getLastName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, entity.getLastName());
        }
        if (entity.getFirstName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, entity.getFirstName());
        }
        if (entity.getTipsUri() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, entity.getTipsUri());
        }
        if (entity.getPin() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, entity.getPin());
        }
        if (entity.getInn() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, entity.getInn());
        }
        // Boolean to integer: true becomes 1 and false becomes 0, while null stays null so column
        // 7 gets SQL NULL rather than 0.
        final Integer _tmp = entity.getDeleted() == null ? null : (entity.getDeleted() ? 1 : 0);
        if (_tmp == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, _tmp);
        }
        if (entity.getEmployeeId() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, entity.getEmployeeId());
        }
        // accessRights is stored in the converter's string form. If the converter returns null,
        // the column gets SQL NULL, and a later read of that row is then refused with
        // IllegalStateException unless fromJson turns null into a map.
        final String _tmp_1 = __stringMapConverter.toJson(entity.getAccessRights());
        if (_tmp_1 == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, _tmp_1);
        }
      }
    };
    this.__deletionAdapterOfTerminalUserDocument = new EntityDeletionOrUpdateAdapter<TerminalUserDocument>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // Only id decides which row is deleted.
        return "DELETE FROM `terminalUser` WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement stmt,
          @NonNull final TerminalUserDocument entity) {
        stmt.bindLong(1, entity.getId());
      }
    };
    this.__updateAdapterOfTerminalUserDocument = new EntityDeletionOrUpdateAdapter<TerminalUserDocument>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // id is set from and matched against the same value (placeholders 1 and 10), so an update
        // rewrites the other eight columns of the row with that id and never moves a row to a new
        // id.
        return "UPDATE OR ABORT `terminalUser` SET `id` = ?,`lastName` = ?,`firstName` = ?,`tipsUri` = ?,`pin` = ?,`inn` = ?,`deleted` = ?,`employeeId` = ?,`accessRights` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement stmt,
          @NonNull final TerminalUserDocument entity) {
        stmt.bindLong(1, entity.getId());
        if (entity.getLastName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, entity.getLastName());
        }
        if (entity.getFirstName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, entity.getFirstName());
        }
        if (entity.getTipsUri() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, entity.getTipsUri());
        }
        if (entity.getPin() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, entity.getPin());
        }
        if (entity.getInn() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, entity.getInn());
        }
        // Uses the same Boolean mapping as insert, so a value written here reads back unchanged.
        final Integer _tmp = entity.getDeleted() == null ? null : (entity.getDeleted() ? 1 : 0);
        if (_tmp == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, _tmp);
        }
        if (entity.getEmployeeId() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, entity.getEmployeeId());
        }
        final String _tmp_1 = __stringMapConverter.toJson(entity.getAccessRights());
        if (_tmp_1 == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, _tmp_1);
        }
        // The WHERE id, bound last as placeholder 10, always equals placeholder 1.
        stmt.bindLong(10, entity.getId());
      }
    };
  }

  @Override
  public long insert(final TerminalUserDocument value) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The SQLite rowid of the new row, or -1 when OR IGNORE skipped the insert.
      final long _result = __insertionAdapterOfTerminalUserDocument.insertAndReturnId(value);
      // Reached only if the insert did not throw; otherwise endTransaction rolls back.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final TerminalUserDocument value) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The number of deleted rows is discarded, so an unknown id passes silently.
      __deletionAdapterOfTerminalUserDocument.handle(value);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final TerminalUserDocument value) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // An id with no matching row means no change and no error. An OR ABORT conflict throws, and
      // endTransaction then rolls back.
      __updateAdapterOfTerminalUserDocument.handle(value);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<TerminalUserDocument> findAll() {
    final String _sql = "SELECT * FROM terminalUser";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // Returns the live cursor, not an in-memory copy, with no cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // All nine positions are resolved by name once, before the loop. A missing column throws
      // IllegalArgumentException.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfLastName = CursorUtil.getColumnIndexOrThrow(_cursor, "lastName");
      final int _cursorIndexOfFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "firstName");
      final int _cursorIndexOfTipsUri = CursorUtil.getColumnIndexOrThrow(_cursor, "tipsUri");
      final int _cursorIndexOfPin = CursorUtil.getColumnIndexOrThrow(_cursor, "pin");
      final int _cursorIndexOfInn = CursorUtil.getColumnIndexOrThrow(_cursor, "inn");
      final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
      final int _cursorIndexOfEmployeeId = CursorUtil.getColumnIndexOrThrow(_cursor, "employeeId");
      final int _cursorIndexOfAccessRights = CursorUtil.getColumnIndexOrThrow(_cursor, "accessRights");
      // Presized from the row count, so an empty table returns an empty list.
      final List<TerminalUserDocument> _result = new ArrayList<TerminalUserDocument>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final TerminalUserDocument _item;
        final int _tmpId;
        // id is read with getInt and no null check, since every write here binds it with bindLong.
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpLastName;
        // Each nullable column is tested with isNull first, so a stored NULL becomes a null field
        // rather than a value read from an empty cell.
        if (_cursor.isNull(_cursorIndexOfLastName)) {
          _tmpLastName = null;
        } else {
          _tmpLastName = _cursor.getString(_cursorIndexOfLastName);
        }
        final String _tmpFirstName;
        if (_cursor.isNull(_cursorIndexOfFirstName)) {
          _tmpFirstName = null;
        } else {
          _tmpFirstName = _cursor.getString(_cursorIndexOfFirstName);
        }
        final String _tmpTipsUri;
        if (_cursor.isNull(_cursorIndexOfTipsUri)) {
          _tmpTipsUri = null;
        } else {
          _tmpTipsUri = _cursor.getString(_cursorIndexOfTipsUri);
        }
        final String _tmpPin;
        if (_cursor.isNull(_cursorIndexOfPin)) {
          _tmpPin = null;
        } else {
          _tmpPin = _cursor.getString(_cursorIndexOfPin);
        }
        final String _tmpInn;
        if (_cursor.isNull(_cursorIndexOfInn)) {
          _tmpInn = null;
        } else {
          _tmpInn = _cursor.getString(_cursorIndexOfInn);
        }
        final Boolean _tmpDeleted;
        // Holds the raw integer, or null, before it becomes the Boolean.
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfDeleted)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfDeleted);
        }
        // Any non-zero value reads as true: a stored 1 or 2 gives true, 0 gives false and NULL
        // gives null.
        _tmpDeleted = _tmp == null ? null : _tmp != 0;
        final Integer _tmpEmployeeId;
        if (_cursor.isNull(_cursorIndexOfEmployeeId)) {
          _tmpEmployeeId = null;
        } else {
          // employeeId keeps NULL as null instead of turning it into 0.
          _tmpEmployeeId = _cursor.getInt(_cursorIndexOfEmployeeId);
        }
        final Map<String, String> _tmpAccessRights;
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfAccessRights)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfAccessRights);
        }
        // The converter receives null when the column is NULL, and whatever it returns, a null map
        // stops the read.
        _tmpAccessRights = __stringMapConverter.fromJson(_tmp_1);
        if (_tmpAccessRights == null) {
          // One row whose accessRights cannot become a map aborts the whole findAll with this
          // exception, so no partial list is returned. The cursor and query are still released in
          // finally.
          throw new IllegalStateException("Expected NON-NULL 'Map<String, String>', but it was NULL.");
        }
        _item = new TerminalUserDocument(_tmpId,_tmpLastName,_tmpFirstName,_tmpTipsUri,_tmpPin,_tmpInn,_tmpDeleted,_tmpEmployeeId,_tmpAccessRights);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public TerminalUserDocument findById(final int id) {
    final String _sql = "SELECT * FROM terminalUser WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The int id is bound directly as a long, so there is no null case here, unlike the Integer
    // overload.
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfLastName = CursorUtil.getColumnIndexOrThrow(_cursor, "lastName");
      final int _cursorIndexOfFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "firstName");
      final int _cursorIndexOfTipsUri = CursorUtil.getColumnIndexOrThrow(_cursor, "tipsUri");
      final int _cursorIndexOfPin = CursorUtil.getColumnIndexOrThrow(_cursor, "pin");
      final int _cursorIndexOfInn = CursorUtil.getColumnIndexOrThrow(_cursor, "inn");
      final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
      final int _cursorIndexOfEmployeeId = CursorUtil.getColumnIndexOrThrow(_cursor, "employeeId");
      final int _cursorIndexOfAccessRights = CursorUtil.getColumnIndexOrThrow(_cursor, "accessRights");
      final TerminalUserDocument _result;
      // Only the first row is mapped, and no row with this id gives null.
      if (_cursor.moveToFirst()) {
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpLastName;
        if (_cursor.isNull(_cursorIndexOfLastName)) {
          _tmpLastName = null;
        } else {
          _tmpLastName = _cursor.getString(_cursorIndexOfLastName);
        }
        final String _tmpFirstName;
        if (_cursor.isNull(_cursorIndexOfFirstName)) {
          _tmpFirstName = null;
        } else {
          _tmpFirstName = _cursor.getString(_cursorIndexOfFirstName);
        }
        final String _tmpTipsUri;
        if (_cursor.isNull(_cursorIndexOfTipsUri)) {
          _tmpTipsUri = null;
        } else {
          _tmpTipsUri = _cursor.getString(_cursorIndexOfTipsUri);
        }
        final String _tmpPin;
        if (_cursor.isNull(_cursorIndexOfPin)) {
          _tmpPin = null;
        } else {
          _tmpPin = _cursor.getString(_cursorIndexOfPin);
        }
        final String _tmpInn;
        if (_cursor.isNull(_cursorIndexOfInn)) {
          _tmpInn = null;
        } else {
          _tmpInn = _cursor.getString(_cursorIndexOfInn);
        }
        final Boolean _tmpDeleted;
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfDeleted)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfDeleted);
        }
        _tmpDeleted = _tmp == null ? null : _tmp != 0;
        final Integer _tmpEmployeeId;
        if (_cursor.isNull(_cursorIndexOfEmployeeId)) {
          _tmpEmployeeId = null;
        } else {
          _tmpEmployeeId = _cursor.getInt(_cursorIndexOfEmployeeId);
        }
        final Map<String, String> _tmpAccessRights;
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfAccessRights)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfAccessRights);
        }
        _tmpAccessRights = __stringMapConverter.fromJson(_tmp_1);
        if (_tmpAccessRights == null) {
          // As in findAll, a null map throws instead of producing a document.
          throw new IllegalStateException("Expected NON-NULL 'Map<String, String>', but it was NULL.");
        }
        _result = new TerminalUserDocument(_tmpId,_tmpLastName,_tmpFirstName,_tmpTipsUri,_tmpPin,_tmpInn,_tmpDeleted,_tmpEmployeeId,_tmpAccessRights);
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
  public TerminalUserDocument findById(final Integer id) {
    // Unboxes the Integer, so a null id throws NullPointerException before any query runs.
    return findById(id.intValue());
  }

  @Override
  public TerminalUserDocument save(final TerminalUserDocument value) {
    // Gives the interface's default save body this DAO as its target.
    return TerminalUserDocumentDao.DefaultImpls.save(TerminalUserDocumentDao_Impl.this, value);
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // Empty because the one converter this DAO uses is constructed by the DAO itself in the field
    // above.
    return Collections.emptyList();
  }
}
