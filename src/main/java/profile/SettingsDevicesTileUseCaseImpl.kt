/*
 * Decides whether the settings devices tile is visible by merging two streams: the account's
 * manageable smart devices and the AddSmartDeviceQrScannerEnabledFlag feature flag.
 */
package profile

import devicemanagement.settings.ManageableSmartDevicesUseCase
import app.flags.AddSmartDeviceQrScannerEnabledFlag
import featureflags.FeatureFlagManager2
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine

internal class SettingsDevicesTileUseCaseImpl(
    private val hasManageableSmartDevices: ManageableSmartDevicesUseCase,
    private val featureFlagManager: FeatureFlagManager2,
) : SettingsDevicesTileUseCase {

    override fun observeShowDevicesTile(accountNumber: String): Flow<Boolean> {
        // This stream emits a collection, and only whether it is empty matters here.
        val showTileFromManageableDevices = hasManageableSmartDevices.invoke(accountNumber)

        val showDeviceTileFromHomeScreen = featureFlagManager.observe(flag = AddSmartDeviceQrScannerEnabledFlag)

        // The tile shows when the account has manageable devices or the flag is on.
        return combine(
            showTileFromManageableDevices,
            showDeviceTileFromHomeScreen,
        ) {
            // combine emits nothing until both flows have emitted, then emits again whenever
            // either one changes; for example, an empty device list with the flag off yields
            // false.
            showTileFromManageableDevices,
            showDeviceTileFromHomeScreen ->
            showTileFromManageableDevices.isNotEmpty() || showDeviceTileFromHomeScreen
        }
    }
}
