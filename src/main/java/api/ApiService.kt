package api

import retrofit2.http.GET
import retrofit2.http.Query

/**
 * The subtitle web API: a search by text and 3-letter language code.
 */
interface ApiService {

    @GET("search")
    suspend fun searchSubtitle(
        @Query("query") query: String,
        @Query("language") language: String
    ): List<SubtitleResult>
}

/**
 * A search result as the server sends it; any field may be missing.
 */
data class SubtitleResult(
    val fileId: String? = null,
    val enable: String = "false",
    val language: String? = null,
    val author: String? = null,
    val format: String? = null,
    val name: String? = null,
    val rating: String? = null,
    val downloadCount: String? = null,
    val date: String? = null,
    val url: String? = null
)
