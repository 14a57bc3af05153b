package app.files

import java.io.File

/** Bottom-up state for a single directory. */
class BottomUpDirectoryState(
    val walker: FileTreeWalker,
    id: File,
) : FileNode(id) {
    private var rootVisited = false
    var children: Array<File>? = null
    var childIndex = 0
    var listed = false

    override fun nextFile(): File? {
        // 1. List children lazily
        if (!listed && children == null) {
            // listFiles gives null for a non-directory or an unreadable one.
            children = file.listFiles()
            // remember a failed listing so it is not retried
            if (children == null) listed = true
        }

        // 2. Visit children first
        if (children != null && childIndex < children!!.size) {
            @Suppress("UNCHECKED_CAST")
            return (children as Array<File>)[childIndex++]
        }

        // 3. Then the directory itself
        if (!rootVisited) {
            // The directory comes last, after its listed children; later calls return null.
            rootVisited = true
            return file
        }

        return null
    }
}
