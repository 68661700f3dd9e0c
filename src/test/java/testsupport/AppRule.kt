package testsupport

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Rect
import android.os.Looper
import android.provider.MediaStore
import android.view.View
import android.view.ViewGroup
import android.view.WindowManagerGlobal
import android.widget.TextView
import androidx.datastore.preferences.core.edit
import androidx.recyclerview.widget.RecyclerView
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import app.utils.dataStore
import com.elrero.oneui.OneApp
import com.elrero.oneui.presentation.base.OneUIActivity
import kotlinx.coroutines.runBlocking
import mediastore.MediaStoreProvider
import org.junit.rules.ExternalResource
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowContentResolver
import java.io.File
import java.nio.file.Files
import java.time.Duration

/**
 * Starts the app as the launcher does (OneApp, then OneUIActivity from the launcher intent) over
 * the media store stand-in on a copy of the sample media, and acts on its screen as a user would.
 * The preference store is process-wide under Robolectric: it is cleared before each test.
 */
class AppRule(private val grant: Boolean = true) : ExternalResource() {
    lateinit var media: File
    lateinit var controller: ActivityController<OneUIActivity>
    val app get() = RuntimeEnvironment.getApplication()
    val activity: OneUIActivity get() = controller.get()

    override fun before() {
        media = Files.createTempDirectory("media").toFile()
        File("src/test/resources/media").copyRecursively(media, overwrite = true)
        // a copy's times follow the order the files were copied in: the lists, newest first, get a
        // fixed order instead (by path, a second apart)
        val now = System.currentTimeMillis() / 1000 * 1000
        media.walk().filter { it.isFile }.sortedBy { it.path }.forEachIndexed { i, f -> f.setLastModified(now - i * 1000L) }
        if (grant) shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.READ_MEDIA_AUDIO)
        ShadowContentResolver.registerProviderInternal(MediaStore.AUTHORITY, MediaStoreProvider.create(app, media))
        runBlocking { app.dataStore.edit { it.clear() } }
    }

    override fun after() {
        if (::controller.isInitialized) runCatching { controller.pause().stop().destroy() }
        WorkManagerImpl.setDelegate(null)
        media.deleteRecursively()
    }

    /** WorkManager as the app sets it up (its worker factory), fresh for this test's app until the test ends. */
    fun useAppWorkManager() {
        val cfg = (app as OneApp).workManagerConfiguration
        WorkManagerImpl.setDelegate(WorkManagerImpl(app, cfg, WorkManagerTaskExecutor(cfg.taskExecutor), true))
    }

    /** The launcher's intent, or [intent], brought to resumed; waits for the first screen past the welcome one. */
    fun launch(intent: Intent? = null): OneUIActivity {
        val start = intent ?: Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
        start.setClassName(app, OneUIActivity::class.java.name)
        controller = Robolectric.buildActivity(OneUIActivity::class.java, start).setup()
        waitUntil { activity.getNavController().currentDestination?.id?.takeIf { it != com.elrero.videoplayer.R.id.welcomeFragment } }
        return activity
    }

    /** Runs the main looper for [ms] and lets background threads work. */
    fun idle(ms: Long = 50) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))
        Thread.sleep(10)
    }

    /** Runs the app until [what] gives a value (not null, not false), or fails after [timeoutMs]. */
    fun <T : Any> waitUntil(timeoutMs: Long = 15_000, what: () -> T?): T {
        val end = System.currentTimeMillis() + timeoutMs
        while (System.currentTimeMillis() < end) {
            idle()
            val value = runCatching { what() }.getOrNull()
            if (value != null && value != false) return value
        }
        error("nothing came in ${timeoutMs}ms; the screen:\n${screen()}")
    }

    /** Every shown view of every window (the activity, dialogs, popups), the top window last. */
    fun shownViews(): List<View> = WindowManagerGlobal.getInstance().windowViews.filter { it.isShown }.flatMap { root ->
        val out = mutableListOf<View>()
        fun walk(v: View) {
            if (!v.isShown) return
            out.add(v)
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(root)
        out
    }

    /** The shown view with this id, from the top window down. */
    fun view(id: Int): View = waitUntil { shownViews().lastOrNull { it.id == id } }

    /** The shown text view whose text is [text] (or contains it, with [exact] false), from the top window down. */
    fun text(text: String, exact: Boolean = true): TextView = waitUntil {
        shownViews().filterIsInstance<TextView>().lastOrNull { if (exact) it.text.toString() == text else it.text.contains(text) }
    }

    /** The shown list row (a child of a RecyclerView) holding the text [text]; not the player's title of the same name. */
    fun row(text: String): View = waitUntil {
        shownViews().filterIsInstance<TextView>().filter { it.text.toString() == text }.firstNotNullOfOrNull { t ->
            generateSequence(t as View) { it.parent as? View }.firstOrNull { it.parent is RecyclerView }
        }
    }

    /** A tap on the view, or on the first parent that takes clicks. */
    fun click(view: View) {
        var v: View? = view
        while (v != null && !v.isClickable) v = v.parent as? View
        (v ?: view).performClick()
        idle()
    }

    fun click(id: Int) = click(view(id))

    fun click(text: String) = click(text(text))

    /** A long press on the view, or on the first parent that takes them. */
    fun longClick(view: View) {
        var v: View? = view
        while (v != null && !v.isLongClickable) v = v.parent as? View
        (v ?: view).performLongClick()
        idle()
    }

    /** The shown texts of every window, one a line: what a user reads. */
    fun screen(): String = shownViews().filter { it.getGlobalVisibleRect(Rect()) }.mapNotNull { v ->
        val id = if (v.id == View.NO_ID) null else runCatching { v.resources.getResourceEntryName(v.id) }.getOrNull()
        val text = (v as? TextView)?.text?.toString()?.takeIf { it.isNotBlank() }
        if (id == null && text == null) null else "${v.javaClass.simpleName} #${id ?: ""} ${text ?: ""}"
    }.joinToString("\n")

    /** The next activity the app started (a chooser, the settings screen...). */
    fun startedIntent(): Intent? = shadowOf(activity as Activity).nextStartedActivity
}
