/*
 * Persists kitchen display devices in the kitchenDisplay table, keyed by the string id column.
 * Writes flatten each KitchenDisplayDocument into eight columns. Nullable strings become SQL NULL,
 * and deviceAddress and deviceDescription are turned into JSON text by two converter instances
 * held as fields. deviceType is stored as its constant name. Reads reverse that mapping column by
 * column, build the document from every field except id, then assign id. Each write runs in its
 * own transaction, and both reads use a pooled query whose cursor and statement are released in
 * finally.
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
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import lanterix.webterminal.DeviceAddressConverter;
import lanterix.webterminal.TicketDeviceDescriptionConverter;
import ru.lanterix.terminal.client.database.KitchenDisplayDocument;
import ru.lanterix.terminal.common.DeviceAddress;
import ru.lanterix.terminal.common.KitchenDeviceType;
import ru.lanterix.terminal.common.TicketDeviceDescription;

@SuppressWarnings({"unchecked", "deprecation"})
public final class KitchenDisplayDocumentDao_Impl implements KitchenDisplayDocumentDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<KitchenDisplayDocument> __insertionAdapterOfKitchenDisplayDocument;

  private final EntityDeletionOrUpdateAdapter<KitchenDisplayDocument> __deletionAdapterOfKitchenDisplayDocument;

  private final EntityDeletionOrUpdateAdapter<KitchenDisplayDocument> __updateAdapterOfKitchenDisplayDocument;

  // One converter instance serves both directions: toJson when binding the deviceAddress column
  // and fromJson when reading it back.
  private final DeviceAddressConverter __deviceAddressConverter = new DeviceAddressConverter();

  // This converter works the same way for the deviceDescription column, used by both adapters and
  // both read methods.
  private final TicketDeviceDescriptionConverter __ticketDeviceDescriptionConverter = new TicketDeviceDescriptionConverter();

  public KitchenDisplayDocumentDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfKitchenDisplayDocument = new EntityInsertionAdapter<KitchenDisplayDocument>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // If a row with this id already exists, the insert is a no-op and the stored device is
        // left unchanged.
        return "INSERT OR IGNORE INTO `kitchenDisplay` (`id`,`name`,`model`,`deviceAddress`,`deviceType`,`mac`,`nullableDeviceId`,`deviceDescription`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement stmt,
          @NonNull final KitchenDisplayDocument entity) {
        // Parameter positions must follow the column list in createQuery. id, model and deviceType
        // are bound directly; name, mac, nullableDeviceId and both JSON columns switch to bindNull
        // when their value is null.
        stmt.bindString(1, entity.getId());
        if (entity.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, entity.getName());
        }
        stmt.bindString(3, entity.getModel());
        // The converter decides the JSON text. When it returns null, the column is stored as NULL
        // rather than as a string.
        final String _tmp = __deviceAddressConverter.toJson(entity.getDeviceAddress());
        if (_tmp == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp);
        }
        // The constant's exact name is stored, e.g. KitchenDeviceType.PRINTER becomes the text
        // "PRINTER", which the read path maps back.
        stmt.bindString(5, __KitchenDeviceType_enumToString(entity.getDeviceType()));
        if (entity.getMac() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, entity.getMac());
        }
        if (entity.getNullableDeviceId() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, entity.getNullableDeviceId());
        }
        final String _tmp_1 = __ticketDeviceDescriptionConverter.toJson(entity.getDeviceDescription());
        if (_tmp_1 == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, _tmp_1);
        }
      }
    };
    this.__deletionAdapterOfKitchenDisplayDocument = new EntityDeletionOrUpdateAdapter<KitchenDisplayDocument>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // Only the id identifies the row to delete; the other fields of the document are ignored.
        return "DELETE FROM `kitchenDisplay` WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement stmt,
          @NonNull final KitchenDisplayDocument entity) {
        stmt.bindString(1, entity.getId());
      }
    };
    this.__updateAdapterOfKitchenDisplayDocument = new EntityDeletionOrUpdateAdapter<KitchenDisplayDocument>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // There are nine parameters: eight SET values plus the id again for WHERE, so the row with
        // that id is rewritten in place.
        return "UPDATE OR ABORT `kitchenDisplay` SET `id` = ?,`name` = ?,`model` = ?,`deviceAddress` = ?,`deviceType` = ?,`mac` = ?,`nullableDeviceId` = ?,`deviceDescription` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement stmt,
          @NonNull final KitchenDisplayDocument entity) {
        // Positions 1 to 8 mirror the insert adapter exactly. A change to the column order must be
        // made in both adapters and in both read methods.
        stmt.bindString(1, entity.getId());
        if (entity.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, entity.getName());
        }
        stmt.bindString(3, entity.getModel());
        final String _tmp = __deviceAddressConverter.toJson(entity.getDeviceAddress());
        if (_tmp == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp);
        }
        stmt.bindString(5, __KitchenDeviceType_enumToString(entity.getDeviceType()));
        if (entity.getMac() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, entity.getMac());
        }
        if (entity.getNullableDeviceId() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, entity.getNullableDeviceId());
        }
        final String _tmp_1 = __ticketDeviceDescriptionConverter.toJson(entity.getDeviceDescription());
        if (_tmp_1 == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, _tmp_1);
        }
        // The ninth parameter is the WHERE key. It repeats the id from position 1, so an update
        // never moves a row to a different id.
        stmt.bindString(9, entity.getId());
      }
    };
  }

  @Override
  public long insert(final KitchenDisplayDocument value) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Per Android's statement contract this is the new row id, or -1 when OR IGNORE skipped the
      // row.
      final long _result = __insertionAdapterOfKitchenDisplayDocument.insertAndReturnId(value);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final KitchenDisplayDocument value) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // A document whose id has no row removes nothing, and no error is raised.
      __deletionAdapterOfKitchenDisplayDocument.handle(value);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final KitchenDisplayDocument value) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // If no row has this id, zero rows change and the call still commits normally.
      __updateAdapterOfKitchenDisplayDocument.handle(value);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<KitchenDisplayDocument> findAll() {
    final String _sql = "SELECT * FROM kitchenDisplay";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // The cursor is read directly, with no copy and no cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // All eight indices are resolved by column name once per query, and a missing column throws
      // before any row is read.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfModel = CursorUtil.getColumnIndexOrThrow(_cursor, "model");
      final int _cursorIndexOfDeviceAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceAddress");
      final int _cursorIndexOfDeviceType = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceType");
      final int _cursorIndexOfMac = CursorUtil.getColumnIndexOrThrow(_cursor, "mac");
      final int _cursorIndexOfNullableDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "nullableDeviceId");
      final int _cursorIndexOfDeviceDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceDescription");
      final List<KitchenDisplayDocument> _result = new ArrayList<KitchenDisplayDocument>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final KitchenDisplayDocument _item;
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        final String _tmpName;
        // Each nullable column is checked with isNull first, so a stored NULL reaches the document
        // as null rather than going through getString.
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final String _tmpModel;
        _tmpModel = _cursor.getString(_cursorIndexOfModel);
        final DeviceAddress _tmpDeviceAddress;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfDeviceAddress)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfDeviceAddress);
        }
        // For a NULL column fromJson receives null, and the converter decides what object, if any,
        // that yields.
        _tmpDeviceAddress = __deviceAddressConverter.fromJson(_tmp);
        final KitchenDeviceType _tmpDeviceType;
        // The stored text must be exactly IOS_APP, PRINTER or ATOL. Anything else, such as a
        // lower-case "printer", throws IllegalArgumentException and aborts the whole read.
        _tmpDeviceType = __KitchenDeviceType_stringToEnum(_cursor.getString(_cursorIndexOfDeviceType));
        final String _tmpMac;
        if (_cursor.isNull(_cursorIndexOfMac)) {
          _tmpMac = null;
        } else {
          _tmpMac = _cursor.getString(_cursorIndexOfMac);
        }
        final String _tmpNullableDeviceId;
        if (_cursor.isNull(_cursorIndexOfNullableDeviceId)) {
          _tmpNullableDeviceId = null;
        } else {
          _tmpNullableDeviceId = _cursor.getString(_cursorIndexOfNullableDeviceId);
        }
        final TicketDeviceDescription _tmpDeviceDescription;
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfDeviceDescription)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfDeviceDescription);
        }
        _tmpDeviceDescription = __ticketDeviceDescriptionConverter.fromJson(_tmp_1);
        // The constructor takes no id, so the id read from the row is assigned right after
        // construction.
        _item = new KitchenDisplayDocument(_tmpName,_tmpModel,_tmpDeviceAddress,_tmpDeviceType,_tmpMac,_tmpNullableDeviceId,_tmpDeviceDescription);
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
  public KitchenDisplayDocument findById(final String id) {
    final String _sql = "SELECT * FROM kitchenDisplay WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null id binds SQL NULL. Because id = NULL matches no row, the method then returns null.
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfModel = CursorUtil.getColumnIndexOrThrow(_cursor, "model");
      final int _cursorIndexOfDeviceAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceAddress");
      final int _cursorIndexOfDeviceType = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceType");
      final int _cursorIndexOfMac = CursorUtil.getColumnIndexOrThrow(_cursor, "mac");
      final int _cursorIndexOfNullableDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "nullableDeviceId");
      final int _cursorIndexOfDeviceDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceDescription");
      final KitchenDisplayDocument _result;
      // Only the first row is mapped; with no matching row the result is null.
      if (_cursor.moveToFirst()) {
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final String _tmpModel;
        _tmpModel = _cursor.getString(_cursorIndexOfModel);
        final DeviceAddress _tmpDeviceAddress;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfDeviceAddress)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfDeviceAddress);
        }
        _tmpDeviceAddress = __deviceAddressConverter.fromJson(_tmp);
        final KitchenDeviceType _tmpDeviceType;
        _tmpDeviceType = __KitchenDeviceType_stringToEnum(_cursor.getString(_cursorIndexOfDeviceType));
        final String _tmpMac;
        if (_cursor.isNull(_cursorIndexOfMac)) {
          _tmpMac = null;
        } else {
          _tmpMac = _cursor.getString(_cursorIndexOfMac);
        }
        final String _tmpNullableDeviceId;
        if (_cursor.isNull(_cursorIndexOfNullableDeviceId)) {
          _tmpNullableDeviceId = null;
        } else {
          _tmpNullableDeviceId = _cursor.getString(_cursorIndexOfNullableDeviceId);
        }
        final TicketDeviceDescription _tmpDeviceDescription;
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfDeviceDescription)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfDeviceDescription);
        }
        _tmpDeviceDescription = __ticketDeviceDescriptionConverter.fromJson(_tmp_1);
        _result = new KitchenDisplayDocument(_tmpName,_tmpModel,_tmpDeviceAddress,_tmpDeviceType,_tmpMac,_tmpNullableDeviceId,_tmpDeviceDescription);
        // As in findAll, the id is assigned after construction because the constructor does not
        // take it.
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
  public KitchenDisplayDocument save(final KitchenDisplayDocument value) {
    // Delegates to KitchenDisplayDocumentDao.DefaultImpls with this DAO as the receiver, so that
    // default logic runs against these queries.
    return KitchenDisplayDocumentDao.DefaultImpls.save(KitchenDisplayDocumentDao_Impl.this, value);
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // The two converters are constructed here as fields rather than supplied from outside, so no
    // converter classes are listed.
    return Collections.emptyList();
  }

  // Maps each of the three constants to its exact name. Any other constant reaches the default
  // branch and throws, so a constant added to KitchenDeviceType needs a case here and in the
  // reverse mapping.
  private String __KitchenDeviceType_enumToString(@NonNull final KitchenDeviceType _value) {
    switch (_value) {
      case IOS_APP: return "IOS_APP";
      case PRINTER: return "PRINTER";
      case ATOL: return "ATOL";
      default: throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
    }
  }

  // This is the inverse of the mapping above. The string switch matches exactly and is
  // case-sensitive, so "ATOL" maps to KitchenDeviceType.ATOL but "Atol" throws
  // IllegalArgumentException.
  private KitchenDeviceType __KitchenDeviceType_stringToEnum(@NonNull final String _value) {
    switch (_value) {
      case "IOS_APP": return KitchenDeviceType.IOS_APP;
      case "PRINTER": return KitchenDeviceType.PRINTER;
      case "ATOL": return KitchenDeviceType.ATOL;
      default: throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
    }
  }
}
