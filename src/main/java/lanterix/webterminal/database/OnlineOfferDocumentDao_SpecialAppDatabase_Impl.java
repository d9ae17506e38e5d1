/*
 * Stores and queries OnlineOfferDocument rows in the `onlineOffers` table of a RoomDatabase. Each
 * object becomes thirteen bound statement arguments, and each result row becomes an object again.
 * The constructor builds three write adapters once: insert-or-ignore, delete by id and update by
 * id. The insert, delete and update methods each wrap one adapter in its own transaction, while
 * deleteAllByOfferStatusOrOwnerRefIdNotIn compiles its own statement. Every read method binds its
 * filters, runs a RoomSQLiteQuery, resolves column indexes by name, then walks the cursor building
 * documents with the same per-column conversions. Dates and amounts pass through the two converter
 * fields, enums through the private name-mapping helpers at the end, and booleans through 0/1
 * integers, so the write side and the read side must change together.
 */
package lanterix.webterminal.database;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.math.BigDecimal;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import lanterix.webterminal.BigDecimalConverter;
import lanterix.webterminal.LocalDateTimeConverter;

import ru.lanterix.terminal.client.ReplicationStatus;
import ru.lanterix.terminal.client.database.OnlineOfferDocument;
import ru.lanterix.terminal.common.OfferPayStatus;
import ru.lanterix.terminal.common.OfferStatus;
import ru.lanterix.terminal.common.WlPreorderStatus;

