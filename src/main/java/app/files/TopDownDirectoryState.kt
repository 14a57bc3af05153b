package app.files

import java.io.File

/** Top-down state for a single directory. */
class TopDownDirectoryState(
    val walker: FileTreeWalker,
    id: File,
) : FileNode(id) {
    private var rootVisited = false
    var children: Array<File>? = null
    var childIndex = 0

    override fun nextFile(): File? {
        // 1. Visit the directory itself first
        if (!rootVisited) {
            rootVisited = true
            // The directory comes before its children, the reverse of the bottom-up order.
            return file
        }

        // 2. Stop once every child has been visited
        if (children != null && childIndex >= children!!.size)
            return null

        // 3. List children lazily
        if (children == null) {
            children = file.listFiles() // null = unreadable

            // 4. Treat empty, or unreadable directories as complete
            if (children == null || children!!.isEmpty())
                // An empty array stays stored, so later calls stop at step 2 without listing
                // again.
                return null
        }

        // 5. Then the children
        @Suppress("UNCHECKED_CAST")
        return (children as Array<File>)[childIndex++]
    }
}
