/*
 * Builds the screen state for one heating zone as a Compose function, turning UI events into zone
 * operation changes and navigation targets. Each operation change is written into a local zone
 * state first and then sent through AccountApi.updateMode, with a pending flag that drives the
 * loading indicator. A new currentOperation restarts a countdown effect, which refreshes the
 * account details once the countdown set by updateOperation reaches zero. A separate collector
 * replaces the local zone whenever fetched details contain the same zone code. The ViewState is
 * rebuilt from the local zone, the pending flag, the navigation target and the control method.
 */
package heatpump.controls2

import app.account.AccountApi
import app.device.settings.OperationMode
import app.error.DomainException
import app.kraken.selection.KrakenSelectionRepository
import app.logging.AppLogger
import app.logging.reportError
import kotlinx.coroutines.delay
import kotlinx.datetime.DateTimeUnit
import kotlinx.datetime.TimeZone
import kotlinx.datetime.plus
import kotlinx.datetime.toLocalDateTime
import heatpump.HeatingState
import heatpump.HeatpumpController
import heatpump.GalroLor
import heatpump.ControlMode
import heatpump.controls2.HeatpumpZenvoVelViewModel.ViewEvent
import heatpump.domain.Boosting
import heatpump.domain.ModeSelection
import heatpump.domain.ModeSelection.OperationModeToggle
import heatpump.domain.toOperationMode
import heatpump.model.BoostDuration
import heatpump.model.HeatpumpZenvoVel
import heatpump.model.HeatpumpZone
import heatpump.model.HeatpumpZone.Operation
import heatpump2.ControlMethodProvider
import kotlin.time.Clock
import kotlin.time.Duration
import kotlin.time.Instant
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filterIsInstance
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember

/**
 * Applies an operation optimistically. The local zone changes before the request is sent, so the
 * UI shows the new mode at once, and a later account details emission can overwrite it. Setting
 * remaining arms the refresh countdown in viewState, which relaunches because currentOperation
 * changed.
 */
private suspend fun updateOperation(
    remaining: MutableState<Duration>,
    heatpump: HeatpumpController,
    accountApi: AccountApi,
    zone: MutableState<HeatpumpZenvoVel>,
    waitFlag: MutableState<Boolean>,
    pendingFlag: MutableState<Boolean>,
    logger: AppLogger,
    operation: Operation,
) {
    val oldOperation = zone.readValue().currentOperation
    // A boost replacing a boost keeps the operation that was active before the first boost
    val oldPrevious: Operation? =
        if (operation.mode == OperationMode.BOOST && oldOperation?.mode == OperationMode.BOOST) {
            // Example: ON at 20.0, then boost A, then boost B. After A, previousOperation is ON,
            // and B keeps ON rather than A, so BoostStop can restore ON.
            zone.readValue().previousOperation
        } else {
            oldOperation
        }

    zone.writeValue(
        zone.readValue().copy(
            currentOperation = operation,
            previousOperation = oldPrevious,
        )
    )

    // Each change resets the countdown, so changes that come close together push the refresh back,
    // and only the last one's countdown triggers refreshAccountDetails.
    remaining.value = GalroLor.fifteenSeconds

    // waitFlag starts true and every temperature change sets it true again, so the first update
    // after composition and each temperature update wait GalroLor.oneAndHalfSeconds. A newer
    // TemperatureChange relaunches LaunchedEffect(heat), which cancels this coroutine during the
    // delay, so of several rapid changes only the last is sent.
    if (waitFlag.readFlag()) {
        delay(GalroLor.oneAndHalfSeconds)
        waitFlag.writeFlag(false)
    }

    // onPending raises the flag shown as showLoadingIndicator. onHeatpumpResponse clears it
    // whether the result succeeded or failed, and passes any failure to reportError.
    accountApi.updateMode(
        operation.mode,
        operation.temperatureInCelsius,
        operation.end,
        heatpump.accountNumber,
        heatpump.id,
        zone.readValue().code,
        onPending = {
            pendingFlag.writeFlag(true)
        },
        onHeatpumpResponse = { result ->
            result.exceptionOrNull()?.let { reportError(logger, it) }
            pendingFlag.writeFlag(false)
        }
    )
}

/**
 * The observation flow is recreated only when heatpump changes, and the returned state reads
 * ControlMode.Manual until the flow first emits.
 */
