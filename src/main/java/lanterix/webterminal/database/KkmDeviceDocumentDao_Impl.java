/*
 * Stores and reads KkmDeviceDocument rows in the kkmDevice SQLite table through Room. The
 * constructor builds three statement adapters once, for insert, delete and update, and two query
 * methods map cursor rows back into documents. Columns with structured values (dateTime,
 * deviceAddress, shift, webkassaKZ) are written as text by the converter fields and parsed by the
 * same converters on read. status goes through the private enum mapping pair at the end of the
 * class. insert, delete and update each run in their own database transaction, and each read
 * closes its cursor and releases its pooled query before returning.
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
import java.time.OffsetDateTime;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import lanterix.webterminal.DeviceAddressConverter;
import lanterix.webterminal.OffsetDateTimeConverter;
import lanterix.webterminal.TerminalDeviceShiftConverter;
import lanterix.webterminal.WebkassaKZTerminalDeviceConverter;
import ru.lanterix.terminal.client.database.KkmDeviceDocument;
import ru.lanterix.terminal.common.DeviceAddress;
import ru.lanterix.terminal.common.DeviceStatus;
import ru.lanterix.terminal.common.TerminalDeviceShift;
import ru.lanterix.terminal.common.device.WebkassaKZTerminalDevice;

/**
 * Every field is final and set once at construction. Each method either borrows an adapter's
 * prepared statement or opens and closes its own cursor.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class KkmDeviceDocumentDao_Impl implements KkmDeviceDocumentDao {
  // Used by every method for transactions and queries. The same instance is given to each adapter
  // so that their statements run against this database.
  private final RoomDatabase __db;

  // Binds one entity to an INSERT OR IGNORE statement. A row that would break a table constraint,
  // such as a duplicate key, is skipped rather than replaced, so insert never overwrites an
  // existing row.
  private final EntityInsertionAdapter<KkmDeviceDocument> __insertionAdapterOfKkmDeviceDocument;

  // Deletes by id alone. Every other field of the passed entity is ignored.
  private final EntityDeletionOrUpdateAdapter<KkmDeviceDocument> __deletionAdapterOfKkmDeviceDocument;

  // Rewrites all 17 columns of the row whose id equals the entity's id.
  private final EntityDeletionOrUpdateAdapter<KkmDeviceDocument> __updateAdapterOfKkmDeviceDocument;

  // Created with the DAO and shared by the write bindings and both read methods, so text is stored
  // and parsed back through one instance of each converter.
  private final OffsetDateTimeConverter __offsetDateTimeConverter = new OffsetDateTimeConverter();

  private final DeviceAddressConverter __deviceAddressConverter = new DeviceAddressConverter();

  private final TerminalDeviceShiftConverter __terminalDeviceShiftConverter = new TerminalDeviceShiftConverter();

  private final WebkassaKZTerminalDeviceConverter __webkassaKZTerminalDeviceConverter = new WebkassaKZTerminalDeviceConverter();

  // In each adapter, the positions used in bind must match the placeholders in createQuery one to
  // one. Adding or reordering a column means editing both strings and both bind methods together.
  public KkmDeviceDocumentDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfKkmDeviceDocument = new EntityInsertionAdapter<KkmDeviceDocument>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // Seventeen placeholders, in the column order that bind below follows position by
        // position.
        return "INSERT OR IGNORE INTO `kkmDevice` (`id`,`type`,`name`,`status`,`serialNumber`,`model`,`firmwareVersion`,`dateTime`,`deviceAddress`,`organizationId`,`enabled`,`deleted`,`deviceId`,`shift`,`mac`,`receiptLineLength`,`webkassaKZ`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement stmt,
          @NonNull final KkmDeviceDocument entity) {
        // Columns bound directly here are expected to be non-null, because bindString throws on a
        // null argument. The nullable columns below are checked first and get bindNull instead.
        stmt.bindString(1, entity.getId());
        stmt.bindString(2, entity.getType());
        stmt.bindString(3, entity.getName());
        // status is stored as the constant's name through the private mapping; for example, ACTIVE
        // is stored as the text ACTIVE.
        stmt.bindString(4, __DeviceStatus_enumToString(entity.getStatus()));
        stmt.bindString(5, entity.getSerialNumber());
        stmt.bindString(6, entity.getModel());
        stmt.bindString(7, entity.getFirmwareVersion());
        // When the converter gives null, the column gets SQL NULL. Such a row can later fail on
        // read, because both find methods throw if the converter maps dateTime back to null.
        final String _tmp = __offsetDateTimeConverter.toDateString(entity.getDateTime());
        if (_tmp == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, _tmp);
        }
        final String _tmp_1 = __deviceAddressConverter.toJson(entity.getDeviceAddress());
        if (_tmp_1 == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, _tmp_1);
        }
        // organizationId is a nullable Integer, so it is unboxed for bindLong only after the null
        // check.
        if (entity.getOrganizationId() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, entity.getOrganizationId());
        }
        // Booleans are stored as 1 or 0. On read, any nonzero value counts as true.
        final int _tmp_2 = entity.getEnabled() ? 1 : 0;
        stmt.bindLong(11, _tmp_2);
        final int _tmp_3 = entity.getDeleted() ? 1 : 0;
        stmt.bindLong(12, _tmp_3);
        stmt.bindString(13, entity.getDeviceId());
        final String _tmp_4 = __terminalDeviceShiftConverter.toJson(entity.getShift());
        if (_tmp_4 == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, _tmp_4);
        }
        if (entity.getMac() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, entity.getMac());
        }
        // A null receiptLineLength stays NULL and is not stored as 0, so reads can tell the two
        // apart.
        if (entity.getReceiptLineLength() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindLong(16, entity.getReceiptLineLength());
        }
        final String _tmp_5 = __webkassaKZTerminalDeviceConverter.toJson(entity.getWebkassaKZ());
        if (_tmp_5 == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, _tmp_5);
        }
      }
    };
    this.__deletionAdapterOfKkmDeviceDocument = new EntityDeletionOrUpdateAdapter<KkmDeviceDocument>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // Only the id is bound, so a stale entity whose other fields have changed still deletes
        // the row with its id. If no row matches, nothing is deleted and no error is raised.
        return "DELETE FROM `kkmDevice` WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement stmt,
          @NonNull final KkmDeviceDocument entity) {
        stmt.bindString(1, entity.getId());
      }
    };
    this.__updateAdapterOfKkmDeviceDocument = new EntityDeletionOrUpdateAdapter<KkmDeviceDocument>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // With UPDATE OR ABORT, a constraint conflict aborts the statement and throws. update lets
        // that exception escape before it marks the transaction successful, so the change is
        // rolled back.
        return "UPDATE OR ABORT `kkmDevice` SET `id` = ?,`type` = ?,`name` = ?,`status` = ?,`serialNumber` = ?,`model` = ?,`firmwareVersion` = ?,`dateTime` = ?,`deviceAddress` = ?,`organizationId` = ?,`enabled` = ?,`deleted` = ?,`deviceId` = ?,`shift` = ?,`mac` = ?,`receiptLineLength` = ?,`webkassaKZ` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement stmt,
          @NonNull final KkmDeviceDocument entity) {
        // Parameters 1 to 17 mirror the insert binding exactly; only the trailing WHERE parameter
        // differs.
        stmt.bindString(1, entity.getId());
        stmt.bindString(2, entity.getType());
        stmt.bindString(3, entity.getName());
        stmt.bindString(4, __DeviceStatus_enumToString(entity.getStatus()));
        stmt.bindString(5, entity.getSerialNumber());
        stmt.bindString(6, entity.getModel());
        stmt.bindString(7, entity.getFirmwareVersion());
        final String _tmp = __offsetDateTimeConverter.toDateString(entity.getDateTime());
        if (_tmp == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, _tmp);
        }
        final String _tmp_1 = __deviceAddressConverter.toJson(entity.getDeviceAddress());
        if (_tmp_1 == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, _tmp_1);
        }
        if (entity.getOrganizationId() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, entity.getOrganizationId());
        }
        final int _tmp_2 = entity.getEnabled() ? 1 : 0;
        stmt.bindLong(11, _tmp_2);
        final int _tmp_3 = entity.getDeleted() ? 1 : 0;
        stmt.bindLong(12, _tmp_3);
        stmt.bindString(13, entity.getDeviceId());
        final String _tmp_4 = __terminalDeviceShiftConverter.toJson(entity.getShift());
        if (_tmp_4 == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, _tmp_4);
        }
        if (entity.getMac() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, entity.getMac());
        }
        if (entity.getReceiptLineLength() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindLong(16, entity.getReceiptLineLength());
        }
        final String _tmp_5 = __webkassaKZTerminalDeviceConverter.toJson(entity.getWebkassaKZ());
        if (_tmp_5 == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, _tmp_5);
        }
        // The WHERE key is the entity's current id, the same value bound as parameter 1, so this
        // update never changes the id column. A document whose id matches no row updates nothing.
        stmt.bindString(18, entity.getId());
      }
    };
  }

  // Returns the SQLite row id of the new row, not the document's string id. When INSERT OR IGNORE
  // skips the row, the result is -1 instead, which callers can test for.
  @Override
  public long insert(final KkmDeviceDocument value) {
    // Throws if a suspending Room transaction is active, because this method opens its own
    // blocking transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final long _result = __insertionAdapterOfKkmDeviceDocument.insertAndReturnId(value);
      // Marking the transaction successful before endTransaction commits it. If the adapter throws
      // first, endTransaction in the finally block rolls back instead.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final KkmDeviceDocument value) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfKkmDeviceDocument.handle(value);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final KkmDeviceDocument value) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The affected-row count from handle is not passed on, because this method returns void.
      __updateAdapterOfKkmDeviceDocument.handle(value);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Reads every row, with no filter or order, using the same column steps as findById. An empty
  // table gives an empty list, never null.
  @Override
  public List<KkmDeviceDocument> findAll() {
    final String _sql = "SELECT * FROM kkmDevice";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // The false and null arguments ask for no cursor copy and no cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once, before the loop. A missing column throws here
      // rather than on each row.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfSerialNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "serialNumber");
      final int _cursorIndexOfModel = CursorUtil.getColumnIndexOrThrow(_cursor, "model");
      final int _cursorIndexOfFirmwareVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "firmwareVersion");
      final int _cursorIndexOfDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "dateTime");
      final int _cursorIndexOfDeviceAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceAddress");
      final int _cursorIndexOfOrganizationId = CursorUtil.getColumnIndexOrThrow(_cursor, "organizationId");
      final int _cursorIndexOfEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "enabled");
      final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
      final int _cursorIndexOfDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceId");
      final int _cursorIndexOfShift = CursorUtil.getColumnIndexOrThrow(_cursor, "shift");
      final int _cursorIndexOfMac = CursorUtil.getColumnIndexOrThrow(_cursor, "mac");
      final int _cursorIndexOfReceiptLineLength = CursorUtil.getColumnIndexOrThrow(_cursor, "receiptLineLength");
      final int _cursorIndexOfWebkassaKZ = CursorUtil.getColumnIndexOrThrow(_cursor, "webkassaKZ");
      // Sized from the cursor's row count so the list does not grow while it fills.
      final List<KkmDeviceDocument> _result = new ArrayList<KkmDeviceDocument>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final KkmDeviceDocument _item;
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        final String _tmpType;
        _tmpType = _cursor.getString(_cursorIndexOfType);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final DeviceStatus _tmpStatus;
        // The stored text goes straight to the enum mapping. Unknown text, such as lowercase
        // active, throws IllegalArgumentException and aborts the whole read.
        _tmpStatus = __DeviceStatus_stringToEnum(_cursor.getString(_cursorIndexOfStatus));
        final String _tmpSerialNumber;
        _tmpSerialNumber = _cursor.getString(_cursorIndexOfSerialNumber);
        final String _tmpModel;
        _tmpModel = _cursor.getString(_cursorIndexOfModel);
        final String _tmpFirmwareVersion;
        _tmpFirmwareVersion = _cursor.getString(_cursorIndexOfFirmwareVersion);
        final OffsetDateTime _tmpDateTime;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfDateTime)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfDateTime);
        }
        // The entity requires dateTime. If the converter returns null, IllegalStateException is
        // thrown and the whole list is lost, not just this row.
        _tmpDateTime = __offsetDateTimeConverter.toDate(_tmp);
        if (_tmpDateTime == null) {
          throw new IllegalStateException("Expected NON-NULL 'OffsetDateTime', but it was NULL.");
        }
        final DeviceAddress _tmpDeviceAddress;
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfDeviceAddress)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfDeviceAddress);
        }
        // deviceAddress, shift and webkassaKZ stay nullable, and whatever their converters return,
        // null included, goes into the entity unchanged.
        _tmpDeviceAddress = __deviceAddressConverter.fromJson(_tmp_1);
        final Integer _tmpOrganizationId;
        if (_cursor.isNull(_cursorIndexOfOrganizationId)) {
          _tmpOrganizationId = null;
        } else {
          // The isNull check comes before getInt, so a NULL column stays null instead of reading
          // as 0.
          _tmpOrganizationId = _cursor.getInt(_cursorIndexOfOrganizationId);
        }
        final boolean _tmpEnabled;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfEnabled);
        _tmpEnabled = _tmp_2 != 0;
        final boolean _tmpDeleted;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfDeleted);
        _tmpDeleted = _tmp_3 != 0;
        final String _tmpDeviceId;
        _tmpDeviceId = _cursor.getString(_cursorIndexOfDeviceId);
        final TerminalDeviceShift _tmpShift;
        final String _tmp_4;
        if (_cursor.isNull(_cursorIndexOfShift)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getString(_cursorIndexOfShift);
        }
        _tmpShift = __terminalDeviceShiftConverter.fromJson(_tmp_4);
        final String _tmpMac;
        if (_cursor.isNull(_cursorIndexOfMac)) {
          _tmpMac = null;
        } else {
          _tmpMac = _cursor.getString(_cursorIndexOfMac);
        }
        final Integer _tmpReceiptLineLength;
        if (_cursor.isNull(_cursorIndexOfReceiptLineLength)) {
          _tmpReceiptLineLength = null;
        } else {
          _tmpReceiptLineLength = _cursor.getInt(_cursorIndexOfReceiptLineLength);
        }
        final String _tmp_5;
        if (_cursor.isNull(_cursorIndexOfWebkassaKZ)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getString(_cursorIndexOfWebkassaKZ);
        }
        final WebkassaKZTerminalDevice _tmpWebkassaKZ = __webkassaKZTerminalDeviceConverter.fromJson(_tmp_5);
        // The constructor takes every field except id. id is set afterwards so the object carries
        // its stored key.
        _item = new KkmDeviceDocument(_tmpType,_tmpName,_tmpStatus,_tmpSerialNumber,_tmpModel,_tmpFirmwareVersion,_tmpDateTime,_tmpDeviceAddress,_tmpOrganizationId,_tmpEnabled,_tmpDeleted,_tmpDeviceId,_tmpShift,_tmpMac,_tmpReceiptLineLength,_tmpWebkassaKZ);
        _item.setId(_tmpId);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Runs even after a throw. Once released, the pooled query must not be touched again.
      _cursor.close();
      _statement.release();
    }
  }

  // Returns the first row whose id equals the argument, or null when none matches. A null argument
  // binds SQL NULL, and because id = NULL is never true in SQL, the result is then null.
  @Override
  public KkmDeviceDocument findById(final String id) {
    final String _sql = "SELECT * FROM kkmDevice WHERE id = ?";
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
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfSerialNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "serialNumber");
      final int _cursorIndexOfModel = CursorUtil.getColumnIndexOrThrow(_cursor, "model");
      final int _cursorIndexOfFirmwareVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "firmwareVersion");
      final int _cursorIndexOfDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "dateTime");
      final int _cursorIndexOfDeviceAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceAddress");
      final int _cursorIndexOfOrganizationId = CursorUtil.getColumnIndexOrThrow(_cursor, "organizationId");
      final int _cursorIndexOfEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "enabled");
      final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
      final int _cursorIndexOfDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceId");
      final int _cursorIndexOfShift = CursorUtil.getColumnIndexOrThrow(_cursor, "shift");
      final int _cursorIndexOfMac = CursorUtil.getColumnIndexOrThrow(_cursor, "mac");
      final int _cursorIndexOfReceiptLineLength = CursorUtil.getColumnIndexOrThrow(_cursor, "receiptLineLength");
      final int _cursorIndexOfWebkassaKZ = CursorUtil.getColumnIndexOrThrow(_cursor, "webkassaKZ");
      final KkmDeviceDocument _result;
      // Only the first row is read; any further rows are ignored.
      if (_cursor.moveToFirst()) {
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        final String _tmpType;
        _tmpType = _cursor.getString(_cursorIndexOfType);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final DeviceStatus _tmpStatus;
        _tmpStatus = __DeviceStatus_stringToEnum(_cursor.getString(_cursorIndexOfStatus));
        final String _tmpSerialNumber;
        _tmpSerialNumber = _cursor.getString(_cursorIndexOfSerialNumber);
        final String _tmpModel;
        _tmpModel = _cursor.getString(_cursorIndexOfModel);
        final String _tmpFirmwareVersion;
        _tmpFirmwareVersion = _cursor.getString(_cursorIndexOfFirmwareVersion);
        final OffsetDateTime _tmpDateTime;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfDateTime)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfDateTime);
        }
        _tmpDateTime = __offsetDateTimeConverter.toDate(_tmp);
        if (_tmpDateTime == null) {
          throw new IllegalStateException("Expected NON-NULL 'OffsetDateTime', but it was NULL.");
        }
        final DeviceAddress _tmpDeviceAddress;
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfDeviceAddress)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfDeviceAddress);
        }
        _tmpDeviceAddress = __deviceAddressConverter.fromJson(_tmp_1);
        final Integer _tmpOrganizationId;
        if (_cursor.isNull(_cursorIndexOfOrganizationId)) {
          _tmpOrganizationId = null;
        } else {
          _tmpOrganizationId = _cursor.getInt(_cursorIndexOfOrganizationId);
        }
        final boolean _tmpEnabled;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfEnabled);
        _tmpEnabled = _tmp_2 != 0;
        final boolean _tmpDeleted;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfDeleted);
        _tmpDeleted = _tmp_3 != 0;
        final String _tmpDeviceId;
        _tmpDeviceId = _cursor.getString(_cursorIndexOfDeviceId);
        final TerminalDeviceShift _tmpShift;
        final String _tmp_4;
        if (_cursor.isNull(_cursorIndexOfShift)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getString(_cursorIndexOfShift);
        }
        _tmpShift = __terminalDeviceShiftConverter.fromJson(_tmp_4);
        final String _tmpMac;
        if (_cursor.isNull(_cursorIndexOfMac)) {
          _tmpMac = null;
        } else {
          _tmpMac = _cursor.getString(_cursorIndexOfMac);
        }
        final Integer _tmpReceiptLineLength;
        if (_cursor.isNull(_cursorIndexOfReceiptLineLength)) {
          _tmpReceiptLineLength = null;
        } else {
          _tmpReceiptLineLength = _cursor.getInt(_cursorIndexOfReceiptLineLength);
        }
        final String _tmp_5;
        if (_cursor.isNull(_cursorIndexOfWebkassaKZ)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getString(_cursorIndexOfWebkassaKZ);
        }
        final WebkassaKZTerminalDevice _tmpWebkassaKZ = __webkassaKZTerminalDeviceConverter.fromJson(_tmp_5);
        _result = new KkmDeviceDocument(_tmpType,_tmpName,_tmpStatus,_tmpSerialNumber,_tmpModel,_tmpFirmwareVersion,_tmpDateTime,_tmpDeviceAddress,_tmpOrganizationId,_tmpEnabled,_tmpDeleted,_tmpDeviceId,_tmpShift,_tmpMac,_tmpReceiptLineLength,_tmpWebkassaKZ);
        _result.setId(_tmpId);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Forwards to the save body on the DAO interface's DefaultImpls, passing this instance so that
  // body can call this class's methods.
  @Override
  public KkmDeviceDocument save(final KkmDeviceDocument value) {
    return KkmDeviceDocumentDao.DefaultImpls.save(KkmDeviceDocumentDao_Impl.this, value);
  }

  // Empty, because every converter this class uses is built in its own fields.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Maps each of the four DeviceStatus constants to its exact name. It is the inverse of
  // __DeviceStatus_stringToEnum, so a new constant needs a case in both.
  private String __DeviceStatus_enumToString(@NonNull final DeviceStatus _value) {
    switch (_value) {
      case NEW: return "NEW";
      case ACTIVE: return "ACTIVE";
      case INACTIVE: return "INACTIVE";
      case DEACTIVATING: return "DEACTIVATING";
      default: throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
    }
  }

  // The match is case-sensitive. For example, DEACTIVATING returns DeviceStatus.DEACTIVATING,
  // while Deactivating throws IllegalArgumentException.
  private DeviceStatus __DeviceStatus_stringToEnum(@NonNull final String _value) {
    switch (_value) {
      case "NEW": return DeviceStatus.NEW;
      case "ACTIVE": return DeviceStatus.ACTIVE;
      case "INACTIVE": return DeviceStatus.INACTIVE;
      case "DEACTIVATING": return DeviceStatus.DEACTIVATING;
      default: throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
    }
  }
}
