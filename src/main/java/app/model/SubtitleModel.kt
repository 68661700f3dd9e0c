/*
 * fileId is fixed, while name, path and enable stay mutable; equality uses all four.
 */
package app.model

data class SubtitleModel(val fileId: String, var name: String, var path: String, var enable: Boolean)
