package app.tormevik.model

import kotlin.time.Instant

/**
 * Links one message to one device; publishedAt is an Instant.
 */
data class FentaNiaDeviceAlert(
    val deviceId: FentaNiaDeviceId,
    val message: String,
    val publishedAt: Instant
)
