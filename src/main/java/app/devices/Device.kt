package app.devices

/** A quick action as the quick-action row passes it on; see [device.Device]. */
typealias Device = device.Device
