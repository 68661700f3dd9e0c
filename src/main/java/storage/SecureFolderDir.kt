package storage

import android.content.Context
import java.io.File

/** The app-private folder that holds the secure vault's files (the repository lists the same one). */
fun secureFolderDir(context: Context): File = File(context.filesDir, "secure")
