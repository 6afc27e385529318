package app.tormevik.model

/** A device's latest charge, as the charge-summary repository reports it. */
typealias FentaNiaDeviceChargeSummary = DeviceChargingSession
