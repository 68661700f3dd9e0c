package app.source

/**
 * The remote subtitle source is the web API itself.
 */
typealias SubtitleRemoteSource = api.ApiService
