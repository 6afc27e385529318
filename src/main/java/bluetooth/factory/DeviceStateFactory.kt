/*
 * Registers view-model factories in Hilt's singleton graph. One goes into a Dagger map of
 * ComposeViewModelFactory entries, built from a BleSession and an AnalyticsProvider. The other
 * binds WiFiDetailsViewModel.Factory directly, needing only analytics.
 */
package bluetooth.factory

import app.analytics4.AnalyticsProvider
import app.ble.BleSession
import app.devicemanagement.DeviceManagementWiFiDetailsViewModel
import app.devicemanagement.WiFiDetailsViewModel
import app.mvi.ComposeViewModelFactory
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import dagger.multibindings.ClassKey
import dagger.multibindings.IntoMap

@Module
@InstallIn(SingletonComponent::class)
object DeviceStateFactory {
    
    @Provides
    @IntoMap
    @ClassKey(DeviceManagementWiFiDetailsViewModel.Factory::class)
    fun createDeviceManagerState(deviceManager: BleSession, analyticsProvider: AnalyticsProvider): ComposeViewModelFactory<*, *> {
        return DeviceManagementWiFiDetailsViewModel.FactoryImpl(deviceManager, analyticsProvider)
    }
    
    @Provides
    fun createAnalyticsState(analyticsProvider: AnalyticsProvider): WiFiDetailsViewModel.Factory {
        return WiFiDetailsViewModel.FactoryImpl(analyticsProvider)
    }
}
