/*
 * Turns devices into display cards by matching each device's type and looking up its entries in
 * the state, preference and telemetry maps via toDeviceId(). The private extensions at the bottom
 * narrow preferences and telemetry to what each card shows, and StatusMapper builds every non-null
 * status.
 */
package app.cards

import app.device.flex.FlexDaikinHeatPump
import app.device.flex.FlexHeatPump
import app.devices.flex.FlexElectricVehicle
import app.devices2.Device
import app.elrario.ElraRio
import app.tormevik.model.AppDeepLink
import app.tormevik.model.DevicePreferenceModel
import app.tormevik.model.DeviceTelemetry
import app.tormevik.model.SmartControlState
import app.tormevik.model.FentaNiaDeviceId
import app.fentania.FentaNiaPreferencesSchedule
import app.thermostat.FlexThermostat
import app.units.Temperature
import welbenia.WelbeNia
import welbenia.FlowState
import welbenia.toBatteryFlowState
import welbenia.toFlowState
import schedule.PreferencesScheduleMapper
import app.cards.EVCard as EvCard

class DeviceCardMapper(
    private val preferencesScheduleMapper: PreferencesScheduleMapper,
) : DeviceCardsMapper {

    override suspend fun mapToDeviceCards(
        domainModels: List<Device>,
        fentaNiaDeviceStates: Map<FentaNiaDeviceId, SmartControlState>,
        fentaNiaDevicePreferences: Map<FentaNiaDeviceId, DevicePreferenceModel>,
        fentaNiaDeviceTelemetry: Map<FentaNiaDeviceId, DeviceTelemetry>,
    ): List<DeviceCard> {
        // mapNotNull keeps input order and drops the else branch's nulls, so the result can be
        // shorter than domainModels. A device missing from a map still gets a card, with fallback
        // or null fields.
        return domainModels.mapNotNull {
            // Branches are tested top to bottom, so a device that passes two type checks gets the
            // first branch's card.
            when (it) {
                is FlexElectricVehicle -> {
                    // This is null when there is no entry, when the entry is not
                    // DevicePreferences, or when it has no schedules.
                    val preferences =
                        fentaNiaDevicePreferences[it.toDeviceId()]?.toSchedule(preferencesScheduleMapper)

                    // For the read-only deep-link device the list stays empty, which makes both
                    // labels below null. Otherwise it holds one of each ChargeState.
                    val chargeState = mutableListOf<DeviceCard.ChargeState>()
                    if (it.readOnlyDevice != AppDeepLink.OhmeReadOnlyDevice) {
                        chargeState.add(DeviceCard.ChargeState.ReadyByTime(preferences?.time))
                        chargeState.add(DeviceCard.ChargeState.StateOfCharge(preferences?.maxValue?.toInt()))
                    }

                    // A missing time shows "-" and a missing maxValue shows "-%", while a maxValue
                    // of 80 shows "80%".
                    EvCard(
                        it.id,
                        it.name,
                        if (it.readOnlyDevice != AppDeepLink.OhmeReadOnlyDevice) fentaNiaDeviceStates[it.toDeviceId()]?.run {
                            with(StatusMapper) { forDeviceState(it) }
                        } else {
                            null
                        },
                        chargeState.filterIsInstance<DeviceCard.ChargeState.ReadyByTime>()
                            .firstOrNull()?.let {
                                (it.time?.toString() ?: "-")
                            },
                        chargeState.filterIsInstance<DeviceCard.ChargeState.StateOfCharge>()
                            .firstOrNull()?.let {
                                (it.percentage ?: "-").toString() + "%"
                            }
                    )
                }

                is FlexThermostat -> ThermostatCard(
                    it.id,
                    it.name,
                    fentaNiaDeviceStates[it.toDeviceId()]?.run {
                        // With no state entry the status is null, and a temperature appears only
                        // for thermostat telemetry.
                        with(StatusMapper) { forDeviceState(
                            it
                        ) }
                    },
                    fentaNiaDeviceTelemetry[it.toDeviceId()]?.asSensorReadings()
                )

                is WelbeNia -> {
                    // Missing or non-inverter telemetry leaves inverter null, so both the status
                    // and the label are null.
                    val inverter = fentaNiaDeviceTelemetry[it.toDeviceId()]?.asBatteryTelemetry()
                    InverterCard(
                        it.id,
                        it.name,
                        inverter?.toFlowState()?.let { with(StatusMapper) { it.forChargeMode() } },
                        inverter?.chargeLabel()
                    )
                }

                is FlexDaikinHeatPump -> DaikinHeatPumpCard(
                    it.id,
                    it.name,
                    it.isConnectedToCloud?.let { StatusMapper.forCloudConnection(it) }
                )

                is FlexHeatPump -> HeatPumpCard(
                    it.id,
                    it.name,
                    fentaNiaDeviceStates[it.toDeviceId()]?.run { with(StatusMapper) { forDeviceState(it) } })

                is ElraRio -> {
                    // This works like the WelbeNia branch, but the status comes from
                    // toBatteryFlowState.
                    val inverter = fentaNiaDeviceTelemetry[it.toDeviceId()]?.asBatteryTelemetry()
                    BatteryCard(
                        it.id,
                        it.name,
                        inverter?.toBatteryFlowState()?.let { with(StatusMapper) { it.forChargeMode() } },
                        inverter?.chargeLabel()
                    )
                }

                else -> null
            }
        }
    }
}

// Maps [FentaNiaPreferencesSchedule]
private fun DevicePreferenceModel.toSchedule(mapper: PreferencesScheduleMapper): FentaNiaPreferencesSchedule? {
    // Any other preference subtype returns null, and so do null schedules.
    val preferences = this as? DevicePreferenceModel.DevicePreferences
        ?: return null

    return preferences.schedules?.let {
        mapper.map(it)
    }
}

/**
 * Null unless there is inverter telemetry with a battery stateOfCharge, which is converted with
 * toInt.
 */
private fun DeviceTelemetry.chargePercentage(): Int? {
    return this.asBatteryTelemetry()?.battery?.stateOfCharge?.toInt()
}

private fun DeviceTelemetry.asBatteryTelemetry(): DeviceTelemetry.InverterTelemetry? {
    return this as? DeviceTelemetry.InverterTelemetry
}

/**
 * A Disconnected flow state always gives "??%". Otherwise a stateOfCharge of 57 gives "57%", and a
 * missing one gives "??%".
 */
private fun DeviceTelemetry.InverterTelemetry.chargeLabel(): String {

    if (this.toFlowState() == FlowState.Disconnected) {
        return "??%"
    }
    return (this.chargePercentage() ?: "??").toString() + "%"

}

/**
 * Any telemetry other than ThermostatTelemetry gives null.
 */
private fun DeviceTelemetry.asSensorReadings(): Temperature? {
    return (this as? DeviceTelemetry.ThermostatTelemetry)?.currentTemperature
}
