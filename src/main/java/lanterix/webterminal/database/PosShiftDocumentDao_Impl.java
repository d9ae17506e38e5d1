/*
 * Stores PosShiftDocument objects as rows of the posShift table in a Room database and reads them
 * back. The constructor builds three statement adapters: insert-or-ignore, delete by id, and
 * update by id. Each binds the thirteen columns in one fixed order, using converters that turn
 * times, ticket lists and sell counters into text and the status enum into its name. The write
 * methods run one adapter each inside their own transaction. The three read methods run a SELECT,
 * find column indexes by name and rebuild documents through the same converters in reverse, while
 * save hands this DAO to the interface's default implementation.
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

import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import lanterix.webterminal.ListStringListConverter;
import lanterix.webterminal.LocalDateTimeConverter;
import lanterix.webterminal.PosShiftDocumentSellCountersConverter;

import ru.lanterix.terminal.client.database.PosShiftDocument;
import ru.lanterix.terminal.client.database.PosShiftDocumentSellCounters;
import ru.lanterix.terminal.client.database.enums.ShiftStatusType;

/**
 * Implements PosShiftDocumentDao over one RoomDatabase; every method shares the database handle
 * and the three converter instances held in the fields below.
 */
public final class PosShiftDocumentDao_Impl implements PosShiftDocumentDao {
  /**
   * Database handle used for transactions and queries; each public query or write method first
   * asserts it is not being called inside a suspending transaction.
   */
  private final RoomDatabase __db;

  /**
   * Insert adapter; because its SQL is INSERT OR IGNORE, a document whose id already exists as a
   * row is skipped rather than replacing that row or throwing.
   */
  private final EntityInsertionAdapter<PosShiftDocument> __insertionAdapterOfPosShiftDocument;

  /**
   * Delete adapter that matches rows on id alone, so only getId of the passed document matters.
   */
  private final EntityDeletionOrUpdateAdapter<PosShiftDocument> __deletionAdapterOfPosShiftDocument;

  /**
   * Update adapter that rewrites all thirteen columns of the row whose id equals the document's
   * id.
   */
  private final EntityDeletionOrUpdateAdapter<PosShiftDocument> __updateAdapterOfPosShiftDocument;

  /**
   * Shared by both write adapters and all three reads for createTime, lastCloseShiftTime and
   * closedTime; the text it produces is also what datetime(createTime) sorts on in
   * findFirstByDeviceIdOrderByCreateTimeDesc, so changing its format changes that ordering.
   */
  private final LocalDateTimeConverter __localDateTimeConverter = new LocalDateTimeConverter();

  /**
   * Turns closedTickets, a list of string lists, into JSON text on write and back on read.
   */
  private final ListStringListConverter __listStringListConverter = new ListStringListConverter();

  /**
   * Turns the sell counters object into JSON text on write and back on read.
   */
  private final PosShiftDocumentSellCountersConverter __posShiftDocumentSellCountersConverter = new PosShiftDocumentSellCountersConverter();

