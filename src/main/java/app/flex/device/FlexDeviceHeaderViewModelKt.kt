/*
 * Turns a device's smart-control state and its telemetry into the header image state for the flex
 * device controls screen. viewState starts two produceState collectors: one reads the account's
 * settings map for this device id, and the other observes telemetry for this single device. Their
 * current values then pass through resolveViewState. The header stays Loading until the state
 * collector yields a non-null state. After that, the device's type picks a mapping: electric
 * vehicles and thermostats use only the state, WelbeNia combines state and telemetry, and ElraRio
 * uses only telemetry. A null icon becomes Hidden rather than Loaded.
 */
package app.flex.device

import account.model.Account
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import app.charging.ui.ChargeStates
import app.charging.ui.ChargingIcon
import app.devices.flex.FlexElectricVehicle
import app.elrario.ElraRio
import app.property3.Property
import app.tormevik.model.DeviceTelemetry
import app.tormevik.model.SmartControlState
import app.tormevik.model.SmartControlState.AuthenticationComplete
import app.tormevik.model.SmartControlState.AuthenticationFailed
import app.tormevik.model.SmartControlState.AuthenticationPending
import app.tormevik.model.SmartControlState.Boosting
import app.tormevik.model.SmartControlState.LostConnection
import app.tormevik.model.SmartControlState.Retired
import app.tormevik.model.SmartControlState.SetupComplete
import app.tormevik.model.SmartControlState.SmartControlCapable
import app.tormevik.model.SmartControlState.SmartControlInProgress
import app.tormevik.model.SmartControlState.SmartControlNotAvailable
import app.tormevik.model.SmartControlState.SmartControlOff
import app.tormevik.model.SmartControlState.TestChargeFailed
import app.tormevik.model.SmartControlState.TestChargeInProgress
import app.tormevik.model.SmartControlState.TestChargeNotAvailable
import app.tormevik.model.FentaNiaDevice
import app.tormevik.model.FentaNiaDeviceId
import app.tormevik.status.isFinalState
import app.fentania.repository.DeviceTelemetryRepository
import app.fentania.repository.FentaNiaDeviceSettingsRepository
import app.thermostat.FlexThermostat
import welbenia.WelbeNia
import welbenia.FlowState
import welbenia.toBatteryFlowState
import welbenia.toFlowState
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.map

@Composable
fun viewState(
    account: Account,
    property: Property,
    device: FentaNiaDevice,
    telemetryRepository: DeviceTelemetryRepository,
    deviceStateRepository: FentaNiaDeviceSettingsRepository,
): FlexDeviceControlsHeaderImageViewModel.HeaderImageState {

    val accountNumber = account.number
    val deviceState = deviceStateFlow(
        accountNumber = accountNumber,
        deviceId = device.toDeviceId(),
        deviceStateRepository = deviceStateRepository,
    )
    val deviceTelemetry = deviceTelemetryFlow(
        accountNumber = accountNumber,
        propertyId = property.id,
        device = device,
        telemetryRepository = telemetryRepository,
    )

    // Reading both State values during composition makes this composable recompose whenever either
    // collector writes a new value.
    val viewStateValue = deviceState.value
    val telemetryValue = deviceTelemetry.value

    // The current values are the remember keys, so a new state, new telemetry or a different
    // device rebuilds the derived state before its value is returned.
    return remember(
        viewStateValue,
        device,
        telemetryValue,
    ) {
        derivedStateOf {
            resolveViewState(
                deviceState = deviceState,
                device = device,
                deviceTelemetry = deviceTelemetry,
            )
        }
    }.value
}

/**
 * The producer restarts only when deviceId changes, and it starts from null, which shows as
 * Loading.
 */
@Composable
private fun deviceStateFlow(
    accountNumber: String,
    deviceId: FentaNiaDeviceId,
    deviceStateRepository: FentaNiaDeviceSettingsRepository
) = produceState<SmartControlState?>(initialValue = null, key1 = deviceId) {
    // The value becomes null both when the settings map itself is null and when the map has no
    // entry for this device.
    deviceStateRepository.devicesSettings(accountNumber)
        .map { it?.get(deviceId) }
        .collectLatest { value = it }
}

/**
 * The producer restarts when the device, account number, property id or repository changes, and it
 * starts from null telemetry.
 */
@Composable
private fun deviceTelemetryFlow(
    accountNumber: String,
    propertyId: String,
    device: FentaNiaDevice,
    telemetryRepository: DeviceTelemetryRepository
) = produceState<DeviceTelemetry?>(
    initialValue = null,
    device,
    accountNumber,
    propertyId,
    telemetryRepository,
) {
    // Only this device is requested, and its entry is then looked up by id, so a missing entry
    // sets the value to null.
    telemetryRepository.observeDevicesTelemetry(
        accountNumber = accountNumber,
        propertyId = propertyId,
        devices = listOf(device),
    ).collectLatest { value = it[device.toDeviceId()] }
}

private fun resolveViewState(
    deviceState: State<SmartControlState?>,
    device: FentaNiaDevice,
    deviceTelemetry: State<DeviceTelemetry?>
): FlexDeviceControlsHeaderImageViewModel.HeaderImageState =
    when {
        // A null state gives Loading for every device type, including ElraRio, whose image
        // otherwise ignores the state.
        deviceState.value == null -> FlexDeviceControlsHeaderImageViewModel.HeaderImageState.Loading
        else -> resolveImage(
            device = device,
            telemetry = deviceTelemetry.value,
            deviceState = deviceState.value
        )
    }

