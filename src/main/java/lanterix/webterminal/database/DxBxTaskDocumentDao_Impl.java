/*
 * Maps DxBxTaskDocument objects to and from rows of the dxBxTask table on top of a RoomDatabase.
 * The constructor builds three statement adapters: one for insert, one for delete by id and one
 * for update by id. Their bind methods turn each field into a column value, and the time, status,
 * type, request, response and error fields pass through converter objects held in fields and are
 * written as text or NULL. insert, delete and update each run their adapter inside a transaction
 * of their own, while findAll, findById and findByStatusOrderByCreateTimeDesc run a query and
 * rebuild each object column by column with the same converters in reverse. The converter
 * instances serve both writing and reading, so each column's toDate or fromJson receives exactly
 * the string its toDateString or toJson produced.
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
import lanterix.webterminal.DxBxCloseOrderRequestConverter;
import lanterix.webterminal.DxBxCloseOrderResponseConverter;
import lanterix.webterminal.DxBxTaskDocumentErrorConverter;
import lanterix.webterminal.DxBxTaskStatusConverter;
import lanterix.webterminal.DxBxTaskTypeConverter;
import lanterix.webterminal.LocalDateTimeConverter;
import ru.lanterix.terminal.client.database.DxBxTaskDocument;
import ru.lanterix.terminal.client.database.DxBxTaskDocumentError;
import ru.lanterix.terminal.client.database.DxBxTaskStatus;
import ru.lanterix.terminal.client.database.DxBxTaskType;
import ru.lanterix.terminal.client.dxbx.DxBxCloseOrderRequest;
import ru.lanterix.terminal.client.dxbx.DxBxCloseOrderResponse;

@SuppressWarnings({"unchecked", "deprecation"})
public final class DxBxTaskDocumentDao_Impl implements DxBxTaskDocumentDao {
  // Database that every adapter and query runs against; it is supplied once to the constructor and
  // used for transactions and cursors.
  private final RoomDatabase __db;

  // Writes new rows; a row that breaks a uniqueness constraint is skipped rather than replaced, as
  // the INSERT OR IGNORE statement below shows.
  private final EntityInsertionAdapter<DxBxTaskDocument> __insertionAdapterOfDxBxTaskDocument;

  // Deletes by the id column alone, whatever the other fields of the passed object hold.
  private final EntityDeletionOrUpdateAdapter<DxBxTaskDocument> __deletionAdapterOfDxBxTaskDocument;

  // Rewrites a whole row chosen by its id; the key in the WHERE clause is bound from the same
  // object.
  private final EntityDeletionOrUpdateAdapter<DxBxTaskDocument> __updateAdapterOfDxBxTaskDocument;

  // Converters are plain instances owned by this DAO, one per column kind, and the same instance
  // serves both binding and cursor reads.
  private final LocalDateTimeConverter __localDateTimeConverter = new LocalDateTimeConverter();

  private final DxBxTaskStatusConverter __dxBxTaskStatusConverter = new DxBxTaskStatusConverter();

  private final DxBxTaskTypeConverter __dxBxTaskTypeConverter = new DxBxTaskTypeConverter();

  private final DxBxCloseOrderRequestConverter __dxBxCloseOrderRequestConverter = new DxBxCloseOrderRequestConverter();

  private final DxBxCloseOrderResponseConverter __dxBxCloseOrderResponseConverter = new DxBxCloseOrderResponseConverter();

  private final DxBxTaskDocumentErrorConverter __dxBxTaskDocumentErrorConverter = new DxBxTaskDocumentErrorConverter();

  // Builds the three adapters once; each supplies its SQL through createQuery and binds fields in
  // the exact order of that SQL's placeholders.
  public DxBxTaskDocumentDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDxBxTaskDocument = new EntityInsertionAdapter<DxBxTaskDocument>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // OR IGNORE: when the new row conflicts with an existing one, nothing is inserted and the
        // old row stays untouched. The insert method then gets -1 from SQLite instead of a row id.
        return "INSERT OR IGNORE INTO `dxBxTask` (`id`,`orderDocumentId`,`tableOrderDocumentId`,`organizationId`,`createTime`,`responseTime`,`status`,`type`,`request`,`response`,`error`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement stmt,
          @NonNull final DxBxTaskDocument entity) {
        // Placeholders 1 to 4 are bound directly: three strings, plus organizationId widened to
        // long. These strings go to bindString with no null branch.
        stmt.bindString(1, entity.getId());
        stmt.bindString(2, entity.getOrderDocumentId());
        stmt.bindString(3, entity.getTableOrderDocumentId());
        stmt.bindLong(4, entity.getOrganizationId());
        // The nullable columns all follow one pattern: convert, then bind NULL when the converter
        // yields null, otherwise bind the text. For example, if toDateString returns null for a
        // missing responseTime, column 6 gets NULL.
        final String _tmp = __localDateTimeConverter.toDateString(entity.getCreateTime());
        if (_tmp == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, _tmp);
        }
        final String _tmp_1 = __localDateTimeConverter.toDateString(entity.getResponseTime());
        if (_tmp_1 == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, _tmp_1);
        }
        final String _tmp_2 = __dxBxTaskStatusConverter.toJson(entity.getStatus());
        if (_tmp_2 == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, _tmp_2);
        }
        final String _tmp_3 = __dxBxTaskTypeConverter.toJson(entity.getType());
        if (_tmp_3 == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, _tmp_3);
        }
        final String _tmp_4 = __dxBxCloseOrderRequestConverter.toJson(entity.getRequest());
        if (_tmp_4 == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, _tmp_4);
        }
        final String _tmp_5 = __dxBxCloseOrderResponseConverter.toJson(entity.getResponse());
        if (_tmp_5 == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, _tmp_5);
        }
        // The error column takes the eleventh and last placeholder, matching the eleven columns
        // named in the INSERT.
        final String _tmp_6 = __dxBxTaskDocumentErrorConverter.toJson(entity.getError());
        if (_tmp_6 == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, _tmp_6);
        }
      }
    };
    this.__deletionAdapterOfDxBxTaskDocument = new EntityDeletionOrUpdateAdapter<DxBxTaskDocument>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "DELETE FROM `dxBxTask` WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement stmt,
          @NonNull final DxBxTaskDocument entity) {
        // Only the key is bound, so an object with stale fields still deletes the stored row that
        // has its id.
        stmt.bindString(1, entity.getId());
      }
    };
    this.__updateAdapterOfDxBxTaskDocument = new EntityDeletionOrUpdateAdapter<DxBxTaskDocument>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // Every column is rewritten, and the row is picked by placeholder 12. OR ABORT makes a
        // constraint violation fail the statement with an exception.
        return "UPDATE OR ABORT `dxBxTask` SET `id` = ?,`orderDocumentId` = ?,`tableOrderDocumentId` = ?,`organizationId` = ?,`createTime` = ?,`responseTime` = ?,`status` = ?,`type` = ?,`request` = ?,`response` = ?,`error` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement stmt,
          @NonNull final DxBxTaskDocument entity) {
        // Bindings 1 to 11 mirror the insert adapter one for one; a column added to one adapter
        // has to be added to the other in the same position.
        stmt.bindString(1, entity.getId());
        stmt.bindString(2, entity.getOrderDocumentId());
        stmt.bindString(3, entity.getTableOrderDocumentId());
        stmt.bindLong(4, entity.getOrganizationId());
        final String _tmp = __localDateTimeConverter.toDateString(entity.getCreateTime());
        if (_tmp == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, _tmp);
        }
        final String _tmp_1 = __localDateTimeConverter.toDateString(entity.getResponseTime());
        if (_tmp_1 == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, _tmp_1);
        }
        final String _tmp_2 = __dxBxTaskStatusConverter.toJson(entity.getStatus());
        if (_tmp_2 == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, _tmp_2);
        }
        final String _tmp_3 = __dxBxTaskTypeConverter.toJson(entity.getType());
        if (_tmp_3 == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, _tmp_3);
        }
        final String _tmp_4 = __dxBxCloseOrderRequestConverter.toJson(entity.getRequest());
        if (_tmp_4 == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, _tmp_4);
        }
        final String _tmp_5 = __dxBxCloseOrderResponseConverter.toJson(entity.getResponse());
        if (_tmp_5 == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, _tmp_5);
        }
        final String _tmp_6 = __dxBxTaskDocumentErrorConverter.toJson(entity.getError());
        if (_tmp_6 == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, _tmp_6);
        }
        // Placeholder 12 is the WHERE key. Because SET id takes the same value, this update never
        // moves a row to a new id, and an id with no stored row changes nothing.
        stmt.bindString(12, entity.getId());
      }
    };
  }

  // Runs the insert in its own transaction and returns the row id SQLite reports, or -1 when OR
  // IGNORE skipped the row. This number is not the document's string id.
  @Override
  public long insert(final DxBxTaskDocument value) {
    // Checked before any SQL runs: calling this blocking method inside a suspending transaction
    // throws here.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final long _result = __insertionAdapterOfDxBxTaskDocument.insertAndReturnId(value);
      // Marking success before endTransaction is what commits. If insertAndReturnId throws, this
      // line is skipped and endTransaction in the finally block rolls back.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Deletes the row whose id equals value's id, inside its own transaction. The row count from
  // handle is dropped, so deleting an id that is not stored passes silently.
  @Override
  public void delete(final DxBxTaskDocument value) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfDxBxTaskDocument.handle(value);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Rewrites the stored row with value's id inside its own transaction; when no row matches,
  // nothing changes and nothing is reported.
  @Override
  public void update(final DxBxTaskDocument value) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfDxBxTaskDocument.handle(value);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Reads every row with no ORDER BY clause, so the list order is whatever SQLite returns; an
  // empty table gives an empty list.
  @Override
  public List<DxBxTaskDocument> findAll() {
    final String _sql = "SELECT * FROM dxBxTask";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // The cursor and the pooled statement are released in the finally block, even when converting
    // a row throws halfway through the list.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once, before the loop; a missing column throws here
      // instead of reading the wrong data later.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfOrderDocumentId = CursorUtil.getColumnIndexOrThrow(_cursor, "orderDocumentId");
      final int _cursorIndexOfTableOrderDocumentId = CursorUtil.getColumnIndexOrThrow(_cursor, "tableOrderDocumentId");
      final int _cursorIndexOfOrganizationId = CursorUtil.getColumnIndexOrThrow(_cursor, "organizationId");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
      final int _cursorIndexOfResponseTime = CursorUtil.getColumnIndexOrThrow(_cursor, "responseTime");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfRequest = CursorUtil.getColumnIndexOrThrow(_cursor, "request");
      final int _cursorIndexOfResponse = CursorUtil.getColumnIndexOrThrow(_cursor, "response");
      final int _cursorIndexOfError = CursorUtil.getColumnIndexOrThrow(_cursor, "error");
      // getCount presizes the list to the exact number of rows.
      final List<DxBxTaskDocument> _result = new ArrayList<DxBxTaskDocument>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final DxBxTaskDocument _item;
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        final String _tmpOrderDocumentId;
        _tmpOrderDocumentId = _cursor.getString(_cursorIndexOfOrderDocumentId);
        final String _tmpTableOrderDocumentId;
        _tmpTableOrderDocumentId = _cursor.getString(_cursorIndexOfTableOrderDocumentId);
        final int _tmpOrganizationId;
        _tmpOrganizationId = _cursor.getInt(_cursorIndexOfOrganizationId);
        final LocalDateTime _tmpCreateTime;
        final String _tmp;
        // SQL NULL is tested first so the converter receives a real null.
        if (_cursor.isNull(_cursorIndexOfCreateTime)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfCreateTime);
        }
        _tmpCreateTime = __localDateTimeConverter.toDate(_tmp);
        // createTime, status and type are required. If the column is NULL or the converter returns
        // null, the whole read ends with IllegalStateException and no partial list is returned.
        if (_tmpCreateTime == null) {
          throw new IllegalStateException("Expected NON-NULL 'LocalDateTime', but it was NULL.");
        }
        final LocalDateTime _tmpResponseTime;
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfResponseTime)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfResponseTime);
        }
        // responseTime, request, response and error may stay null; they go into the constructor as
        // they are.
        _tmpResponseTime = __localDateTimeConverter.toDate(_tmp_1);
        final DxBxTaskStatus _tmpStatus;
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfStatus)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfStatus);
        }
        _tmpStatus = __dxBxTaskStatusConverter.fromJson(_tmp_2);
        if (_tmpStatus == null) {
          throw new IllegalStateException("Expected NON-NULL 'DxBxTaskStatus', but it was NULL.");
        }
        final DxBxTaskType _tmpType;
        final String _tmp_3;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getString(_cursorIndexOfType);
        }
        _tmpType = __dxBxTaskTypeConverter.fromJson(_tmp_3);
        if (_tmpType == null) {
          throw new IllegalStateException("Expected NON-NULL 'DxBxTaskType', but it was NULL.");
        }
        final DxBxCloseOrderRequest _tmpRequest;
        final String _tmp_4;
        if (_cursor.isNull(_cursorIndexOfRequest)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getString(_cursorIndexOfRequest);
        }
        _tmpRequest = __dxBxCloseOrderRequestConverter.fromJson(_tmp_4);
        final DxBxCloseOrderResponse _tmpResponse;
        final String _tmp_5;
        if (_cursor.isNull(_cursorIndexOfResponse)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getString(_cursorIndexOfResponse);
        }
        _tmpResponse = __dxBxCloseOrderResponseConverter.fromJson(_tmp_5);
        final DxBxTaskDocumentError _tmpError;
        final String _tmp_6;
        if (_cursor.isNull(_cursorIndexOfError)) {
          _tmp_6 = null;
        } else {
          _tmp_6 = _cursor.getString(_cursorIndexOfError);
        }
        _tmpError = __dxBxTaskDocumentErrorConverter.fromJson(_tmp_6);
        // The constructor arguments follow the table's column order.
        _item = new DxBxTaskDocument(_tmpId,_tmpOrderDocumentId,_tmpTableOrderDocumentId,_tmpOrganizationId,_tmpCreateTime,_tmpResponseTime,_tmpStatus,_tmpType,_tmpRequest,_tmpResponse,_tmpError);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Looks up one document by its string id and returns null when no row matches. A null id binds
  // SQL NULL, and since id = NULL is never true in SQL, that also returns null.
  @Override
  public DxBxTaskDocument findById(final String id) {
    final String _sql = "SELECT * FROM dxBxTask WHERE id = ?";
    // Acquires a pooled statement with one argument slot; the finally block releases it.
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
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfOrderDocumentId = CursorUtil.getColumnIndexOrThrow(_cursor, "orderDocumentId");
      final int _cursorIndexOfTableOrderDocumentId = CursorUtil.getColumnIndexOrThrow(_cursor, "tableOrderDocumentId");
      final int _cursorIndexOfOrganizationId = CursorUtil.getColumnIndexOrThrow(_cursor, "organizationId");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
      final int _cursorIndexOfResponseTime = CursorUtil.getColumnIndexOrThrow(_cursor, "responseTime");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfRequest = CursorUtil.getColumnIndexOrThrow(_cursor, "request");
      final int _cursorIndexOfResponse = CursorUtil.getColumnIndexOrThrow(_cursor, "response");
      final int _cursorIndexOfError = CursorUtil.getColumnIndexOrThrow(_cursor, "error");
      final DxBxTaskDocument _result;
      // Only the first row is read; any further rows that share the id are ignored.
      if (_cursor.moveToFirst()) {
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        final String _tmpOrderDocumentId;
        _tmpOrderDocumentId = _cursor.getString(_cursorIndexOfOrderDocumentId);
        final String _tmpTableOrderDocumentId;
        _tmpTableOrderDocumentId = _cursor.getString(_cursorIndexOfTableOrderDocumentId);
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
        final LocalDateTime _tmpResponseTime;
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfResponseTime)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfResponseTime);
        }
        _tmpResponseTime = __localDateTimeConverter.toDate(_tmp_1);
        final DxBxTaskStatus _tmpStatus;
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfStatus)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfStatus);
        }
        _tmpStatus = __dxBxTaskStatusConverter.fromJson(_tmp_2);
        if (_tmpStatus == null) {
          throw new IllegalStateException("Expected NON-NULL 'DxBxTaskStatus', but it was NULL.");
        }
        final DxBxTaskType _tmpType;
        final String _tmp_3;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getString(_cursorIndexOfType);
        }
        _tmpType = __dxBxTaskTypeConverter.fromJson(_tmp_3);
        if (_tmpType == null) {
          throw new IllegalStateException("Expected NON-NULL 'DxBxTaskType', but it was NULL.");
        }
        final DxBxCloseOrderRequest _tmpRequest;
        final String _tmp_4;
        if (_cursor.isNull(_cursorIndexOfRequest)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getString(_cursorIndexOfRequest);
        }
        _tmpRequest = __dxBxCloseOrderRequestConverter.fromJson(_tmp_4);
        final DxBxCloseOrderResponse _tmpResponse;
        final String _tmp_5;
        if (_cursor.isNull(_cursorIndexOfResponse)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getString(_cursorIndexOfResponse);
        }
        _tmpResponse = __dxBxCloseOrderResponseConverter.fromJson(_tmp_5);
        final DxBxTaskDocumentError _tmpError;
        final String _tmp_6;
        if (_cursor.isNull(_cursorIndexOfError)) {
          _tmp_6 = null;
        } else {
          _tmp_6 = _cursor.getString(_cursorIndexOfError);
        }
        _tmpError = __dxBxTaskDocumentErrorConverter.fromJson(_tmp_6);
        _result = new DxBxTaskDocument(_tmpId,_tmpOrderDocumentId,_tmpTableOrderDocumentId,_tmpOrganizationId,_tmpCreateTime,_tmpResponseTime,_tmpStatus,_tmpType,_tmpRequest,_tmpResponse,_tmpError);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Delegates to the default save body declared on DxBxTaskDocumentDao, passing this instance as
  // the DAO that body works on.
  @Override
  public DxBxTaskDocument save(final DxBxTaskDocument value) {
    return DxBxTaskDocumentDao.DefaultImpls.save(DxBxTaskDocumentDao_Impl.this, value);
  }

  // Returns the documents with the given status. The argument goes through the same toJson used
  // for writing, so only rows whose stored status text is identical match. If toJson yields null,
  // NULL is bound and no row matches.
  @Override
  public List<DxBxTaskDocument> findByStatusOrderByCreateTimeDesc(final DxBxTaskStatus status) {
    // ORDER BY compares the createTime text written by toDateString, so newest-first holds only as
    // far as that string format sorts chronologically.
    final String _sql = "SELECT * FROM dxBxTask WHERE status = ? ORDER BY createTime DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    final String _tmp_status = __dxBxTaskStatusConverter.toJson(status);
    if (_tmp_status == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _tmp_status);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfOrderDocumentId = CursorUtil.getColumnIndexOrThrow(_cursor, "orderDocumentId");
      final int _cursorIndexOfTableOrderDocumentId = CursorUtil.getColumnIndexOrThrow(_cursor, "tableOrderDocumentId");
      final int _cursorIndexOfOrganizationId = CursorUtil.getColumnIndexOrThrow(_cursor, "organizationId");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
      final int _cursorIndexOfResponseTime = CursorUtil.getColumnIndexOrThrow(_cursor, "responseTime");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfRequest = CursorUtil.getColumnIndexOrThrow(_cursor, "request");
      final int _cursorIndexOfResponse = CursorUtil.getColumnIndexOrThrow(_cursor, "response");
      final int _cursorIndexOfError = CursorUtil.getColumnIndexOrThrow(_cursor, "error");
      final List<DxBxTaskDocument> _result = new ArrayList<DxBxTaskDocument>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final DxBxTaskDocument _item;
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        final String _tmpOrderDocumentId;
        _tmpOrderDocumentId = _cursor.getString(_cursorIndexOfOrderDocumentId);
        final String _tmpTableOrderDocumentId;
        _tmpTableOrderDocumentId = _cursor.getString(_cursorIndexOfTableOrderDocumentId);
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
        final LocalDateTime _tmpResponseTime;
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfResponseTime)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfResponseTime);
        }
        _tmpResponseTime = __localDateTimeConverter.toDate(_tmp_1);
        final DxBxTaskStatus _tmpStatus;
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfStatus)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfStatus);
        }
        _tmpStatus = __dxBxTaskStatusConverter.fromJson(_tmp_2);
        if (_tmpStatus == null) {
          throw new IllegalStateException("Expected NON-NULL 'DxBxTaskStatus', but it was NULL.");
        }
        final DxBxTaskType _tmpType;
        final String _tmp_3;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getString(_cursorIndexOfType);
        }
        _tmpType = __dxBxTaskTypeConverter.fromJson(_tmp_3);
        if (_tmpType == null) {
          throw new IllegalStateException("Expected NON-NULL 'DxBxTaskType', but it was NULL.");
        }
        final DxBxCloseOrderRequest _tmpRequest;
        final String _tmp_4;
        if (_cursor.isNull(_cursorIndexOfRequest)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getString(_cursorIndexOfRequest);
        }
        _tmpRequest = __dxBxCloseOrderRequestConverter.fromJson(_tmp_4);
        final DxBxCloseOrderResponse _tmpResponse;
        final String _tmp_5;
        if (_cursor.isNull(_cursorIndexOfResponse)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getString(_cursorIndexOfResponse);
        }
        _tmpResponse = __dxBxCloseOrderResponseConverter.fromJson(_tmp_5);
        final DxBxTaskDocumentError _tmpError;
        final String _tmp_6;
        if (_cursor.isNull(_cursorIndexOfError)) {
          _tmp_6 = null;
        } else {
          _tmp_6 = _cursor.getString(_cursorIndexOfError);
        }
        _tmpError = __dxBxTaskDocumentErrorConverter.fromJson(_tmp_6);
        _item = new DxBxTaskDocument(_tmpId,_tmpOrderDocumentId,_tmpTableOrderDocumentId,_tmpOrganizationId,_tmpCreateTime,_tmpResponseTime,_tmpStatus,_tmpType,_tmpRequest,_tmpResponse,_tmpError);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns an empty list: this class creates every converter it uses in its own fields, so none
  // has to be provided from outside.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
