/*
 * Produces the settings page state for one device by passing the incoming event flow, the device
 * id, the account number and a fixed set of repositories, a settings item list, a deauthentication
 * use case and a logger to a separate viewState function. The view model keeps no state of its own
 * beyond these constructor values. Callers go through ViewModelFactory, which asks only for the
 * per-screen device id and account number. ViewModelFactoryImpl holds the shared dependencies and
 * forwards them in constructor order.
 */
package app.device

import androidx.compose.runtime.Composable
import app.platform.selection.PlatformSelectionRepository
import app.logging.AppLogger
import app.mvi.ComposeViewModel
import app.mvi.ComposeViewModelFactory
import app.property4.PropertyRepository
import app.tormevik.model.FentaNiaDeviceId
import app.fentania.repository.DevicesRepository
import app.fentania.repository.SelectionRepository
import app.fentania.repository.SelectionStateRepository
import app.fentania.repository.SmartControlRepository
import app.fentania.repository.FentaNiaDeviceSettingsRepository
import device.settings.DeviceSettingsItems
import garnevik.DeauthenticateFentaNiaDeviceUseCase
import kotlinx.coroutines.flow.Flow

/**
 * Each instance is bound to one device id and one account number, so changing either needs a new
 * instance from the factory.
 */
class FlexDeviceSettingsViewModel(
    private val deviceId: FentaNiaDeviceId,
    private val accountNumber: String,
    private val externalLinksRepository: SelectionStateRepository,
    private val productDetailsRepository: SelectionRepository,
    private val krakenSelectionRepository: PlatformSelectionRepository,
    private val deviceStateRepository: FentaNiaDeviceSettingsRepository,
    private val smartControlRepository: SmartControlRepository,
    private val deviceSettings: DeviceSettingsItems,
    private val devicesRepository: DevicesRepository,
    private val propertyRepository: PropertyRepository,
    private val deauthenticateDevice: DeauthenticateFentaNiaDeviceUseCase,
    private val logger: AppLogger
) : ComposeViewModel<DeviceEvent, PageState>() {

    /**
     * Returns the generic ComposeViewModel type, so callers see only the event and state types and
     * not this class.
     */
    interface ViewModelFactory : ComposeViewModelFactory<DeviceEvent, PageState> {
        fun create(deviceId: FentaNiaDeviceId, accountNumber: String): ComposeViewModel<DeviceEvent, PageState>
    }

    class ViewModelFactoryImpl(
        private val externalLinksRepository: SelectionStateRepository,
        private val productDetailsRepository: SelectionRepository,
        private val krakenSelectionRepository: PlatformSelectionRepository,
        private val deviceStateRepository: FentaNiaDeviceSettingsRepository,
        private val smartControlRepository: SmartControlRepository,
        private val deviceSettings: DeviceSettingsItems,
        private val devicesRepository: DevicesRepository,
        private val propertyRepository: PropertyRepository,
        private val deauthenticateDevice: DeauthenticateFentaNiaDeviceUseCase,
        private val logger: AppLogger,
    ) : ViewModelFactory {

        /**
         * Creates a new view model on each call, and every view model it makes shares the same
         * repository, settings, use case and logger instances.
         */
        override fun create(
            deviceId: FentaNiaDeviceId,
            accountNumber: String
        ): ComposeViewModel<DeviceEvent, PageState> =
            FlexDeviceSettingsViewModel(
                deviceId,
                accountNumber,
                externalLinksRepository,
                productDetailsRepository,
                krakenSelectionRepository,
                deviceStateRepository,
                smartControlRepository,
                deviceSettings,
                devicesRepository,
                propertyRepository,
                deauthenticateDevice,
                logger
            )
    }

    @Composable
    override fun viewState(events: Flow<DeviceEvent>): PageState =
        viewState(
            events,
            accountNumber,
            deviceId,
            externalLinksRepository,
            productDetailsRepository,
            krakenSelectionRepository,
            deviceStateRepository,
            smartControlRepository,
            deviceSettings,
            devicesRepository,
            propertyRepository,
            deauthenticateDevice,
            logger
        )
}
