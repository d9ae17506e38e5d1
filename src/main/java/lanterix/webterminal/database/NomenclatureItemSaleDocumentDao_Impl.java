/*
 * Stores NomenclatureItemSaleDocument objects in the nomenclatureItemSale table, whose id column
 * holds the NomenclatureItemSaleKey as JSON text. Every write and lookup turns the key into text
 * through the shared NomenclatureItemSaleKeyJsonConverter, and every read parses that text back.
 * Rows therefore match only when the converter gives identical text for equal keys. The item type
 * is stored by constant name through two private switch helpers, which reject unknown values with
 * IllegalArgumentException. Each write runs in a transaction of its own, and each read copies
 * cursor rows into new documents.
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

import lanterix.webterminal.NomenclatureItemSaleKeyJsonConverter;

import ru.lanterix.terminal.client.database.NomenclatureItemSaleDocument;
import ru.lanterix.terminal.client.database.NomenclatureItemSaleKey;
import ru.lanterix.terminal.common.NomenclatureItemSaleType;

@SuppressWarnings("unchecked")
public final class NomenclatureItemSaleDocumentDao_Impl implements NomenclatureItemSaleDocumentDao {
  /**
   * Database handle that every adapter is bound to; each method asserts on it, and the write
   * methods open their transactions on it.
   */
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<NomenclatureItemSaleDocument> __insertionAdapterOfNomenclatureItemSaleDocument;

  /**
   * One converter serves insert, delete, update and both readers, so the same key always turns
   * into the same stored text.
   */
  private final NomenclatureItemSaleKeyJsonConverter __nomenclatureItemSaleKeyJsonConverter = new NomenclatureItemSaleKeyJsonConverter();

  private final EntityDeletionOrUpdateAdapter<NomenclatureItemSaleDocument> __deletionAdapterOfNomenclatureItemSaleDocument;

  private final EntityDeletionOrUpdateAdapter<NomenclatureItemSaleDocument> __updateAdapterOfNomenclatureItemSaleDocument;

  public NomenclatureItemSaleDocumentDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Because the SQL is INSERT OR IGNORE, a document whose serialized key already exists is
    // skipped instead of failing or replacing the row.
    this.__insertionAdapterOfNomenclatureItemSaleDocument = new EntityInsertionAdapter<NomenclatureItemSaleDocument>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR IGNORE INTO `nomenclatureItemSale` (`id`,`itemType`,`organizationId`,`cookingPlaceId`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, NomenclatureItemSaleDocument value) {
        final String _tmp;
        // The key is stored as the converter's JSON text. A null result is bound as SQL NULL.
        _tmp = __nomenclatureItemSaleKeyJsonConverter.toJson(value.getId());
        if (_tmp == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, _tmp);
        }
        // The null check comes first because bindString cannot take null; a null item type is
        // stored as SQL NULL.
        if (value.getItemType() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, __NomenclatureItemSaleType_enumToString(value.getItemType()));
        }
        // The organization and cooking place ids are plain ints bound as integers.
        stmt.bindLong(3, value.getOrganizationId());
        stmt.bindLong(4, value.getCookingPlaceId());
      }
    };
    this.__deletionAdapterOfNomenclatureItemSaleDocument = new EntityDeletionOrUpdateAdapter<NomenclatureItemSaleDocument>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `nomenclatureItemSale` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, NomenclatureItemSaleDocument value) {
        final String _tmp;
        // Delete matches the stored text exactly, so the key must serialize to the same JSON it
        // was inserted with.
        _tmp = __nomenclatureItemSaleKeyJsonConverter.toJson(value.getId());
        if (_tmp == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, _tmp);
        }
      }
    };
    this.__updateAdapterOfNomenclatureItemSaleDocument = new EntityDeletionOrUpdateAdapter<NomenclatureItemSaleDocument>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `nomenclatureItemSale` SET `id` = ?,`itemType` = ?,`organizationId` = ?,`cookingPlaceId` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, NomenclatureItemSaleDocument value) {
        final String _tmp;
        _tmp = __nomenclatureItemSaleKeyJsonConverter.toJson(value.getId());
        if (_tmp == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, _tmp);
        }
        if (value.getItemType() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, __NomenclatureItemSaleType_enumToString(value.getItemType()));
        }
        stmt.bindLong(3, value.getOrganizationId());
        stmt.bindLong(4, value.getCookingPlaceId());
        final String _tmp_1;
        // Parameter 5 is the WHERE clause and uses the same serialized key as SET, so the id
        // column never changes. A key with no row updates nothing and raises no error.
        _tmp_1 = __nomenclatureItemSaleKeyJsonConverter.toJson(value.getId());
        if (_tmp_1 == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, _tmp_1);
        }
      }
    };
  }

  @Override
  public long insert(final NomenclatureItemSaleDocument value) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the new row id, or -1 when OR IGNORE skipped a duplicate key.
      long _result = __insertionAdapterOfNomenclatureItemSaleDocument.insertAndReturnId(value);
      // Marking success before endTransaction commits the insert; an exception skips this line and
      // the insert is rolled back.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public NomenclatureItemSaleDocument save(final NomenclatureItemSaleDocument nomenclatureItemSale) {
    // Delegates to the interface's default implementation and passes this DAO to it as the
    // receiver.
    return NomenclatureItemSaleDocumentDao.DefaultImpls.save((NomenclatureItemSaleDocumentDao) this, nomenclatureItemSale);
  }

  @Override
  public void delete(final NomenclatureItemSaleDocument value) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfNomenclatureItemSaleDocument.handle(value);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final NomenclatureItemSaleDocument value) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // A constraint violation raised by UPDATE OR ABORT propagates out of handle, so
      // setTransactionSuccessful is skipped and nothing is committed.
      __updateAdapterOfNomenclatureItemSaleDocument.handle(value);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<NomenclatureItemSaleDocument> findAll() {
    final String _sql = "SELECT * FROM nomenclatureItemSale";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfItemType = CursorUtil.getColumnIndexOrThrow(_cursor, "itemType");
      final int _cursorIndexOfOrganizationId = CursorUtil.getColumnIndexOrThrow(_cursor, "organizationId");
      final int _cursorIndexOfCookingPlaceId = CursorUtil.getColumnIndexOrThrow(_cursor, "cookingPlaceId");
      // Sized from the cursor's row count, so adding rows never has to grow the list.
      final List<NomenclatureItemSaleDocument> _result = new ArrayList<NomenclatureItemSaleDocument>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final NomenclatureItemSaleDocument _item;
        final NomenclatureItemSaleKey _tmpId;
        final String _tmp;
        // The NULL check keeps a null id as null before it reaches the converter.
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfId);
        }
        // Parses the stored JSON back into the key object.
        _tmpId = __nomenclatureItemSaleKeyJsonConverter.fromJson(_tmp);
        final NomenclatureItemSaleType _tmpItemType;
        // The stored name goes back through the switch helper, so a row with an unknown name makes
        // the whole read throw IllegalArgumentException.
        _tmpItemType = __NomenclatureItemSaleType_stringToEnum(_cursor.getString(_cursorIndexOfItemType));
        final int _tmpOrganizationId;
        _tmpOrganizationId = _cursor.getInt(_cursorIndexOfOrganizationId);
        final int _tmpCookingPlaceId;
        _tmpCookingPlaceId = _cursor.getInt(_cursorIndexOfCookingPlaceId);
        _item = new NomenclatureItemSaleDocument(_tmpId,_tmpItemType,_tmpOrganizationId,_tmpCookingPlaceId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public NomenclatureItemSaleDocument findById(final NomenclatureItemSaleKey nomenclatureItemSaleKey) {
    final String _sql = "SELECT * FROM nomenclatureItemSale WHERE id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    final String _tmp;
    // The lookup key is serialized the same way as on insert. A null key binds SQL NULL, which
    // matches no row, so the method returns null.
    _tmp = __nomenclatureItemSaleKeyJsonConverter.toJson(nomenclatureItemSaleKey);
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _tmp);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfItemType = CursorUtil.getColumnIndexOrThrow(_cursor, "itemType");
      final int _cursorIndexOfOrganizationId = CursorUtil.getColumnIndexOrThrow(_cursor, "organizationId");
      final int _cursorIndexOfCookingPlaceId = CursorUtil.getColumnIndexOrThrow(_cursor, "cookingPlaceId");
      final NomenclatureItemSaleDocument _result;
      // Only the first matching row is read. If none matches, the method returns null.
      if(_cursor.moveToFirst()) {
        final NomenclatureItemSaleKey _tmpId;
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfId);
        }
        _tmpId = __nomenclatureItemSaleKeyJsonConverter.fromJson(_tmp_1);
        final NomenclatureItemSaleType _tmpItemType;
        _tmpItemType = __NomenclatureItemSaleType_stringToEnum(_cursor.getString(_cursorIndexOfItemType));
        final int _tmpOrganizationId;
        _tmpOrganizationId = _cursor.getInt(_cursorIndexOfOrganizationId);
        final int _tmpCookingPlaceId;
        _tmpCookingPlaceId = _cursor.getInt(_cursorIndexOfCookingPlaceId);
        _result = new NomenclatureItemSaleDocument(_tmpId,_tmpItemType,_tmpOrganizationId,_tmpCookingPlaceId);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed and the pooled query released even when parsing a row throws.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Reports that no converter has to be supplied from outside, since the JSON converter is created
   * in a field initializer.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  /**
   * Maps each constant to its exact name, for example MODIFIER to "MODIFIER". Null returns null,
   * and any other constant throws IllegalArgumentException.
   */
  private String __NomenclatureItemSaleType_enumToString(final NomenclatureItemSaleType _value) {
    if (_value == null) {
      return null;
    } else {
      switch (_value) {
        case DISH:
        return "DISH";
        case MODIFIER:
        return "MODIFIER";
        default:
        throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
      }
    }
  }

  /**
   * Matching is exact and case-sensitive: "DISH" gives DISH, while "dish" or any other text throws
   * IllegalArgumentException. Null gives null.
   */
  private NomenclatureItemSaleType __NomenclatureItemSaleType_stringToEnum(final String _value) {
    if (_value == null) {
      return null;
    } else {switch (_value) {
      case "DISH":
      return NomenclatureItemSaleType.DISH;
      case "MODIFIER":
      return NomenclatureItemSaleType.MODIFIER;
      default:
      throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
    }
    }
  }
}
