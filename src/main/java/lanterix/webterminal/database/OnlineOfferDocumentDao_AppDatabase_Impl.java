/*
 * Stores and loads OnlineOfferDocument records in the SQLite table onlineOffers through a Room
 * database, offering single-row insert, update and delete, several filtered reads, and one bulk
 * delete. Writes go through three statement adapters built once in the constructor; each pairs a
 * fixed SQL text with a bind method that maps the thirteen entity properties to numbered
 * parameters. Reads run a query, look up column positions by name, and rebuild each row into a new
 * document. Enum properties travel as their constant names through private mapping methods, while
 * dates and delivery amounts go through two converter instances that every method shares. insert,
 * update, delete and the bulk delete each run in their own transaction, and each method that opens
 * a cursor closes it and releases its pooled query in a finally block.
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
 * Implements OnlineOfferDocumentDao on top of one RoomDatabase. All SQL text, parameter order and
 * column names here must stay in step with the onlineOffers table layout and with the
 * thirteen-argument OnlineOfferDocument constructor used when reading rows.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class OnlineOfferDocumentDao_AppDatabase_Impl implements OnlineOfferDocumentDao {
  // The database every statement and query runs against, and whose transactions the write methods
  // open and close.
  private final RoomDatabase __db;

  // Holds the INSERT OR IGNORE text and binds a document's thirteen properties in column order;
  // insert() uses it.
  private final EntityInsertionAdapter __insertionAdapterOfOnlineOfferDocument;

  // Deletes a single row matched by the document's id and reads no other property; delete() uses
  // it.
  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfOnlineOfferDocument;

  // Rewrites all thirteen columns of the row whose id equals the document's id; update() uses it.
  private final EntityDeletionOrUpdateAdapter __updateAdapterOfOnlineOfferDocument;

  // Turns createDate into text for binding and text back into LocalDateTime when reading. One
  // instance serves the adapters and every query.
  private final LocalDateTimeConverter __localDateTimeConverter = new LocalDateTimeConverter();

  // Turns deliveryAmount between BigDecimal and Double, because the column is bound and read as a
  // double.
  private final BigDecimalConverter __bigDecimalConverter = new BigDecimalConverter();

  // Builds the three adapters once. They capture __db and the two converter fields, so those
  // fields are initialised before any adapter's bind method can run.
  public OnlineOfferDocumentDao_AppDatabase_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfOnlineOfferDocument = new EntityInsertionAdapter<OnlineOfferDocument>(__db) {
      @Override
      public String createQuery() {
        // With OR IGNORE, a row that would break a table constraint, for example a clash on a
        // unique key, is skipped without an error and nothing is written. Column order in this
        // list fixes parameter numbers 1 to 13, which bind() below must follow exactly.
        return "INSERT OR IGNORE INTO `onlineOffers` (`id`,`createDate`,`refId`,`offerStatus`,`paystatus`,`cancellationaccepted`,`version`,`cancellationComment`,`data`,`replicationStatus`,`wlPreOrderStatus`,`deliveryAmount`,`ownerRefId`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, OnlineOfferDocument value) {
        // Parameter 1 is the id, passed as a long. The remaining parameters follow the column list
        // above one by one, so adding a column means adding it at the same position in the SQL and
        // in this method.
        stmt.bindLong(1, value.getId());
        final String _tmp;
        // Date conversion happens first. When the converter yields null, the column is stored as
        // SQL NULL instead of being bound as a string.
        _tmp = __localDateTimeConverter.toDateString(value.getCreateDate());
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, _tmp);
        }
        // Each nullable text property is tested separately, because bindString is not given a null
        // here; a missing value becomes SQL NULL.
        if (value.getRefId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getRefId());
        }
        if (value.getOfferStatus() == null) {
          stmt.bindNull(4);
        } else {
          // Enum columns store the constant's name, as produced by the private mapper. For
          // example, OfferStatus.CLOSED is stored as the text CLOSED.
          stmt.bindString(4, __OfferStatus_enumToString(value.getOfferStatus()));
        }
        if (value.getPaystatus() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, __OfferPayStatus_enumToString(value.getPaystatus()));
        }
        final int _tmp_1;
        // The boolean is stored as an integer. true binds 1 and false binds 0, which matches the
        // "!= 0" test used when reading and the "NOT cancellationaccepted" filter.
        _tmp_1 = value.getCancellationaccepted() ? 1 : 0;
        stmt.bindLong(6, _tmp_1);
        // version is bound as a plain number with no null check, so the getter yields a value that
        // is never null.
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
        final Double _tmp_2;
        // The amount is stored through a Double, so the stored value carries double precision, not
        // the exact BigDecimal scale. A null from the converter becomes SQL NULL.
        _tmp_2 = __bigDecimalConverter.fromBigDecimal(value.getDeliveryAmount());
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
        // Only the id identifies the row. A document whose other fields differ from the stored row
        // still deletes it.
        return "DELETE FROM `onlineOffers` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, OnlineOfferDocument value) {
        // The single parameter is the document's id. If no row has that id, the statement changes
        // nothing.
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfOnlineOfferDocument = new EntityDeletionOrUpdateAdapter<OnlineOfferDocument>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint violation fail the statement and raise an error, which then
        // leaves update() before its commit. The SET list also rewrites id with the same value
        // taken from the document, and the WHERE clause adds a fourteenth parameter.
        return "UPDATE OR ABORT `onlineOffers` SET `id` = ?,`createDate` = ?,`refId` = ?,`offerStatus` = ?,`paystatus` = ?,`cancellationaccepted` = ?,`version` = ?,`cancellationComment` = ?,`data` = ?,`replicationStatus` = ?,`wlPreOrderStatus` = ?,`deliveryAmount` = ?,`ownerRefId` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, OnlineOfferDocument value) {
        // Parameters 1 to 13 are bound exactly as in the insertion adapter, so any change to one
        // bind method must be repeated in the other.
        stmt.bindLong(1, value.getId());
        final String _tmp;
        _tmp = __localDateTimeConverter.toDateString(value.getCreateDate());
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
        final int _tmp_1;
        _tmp_1 = value.getCancellationaccepted() ? 1 : 0;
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
        final Double _tmp_2;
        _tmp_2 = __bigDecimalConverter.fromBigDecimal(value.getDeliveryAmount());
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
        // Parameter 14 feeds WHERE `id` = ?. The row is found by the document's current id, so
        // changing an id through update() cannot move a row to a new key.
        stmt.bindLong(14, value.getId());
      }
    };
  }

  @Override
  public long insert(final OnlineOfferDocument value) {
    // Room's check that the call is not made inside a transaction that belongs to a suspending
    // caller. It comes before any database work.
    __db.assertNotSuspendingTransaction();
    // The write is wrapped in a transaction so that its statement is committed or rolled back as
    // one unit.
    __db.beginTransaction();
    try {
      // Binds the document and runs the INSERT, returning the row id that the adapter reports for
      // it.
      long _result = __insertionAdapterOfOnlineOfferDocument.insertAndReturnId(value);
      // Marks the transaction for commit. If the insert throws, this line is skipped and
      // endTransaction rolls the work back.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      // Runs in every case, so the transaction is always closed, whether it ends in commit or
      // rollback.
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final OnlineOfferDocument value) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Binds the id and runs the DELETE. handle() reports the affected count, but delete()
      // ignores that count and returns nothing.
      __deletionAdapterOfOnlineOfferDocument.handle(value);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final OnlineOfferDocument value) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Binds all fourteen parameters and runs the UPDATE. A document whose id matches no row
      // changes nothing and raises no error.
      __updateAdapterOfOnlineOfferDocument.handle(value);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<OnlineOfferDocument> findAll() {
    final String _sql = "SELECT * FROM onlineOffers";
    // Takes a pooled query object sized for zero arguments. It must be handed back with release()
    // after the cursor is closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // Runs the SELECT on the database and returns a cursor that the finally block below must
    // close.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once, before the loop, so SELECT * column order
      // does not matter. If the table lacks any of these columns, an exception is thrown here.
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
      // The list is pre-sized to the row count; an empty table gives an empty list, never null.
      final List<OnlineOfferDocument> _result = new ArrayList<OnlineOfferDocument>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final OnlineOfferDocument _item;
        final int _tmpId;
        // id is read as an int, while the adapters bind it as a long.
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final LocalDateTime _tmpCreateDate;
        final String _tmp;
        // createDate is tested for NULL before reading, so the converter receives null for a
        // missing date.
        if (_cursor.isNull(_cursorIndexOfCreateDate)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfCreateDate);
        }
        // The text is parsed back into a LocalDateTime. Whatever the converter returns for null
        // becomes the property value.
        _tmpCreateDate = __localDateTimeConverter.toDate(_tmp);
        final String _tmpRefId;
        if (_cursor.isNull(_cursorIndexOfRefId)) {
          _tmpRefId = null;
        } else {
          _tmpRefId = _cursor.getString(_cursorIndexOfRefId);
        }
        final OfferStatus _tmpOfferStatus;
        // Enum columns are read without an isNull test. A NULL column yields a null string, which
        // the mapper turns into a null enum, while unknown text throws and stops the whole read.
        _tmpOfferStatus = __OfferStatus_stringToEnum(_cursor.getString(_cursorIndexOfOfferStatus));
        final OfferPayStatus _tmpPaystatus;
        _tmpPaystatus = __OfferPayStatus_stringToEnum(_cursor.getString(_cursorIndexOfPaystatus));
        final boolean _tmpCancellationaccepted;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfCancellationaccepted);
        // Any nonzero integer counts as true. For example, a stored 1 reads as true, and 0 reads
        // as false.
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
        // Same rule as the other enum columns: null gives null, and text that matches no constant
        // aborts the query.
        _tmpReplicationStatus = __ReplicationStatus_stringToEnum(_cursor.getString(_cursorIndexOfReplicationStatus));
        final WlPreorderStatus _tmpWlPreOrderStatus;
        _tmpWlPreOrderStatus = __WlPreorderStatus_stringToEnum(_cursor.getString(_cursorIndexOfWlPreOrderStatus));
        final BigDecimal _tmpDeliveryAmount;
        final Double _tmp_2;
        // A NULL amount stays null before it reaches the converter. Otherwise the double is read
        // and handed over for conversion back to BigDecimal.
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
        // The constructor arguments follow the table's column order, which must match the
        // parameter order of OnlineOfferDocument's constructor.
        _item = new OnlineOfferDocument(_tmpId,_tmpCreateDate,_tmpRefId,_tmpOfferStatus,_tmpPaystatus,_tmpCancellationaccepted,_tmpVersion,_tmpCancellationComment,_tmpData,_tmpReplicationStatus,_tmpWlPreOrderStatus,_tmpDeliveryAmount,_tmpOwnerRefId);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed before the query object returns to the pool. Both steps run even if a
      // column lookup or enum mapping threw.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public OnlineOfferDocument findById(final int id) {
    // Looks up a single row by its integer id, with the argument bound to the only placeholder.
    final String _sql = "SELECT * FROM onlineOffers WHERE id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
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
      // Only the first row is read. If no row matches, the method falls through to the null result
      // instead of throwing.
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
        _result = new OnlineOfferDocument(_tmpId,_tmpCreateDate,_tmpRefId,_tmpOfferStatus,_tmpPaystatus,_tmpCancellationaccepted,_tmpVersion,_tmpCancellationComment,_tmpData,_tmpReplicationStatus,_tmpWlPreOrderStatus,_tmpDeliveryAmount,_tmpOwnerRefId);
      } else {
        // No matching row gives null, so callers must check for it.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public OnlineOfferDocument findByRefId(final String refId) {
    // A row match on refId. If several rows share the same refId, the first row the cursor gives
    // back is returned.
    final String _sql = "SELECT * FROM onlineOffers where refId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null refId is bound as SQL NULL. Because "refId = NULL" is never true in SQL, that call
    // finds no row and returns null.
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
      // Only the first row is converted; any other row with the same refId is ignored.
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
        _result = new OnlineOfferDocument(_tmpId,_tmpCreateDate,_tmpRefId,_tmpOfferStatus,_tmpPaystatus,_tmpCancellationaccepted,_tmpVersion,_tmpCancellationComment,_tmpData,_tmpReplicationStatus,_tmpWlPreOrderStatus,_tmpDeliveryAmount,_tmpOwnerRefId);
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
  public List<OnlineOfferDocument> findByWlPreOrderStatusNotInAndOfferStatusIsNotOrderByIdDesc(
      final List<? extends WlPreorderStatus> wlPreOrderStatus, final OfferStatus offerStatus) {
    // The SQL is assembled at call time because the NOT IN list needs one placeholder per element
    // of wlPreOrderStatus.
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM onlineOffers where wlPreOrderStatus NOT IN (");
    final int _inputSize = wlPreOrderStatus.size();
    // Appends one comma-separated "?" for each list element. For example, two statuses give "NOT
    // IN (?,?) AND offerStatus != ?".
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") AND offerStatus != ");
    _stringBuilder.append("?");
    _stringBuilder.append(" order by id desc");
    final String _sql = _stringBuilder.toString();
    // The list placeholders plus one for offerStatus. With two statuses that is 3 arguments:
    // indexes 1 and 2 for the list and 3 for offerStatus.
    final int _argCount = _inputSize + 1;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // List elements are bound in iteration order from index 1. A null element is bound as NULL,
    // and a list holding NULL makes NOT IN never true, so no rows come back.
    for (WlPreorderStatus _item : wlPreOrderStatus) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, __WlPreorderStatus_enumToString(_item));
      }
      _argIndex ++;
    }
    // After the loop, _argIndex already points one past the last list element, so offerStatus
    // takes the final slot. A null offerStatus makes "!= NULL" never true, so the result is empty.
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
      // Rows arrive newest id first because of "order by id desc". With a non-empty list, rows
      // whose offerStatus or wlPreOrderStatus is NULL are left out, because comparisons with NULL
      // are not true.
      final List<OnlineOfferDocument> _result = new ArrayList<OnlineOfferDocument>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        // Named _item_1 because _item already names the loop variable over the status list above.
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
        _item_1 = new OnlineOfferDocument(_tmpId,_tmpCreateDate,_tmpRefId,_tmpOfferStatus,_tmpPaystatus,_tmpCancellationaccepted,_tmpVersion,_tmpCancellationComment,_tmpData,_tmpReplicationStatus,_tmpWlPreOrderStatus,_tmpDeliveryAmount,_tmpOwnerRefId);
        _result.add(_item_1);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<OnlineOfferDocument> findByCreateTimeDescLimit1000() {
    // createDate is sorted as the stored text, so the order follows the string form the converter
    // writes. At most 1000 rows are returned, and rows with a NULL date sort last in descending
    // order.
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
      // The list holds at most 1000 documents, in the same order as the SQL, and is empty when the
      // table has no rows.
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
        _item = new OnlineOfferDocument(_tmpId,_tmpCreateDate,_tmpRefId,_tmpOfferStatus,_tmpPaystatus,_tmpCancellationaccepted,_tmpVersion,_tmpCancellationComment,_tmpData,_tmpReplicationStatus,_tmpWlPreOrderStatus,_tmpDeliveryAmount,_tmpOwnerRefId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<OnlineOfferDocument> findAllByWlPreOrderStatusAndOfferStatusIsNot(
      final WlPreorderStatus wlPreorderStatus, final OfferStatus offerStatus) {
    // Two fixed placeholders: index 1 for the preorder status to match and index 2 for the offer
    // status to exclude.
    final String _sql = "SELECT * FROM onlineOffers where wlPreOrderStatus = ? AND offerStatus != ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (wlPreorderStatus == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, __WlPreorderStatus_enumToString(wlPreorderStatus));
    }
    // Set explicitly to 2. A null argument in either slot is bound as NULL, and because neither "=
    // NULL" nor "!= NULL" is ever true, that call returns an empty list.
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
        _item = new OnlineOfferDocument(_tmpId,_tmpCreateDate,_tmpRefId,_tmpOfferStatus,_tmpPaystatus,_tmpCancellationaccepted,_tmpVersion,_tmpCancellationComment,_tmpData,_tmpReplicationStatus,_tmpWlPreOrderStatus,_tmpDeliveryAmount,_tmpOwnerRefId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<OnlineOfferDocument> findAllByCancellationacceptedIsFalseAndOfferStatusAndReplicationStatus(
      final OfferStatus offerStatus, final ReplicationStatus replicationStatus) {
    // "NOT cancellationaccepted" keeps rows storing 0, which is how false is bound. Rows whose
    // flag is NULL are not returned, and neither are rows with a null in either compared status.
    final String _sql = "SELECT * FROM onlineOffers where offerStatus = ? AND replicationStatus = ? AND NOT cancellationaccepted";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (offerStatus == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, __OfferStatus_enumToString(offerStatus));
    }
    // replicationStatus goes into the second placeholder and is mapped to its constant name, for
    // example SYNCED.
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
        _item = new OnlineOfferDocument(_tmpId,_tmpCreateDate,_tmpRefId,_tmpOfferStatus,_tmpPaystatus,_tmpCancellationaccepted,_tmpVersion,_tmpCancellationComment,_tmpData,_tmpReplicationStatus,_tmpWlPreOrderStatus,_tmpDeliveryAmount,_tmpOwnerRefId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public int deleteAllByOfferStatusOrOwnerRefIdNotIn(final OfferStatus offerStatus,
      final List<String> ownerRefIds) {
    // The check runs first, before the SQL is built and compiled.
    __db.assertNotSuspendingTransaction();
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // offerStatus takes placeholder 1. The list placeholders come after it, so binding must start
    // the list at index 2.
    _stringBuilder.append("DELETE FROM onlineOffers where offerStatus = ");
    _stringBuilder.append("?");
    _stringBuilder.append(" or ownerRefId not in (");
    final int _inputSize = ownerRefIds.size();
    // One placeholder per owner ref id. For example, offerStatus CLOSED with two ids gives
    // "offerStatus = ? or ownerRefId not in (?,?)" and three arguments.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // A compiled statement is used here, with no pooled query, because the DELETE returns no
    // cursor.
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    if (offerStatus == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, __OfferStatus_enumToString(offerStatus));
    }
    // The list starts at index 2, after offerStatus in slot 1.
    _argIndex = 2;
    // Each id is bound in order. A null element makes "not in" never true for any row, so only the
    // offerStatus condition can then delete anything.
    for (String _item : ownerRefIds) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    // The transaction begins after the binding is done, so only the execution itself runs inside
    // it.
    __db.beginTransaction();
    try {
      // Returns how many rows were deleted. A null offerStatus leaves only the not-in condition,
      // and rows with a NULL ownerRefId match that condition only when the list is empty.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public OnlineOfferDocument save(final OnlineOfferDocument value) {
    // Delegates to the DefaultImpls.save helper declared on the interface, passing this DAO, so
    // the save logic and its choice between insert and update live there.
    return OnlineOfferDocumentDao.DefaultImpls.save(OnlineOfferDocumentDao_AppDatabase_Impl.this, value);
  }

  @Override
  public OnlineOfferDocument findById(final Integer id) {
    // Unboxes and calls the int overload. A null id throws a NullPointerException before any query
    // runs.
    return findById(id.intValue());
  }

  // Returns an empty list: the converters here are created directly as fields, so nothing needs to
  // be supplied from outside.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Maps each OfferStatus constant to the exact text stored in the database. null maps to null, so
  // nullable columns and arguments keep NULL.
  private String __OfferStatus_enumToString(final OfferStatus _value) {
    if (_value == null) {
      return null;
    } switch (_value) {
      case CREATED: {
        return "CREATED";
      }
      case CANCELED: {
        return "CANCELED";
      }
      case DONE: {
        return "DONE";
      }
      case NEW: {
        return "NEW";
      }
      case CLOSED: {
        return "CLOSED";
      }
      // Reached only if OfferStatus has a constant not listed above. Writing or querying with such
      // a value then throws instead of storing unreadable text.
      default: {
        throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
      }
    }
  }

  // Maps each OfferPayStatus constant to its stored name. NEW and DONE share their text with other
  // enums, so only the column tells which enum a value belongs to.
  private String __OfferPayStatus_enumToString(final OfferPayStatus _value) {
    if (_value == null) {
      return null;
    } switch (_value) {
      case NEW: {
        return "NEW";
      }
      case DONE: {
        return "DONE";
      }
      case PAID: {
        return "PAID";
      }
      case ON_COLLECT: {
        return "ON_COLLECT";
      }
      case REFUND: {
        return "REFUND";
      }
      default: {
        throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
      }
    }
  }

  // Maps each ReplicationStatus constant to its stored name for the replicationStatus column and
  // its query argument.
  private String __ReplicationStatus_enumToString(final ReplicationStatus _value) {
    if (_value == null) {
      return null;
    } switch (_value) {
      case NEW: {
        return "NEW";
      }
      case IN_PROGRESS: {
        return "IN_PROGRESS";
      }
      case SYNCED: {
        return "SYNCED";
      }
      default: {
        throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
      }
    }
  }

  // Maps each WlPreorderStatus constant to its stored name, for the adapters and for both
  // preorder-status queries.
  private String __WlPreorderStatus_enumToString(final WlPreorderStatus _value) {
    if (_value == null) {
      return null;
    } switch (_value) {
      case NEW: {
        return "NEW";
      }
      case ACCEPTED: {
        return "ACCEPTED";
      }
      case PRODUCTION: {
        return "PRODUCTION";
      }
      case COMPLETED: {
        return "COMPLETED";
      }
      case DONE: {
        return "DONE";
      }
      // Spelled CANCELLED with two Ls, while OfferStatus stores CANCELED. Text written for one
      // enum must not be assumed to parse as the other.
      case CANCELLED: {
        return "CANCELLED";
      }
      default: {
        throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
      }
    }
  }

  // Reverses the OfferStatus mapping by matching the exact, case-sensitive text. For example,
  // "CLOSED" becomes OfferStatus.CLOSED, while "closed" throws.
  private OfferStatus __OfferStatus_stringToEnum(final String _value) {
    if (_value == null) {
      return null;
    } switch (_value) {
      case "CREATED": {
        return OfferStatus.CREATED;
      }
      case "CANCELED": {
        return OfferStatus.CANCELED;
      }
      case "DONE": {
        return OfferStatus.DONE;
      }
      case "NEW": {
        return OfferStatus.NEW;
      }
      case "CLOSED": {
        return OfferStatus.CLOSED;
      }
      // Stored text that matches no constant throws, which aborts the whole query that is reading
      // that row.
      default: {
        throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
      }
    }
  }

  // Reverses the OfferPayStatus mapping; the five accepted strings are the same ones the forward
  // mapper writes.
  private OfferPayStatus __OfferPayStatus_stringToEnum(final String _value) {
    if (_value == null) {
      return null;
    } switch (_value) {
      case "NEW": {
        return OfferPayStatus.NEW;
      }
      case "DONE": {
        return OfferPayStatus.DONE;
      }
      case "PAID": {
        return OfferPayStatus.PAID;
      }
      case "ON_COLLECT": {
        return OfferPayStatus.ON_COLLECT;
      }
      case "REFUND": {
        return OfferPayStatus.REFUND;
      }
      default: {
        throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
      }
    }
  }

  // Reverses the ReplicationStatus mapping; NEW, IN_PROGRESS and SYNCED are the only texts
  // accepted.
  private ReplicationStatus __ReplicationStatus_stringToEnum(final String _value) {
    if (_value == null) {
      return null;
    } switch (_value) {
      case "NEW": {
        return ReplicationStatus.NEW;
      }
      case "IN_PROGRESS": {
        return ReplicationStatus.IN_PROGRESS;
      }
      case "SYNCED": {
        return ReplicationStatus.SYNCED;
      }
      default: {
        throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
      }
    }
  }

  // Reverses the WlPreorderStatus mapping. Its six strings must stay identical to those in
  // __WlPreorderStatus_enumToString, or stored rows become unreadable.
  private WlPreorderStatus __WlPreorderStatus_stringToEnum(final String _value) {
    if (_value == null) {
      return null;
    } switch (_value) {
      case "NEW": {
        return WlPreorderStatus.NEW;
      }
      case "ACCEPTED": {
        return WlPreorderStatus.ACCEPTED;
      }
      case "PRODUCTION": {
        return WlPreorderStatus.PRODUCTION;
      }
      case "COMPLETED": {
        return WlPreorderStatus.COMPLETED;
      }
      case "DONE": {
        return WlPreorderStatus.DONE;
      }
      case "CANCELLED": {
        return WlPreorderStatus.CANCELLED;
      }
      default: {
        // Any other text, including CANCELED spelled with one L, throws when a row is read.
        throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
      }
    }
  }
}
