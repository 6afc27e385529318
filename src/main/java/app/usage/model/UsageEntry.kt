package app.usage.model

/** One bucket of a device's telemetry usage, as the usage repository returns it. */
typealias UsageEntry = telemetry.TelemetryRecord
