package app.fentania.network

/** The outcome of one device request (success, failure with its cause, or unsupported). */
typealias RequestResult = app.fentania.model.DeviceTelemetryData
