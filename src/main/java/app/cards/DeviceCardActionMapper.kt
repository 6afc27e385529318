/*
 * Chooses a card's action by its type: details, settings, a fixed control object, or null for any
 * type not listed.
 */
package app.cards

import app.tormevik.model.FentaNiaDeviceId
import app.cards.EVCard as EvCard

class DeviceCardActionMapper : DeviceCardActionResolver {
    override suspend fun resolveAction(deviceCard: DeviceCard): DeviceControls? {
        // The first four card types share OpenDeviceDetails, and in every case the card's id is
        // wrapped as a FentaNiaDeviceId.
        return when (deviceCard) {
            is EvCard,
            is ThermostatCard,
            is BatteryCard,
            is InverterCard,
            -> OpenDeviceDetails(deviceId = FentaNiaDeviceId(deviceCard.id))

            is HeatPumpCard -> OpenDeviceSettings(deviceId = FentaNiaDeviceId(deviceCard.id))
            is DaikinHeatPumpCard -> DaikinHeatPumpControls
            else -> null
        }
    }
}