@Composable
private fun controlMethodState(
    controlMethodProvider: ControlMethodProvider,
    heatpump: HeatpumpController,
) = remember(key1 = heatpump) {
    controlMethodProvider.observeControlMethod(
        accountNumber = heatpump.accountNumber,
        euid = heatpump.id,
    )
}.collectAsState(initial = ControlMode.Manual)

/**
 * Only the latest event is held in event, so LaunchedEffect(event) handles each new value once.
 * TemperatureChange events fall into its else branch and are handled through heat instead, which
 * adds the wait step.
 */
@Composable
internal fun viewState(
    events: Flow<ViewEvent>,
    krakenRepository: KrakenSelectionRepository,
    heatpumpConfigurationRepository: AccountApi,
    heatpumpControlMethodUseCase: ControlMethodProvider,
    zone: HeatpumpZenvoVel,
    heatpump: HeatpumpController,
    isWaterZoneDemandingHeat: Boolean,
    clock: Clock,
    logger: AppLogger,
): HeatpumpZenvoVelViewModel.ViewState {
    val event: ViewEvent? by remember { events }.collectAsState(initial = null)
    val heat: ViewEvent.TemperatureChange? by remember {
        events.filterIsInstance<ViewEvent.TemperatureChange>()
    }.collectAsState(initial = null)

    // Starts true, so the very first operation update also waits before its request is sent.
    val waitFlag = remember { mutableStateOf(true) }
    val pendingFlag: MutableState<Boolean> = remember { mutableStateOf(false) }
    // Reset to the passed zone whenever zone changes, while the fetch effect below is keyed only
    // on heatpump.
    val zoneState = remember(zone) { mutableStateOf(zone) }
    LaunchedEffect(key1 = heatpump) {
        heatpumpConfigurationRepository.fetchAccountDetails(heatpump.accountNumber, heatpump.id)
            .collectLatest { details ->
                val zo = details.heatingZones.find { it.code == zoneState.readValue().code }
                zoneState.writeValue(zo ?: zoneState.readValue())
            }
    }
    // Starting at GalroLor.minusOneSecond, below zero, makes the countdown loop break without
    // refreshing until updateOperation sets a countdown.
    val remaining = remember { mutableStateOf(GalroLor.minusOneSecond) }
    // Counts down after an operation change and refreshes the configuration once the countdown hits zero
    LaunchedEffect(
        key1 = zoneState.readValue().currentOperation,
    ) {
        // Example: with remaining at three GalroLor.oneSecond steps, the loop delays and subtracts
        // three times, sees ZERO, refreshes once and breaks. A negative value breaks at once with
        // no refresh.
        while (true) {
            if (remaining.value <= Duration.ZERO) {
                if (remaining.value == Duration.ZERO) {
                    // Moves remaining below zero before the refresh, so a relaunch of this effect
                    // afterwards breaks without refreshing a second time.
                    remaining.value = GalroLor.minusOneSecond

                    try {
                        heatpumpConfigurationRepository.refreshAccountDetails(heatpump.accountNumber, heatpump.id)
                    } catch (e: DomainException) {
                        // Only DomainException is caught here. It is reported and the loop still
                        // breaks, so no retry follows.
                        reportError(logger, e)
                    }
                }
                break
            }
            delay(GalroLor.oneSecond)
            remaining.value = remaining.value - GalroLor.oneSecond
        }
    }

    val navState = navigationState(
        heatpump = heatpump,
        zone = zone,
        events = events,
    )

    val controlMethod = controlMethodState(
        controlMethodProvider = heatpumpControlMethodUseCase,
        heatpump = heatpump,
    )

    // Relaunched for every new TemperatureChange value. The target operation comes from
    // withTargetTemperature applied to the current operation, the new temperature and 7.0.
    LaunchedEffect(heat) {
        heat?.let { temperatureChange ->
            waitFlag.writeFlag(true)
            val op =
                withTargetTemperature(zoneState.readValue().currentOperation, temperatureChange.temperature, 7.0)
            updateOperation(remaining, heatpump, heatpumpConfigurationRepository, zoneState, waitFlag, pendingFlag, logger, op)
        }
    }
    LaunchedEffect(event) {
        val e = event
        when (e) {
            is ViewEvent.OperationToggleChange -> {
                // ON gives 20.0, OFF gives 7.0, and SCHEDULED takes the schedule's current
                // setpoint; see toggleTemperature.
                val temperature = toggleTemperature(
                    toggleState = e.toggleState,
                    zone = zoneState.readValue(),
                    clock = clock,
                    krakenRepository = krakenRepository,
                )
                // Only ON in emergency mode gets an end, two hours after now in UTC. For example,
                // 09:15 UTC ends at 11:15 UTC. Every other toggle sends no end.
                val endTime: Instant? =
                    if (e.toggleState == OperationModeToggle.ON && zoneState.readValue().isInEmergencyMode) {
                        clock.now().plus(
                            2,
                            DateTimeUnit.HOUR,
                            TimeZone.UTC
                        )
                    } else {
                        null
                    }
                val op = Operation(e.toggleState.toOperationMode(), temperature, endTime)
                updateOperation(remaining, heatpump, heatpumpConfigurationRepository, zoneState, waitFlag, pendingFlag, logger, op)
            }
            is ViewEvent.OnBoostConfirm -> {
                // The end time is computed from the clock when the boost is confirmed; see
                // boostOperation.
                val op = boostOperation(
                    temperatureInCelsius = e.boostData.temperature,
                    boostDuration = e.boostData.duration,
                    clock = clock,
                )

                updateOperation(remaining, heatpump, heatpumpConfigurationRepository, zoneState, waitFlag, pendingFlag, logger, op)
            }
            is ViewEvent.BoostStop -> {
                // Restores previousOperation when it exists and is not itself a boost. Otherwise
                // the zone falls back to OFF at 7.0, for example when no operation was recorded
                // before the boost.
                val previous = zoneState.readValue().previousOperation
                val op =
                    if (previous != null && previous.mode != OperationMode.BOOST) previous else Operation(
                        OperationMode.OFF,
                        7.0
                    )
                updateOperation(remaining, heatpump, heatpumpConfigurationRepository, zoneState, waitFlag, pendingFlag, logger, op)
            }
            is ViewEvent.EmergencyEndTimeSelected -> {
                // Choosing an emergency end time always turns the zone ON at 20.0 until the chosen
                // time.
                val op = Operation(OperationMode.ON, 20.0, e.endTime)
                updateOperation(remaining, heatpump, heatpumpConfigurationRepository, zoneState, waitFlag, pendingFlag, logger, op)
            }
            else -> {}
        }
    }

    // Reading these during composition makes any change to the zone or the pending flag recompose
    // this function, and as remember keys they rebuild the derived state.
    val currentZone = zoneState.readValue()
    val currentPendingFlag = pendingFlag.readFlag()
    val state by remember(
        currentZone,
        currentPendingFlag,
        navState,
        controlMethod,
    ) {
        derivedStateOf {
            HeatpumpZenvoVelViewModel.ViewState(
                displayName = zoneState.readValue().name,
                code = zone.code,
                primarySensorCode = zoneState.readValue().primarySensorCode,
                operationControlsState = zoneState.readValue().currentOperation.let {
                    // The end time is passed on only in emergency mode, so a normal ON shows no
                    // end.
                    val time = if (zoneState.readValue().isInEmergencyMode) zoneState.readValue().currentOperation.end else null
                    it.toZenvoVelState(zoneState.readValue().currentOperation.temperatureInCelsius, time)
                },
                status = HeatingState.resolve(
                    isZenvoVelDemandingHeat = zoneState.readValue().isDemandingHeat,
                    isWaterZoneDemandingHeat = isWaterZoneDemandingHeat,
                ),
                showLoadingIndicator = pendingFlag.readFlag(),
                controlMethod = controlMethod.value,
                sensors = zoneState.readValue().sensors,
                isInEmergencyMode = zoneState.readValue().isInEmergencyMode,
                navigationState = navState,
            )
        }
    }
    return state
}

