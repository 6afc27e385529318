/*
 * Records a view of the billing screen with the analytics provider on each invocation.
 */
package billing

import app.analytics4.AnalyticsProvider
import app.analytics4.AnalyticsScreen

internal class TrackAnalyticsAction(private val analytics: AnalyticsProvider) {

  operator fun invoke() = analytics.trackScreen(AnalyticsScreen.Billing)
}
