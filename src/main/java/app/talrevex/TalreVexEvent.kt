/*
 * Dashboard actions raised by prompt buttons and by finished navigation.
 */
package app.talrevex

import app.dashboard.DashboardAction

sealed class TalreVexEvent : DashboardAction {
    data class ButtonClicked(val button: Prompt.Button) : TalreVexEvent()
    data object NavigationFinished : TalreVexEvent()
}
