package properties

import android.content.Context
import android.view.LayoutInflater
import androidx.appcompat.app.AlertDialog
import app.model.TrackModel
import app.ui.binding.MediaInfoDialogBinding
import app.utils.formatDuration
import app.utils.formatSize
import java.io.File
import java.text.DateFormat
import java.util.Date

/** Shows a media file's name, path, size, length, format, resolution and date. */
object PropertiesDialog {
    @JvmStatic
    fun show(context: Context, item: TrackModel): AlertDialog {
        val binding = MediaInfoDialogBinding.inflate(LayoutInflater.from(context), null, false)
        val file = File(item.path)
        binding.nameValue.text = item.name.ifEmpty { file.name }
        binding.pathValue.text = item.path
        binding.sizeValue.text = formatSize(item.size, "0.00")
        binding.durationValue.text = formatDuration(item.duration)
        binding.formatValue.text = file.extension
        binding.resolutionValue.text = resolutionOf(item)
        binding.createValue.text = DateFormat.getDateTimeInstance().format(Date(file.lastModified()))
        val dialog = AlertDialog.Builder(context).setView(binding.root).create()
        binding.btnOK.setOnClickListener { dialog.dismiss() }
        dialog.show()
        return dialog
    }

    /** "width x height" of a video (the lists keep them in index and position); empty for audio. */
    private fun resolutionOf(item: TrackModel): String =
        if (item.index > 0 && item.position > 0) "${item.index} x ${item.position}" else ""
}
