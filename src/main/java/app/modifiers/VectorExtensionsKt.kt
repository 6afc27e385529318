/*
 * Replaces a snapshot list's contents by clearing it, then adding the items.
 */
package app.modifiers

import androidx.compose.runtime.snapshots.SnapshotStateList

fun <T> SnapshotStateList<T>.replaceAll(items: List<T>) {
    clear()
    addAll(items)
}
