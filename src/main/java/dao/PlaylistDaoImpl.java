/*
 * Stores and reads playlists in the `playlist` table through Room. Each suspending method hands
 * its work to CoroutinesRoom.execute, which runs it off the calling thread and resumes the caller
 * with the result. Writes run with the transaction flag set and inside an explicit begin/end pair,
 * so a thrown exception rolls the change back. The constructor builds the insert adapter and two
 * shared statements once; each write method borrows one, binds its arguments and gives it back.
 * Reads turn rows into PlaylistEntity objects with __entityOfPlaylist, and getItemsFlow re-runs
 * its query whenever the table changes.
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
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import app.dao.PlaylistDao;
import app.entity.PlaylistEntity;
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
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

@SuppressWarnings({"unchecked", "deprecation"})
public final class PlaylistDaoImpl implements PlaylistDao {
  // Database that every statement below is compiled against and every transaction runs on.
  private final RoomDatabase __db;

  // Writes one PlaylistEntity per call; the bind order name, time, type, id must stay in step with
  // the column list of its INSERT.
  private final EntityInsertionAdapter<PlaylistEntity> __insertionAdapterOfPlaylistEntity;

  // One compiled DELETE reused across calls: acquire hands it out and release returns it, so each
  // acquire needs a matching release.
  private final SharedSQLiteStatement __preparedStmtOfDeleteItem;

  private final SharedSQLiteStatement __preparedStmtOfUpdateItemName;

  public PlaylistDaoImpl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPlaylistEntity = new EntityInsertionAdapter<PlaylistEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // An id of 0 is bound as NULL, so the database assigns the next id.
        return "INSERT OR ABORT INTO `playlist` (`name`,`time`,`type`,`id`) VALUES (?,?,?,nullif(?, 0))";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final PlaylistEntity entity) {
        statement.bindString(1, entity.getName());
        statement.bindLong(2, entity.getTime());
        statement.bindLong(3, entity.getType());
        // Bound into nullif(?, 0), so an id of 7 asks for row 7; if that id clashes with a key
        // constraint, OR ABORT makes the insert throw and nothing is written.
        statement.bindLong(4, entity.getId());
      }
    };
    this.__preparedStmtOfDeleteItem = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM playlist WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateItemName = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "UPDATE playlist SET name = ?, time = ? WHERE id = ?";
        return _query;
      }
    };
  }

  @Override
  public Object insertItem(final PlaylistEntity item, final Continuation<? super Long> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      @NonNull
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          // Returns the rowid of the inserted row, which tells a caller that passed id 0 which row
          // the database created.
          final Long _result = __insertionAdapterOfPlaylistEntity.insertAndReturnId(item);
          // Marks the work to commit; if insertAndReturnId throws first, endTransaction rolls the
          // insert back.
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object deleteItem(final long id, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteItem.acquire();
        int _argIndex = 1;
        // Deleting an id that has no row changes nothing and raises no error.
        _stmt.bindLong(_argIndex, id);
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
  public Object updateItemName(final long id, final String name, final long time,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateItemName.acquire();
        int _argIndex = 1;
        // Arguments bind in placeholder order: name to 1, time to 2, id to 3. For example, id 4,
        // name "Road" and time 1700 set both the name and the time of row 4 in one statement.
        _stmt.bindString(_argIndex, name);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, time);
        _argIndex = 3;
        _stmt.bindLong(_argIndex, id);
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
          __preparedStmtOfUpdateItemName.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object getItem(final String name, final Continuation<? super PlaylistEntity> $completion) {
    // Names are not unique here: with two playlists of the same name, LIMIT 1 returns whichever
    // row SQLite reads first, and no match yields null.
    final String _sql = "SELECT * FROM playlist WHERE name = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, name);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // The transaction flag is false because this only reads.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<PlaylistEntity>() {
      @Override
      @Nullable
      public PlaylistEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final PlaylistEntity _result;
          if (_cursor.moveToFirst()) {
            _result = __entityOfPlaylist(_cursor);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          // Released after its single run, unlike in getItemsFlow, where the query must outlive
          // many runs.
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Flow<List<PlaylistEntity>> getItemsFlow(final int type) {
    final String _sql = "SELECT * FROM playlist WHERE type = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, type);
    // Room watches the `playlist` table and calls the callable again after each write to it, so
    // collectors get a fresh list for every change. A type with no rows emits an empty list.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"playlist"}, new Callable<List<PlaylistEntity>>() {
      @Override
      @NonNull
      public List<PlaylistEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<PlaylistEntity> _result = new ArrayList<PlaylistEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            _result.add(__entityOfPlaylist(_cursor));
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Released only when the callable is discarded, since every re-run of the flow reuses the
        // same bound query.
        _statement.release();
      }
    });
  }

  private static PlaylistEntity __entityOfPlaylist(@NonNull final Cursor _cursor) {
    // Indexes are looked up by name on every call, so column order in the cursor does not matter;
    // a missing column throws IllegalArgumentException.
    final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
    final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
    final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
    return new PlaylistEntity(_cursor.getString(_cursorIndexOfName), _cursor.getLong(_cursorIndexOfTime),
        _cursor.getInt(_cursorIndexOfType), _cursor.getLong(_cursorIndexOfId));
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // Returns an empty list because no type converters are needed: every column maps to a String,
    // long or int.
    return Collections.emptyList();
  }
}
