/*
 * Stores and loads payment type records in the SQLite table paymentType through Room, mapping each
 * PaymentTypeDocument to one row of twelve columns. The constructor builds three write adapters
 * (insert, delete, update) on the shared RoomDatabase, and each public write method wraps one
 * adapter call in its own transaction. The read methods run a SELECT, resolve the column indexes
 * once, and rebuild documents field by field. Enum fields are stored as their constant-name
 * strings and booleans as 1 or 0, and the private converters at the end carry out both directions.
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

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import ru.lanterix.terminal.client.database.PaymentTypeDocument;
import ru.lanterix.terminal.common.PaymentCustomerType;
import ru.lanterix.terminal.common.PaymentOperationType;
import ru.lanterix.terminal.common.PaymentTypeKind;
import ru.lanterix.terminal.common.PaymentTypeMechanism;

/**
 * Implements PaymentTypeDocumentDao on top of a single RoomDatabase. The enum converters are
 * private switch helpers, so no external type converter classes are needed. Every public method is
 * blocking and runs on the calling thread.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class PaymentTypeDocumentDao_Impl implements PaymentTypeDocumentDao {
  // The database that all adapters, transactions and queries in this class share. Each write
  // method opens its transaction on it, and each read method queries it directly.
  private final RoomDatabase __db;

  // Holds the INSERT SQL and the field-to-placeholder binding. Only insert uses it.
  private final EntityInsertionAdapter<PaymentTypeDocument> __insertionAdapterOfPaymentTypeDocument;

  // Holds the DELETE-by-id statement, which binds only the document's id. Only delete uses it.
  private final EntityDeletionOrUpdateAdapter<PaymentTypeDocument> __deletionAdapterOfPaymentTypeDocument;

  // Holds the full-row UPDATE statement, which is keyed on the document's id. Only update uses it.
  private final EntityDeletionOrUpdateAdapter<PaymentTypeDocument> __updateAdapterOfPaymentTypeDocument;

  public PaymentTypeDocumentDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // The insert adapter's bind order must match the column list in createQuery exactly:
    // placeholder 1 is id and placeholder 12 is seq. Reordering either one without the other would
    // write values into the wrong columns.
    this.__insertionAdapterOfPaymentTypeDocument = new EntityInsertionAdapter<PaymentTypeDocument>(__db) {
      @Override
      public String createQuery() {
        // OR IGNORE means a row that breaks a constraint is skipped silently instead of throwing.
        // In that case insertAndReturnId yields -1, as SQLite reports when no row was inserted.
        return "INSERT OR IGNORE INTO `paymentType` (`id`,`refId`,`name`,`type`,`paymentMechanism`,`disabled`,`partialAllowed`,`requireCustomerConfirmation`,`operationType`,`customerType`,`requireConfirmation`,`seq`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PaymentTypeDocument value) {
        // The id is always bound as a number, including zero. Nullable text fields are bound as
        // SQL NULL when absent, because bindString does not take null.
        stmt.bindLong(1, value.getId());
        if (value.getRefId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getRefId());
        }
        if (value.getName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getName());
        }
        if (value.getType() == null) {
          stmt.bindNull(4);
        } else {
          // The enum is written as its constant name, for example a kind of CUSTOM is stored as
          // the text "CUSTOM".
          stmt.bindString(4, __PaymentTypeKind_enumToString(value.getType()));
        }
        if (value.getPaymentMechanism() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, __PaymentTypeMechanism_enumToString(value.getPaymentMechanism()));
        }
        final int _tmp;
        // Booleans have no SQLite type, so true is stored as 1 and false as 0. The read side turns
        // any nonzero value back into true.
        _tmp = value.getDisabled() ? 1 : 0;
        stmt.bindLong(6, _tmp);
        final int _tmp_1;
        _tmp_1 = value.getPartialAllowed() ? 1 : 0;
        stmt.bindLong(7, _tmp_1);
        final int _tmp_2;
        _tmp_2 = value.getRequireCustomerConfirmation() ? 1 : 0;
        stmt.bindLong(8, _tmp_2);
        if (value.getOperationType() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, __PaymentOperationType_enumToString(value.getOperationType()));
        }
        if (value.getCustomerType() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, __PaymentCustomerType_enumToString(value.getCustomerType()));
        }
        final int _tmp_3;
        _tmp_3 = value.getRequireConfirmation() ? 1 : 0;
        stmt.bindLong(11, _tmp_3);
        // The seq value is the twelfth and last placeholder. Adding a column means extending both
        // the SQL and this binding.
        stmt.bindLong(12, value.getSeq());
      }
    };
    // Deletion matches on id alone, so every other field of the passed document is ignored. A
    // document whose id matches no row deletes nothing.
    this.__deletionAdapterOfPaymentTypeDocument = new EntityDeletionOrUpdateAdapter<PaymentTypeDocument>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `paymentType` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PaymentTypeDocument value) {
        // The only placeholder is the WHERE id.
        stmt.bindLong(1, value.getId());
      }
    };
    // The update rewrites every column of the row whose id matches the document's id.
    this.__updateAdapterOfPaymentTypeDocument = new EntityDeletionOrUpdateAdapter<PaymentTypeDocument>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint violation throw, and the enclosing transaction in update is
        // then ended without being marked successful.
        return "UPDATE OR ABORT `paymentType` SET `id` = ?,`refId` = ?,`name` = ?,`type` = ?,`paymentMechanism` = ?,`disabled` = ?,`partialAllowed` = ?,`requireCustomerConfirmation` = ?,`operationType` = ?,`customerType` = ?,`requireConfirmation` = ?,`seq` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PaymentTypeDocument value) {
        // Placeholders 1 to 12 follow the same order and rules as the insert binding. Placeholder
        // 13 is the WHERE key.
        stmt.bindLong(1, value.getId());
        if (value.getRefId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getRefId());
        }
        if (value.getName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getName());
        }
        if (value.getType() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, __PaymentTypeKind_enumToString(value.getType()));
        }
        if (value.getPaymentMechanism() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, __PaymentTypeMechanism_enumToString(value.getPaymentMechanism()));
        }
        final int _tmp;
        _tmp = value.getDisabled() ? 1 : 0;
        stmt.bindLong(6, _tmp);
        final int _tmp_1;
        _tmp_1 = value.getPartialAllowed() ? 1 : 0;
        stmt.bindLong(7, _tmp_1);
        final int _tmp_2;
        _tmp_2 = value.getRequireCustomerConfirmation() ? 1 : 0;
        stmt.bindLong(8, _tmp_2);
        if (value.getOperationType() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, __PaymentOperationType_enumToString(value.getOperationType()));
        }
        if (value.getCustomerType() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, __PaymentCustomerType_enumToString(value.getCustomerType()));
        }
        final int _tmp_3;
        _tmp_3 = value.getRequireConfirmation() ? 1 : 0;
        stmt.bindLong(11, _tmp_3);
        stmt.bindLong(12, value.getSeq());
        // The id is bound twice, once as the new value in slot 1 and once in the WHERE clause in
        // slot 13. As a result the row is found by the document's id and that id is written back
        // unchanged. Example: a document with id 7 runs SET id = 7 ... WHERE id = 7.
        stmt.bindLong(13, value.getId());
      }
    };
  }

  // Inserts one document inside its own transaction and returns the new row id, or -1 when OR
  // IGNORE skipped the row.
  @Override
  public long insert(final PaymentTypeDocument command) {
    // Room's guard that throws if this blocking call is made from inside a coroutine-based
    // transaction.
    __db.assertNotSuspendingTransaction();
    // The transaction must begin before the adapter runs so that the finally block below can
    // always end it.
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfPaymentTypeDocument.insertAndReturnId(command);
      // Marks the transaction successful only after the insert returned normally. If the adapter
      // throws, this line is skipped and endTransaction rolls the insert back.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      // This runs on both success and failure, so the transaction is never left open on the
      // database.
      __db.endTransaction();
    }
  }

  // Removes the row with the same id as the document, in its own transaction. The count of deleted
  // rows returned by handle is discarded, so a missing row is not reported.
  @Override
  public void delete(final PaymentTypeDocument command) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The handle call binds the id and executes the DELETE statement.
      __deletionAdapterOfPaymentTypeDocument.handle(command);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Overwrites the stored row with the document's values, matched by id. If no row has that id,
  // nothing changes and no error is raised, because the affected-row count is dropped.
  @Override
  public void update(final PaymentTypeDocument command) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Any constraint failure caused by OR ABORT is thrown from here, before the transaction is
      // marked successful.
      __updateAdapterOfPaymentTypeDocument.handle(command);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Reads every row of the table into a new list. The list is empty, not null, when the table has
  // no rows.
  @Override
  public List<PaymentTypeDocument> findAll() {
    final String _sql = "SELECT * FROM paymentType";
    // Acquires a pooled query object with zero bind arguments. It must be released after use,
    // which the finally block does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // Runs the query without cancellation support. The false argument means the cursor is used as
    // it is and not copied.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once, before the loop, so the reads inside the loop
      // are by index. A missing column makes getColumnIndexOrThrow throw and no list is returned.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfRefId = CursorUtil.getColumnIndexOrThrow(_cursor, "refId");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfPaymentMechanism = CursorUtil.getColumnIndexOrThrow(_cursor, "paymentMechanism");
      final int _cursorIndexOfDisabled = CursorUtil.getColumnIndexOrThrow(_cursor, "disabled");
      final int _cursorIndexOfPartialAllowed = CursorUtil.getColumnIndexOrThrow(_cursor, "partialAllowed");
      final int _cursorIndexOfRequireCustomerConfirmation = CursorUtil.getColumnIndexOrThrow(_cursor, "requireCustomerConfirmation");
      final int _cursorIndexOfOperationType = CursorUtil.getColumnIndexOrThrow(_cursor, "operationType");
      final int _cursorIndexOfCustomerType = CursorUtil.getColumnIndexOrThrow(_cursor, "customerType");
      final int _cursorIndexOfRequireConfirmation = CursorUtil.getColumnIndexOrThrow(_cursor, "requireConfirmation");
      final int _cursorIndexOfSeq = CursorUtil.getColumnIndexOrThrow(_cursor, "seq");
      // The list is presized with the cursor's row count so that it does not have to grow while
      // rows are added.
      final List<PaymentTypeDocument> _result = new ArrayList<PaymentTypeDocument>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final PaymentTypeDocument _item;
        final int _tmpId;
        // The id is read with getInt, and every row is rebuilt in the same order as the
        // constructor's twelve parameters.
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpRefId;
        if (_cursor.isNull(_cursorIndexOfRefId)) {
          _tmpRefId = null;
        } else {
          _tmpRefId = _cursor.getString(_cursorIndexOfRefId);
        }
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final PaymentTypeKind _tmpType;
        // A NULL in the type column comes back from getString as null, and the converter maps it
        // to a null kind. Unknown text throws IllegalArgumentException and fails the whole read.
        _tmpType = __PaymentTypeKind_stringToEnum(_cursor.getString(_cursorIndexOfType));
        final PaymentTypeMechanism _tmpPaymentMechanism;
        _tmpPaymentMechanism = __PaymentTypeMechanism_stringToEnum(_cursor.getString(_cursorIndexOfPaymentMechanism));
        final boolean _tmpDisabled;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfDisabled);
        // Any nonzero stored value counts as true. Example: a stored 1 gives true and a stored 0
        // gives false.
        _tmpDisabled = _tmp != 0;
        final boolean _tmpPartialAllowed;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfPartialAllowed);
        _tmpPartialAllowed = _tmp_1 != 0;
        final boolean _tmpRequireCustomerConfirmation;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfRequireCustomerConfirmation);
        _tmpRequireCustomerConfirmation = _tmp_2 != 0;
        final PaymentOperationType _tmpOperationType;
        _tmpOperationType = __PaymentOperationType_stringToEnum(_cursor.getString(_cursorIndexOfOperationType));
        final PaymentCustomerType _tmpCustomerType;
        _tmpCustomerType = __PaymentCustomerType_stringToEnum(_cursor.getString(_cursorIndexOfCustomerType));
        final boolean _tmpRequireConfirmation;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfRequireConfirmation);
        _tmpRequireConfirmation = _tmp_3 != 0;
        final int _tmpSeq;
        _tmpSeq = _cursor.getInt(_cursorIndexOfSeq);
        // The constructor's argument order must match the order of the column reads above.
        _item = new PaymentTypeDocument(_tmpId,_tmpRefId,_tmpName,_tmpType,_tmpPaymentMechanism,_tmpDisabled,_tmpPartialAllowed,_tmpRequireCustomerConfirmation,_tmpOperationType,_tmpCustomerType,_tmpRequireConfirmation,_tmpSeq);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed before the statement is released, and both happen even when a
      // converter or column lookup throws.
      _cursor.close();
      _statement.release();
    }
  }

  // Looks up a row by numeric id and returns the first match, or null when none exists.
  @Override
  public PaymentTypeDocument findById(final int int_id) {
    // The id is passed as a bound argument and not joined into the SQL string.
    final String _sql = "SELECT * FROM paymentType WHERE id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Bind indexes start at 1, so this single argument fills the only placeholder.
    _statement.bindLong(_argIndex, int_id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfRefId = CursorUtil.getColumnIndexOrThrow(_cursor, "refId");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfPaymentMechanism = CursorUtil.getColumnIndexOrThrow(_cursor, "paymentMechanism");
      final int _cursorIndexOfDisabled = CursorUtil.getColumnIndexOrThrow(_cursor, "disabled");
      final int _cursorIndexOfPartialAllowed = CursorUtil.getColumnIndexOrThrow(_cursor, "partialAllowed");
      final int _cursorIndexOfRequireCustomerConfirmation = CursorUtil.getColumnIndexOrThrow(_cursor, "requireCustomerConfirmation");
      final int _cursorIndexOfOperationType = CursorUtil.getColumnIndexOrThrow(_cursor, "operationType");
      final int _cursorIndexOfCustomerType = CursorUtil.getColumnIndexOrThrow(_cursor, "customerType");
      final int _cursorIndexOfRequireConfirmation = CursorUtil.getColumnIndexOrThrow(_cursor, "requireConfirmation");
      final int _cursorIndexOfSeq = CursorUtil.getColumnIndexOrThrow(_cursor, "seq");
      final PaymentTypeDocument _result;
      // Only the first row is read. Any further matching rows are ignored.
      if (_cursor.moveToFirst()) {
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpRefId;
        if (_cursor.isNull(_cursorIndexOfRefId)) {
          _tmpRefId = null;
        } else {
          _tmpRefId = _cursor.getString(_cursorIndexOfRefId);
        }
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final PaymentTypeKind _tmpType;
        _tmpType = __PaymentTypeKind_stringToEnum(_cursor.getString(_cursorIndexOfType));
        final PaymentTypeMechanism _tmpPaymentMechanism;
        _tmpPaymentMechanism = __PaymentTypeMechanism_stringToEnum(_cursor.getString(_cursorIndexOfPaymentMechanism));
        final boolean _tmpDisabled;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfDisabled);
        _tmpDisabled = _tmp != 0;
        final boolean _tmpPartialAllowed;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfPartialAllowed);
        _tmpPartialAllowed = _tmp_1 != 0;
        final boolean _tmpRequireCustomerConfirmation;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfRequireCustomerConfirmation);
        _tmpRequireCustomerConfirmation = _tmp_2 != 0;
        final PaymentOperationType _tmpOperationType;
        _tmpOperationType = __PaymentOperationType_stringToEnum(_cursor.getString(_cursorIndexOfOperationType));
        final PaymentCustomerType _tmpCustomerType;
        _tmpCustomerType = __PaymentCustomerType_stringToEnum(_cursor.getString(_cursorIndexOfCustomerType));
        final boolean _tmpRequireConfirmation;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfRequireConfirmation);
        _tmpRequireConfirmation = _tmp_3 != 0;
        final int _tmpSeq;
        _tmpSeq = _cursor.getInt(_cursorIndexOfSeq);
        _result = new PaymentTypeDocument(_tmpId,_tmpRefId,_tmpName,_tmpType,_tmpPaymentMechanism,_tmpDisabled,_tmpPartialAllowed,_tmpRequireCustomerConfirmation,_tmpOperationType,_tmpCustomerType,_tmpRequireConfirmation,_tmpSeq);
      } else {
        // An empty result gives null, so callers must check for null before using the document.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Looks up a row by refId and returns the first match or null, with the same decoding as
  // findById.
  @Override
  public PaymentTypeDocument findByRefId(final String refId) {
    final String _sql = "SELECT * FROM paymentType WHERE refId=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null refId is bound as SQL NULL. Because refId=NULL is never true in SQL, this lookup then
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
      final int _cursorIndexOfRefId = CursorUtil.getColumnIndexOrThrow(_cursor, "refId");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfPaymentMechanism = CursorUtil.getColumnIndexOrThrow(_cursor, "paymentMechanism");
      final int _cursorIndexOfDisabled = CursorUtil.getColumnIndexOrThrow(_cursor, "disabled");
      final int _cursorIndexOfPartialAllowed = CursorUtil.getColumnIndexOrThrow(_cursor, "partialAllowed");
      final int _cursorIndexOfRequireCustomerConfirmation = CursorUtil.getColumnIndexOrThrow(_cursor, "requireCustomerConfirmation");
      final int _cursorIndexOfOperationType = CursorUtil.getColumnIndexOrThrow(_cursor, "operationType");
      final int _cursorIndexOfCustomerType = CursorUtil.getColumnIndexOrThrow(_cursor, "customerType");
      final int _cursorIndexOfRequireConfirmation = CursorUtil.getColumnIndexOrThrow(_cursor, "requireConfirmation");
      final int _cursorIndexOfSeq = CursorUtil.getColumnIndexOrThrow(_cursor, "seq");
      final PaymentTypeDocument _result;
      // When several rows share the refId, the first one the cursor returns is used.
      if (_cursor.moveToFirst()) {
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpRefId;
        if (_cursor.isNull(_cursorIndexOfRefId)) {
          _tmpRefId = null;
        } else {
          _tmpRefId = _cursor.getString(_cursorIndexOfRefId);
        }
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final PaymentTypeKind _tmpType;
        _tmpType = __PaymentTypeKind_stringToEnum(_cursor.getString(_cursorIndexOfType));
        final PaymentTypeMechanism _tmpPaymentMechanism;
        _tmpPaymentMechanism = __PaymentTypeMechanism_stringToEnum(_cursor.getString(_cursorIndexOfPaymentMechanism));
        final boolean _tmpDisabled;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfDisabled);
        _tmpDisabled = _tmp != 0;
        final boolean _tmpPartialAllowed;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfPartialAllowed);
        _tmpPartialAllowed = _tmp_1 != 0;
        final boolean _tmpRequireCustomerConfirmation;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfRequireCustomerConfirmation);
        _tmpRequireCustomerConfirmation = _tmp_2 != 0;
        final PaymentOperationType _tmpOperationType;
        _tmpOperationType = __PaymentOperationType_stringToEnum(_cursor.getString(_cursorIndexOfOperationType));
        final PaymentCustomerType _tmpCustomerType;
        _tmpCustomerType = __PaymentCustomerType_stringToEnum(_cursor.getString(_cursorIndexOfCustomerType));
        final boolean _tmpRequireConfirmation;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfRequireConfirmation);
        _tmpRequireConfirmation = _tmp_3 != 0;
        final int _tmpSeq;
        _tmpSeq = _cursor.getInt(_cursorIndexOfSeq);
        _result = new PaymentTypeDocument(_tmpId,_tmpRefId,_tmpName,_tmpType,_tmpPaymentMechanism,_tmpDisabled,_tmpPartialAllowed,_tmpRequireCustomerConfirmation,_tmpOperationType,_tmpCustomerType,_tmpRequireConfirmation,_tmpSeq);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns only the rows whose disabled column is false, decoded the same way as findAll.
  @Override
  public List<PaymentTypeDocument> findAllByDisabledIsFalse() {
    // NOT disabled keeps rows that store 0 and drops rows that store 1. A NULL in this column
    // would also be dropped, because NOT NULL is not true.
    final String _sql = "SELECT * FROM paymentType WHERE NOT disabled";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfRefId = CursorUtil.getColumnIndexOrThrow(_cursor, "refId");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfPaymentMechanism = CursorUtil.getColumnIndexOrThrow(_cursor, "paymentMechanism");
      final int _cursorIndexOfDisabled = CursorUtil.getColumnIndexOrThrow(_cursor, "disabled");
      final int _cursorIndexOfPartialAllowed = CursorUtil.getColumnIndexOrThrow(_cursor, "partialAllowed");
      final int _cursorIndexOfRequireCustomerConfirmation = CursorUtil.getColumnIndexOrThrow(_cursor, "requireCustomerConfirmation");
      final int _cursorIndexOfOperationType = CursorUtil.getColumnIndexOrThrow(_cursor, "operationType");
      final int _cursorIndexOfCustomerType = CursorUtil.getColumnIndexOrThrow(_cursor, "customerType");
      final int _cursorIndexOfRequireConfirmation = CursorUtil.getColumnIndexOrThrow(_cursor, "requireConfirmation");
      final int _cursorIndexOfSeq = CursorUtil.getColumnIndexOrThrow(_cursor, "seq");
      // The list is empty, not null, when every row is disabled or the table is empty.
      final List<PaymentTypeDocument> _result = new ArrayList<PaymentTypeDocument>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final PaymentTypeDocument _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpRefId;
        if (_cursor.isNull(_cursorIndexOfRefId)) {
          _tmpRefId = null;
        } else {
          _tmpRefId = _cursor.getString(_cursorIndexOfRefId);
        }
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final PaymentTypeKind _tmpType;
        _tmpType = __PaymentTypeKind_stringToEnum(_cursor.getString(_cursorIndexOfType));
        final PaymentTypeMechanism _tmpPaymentMechanism;
        _tmpPaymentMechanism = __PaymentTypeMechanism_stringToEnum(_cursor.getString(_cursorIndexOfPaymentMechanism));
        final boolean _tmpDisabled;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfDisabled);
        _tmpDisabled = _tmp != 0;
        final boolean _tmpPartialAllowed;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfPartialAllowed);
        _tmpPartialAllowed = _tmp_1 != 0;
        final boolean _tmpRequireCustomerConfirmation;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfRequireCustomerConfirmation);
        _tmpRequireCustomerConfirmation = _tmp_2 != 0;
        final PaymentOperationType _tmpOperationType;
        _tmpOperationType = __PaymentOperationType_stringToEnum(_cursor.getString(_cursorIndexOfOperationType));
        final PaymentCustomerType _tmpCustomerType;
        _tmpCustomerType = __PaymentCustomerType_stringToEnum(_cursor.getString(_cursorIndexOfCustomerType));
        final boolean _tmpRequireConfirmation;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfRequireConfirmation);
        _tmpRequireConfirmation = _tmp_3 != 0;
        final int _tmpSeq;
        _tmpSeq = _cursor.getInt(_cursorIndexOfSeq);
        _item = new PaymentTypeDocument(_tmpId,_tmpRefId,_tmpName,_tmpType,_tmpPaymentMechanism,_tmpDisabled,_tmpPartialAllowed,_tmpRequireCustomerConfirmation,_tmpOperationType,_tmpCustomerType,_tmpRequireConfirmation,_tmpSeq);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Passes the work to the interface's DefaultImpls holder, with this instance as the DAO that
  // logic runs against. What save does is decided there.
  @Override
  public PaymentTypeDocument save(final PaymentTypeDocument command) {
    return PaymentTypeDocumentDao.DefaultImpls.save(this, command);
  }

  // Unboxes the id and calls the int overload. A null id throws NullPointerException before any
  // query runs.
  @Override
  public PaymentTypeDocument findById(final Integer id) {
    return findById(id.intValue());
  }

  // Returns an empty list because the enum conversions are handled by the private helpers below
  // and not by converter classes.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Maps each of the fourteen PaymentTypeKind constants to its exact constant name. A null input
  // returns null, although the callers bind SQL NULL before reaching this method.
  private String __PaymentTypeKind_enumToString(PaymentTypeKind _value) {
    if (_value == null) {
      return null;
    }
    // The switch lists constants explicitly, so a constant added to the enum without a case here
    // reaches the default branch.
    switch (_value)  {
      case SYSTEM_CASH:
      return "SYSTEM_CASH";
      case SYSTEM_CARD:
      return "SYSTEM_CARD";
      case SYSTEM_ONLINE:
      return "SYSTEM_ONLINE";
      case SYSTEM_PREPAID:
      return "SYSTEM_PREPAID";
      case SYSTEM_CREDIT:
      return "SYSTEM_CREDIT";
      case SYSTEM_BONUSES:
      return "SYSTEM_BONUSES";
      case SYSTEM_DC:
      return "SYSTEM_DC";
      case SYSTEM_DC_PICKUP:
      return "SYSTEM_DC_PICKUP";
      case SYSTEM_YANDEX_QRCODE:
      return "SYSTEM_YANDEX_QRCODE";
      case SYSTEM_YANDEX:
      return "SYSTEM_YANDEX";
      case SYSTEM_YANDEX_PICKUP:
      return "SYSTEM_YANDEX_PICKUP";
      case CUSTOM:
      return "CUSTOM";
      case SYSTEM_SBERMARKET:
      return "SYSTEM_SBERMARKET";
      case SYSTEM_SBERMARKET_PICKUP:
      return "SYSTEM_SBERMARKET_PICKUP";
      // Throws IllegalArgumentException, and the write is then abandoned inside its transaction.
      default:
      throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: "+ _value);
    }
  }

  // Maps the six mechanism constants to their names, for example POS to "POS". Null gives null.
  private String __PaymentTypeMechanism_enumToString(PaymentTypeMechanism _value) {
    if (_value == null) {
      return null;
    }
    switch (_value)  {
      case CASH:
      return "CASH";
      case POS:
      return "POS";
      case BONUS:
      return "BONUS";
      case ONLINE:
      return "ONLINE";
      case PREPAID:
      return "PREPAID";
      case CREDIT:
      return "CREDIT";
      default:
      throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: "+ _value);
    }
  }

  // Maps the three operation type constants to their names. Any constant not listed throws.
  private String __PaymentOperationType_enumToString(PaymentOperationType _value) {
    if (_value == null) {
      return null;
    }
    switch (_value)  {
      case WRITEOFF:
      return "WRITEOFF";
      case FISCAL:
      return "FISCAL";
      case NONFISCAL:
      return "NONFISCAL";
      default:
      throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: "+ _value);
    }
  }

  // Maps the four customer type constants to their names. Any constant not listed throws.
  private String __PaymentCustomerType_enumToString(PaymentCustomerType _value) {
    if (_value == null) {
      return null;
    }
    switch (_value)  {
      case GUEST:
      return "GUEST";
      case PARTNER:
      return "PARTNER";
      case EMPLOYEE:
      return "EMPLOYEE";
      case ORGANIZATION:
      return "ORGANIZATION";
      default:
      throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: "+ _value);
    }
  }

  // Inverse of the kind writer: the stored text must equal a constant name exactly, including
  // case.
  private PaymentTypeKind __PaymentTypeKind_stringToEnum(String _value) {
    if (_value == null) {
      return null;
    }
    // A String switch compares with equals, so "custom" in lower case does not match "CUSTOM" and
    // ends in the exception below.
    switch (_value)  {
      case "SYSTEM_CASH":
      return PaymentTypeKind.SYSTEM_CASH;
      case "SYSTEM_CARD":
      return PaymentTypeKind.SYSTEM_CARD;
      case "SYSTEM_ONLINE":
      return PaymentTypeKind.SYSTEM_ONLINE;
      case "SYSTEM_PREPAID":
      return PaymentTypeKind.SYSTEM_PREPAID;
      case "SYSTEM_CREDIT":
      return PaymentTypeKind.SYSTEM_CREDIT;
      case "SYSTEM_BONUSES":
      return PaymentTypeKind.SYSTEM_BONUSES;
      case "SYSTEM_DC":
      return PaymentTypeKind.SYSTEM_DC;
      case "SYSTEM_DC_PICKUP":
      return PaymentTypeKind.SYSTEM_DC_PICKUP;
      case "SYSTEM_YANDEX_QRCODE":
      return PaymentTypeKind.SYSTEM_YANDEX_QRCODE;
      case "SYSTEM_YANDEX":
      return PaymentTypeKind.SYSTEM_YANDEX;
      case "SYSTEM_YANDEX_PICKUP":
      return PaymentTypeKind.SYSTEM_YANDEX_PICKUP;
      case "CUSTOM":
      return PaymentTypeKind.CUSTOM;
      case "SYSTEM_SBERMARKET":
      return PaymentTypeKind.SYSTEM_SBERMARKET;
      case "SYSTEM_SBERMARKET_PICKUP":
      return PaymentTypeKind.SYSTEM_SBERMARKET_PICKUP;
      // An unrecognized stored value throws here, so one bad row makes the whole find call fail
      // instead of skipping that row.
      default:
      throw new IllegalArgumentException("Can't convert value to enum, unknown value: "+ _value);
    }
  }

  // Turns stored mechanism text back into a constant, for example "CREDIT" to CREDIT. Null stays
  // null and unknown text throws.
  private PaymentTypeMechanism __PaymentTypeMechanism_stringToEnum(String _value) {
    if (_value == null) {
      return null;
    }
    switch (_value)  {
      case "CASH":
      return PaymentTypeMechanism.CASH;
      case "POS":
      return PaymentTypeMechanism.POS;
      case "BONUS":
      return PaymentTypeMechanism.BONUS;
      case "ONLINE":
      return PaymentTypeMechanism.ONLINE;
      case "PREPAID":
      return PaymentTypeMechanism.PREPAID;
      case "CREDIT":
      return PaymentTypeMechanism.CREDIT;
      default:
      throw new IllegalArgumentException("Can't convert value to enum, unknown value: "+ _value);
    }
  }

  // Turns stored operation type text back into its constant. A NULL column read gives null, and
  // unrecognized text throws IllegalArgumentException.
  private PaymentOperationType __PaymentOperationType_stringToEnum(String _value) {
    if (_value == null) {
      return null;
    }
    switch (_value)  {
      case "WRITEOFF":
      return PaymentOperationType.WRITEOFF;
      case "FISCAL":
      return PaymentOperationType.FISCAL;
      case "NONFISCAL":
      return PaymentOperationType.NONFISCAL;
      default:
      throw new IllegalArgumentException("Can't convert value to enum, unknown value: "+ _value);
    }
  }

  // Turns stored customer type text back into its constant, for example "GUEST" to GUEST. Null
  // stays null and unrecognized text throws.
  private PaymentCustomerType __PaymentCustomerType_stringToEnum(String _value) {
    if (_value == null) {
      return null;
    }
    switch (_value)  {
      case "GUEST":
      return PaymentCustomerType.GUEST;
      case "PARTNER":
      return PaymentCustomerType.PARTNER;
      case "EMPLOYEE":
      return PaymentCustomerType.EMPLOYEE;
      case "ORGANIZATION":
      return PaymentCustomerType.ORGANIZATION;
      default:
      throw new IllegalArgumentException("Can't convert value to enum, unknown value: "+ _value);
    }
  }
}
