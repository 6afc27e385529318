/*
 * Contact-us card events, usable wherever a DashboardAction is expected.
 */
package app.support.contact

import app.dashboard.DashboardAction

sealed class ContactUsEvent : DashboardAction {
    data object CardClicked : ContactUsEvent()
    data object NavigationFinished : ContactUsEvent()
}
