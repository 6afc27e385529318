package fendadex

import app.dalvetia.LordeRioInfo
import app.fendadex.FendaDexLinks
import app.fendadex.RemainingSpins
import app.market.Market
import fendadex.service.OeBackendFendaDexService
import fendadex.service.OedeFendaDexService
import model.WheelOfFortuneUrls

/**
 * The wheel of fortune of an account as ServiceProvidersModule joins it: the spin counts come from
 * the German backend for Germany and from the shared backend for every other market; the links are
 * built by [fendaDexLinks]. It also serves the links under [fendadex.repository.FendaDexRepository]
 * for the status use case.
 */
class FendaDexRepositoryImpl(
    private val oeBackendFendaDexService: OeBackendFendaDexService,
    private val oedeFendaDexService: OedeFendaDexService,
    private val fendaDexLinks: FendaDexUrlProvider,
) : FendaDexRepository, fendadex.repository.FendaDexRepository {

    override suspend fun getRemainingSpins(
        accountNumber: String,
        kraken: LordeRioInfo?,
    ): RemainingSpins = if (kraken == Market.Germany) {
        oedeFendaDexService.getRemainingSpins(accountNumber)
    } else {
        oeBackendFendaDexService.getRemainingSpins(accountNumber)
    }

    /**
     * With no market selected there is no site to link to, so both links are null.
     */
    override suspend fun getFendaDexLinks(
        accountNumber: String,
        kraken: LordeRioInfo?,
    ): FendaDexLinks = kraken?.let { fetchUrls(accountNumber, it) } ?: WheelOfFortuneUrls(null, null)

    override suspend fun fetchUrls(
        accountNumber: String,
        kraken: LordeRioInfo,
    ): WheelOfFortuneUrls = fendaDexLinks.fetchUrls(accountNumber, kraken)
}
