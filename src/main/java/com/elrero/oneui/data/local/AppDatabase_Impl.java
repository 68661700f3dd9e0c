package com.elrero.oneui.data.local;

import b1.e_2;

import d1.i_2;
import d1.j_2;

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

import z0.h_2;
import z0.p_2;
import z0.x_2;
import z0.x_2.c_2;

public final class AppDatabase_Impl extends AppDatabase {

    private volatile PlaylistDao playlistDao;
    private volatile QueueDao videoPlaylistDao;
    private volatile TrackDao videoDao;
    private volatile SubtitleDao subtitleDao;

    @Override
    public PlaylistDao getPlaylistDao() {
        // Double-checked lazy creation. The unlocked read skips the lock once the DAO exists. The
        // second check inside the lock makes racing first callers share one instance, and volatile
        // lets other threads see the fully built object. The other three getters follow the same
        // pattern.
        if (playlistDao != null) return playlistDao;
        synchronized (this) {
            if (playlistDao == null) {
                playlistDao = new PlaylistDaoImpl(this);
            }
            return playlistDao;
        }
    }

    @Override
    public SubtitleDao getSubtitleDao() {
        if (subtitleDao != null) return subtitleDao;
        synchronized (this) {
            if (subtitleDao == null) {
                subtitleDao = new SubtitleDaoImpl(this);
            }
            return subtitleDao;
        }
    }

    @Override
    public TrackDao getTrackDao() {
        if (videoDao != null) return videoDao;
        synchronized (this) {
            if (videoDao == null) {
                videoDao = new TrackDaoImpl(this);
            }
            return videoDao;
        }
    }

    @Override
    public QueueDao getQueueDao() {
        // The QueueDao is held in videoPlaylistDao and built as VideoPlaylistDaoImpl, and q()
        // pairs the same two types.
        if (videoPlaylistDao != null) return videoPlaylistDao;
        synchronized (this) {
            if (videoPlaylistDao == null) {
                videoPlaylistDao = new VideoPlaylistDaoImpl(this);
            }
            return videoPlaylistDao;
        }
    }

    @Override
    protected p_2 g() {
        // Both maps stay empty. The four names that follow must be the same tables that a(db)
        // creates.
        final HashMap<String, String> shadowTablesMap = new HashMap<>(0);
        final HashMap<String, Set<String>> viewTables = new HashMap<>(0);
        return new p_2(
                this,// db
                shadowTablesMap,// shadowTablesMap
                viewTables,// viewTables
                "playlist",
                "video_playlist",
                "video_history",
                "subtitle_entity");
    }

