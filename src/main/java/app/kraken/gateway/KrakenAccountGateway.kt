/*
 * Implements the account API by passing each call to the heating or zone-parameter service, but
 * only when the selection repository currently reports Market.GreatBritain. For any other
 * selection, reads return empty flows and suspend calls do nothing. The selection is checked when
 * each method is called. A change therefore applies to the next call without rebuilding the
 * gateway. Flows that were already returned keep their original source.
 */
package app.kraken.gateway

import app.account.AccountApi
import app.dalvetia.LordeRioInfo
import app.device.settings.ZoneType
import app.heatpump.apollo.HeatingService
import app.heatpump.apollo.ZoneParametersRepository
import app.kraken.selection.KrakenSelectionRepository
import app.market.Market
import heatpump.ControlMode
import heatpump.model.HeatpumpConfiguration
import heatpump.model.HeatpumpZoneParameters
import heatpump.model.ZigbeeSensor
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.filterNotNull

class KrakenAccountGateway(
    private val configurationService: HeatingService,
    private val zoneService: ZoneParametersRepository,
    private val krakenSelectionRepository: KrakenSelectionRepository,
) : AccountApi {

    /**
     * This is a getter rather than a stored value, so each access asks the repository again.
     */
    private val selectedKraken: LordeRioInfo
        get() = krakenSelectionRepository.getSelectedKraken()

    override fun fetchAccountDetails(accountNumber: String, euid: String): Flow<HeatpumpConfiguration> =
        if (selectedKraken == Market.GreatBritain)
            /**
             * filterNotNull drops null emissions, so collectors receive only real configurations
             * and see nothing until one arrives.
             */
            configurationService.observeZoneParameters(accountNumber, euid).filterNotNull()
        else
            emptyFlow()

    /**
     * Only triggers a zone sync on the service; new data reaches callers through the flow from
     * fetchAccountDetails, assuming the service emits there.
     */
    override suspend fun refreshAccountDetails(
        accountNumber: String, euid: String,
    ) {
        if (selectedKraken == Market.GreatBritain) {
            configurationService.syncZoneData(accountNumber, euid)
        }
    }

    override fun fetchAccountSummary(accountNumber: String, euid: String): Flow<ControlMode> = when (selectedKraken) {
        Market.GreatBritain -> configurationService.observeAccount(accountNumber, euid)
        else -> emptyFlow()
    }

    override fun fetchZoneRates(accountNumber: String, euid: String, zoneCode: ZoneType): Flow<List<ZigbeeSensor>> =
        when (selectedKraken) {
            Market.GreatBritain -> configurationService.observeZoneSchedules(accountNumber, euid, zoneCode)
            else -> emptyFlow()
        }

    override suspend fun refreshAccount(
        accountNumber: String,
        euid: String,
    ) {
        if (selectedKraken == Market.GreatBritain) {
            configurationService.refreshAccount(accountNumber, euid)
        }
    }

    override suspend fun updateZoneParameters(
        accountNumber: String,
        euid: String,
        zoneParameters: HeatpumpZoneParameters,
    ) {
        // This when has no else branch, so the update is skipped for any other selection and no
        // error is raised.
        when (selectedKraken) {
            Market.GreatBritain -> zoneService.updateZoneParameters(accountNumber, euid, zoneParameters)
        }
    }
}
