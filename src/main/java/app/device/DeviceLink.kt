/*
 * Sealed link wrapper whose subclasses expose their LinkResult as link.
 */
package app.device

import app.energy3.LinkResult

sealed class DeviceLink(val link: LinkResult) {
    /**
     * The same LinkResult is reachable as both flexDeviceSettingsLink and link.
     */
    data class LinkItem(val flexDeviceSettingsLink: LinkResult) : DeviceLink(flexDeviceSettingsLink)
}
