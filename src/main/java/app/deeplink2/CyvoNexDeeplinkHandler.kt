/*
 * Turns a backend-screen deeplink into a rebuilt CyvoNex screen deeplink. The screen id comes from
 * the path segment after "backend-screen", and the still-encoded query is passed on as the
 * arguments.
 */
package app.deeplink2

import deeplink.DeeplinkHandler
import kraken.dashboard.config.Deeplink as DeeplinkScreen
import kraken.dashboard.config.PlaceholderTokens
import kraken.dashboard.config.buildDeeplink
import link.Deeplink

class CyvoNexDeeplinkHandler : DeeplinkHandler {
    override val patterns = listOf(
        DeeplinkScreen.Path("/app/backend-screen/${PlaceholderTokens.screenId}\\?*${PlaceholderTokens.args}"),
    )

    override suspend fun resolve(deeplink: Deeplink): Deeplink? {
        val screenId = deeplink.cyvoNexId()
        // The id is null when no path segment sits at the looked-up position, for example when
        // "backend-screen" is the last segment; resolve then returns null.
        return if (screenId != null) {
            DeeplinkScreen.DeeplinkScreen.CyvoNex(
                screenId = screenId,
                arguments = deeplink.arguments.orEmpty()
            ).buildDeeplink(
                PlaceholderTokens.screenId to screenId,
                PlaceholderTokens.args to deeplink.arguments.orEmpty()
            )
        } else {
            null
        }
    }
}
