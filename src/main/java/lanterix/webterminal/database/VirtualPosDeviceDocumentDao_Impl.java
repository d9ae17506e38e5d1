/*
 * Maps VirtualPosDeviceDocument objects to rows of the virtualPos SQLite table through Room, and
 * maps rows back. The constructor builds three statement adapters (insert, delete by id, update by
 * id). Each public write method runs one of them inside its own transaction, while findAll and
 * findById run SELECT queries and rebuild documents column by column. Both directions share one
 * TerminalDeviceShiftConverter, which turns the shift into JSON text and back, and four private
 * helpers that store the two enum fields as their constant names. Writes and reads must agree on
 * the twelve column names and the positions used in the SQL strings.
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

import lanterix.webterminal.TerminalDeviceShiftConverter;

import ru.lanterix.terminal.client.database.VirtualPosDeviceDocument;
import ru.lanterix.terminal.common.DeviceStatus;
import ru.lanterix.terminal.common.PrinterSettings;
import ru.lanterix.terminal.common.TerminalDeviceShift;

@SuppressWarnings({"unchecked", "deprecation"})
public final class VirtualPosDeviceDocumentDao_Impl implements VirtualPosDeviceDocumentDao {
  // Database that every adapter, transaction and query in this class runs against.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<VirtualPosDeviceDocument> __insertionAdapterOfVirtualPosDeviceDocument;

  private final EntityDeletionOrUpdateAdapter<VirtualPosDeviceDocument> __deletionAdapterOfVirtualPosDeviceDocument;

  private final EntityDeletionOrUpdateAdapter<VirtualPosDeviceDocument> __updateAdapterOfVirtualPosDeviceDocument;

  // The single converter instance used by both bind methods and both read methods;
  // getRequiredConverters returns an empty list, so nothing outside supplies it and it is built
  // together with the DAO.
  private final TerminalDeviceShiftConverter __terminalDeviceShiftConverter = new TerminalDeviceShiftConverter();

  public VirtualPosDeviceDocumentDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Insert adapter: createQuery gives the SQL and bind fills its twelve placeholders from one
    // document.
    this.__insertionAdapterOfVirtualPosDeviceDocument = new EntityInsertionAdapter<VirtualPosDeviceDocument>(__db) {
      @Override
      public String createQuery() {
        // OR IGNORE makes SQLite skip a row that breaks a uniqueness or primary-key constraint
        // instead of raising an error, so inserting an existing id leaves the stored row
        // unchanged.
        return "INSERT OR IGNORE INTO `virtualPos` (`backofficeId`,`shift`,`deviceId`,`deleted`,`name`,`enabled`,`state`,`terminalId`,`printSetting`,`kdsId`,`organizationId`,`id`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, VirtualPosDeviceDocument value) {
        // Placeholders are bound by position, so each index must match the column order in
        // createQuery: 1 is backofficeId, 2 is shift, and so on up to 12 for id.
        stmt.bindLong(1, value.getBackofficeId());
        final String _tmp;
        // The shift is stored as JSON text; when the converter yields null, the column gets SQL
        // NULL.
        _tmp = __terminalDeviceShiftConverter.toJson(value.getShift());
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, _tmp);
        }
        if (value.getDeviceId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDeviceId());
        }
        final int _tmp_1;
        // Booleans are stored as integers, true as 1 and false as 0.
        _tmp_1 = value.getDeleted() ? 1 : 0;
        stmt.bindLong(4, _tmp_1);
        if (value.getName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getName());
        }
        final int _tmp_2;
        _tmp_2 = value.getEnabled() ? 1 : 0;
        stmt.bindLong(6, _tmp_2);
        final String _tmp_3;
        // The enum is stored as its constant name, e.g. DeviceStatus.ACTIVE becomes "ACTIVE"; a
        // null state becomes SQL NULL.
        _tmp_3 = __DeviceStatus_enumToString(value.getState());
        if (_tmp_3 == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, _tmp_3);
        }
        if (value.getTerminalId() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getTerminalId());
        }
        final String _tmp_4;
        _tmp_4 = __PrinterSettings_enumToString(value.getPrintSetting());
        if (_tmp_4 == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, _tmp_4);
        }
        if (value.getKdsId() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getKdsId());
        }
        // organizationId is a nullable Integer, bound with bindLong when present and as NULL
        // otherwise.
        if (value.getOrganizationId() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, value.getOrganizationId());
        }
        // The id comes from the public field rather than a getter.
        if (value.id == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.id);
        }
      }
    };
    // Delete adapter: only the document's id is used, and all other fields are ignored.
    this.__deletionAdapterOfVirtualPosDeviceDocument = new EntityDeletionOrUpdateAdapter<VirtualPosDeviceDocument>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `virtualPos` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, VirtualPosDeviceDocument value) {
        // A null id binds NULL, and because `id = NULL` is never true in SQL, such a document
        // deletes no row.
        if (value.id == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.id);
        }
      }
    };
    // Update adapter: it rewrites all twelve columns of the row whose id equals the document's id.
    this.__updateAdapterOfVirtualPosDeviceDocument = new EntityDeletionOrUpdateAdapter<VirtualPosDeviceDocument>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT means a constraint violation stops the statement with an exception, which
        // leaves update before setTransactionSuccessful, so the transaction rolls back.
        return "UPDATE OR ABORT `virtualPos` SET `backofficeId` = ?,`shift` = ?,`deviceId` = ?,`deleted` = ?,`name` = ?,`enabled` = ?,`state` = ?,`terminalId` = ?,`printSetting` = ?,`kdsId` = ?,`organizationId` = ?,`id` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, VirtualPosDeviceDocument value) {
        stmt.bindLong(1, value.getBackofficeId());
        final String _tmp;
        _tmp = __terminalDeviceShiftConverter.toJson(value.getShift());
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, _tmp);
        }
        if (value.getDeviceId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDeviceId());
        }
        final int _tmp_1;
        _tmp_1 = value.getDeleted() ? 1 : 0;
        stmt.bindLong(4, _tmp_1);
        if (value.getName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getName());
        }
        final int _tmp_2;
        _tmp_2 = value.getEnabled() ? 1 : 0;
        stmt.bindLong(6, _tmp_2);
        final String _tmp_3;
        _tmp_3 = __DeviceStatus_enumToString(value.getState());
        if (_tmp_3 == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, _tmp_3);
        }
        if (value.getTerminalId() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getTerminalId());
        }
        final String _tmp_4;
        _tmp_4 = __PrinterSettings_enumToString(value.getPrintSetting());
        if (_tmp_4 == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, _tmp_4);
        }
        if (value.getKdsId() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getKdsId());
        }
        if (value.getOrganizationId() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, value.getOrganizationId());
        }
        // The same id fills both the SET value (12) and the WHERE match (13), so an update never
        // changes a row's id; a document whose id is absent from the table updates nothing.
        if (value.id == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.id);
        }
        if (value.id == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.id);
        }
      }
    };
  }

  @Override
  public long insert(final VirtualPosDeviceDocument value) {
    // Room's check that this blocking call is not made from inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    // Opening a transaction before the write and ending it in finally means that if the write
    // throws, setTransactionSuccessful is skipped and endTransaction rolls the change back.
    __db.beginTransaction();
    try {
      // Returns the rowid of the new row, or -1 when OR IGNORE skipped it because of a conflict.
      long _result = __insertionAdapterOfVirtualPosDeviceDocument.insertAndReturnId(value);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final VirtualPosDeviceDocument value) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle returns the number of rows deleted; that count is dropped, so callers cannot tell
      // whether anything matched.
      __deletionAdapterOfVirtualPosDeviceDocument.handle(value);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final VirtualPosDeviceDocument value) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // As with delete, the count of rows changed is dropped.
      __updateAdapterOfVirtualPosDeviceDocument.handle(value);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<VirtualPosDeviceDocument> findAll() {
    // There is no ORDER BY, so the list follows whatever row order SQLite returns.
    final String _sql = "SELECT * FROM virtualPos";
    // Takes a pooled query object sized for zero arguments; it must be released in finally.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once, before the loop, so the column order of
      // SELECT * does not matter; a missing column throws at this point.
      final int _cursorIndexOfBackofficeId = CursorUtil.getColumnIndexOrThrow(_cursor, "backofficeId");
      final int _cursorIndexOfShift = CursorUtil.getColumnIndexOrThrow(_cursor, "shift");
      final int _cursorIndexOfDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceId");
      final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "enabled");
      final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
      final int _cursorIndexOfTerminalId = CursorUtil.getColumnIndexOrThrow(_cursor, "terminalId");
      final int _cursorIndexOfPrintSetting = CursorUtil.getColumnIndexOrThrow(_cursor, "printSetting");
      final int _cursorIndexOfKdsId = CursorUtil.getColumnIndexOrThrow(_cursor, "kdsId");
      final int _cursorIndexOfOrganizationId = CursorUtil.getColumnIndexOrThrow(_cursor, "organizationId");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      // The list is presized to the row count, and an empty table yields an empty list, not null.
      final List<VirtualPosDeviceDocument> _result = new ArrayList<VirtualPosDeviceDocument>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final VirtualPosDeviceDocument _item;
        final int _tmpBackofficeId;
        _tmpBackofficeId = _cursor.getInt(_cursorIndexOfBackofficeId);
        final TerminalDeviceShift _tmpShift;
        final String _tmp;
        // SQL NULL is passed to the converter as a null string.
        if (_cursor.isNull(_cursorIndexOfShift)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfShift);
        }
        _tmpShift = __terminalDeviceShiftConverter.fromJson(_tmp);
        final String _tmpDeviceId;
        if (_cursor.isNull(_cursorIndexOfDeviceId)) {
          _tmpDeviceId = null;
        } else {
          _tmpDeviceId = _cursor.getString(_cursorIndexOfDeviceId);
        }
        final boolean _tmpDeleted;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfDeleted);
        // Any nonzero value reads as true, e.g. 1 or 2 gives true and only 0 gives false.
        _tmpDeleted = _tmp_1 != 0;
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final boolean _tmpEnabled;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfEnabled);
        _tmpEnabled = _tmp_2 != 0;
        final DeviceStatus _tmpState;
        final String _tmp_3;
        // There is no isNull check before this read; null handling happens in
        // __DeviceStatus_stringToEnum, which returns null for null.
        _tmp_3 = _cursor.getString(_cursorIndexOfState);
        _tmpState = __DeviceStatus_stringToEnum(_tmp_3);
        final String _tmpTerminalId;
        if (_cursor.isNull(_cursorIndexOfTerminalId)) {
          _tmpTerminalId = null;
        } else {
          _tmpTerminalId = _cursor.getString(_cursorIndexOfTerminalId);
        }
        final PrinterSettings _tmpPrintSetting;
        final String _tmp_4;
        _tmp_4 = _cursor.getString(_cursorIndexOfPrintSetting);
        // An unrecognised stored name throws IllegalArgumentException here, which aborts the whole
        // findAll call rather than skipping the row.
        _tmpPrintSetting = __PrinterSettings_stringToEnum(_tmp_4);
        final String _tmpKdsId;
        if (_cursor.isNull(_cursorIndexOfKdsId)) {
          _tmpKdsId = null;
        } else {
          _tmpKdsId = _cursor.getString(_cursorIndexOfKdsId);
        }
        final Integer _tmpOrganizationId;
        if (_cursor.isNull(_cursorIndexOfOrganizationId)) {
          _tmpOrganizationId = null;
        } else {
          _tmpOrganizationId = _cursor.getInt(_cursorIndexOfOrganizationId);
        }
        // The constructor takes eleven fields, and id is not among them, so it is assigned to the
        // public field just after.
        _item = new VirtualPosDeviceDocument(_tmpBackofficeId,_tmpShift,_tmpDeviceId,_tmpDeleted,_tmpName,_tmpEnabled,_tmpState,_tmpTerminalId,_tmpPrintSetting,_tmpKdsId,_tmpOrganizationId);
        if (_cursor.isNull(_cursorIndexOfId)) {
          _item.id = null;
        } else {
          _item.id = _cursor.getString(_cursorIndexOfId);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      // Runs even when mapping throws: the cursor is closed and the query object goes back to
      // Room's pool.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public VirtualPosDeviceDocument findById(final String id) {
    final String _sql = "SELECT * FROM virtualPos WHERE id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // SQLite placeholders are numbered from 1.
    int _argIndex = 1;
    // A null id binds NULL, and `id=NULL` matches no row, so findById(null) returns null.
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfBackofficeId = CursorUtil.getColumnIndexOrThrow(_cursor, "backofficeId");
      final int _cursorIndexOfShift = CursorUtil.getColumnIndexOrThrow(_cursor, "shift");
      final int _cursorIndexOfDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceId");
      final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "enabled");
      final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
      final int _cursorIndexOfTerminalId = CursorUtil.getColumnIndexOrThrow(_cursor, "terminalId");
      final int _cursorIndexOfPrintSetting = CursorUtil.getColumnIndexOrThrow(_cursor, "printSetting");
      final int _cursorIndexOfKdsId = CursorUtil.getColumnIndexOrThrow(_cursor, "kdsId");
      final int _cursorIndexOfOrganizationId = CursorUtil.getColumnIndexOrThrow(_cursor, "organizationId");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final VirtualPosDeviceDocument _result;
      // Only the first matching row is read; any further rows are ignored.
      if(_cursor.moveToFirst()) {
        final int _tmpBackofficeId;
        _tmpBackofficeId = _cursor.getInt(_cursorIndexOfBackofficeId);
        final TerminalDeviceShift _tmpShift;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfShift)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfShift);
        }
        _tmpShift = __terminalDeviceShiftConverter.fromJson(_tmp);
        final String _tmpDeviceId;
        if (_cursor.isNull(_cursorIndexOfDeviceId)) {
          _tmpDeviceId = null;
        } else {
          _tmpDeviceId = _cursor.getString(_cursorIndexOfDeviceId);
        }
        final boolean _tmpDeleted;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfDeleted);
        _tmpDeleted = _tmp_1 != 0;
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final boolean _tmpEnabled;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfEnabled);
        _tmpEnabled = _tmp_2 != 0;
        final DeviceStatus _tmpState;
        final String _tmp_3;
        _tmp_3 = _cursor.getString(_cursorIndexOfState);
        _tmpState = __DeviceStatus_stringToEnum(_tmp_3);
        final String _tmpTerminalId;
        if (_cursor.isNull(_cursorIndexOfTerminalId)) {
          _tmpTerminalId = null;
        } else {
          _tmpTerminalId = _cursor.getString(_cursorIndexOfTerminalId);
        }
        final PrinterSettings _tmpPrintSetting;
        final String _tmp_4;
        _tmp_4 = _cursor.getString(_cursorIndexOfPrintSetting);
        _tmpPrintSetting = __PrinterSettings_stringToEnum(_tmp_4);
        final String _tmpKdsId;
        if (_cursor.isNull(_cursorIndexOfKdsId)) {
          _tmpKdsId = null;
        } else {
          _tmpKdsId = _cursor.getString(_cursorIndexOfKdsId);
        }
        final Integer _tmpOrganizationId;
        if (_cursor.isNull(_cursorIndexOfOrganizationId)) {
          _tmpOrganizationId = null;
        } else {
          _tmpOrganizationId = _cursor.getInt(_cursorIndexOfOrganizationId);
        }
        _result = new VirtualPosDeviceDocument(_tmpBackofficeId,_tmpShift,_tmpDeviceId,_tmpDeleted,_tmpName,_tmpEnabled,_tmpState,_tmpTerminalId,_tmpPrintSetting,_tmpKdsId,_tmpOrganizationId);
        if (_cursor.isNull(_cursorIndexOfId)) {
          _result.id = null;
        } else {
          _result.id = _cursor.getString(_cursorIndexOfId);
        }
      } else {
        // No matching row gives null rather than an exception, so callers must check for it.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public VirtualPosDeviceDocument save(final VirtualPosDeviceDocument value) {
    // Delegates to the interface's default save, passing this DAO so that logic can use the
    // methods above.
    return VirtualPosDeviceDocumentDao.DefaultImpls.save(this, value);
  }

  // Empty because the only converter this DAO uses is created by the DAO itself.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Maps each DeviceStatus constant to its exact name and null to null. A constant without a case
  // here throws IllegalArgumentException while binding, so a new DeviceStatus value needs a case
  // here and in __DeviceStatus_stringToEnum.
  private String __DeviceStatus_enumToString(DeviceStatus _value) {
    if (_value == null) {
      return null;
    } else {switch (_value) {
      case NEW: return "NEW";
      case ACTIVE: return "ACTIVE";
      case INACTIVE: return "INACTIVE";
      case DEACTIVATING: return "DEACTIVATING";
      default: throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
    }}
  }

  // Same mapping for PrinterSettings, e.g. USE_WITH_PRINTING becomes "USE_WITH_PRINTING"; new
  // constants need cases here and in __PrinterSettings_stringToEnum.
  private String __PrinterSettings_enumToString(PrinterSettings _value) {
    if (_value == null) {
      return null;
    } else {switch (_value) {
      case NOT_USE: return "NOT_USE";
      case USE_WITH_PRINTING: return "USE_WITH_PRINTING";
      case USE_WITHOUT_PRINTING: return "USE_WITHOUT_PRINTING";
      default: throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
    }}
  }

  // Reverse of __DeviceStatus_enumToString. Matching is exact and case-sensitive, so "active"
  // throws, while a NULL column gives a null state.
  private DeviceStatus __DeviceStatus_stringToEnum(String _value) {
    if (_value == null) {
      return null;
    } else {switch (_value) {
      case "NEW": return DeviceStatus.NEW;
      case "ACTIVE": return DeviceStatus.ACTIVE;
      case "INACTIVE": return DeviceStatus.INACTIVE;
      case "DEACTIVATING": return DeviceStatus.DEACTIVATING;
      default: throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
    }}
  }

  // Reverse of __PrinterSettings_enumToString, with the same exact matching: a stored value such
  // as "not_use" throws, and null gives null.
  private PrinterSettings __PrinterSettings_stringToEnum(String _value) {
    if (_value == null) {
      return null;
    } else {switch (_value) {
      case "NOT_USE": return PrinterSettings.NOT_USE;
      case "USE_WITH_PRINTING": return PrinterSettings.USE_WITH_PRINTING;
      case "USE_WITHOUT_PRINTING": return PrinterSettings.USE_WITHOUT_PRINTING;
      default: throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
    }}
  }
}
