package actions

/** A quick action as the action mappers receive it; see [device.Device]. */
typealias QuickAction = device.Device
