package app.tormevik.model

import Ol.h_2

/**
 * Links one message to one device; publishedAt is an h_2.
 */
data class FentaNiaDeviceAlert(
    val deviceId: FentaNiaDeviceId,
    val message: String,
    val publishedAt: h_2
)
