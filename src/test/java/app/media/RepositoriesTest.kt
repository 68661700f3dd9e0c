/*
 * Checks each media repository against a real Room database held in memory, built anew for every
 * test and closed after it. Each test wraps one repository around its DAO, writes rows, then reads
 * them back through the suspend getters and through the first value of their flows. The tests pin
 * down the rules callers depend on: a new id is assigned on insert, lists are filtered by a
 * numeric argument, rows with the same key are replaced, and deletion works by file id.
 */
package app.media

import androidx.room.Room
import app.entity.QueueEntity
import app.entity.SubtitleEntity
import app.entity.TrackEntity
import app.model.PlaylistModel
import com.elrero.oneui.data.local.AppDatabase
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The repositories' rules on the app's Room database (in memory). */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class RepositoriesTest {
    /**
     * JUnit creates a new test instance for each test, so every test starts on its own empty
     * database.
     */
    private val db = Room.inMemoryDatabaseBuilder(
        RuntimeEnvironment.getApplication(), AppDatabase::class.java
    ).build()

    @After
    fun close() = db.close()

    @Test
    fun playlistIsCreatedRenamedAndDeleted() = runBlocking {
        val repo = PlaylistRepo(RuntimeEnvironment.getApplication(), db.playlistDao())
        val id = repo.insertItem(PlaylistModel(0L, "Road", 5L, 1))
        assertEquals(PlaylistModel(id, "Road", 5L, 1), repo.getItem("Road"))
        // The playlist was inserted with 1 as its last argument, so getItemsFlow(0), which filters
        // on that value, stays empty.
        assertEquals(emptyList<PlaylistModel>(), repo.getItemsFlow(0).first())

        repo.updateItemName(id, "Trip")
        assertEquals(listOf("Trip"), repo.getItemsFlow(1).first().map { it.name })
        assertNull(repo.getItem("Road"))

        repo.deleteItem(id)
        assertEquals(emptyList<PlaylistModel>(), repo.getItemsFlow(1).first())
    }

    @Test
    fun playlistEntriesAreAddedAndRemoved() = runBlocking {
        val repo = QueueRepo(db.queueDao())
        repo.insertItems(listOf(
            QueueEntity(id = "a7", fileId = "a", path = "/m/a.mp4", playlist = 7L),
            QueueEntity(id = "b7", fileId = "b", path = "/m/b.mp4", playlist = 7L),
            QueueEntity(id = "a8", fileId = "a", path = "/m/a.mp4", playlist = 8L, mediaType = 1),
        ))
        assertEquals(listOf("a7", "b7"), repo.getItemsFlowByPlaylistId(7L).first().map { it.id })
        assertEquals(listOf("a8"), repo.getItems(1).map { it.id })

        repo.deleteItem("b7")
        assertEquals(listOf("a7"), repo.getItemsFlowByPlaylistId(7L).first().map { it.id })
        // deleteItems takes file ids, not entry ids: "a" removes a7 from playlist 7 and a8 from
        // playlist 8 together.
        repo.deleteItems(listOf("a"))
        assertTrue(repo.getItems(0).isEmpty() && repo.getItems(1).isEmpty())
    }

    @Test
    fun historyIsSavedWithPositionNewestFirst() = runBlocking {
        val repo = TrackRepo(db.trackDao())
        repo.insertItem(TrackEntity("old", "/m/old.mp4", playingTime = 1_000L, updateTime = 10L))
        repo.insertItem(TrackEntity("new", "/m/new.mp4", playingTime = 2_000L, updateTime = 20L))
        // This has the same file id as the first insert, so it replaces that row and the history
        // holds two entries, not three.
        repo.insertItem(TrackEntity("old", "/m/old.mp4", playingTime = 3_000L, updateTime = 30L))

        val history = repo.getAll().first()
        // Entries are ordered by update time, newest first: old at 30 comes before new at 20.
        assertEquals(listOf("old" to 3_000L, "new" to 2_000L), history.map { it.fileId to it.playingTime })

        repo.deleteItems(listOf("old"))
        assertEquals(listOf("new"), repo.getAll().first().map { it.fileId })
    }

    @Test
    fun subtitleIsSavedAndFoundByFileId() = runBlocking {
        val repo = SubtitleRepo(db.subtitleDao())
        repo.insertItem(SubtitleEntity("/m/a.mp4", "a.srt", "/s/a.srt", true))
        // This has the same media path as the previous insert, so it replaces that row: enable
        // reads false and the flow holds one row.
        repo.insertItem(SubtitleEntity("/m/a.mp4", "a.srt", "/s/a.srt", false))

        val found = repo.getItem("/m/a.mp4")!!
        assertEquals(listOf("a.srt", "/s/a.srt"), listOf(found.name, found.path))
        assertEquals(false, found.enable)
        assertEquals(1, repo.getItemFlow("/m/a.mp4").first().size)
        assertNull(repo.getItem("/m/b.mp4"))
    }
}
