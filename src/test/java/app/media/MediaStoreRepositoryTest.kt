package app.media

import android.provider.MediaStore
import mediastore.MediaStoreProvider
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowContentResolver
import java.io.File

/** The media store reads the video library rests on: a folder's own videos, and search across videos and songs. */
@RunWith(RobolectricTestRunner::class)
class MediaStoreRepositoryTest {
    @get:Rule
    val tmp = TemporaryFolder()

    private fun repo(): MediaStoreRepository {
        val app = RuntimeEnvironment.getApplication()
        val media = tmp.newFolder("media")
        File("src/test/resources/media").copyRecursively(media)
        // a sub-folder and a sibling whose path starts with the folder's: neither is in "Trip"
        File(media, "Movies/Trip/beach_walk.mp4").let {
            it.copyTo(File(media, "Movies/Trip/Old/old_walk.mp4"))
            it.copyTo(File(media, "Movies/Trip2/trip_two.mp4"))
        }
        File(media, "Movies/Trip/sunset_clip.mp4").setLastModified(System.currentTimeMillis() - 60_000)
        ShadowContentResolver.registerProviderInternal(MediaStore.AUTHORITY, MediaStoreProvider.create(app, media))
        return MediaStoreRepository(app)
    }

    @Test
    fun aFolderHoldsOnlyTheVideosDirectlyInItNewestFirst() {
        val repo = repo()
        val trip = repo.getAllVideos().first { it.name == "beach_walk" }.folderPath
        assertEquals(listOf("beach_walk", "sunset_clip"), repo.getVideosInFolder(trip).map { it.name })
    }

    @Test
    fun searchFindsVideosThenSongsByNameIgnoringCase() {
        val found = repo().searchByName("NI")
        assertEquals(listOf("night_drive", "evening_tone", "morning_tone"), found.map { it.name })
        assertEquals(listOf(0, 1, 1), found.map { it.kind })
    }
}
