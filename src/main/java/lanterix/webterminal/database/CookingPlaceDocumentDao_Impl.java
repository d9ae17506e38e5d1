/*
 * Maps CookingPlaceDocument objects to and from rows of the cookingPlaces table through Room. The
 * constructor builds three statement adapters (insert, delete, update) on the shared database.
 * insert, delete and update each run their adapter inside a transaction that commits only when the
 * call returns without throwing. The two read methods run a SELECT, find columns by name, and
 * rebuild each document field by field. Along the way they turn the 0/1 deleted column into a
 * boolean and the printSetting text into a KdsSettings constant, using the private converters at
 * the end. save and the Integer overload of findById route to other members.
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

import ru.lanterix.terminal.client.database.CookingPlaceDocument;
import ru.lanterix.terminal.common.KdsSettings;

@SuppressWarnings({"unchecked", "deprecation"})
public final class CookingPlaceDocumentDao_Impl implements CookingPlaceDocumentDao {
  // The database behind every adapter and query here; the adapters are built on it in the
  // constructor, so all writes go through its transactions.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<CookingPlaceDocument> __insertionAdapterOfCookingPlace;

  private final EntityDeletionOrUpdateAdapter<CookingPlaceDocument> __deletionAdapterOfCookingPlace;

  private final EntityDeletionOrUpdateAdapter<CookingPlaceDocument> __updateAdapterOfCookingPlace;

  public CookingPlaceDocumentDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // OR IGNORE makes SQLite skip a row whose id already exists instead of failing, so the stored
    // row stays as it was.
    this.__insertionAdapterOfCookingPlace = new EntityInsertionAdapter<CookingPlaceDocument>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR IGNORE INTO `cookingPlaces` (`id`,`name`,`kdsId`,`printSetting`,`organizationId`,`deleted`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CookingPlaceDocument value) {
        // Parameter indices are 1-based and follow the column list above: id, name, kdsId,
        // printSetting, organizationId, deleted.
        stmt.bindLong(1, value.getId());
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        if (value.getKdsId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getKdsId());
        }
        if (value.getPrintSetting() == null) {
          stmt.bindNull(4);
        } else {
          // The enum is stored by constant name, e.g. KdsSettings.USE_WITH_PRINTING becomes the
          // text "USE_WITH_PRINTING"; a null setting was bound as SQL NULL instead.
          final String _tmp = __KdsSettings_enumToString(value.getPrintSetting());
          stmt.bindString(4, _tmp);
        }
        if (value.getOrganizationId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getOrganizationId());
        }
        // SQLite has no boolean type, so deleted is stored as 1 for true and 0 for false.
        final int _tmp_1 = value.getDeleted() ? 1 : 0;
        stmt.bindLong(6, _tmp_1);
      }
    };
    // Matches on id alone; the document's other fields are ignored, and an id with no row deletes
    // nothing without error.
    this.__deletionAdapterOfCookingPlace = new EntityDeletionOrUpdateAdapter<CookingPlaceDocument>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `cookingPlaces` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CookingPlaceDocument value) {
        stmt.bindLong(1, value.getId());
      }
    };
    // Rewrites every column of the row whose id equals the document's id; OR ABORT turns a
    // constraint failure into an exception, so the surrounding transaction ends without commit.
    this.__updateAdapterOfCookingPlace = new EntityDeletionOrUpdateAdapter<CookingPlaceDocument>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `cookingPlaces` SET `id` = ?,`name` = ?,`kdsId` = ?,`printSetting` = ?,`organizationId` = ?,`deleted` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CookingPlaceDocument value) {
        stmt.bindLong(1, value.getId());
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        if (value.getKdsId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getKdsId());
        }
        if (value.getPrintSetting() == null) {
          stmt.bindNull(4);
        } else {
          final String _tmp = __KdsSettings_enumToString(value.getPrintSetting());
          stmt.bindString(4, _tmp);
        }
        if (value.getOrganizationId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getOrganizationId());
        }
        final int _tmp_1 = value.getDeleted() ? 1 : 0;
        stmt.bindLong(6, _tmp_1);
        // Parameter 7 feeds the WHERE clause and repeats the id bound as parameter 1, so SET id =
        // ? leaves the key unchanged.
        stmt.bindLong(7, value.getId());
      }
    };
  }

  @Override
  public long insert(final CookingPlaceDocument value) {
    // Room's guard against running this blocking call while a suspending transaction is open.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Because of INSERT OR IGNORE, a duplicate id is not an error: nothing is inserted and the
      // returned id is -1 instead of a row id.
      long _result = __insertionAdapterOfCookingPlace.insertAndReturnId(value);
      // If the adapter throws, this line is skipped and endTransaction in finally rolls the change
      // back.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final CookingPlaceDocument value) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfCookingPlace.handle(value);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final CookingPlaceDocument value) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfCookingPlace.handle(value);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<CookingPlaceDocument> findAll() {
    final String _sql = "SELECT * FROM cookingPlaces";
    // Takes a pooled query object with zero bind arguments; it is released in finally so the pool
    // can reuse it.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // Runs the query without copying the cursor and with no cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are found by name, so the table's column order does not matter; a missing column
      // throws IllegalArgumentException.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfKdsId = CursorUtil.getColumnIndexOrThrow(_cursor, "kdsId");
      final int _cursorIndexOfPrintSetting = CursorUtil.getColumnIndexOrThrow(_cursor, "printSetting");
      final int _cursorIndexOfOrganizationId = CursorUtil.getColumnIndexOrThrow(_cursor, "organizationId");
      final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
      // Sized from the row count; an empty table gives an empty list, never null.
      final List<CookingPlaceDocument> _result = new ArrayList<CookingPlaceDocument>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final CookingPlaceDocument _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final String _tmpKdsId;
        if (_cursor.isNull(_cursorIndexOfKdsId)) {
          _tmpKdsId = null;
        } else {
          _tmpKdsId = _cursor.getString(_cursorIndexOfKdsId);
        }
        final KdsSettings _tmpPrintSetting;
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfPrintSetting);
        // Text matching no KdsSettings constant throws IllegalArgumentException and aborts the
        // whole read.
        _tmpPrintSetting = __KdsSettings_stringToEnum(_tmp);
        final Integer _tmpOrganizationId;
        if (_cursor.isNull(_cursorIndexOfOrganizationId)) {
          _tmpOrganizationId = null;
        } else {
          _tmpOrganizationId = _cursor.getInt(_cursorIndexOfOrganizationId);
        }
        final boolean _tmpDeleted;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfDeleted);
        // Any nonzero value counts as deleted, e.g. a stored 2 reads back as true.
        _tmpDeleted = _tmp_1 != 0;
        _item = new CookingPlaceDocument(_tmpId,_tmpName,_tmpKdsId,_tmpPrintSetting,_tmpOrganizationId,_tmpDeleted);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Runs even when a row fails to convert, so the cursor and pooled statement are never left
      // open.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public CookingPlaceDocument findById(final int id) {
    final String _sql = "SELECT * FROM cookingPlaces WHERE id=?";
    // One bind argument: the id at index 1.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfKdsId = CursorUtil.getColumnIndexOrThrow(_cursor, "kdsId");
      final int _cursorIndexOfPrintSetting = CursorUtil.getColumnIndexOrThrow(_cursor, "printSetting");
      final int _cursorIndexOfOrganizationId = CursorUtil.getColumnIndexOrThrow(_cursor, "organizationId");
      final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
      final CookingPlaceDocument _result;
      // Only the first matching row is read; when no row has this id, the method returns null.
      if(_cursor.moveToFirst()) {
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final String _tmpKdsId;
        if (_cursor.isNull(_cursorIndexOfKdsId)) {
          _tmpKdsId = null;
        } else {
          _tmpKdsId = _cursor.getString(_cursorIndexOfKdsId);
        }
        final KdsSettings _tmpPrintSetting;
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfPrintSetting);
        _tmpPrintSetting = __KdsSettings_stringToEnum(_tmp);
        final Integer _tmpOrganizationId;
        if (_cursor.isNull(_cursorIndexOfOrganizationId)) {
          _tmpOrganizationId = null;
        } else {
          _tmpOrganizationId = _cursor.getInt(_cursorIndexOfOrganizationId);
        }
        final boolean _tmpDeleted;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfDeleted);
        _tmpDeleted = _tmp_1 != 0;
        _result = new CookingPlaceDocument(_tmpId,_tmpName,_tmpKdsId,_tmpPrintSetting,_tmpOrganizationId,_tmpDeleted);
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
  public CookingPlaceDocument save(final CookingPlaceDocument value) {
    // Delegates to the default save on the CookingPlaceDocumentDao interface, passing this
    // instance as the DAO to act on.
    return CookingPlaceDocumentDao.DefaultImpls.save(this, value);
  }

  @Override
  public CookingPlaceDocument findById(final Integer id) {
    // Unboxes and reuses the int overload; a null id throws NullPointerException before any query
    // runs.
    return findById(id.intValue());
  }

  public static List<Class<?>> getRequiredConverters() {
    // The KdsSettings column is handled by the private converters below, so no converter classes
    // are listed.
    return Collections.emptyList();
  }

  // Maps each constant to its exact name and null to null, so callers can bind SQL NULL; the
  // default branch fires only for a constant with no case here.
  private String __KdsSettings_enumToString(final KdsSettings _value) {
    if (_value == null) {
      return null;
    } else {switch (_value) {
      case NOT_USE: return "NOT_USE";
      case USE_WITHOUT_PRINTING: return "USE_WITHOUT_PRINTING";
      case USE_WITH_PRINTING: return "USE_WITH_PRINTING";
      default: throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
    }}
  }

  // Inverse of the converter above; matching is exact and case-sensitive, so "use_with_printing"
  // throws IllegalArgumentException rather than mapping to a constant.
  private KdsSettings __KdsSettings_stringToEnum(final String _value) {
    if (_value == null) {
      return null;
    } else {switch (_value) {
      case "NOT_USE": return KdsSettings.NOT_USE;
      case "USE_WITHOUT_PRINTING": return KdsSettings.USE_WITHOUT_PRINTING;
      case "USE_WITH_PRINTING": return KdsSettings.USE_WITH_PRINTING;
      default: throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
    }}
  }
}