/**
 * For SCHEDULED, scheduledSetpointAt is evaluated at the local time in
 * krakenRepository.selectedKraken.status. When it yields no setpoint, the zone's current
 * temperature is kept: a zone at 21.5 with no matching setpoint stays at 21.5.
 */
private fun toggleTemperature(
    toggleState: OperationModeToggle,
    zone: HeatpumpZenvoVel,
    clock: Clock,
    krakenRepository: KrakenSelectionRepository,
): Double = when (toggleState) {
    OperationModeToggle.ON -> 20.0
    OperationModeToggle.OFF -> 7.0
    OperationModeToggle.SCHEDULED ->
        scheduledSetpointAt(
            schedule = zone.schedule,
            now = clock.now().toLocalDateTime(krakenRepository.selectedKraken.status),
        )?.heatSetPointInCelsius ?: zone.currentOperation.temperatureInCelsius
}

/**
 * Adds the hours and then the minutes in UTC. For example, a 1 h 30 min boost confirmed at 10:00
 * UTC ends at 11:30 UTC.
 */
private fun boostOperation(temperatureInCelsius: Double, boostDuration: BoostDuration, clock: Clock): Operation {
    val until = clock.now()
        .plus(
            boostDuration.hours,
            DateTimeUnit.HOUR,
            TimeZone.UTC,
        ).plus(
            boostDuration.minutes,
            DateTimeUnit.MINUTE,
            TimeZone.UTC,
        )
    return Operation(
        mode = OperationMode.BOOST,
        temperatureInCelsius = temperatureInCelsius,
        end = until
    )
}

