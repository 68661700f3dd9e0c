/*
 * Callback taking a confirmation flag: when true it deletes each track's file from disk and then
 * reports success to the view model; false does nothing.
 */
package com.elrero.oneui.presentation.base

import app.model.TrackModel
import java.io.File

internal class DeleteFilesAction(private val tracks: List<TrackModel>, private val activity: OneUIActivity) : (Boolean) -> Unit {
    override fun invoke(delete: Boolean) = deleteSelectedFiles(delete)
    fun deleteSelectedFiles(delete: Boolean) {
        if (delete) {
            tracks.map { it.path }.map { File(it) }.forEach {
                if (it.exists()) it.delete()
            }
            // Reached only when the flag is true, after every path has been tried.
            activity.oneUIViewModel.handleDeleteFileSuccess()
        }
    }
}
