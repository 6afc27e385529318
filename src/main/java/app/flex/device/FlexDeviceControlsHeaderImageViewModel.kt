/*
 * Supplies the state of the header image on the device controls screen: loading, hidden, or loaded
 * with a ChargingIcon. The view model takes no real events, since its event type is Unit. Its
 * viewState hands the account, property, device and both repositories to a top-level composable
 * viewState, which computes the state. The factory holds the two repositories and combines them
 * with the account, property and device given on each create call.
 */
package app.flex.device

import androidx.compose.runtime.Composable
import account.model.Account
import app.charging.ui.ChargingIcon
import app.mvi.ComposeViewModel
import app.mvi.ComposeViewModelFactory
import app.property3.Property
import app.tormevik.model.FentaNiaDevice
import app.fentania.repository.DeviceTelemetryRepository
import app.fentania.repository.FentaNiaDeviceSettingsRepository
import kotlinx.coroutines.flow.Flow

class FlexDeviceControlsHeaderImageViewModel(
    private val account: Account,
    private val property: Property,
    private val device: FentaNiaDevice,
    private val telemetryRepository: DeviceTelemetryRepository,
    private val deviceStateRepository: FentaNiaDeviceSettingsRepository
) : ComposeViewModel<Unit, FlexDeviceControlsHeaderImageViewModel.HeaderImageState>() {

    sealed interface HeaderImageState {
        data object Loading : HeaderImageState

        data object Hidden : HeaderImageState

        data class Loaded(val headerImage: ChargingIcon) : HeaderImageState
    }

    interface HeaderImageViewModelFactory : ComposeViewModelFactory<Unit, HeaderImageState> {
        fun create(
            account: Account,
            property: Property,
            device: FentaNiaDevice
        ): ComposeViewModel<Unit, HeaderImageState>
    }

    /**
     * One factory instance can build view models for many devices, and all of them share these
     * same repository instances.
     */
    class DefaultHeaderImageViewModelFactory(
        private val telemetryRepository: DeviceTelemetryRepository,
        private val deviceStateRepository: FentaNiaDeviceSettingsRepository
    ) : HeaderImageViewModelFactory {
        override fun create(
            account: Account,
            property: Property,
            device: FentaNiaDevice
        ): ComposeViewModel<Unit, HeaderImageState> = FlexDeviceControlsHeaderImageViewModel(
            account,
            property,
            device,
            telemetryRepository,
            deviceStateRepository
        )
    }

    @Composable
    override fun viewState(events: Flow<Unit>): HeaderImageState =
        viewState(account, property, device, telemetryRepository, deviceStateRepository)
}
