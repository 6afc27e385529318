package app.kraken.repository

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow
import app.kraken.selection.KrakenSelectionRepository
import app.market.Market
import smartmeter.SmartMeterService
import smartmeter2.SmartMeterInstallationInterest
import smartmeter2.SmartMeterInterestRepository

class KrakenClient(
    private val oegbService: SmartMeterService,
    private val krakenRepository: KrakenSelectionRepository,
) : SmartMeterInterestRepository {
    /**
     * In Great Britain, saving interest triggers refreshEligibility for the property; the listed
     * non-GB markets store nothing.
     */
    override suspend fun saveInterest(propertyId: String) {
        when (krakenRepository.selectedKraken) {
            Market.GreatBritain -> oegbService.refreshEligibility(propertyId)
            Market.Germany,
            Market.NewZealand,
            Market.UnitedStates.Texas,
            Market.Spain,
            Market.Japan,
            Market.France,
            Market.Italy,
            -> {}
            else -> TODO("Client: Unsupported Kraken")
        }
    }

    /**
     * Non-GB markets return emptyFlow, which completes at once without emitting, so collectors
     * never receive a true or false value.
     */
    override fun observeInterest(propertyId: String): Flow<Boolean> {
        return when (krakenRepository.selectedKraken) {
            Market.GreatBritain -> oegbService.observeEligibility(propertyId)
            Market.Germany,
            Market.NewZealand,
            Market.UnitedStates.Texas,
            Market.Spain,
            Market.Japan,
            Market.France,
            Market.Italy,
            -> emptyFlow()
            else -> TODO("Client: Unsupported Kraken")
        }
    }

    /**
     * Follows the same routing as observeInterest but is keyed by account and property, and uses
     * the service's observeInterest.
     */
    override fun observeInstallationInterest(
        accountNumber: String,
        propertyId: String,
    ): Flow<SmartMeterInstallationInterest> {
        return when (krakenRepository.selectedKraken) {
            Market.GreatBritain -> oegbService.observeInterest(accountNumber, propertyId)
            Market.Germany,
            Market.NewZealand,
            Market.UnitedStates.Texas,
            Market.Spain,
            Market.Japan,
            Market.France,
            Market.Italy,
            -> emptyFlow()
            else -> TODO("Client: Unsupported Kraken")
        }
    }

    /**
     * Great Britain delegates to refreshInterest, and the listed markets return without side
     * effects. Adding a Market needs a branch in all four methods, or their calls throw.
     */
    override suspend fun saveInstallationInterest(
        accountNumber: String,
        propertyId: String,
    ) {
        when (krakenRepository.selectedKraken) {
            Market.GreatBritain -> oegbService.refreshInterest(accountNumber, propertyId)
            Market.Germany,
            Market.NewZealand,
            Market.UnitedStates.Texas,
            Market.Spain,
            Market.Japan,
            Market.France,
            Market.Italy,
            -> {}
            else -> TODO("Client: Unsupported Kraken")
        }
    }
}