  /**
   * Builds the three adapters once; each later insert, delete or update call reuses them with the
   * same bound converters.
   */
  public PosShiftDocumentDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPosShiftDocument = new EntityInsertionAdapter<PosShiftDocument>(__db) {
      @Override
      public String createQuery() {
        // The column order in this list fixes placeholder indexes 1 to 13 used in bind below, so
        // adding or moving a column means changing both together.
        return "INSERT OR IGNORE INTO `posShift` (`id`,`deviceId`,`createUserId`,`createTime`,`status`,`salePlaceId`,`organizationId`,`lastCloseShiftTime`,`closedUserId`,`closedTime`,`closedTickets`,`closedWithEmergency`,`sellCounters`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PosShiftDocument value) {
        // Nullable references bind SQL NULL explicitly instead of passing null to bindString.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getDeviceId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getDeviceId());
        }
        // createUserId, salePlaceId and organizationId are bound with bindLong and no null check,
        // and the read methods take them with getInt, so these three fields are handled as plain
        // numbers.
        stmt.bindLong(3, value.getCreateUserId());
        // The converter's result is checked for null, so a null time, or any time the converter
        // maps to null, is stored as NULL.
        final String _tmp = __localDateTimeConverter.toDateString(value.getCreateTime());
        if (_tmp == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp);
        }
        if (value.getStatus() == null) {
          stmt.bindNull(5);
        } else {
          // Status is stored as the enum constant's name text; a constant other than OPENED or
          // CLOSED makes the helper throw and the insert fails.
          stmt.bindString(5, __ShiftStatusType_enumToString(value.getStatus()));
        }
        stmt.bindLong(6, value.getSalePlaceId());
        stmt.bindLong(7, value.getOrganizationId());
        final String _tmp_1 = __localDateTimeConverter.toDateString(value.getLastCloseShiftTime());
        if (_tmp_1 == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, _tmp_1);
        }
        if (value.getClosedUserId() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, value.getClosedUserId());
        }
        final String _tmp_2 = __localDateTimeConverter.toDateString(value.getClosedTime());
        if (_tmp_2 == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, _tmp_2);
        }
        final String _tmp_3 = __listStringListConverter.toJson(value.getClosedTickets());
        if (_tmp_3 == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, _tmp_3);
        }
        // Keeps the three states of the Boolean apart: null is stored as NULL, true as 1 and false
        // as 0.
        final Integer _tmp_4;
        if (value.getClosedWithEmergency() == null) {
          _tmp_4 = null;
        } else {
          _tmp_4 = value.getClosedWithEmergency() ? 1 : 0;
        }
        if (_tmp_4 == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindLong(12, _tmp_4);
        }
        // Sell counters go in as JSON text, or NULL when the converter returns null.
        final String _tmp_5 = __posShiftDocumentSellCountersConverter.toJson(value.getSellCounters());
        if (_tmp_5 == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, _tmp_5);
        }
      }
    };
    this.__deletionAdapterOfPosShiftDocument = new EntityDeletionOrUpdateAdapter<PosShiftDocument>(__db) {
      @Override
      public String createQuery() {
        // The id placeholder is bound from the passed document; if no row has that id the
        // statement changes nothing.
        return "DELETE FROM `posShift` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PosShiftDocument value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
      }
    };
    this.__updateAdapterOfPosShiftDocument = new EntityDeletionOrUpdateAdapter<PosShiftDocument>(__db) {
      @Override
      public String createQuery() {
        // UPDATE OR ABORT stops the statement on a constraint violation. Placeholders 1 to 13
        // carry the new values and 14 is the WHERE id, both taken from getId, so the id column is
        // set to itself and a document whose id is not stored updates no row.
        return "UPDATE OR ABORT `posShift` SET `id` = ?,`deviceId` = ?,`createUserId` = ?,`createTime` = ?,`status` = ?,`salePlaceId` = ?,`organizationId` = ?,`lastCloseShiftTime` = ?,`closedUserId` = ?,`closedTime` = ?,`closedTickets` = ?,`closedWithEmergency` = ?,`sellCounters` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PosShiftDocument value) {
        // Placeholders 1 to 13 are bound exactly as in the insert adapter, so both writes store
        // identical column text for the same document.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getDeviceId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getDeviceId());
        }
        stmt.bindLong(3, value.getCreateUserId());
        final String _tmp = __localDateTimeConverter.toDateString(value.getCreateTime());
        if (_tmp == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp);
        }
        if (value.getStatus() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, __ShiftStatusType_enumToString(value.getStatus()));
        }
        stmt.bindLong(6, value.getSalePlaceId());
        stmt.bindLong(7, value.getOrganizationId());
        final String _tmp_1 = __localDateTimeConverter.toDateString(value.getLastCloseShiftTime());
        if (_tmp_1 == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, _tmp_1);
        }
        if (value.getClosedUserId() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, value.getClosedUserId());
        }
        final String _tmp_2 = __localDateTimeConverter.toDateString(value.getClosedTime());
        if (_tmp_2 == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, _tmp_2);
        }
        final String _tmp_3 = __listStringListConverter.toJson(value.getClosedTickets());
        if (_tmp_3 == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, _tmp_3);
        }
        final Integer _tmp_4;
        if (value.getClosedWithEmergency() == null) {
          _tmp_4 = null;
        } else {
          _tmp_4 = value.getClosedWithEmergency() ? 1 : 0;
        }
        if (_tmp_4 == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindLong(12, _tmp_4);
        }
        final String _tmp_5 = __posShiftDocumentSellCountersConverter.toJson(value.getSellCounters());
        if (_tmp_5 == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, _tmp_5);
        }
        // Binds the WHERE placeholder from the same getId, which is why this adapter can only
        // update a row whose id is unchanged.
        if (value.getId() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getId());
        }
      }
    };
  }

  @Override
  public long insert(final PosShiftDocument value) {
    // Checks that the call is not made inside a suspending transaction before blocking on the
    // database.
    __db.assertNotSuspendingTransaction();
    // The single insert runs in its own transaction, which joins any transaction the caller has
    // already opened.
    __db.beginTransaction();
    try {
      // Returns SQLite's row id of the new row, not the document's string id; when the id already
      // exists, INSERT OR IGNORE skips the row and the result is -1.
      long _result = __insertionAdapterOfPosShiftDocument.insertAndReturnId(value);
      // Marks success before returning; without it endTransaction would roll the insert back.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      // Runs on both the normal path and an exception; with no success mark the work is rolled
      // back.
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final PosShiftDocument value) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Binds the document's id and runs the delete; a missing row is not reported because nothing
      // is returned.
      __deletionAdapterOfPosShiftDocument.handle(value);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final PosShiftDocument value) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Binds all fourteen placeholders and runs the update inside this transaction; nothing is
      // returned, so an update of an unknown id goes unnoticed.
      __updateAdapterOfPosShiftDocument.handle(value);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<PosShiftDocument> findAll() {
    // Reads every row with no ordering clause, so list order is whatever SQLite returns.
    final String _sql = "SELECT * FROM posShift";
    // Takes a pooled query object with zero arguments; it is handed back by release in the finally
    // block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // Queries with the copy flag false and no cancellation signal, so rows are read straight from
    // this cursor.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are found by name once per query, so the table's physical column order does
      // not matter, but a missing column throws before any row is read.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceId");
      final int _cursorIndexOfCreateUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "createUserId");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfSalePlaceId = CursorUtil.getColumnIndexOrThrow(_cursor, "salePlaceId");
      final int _cursorIndexOfOrganizationId = CursorUtil.getColumnIndexOrThrow(_cursor, "organizationId");
      final int _cursorIndexOfLastCloseShiftTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastCloseShiftTime");
      final int _cursorIndexOfClosedUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "closedUserId");
      final int _cursorIndexOfClosedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "closedTime");
      final int _cursorIndexOfClosedTickets = CursorUtil.getColumnIndexOrThrow(_cursor, "closedTickets");
      final int _cursorIndexOfClosedWithEmergency = CursorUtil.getColumnIndexOrThrow(_cursor, "closedWithEmergency");
      final int _cursorIndexOfSellCounters = CursorUtil.getColumnIndexOrThrow(_cursor, "sellCounters");
      // Presizes the list to the row count; an empty table gives an empty list, never null.
      final List<PosShiftDocument> _result = new ArrayList<PosShiftDocument>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final PosShiftDocument _item;
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        final String _tmpDeviceId;
        if (_cursor.isNull(_cursorIndexOfDeviceId)) {
          _tmpDeviceId = null;
        } else {
          _tmpDeviceId = _cursor.getString(_cursorIndexOfDeviceId);
        }
        final int _tmpCreateUserId;
        // Numeric columns are read without an isNull check, unlike the nullable ones.
        _tmpCreateUserId = _cursor.getInt(_cursorIndexOfCreateUserId);
        final LocalDateTime _tmpCreateTime;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfCreateTime)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfCreateTime);
        }
        _tmpCreateTime = __localDateTimeConverter.toDate(_tmp);
        final ShiftStatusType _tmpStatus;
        // Status is read without an isNull check; the helper maps null to null and throws for any
        // text other than OPENED or CLOSED, which stops the whole read.
        _tmpStatus = __ShiftStatusType_stringToEnum(_cursor.getString(_cursorIndexOfStatus));
        final int _tmpSalePlaceId;
        _tmpSalePlaceId = _cursor.getInt(_cursorIndexOfSalePlaceId);
        final int _tmpOrganizationId;
        _tmpOrganizationId = _cursor.getInt(_cursorIndexOfOrganizationId);
        final LocalDateTime _tmpLastCloseShiftTime;
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfLastCloseShiftTime)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfLastCloseShiftTime);
        }
        _tmpLastCloseShiftTime = __localDateTimeConverter.toDate(_tmp_1);
        final Integer _tmpClosedUserId;
        if (_cursor.isNull(_cursorIndexOfClosedUserId)) {
          _tmpClosedUserId = null;
        } else {
          _tmpClosedUserId = _cursor.getInt(_cursorIndexOfClosedUserId);
        }
        final LocalDateTime _tmpClosedTime;
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfClosedTime)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfClosedTime);
        }
        _tmpClosedTime = __localDateTimeConverter.toDate(_tmp_2);
        final List<List<String>> _tmpClosedTickets;
        final String _tmp_3;
        if (_cursor.isNull(_cursorIndexOfClosedTickets)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getString(_cursorIndexOfClosedTickets);
        }
        // The converter receives null when the column is NULL and decides what the field becomes.
        _tmpClosedTickets = __listStringListConverter.fromJson(_tmp_3);
        final Boolean _tmpClosedWithEmergency;
        final Integer _tmp_4;
        if (_cursor.isNull(_cursorIndexOfClosedWithEmergency)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getInt(_cursorIndexOfClosedWithEmergency);
        }
        // Any nonzero stored number reads as true, 0 as false and NULL as null; for example, a
        // stored 1 gives true.
        _tmpClosedWithEmergency = _tmp_4 == null ? null : _tmp_4 != 0;
        final PosShiftDocumentSellCounters _tmpSellCounters;
        final String _tmp_5;
        if (_cursor.isNull(_cursorIndexOfSellCounters)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getString(_cursorIndexOfSellCounters);
        }
        _tmpSellCounters = __posShiftDocumentSellCountersConverter.fromJson(_tmp_5);
        // Constructor arguments follow the same column order used by the write adapters.
        _item = new PosShiftDocument(_tmpId,_tmpDeviceId,_tmpCreateUserId,_tmpCreateTime,_tmpStatus,_tmpSalePlaceId,_tmpOrganizationId,_tmpLastCloseShiftTime,_tmpClosedUserId,_tmpClosedTime,_tmpClosedTickets,_tmpClosedWithEmergency,_tmpSellCounters);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Cursor close and statement release run in finally, so they happen even when a converter or
      // the status helper throws mid-row.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public PosShiftDocument findById(final String id) {
    // Looks up a single document by its id.
    final String _sql = "SELECT * FROM posShift WHERE id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null id binds NULL, and id=NULL is never true in SQL, so a null id always returns null.
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceId");
      final int _cursorIndexOfCreateUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "createUserId");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfSalePlaceId = CursorUtil.getColumnIndexOrThrow(_cursor, "salePlaceId");
      final int _cursorIndexOfOrganizationId = CursorUtil.getColumnIndexOrThrow(_cursor, "organizationId");
      final int _cursorIndexOfLastCloseShiftTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastCloseShiftTime");
      final int _cursorIndexOfClosedUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "closedUserId");
      final int _cursorIndexOfClosedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "closedTime");
      final int _cursorIndexOfClosedTickets = CursorUtil.getColumnIndexOrThrow(_cursor, "closedTickets");
      final int _cursorIndexOfClosedWithEmergency = CursorUtil.getColumnIndexOrThrow(_cursor, "closedWithEmergency");
      final int _cursorIndexOfSellCounters = CursorUtil.getColumnIndexOrThrow(_cursor, "sellCounters");
      final PosShiftDocument _result;
      // Only the first row is turned into a document; no matching row gives null rather than an
      // exception.
      if(_cursor.moveToFirst()) {
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        final String _tmpDeviceId;
        if (_cursor.isNull(_cursorIndexOfDeviceId)) {
          _tmpDeviceId = null;
        } else {
          _tmpDeviceId = _cursor.getString(_cursorIndexOfDeviceId);
        }
        final int _tmpCreateUserId;
        _tmpCreateUserId = _cursor.getInt(_cursorIndexOfCreateUserId);
        final LocalDateTime _tmpCreateTime;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfCreateTime)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfCreateTime);
        }
        _tmpCreateTime = __localDateTimeConverter.toDate(_tmp);
        final ShiftStatusType _tmpStatus;
        _tmpStatus = __ShiftStatusType_stringToEnum(_cursor.getString(_cursorIndexOfStatus));
        final int _tmpSalePlaceId;
        _tmpSalePlaceId = _cursor.getInt(_cursorIndexOfSalePlaceId);
        final int _tmpOrganizationId;
        _tmpOrganizationId = _cursor.getInt(_cursorIndexOfOrganizationId);
        final LocalDateTime _tmpLastCloseShiftTime;
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfLastCloseShiftTime)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfLastCloseShiftTime);
        }
        _tmpLastCloseShiftTime = __localDateTimeConverter.toDate(_tmp_1);
        final Integer _tmpClosedUserId;
        if (_cursor.isNull(_cursorIndexOfClosedUserId)) {
          _tmpClosedUserId = null;
        } else {
          _tmpClosedUserId = _cursor.getInt(_cursorIndexOfClosedUserId);
        }
        final LocalDateTime _tmpClosedTime;
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfClosedTime)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfClosedTime);
        }
        _tmpClosedTime = __localDateTimeConverter.toDate(_tmp_2);
        final List<List<String>> _tmpClosedTickets;
        final String _tmp_3;
        if (_cursor.isNull(_cursorIndexOfClosedTickets)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getString(_cursorIndexOfClosedTickets);
        }
        _tmpClosedTickets = __listStringListConverter.fromJson(_tmp_3);
        final Boolean _tmpClosedWithEmergency;
        final Integer _tmp_4;
        if (_cursor.isNull(_cursorIndexOfClosedWithEmergency)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getInt(_cursorIndexOfClosedWithEmergency);
        }
        _tmpClosedWithEmergency = _tmp_4 == null ? null : _tmp_4 != 0;
        final PosShiftDocumentSellCounters _tmpSellCounters;
        final String _tmp_5;
        if (_cursor.isNull(_cursorIndexOfSellCounters)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getString(_cursorIndexOfSellCounters);
        }
        _tmpSellCounters = __posShiftDocumentSellCountersConverter.fromJson(_tmp_5);
        _result = new PosShiftDocument(_tmpId,_tmpDeviceId,_tmpCreateUserId,_tmpCreateTime,_tmpStatus,_tmpSalePlaceId,_tmpOrganizationId,_tmpLastCloseShiftTime,_tmpClosedUserId,_tmpClosedTime,_tmpClosedTickets,_tmpClosedWithEmergency,_tmpSellCounters);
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
  public PosShiftDocument findFirstByDeviceIdOrderByCreateTimeDesc(final String deviceId) {
    // Sorts by SQLite's datetime() of the stored text; text it cannot parse becomes NULL, which
    // sorts last in descending order, so such rows are chosen only when no parseable row exists.
    // limit 1 keeps just the latest.
    final String _sql = "SELECT * FROM posShift WHERE deviceId=? order by datetime(createTime) desc limit 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null deviceId binds NULL, which matches no row, so the result is null.
    if (deviceId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, deviceId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceId");
      final int _cursorIndexOfCreateUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "createUserId");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfSalePlaceId = CursorUtil.getColumnIndexOrThrow(_cursor, "salePlaceId");
      final int _cursorIndexOfOrganizationId = CursorUtil.getColumnIndexOrThrow(_cursor, "organizationId");
      final int _cursorIndexOfLastCloseShiftTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastCloseShiftTime");
      final int _cursorIndexOfClosedUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "closedUserId");
      final int _cursorIndexOfClosedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "closedTime");
      final int _cursorIndexOfClosedTickets = CursorUtil.getColumnIndexOrThrow(_cursor, "closedTickets");
      final int _cursorIndexOfClosedWithEmergency = CursorUtil.getColumnIndexOrThrow(_cursor, "closedWithEmergency");
      final int _cursorIndexOfSellCounters = CursorUtil.getColumnIndexOrThrow(_cursor, "sellCounters");
      final PosShiftDocument _result;
      // With limit 1 there is at most one row; none means the device has no stored shift and null
      // is returned.
      if(_cursor.moveToFirst()) {
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        final String _tmpDeviceId;
        if (_cursor.isNull(_cursorIndexOfDeviceId)) {
          _tmpDeviceId = null;
        } else {
          _tmpDeviceId = _cursor.getString(_cursorIndexOfDeviceId);
        }
        final int _tmpCreateUserId;
        _tmpCreateUserId = _cursor.getInt(_cursorIndexOfCreateUserId);
        final LocalDateTime _tmpCreateTime;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfCreateTime)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfCreateTime);
        }
        _tmpCreateTime = __localDateTimeConverter.toDate(_tmp);
        final ShiftStatusType _tmpStatus;
        _tmpStatus = __ShiftStatusType_stringToEnum(_cursor.getString(_cursorIndexOfStatus));
        final int _tmpSalePlaceId;
        _tmpSalePlaceId = _cursor.getInt(_cursorIndexOfSalePlaceId);
        final int _tmpOrganizationId;
        _tmpOrganizationId = _cursor.getInt(_cursorIndexOfOrganizationId);
        final LocalDateTime _tmpLastCloseShiftTime;
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfLastCloseShiftTime)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfLastCloseShiftTime);
        }
        _tmpLastCloseShiftTime = __localDateTimeConverter.toDate(_tmp_1);
        final Integer _tmpClosedUserId;
        if (_cursor.isNull(_cursorIndexOfClosedUserId)) {
          _tmpClosedUserId = null;
        } else {
          _tmpClosedUserId = _cursor.getInt(_cursorIndexOfClosedUserId);
        }
        final LocalDateTime _tmpClosedTime;
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfClosedTime)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfClosedTime);
        }
        _tmpClosedTime = __localDateTimeConverter.toDate(_tmp_2);
        final List<List<String>> _tmpClosedTickets;
        final String _tmp_3;
        if (_cursor.isNull(_cursorIndexOfClosedTickets)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getString(_cursorIndexOfClosedTickets);
        }
        _tmpClosedTickets = __listStringListConverter.fromJson(_tmp_3);
        final Boolean _tmpClosedWithEmergency;
        final Integer _tmp_4;
        if (_cursor.isNull(_cursorIndexOfClosedWithEmergency)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getInt(_cursorIndexOfClosedWithEmergency);
        }
        _tmpClosedWithEmergency = _tmp_4 == null ? null : _tmp_4 != 0;
        final PosShiftDocumentSellCounters _tmpSellCounters;
        final String _tmp_5;
        if (_cursor.isNull(_cursorIndexOfSellCounters)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getString(_cursorIndexOfSellCounters);
        }
        _tmpSellCounters = __posShiftDocumentSellCountersConverter.fromJson(_tmp_5);
        _result = new PosShiftDocument(_tmpId,_tmpDeviceId,_tmpCreateUserId,_tmpCreateTime,_tmpStatus,_tmpSalePlaceId,_tmpOrganizationId,_tmpLastCloseShiftTime,_tmpClosedUserId,_tmpClosedTime,_tmpClosedTickets,_tmpClosedWithEmergency,_tmpSellCounters);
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
  public PosShiftDocument save(final PosShiftDocument value) {
    // Delegates to the interface's default save, passing this instance, so any database access it
    // makes goes through the methods of this class.
    return PosShiftDocumentDao.DefaultImpls.save(this, value);
  }

  /**
   * Returns an empty list, so no converter has to be supplied from outside; all three are created
   * in this class's fields.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  /**
   * Maps the status enum to the text stored in the status column; null passes through as null.
   */
  private String __ShiftStatusType_enumToString(final ShiftStatusType _value) {
    if (_value == null) {
      return null;
    } else {
      switch (_value) {
        case OPENED:
        return "OPENED";
        case CLOSED:
        return "CLOSED";
        default:
        // Reached only by a constant other than OPENED or CLOSED, which makes the write fail
        // instead of storing unknown text.
        throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
      }
    }
  }

  /**
   * Maps stored status text back to the enum with an exact, case-sensitive match, so "opened" in
   * lower case throws.
   */
  private ShiftStatusType __ShiftStatusType_stringToEnum(final String _value) {
    if (_value == null) {
      return null;
    } else {
      switch (_value) {
        case "OPENED":
        return ShiftStatusType.OPENED;
        case "CLOSED":
        return ShiftStatusType.CLOSED;
        default:
        // Any unknown text, such as a value from another spelling, throws IllegalArgumentException
        // and aborts the calling read after its cursor is closed.
        throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
      }
    }
  }
}
