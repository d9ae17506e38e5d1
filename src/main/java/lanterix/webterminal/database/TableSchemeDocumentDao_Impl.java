/*
 * Stores TableSchemeDocument objects in the tableScheme table and rebuilds them from it, using the
 * integer id column to find rows. Strings and nullable numbers map straight to columns or to SQL
 * NULL, and booleans become 1 or 0. The halls list passes through
 * TableSchemeHallDocumentListConverter as a JSON string in both directions. Insert, update and
 * delete each run in their own transaction, through adapters built once in the constructor.
 * findAll and findById decode rows with the same steps, and the Integer findById unboxes its
 * argument and forwards to the int version.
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
import lanterix.webterminal.TableSchemeHallDocumentListConverter;
import ru.lanterix.terminal.client.database.TableSchemeDocument;
import ru.lanterix.terminal.client.database.TableSchemeHallDocument;

@SuppressWarnings({"unchecked", "deprecation"})
public final class TableSchemeDocumentDao_Impl implements TableSchemeDocumentDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<TableSchemeDocument> __insertionAdapterOfTableSchemeDocument;

  private final EntityDeletionOrUpdateAdapter<TableSchemeDocument> __deletionAdapterOfTableSchemeDocument;

  private final EntityDeletionOrUpdateAdapter<TableSchemeDocument> __updateAdapterOfTableSchemeDocument;

  // One converter instance, created together with this DAO, serves the insert binder, the update
  // binder and both read paths.
  private final TableSchemeHallDocumentListConverter __tableSchemeHallDocumentListConverter = new TableSchemeHallDocumentListConverter();

  public TableSchemeDocumentDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTableSchemeDocument = new EntityInsertionAdapter<TableSchemeDocument>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // The nine columns are bound in this order. OR IGNORE skips a row that would clash with an
        // existing key, so an existing id keeps its old data and insert returns -1.
        return "INSERT OR IGNORE INTO `tableScheme` (`id`,`name`,`fullAddress`,`deleted`,`width`,`height`,`wlcrmPreorderAvailable`,`halls`,`orderBeforePayment`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement stmt,
          @NonNull final TableSchemeDocument entity) {
        // id is a primitive int bound with bindLong, so this column never receives NULL from here.
        stmt.bindLong(1, entity.getId());
        if (entity.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, entity.getName());
        }
        if (entity.getFullAddress() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, entity.getFullAddress());
        }
        // deleted is a plain boolean, stored as 1 for true and 0 for false.
        final int _tmp = entity.getDeleted() ? 1 : 0;
        stmt.bindLong(4, _tmp);
        // width and height are nullable Integers, and a null value becomes SQL NULL rather than 0.
        if (entity.getWidth() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, entity.getWidth());
        }
        if (entity.getHeight() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, entity.getHeight());
        }
        final int _tmp_1 = entity.getWlcrmPreorderAvailable() ? 1 : 0;
        stmt.bindLong(7, _tmp_1);
        // The halls list is turned into a JSON string; if toJson returns null, the column gets SQL
        // NULL, which the reads below pass back to fromJson.
        final String _tmp_2 = __tableSchemeHallDocumentListConverter.toJson(entity.getHalls());
        if (_tmp_2 == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, _tmp_2);
        }
        // orderBeforePayment has three states: null stays NULL, true becomes 1 and false becomes
        // 0, so a later read can tell an unknown value from false.
        final Integer _tmp_3 = entity.getOrderBeforePayment() == null ? null : (entity.getOrderBeforePayment() ? 1 : 0);
        if (_tmp_3 == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, _tmp_3);
        }
      }
    };
    this.__deletionAdapterOfTableSchemeDocument = new EntityDeletionOrUpdateAdapter<TableSchemeDocument>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // Rows are deleted by id alone, and every other field of the entity is ignored.
        return "DELETE FROM `tableScheme` WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement stmt,
          @NonNull final TableSchemeDocument entity) {
        stmt.bindLong(1, entity.getId());
      }
    };
    this.__updateAdapterOfTableSchemeDocument = new EntityDeletionOrUpdateAdapter<TableSchemeDocument>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // id is both set by parameter 1 and matched by parameter 10 from the same entity, so it
        // never changes and the other eight columns are overwritten. OR ABORT throws on a
        // constraint violation.
        return "UPDATE OR ABORT `tableScheme` SET `id` = ?,`name` = ?,`fullAddress` = ?,`deleted` = ?,`width` = ?,`height` = ?,`wlcrmPreorderAvailable` = ?,`halls` = ?,`orderBeforePayment` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement stmt,
          @NonNull final TableSchemeDocument entity) {
        stmt.bindLong(1, entity.getId());
        if (entity.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, entity.getName());
        }
        if (entity.getFullAddress() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, entity.getFullAddress());
        }
        final int _tmp = entity.getDeleted() ? 1 : 0;
        stmt.bindLong(4, _tmp);
        if (entity.getWidth() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, entity.getWidth());
        }
        if (entity.getHeight() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, entity.getHeight());
        }
        final int _tmp_1 = entity.getWlcrmPreorderAvailable() ? 1 : 0;
        stmt.bindLong(7, _tmp_1);
        final String _tmp_2 = __tableSchemeHallDocumentListConverter.toJson(entity.getHalls());
        if (_tmp_2 == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, _tmp_2);
        }
        final Integer _tmp_3 = entity.getOrderBeforePayment() == null ? null : (entity.getOrderBeforePayment() ? 1 : 0);
        if (_tmp_3 == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, _tmp_3);
        }
        // This binds the WHERE id. An entity whose id matches no row updates nothing and raises no
        // error.
        stmt.bindLong(10, entity.getId());
      }
    };
  }

  @Override
  public long insert(final TableSchemeDocument value) {
    // Rejects a call made from inside a suspending transaction. If the adapter throws,
    // setTransactionSuccessful is skipped and endTransaction rolls the work back.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the new row id, or -1 when OR IGNORE skipped the row.
      final long _result = __insertionAdapterOfTableSchemeDocument.insertAndReturnId(value);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final TableSchemeDocument value) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The affected-row count is discarded, so deleting an absent id does nothing and raises no
      // error.
      __deletionAdapterOfTableSchemeDocument.handle(value);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final TableSchemeDocument value) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfTableSchemeDocument.handle(value);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<TableSchemeDocument> findAll() {
    final String _sql = "SELECT * FROM tableScheme";
    // The query comes from a shared pool with zero arguments and is released in finally to go back
    // to that pool.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are resolved by name once, before the loop; a missing column throws
      // IllegalArgumentException.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfFullAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "fullAddress");
      final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
      final int _cursorIndexOfWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "width");
      final int _cursorIndexOfHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "height");
      final int _cursorIndexOfWlcrmPreorderAvailable = CursorUtil.getColumnIndexOrThrow(_cursor, "wlcrmPreorderAvailable");
      final int _cursorIndexOfHalls = CursorUtil.getColumnIndexOrThrow(_cursor, "halls");
      final int _cursorIndexOfOrderBeforePayment = CursorUtil.getColumnIndexOrThrow(_cursor, "orderBeforePayment");
      // The list is sized to the row count, and an empty table gives an empty list, not null.
      final List<TableSchemeDocument> _result = new ArrayList<TableSchemeDocument>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final TableSchemeDocument _item;
        final int _tmpId;
        // id is read without a null check, to match the int that is always bound on write.
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final String _tmpFullAddress;
        if (_cursor.isNull(_cursorIndexOfFullAddress)) {
          _tmpFullAddress = null;
        } else {
          _tmpFullAddress = _cursor.getString(_cursorIndexOfFullAddress);
        }
        final boolean _tmpDeleted;
        final int _tmp;
        // Any nonzero stored value reads as true: for example, 1 gives true and 0 gives false.
        _tmp = _cursor.getInt(_cursorIndexOfDeleted);
        _tmpDeleted = _tmp != 0;
        final Integer _tmpWidth;
        if (_cursor.isNull(_cursorIndexOfWidth)) {
          _tmpWidth = null;
        } else {
          _tmpWidth = _cursor.getInt(_cursorIndexOfWidth);
        }
        final Integer _tmpHeight;
        if (_cursor.isNull(_cursorIndexOfHeight)) {
          _tmpHeight = null;
        } else {
          _tmpHeight = _cursor.getInt(_cursorIndexOfHeight);
        }
        final boolean _tmpWlcrmPreorderAvailable;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfWlcrmPreorderAvailable);
        _tmpWlcrmPreorderAvailable = _tmp_1 != 0;
        final List<TableSchemeHallDocument> _tmpHalls;
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfHalls)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfHalls);
        }
        // The JSON text, or null for a NULL column, goes to fromJson. A null result throws
        // IllegalStateException, which stops the whole read instead of skipping just that row.
        _tmpHalls = __tableSchemeHallDocumentListConverter.fromJson(_tmp_2);
        if (_tmpHalls == null) {
          throw new IllegalStateException("Expected NON-NULL 'List<TableSchemeHallDocument>', but it was NULL.");
        }
        final Boolean _tmpOrderBeforePayment;
        final Integer _tmp_3;
        if (_cursor.isNull(_cursorIndexOfOrderBeforePayment)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getInt(_cursorIndexOfOrderBeforePayment);
        }
        // Restores the three states: NULL gives null, 0 gives false and any other number gives
        // true.
        _tmpOrderBeforePayment = _tmp_3 == null ? null : _tmp_3 != 0;
        // The constructor arguments follow the same column order as the INSERT.
        _item = new TableSchemeDocument(_tmpId,_tmpName,_tmpFullAddress,_tmpDeleted,_tmpWidth,_tmpHeight,_tmpWlcrmPreorderAvailable,_tmpHalls,_tmpOrderBeforePayment);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the statement released even when decoding throws, so the pooled
      // query is always returned.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public TableSchemeDocument findById(final int id) {
    final String _sql = "SELECT * FROM tableScheme WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The int id is bound directly, so this overload has no null case.
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfFullAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "fullAddress");
      final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
      final int _cursorIndexOfWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "width");
      final int _cursorIndexOfHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "height");
      final int _cursorIndexOfWlcrmPreorderAvailable = CursorUtil.getColumnIndexOrThrow(_cursor, "wlcrmPreorderAvailable");
      final int _cursorIndexOfHalls = CursorUtil.getColumnIndexOrThrow(_cursor, "halls");
      final int _cursorIndexOfOrderBeforePayment = CursorUtil.getColumnIndexOrThrow(_cursor, "orderBeforePayment");
      final TableSchemeDocument _result;
      // Only the first row is decoded, and with no row for this id the result is null. Decoding
      // repeats the findAll steps, so a NULL halls column that fromJson does not turn into a list
      // throws here too.
      if (_cursor.moveToFirst()) {
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final String _tmpFullAddress;
        if (_cursor.isNull(_cursorIndexOfFullAddress)) {
          _tmpFullAddress = null;
        } else {
          _tmpFullAddress = _cursor.getString(_cursorIndexOfFullAddress);
        }
        final boolean _tmpDeleted;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfDeleted);
        _tmpDeleted = _tmp != 0;
        final Integer _tmpWidth;
        if (_cursor.isNull(_cursorIndexOfWidth)) {
          _tmpWidth = null;
        } else {
          _tmpWidth = _cursor.getInt(_cursorIndexOfWidth);
        }
        final Integer _tmpHeight;
        if (_cursor.isNull(_cursorIndexOfHeight)) {
          _tmpHeight = null;
        } else {
          _tmpHeight = _cursor.getInt(_cursorIndexOfHeight);
        }
        final boolean _tmpWlcrmPreorderAvailable;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfWlcrmPreorderAvailable);
        _tmpWlcrmPreorderAvailable = _tmp_1 != 0;
        final List<TableSchemeHallDocument> _tmpHalls;
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfHalls)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfHalls);
        }
        _tmpHalls = __tableSchemeHallDocumentListConverter.fromJson(_tmp_2);
        if (_tmpHalls == null) {
          throw new IllegalStateException("Expected NON-NULL 'List<TableSchemeHallDocument>', but it was NULL.");
        }
        final Boolean _tmpOrderBeforePayment;
        final Integer _tmp_3;
        if (_cursor.isNull(_cursorIndexOfOrderBeforePayment)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getInt(_cursorIndexOfOrderBeforePayment);
        }
        _tmpOrderBeforePayment = _tmp_3 == null ? null : _tmp_3 != 0;
        _result = new TableSchemeDocument(_tmpId,_tmpName,_tmpFullAddress,_tmpDeleted,_tmpWidth,_tmpHeight,_tmpWlcrmPreorderAvailable,_tmpHalls,_tmpOrderBeforePayment);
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
  public TableSchemeDocument findById(final Integer id) {
    // Unboxes the id and reuses the int lookup; a null id throws NullPointerException before any
    // query runs.
    return findById(id.intValue());
  }

  @Override
  public TableSchemeDocument save(final TableSchemeDocument value) {
    // Delegates to the interface's default save and passes this instance, so any DAO calls made
    // there use the methods in this class.
    return TableSchemeDocumentDao.DefaultImpls.save(TableSchemeDocumentDao_Impl.this, value);
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // Empty because this class creates the hall list converter itself, so no converter has to be
    // provided from outside.
    return Collections.emptyList();
  }
}
