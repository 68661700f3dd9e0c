package repository

import android.content.Context
import app.model.RemoteSubtitle
import java.io.File

/**
 * Online subtitle search and download, done by SubtitleRemoteRepo.
 */
interface SubtitleRemoteRepository {
    suspend fun searchSubtitle(query: String, language: String): List<RemoteSubtitle>
    suspend fun downloadSubtitle(context: Context, subtitle: RemoteSubtitle): File?
}
