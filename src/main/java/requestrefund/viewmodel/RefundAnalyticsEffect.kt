/*
 * Records a screen view of the refund request screen with the analytics provider.
 */
package requestrefund.viewmodel

import app.analytics4.AnalyticsProvider
import app.analytics4.AnalyticsScreen

internal suspend fun AnalyticsProvider.RefundAnalyticsEffect() {
    trackScreen(AnalyticsScreen.RequestRefund)
}
