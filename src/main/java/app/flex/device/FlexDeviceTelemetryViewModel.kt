/*
 * Produces a telemetry view state for one device by merging two sources. A load state records the
 * progress of each repository fetch, and it stays null until the first
 * FlexDeviceControlsAction.Refresh arrives on the event flow. The repository's observed telemetry
 * map separately supplies the data itself. toTelemetryState combines the two, and present
 * telemetry always wins. Devices other than WelbeNia, ElraRio and FlexThermostat skip all of this
 * and stay hidden.
 */
package app.flex.device

import account.model.Account
import androidx.compose.runtime.Composable
import app.logging.AppLogger
import app.mvi.ComposeViewModel
import app.mvi.ComposeViewModelFactory
import app.property3.Property
import app.tormevik.model.FentaNiaDevice
import app.fentania.repository.DeviceTelemetryRepository
import energy.usage.UsageCard
import kotlinx.coroutines.flow.Flow
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import app.error.DomainException
import app.elrario.ElraRio
import welbenia.WelbeNia
import app.logging.reportError
import app.tormevik.model.DeviceTelemetry
import app.tormevik.model.DeviceTelemetry.InverterTelemetry
import app.tormevik.model.DeviceTelemetry.ThermostatTelemetry
import app.fentania.model.DeviceTelemetryData as RequestResult
import app.thermostat.FlexThermostat
import app.ui.state.ActionMapper
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.filterIsInstance

class FlexDeviceTelemetryViewModel(
    private val account: Account,
    private val property: Property,
    private val device: FentaNiaDevice,
    private val telemetryRepository: DeviceTelemetryRepository,
    private val logger: AppLogger
) : ComposeViewModel<Any, FlexDeviceTelemetryViewModel.ViewState>() {

    /**
     * isShowableType returns false for WelbeNia, ElraRio and FlexThermostat, so the negation sends
     * exactly those three types into telemetry and every other device gets HiddenViewState.
     */
    @Composable
    override fun viewState(events: Flow<Any>): ViewState {
        return when {
            !device.isShowableType() -> telemetry(
                events,
                account,
                property,
                device,
                telemetryRepository,
                logger
            )
            else -> ViewState.HiddenViewState
        }
    }

    /**
     * Loaded holds cards built from telemetry. Hidden covers both excluded devices and a
     * successful fetch that left no telemetry for the device.
     */
    sealed interface ViewState {
        data object LoadingViewState : ViewState
        data class LoadedViewState(val telemetry: List<UsageCard>) : ViewState
        data object ErrorViewState : ViewState
        data object HiddenViewState : ViewState
    }

    /**
     * Tracks only the progress of the latest fetch; the fetched data is not kept here, because the
     * displayed telemetry comes from the observed flow.
     */
    sealed interface LoadState {
        data object SuccessLoadState : LoadState
        class ErrorLoadState(private val e: Throwable) : LoadState
        data object LoadingLoadState : LoadState
    }

    interface Factory : ComposeViewModelFactory<Any, ViewState> {
        fun createViewModel(
            device: FentaNiaDevice,
            account: Account,
            property: Property
        ): ComposeViewModel<Any, ViewState>
    }

    class FactoryImpl(
        private val telemetryRepository: DeviceTelemetryRepository,
        private val logger: AppLogger
    ) : Factory {
        override fun createViewModel(
            device: FentaNiaDevice,
            account: Account,
            property: Property
        ): ComposeViewModel<Any, ViewState> {
            return FlexDeviceTelemetryViewModel(account, property, device, telemetryRepository, logger)
        }
    }
}


private fun FentaNiaDevice.isShowableType() = when (this) {
    is WelbeNia, is ElraRio, is FlexThermostat -> false
    else -> true
}

/**
 * The cases are checked in order. A success with no telemetry gives Hidden. Present telemetry
 * gives Loaded even if the last fetch failed or is still loading. Only after that does an error
 * give Error, and a null or loading state gives Loading.
 */
private fun toTelemetryState(
    networkResult: FlexDeviceTelemetryViewModel.LoadState?,
    telemetry: DeviceTelemetry?,
) = when {
    networkResult is FlexDeviceTelemetryViewModel.LoadState.SuccessLoadState && telemetry == null ->
        FlexDeviceTelemetryViewModel.ViewState.HiddenViewState
    // Inverter telemetry maps through toActions and thermostat telemetry through toChargeActions;
    // any other telemetry subtype still yields Loaded, with an empty card list.
    telemetry != null ->
        FlexDeviceTelemetryViewModel.ViewState.LoadedViewState(
            when (telemetry) {
                is InverterTelemetry -> ActionMapper.toActions(telemetry)
                is ThermostatTelemetry -> ActionMapper.toChargeActions(telemetry)
                else -> emptyList()
            },
        )
    networkResult is FlexDeviceTelemetryViewModel.LoadState.ErrorLoadState ->
        FlexDeviceTelemetryViewModel.ViewState.ErrorViewState
    else -> FlexDeviceTelemetryViewModel.ViewState.LoadingViewState
}

