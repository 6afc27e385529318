package care.ui

import app.navigation13.AccountNavigator
import devicemanagement.homeminisetup.SoldeLiaSetupDismissListener
import energy.octopus.prirelin.octopuscare.navgraphs.CallatoGraph

internal class CallatoNavigation(
    private val navigator: AccountNavigator
): SoldeLiaSetupDismissListener {

    /**
     * Closing Home Mini setup always sends the user to the Callato graph.
     */
    override fun onDismissed() {
        navigator.currentState.navigate(CallatoGraph)
    }
}
