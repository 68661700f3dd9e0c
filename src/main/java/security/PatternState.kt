package security

/** Steps of drawing the secure folder's lock pattern. */
enum class PatternState {
    NEW_PATTERN,
    CONFIRM_PATTERN,
    SETUP_PATTERN_DONE,
    UNLOCK_PATTERN,
    UNLOCK_PATTERN_DONE,
    UNLOCK_PATTERN_COUNT_DOWN,
}
