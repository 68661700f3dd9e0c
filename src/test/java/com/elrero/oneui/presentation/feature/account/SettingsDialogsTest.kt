/*
 * Stores six PlayerPreferences values before AppRule launches the app. The test then walks from
 * the start screen through Me into the general, video and music settings screens. On each, it
 * compares the row's shown value with the checked entry of the list dialog that row opens. The
 * night mode set by the theme choice is reset after each test.
 */
package com.elrero.oneui.presentation.feature.account

import android.widget.ListView
import android.widget.TextView
import androidx.appcompat.app.AppCompatDelegate
import app.prefs.PlayerPreferences
import app.utils.dataStore
import com.elrero.videoplayer.R
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testsupport.AppRule

/** The settings saved before a start: the app starts as they say, and each row and dialog shows the saved choice. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xhdpi")
class SettingsDialogsTest {
    @get:Rule
    val app = AppRule()

    @After
    fun followSystemTheme() = AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)

    /**
     * Polls through AppRule.waitUntil until the nav controller's current destination has this id.
     */
    private fun at(id: Int) = app.waitUntil { app.activity.getNavController().currentDestination?.id == id }

    /** Taps the row [layout] and gives the entry checked in the list dialog it opens; the dialog is cancelled. */
    private fun checked(layout: Int): String {
        app.click(layout)
        val list = app.waitUntil { app.shownViews().lastOrNull { it is ListView } as ListView? }
        // checkedItemPosition is the row the dialog marked from the saved value, so the label
        // shows which stored index the dialog read.
        val label = list.adapter.getItem(list.checkedItemPosition).toString()
        app.click("Cancel")
        return label
    }

    private fun value(id: Int) = (app.view(id) as TextView).text.toString()

    @Test
    fun savedSettingsDecideTheStartAndAreCheckedInTheirDialogs() {
        runBlocking {
            with(PlayerPreferences(app.app.dataStore)) {
                // Theme 0 is expected as Light with MODE_NIGHT_NO, preferVideo false as a start on
                // the music pager, and audioMinLength 3 as the "60 seconds" row.
                themeValue.set(0)
                preferVideo.set(false)
                tapToSeek.set(45)
                autoPlay.set(1)
                subtitleTextSize.set(4)
                audioMinLength.set(3)
            }
        }
        app.launch()
        at(R.id.musicPagerFragment)
        assertEquals(AppCompatDelegate.MODE_NIGHT_NO, AppCompatDelegate.getDefaultNightMode())

        app.click(R.id.meFragment)
        at(R.id.meFragment)
        app.click(R.id.generalSettings)
        assertEquals("Light" to "Music", value(R.id.displayThemeValue) to value(R.id.preferenceValue))
        assertEquals("Light", checked(R.id.displayThemeLayout))
        assertEquals("Music", checked(R.id.preferenceLayout))
        // Returns to Me before the next settings screen is opened.
        app.activity.getNavController().navigateUp()

        at(R.id.meFragment)
        app.click(R.id.videoSettings)
        // Rows show short forms such as "45 s", while the dialog entries are spelled out, such as
        // "45 seconds".
        assertEquals(listOf("45 s", "On", "Very large"), listOf(R.id.tapToSeekValue, R.id.autoPlayValue, R.id.subtitlePlayValue).map(::value))
        assertEquals("45 seconds", checked(R.id.tapToSeekLayout))
        assertEquals("On", checked(R.id.autoPlayLayout))
        assertEquals("Very large", checked(R.id.subtitleLayout))
        app.activity.getNavController().navigateUp()

        at(R.id.meFragment)
        app.click(R.id.musicSettings)
        assertEquals("60 seconds", value(R.id.audioDurationValue))
        assertEquals("60 seconds", checked(R.id.audioDurationLayout))
    }
}
