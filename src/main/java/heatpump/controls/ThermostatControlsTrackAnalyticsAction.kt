/*
 * Each invocation reports a screen view of the heat pump thermostat controls to the analytics
 * provider; the scope argument is not used.
 */
package heatpump.controls

import app.analytics4.AnalyticsProvider
import app.analytics4.AnalyticsScreen
import kotlinx.coroutines.CoroutineScope

private class ThermostatControlsTrackAnalyticsAction constructor(
    private val analyticsProvider: AnalyticsProvider
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        analyticsProvider.trackScreen(AnalyticsScreen.DevicesHeatPumpThermostatControls)
    }
}
