/*
 * Maps ModifierDocument objects to rows of the SQLite table `modifier` through Room. It supports
 * insert, update, delete by id, delete-all and two reads. The constructor builds one adapter or
 * shared statement per write. Each one holds its SQL text and, where needed, a bind routine that
 * copies the object's thirteen fields into numbered placeholders. The write methods run those
 * adapters inside a transaction. The reads run SELECT * and rebuild each object column by column,
 * with the money fields going through the shared BigDecimalConverter in both directions and the
 * booleans stored as 1 or 0.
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

import ru.lanterix.terminal.client.database.ModifierDocument;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ModifierDocumentDao_Impl implements ModifierDocumentDao {
  // Database used by all the adapters and queries below; every read and write of this class runs
  // against it.
  private final RoomDatabase __db;

  // One converter instance serves both directions: binding turns BigDecimal into Double and
  // reading turns Double back into BigDecimal, so price and minPrice round-trip through the same
  // code.
  private final BigDecimalConverter __bigDecimalConverter = new BigDecimalConverter();

  private final EntityInsertionAdapter<ModifierDocument> __insertionAdapterOfModifierDocument;

  private final EntityDeletionOrUpdateAdapter<ModifierDocument> __deletionAdapterOfModifierDocument;

  private final EntityDeletionOrUpdateAdapter<ModifierDocument> __updateAdapterOfModifierDocument;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public ModifierDocumentDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfModifierDocument = new EntityInsertionAdapter<ModifierDocument>(__db) {
      @Override
      public String createQuery() {
        // OR IGNORE means a row that would violate a constraint, such as a duplicate key, is
        // skipped silently instead of replacing the stored row or throwing. Insert therefore
        // cannot overwrite an existing modifier; update is the path for changing one.
        return "INSERT OR IGNORE INTO `modifier` (`id`,`terminalId`,`name`,`parentId`,`price`,`prevId`,`orderIndex`,`withDish`,`tagId`,`minPrice`,`excludeDiscount`,`excludeMarkup`,`deleted`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ModifierDocument value) {
        stmt.bindLong(1, value.getId());
        // Nullable reference fields bind an explicit SQL NULL, while the primitive fields id and
        // orderIndex are bound directly.
        if (value.getTerminalId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTerminalId());
        }
        if (value.getName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getName());
        }
        if (value.getParentId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getParentId());
        }
        // Price is turned into a Double before binding, so the column holds a binary floating
        // value rather than an exact decimal. A null result from the converter stores NULL.
        final Double _tmp_price = __bigDecimalConverter.fromBigDecimal(value.getPrice());
        if (_tmp_price == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindDouble(5, _tmp_price);
        }
        if (value.getPrevId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getPrevId());
        }
        stmt.bindLong(7, value.getOrderIndex());
        // Booleans become 1 or 0, so withDish true binds 1. The read methods treat any non-zero
        // value as true.
        final int _tmp = value.getWithDish() ? 1 : 0;
        stmt.bindLong(8, _tmp);
        if (value.getTagId() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, value.getTagId());
        }
        final Double _tmp_minPrice = __bigDecimalConverter.fromBigDecimal(value.getMinPrice());
        if (_tmp_minPrice == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindDouble(10, _tmp_minPrice);
        }
        final int _tmp_1 = value.getExcludeDiscount() ? 1 : 0;
        stmt.bindLong(11, _tmp_1);
        final int _tmp_2 = value.getExcludeMarkup() ? 1 : 0;
        stmt.bindLong(12, _tmp_2);
        final int _tmp_3 = value.getDeleted() ? 1 : 0;
        stmt.bindLong(13, _tmp_3);
      }
    };
    this.__deletionAdapterOfModifierDocument = new EntityDeletionOrUpdateAdapter<ModifierDocument>(__db) {
      @Override
      public String createQuery() {
        // Only the id picks the row. All other fields of the passed object are ignored, and an id
        // that matches no row deletes nothing.
        return "DELETE FROM `modifier` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ModifierDocument value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfModifierDocument = new EntityDeletionOrUpdateAdapter<ModifierDocument>(__db) {
      @Override
      public String createQuery() {
        // The SET list rewrites every column, including id, and the final placeholder 14 selects
        // the row. OR ABORT makes a constraint violation throw and undo this statement.
        return "UPDATE OR ABORT `modifier` SET `id` = ?,`terminalId` = ?,`name` = ?,`parentId` = ?,`price` = ?,`prevId` = ?,`orderIndex` = ?,`withDish` = ?,`tagId` = ?,`minPrice` = ?,`excludeDiscount` = ?,`excludeMarkup` = ?,`deleted` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ModifierDocument value) {
        // Positions 1 to 13 mirror the insert binding exactly, so keep the two bind methods in
        // step when a column changes.
        stmt.bindLong(1, value.getId());
        if (value.getTerminalId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTerminalId());
        }
        if (value.getName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getName());
        }
        if (value.getParentId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getParentId());
        }
        final Double _tmp_price = __bigDecimalConverter.fromBigDecimal(value.getPrice());
        if (_tmp_price == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindDouble(5, _tmp_price);
        }
        if (value.getPrevId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getPrevId());
        }
        stmt.bindLong(7, value.getOrderIndex());
        final int _tmp = value.getWithDish() ? 1 : 0;
        stmt.bindLong(8, _tmp);
        if (value.getTagId() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, value.getTagId());
        }
        final Double _tmp_minPrice = __bigDecimalConverter.fromBigDecimal(value.getMinPrice());
        if (_tmp_minPrice == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindDouble(10, _tmp_minPrice);
        }
        final int _tmp_1 = value.getExcludeDiscount() ? 1 : 0;
        stmt.bindLong(11, _tmp_1);
        final int _tmp_2 = value.getExcludeMarkup() ? 1 : 0;
        stmt.bindLong(12, _tmp_2);
        final int _tmp_3 = value.getDeleted() ? 1 : 0;
        stmt.bindLong(13, _tmp_3);
        // The WHERE id comes from the same getter as position 1, so an update rewrites a row under
        // its existing id and cannot move it to a new one.
        stmt.bindLong(14, value.getId());
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Has no WHERE clause, so it removes every row of the table, including those whose deleted
        // flag is set.
        final String _query = "DELETE FROM modifier";
        return _query;
      }
    };
  }

  @Override
  public long insert(final ModifierDocument value) {
    // Each write first checks that it is not inside a suspending Room transaction, then opens its
    // own transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // setTransactionSuccessful is reached only if the insert returns normally. On an exception,
      // endTransaction in the finally block rolls the work back.
      long _result = __insertionAdapterOfModifierDocument.insertAndReturnId(value);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final ModifierDocument value) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle binds the object and runs the DELETE; the count of removed rows it returns is
      // discarded here.
      __deletionAdapterOfModifierDocument.handle(value);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final ModifierDocument value) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // An abort caused by OR ABORT propagates out before setTransactionSuccessful, so nothing is
      // committed.
      __updateAdapterOfModifierDocument.handle(value);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The shared statement is acquired before the transaction and released only after
    // endTransaction, which lets later calls reuse the same compiled statement. Every acquire must
    // be paired with this release.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // Returns the number of rows removed, for example 0 on an empty table.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public ModifierDocument findById(final Integer id) {
    // Unboxes the id and reuses the int overload, so a null id throws NullPointerException before
    // any query runs.
    return findById(id.intValue());
  }

  @Override
  public ModifierDocument save(final ModifierDocument value) {
    // Delegates to the interface's default save body, passing this instance as the DAO that body
    // works on.
    return ModifierDocumentDao.DefaultImpls.save(ModifierDocumentDao_Impl.this, value);
  }

  @Override
  public List<ModifierDocument> findAll() {
    final String _sql = "SELECT * FROM modifier";
    // The query has no placeholders, hence zero arguments. The pooled query object is handed back
    // by release in the finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // The two trailing arguments turn off cursor copying and pass no cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once, before the loop, so the mapping does not
      // depend on the column order of SELECT *. A missing column makes the lookup throw.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfTerminalId = CursorUtil.getColumnIndexOrThrow(_cursor, "terminalId");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentId");
      final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
      final int _cursorIndexOfPrevId = CursorUtil.getColumnIndexOrThrow(_cursor, "prevId");
      final int _cursorIndexOfOrderIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "orderIndex");
      final int _cursorIndexOfWithDish = CursorUtil.getColumnIndexOrThrow(_cursor, "withDish");
      final int _cursorIndexOfTagId = CursorUtil.getColumnIndexOrThrow(_cursor, "tagId");
      final int _cursorIndexOfMinPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "minPrice");
      final int _cursorIndexOfExcludeDiscount = CursorUtil.getColumnIndexOrThrow(_cursor, "excludeDiscount");
      final int _cursorIndexOfExcludeMarkup = CursorUtil.getColumnIndexOrThrow(_cursor, "excludeMarkup");
      final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
      // The list is presized to the row count, so an empty table yields an empty list, never null.
      final List<ModifierDocument> _result = new ArrayList<ModifierDocument>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ModifierDocument _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpTerminalId;
        // Each nullable column is checked with isNull first, because getInt or getDouble could
        // turn NULL into 0 and lose the difference.
        if (_cursor.isNull(_cursorIndexOfTerminalId)) {
          _tmpTerminalId = null;
        } else {
          _tmpTerminalId = _cursor.getString(_cursorIndexOfTerminalId);
        }
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final Integer _tmpParentId;
        if (_cursor.isNull(_cursorIndexOfParentId)) {
          _tmpParentId = null;
        } else {
          _tmpParentId = _cursor.getInt(_cursorIndexOfParentId);
        }
        final Double _tmp;
        if (_cursor.isNull(_cursorIndexOfPrice)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getDouble(_cursorIndexOfPrice);
        }
        final BigDecimal _tmpPrice;
        // The possibly null Double goes back through the converter to rebuild the BigDecimal
        // price.
        _tmpPrice = __bigDecimalConverter.toBigDecimal(_tmp);
        final Integer _tmpPrevId;
        if (_cursor.isNull(_cursorIndexOfPrevId)) {
          _tmpPrevId = null;
        } else {
          _tmpPrevId = _cursor.getInt(_cursorIndexOfPrevId);
        }
        final int _tmpOrderIndex;
        _tmpOrderIndex = _cursor.getInt(_cursorIndexOfOrderIndex);
        final boolean _tmpWithDish;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfWithDish);
        // Any non-zero stored value reads as true: 1 gives true and 0 gives false.
        _tmpWithDish = _tmp_1 != 0;
        final Integer _tmpTagId;
        if (_cursor.isNull(_cursorIndexOfTagId)) {
          _tmpTagId = null;
        } else {
          _tmpTagId = _cursor.getInt(_cursorIndexOfTagId);
        }
        final Double _tmp_2;
        if (_cursor.isNull(_cursorIndexOfMinPrice)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getDouble(_cursorIndexOfMinPrice);
        }
        final BigDecimal _tmpMinPrice;
        _tmpMinPrice = __bigDecimalConverter.toBigDecimal(_tmp_2);
        final boolean _tmpExcludeDiscount;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfExcludeDiscount);
        _tmpExcludeDiscount = _tmp_3 != 0;
        final boolean _tmpExcludeMarkup;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfExcludeMarkup);
        _tmpExcludeMarkup = _tmp_4 != 0;
        final boolean _tmpDeleted;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfDeleted);
        _tmpDeleted = _tmp_5 != 0;
        // Arguments follow the positional order of the ModifierDocument constructor, which matches
        // the column order used when binding.
        _item = new ModifierDocument(_tmpId,_tmpTerminalId,_tmpName,_tmpParentId,_tmpPrice,_tmpPrevId,_tmpOrderIndex,_tmpWithDish,_tmpTagId,_tmpMinPrice,_tmpExcludeDiscount,_tmpExcludeMarkup,_tmpDeleted);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the query happen even when mapping throws, so the pooled
      // query object goes back to its pool.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public ModifierDocument findById(final int id) {
    final String _sql = "SELECT * FROM modifier WHERE id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The int id binds to the single placeholder at position 1.
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfTerminalId = CursorUtil.getColumnIndexOrThrow(_cursor, "terminalId");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentId");
      final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
      final int _cursorIndexOfPrevId = CursorUtil.getColumnIndexOrThrow(_cursor, "prevId");
      final int _cursorIndexOfOrderIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "orderIndex");
      final int _cursorIndexOfWithDish = CursorUtil.getColumnIndexOrThrow(_cursor, "withDish");
      final int _cursorIndexOfTagId = CursorUtil.getColumnIndexOrThrow(_cursor, "tagId");
      final int _cursorIndexOfMinPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "minPrice");
      final int _cursorIndexOfExcludeDiscount = CursorUtil.getColumnIndexOrThrow(_cursor, "excludeDiscount");
      final int _cursorIndexOfExcludeMarkup = CursorUtil.getColumnIndexOrThrow(_cursor, "excludeMarkup");
      final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
      final ModifierDocument _result;
      // Only the first row is mapped; any further matching rows are ignored.
      if(_cursor.moveToFirst()) {
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpTerminalId;
        if (_cursor.isNull(_cursorIndexOfTerminalId)) {
          _tmpTerminalId = null;
        } else {
          _tmpTerminalId = _cursor.getString(_cursorIndexOfTerminalId);
        }
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final Integer _tmpParentId;
        if (_cursor.isNull(_cursorIndexOfParentId)) {
          _tmpParentId = null;
        } else {
          _tmpParentId = _cursor.getInt(_cursorIndexOfParentId);
        }
        final Double _tmp;
        if (_cursor.isNull(_cursorIndexOfPrice)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getDouble(_cursorIndexOfPrice);
        }
        final BigDecimal _tmpPrice;
        _tmpPrice = __bigDecimalConverter.toBigDecimal(_tmp);
        final Integer _tmpPrevId;
        if (_cursor.isNull(_cursorIndexOfPrevId)) {
          _tmpPrevId = null;
        } else {
          _tmpPrevId = _cursor.getInt(_cursorIndexOfPrevId);
        }
        final int _tmpOrderIndex;
        _tmpOrderIndex = _cursor.getInt(_cursorIndexOfOrderIndex);
        final boolean _tmpWithDish;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfWithDish);
        _tmpWithDish = _tmp_1 != 0;
        final Integer _tmpTagId;
        if (_cursor.isNull(_cursorIndexOfTagId)) {
          _tmpTagId = null;
        } else {
          _tmpTagId = _cursor.getInt(_cursorIndexOfTagId);
        }
        final Double _tmp_2;
        if (_cursor.isNull(_cursorIndexOfMinPrice)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getDouble(_cursorIndexOfMinPrice);
        }
        final BigDecimal _tmpMinPrice;
        _tmpMinPrice = __bigDecimalConverter.toBigDecimal(_tmp_2);
        final boolean _tmpExcludeDiscount;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfExcludeDiscount);
        _tmpExcludeDiscount = _tmp_3 != 0;
        final boolean _tmpExcludeMarkup;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfExcludeMarkup);
        _tmpExcludeMarkup = _tmp_4 != 0;
        final boolean _tmpDeleted;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfDeleted);
        _tmpDeleted = _tmp_5 != 0;
        _result = new ModifierDocument(_tmpId,_tmpTerminalId,_tmpName,_tmpParentId,_tmpPrice,_tmpPrevId,_tmpOrderIndex,_tmpWithDish,_tmpTagId,_tmpMinPrice,_tmpExcludeDiscount,_tmpExcludeMarkup,_tmpDeleted);
      } else {
        // No matching row yields null rather than an exception, so callers must check the result
        // before using it.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Tells Room this DAO needs no extra type converters from the database by returning an empty
  // list; BigDecimalConverter is created directly in the field above.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
