/*
 * Exposes the configuration's smart-meter support flag through a private extension getter.
 */
package usage.viewmodel

import app.ui.config.UsageUiConfiguration

private object ClientSupportsSmartMetersProperty {
    fun UsageUiConfiguration.get(): Boolean = clientSupportsSmartMeters
}
