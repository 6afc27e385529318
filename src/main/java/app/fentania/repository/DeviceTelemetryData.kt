package app.fentania.repository

/** The outcome of a device telemetry fetch, under the name these callers use. */
typealias DeviceTelemetryData = app.fentania.model.DeviceTelemetryData
