/*
 * Reports a screen view to analytics with a fixed oe_device attribute, and does nothing when the
 * screen is null.
 */
package onboarding

import app.analytics4.AnalyticsProvider
import app.analytics4.AnalyticsScreen

internal class TrackAnalyticsAction(private val screen: AnalyticsScreen?, private val analyticsProvider: AnalyticsProvider) {

    fun run() {
        screen?.let {
            analyticsProvider.trackScreen(it, mapOf("oe_device" to "home_mini"))
        }
    }
}
