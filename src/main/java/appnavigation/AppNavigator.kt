package appnavigation

import actions.ActionsNavigation
import app.navigation13.AccountNavigator
import garrevia.domain.CyvoNexParam

/**
 * Where the rewards screens can send the user. The main graph's navigator is also the home screen's [ActionsNavigation].
 */
interface AppNavigator : AccountNavigator, ActionsNavigation {

    fun openEvent(eventId: Int)

    fun openMeterGroup(groupId: Int, oeBackendEnabled: Boolean)

    fun openSetupFlow()

    fun navigateToCyvoNex(cyvoNexId: String, params: List<CyvoNexParam>, allowBack: Boolean)

    fun showCyvoNex(cyvoNexId: String, params: List<CyvoNexParam>, allowBack: Boolean)
}
