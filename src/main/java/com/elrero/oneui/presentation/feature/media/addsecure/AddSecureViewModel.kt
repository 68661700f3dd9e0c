package com.elrero.oneui.presentation.feature.media.addsecure

import ac.runSafely
import android.content.Context
import androidx.lifecycle.y_2
import jd.generateUniqueName
import jf.h0_2
import kg.a_2
import kotlinx.coroutines.flow.b_2
import kotlinx.coroutines.flow.d_2
import kotlinx.coroutines.flow.u_2
import app.model.TrackModel
import qc.MediaRepository
import app.ads.AdViewModel
import java.io.File

class AddSecureViewModel(
    private val io: h0_2,
    private val videoRepo: MediaRepository
) : AdViewModel(io) {
    val movedItems = y_2<ArrayList<TrackModel>>()
    val allVideos by lazy {
        videoRepo.getVideos()
    }
    val selectedMap: HashMap<String, Boolean> = HashMap()
    val searchQuery = u_2.b<String>()
    val searchResults: b_2<List<TrackModel>> = d_2.m(d_2.p(searchQuery) { query ->
        d_2.h(this, d_2.l {
            // An empty query shows the full list, which is loaded once and then reused.
            emit(if (query.isEmpty()) allVideos else videoRepo.searchVideos(query))
        })
    }, io)

    // Copies each item into the app's "secure" folder under a name not yet taken there.
    fun moveToSecure(context: Context, items: List<TrackModel>) {
        val secureDir = File(context.filesDir, "secure")
        if (secureDir.exists().not()) secureDir.mkdir()
        // Holds only the items whose copy succeeded. A failing item is logged and skipped, and the
        // rest still go on.
        val fakeItem = ArrayList<TrackModel>()
        items.forEach {
            // The folder is listed again for every item, so names taken by copies earlier in this
            // same call are avoided too.
            runSafely(block = {
                val existNames = secureDir.listFiles()?.map { secure -> secure.name } ?: listOf()
                val fakeName = generateUniqueName(existNames, File(it.path).name)
                we.d_2.b(File(it.path), File(secureDir, fakeName), true)
                fakeItem.add(it)
            }) { error ->
                a_2.a("moveToSecure error: ${error.message}")
            }
        }
        // Posted even when empty.
        movedItems.j(fakeItem)
    }
}
