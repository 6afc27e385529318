package app.di4

import android.content.Context
import app.ble.BleSession
import app.ble.BleWifiDeviceManager
import app.logging.AppLogger
import heatpump.onboarding.SetupState
import heatpump.onboarding.SetupStateImpl
import onboarding.ProvisioningDetails
import onboarding.ProvisioningDetailsHolder

/**
 * Each call builds a new instance, so shared state needs callers to reuse one result.
 */
object CoreModule {

    fun provideSetupState() = SetupStateImpl() as SetupState

    fun provideProvisioningDetails() = ProvisioningDetailsHolder() as ProvisioningDetails

    /**
     * BleWifiDeviceManager takes logger first and then context, the reverse of this function's
     * parameters.
     */
    fun provideBleSession(context: Context, logger: AppLogger): BleSession {
        return BleWifiDeviceManager(logger, context)
    }
}
