package overlay

/** The manager a [FloatingView] names; the view keeps none. */
class FloatingManager
