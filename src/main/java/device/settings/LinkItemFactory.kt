/*
 * Turns a URL string into a settings link item. If Uri2.parse throws IllegalArgumentException, the
 * error is logged and null is returned, so callers can drop the bad link. Any other exception
 * propagates.
 */
package device.settings

import app.energy3.LinkResult
import app.logging.AppLogger
import app.device.NavDestination
import app.device.SettingsItem
import util.Uri2

internal object LinkItemFactory {
    fun linkItem(
        url: String,
        text: SettingsItem.Title,
        logger: AppLogger,
        iconRes: NavDestination,
    ): SettingsItem.LinkItem? {
        val uri = try {
            Uri2.parse(url)
        } catch (e: IllegalArgumentException) {
            logger.logError(e)
            null
        }

        return uri?.let {
            SettingsItem.LinkItem(
                link = LinkResult(it),
                text = text,
                description = null,
                iconRes = iconRes
            )
        }
    }
}
