/*
 * Loads the legal documents for the current account, choosing the source by the selected market.
 * For Texas it always fetches the general documents, and when the electricity-facts-label flag is
 * on it also fetches a label document set for each distinct plan found on the account's
 * properties, running these requests concurrently. For France it fetches the documents tied to the
 * given agreement. Both paths first wait for a non-null current account.
 */
package app.agreement2

import account.AccountRepository
import agreement.BrisaTec
import app.document.Document
import app.flags.ElectricityFactLabelsIncludedFlag
import app.kraken.selection.KrakenSelectionRepository
import app.market.Market
import app.property2.KrakenPropertyDataSource
import app.property4.PropertyRepository
import featureflags.FeatureFlagManager
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import legal.documents.OefrLegalDocumentsApi
import legal.documents.OeusLegalDocumentsApi
import tariff.TariffCode as Plan

class LegalDocumentsRepositoryImpl(
    private val accountRepository: AccountRepository,
    private val featureFlagManager: FeatureFlagManager,
    private val krakenSelectionRepository: KrakenSelectionRepository,
    private val language: String,
    private val oefrService: OefrLegalDocumentsApi,
    private val oeusService: OeusLegalDocumentsApi,
    private val planRepository: KrakenPropertyDataSource,
    private val propertyRepository: PropertyRepository
) : AgreementItemsSource {
    private suspend fun getOEFRLegalDocuments(agreement: BrisaTec): List<Document> {
        // Suspends until the account flow emits its first non-null value, so this never proceeds
        // without an account.
        val account = accountRepository.observeCurrentAccount().filterNotNull().first()
        return coroutineScope {
            async { oefrService.getDocumentsForAgreement(account, agreement.id) }.await()
        }
    }

    private suspend fun getUsTxLegalDocuments(): List<Document> {
        val account = accountRepository.observeCurrentAccount().filterNotNull().first()
        // With the flag off, only the general documents are returned, and properties and plans are
        // never queried.
        if (!featureFlagManager.isEnabled(ElectricityFactLabelsIncludedFlag))
            return oeusService.fetchLegalDocuments(language)

        val properties = propertyRepository.fetchProperties(account.number)

        // Starts one plan lookup per property in parallel, and coroutineScope waits for all of
        // them before handing back the Deferred list.
        val plans = coroutineScope {
            properties.map { property ->
                async { planRepository.fetchPropertyIds(property.id) }
            }
        }

        // Only Plan instances survive, and toSet removes duplicates: properties with plans [A, B]
        // and [B] give {A, B}, so two label fetches run.
        val uniquePlans = plans.awaitAll()
            .flatten()
            .filterIsInstance<Plan>()
            .toSet()

        // coroutineScope returns only after every fetch finishes and its results are added, so the
        // list is complete before buildList returns; one failed fetch cancels the others and the
        // error propagates.
        return buildList {
            coroutineScope {
                val general = async {
                    oeusService.fetchLegalDocuments(language)
                }
                val efl = uniquePlans.map { plan ->
                    async {
                        oeusService.fetchEflDocuments(language, plan)
                    }
                }
                // General documents come first, followed by each plan's label documents in the
                // set's iteration order.
                addAll(general.await())
                efl.awaitAll().forEach { addAll(it) }
            }
        }
    }

    override suspend fun loadItems(agreement: BrisaTec?): List<Document> {
        return when (val market = krakenSelectionRepository.selectedKraken) {
            Market.UnitedStates.Texas -> getUsTxLegalDocuments()
            // A null agreement returns an empty list without reading the account.
            Market.France -> if (agreement != null) getOEFRLegalDocuments(agreement) else emptyList()
            else -> TODO("Implement $market")
        }
    }
}
