/*
 * Turns a mixed device list into heat pump cards, keeping only HeatpumpController entries and
 * taking each card's status and zone data from the controller's telemetry card data. The status
 * comes from StatusMapper, so only an Offline state yields an indicator.
 */
package app.heatpump2

import app.cards.DeviceCard
import app.cards.DeviceCardsMapper
import app.devices2.Device
import app.tormevik.model.DevicePreferenceModel
import app.tormevik.model.DeviceTelemetry
import app.tormevik.model.SmartControlState
import app.tormevik.model.FentaNiaDeviceId
import heatpump.HeatpumpController
import heatpump.OperationalState

/**
 * This class is responsible for transforming [HeatpumpController] domain devices,
 * along with their latest telemetry, into [HeatPumpCard] UI models.
 */
class HeatPumpCardMapper() : DeviceCardsMapper {

    override suspend fun mapToDeviceCards(
        domainModels: List<Device>,
        fentaNiaDeviceStates: Map<FentaNiaDeviceId, SmartControlState>,
        fentaNiaDevicePreferences: Map<FentaNiaDeviceId, DevicePreferenceModel>,
        fentaNiaDeviceTelemetry: Map<FentaNiaDeviceId, DeviceTelemetry>
    ): List<DeviceCard> {
        // mapNotNull drops every device that is not a HeatpumpController, so the result keeps
        // input order but may be shorter or empty.
        return domainModels.mapNotNull { domainDevice ->
            when (domainDevice) {
                is HeatpumpController -> {
                    // Missing telemetry card data gives a null state, which leaves both status and
                    // operationalState null.
                    val state = domainDevice.telemetryCardData?.operationalState
                    // Zones are emptied when the state is Offline, so an offline pump shows its
                    // Error status with no zone readings; with no telemetry data, orEmpty also
                    // gives an empty list.
                    HeatPumpCard(
                        id = domainDevice.id,
                        title = domainDevice.modelName,
                        status = with(StatusMapper) { state?.toStatus() },
                        heatpump = domainDevice,
                        operationalState = state,
                        zoneTelemetry = if (state == OperationalState.Offline) emptyList() else domainDevice.telemetryCardData?.zonesTelemetry.orEmpty(),
                    )
                }
                else -> null
            }
        }
    }
}
