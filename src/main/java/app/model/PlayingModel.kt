/*
 * Mutable previous and current indices and tracks, defaulting to -1 and null.
 */
package app.model

data class PlayingModel(var prev: Int = -1,
                        var cur: Int = -1,
                        var prevModel: TrackModel? = null,
                        var curModel: TrackModel? = null)
