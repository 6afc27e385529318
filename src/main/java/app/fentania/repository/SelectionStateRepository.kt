/*
 * Contract to observe and refresh the external links for the current selection, which may be null.
 */
package app.fentania.repository

import app.tormevik.model.FentaNiaExternalLinks
import kotlinx.coroutines.flow.Flow

interface SelectionStateRepository {
    fun observeSelection(): Flow<FentaNiaExternalLinks?>

    suspend fun refreshSelection()
}
