package app.faq.data

import app.faq.FaqsProvider
import app.kraken.selection.KrakenSelectionRepository
import faq.FAQsContent
import repository.FaqsRepository

/**
 * The FAQs repository app/di4/ServiceProvidersModule.provideFaqsRepository builds: the FAQ content of the selected
 * kraken in [language], read from [service] on each call.
 */
class FaqsRepositoryImpl(
    private val service: FaqsProvider,
    private val krakenSelectionRepository: KrakenSelectionRepository,
    private val language: String,
) : FaqsRepository {
    override suspend fun getFaqs(): FAQsContent =
        service.getFAQsContent(krakenSelectionRepository.getSelectedKraken(), language)
}
