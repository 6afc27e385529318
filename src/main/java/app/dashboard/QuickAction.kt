package app.dashboard

/** A quick action the dashboard's quick-action row offers ([app.devices.Device]). */
typealias QuickAction = app.devices.Device
