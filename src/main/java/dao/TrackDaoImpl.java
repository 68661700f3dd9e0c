/*
 * Keeps the playback history in `video_history`: the file details, the position playback was left
 * at and the time the row was saved. insertItem writes a row inside a transaction, deleteItem and
 * deleteItems remove rows by file id, and getAll emits the whole history, newest first, again
 * after every change to the table. Each suspending method runs its work through
 * CoroutinesRoom.execute, so the caller resumes once the database step ends.
 */
package dao;

import android.database.Cursor;
import androidx.annotation.NonNull;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import app.dao.TrackDao;
import app.entity.TrackEntity;
import java.lang.Class;
import java.lang.Exception;
import java.lang.Long;
import java.lang.Object;
import java.lang.Override;
import java.lang.String;
import java.lang.StringBuilder;
import java.lang.SuppressWarnings;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

/**
 * The TrackDao over the `video_history` table.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class TrackDaoImpl implements TrackDao {
  private final RoomDatabase __db;

  // Binds fourteen values by position; the indexes in bind must match the order of the column list
  // in its INSERT.
  private final EntityInsertionAdapter<TrackEntity> __insertionAdapterOfTrackEntity;

  private final SharedSQLiteStatement __preparedStmtOfDeleteItem;

  public TrackDaoImpl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTrackEntity = new EntityInsertionAdapter<TrackEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // OR REPLACE means that when a save clashes on a unique key, the old row is removed and
        // the new one written, so a newer playing position replaces the stored one.
        return "INSERT OR REPLACE INTO `video_history` (`fileId`,`path`,`name`,`size`,`create`,`lastUpdate`,`ext`,`duration`,`playingTime`,`resolution`,`width`,`height`,`openFrom`,`updateTime`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final TrackEntity entity) {
        statement.bindString(1, entity.getFileId());
        statement.bindString(2, entity.getPath());
        statement.bindString(3, entity.getName());
        statement.bindLong(4, entity.getSize());
        statement.bindLong(5, entity.getCreate());
        statement.bindLong(6, entity.getLastUpdate());
        statement.bindString(7, entity.getExt());
        statement.bindLong(8, entity.getDuration());
        statement.bindLong(9, entity.getPlayingTime());
        // resolution is the only nullable value here, and bindString does not accept null, so a
        // missing resolution is bound as SQL NULL.
        if (entity.getResolution() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.getResolution());
        }
        statement.bindLong(11, entity.getWidth());
        statement.bindLong(12, entity.getHeight());
        statement.bindLong(13, entity.getOpenFrom());
        // updateTime is what getAll sorts on; SyncWorkManager fills it with
        // System.currentTimeMillis() when it saves.
        statement.bindLong(14, entity.getUpdateTime());
      }
    };
    this.__preparedStmtOfDeleteItem = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM video_history WHERE fileId = ?";
        return _query;
      }
    };
  }

  @Override
  public Object insertItem(final TrackEntity item, final Continuation<? super Long> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      @NonNull
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          // Returns the rowid of the written row; a throw before setTransactionSuccessful rolls
          // the write back.
          final Long _result = __insertionAdapterOfTrackEntity.insertAndReturnId(item);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object deleteItem(final String fileId, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteItem.acquire();
        int _argIndex = 1;
        // A fileId with no row deletes nothing and raises no error.
        _stmt.bindString(_argIndex, fileId);
        try {
          __db.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          // Released in the outer finally so the shared statement goes back even when the
          // transaction throws.
          __preparedStmtOfDeleteItem.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object deleteItems(final List<String> fileIds,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // The IN list is built on each call because its placeholder count follows the list size:
        // three ids give `IN (?,?,?)`, bound 1 to 3 in list order.
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("DELETE FROM video_history WHERE fileId IN (");
        final int _inputSize = fileIds.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        // Compiled for this call instead of shared, because the SQL text changes with the number
        // of ids.
        final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
        int _argIndex = 1;
        for (String _item : fileIds) {
          _stmt.bindString(_argIndex, _item);
          _argIndex++;
        }
        // All listed ids are deleted in one transaction, so a failure leaves every row in place.
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Flow<List<TrackEntity>> getAll() {
    // DESC puts the latest save first: rows with updateTime 2000 and 1000 come out in that order.
    final String _sql = "SELECT * FROM video_history ORDER BY updateTime DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Room re-runs the callable after every write to `video_history`, so each insert or delete
    // produces a new, re-sorted list for collectors.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"video_history"}, new Callable<List<TrackEntity>>() {
      @Override
      @NonNull
      public List<TrackEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column indexes are resolved once before the loop and reused for every row; a missing
          // column throws IllegalArgumentException.
          final int _cursorIndexOfFileId = CursorUtil.getColumnIndexOrThrow(_cursor, "fileId");
          final int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, "size");
          final int _cursorIndexOfCreate = CursorUtil.getColumnIndexOrThrow(_cursor, "create");
          final int _cursorIndexOfLastUpdate = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUpdate");
          final int _cursorIndexOfExt = CursorUtil.getColumnIndexOrThrow(_cursor, "ext");
          final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
          final int _cursorIndexOfPlayingTime = CursorUtil.getColumnIndexOrThrow(_cursor, "playingTime");
          final int _cursorIndexOfResolution = CursorUtil.getColumnIndexOrThrow(_cursor, "resolution");
          final int _cursorIndexOfWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "width");
          final int _cursorIndexOfHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "height");
          final int _cursorIndexOfOpenFrom = CursorUtil.getColumnIndexOrThrow(_cursor, "openFrom");
          final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
          final List<TrackEntity> _result = new ArrayList<TrackEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final String _tmpResolution;
            // Checked with isNull so that a NULL column comes back as a null resolution, matching
            // how bind writes it.
            if (_cursor.isNull(_cursorIndexOfResolution)) {
              _tmpResolution = null;
            } else {
              _tmpResolution = _cursor.getString(_cursorIndexOfResolution);
            }
            // Width, height and openFrom are read as int and the other numbers as long, matching
            // how bind wrote them; the arguments follow the TrackEntity constructor order.
            _result.add(new TrackEntity(_cursor.getString(_cursorIndexOfFileId),
                _cursor.getString(_cursorIndexOfPath), _cursor.getString(_cursorIndexOfName),
                _cursor.getLong(_cursorIndexOfSize), _cursor.getLong(_cursorIndexOfCreate),
                _cursor.getLong(_cursorIndexOfLastUpdate), _cursor.getString(_cursorIndexOfExt),
                _cursor.getLong(_cursorIndexOfDuration), _cursor.getLong(_cursorIndexOfPlayingTime),
                _tmpResolution, _cursor.getInt(_cursorIndexOfWidth), _cursor.getInt(_cursorIndexOfHeight),
                _cursor.getInt(_cursorIndexOfOpenFrom), _cursor.getLong(_cursorIndexOfUpdateTime)));
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Released only when the callable is discarded, since every re-run of the flow reuses this
        // query.
        _statement.release();
      }
    });
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // Returns an empty list because every column maps directly to a String, long or int, so no
    // type converters are needed.
    return Collections.emptyList();
  }
}
