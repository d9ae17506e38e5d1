/*
 * Maps ModifierLinkDocument objects to and from rows of the modifierLink table through Room. The
 * constructor builds an insert adapter, a delete-by-id adapter, an update adapter and two reusable
 * delete statements, all bound to the same RoomDatabase. Each write method runs its adapter or
 * statement inside a transaction of its own. Reads run a SELECT, look up each column index by name
 * once, then copy every row into a new document. On the way in and out the group flag moves
 * between a boolean and 0/1, and the price moves between a BigDecimal and a nullable double
 * through the shared BigDecimalConverter.
 */
package lanterix.webterminal.database;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import lanterix.webterminal.BigDecimalConverter;

import ru.lanterix.terminal.client.database.ModifierLinkDocument;

@SuppressWarnings("unchecked")
public final class ModifierLinkDocumentDao_Impl implements ModifierLinkDocumentDao {
  /**
   * Database handle that every adapter and statement is bound to; every method asserts on it, and
   * the write methods open their transactions on it.
   */
  private final RoomDatabase __db;

  /**
   * Because the SQL is INSERT OR IGNORE, a document whose id already has a row is skipped without
   * an error instead of replacing that row.
   */
  private final EntityInsertionAdapter<ModifierLinkDocument> __insertionAdapterOfModifierLinkDocument;

  /**
   * One converter instance is shared by the insert and update binds and by both readers, so a
   * price is written and read back through the same conversion.
   */
  private final BigDecimalConverter __bigDecimalConverter = new BigDecimalConverter();

  private final EntityDeletionOrUpdateAdapter<ModifierLinkDocument> __deletionAdapterOfModifierLinkDocument;

  /**
   * Rewrites every column of the row whose id matches the given document.
   */
  private final EntityDeletionOrUpdateAdapter<ModifierLinkDocument> __updateAdapterOfModifierLinkDocument;

