/*
 * Stores ApplicationSettingsDocument objects in the SQLite table applicationSettings through Room
 * and reads them back. Writes go through three statement adapters that the constructor builds
 * once: an insert that skips conflicting rows, an update keyed on id, and a delete keyed on id.
 * Each public write method runs its adapter inside its own transaction. Reads run SELECT queries,
 * resolve column positions by name, and rebuild each document field by field, turning NULL columns
 * into null. Enum fields are stored as their constant names through private switch helpers, the
 * nested user and device documents as JSON through converter fields, and the startup time as a
 * string, so the writing and reading code must keep these encodings in step.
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

import lanterix.webterminal.LocalDateTimeConverter;
import lanterix.webterminal.TerminalUserDocumentConverter;
import lanterix.webterminal.VirtualPosDeviceDocumentConverter;

import ru.lanterix.terminal.app.AccessLevel;
import ru.lanterix.terminal.client.database.ApplicationSettingsDocument;
import ru.lanterix.terminal.client.database.TerminalUserDocument;
import ru.lanterix.terminal.client.database.VirtualPosDeviceDocument;
import ru.lanterix.terminal.common.AutoPasteContactSetting;
import ru.lanterix.terminal.common.HardwareState;
import ru.lanterix.terminal.common.PrinterSettings;

/**
 * Implements the DAO interface declared inside ApplicationSettingsDocumentRepositoryImpl. All of
 * its calls share the one RoomDatabase given to the constructor, so every adapter and query below
 * targets that database.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ApplicationSettingsDocumentRepositoryImpl_ApplicationSettingsDocumentDao_Impl implements ApplicationSettingsDocumentRepositoryImpl.ApplicationSettingsDocumentDao {
  // Database that the adapters compile their statements against and on which the methods open
  // transactions and queries.
  private final RoomDatabase __db;

  // Builds and binds the INSERT OR IGNORE statement; insert() is its only user in this class.
  private final EntityInsertionAdapter<ApplicationSettingsDocument> __insertionAdapterOfApplicationSettingsDocument;

  // Binds only the id, so deletion matches on id alone whatever the other fields hold.
  private final EntityDeletionOrUpdateAdapter<ApplicationSettingsDocument> __deletionAdapterOfApplicationSettingsDocument;

  // Rewrites all 26 columns of the row whose id equals the document's id.
  private final EntityDeletionOrUpdateAdapter<ApplicationSettingsDocument> __updateAdapterOfApplicationSettingsDocument;

  // Turns the current user document into JSON for column 7 and back again on read. One instance
  // serves both write adapters and both queries.
  private final TerminalUserDocumentConverter __terminalUserDocumentConverter = new TerminalUserDocumentConverter();

  // Same role as the user converter, for the virtual POS device document in column 8.
  private final VirtualPosDeviceDocumentConverter __virtualPosDeviceDocumentConverter = new VirtualPosDeviceDocumentConverter();

  // Formats startupTime as a string for column 12 and parses it back with toDate when rows are
  // read.
  private final LocalDateTimeConverter __localDateTimeConverter = new LocalDateTimeConverter();

  // Creates the three adapters eagerly and hands each the database so their statements bind to it;
  // nothing runs until insert, update or delete is called.
  public ApplicationSettingsDocumentRepositoryImpl_ApplicationSettingsDocumentDao_Impl(
      RoomDatabase __db) {
    this.__db = __db;
    // The order of the column list fixes the placeholder numbers used in bind below: the column at
    // position N is bound at index N, from id at 1 to overriddenDocsInBoxURI at 26.
    this.__insertionAdapterOfApplicationSettingsDocument = new EntityInsertionAdapter<ApplicationSettingsDocument>(__db) {
      @Override
      public String createQuery() {
        // OR IGNORE means a row that breaks a uniqueness or other constraint is skipped without an
        // exception, and the existing row is left untouched; changing an existing row is the job
        // of update.
        return "INSERT OR IGNORE INTO `applicationSettings` (`id`,`terminalId`,`salePlaceId`,`backofficeLayer`,`backofficeSession`,`accessLevel`,`currentUser`,`virtualPosDevice`,`currentOrderDocumentId`,`orderNumberPrefix`,`orderNumberCounterLastValue`,`startupTime`,`orderPrinterSetting`,`preorderPrinterSetting`,`preorderDeviceId`,`courierPrinterSetting`,`courierDeviceId`,`autoPasteContactSetting`,`activationStatus`,`currencyId`,`currencySign`,`processedTouchTerminalGuid`,`overriddenTrueApiURI`,`overriddenTrueApiRequestTimeoutMs`,`overriddenDxBxRequestTimeoutMs`,`overriddenDocsInBoxURI`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Fills every placeholder from the document's getters. A null getter result binds SQL NULL;
      // otherwise it uses the typed bind that matches the column.
      @Override
      public void bind(SupportSQLiteStatement stmt,
          ApplicationSettingsDocument value) {
        // Slot 1 is the id; no id is created here, so a null id is written as NULL.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getTerminalId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTerminalId());
        }
        if (value.getSalePlaceId() == null) {
          stmt.bindNull(3);
        } else {
          // The Integer is widened to long for binding. Because it came from an Integer, it fits
          // the int that reads take back with getInt.
          stmt.bindLong(3, value.getSalePlaceId());
        }
        if (value.getBackofficeLayer() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getBackofficeLayer());
        }
        if (value.getBackofficeSession() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getBackofficeSession());
        }
        if (value.getAccessLevel() == null) {
          stmt.bindNull(6);
        } else {
          // Stores the enum as its constant name, so AccessLevel.ACTIVATED becomes the text
          // ACTIVATED.
          stmt.bindString(6, __AccessLevel_enumToString(value.getAccessLevel()));
        }
        // Here the converter's returned string, not the field itself, decides whether NULL is
        // bound, so any input for which the converter yields null is also stored as NULL.
        final String _tmp = __terminalUserDocumentConverter.toJson(value.getCurrentUser());
        if (_tmp == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, _tmp);
        }
        // The device document is turned into JSON the same way as the user document, into column
        // 8.
        final String _tmp_1 = __virtualPosDeviceDocumentConverter.toJson(value.getVirtualPosDevice());
        if (_tmp_1 == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, _tmp_1);
        }
        if (value.getCurrentOrderDocumentId() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getCurrentOrderDocumentId());
        }
        if (value.getOrderNumberPrefix() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getOrderNumberPrefix());
        }
        // The counter has no null branch and is always bound as a number, which is why reads take
        // it with getInt and no null check.
        stmt.bindLong(11, value.getOrderNumberCounterLastValue());
        // The string comes from the same converter whose toDate reads it back, so both must agree
        // on the format.
        final String _tmp_2 = __localDateTimeConverter.toDateString(value.getStartupTime());
        if (_tmp_2 == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, _tmp_2);
        }
        // The three printer settings (order, preorder, courier) share one enum helper and are
        // stored as names such as USE_WITH_PRINTING.
        if (value.getOrderPrinterSetting() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, __PrinterSettings_enumToString(value.getOrderPrinterSetting()));
        }
        if (value.getPreorderPrinterSetting() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, __PrinterSettings_enumToString(value.getPreorderPrinterSetting()));
        }
        if (value.getPreorderDeviceId() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getPreorderDeviceId());
        }
        if (value.getCourierPrinterSetting() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, __PrinterSettings_enumToString(value.getCourierPrinterSetting()));
        }
        if (value.getCourierDeviceId() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getCourierDeviceId());
        }
        if (value.getAutoPasteContactSetting() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, __AutoPasteContactSetting_enumToString(value.getAutoPasteContactSetting()));
        }
        // activationStatus has the type HardwareState and is stored by name, for example ACTIVE.
        if (value.getActivationStatus() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, __HardwareState_enumToString(value.getActivationStatus()));
        }
        // currencyId is an Integer bound as a long and decoded later with getInt.
        if (value.getCurrencyId() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindLong(20, value.getCurrencyId());
        }
        if (value.getCurrencySign() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getCurrencySign());
        }
        if (value.getProcessedTouchTerminalGuid() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getProcessedTouchTerminalGuid());
        }
        if (value.getOverriddenTrueApiURI() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getOverriddenTrueApiURI());
        }
        // A null timeout override is kept as NULL and comes back as null on read, not as 0.
        if (value.getOverriddenTrueApiRequestTimeoutMs() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindLong(24, value.getOverriddenTrueApiRequestTimeoutMs());
        }
        if (value.getOverriddenDxBxRequestTimeoutMs() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindLong(25, value.getOverriddenDxBxRequestTimeoutMs());
        }
        // Last of the 26 slots. A column added to the statement needs a matching bind here, in the
        // update adapter, and a read in both queries.
        if (value.getOverriddenDocsInBoxURI() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getOverriddenDocsInBoxURI());
        }
      }
    };
    // Deletion needs only the key, so this adapter binds a single placeholder.
    this.__deletionAdapterOfApplicationSettingsDocument = new EntityDeletionOrUpdateAdapter<ApplicationSettingsDocument>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `applicationSettings` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt,
          ApplicationSettingsDocument value) {
        // With a null id the statement compares id = NULL, which SQL never treats as true, so
        // nothing is deleted.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
      }
    };
    // UPDATE OR ABORT makes a constraint violation roll back the statement and raise an exception
    // instead of being skipped, unlike the insert.
    this.__updateAdapterOfApplicationSettingsDocument = new EntityDeletionOrUpdateAdapter<ApplicationSettingsDocument>(__db) {
      @Override
      public String createQuery() {
        // 27 placeholders: the 26 SET values in the insert's column order, followed by the id for
        // the WHERE clause.
        return "UPDATE OR ABORT `applicationSettings` SET `id` = ?,`terminalId` = ?,`salePlaceId` = ?,`backofficeLayer` = ?,`backofficeSession` = ?,`accessLevel` = ?,`currentUser` = ?,`virtualPosDevice` = ?,`currentOrderDocumentId` = ?,`orderNumberPrefix` = ?,`orderNumberCounterLastValue` = ?,`startupTime` = ?,`orderPrinterSetting` = ?,`preorderPrinterSetting` = ?,`preorderDeviceId` = ?,`courierPrinterSetting` = ?,`courierDeviceId` = ?,`autoPasteContactSetting` = ?,`activationStatus` = ?,`currencyId` = ?,`currencySign` = ?,`processedTouchTerminalGuid` = ?,`overriddenTrueApiURI` = ?,`overriddenTrueApiRequestTimeoutMs` = ?,`overriddenDxBxRequestTimeoutMs` = ?,`overriddenDocsInBoxURI` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt,
          ApplicationSettingsDocument value) {
        // Slots 1 to 26 are bound exactly as in the insert adapter, so both must change together
        // when a column is added or reordered.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getTerminalId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTerminalId());
        }
        if (value.getSalePlaceId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getSalePlaceId());
        }
        if (value.getBackofficeLayer() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getBackofficeLayer());
        }
        if (value.getBackofficeSession() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getBackofficeSession());
        }
        if (value.getAccessLevel() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, __AccessLevel_enumToString(value.getAccessLevel()));
        }
        final String _tmp = __terminalUserDocumentConverter.toJson(value.getCurrentUser());
        if (_tmp == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, _tmp);
        }
        final String _tmp_1 = __virtualPosDeviceDocumentConverter.toJson(value.getVirtualPosDevice());
        if (_tmp_1 == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, _tmp_1);
        }
        if (value.getCurrentOrderDocumentId() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getCurrentOrderDocumentId());
        }
        if (value.getOrderNumberPrefix() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getOrderNumberPrefix());
        }
        stmt.bindLong(11, value.getOrderNumberCounterLastValue());
        // Same startup-time string format as the insert, which is what toDate expects on read.
        final String _tmp_2 = __localDateTimeConverter.toDateString(value.getStartupTime());
        if (_tmp_2 == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, _tmp_2);
        }
        if (value.getOrderPrinterSetting() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, __PrinterSettings_enumToString(value.getOrderPrinterSetting()));
        }
        if (value.getPreorderPrinterSetting() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, __PrinterSettings_enumToString(value.getPreorderPrinterSetting()));
        }
        if (value.getPreorderDeviceId() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getPreorderDeviceId());
        }
        if (value.getCourierPrinterSetting() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, __PrinterSettings_enumToString(value.getCourierPrinterSetting()));
        }
        if (value.getCourierDeviceId() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getCourierDeviceId());
        }
        if (value.getAutoPasteContactSetting() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, __AutoPasteContactSetting_enumToString(value.getAutoPasteContactSetting()));
        }
        if (value.getActivationStatus() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, __HardwareState_enumToString(value.getActivationStatus()));
        }
        if (value.getCurrencyId() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindLong(20, value.getCurrencyId());
        }
        if (value.getCurrencySign() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getCurrencySign());
        }
        if (value.getProcessedTouchTerminalGuid() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getProcessedTouchTerminalGuid());
        }
        if (value.getOverriddenTrueApiURI() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getOverriddenTrueApiURI());
        }
        if (value.getOverriddenTrueApiRequestTimeoutMs() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindLong(24, value.getOverriddenTrueApiRequestTimeoutMs());
        }
        if (value.getOverriddenDxBxRequestTimeoutMs() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindLong(25, value.getOverriddenDxBxRequestTimeoutMs());
        }
        if (value.getOverriddenDocsInBoxURI() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getOverriddenDocsInBoxURI());
        }
        // Slot 27 repeats the id as the WHERE key, so the row changed is the one with the id the
        // document already has, and SET id = ? writes the same value back. A null id matches no
        // row and nothing is updated.
        if (value.getId() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.getId());
        }
      }
    };
  }

  // Returns the row id that SQLite reports for the insert, a number separate from the document's
  // string id.
  @Override
  public long insert(final ApplicationSettingsDocument value) {
    // Fails fast if this thread is inside a suspending Room transaction, where a blocking call
    // like this one must not run.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfApplicationSettingsDocument.insertAndReturnId(value);
      // Marking success before returning lets endTransaction commit. If insertAndReturnId throws,
      // the mark is skipped and the finally block rolls the work back.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Removes the row whose id equals the document's id; a document with no matching row leaves the
  // table unchanged. The affected-row count from handle is discarded.
  @Override
  public void delete(final ApplicationSettingsDocument value) {
    // Same guard as in insert; the delete then runs in its own transaction, so a failure rolls it
    // back.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfApplicationSettingsDocument.handle(value);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Overwrites every column of the matching row. When no row has that id nothing changes and no
  // error is raised, because the count from handle is dropped.
  @Override
  public void update(final ApplicationSettingsDocument value) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Transactions work the same way as in insert: the commit happens only after handle returns
      // normally.
      __updateAdapterOfApplicationSettingsDocument.handle(value);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Loads every row as a document, in whatever order SQLite returns them, since the query has no
  // ORDER BY. An empty table gives an empty list, never null.
  @Override
  public List<ApplicationSettingsDocument> findAll() {
    // No WHERE clause, so every row of the table comes back.
    final String _sql = "SELECT * FROM applicationSettings";
    // Acquires a pooled query object with zero bind arguments; the finally block hands it back.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // Runs the query without copying the cursor and without a cancellation signal, so the rows are
    // read straight from the live cursor below.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once, before the loop. A missing column throws
      // IllegalArgumentException before any row is read.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfTerminalId = CursorUtil.getColumnIndexOrThrow(_cursor, "terminalId");
      final int _cursorIndexOfSalePlaceId = CursorUtil.getColumnIndexOrThrow(_cursor, "salePlaceId");
      final int _cursorIndexOfBackofficeLayer = CursorUtil.getColumnIndexOrThrow(_cursor, "backofficeLayer");
      final int _cursorIndexOfBackofficeSession = CursorUtil.getColumnIndexOrThrow(_cursor, "backofficeSession");
      final int _cursorIndexOfAccessLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "accessLevel");
      final int _cursorIndexOfCurrentUser = CursorUtil.getColumnIndexOrThrow(_cursor, "currentUser");
      final int _cursorIndexOfVirtualPosDevice = CursorUtil.getColumnIndexOrThrow(_cursor, "virtualPosDevice");
      final int _cursorIndexOfCurrentOrderDocumentId = CursorUtil.getColumnIndexOrThrow(_cursor, "currentOrderDocumentId");
      final int _cursorIndexOfOrderNumberPrefix = CursorUtil.getColumnIndexOrThrow(_cursor, "orderNumberPrefix");
      final int _cursorIndexOfOrderNumberCounterLastValue = CursorUtil.getColumnIndexOrThrow(_cursor, "orderNumberCounterLastValue");
      final int _cursorIndexOfStartupTime = CursorUtil.getColumnIndexOrThrow(_cursor, "startupTime");
      final int _cursorIndexOfOrderPrinterSetting = CursorUtil.getColumnIndexOrThrow(_cursor, "orderPrinterSetting");
      final int _cursorIndexOfPreorderPrinterSetting = CursorUtil.getColumnIndexOrThrow(_cursor, "preorderPrinterSetting");
      final int _cursorIndexOfPreorderDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "preorderDeviceId");
      final int _cursorIndexOfCourierPrinterSetting = CursorUtil.getColumnIndexOrThrow(_cursor, "courierPrinterSetting");
      final int _cursorIndexOfCourierDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "courierDeviceId");
      final int _cursorIndexOfAutoPasteContactSetting = CursorUtil.getColumnIndexOrThrow(_cursor, "autoPasteContactSetting");
      final int _cursorIndexOfActivationStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "activationStatus");
      final int _cursorIndexOfCurrencyId = CursorUtil.getColumnIndexOrThrow(_cursor, "currencyId");
      final int _cursorIndexOfCurrencySign = CursorUtil.getColumnIndexOrThrow(_cursor, "currencySign");
      final int _cursorIndexOfProcessedTouchTerminalGuid = CursorUtil.getColumnIndexOrThrow(_cursor, "processedTouchTerminalGuid");
      final int _cursorIndexOfOverriddenTrueApiURI = CursorUtil.getColumnIndexOrThrow(_cursor, "overriddenTrueApiURI");
      final int _cursorIndexOfOverriddenTrueApiRequestTimeoutMs = CursorUtil.getColumnIndexOrThrow(_cursor, "overriddenTrueApiRequestTimeoutMs");
      final int _cursorIndexOfOverriddenDxBxRequestTimeoutMs = CursorUtil.getColumnIndexOrThrow(_cursor, "overriddenDxBxRequestTimeoutMs");
      final int _cursorIndexOfOverriddenDocsInBoxURI = CursorUtil.getColumnIndexOrThrow(_cursor, "overriddenDocsInBoxURI");
      // Sized to the row count up front so that adding each document does not make the list grow
      // again.
      final List<ApplicationSettingsDocument> _result = new ArrayList<ApplicationSettingsDocument>(_cursor.getCount());
      // Each pass reads one row into fresh locals and builds one document. Nullable columns are
      // checked with isNull first, so NULL becomes null rather than 0 or empty text.
      while(_cursor.moveToNext()) {
        final ApplicationSettingsDocument _item;
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        final String _tmpTerminalId;
        if (_cursor.isNull(_cursorIndexOfTerminalId)) {
          _tmpTerminalId = null;
        } else {
          _tmpTerminalId = _cursor.getString(_cursorIndexOfTerminalId);
        }
        final Integer _tmpSalePlaceId;
        if (_cursor.isNull(_cursorIndexOfSalePlaceId)) {
          _tmpSalePlaceId = null;
        } else {
          _tmpSalePlaceId = _cursor.getInt(_cursorIndexOfSalePlaceId);
        }
        final String _tmpBackofficeLayer;
        if (_cursor.isNull(_cursorIndexOfBackofficeLayer)) {
          _tmpBackofficeLayer = null;
        } else {
          _tmpBackofficeLayer = _cursor.getString(_cursorIndexOfBackofficeLayer);
        }
        final String _tmpBackofficeSession;
        if (_cursor.isNull(_cursorIndexOfBackofficeSession)) {
          _tmpBackofficeSession = null;
        } else {
          _tmpBackofficeSession = _cursor.getString(_cursorIndexOfBackofficeSession);
        }
        final AccessLevel _tmpAccessLevel;
        // Enum columns skip the isNull check: getString gives null for a NULL column and the
        // helper maps null to null. Unknown text throws and aborts the whole read.
        _tmpAccessLevel = __AccessLevel_stringToEnum(_cursor.getString(_cursorIndexOfAccessLevel));
        final TerminalUserDocument _tmpCurrentUser;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfCurrentUser)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfCurrentUser);
        }
        // The JSON text, or null when the column is NULL, goes back through the same converter
        // used for writing.
        _tmpCurrentUser = __terminalUserDocumentConverter.fromJson(_tmp);
        final VirtualPosDeviceDocument _tmpVirtualPosDevice;
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfVirtualPosDevice)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfVirtualPosDevice);
        }
        _tmpVirtualPosDevice = __virtualPosDeviceDocumentConverter.fromJson(_tmp_1);
        final String _tmpCurrentOrderDocumentId;
        if (_cursor.isNull(_cursorIndexOfCurrentOrderDocumentId)) {
          _tmpCurrentOrderDocumentId = null;
        } else {
          _tmpCurrentOrderDocumentId = _cursor.getString(_cursorIndexOfCurrentOrderDocumentId);
        }
        final String _tmpOrderNumberPrefix;
        if (_cursor.isNull(_cursorIndexOfOrderNumberPrefix)) {
          _tmpOrderNumberPrefix = null;
        } else {
          _tmpOrderNumberPrefix = _cursor.getString(_cursorIndexOfOrderNumberPrefix);
        }
        final int _tmpOrderNumberCounterLastValue;
        // Read without a null check because writes always store a number; a NULL in this column
        // would come back as 0.
        _tmpOrderNumberCounterLastValue = _cursor.getInt(_cursorIndexOfOrderNumberCounterLastValue);
        final LocalDateTime _tmpStartupTime;
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfStartupTime)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfStartupTime);
        }
        // The stored text is parsed by toDate, the counterpart of the toDateString call used by
        // the adapters.
        _tmpStartupTime = __localDateTimeConverter.toDate(_tmp_2);
        final PrinterSettings _tmpOrderPrinterSetting;
        // All three printer settings are decoded by the same helper, which rejects any name it
        // does not list.
        _tmpOrderPrinterSetting = __PrinterSettings_stringToEnum(_cursor.getString(_cursorIndexOfOrderPrinterSetting));
        final PrinterSettings _tmpPreorderPrinterSetting;
        _tmpPreorderPrinterSetting = __PrinterSettings_stringToEnum(_cursor.getString(_cursorIndexOfPreorderPrinterSetting));
        final String _tmpPreorderDeviceId;
        if (_cursor.isNull(_cursorIndexOfPreorderDeviceId)) {
          _tmpPreorderDeviceId = null;
        } else {
          _tmpPreorderDeviceId = _cursor.getString(_cursorIndexOfPreorderDeviceId);
        }
        final PrinterSettings _tmpCourierPrinterSetting;
        _tmpCourierPrinterSetting = __PrinterSettings_stringToEnum(_cursor.getString(_cursorIndexOfCourierPrinterSetting));
        final String _tmpCourierDeviceId;
        if (_cursor.isNull(_cursorIndexOfCourierDeviceId)) {
          _tmpCourierDeviceId = null;
        } else {
          _tmpCourierDeviceId = _cursor.getString(_cursorIndexOfCourierDeviceId);
        }
        final AutoPasteContactSetting _tmpAutoPasteContactSetting;
        _tmpAutoPasteContactSetting = __AutoPasteContactSetting_stringToEnum(_cursor.getString(_cursorIndexOfAutoPasteContactSetting));
        final HardwareState _tmpActivationStatus;
        _tmpActivationStatus = __HardwareState_stringToEnum(_cursor.getString(_cursorIndexOfActivationStatus));
        final Integer _tmpCurrencyId;
        if (_cursor.isNull(_cursorIndexOfCurrencyId)) {
          _tmpCurrencyId = null;
        } else {
          _tmpCurrencyId = _cursor.getInt(_cursorIndexOfCurrencyId);
        }
        final String _tmpCurrencySign;
        if (_cursor.isNull(_cursorIndexOfCurrencySign)) {
          _tmpCurrencySign = null;
        } else {
          _tmpCurrencySign = _cursor.getString(_cursorIndexOfCurrencySign);
        }
        final String _tmpProcessedTouchTerminalGuid;
        if (_cursor.isNull(_cursorIndexOfProcessedTouchTerminalGuid)) {
          _tmpProcessedTouchTerminalGuid = null;
        } else {
          _tmpProcessedTouchTerminalGuid = _cursor.getString(_cursorIndexOfProcessedTouchTerminalGuid);
        }
        final String _tmpOverriddenTrueApiURI;
        if (_cursor.isNull(_cursorIndexOfOverriddenTrueApiURI)) {
          _tmpOverriddenTrueApiURI = null;
        } else {
          _tmpOverriddenTrueApiURI = _cursor.getString(_cursorIndexOfOverriddenTrueApiURI);
        }
        final Long _tmpOverriddenTrueApiRequestTimeoutMs;
        if (_cursor.isNull(_cursorIndexOfOverriddenTrueApiRequestTimeoutMs)) {
          _tmpOverriddenTrueApiRequestTimeoutMs = null;
        } else {
          _tmpOverriddenTrueApiRequestTimeoutMs = _cursor.getLong(_cursorIndexOfOverriddenTrueApiRequestTimeoutMs);
        }
        final Long _tmpOverriddenDxBxRequestTimeoutMs;
        if (_cursor.isNull(_cursorIndexOfOverriddenDxBxRequestTimeoutMs)) {
          _tmpOverriddenDxBxRequestTimeoutMs = null;
        } else {
          _tmpOverriddenDxBxRequestTimeoutMs = _cursor.getLong(_cursorIndexOfOverriddenDxBxRequestTimeoutMs);
        }
        final String _tmpOverriddenDocsInBoxURI;
        if (_cursor.isNull(_cursorIndexOfOverriddenDocsInBoxURI)) {
          _tmpOverriddenDocsInBoxURI = null;
        } else {
          _tmpOverriddenDocsInBoxURI = _cursor.getString(_cursorIndexOfOverriddenDocsInBoxURI);
        }
        // Arguments are positional and follow the column order, so they must line up with the
        // parameter order of the ApplicationSettingsDocument constructor. Swapping two String
        // columns would still compile and would quietly mix up fields.
        _item = new ApplicationSettingsDocument(_tmpId,_tmpTerminalId,_tmpSalePlaceId,_tmpBackofficeLayer,_tmpBackofficeSession,_tmpAccessLevel,_tmpCurrentUser,_tmpVirtualPosDevice,_tmpCurrentOrderDocumentId,_tmpOrderNumberPrefix,_tmpOrderNumberCounterLastValue,_tmpStartupTime,_tmpOrderPrinterSetting,_tmpPreorderPrinterSetting,_tmpPreorderDeviceId,_tmpCourierPrinterSetting,_tmpCourierDeviceId,_tmpAutoPasteContactSetting,_tmpActivationStatus,_tmpCurrencyId,_tmpCurrencySign,_tmpProcessedTouchTerminalGuid,_tmpOverriddenTrueApiURI,_tmpOverriddenTrueApiRequestTimeoutMs,_tmpOverriddenDxBxRequestTimeoutMs,_tmpOverriddenDocsInBoxURI);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the statement released even when decoding throws, so a bad enum
      // value in one row does not leak the cursor.
      _cursor.close();
      _statement.release();
    }
  }

  // Returns the document whose id equals the argument, or null when no row matches. A null
  // argument binds NULL, which id=? never matches, so that also returns null.
  @Override
  public ApplicationSettingsDocument findById(final String id) {
    final String _sql = "SELECT * FROM applicationSettings WHERE id=?";
    // One bind argument, filled at index 1 below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    // The guard runs after binding but before the query touches the database.
    __db.assertNotSuspendingTransaction();
    // Same cursor settings as in findAll.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are resolved even when no row matches, so a missing column throws in
      // every case.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfTerminalId = CursorUtil.getColumnIndexOrThrow(_cursor, "terminalId");
      final int _cursorIndexOfSalePlaceId = CursorUtil.getColumnIndexOrThrow(_cursor, "salePlaceId");
      final int _cursorIndexOfBackofficeLayer = CursorUtil.getColumnIndexOrThrow(_cursor, "backofficeLayer");
      final int _cursorIndexOfBackofficeSession = CursorUtil.getColumnIndexOrThrow(_cursor, "backofficeSession");
      final int _cursorIndexOfAccessLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "accessLevel");
      final int _cursorIndexOfCurrentUser = CursorUtil.getColumnIndexOrThrow(_cursor, "currentUser");
      final int _cursorIndexOfVirtualPosDevice = CursorUtil.getColumnIndexOrThrow(_cursor, "virtualPosDevice");
      final int _cursorIndexOfCurrentOrderDocumentId = CursorUtil.getColumnIndexOrThrow(_cursor, "currentOrderDocumentId");
      final int _cursorIndexOfOrderNumberPrefix = CursorUtil.getColumnIndexOrThrow(_cursor, "orderNumberPrefix");
      final int _cursorIndexOfOrderNumberCounterLastValue = CursorUtil.getColumnIndexOrThrow(_cursor, "orderNumberCounterLastValue");
      final int _cursorIndexOfStartupTime = CursorUtil.getColumnIndexOrThrow(_cursor, "startupTime");
      final int _cursorIndexOfOrderPrinterSetting = CursorUtil.getColumnIndexOrThrow(_cursor, "orderPrinterSetting");
      final int _cursorIndexOfPreorderPrinterSetting = CursorUtil.getColumnIndexOrThrow(_cursor, "preorderPrinterSetting");
      final int _cursorIndexOfPreorderDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "preorderDeviceId");
      final int _cursorIndexOfCourierPrinterSetting = CursorUtil.getColumnIndexOrThrow(_cursor, "courierPrinterSetting");
      final int _cursorIndexOfCourierDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "courierDeviceId");
      final int _cursorIndexOfAutoPasteContactSetting = CursorUtil.getColumnIndexOrThrow(_cursor, "autoPasteContactSetting");
      final int _cursorIndexOfActivationStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "activationStatus");
      final int _cursorIndexOfCurrencyId = CursorUtil.getColumnIndexOrThrow(_cursor, "currencyId");
      final int _cursorIndexOfCurrencySign = CursorUtil.getColumnIndexOrThrow(_cursor, "currencySign");
      final int _cursorIndexOfProcessedTouchTerminalGuid = CursorUtil.getColumnIndexOrThrow(_cursor, "processedTouchTerminalGuid");
      final int _cursorIndexOfOverriddenTrueApiURI = CursorUtil.getColumnIndexOrThrow(_cursor, "overriddenTrueApiURI");
      final int _cursorIndexOfOverriddenTrueApiRequestTimeoutMs = CursorUtil.getColumnIndexOrThrow(_cursor, "overriddenTrueApiRequestTimeoutMs");
      final int _cursorIndexOfOverriddenDxBxRequestTimeoutMs = CursorUtil.getColumnIndexOrThrow(_cursor, "overriddenDxBxRequestTimeoutMs");
      final int _cursorIndexOfOverriddenDocsInBoxURI = CursorUtil.getColumnIndexOrThrow(_cursor, "overriddenDocsInBoxURI");
      final ApplicationSettingsDocument _result;
      // Only the first row is read; if several rows shared an id, the rest would be ignored.
      if (_cursor.moveToFirst()) {
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        final String _tmpTerminalId;
        if (_cursor.isNull(_cursorIndexOfTerminalId)) {
          _tmpTerminalId = null;
        } else {
          _tmpTerminalId = _cursor.getString(_cursorIndexOfTerminalId);
        }
        final Integer _tmpSalePlaceId;
        if (_cursor.isNull(_cursorIndexOfSalePlaceId)) {
          _tmpSalePlaceId = null;
        } else {
          _tmpSalePlaceId = _cursor.getInt(_cursorIndexOfSalePlaceId);
        }
        final String _tmpBackofficeLayer;
        if (_cursor.isNull(_cursorIndexOfBackofficeLayer)) {
          _tmpBackofficeLayer = null;
        } else {
          _tmpBackofficeLayer = _cursor.getString(_cursorIndexOfBackofficeLayer);
        }
        final String _tmpBackofficeSession;
        if (_cursor.isNull(_cursorIndexOfBackofficeSession)) {
          _tmpBackofficeSession = null;
        } else {
          _tmpBackofficeSession = _cursor.getString(_cursorIndexOfBackofficeSession);
        }
        final AccessLevel _tmpAccessLevel;
        // As in findAll, a NULL accessLevel decodes to null and unknown text throws
        // IllegalArgumentException.
        _tmpAccessLevel = __AccessLevel_stringToEnum(_cursor.getString(_cursorIndexOfAccessLevel));
        final TerminalUserDocument _tmpCurrentUser;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfCurrentUser)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfCurrentUser);
        }
        _tmpCurrentUser = __terminalUserDocumentConverter.fromJson(_tmp);
        final VirtualPosDeviceDocument _tmpVirtualPosDevice;
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfVirtualPosDevice)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfVirtualPosDevice);
        }
        _tmpVirtualPosDevice = __virtualPosDeviceDocumentConverter.fromJson(_tmp_1);
        final String _tmpCurrentOrderDocumentId;
        if (_cursor.isNull(_cursorIndexOfCurrentOrderDocumentId)) {
          _tmpCurrentOrderDocumentId = null;
        } else {
          _tmpCurrentOrderDocumentId = _cursor.getString(_cursorIndexOfCurrentOrderDocumentId);
        }
        final String _tmpOrderNumberPrefix;
        if (_cursor.isNull(_cursorIndexOfOrderNumberPrefix)) {
          _tmpOrderNumberPrefix = null;
        } else {
          _tmpOrderNumberPrefix = _cursor.getString(_cursorIndexOfOrderNumberPrefix);
        }
        final int _tmpOrderNumberCounterLastValue;
        // A NULL counter would read as 0 here as well.
        _tmpOrderNumberCounterLastValue = _cursor.getInt(_cursorIndexOfOrderNumberCounterLastValue);
        final LocalDateTime _tmpStartupTime;
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfStartupTime)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfStartupTime);
        }
        // Parsed by the same converter as in findAll.
        _tmpStartupTime = __localDateTimeConverter.toDate(_tmp_2);
        final PrinterSettings _tmpOrderPrinterSetting;
        _tmpOrderPrinterSetting = __PrinterSettings_stringToEnum(_cursor.getString(_cursorIndexOfOrderPrinterSetting));
        final PrinterSettings _tmpPreorderPrinterSetting;
        _tmpPreorderPrinterSetting = __PrinterSettings_stringToEnum(_cursor.getString(_cursorIndexOfPreorderPrinterSetting));
        final String _tmpPreorderDeviceId;
        if (_cursor.isNull(_cursorIndexOfPreorderDeviceId)) {
          _tmpPreorderDeviceId = null;
        } else {
          _tmpPreorderDeviceId = _cursor.getString(_cursorIndexOfPreorderDeviceId);
        }
        final PrinterSettings _tmpCourierPrinterSetting;
        _tmpCourierPrinterSetting = __PrinterSettings_stringToEnum(_cursor.getString(_cursorIndexOfCourierPrinterSetting));
        final String _tmpCourierDeviceId;
        if (_cursor.isNull(_cursorIndexOfCourierDeviceId)) {
          _tmpCourierDeviceId = null;
        } else {
          _tmpCourierDeviceId = _cursor.getString(_cursorIndexOfCourierDeviceId);
        }
        final AutoPasteContactSetting _tmpAutoPasteContactSetting;
        _tmpAutoPasteContactSetting = __AutoPasteContactSetting_stringToEnum(_cursor.getString(_cursorIndexOfAutoPasteContactSetting));
        final HardwareState _tmpActivationStatus;
        // activationStatus is decoded through HardwareState and, like the other enums, throws on
        // unknown text.
        _tmpActivationStatus = __HardwareState_stringToEnum(_cursor.getString(_cursorIndexOfActivationStatus));
        final Integer _tmpCurrencyId;
        if (_cursor.isNull(_cursorIndexOfCurrencyId)) {
          _tmpCurrencyId = null;
        } else {
          _tmpCurrencyId = _cursor.getInt(_cursorIndexOfCurrencyId);
        }
        final String _tmpCurrencySign;
        if (_cursor.isNull(_cursorIndexOfCurrencySign)) {
          _tmpCurrencySign = null;
        } else {
          _tmpCurrencySign = _cursor.getString(_cursorIndexOfCurrencySign);
        }
        final String _tmpProcessedTouchTerminalGuid;
        if (_cursor.isNull(_cursorIndexOfProcessedTouchTerminalGuid)) {
          _tmpProcessedTouchTerminalGuid = null;
        } else {
          _tmpProcessedTouchTerminalGuid = _cursor.getString(_cursorIndexOfProcessedTouchTerminalGuid);
        }
        final String _tmpOverriddenTrueApiURI;
        if (_cursor.isNull(_cursorIndexOfOverriddenTrueApiURI)) {
          _tmpOverriddenTrueApiURI = null;
        } else {
          _tmpOverriddenTrueApiURI = _cursor.getString(_cursorIndexOfOverriddenTrueApiURI);
        }
        final Long _tmpOverriddenTrueApiRequestTimeoutMs;
        if (_cursor.isNull(_cursorIndexOfOverriddenTrueApiRequestTimeoutMs)) {
          _tmpOverriddenTrueApiRequestTimeoutMs = null;
        } else {
          _tmpOverriddenTrueApiRequestTimeoutMs = _cursor.getLong(_cursorIndexOfOverriddenTrueApiRequestTimeoutMs);
        }
        final Long _tmpOverriddenDxBxRequestTimeoutMs;
        if (_cursor.isNull(_cursorIndexOfOverriddenDxBxRequestTimeoutMs)) {
          _tmpOverriddenDxBxRequestTimeoutMs = null;
        } else {
          _tmpOverriddenDxBxRequestTimeoutMs = _cursor.getLong(_cursorIndexOfOverriddenDxBxRequestTimeoutMs);
        }
        final String _tmpOverriddenDocsInBoxURI;
        if (_cursor.isNull(_cursorIndexOfOverriddenDocsInBoxURI)) {
          _tmpOverriddenDocsInBoxURI = null;
        } else {
          _tmpOverriddenDocsInBoxURI = _cursor.getString(_cursorIndexOfOverriddenDocsInBoxURI);
        }
        // Same positional argument order as in findAll; keep both in step with the constructor.
        _result = new ApplicationSettingsDocument(_tmpId,_tmpTerminalId,_tmpSalePlaceId,_tmpBackofficeLayer,_tmpBackofficeSession,_tmpAccessLevel,_tmpCurrentUser,_tmpVirtualPosDevice,_tmpCurrentOrderDocumentId,_tmpOrderNumberPrefix,_tmpOrderNumberCounterLastValue,_tmpStartupTime,_tmpOrderPrinterSetting,_tmpPreorderPrinterSetting,_tmpPreorderDeviceId,_tmpCourierPrinterSetting,_tmpCourierDeviceId,_tmpAutoPasteContactSetting,_tmpActivationStatus,_tmpCurrencyId,_tmpCurrencySign,_tmpProcessedTouchTerminalGuid,_tmpOverriddenTrueApiURI,_tmpOverriddenTrueApiRequestTimeoutMs,_tmpOverriddenDxBxRequestTimeoutMs,_tmpOverriddenDocsInBoxURI);
      } else {
        _result = null;
      }
      // Holds either the built document or null; the finally block below still runs before the
      // caller gets it.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // The logic lives in the DAO interface's DefaultImpls.save, which is given this instance so that
  // any DAO calls it makes run against the methods of this class.
  @Override
  public ApplicationSettingsDocument save(final ApplicationSettingsDocument value) {
    return ApplicationSettingsDocumentRepositoryImpl.ApplicationSettingsDocumentDao.DefaultImpls.save(ApplicationSettingsDocumentRepositoryImpl_ApplicationSettingsDocumentDao_Impl.this, value);
  }

  // Returns no classes, so Room has no converter instances to supply; the three converters used
  // here come from this class's own field initializers.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Maps each constant to its exact name for storage. Null stays null so the bind code can store
  // NULL. A constant missing from the switch throws IllegalArgumentException, so a new AccessLevel
  // value must be added here and in the reverse helper.
  private String __AccessLevel_enumToString(final AccessLevel _value) {
    if (_value == null) {
      return null;
    } else {
      switch (_value) {
        case NONE: return "NONE";
        case ALLOCATED: return "ALLOCATED";
        case ACTIVATED: return "ACTIVATED";
        case USER_AUTHENTICATED: return "USER_AUTHENTICATED";
        default: throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
      }
    }
  }

  // Same scheme for PrinterSettings, used for all three printer columns.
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

  // Same scheme for AutoPasteContactSetting; for example COPY_PHONE_ELSE_EMAIL is stored as that
  // text.
  private String __AutoPasteContactSetting_enumToString(final AutoPasteContactSetting _value) {
    if (_value == null) {
      return null;
    } else {
      switch (_value) {
        case NOT_COPY: return "NOT_COPY";
        case COPY_EMAIL: return "COPY_EMAIL";
        case COPY_EMAIL_ELSE_PHONE: return "COPY_EMAIL_ELSE_PHONE";
        case COPY_PHONE_ELSE_EMAIL: return "COPY_PHONE_ELSE_EMAIL";
        default: throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
      }
    }
  }

  // Same scheme for HardwareState, the type of activationStatus; each of the six listed constants
  // maps to its own name.
  private String __HardwareState_enumToString(final HardwareState _value) {
    if (_value == null) {
      return null;
    } else {
      switch (_value) {
        case NEW: return "NEW";
        case INACTIVE: return "INACTIVE";
        case ACTIVATING: return "ACTIVATING";
        case ACTIVE: return "ACTIVE";
        case DEACTIVATING: return "DEACTIVATING";
        case DELETED: return "DELETED";
        default: throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
      }
    }
  }

  // Reverses the write helper. Matching is exact and case-sensitive: stored text ACTIVATED gives
  // AccessLevel.ACTIVATED, but activated throws IllegalArgumentException and aborts the query that
  // read it.
  private AccessLevel __AccessLevel_stringToEnum(final String _value) {
    if (_value == null) {
      return null;
    } else {switch (_value) {
      case "NONE": return AccessLevel.NONE;
      case "ALLOCATED": return AccessLevel.ALLOCATED;
      case "ACTIVATED": return AccessLevel.ACTIVATED;
      case "USER_AUTHENTICATED": return AccessLevel.USER_AUTHENTICATED;
      default: throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
    }}
  }

  // Reverses the PrinterSettings helper; any text other than the three listed names throws.
  private PrinterSettings __PrinterSettings_stringToEnum(final String _value) {
    if (_value == null) {
      return null;
    } else {switch (_value) {
      case "NOT_USE": return PrinterSettings.NOT_USE;
      case "USE_WITH_PRINTING": return PrinterSettings.USE_WITH_PRINTING;
      case "USE_WITHOUT_PRINTING": return PrinterSettings.USE_WITHOUT_PRINTING;
      default: throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
    }}
  }

  // Reverses the AutoPasteContactSetting helper, with the same exact-match rule.
  private AutoPasteContactSetting __AutoPasteContactSetting_stringToEnum(final String _value) {
    if (_value == null) {
      return null;
    } else {switch (_value) {
      case "NOT_COPY": return AutoPasteContactSetting.NOT_COPY;
      case "COPY_EMAIL": return AutoPasteContactSetting.COPY_EMAIL;
      case "COPY_EMAIL_ELSE_PHONE": return AutoPasteContactSetting.COPY_EMAIL_ELSE_PHONE;
      case "COPY_PHONE_ELSE_EMAIL": return AutoPasteContactSetting.COPY_PHONE_ELSE_EMAIL;
      default: throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
    }}
  }

  // Reverses the HardwareState helper: DEACTIVATING gives HardwareState.DEACTIVATING, and any name
  // outside the six listed throws.
  private HardwareState __HardwareState_stringToEnum(final String _value) {
    if (_value == null) {
      return null;
    } else {switch (_value) {
      case "NEW": return HardwareState.NEW;
      case "INACTIVE": return HardwareState.INACTIVE;
      case "ACTIVATING": return HardwareState.ACTIVATING;
      case "ACTIVE": return HardwareState.ACTIVE;
      case "DEACTIVATING": return HardwareState.DEACTIVATING;
      case "DELETED": return HardwareState.DELETED;
      default: throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
    }}
  }
}
