/*
 * Loads external links as localized texts for the selected kraken, in a language code fixed at
 * construction. Both methods read the selected kraken at the moment they are called. So a stream
 * returned by observeSelection stays tied to the kraken that was selected when it was created. A
 * later refresh, by contrast, uses whatever is selected then.
 */
package app.fentania.repository

import app.kraken.localization.LocalizedTextSource
import app.kraken.selection.KrakenSelectionRepository as InstanceSelectionRepository
import app.tormevik.model.FentaNiaExternalLinks
import kotlinx.coroutines.flow.Flow

class SelectionStateRepositoryImpl(
    private val krakenSelectionRepository: InstanceSelectionRepository,
    private val apiService: LocalizedTextSource,
    private val language: String,
) : SelectionStateRepository {
    /**
     * The selected kraken is read once, when this method is called, not on each emission.
     */
    override fun observeSelection(): Flow<FentaNiaExternalLinks?> {
        return apiService.observeTexts(
            kraken = krakenSelectionRepository.getSelectedKraken(),
            languageCode = language,
        )
    }

    override suspend fun refreshSelection() {
        // The value returned by fetchTexts is not passed back to the caller.
        apiService.fetchTexts(
            kraken = krakenSelectionRepository.getSelectedKraken(),
            languageCode = language,
        )
    }
}
