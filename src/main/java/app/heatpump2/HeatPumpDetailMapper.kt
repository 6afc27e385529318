/*
 * Gives controls only for heat pump cards, wrapping the card's controller in HeatpumpControls; any
 * other card yields null.
 */
package app.heatpump2

import app.cards.DeviceCard
import app.cards.DeviceCardActionResolver
import app.cards.DeviceControls

class HeatPumpDetailMapper() : DeviceCardActionResolver {

    override suspend fun resolveAction(deviceCard: DeviceCard): DeviceControls? {
        return if (deviceCard is HeatPumpCard) {
            HeatpumpControls(deviceCard.heatpump)
        } else {
            null
        }
    }
}
