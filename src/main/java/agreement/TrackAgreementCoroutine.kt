/*
 * Records a TariffDetails screen view with the analytics provider on each invocation.
 */
package agreement

import app.analytics4.AnalyticsProvider
import app.analytics4.AnalyticsScreen

private class TrackAgreementCoroutine(
    private val analytics: AnalyticsProvider,
) {
    operator fun invoke() {
        analytics.trackScreen(AnalyticsScreen.TariffDetails)
    }
}
