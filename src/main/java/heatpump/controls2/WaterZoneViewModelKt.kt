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
import heatpump.data.HeatpumpRepository
import heatpump.domain.Boosting
import heatpump.domain.OperationModeControlsState
import heatpump.domain.OperationModeToggle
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

@Composable
fun viewState(
    events: Flow<HeatpumpWaterZoneViewModel.ViewEvent>,
    selection: HeatpumpWaterZone,
    connection: HeatpumpController,
    repository: HeatpumpRepository,
    controlMethodProvider: ControlMethodProvider,
    krakenRepository: KrakenSelectionRepository,
    clock: Clock,
    logger: AppLogger
): HeatpumpWaterZoneViewModel.ViewState {
    val latestEvent by remember { events }.collectAsState(initial = null)
    // Keyed on selection, so a new selection discards local edits.
    var waterZoneState by remember(selection) { mutableStateOf(selection) }
    var isUpdatePending by remember { mutableStateOf(false) }
    val temperatureChange by remember {
        events.filterIsInstance<HeatpumpWaterZoneViewModel.ViewEvent.TemperatureChange>()
    }.collectAsState(initial = null)
    // The first update after a temperature change waits before it is sent.
    var debounceNextUpdate by remember { mutableStateOf(true) }

    LaunchedEffect(connection) {
        repository.observeConfiguration(connection.name, connection.id).collectLatest { configuration ->
            waterZoneState = configuration.waterZone ?: waterZoneState
        }
    }

    val refreshCountdown = remember { mutableStateOf(GalroLor.refreshCountdownIdle) }
    val controlMethod = controlMethodState(controlMethodProvider, connection)

    // Counts down after each operation change and refreshes the heat pump once it reaches zero.
    LaunchedEffect(waterZoneState.operation) {
        // The loop runs only while the countdown is above zero, and the heat pump is refreshed
        // only when it lands exactly on zero; a value below zero ends the loop with no refresh.
        // Each operation change restarts this effect.
        while (true) {
            if (refreshCountdown.value <= Duration.ZERO) {
                if (refreshCountdown.value == Duration.ZERO) {
                    refreshCountdown.value = GalroLor.refreshCountdownIdle
                    try {
                        // Only DomainException is caught and logged; other failures propagate out
                        // of the effect.
                        repository.refresh(connection.name, connection.id)
                    } catch (e: DomainException) {
                        logger.reportError(e)
                    }
                }
                break
            }
            delay(GalroLor.refreshTick)
            refreshCountdown.value -= GalroLor.refreshTick
        }
    }

    suspend fun updateOperation(
        sendTemperature: Boolean,
        operation: HeatpumpZone.Operation
    ) {
        val currentOperation = waterZoneState.operation
        // Boosting over a running boost keeps the operation from before the first boost, so
        // cancelling returns to a non-boost mode rather than to the earlier boost.
        val previous =
            if (operation.mode == OperationMode.BOOST && currentOperation?.mode == OperationMode.BOOST) {
                waterZoneState.previousOperation
            } else {
                currentOperation
            }
        waterZoneState = waterZoneState.copy(
            operation = operation,
            previousOperation = previous
        )
        // Arming the countdown defers the refresh until after the update has had time to take
        // effect.
        refreshCountdown.value = GalroLor.refreshDelayAfterUpdate
        if (debounceNextUpdate) {
            delay(GalroLor.updateDebounce)
            // Later updates go out at once until the next temperature change sets this again.
            debounceNextUpdate = false
        }
        repository.updateMode(
            controllerName = connection.name,
            setting = operation.mode,
            targetTemperatureCelsius = if (sendTemperature) operation.temperatureInCelsius else null,
            expiry = operation.end,
            clientId = connection.id,
            zone = waterZoneState.zone,
            onPending = { isUpdatePending = true },
            onHeatpumpResponse = { result ->
                result.exceptionOrNull()?.let {
                    logger.reportError(it)
                }
                isUpdatePending = false
            }
        )
    }

    // A new temperature event restarts this effect and cancels an update still waiting in its
    // debounce delay, so a burst of changes sends only the last temperature.
    LaunchedEffect(temperatureChange) {
        val event = temperatureChange
        if (event != null) {
            debounceNextUpdate = true
            val operation = withTargetTemperature(
                waterZoneState.operation,
                event.temperatureCelsius,
                waterZoneState.temperatureRange.minimumCelsius
            )
            updateOperation(true, operation)
        }
    }

    LaunchedEffect(latestEvent) {
        when (val event = latestEvent) {
            is HeatpumpWaterZoneViewModel.ViewEvent.ToggleChanged -> {
                val temperature = targetTemperature(event.toggle, selection, clock, krakenRepository)
                val operation = HeatpumpZone.Operation(event.toggle.toOperationMode(), temperature, null)
                // Toggle changes send only the mode; the computed temperature serves the local
                // state shown until the heat pump reports back.
                updateOperation(false, operation)
            }
            is HeatpumpWaterZoneViewModel.ViewEvent.BoostRequested -> {
                val operation = boostOperation(event.boost.temperatureCelsius, event.boost.duration, clock)
                updateOperation(true, operation)
            }
            is HeatpumpWaterZoneViewModel.ViewEvent.BoostCancelled -> {
                // With no stored non-boost operation, cancelling falls back to OFF at the zone's
                // minimum temperature.
                val operation = waterZoneState.previousOperation?.takeIf { it.mode != OperationMode.BOOST }
                    ?: HeatpumpZone.Operation(OperationMode.OFF, waterZoneState.temperatureRange.minimumCelsius)
                // A scheduled toggle with no setpoint yields 0.0, so the temperature is sent only
                // when it is non-zero.
                updateOperation(operation.temperatureInCelsius != 0.0, operation)
            }
            else -> Unit
        }
    }

    val state by remember(waterZoneState, isUpdatePending, controlMethod) {
        derivedStateOf {
            HeatpumpWaterZoneViewModel.ViewState(
                name = waterZoneState.name,
                currentTemperatureCelsius = waterZoneState.currentTemperature.celsius,
                controlsState = controlsState(
                    waterZoneState.operation,
                    waterZoneState.operation.temperatureInCelsius
                ),
                temperatureRange = waterZoneState.temperatureRange,
                isEnabled = waterZoneState.isEnabled,
                isUpdatePending = isUpdatePending,
                controlMode = controlMethod.value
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
        controlMethodProvider.observeControlMethod(connection.name, connection.id)
    }.collectAsState(initial = ControlMode.NO_FLAGS)

private fun targetTemperature(
    toggleState: OperationModeToggle.State,
    zone: HeatpumpWaterZone,
    clock: Clock,
    krakenRepository: KrakenSelectionRepository
): Double =
    when (toggleState) {
        OperationModeToggle.State.OFF -> zone.temperatureRange.minimumCelsius
        OperationModeToggle.State.ON -> 50.0
        OperationModeToggle.State.SCHEDULED -> scheduledSetpointAt(
            zone.schedule,
            clock.now().toLocalDateTime(krakenRepository.selectedAccount.timeZone)
        ).temperatureCelsius ?: 0.0
    }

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
        OperationMode.AUTO -> OperationModeToggle(targetTemperatureCelsius, OperationModeToggle.State.SCHEDULED, null)
        OperationMode.OFF -> OperationModeToggle(targetTemperatureCelsius, OperationModeToggle.State.OFF, null)
        OperationMode.ON -> OperationModeToggle(targetTemperatureCelsius, OperationModeToggle.State.ON, null)
        OperationMode.BOOST -> Boosting(targetTemperatureCelsius, currentOperation.end)
        // An unknown mode is shown as an OFF toggle.
        OperationMode.UNKNOWN -> OperationModeToggle(targetTemperatureCelsius, OperationModeToggle.State.OFF, null)
    }
