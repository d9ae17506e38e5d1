/*
 * Stores and reads SysExtrasDocument rows in the sysExtras table, using tenantId as the lookup
 * key. The constructor builds three statement adapters that insert, delete and update rows. Each
 * write runs in its own transaction on the shared RoomDatabase. The read methods run raw SELECTs
 * and map cursor columns by name into the three-argument SysExtrasDocument constructor. One
 * LocalDateTimeConverter turns layerStopTime into text on write and back into a LocalDateTime on
 * read.
 */
package ru.lanterix.terminal.client.database;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import lanterix.webterminal.LocalDateTimeConverter;

@SuppressWarnings({"unchecked", "deprecation"})
public final class SysExtrasDocumentDao_Impl implements SysExtrasDocumentDao {
  // The write adapters are built on this database, and the read methods query it directly.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<SysExtrasDocument> __insertionAdapterOfSysExtrasDocument;

  private final EntityDeletionOrUpdateAdapter<SysExtrasDocument> __deletionAdapterOfSysExtrasDocument;

  private final EntityDeletionOrUpdateAdapter<SysExtrasDocument> __updateAdapterOfSysExtrasDocument;

  // One converter instance is shared by the insert and update binders and by every read mapping,
  // so written text and parsed text use the same format.
  private final LocalDateTimeConverter __localDateTimeConverter = new LocalDateTimeConverter();

