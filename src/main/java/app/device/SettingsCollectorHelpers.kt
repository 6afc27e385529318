package app.device

import androidx.compose.runtime.MutableState
import app.error.DomainException
import app.fentania.repository.FentaNiaDeviceSettingsRepository
import app.logging.AppLogger
import app.tormevik.model.FentaNiaDeviceId

/** Stores [e] as the links section's error. */
internal fun MutableState<DomainException?>.setLinksError(e: DomainException) {
    value = e
}

/** Stores [e] as the product details section's error. */
internal fun MutableState<DomainException?>.setProductDetailsError(e: DomainException) {
    value = e
}

/**
 * Refreshes the device's settings; a DomainException is logged and swallowed, as in
 * [fetchAndCatchNetworkException].
 */
internal suspend fun FentaNiaDeviceSettingsRepository.fetchAndCatch(
    accountNumber: String,
    deviceId: FentaNiaDeviceId,
    logger: AppLogger,
) = fetchAndCatchNetworkException(accountNumber, deviceId, logger)