  /**
   * Compiled once and reused; each use must acquire the statement and release it again, which the
   * delete methods do in their finally blocks.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteByOrganizationId;

  private final SharedSQLiteStatement __preparedStmtOfDeleteByCookingPlaceId;

  public ModifierLinkDocumentDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfModifierLinkDocument = new EntityInsertionAdapter<ModifierLinkDocument>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR IGNORE INTO `modifierLink` (`id`,`modifierId`,`dishId`,`default`,`min`,`max`,`group`,`price`,`cookingPlaceId`,`organizationId`) VALUES (?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ModifierLinkDocument value) {
        // Parameter indexes must follow the column order in the INSERT text; shifting one bind
        // would store values in the wrong columns without any error.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getModifierId());
        stmt.bindLong(3, value.getDishId());
        stmt.bindLong(4, value.getDefaultValue());
        stmt.bindLong(5, value.getMin());
        stmt.bindLong(6, value.getMax());
        final int _tmp;
        // SQLite has no boolean type, so group is stored as 1 for true and 0 for false.
        _tmp = value.getGroup() ? 1 : 0;
        stmt.bindLong(7, _tmp);
        final Double _tmp_1;
        // A null Double from the converter is bound as SQL NULL; any other value is bound as a
        // REAL.
        _tmp_1 = __bigDecimalConverter.fromBigDecimal(value.getPrice());
        if (_tmp_1 == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindDouble(8, _tmp_1);
        }
        stmt.bindLong(9, value.getCookingPlaceId());
        stmt.bindLong(10, value.getOrganizationId());
      }
    };
    this.__deletionAdapterOfModifierLinkDocument = new EntityDeletionOrUpdateAdapter<ModifierLinkDocument>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `modifierLink` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ModifierLinkDocument value) {
        // Only the id is bound, so the other fields of the passed document have no effect on which
        // row is deleted.
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfModifierLinkDocument = new EntityDeletionOrUpdateAdapter<ModifierLinkDocument>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `modifierLink` SET `id` = ?,`modifierId` = ?,`dishId` = ?,`default` = ?,`min` = ?,`max` = ?,`group` = ?,`price` = ?,`cookingPlaceId` = ?,`organizationId` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ModifierLinkDocument value) {
        // Parameters 1 to 10 fill the SET list in the same order and with the same conversions as
        // the insert bind.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getModifierId());
        stmt.bindLong(3, value.getDishId());
        stmt.bindLong(4, value.getDefaultValue());
        stmt.bindLong(5, value.getMin());
        stmt.bindLong(6, value.getMax());
        final int _tmp;
        _tmp = value.getGroup() ? 1 : 0;
        stmt.bindLong(7, _tmp);
        final Double _tmp_1;
        _tmp_1 = __bigDecimalConverter.fromBigDecimal(value.getPrice());
        if (_tmp_1 == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindDouble(8, _tmp_1);
        }
        stmt.bindLong(9, value.getCookingPlaceId());
        stmt.bindLong(10, value.getOrganizationId());
        // Parameter 11 feeds the WHERE clause with the same id used in SET, so the key never
        // changes. A document whose id has no row updates nothing and raises no error, while a
        // constraint violation aborts the statement and throws.
        stmt.bindLong(11, value.getId());
      }
    };
    this.__preparedStmtOfDeleteByOrganizationId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM dish WHERE organizationId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteByCookingPlaceId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM dish WHERE cookingPlaceId = ?";
        return _query;
      }
    };
  }

  @Override
  public long insert(final ModifierLinkDocument value) {
    // Room throws here if the call happens inside a suspending transaction, where this blocking
    // call must not run.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the new row id, or -1 when OR IGNORE skipped the row because the id was already
      // present.
      long _result = __insertionAdapterOfModifierLinkDocument.insertAndReturnId(value);
      // Marking success before endTransaction commits the insert; if an exception skips this line,
      // endTransaction rolls it back.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public ModifierLinkDocument save(final ModifierLinkDocument modifierLinkDocument) {
    // Delegates to the interface's default implementation and passes this DAO to it as the
    // receiver.
    return ModifierLinkDocumentDao.DefaultImpls.save((ModifierLinkDocumentDao) this, modifierLinkDocument);
  }

  @Override
  public void delete(final ModifierLinkDocument value) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Deletes the row whose id matches; if no row matches, nothing changes and no error is
      // raised.
      __deletionAdapterOfModifierLinkDocument.handle(value);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final ModifierLinkDocument value) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfModifierLinkDocument.handle(value);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int deleteByOrganizationId(final Integer organizationId) {
    __db.assertNotSuspendingTransaction();
    // Borrows the shared compiled statement. It is bound before the transaction opens and is
    // handed back after the transaction ends.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByOrganizationId.acquire();
    int _argIndex = 1;
    // A null argument is bound as SQL NULL. Since a comparison with NULL is never true in SQL, it
    // deletes nothing and returns 0.
    if (organizationId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindLong(_argIndex, organizationId);
    }
    __db.beginTransaction();
    try {
      // Returns the number of rows the statement removed, for example 3 when three rows matched.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      // Release sits in the finally block after endTransaction, so the statement returns to the
      // shared pool even when the delete throws.
      __preparedStmtOfDeleteByOrganizationId.release(_stmt);
    }
  }

  @Override
  public int deleteByCookingPlaceId(final Integer cookingPlaceId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByCookingPlaceId.acquire();
    int _argIndex = 1;
    // Same rule as for organizationId: null binds SQL NULL, matches no row, and the method returns
    // 0.
    if (cookingPlaceId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindLong(_argIndex, cookingPlaceId);
    }
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteByCookingPlaceId.release(_stmt);
    }
  }

  @Override
  public List<ModifierLinkDocument> findAll() {
    final String _sql = "SELECT * FROM modifierLink";
    // The query takes no arguments, so the pooled query object is acquired with 0 parameter slots.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Each lookup throws IllegalArgumentException if its column is missing, so a schema mismatch
      // fails before any row is read.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfModifierId = CursorUtil.getColumnIndexOrThrow(_cursor, "modifierId");
      final int _cursorIndexOfDishId = CursorUtil.getColumnIndexOrThrow(_cursor, "dishId");
      final int _cursorIndexOfDefaultValue = CursorUtil.getColumnIndexOrThrow(_cursor, "default");
      final int _cursorIndexOfMin = CursorUtil.getColumnIndexOrThrow(_cursor, "min");
      final int _cursorIndexOfMax = CursorUtil.getColumnIndexOrThrow(_cursor, "max");
      final int _cursorIndexOfGroup = CursorUtil.getColumnIndexOrThrow(_cursor, "group");
      final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
      final int _cursorIndexOfCookingPlaceId = CursorUtil.getColumnIndexOrThrow(_cursor, "cookingPlaceId");
      final int _cursorIndexOfOrganizationId = CursorUtil.getColumnIndexOrThrow(_cursor, "organizationId");
      // Sized from the row count, so adding rows never has to grow the list.
      final List<ModifierLinkDocument> _result = new ArrayList<ModifierLinkDocument>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ModifierLinkDocument _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final int _tmpModifierId;
        _tmpModifierId = _cursor.getInt(_cursorIndexOfModifierId);
        final int _tmpDishId;
        _tmpDishId = _cursor.getInt(_cursorIndexOfDishId);
        final int _tmpDefaultValue;
        _tmpDefaultValue = _cursor.getInt(_cursorIndexOfDefaultValue);
        final int _tmpMin;
        _tmpMin = _cursor.getInt(_cursorIndexOfMin);
        final int _tmpMax;
        _tmpMax = _cursor.getInt(_cursorIndexOfMax);
        final boolean _tmpGroup;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfGroup);
        // Any non-zero value counts as true, so a stored 2 reads back as true just like 1.
        _tmpGroup = _tmp != 0;
        final Double _tmpPrice;
        // The NULL check runs before getDouble, so a missing price stays null and is never
        // confused with a price of 0.
        if (_cursor.isNull(_cursorIndexOfPrice)) {
          _tmpPrice = null;
        } else {
          _tmpPrice = _cursor.getDouble(_cursorIndexOfPrice);
        }
        final BigDecimal _tmpPrice_1;
        // Converts the nullable double back into the BigDecimal the document holds.
        _tmpPrice_1 = __bigDecimalConverter.toBigDecimal(_tmpPrice);
        final int _tmpCookingPlaceId;
        _tmpCookingPlaceId = _cursor.getInt(_cursorIndexOfCookingPlaceId);
        final int _tmpOrganizationId;
        _tmpOrganizationId = _cursor.getInt(_cursorIndexOfOrganizationId);
        // Constructor arguments follow the document's field order, which differs from nothing here
        // but must stay in step if columns are added.
        _item = new ModifierLinkDocument(_tmpId,_tmpModifierId,_tmpDishId,_tmpDefaultValue,_tmpMin,_tmpMax,_tmpGroup,_tmpPrice_1,_tmpCookingPlaceId,_tmpOrganizationId);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the pooled query released even when reading a row throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public ModifierLinkDocument findById(final int id) {
    final String _sql = "SELECT * FROM modifierLink WHERE id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Binds the primitive id as parameter 1 of WHERE id=?.
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfModifierId = CursorUtil.getColumnIndexOrThrow(_cursor, "modifierId");
      final int _cursorIndexOfDishId = CursorUtil.getColumnIndexOrThrow(_cursor, "dishId");
      final int _cursorIndexOfDefaultValue = CursorUtil.getColumnIndexOrThrow(_cursor, "default");
      final int _cursorIndexOfMin = CursorUtil.getColumnIndexOrThrow(_cursor, "min");
      final int _cursorIndexOfMax = CursorUtil.getColumnIndexOrThrow(_cursor, "max");
      final int _cursorIndexOfGroup = CursorUtil.getColumnIndexOrThrow(_cursor, "group");
      final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
      final int _cursorIndexOfCookingPlaceId = CursorUtil.getColumnIndexOrThrow(_cursor, "cookingPlaceId");
      final int _cursorIndexOfOrganizationId = CursorUtil.getColumnIndexOrThrow(_cursor, "organizationId");
      final ModifierLinkDocument _result;
      // Only the first row is read. If no row matches, the method returns null rather than
      // throwing.
      if(_cursor.moveToFirst()) {
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final int _tmpModifierId;
        _tmpModifierId = _cursor.getInt(_cursorIndexOfModifierId);
        final int _tmpDishId;
        _tmpDishId = _cursor.getInt(_cursorIndexOfDishId);
        final int _tmpDefaultValue;
        _tmpDefaultValue = _cursor.getInt(_cursorIndexOfDefaultValue);
        final int _tmpMin;
        _tmpMin = _cursor.getInt(_cursorIndexOfMin);
        final int _tmpMax;
        _tmpMax = _cursor.getInt(_cursorIndexOfMax);
        final boolean _tmpGroup;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfGroup);
        _tmpGroup = _tmp != 0;
        final Double _tmpPrice;
        if (_cursor.isNull(_cursorIndexOfPrice)) {
          _tmpPrice = null;
        } else {
          _tmpPrice = _cursor.getDouble(_cursorIndexOfPrice);
        }
        final BigDecimal _tmpPrice_1;
        _tmpPrice_1 = __bigDecimalConverter.toBigDecimal(_tmpPrice);
        final int _tmpCookingPlaceId;
        _tmpCookingPlaceId = _cursor.getInt(_cursorIndexOfCookingPlaceId);
        final int _tmpOrganizationId;
        _tmpOrganizationId = _cursor.getInt(_cursorIndexOfOrganizationId);
        _result = new ModifierLinkDocument(_tmpId,_tmpModifierId,_tmpDishId,_tmpDefaultValue,_tmpMin,_tmpMax,_tmpGroup,_tmpPrice_1,_tmpCookingPlaceId,_tmpOrganizationId);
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
  public ModifierLinkDocument findById(final Integer id) {
    // The Integer is unboxed, so a null id throws NullPointerException; callers must pass a
    // non-null value.
    return findById(id.intValue());
  }

  /**
   * Reports that no converter has to be supplied from outside, because the BigDecimalConverter is
   * created in this class's own field initializer.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
