/*
 * Backs AppDatabase with a concrete Room database over four tables: playlist, video_playlist,
 * video_history and subtitle_entity. createOpenHelper builds a RoomOpenHelper whose delegate
 * creates, drops, validates and opens that schema, and hands it to the SQLite helper factory from
 * the configuration. When the database opens, the delegate stores it in mDatabase and starts the
 * invalidation tracker, which watches the same four tables. Each of the four DAO getters builds
 * its implementation on first call and returns that instance afterwards, all locking on this
 * instance. clearAllTables empties every table in one transaction, then checkpoints and vacuums
 * the file.
 */
package com.elrero.oneui.data.local;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.RoomOpenHelper.ValidationResult;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.dao.PlaylistDao;
import dao.PlaylistDaoImpl;
import app.dao.QueueDao;
import app.dao.SubtitleDao;
import dao.SubtitleDaoImpl;
import app.dao.TrackDao;
import dao.TrackDaoImpl;
import app.dao.VideoPlaylistDaoImpl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;


/**
 * Supplies the DAO instances, the table list for invalidation, the schema callbacks and the
 * converter requirements that the AppDatabase base needs. Table names, column lists and the
 * identity hash appear in several methods below and must be changed together.
 */
public final class AppDatabase_Impl extends AppDatabase {

    /**
     * Each of these four fields caches one DAO; it is null until its getter first runs and is
     * assigned at most once, under the lock on this. volatile lets the unlocked first read see a
     * fully built instance.
     */
    private volatile PlaylistDao playlistDao;
    private volatile QueueDao videoPlaylistDao;
    /**
     * Holds the TrackDao returned by trackDao(), even though the field is named videoDao.
     */
    private volatile TrackDao videoDao;
    private volatile SubtitleDao subtitleDao;

    @Override
    public PlaylistDao playlistDao() {
        // Fast path: once the field is set, no lock is taken. The second null check inside the
        // lock stops two threads that both saw null from building two instances.
        if (playlistDao != null) return playlistDao;
        synchronized (this) {
            if (playlistDao == null) {
                playlistDao = new PlaylistDaoImpl(this);
            }
            return playlistDao;
        }
    }

    @Override
    public SubtitleDao subtitleDao() {
        // Same double-checked pattern as playlistDao(). It shares the monitor on this, so a thread
        // building one DAO briefly blocks first calls to the others.
        if (subtitleDao != null) return subtitleDao;
        synchronized (this) {
            if (subtitleDao == null) {
                subtitleDao = new SubtitleDaoImpl(this);
            }
            return subtitleDao;
        }
    }

    @Override
    public TrackDao trackDao() {
        // The TrackDao is cached in videoDao; the other getters keep their DAOs in separate
        // fields.
        if (videoDao != null) return videoDao;
        synchronized (this) {
            if (videoDao == null) {
                videoDao = new TrackDaoImpl(this);
            }
            return videoDao;
        }
    }

    @Override
    public QueueDao queueDao() {
        // The QueueDao is held in videoPlaylistDao and built as VideoPlaylistDaoImpl, and getRequiredTypeConverters()
        // pairs the same two types.
        if (videoPlaylistDao != null) return videoPlaylistDao;
        synchronized (this) {
            if (videoPlaylistDao == null) {
                videoPlaylistDao = new VideoPlaylistDaoImpl(this);
            }
            return videoPlaylistDao;
        }
    }

    /**
     * Deletes every row but keeps the tables. The autoincrement counter of playlist lives outside
     * its rows, so this method does not reset it.
     */
    @Override
    public void clearAllTables() {
        // The base class check rejects a call from the main thread unless the configuration allows
        // main-thread queries, because the deletes and VACUUM below block.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            // All four deletes share one transaction. If any DELETE throws,
            // setTransactionSuccessful is skipped and endTransaction rolls back all of them, so
            // the tables are never left partly cleared.
            super.beginTransaction();
            _db.execSQL("DELETE FROM `playlist`");
            _db.execSQL("DELETE FROM `video_playlist`");
            _db.execSQL("DELETE FROM `video_history`");
            _db.execSQL("DELETE FROM `subtitle_entity`");
            super.setTransactionSuccessful();
        } finally {
            // This cleanup runs whether or not the deletes succeeded. The checkpoint comes after
            // endTransaction so the committed deletes are already in the write-ahead log when it
            // is copied into the main file.
            super.endTransaction();
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            // SQLite refuses VACUUM inside a transaction, so if the caller still holds an outer
            // transaction the vacuum is skipped and the rows are deleted without shrinking the
            // file.
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    /**
     * The tracker lets observers of these tables learn that writes changed them. A table missing
     * from this list would never notify its readers.
     */
    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // Both maps stay empty. The four names that follow must be the same tables that createAllTables(db)
        // creates.
        final HashMap<String, String> shadowTablesMap = new HashMap<>(0);
        final HashMap<String, Set<String>> viewTables = new HashMap<>(0);
        return new InvalidationTracker(
                this,// db
                shadowTablesMap,// shadowTablesMap
                viewTables,// viewTables
                "playlist",
                "video_playlist",
                "video_history",
                "subtitle_entity");
    }