private fun resolveImage(
    device: FentaNiaDevice,
    telemetry: DeviceTelemetry?,
    deviceState: SmartControlState?,
): FlexDeviceControlsHeaderImageViewModel.HeaderImageState {
    // The telemetry is cast with as?, so telemetry that is not InverterTelemetry reaches the
    // mappers as null. Any device type outside these four throws.
    val image = when (device) {
        is FlexElectricVehicle -> stateImage(deviceState)
        is FlexThermostat -> stateImageForDevice(deviceState)
        is WelbeNia -> resolveDeviceImage(deviceState, telemetry as? DeviceTelemetry.InverterTelemetry)
        is ElraRio -> telemetryImage(telemetry as? DeviceTelemetry.InverterTelemetry)
        else -> throw IllegalArgumentException("Unsupported device type $device")
    }

    return when (image) {
        // A null icon, for example from an unmapped state or absent telemetry, hides the header
        // instead of showing an empty Loaded.
        null -> FlexDeviceControlsHeaderImageViewModel.HeaderImageState.Hidden
        else -> FlexDeviceControlsHeaderImageViewModel.HeaderImageState.Loaded(image)
    }
}

/**
 * This is the electric-vehicle mapping. Pending, failed, retired and null states hide the image.
 * Both AuthenticationComplete and TestChargeNotAvailable show ReadyForTest.
 */
private fun stateImage(state: SmartControlState?): ChargingIcon? = when (state) {
    AuthenticationPending -> null
    AuthenticationComplete -> ChargeStates.ReadyForTest
    SmartControlCapable -> ChargeStates.SmartControlReady
    SetupComplete -> ChargeStates.SetupComplete
    is SmartControlInProgress -> ChargeStates.TormeVikInProgress
    SmartControlOff -> ChargeStates.TormeVikOff
    LostConnection -> ChargeStates.SomethingWrong
    TestChargeInProgress -> ChargeStates.Testing
    TestChargeFailed -> ChargeStates.TestChargeFailed
    TestChargeNotAvailable -> ChargeStates.ReadyForTest
    Boosting -> ChargeStates.Boosting
    Retired -> null
    AuthenticationFailed -> null
    SmartControlNotAvailable -> ChargeStates.NotPluggedIn
    null -> null
}

/**
 * This is the thermostat mapping. Test-charge states and Boosting hide the image, and Retired
 * shows SomethingWrong, whereas the vehicle mapping hides it.
 */
private fun stateImageForDevice(state: SmartControlState?): ChargingIcon? {

    return when (state) {
        AuthenticationPending -> null
        AuthenticationComplete -> ChargeStates.HangInThere
        SmartControlCapable -> ChargeStates.AdjustTemperature
        SetupComplete -> ChargeStates.FinishSignUp
        is SmartControlInProgress -> ChargeStates.AdjustTemperature
        SmartControlOff -> ChargeStates.TormeVikOff
        LostConnection -> ChargeStates.SomethingWrong
        TestChargeInProgress -> null
        TestChargeFailed -> null
        TestChargeNotAvailable -> null
        Boosting -> null
        Retired -> ChargeStates.SomethingWrong
        AuthenticationFailed -> null
        SmartControlNotAvailable -> ChargeStates.ConnectionPaused
        null -> null
    }
}

// A final device state takes precedence over the telemetry-based image.
private fun resolveDeviceImage(
    deviceState: SmartControlState?,
    telemetry: DeviceTelemetry.InverterTelemetry?
): ChargingIcon? =
    if (deviceState != null && deviceState.isFinalState) {
        // Only AuthenticationComplete and SetupComplete give an image here. Any other final state
        // hides the header and does not fall back to telemetry.
        hybridStateImage(deviceState)
    } else {
        // A null or non-final state uses telemetry. For example, telemetry whose flow state is
        // Idle gives BatteryIdle, and the header becomes Loaded(BatteryIdle). Absent telemetry
        // gives null, which shows as Hidden.
        telemetrySourceImage(telemetry?.toFlowState())
    }

private fun hybridStateImage(state: SmartControlState): ChargingIcon? = when (state) {
    AuthenticationPending -> null
    AuthenticationComplete -> ChargeStates.HangInThere
    SetupComplete -> ChargeStates.SetupComplete
    AuthenticationFailed -> null
    else -> null
}

/**
 * Discharging and Charging are matched by type, while the other flow states are matched as single
 * values.
 */
private fun telemetrySourceImage(source: FlowState?): ChargingIcon? =
    when (source) {
        is FlowState.Discharging -> ChargeStates.Discharging
        is FlowState.Charging -> ChargeStates.Charging
        FlowState.Disconnected -> ChargeStates.Disconnected
        FlowState.Idle -> ChargeStates.BatteryIdle
        FlowState.Connected -> ChargeStates.SolarConnected
        null -> null
    }

/**
 * ElraRio derives its flow state with toBatteryFlowState rather than toFlowState. The else branch
 * covers null telemetry, so a missing reading hides the header.
 */
private fun telemetryImage(telemetry: DeviceTelemetry.InverterTelemetry?): ChargingIcon? =
    when (val flowState = telemetry?.toBatteryFlowState()) {
        is FlowState.Charging -> ChargeStates.Charging
        is FlowState.Discharging -> ChargeStates.Discharging
        FlowState.Disconnected -> ChargeStates.Disconnected
        FlowState.Idle -> ChargeStates.BatteryIdle
        FlowState.Connected -> ChargeStates.SolarConnected
        else -> null
    }
