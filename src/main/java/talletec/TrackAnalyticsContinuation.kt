/*
 * Records a view of the TalleTec change payment screen through the analytics provider each time
 * trackAnalytics is called.
 */
package talletec

import app.analytics4.AnalyticsProvider
import app.analytics4.AnalyticsScreen

internal class TrackAnalyticsContinuation(private val analyticsProvider: AnalyticsProvider) {
  suspend fun trackAnalytics() {
    analyticsProvider.trackScreen(AnalyticsScreen.TalleTecChangePayment)
  }
}
