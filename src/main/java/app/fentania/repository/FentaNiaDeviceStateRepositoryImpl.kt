/*
 * Adapts a DeviceSettingsRepository to the FentaNia device settings contract, keyed by account
 * number. Settings are read as a stream of maps from device id to control state. Updates and
 * refreshes are one-shot suspend calls forwarded to the service. Because the stream is seeded with
 * an empty map and then passed through distinctUntilChanged, an empty first emission from the
 * service is dropped. Repeated equal maps are dropped in the same way.
 */
package app.fentania.repository

import app.data.DeviceSettingsRepository
import app.tormevik.model.SmartControlState
import app.tormevik.model.FentaNiaDeviceId
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.onStart

class FentaNiaDeviceStateRepositoryImpl(
    private val flexDevicesStateService: DeviceSettingsRepository,
) : FentaNiaDeviceSettingsRepository {
    // Starts with an empty map so collectors get a value before the service emits.
    override fun devicesSettings(accountNumber: String): Flow<Map<FentaNiaDeviceId, SmartControlState>> =
        flexDevicesStateService.observeDeviceSettings(accountNumber)
            .onStart { emit(emptyMap()) }
            .distinctUntilChanged()

    override suspend fun updateDeviceSettings(
        accountNumber: String,
        deviceId: FentaNiaDeviceId,
    ) {
        // Only the account number and device id are passed on; no state value is sent with them.
        flexDevicesStateService.saveDeviceSettings(
            accountNumber = accountNumber,
            deviceId = deviceId,
        )
    }

    override suspend fun refreshDeviceSettings(accountNumber: String) {
        // A refresh clears the account's stored settings through the service; it does not fetch
        // new ones here.
        flexDevicesStateService.clearDeviceSettings(accountNumber)
    }
}
