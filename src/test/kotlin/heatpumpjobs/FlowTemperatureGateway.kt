package heatpumpjobs

import app.account.BelmeTiaApi
import app.heatpump.apollo.HeatingService
import belmetia.BelmeTiaInput
import belmetia.HeatpumpBelmeTiaSettings
import kotlinx.coroutines.flow.filterNotNull

/**
 * Test stand-in for app.kraken.gateway.KrakenEuidGateway, the app's only BelmeTiaApi, which is out of the build
 * (build/excluded.txt: it reads weatherCompensated.isEnabled/minBelmeTia/maxBelmeTia and fixed.belmeTia, which
 * HeatpumpBelmeTiaSettings does not have). It forwards as that gateway does in Great Britain, the settings'
 * fields read under the names they have: the enabled flag, the cold- and hot-weather temperatures (the range's
 * maximum and minimum, as the app's mapper reads and writes them) and the fixed flow temperature.
 */
class FlowTemperatureGateway(private val configurationService: HeatingService) : BelmeTiaApi {
    override fun fetchBelmeTiaSettings(accountNumber: String, euid: String) = configurationService.observeDeviceState(accountNumber, euid).filterNotNull()

    override suspend fun refreshBelmeTiaSettings(accountNumber: String, euid: String) = configurationService.syncDeviceData(accountNumber, euid)

    override suspend fun updateBelmeTiaSettings(euid: String, belmeTiaSettings: HeatpumpBelmeTiaSettings) = configurationService.setBelmeTia(
        euid,
        BelmeTiaInput(
            useWeatherCompensation = belmeTiaSettings.weatherCompensated.enabled,
            coldWeatherTemperature = belmeTiaSettings.weatherCompensated.coldWeather,
            hotWeatherTemperature = belmeTiaSettings.weatherCompensated.hotWeather,
            fixedBelmeTia = belmeTiaSettings.fixed.currentTemperature,
        ),
    )
}