  public SysExtrasDocumentDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSysExtrasDocument = new EntityInsertionAdapter<SysExtrasDocument>(__db) {
      @Override
      public String createQuery() {
        // OR IGNORE means a conflicting row is left as it is, and no error is raised.
        return "INSERT OR IGNORE INTO `sysExtras` (`tenantId`,`layerStopTime`,`timeZone`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SysExtrasDocument value) {
        // Each nullable value goes to bindNull rather than bindString, so a null field is stored
        // as SQL NULL.
        if (value.getTenantId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getTenantId());
        }
        final String _tmp;
        // layerStopTime is stored as the converter's text form. A null result from the converter
        // binds NULL.
        _tmp = __localDateTimeConverter.toDateString(value.getLayerStopTime());
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, _tmp);
        }
        if (value.getTimeZone() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getTimeZone());
        }
      }
    };
    this.__deletionAdapterOfSysExtrasDocument = new EntityDeletionOrUpdateAdapter<SysExtrasDocument>(__db) {
      @Override
      public String createQuery() {
        // Only tenantId is bound, so the other fields of the passed value do not affect which row
        // is removed.
        return "DELETE FROM `sysExtras` WHERE `tenantId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SysExtrasDocument value) {
        if (value.getTenantId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getTenantId());
        }
      }
    };
    this.__updateAdapterOfSysExtrasDocument = new EntityDeletionOrUpdateAdapter<SysExtrasDocument>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint violation abort the statement and raise an error instead of
        // silently skipping it.
        return "UPDATE OR ABORT `sysExtras` SET `tenantId` = ?,`layerStopTime` = ?,`timeZone` = ? WHERE `tenantId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SysExtrasDocument value) {
        if (value.getTenantId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getTenantId());
        }
        final String _tmp;
        _tmp = __localDateTimeConverter.toDateString(value.getLayerStopTime());
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, _tmp);
        }
        if (value.getTimeZone() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getTimeZone());
        }
        // The fourth placeholder is the WHERE key and comes from the same getter as the first. The
        // row is found by its current tenantId, so update cannot change a row's tenantId.
        if (value.getTenantId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getTenantId());
        }
      }
    };
  }

  @Override
  public long insert(final SysExtrasDocument value) {
    // The adapter call sits between beginTransaction and setTransactionSuccessful. If it throws,
    // the transaction is never marked successful, and endTransaction in finally rolls it back.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The row id reported by the insertion adapter is returned after the transaction is marked
      // successful.
      long _result = __insertionAdapterOfSysExtrasDocument.insertAndReturnId(value);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final SysExtrasDocument value) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle binds the value and runs the DELETE. If no row has that tenantId, nothing changes
      // and no error is raised.
      __deletionAdapterOfSysExtrasDocument.handle(value);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final SysExtrasDocument value) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The same transaction pattern as delete applies, and a missing key updates no rows.
      __updateAdapterOfSysExtrasDocument.handle(value);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<SysExtrasDocument> findAll() {
    final String _sql = "SELECT * FROM sysExtras";
    // The query has no placeholders, so zero argument slots are acquired.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are resolved by name once, before the loop. A missing column throws before
      // any row is read.
      final int _cursorIndexOfTenantId = CursorUtil.getColumnIndexOrThrow(_cursor, "tenantId");
      final int _cursorIndexOfLayerStopTime = CursorUtil.getColumnIndexOrThrow(_cursor, "layerStopTime");
      final int _cursorIndexOfTimeZone = CursorUtil.getColumnIndexOrThrow(_cursor, "timeZone");
      // The list is sized to the row count, so an empty table returns an empty list, never null.
      final List<SysExtrasDocument> _result = new ArrayList<SysExtrasDocument>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final SysExtrasDocument _item;
        final String _tmpTenantId;
        if (_cursor.isNull(_cursorIndexOfTenantId)) {
          _tmpTenantId = null;
        } else {
          _tmpTenantId = _cursor.getString(_cursorIndexOfTenantId);
        }
        final LocalDateTime _tmpLayerStopTime;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfLayerStopTime)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfLayerStopTime);
        }
        // A NULL column is passed to toDate as null, and the converter decides what that becomes.
        _tmpLayerStopTime = __localDateTimeConverter.toDate(_tmp);
        final String _tmpTimeZone;
        if (_cursor.isNull(_cursorIndexOfTimeZone)) {
          _tmpTimeZone = null;
        } else {
          _tmpTimeZone = _cursor.getString(_cursorIndexOfTimeZone);
        }
        _item = new SysExtrasDocument(_tmpTenantId,_tmpLayerStopTime,_tmpTimeZone);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the pooled statement released even if mapping a row throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public SysExtrasDocument findById(final String id) {
    final String _sql = "SELECT * FROM sysExtras WHERE tenantId=?";
    // A null id binds NULL. In SQL, tenantId=NULL never matches, so this returns null.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfTenantId = CursorUtil.getColumnIndexOrThrow(_cursor, "tenantId");
      final int _cursorIndexOfLayerStopTime = CursorUtil.getColumnIndexOrThrow(_cursor, "layerStopTime");
      final int _cursorIndexOfTimeZone = CursorUtil.getColumnIndexOrThrow(_cursor, "timeZone");
      final SysExtrasDocument _result;
      // Only the first row is mapped, and an empty result yields null.
      if(_cursor.moveToFirst()) {
        final String _tmpTenantId;
        if (_cursor.isNull(_cursorIndexOfTenantId)) {
          _tmpTenantId = null;
        } else {
          _tmpTenantId = _cursor.getString(_cursorIndexOfTenantId);
        }
        final LocalDateTime _tmpLayerStopTime;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfLayerStopTime)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfLayerStopTime);
        }
        _tmpLayerStopTime = __localDateTimeConverter.toDate(_tmp);
        final String _tmpTimeZone;
        if (_cursor.isNull(_cursorIndexOfTimeZone)) {
          _tmpTimeZone = null;
        } else {
          _tmpTimeZone = _cursor.getString(_cursorIndexOfTimeZone);
        }
        _result = new SysExtrasDocument(_tmpTenantId,_tmpLayerStopTime,_tmpTimeZone);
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
  public SysExtrasDocument findByTenantId(final String tenantId) {
    // Same SQL, binding and mapping as findById.
    final String _sql = "SELECT * FROM sysExtras WHERE tenantId=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (tenantId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, tenantId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfTenantId = CursorUtil.getColumnIndexOrThrow(_cursor, "tenantId");
      final int _cursorIndexOfLayerStopTime = CursorUtil.getColumnIndexOrThrow(_cursor, "layerStopTime");
      final int _cursorIndexOfTimeZone = CursorUtil.getColumnIndexOrThrow(_cursor, "timeZone");
      final SysExtrasDocument _result;
      if(_cursor.moveToFirst()) {
        final String _tmpTenantId;
        if (_cursor.isNull(_cursorIndexOfTenantId)) {
          _tmpTenantId = null;
        } else {
          _tmpTenantId = _cursor.getString(_cursorIndexOfTenantId);
        }
        final LocalDateTime _tmpLayerStopTime;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfLayerStopTime)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfLayerStopTime);
        }
        _tmpLayerStopTime = __localDateTimeConverter.toDate(_tmp);
        final String _tmpTimeZone;
        if (_cursor.isNull(_cursorIndexOfTimeZone)) {
          _tmpTimeZone = null;
        } else {
          _tmpTimeZone = _cursor.getString(_cursorIndexOfTimeZone);
        }
        _result = new SysExtrasDocument(_tmpTenantId,_tmpLayerStopTime,_tmpTimeZone);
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
  public SysExtrasDocument save(final SysExtrasDocument value) {
    // Delegates to the interface's default implementation
    return SysExtrasDocumentDao.DefaultImpls.save(this, value);
  }

  // The list is empty because LocalDateTimeConverter is created in a field here, not supplied from
  // outside.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
