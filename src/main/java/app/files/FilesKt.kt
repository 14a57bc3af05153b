package app.files

import java.io.File

/** Deletes this file and everything below it, children first; returns whether all of it is gone. */
fun File.deleteRecursively(): Boolean {
    var allDeleted = true
    for (file in FileTreeWalker(FileTreeSequence(this))) {
        // A file that is already gone counts as deleted.
        if (!file.delete() && file.exists())
            allDeleted = false
    }
    return allDeleted
}

fun File.extension(): String {
    val dot = name.lastIndexOf('.')  // -1 when absent
    // For "a.tar.gz" this gives "gz"; a trailing dot gives an empty string.
    return if (dot == -1) "" else name.substring(dot + 1, name.length)
}
