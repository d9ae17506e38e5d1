/*
 * Stores and loads VirtualKkmDeviceDocument rows in the SQLite table virtualKkm through Room. The
 * constructor builds three statement adapters that turn an entity into positional binds: one for
 * insert, one for delete by id and one for update by id. Each write method wraps its adapter in a
 * transaction. The two queries read columns by name, convert them back with the shift JSON
 * converter and the private enum-name switches, and build the entity through its twelve-argument
 * constructor, setting id afterwards. The enum helpers and the converter serve both the write and
 * the read paths, so text written by one side must parse on the other.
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

import ru.lanterix.terminal.client.database.VirtualKkmDeviceDocument;
import ru.lanterix.terminal.common.DeviceStatus;
import ru.lanterix.terminal.common.PrinterSettings;
import ru.lanterix.terminal.common.TerminalDeviceShift;

@SuppressWarnings("unchecked")
public final class VirtualKkmDeviceDocumentDao_Impl implements VirtualKkmDeviceDocumentDao {
  /**
   * Database handle shared by every adapter and query here. Transactions, statement compilation
   * and cursors all go through it.
   */
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<VirtualKkmDeviceDocument> __insertionAdapterOfVirtualKkmDeviceDocument;

  private final EntityDeletionOrUpdateAdapter<VirtualKkmDeviceDocument> __deletionAdapterOfVirtualKkmDeviceDocument;

  private final EntityDeletionOrUpdateAdapter<VirtualKkmDeviceDocument> __updateAdapterOfVirtualKkmDeviceDocument;

  /**
   * Turns a TerminalDeviceShift into JSON text for the shift column and back again. This one
   * instance serves insert, update, findAll and findById.
   */
  private final TerminalDeviceShiftConverter __terminalDeviceShiftConverter = new TerminalDeviceShiftConverter();

  public VirtualKkmDeviceDocumentDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Builds the insert statement once and binds each entity's thirteen values into the
    // placeholders, in the same order as the column list below.
    this.__insertionAdapterOfVirtualKkmDeviceDocument = new EntityInsertionAdapter<VirtualKkmDeviceDocument>(__db) {
      @Override
      public String createQuery() {
        // OR IGNORE makes a row that breaks a table constraint get skipped silently instead of
        // throwing. In that case insertAndReturnId reports -1 instead of a row id.
        return "INSERT OR IGNORE INTO `virtualKkm` (`backofficeId`,`shift`,`deviceId`,`deleted`,`name`,`enabled`,`state`,`terminalId`,`printSetting`,`kdsId`,`organizationId`,`automaticEncashment`,`id`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, VirtualKkmDeviceDocument value) {
        // Placeholders are 1-based and follow the column list. backofficeId is always present and
        // is bound as a long.
        stmt.bindLong(1, value.getBackofficeId());
        final String _tmp;
        // A shift the converter turns into null is stored as SQL NULL, and findAll and findById
        // pass that NULL back to fromJson.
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
        // Booleans are stored as the integers 1 and 0. The read side treats any nonzero value as
        // true.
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
        // A state is stored under its constant name, as spelled by __DeviceStatus_enumToString. A
        // null state is stored as NULL.
        if (value.getState() == null) {
          stmt.bindNull(7);
        } else {
          final String _tmp_3;
          _tmp_3 = __DeviceStatus_enumToString(value.getState());
          if (_tmp_3 == null) {
            stmt.bindNull(7);
          } else {
            stmt.bindString(7, _tmp_3);
          }
        }
        if (value.getTerminalId() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getTerminalId());
        }
        // printSetting follows the same rule as state: the constant name goes in as text, and null
        // goes in as NULL.
        if (value.getPrintSetting() == null) {
          stmt.bindNull(9);
        } else {
          final String _tmp_4;
          _tmp_4 = __PrinterSettings_enumToString(value.getPrintSetting());
          if (_tmp_4 == null) {
            stmt.bindNull(9);
          } else {
            stmt.bindString(9, _tmp_4);
          }
        }
        if (value.getKdsId() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getKdsId());
        }
        // organizationId is a nullable Integer. A missing value stays NULL and is not turned into
        // 0.
        if (value.getOrganizationId() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, value.getOrganizationId());
        }
        final int _tmp_5;
        _tmp_5 = value.getAutomaticEncashment() ? 1 : 0;
        stmt.bindLong(12, _tmp_5);
        // id is read from a public field and not through a getter. It fills the thirteenth
        // placeholder, which matches the trailing `id` column.
        if (value.id == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.id);
        }
      }
    };
    // The delete adapter matches rows on id alone. A null id binds NULL, and in SQL `id = NULL` is
    // never true, so nothing is deleted.
    this.__deletionAdapterOfVirtualKkmDeviceDocument = new EntityDeletionOrUpdateAdapter<VirtualKkmDeviceDocument>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `virtualKkm` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, VirtualKkmDeviceDocument value) {
        if (value.id == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.id);
        }
      }
    };
    this.__updateAdapterOfVirtualKkmDeviceDocument = new EntityDeletionOrUpdateAdapter<VirtualKkmDeviceDocument>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint violation abort this statement and throw. Earlier changes in
        // the enclosing transaction stay until endTransaction runs.
        return "UPDATE OR ABORT `virtualKkm` SET `backofficeId` = ?,`shift` = ?,`deviceId` = ?,`deleted` = ?,`name` = ?,`enabled` = ?,`state` = ?,`terminalId` = ?,`printSetting` = ?,`kdsId` = ?,`organizationId` = ?,`automaticEncashment` = ?,`id` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, VirtualKkmDeviceDocument value) {
        // Placeholders 1 to 13 are bound exactly as in the insert adapter, so a column change must
        // be made in both places.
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
        if (value.getState() == null) {
          stmt.bindNull(7);
        } else {
          final String _tmp_3;
          _tmp_3 = __DeviceStatus_enumToString(value.getState());
          if (_tmp_3 == null) {
            stmt.bindNull(7);
          } else {
            stmt.bindString(7, _tmp_3);
          }
        }
        if (value.getTerminalId() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getTerminalId());
        }
        if (value.getPrintSetting() == null) {
          stmt.bindNull(9);
        } else {
          final String _tmp_4;
          _tmp_4 = __PrinterSettings_enumToString(value.getPrintSetting());
          if (_tmp_4 == null) {
            stmt.bindNull(9);
          } else {
            stmt.bindString(9, _tmp_4);
          }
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
        final int _tmp_5;
        _tmp_5 = value.getAutomaticEncashment() ? 1 : 0;
        stmt.bindLong(12, _tmp_5);
        if (value.id == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.id);
        }
        // id is bound a second time, as placeholder 14 for the WHERE clause. The update therefore
        // targets the row whose stored id equals the entity's id. If no row has that id, nothing
        // changes and no error is raised.
        if (value.id == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.id);
        }
      }
    };
  }

  @Override
  public long insert(final VirtualKkmDeviceDocument value) {
    // Room throws here if the call runs inside a suspending transaction, which this blocking
    // method must not join.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the new row id, or -1 when OR IGNORE skipped the row.
      long _result = __insertionAdapterOfVirtualKkmDeviceDocument.insertAndReturnId(value);
      // Only this mark lets endTransaction commit. If insertAndReturnId throws, the finally block
      // ends the transaction without it, and the work rolls back.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final VirtualKkmDeviceDocument value) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle returns the number of rows deleted, but that count is dropped here, so deleting a
      // missing row is a silent no-op.
      __deletionAdapterOfVirtualKkmDeviceDocument.handle(value);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final VirtualKkmDeviceDocument value) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The affected-row count is dropped here as well, so updating a row that doesn't exist
      // reports nothing.
      __updateAdapterOfVirtualKkmDeviceDocument.handle(value);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<VirtualKkmDeviceDocument> findAll() {
    final String _sql = "SELECT * FROM virtualKkm";
    // The statement takes zero arguments and comes from Room's pool. It must be released in the
    // finally block below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // The cursor is used directly and not copied into memory first. No cancellation signal is
    // passed.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up once, by name, so the column order of SELECT * doesn't
      // matter. A missing column throws before any row is read.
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
      final int _cursorIndexOfAutomaticEncashment = CursorUtil.getColumnIndexOrThrow(_cursor, "automaticEncashment");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      // The list is presized to the row count. An empty table gives an empty list, never null.
      final List<VirtualKkmDeviceDocument> _result = new ArrayList<VirtualKkmDeviceDocument>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final VirtualKkmDeviceDocument _item;
        final int _tmpBackofficeId;
        _tmpBackofficeId = _cursor.getInt(_cursorIndexOfBackofficeId);
        final TerminalDeviceShift _tmpShift;
        final String _tmp;
        // The text is checked for NULL first so that fromJson gets a real null, not a string.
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
        // Any nonzero integer reads as true. For example, 1 and 2 both give true and 0 gives
        // false.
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
        // Without an isNull check, a NULL column reaches the helper as a null string and becomes a
        // null state. Any text other than the four constant names throws IllegalArgumentException,
        // and that fails the whole list.
        _tmpState = __DeviceStatus_stringToEnum(_cursor.getString(_cursorIndexOfState));
        final String _tmpTerminalId;
        if (_cursor.isNull(_cursorIndexOfTerminalId)) {
          _tmpTerminalId = null;
        } else {
          _tmpTerminalId = _cursor.getString(_cursorIndexOfTerminalId);
        }
        final PrinterSettings _tmpPrintSetting;
        // printSetting is decoded the same way. Unknown text throws, which ends findAll for every
        // row.
        _tmpPrintSetting = __PrinterSettings_stringToEnum(_cursor.getString(_cursorIndexOfPrintSetting));
        final String _tmpKdsId;
        if (_cursor.isNull(_cursorIndexOfKdsId)) {
          _tmpKdsId = null;
        } else {
          _tmpKdsId = _cursor.getString(_cursorIndexOfKdsId);
        }
        final Integer _tmpOrganizationId;
        // The isNull check keeps a missing organizationId as null. getInt alone would turn it into
        // 0.
        if (_cursor.isNull(_cursorIndexOfOrganizationId)) {
          _tmpOrganizationId = null;
        } else {
          _tmpOrganizationId = _cursor.getInt(_cursorIndexOfOrganizationId);
        }
        final boolean _tmpAutomaticEncashment;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfAutomaticEncashment);
        _tmpAutomaticEncashment = _tmp_3 != 0;
        // id is not a constructor argument, so it is assigned to the public field after
        // construction.
        _item = new VirtualKkmDeviceDocument(_tmpBackofficeId,_tmpShift,_tmpDeviceId,_tmpDeleted,_tmpName,_tmpEnabled,_tmpState,_tmpTerminalId,_tmpPrintSetting,_tmpKdsId,_tmpOrganizationId,_tmpAutomaticEncashment);
        if (_cursor.isNull(_cursorIndexOfId)) {
          _item.id = null;
        } else {
          _item.id = _cursor.getString(_cursorIndexOfId);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the statement released even if mapping throws, so the pooled
      // statement is not leaked.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public VirtualKkmDeviceDocument findById(final String id) {
    // This query has a single placeholder, bound to the id argument below.
    final String _sql = "SELECT * FROM virtualKkm WHERE id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null id binds NULL, and `id=NULL` never matches, so the method returns null.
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
      final int _cursorIndexOfAutomaticEncashment = CursorUtil.getColumnIndexOrThrow(_cursor, "automaticEncashment");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final VirtualKkmDeviceDocument _result;
      // Only the first row is mapped. Any further rows with the same id are ignored, and no row at
      // all gives null.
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
        // Decoding works as in findAll: null stays null, and an unknown name throws instead of
        // returning null.
        _tmpState = __DeviceStatus_stringToEnum(_cursor.getString(_cursorIndexOfState));
        final String _tmpTerminalId;
        if (_cursor.isNull(_cursorIndexOfTerminalId)) {
          _tmpTerminalId = null;
        } else {
          _tmpTerminalId = _cursor.getString(_cursorIndexOfTerminalId);
        }
        final PrinterSettings _tmpPrintSetting;
        _tmpPrintSetting = __PrinterSettings_stringToEnum(_cursor.getString(_cursorIndexOfPrintSetting));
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
        final boolean _tmpAutomaticEncashment;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfAutomaticEncashment);
        _tmpAutomaticEncashment = _tmp_3 != 0;
        // The entity is built from the same twelve values as in findAll. id is filled in
        // afterwards from its own column.
        _result = new VirtualKkmDeviceDocument(_tmpBackofficeId,_tmpShift,_tmpDeviceId,_tmpDeleted,_tmpName,_tmpEnabled,_tmpState,_tmpTerminalId,_tmpPrintSetting,_tmpKdsId,_tmpOrganizationId,_tmpAutomaticEncashment);
        if (_cursor.isNull(_cursorIndexOfId)) {
          _result.id = null;
        } else {
          _result.id = _cursor.getString(_cursorIndexOfId);
        }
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
  public VirtualKkmDeviceDocument save(final VirtualKkmDeviceDocument value) {
    // Hands off to the interface's DefaultImpls body, passing this DAO as the receiver. That body
    // decides how insert, update and findById are combined.
    return VirtualKkmDeviceDocumentDao.DefaultImpls.save(this, value);
  }

  /**
   * Returns an empty list because the DAO creates its TerminalDeviceShiftConverter itself. The
   * database never has to supply one.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  /**
   * Maps each DeviceStatus to its exact constant name, the only text __DeviceStatus_stringToEnum
   * accepts. A constant added to the enum without a case here throws on write.
   */
  private String __DeviceStatus_enumToString(final DeviceStatus _value) {
    if (_value == null) {
      return null;
    } else {
      switch (_value) {
        case NEW: return "NEW";
        case ACTIVE: return "ACTIVE";
        case INACTIVE: return "INACTIVE";
        case DEACTIVATING: return "DEACTIVATING";
        default: throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
      }
    }
  }

  /**
   * Maps each of the three PrinterSettings constants to its name. Null returns null, so the bind
   * code stores NULL.
   */
  private String __PrinterSettings_enumToString(final PrinterSettings _value) {
    if (_value == null) {
      return null;
    } else {
      switch (_value) {
        case NOT_USE: return "NOT_USE";
        case USE_WITH_PRINTING: return "USE_WITH_PRINTING";
        case USE_WITHOUT_PRINTING: return "USE_WITHOUT_PRINTING";
        default: throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
      }
    }
  }

  /**
   * The inverse mapping is case-sensitive. For example, "ACTIVE" gives DeviceStatus.ACTIVE, but
   * "active" throws IllegalArgumentException.
   */
  private DeviceStatus __DeviceStatus_stringToEnum(final String _value) {
    if (_value == null) {
      return null;
    } else {switch (_value) {
      case "NEW": return DeviceStatus.NEW;
      case "ACTIVE": return DeviceStatus.ACTIVE;
      case "INACTIVE": return DeviceStatus.INACTIVE;
      case "DEACTIVATING": return DeviceStatus.DEACTIVATING;
      default: throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
    } }
  }

  /**
   * Accepts only the three exact names written by __PrinterSettings_enumToString. Null maps to
   * null, and any other string throws.
   */
  private PrinterSettings __PrinterSettings_stringToEnum(final String _value) {
    if (_value == null) {
      return null;
    } else {switch (_value) {
      case "NOT_USE": return PrinterSettings.NOT_USE;
      case "USE_WITH_PRINTING": return PrinterSettings.USE_WITH_PRINTING;
      case "USE_WITHOUT_PRINTING": return PrinterSettings.USE_WITHOUT_PRINTING;
      default: throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
    } }
  }
}
