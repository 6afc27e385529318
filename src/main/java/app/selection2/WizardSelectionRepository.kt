/*
 * Declares a one-shot fetch and a continuous Flow of ContactUs data.
 */
package app.selection2

import app.contact2.ContactUs
import kotlinx.coroutines.flow.Flow

interface WizardSelectionRepository {

    suspend fun fetchSelection()
    fun observeSelection(): Flow<ContactUs>
}
