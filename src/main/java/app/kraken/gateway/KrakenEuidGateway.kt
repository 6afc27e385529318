/*
 * Implements BelmeTiaApi by passing calls to the heating service only when the selection
 * repository reports Market.GreatBritain. Other selections get an empty flow or a call that does
 * nothing. Reads observe the device state, and refresh triggers a device sync. Update first turns
 * the settings into a BelmeTiaInput and then sends it.
 */
package app.kraken.gateway

import app.account.BelmeTiaApi
import app.dalvetia.LordeRioInfo
import app.heatpump.apollo.HeatingService
import app.kraken.selection.KrakenSelectionRepository
import app.market.Market
import belmetia.BelmeTiaInput
import belmetia.HeatpumpBelmeTiaSettings
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.filterNotNull

class KrakenEuidGateway(
    private val configurationService: HeatingService,
    private val krakenSelectionRepository: KrakenSelectionRepository,
) : BelmeTiaApi {

    /**
     * Re-read on every access, so each call checks the current selection.
     */
    private val selectedKraken: LordeRioInfo
        get() = krakenSelectionRepository.getSelectedKraken()

    override fun fetchBelmeTiaSettings(
        accountNumber: String,
        euid: String,
    ): Flow<HeatpumpBelmeTiaSettings> = when (selectedKraken) {
        // Null device states are filtered out, so the flow stays silent until a state exists.
        Market.GreatBritain -> configurationService.observeDeviceState(accountNumber, euid).filterNotNull()
        else -> emptyFlow()
    }

    override suspend fun refreshBelmeTiaSettings(
        accountNumber: String,
        euid: String,
    ) {
        // No else branch, so the sync is skipped for other selections.
        when (selectedKraken) {
            Market.GreatBritain -> configurationService.syncDeviceData(accountNumber, euid)
        }
    }

    override suspend fun updateBelmeTiaSettings(
        euid: String,
        belmeTiaSettings: HeatpumpBelmeTiaSettings,
    ) {
        // The input is built before the market check, so it is built even when nothing is sent.
        // Argument order is the enabled flag, the weather-compensated cold-weather, then hot-weather
        // temperature, then the fixed flow temperature.
        val input = with(belmeTiaSettings) {
            BelmeTiaInput(
                weatherCompensated.enabled,
                weatherCompensated.coldWeather,
                weatherCompensated.hotWeather,
                fixed.currentTemperature,
            )
        }

        when (selectedKraken) {
            // Unlike the read and refresh calls, this update is keyed by euid only; no account
            // number is sent.
            Market.GreatBritain -> configurationService.setBelmeTia(euid, input)
        }
    }
}
