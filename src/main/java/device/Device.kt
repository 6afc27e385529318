package device

/**
 * The marker the dashboard's quick actions carry: the action kind the quick-action row lists and hands back on a
 * tap ([app.devices.Device]).
 */
typealias Device = app.devices.Device
