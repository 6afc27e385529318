/*
 * Registers a Hilt provider, in the singleton component, that builds the flex device settings
 * ViewModel factory and adds it to a multibound map. Dagger supplies every repository, the
 * deauthentication use case and the logger from the graph, and the provider passes each one
 * through unchanged. The only value it adapts is the optional device settings, which falls back to
 * UnavailableDeviceSettings when the Optional is empty.
 */
package app.injection

import app.device.FlexDeviceSettingsViewModel
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import dagger.multibindings.ClassKey
import dagger.multibindings.IntoMap
import app.kraken.selection.KrakenSelectionRepository
import app.logging.AppLogger
import app.mvi.ComposeViewModelFactory
import app.property4.PropertyRepository
import app.fentania.repository.DevicesRepository
import app.fentania.repository.SelectionRepository
import app.fentania.repository.SelectionStateRepository
import app.fentania.repository.SmartControlRepository
import app.fentania.repository.FentaNiaDeviceSettingsRepository
import device.settings.DeviceSettingsItems
import device.settings.UnavailableDeviceSettings
import java.util.Optional
import kotlin.jvm.optionals.getOrDefault
import garnevik.DeauthenticateFentaNiaDeviceUseCase

@Module
@InstallIn(SingletonComponent::class)
object DeviceStateViewModelFactory {
    /**
     * The entry is keyed by the ViewModelFactory class and returned as ComposeViewModelFactory<*,
     * *>, so consumers find it through that key rather than through the concrete
     * ViewModelFactoryImpl type.
     */
    @Provides
    @IntoMap
    @ClassKey(FlexDeviceSettingsViewModel.ViewModelFactory::class)
    fun create(
        externalLinksRepository: SelectionStateRepository,
        productDetailsRepository: SelectionRepository,
        krakenSelectionRepository: KrakenSelectionRepository,
        deviceStateRepository: FentaNiaDeviceSettingsRepository,
        smartControlRepository: SmartControlRepository,
        deviceSettings: Optional<DeviceSettingsItems>,
        devicesRepository: DevicesRepository,
        deauthenticateDevice: DeauthenticateFentaNiaDeviceUseCase,
        propertyRepository: PropertyRepository,
        logger: AppLogger,
    ): ComposeViewModelFactory<*, *> {
        // getOrDefault means the ViewModel factory always receives a non-null DeviceSettingsItems,
        // even when the Optional holds nothing.
        return FlexDeviceSettingsViewModel.ViewModelFactoryImpl(
            externalLinksRepository = externalLinksRepository,
            productDetailsRepository = productDetailsRepository,
            krakenSelectionRepository = krakenSelectionRepository,
            deviceStateRepository = deviceStateRepository,
            smartControlRepository = smartControlRepository,
            deviceSettings = deviceSettings.getOrDefault(UnavailableDeviceSettings),
            devicesRepository = devicesRepository,
            propertyRepository = propertyRepository,
            deauthenticateDevice = deauthenticateDevice,
            logger = logger,
        )
    }
}
