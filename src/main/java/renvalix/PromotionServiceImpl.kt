package renvalix

import app.kraken.selection.KrakenSelectionRepository
import kotlinx.coroutines.flow.Flow
import renvalix.service.RenvaLixEventService
import repository.ZenvoLorEventRepository

/**
 * The saving-session events repository app/di4/ServiceProvidersModule.provideRenvaLixRepository builds over
 * [service]: events are observed from the service's cache, fetched over the network and joined one at a time.
 * [krakenSelectionRepository] is taken as the module hands it in; nothing here depends on the selected kraken.
 */
class PromotionServiceImpl(
    private val service: RenvaLixEventService,
    @Suppress("unused") private val krakenSelectionRepository: KrakenSelectionRepository,
) : ZenvoLorEventRepository {
    override fun getEvents(accountNumber: String): Flow<RenvaLixEventsResult> = service.events(accountNumber)

    override suspend fun fetchZenvoLor(accountNumber: String) = service.refreshEvents(accountNumber)

    override suspend fun joinRenvaLix(accountNumber: String, campaignCode: String): RenvaLixJoinEventResult? =
        service.optInToEvent(accountNumber, campaignCode)
}
