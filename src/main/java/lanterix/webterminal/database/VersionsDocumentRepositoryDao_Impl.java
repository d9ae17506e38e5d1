/*
 * Stores VersionDocument objects in the version SQLite table through Room and reads them back. The
 * constructor builds insert, delete and update adapters, and each of the three write methods runs
 * one of them inside its own transaction; two queries map rows back by column name. uploadDate and
 * metadata are written as text by the two converter fields and parsed back by the same instances,
 * and a read whose uploadDate or metadata comes back null throws. save passes this object to the
 * interface's default implementation.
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
import lanterix.webterminal.MetadataDocumentConverter;
import lanterix.webterminal.OffsetDateTimeConverter;
import ru.lanterix.terminal.client.database.MetadataDocument;
import ru.lanterix.terminal.client.database.VersionDocument;

@SuppressWarnings({"unchecked", "deprecation"})
public final class VersionsDocumentRepositoryDao_Impl implements VersionsDocumentRepositoryDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<VersionDocument> __insertionAdapterOfVersionDocument;

  private final EntityDeletionOrUpdateAdapter<VersionDocument> __deletionAdapterOfVersionDocument;

  private final EntityDeletionOrUpdateAdapter<VersionDocument> __updateAdapterOfVersionDocument;

  // Shared by writes and reads, so an uploadDate is parsed by the same converter that formatted
  // it.
  private final OffsetDateTimeConverter __offsetDateTimeConverter = new OffsetDateTimeConverter();

  private final MetadataDocumentConverter __metadataDocumentConverter = new MetadataDocumentConverter();

  public VersionsDocumentRepositoryDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    // The six parameters follow the column list in createQuery. id and filename are bound as text
    // with no null branch, and length and chunkSize as integers.
    this.__insertionAdapterOfVersionDocument = new EntityInsertionAdapter<VersionDocument>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // OR IGNORE skips an insert that hits a constraint conflict without an error, leaving any
        // stored row as it was.
        return "INSERT OR IGNORE INTO `version` (`id`,`filename`,`length`,`chunkSize`,`uploadDate`,`metadata`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement stmt,
          @NonNull final VersionDocument entity) {
        stmt.bindString(1, entity.getId());
        stmt.bindString(2, entity.getFilename());
        stmt.bindLong(3, entity.getLength());
        stmt.bindLong(4, entity.getChunkSize());
        // A null converter result is stored as SQL NULL, which both queries reject with
        // IllegalStateException when reading.
        final String _tmp = __offsetDateTimeConverter.toDateString(entity.getUploadDate());
        if (_tmp == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, _tmp);
        }
        final String _tmp_1 = __metadataDocumentConverter.toJson(entity.getMetadata());
        if (_tmp_1 == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, _tmp_1);
        }
      }
    };
    // Only the entity's id is bound; an id with no row deletes nothing.
    this.__deletionAdapterOfVersionDocument = new EntityDeletionOrUpdateAdapter<VersionDocument>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "DELETE FROM `version` WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement stmt,
          @NonNull final VersionDocument entity) {
        stmt.bindString(1, entity.getId());
      }
    };
    this.__updateAdapterOfVersionDocument = new EntityDeletionOrUpdateAdapter<VersionDocument>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // OR ABORT turns a constraint conflict into an exception, so update skips
        // setTransactionSuccessful and the transaction is rolled back.
        return "UPDATE OR ABORT `version` SET `id` = ?,`filename` = ?,`length` = ?,`chunkSize` = ?,`uploadDate` = ?,`metadata` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement stmt,
          @NonNull final VersionDocument entity) {
        stmt.bindString(1, entity.getId());
        stmt.bindString(2, entity.getFilename());
        stmt.bindLong(3, entity.getLength());
        stmt.bindLong(4, entity.getChunkSize());
        final String _tmp = __offsetDateTimeConverter.toDateString(entity.getUploadDate());
        if (_tmp == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, _tmp);
        }
        final String _tmp_1 = __metadataDocumentConverter.toJson(entity.getMetadata());
        if (_tmp_1 == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, _tmp_1);
        }
        // Parameter 7 repeats the id for the WHERE clause. An entity with id "v1" overwrites the
        // six columns of row "v1" and keeps the id, and one with no matching row changes nothing.
        stmt.bindString(7, entity.getId());
      }
    };
  }

  // If insertAndReturnId throws, setTransactionSuccessful is never reached and endTransaction
  // rolls the write back. The returned number is the SQLite rowid, not the text id.
  @Override
  public long insert(final VersionDocument value) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final long _result = __insertionAdapterOfVersionDocument.insertAndReturnId(value);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final VersionDocument value) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfVersionDocument.handle(value);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final VersionDocument value) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfVersionDocument.handle(value);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Returns every row, in SQLite's order since there is no ORDER BY. An empty table gives an empty
  // list, and one unreadable row fails the whole call.
  @Override
  public List<VersionDocument> findAll() {
    final String _sql = "SELECT * FROM version";
    // A pooled query with no arguments, handed back by release in the finally block after the
    // cursor is closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Indexes are looked up by name once, so select * column order does not matter, and a
      // missing column throws before any row is read.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfFilename = CursorUtil.getColumnIndexOrThrow(_cursor, "filename");
      final int _cursorIndexOfLength = CursorUtil.getColumnIndexOrThrow(_cursor, "length");
      final int _cursorIndexOfChunkSize = CursorUtil.getColumnIndexOrThrow(_cursor, "chunkSize");
      final int _cursorIndexOfUploadDate = CursorUtil.getColumnIndexOrThrow(_cursor, "uploadDate");
      final int _cursorIndexOfMetadata = CursorUtil.getColumnIndexOrThrow(_cursor, "metadata");
      final List<VersionDocument> _result = new ArrayList<VersionDocument>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final VersionDocument _item;
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        final String _tmpFilename;
        _tmpFilename = _cursor.getString(_cursorIndexOfFilename);
        final int _tmpLength;
        _tmpLength = _cursor.getInt(_cursorIndexOfLength);
        final int _tmpChunkSize;
        _tmpChunkSize = _cursor.getInt(_cursorIndexOfChunkSize);
        final OffsetDateTime _tmpUploadDate;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfUploadDate)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfUploadDate);
        }
        // uploadDate must convert to a non-null value, or IllegalStateException ends the read; the
        // finally block still closes the cursor.
        _tmpUploadDate = __offsetDateTimeConverter.toDate(_tmp);
        if (_tmpUploadDate == null) {
          throw new IllegalStateException("Expected NON-NULL 'OffsetDateTime', but it was NULL.");
        }
        final MetadataDocument _tmpMetadata;
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfMetadata)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfMetadata);
        }
        // metadata has the same non-null rule as uploadDate.
        _tmpMetadata = __metadataDocumentConverter.fromJson(_tmp_1);
        if (_tmpMetadata == null) {
          throw new IllegalStateException("Expected NON-NULL 'MetadataDocument', but it was NULL.");
        }
        // Constructor order is id, filename, length, chunkSize, uploadDate, metadata.
        _item = new VersionDocument(_tmpId,_tmpFilename,_tmpLength,_tmpChunkSize,_tmpUploadDate,_tmpMetadata);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns the first matching row, or null when there is none.
  @Override
  public VersionDocument findById(final Integer id) {
    final String _sql = "SELECT * FROM version WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfFilename = CursorUtil.getColumnIndexOrThrow(_cursor, "filename");
      final int _cursorIndexOfLength = CursorUtil.getColumnIndexOrThrow(_cursor, "length");
      final int _cursorIndexOfChunkSize = CursorUtil.getColumnIndexOrThrow(_cursor, "chunkSize");
      final int _cursorIndexOfUploadDate = CursorUtil.getColumnIndexOrThrow(_cursor, "uploadDate");
      final int _cursorIndexOfMetadata = CursorUtil.getColumnIndexOrThrow(_cursor, "metadata");
      final VersionDocument _result;
      // Only the first row is mapped; further rows are ignored.
      if (_cursor.moveToFirst()) {
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        final String _tmpFilename;
        _tmpFilename = _cursor.getString(_cursorIndexOfFilename);
        final int _tmpLength;
        _tmpLength = _cursor.getInt(_cursorIndexOfLength);
        final int _tmpChunkSize;
        _tmpChunkSize = _cursor.getInt(_cursorIndexOfChunkSize);
        final OffsetDateTime _tmpUploadDate;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfUploadDate)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfUploadDate);
        }
        _tmpUploadDate = __offsetDateTimeConverter.toDate(_tmp);
        if (_tmpUploadDate == null) {
          throw new IllegalStateException("Expected NON-NULL 'OffsetDateTime', but it was NULL.");
        }
        final MetadataDocument _tmpMetadata;
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfMetadata)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfMetadata);
        }
        _tmpMetadata = __metadataDocumentConverter.fromJson(_tmp_1);
        if (_tmpMetadata == null) {
          throw new IllegalStateException("Expected NON-NULL 'MetadataDocument', but it was NULL.");
        }
        _result = new VersionDocument(_tmpId,_tmpFilename,_tmpLength,_tmpChunkSize,_tmpUploadDate,_tmpMetadata);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Hands this object to the interface's default save, so whatever that body calls on the DAO runs
  // against the methods here.
  @Override
  public VersionDocument save(final VersionDocument value) {
    return VersionsDocumentRepositoryDao.DefaultImpls.save(VersionsDocumentRepositoryDao_Impl.this, value);
  }

  // The converters are fields of this class, so no converter needs to be supplied from outside and
  // the list is empty.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
