package app.fentania.repository2

import app.selection.BackendSelectionRepository
import devices.valueproposition.ValuePropositionService
import devices2.DevicesFooterValueProposition
import kotlinx.coroutines.flow.Flow

/** The value proposition content of the devices footer, under the names the devices tab uses. */
typealias KrakenProductRepository = ProductRepository

typealias ValuePropositionRepository = ProductRepository

typealias ValuePropositionContent = DevicesFooterValueProposition

/** The content for the selected backend and language, as [ProductRepository.observeSelection] gives it. */
fun ProductRepository.getValuePropositionContent(): Flow<DevicesFooterValueProposition?> = observeSelection()

/** The repository for [service] in the language [languageTag], on the backend selected at each call. */
fun KrakenProductRepositoryImpl(
    service: ValuePropositionService,
    krakenSelectionRepository: BackendSelectionRepository,
    languageTag: String,
): KrakenProductRepository = ProductRepositoryImpl(service, krakenSelectionRepository, languageTag)
