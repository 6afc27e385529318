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

class FlexDeviceTelemetryViewModel(
    private val account: Account,
    private val property: Property,
    private val device: FentaNiaDevice,
    private val telemetryRepository: DeviceTelemetryRepository,
    private val logger: AppLogger
) : ComposeViewModel<Any, FlexDeviceTelemetryViewModel.ViewState>() {

    /**
     * Runs during composition, so the branch is evaluated again on each recomposition.
     */
    @Composable
    override fun viewState(events: Flow<Any>): ViewState {
        return when {
            !device.isShowable() -> telemetryWrapper(
                events,
                account,
                property,
                device,
                telemetryRepository,
                logger
            )
            else -> ViewState.Hidden
        }
    }

    sealed interface ViewState {
        data object Loading : ViewState
        data class Loaded(val telemetry: List<UsageCard>) : ViewState
        data object Error : ViewState
        data object Hidden : ViewState
    }

    sealed interface LoadState {
        data object Success : LoadState
        /**
         * Not a data class, so two instances compare by identity even for the same cause.
         */
        class ErrorLoadState(private val e: Throwable) : LoadState
        data object Loading : LoadState
    }

    interface Factory : ComposeViewModelFactory<Any, ViewState> {
        fun createViewModel(
            device: FentaNiaDevice,
            account: Account,
            property: Property
        ): ComposeViewModel<Any, ViewState>
    }

    /**
     * Holds the shared dependencies; the per-device values come in at creation time.
     */
    class FactoryImpl(
        private val telemetryRepository: DeviceTelemetryRepository,
        private val logger: AppLogger
    ) : Factory {
        override fun createViewModel(
            device: FentaNiaDevice,
            account: Account,
            property: Property
        ): ComposeViewModel<Any, ViewState> {
            // The constructor takes account first, unlike the order of this method's parameters.
            return FlexDeviceTelemetryViewModel(account, property, device, telemetryRepository, logger)
        }
    }
}
