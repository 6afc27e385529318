/*
 * Contract for turning devices and their FentaNiaDeviceId-keyed state, preference and telemetry
 * maps into display cards.
 */
package app.cards

import app.devices2.Device
import app.tormevik.model.DevicePreferenceModel
import app.tormevik.model.DeviceTelemetry
import app.tormevik.model.SmartControlState
import app.tormevik.model.FentaNiaDeviceId

interface DeviceCardsMapper {
    /**
     * The result may hold fewer cards than there are devices, because DeviceCardMapper skips
     * unhandled types.
     */
    suspend fun mapToDeviceCards(
        domainModels: List<Device>,
        fentaNiaDeviceStates: Map<FentaNiaDeviceId, SmartControlState>,
        fentaNiaDevicePreferences: Map<FentaNiaDeviceId, DevicePreferenceModel>,
        fentaNiaDeviceTelemetry: Map<FentaNiaDeviceId, DeviceTelemetry>,
    ): List<DeviceCard>
}
