/*
 * Folder strings and size are fixed, while mutable type and isSecure still count in equality and
 * hashing.
 */
package app.model

data class FolderModel(val folder: String,
                       val folderPath: String,
                       val folderPathDisplay: String,
                       val size: Int,
                       var type: Int = 0,
                       var isSecure: Boolean = false)
