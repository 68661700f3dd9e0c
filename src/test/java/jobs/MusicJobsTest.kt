package jobs

import android.view.View
import android.view.WindowManagerGlobal
import android.widget.AdapterView
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.prefs.PlayerPreferences
import app.utils.dataStore
import com.elrero.videoplayer.R
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import testsupport.AppRule
import java.io.File

/** Jobs 27-29: the music tabs, the music list detail (play all, shuffle play) and music playlists. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xhdpi")
class MusicJobsTest {
    @get:Rule
    val rule = AppRule()

    private val prefs get() = PlayerPreferences(rule.app.dataStore)
    private val songs = listOf("bell_chime", "evening_tone", "morning_tone")

    /** The app started on the music home (PREFER_VIDEO_KEY false), Songs tab listed. */
    private fun startMusic() {
        runBlocking { prefs.preferVideo.set(false) }
        rule.launch()
        assertEquals(R.id.musicPagerFragment, rule.activity.getNavController().currentDestination?.id)
    }

    /** The texts of the shown song rows. */
    private fun rows(): List<String> = rule.shownViews().filter { it.id == R.id.rowTitle }.map { (it as TextView).text.toString() }

    private fun waitRows(expected: List<String>) = rule.waitUntil { rows().sorted().takeIf { it == expected.sorted() } }

    /** A tap on a popup menu's (or dialog list's) entry. */
    private fun pick(text: String) {
        var v: View = rule.text(text)
        while (v.parent !is AdapterView<*>) v = v.parent as View
        val list = v.parent as AdapterView<*>
        val i = list.getPositionForView(v)
        list.performItemClick(v, i, list.getItemIdAtPosition(i))
        rule.idle()
    }

    /** Waits for a two-line row (folder, album, artist, playlist) titled [title] that reads [sub] below. */
    private fun row(title: String, sub: String) = rule.waitUntil {
        rule.shownViews().filter { it.id == R.id.titleValue && (it as TextView).text.toString() == title }.any { t ->
            var r: View = t
            while (r.parent !is RecyclerView) r = r.parent as View
            r.findViewById<TextView>(R.id.subTitleValue)?.text?.toString() == sub
        }
    }

    /** The shown title of a two-line row. */
    private fun titled(title: String): View =
        rule.waitUntil { rule.shownViews().lastOrNull { it.id == R.id.titleValue && (it as TextView).text.toString() == title } }

    /** The ⋮ button of the row holding [view]. */
    private fun menuOf(view: View) {
        var row: View = view
        while (row.parent !is RecyclerView) row = row.parent as View
        rule.click(row.findViewById<View>(R.id.actionMenu)!!)
    }

    private fun back(to: Int) {
        while (rule.activity.getNavController().currentDestination?.id != to) {
            rule.activity.onBackPressed()
            rule.idle()
        }
    }

    private fun typeAndOk(text: String) {
        val input = rule.waitUntil { rule.shownViews().filterIsInstance<EditText>().lastOrNull() }
        input.setText(text)
        rule.click("OK")
    }

    /** The text in the top window (a dialog over the list). */
    private fun onTop(text: String): TextView = rule.waitUntil {
        val top = WindowManagerGlobal.getInstance().windowViews.last { it.isShown }
        rule.shownViews().filterIsInstance<TextView>().lastOrNull { it.rootView == top && it.text.toString() == text }
    }

    private val player get() = rule.activity.exoPlayerManager

    @Test
    fun musicTabsListSongsFoldersPlaylistsAlbumsAndArtists() {
        startMusic()
        waitRows(songs)
        rule.text("Name") // the header: sort order, shuffle play
        rule.click("Folders")
        row("${rule.media.absolutePath}/Music", "3 songs")
        rule.click("Playlists")
        rule.text("New playlist")
        // albums and artists from the files' tags
        rule.click("Albums")
        row("Sine Waves", "2 songs"); row("Bells", "1 song")
        rule.click("Artists")
        row("Test Tones", "2 songs"); row("Chime Maker", "1 song")
    }

    @Test
    fun songsUnderOneSecondOrUnderTheSetMinimumAreHidden() {
        // a 26 ms clip: one MPEG-1 layer III frame header (128 kb/s) and silence
        File(rule.media, "Music/blip.mp3").writeBytes(byteArrayOf(-1, -5, -112, 0) + ByteArray(413))
        startMusic()
        waitRows(songs)
        // "10 seconds": the samples last about 2 s each
        runBlocking { prefs.audioMinLength.set(1) }
        rule.waitUntil { rows().isEmpty() && rule.shownViews().none { it.id == R.id.sortAction } }
        rule.click("Albums")
        row("Sine Waves", "2 songs")
        runBlocking { prefs.audioMinLength.set(0) }
        rule.click("Songs")
        waitRows(songs)
    }

    @Test
    fun detailListsAFolderAlbumOrArtistAndPlaysAllOrShuffled() {
        startMusic()
        waitRows(songs)
        rule.click("Albums")
        rule.click(titled("Sine Waves"))
        waitRows(listOf("evening_tone", "morning_tone"))
        // play all: the tapped song plays with the whole list as the queue
        rule.click("morning_tone")
        rule.waitUntil { player.currentItemLive.value?.curModel?.name == "morning_tone" }
        assertEquals(listOf("evening_tone", "morning_tone"), player.playlistLive.value!!.map { it.name })
        back(R.id.musicPagerFragment)

        rule.click("Artists")
        rule.click(titled("Chime Maker"))
        waitRows(listOf("bell_chime"))
        back(R.id.musicPagerFragment)

        rule.click("Folders")
        rule.click(titled("${rule.media.absolutePath}/Music"))
        waitRows(songs)
        // shuffle play: shuffle on, a random song of the list, the list's songs as the queue
        rule.click(R.id.shuffleAction)
        rule.waitUntil { player.playlistLive.value?.size == 3 }
        assertEquals(songs, player.playlistLive.value!!.map { it.name })
        assertTrue(player.currentItemLive.value!!.curModel!!.name in songs)
        assertEquals(1, runBlocking { prefs.shuffleMode.get() })
    }

    @Test
    fun musicPlaylistIsCreatedFilledRenamedAndDeleted() {
        startMusic()
        waitRows(songs)
        rule.click("Playlists")
        rule.click("New playlist")
        typeAndOk("Road")
        row("Road", "0 song")
        // the same name again is refused
        rule.click("New playlist")
        typeAndOk("Road")
        rule.waitUntil { ShadowToast.getTextOfLatestToast() == "It already exists" }

        menuOf(titled("Road"))
        pick("Add media")
        rule.click("bell_chime")
        rule.click("morning_tone")
        rule.click(R.id.menuAdd)
        rule.waitUntil { rule.activity.getNavController().currentDestination?.id == R.id.musicPagerFragment }
        row("Road", "2 songs")

        // the detail of the playlist; a row's "Remove from playlist"
        rule.click(titled("Road"))
        waitRows(listOf("bell_chime", "morning_tone"))
        rule.click("bell_chime")
        rule.waitUntil { player.playlistLive.value?.map { it.name }?.takeIf { it == listOf("bell_chime", "morning_tone") } }
        menuOf(rule.row("bell_chime"))
        pick("Remove from playlist")
        waitRows(listOf("morning_tone"))
        back(R.id.musicPagerFragment)
        row("Road", "1 song")

        menuOf(titled("Road"))
        pick("Rename")
        typeAndOk("Trip")
        row("Trip", "1 song")
        menuOf(titled("Trip"))
        pick("Delete")
        rule.click("OK")
        rule.waitUntil { rule.shownViews().none { it is TextView && it.text == "Trip" } }
    }

    @Test
    fun songsAreAddedFromTheSongsTabAndRemovedByMultiSelect() {
        startMusic()
        waitRows(songs)
        rule.click("Playlists")
        rule.click("New playlist")
        typeAndOk("Road")
        row("Road", "0 song")
        rule.click("Songs")
        // ⋮ Add to playlist
        menuOf(rule.row("evening_tone"))
        pick("Add to playlist")
        rule.click(onTop("Road")) // the playlist chooser
        rule.waitUntil { ShadowToast.getTextOfLatestToast() == "Done" }
        // long press: multi-select, two more checked, added
        rule.longClick(rule.text("bell_chime"))
        rule.click(onTop("morning_tone"))
        rule.text("2 selected")
        rule.click(R.id.amAdd)
        rule.click(onTop("Road"))
        rule.click("Playlists")
        row("Road", "3 songs")

        rule.click(titled("Road"))
        waitRows(songs)
        rule.longClick(rule.text("bell_chime"))
        rule.click(onTop("evening_tone"))
        rule.click(R.id.amRemove)
        rule.click("OK")
        waitRows(listOf("morning_tone"))
    }
}