    @Override
    protected j_2 h(h_2 config) {
        // The first string after this callback repeats the identity hash that a(db) writes into
        // room_master_table, so change both together.
        final x_2 openHelper = new x_2(config, new x_2.b_2(7) {

            @Override
            public void a(i_2 db) {
                // Every statement uses IF NOT EXISTS, so on tables that already exist this leaves
                // them and their rows as they are. An existing table with a different shape is
                // caught only by g(db).
                db.q("CREATE TABLE IF NOT EXISTS `playlist` (`name` TEXT NOT NULL, `time` INTEGER NOT NULL, `type` INTEGER NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
                db.q("CREATE TABLE IF NOT EXISTS `video_playlist` (`id` TEXT NOT NULL, `fileId` TEXT NOT NULL, `name` TEXT NOT NULL, `path` TEXT NOT NULL, `size` INTEGER NOT NULL, `create` INTEGER NOT NULL, `lastUpdate` INTEGER NOT NULL, `ext` TEXT NOT NULL, `duration` INTEGER NOT NULL, `playingTime` INTEGER NOT NULL, `playlist` INTEGER NOT NULL, `resolution` TEXT, `width` INTEGER NOT NULL, `height` INTEGER NOT NULL, `orientation` INTEGER NOT NULL, `mediaType` INTEGER NOT NULL, `bitrate` INTEGER NOT NULL, `title` TEXT NOT NULL, `album` TEXT NOT NULL, `albumId` INTEGER NOT NULL, `artist` TEXT NOT NULL, `artistId` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                db.q("CREATE TABLE IF NOT EXISTS `video_history` (`fileId` TEXT NOT NULL, `path` TEXT NOT NULL, `name` TEXT NOT NULL, `size` INTEGER NOT NULL, `create` INTEGER NOT NULL, `lastUpdate` INTEGER NOT NULL, `ext` TEXT NOT NULL, `duration` INTEGER NOT NULL, `playingTime` INTEGER NOT NULL, `resolution` TEXT, `width` INTEGER NOT NULL, `height` INTEGER NOT NULL, `openFrom` INTEGER NOT NULL, `updateTime` INTEGER NOT NULL, PRIMARY KEY(`fileId`))");
                db.q("CREATE TABLE IF NOT EXISTS `subtitle_entity` (`fileId` TEXT NOT NULL, `name` TEXT NOT NULL, `path` TEXT NOT NULL, `enable` INTEGER NOT NULL, PRIMARY KEY(`fileId`))");
                db.q("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // INSERT OR REPLACE on the fixed primary key 42 keeps room_master_table at a
                // single row, so running this again overwrites the hash instead of adding a row.
                // This literal must stay identical to the first hash string passed to x_2 after
                // the callback below.
                db.q("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '121ee0260db91ce1e89f51b87eded090')");
            }

            // Drops all four tables, then passes db to b(db) of every entry in h. If h is null, no
            // entry is called.
            @Override
            public void b(i_2 db) {
                db.q("DROP TABLE IF EXISTS `playlist`");
                db.q("DROP TABLE IF EXISTS `video_playlist`");
                db.q("DROP TABLE IF EXISTS `video_history`");
                db.q("DROP TABLE IF EXISTS `subtitle_entity`");
                if (AppDatabase_Impl.this.h != null) {
                    for (int i = 0, size = AppDatabase_Impl.this.h.size(); i < size; i++) {
                        AppDatabase_Impl.this.h.get(i).b(db);
                    }
                }
            }

            @Override
            public void c(i_2 db) {
                if (AppDatabase_Impl.this.h != null) {
                    for (int i = 0, size = AppDatabase_Impl.this.h.size(); i < size; i++) {
                        AppDatabase_Impl.this.h.get(i).a(db);
                    }
                }
            }

            // Stores db in a before w(db) runs and before each entry of h gets c(db), so both
            // already see the field set.
            @Override
            public void d(i_2 db) {
                AppDatabase_Impl.this.a = db;
                AppDatabase_Impl.this.w(db);
                if (AppDatabase_Impl.this.h != null) {
                    for (int i = 0, size = AppDatabase_Impl.this.h.size(); i < size; i++) {
                        AppDatabase_Impl.this.h.get(i).c(db);
                    }
                }
            }

            @Override
            public void e(i_2 db) {
                // Nothing
            }

            @Override
            public void f(i_2 db) {
                b1.b_2.b(db);
            }

            // Rebuilds the expected shape of each table and compares it with what e_2.a reads from
            // db. Tables are checked in the order playlist, video_playlist, video_history,
            // subtitle_entity, and only the first mismatch is returned, with both expected and
            // found text in the message.
            @Override
            public c_2 g(i_2 db) {
                final HashMap<String, e_2.a_2> playlistColumns = new HashMap<>(4);
                // The third argument is true for NOT NULL columns. The fourth is 1 only for the
                // primary key column, matching the CREATE statements in a(db), where id is the key
                // here.
                playlistColumns.put("name", new e_2.a_2("name", "TEXT", true, 0, null, 1));
                playlistColumns.put("time", new e_2.a_2("time", "INTEGER", true, 0, null, 1));
                playlistColumns.put("type", new e_2.a_2("type", "INTEGER", true, 0, null, 1));
                playlistColumns.put("id", new e_2.a_2("id", "INTEGER", true, 1, null, 1));
                final HashSet<e_2.c_2> playlistForeignKeys = new HashSet<>(0);
                final HashSet<e_2.e_3> playlistIndices = new HashSet<>(0);
                final e_2 playlistInfo = new e_2("playlist", playlistColumns, playlistForeignKeys, playlistIndices);
                final e_2 playlistExisting = e_2.a(db, "playlist");
                if (!playlistInfo.equals(playlistExisting)) {
                    return new c_2(false, "playlist(com.elrero.oneui.domain.entity.PlaylistEntity).\n"
                            + " Expected:\n" + playlistInfo + "\n"
                            + " Found:\n" + playlistExisting);
                }
                // Capacity 22 equals the number of columns put below and in the CREATE statement.
                // A column added to one and not the other makes g(db) report a mismatch.
                final HashMap<String, e_2.a_2> videoPlaylistColumns = new HashMap<>(22);
                videoPlaylistColumns.put("id", new e_2.a_2("id", "TEXT", true, 1, null, 1));
                videoPlaylistColumns.put("fileId", new e_2.a_2("fileId", "TEXT", true, 0, null, 1));
                videoPlaylistColumns.put("name", new e_2.a_2("name", "TEXT", true, 0, null, 1));
                videoPlaylistColumns.put("path", new e_2.a_2("path", "TEXT", true, 0, null, 1));
                videoPlaylistColumns.put("size", new e_2.a_2("size", "INTEGER", true, 0, null, 1));
                videoPlaylistColumns.put("create", new e_2.a_2("create", "INTEGER", true, 0, null, 1));
                videoPlaylistColumns.put("lastUpdate", new e_2.a_2("lastUpdate", "INTEGER", true, 0, null, 1));
                videoPlaylistColumns.put("ext", new e_2.a_2("ext", "TEXT", true, 0, null, 1));
                videoPlaylistColumns.put("duration", new e_2.a_2("duration", "INTEGER", true, 0, null, 1));
                videoPlaylistColumns.put("playingTime", new e_2.a_2("playingTime", "INTEGER", true, 0, null, 1));
                videoPlaylistColumns.put("playlist", new e_2.a_2("playlist", "INTEGER", true, 0, null, 1));
                // resolution is the only column declared without NOT NULL, so it alone is false
                // here. The same holds in video_history.
                videoPlaylistColumns.put("resolution", new e_2.a_2("resolution", "TEXT", false, 0, null, 1));
                videoPlaylistColumns.put("width", new e_2.a_2("width", "INTEGER", true, 0, null, 1));
                videoPlaylistColumns.put("height", new e_2.a_2("height", "INTEGER", true, 0, null, 1));
                videoPlaylistColumns.put("orientation", new e_2.a_2("orientation", "INTEGER", true, 0, null, 1));
                videoPlaylistColumns.put("mediaType", new e_2.a_2("mediaType", "INTEGER", true, 0, null, 1));
                videoPlaylistColumns.put("bitrate", new e_2.a_2("bitrate", "INTEGER", true, 0, null, 1));
                videoPlaylistColumns.put("title", new e_2.a_2("title", "TEXT", true, 0, null, 1));
                videoPlaylistColumns.put("album", new e_2.a_2("album", "TEXT", true, 0, null, 1));
                videoPlaylistColumns.put("albumId", new e_2.a_2("albumId", "INTEGER", true, 0, null, 1));
                videoPlaylistColumns.put("artist", new e_2.a_2("artist", "TEXT", true, 0, null, 1));
                videoPlaylistColumns.put("artistId", new e_2.a_2("artistId", "INTEGER", true, 0, null, 1));
                final HashSet<e_2.c_2> videoPlaylistForeignKeys = new HashSet<>(0);
                final HashSet<e_2.e_3> videoPlaylistIndices = new HashSet<>(0);
                final e_2 videoPlaylistInfo = new e_2("video_playlist", videoPlaylistColumns, videoPlaylistForeignKeys, videoPlaylistIndices);
                final e_2 videoPlaylistExisting = e_2.a(db, "video_playlist");
                if (!videoPlaylistInfo.equals(videoPlaylistExisting)) {
                    return new c_2(false, "video_playlist(com.elrero.oneui.domain.entity.VideoEntity).\n"
                            + " Expected:\n" + videoPlaylistInfo + "\n"
                            + " Found:\n" + videoPlaylistExisting);
                }
                final HashMap<String, e_2.a_2> videoHistoryColumns = new HashMap<>(14);
                videoHistoryColumns.put("fileId", new e_2.a_2("fileId", "TEXT", true, 1, null, 1));
                videoHistoryColumns.put("path", new e_2.a_2("path", "TEXT", true, 0, null, 1));
                videoHistoryColumns.put("name", new e_2.a_2("name", "TEXT", true, 0, null, 1));
                videoHistoryColumns.put("size", new e_2.a_2("size", "INTEGER", true, 0, null, 1));
                videoHistoryColumns.put("create", new e_2.a_2("create", "INTEGER", true, 0, null, 1));
                videoHistoryColumns.put("lastUpdate", new e_2.a_2("lastUpdate", "INTEGER", true, 0, null, 1));
                videoHistoryColumns.put("ext", new e_2.a_2("ext", "TEXT", true, 0, null, 1));
                videoHistoryColumns.put("duration", new e_2.a_2("duration", "INTEGER", true, 0, null, 1));
                videoHistoryColumns.put("playingTime", new e_2.a_2("playingTime", "INTEGER", true, 0, null, 1));
                videoHistoryColumns.put("resolution", new e_2.a_2("resolution", "TEXT", false, 0, null, 1));
                videoHistoryColumns.put("width", new e_2.a_2("width", "INTEGER", true, 0, null, 1));
                videoHistoryColumns.put("height", new e_2.a_2("height", "INTEGER", true, 0, null, 1));
                videoHistoryColumns.put("openFrom", new e_2.a_2("openFrom", "INTEGER", true, 0, null, 1));
                videoHistoryColumns.put("updateTime", new e_2.a_2("updateTime", "INTEGER", true, 0, null, 1));
                final HashSet<e_2.c_2> videoHistoryForeignKeys = new HashSet<>(0);
                final HashSet<e_2.e_3> videoHistoryIndices = new HashSet<>(0);
                final e_2 videoHistoryInfo = new e_2("video_history", videoHistoryColumns, videoHistoryForeignKeys, videoHistoryIndices);
                final e_2 videoHistoryExisting = e_2.a(db, "video_history");
                if (!videoHistoryInfo.equals(videoHistoryExisting)) {
                    return new c_2(false, "video_history(com.elrero.oneui.domain.entity.VideoHistoryEntity).\n"
                            + " Expected:\n" + videoHistoryInfo + "\n"
                            + " Found:\n" + videoHistoryExisting);
                }
                final HashMap<String, e_2.a_2> subtitleColumns = new HashMap<>(4);
                subtitleColumns.put("fileId", new e_2.a_2("fileId", "TEXT", true, 1, null, 1));
                subtitleColumns.put("name", new e_2.a_2("name", "TEXT", true, 0, null, 1));
                subtitleColumns.put("path", new e_2.a_2("path", "TEXT", true, 0, null, 1));
                subtitleColumns.put("enable", new e_2.a_2("enable", "INTEGER", true, 0, null, 1));
                final HashSet<e_2.c_2> subtitleForeignKeys = new HashSet<>(0);
                final HashSet<e_2.e_3> subtitleIndices = new HashSet<>(0);
                final e_2 subtitleInfo = new e_2("subtitle_entity", subtitleColumns, subtitleForeignKeys, subtitleIndices);
                final e_2 subtitleExisting = e_2.a(db, "subtitle_entity");
                if (!subtitleInfo.equals(subtitleExisting)) {
                    return new c_2(false, "subtitle_entity(com.elrero.oneui.domain.entity.SubtitleEntity).\n"
                            + " Expected:\n" + subtitleInfo + "\n"
                            + " Found:\n" + subtitleExisting);
                }
                // Reached only when all four tables matched.
                return new c_2(true, null);
            }
        }, "121ee0260db91ce1e89f51b87eded090", "668b316d02c0f4de1b3e9f5195d60166");
        final j_2.b_2 builder = j_2.b_2.a(config.a)
                .c(config.b)
                .b(openHelper)
                .a();
        return config.c.a(builder);
    }

    /**
     * Returns no entries, and p() likewise returns an empty set.
     */
    @Override
    public List<a1.a_2> j(Map<Class<Object>, Object> autoMigrationSpecsMap) {
        return Arrays.asList();// Auto Migrations
    }

    @Override
    public Set<Class<Object>> p() {
        return new HashSet<>();// Auto Migrations spec
    }

    /**
     * Maps each DAO type to the converter list that its implementation reports. Each key must be
     * paired with the class its getter actually builds.
     */
    @Override
    protected Map<Class<?>, List<Class<?>>> q() {
        final HashMap<Class<?>, List<Class<?>>> typeConvertersMap = new HashMap<>();
        typeConvertersMap.put(PlaylistDao.class, PlaylistDaoImpl.getRequiredConverters());
        typeConvertersMap.put(QueueDao.class, VideoPlaylistDaoImpl.getRequiredConverters());
        typeConvertersMap.put(TrackDao.class, TrackDaoImpl.getRequiredConverters());
        typeConvertersMap.put(SubtitleDao.class, SubtitleDaoImpl.getRequiredConverters());
        return typeConvertersMap;
    }
}
