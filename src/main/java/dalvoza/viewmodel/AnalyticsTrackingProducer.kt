/*
 * Reports the Dalvoza screen to the analytics provider as a screen view each time invoke is
 * called.
 */
package dalvoza.viewmodel

import app.analytics4.AnalyticsScreen as Screen
import app.analytics4.AnalyticsProvider

internal class AnalyticsTrackingProducer constructor(
  private val provider: AnalyticsProvider
) {
  fun invoke() {
    provider.trackScreen(Screen.Dalvoza)
  }
}
