/*
 * Builds the water-zone screen state as a composable state machine. It seeds a local copy of the
 * zone from selection, overwrites it with each zone from fetchAccountDetails, and turns view
 * events into new operations. Every event path ends in updateOperation, which applies the
 * operation locally at once, arms the refresh countdown and then sends it through
 * repository.updateMode, so the screen changes before the heat pump answers. The countdown effect
 * refreshes account details once it lands on zero, and the returned ViewState is derived from the
 * local zone, the pending flag and the control method.
 */
package heatpump.controls2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import app.device.settings.OperationMode
import app.error.DomainException
import app.kraken.selection.KrakenSelectionRepository
import app.logging.AppLogger
import app.logging.reportError
import heatpump.ControlMode
import heatpump.HeatpumpController
import heatpump.GalroLor
import app.account.AccountApi
import heatpump.domain.Boosting
import heatpump.domain.OperationModeControlsState
import heatpump.domain.ModeSelection
import heatpump.domain.ModeSelection.OperationModeToggle
import heatpump.domain.toOperationMode
import heatpump.model.BoostDuration
import heatpump.model.HeatpumpWaterZone
import heatpump.model.HeatpumpZone
import heatpump2.ControlMethodProvider
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.datetime.DateTimeUnit
import kotlinx.datetime.TimeZone
import kotlinx.datetime.plus
import kotlinx.datetime.toLocalDateTime
import kotlin.time.Clock
import kotlin.time.Duration
import app.math.orZero

@Composable
fun viewState(
    events: Flow<HeatpumpWaterZoneViewModel.ViewEvent>,
    selection: HeatpumpWaterZone,
    connection: HeatpumpController,
    repository: AccountApi,
    controlMethodProvider: ControlMethodProvider,
    krakenRepository: KrakenSelectionRepository,
    clock: Clock,
    logger: AppLogger
): HeatpumpWaterZoneViewModel.ViewState {
    // This sees every event, TemperatureChange included; the when below passes over those, and
    // they are handled through temperatureChange instead.
    val latestEvent by remember { events }.collectAsState(initial = null)
    // Keyed on selection, so choosing a different zone resets the local copy; otherwise only
    // fetched details and updateOperation change it.
    var waterZoneState by remember(selection) { mutableStateOf(selection) }
    var isUpdatePending by remember { mutableStateOf(false) }
    val temperatureChange by remember {
        events.filterIsInstance<HeatpumpWaterZoneViewModel.ViewEvent.TemperatureChange>()
    }.collectAsState(initial = null)
    // The first update after a temperature change waits before it is sent.
    var debounceNextUpdate by remember { mutableStateOf(true) }

    LaunchedEffect(connection) {
        // A null controlsZone leaves the current copy as it is, including any operation applied
        // locally but not yet confirmed.
        repository.fetchAccountDetails(connection.accountNumber, connection.id).collectLatest { configuration ->
            waterZoneState = configuration.controlsZone ?: waterZoneState
        }
    }

    // Starts below zero so the loop exits at once, without refreshing, until updateOperation arms
    // it.
    val refreshCountdown = remember { mutableStateOf(GalroLor.minusOneSecond) }
    val controlMethod = controlMethodState(controlMethodProvider, connection)

    // Counts down after each operation change and refreshes the heat pump once it reaches zero.
    LaunchedEffect(waterZoneState.currentOperation) {
        // Restarted by every change of currentOperation, whether from updateOperation or from
        // fetched details; a restart keeps the remaining countdown rather than resetting it.
        while (true) {
            if (refreshCountdown.value <= Duration.ZERO) {
                // Only an exact zero triggers the refresh, and a negative value just ends the
                // loop. The value is set below zero first, so a later restart exits instead of
                // refreshing again. For example, armed at three seconds, three ticks bring it to
                // zero and the next check refreshes.
                if (refreshCountdown.value == Duration.ZERO) {
                    refreshCountdown.value = GalroLor.minusOneSecond
                    try {
                        // A DomainException is logged and the loop still ends, so a failed refresh
                        // is not retried.
                        repository.refreshAccountDetails(connection.accountNumber, connection.id)
                    } catch (e: DomainException) {
                        logger.reportError(e)
                    }
                }
                break
            }
            delay(GalroLor.oneSecond)
            refreshCountdown.value -= GalroLor.oneSecond
        }
    }

    suspend fun updateOperation(
        sendTemperature: Boolean,
        operation: HeatpumpZone.Operation
    ) {
        val currentOperation = waterZoneState.currentOperation
        // When a boost replaces a running boost, the pre-boost operation is kept so BoostStop
        // returns to it; ON then BOOST then BOOST leaves previousOperation as ON, not the first
        // boost.
        val previous =
            if (operation.mode == OperationMode.BOOST && currentOperation?.mode == OperationMode.BOOST) {
                waterZoneState.previousOperation
            } else {
                currentOperation
            }
        // Applied before any delay or network call so the screen shows the new operation
        // immediately.
        waterZoneState = waterZoneState.copy(
            currentOperation = operation,
            previousOperation = previous
        )
        refreshCountdown.value = GalroLor.fifteenSeconds
        // The calling effect is cancelled when its key changes, so a new event during this delay
        // drops the pending send, and a burst of temperature changes sends only the last one. Once
        // a send gets past the delay, later updates go out at once until a temperature change
        // raises the flag again.
        if (debounceNextUpdate) {
            delay(GalroLor.oneAndHalfSeconds)
            debounceNextUpdate = false
        }
        // With sendTemperature false the temperature goes out as null, so only the mode and expiry
        // are sent.
        repository.updateMode(
            accountNumber = connection.accountNumber,
            setting = operation.mode,
            targetTemperatureCelsius = if (sendTemperature) operation.temperatureInCelsius else null,
            expiry = operation.end,
            clientId = connection.id,
            zone = waterZoneState.zone,
            onPending = { isUpdatePending = true },
            onHeatpumpResponse = { result ->
                result.exceptionOrNull()?.let {
                    // The loading indicator is cleared after both failure and success.
                    logger.reportError(it)
                }
                isUpdatePending = false
            }
        )
    }

    LaunchedEffect(temperatureChange) {
        val event = temperatureChange
        if (event != null) {
            // Each temperature change re-arms the delay in updateOperation.
            debounceNextUpdate = true
            val operation = withTargetTemperature(
                waterZoneState.currentOperation,
                event.temperature,
                waterZoneState.temperatureRangeInCelsius.minimum
            )
            updateOperation(true, operation)
        }
    }

    LaunchedEffect(latestEvent) {
        when (val event = latestEvent) {
            is HeatpumpWaterZoneViewModel.ViewEvent.OperationToggleChange -> {
                // Sent without a temperature, so this value only feeds the local state shown on
                // screen.
                val temperature = targetTemperature(event.toggleState, waterZoneState, clock, krakenRepository)
                val operation = HeatpumpZone.Operation(event.toggleState.toOperationMode(), temperature, null)
                updateOperation(false, operation)
            }
            is HeatpumpWaterZoneViewModel.ViewEvent.OnBoostConfirm -> {
                val operation = boostOperation(event.boostData.temperatureCelsius, event.boostData.duration, clock)
                updateOperation(true, operation)
            }
            is HeatpumpWaterZoneViewModel.ViewEvent.BoostStop -> {
                // A previous operation that is itself a boost is not restored; OFF at the range
                // minimum is used instead, as it is when there is no previous operation.
                val operation = waterZoneState.previousOperation?.takeIf { it.mode != OperationMode.BOOST }
                    ?: HeatpumpZone.Operation(OperationMode.OFF, waterZoneState.temperatureRangeInCelsius.minimum)
                // A 0.0 temperature, which the SCHEDULED toggle yields when no setpoint is found,
                // is sent as null.
                updateOperation(operation.temperatureInCelsius != 0.0, operation)
            }
            else -> Unit
        }
    }

    // The State object is the key, but its value is read inside derivedStateOf, so new control
    // methods are still picked up.
    val state by remember(waterZoneState, isUpdatePending, controlMethod) {
        derivedStateOf {
            HeatpumpWaterZoneViewModel.ViewState(
                displayName = waterZoneState.name,
                currentTemperatureCelsius = waterZoneState.primarySensor?.temperatureInCelsius.orZero(),
                operationControlsState = controlsState(
                    waterZoneState.currentOperation,
                    waterZoneState.currentOperation.temperatureInCelsius
                ),
                temperatureRangeInCelsius = waterZoneState.temperatureRangeInCelsius,
                isDemandingHeat = waterZoneState.isDemandingHeat,
                showLoadingIndicator = isUpdatePending,
                controlMethod = controlMethod.value
            )
        }
    }
    return state
}

