/*
 * Serves the current device alert for an account from a ReceiptRepository's item stream. Each
 * emission is sorted newest first by publishedAt, then a single alert is picked and turned into a
 * DeviceAlert. A null item list maps to a null alert. Clearing alerts is forwarded to the
 * service's item refresh.
 */
package app.fentania.repository

import app.data.ReceiptRepository
import app.tormevik.model.DeviceAlert
import app.tormevik.model.FentaNiaDeviceAlert
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class FentaNiaDevicesAlertRepositoryImpl(
    private val service: ReceiptRepository,
) : AlertRepository {
    override suspend fun clearAlerts(accountNumber: String) {
        service.refreshItems(accountNumber)
    }

    override fun alert(
        accountNumber: String,
        deviceId: String?,
    ): Flow<DeviceAlert?> {
        // Sorting before selection makes firstOrNull yield the newest match; items published at 1,
        // 3 and 2 give the one at 3.
        return service.observeItems(accountNumber).map { alerts ->
            alerts
                ?.sortedByDescending { it.publishedAt }
                ?.selectAlert(deviceId)
        }
    }
}

// Picks the first alert for the given device, or the first alert overall when no device is given.
private fun List<FentaNiaDeviceAlert>.selectAlert(deviceId: String?): DeviceAlert? {
    // A device id with no matching alert gives null here; it does not fall back to another
    // device's alert.
    return if (deviceId != null) {
        firstOrNull { it.deviceId.id == deviceId }?.toAlert()
    } else {
        firstOrNull()?.toAlert()
    }
}

/**
 * Keeps only the device id string and the message from the source alert.
 */
private fun FentaNiaDeviceAlert.toAlert(): DeviceAlert =
    DeviceAlert(
        deviceId = deviceId.id,
        message = message,
    )
