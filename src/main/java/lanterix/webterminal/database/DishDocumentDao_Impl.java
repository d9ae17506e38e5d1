/*
 * Maps DishDocument objects to rows of the dish table in a Room database and back. Three adapters
 * built in the constructor turn an entity into statement parameters for insert, delete and update.
 * Two shared statements serve the bulk deletes, and the two finders read each column by name into
 * a new DishDocument. The price, tax value, minimum price and unit weight travel as doubles
 * through BigDecimalConverter, the two integer lists as JSON text through IntegerListConverter,
 * booleans as 1 or 0, and the selling type as its constant name. Each of the five write methods
 * opens its own transaction on the shared database, and every pooled statement or query is
 * released in a finally block.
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
import lanterix.webterminal.IntegerListConverter;

import ru.lanterix.terminal.client.database.DishDocument;
import ru.lanterix.terminal.common.NomenclatureItemSellingType;

/**
 * Holds one database handle plus one adapter or statement per kind of operation. All of them are
 * created once in the constructor and then shared by every call on this instance.
 */
@SuppressWarnings("unchecked")
public final class DishDocumentDao_Impl implements DishDocumentDao {
  /**
   * Every adapter, statement and query here runs against this database. It also opens, marks and
   * ends the transaction around each write.
   */
  private final RoomDatabase __db;

  /**
   * Binds the 27 columns of a dish row and runs an insert that skips a row the table refuses,
   * instead of failing.
   */
  private final EntityInsertionAdapter<DishDocument> __insertionAdapterOfDishDocument;

  /**
   * Deletes by id alone. The other fields of the entity passed in are not read.
   */
  private final EntityDeletionOrUpdateAdapter<DishDocument> __deletionAdapterOfDishDocument;

  /**
   * Writes all 27 columns back to the row whose id matches. The id is bound twice: once as a
   * column value and once for the WHERE clause.
   */
  private final EntityDeletionOrUpdateAdapter<DishDocument> __updateAdapterOfDishDocument;

  /**
   * Compiled SQL reused across calls to deleteByOrganizationId. Acquire and release happen in that
   * method.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteByOrganizationId;

  /**
   * Reused statement that empties the table. deleteAll acquires it and gives it back.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  /**
   * Converts the four decimal fields (price, taxValue, minPrice, unitWeight) to Double on write
   * and back to BigDecimal on read.
   */
  private final BigDecimalConverter __bigDecimalConverter = new BigDecimalConverter();

  /**
   * Turns the paths and tagPaths lists into JSON text on write and parses that text back into
   * lists on read.
   */
  private final IntegerListConverter __integerListConverter = new IntegerListConverter();

