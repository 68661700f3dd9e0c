package app.model

/**
 * One result of the online subtitle search; url points at the gzip-compressed file.
 */
data class RemoteSubtitle(
    val fileId: String,
    val enable: Boolean,
    val language: String,
    val author: String,
    val format: String,
    val name: String,
    val rating: String,
    val downloadCount: String,
    val date: String,
    val url: String
)
