/*
 * Events the card reacts to: Refresh re-runs the saves, the clicks set navigation and
 * OnNavigationFinished clears it.
 */
package smartmeter2

import app.dashboard.DashboardAction

sealed interface SmartMeterEvent : DashboardAction {
    data object Refresh : SmartMeterEvent
    data object OnSmartMeterBookingClicked : SmartMeterEvent
    data object OnSmartMeterDiscoverClicked : SmartMeterEvent
    data object OnNavigationFinished : SmartMeterEvent
}
