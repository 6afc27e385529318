/*
 * Defines two DashboardAction events: a card click and the end of navigation.
 */
package app.meterreading2

import app.dashboard.DashboardAction

sealed class SubmitMeterReadingEvent : DashboardAction {
    data object NavigationFinished : SubmitMeterReadingEvent()
    data object CardClicked : SubmitMeterReadingEvent()
}
