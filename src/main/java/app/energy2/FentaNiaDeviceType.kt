package app.energy2

/** The schema's device type enum as the device queries name it; see [KrakenFlexDeviceType]. */
typealias FentaNiaDeviceType = KrakenFlexDeviceType
