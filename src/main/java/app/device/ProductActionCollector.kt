/*
 * Each Refresh event calls fetchAndCatch on the settings repository with the stored device id, the
 * FentaNia device id and the logger. The event's own content is not used, and emit returns once
 * that call completes.
 */
package app.device

import app.logging.AppLogger
import app.tormevik.model.FentaNiaDeviceId
import app.fentania.repository.FentaNiaDeviceSettingsRepository
import kotlinx.coroutines.flow.FlowCollector

internal class ProductActionCollector(
    private val settingsRepository: FentaNiaDeviceSettingsRepository,
    private val deviceId: String,
    private val fentaNiaDeviceId: FentaNiaDeviceId,
    private val logger: AppLogger,
) : FlowCollector<DeviceEvent.Refresh> {
    override suspend fun emit(value: DeviceEvent.Refresh) {
        settingsRepository.fetchAndCatch(deviceId, fentaNiaDeviceId, logger)
    }
}
