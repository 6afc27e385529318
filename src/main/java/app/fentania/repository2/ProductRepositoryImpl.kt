/*
 * Both methods look up the selected backend at call time and pass it, with the fixed language
 * code, to the value-proposition service: one to observe content and one to refresh it.
 */
package app.fentania.repository2

import app.backend.selection.BackendSelectionRepository
import devices.valueproposition.ValuePropositionService
import devices2.DevicesFooterValueProposition
import kotlinx.coroutines.flow.Flow

internal class ProductRepositoryImpl(
    private val service: ValuePropositionService,
    private val krakenSelectionRepository: BackendSelectionRepository,
    private val language: String,
) : ProductRepository {

    override fun observeSelection(): Flow<DevicesFooterValueProposition?> {

        // The backend is read once per call, so a stream that was already returned keeps the
        // backend that was selected when observeSelection ran.
        val selectedBackend = krakenSelectionRepository.getSelectedKraken()

        return service.observeContent(
            kraken = selectedBackend,
            languageCode = language,
        )
    }

    override suspend fun refresh() {

        val selectedBackend = krakenSelectionRepository.getSelectedKraken()

        service.refreshContent(
            kraken = selectedBackend,
            languageCode = language,
        )
    }

}
