/*
 * Sends one screen-view event to the analytics provider, using the screen and the parameter map
 * fixed at construction.
 */
package charger.onboarding

import app.analytics4.AnalyticsProvider
import app.analytics4.AnalyticsScreen
import kotlinx.coroutines.CoroutineScope

class TrackAnalyticsEvents(
    private val analyticsProvider: AnalyticsProvider,
    private val analyticsScreen: AnalyticsScreen,
    private val properties: Map<String, String>
) {
    /**
     * Each invocation tracks the same screen and parameters again, with nothing deduplicated.
     */
    suspend operator fun invoke(scope: CoroutineScope) = analyticsProvider.trackScreen(
        screen = analyticsScreen,
        params = properties
    )
}
