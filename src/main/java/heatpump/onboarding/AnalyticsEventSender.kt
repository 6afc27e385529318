/*
 * Wraps one fixed screen-tracking call, so callers can invoke the sender like a suspend function
 * with no arguments.
 */
package heatpump.onboarding

import app.analytics4.AnalyticsProvider
import app.analytics4.AnalyticsScreen

internal class AnalyticsEventSender(
    private val analyticsProvider: AnalyticsProvider,
    private val screen: AnalyticsScreen,
    private val params: Map<String, String>,
) {

    suspend operator fun invoke() {
        analyticsProvider.trackScreen(screen, params)
    }
}
