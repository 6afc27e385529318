package quickactions.model

/**
 * An item of the dashboard's quick-action row, by the name the row takes its items under: the
 * quick-action kind the dashboard state lists ([app.devices.Device]).
 */
typealias QuickActionItem = app.devices.Device
