package app.bytes

import okio.FileSystem
import okio.Path
import java.io.FileNotFoundException
import java.io.IOException

/** Creates [dir] and any of its parent directories that are missing. */
fun FileSystem.createDirectories(
    dir: Path,
    mustCreate: Boolean,
) {
    // Collect the directories that don't exist yet, stopping at the first one that does.
    val existentParentDirectories = ArrayDeque<Path>()
    var parent: Path? = dir
    while (parent != null && !exists(parent)) {
        existentParentDirectories.addFirst(parent)
        parent = parent.parent
    }

    if (mustCreate && existentParentDirectories.isEmpty()) {
        throw IOException("$dir already exists.")
    }

    for (directory in existentParentDirectories) {
        createDirectory(directory)
    }
}

/** Returns true if there is an element at [path] in this file system. */
fun FileSystem.exists(path: Path): Boolean = metadataOrNull(path) != null

/** Returns the metadata for the file at [path] in this file system, or throws [FileNotFoundException] if it doesn't exist. */
fun FileSystem.metadata(path: Path) = metadataOrNull(path) ?: throw FileNotFoundException("no such file: $path")
