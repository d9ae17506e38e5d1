/*
 * Stores and loads PosDeviceDocument rows in the posDevice table of a Room database. Three
 * adapters, built once in the constructor, bind an entity to insert-or-ignore, delete-by-id and
 * update-by-id statements, and each write method runs its adapter inside its own transaction. The
 * four finders take a pooled query, bind their arguments and map rows back by column name. The
 * single-result finders read only the first row and return null when none matches. Three enum
 * columns are stored as their constant names through private switch helpers, and the device
 * address is stored as JSON through one shared converter. The String id is set on each entity
 * after it is constructed.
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
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import java.lang.Class;
import java.lang.Override;
import java.lang.String;
import java.lang.StringBuilder;
import java.lang.SuppressWarnings;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import lanterix.webterminal.DeviceAddressConverter;
import ru.lanterix.terminal.client.database.PosDeviceDocument;
import ru.lanterix.terminal.client.database.enums.PosDeviceType;
import ru.lanterix.terminal.common.DeviceAddress;
import ru.lanterix.terminal.common.DeviceStatus;
import ru.lanterix.terminal.common.PrinterSettings;

@SuppressWarnings({"unchecked", "deprecation"})
public final class PosDeviceDocumentDao_Impl implements PosDeviceDocumentDao {
  // Every adapter and query uses this database, and the write methods also open and end their
  // transactions on it.
  private final RoomDatabase __db;

  // Insert adapter. OR IGNORE leaves an existing row with the same id in place and reports no
  // error.
  private final EntityInsertionAdapter<PosDeviceDocument> __insertionAdapterOfPosDeviceDocument;

  // Delete adapter, keyed on the String id alone.
  private final EntityDeletionOrUpdateAdapter<PosDeviceDocument> __deletionAdapterOfPosDeviceDocument;

  // Update adapter. OR ABORT turns a constraint failure into an exception, which rolls the
  // surrounding transaction back.
  private final EntityDeletionOrUpdateAdapter<PosDeviceDocument> __updateAdapterOfPosDeviceDocument;

  // One converter instance serves both directions: toJson in the two write adapters and fromJson
  // in every finder.
  private final DeviceAddressConverter __deviceAddressConverter = new DeviceAddressConverter();

  public PosDeviceDocumentDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPosDeviceDocument = new EntityInsertionAdapter<PosDeviceDocument>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // There are fourteen columns, and their order sets bind indexes 1 to 14 below. A column
        // added here needs a matching bind in both write adapters.
        return "INSERT OR IGNORE INTO `posDevice` (`id`,`deviceId`,`type`,`deviceAddress`,`identifier`,`model`,`manufacturer`,`name`,`enabled`,`deleted`,`state`,`organizationId`,`printSetting`,`printerDeviceId`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement stmt,
          @NonNull final PosDeviceDocument entity) {
        // id, deviceId, identifier, model and manufacturer are bound without a null check.
        // Android's bindString rejects null with IllegalArgumentException, so these fields must be
        // set before an insert or update.
        stmt.bindString(1, entity.getId());
        stmt.bindString(2, entity.getDeviceId());
        // Stored as the constant's name. An enum constant not listed in the helper's switch throws
        // IllegalArgumentException and aborts the write.
        stmt.bindString(3, __PosDeviceType_enumToString(entity.getType()));
        // The address is written as JSON text. A null result becomes SQL NULL, which every finder
        // later rejects with IllegalStateException.
        final String _tmp = __deviceAddressConverter.toJson(entity.getDeviceAddress());
        if (_tmp == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp);
        }
        stmt.bindString(5, entity.getIdentifier());
        stmt.bindString(6, entity.getModel());
        stmt.bindString(7, entity.getManufacturer());
        // The name is optional and is written as SQL NULL when absent.
        if (entity.getName() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, entity.getName());
        }
        // Both flags are stored as 1 or 0, and the finders read any nonzero value as true.
        final int _tmp_1 = entity.getEnabled() ? 1 : 0;
        stmt.bindLong(9, _tmp_1);
        final int _tmp_2 = entity.getDeleted() ? 1 : 0;
        stmt.bindLong(10, _tmp_2);
        stmt.bindString(11, __DeviceStatus_enumToString(entity.getState()));
        // organizationId is a nullable Integer. It is unboxed into a long only after the null
        // check, so null becomes SQL NULL instead of a NullPointerException.
        if (entity.getOrganizationId() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindLong(12, entity.getOrganizationId());
        }
        // printSetting goes through the same name mapping as type and state, and it has no null
        // branch.
        stmt.bindString(13, __PrinterSettings_enumToString(entity.getPrintSetting()));
        // printerDeviceId is optional, so an absent value becomes SQL NULL.
        if (entity.getPrinterDeviceId() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, entity.getPrinterDeviceId());
        }
      }
    };
    this.__deletionAdapterOfPosDeviceDocument = new EntityDeletionOrUpdateAdapter<PosDeviceDocument>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // Only the id picks the row, and the other fields of the passed object are ignored.
        return "DELETE FROM `posDevice` WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement stmt,
          @NonNull final PosDeviceDocument entity) {
        stmt.bindString(1, entity.getId());
      }
    };
    this.__updateAdapterOfPosDeviceDocument = new EntityDeletionOrUpdateAdapter<PosDeviceDocument>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // There are fifteen placeholders: fourteen SET values and the WHERE id.
        return "UPDATE OR ABORT `posDevice` SET `id` = ?,`deviceId` = ?,`type` = ?,`deviceAddress` = ?,`identifier` = ?,`model` = ?,`manufacturer` = ?,`name` = ?,`enabled` = ?,`deleted` = ?,`state` = ?,`organizationId` = ?,`printSetting` = ?,`printerDeviceId` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement stmt,
          @NonNull final PosDeviceDocument entity) {
        stmt.bindString(1, entity.getId());
        stmt.bindString(2, entity.getDeviceId());
        stmt.bindString(3, __PosDeviceType_enumToString(entity.getType()));
        final String _tmp = __deviceAddressConverter.toJson(entity.getDeviceAddress());
        if (_tmp == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp);
        }
        stmt.bindString(5, entity.getIdentifier());
        stmt.bindString(6, entity.getModel());
        stmt.bindString(7, entity.getManufacturer());
        if (entity.getName() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, entity.getName());
        }
        final int _tmp_1 = entity.getEnabled() ? 1 : 0;
        stmt.bindLong(9, _tmp_1);
        final int _tmp_2 = entity.getDeleted() ? 1 : 0;
        stmt.bindLong(10, _tmp_2);
        stmt.bindString(11, __DeviceStatus_enumToString(entity.getState()));
        if (entity.getOrganizationId() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindLong(12, entity.getOrganizationId());
        }
        stmt.bindString(13, __PrinterSettings_enumToString(entity.getPrintSetting()));
        if (entity.getPrinterDeviceId() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, entity.getPrinterDeviceId());
        }
        // The WHERE id is the entity's own id, the same as placeholder 1. The primary key is
        // rewritten to itself, and an id with no row updates nothing.
        stmt.bindString(15, entity.getId());
      }
    };
  }

  @Override
  public long insert(final PosDeviceDocument value) {
    // Room's check that no suspending transaction is open on this thread has to come before the
    // blocking transaction begins.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Because the key is a String, the returned long is SQLite's rowid rather than the id. On
      // Android it is -1 when OR IGNORE skipped a duplicate id.
      final long _result = __insertionAdapterOfPosDeviceDocument.insertAndReturnId(value);
      // endTransaction in the finally block commits only when this line was reached, so any
      // earlier exception rolls the insert back.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final PosDeviceDocument value) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle's affected-row count is dropped, so deleting an unknown id produces no error or
      // signal.
      __deletionAdapterOfPosDeviceDocument.handle(value);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final PosDeviceDocument value) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // As with delete, an update count of zero is not reported to the caller.
      __updateAdapterOfPosDeviceDocument.handle(value);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<PosDeviceDocument> findAll() {
    final String _sql = "SELECT * FROM posDevice";
    // A pooled statement with no arguments, handed back to the pool in the finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are resolved by name once, so the loop does not depend on the SELECT *
      // order. A missing column throws before any row is read.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceId");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfDeviceAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceAddress");
      final int _cursorIndexOfIdentifier = CursorUtil.getColumnIndexOrThrow(_cursor, "identifier");
      final int _cursorIndexOfModel = CursorUtil.getColumnIndexOrThrow(_cursor, "model");
      final int _cursorIndexOfManufacturer = CursorUtil.getColumnIndexOrThrow(_cursor, "manufacturer");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "enabled");
      final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
      final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
      final int _cursorIndexOfOrganizationId = CursorUtil.getColumnIndexOrThrow(_cursor, "organizationId");
      final int _cursorIndexOfPrintSetting = CursorUtil.getColumnIndexOrThrow(_cursor, "printSetting");
      final int _cursorIndexOfPrinterDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "printerDeviceId");
      // The list is presized to the row count, and an empty table gives an empty list.
      final List<PosDeviceDocument> _result = new ArrayList<PosDeviceDocument>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final PosDeviceDocument _item;
        final String _tmpId;
        // id and the other text columns written without null checks are read here without isNull
        // checks as well.
        _tmpId = _cursor.getString(_cursorIndexOfId);
        final String _tmpDeviceId;
        _tmpDeviceId = _cursor.getString(_cursorIndexOfDeviceId);
        final PosDeviceType _tmpType;
        // The stored name must be one of TTK, INPAS or EFTPOS. Any other value throws
        // IllegalArgumentException and fails the whole list.
        _tmpType = __PosDeviceType_stringToEnum(_cursor.getString(_cursorIndexOfType));
        final DeviceAddress _tmpDeviceAddress;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfDeviceAddress)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfDeviceAddress);
        }
        _tmpDeviceAddress = __deviceAddressConverter.fromJson(_tmp);
        // A NULL address column, or a converter that returns null, throws IllegalStateException.
        // Because this check is inside the loop, one such row makes findAll fail for every row.
        if (_tmpDeviceAddress == null) {
          throw new IllegalStateException("Expected NON-NULL 'DeviceAddress', but it was NULL.");
        }
        final String _tmpIdentifier;
        _tmpIdentifier = _cursor.getString(_cursorIndexOfIdentifier);
        final String _tmpModel;
        _tmpModel = _cursor.getString(_cursorIndexOfModel);
        final String _tmpManufacturer;
        _tmpManufacturer = _cursor.getString(_cursorIndexOfManufacturer);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final boolean _tmpEnabled;
        final int _tmp_1;
        // For example, 1 maps to true and 0 maps to false, and the deleted flag below uses the
        // same rule.
        _tmp_1 = _cursor.getInt(_cursorIndexOfEnabled);
        _tmpEnabled = _tmp_1 != 0;
        final boolean _tmpDeleted;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfDeleted);
        _tmpDeleted = _tmp_2 != 0;
        final DeviceStatus _tmpState;
        _tmpState = __DeviceStatus_stringToEnum(_cursor.getString(_cursorIndexOfState));
        final Integer _tmpOrganizationId;
        // isNull is checked first so that a NULL organizationId stays null instead of becoming
        // whatever number getInt yields.
        if (_cursor.isNull(_cursorIndexOfOrganizationId)) {
          _tmpOrganizationId = null;
        } else {
          _tmpOrganizationId = _cursor.getInt(_cursorIndexOfOrganizationId);
        }
        final PrinterSettings _tmpPrintSetting;
        // Parsed through the PrinterSettings helper, where an unknown name throws
        // IllegalArgumentException.
        _tmpPrintSetting = __PrinterSettings_stringToEnum(_cursor.getString(_cursorIndexOfPrintSetting));
        final String _tmpPrinterDeviceId;
        if (_cursor.isNull(_cursorIndexOfPrinterDeviceId)) {
          _tmpPrinterDeviceId = null;
        } else {
          _tmpPrinterDeviceId = _cursor.getString(_cursorIndexOfPrinterDeviceId);
        }
        // The id is not a constructor argument, so it is applied through setId right after
        // construction. Without that call, the stored id would not appear on the returned object.
        _item = new PosDeviceDocument(_tmpDeviceId,_tmpType,_tmpDeviceAddress,_tmpIdentifier,_tmpModel,_tmpManufacturer,_tmpName,_tmpEnabled,_tmpDeleted,_tmpState,_tmpOrganizationId,_tmpPrintSetting,_tmpPrinterDeviceId);
        _item.setId(_tmpId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public PosDeviceDocument findById(final String id) {
    // Filters on the String id. A null argument binds SQL NULL, and because id = NULL is never
    // true in SQL, the method then returns null.
    final String _sql = "SELECT * FROM posDevice WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    __db.assertNotSuspendingTransaction();
    // Runs the bound query. Whatever the outcome, the cursor is closed and the statement released
    // in the finally block.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceId");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfDeviceAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceAddress");
      final int _cursorIndexOfIdentifier = CursorUtil.getColumnIndexOrThrow(_cursor, "identifier");
      final int _cursorIndexOfModel = CursorUtil.getColumnIndexOrThrow(_cursor, "model");
      final int _cursorIndexOfManufacturer = CursorUtil.getColumnIndexOrThrow(_cursor, "manufacturer");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "enabled");
      final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
      final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
      final int _cursorIndexOfOrganizationId = CursorUtil.getColumnIndexOrThrow(_cursor, "organizationId");
      final int _cursorIndexOfPrintSetting = CursorUtil.getColumnIndexOrThrow(_cursor, "printSetting");
      final int _cursorIndexOfPrinterDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "printerDeviceId");
      final PosDeviceDocument _result;
      // Only the first row is mapped, and when none matches the result is null.
      if (_cursor.moveToFirst()) {
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        final String _tmpDeviceId;
        _tmpDeviceId = _cursor.getString(_cursorIndexOfDeviceId);
        final PosDeviceType _tmpType;
        _tmpType = __PosDeviceType_stringToEnum(_cursor.getString(_cursorIndexOfType));
        final DeviceAddress _tmpDeviceAddress;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfDeviceAddress)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfDeviceAddress);
        }
        _tmpDeviceAddress = __deviceAddressConverter.fromJson(_tmp);
        // The same address check as in findAll, applied here to the single requested device.
        if (_tmpDeviceAddress == null) {
          throw new IllegalStateException("Expected NON-NULL 'DeviceAddress', but it was NULL.");
        }
        final String _tmpIdentifier;
        _tmpIdentifier = _cursor.getString(_cursorIndexOfIdentifier);
        final String _tmpModel;
        _tmpModel = _cursor.getString(_cursorIndexOfModel);
        final String _tmpManufacturer;
        _tmpManufacturer = _cursor.getString(_cursorIndexOfManufacturer);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final boolean _tmpEnabled;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfEnabled);
        _tmpEnabled = _tmp_1 != 0;
        final boolean _tmpDeleted;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfDeleted);
        _tmpDeleted = _tmp_2 != 0;
        final DeviceStatus _tmpState;
        _tmpState = __DeviceStatus_stringToEnum(_cursor.getString(_cursorIndexOfState));
        final Integer _tmpOrganizationId;
        if (_cursor.isNull(_cursorIndexOfOrganizationId)) {
          _tmpOrganizationId = null;
        } else {
          _tmpOrganizationId = _cursor.getInt(_cursorIndexOfOrganizationId);
        }
        final PrinterSettings _tmpPrintSetting;
        _tmpPrintSetting = __PrinterSettings_stringToEnum(_cursor.getString(_cursorIndexOfPrintSetting));
        final String _tmpPrinterDeviceId;
        if (_cursor.isNull(_cursorIndexOfPrinterDeviceId)) {
          _tmpPrinterDeviceId = null;
        } else {
          _tmpPrinterDeviceId = _cursor.getString(_cursorIndexOfPrinterDeviceId);
        }
        _result = new PosDeviceDocument(_tmpDeviceId,_tmpType,_tmpDeviceAddress,_tmpIdentifier,_tmpModel,_tmpManufacturer,_tmpName,_tmpEnabled,_tmpDeleted,_tmpState,_tmpOrganizationId,_tmpPrintSetting,_tmpPrinterDeviceId);
        // As in findAll, the stored id is applied after construction.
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

  @Override
  public PosDeviceDocument save(final PosDeviceDocument value) {
    // Delegates to the interface's DefaultImpls with this DAO as the receiver, so the default
    // works through the methods of this class.
    return PosDeviceDocumentDao.DefaultImpls.save(PosDeviceDocumentDao_Impl.this, value);
  }

  @Override
  public PosDeviceDocument findByDeviceId(final String deviceId) {
    // There is no ORDER BY, so if more than one row shares the deviceId, the query does not define
    // which one moveToFirst reaches.
    final String _sql = "SELECT * FROM posDevice WHERE deviceId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null deviceId binds SQL NULL, which matches no row, so the method returns null.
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
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfDeviceAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceAddress");
      final int _cursorIndexOfIdentifier = CursorUtil.getColumnIndexOrThrow(_cursor, "identifier");
      final int _cursorIndexOfModel = CursorUtil.getColumnIndexOrThrow(_cursor, "model");
      final int _cursorIndexOfManufacturer = CursorUtil.getColumnIndexOrThrow(_cursor, "manufacturer");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "enabled");
      final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
      final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
      final int _cursorIndexOfOrganizationId = CursorUtil.getColumnIndexOrThrow(_cursor, "organizationId");
      final int _cursorIndexOfPrintSetting = CursorUtil.getColumnIndexOrThrow(_cursor, "printSetting");
      final int _cursorIndexOfPrinterDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "printerDeviceId");
      final PosDeviceDocument _result;
      if (_cursor.moveToFirst()) {
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        final String _tmpDeviceId;
        _tmpDeviceId = _cursor.getString(_cursorIndexOfDeviceId);
        final PosDeviceType _tmpType;
        _tmpType = __PosDeviceType_stringToEnum(_cursor.getString(_cursorIndexOfType));
        final DeviceAddress _tmpDeviceAddress;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfDeviceAddress)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfDeviceAddress);
        }
        _tmpDeviceAddress = __deviceAddressConverter.fromJson(_tmp);
        if (_tmpDeviceAddress == null) {
          throw new IllegalStateException("Expected NON-NULL 'DeviceAddress', but it was NULL.");
        }
        final String _tmpIdentifier;
        _tmpIdentifier = _cursor.getString(_cursorIndexOfIdentifier);
        final String _tmpModel;
        _tmpModel = _cursor.getString(_cursorIndexOfModel);
        final String _tmpManufacturer;
        _tmpManufacturer = _cursor.getString(_cursorIndexOfManufacturer);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final boolean _tmpEnabled;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfEnabled);
        _tmpEnabled = _tmp_1 != 0;
        final boolean _tmpDeleted;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfDeleted);
        _tmpDeleted = _tmp_2 != 0;
        final DeviceStatus _tmpState;
        _tmpState = __DeviceStatus_stringToEnum(_cursor.getString(_cursorIndexOfState));
        final Integer _tmpOrganizationId;
        if (_cursor.isNull(_cursorIndexOfOrganizationId)) {
          _tmpOrganizationId = null;
        } else {
          _tmpOrganizationId = _cursor.getInt(_cursorIndexOfOrganizationId);
        }
        final PrinterSettings _tmpPrintSetting;
        _tmpPrintSetting = __PrinterSettings_stringToEnum(_cursor.getString(_cursorIndexOfPrintSetting));
        final String _tmpPrinterDeviceId;
        if (_cursor.isNull(_cursorIndexOfPrinterDeviceId)) {
          _tmpPrinterDeviceId = null;
        } else {
          _tmpPrinterDeviceId = _cursor.getString(_cursorIndexOfPrinterDeviceId);
        }
        _result = new PosDeviceDocument(_tmpDeviceId,_tmpType,_tmpDeviceAddress,_tmpIdentifier,_tmpModel,_tmpManufacturer,_tmpName,_tmpEnabled,_tmpDeleted,_tmpState,_tmpOrganizationId,_tmpPrintSetting,_tmpPrinterDeviceId);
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

  @Override
  public PosDeviceDocument findByDeviceIdAndStateIn(final String deviceId, final List<? extends DeviceStatus> states) {
    // Builds the SQL at call time with one placeholder per state. For states [NEW, ACTIVE] the
    // text ends with IN (?,?), argCount is 3, and deviceId is bound at index 1, NEW at 2 and
    // ACTIVE at 3.
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM posDevice WHERE deviceId = ? AND state IN (");
    // A null list throws NullPointerException here. An empty list produces IN (), which SQLite
    // accepts and treats as false, so no row matches and the method returns null.
    final int _inputSize = states.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 1 + _inputSize;
    // The argument count must equal the placeholders: one for deviceId plus one per state.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    if (deviceId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, deviceId);
    }
    // State values start at index 2 because index 1 holds the deviceId.
    _argIndex = 2;
    for (DeviceStatus _item : states) {
      // States are bound as constant names, the same encoding the write adapters use for the state
      // column, so the comparison matches the stored text exactly.
      _statement.bindString(_argIndex, __DeviceStatus_enumToString(_item));
      _argIndex++;
    }
    __db.assertNotSuspendingTransaction();
    // Mapping each row works the same way as in findAll but stops after the first row.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceId");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfDeviceAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceAddress");
      final int _cursorIndexOfIdentifier = CursorUtil.getColumnIndexOrThrow(_cursor, "identifier");
      final int _cursorIndexOfModel = CursorUtil.getColumnIndexOrThrow(_cursor, "model");
      final int _cursorIndexOfManufacturer = CursorUtil.getColumnIndexOrThrow(_cursor, "manufacturer");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "enabled");
      final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
      final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
      final int _cursorIndexOfOrganizationId = CursorUtil.getColumnIndexOrThrow(_cursor, "organizationId");
      final int _cursorIndexOfPrintSetting = CursorUtil.getColumnIndexOrThrow(_cursor, "printSetting");
      final int _cursorIndexOfPrinterDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "printerDeviceId");
      final PosDeviceDocument _result;
      // Only the first matching row is mapped. When several rows share the deviceId and a listed
      // state, the query does not define which one that is.
      if (_cursor.moveToFirst()) {
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        final String _tmpDeviceId;
        _tmpDeviceId = _cursor.getString(_cursorIndexOfDeviceId);
        final PosDeviceType _tmpType;
        _tmpType = __PosDeviceType_stringToEnum(_cursor.getString(_cursorIndexOfType));
        final DeviceAddress _tmpDeviceAddress;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfDeviceAddress)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfDeviceAddress);
        }
        _tmpDeviceAddress = __deviceAddressConverter.fromJson(_tmp);
        if (_tmpDeviceAddress == null) {
          throw new IllegalStateException("Expected NON-NULL 'DeviceAddress', but it was NULL.");
        }
        final String _tmpIdentifier;
        _tmpIdentifier = _cursor.getString(_cursorIndexOfIdentifier);
        final String _tmpModel;
        _tmpModel = _cursor.getString(_cursorIndexOfModel);
        final String _tmpManufacturer;
        _tmpManufacturer = _cursor.getString(_cursorIndexOfManufacturer);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final boolean _tmpEnabled;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfEnabled);
        _tmpEnabled = _tmp_1 != 0;
        final boolean _tmpDeleted;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfDeleted);
        _tmpDeleted = _tmp_2 != 0;
        final DeviceStatus _tmpState;
        _tmpState = __DeviceStatus_stringToEnum(_cursor.getString(_cursorIndexOfState));
        final Integer _tmpOrganizationId;
        if (_cursor.isNull(_cursorIndexOfOrganizationId)) {
          _tmpOrganizationId = null;
        } else {
          _tmpOrganizationId = _cursor.getInt(_cursorIndexOfOrganizationId);
        }
        final PrinterSettings _tmpPrintSetting;
        _tmpPrintSetting = __PrinterSettings_stringToEnum(_cursor.getString(_cursorIndexOfPrintSetting));
        final String _tmpPrinterDeviceId;
        if (_cursor.isNull(_cursorIndexOfPrinterDeviceId)) {
          _tmpPrinterDeviceId = null;
        } else {
          _tmpPrinterDeviceId = _cursor.getString(_cursorIndexOfPrinterDeviceId);
        }
        _result = new PosDeviceDocument(_tmpDeviceId,_tmpType,_tmpDeviceAddress,_tmpIdentifier,_tmpModel,_tmpManufacturer,_tmpName,_tmpEnabled,_tmpDeleted,_tmpState,_tmpOrganizationId,_tmpPrintSetting,_tmpPrinterDeviceId);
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

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // No Room type converters are declared for this DAO, and the address converter is a plain
    // field.
    return Collections.emptyList();
  }

  // Maps enum to text for the state column, and each name equals its constant name. A DeviceStatus
  // constant not listed here throws IllegalArgumentException on write.
  private String __DeviceStatus_enumToString(@NonNull final DeviceStatus _value) {
    switch (_value) {
      case NEW: return "NEW";
      case ACTIVE: return "ACTIVE";
      case INACTIVE: return "INACTIVE";
      case DEACTIVATING: return "DEACTIVATING";
      default: throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
    }
  }

  // Reverse mapping used by every finder. Matching is exact and case-sensitive, so any stored text
  // that is not one of the four names throws IllegalArgumentException.
  private DeviceStatus __DeviceStatus_stringToEnum(@NonNull final String _value) {
    switch (_value) {
      case "NEW": return DeviceStatus.NEW;
      case "ACTIVE": return DeviceStatus.ACTIVE;
      case "INACTIVE": return DeviceStatus.INACTIVE;
      case "DEACTIVATING": return DeviceStatus.DEACTIVATING;
      default: throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
    }
  }

  // Text form of the type column. Every PosDeviceType constant that is written must be listed
  // here, or inserts and updates carrying it throw.
  private String __PosDeviceType_enumToString(@NonNull final PosDeviceType _value) {
    switch (_value) {
      case TTK: return "TTK";
      case INPAS: return "INPAS";
      case EFTPOS: return "EFTPOS";
      default: throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
    }
  }

  // This must stay the exact inverse of the helper above, since rows are written by one and read
  // back by the other.
  private PosDeviceType __PosDeviceType_stringToEnum(@NonNull final String _value) {
    switch (_value) {
      case "TTK": return PosDeviceType.TTK;
      case "INPAS": return PosDeviceType.INPAS;
      case "EFTPOS": return PosDeviceType.EFTPOS;
      default: throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
    }
  }

  // Text form of printSetting: three names, each equal to its constant.
  private String __PrinterSettings_enumToString(@NonNull final PrinterSettings _value) {
    switch (_value) {
      case NOT_USE: return "NOT_USE";
      case USE_WITH_PRINTING: return "USE_WITH_PRINTING";
      case USE_WITHOUT_PRINTING: return "USE_WITHOUT_PRINTING";
      default: throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
    }
  }

  // Inverse of the helper above. An unknown stored name throws IllegalArgumentException and fails
  // the finder that reads it.
  private PrinterSettings __PrinterSettings_stringToEnum(@NonNull final String _value) {
    switch (_value) {
      case "NOT_USE": return PrinterSettings.NOT_USE;
      case "USE_WITH_PRINTING": return PrinterSettings.USE_WITH_PRINTING;
      case "USE_WITHOUT_PRINTING": return PrinterSettings.USE_WITHOUT_PRINTING;
      default: throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
    }
  }
}
