package playlist

/** Where a list of media comes from. */
enum class PlaylistType {
    FOLDER,
    HISTORY,
    PLAYLIST,
}
