/*
 * Contributes a Hilt provider, installed in the singleton component, that constructs the device
 * management settings view model from injected dependencies. The result goes into a multibound map
 * keyed by the view model's class, so a caller can look up a ComposeViewModel by class.
 */
package app.smartdevices

import devicemanagement.settings.DeviceManagementSettingsViewModel
import devicemanagement.settings.ManageableSmartDevicesUseCase
import devicemanagement.settings.RefreshManageableSmartDevicesUseCase
import account.AccountRepository
import app.analytics4.AnalyticsProvider
import app.logging.AppLogger
import app.mvi.ComposeViewModel
import app.featureflags.FeatureFlagManager
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import dagger.multibindings.ClassKey
import dagger.multibindings.IntoMap

@Module
@InstallIn(SingletonComponent::class)
internal object SmartDevicesViewModelFactory {

    /**
     * IntoMap with ClassKey adds one entry to a map keyed by class; Dagger rejects a second
     * contribution with the same key at compile time.
     */
    @Provides
    @IntoMap
    @ClassKey(DeviceManagementSettingsViewModel::class)
    fun createViewModel(
        accountRepository: AccountRepository,
        manageableSmartDevicesUseCase: ManageableSmartDevicesUseCase,
        refreshManageableSmartDevicesUseCase: RefreshManageableSmartDevicesUseCase,
        analyticsProvider: AnalyticsProvider,
        featureFlagManager: FeatureFlagManager,
        logger: AppLogger
    ): ComposeViewModel<*, *> {
        // Named arguments keep this mapping independent of parameter order.
        return DeviceManagementSettingsViewModel(
            accountRepository = accountRepository,
            featureFlagManager = featureFlagManager,
            manageableSmartDevicesUseCase = manageableSmartDevicesUseCase,
            refreshManageableSmartDevicesUseCase = refreshManageableSmartDevicesUseCase,
            analyticsProvider = analyticsProvider,
            logger = logger
        )
    }
}