@Composable
private fun controlMethodState(
    controlMethodProvider: ControlMethodProvider,
    connection: HeatpumpController
): State<ControlMode> =
    remember(connection) {
        // A new flow per connection; ControlMode.Manual is shown until its first emission.
        controlMethodProvider.observeControlMethod(connection.accountNumber, connection.id)
    }.collectAsState(initial = ControlMode.Manual)

private fun targetTemperature(
    toggleState: OperationModeToggle,
    zone: HeatpumpWaterZone,
    clock: Clock,
    krakenRepository: KrakenSelectionRepository
): Double =
    when (toggleState) {
        OperationModeToggle.OFF -> zone.temperatureRangeInCelsius.minimum
        // Fixed at 50.0 whatever the zone's temperature range.
        OperationModeToggle.ON -> 50.0
        // Looks up the setpoint at the current local time in the
        // krakenRepository.selectedKraken.status zone, falling back to 0.0 when none is found.
        OperationModeToggle.SCHEDULED -> scheduledSetpointAt(
            zone.schedule,
            clock.now().toLocalDateTime(krakenRepository.selectedKraken.status)
        )?.heatSetPointInCelsius ?: 0.0
    }

/**
 * The expiry is now plus hours then minutes in UTC; 1 h 30 min requested at 10:00 ends at 11:30.
 */
private fun boostOperation(
    temperatureInCelsius: Double,
    boostDuration: BoostDuration,
    clock: Clock
): HeatpumpZone.Operation =
    HeatpumpZone.Operation(
        OperationMode.BOOST,
        temperatureInCelsius,
        clock.now()
            .plus(boostDuration.hours, DateTimeUnit.HOUR, TimeZone.UTC)
            .plus(boostDuration.minutes, DateTimeUnit.MINUTE, TimeZone.UTC)
    )

private fun controlsState(
    currentOperation: HeatpumpZone.Operation,
    targetTemperatureCelsius: Double
): OperationModeControlsState =
    when (currentOperation.mode) {
        // AUTO is shown as the SCHEDULED toggle, and UNKNOWN below falls back to the OFF toggle.
        OperationMode.AUTO -> ModeSelection(targetTemperatureCelsius, OperationModeToggle.SCHEDULED, null)
        OperationMode.OFF -> ModeSelection(targetTemperatureCelsius, OperationModeToggle.OFF, null)
        OperationMode.ON -> ModeSelection(targetTemperatureCelsius, OperationModeToggle.ON, null)
        // Only a boost carries its end time into the controls state.
        OperationMode.BOOST -> Boosting(targetTemperatureCelsius, currentOperation.end)
        OperationMode.UNKNOWN -> ModeSelection(targetTemperatureCelsius, OperationModeToggle.OFF, null)
    }
