/*
 * Stores subtitle records in `subtitle_entity` through Room, each with a file id, a name, a path
 * and whether the subtitle is switched on. insertItem writes a record inside a transaction on
 * Room's coroutine executor. getItem reads once and resumes the caller with the result, and
 * getItemFlow emits the matching rows again each time the table changes. Both reads share
 * __entitiesOfSubtitle to turn cursor rows into entities.
 */
package dao;

import android.database.Cursor;
import android.os.CancellationSignal;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import app.dao.SubtitleDao;
import app.entity.SubtitleEntity;
import java.lang.Class;
import java.lang.Exception;
import java.lang.Long;
import java.lang.Object;
import java.lang.Override;
import java.lang.String;
import java.lang.SuppressWarnings;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

@SuppressWarnings({"unchecked", "deprecation"})
public final class SubtitleDaoImpl implements SubtitleDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<SubtitleEntity> __insertionAdapterOfSubtitleEntity;

  public SubtitleDaoImpl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSubtitleEntity = new EntityInsertionAdapter<SubtitleEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // OR REPLACE deletes a row that clashes on a unique key and writes the new one, so saving
        // again under the same key overwrites the record instead of failing.
        return "INSERT OR REPLACE INTO `subtitle_entity` (`fileId`,`name`,`path`,`enable`) VALUES (?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final SubtitleEntity entity) {
        statement.bindString(1, entity.getFileId());
        statement.bindString(2, entity.getName());
        statement.bindString(3, entity.getPath());
        // SQLite has no boolean type, so enable is stored as 1 for true and 0 for false.
        final int _tmp = entity.getEnable() ? 1 : 0;
        statement.bindLong(4, _tmp);
      }
    };
  }

  @Override
  public Object insertItem(final SubtitleEntity item, final Continuation<? super Long> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      @NonNull
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          // Returns the rowid of the written row; the transaction rolls back if the insert throws.
          final Long _result = __insertionAdapterOfSubtitleEntity.insertAndReturnId(item);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object getItem(final String fileId, final Continuation<? super SubtitleEntity> $completion) {
    final String _sql = "SELECT * FROM subtitle_entity WHERE fileId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, fileId);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<SubtitleEntity>() {
      @Override
      @Nullable
      public SubtitleEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<SubtitleEntity> _list = __entitiesOfSubtitle(_cursor);
          // When several rows share a fileId, the first one in cursor order is returned; no match
          // gives null.
          return _list.isEmpty() ? null : _list.get(0);
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Flow<List<SubtitleEntity>> getItemFlow(final String fileId) {
    final String _sql = "SELECT * FROM subtitle_entity WHERE fileId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, fileId);
    // Emits a list rather than one entity, so a missing subtitle appears as an empty list instead
    // of null, and a new list arrives after every write to the table.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"subtitle_entity"}, new Callable<List<SubtitleEntity>>() {
      @Override
      @NonNull
      public List<SubtitleEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          return __entitiesOfSubtitle(_cursor);
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Released only when the callable is discarded, because each re-run of the flow reuses
        // this bound query.
        _statement.release();
      }
    });
  }

  private static List<SubtitleEntity> __entitiesOfSubtitle(@NonNull final Cursor _cursor) {
    final int _cursorIndexOfFileId = CursorUtil.getColumnIndexOrThrow(_cursor, "fileId");
    final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
    final int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
    final int _cursorIndexOfEnable = CursorUtil.getColumnIndexOrThrow(_cursor, "enable");
    // Sized from the row count so the list does not have to grow while it fills.
    final List<SubtitleEntity> _result = new ArrayList<SubtitleEntity>(_cursor.getCount());
    while (_cursor.moveToNext()) {
      _result.add(new SubtitleEntity(_cursor.getString(_cursorIndexOfFileId),
          _cursor.getString(_cursorIndexOfName), _cursor.getString(_cursorIndexOfPath),
          _cursor.getInt(_cursorIndexOfEnable) != 0));
    }
    return _result;
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // Returns an empty list because the boolean conversion is done inline and no type converters
    // are needed.
    return Collections.emptyList();
  }
}
