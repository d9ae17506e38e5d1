/*
 * Stores and reads CurrencyDocument objects in the currency table through Room. Inserts, deletes
 * and updates each go through a prebuilt statement adapter and run in their own transaction, which
 * commits only if the adapter call returns normally. findAll and findById query the table, find
 * columns by name and rebuild documents. They turn the stored 0/1 deleted flag back into a boolean
 * and keep NULL text columns as null. save and the Integer findById overload route to other
 * members.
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

import ru.lanterix.terminal.client.database.CurrencyDocument;

@SuppressWarnings({"unchecked", "deprecation"})
public final class CurrencyDocumentDao_Impl implements CurrencyDocumentDao {
  // Shared database used by all three adapters and both queries.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<CurrencyDocument> __insertionAdapterOfCurrencyDocument;

  private final EntityDeletionOrUpdateAdapter<CurrencyDocument> __deletionAdapterOfCurrencyDocument;

  private final EntityDeletionOrUpdateAdapter<CurrencyDocument> __updateAdapterOfCurrencyDocument;

  public CurrencyDocumentDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // OR IGNORE: inserting a currency whose id already exists leaves the stored row untouched
    // instead of raising a constraint error.
    this.__insertionAdapterOfCurrencyDocument = new EntityInsertionAdapter<CurrencyDocument>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR IGNORE INTO `currency` (`id`,`deleted`,`abbreviation`,`name`,`currencySign`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CurrencyDocument value) {
        // Binding order matches the column list: id, deleted, abbreviation, name, currencySign,
        // starting at index 1.
        stmt.bindLong(1, value.getId());
        // Stored as 1 for deleted and 0 otherwise, since SQLite has no boolean column type.
        final int _tmp = value.getDeleted() ? 1 : 0;
        stmt.bindLong(2, _tmp);
        if (value.getAbbreviation() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getAbbreviation());
        }
        if (value.getName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getName());
        }
        if (value.getCurrencySign() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getCurrencySign());
        }
      }
    };
    // Deletes by id only; other fields of the document play no part, and a missing id simply
    // affects no row.
    this.__deletionAdapterOfCurrencyDocument = new EntityDeletionOrUpdateAdapter<CurrencyDocument>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `currency` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CurrencyDocument value) {
        stmt.bindLong(1, value.getId());
      }
    };
    // OR ABORT makes a constraint failure throw, so the update's transaction is rolled back
    // instead of committed.
    this.__updateAdapterOfCurrencyDocument = new EntityDeletionOrUpdateAdapter<CurrencyDocument>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `currency` SET `id` = ?,`deleted` = ?,`abbreviation` = ?,`name` = ?,`currencySign` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CurrencyDocument value) {
        stmt.bindLong(1, value.getId());
        final int _tmp = value.getDeleted() ? 1 : 0;
        stmt.bindLong(2, _tmp);
        if (value.getAbbreviation() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getAbbreviation());
        }
        if (value.getName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getName());
        }
        if (value.getCurrencySign() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getCurrencySign());
        }
        // Index 6 is the WHERE id = ? parameter; it repeats the id from index 1, so the key column
        // is rewritten with its own value.
        stmt.bindLong(6, value.getId());
      }
    };
  }

  @Override
  public long insert(final CurrencyDocument value) {
    // Refuses to run this blocking call while a suspending Room transaction is open.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // With INSERT OR IGNORE a duplicate id inserts nothing, and the returned value is -1 rather
      // than the new row id.
      long _result = __insertionAdapterOfCurrencyDocument.insertAndReturnId(value);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final CurrencyDocument value) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfCurrencyDocument.handle(value);
      // Skipped if handle throws, in which case endTransaction rolls back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final CurrencyDocument value) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfCurrencyDocument.handle(value);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<CurrencyDocument> findAll() {
    final String _sql = "SELECT * FROM currency";
    // Pooled query with no bind arguments; released in finally so the pool can hand it out again.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // Runs without copying the cursor and without a cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Indices are looked up by column name, so reordering table columns does not break the read;
      // a missing column throws IllegalArgumentException.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
      final int _cursorIndexOfAbbreviation = CursorUtil.getColumnIndexOrThrow(_cursor, "abbreviation");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfCurrencySign = CursorUtil.getColumnIndexOrThrow(_cursor, "currencySign");
      // Presized to the row count; no rows gives an empty list.
      final List<CurrencyDocument> _result = new ArrayList<CurrencyDocument>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final CurrencyDocument _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final boolean _tmpDeleted;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfDeleted);
        // Any nonzero stored value reads as deleted, e.g. 1 and 5 both give true.
        _tmpDeleted = _tmp != 0;
        final String _tmpAbbreviation;
        if (_cursor.isNull(_cursorIndexOfAbbreviation)) {
          _tmpAbbreviation = null;
        } else {
          _tmpAbbreviation = _cursor.getString(_cursorIndexOfAbbreviation);
        }
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final String _tmpCurrencySign;
        if (_cursor.isNull(_cursorIndexOfCurrencySign)) {
          _tmpCurrencySign = null;
        } else {
          _tmpCurrencySign = _cursor.getString(_cursorIndexOfCurrencySign);
        }
        _item = new CurrencyDocument(_tmpId,_tmpDeleted,_tmpAbbreviation,_tmpName,_tmpCurrencySign);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Cursor and statement are freed even if building a document throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public CurrencyDocument findById(final int id) {
    final String _sql = "SELECT * FROM currency WHERE id=?";
    // Single bind slot for the id.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
      final int _cursorIndexOfAbbreviation = CursorUtil.getColumnIndexOrThrow(_cursor, "abbreviation");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfCurrencySign = CursorUtil.getColumnIndexOrThrow(_cursor, "currencySign");
      final CurrencyDocument _result;
      // moveToFirst is false when no row matches, and the method then returns null; extra rows are
      // ignored.
      if(_cursor.moveToFirst()) {
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final boolean _tmpDeleted;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfDeleted);
        _tmpDeleted = _tmp != 0;
        final String _tmpAbbreviation;
        if (_cursor.isNull(_cursorIndexOfAbbreviation)) {
          _tmpAbbreviation = null;
        } else {
          _tmpAbbreviation = _cursor.getString(_cursorIndexOfAbbreviation);
        }
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final String _tmpCurrencySign;
        if (_cursor.isNull(_cursorIndexOfCurrencySign)) {
          _tmpCurrencySign = null;
        } else {
          _tmpCurrencySign = _cursor.getString(_cursorIndexOfCurrencySign);
        }
        _result = new CurrencyDocument(_tmpId,_tmpDeleted,_tmpAbbreviation,_tmpName,_tmpCurrencySign);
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
  public CurrencyDocument save(final CurrencyDocument value) {
    // Hands off to the default save on the CurrencyDocumentDao interface, with this instance as
    // the DAO.
    return CurrencyDocumentDao.DefaultImpls.save(this, value);
  }

  @Override
  public CurrencyDocument findById(final Integer id) {
    // A null id throws NullPointerException on unboxing, before the int overload runs a query.
    return findById(id.intValue());
  }

  public static List<Class<?>> getRequiredConverters() {
    // No column here needs a type converter, so the list is empty.
    return Collections.emptyList();
  }
}
