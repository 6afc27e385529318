/*
 * Registers device details as an always-enabled destination with no content of its own, whose
 * navigator is built from the given config and navigation callback.
 */
package app.chargers.details

import navigation.DestinationContent

class DeviceDetailsDestination(
    override val identifier: DeviceDetailsId,
    config: DeviceDetailsConfig,
    onNavigation: () -> Unit,
) : DestinationBase(identifier) {
    override val content: DestinationContent? = null
    override val isEnabled: Boolean = true
    override val navigator: DeviceDetailsNavigator =
        DeviceDetailsNavigator(config, onNavigation)
}