  /**
   * Builds all adapters and shared statements against the given database. Each one takes its SQL
   * from its createQuery override.
   */
  public DishDocumentDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDishDocument = new EntityInsertionAdapter<DishDocument>(__db) {
      @Override
      public String createQuery() {
        // The column list and placeholder count must stay in the same order as the positions used
        // in bind below. OR IGNORE means a row that breaks a table constraint is dropped silently;
        // insertAndReturnId then yields -1 rather than throwing.
        return "INSERT OR IGNORE INTO `dish` (`id`,`terminalId`,`name`,`parentId`,`price`,`imageId`,`imageUrl`,`prevId`,`orderIndex`,`tagId`,`organizationId`,`cookingPlaceId`,`salePlaceId`,`sellingType`,`deleted`,`paths`,`tagPaths`,`taxValue`,`minPrice`,`excludeDiscount`,`excludeMarkup`,`cookingTime`,`barCode`,`categoryName`,`unitWeight`,`gtin`,`nomenclatureGuid`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Fills positions 1 to 27 in column order. Nullable wrapper fields get bindNull when absent.
      // Fields bound without a test are read straight from the entity and go in as plain numbers.
      @Override
      public void bind(SupportSQLiteStatement stmt, DishDocument value) {
        // The id is always bound as given, so a zero id is stored as zero and not left for SQLite
        // to choose.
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
        // Integer wrappers are bound as long values. For example, a parentId of 12 goes in as 12L,
        // and a null parentId gives a NULL column.
        if (value.getParentId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getParentId());
        }
        final Double _tmp;
        // The price goes through the converter as a Double, so the column holds a floating-point
        // number, not exact decimal text. A null Double from the converter leads to a NULL column.
        _tmp = __bigDecimalConverter.fromBigDecimal(value.getPrice());
        if (_tmp == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindDouble(5, _tmp);
        }
        if (value.getImageId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getImageId());
        }
        if (value.getImageUrl() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getImageUrl());
        }
        if (value.getPrevId() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, value.getPrevId());
        }
        // orderIndex is bound with no null test, so the entity must supply a number. It is read
        // back with getInt.
        stmt.bindLong(9, value.getOrderIndex());
        if (value.getTagId() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, value.getTagId());
        }
        // organizationId, cookingPlaceId and salePlaceId are bound directly, like orderIndex.
        // deleteByOrganizationId matches on the value stored here.
        stmt.bindLong(11, value.getOrganizationId());
        stmt.bindLong(12, value.getCookingPlaceId());
        stmt.bindLong(13, value.getSalePlaceId());
        if (value.getSellingType() == null) {
          stmt.bindNull(14);
        } else {
          // Stores the constant's name. For example, WEIGHT becomes the text WEIGHT, and the
          // reader maps only the eleven listed names back.
          stmt.bindString(14, __NomenclatureItemSellingType_enumToString(value.getSellingType()));
        }
        final int _tmp_1;
        // Booleans become 1 or 0. The readers treat any nonzero value as true.
        _tmp_1 = value.getDeleted() ? 1 : 0;
        stmt.bindLong(15, _tmp_1);
        final String _tmp_2;
        // The paths list becomes JSON text. A null result from the converter leads to a NULL
        // column.
        _tmp_2 = __integerListConverter.toJson(value.getPaths());
        if (_tmp_2 == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, _tmp_2);
        }
        final String _tmp_3;
        _tmp_3 = __integerListConverter.toJson(value.getTagPaths());
        if (_tmp_3 == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, _tmp_3);
        }
        final Double _tmp_4;
        // Tax value, minimum price and unit weight follow the same Double path as price, each with
        // its own NULL case.
        _tmp_4 = __bigDecimalConverter.fromBigDecimal(value.getTaxValue());
        if (_tmp_4 == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindDouble(18, _tmp_4);
        }
        final Double _tmp_5;
        _tmp_5 = __bigDecimalConverter.fromBigDecimal(value.getMinPrice());
        if (_tmp_5 == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindDouble(19, _tmp_5);
        }
        final int _tmp_6;
        // excludeDiscount and excludeMarkup are stored as 1 or 0 in the same way as deleted.
        _tmp_6 = value.getExcludeDiscount() ? 1 : 0;
        stmt.bindLong(20, _tmp_6);
        final int _tmp_7;
        _tmp_7 = value.getExcludeMarkup() ? 1 : 0;
        stmt.bindLong(21, _tmp_7);
        // cookingTime is an optional integer. A null cookingTime gives NULL, not 0.
        if (value.getCookingTime() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindLong(22, value.getCookingTime());
        }
        if (value.getBarCode() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getBarCode());
        }
        if (value.getCategoryName() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getCategoryName());
        }
        final Double _tmp_8;
        _tmp_8 = __bigDecimalConverter.fromBigDecimal(value.getUnitWeight());
        if (_tmp_8 == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindDouble(25, _tmp_8);
        }
        if (value.getGtin() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getGtin());
        }
        if (value.getNomenclatureGuid() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.getNomenclatureGuid());
        }
      }
    };
    this.__deletionAdapterOfDishDocument = new EntityDeletionOrUpdateAdapter<DishDocument>(__db) {
      @Override
      public String createQuery() {
        // The id is the only parameter. If no row has that id, nothing is removed and no error is
        // raised.
        return "DELETE FROM `dish` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DishDocument value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfDishDocument = new EntityDeletionOrUpdateAdapter<DishDocument>(__db) {
      @Override
      public String createQuery() {
        // UPDATE OR ABORT means a constraint violation stops this statement with an error and
        // undoes its changes. An id that matches no row simply changes nothing.
        return "UPDATE OR ABORT `dish` SET `id` = ?,`terminalId` = ?,`name` = ?,`parentId` = ?,`price` = ?,`imageId` = ?,`imageUrl` = ?,`prevId` = ?,`orderIndex` = ?,`tagId` = ?,`organizationId` = ?,`cookingPlaceId` = ?,`salePlaceId` = ?,`sellingType` = ?,`deleted` = ?,`paths` = ?,`tagPaths` = ?,`taxValue` = ?,`minPrice` = ?,`excludeDiscount` = ?,`excludeMarkup` = ?,`cookingTime` = ?,`barCode` = ?,`categoryName` = ?,`unitWeight` = ?,`gtin` = ?,`nomenclatureGuid` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DishDocument value) {
        // Positions 1 to 27 mirror the insert binding exactly. Keep both in step when a column is
        // added or reordered.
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
        final Double _tmp;
        _tmp = __bigDecimalConverter.fromBigDecimal(value.getPrice());
        if (_tmp == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindDouble(5, _tmp);
        }
        if (value.getImageId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getImageId());
        }
        if (value.getImageUrl() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getImageUrl());
        }
        if (value.getPrevId() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, value.getPrevId());
        }
        stmt.bindLong(9, value.getOrderIndex());
        if (value.getTagId() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, value.getTagId());
        }
        stmt.bindLong(11, value.getOrganizationId());
        stmt.bindLong(12, value.getCookingPlaceId());
        stmt.bindLong(13, value.getSalePlaceId());
        if (value.getSellingType() == null) {
          stmt.bindNull(14);
        } else {
          // Uses the same name mapping as the insert. A constant missing from that mapping throws
          // here before the update runs.
          stmt.bindString(14, __NomenclatureItemSellingType_enumToString(value.getSellingType()));
        }
        final int _tmp_1;
        _tmp_1 = value.getDeleted() ? 1 : 0;
        stmt.bindLong(15, _tmp_1);
        final String _tmp_2;
        _tmp_2 = __integerListConverter.toJson(value.getPaths());
        if (_tmp_2 == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, _tmp_2);
        }
        final String _tmp_3;
        _tmp_3 = __integerListConverter.toJson(value.getTagPaths());
        if (_tmp_3 == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, _tmp_3);
        }
        final Double _tmp_4;
        _tmp_4 = __bigDecimalConverter.fromBigDecimal(value.getTaxValue());
        if (_tmp_4 == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindDouble(18, _tmp_4);
        }
        final Double _tmp_5;
        _tmp_5 = __bigDecimalConverter.fromBigDecimal(value.getMinPrice());
        if (_tmp_5 == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindDouble(19, _tmp_5);
        }
        final int _tmp_6;
        _tmp_6 = value.getExcludeDiscount() ? 1 : 0;
        stmt.bindLong(20, _tmp_6);
        final int _tmp_7;
        _tmp_7 = value.getExcludeMarkup() ? 1 : 0;
        stmt.bindLong(21, _tmp_7);
        if (value.getCookingTime() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindLong(22, value.getCookingTime());
        }
        if (value.getBarCode() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getBarCode());
        }
        if (value.getCategoryName() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getCategoryName());
        }
        final Double _tmp_8;
        _tmp_8 = __bigDecimalConverter.fromBigDecimal(value.getUnitWeight());
        if (_tmp_8 == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindDouble(25, _tmp_8);
        }
        if (value.getGtin() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getGtin());
        }
        if (value.getNomenclatureGuid() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.getNomenclatureGuid());
        }
        // Position 28 feeds WHERE id = ?. The row is found by the entity's own id, and its id
        // column is rewritten with that same value.
        stmt.bindLong(28, value.getId());
      }
    };
    this.__preparedStmtOfDeleteByOrganizationId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // A null argument bound here matches no row, because SQL equality with NULL is never true.
        final String _query = "DELETE FROM dish WHERE organizationId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM dish";
        return _query;
      }
    };
  }

  @Override
  public long insert(final DishDocument value) {
    // This is a blocking call. The assertion fails when the thread is inside a suspending
    // transaction.
    __db.assertNotSuspendingTransaction();
    // The insert runs in its own transaction, which commits only if setTransactionSuccessful was
    // reached. An exception from binding or executing rolls it back and then propagates.
    __db.beginTransaction();
    try {
      // Returns the new row id, or -1 when OR IGNORE dropped the row.
      long _result = __insertionAdapterOfDishDocument.insertAndReturnId(value);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      // endTransaction sits in finally, so the transaction is always closed, whether it commits or
      // rolls back.
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final DishDocument value) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Runs the id-only DELETE for this entity. Removing zero rows is not an error.
      __deletionAdapterOfDishDocument.handle(value);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final DishDocument value) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The count of changed rows is dropped, so a caller cannot tell an updated row from an id
      // that matched nothing.
      __updateAdapterOfDishDocument.handle(value);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int deleteByOrganizationId(final Integer organizationId) {
    __db.assertNotSuspendingTransaction();
    // The shared statement is acquired and bound before the transaction starts. The release in
    // finally, after endTransaction, hands it back even when execution throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByOrganizationId.acquire();
    int _argIndex = 1;
    // A null argument binds NULL, and organizationId = NULL is never true in SQL. The call then
    // deletes nothing and returns 0.
    if (organizationId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindLong(_argIndex, organizationId);
    }
    __db.beginTransaction();
    try {
      // Returns the number of deleted rows. For example, it returns 3 when three dishes had that
      // organization id.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteByOrganizationId.release(_stmt);
    }
  }

  @Override
  public int deleteAll() {
    __db.assertNotSuspendingTransaction();
    // No parameters to bind, so the statement runs as soon as the transaction is open.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // Number of rows removed: every row in the table, or 0 when the table is already empty.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public List<DishDocument> findAll() {
    // Selects every column of every row, with no filter or ordering. The list follows whatever
    // order SQLite returns.
    final String _sql = "SELECT * FROM dish";
    // Takes a pooled query object sized for zero arguments. It goes back to the pool in the
    // finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // The false flag asks DBUtil not to copy the cursor into memory first, and null means no
    // cancellation signal. The cursor stays open until the finally block.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up once by name before the loop. A missing column throws
      // IllegalArgumentException before any row is read, so the table must keep every column named
      // here.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfTerminalId = CursorUtil.getColumnIndexOrThrow(_cursor, "terminalId");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentId");
      final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
      final int _cursorIndexOfImageId = CursorUtil.getColumnIndexOrThrow(_cursor, "imageId");
      final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "imageUrl");
      final int _cursorIndexOfPrevId = CursorUtil.getColumnIndexOrThrow(_cursor, "prevId");
      final int _cursorIndexOfOrderIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "orderIndex");
      final int _cursorIndexOfTagId = CursorUtil.getColumnIndexOrThrow(_cursor, "tagId");
      final int _cursorIndexOfOrganizationId = CursorUtil.getColumnIndexOrThrow(_cursor, "organizationId");
      final int _cursorIndexOfCookingPlaceId = CursorUtil.getColumnIndexOrThrow(_cursor, "cookingPlaceId");
      final int _cursorIndexOfSalePlaceId = CursorUtil.getColumnIndexOrThrow(_cursor, "salePlaceId");
      final int _cursorIndexOfSellingType = CursorUtil.getColumnIndexOrThrow(_cursor, "sellingType");
      final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
      final int _cursorIndexOfPaths = CursorUtil.getColumnIndexOrThrow(_cursor, "paths");
      final int _cursorIndexOfTagPaths = CursorUtil.getColumnIndexOrThrow(_cursor, "tagPaths");
      final int _cursorIndexOfTaxValue = CursorUtil.getColumnIndexOrThrow(_cursor, "taxValue");
      final int _cursorIndexOfMinPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "minPrice");
      final int _cursorIndexOfExcludeDiscount = CursorUtil.getColumnIndexOrThrow(_cursor, "excludeDiscount");
      final int _cursorIndexOfExcludeMarkup = CursorUtil.getColumnIndexOrThrow(_cursor, "excludeMarkup");
      final int _cursorIndexOfCookingTime = CursorUtil.getColumnIndexOrThrow(_cursor, "cookingTime");
      final int _cursorIndexOfBarCode = CursorUtil.getColumnIndexOrThrow(_cursor, "barCode");
      final int _cursorIndexOfCategoryName = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryName");
      final int _cursorIndexOfUnitWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "unitWeight");
      final int _cursorIndexOfGtin = CursorUtil.getColumnIndexOrThrow(_cursor, "gtin");
      final int _cursorIndexOfNomenclatureGuid = CursorUtil.getColumnIndexOrThrow(_cursor, "nomenclatureGuid");
      // The list is sized to the row count. An empty table gives an empty list, never null.
      final List<DishDocument> _result = new ArrayList<DishDocument>(_cursor.getCount());
      // Each row builds a fresh DishDocument. Nullable columns are tested with isNull first, so a
      // NULL becomes null rather than 0 or an empty value.
      while(_cursor.moveToNext()) {
        final DishDocument _item;
        final int _tmpId;
        // The id is read as an int, although it was bound as a long on write.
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
        final BigDecimal _tmpPrice;
        final Double _tmp;
        if (_cursor.isNull(_cursorIndexOfPrice)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getDouble(_cursorIndexOfPrice);
        }
        // The converter receives null when the column is NULL, and a Double otherwise. It alone
        // decides what the entity gets.
        _tmpPrice = __bigDecimalConverter.toBigDecimal(_tmp);
        final Integer _tmpImageId;
        if (_cursor.isNull(_cursorIndexOfImageId)) {
          _tmpImageId = null;
        } else {
          _tmpImageId = _cursor.getInt(_cursorIndexOfImageId);
        }
        final String _tmpImageUrl;
        if (_cursor.isNull(_cursorIndexOfImageUrl)) {
          _tmpImageUrl = null;
        } else {
          _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
        }
        final Integer _tmpPrevId;
        if (_cursor.isNull(_cursorIndexOfPrevId)) {
          _tmpPrevId = null;
        } else {
          _tmpPrevId = _cursor.getInt(_cursorIndexOfPrevId);
        }
        final int _tmpOrderIndex;
        // orderIndex, organizationId, cookingPlaceId and salePlaceId are read with no isNull test,
        // matching the way they are bound.
        _tmpOrderIndex = _cursor.getInt(_cursorIndexOfOrderIndex);
        final Integer _tmpTagId;
        if (_cursor.isNull(_cursorIndexOfTagId)) {
          _tmpTagId = null;
        } else {
          _tmpTagId = _cursor.getInt(_cursorIndexOfTagId);
        }
        final int _tmpOrganizationId;
        _tmpOrganizationId = _cursor.getInt(_cursorIndexOfOrganizationId);
        final int _tmpCookingPlaceId;
        _tmpCookingPlaceId = _cursor.getInt(_cursorIndexOfCookingPlaceId);
        final int _tmpSalePlaceId;
        _tmpSalePlaceId = _cursor.getInt(_cursorIndexOfSalePlaceId);
        final NomenclatureItemSellingType _tmpSellingType;
        // No isNull test here. The text goes straight to the helper, which returns null for null
        // and throws IllegalArgumentException for a name outside its eleven cases.
        _tmpSellingType = __NomenclatureItemSellingType_stringToEnum(_cursor.getString(_cursorIndexOfSellingType));
        final boolean _tmpDeleted;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfDeleted);
        // Any nonzero integer reads as true, and 0 reads as false. For example, a stored 2 still
        // gives deleted = true.
        _tmpDeleted = _tmp_1 != 0;
        final List<Integer> _tmpPaths;
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfPaths)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfPaths);
        }
        // The JSON text, or null for a NULL column, is parsed back into the list by the converter.
        _tmpPaths = __integerListConverter.fromJson(_tmp_2);
        final List<Integer> _tmpTagPaths;
        final String _tmp_3;
        if (_cursor.isNull(_cursorIndexOfTagPaths)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getString(_cursorIndexOfTagPaths);
        }
        _tmpTagPaths = __integerListConverter.fromJson(_tmp_3);
        final BigDecimal _tmpTaxValue;
        final Double _tmp_4;
        if (_cursor.isNull(_cursorIndexOfTaxValue)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getDouble(_cursorIndexOfTaxValue);
        }
        // Tax value, minimum price and unit weight repeat the price path: a NULL column becomes a
        // null Double before conversion.
        _tmpTaxValue = __bigDecimalConverter.toBigDecimal(_tmp_4);
        final BigDecimal _tmpMinPrice;
        final Double _tmp_5;
        if (_cursor.isNull(_cursorIndexOfMinPrice)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getDouble(_cursorIndexOfMinPrice);
        }
        _tmpMinPrice = __bigDecimalConverter.toBigDecimal(_tmp_5);
        final boolean _tmpExcludeDiscount;
        final int _tmp_6;
        _tmp_6 = _cursor.getInt(_cursorIndexOfExcludeDiscount);
        _tmpExcludeDiscount = _tmp_6 != 0;
        final boolean _tmpExcludeMarkup;
        final int _tmp_7;
        _tmp_7 = _cursor.getInt(_cursorIndexOfExcludeMarkup);
        _tmpExcludeMarkup = _tmp_7 != 0;
        final Integer _tmpCookingTime;
        if (_cursor.isNull(_cursorIndexOfCookingTime)) {
          _tmpCookingTime = null;
        } else {
          _tmpCookingTime = _cursor.getInt(_cursorIndexOfCookingTime);
        }
        final String _tmpBarCode;
        if (_cursor.isNull(_cursorIndexOfBarCode)) {
          _tmpBarCode = null;
        } else {
          _tmpBarCode = _cursor.getString(_cursorIndexOfBarCode);
        }
        final String _tmpCategoryName;
        if (_cursor.isNull(_cursorIndexOfCategoryName)) {
          _tmpCategoryName = null;
        } else {
          _tmpCategoryName = _cursor.getString(_cursorIndexOfCategoryName);
        }
        final BigDecimal _tmpUnitWeight;
        final Double _tmp_8;
        if (_cursor.isNull(_cursorIndexOfUnitWeight)) {
          _tmp_8 = null;
        } else {
          _tmp_8 = _cursor.getDouble(_cursorIndexOfUnitWeight);
        }
        _tmpUnitWeight = __bigDecimalConverter.toBigDecimal(_tmp_8);
        final String _tmpGtin;
        if (_cursor.isNull(_cursorIndexOfGtin)) {
          _tmpGtin = null;
        } else {
          _tmpGtin = _cursor.getString(_cursorIndexOfGtin);
        }
        final String _tmpNomenclatureGuid;
        if (_cursor.isNull(_cursorIndexOfNomenclatureGuid)) {
          _tmpNomenclatureGuid = null;
        } else {
          _tmpNomenclatureGuid = _cursor.getString(_cursorIndexOfNomenclatureGuid);
        }
        // The arguments follow table column order. Swapping two of the same type would compile and
        // put values into the wrong field.
        _item = new DishDocument(_tmpId,_tmpTerminalId,_tmpName,_tmpParentId,_tmpPrice,_tmpImageId,_tmpImageUrl,_tmpPrevId,_tmpOrderIndex,_tmpTagId,_tmpOrganizationId,_tmpCookingPlaceId,_tmpSalePlaceId,_tmpSellingType,_tmpDeleted,_tmpPaths,_tmpTagPaths,_tmpTaxValue,_tmpMinPrice,_tmpExcludeDiscount,_tmpExcludeMarkup,_tmpCookingTime,_tmpBarCode,_tmpCategoryName,_tmpUnitWeight,_tmpGtin,_tmpNomenclatureGuid);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the pooled query both run, even when mapping a row
      // throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public DishDocument findById(final int id) {
    // Same column set as findAll, filtered to one id.
    final String _sql = "SELECT * FROM dish WHERE id=?";
    // Pooled query sized for one argument. The int id is bound as a long at position 1.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfTerminalId = CursorUtil.getColumnIndexOrThrow(_cursor, "terminalId");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentId");
      final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
      final int _cursorIndexOfImageId = CursorUtil.getColumnIndexOrThrow(_cursor, "imageId");
      final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "imageUrl");
      final int _cursorIndexOfPrevId = CursorUtil.getColumnIndexOrThrow(_cursor, "prevId");
      final int _cursorIndexOfOrderIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "orderIndex");
      final int _cursorIndexOfTagId = CursorUtil.getColumnIndexOrThrow(_cursor, "tagId");
      final int _cursorIndexOfOrganizationId = CursorUtil.getColumnIndexOrThrow(_cursor, "organizationId");
      final int _cursorIndexOfCookingPlaceId = CursorUtil.getColumnIndexOrThrow(_cursor, "cookingPlaceId");
      final int _cursorIndexOfSalePlaceId = CursorUtil.getColumnIndexOrThrow(_cursor, "salePlaceId");
      final int _cursorIndexOfSellingType = CursorUtil.getColumnIndexOrThrow(_cursor, "sellingType");
      final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
      final int _cursorIndexOfPaths = CursorUtil.getColumnIndexOrThrow(_cursor, "paths");
      final int _cursorIndexOfTagPaths = CursorUtil.getColumnIndexOrThrow(_cursor, "tagPaths");
      final int _cursorIndexOfTaxValue = CursorUtil.getColumnIndexOrThrow(_cursor, "taxValue");
      final int _cursorIndexOfMinPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "minPrice");
      final int _cursorIndexOfExcludeDiscount = CursorUtil.getColumnIndexOrThrow(_cursor, "excludeDiscount");
      final int _cursorIndexOfExcludeMarkup = CursorUtil.getColumnIndexOrThrow(_cursor, "excludeMarkup");
      final int _cursorIndexOfCookingTime = CursorUtil.getColumnIndexOrThrow(_cursor, "cookingTime");
      final int _cursorIndexOfBarCode = CursorUtil.getColumnIndexOrThrow(_cursor, "barCode");
      final int _cursorIndexOfCategoryName = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryName");
      final int _cursorIndexOfUnitWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "unitWeight");
      final int _cursorIndexOfGtin = CursorUtil.getColumnIndexOrThrow(_cursor, "gtin");
      final int _cursorIndexOfNomenclatureGuid = CursorUtil.getColumnIndexOrThrow(_cursor, "nomenclatureGuid");
      final DishDocument _result;
      // Only the first matching row is read. If no row has this id, the result is null rather than
      // an exception.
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
        final BigDecimal _tmpPrice;
        final Double _tmp;
        if (_cursor.isNull(_cursorIndexOfPrice)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getDouble(_cursorIndexOfPrice);
        }
        _tmpPrice = __bigDecimalConverter.toBigDecimal(_tmp);
        final Integer _tmpImageId;
        if (_cursor.isNull(_cursorIndexOfImageId)) {
          _tmpImageId = null;
        } else {
          _tmpImageId = _cursor.getInt(_cursorIndexOfImageId);
        }
        final String _tmpImageUrl;
        if (_cursor.isNull(_cursorIndexOfImageUrl)) {
          _tmpImageUrl = null;
        } else {
          _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
        }
        final Integer _tmpPrevId;
        if (_cursor.isNull(_cursorIndexOfPrevId)) {
          _tmpPrevId = null;
        } else {
          _tmpPrevId = _cursor.getInt(_cursorIndexOfPrevId);
        }
        final int _tmpOrderIndex;
        _tmpOrderIndex = _cursor.getInt(_cursorIndexOfOrderIndex);
        final Integer _tmpTagId;
        if (_cursor.isNull(_cursorIndexOfTagId)) {
          _tmpTagId = null;
        } else {
          _tmpTagId = _cursor.getInt(_cursorIndexOfTagId);
        }
        final int _tmpOrganizationId;
        _tmpOrganizationId = _cursor.getInt(_cursorIndexOfOrganizationId);
        final int _tmpCookingPlaceId;
        _tmpCookingPlaceId = _cursor.getInt(_cursorIndexOfCookingPlaceId);
        final int _tmpSalePlaceId;
        _tmpSalePlaceId = _cursor.getInt(_cursorIndexOfSalePlaceId);
        final NomenclatureItemSellingType _tmpSellingType;
        // An unknown selling-type name throws here and the lookup fails, instead of returning a
        // partial entity.
        _tmpSellingType = __NomenclatureItemSellingType_stringToEnum(_cursor.getString(_cursorIndexOfSellingType));
        final boolean _tmpDeleted;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfDeleted);
        _tmpDeleted = _tmp_1 != 0;
        final List<Integer> _tmpPaths;
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfPaths)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfPaths);
        }
        _tmpPaths = __integerListConverter.fromJson(_tmp_2);
        final List<Integer> _tmpTagPaths;
        final String _tmp_3;
        if (_cursor.isNull(_cursorIndexOfTagPaths)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getString(_cursorIndexOfTagPaths);
        }
        _tmpTagPaths = __integerListConverter.fromJson(_tmp_3);
        final BigDecimal _tmpTaxValue;
        final Double _tmp_4;
        if (_cursor.isNull(_cursorIndexOfTaxValue)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getDouble(_cursorIndexOfTaxValue);
        }
        _tmpTaxValue = __bigDecimalConverter.toBigDecimal(_tmp_4);
        final BigDecimal _tmpMinPrice;
        final Double _tmp_5;
        if (_cursor.isNull(_cursorIndexOfMinPrice)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getDouble(_cursorIndexOfMinPrice);
        }
        _tmpMinPrice = __bigDecimalConverter.toBigDecimal(_tmp_5);
        final boolean _tmpExcludeDiscount;
        final int _tmp_6;
        _tmp_6 = _cursor.getInt(_cursorIndexOfExcludeDiscount);
        _tmpExcludeDiscount = _tmp_6 != 0;
        final boolean _tmpExcludeMarkup;
        final int _tmp_7;
        _tmp_7 = _cursor.getInt(_cursorIndexOfExcludeMarkup);
        _tmpExcludeMarkup = _tmp_7 != 0;
        final Integer _tmpCookingTime;
        if (_cursor.isNull(_cursorIndexOfCookingTime)) {
          _tmpCookingTime = null;
        } else {
          _tmpCookingTime = _cursor.getInt(_cursorIndexOfCookingTime);
        }
        final String _tmpBarCode;
        if (_cursor.isNull(_cursorIndexOfBarCode)) {
          _tmpBarCode = null;
        } else {
          _tmpBarCode = _cursor.getString(_cursorIndexOfBarCode);
        }
        final String _tmpCategoryName;
        if (_cursor.isNull(_cursorIndexOfCategoryName)) {
          _tmpCategoryName = null;
        } else {
          _tmpCategoryName = _cursor.getString(_cursorIndexOfCategoryName);
        }
        final BigDecimal _tmpUnitWeight;
        final Double _tmp_8;
        if (_cursor.isNull(_cursorIndexOfUnitWeight)) {
          _tmp_8 = null;
        } else {
          _tmp_8 = _cursor.getDouble(_cursorIndexOfUnitWeight);
        }
        _tmpUnitWeight = __bigDecimalConverter.toBigDecimal(_tmp_8);
        final String _tmpGtin;
        if (_cursor.isNull(_cursorIndexOfGtin)) {
          _tmpGtin = null;
        } else {
          _tmpGtin = _cursor.getString(_cursorIndexOfGtin);
        }
        final String _tmpNomenclatureGuid;
        if (_cursor.isNull(_cursorIndexOfNomenclatureGuid)) {
          _tmpNomenclatureGuid = null;
        } else {
          _tmpNomenclatureGuid = _cursor.getString(_cursorIndexOfNomenclatureGuid);
        }
        _result = new DishDocument(_tmpId,_tmpTerminalId,_tmpName,_tmpParentId,_tmpPrice,_tmpImageId,_tmpImageUrl,_tmpPrevId,_tmpOrderIndex,_tmpTagId,_tmpOrganizationId,_tmpCookingPlaceId,_tmpSalePlaceId,_tmpSellingType,_tmpDeleted,_tmpPaths,_tmpTagPaths,_tmpTaxValue,_tmpMinPrice,_tmpExcludeDiscount,_tmpExcludeMarkup,_tmpCookingTime,_tmpBarCode,_tmpCategoryName,_tmpUnitWeight,_tmpGtin,_tmpNomenclatureGuid);
      } else {
        // No row matched, so callers must handle a null result.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Delegates to the Kotlin interface's default implementation
  @Override
  public DishDocument save(final DishDocument value) {
    return DishDocumentDao.DefaultImpls.save(this, value);
  }

  @Override
  public DishDocument findById(final Integer id) {
    // Unboxes and forwards to the int overload. A null id throws NullPointerException from
    // intValue before any query runs.
    return findById(id.intValue());
  }

  /**
   * No converter has to be registered with the database for this DAO, because both converters are
   * created as fields of this class. The empty list reports that.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  /**
   * Maps each of the eleven constants to its exact name, and null stays null so the caller binds
   * NULL. The default branch throws IllegalArgumentException for any unlisted constant, so a new
   * constant must be added here and in the reverse mapping before it can be stored.
   */
  private String __NomenclatureItemSellingType_enumToString(final NomenclatureItemSellingType _value) {
    if (_value == null) {
      return null;
    } else switch (_value) {
      case WHOLE: return "WHOLE";
      case PART: return "PART";
      case WEIGHT: return "WEIGHT";
      case MARKING: return "MARKING";
      case EXCISEMARKING: return "EXCISEMARKING";
      case EXCISE: return "EXCISE";
      case EXCISEMARKINGGTIN: return "EXCISEMARKINGGTIN";
      case EXCISEMARKINGGTINIMPART: return "EXCISEMARKINGGTINIMPART";
      case ALCOHOLIMPART: return "ALCOHOLIMPART";
      case ALCOHOLPART: return "ALCOHOLPART";
      case COCKTAIL: return "COCKTAIL";
      default: throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
    }
  }

  /**
   * Reverse of the writer. It accepts only exact, case-sensitive names, so the text weight in
   * lower case throws IllegalArgumentException and fails the whole read in findAll or findById.
   */
  private NomenclatureItemSellingType __NomenclatureItemSellingType_stringToEnum(final String _value) {
    if (_value == null) {
      return null;
    } else {switch (_value) {
      case "WHOLE": return NomenclatureItemSellingType.WHOLE;
      case "PART": return NomenclatureItemSellingType.PART;
      case "WEIGHT": return NomenclatureItemSellingType.WEIGHT;
      case "MARKING": return NomenclatureItemSellingType.MARKING;
      case "EXCISEMARKING": return NomenclatureItemSellingType.EXCISEMARKING;
      case "EXCISE": return NomenclatureItemSellingType.EXCISE;
      case "EXCISEMARKINGGTIN": return NomenclatureItemSellingType.EXCISEMARKINGGTIN;
      case "EXCISEMARKINGGTINIMPART": return NomenclatureItemSellingType.EXCISEMARKINGGTINIMPART;
      case "ALCOHOLIMPART": return NomenclatureItemSellingType.ALCOHOLIMPART;
      case "ALCOHOLPART": return NomenclatureItemSellingType.ALCOHOLPART;
      case "COCKTAIL": return NomenclatureItemSellingType.COCKTAIL;
      default: throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
    }}
  }
}
