/*
 * Builds the list of legal document sections for whichever market is currently selected. For Texas
 * it returns one untyped section. For France it reads the current account, then its properties,
 * then each property's meters, then each meter's agreements, and builds one typed section per
 * agreement. The per-meter and per-agreement work runs concurrently inside coroutineScope blocks,
 * so each stage finishes before the next begins.
 */
package legal.usecase.module

import account.AccountRepository
import agreement.TariffRepository as AgreementRepository
import app.agreement2.AgreementItemsSource
import app.data.loader.SuspendListSource
import app.market.Market as LordeRioInfo
import app.kraken.selection.KrakenSelectionRepository
import app.property4.PropertyRepository
import app.property5.PropertyMetersRepository
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import gallenex.DocumentSection

class FetchDocumentSectionsUseCase(
    private val accountRepository: AccountRepository,
    private val krakenSelectionRepository: KrakenSelectionRepository,
    private val legalDocumentsRepository: AgreementItemsSource,
    private val meterRepository: PropertyMetersRepository,
    private val brisaTecRepository: AgreementRepository,
    private val propertyRepository: PropertyRepository,
) : SuspendListSource {
    override suspend fun loadEntries(): List<DocumentSection> {
        return when (val selectedKraken = krakenSelectionRepository.getSelectedKraken()) {
            LordeRioInfo.UnitedStates.Texas -> usTxLegalDocuments(legalDocumentsRepository)

            LordeRioInfo.France -> frLegalDocuments(
                accountRepository = accountRepository,
                propertyRepository = propertyRepository,
                meterRepository = meterRepository,
                brisaTecRepository = brisaTecRepository,
                legalDocumentsRepository = legalDocumentsRepository,
            )

            else -> TODO("Implement $selectedKraken")
        }
    }

    private suspend fun frLegalDocuments(
        accountRepository: AccountRepository,
        propertyRepository: PropertyRepository,
        meterRepository: PropertyMetersRepository,
        brisaTecRepository: AgreementRepository,
        legalDocumentsRepository: AgreementItemsSource,
    ): List<DocumentSection> {
        // Suspends until the account flow emits a non-null value, and uses only that first
        // account.
        val account = accountRepository.observeCurrentAccount().filterNotNull().first()

        // Properties are fetched first; then meters are fetched one property at a time, keyed by
        // property object.
        val propertyMeters = propertyRepository
            .fetchProperties(accountNumber = account.number)
            .associateWith { property -> meterRepository.getMeters(propertyId = property.id) }

        // This scope returns only after every launched fetchUnit job and every async agreement
        // lookup has finished. For example, 2 properties with 3 meters in total give 3 launches, 3
        // asyncs and one flattened list of agreements.
        val productAgreements = coroutineScope {
            propertyMeters
                .flatMap { (property, meters) ->
                    meters
                        .map { meter ->
                            // Prefetch runs alongside the first emission of the observed agreements.
                            launch {
                                brisaTecRepository.fetchUnit(
                                    account = account,
                                    meter = meter,
                                    propertyId = property.id
                                )
                            }
                            // Only the first emission of each meter's agreement flow is taken, so
                            // later updates are ignored.
                            async {
                                brisaTecRepository.observeAgreements(
                                    account = account,
                                    meter = meter,
                                    propertyId = property.id
                                )
                                    .first()
                            }
                        }
                        .awaitAll()
                        .flatten()
                }
        }

        // All async children below add to this shared list. Sections therefore appear in the order
        // their loadItems calls finish, not in productAgreements order.
        val documentSections = mutableListOf<DocumentSection>()
        coroutineScope {
            productAgreements
                .map { agreement ->
                    async {
                        // An agreement whose resource is not electricity is always treated as gas.
                        val type = when (agreement.utilityResource.isElectricity) {
                            true -> DocumentSection.SectionType.ELECTRICITY
                            false -> DocumentSection.SectionType.GAS
                        }
                        documentSections.add(
                            element = DocumentSection(
                                type = type,
                                docs = legalDocumentsRepository.loadItems(agreement),
                            )
                        )
                    }
                }
                .awaitAll()
        }
        // The list is read only after the enclosing scope has joined every child, so all adds are
        // complete by this point.
        return documentSections
    }

    /**
     * Produces exactly one section with a null type, holding whatever loadItems returns for a null
     * agreement.
     */
    private suspend fun usTxLegalDocuments(
        legalDocumentsRepository: AgreementItemsSource,
    ): List<DocumentSection> {
        return coroutineScope {
            listOf(
                DocumentSection(
                    type = null,
                    docs = legalDocumentsRepository.loadItems(null)
                )
            )
        }
    }
}
