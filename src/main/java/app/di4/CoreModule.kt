/*
 * Hilt module in the singleton component that creates one app-wide SetupState, ProvisioningDetails
 * and BleSession, each built once and exposed only through its interface type.
 */
package app.di4

import android.content.Context
import app.ble.BleSession
import app.ble.BleWifiDeviceManager
import app.logging.AppLogger
import heatpump.onboarding.SetupState
import heatpump.onboarding.SetupStateImpl
import onboarding.ProvisioningDetails
import onboarding.ProvisioningDetailsHolder
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
object CoreModule {

    @Provides
    @Singleton
    fun provideSetupState() = SetupStateImpl() as SetupState

    @Provides
    @Singleton
    fun provideProvisioningDetails() = ProvisioningDetailsHolder() as ProvisioningDetails

    @Provides
    @Singleton
    fun provideBleSession(context: Context, logger: AppLogger): BleSession {
        // BleWifiDeviceManager takes the logger first and the context second, the reverse of this
        // function's parameter order.
        return BleWifiDeviceManager(logger, context)
    }
}
