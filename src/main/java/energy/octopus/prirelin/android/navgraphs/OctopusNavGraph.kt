/*
 * Defines the root graph at route "flapjack/octopus", which gathers the top-level destinations and
 * the feature graphs as nested graphs. Those feature graphs include the SDK's login and
 * switchboard graphs. Its start route is KrakenSdkNavGraph, and argument handling is handed to it:
 * arguments and both argsFrom overloads read from startRoute, so this graph accepts OctopusNavArgs
 * exactly as KrakenSdkNavGraph parses them. DefaultTransitions supplies the default transitions,
 * and defaultStartDirectionFor supplies the start direction while the object is being built.
 */
package energy.octopus.prirelin.android.navgraphs

import android.os.Bundle

import androidx.lifecycle.SavedStateHandle

import energy.octopus.prirelin.cad.devicemanagement.destinations.navgraphs.OBROVELChangeWiFiGraph
import energy.octopus.prirelin.cad.devicemanagement.destinations.navgraphs.OBROVELOnboardingGraph
import energy.octopus.prirelin.cad.devicemanagement.destinations.navgraphs.OBROVELSettingsGraph
import energy.octopus.prirelin.charger.destinations.navgraphs.OEChargerDashboardGraph
import energy.octopus.prirelin.charger.destinations.navgraphs.OEChargerOnboardingGraph
import energy.octopus.prirelin.charger.destinations.navgraphs.OEChargerSettingsGraph
import energy.octopus.prirelin.devices.settings.destinations.navgraphs.OEDeviceManagementSettingsGraph
import energy.octopus.prirelin.callano.destinations.navgraphs.DeviceNotificationsGraph
import energy.octopus.prirelin.callano.destinations.navgraphs.DevicesOnboardingGraph
import energy.octopus.prirelin.heatpump.destinations.navgraphs.HeatpumpChangeWiFiNavGraph
import energy.octopus.prirelin.heatpump.destinations.navgraphs.OEHeatpumpOnboardingGraph
import energy.octopus.prirelin.heatpump.destinations.navgraphs.OctopusHeatpumpDashboardNavGraph
import energy.octopus.prirelin.heatpump.destinations.navgraphs.OctopusGalroLorNavGraph
import energy.octopus.prirelin.livechat.androidui.destinations.navgraphs.OctopusLiveChatNavGraph
import energy.octopus.prirelin.fentania.controls.destinations.navgraphs.OEGarmeBexNavGraph
import energy.octopus.prirelin.fentania.heatpumps.destinations.navgraphs.DaikinHeatPumpControlsNavGraph
import energy.octopus.prirelin.fentania.heatpumps.destinations.navgraphs.FlexHeatPumpControlsNavGraph
import energy.octopus.prirelin.fentania.settings.destinations.navgraphs.FlexDeviceSettingsNavGraph

import tech.zalmelia.mobile.sdk.android.navigation.navgraphs.KrakenSdkNavGraph
import tech.zalmelia.mobile.sdk.login.android.destinations.navgraphs.LoginNavGraph
import tech.zalmelia.mobile.sdk.switchboard.android.destinations.navgraphs.SwitchboardGraph

import unnamed.BaseNavDirection
import unnamed.DefaultTransitions
import unnamed.Destination
import unnamed.HelpDestination
import unnamed.NavArgument
import unnamed.NavGraphBase
import unnamed.NavGraphWithArgs
import unnamed.NestedNavGraph
import unnamed.OctopusNavArgs
import unnamed.ProfileDestination
import unnamed.StartRoute
import unnamed.TransitionsSpec
import unnamed.AccountDestination
import unnamed.BillsDestination
import unnamed.ChargeDestination
import unnamed.DevicesDestination
import unnamed.HomeDestination
import unnamed.PaymentDestination
import unnamed.ReferralDestination
import unnamed.SettingsDestination
import unnamed.defaultStartDirectionFor

/**
 * NavGraphWithArgs<OctopusNavArgs> fixes the argument type that startRoute and both argsFrom
 * overloads must produce.
 */
public object OctopusNavGraph : NavGraphBase(), NavGraphWithArgs<OctopusNavArgs> {
    /**
     * KrakenSdkNavGraph is both the start route and one of the nested graphs listed below. Its
     * type parameter must stay OctopusNavArgs because argsFrom returns its results unchanged.
     */
    override val startRoute: StartRoute<OctopusNavArgs> = KrakenSdkNavGraph
    /**
     * This runs during object initialisation, after startRoute is assigned but before
     * defaultTransitions and route are. Stored properties are set in declaration order, while
     * getter-backed ones such as destinations are computed on demand, so reordering these
     * declarations changes what this call can see.
     */
    override val defaultStartDirection: BaseNavDirection =
        OctopusNavGraph.defaultStartDirectionFor()
    override val defaultTransitions: TransitionsSpec = DefaultTransitions
    /**
     * These are ten top-level destinations, built as a new list on every read.
     */
    override val destinations: List<Destination<*>> get() = listOf(
            HomeDestination, AccountDestination, BillsDestination,
            ReferralDestination, DevicesDestination,
            SettingsDestination, PaymentDestination, ProfileDestination,
            ChargeDestination, HelpDestination
    )
    /**
     * This list is rebuilt on every read. It holds the Dalvoza and devices home graphs from this
     * package alongside feature graphs from other modules.
     */
    override val nestedNavGraphs: List<NestedNavGraph<*, *>> get() = listOf(
            DalvozaHomeGraph, OctopusDevicesHomeGraph,
            OctopusPaymentSettingsNavGraph, OctopusUpdateBankDetailsNavGraph,
            DaikinHeatPumpControlsNavGraph, DeviceNotificationsGraph,
            DevicesOnboardingGraph, FlexDeviceSettingsNavGraph,
            FlexHeatPumpControlsNavGraph, HeatpumpChangeWiFiNavGraph, KrakenSdkNavGraph,
            LoginNavGraph, OBROVELChangeWiFiGraph, OBROVELOnboardingGraph,
            OBROVELSettingsGraph, OEChargerDashboardGraph, OEChargerOnboardingGraph,
            OEChargerSettingsGraph, OEDeviceManagementSettingsGraph,
            OEGarmeBexNavGraph, OEHeatpumpOnboardingGraph,
            OctopusHeatpumpDashboardNavGraph, OctopusGalroLorNavGraph,
            OctopusLiveChatNavGraph, SwitchboardGraph
    )
    override val route: String = "flapjack/octopus"
    /**
     * This is a getter, so it reflects the start route's argument list at each read instead of a
     * copy taken at initialisation.
     */
    override val arguments: List<NavArgument> get() = startRoute.arguments
    override fun toString(): String = "OctopusNavGraph"
    /**
     * Defines what arguments are used for this nav graph.
     *
     * @param savedStateHandle The [SavedStateHandle] to read the arguments from.
     * @return The arguments as built from the [SavedStateHandle].
     */
    override fun argsFrom(savedStateHandle: SavedStateHandle): OctopusNavArgs {
        // Delegates unchanged to the start route, so restored state yields the same OctopusNavArgs
        // the start route would build.
        return startRoute.argsFrom(savedStateHandle)
    }
    /**
     * Defines what arguments are used for this nav graph.
     *
     * @param bundle The [Bundle] to read the arguments from.
     * @return The arguments as built from the [Bundle].
     */
    override fun argsFrom(bundle: Bundle?): OctopusNavArgs {
        // The bundle may be null, and this graph handles null exactly as the start route does.
        return startRoute.argsFrom(bundle)
    }
}
