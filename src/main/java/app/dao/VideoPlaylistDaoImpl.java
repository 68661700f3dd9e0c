/*
 * Implements QueueDao with Room over the `video_playlist` table. Each write runs through
 * CoroutinesRoom.execute inside an explicit transaction, so a batch insert or delete either
 * commits whole or rolls back. Reads run once as a suspend call, or become a Flow that runs the
 * query again whenever Room sees the table change. One cursor mapper turns rows into QueueEntity
 * objects for both kinds of read. The two single-key deletes reuse cached statements, while the
 * list deletes build their SQL on each call.
 */
package app.dao;

import android.database.Cursor;
import android.os.CancellationSignal;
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
import app.entity.QueueEntity;
import java.lang.Class;
import java.lang.Exception;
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
 * The QueueDao over the `video_playlist` table.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class VideoPlaylistDaoImpl implements QueueDao {
  // The database that every statement here compiles against, and whose transactions wrap each
  // write.
  private final RoomDatabase __db;

  // Binds one QueueEntity to the 22 placeholders of the insert; insertItems reuses it for every
  // row in its list.
  private final EntityInsertionAdapter<QueueEntity> __insertionAdapterOfQueueEntity;

  // Compiled once and handed out through acquire/release, so repeated single deletes do not
  // compile the SQL again.
  private final SharedSQLiteStatement __preparedStmtOfDeleteItem;

  private final SharedSQLiteStatement __preparedStmtOfDeleteItemsByPlaylistId;

  public VideoPlaylistDaoImpl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    // OR REPLACE means that a row breaking a primary or unique key replaces the stored row instead
    // of failing, so inserting the same entry twice leaves one row.
    this.__insertionAdapterOfQueueEntity = new EntityInsertionAdapter<QueueEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `video_playlist` (`id`,`fileId`,`name`,`path`,`size`,`create`,`lastUpdate`,`ext`,`duration`,`playingTime`,`playlist`,`resolution`,`width`,`height`,`orientation`,`mediaType`,`bitrate`,`title`,`album`,`albumId`,`artist`,`artistId`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final QueueEntity entity) {
        // Placeholder n takes the n-th column named in createQuery, so the column list and these
        // bind positions must change together.
        statement.bindString(1, entity.getId());
        statement.bindString(2, entity.getFileId());
        statement.bindString(3, entity.getName());
        statement.bindString(4, entity.getPath());
        statement.bindLong(5, entity.getSize());
        statement.bindLong(6, entity.getCreate());
        statement.bindLong(7, entity.getLastUpdate());
        statement.bindString(8, entity.getExt());
        statement.bindLong(9, entity.getDuration());
        statement.bindLong(10, entity.getPlayingTime());
        statement.bindLong(11, entity.getPlaylist());
        // resolution is the only nullable field of QueueEntity, so it alone may bind NULL; the
        // other strings come from non-null properties.
        if (entity.getResolution() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, entity.getResolution());
        }
        statement.bindLong(13, entity.getWidth());
        statement.bindLong(14, entity.getHeight());
        statement.bindLong(15, entity.getOrientation());
        statement.bindLong(16, entity.getMediaType());
        statement.bindLong(17, entity.getBitrate());
        statement.bindString(18, entity.getTitle());
        statement.bindString(19, entity.getAlbum());
        statement.bindLong(20, entity.getAlbumId());
        statement.bindString(21, entity.getArtist());
        statement.bindLong(22, entity.getArtistId());
      }
    };
    this.__preparedStmtOfDeleteItem = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM video_playlist WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteItemsByPlaylistId = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM video_playlist WHERE playlist = ?";
        return _query;
      }
    };
  }

  @Override
  public Object insertItems(final List<QueueEntity> items,
      final Continuation<? super Unit> $completion) {
    // The true flag runs the block in Room's transaction context, and the explicit begin/end makes
    // the whole list one transaction: if one row fails, none of the rows stay inserted.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfQueueEntity.insert(items);
          // Marked successful only after every row is inserted; if insert throws, this line is
          // skipped and endTransaction rolls back.
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object deleteItem(final String id, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // The statement is shared, so it is bound before the transaction and must go back through
        // release in the outer finally, even when the delete throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteItem.acquire();
        int _argIndex = 1;
        _stmt.bindString(_argIndex, id);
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
          __preparedStmtOfDeleteItem.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object deleteItemsByPlaylistId(final long playlistId, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteItemsByPlaylistId.acquire();
        int _argIndex = 1;
        // The playlist column holds the id of the owning playlist, so every entry of that playlist
        // is removed.
        _stmt.bindLong(_argIndex, playlistId);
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
          __preparedStmtOfDeleteItemsByPlaylistId.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object deleteItems(final List<String> fileIds,
      final Continuation<? super Unit> $completion) {
    // Matches the fileId column, so a file's entry is removed from every playlist that holds it.
    return __deleteIn("fileId", fileIds, $completion);
  }

  @Override
  public Object deleteItemsByIds(final List<String> ids,
      final Continuation<? super Unit> $completion) {
    // Matches the row id instead, so only those exact entries are removed.
    return __deleteIn("id", ids, $completion);
  }

  // column is one of the two fixed names above; the values are bound as parameters.
  private Object __deleteIn(final String column, final List<String> values,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("DELETE FROM video_playlist WHERE ");
        _stringBuilder.append(column);
        _stringBuilder.append(" IN (");
        final int _inputSize = values.size();
        // One ? per value: for ids [a, b, c] the SQL becomes DELETE FROM video_playlist WHERE id
        // IN (?,?,?), with a, b and c bound at 1, 2 and 3. An empty list leaves IN () with nothing
        // bound.
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        // Compiled fresh on each call, because the number of placeholders follows the list size,
        // unlike the two shared statements.
        final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
        int _argIndex = 1;
        for (String _item : values) {
          _stmt.bindString(_argIndex, _item);
          _argIndex++;
        }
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
  public Flow<List<QueueEntity>> getItemsFlow(final int type) {
    // mediaType holds the playlist type (0 video, 1 music), so this returns the entries of every
    // playlist of that type.
    final String _sql = "SELECT * FROM video_playlist WHERE mediaType = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, type);
    return __flow(_statement);
  }

  @Override
  public Flow<List<QueueEntity>> getItemsFlowByPlaylistId(final long playlistId) {
    final String _sql = "SELECT * FROM video_playlist WHERE playlist = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, playlistId);
    return __flow(_statement);
  }

  private Flow<List<QueueEntity>> __flow(final RoomSQLiteQuery _statement) {
    // false means the read needs no transaction. Naming video_playlist makes Room run the query
    // again and emit a new list after any write to that table, including the inserts and deletes
    // in this class.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"video_playlist"}, new Callable<List<QueueEntity>>() {
      @Override
      @NonNull
      public List<QueueEntity> call() throws Exception {
        // Each emission opens a new cursor from the same bound query and closes it before the list
        // is returned.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          return __entitiesOfQueue(_cursor);
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Object getItems(final int type, final Continuation<? super List<QueueEntity>> $completion) {
    final String _sql = "SELECT * FROM video_playlist WHERE mediaType = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, type);
    // Lets cancelling the calling coroutine stop a query that is still running.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<QueueEntity>>() {
      @Override
      @NonNull
      public List<QueueEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          return __entitiesOfQueue(_cursor);
        } finally {
          _cursor.close();
          // Released after its single run, unlike the flow query, which serves every emission.
          _statement.release();
        }
      }
    }, $completion);
  }

  // Looks up each column by name once, before the loop. getColumnIndexOrThrow throws if the result
  // lacks a column, so a renamed column fails here rather than filling the wrong field.
  private static List<QueueEntity> __entitiesOfQueue(@NonNull final Cursor _cursor) {
    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
    final int _cursorIndexOfFileId = CursorUtil.getColumnIndexOrThrow(_cursor, "fileId");
    final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
    final int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
    final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, "size");
    final int _cursorIndexOfCreate = CursorUtil.getColumnIndexOrThrow(_cursor, "create");
    final int _cursorIndexOfLastUpdate = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUpdate");
    final int _cursorIndexOfExt = CursorUtil.getColumnIndexOrThrow(_cursor, "ext");
    final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
    final int _cursorIndexOfPlayingTime = CursorUtil.getColumnIndexOrThrow(_cursor, "playingTime");
    final int _cursorIndexOfPlaylist = CursorUtil.getColumnIndexOrThrow(_cursor, "playlist");
    final int _cursorIndexOfResolution = CursorUtil.getColumnIndexOrThrow(_cursor, "resolution");
    final int _cursorIndexOfWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "width");
    final int _cursorIndexOfHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "height");
    final int _cursorIndexOfOrientation = CursorUtil.getColumnIndexOrThrow(_cursor, "orientation");
    final int _cursorIndexOfMediaType = CursorUtil.getColumnIndexOrThrow(_cursor, "mediaType");
    final int _cursorIndexOfBitrate = CursorUtil.getColumnIndexOrThrow(_cursor, "bitrate");
    final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
    final int _cursorIndexOfAlbum = CursorUtil.getColumnIndexOrThrow(_cursor, "album");
    final int _cursorIndexOfAlbumId = CursorUtil.getColumnIndexOrThrow(_cursor, "albumId");
    final int _cursorIndexOfArtist = CursorUtil.getColumnIndexOrThrow(_cursor, "artist");
    final int _cursorIndexOfArtistId = CursorUtil.getColumnIndexOrThrow(_cursor, "artistId");
    // Sized to the row count so the list never has to grow while rows are added.
    final List<QueueEntity> _result = new ArrayList<QueueEntity>(_cursor.getCount());
    while (_cursor.moveToNext()) {
      final String _tmpResolution;
      // Only resolution is checked for NULL, matching its nullable type; the other columns are
      // read as they are stored.
      if (_cursor.isNull(_cursorIndexOfResolution)) {
        _tmpResolution = null;
      } else {
        _tmpResolution = _cursor.getString(_cursorIndexOfResolution);
      }
      // The arguments follow QueueEntity's constructor order, which is also the column order of
      // the insert.
      _result.add(new QueueEntity(_cursor.getString(_cursorIndexOfId),
          _cursor.getString(_cursorIndexOfFileId), _cursor.getString(_cursorIndexOfName),
          _cursor.getString(_cursorIndexOfPath), _cursor.getLong(_cursorIndexOfSize),
          _cursor.getLong(_cursorIndexOfCreate), _cursor.getLong(_cursorIndexOfLastUpdate),
          _cursor.getString(_cursorIndexOfExt), _cursor.getLong(_cursorIndexOfDuration),
          _cursor.getLong(_cursorIndexOfPlayingTime), _cursor.getLong(_cursorIndexOfPlaylist),
          _tmpResolution, _cursor.getInt(_cursorIndexOfWidth), _cursor.getInt(_cursorIndexOfHeight),
          _cursor.getInt(_cursorIndexOfOrientation), _cursor.getInt(_cursorIndexOfMediaType),
          _cursor.getLong(_cursorIndexOfBitrate), _cursor.getString(_cursorIndexOfTitle),
          _cursor.getString(_cursorIndexOfAlbum), _cursor.getLong(_cursorIndexOfAlbumId),
          _cursor.getString(_cursorIndexOfArtist), _cursor.getLong(_cursorIndexOfArtistId)));
    }
    return _result;
  }

  // Empty, because every column maps directly to a string or a number and needs no type converter.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
