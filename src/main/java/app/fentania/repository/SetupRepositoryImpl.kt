/*
 * Fetches and observes localized content from LocalizedContentSource for the selected Kraken and
 * the language given at construction. submitSetup triggers a fetch, and observeSetup returns the
 * content flow.
 */
package app.fentania.repository

import app.kraken.localization.LocalizedContentSource
import app.kraken.selection.KrakenSelectionRepository
import app.tormevik.model.FentaNiaChargeHistoryPromo
import kotlinx.coroutines.flow.Flow

class SetupRepositoryImpl(
    private val krakenSelectionRepository: KrakenSelectionRepository,
    private val apiService: LocalizedContentSource,
    private val language: String,
) : SetupRepository {
    override suspend fun submitSetup() {
        apiService.fetchContent(krakenSelectionRepository.selectedKraken, language)
    }

    /**
     * The Kraken is read when the flow is built, not on each emission.
     */
    override fun observeSetup(): Flow<FentaNiaChargeHistoryPromo?> {
        return apiService.observeContent(
            kraken = krakenSelectionRepository.selectedKraken,
            languageCode = language
        )
    }
}