/**
 * AUTO shows as SCHEDULED and UNKNOWN shows as OFF. Only ON carries the emergency end time, while
 * BOOST becomes Boosting using the operation's own end.
 */
private fun HeatpumpZone.Operation.toZenvoVelState(targetTemperatureCelsius: Double, emergencyModeOnEndTime: Instant?) =
    when (mode) {
        OperationMode.AUTO -> ModeSelection(
            targetTemperatureCelsius = targetTemperatureCelsius,
            mode = OperationModeToggle.SCHEDULED,
            endTimeForEmergencyOnMode = null,
        )
        OperationMode.OFF -> ModeSelection(
            targetTemperatureCelsius = targetTemperatureCelsius,
            mode = OperationModeToggle.OFF,
            endTimeForEmergencyOnMode = null,
        )
        OperationMode.ON -> ModeSelection(
            targetTemperatureCelsius = targetTemperatureCelsius,
            mode = OperationModeToggle.ON,
            endTimeForEmergencyOnMode = emergencyModeOnEndTime,
        )
        OperationMode.BOOST -> Boosting(
            targetTemperatureCelsius = targetTemperatureCelsius,
            endTime = this.end,
        )
        OperationMode.UNKNOWN -> ModeSelection(
            targetTemperatureCelsius = targetTemperatureCelsius,
            mode = OperationModeToggle.OFF,
            endTimeForEmergencyOnMode = null,
        )
    }

/**
 * Holds the screen to navigate to. The sensors list and primary sensor taps set a target built
 * from the heatpump and the zone parameter, and NavigationComplete clears it back to null.
 * Collection restarts whenever events or zone change, which also cancels the previous collector.
 */
@Composable
private fun navigationState(
    heatpump: HeatpumpController,
    zone: HeatpumpZenvoVel,
    events: Flow<HeatpumpZenvoVelViewModel.ViewEvent>,
): HeatpumpZenvoVelViewModel.NavigationState? {
    val navigation = remember { mutableStateOf<HeatpumpZenvoVelViewModel.NavigationState?>(null) }
    LaunchedEffect(events, zone) {
        events.collect {
            when (it) {
                is HeatpumpZenvoVelViewModel.ViewEvent.NavigationComplete -> {
                    navigation.setNavigationState(null)
                }
                is HeatpumpZenvoVelViewModel.ViewEvent.SensorsListTapped -> {
                    navigation.setNavigationState(
                        HeatpumpZenvoVelViewModel.NavigationState.SensorListScreen(
                            heatpump = heatpump,
                            zenvoVel = zone
                        )
                    )
                }
                is HeatpumpZenvoVelViewModel.ViewEvent.PrimarySensorTapped -> {
                    navigation.setNavigationState(
                        HeatpumpZenvoVelViewModel.NavigationState.SensorSettingsScreen(
                            heatpump = heatpump,
                            zenvoVel = zone
                        )
                    )
                }
                else -> {}
            }
        }
    }
    return navigation.readNavigationState()
}

private fun MutableState<HeatpumpZenvoVelViewModel.NavigationState?>.readNavigationState():
    HeatpumpZenvoVelViewModel.NavigationState? =
    value

private fun MutableState<HeatpumpZenvoVelViewModel.NavigationState?>.setNavigationState(
    value: HeatpumpZenvoVelViewModel.NavigationState?
) {
    this.value = value
}

/**
 * These accessors only read or write value, so a read inside composition or derivedStateOf
 * subscribes to changes exactly as direct access to value would.
 */
private fun MutableState<HeatpumpZenvoVel>.readValue(): HeatpumpZenvoVel =
    value

private fun MutableState<HeatpumpZenvoVel>.writeValue(value: HeatpumpZenvoVel) {
    this.value = value
}

private fun MutableState<Boolean>.writeFlag(value: Boolean) {
    this.value = value
}

private fun MutableState<Boolean>.readFlag(): Boolean =
    value
