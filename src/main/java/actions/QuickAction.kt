package actions

/** A quick action as the action mappers receive it; see [app.devices.Device]. */
typealias QuickAction = app.devices.Device