private suspend fun MutableState<FlexDeviceTelemetryViewModel.LoadState?>.fetchDeviceTelemetry(
    telemetryRepository: DeviceTelemetryRepository,
    accountNumber: String,
    propertyId: String,
    device: FentaNiaDevice,
    logger: AppLogger,
) {
    value = FlexDeviceTelemetryViewModel.LoadState.LoadingLoadState
    // Any exception other than DomainException or a non-cancellation IllegalStateException escapes
    // this function and ends the collect loop that called it.
    try {
        // Unsupported becomes an ErrorLoadState holding a new UnsupportedOperationException, so
        // the view shows Error just as it does for Failure.
        value = when (val result = telemetryRepository.fetchDeviceTelemetry(accountNumber, propertyId, device)) {
            is RequestResult.Success -> FlexDeviceTelemetryViewModel.LoadState.SuccessLoadState
            is RequestResult.Failure -> FlexDeviceTelemetryViewModel.LoadState.ErrorLoadState(result.cause)
            is RequestResult.Unsupported ->
                FlexDeviceTelemetryViewModel.LoadState.ErrorLoadState(UnsupportedOperationException())
        }
    } catch (e: DomainException) {
        value = FlexDeviceTelemetryViewModel.LoadState.ErrorLoadState(e)
        logger.reportError(e)
    } catch (e: IllegalStateException) {
        // Cancellation must propagate to the coroutine machinery
        if (e is CancellationException) {
            // CancellationException extends IllegalStateException, so without this check the catch
            // would store a cancelled fetch as ErrorLoadState and swallow the cancellation.
            throw e
        }
        value = FlexDeviceTelemetryViewModel.LoadState.ErrorLoadState(e)
        logger.logError(e)
    }
}

// region Private composable helpers

@Composable
private fun fentaNiaDeviceTelemetry(
    accountNumber: String,
    propertyId: String,
    device: FentaNiaDevice,
    telemetryRepository: DeviceTelemetryRepository,
): DeviceTelemetry? {
    val deviceId = device.id
    val telemetryFlow = remember(accountNumber, telemetryRepository, deviceId) {
        telemetryRepository.observeDevicesTelemetry(accountNumber, propertyId, listOf(device))
    }
    // Starts from an empty map, so the lookup below yields null until the flow first emits.
    val telemetries = telemetryFlow.collectAsState(emptyMap())
    // Reads the entry under device.toDeviceId(); because of derivedStateOf, changes to other
    // devices' entries in the map do not change the result.
    return remember(telemetries) { derivedStateOf { telemetries.value[device.toDeviceId()] } }.value
}

@Composable
private fun telemetry(
    events: Flow<Any>,
    account: Account,
    property: Property,
    device: FentaNiaDevice,
    telemetryRepository: DeviceTelemetryRepository,
    logger: AppLogger,
): FlexDeviceTelemetryViewModel.ViewState {
    val networkState = produceDeviceTelemetryNetworkState(
        device = device,
        accountNumber = account.number,
        propertyId = property.id,
        telemetryRepository = telemetryRepository,
        logger = logger,
        events = events,
    )
    val deviceTelemetry = fentaNiaDeviceTelemetry(
        account.number,
        property.id,
        device,
        telemetryRepository,
    )
    // networkState is the same state object for a given device, so this derivation is rebuilt only
    // when the telemetry value changes, while it still tracks load-state updates. Example: a
    // Refresh with no telemetry gives Loading; a Success while the map lacks the device gives
    // Hidden; later telemetry gives Loaded.
    return remember(networkState, deviceTelemetry) {
        derivedStateOf {
            toTelemetryState(networkResult = networkState.value, telemetry = deviceTelemetry)
        }
    }.value
}

@Composable
private fun produceDeviceTelemetryNetworkState(
    device: FentaNiaDevice,
    accountNumber: String,
    propertyId: String,
    telemetryRepository: DeviceTelemetryRepository,
    logger: AppLogger,
    events: Flow<Any>,
): MutableState<FlexDeviceTelemetryViewModel.LoadState?> {
    // Keyed on device id, so switching devices starts again from null, which shows Loading while
    // no telemetry exists.
    val networkState = remember(device.id) {
        mutableStateOf<FlexDeviceTelemetryViewModel.LoadState?>(
            null,
        )
    }
    LaunchedEffect(
        events,
        device.id,
        telemetryRepository,
        accountNumber,
    ) {
        // No fetch runs at first composition; only FlexDeviceControlsViewModel Refresh actions
        // trigger one, and collect finishes each fetch before taking the next event.
        events
            .filterIsInstance<FlexDeviceControlsViewModel.FlexDeviceControlsAction.Refresh>()
            .collect {
                networkState.fetchDeviceTelemetry(
                    telemetryRepository = telemetryRepository,
                    accountNumber = accountNumber,
                    propertyId = propertyId,
                    device = device,
                    logger = logger,
                )
            }
    }
    return networkState
}

// endregion
