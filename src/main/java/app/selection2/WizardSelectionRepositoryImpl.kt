/*
 * Looks up the selected kraken on each call and passes it, with the fixed language, to
 * ContactUsApi to fetch or observe contacts.
 */
package app.selection2

import app.contact2.ContactUs
import app.kraken.selection.KrakenSelectionRepository
import contactus.storyblok.ContactUsApi
import kotlinx.coroutines.flow.Flow

class WizardSelectionRepositoryImpl(
    private val apiService: ContactUsApi,
    private val krakenSelectionRepository: KrakenSelectionRepository,
    private val language: String,
) : WizardSelectionRepository {

    override suspend fun fetchSelection() {
        val kraken = krakenSelectionRepository.getSelectedKraken()
        apiService.fetchContacts(kraken, language)
    }

    /**
     * The kraken is read once, when the Flow is built, so a later selection change needs a new
     * observeSelection call.
     */
    override fun observeSelection(): Flow<ContactUs> {
        val kraken = krakenSelectionRepository.getSelectedKraken()
        return apiService.getContacts(kraken, language)
    }
}
