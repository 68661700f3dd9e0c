/*
 * Backs a playlist-picking screen. Two flows list the playlists of each media type, each paired
 * with how many queue rows point at it, and two actions write tracks into a playlist as
 * QueueEntity rows. addNewPlaylist checks the name against existing playlists, creates the
 * playlist and then inserts rows under the new id, while addToPlaylist inserts straight under a
 * given id. Both run on the injected io dispatcher in the inherited scope and report back through
 * LiveData with postValue, since they finish off the main thread. Type 0 and all other types map
 * different TrackModel fields into the entity.
 */
package com.elrero.oneui.presentation.feature.media.chooseplaylist

import app.utils.orZero
import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import app.entity.QueueEntity
import app.model.PlaylistModel
import app.model.TrackModel
import repository.PlaylistRepository
import repository.QueueRepository
import app.ads.AdViewModel

/**
 * Takes the dispatcher for all repository work and also passes it to AdViewModel, whose scope the
 * launches below use.
 */
class SelectPlayListViewModel(
            private val io: CoroutineDispatcher,
            private val queueRepo: QueueRepository,
            private val playlistRepo: PlaylistRepository,
) : AdViewModel(io) {

        /**
         * Only ever posted with -1, when addNewPlaylist finds an existing playlist with the same
         * name and type; nothing else writes to it here.
         */
        val duplicateCheckResult = MutableLiveData<Long>()
        /**
         * Posted with 0 by either add method once its rows are inserted; observers get neither the
         * playlist id nor a row count.
         */
        val addResult = MutableLiveData<Long>()

        /**
         * Playlists of type 1 paired with their row counts. The rows are read once per emission of
         * the playlist flow, so rows added without any playlist change only show up at the next
         * emission.
         */
        val musicPlaylists: Flow<List<Pair<PlaylistModel, Int>>> = playlistRepo.getItemsFlow(1)
                .map { playlists ->
                        val allMusicItems = queueRepo.getItems(1)
                        // Grouping once and then looking up by id costs one pass over the rows
                        // instead of one pass per playlist.
                        val itemsByPlaylistId = allMusicItems.groupBy { it.playlist }
                        // A playlist with no rows has no group, so the lookup yields null and
                        // orZero turns it into 0. For example, groups {3: 5 rows} give playlist 3
                        // a count of 5 and playlist 4 a count of 0.
                        playlists.map { playlist ->
                                playlist to (itemsByPlaylistId[playlist.id]?.size).orZero()
                        }
                }.flowOn(io)

        /**
         * Same pipeline as musicPlaylists, applied to playlists and rows of type 0.
         */
        val videoPlaylists: Flow<List<Pair<PlaylistModel, Int>>> = playlistRepo.getItemsFlow(0)
                .map { playlists ->
                        val allVideoItems = queueRepo.getItems(0)
                        val itemsByPlaylistId = allVideoItems.groupBy { it.playlist }
                        playlists.map { playlist ->
                                playlist to (itemsByPlaylistId[playlist.id]?.size).orZero()
                        }
                }.flowOn(io)

        /**
         * Creates a playlist named playList of the given type and fills it from list. A name
         * already used by a playlist of a different type is allowed through.
         */
        fun addNewPlaylist(playList: String, list: List<TrackModel>, type: Int) {
                scope.launch(io) {
                        // The lookup is by name alone, so the type has to be compared separately
                        // below.
                        val duplicateCheck = playlistRepo.getItem(playList)
                        if (duplicateCheck != null) {
                                if (duplicateCheck.type == type) {
                                        // Returns before anything is written, so a duplicate
                                        // leaves both tables unchanged and addResult is not
                                        // posted.
                                        duplicateCheckResult.postValue(-1)
                                        return@launch
                                }
                        }
                        // The row is passed id 0L, and the value returned by insertItem becomes
                        // the playlist id on every queue row built below.
                        val playlistId = playlistRepo.insertItem(
                                PlaylistModel(
                                        id = 0L,
                                        name = playList,
                                        time = System.currentTimeMillis(),
                                        type = type
                                )
                        )
                        // Each row id is fileId plus playlistId, so fileId 40 in playlist 3 gives
                        // 43.
                        val queueItems = list.map { item ->
                                when (type) {
                                        // Type 0 rows carry subtitle, index and position in
                                        // resolution, width and height; other types carry
                                        // mediaType, title, album, artistId and artist instead.
                                        0 -> QueueEntity(
                                                id = item.fileId + playlistId,
                                                fileId = item.fileId,
                                                name = item.name,
                                                path = item.path,
                                                albumId = item.albumId,
                                                lastUpdate = item.dateModified,
                                                create = item.dateTaken,
                                                ext = item.ext,
                                                size = item.size,
                                                duration = item.duration,
                                                playlist = playlistId,
                                                resolution = item.subtitle,
                                                width = item.index,
                                                height = item.position
                                        )

                                        else -> QueueEntity(
                                                id = item.fileId + playlistId,
                                                fileId = item.fileId,
                                                name = item.name,
                                                path = item.path,
                                                albumId = item.albumId,
                                                lastUpdate = item.dateModified,
                                                create = item.dateTaken,
                                                ext = item.ext,
                                                size = item.size,
                                                duration = item.duration,
                                                playlist = playlistId,
                                                mediaType = type,
                                                title = item.title,
                                                album = item.album,
                                                artistId = item.artistId,
                                                artist = item.artist
                                        )
                                }
                        }
                        // With an empty list the playlist is still created, an empty batch is
                        // inserted, and addResult is posted all the same.
                        queueRepo.insertItems(queueItems)
                        addResult.postValue(0)
                }
        }


        /**
         * Adds items to an existing playlist by id, with no duplicate-name check and no lookup of
         * the playlist; type picks the field mapping just as in addNewPlaylist.
         */
        fun addToPlaylist(items: List<TrackModel>, playlistId: Long, type: Int) {
                scope.launch(io) {
                        // Row ids use the same fileId plus playlistId sum, so adding a track that
                        // is already in this playlist yields the same id again.
                        val queueEntities = items.map { item ->
                                when (type) {
                                        // As in addNewPlaylist, lastUpdate is the track's own
                                        // dateModified.
                                        0 -> QueueEntity(
                                                id = item.fileId + playlistId,
                                                fileId = item.fileId,
                                                name = item.name,
                                                path = item.path,
                                                albumId = item.albumId,
                                                lastUpdate = item.dateModified,
                                                create = item.dateTaken,
                                                ext = item.ext,
                                                size = item.size,
                                                duration = item.duration,
                                                playlist = playlistId,
                                                resolution = item.subtitle,
                                                width = item.index,
                                                height = item.position
                                        )

                                        else -> QueueEntity(
                                                id = item.fileId + playlistId,
                                                fileId = item.fileId,
                                                name = item.name,
                                                path = item.path,
                                                albumId = item.albumId,
                                                lastUpdate = item.dateModified,
                                                create = item.dateTaken,
                                                ext = item.ext,
                                                size = item.size,
                                                duration = item.duration,
                                                playlist = playlistId,
                                                mediaType = type,
                                                title = item.title,
                                                album = item.album,
                                                artistId = item.artistId,
                                                artist = item.artist
                                        )
                                }
                        }
                        queueRepo.insertItems(queueEntities)
                        // Posted only after insertItems has returned, so an observer that sees 0
                        // can read the new rows.
                        addResult.postValue(0)
                }
        }
}