    /**
     * Wires the schema callbacks into SQLite: the delegate receives the schema version 7, and the
     * built helper is created by config.sqliteOpenHelperFactory with the context and database name
     * taken from the same configuration.
     */
    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        // The first string after this callback repeats the identity hash that createAllTables(db) writes into
        // room_master_table, so change both together.
        final RoomOpenHelper openHelper = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(7) {

            @Override
            public void createAllTables(SupportSQLiteDatabase db) {
                // Every statement uses IF NOT EXISTS, so on tables that already exist this leaves
                // them and their rows as they are. An existing table with a different shape is
                // caught only by onValidateSchema(db).
                db.execSQL("CREATE TABLE IF NOT EXISTS `playlist` (`name` TEXT NOT NULL, `time` INTEGER NOT NULL, `type` INTEGER NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
                // video_playlist is keyed by the text column id, not fileId, and resolution is its
                // only column without NOT NULL; both facts are mirrored in onValidateSchema(db).
                db.execSQL("CREATE TABLE IF NOT EXISTS `video_playlist` (`id` TEXT NOT NULL, `fileId` TEXT NOT NULL, `name` TEXT NOT NULL, `path` TEXT NOT NULL, `size` INTEGER NOT NULL, `create` INTEGER NOT NULL, `lastUpdate` INTEGER NOT NULL, `ext` TEXT NOT NULL, `duration` INTEGER NOT NULL, `playingTime` INTEGER NOT NULL, `playlist` INTEGER NOT NULL, `resolution` TEXT, `width` INTEGER NOT NULL, `height` INTEGER NOT NULL, `orientation` INTEGER NOT NULL, `mediaType` INTEGER NOT NULL, `bitrate` INTEGER NOT NULL, `title` TEXT NOT NULL, `album` TEXT NOT NULL, `albumId` INTEGER NOT NULL, `artist` TEXT NOT NULL, `artistId` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                // video_history is keyed by fileId, so a file has at most one history row;
                // resolution is again the only nullable column.
                db.execSQL("CREATE TABLE IF NOT EXISTS `video_history` (`fileId` TEXT NOT NULL, `path` TEXT NOT NULL, `name` TEXT NOT NULL, `size` INTEGER NOT NULL, `create` INTEGER NOT NULL, `lastUpdate` INTEGER NOT NULL, `ext` TEXT NOT NULL, `duration` INTEGER NOT NULL, `playingTime` INTEGER NOT NULL, `resolution` TEXT, `width` INTEGER NOT NULL, `height` INTEGER NOT NULL, `openFrom` INTEGER NOT NULL, `updateTime` INTEGER NOT NULL, PRIMARY KEY(`fileId`))");
                // subtitle_entity is keyed by fileId as well, allowing one row per file.
                db.execSQL("CREATE TABLE IF NOT EXISTS `subtitle_entity` (`fileId` TEXT NOT NULL, `name` TEXT NOT NULL, `path` TEXT NOT NULL, `enable` INTEGER NOT NULL, PRIMARY KEY(`fileId`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // INSERT OR REPLACE on the fixed primary key 42 keeps room_master_table at a
                // single row, so running this again overwrites the hash instead of adding a row.
                // This literal must stay identical to the first hash string passed to RoomOpenHelper after
                // the callback below.
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '121ee0260db91ce1e89f51b87eded090')");
            }

            // Drops all four tables, then passes db to onDestructiveMigration(db) of every entry in mCallbacks. If mCallbacks is null, no
            // entry is called.
            @Override
            public void dropAllTables(SupportSQLiteDatabase db) {
                // None of the tables declares a foreign key, so the order of these drops does not
                // matter.
                db.execSQL("DROP TABLE IF EXISTS `playlist`");
                db.execSQL("DROP TABLE IF EXISTS `video_playlist`");
                db.execSQL("DROP TABLE IF EXISTS `video_history`");
                db.execSQL("DROP TABLE IF EXISTS `subtitle_entity`");
                if (AppDatabase_Impl.this.mCallbacks != null) {
                    for (int i = 0, size = AppDatabase_Impl.this.mCallbacks.size(); i < size; i++) {
                        AppDatabase_Impl.this.mCallbacks.get(i).onDestructiveMigration(db);
                    }
                }
            }

            // Runs only when the database file is newly created, after the tables exist; it just
            // forwards db to each registered callback, skipping them when mCallbacks is null.
            @Override
            public void onCreate(SupportSQLiteDatabase db) {
                if (AppDatabase_Impl.this.mCallbacks != null) {
                    for (int i = 0, size = AppDatabase_Impl.this.mCallbacks.size(); i < size; i++) {
                        AppDatabase_Impl.this.mCallbacks.get(i).onCreate(db);
                    }
                }
            }

            // Stores db in mDatabase before internalInitInvalidationTracker(db) runs and before each entry of mCallbacks gets onOpen(db), so both
            // already see the field set.
            @Override
            public void onOpen(SupportSQLiteDatabase db) {
                AppDatabase_Impl.this.mDatabase = db;
                AppDatabase_Impl.this.internalInitInvalidationTracker(db);
                if (AppDatabase_Impl.this.mCallbacks != null) {
                    for (int i = 0, size = AppDatabase_Impl.this.mCallbacks.size(); i < size; i++) {
                        AppDatabase_Impl.this.mCallbacks.get(i).onOpen(db);
                    }
                }
            }

            @Override
            public void onPostMigrate(SupportSQLiteDatabase db) {
                // Nothing
            }

            // Runs before migrations; removes any FTS sync triggers so they are not left firing
            // while tables change during the migration.
            @Override
            public void onPreMigrate(SupportSQLiteDatabase db) {
                DBUtil.dropFtsSyncTriggers(db);
            }

            // Rebuilds the expected shape of each table and compares it with what TableInfo.read reads from
            // db. Tables are checked in the order playlist, video_playlist, video_history,
            // subtitle_entity, and only the first mismatch is returned, with both expected and
            // found text in the message.
            @Override
            public ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
                // Capacity 4 matches the four columns of playlist.
                final HashMap<String, TableInfo.Column> playlistColumns = new HashMap<>(4);
                // The third argument is true for NOT NULL columns. The fourth is 1 only for the
                // primary key column, matching the CREATE statements in createAllTables(db), where id is the key
                // here.
                playlistColumns.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
                playlistColumns.put("time", new TableInfo.Column("time", "INTEGER", true, 0, null, 1));
                playlistColumns.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, 1));
                // id is the only column with primary-key position 1, matching its PRIMARY KEY in
                // the CREATE statement.
                playlistColumns.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                final HashSet<TableInfo.ForeignKey> playlistForeignKeys = new HashSet<>(0);
                final HashSet<TableInfo.Index> playlistIndices = new HashSet<>(0);
                final TableInfo playlistInfo = new TableInfo("playlist", playlistColumns, playlistForeignKeys, playlistIndices);
                final TableInfo playlistExisting = TableInfo.read(db, "playlist");
                // Comparison covers the table name, the columns, the foreign keys and the indices.
                // For example, if an existing file had no type column, Found would list three
                // columns against four Expected and a false result would stop the database from
                // opening with this message.
                if (!playlistInfo.equals(playlistExisting)) {
                    return new ValidationResult(false, "playlist(com.elrero.oneui.domain.entity.PlaylistEntity).\n"
                            + " Expected:\n" + playlistInfo + "\n"
                            + " Found:\n" + playlistExisting);
                }
                // Capacity 22 equals the number of columns put below and in the CREATE statement.
                // A column added to one and not the other makes onValidateSchema(db) report a mismatch.
                final HashMap<String, TableInfo.Column> videoPlaylistColumns = new HashMap<>(22);
                // Unlike playlist, the key here is the text column id, so its position is 1 while
                // fileId stays 0.
                videoPlaylistColumns.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
                videoPlaylistColumns.put("fileId", new TableInfo.Column("fileId", "TEXT", true, 0, null, 1));
                videoPlaylistColumns.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
                videoPlaylistColumns.put("path", new TableInfo.Column("path", "TEXT", true, 0, null, 1));
                videoPlaylistColumns.put("size", new TableInfo.Column("size", "INTEGER", true, 0, null, 1));
                videoPlaylistColumns.put("create", new TableInfo.Column("create", "INTEGER", true, 0, null, 1));
                videoPlaylistColumns.put("lastUpdate", new TableInfo.Column("lastUpdate", "INTEGER", true, 0, null, 1));
                videoPlaylistColumns.put("ext", new TableInfo.Column("ext", "TEXT", true, 0, null, 1));
                videoPlaylistColumns.put("duration", new TableInfo.Column("duration", "INTEGER", true, 0, null, 1));
                videoPlaylistColumns.put("playingTime", new TableInfo.Column("playingTime", "INTEGER", true, 0, null, 1));
                videoPlaylistColumns.put("playlist", new TableInfo.Column("playlist", "INTEGER", true, 0, null, 1));
                // false marks resolution as nullable, the one column here whose CREATE statement
                // has no NOT NULL; a missing false would make every existing table fail
                // validation.
                videoPlaylistColumns.put("resolution", new TableInfo.Column("resolution", "TEXT", false, 0, null, 1));
                videoPlaylistColumns.put("width", new TableInfo.Column("width", "INTEGER", true, 0, null, 1));
                videoPlaylistColumns.put("height", new TableInfo.Column("height", "INTEGER", true, 0, null, 1));
                videoPlaylistColumns.put("orientation", new TableInfo.Column("orientation", "INTEGER", true, 0, null, 1));
                videoPlaylistColumns.put("mediaType", new TableInfo.Column("mediaType", "INTEGER", true, 0, null, 1));
                videoPlaylistColumns.put("bitrate", new TableInfo.Column("bitrate", "INTEGER", true, 0, null, 1));
                videoPlaylistColumns.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, 1));
                videoPlaylistColumns.put("album", new TableInfo.Column("album", "TEXT", true, 0, null, 1));
                videoPlaylistColumns.put("albumId", new TableInfo.Column("albumId", "INTEGER", true, 0, null, 1));
                videoPlaylistColumns.put("artist", new TableInfo.Column("artist", "TEXT", true, 0, null, 1));
                videoPlaylistColumns.put("artistId", new TableInfo.Column("artistId", "INTEGER", true, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> videoPlaylistForeignKeys = new HashSet<>(0);
                final HashSet<TableInfo.Index> videoPlaylistIndices = new HashSet<>(0);
                final TableInfo videoPlaylistInfo = new TableInfo("video_playlist", videoPlaylistColumns, videoPlaylistForeignKeys, videoPlaylistIndices);
                final TableInfo videoPlaylistExisting = TableInfo.read(db, "video_playlist");
                if (!videoPlaylistInfo.equals(videoPlaylistExisting)) {
                    return new ValidationResult(false, "video_playlist(com.elrero.oneui.domain.entity.VideoEntity).\n"
                            + " Expected:\n" + videoPlaylistInfo + "\n"
                            + " Found:\n" + videoPlaylistExisting);
                }
                // Capacity 14 matches the fourteen columns of video_history.
                final HashMap<String, TableInfo.Column> videoHistoryColumns = new HashMap<>(14);
                // fileId is the primary key of video_history, as in its CREATE statement.
                videoHistoryColumns.put("fileId", new TableInfo.Column("fileId", "TEXT", true, 1, null, 1));
                videoHistoryColumns.put("path", new TableInfo.Column("path", "TEXT", true, 0, null, 1));
                videoHistoryColumns.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
                videoHistoryColumns.put("size", new TableInfo.Column("size", "INTEGER", true, 0, null, 1));
                videoHistoryColumns.put("create", new TableInfo.Column("create", "INTEGER", true, 0, null, 1));
                videoHistoryColumns.put("lastUpdate", new TableInfo.Column("lastUpdate", "INTEGER", true, 0, null, 1));
                videoHistoryColumns.put("ext", new TableInfo.Column("ext", "TEXT", true, 0, null, 1));
                videoHistoryColumns.put("duration", new TableInfo.Column("duration", "INTEGER", true, 0, null, 1));
                videoHistoryColumns.put("playingTime", new TableInfo.Column("playingTime", "INTEGER", true, 0, null, 1));
                // resolution is nullable here too, matching the CREATE statement of video_history.
                videoHistoryColumns.put("resolution", new TableInfo.Column("resolution", "TEXT", false, 0, null, 1));
                videoHistoryColumns.put("width", new TableInfo.Column("width", "INTEGER", true, 0, null, 1));
                videoHistoryColumns.put("height", new TableInfo.Column("height", "INTEGER", true, 0, null, 1));
                videoHistoryColumns.put("openFrom", new TableInfo.Column("openFrom", "INTEGER", true, 0, null, 1));
                videoHistoryColumns.put("updateTime", new TableInfo.Column("updateTime", "INTEGER", true, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> videoHistoryForeignKeys = new HashSet<>(0);
                final HashSet<TableInfo.Index> videoHistoryIndices = new HashSet<>(0);
                final TableInfo videoHistoryInfo = new TableInfo("video_history", videoHistoryColumns, videoHistoryForeignKeys, videoHistoryIndices);
                final TableInfo videoHistoryExisting = TableInfo.read(db, "video_history");
                // Reached only when playlist and video_playlist both matched, since each earlier
                // mismatch returns at once.
                if (!videoHistoryInfo.equals(videoHistoryExisting)) {
                    return new ValidationResult(false, "video_history(com.elrero.oneui.domain.entity.VideoHistoryEntity).\n"
                            + " Expected:\n" + videoHistoryInfo + "\n"
                            + " Found:\n" + videoHistoryExisting);
                }
                // Capacity 4 matches the four columns of subtitle_entity, keyed by fileId.
                final HashMap<String, TableInfo.Column> subtitleColumns = new HashMap<>(4);
                subtitleColumns.put("fileId", new TableInfo.Column("fileId", "TEXT", true, 1, null, 1));
                subtitleColumns.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
                subtitleColumns.put("path", new TableInfo.Column("path", "TEXT", true, 0, null, 1));
                subtitleColumns.put("enable", new TableInfo.Column("enable", "INTEGER", true, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> subtitleForeignKeys = new HashSet<>(0);
                final HashSet<TableInfo.Index> subtitleIndices = new HashSet<>(0);
                final TableInfo subtitleInfo = new TableInfo("subtitle_entity", subtitleColumns, subtitleForeignKeys, subtitleIndices);
                final TableInfo subtitleExisting = TableInfo.read(db, "subtitle_entity");
                if (!subtitleInfo.equals(subtitleExisting)) {
                    return new ValidationResult(false, "subtitle_entity(com.elrero.oneui.domain.entity.SubtitleEntity).\n"
                            + " Expected:\n" + subtitleInfo + "\n"
                            + " Found:\n" + subtitleExisting);
                }
                // Reached only when all four tables matched; the null message is used only with a
                // true result.
                return new ValidationResult(true, null);
            }
        }, "121ee0260db91ce1e89f51b87eded090", "668b316d02c0f4de1b3e9f5195d60166");
        // openHelper is set as the callback, so create, open and upgrade events from the factory's
        // helper reach the delegate methods above.
        final SupportSQLiteOpenHelper.Configuration builder = SupportSQLiteOpenHelper.Configuration.builder(config.context)
                .name(config.name)
                .callback(openHelper)
                .build();
        return config.sqliteOpenHelperFactory.create(builder);
    }

    /**
     * Returns no entries, and getRequiredAutoMigrationSpecs() likewise returns an empty set.
     */
    @Override
    public List<Migration> getAutoMigrations(Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
        // Arrays.asList() with no arguments gives an empty fixed-size list, so no automatic
        // migrations run.
        return Arrays.asList();// Auto Migrations
    }

    @Override
    public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        // A new empty mutable set, matching the empty automatic migration list.
        return new HashSet<>();// Auto Migrations spec
    }

    /**
     * Keys each DAO interface to the converter classes its implementation reports, so the base
     * class can see which converters each DAO needs.
     */
    @Override
    protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        final HashMap<Class<?>, List<Class<?>>> typeConvertersMap = new HashMap<>();
        typeConvertersMap.put(PlaylistDao.class, PlaylistDaoImpl.getRequiredConverters());
        // QueueDao is paired with VideoPlaylistDaoImpl, the same class queueDao() builds.
        typeConvertersMap.put(QueueDao.class, VideoPlaylistDaoImpl.getRequiredConverters());
        typeConvertersMap.put(TrackDao.class, TrackDaoImpl.getRequiredConverters());
        typeConvertersMap.put(SubtitleDao.class, SubtitleDaoImpl.getRequiredConverters());
        return typeConvertersMap;
    }
}
