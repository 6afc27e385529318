/*
 * Wraps the composable state function in a view model for one charger, identified by its UUID. The
 * factory holds the shared credentials gateway and logger and builds one view model per UUID. The
 * view model hands those values, along with the event flow, to the top-level viewState function,
 * which turns a credentials lookup into a DeviceDetailsState.
 */
package app.chargers.settings

import androidx.compose.runtime.Composable
import app.credentials.ChargerCredentialsGateway
import app.logging.AppLogger
import app.mvi.ComposeViewModel
import app.mvi.ComposeViewModelFactory
import kotlinx.coroutines.flow.Flow

class DeviceDetailsViewModel(
    private val deviceUUID: String,
    private val credentialsRepository: ChargerCredentialsGateway,
    private val logger: AppLogger,
) : ComposeViewModel<Any, DeviceDetailsState>() {

    @Composable
    override fun viewState(events: Flow<Any>): DeviceDetailsState =
        viewState(events, deviceUUID, credentialsRepository, logger)

    public interface DeviceDetailsViewModelFactory :
        ComposeViewModelFactory<Any, DeviceDetailsState> {
        fun createViewModel(deviceUUID: String): ComposeViewModel<Any, DeviceDetailsState>
    }

    public class DefaultDeviceDetailsViewModelFactory(
        private val credentialsRepository: ChargerCredentialsGateway,
        private val logger: AppLogger,
    ) : DeviceDetailsViewModelFactory {
        /**
         * Each call builds a fresh view model, while every instance shares the factory's gateway
         * and logger.
         */
        override fun createViewModel(deviceUUID: String): ComposeViewModel<Any, DeviceDetailsState> {
            return DeviceDetailsViewModel(deviceUUID, credentialsRepository, logger)
        }
    }
}
