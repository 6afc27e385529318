/*
 * Implements suspend (CoroutineScope) -> Unit, so it fits wherever such a block is expected; each
 * invocation reports one DevicesScreen screen view.
 */
package callano.viewmodel

import app.analytics4.AnalyticsProvider
import app.analytics4.AnalyticsScreen
import kotlinx.coroutines.CoroutineScope

/**
 * Tracks analytics event for screen view.
 */
internal class TrackAnalyticsAction(
    private val analyticsProvider: AnalyticsProvider
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        analyticsProvider.trackScreen(screen = AnalyticsScreen.DevicesScreen)
    }
}
