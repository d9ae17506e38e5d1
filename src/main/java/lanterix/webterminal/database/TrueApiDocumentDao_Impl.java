/*
 * Stores TrueApiDocument objects in the app_trueApi SQLite table through Room and reads them back.
 * The constructor builds three statement adapters, for insert, delete and update, and each write
 * method runs one of them inside its own transaction on the shared database. The three queries map
 * rows back by column name. They use the same two converter instances that turned createTime and
 * hosts into text on the way in, and they throw if either comes back null. save hands this object
 * to the interface's default implementation, so that work goes through the methods here.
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
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import lanterix.webterminal.LocalDateTimeConverter;
import lanterix.webterminal.TrueApiHostListConverter;
import ru.lanterix.terminal.client.database.TrueApiDocument;
import ru.lanterix.terminal.client.marking.TrueApiHost;

@SuppressWarnings({"unchecked", "deprecation"})
public final class TrueApiDocumentDao_Impl implements TrueApiDocumentDao {
  // Shared by the three adapters and every query, so all reads and writes go to this one database.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<TrueApiDocument> __insertionAdapterOfTrueApiDocument;

  private final EntityDeletionOrUpdateAdapter<TrueApiDocument> __deletionAdapterOfTrueApiDocument;

  private final EntityDeletionOrUpdateAdapter<TrueApiDocument> __updateAdapterOfTrueApiDocument;

  // One instance of each converter serves writes and reads alike, so a createTime or hosts value
  // is parsed by the same object that formatted it.
  private final LocalDateTimeConverter __localDateTimeConverter = new LocalDateTimeConverter();

  private final TrueApiHostListConverter __trueApiHostListConverter = new TrueApiHostListConverter();

  public TrueApiDocumentDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    // Turns one TrueApiDocument into a bound INSERT. The five parameters follow the column list in
    // createQuery, so a column added to one must be added to the other at the same position.
    this.__insertionAdapterOfTrueApiDocument = new EntityInsertionAdapter<TrueApiDocument>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // With OR IGNORE, an insert that would break a constraint is skipped without an error, and
        // any stored row stays unchanged.
        return "INSERT OR IGNORE INTO `app_trueApi` (`id`,`organizationId`,`createTime`,`hosts`,`reasonAccident`) VALUES (?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement stmt,
          @NonNull final TrueApiDocument entity) {
        // id and organizationId are bound with no null branch; id goes in as text and
        // organizationId as an integer.
        stmt.bindString(1, entity.getId());
        stmt.bindLong(2, entity.getOrganizationId());
        // A null from the converter is stored as SQL NULL, but every query below throws on a NULL
        // createTime, so such a row can be written yet not read back.
        final String _tmp = __localDateTimeConverter.toDateString(entity.getCreateTime());
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp);
        }
        // The host list follows the same pattern: its JSON text or NULL, and a NULL makes later
        // reads throw in the same way.
        final String _tmp_1 = __trueApiHostListConverter.toJson(entity.getHosts());
        if (_tmp_1 == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp_1);
        }
        // reasonAccident is the one nullable column; NULL is stored and read back as null without
        // any check.
        if (entity.getReasonAccident() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, entity.getReasonAccident());
        }
      }
    };
    // Deletes by id alone, so the other fields of the passed object are ignored, and an id with no
    // row deletes nothing without an error.
    this.__deletionAdapterOfTrueApiDocument = new EntityDeletionOrUpdateAdapter<TrueApiDocument>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "DELETE FROM `app_trueApi` WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement stmt,
          @NonNull final TrueApiDocument entity) {
        stmt.bindString(1, entity.getId());
      }
    };
    this.__updateAdapterOfTrueApiDocument = new EntityDeletionOrUpdateAdapter<TrueApiDocument>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // OR ABORT makes a constraint conflict throw, which skips setTransactionSuccessful in
        // update and so rolls the transaction back.
        return "UPDATE OR ABORT `app_trueApi` SET `id` = ?,`organizationId` = ?,`createTime` = ?,`hosts` = ?,`reasonAccident` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement stmt,
          @NonNull final TrueApiDocument entity) {
        stmt.bindString(1, entity.getId());
        stmt.bindLong(2, entity.getOrganizationId());
        final String _tmp = __localDateTimeConverter.toDateString(entity.getCreateTime());
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp);
        }
        final String _tmp_1 = __trueApiHostListConverter.toJson(entity.getHosts());
        if (_tmp_1 == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp_1);
        }
        if (entity.getReasonAccident() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, entity.getReasonAccident());
        }
        // Parameter 6 repeats the id from parameter 1, so the row is found by the entity's own id.
        // For an entity with id "a", the row "a" gets all five columns from the entity and keeps
        // id "a". An entity whose id has no row updates nothing.
        stmt.bindString(6, entity.getId());
      }
    };
  }

  // Each write method follows the same order: begin, run the adapter, mark success, end. If the
  // adapter throws, success is never marked, and endTransaction in the finally block rolls the
  // write back.
  @Override
  public long insert(final TrueApiDocument value) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The returned number is the SQLite rowid of the new row, not the text id.
      final long _result = __insertionAdapterOfTrueApiDocument.insertAndReturnId(value);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final TrueApiDocument value) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfTrueApiDocument.handle(value);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final TrueApiDocument value) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfTrueApiDocument.handle(value);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Reads every row into a list, in whatever order SQLite returns them since there is no ORDER BY;
  // an empty table gives an empty list.
  @Override
  public List<TrueApiDocument> findAll() {
    final String _sql = "select * from app_trueApi";
    // Takes a query object from Room's pool with no bound arguments; release in the finally block
    // hands it back, so it must not be used after this method returns.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are found by name once before the loop, so the column order of select * does not
      // matter, and a missing column throws at once.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfOrganizationId = CursorUtil.getColumnIndexOrThrow(_cursor, "organizationId");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
      final int _cursorIndexOfHosts = CursorUtil.getColumnIndexOrThrow(_cursor, "hosts");
      final int _cursorIndexOfReasonAccident = CursorUtil.getColumnIndexOrThrow(_cursor, "reasonAccident");
      final List<TrueApiDocument> _result = new ArrayList<TrueApiDocument>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final TrueApiDocument _item;
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        final int _tmpOrganizationId;
        _tmpOrganizationId = _cursor.getInt(_cursorIndexOfOrganizationId);
        final LocalDateTime _tmpCreateTime;
        final String _tmp;
        // A NULL cell is passed to the converter as null rather than read with getString.
        if (_cursor.isNull(_cursorIndexOfCreateTime)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfCreateTime);
        }
        _tmpCreateTime = __localDateTimeConverter.toDate(_tmp);
        // createTime must convert to a non-null value. Otherwise the whole call fails with
        // IllegalStateException, no partial list is returned, and the finally block still closes
        // the cursor.
        if (_tmpCreateTime == null) {
          throw new IllegalStateException("Expected NON-NULL 'LocalDateTime', but it was NULL.");
        }
        final List<TrueApiHost> _tmpHosts;
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfHosts)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfHosts);
        }
        _tmpHosts = __trueApiHostListConverter.fromJson(_tmp_1);
        // The host list has the same non-null rule as createTime.
        if (_tmpHosts == null) {
          throw new IllegalStateException("Expected NON-NULL 'List<TrueApiHost>', but it was NULL.");
        }
        final String _tmpReasonAccident;
        if (_cursor.isNull(_cursorIndexOfReasonAccident)) {
          _tmpReasonAccident = null;
        } else {
          _tmpReasonAccident = _cursor.getString(_cursorIndexOfReasonAccident);
        }
        _item = new TrueApiDocument(_tmpId,_tmpOrganizationId,_tmpCreateTime,_tmpHosts,_tmpReasonAccident);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns the first row whose id matches, or null when none does.
  @Override
  public TrueApiDocument findById(final String id) {
    final String _sql = "select * from app_trueApi where id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null id is bound as SQL NULL, and id = NULL is never true in SQL, so a null id always
    // yields null.
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfOrganizationId = CursorUtil.getColumnIndexOrThrow(_cursor, "organizationId");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
      final int _cursorIndexOfHosts = CursorUtil.getColumnIndexOrThrow(_cursor, "hosts");
      final int _cursorIndexOfReasonAccident = CursorUtil.getColumnIndexOrThrow(_cursor, "reasonAccident");
      final TrueApiDocument _result;
      // Only the first row is mapped; any further matching rows are ignored.
      if (_cursor.moveToFirst()) {
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        final int _tmpOrganizationId;
        _tmpOrganizationId = _cursor.getInt(_cursorIndexOfOrganizationId);
        final LocalDateTime _tmpCreateTime;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfCreateTime)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfCreateTime);
        }
        _tmpCreateTime = __localDateTimeConverter.toDate(_tmp);
        if (_tmpCreateTime == null) {
          throw new IllegalStateException("Expected NON-NULL 'LocalDateTime', but it was NULL.");
        }
        final List<TrueApiHost> _tmpHosts;
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfHosts)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfHosts);
        }
        _tmpHosts = __trueApiHostListConverter.fromJson(_tmp_1);
        if (_tmpHosts == null) {
          throw new IllegalStateException("Expected NON-NULL 'List<TrueApiHost>', but it was NULL.");
        }
        final String _tmpReasonAccident;
        if (_cursor.isNull(_cursorIndexOfReasonAccident)) {
          _tmpReasonAccident = null;
        } else {
          _tmpReasonAccident = _cursor.getString(_cursorIndexOfReasonAccident);
        }
        _result = new TrueApiDocument(_tmpId,_tmpOrganizationId,_tmpCreateTime,_tmpHosts,_tmpReasonAccident);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Hands this object to the interface's default save, so whatever that body calls on the DAO runs
  // against the methods of this class.
  @Override
  public TrueApiDocument save(final TrueApiDocument value) {
    return TrueApiDocumentDao.DefaultImpls.save(TrueApiDocumentDao_Impl.this, value);
  }

  @Override
  public TrueApiDocument findByOrganizationId(final int organizationId) {
    // With no ORDER BY, when several rows share the organizationId the result is whichever row
    // SQLite yields first. For two rows with organizationId 7, the second is never seen through
    // this method.
    final String _sql = "select * from app_trueApi where organizationId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, organizationId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfOrganizationId = CursorUtil.getColumnIndexOrThrow(_cursor, "organizationId");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
      final int _cursorIndexOfHosts = CursorUtil.getColumnIndexOrThrow(_cursor, "hosts");
      final int _cursorIndexOfReasonAccident = CursorUtil.getColumnIndexOrThrow(_cursor, "reasonAccident");
      final TrueApiDocument _result;
      if (_cursor.moveToFirst()) {
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        final int _tmpOrganizationId;
        _tmpOrganizationId = _cursor.getInt(_cursorIndexOfOrganizationId);
        final LocalDateTime _tmpCreateTime;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfCreateTime)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfCreateTime);
        }
        _tmpCreateTime = __localDateTimeConverter.toDate(_tmp);
        if (_tmpCreateTime == null) {
          throw new IllegalStateException("Expected NON-NULL 'LocalDateTime', but it was NULL.");
        }
        final List<TrueApiHost> _tmpHosts;
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfHosts)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfHosts);
        }
        _tmpHosts = __trueApiHostListConverter.fromJson(_tmp_1);
        if (_tmpHosts == null) {
          throw new IllegalStateException("Expected NON-NULL 'List<TrueApiHost>', but it was NULL.");
        }
        final String _tmpReasonAccident;
        if (_cursor.isNull(_cursorIndexOfReasonAccident)) {
          _tmpReasonAccident = null;
        } else {
          _tmpReasonAccident = _cursor.getString(_cursorIndexOfReasonAccident);
        }
        _result = new TrueApiDocument(_tmpId,_tmpOrganizationId,_tmpCreateTime,_tmpHosts,_tmpReasonAccident);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // The converters are created as fields of this class, so the list of converters to be supplied
  // from outside is empty.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
