/*
 * Records one analytics screen view for the heat pump device screen, attaching the device id under
 * the deviceId key.
 */
package heatpump.controls

import app.analytics4.AnalyticsProvider
import app.analytics4.AnalyticsScreen
import kotlinx.coroutines.CoroutineScope

internal class TrackAnalyticsAction(
    private val analyticsProvider: AnalyticsProvider,
    private val deviceId: String,
) {
    /**
     * As an operator, callers run it as trackAnalyticsAction(scope).
     */
    suspend operator fun invoke(scope: CoroutineScope) {
        analyticsProvider.trackScreen(
            AnalyticsScreen.DevicesHeatPump,
            mapOf("deviceId" to deviceId),
        )
    }
}
