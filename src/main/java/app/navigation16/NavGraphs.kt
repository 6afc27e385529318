/*
 * Collects navigation graph objects into one singleton. Only mainNavGraph is public, so code
 * outside this object can reach just that graph through it. The other graphs are held in private
 * properties.
 */
package app.navigation16

import energy.octopus.prirelin.android.navgraphs.HeatpumpOnboardingNavGraph
import energy.octopus.prirelin.android.navgraphs.MainNavGraph
import energy.octopus.prirelin.android.navgraphs.OctopusHeatpumpDashboardNavGraph
import energy.octopus.prirelin.android.navgraphs.OctopusSoldeLiaChangeWifiNavGraph
import energy.octopus.prirelin.android.navgraphs.OctopusSoldeLiaSetupNavGraph
import energy.octopus.prirelin.android.navgraphs.OctopusPaymentSettingsNavGraph
import energy.octopus.prirelin.android.navgraphs.OctopusUpdateBankDetailsNavGraph
import energy.octopus.prirelin.android.navgraphs.TopUpPaymentGraph

object NavGraphs {

    val mainNavGraph = MainNavGraph

    /**
     * Because these properties are set in the object's initializer, the first use of NavGraphs
     * loads each of the referenced graph objects, not just the main one.
     */
    private val heatpumpOnboardingNavGraph = HeatpumpOnboardingNavGraph

    private val miniSetupNavGraph = OctopusSoldeLiaSetupNavGraph

    private val miniChangeWifiNavGraph = OctopusSoldeLiaChangeWifiNavGraph

    private val heatpumpDashboardNavGraph = OctopusHeatpumpDashboardNavGraph

    private val topUpPaymentGraph = TopUpPaymentGraph

    private val updateBankDetailsNavGraph = OctopusUpdateBankDetailsNavGraph

    private val paymentSettingsNavGraph = OctopusPaymentSettingsNavGraph

}
