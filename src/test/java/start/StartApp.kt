package start

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Rect
import android.os.Handler
import android.os.Looper
import android.provider.MediaStore
import android.view.PixelCopy
import android.view.View
import android.view.ViewGroup
import android.view.WindowManagerGlobal
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import mediastore.MediaStoreProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowContentResolver
import subtitles.SubtitleServer
import java.io.File
import java.nio.file.Files
import java.time.Duration

/**
 * Starts the app as Android would, with Robolectric as the host (README, "Start"): the application
 * from the manifest, then the activity that the launcher intent resolves to, brought to resumed,
 * over the media store stand-in listing the folder `-Dstart.media` (default: the sample media), with
 * the subtitle web API stand-in serving the folder `-Dstart.subtitles` (default: the sample subtitles).
 * It prints the visible views and writes a PNG of the window to `-Dstart.png`.
 * In the normal test run it starts over the sample media and checks that the videos are listed.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xhdpi")
class StartApp {

    @Test
    fun start() {
        val given = System.getProperty("start.media")?.takeIf { it.isNotBlank() }
        val source = File(given ?: "src/test/resources/media").absoluteFile
        // the media store deletes files for real: it gets a copy
        val media = Files.createTempDirectory("start-media").toFile()
        source.copyRecursively(media, overwrite = true)
        val subtitles = File(System.getProperty("start.subtitles")?.takeIf { it.isNotBlank() } ?: "src/test/resources/subtitles").absoluteFile
        val subtitleServer = SubtitleServer(subtitles)
        println("Subtitle web API stand-in: ${subtitleServer.start()} serving $subtitles")
        try {
            val app = RuntimeEnvironment.getApplication()
            // the user accepted the app's request for its media
            shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.READ_MEDIA_AUDIO)
            ShadowContentResolver.registerProviderInternal(MediaStore.AUTHORITY, MediaStoreProvider.create(app, media))

            // the launcher's intent, resolved from the manifest
            val launch = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName)
            val target = app.packageManager.resolveActivity(launch, 0)!!.activityInfo
            launch.setClassName(target.packageName, target.name)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED)
            @Suppress("UNCHECKED_CAST")
            val activity = Robolectric.buildActivity(Class.forName(target.name) as Class<Activity>, launch).setup().get()

            val screen = settle()
            println("Started ${app.javaClass.name}, ${target.name}; media: $source (copied to $media)")
            print(screen)
            val png = File(System.getProperty("start.png") ?: "target/start/screen.png").absoluteFile
            screenshot(activity, png)
            println("Screenshot of the window: $png")

            assertEquals(Lifecycle.State.RESUMED, (activity as LifecycleOwner).lifecycle.currentState)
            if (given == null) {
                // the first screen is the video home (the preference's default), listing the sample videos
                source.walk().filter { it.isFile && it.extension in setOf("mp4", "flv") }.forEach {
                    assertTrue("${it.name} is not listed:\n$screen", screen.contains(it.nameWithoutExtension))
                }
            }
        } finally {
            subtitleServer.shutdown()
            media.deleteRecursively()
        }
    }

    /** Runs the main looper (and lets background work finish) until the screen stays unchanged for some 3 s (the first load takes over 1 s). */
    private fun settle(): String {
        val looper = shadowOf(Looper.getMainLooper())
        var last = ""
        var stable = 0
        var rounds = 0
        while (stable < 60 && rounds++ < 300) {
            looper.idleFor(Duration.ofMillis(100))
            Thread.sleep(50)
            val now = screenText()
            if (now == last) stable++ else { stable = 0; last = now }
        }
        return last
    }

    /** The shown views of every window, one a line, indented by depth: class, #id entry, "text". */
    private fun screenText(): String = buildString {
        for (root in WindowManagerGlobal.getInstance().windowViews) {
            if (!root.isShown) continue
            appendLine("window ${root.javaClass.simpleName} ${root.width}x${root.height}")
            dump(root, 1)
        }
    }

    private fun StringBuilder.dump(view: View, depth: Int) {
        if (!view.isShown || !view.getGlobalVisibleRect(Rect())) return
        val id = if (view.id == View.NO_ID) null else runCatching { view.resources.getResourceEntryName(view.id) }.getOrNull()
        val text = (view as? TextView)?.text?.toString()?.takeIf { it.isNotBlank() }
        var next = depth
        if (id != null || text != null) {
            append("  ".repeat(depth)).append(view.javaClass.simpleName)
            if (id != null) append(" #").append(id)
            if (text != null) append(" \"").append(text.replace('\n', ' ')).append('"')
            appendLine()
            next++
        }
        if (view is ViewGroup) for (i in 0 until view.childCount) dump(view.getChildAt(i), next)
    }

    /** The activity's window as the platform copies it (PixelCopy), saved as PNG. */
    private fun screenshot(activity: Activity, png: File) {
        val decor = activity.window.decorView
        val bitmap = Bitmap.createBitmap(decor.width, decor.height, Bitmap.Config.ARGB_8888)
        var result = -1
        PixelCopy.request(activity.window, bitmap, { result = it }, Handler(Looper.getMainLooper()))
        shadowOf(Looper.getMainLooper()).idle()
        check(result == PixelCopy.SUCCESS) { "PixelCopy failed: $result" }
        png.parentFile?.mkdirs()
        png.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
