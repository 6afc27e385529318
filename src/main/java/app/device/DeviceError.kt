/*
 * Closed set of failure kinds, each a payload-free singleton object.
 */
package app.device

sealed class DeviceError {
    data object FetchLinksError : DeviceError()
    data object DisconnectionError : DeviceError()

    data object SmartControlToggleError : DeviceError()
}
