package app.fentania.model

import app.tormevik.model.FentaNiaDeviceId

/**
 * The outcome of one device's telemetry fetch; the telemetry itself goes to the repository's
 * observed map.
 */
sealed class DeviceTelemetryData {
    abstract val deviceId: FentaNiaDeviceId

    data class Success(override val deviceId: FentaNiaDeviceId) : DeviceTelemetryData()

    data class Failure(override val deviceId: FentaNiaDeviceId, val cause: Throwable) : DeviceTelemetryData()

    /** The device type has no telemetry to fetch. */
    data class Unsupported(override val deviceId: FentaNiaDeviceId) : DeviceTelemetryData()
}
