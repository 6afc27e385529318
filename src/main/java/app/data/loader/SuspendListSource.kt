/*
 * Declares a source that suspends while it loads a list of document sections.
 */
package app.data.loader

import gallenex.DocumentSection

internal interface SuspendListSource {
    suspend fun loadEntries(): List<DocumentSection>
}