/**
 * Every field is final and set at construction, so all calls share the same database, adapters and
 * converters. Query and statement objects are acquired and released within each call.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class OnlineOfferDocumentDao_SpecialAppDatabase_Impl implements OnlineOfferDocumentDao {
  // Database that every statement, cursor and transaction in this class runs against; the three
  // adapters are bound to the same instance in the constructor.
  private final RoomDatabase __db;

  // Writes all thirteen columns in table order; only insert uses it.
  private final EntityInsertionAdapter<OnlineOfferDocument> __insertionAdapterOfOnlineOfferDocument;

  // One converter instance serves both directions: it writes createDate as text and parses that
  // text back on every read. findByCreateTimeDescLimit1000 orders by the stored text, so the
  // string format chosen here also decides that method's sort order.
  private final LocalDateTimeConverter __localDateTimeConverter = new LocalDateTimeConverter();

  // Moves deliveryAmount between BigDecimal and the Double stored in the column. A null Double
  // from it is written as SQL NULL, and a NULL column is handed back to it as null.
  private final BigDecimalConverter __bigDecimalConverter = new BigDecimalConverter();

  // Deletes match on id alone, so only getId of the document passed to delete affects which row
  // goes.
  private final EntityDeletionOrUpdateAdapter<OnlineOfferDocument> __deletionAdapterOfOnlineOfferDocument;

  // Rewrites every column of the row whose id equals the document's id; only update uses it.
  private final EntityDeletionOrUpdateAdapter<OnlineOfferDocument> __updateAdapterOfOnlineOfferDocument;

  // Builds the three write adapters once; each adapter keeps its SQL and binding logic and is
  // reused by every later write call.
  public OnlineOfferDocumentDao_SpecialAppDatabase_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfOnlineOfferDocument = new EntityInsertionAdapter<OnlineOfferDocument>(__db) {
      @Override
      public String createQuery() {
        // With OR IGNORE, a row that would break one of the table's constraints is silently
        // skipped instead of raising an error, and any existing row stays as it was.
        return "INSERT OR IGNORE INTO `onlineOffers` (`id`,`createDate`,`refId`,`offerStatus`,`paystatus`,`cancellationaccepted`,`version`,`cancellationComment`,`data`,`replicationStatus`,`wlPreOrderStatus`,`deliveryAmount`,`ownerRefId`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, OnlineOfferDocument value) {
        // Position n binds the n-th column named in the INSERT list above. Reordering either side
        // without the other writes values into the wrong columns with no error, because most of
        // them are plain strings.
        stmt.bindLong(1, value.getId());
        // createDate is stored as the converter's string; when the converter returns null, the
        // column gets SQL NULL instead.
        final String _tmp = __localDateTimeConverter.toDateString(value.getCreateDate());
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, _tmp);
        }
        if (value.getRefId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getRefId());
        }
        if (value.getOfferStatus() == null) {
          stmt.bindNull(4);
        } else {
          // Enums are stored by constant name through the helpers at the end of the class. For
          // example, OfferStatus.DONE becomes the text DONE, and the read side turns that text
          // back into the constant.
          stmt.bindString(4, __OfferStatus_enumToString(value.getOfferStatus()));
        }
        if (value.getPaystatus() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, __OfferPayStatus_enumToString(value.getPaystatus()));
        }
        // SQLite has no boolean type here, so true is stored as 1 and false as 0. Reads treat any
        // non-zero value as true, and the NOT cancellationaccepted filter relies on this 0/1 form.
        final int _tmp_1 = value.getCancellationaccepted() ? 1 : 0;
        stmt.bindLong(6, _tmp_1);
        // version goes in as a plain integer with no null branch, unlike the text columns around
        // it.
        stmt.bindLong(7, value.getVersion());
        if (value.getCancellationComment() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getCancellationComment());
        }
        if (value.getData() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getData());
        }
        if (value.getReplicationStatus() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, __ReplicationStatus_enumToString(value.getReplicationStatus()));
        }
        if (value.getWlPreOrderStatus() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, __WlPreorderStatus_enumToString(value.getWlPreOrderStatus()));
        }
        // The amount reaches SQL as a REAL, so the column keeps no BigDecimal scale: 12.50 and
        // 12.5 are stored alike. Reads rebuild a BigDecimal from the double through the same
        // converter.
        final Double _tmp_2 = __bigDecimalConverter.fromBigDecimal(value.getDeliveryAmount());
        if (_tmp_2 == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindDouble(12, _tmp_2);
        }
        if (value.getOwnerRefId() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getOwnerRefId());
        }
      }
    };
    this.__deletionAdapterOfOnlineOfferDocument = new EntityDeletionOrUpdateAdapter<OnlineOfferDocument>(__db) {
      @Override
      public String createQuery() {
        // Only the id is bound, so other fields of the passed document that differ from the stored
        // row do not matter. A document whose id is not stored deletes nothing.
        return "DELETE FROM `onlineOffers` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, OnlineOfferDocument value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfOnlineOfferDocument = new EntityDeletionOrUpdateAdapter<OnlineOfferDocument>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint conflict throw and undo this one statement. Positions 1 and
        // 14 both take getId, so the update never moves a row to a new id; it only overwrites the
        // other twelve columns of the row that already has that id.
        return "UPDATE OR ABORT `onlineOffers` SET `id` = ?,`createDate` = ?,`refId` = ?,`offerStatus` = ?,`paystatus` = ?,`cancellationaccepted` = ?,`version` = ?,`cancellationComment` = ?,`data` = ?,`replicationStatus` = ?,`wlPreOrderStatus` = ?,`deliveryAmount` = ?,`ownerRefId` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, OnlineOfferDocument value) {
        // Bindings 1 to 13 mirror the insertion adapter exactly, so a change to the column mapping
        // has to be made in both bind methods.
        stmt.bindLong(1, value.getId());
        final String _tmp = __localDateTimeConverter.toDateString(value.getCreateDate());
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, _tmp);
        }
        if (value.getRefId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getRefId());
        }
        if (value.getOfferStatus() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, __OfferStatus_enumToString(value.getOfferStatus()));
        }
        if (value.getPaystatus() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, __OfferPayStatus_enumToString(value.getPaystatus()));
        }
        final int _tmp_1 = value.getCancellationaccepted() ? 1 : 0;
        stmt.bindLong(6, _tmp_1);
        stmt.bindLong(7, value.getVersion());
        if (value.getCancellationComment() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getCancellationComment());
        }
        if (value.getData() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getData());
        }
        if (value.getReplicationStatus() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, __ReplicationStatus_enumToString(value.getReplicationStatus()));
        }
        if (value.getWlPreOrderStatus() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, __WlPreorderStatus_enumToString(value.getWlPreOrderStatus()));
        }
        final Double _tmp_2 = __bigDecimalConverter.fromBigDecimal(value.getDeliveryAmount());
        if (_tmp_2 == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindDouble(12, _tmp_2);
        }
        if (value.getOwnerRefId() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getOwnerRefId());
        }
        // Position 14 fills the WHERE clause. A parameter left unbound is NULL in SQLite, and id =
        // NULL matches no row, so this binding is what makes the update hit anything.
        stmt.bindLong(14, value.getId());
      }
    };
  }

  // Inserts in its own transaction and returns the row id SQLite reports for the new row. When OR
  // IGNORE skips the row, the Android statement reports -1 instead, so callers can tell a skipped
  // write from a real one.
  @Override
  public long insert(final OnlineOfferDocument value) {
    // Throws if this thread is working for a suspending transaction, where blocking database calls
    // like this one are refused.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfOnlineOfferDocument.insertAndReturnId(value);
      // Marking success before endTransaction is what lets the insert commit. If insertAndReturnId
      // throws, this line is skipped and endTransaction rolls the insert back. Inside an outer
      // transaction, the work joins it and commits only when that outer transaction does.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Removes the row with the document's id inside a transaction. A missing row is not an error,
  // and the affected-row count from handle is dropped, so callers cannot tell whether anything was
  // deleted.
  @Override
  public void delete(final OnlineOfferDocument value) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfOnlineOfferDocument.handle(value);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Overwrites the stored row that shares the document's id. If no such row exists, nothing
  // changes and no error is raised, so update cannot stand in for insert.
  @Override
  public void update(final OnlineOfferDocument value) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfOnlineOfferDocument.handle(value);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Reads every row with no filter and no ORDER BY, so list order is whatever SQLite returns and
  // must not be relied on. An empty table yields an empty list, never null.
  @Override
  public List<OnlineOfferDocument> findAll() {
    final String _sql = "SELECT * FROM onlineOffers";
    // The second argument is the number of ? parameters in the SQL, zero here. acquire may hand
    // back a pooled query object, which is why finally releases it.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up once by name before the loop, not once per row. A missing
      // column throws IllegalArgumentException before any row is read. Because the SQL is SELECT
      // *, these indexes follow the table's actual column order.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfCreateDate = CursorUtil.getColumnIndexOrThrow(_cursor, "createDate");
      final int _cursorIndexOfRefId = CursorUtil.getColumnIndexOrThrow(_cursor, "refId");
      final int _cursorIndexOfOfferStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "offerStatus");
      final int _cursorIndexOfPaystatus = CursorUtil.getColumnIndexOrThrow(_cursor, "paystatus");
      final int _cursorIndexOfCancellationaccepted = CursorUtil.getColumnIndexOrThrow(_cursor, "cancellationaccepted");
      final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
      final int _cursorIndexOfCancellationComment = CursorUtil.getColumnIndexOrThrow(_cursor, "cancellationComment");
      final int _cursorIndexOfData = CursorUtil.getColumnIndexOrThrow(_cursor, "data");
      final int _cursorIndexOfReplicationStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "replicationStatus");
      final int _cursorIndexOfWlPreOrderStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "wlPreOrderStatus");
      final int _cursorIndexOfDeliveryAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "deliveryAmount");
      final int _cursorIndexOfOwnerRefId = CursorUtil.getColumnIndexOrThrow(_cursor, "ownerRefId");
      // The list is pre-sized from the cursor's row count, so it does not grow while rows are
      // added.
      final List<OnlineOfferDocument> _result = new ArrayList<OnlineOfferDocument>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final OnlineOfferDocument _item;
        final int _tmpId;
        // ids are read as int here, so this path assumes stored ids fit the int range.
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final LocalDateTime _tmpCreateDate;
        final String _tmp;
        // A NULL createDate skips getString and passes null to the converter, which decides what a
        // missing date becomes on the object.
        if (_cursor.isNull(_cursorIndexOfCreateDate)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfCreateDate);
        }
        _tmpCreateDate = __localDateTimeConverter.toDate(_tmp);
        final String _tmpRefId;
        if (_cursor.isNull(_cursorIndexOfRefId)) {
          _tmpRefId = null;
        } else {
          _tmpRefId = _cursor.getString(_cursorIndexOfRefId);
        }
        final OfferStatus _tmpOfferStatus;
        // Enum columns need no isNull check: getString yields null for a NULL column, and the
        // helper maps null to null. Unknown text throws IllegalArgumentException out of the whole
        // method, after finally has closed the cursor, so one bad row fails the entire read.
        _tmpOfferStatus = __OfferStatus_stringToEnum(_cursor.getString(_cursorIndexOfOfferStatus));
        final OfferPayStatus _tmpPaystatus;
        _tmpPaystatus = __OfferPayStatus_stringToEnum(_cursor.getString(_cursorIndexOfPaystatus));
        final boolean _tmpCancellationaccepted;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfCancellationaccepted);
        // Reverses the 0/1 binding: any non-zero stored value, not only 1, reads as true.
        _tmpCancellationaccepted = _tmp_1 != 0;
        final int _tmpVersion;
        _tmpVersion = _cursor.getInt(_cursorIndexOfVersion);
        final String _tmpCancellationComment;
        if (_cursor.isNull(_cursorIndexOfCancellationComment)) {
          _tmpCancellationComment = null;
        } else {
          _tmpCancellationComment = _cursor.getString(_cursorIndexOfCancellationComment);
        }
        final String _tmpData;
        if (_cursor.isNull(_cursorIndexOfData)) {
          _tmpData = null;
        } else {
          _tmpData = _cursor.getString(_cursorIndexOfData);
        }
        final ReplicationStatus _tmpReplicationStatus;
        _tmpReplicationStatus = __ReplicationStatus_stringToEnum(_cursor.getString(_cursorIndexOfReplicationStatus));
        final WlPreorderStatus _tmpWlPreOrderStatus;
        _tmpWlPreOrderStatus = __WlPreorderStatus_stringToEnum(_cursor.getString(_cursorIndexOfWlPreOrderStatus));
        final BigDecimal _tmpDeliveryAmount;
        final Double _tmp_2;
        if (_cursor.isNull(_cursorIndexOfDeliveryAmount)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getDouble(_cursorIndexOfDeliveryAmount);
        }
        // A NULL amount reaches the converter as null; otherwise it receives the REAL read with
        // getDouble.
        _tmpDeliveryAmount = __bigDecimalConverter.toBigDecimal(_tmp_2);
        final String _tmpOwnerRefId;
        if (_cursor.isNull(_cursorIndexOfOwnerRefId)) {
          _tmpOwnerRefId = null;
        } else {
          _tmpOwnerRefId = _cursor.getString(_cursorIndexOfOwnerRefId);
        }
        // Arguments follow the table's column order, the same order the adapters bind. Swapping
        // two arguments of the same type, such as refId and ownerRefId, would still compile and
        // silently mix the fields.
        _item = new OnlineOfferDocument(_tmpId, _tmpCreateDate, _tmpRefId, _tmpOfferStatus, _tmpPaystatus, _tmpCancellationaccepted, _tmpVersion, _tmpCancellationComment, _tmpData, _tmpReplicationStatus, _tmpWlPreOrderStatus, _tmpDeliveryAmount, _tmpOwnerRefId);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed before the query object goes back to the pool, so the query is not
      // reused while its results are still open. Both steps run on every path, including a
      // conversion exception.
      _cursor.close();
      _statement.release();
    }
  }

  // Looks up one document by id and returns null when no row matches. If several rows shared an
  // id, only the first one the cursor yields would come back.
  @Override
  public OnlineOfferDocument findById(final int id) {
    final String _sql = "SELECT * FROM onlineOffers WHERE id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // SQLite parameter indexes start at 1, so the id fills the single ? in the WHERE clause.
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfCreateDate = CursorUtil.getColumnIndexOrThrow(_cursor, "createDate");
      final int _cursorIndexOfRefId = CursorUtil.getColumnIndexOrThrow(_cursor, "refId");
      final int _cursorIndexOfOfferStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "offerStatus");
      final int _cursorIndexOfPaystatus = CursorUtil.getColumnIndexOrThrow(_cursor, "paystatus");
      final int _cursorIndexOfCancellationaccepted = CursorUtil.getColumnIndexOrThrow(_cursor, "cancellationaccepted");
      final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
      final int _cursorIndexOfCancellationComment = CursorUtil.getColumnIndexOrThrow(_cursor, "cancellationComment");
      final int _cursorIndexOfData = CursorUtil.getColumnIndexOrThrow(_cursor, "data");
      final int _cursorIndexOfReplicationStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "replicationStatus");
      final int _cursorIndexOfWlPreOrderStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "wlPreOrderStatus");
      final int _cursorIndexOfDeliveryAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "deliveryAmount");
      final int _cursorIndexOfOwnerRefId = CursorUtil.getColumnIndexOrThrow(_cursor, "ownerRefId");
      final OnlineOfferDocument _result;
      // moveToFirst is false on an empty result, which leads to the null return below instead of
      // an exception.
      if(_cursor.moveToFirst()) {
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final LocalDateTime _tmpCreateDate;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfCreateDate)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfCreateDate);
        }
        _tmpCreateDate = __localDateTimeConverter.toDate(_tmp);
        final String _tmpRefId;
        if (_cursor.isNull(_cursorIndexOfRefId)) {
          _tmpRefId = null;
        } else {
          _tmpRefId = _cursor.getString(_cursorIndexOfRefId);
        }
        final OfferStatus _tmpOfferStatus;
        _tmpOfferStatus = __OfferStatus_stringToEnum(_cursor.getString(_cursorIndexOfOfferStatus));
        final OfferPayStatus _tmpPaystatus;
        _tmpPaystatus = __OfferPayStatus_stringToEnum(_cursor.getString(_cursorIndexOfPaystatus));
        final boolean _tmpCancellationaccepted;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfCancellationaccepted);
        _tmpCancellationaccepted = _tmp_1 != 0;
        final int _tmpVersion;
        _tmpVersion = _cursor.getInt(_cursorIndexOfVersion);
        final String _tmpCancellationComment;
        if (_cursor.isNull(_cursorIndexOfCancellationComment)) {
          _tmpCancellationComment = null;
        } else {
          _tmpCancellationComment = _cursor.getString(_cursorIndexOfCancellationComment);
        }
        final String _tmpData;
        if (_cursor.isNull(_cursorIndexOfData)) {
          _tmpData = null;
        } else {
          _tmpData = _cursor.getString(_cursorIndexOfData);
        }
        final ReplicationStatus _tmpReplicationStatus;
        _tmpReplicationStatus = __ReplicationStatus_stringToEnum(_cursor.getString(_cursorIndexOfReplicationStatus));
        final WlPreorderStatus _tmpWlPreOrderStatus;
        _tmpWlPreOrderStatus = __WlPreorderStatus_stringToEnum(_cursor.getString(_cursorIndexOfWlPreOrderStatus));
        final BigDecimal _tmpDeliveryAmount;
        final Double _tmp_2;
        if (_cursor.isNull(_cursorIndexOfDeliveryAmount)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getDouble(_cursorIndexOfDeliveryAmount);
        }
        _tmpDeliveryAmount = __bigDecimalConverter.toBigDecimal(_tmp_2);
        final String _tmpOwnerRefId;
        if (_cursor.isNull(_cursorIndexOfOwnerRefId)) {
          _tmpOwnerRefId = null;
        } else {
          _tmpOwnerRefId = _cursor.getString(_cursorIndexOfOwnerRefId);
        }
        _result = new OnlineOfferDocument(_tmpId, _tmpCreateDate, _tmpRefId, _tmpOfferStatus, _tmpPaystatus, _tmpCancellationaccepted, _tmpVersion, _tmpCancellationComment, _tmpData, _tmpReplicationStatus, _tmpWlPreOrderStatus, _tmpDeliveryAmount, _tmpOwnerRefId);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns the first row whose refId equals the argument, or null when none does. A null argument
  // binds NULL, and refId = NULL is never true in SQL, so a null refId always returns null, even
  // for rows whose refId is NULL.
  @Override
  public OnlineOfferDocument findByRefId(final String refId) {
    final String _sql = "SELECT * FROM onlineOffers where refId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (refId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, refId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfCreateDate = CursorUtil.getColumnIndexOrThrow(_cursor, "createDate");
      final int _cursorIndexOfRefId = CursorUtil.getColumnIndexOrThrow(_cursor, "refId");
      final int _cursorIndexOfOfferStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "offerStatus");
      final int _cursorIndexOfPaystatus = CursorUtil.getColumnIndexOrThrow(_cursor, "paystatus");
      final int _cursorIndexOfCancellationaccepted = CursorUtil.getColumnIndexOrThrow(_cursor, "cancellationaccepted");
      final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
      final int _cursorIndexOfCancellationComment = CursorUtil.getColumnIndexOrThrow(_cursor, "cancellationComment");
      final int _cursorIndexOfData = CursorUtil.getColumnIndexOrThrow(_cursor, "data");
      final int _cursorIndexOfReplicationStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "replicationStatus");
      final int _cursorIndexOfWlPreOrderStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "wlPreOrderStatus");
      final int _cursorIndexOfDeliveryAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "deliveryAmount");
      final int _cursorIndexOfOwnerRefId = CursorUtil.getColumnIndexOrThrow(_cursor, "ownerRefId");
      final OnlineOfferDocument _result;
      // The query has no ORDER BY and nothing here enforces a unique refId, so when several rows
      // share one, which row is returned depends on SQLite's scan order.
      if(_cursor.moveToFirst()) {
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final LocalDateTime _tmpCreateDate;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfCreateDate)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfCreateDate);
        }
        _tmpCreateDate = __localDateTimeConverter.toDate(_tmp);
        final String _tmpRefId;
        if (_cursor.isNull(_cursorIndexOfRefId)) {
          _tmpRefId = null;
        } else {
          _tmpRefId = _cursor.getString(_cursorIndexOfRefId);
        }
        final OfferStatus _tmpOfferStatus;
        _tmpOfferStatus = __OfferStatus_stringToEnum(_cursor.getString(_cursorIndexOfOfferStatus));
        final OfferPayStatus _tmpPaystatus;
        _tmpPaystatus = __OfferPayStatus_stringToEnum(_cursor.getString(_cursorIndexOfPaystatus));
        final boolean _tmpCancellationaccepted;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfCancellationaccepted);
        _tmpCancellationaccepted = _tmp_1 != 0;
        final int _tmpVersion;
        _tmpVersion = _cursor.getInt(_cursorIndexOfVersion);
        final String _tmpCancellationComment;
        if (_cursor.isNull(_cursorIndexOfCancellationComment)) {
          _tmpCancellationComment = null;
        } else {
          _tmpCancellationComment = _cursor.getString(_cursorIndexOfCancellationComment);
        }
        final String _tmpData;
        if (_cursor.isNull(_cursorIndexOfData)) {
          _tmpData = null;
        } else {
          _tmpData = _cursor.getString(_cursorIndexOfData);
        }
        final ReplicationStatus _tmpReplicationStatus;
        _tmpReplicationStatus = __ReplicationStatus_stringToEnum(_cursor.getString(_cursorIndexOfReplicationStatus));
        final WlPreorderStatus _tmpWlPreOrderStatus;
        _tmpWlPreOrderStatus = __WlPreorderStatus_stringToEnum(_cursor.getString(_cursorIndexOfWlPreOrderStatus));
        final BigDecimal _tmpDeliveryAmount;
        final Double _tmp_2;
        if (_cursor.isNull(_cursorIndexOfDeliveryAmount)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getDouble(_cursorIndexOfDeliveryAmount);
        }
        _tmpDeliveryAmount = __bigDecimalConverter.toBigDecimal(_tmp_2);
        final String _tmpOwnerRefId;
        if (_cursor.isNull(_cursorIndexOfOwnerRefId)) {
          _tmpOwnerRefId = null;
        } else {
          _tmpOwnerRefId = _cursor.getString(_cursorIndexOfOwnerRefId);
        }
        _result = new OnlineOfferDocument(_tmpId, _tmpCreateDate, _tmpRefId, _tmpOfferStatus, _tmpPaystatus, _tmpCancellationaccepted, _tmpVersion, _tmpCancellationComment, _tmpData, _tmpReplicationStatus, _tmpWlPreOrderStatus, _tmpDeliveryAmount, _tmpOwnerRefId);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns rows whose wlPreOrderStatus is none of the listed values and whose offerStatus differs
  // from the given one, highest id first. The SQL is built at call time because the NOT IN list
  // needs one placeholder per list element.
  @Override
  public List<OnlineOfferDocument> findByWlPreOrderStatusNotInAndOfferStatusIsNotOrderByIdDesc(
      final List<? extends WlPreorderStatus> wlPreOrderStatus, final OfferStatus offerStatus) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Rows with a NULL wlPreOrderStatus never match a non-empty NOT IN list, because NULL NOT IN
    // (...) is unknown. SQLite also accepts an empty list, which it treats as true for every row,
    // so only the offerStatus test then filters.
    _stringBuilder.append("SELECT * FROM onlineOffers where wlPreOrderStatus NOT IN (");
    // A null list throws NullPointerException here, before any SQL is built or run.
    final int _inputSize = wlPreOrderStatus.size();
    // Example with three statuses: the text becomes ... NOT IN (?,?,?) AND offerStatus != ? order
    // by id desc, with the statuses at positions 1 to 3 and offerStatus at position 4.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") AND offerStatus != ");
    _stringBuilder.append("?");
    _stringBuilder.append(" order by id desc");
    final String _sql = _stringBuilder.toString();
    // One parameter per list element plus the single offerStatus parameter; acquire needs this
    // total up front.
    final int _argCount = _inputSize + 1;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // A null element binds NULL. A NULL inside a NOT IN list makes the test unknown for every row
    // that matches none of the other entries, so such a list returns no rows at all.
    for (WlPreorderStatus _item : wlPreOrderStatus) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, __WlPreorderStatus_enumToString(_item));
      }
      _argIndex ++;
    }
    // The index is set directly to the position after the list; after the loop the counter holds
    // the same value, 1 + size.
    _argIndex = 1 + _inputSize;
    // A null offerStatus binds NULL, and offerStatus != NULL is never true, so the result is then
    // empty. Rows whose stored offerStatus is NULL fail this test whatever is passed.
    if (offerStatus == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, __OfferStatus_enumToString(offerStatus));
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfCreateDate = CursorUtil.getColumnIndexOrThrow(_cursor, "createDate");
      final int _cursorIndexOfRefId = CursorUtil.getColumnIndexOrThrow(_cursor, "refId");
      final int _cursorIndexOfOfferStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "offerStatus");
      final int _cursorIndexOfPaystatus = CursorUtil.getColumnIndexOrThrow(_cursor, "paystatus");
      final int _cursorIndexOfCancellationaccepted = CursorUtil.getColumnIndexOrThrow(_cursor, "cancellationaccepted");
      final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
      final int _cursorIndexOfCancellationComment = CursorUtil.getColumnIndexOrThrow(_cursor, "cancellationComment");
      final int _cursorIndexOfData = CursorUtil.getColumnIndexOrThrow(_cursor, "data");
      final int _cursorIndexOfReplicationStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "replicationStatus");
      final int _cursorIndexOfWlPreOrderStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "wlPreOrderStatus");
      final int _cursorIndexOfDeliveryAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "deliveryAmount");
      final int _cursorIndexOfOwnerRefId = CursorUtil.getColumnIndexOrThrow(_cursor, "ownerRefId");
      final List<OnlineOfferDocument> _result = new ArrayList<OnlineOfferDocument>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final OnlineOfferDocument _item_1;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final LocalDateTime _tmpCreateDate;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfCreateDate)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfCreateDate);
        }
        _tmpCreateDate = __localDateTimeConverter.toDate(_tmp);
        final String _tmpRefId;
        if (_cursor.isNull(_cursorIndexOfRefId)) {
          _tmpRefId = null;
        } else {
          _tmpRefId = _cursor.getString(_cursorIndexOfRefId);
        }
        final OfferStatus _tmpOfferStatus;
        _tmpOfferStatus = __OfferStatus_stringToEnum(_cursor.getString(_cursorIndexOfOfferStatus));
        final OfferPayStatus _tmpPaystatus;
        _tmpPaystatus = __OfferPayStatus_stringToEnum(_cursor.getString(_cursorIndexOfPaystatus));
        final boolean _tmpCancellationaccepted;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfCancellationaccepted);
        _tmpCancellationaccepted = _tmp_1 != 0;
        final int _tmpVersion;
        _tmpVersion = _cursor.getInt(_cursorIndexOfVersion);
        final String _tmpCancellationComment;
        if (_cursor.isNull(_cursorIndexOfCancellationComment)) {
          _tmpCancellationComment = null;
        } else {
          _tmpCancellationComment = _cursor.getString(_cursorIndexOfCancellationComment);
        }
        final String _tmpData;
        if (_cursor.isNull(_cursorIndexOfData)) {
          _tmpData = null;
        } else {
          _tmpData = _cursor.getString(_cursorIndexOfData);
        }
        final ReplicationStatus _tmpReplicationStatus;
        _tmpReplicationStatus = __ReplicationStatus_stringToEnum(_cursor.getString(_cursorIndexOfReplicationStatus));
        final WlPreorderStatus _tmpWlPreOrderStatus;
        _tmpWlPreOrderStatus = __WlPreorderStatus_stringToEnum(_cursor.getString(_cursorIndexOfWlPreOrderStatus));
        final BigDecimal _tmpDeliveryAmount;
        final Double _tmp_2;
        if (_cursor.isNull(_cursorIndexOfDeliveryAmount)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getDouble(_cursorIndexOfDeliveryAmount);
        }
        _tmpDeliveryAmount = __bigDecimalConverter.toBigDecimal(_tmp_2);
        final String _tmpOwnerRefId;
        if (_cursor.isNull(_cursorIndexOfOwnerRefId)) {
          _tmpOwnerRefId = null;
        } else {
          _tmpOwnerRefId = _cursor.getString(_cursorIndexOfOwnerRefId);
        }
        _item_1 = new OnlineOfferDocument(_tmpId, _tmpCreateDate, _tmpRefId, _tmpOfferStatus, _tmpPaystatus, _tmpCancellationaccepted, _tmpVersion, _tmpCancellationComment, _tmpData, _tmpReplicationStatus, _tmpWlPreOrderStatus, _tmpDeliveryAmount, _tmpOwnerRefId);
        _result.add(_item_1);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns at most 1000 rows ordered by the stored createDate text, largest first. Since the
  // column holds the converter's strings, this is string order, which matches time order only as
  // far as that format sorts the same way.
  @Override
  public List<OnlineOfferDocument> findByCreateTimeDescLimit1000() {
    // The limit applies after ordering. With 1500 rows, the 500 with the smallest createDate
    // strings are left out, and SQLite ranks NULL below every value, so rows without a date are
    // the first to be dropped.
    final String _sql = "SELECT * FROM onlineOffers order by createDate desc limit 1000";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfCreateDate = CursorUtil.getColumnIndexOrThrow(_cursor, "createDate");
      final int _cursorIndexOfRefId = CursorUtil.getColumnIndexOrThrow(_cursor, "refId");
      final int _cursorIndexOfOfferStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "offerStatus");
      final int _cursorIndexOfPaystatus = CursorUtil.getColumnIndexOrThrow(_cursor, "paystatus");
      final int _cursorIndexOfCancellationaccepted = CursorUtil.getColumnIndexOrThrow(_cursor, "cancellationaccepted");
      final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
      final int _cursorIndexOfCancellationComment = CursorUtil.getColumnIndexOrThrow(_cursor, "cancellationComment");
      final int _cursorIndexOfData = CursorUtil.getColumnIndexOrThrow(_cursor, "data");
      final int _cursorIndexOfReplicationStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "replicationStatus");
      final int _cursorIndexOfWlPreOrderStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "wlPreOrderStatus");
      final int _cursorIndexOfDeliveryAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "deliveryAmount");
      final int _cursorIndexOfOwnerRefId = CursorUtil.getColumnIndexOrThrow(_cursor, "ownerRefId");
      final List<OnlineOfferDocument> _result = new ArrayList<OnlineOfferDocument>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final OnlineOfferDocument _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final LocalDateTime _tmpCreateDate;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfCreateDate)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfCreateDate);
        }
        _tmpCreateDate = __localDateTimeConverter.toDate(_tmp);
        final String _tmpRefId;
        if (_cursor.isNull(_cursorIndexOfRefId)) {
          _tmpRefId = null;
        } else {
          _tmpRefId = _cursor.getString(_cursorIndexOfRefId);
        }
        final OfferStatus _tmpOfferStatus;
        _tmpOfferStatus = __OfferStatus_stringToEnum(_cursor.getString(_cursorIndexOfOfferStatus));
        final OfferPayStatus _tmpPaystatus;
        _tmpPaystatus = __OfferPayStatus_stringToEnum(_cursor.getString(_cursorIndexOfPaystatus));
        final boolean _tmpCancellationaccepted;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfCancellationaccepted);
        _tmpCancellationaccepted = _tmp_1 != 0;
        final int _tmpVersion;
        _tmpVersion = _cursor.getInt(_cursorIndexOfVersion);
        final String _tmpCancellationComment;
        if (_cursor.isNull(_cursorIndexOfCancellationComment)) {
          _tmpCancellationComment = null;
        } else {
          _tmpCancellationComment = _cursor.getString(_cursorIndexOfCancellationComment);
        }
        final String _tmpData;
        if (_cursor.isNull(_cursorIndexOfData)) {
          _tmpData = null;
        } else {
          _tmpData = _cursor.getString(_cursorIndexOfData);
        }
        final ReplicationStatus _tmpReplicationStatus;
        _tmpReplicationStatus = __ReplicationStatus_stringToEnum(_cursor.getString(_cursorIndexOfReplicationStatus));
        final WlPreorderStatus _tmpWlPreOrderStatus;
        _tmpWlPreOrderStatus = __WlPreorderStatus_stringToEnum(_cursor.getString(_cursorIndexOfWlPreOrderStatus));
        final BigDecimal _tmpDeliveryAmount;
        final Double _tmp_2;
        if (_cursor.isNull(_cursorIndexOfDeliveryAmount)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getDouble(_cursorIndexOfDeliveryAmount);
        }
        _tmpDeliveryAmount = __bigDecimalConverter.toBigDecimal(_tmp_2);
        final String _tmpOwnerRefId;
        if (_cursor.isNull(_cursorIndexOfOwnerRefId)) {
          _tmpOwnerRefId = null;
        } else {
          _tmpOwnerRefId = _cursor.getString(_cursorIndexOfOwnerRefId);
        }
        _item = new OnlineOfferDocument(_tmpId, _tmpCreateDate, _tmpRefId, _tmpOfferStatus, _tmpPaystatus, _tmpCancellationaccepted, _tmpVersion, _tmpCancellationComment, _tmpData, _tmpReplicationStatus, _tmpWlPreOrderStatus, _tmpDeliveryAmount, _tmpOwnerRefId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns rows with exactly the given wlPreOrderStatus and an offerStatus other than the given
  // one, in no defined order. A null in either argument binds NULL, and since = NULL and != NULL
  // are never true, the result is then always empty.
  @Override
  public List<OnlineOfferDocument> findAllByWlPreOrderStatusAndOfferStatusIsNot(
      final WlPreorderStatus wlPreorderStatus, final OfferStatus offerStatus) {
    final String _sql = "SELECT * FROM onlineOffers where wlPreOrderStatus = ? AND offerStatus != ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (wlPreorderStatus == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, __WlPreorderStatus_enumToString(wlPreorderStatus));
    }
    // Fixed positions: 1 for the preorder status and 2 for offerStatus, matching the order of the
    // ? marks in the SQL text.
    _argIndex = 2;
    if (offerStatus == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, __OfferStatus_enumToString(offerStatus));
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfCreateDate = CursorUtil.getColumnIndexOrThrow(_cursor, "createDate");
      final int _cursorIndexOfRefId = CursorUtil.getColumnIndexOrThrow(_cursor, "refId");
      final int _cursorIndexOfOfferStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "offerStatus");
      final int _cursorIndexOfPaystatus = CursorUtil.getColumnIndexOrThrow(_cursor, "paystatus");
      final int _cursorIndexOfCancellationaccepted = CursorUtil.getColumnIndexOrThrow(_cursor, "cancellationaccepted");
      final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
      final int _cursorIndexOfCancellationComment = CursorUtil.getColumnIndexOrThrow(_cursor, "cancellationComment");
      final int _cursorIndexOfData = CursorUtil.getColumnIndexOrThrow(_cursor, "data");
      final int _cursorIndexOfReplicationStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "replicationStatus");
      final int _cursorIndexOfWlPreOrderStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "wlPreOrderStatus");
      final int _cursorIndexOfDeliveryAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "deliveryAmount");
      final int _cursorIndexOfOwnerRefId = CursorUtil.getColumnIndexOrThrow(_cursor, "ownerRefId");
      final List<OnlineOfferDocument> _result = new ArrayList<OnlineOfferDocument>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final OnlineOfferDocument _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final LocalDateTime _tmpCreateDate;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfCreateDate)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfCreateDate);
        }
        _tmpCreateDate = __localDateTimeConverter.toDate(_tmp);
        final String _tmpRefId;
        if (_cursor.isNull(_cursorIndexOfRefId)) {
          _tmpRefId = null;
        } else {
          _tmpRefId = _cursor.getString(_cursorIndexOfRefId);
        }
        final OfferStatus _tmpOfferStatus;
        _tmpOfferStatus = __OfferStatus_stringToEnum(_cursor.getString(_cursorIndexOfOfferStatus));
        final OfferPayStatus _tmpPaystatus;
        _tmpPaystatus = __OfferPayStatus_stringToEnum(_cursor.getString(_cursorIndexOfPaystatus));
        final boolean _tmpCancellationaccepted;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfCancellationaccepted);
        _tmpCancellationaccepted = _tmp_1 != 0;
        final int _tmpVersion;
        _tmpVersion = _cursor.getInt(_cursorIndexOfVersion);
        final String _tmpCancellationComment;
        if (_cursor.isNull(_cursorIndexOfCancellationComment)) {
          _tmpCancellationComment = null;
        } else {
          _tmpCancellationComment = _cursor.getString(_cursorIndexOfCancellationComment);
        }
        final String _tmpData;
        if (_cursor.isNull(_cursorIndexOfData)) {
          _tmpData = null;
        } else {
          _tmpData = _cursor.getString(_cursorIndexOfData);
        }
        final ReplicationStatus _tmpReplicationStatus;
        _tmpReplicationStatus = __ReplicationStatus_stringToEnum(_cursor.getString(_cursorIndexOfReplicationStatus));
        final WlPreorderStatus _tmpWlPreOrderStatus;
        _tmpWlPreOrderStatus = __WlPreorderStatus_stringToEnum(_cursor.getString(_cursorIndexOfWlPreOrderStatus));
        final BigDecimal _tmpDeliveryAmount;
        final Double _tmp_2;
        if (_cursor.isNull(_cursorIndexOfDeliveryAmount)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getDouble(_cursorIndexOfDeliveryAmount);
        }
        _tmpDeliveryAmount = __bigDecimalConverter.toBigDecimal(_tmp_2);
        final String _tmpOwnerRefId;
        if (_cursor.isNull(_cursorIndexOfOwnerRefId)) {
          _tmpOwnerRefId = null;
        } else {
          _tmpOwnerRefId = _cursor.getString(_cursorIndexOfOwnerRefId);
        }
        _item = new OnlineOfferDocument(_tmpId, _tmpCreateDate, _tmpRefId, _tmpOfferStatus, _tmpPaystatus, _tmpCancellationaccepted, _tmpVersion, _tmpCancellationComment, _tmpData, _tmpReplicationStatus, _tmpWlPreOrderStatus, _tmpDeliveryAmount, _tmpOwnerRefId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns rows with the given offerStatus and replicationStatus whose cancellationaccepted is
  // stored as 0. NOT on a 0/1 column passes only 0, and NOT NULL is unknown, so rows with a NULL
  // flag are left out too.
  @Override
  public List<OnlineOfferDocument> findAllByCancellationacceptedIsFalseAndOfferStatusAndReplicationStatus(
      final OfferStatus offerStatus, final ReplicationStatus replicationStatus) {
    // For example, offerStatus DONE with replicationStatus NEW keeps a row stored as DONE, NEW, 0
    // and drops DONE, NEW, 1; a null argument binds NULL and matches nothing.
    final String _sql = "SELECT * FROM onlineOffers where offerStatus = ? AND replicationStatus = ? AND NOT cancellationaccepted";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (offerStatus == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, __OfferStatus_enumToString(offerStatus));
    }
    _argIndex = 2;
    if (replicationStatus == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, __ReplicationStatus_enumToString(replicationStatus));
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfCreateDate = CursorUtil.getColumnIndexOrThrow(_cursor, "createDate");
      final int _cursorIndexOfRefId = CursorUtil.getColumnIndexOrThrow(_cursor, "refId");
      final int _cursorIndexOfOfferStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "offerStatus");
      final int _cursorIndexOfPaystatus = CursorUtil.getColumnIndexOrThrow(_cursor, "paystatus");
      final int _cursorIndexOfCancellationaccepted = CursorUtil.getColumnIndexOrThrow(_cursor, "cancellationaccepted");
      final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
      final int _cursorIndexOfCancellationComment = CursorUtil.getColumnIndexOrThrow(_cursor, "cancellationComment");
      final int _cursorIndexOfData = CursorUtil.getColumnIndexOrThrow(_cursor, "data");
      final int _cursorIndexOfReplicationStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "replicationStatus");
      final int _cursorIndexOfWlPreOrderStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "wlPreOrderStatus");
      final int _cursorIndexOfDeliveryAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "deliveryAmount");
      final int _cursorIndexOfOwnerRefId = CursorUtil.getColumnIndexOrThrow(_cursor, "ownerRefId");
      final List<OnlineOfferDocument> _result = new ArrayList<OnlineOfferDocument>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final OnlineOfferDocument _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final LocalDateTime _tmpCreateDate;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfCreateDate)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfCreateDate);
        }
        _tmpCreateDate = __localDateTimeConverter.toDate(_tmp);
        final String _tmpRefId;
        if (_cursor.isNull(_cursorIndexOfRefId)) {
          _tmpRefId = null;
        } else {
          _tmpRefId = _cursor.getString(_cursorIndexOfRefId);
        }
        final OfferStatus _tmpOfferStatus;
        _tmpOfferStatus = __OfferStatus_stringToEnum(_cursor.getString(_cursorIndexOfOfferStatus));
        final OfferPayStatus _tmpPaystatus;
        _tmpPaystatus = __OfferPayStatus_stringToEnum(_cursor.getString(_cursorIndexOfPaystatus));
        final boolean _tmpCancellationaccepted;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfCancellationaccepted);
        _tmpCancellationaccepted = _tmp_1 != 0;
        final int _tmpVersion;
        _tmpVersion = _cursor.getInt(_cursorIndexOfVersion);
        final String _tmpCancellationComment;
        if (_cursor.isNull(_cursorIndexOfCancellationComment)) {
          _tmpCancellationComment = null;
        } else {
          _tmpCancellationComment = _cursor.getString(_cursorIndexOfCancellationComment);
        }
        final String _tmpData;
        if (_cursor.isNull(_cursorIndexOfData)) {
          _tmpData = null;
        } else {
          _tmpData = _cursor.getString(_cursorIndexOfData);
        }
        final ReplicationStatus _tmpReplicationStatus;
        _tmpReplicationStatus = __ReplicationStatus_stringToEnum(_cursor.getString(_cursorIndexOfReplicationStatus));
        final WlPreorderStatus _tmpWlPreOrderStatus;
        _tmpWlPreOrderStatus = __WlPreorderStatus_stringToEnum(_cursor.getString(_cursorIndexOfWlPreOrderStatus));
        final BigDecimal _tmpDeliveryAmount;
        final Double _tmp_2;
        if (_cursor.isNull(_cursorIndexOfDeliveryAmount)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getDouble(_cursorIndexOfDeliveryAmount);
        }
        _tmpDeliveryAmount = __bigDecimalConverter.toBigDecimal(_tmp_2);
        final String _tmpOwnerRefId;
        if (_cursor.isNull(_cursorIndexOfOwnerRefId)) {
          _tmpOwnerRefId = null;
        } else {
          _tmpOwnerRefId = _cursor.getString(_cursorIndexOfOwnerRefId);
        }
        _item = new OnlineOfferDocument(_tmpId, _tmpCreateDate, _tmpRefId, _tmpOfferStatus, _tmpPaystatus, _tmpCancellationaccepted, _tmpVersion, _tmpCancellationComment, _tmpData, _tmpReplicationStatus, _tmpWlPreOrderStatus, _tmpDeliveryAmount, _tmpOwnerRefId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Deletes every row whose offerStatus equals the argument or whose ownerRefId is absent from the
  // list, and returns how many rows were removed. Unlike the adapter-based writes, it compiles its
  // own statement and binds it first, and only opens the transaction around the execution.
  @Override
  public int deleteAllByOfferStatusOrOwnerRefIdNotIn(final OfferStatus offerStatus,
      final List<String> ownerRefIds) {
    __db.assertNotSuspendingTransaction();
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("DELETE FROM onlineOffers where offerStatus = ");
    _stringBuilder.append("?");
    // Example: DONE with owners a and b gives ... offerStatus = ? or ownerRefId not in (?,?), with
    // DONE at position 1, a at 2 and b at 3. A row owned by c is deleted whatever its status.
    _stringBuilder.append(" or ownerRefId not in (");
    // With an empty list, SQLite treats the empty NOT IN () as true for every row, so every row is
    // deleted. With a non-empty list, rows with a NULL ownerRefId go only if their offerStatus
    // matches, and a null element in the list stops this branch from deleting anything.
    final int _inputSize = ownerRefIds.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    // A null offerStatus binds NULL, which makes the first condition never true, so only the
    // ownerRefId test decides.
    if (offerStatus == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, __OfferStatus_enumToString(offerStatus));
    }
    // Owner ids start at position 2 because offerStatus comes ahead of them in the SQL and holds
    // position 1.
    _argIndex = 2;
    for (String _item : ownerRefIds) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    __db.beginTransaction();
    try {
      // executeUpdateDelete returns the number of rows this DELETE removed. If it throws,
      // setTransactionSuccessful is skipped, endTransaction rolls the deletion back, and no count
      // is returned.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Delegates to OnlineOfferDocumentDao.DefaultImpls.save, passing this instance as the DAO to act
  // on; what save does is defined in that helper, not in this class.
  @Override
  public OnlineOfferDocument save(final OnlineOfferDocument value) {
    return OnlineOfferDocumentDao.DefaultImpls.save(OnlineOfferDocumentDao_SpecialAppDatabase_Impl.this, value);
  }

  // Unboxes the argument and forwards to the int overload. A null argument throws
  // NullPointerException from intValue before any query runs.
  @Override
  public OnlineOfferDocument findById(final Integer id) {
    return OnlineOfferDocumentDao_SpecialAppDatabase_Impl.this.findById(id.intValue());
  }

  // Reports no converters that must be supplied from outside; the two this class uses are created
  // directly in its own fields.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Maps each OfferStatus constant to its exact name, which is the form stored in the offerStatus
  // column and compared in the WHERE clauses above. null stays null so callers can bind SQL NULL.
  private String __OfferStatus_enumToString(final OfferStatus _value) {
    if (_value == null) {
      return null;
    } else {switch (_value) {
      case CREATED: return "CREATED";
      case CANCELED: return "CANCELED";
      case DONE: return "DONE";
      case NEW: return "NEW";
      case CLOSED: return "CLOSED";
      // A constant not listed in this switch throws IllegalArgumentException. Adding a constant to
      // the enum without a case here makes any write or filter using that value fail.
      default: throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
    }}
  }

  // Same name mapping for the paystatus column; the text written here must match the cases in
  // __OfferPayStatus_stringToEnum exactly, or stored rows will not read back.
  private String __OfferPayStatus_enumToString(final OfferPayStatus _value) {
    if (_value == null) {
      return null;
    } else {switch (_value) {
      case NEW: return "NEW";
      case DONE: return "DONE";
      case PAID: return "PAID";
      case ON_COLLECT: return "ON_COLLECT";
      case REFUND: return "REFUND";
      default: throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
    }}
  }

  // Writes the replicationStatus column and the replicationStatus filter in
  // findAllByCancellationacceptedIsFalseAndOfferStatusAndReplicationStatus.
  private String __ReplicationStatus_enumToString(final ReplicationStatus _value) {
    if (_value == null) {
      return null;
    } else {switch (_value) {
      case NEW: return "NEW";
      case IN_PROGRESS: return "IN_PROGRESS";
      case SYNCED: return "SYNCED";
      default: throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
    }}
  }

  // Used both when binding the wlPreOrderStatus column and for each element of the NOT IN list, so
  // filters and stored values always use the same text.
  private String __WlPreorderStatus_enumToString(final WlPreorderStatus _value) {
    if (_value == null) {
      return null;
    } else {switch (_value) {
      case NEW: return "NEW";
      case ACCEPTED: return "ACCEPTED";
      case PRODUCTION: return "PRODUCTION";
      case COMPLETED: return "COMPLETED";
      case DONE: return "DONE";
      case CANCELLED: return "CANCELLED";
      default: throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
    }}
  }

  // Reverse mapping used on every read. It must accept every string the matching enumToString
  // writes; any other text in the column, including a different case such as done, throws
  // IllegalArgumentException and aborts the whole query.
  private OfferStatus __OfferStatus_stringToEnum(final String _value) {
    if (_value == null) {
      return null;
    } else {switch (_value) {
      case "NEW": return OfferStatus.NEW;
      case "DONE": return OfferStatus.DONE;
      case "CANCELED": return OfferStatus.CANCELED;
      case "CREATED": return OfferStatus.CREATED;
      case "CLOSED": return OfferStatus.CLOSED;
      default: throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
    }}
  }

  // Reads the paystatus column. Several enums share names such as NEW and DONE, so the column
  // being read, not the text, decides which enum a stored value becomes.
  private OfferPayStatus __OfferPayStatus_stringToEnum(final String _value) {
    if (_value == null) {
      return null;
    } else {switch (_value) {
      case "NEW": return OfferPayStatus.NEW;
      case "DONE": return OfferPayStatus.DONE;
      case "PAID": return OfferPayStatus.PAID;
      case "ON_COLLECT": return OfferPayStatus.ON_COLLECT;
      case "REFUND": return OfferPayStatus.REFUND;
      default: throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
    }}
  }

  // Reads the replicationStatus column; values are matched case-sensitively against the three
  // names that __ReplicationStatus_enumToString writes.
  private ReplicationStatus __ReplicationStatus_stringToEnum(final String _value) {
    if (_value == null) {
      return null;
    } else {switch (_value) {
      case "NEW": return ReplicationStatus.NEW;
      case "IN_PROGRESS": return ReplicationStatus.IN_PROGRESS;
      case "SYNCED": return ReplicationStatus.SYNCED;
      default: throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
    }}
  }

  // Reads the wlPreOrderStatus column. A NULL column arrives here as null and stays null, which a
  // NOT IN filter would have excluded from that method's results anyway.
  private WlPreorderStatus __WlPreorderStatus_stringToEnum(final String _value) {
    if (_value == null) {
      return null;
    } else {switch (_value) {
      case "NEW": return WlPreorderStatus.NEW;
      case "ACCEPTED": return WlPreorderStatus.ACCEPTED;
      case "PRODUCTION": return WlPreorderStatus.PRODUCTION;
      case "COMPLETED": return WlPreorderStatus.COMPLETED;
      case "DONE": return WlPreorderStatus.DONE;
      case "CANCELLED": return WlPreorderStatus.CANCELLED;
      default: throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
    }}
  }
}
