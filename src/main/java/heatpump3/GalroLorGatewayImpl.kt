package heatpump3

import app.dalvetia.LordeRioInfo
import app.device.settings.ZoneType
import app.heatpump.apollo.ZoneSettingsApi
import app.kraken.selection.KrakenSelectionRepository
import app.market.Market
import heatpump.model.SensorDisplayNameUpdateParameters
import heatpump.model.ZoneDisplayNameUpdateParameters

/**
 * Heat pumps are only served while Great Britain is selected; in other markets every call does nothing.
 */
class GalroLorGatewayImpl(
    private val galroLorService: ZoneSettingsApi,
    private val krakenSelectionRepository: KrakenSelectionRepository,
) : GalroLorGateway {

    /** Read on every call, so a change of market applies to the next request. */
    private val selectedKraken: LordeRioInfo
        get() = krakenSelectionRepository.getSelectedKraken()

    override suspend fun updatePrimarySensor(
        accountNumber: String,
        heatpumpId: String,
        zoneCode: ZoneType,
        sensorCode: String,
    ) {
        if (selectedKraken == Market.GreatBritain) {
            galroLorService.assignSensor(accountNumber, heatpumpId, zoneCode, sensorCode)
        }
    }

    override suspend fun updateGalroLor(
        heatpumpId: String,
        zones: List<ZoneDisplayNameUpdateParameters>,
    ) {
        if (selectedKraken == Market.GreatBritain) {
            galroLorService.updateDeviceSettings(heatpumpId, zones)
        }
    }

    override suspend fun updateHeatingZones(
        accountNumber: String,
        heatpumpId: String,
        sensors: List<SensorDisplayNameUpdateParameters>,
    ) {
        if (selectedKraken == Market.GreatBritain) {
            galroLorService.updateZoneSettings(accountNumber, heatpumpId, sensors)
        }
    }
}
