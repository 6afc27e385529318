/*
 * Navigation targets: meter selection, or the submit screen for one property and meter.
 */
package app.meterreading2

import app.energy.meter.MeterPointId

sealed class NavigationState {
    data object MeterSelection : NavigationState()
    data class SubmitMeterReadingNavigation(
        val propertyId: String,
        val meterId: MeterPointId,
    ) : NavigationState()
}
