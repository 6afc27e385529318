package app.energy2

/** The schema's flex device type enum; see [KrakenFlexDeviceType]. */
typealias FlexDeviceType = KrakenFlexDeviceType
