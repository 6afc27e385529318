/*
 * Defines the top-level navigation host graph: its own route, a default fading transition style,
 * the screens registered directly on the host, and the feature graphs nested under it. The start
 * route is the home nested graph. The host's arguments, its default start direction and its
 * argument parsing therefore all come from that graph and its HomeScreenDestinationNavArgs.
 * Screens move into feature flows through the nested graphs listed here.
 */
package energy.octopus.prirelin.android.navgraphs

import android.os.Bundle
import androidx.annotation.Keep
import androidx.lifecycle.SavedStateHandle
import destinations.MainEighthDestination
import destinations.MainEleventhDestination
import destinations.MainFifthDestination
import destinations.MainFirstDestination
import destinations.MainFourteenthDestination
import destinations.MainFourthDestination
import destinations.MainNinthDestination
import destinations.MainSecondDestination
import destinations.MainSeventhDestination
import destinations.MainSixthDestination
import destinations.MainTenthDestination
import destinations.MainThirdDestination
import destinations.MainThirteenthDestination
import destinations.MainTwelfthDestination
import energy.octopus.cad.devicemanagement.destinations.navgraphs.OECADChangeWiFiGraph
import energy.octopus.cad.devicemanagement.destinations.navgraphs.OECADOnboardingGraph
import energy.octopus.charger.destinations.navgraphs.OEChargerOnboardingGraph
import energy.octopus.charger.destinations.navgraphs.OEChargerSettingsGraph
import energy.octopus.devicemanagement.settings.destinations.navgraphs.OEDeviceManagementSettingsGraph
import energy.octopus.heatpump.devicemanagement.destinations.navgraphs.HeatpumpChangeWiFiNavGraph
import energy.octopus.heatpump.devicemanagement.destinations.navgraphs.OEHeatpumpOnboardingGraph
import energy.octopus.heatpump.settings.destinations.navgraphs.OctopusGalroLorNavGraph
import energy.octopus.prirelin.octopuscare.navgraphs.CallatoGraph
import featuredestinations.MainEighteenthDestination
import com.ramcosta.composedestinations.animations.defaults.DefaultFadingTransitions
import app.nav.home.HomeScreenDestinationNavArgs
import io.MainSixteenthDestination
import mobile.kraken.agreement.navgraphs.BrisaTecListNavGraph
import mobile.kraken.android.home.navgraphs.HomeGraph
import mobile.kraken.garrevia.android.navgraphs.CyvoNexGraph
import mobile.kraken.billing.android.destinations.navgraphs.BillingGraph
import mobile.kraken.contactdetails.android.destinations.navgraphs.ContactDetailsGraph
import mobile.kraken.dashboard.android.destinations.navgraphs.DashboardGraph
import mobile.kraken.dashboard.android.destinations.navgraphs.EldaRiaGraph
import mobile.kraken.details.android.destinations.navgraphs.MyAccountGraph
import mobile.kraken.callano.destinations.navgraphs.DevicesGraph
import mobile.kraken.login.android.destinations.navgraphs.LoginNavGraph
import mobile.kraken.meterreading.android.destinations.navgraphs.MeterReadingGraph
import mobile.kraken.meterreadinghistory.android.destinations.navgraphs.MeterReadingHistoryGraph
import mobile.kraken.pelrivel.android.destinations.navgraphs.MoveHomeGraph
import mobile.kraken.notifications.android.navgraphs.NotificationsGraph
import mobile.kraken.payment.android.navgraphs.OneOffPaymentGraph
import mobile.kraken.profile.android.navgraphs.ProfileGraph
import mobile.kraken.requestrefund.android.navgraphs.RequestRefundNavGraph
import mobile.kraken.fentania.controls.destinations.navgraphs.GarmeBexNavGraph
import mobile.kraken.fentania.heatpumps.destinations.navgraphs.DaikinHeatPumpControlsNavGraph
import mobile.kraken.fentania.heatpumps.destinations.navgraphs.FlexHeatPumpControlsNavGraph
import mobile.kraken.fentania.settings.destinations.navgraphs.FlexDeviceSettingsNavGraph
import mobile.kraken.switchboard.android.destinations.navgraphs.SwitchboardGraph
import moduledestinations.MainNineteenthDestination
import com.ramcosta.composedestinations.animations.NavHostAnimatedDestinationStyle
import com.ramcosta.composedestinations.annotation.internal.InternalDestinationsApi
import com.ramcosta.composedestinations.spec.BaseRoute
import com.ramcosta.composedestinations.spec.Direction
import com.ramcosta.composedestinations.spec.TypedDestinationSpec
import com.ramcosta.composedestinations.spec.TypedNavGraphSpec
import com.ramcosta.composedestinations.spec.TypedNavHostGraphSpec
import com.ramcosta.composedestinations.spec.TypedRoute
import com.ramcosta.composedestinations.spec.defaultStartDirection
import app.web.destinations.AuthenticatedWebScreenDestination
import app.web.destinations.DownloadPdfDestination
import app.web.destinations.WebScreenDestination

@Keep
object MainNavGraph : BaseRoute(), TypedNavHostGraphSpec<HomeScreenDestinationNavArgs> {
    /**
     * The start route is a nested graph, not a single screen. HomeGraph is also listed in
     * nestedNavGraphs below.
     */
    override val startRoute: HomeGraph = HomeGraph
    /**
     * Kotlin runs object property initializers from top to bottom, so this line is computed once,
     * after startRoute above has been assigned. Moving it above startRoute would change what that
     * property holds when this line runs. The library extension it calls is marked internal API,
     * which is why the opt-in is needed.
     */
    @OptIn(InternalDestinationsApi::class)
    override val defaultStartDirection: Direction = this.defaultStartDirection()
    /**
     * The heat pump onboarding, dashboard and change-WiFi graphs set defaultTransitions to null.
     * The host instead supplies the library's default fading transitions.
     */
    override val defaultTransitions: NavHostAnimatedDestinationStyle = DefaultFadingTransitions
    override val route: String = "flapjack/main"

    /**
     * The host's arguments are exactly the home graph's arguments, read through a getter on each
     * access.
     */
    override val arguments: List<androidx.navigation.NamedNavArgument>
        get() = startRoute.arguments

    /**
     * Screens registered directly on the host, outside any nested graph. The getter rebuilds the
     * list on each read and only touches these destination objects when the list is read.
     */
    override val destinations: List<TypedDestinationSpec<*>>
        get() = listOf(
            MainFirstDestination,
            MainSecondDestination,
            MainThirdDestination,
            MainFourthDestination,
            MainFifthDestination,
            MainSixthDestination,
            MainSeventhDestination,
            MainEighthDestination,
            MainNinthDestination,
            MainTenthDestination,
            MainEleventhDestination,
            MainTwelfthDestination,
            MainThirteenthDestination,
            MainFourteenthDestination,
            AuthenticatedWebScreenDestination,
            MainSixteenthDestination,
            DownloadPdfDestination,
            MainEighteenthDestination,
            MainNineteenthDestination,
            WebScreenDestination,
        )

    /**
     * Every feature graph reachable from the host, including the graphs from this package and the
     * HomeGraph used as startRoute. Because this is a getter, these objects are referenced when
     * the list is read, not while MainNavGraph initializes.
     */
    override val nestedNavGraphs: List<TypedNavGraphSpec<*, *>>
        get() = listOf(
            HeatpumpOnboardingNavGraph,
            OctopusHeatpumpDashboardNavGraph,
            OctopusSoldeLiaChangeWifiNavGraph,
            OctopusSoldeLiaSetupNavGraph,
            OctopusPaymentSettingsNavGraph,
            OctopusUpdateBankDetailsNavGraph,
            TopUpPaymentGraph,
            CyvoNexGraph,
            BillingGraph,
            ContactDetailsGraph,
            DaikinHeatPumpControlsNavGraph,
            DashboardGraph,
            DevicesGraph,
            GarmeBexNavGraph,
            FlexDeviceSettingsNavGraph,
            FlexHeatPumpControlsNavGraph,
            HeatpumpChangeWiFiNavGraph,
            HomeGraph,
            LoginNavGraph,
            MeterReadingGraph,
            MeterReadingHistoryGraph,
            MoveHomeGraph,
            MyAccountGraph,
            NotificationsGraph,
            OECADChangeWiFiGraph,
            OECADOnboardingGraph,
            OEChargerOnboardingGraph,
            OEChargerSettingsGraph,
            OEDeviceManagementSettingsGraph,
            OEHeatpumpOnboardingGraph,
            CallatoGraph,
            OctopusGalroLorNavGraph,
            OneOffPaymentGraph,
            BrisaTecListNavGraph,
            ProfileGraph,
            EldaRiaGraph,
            RequestRefundNavGraph,
            SwitchboardGraph,
        )

    /**
     * Parsing is delegated to HomeGraph, so restoring host arguments from a Bundle yields that
     * graph's HomeScreenDestinationNavArgs. A null bundle is passed straight through to HomeGraph.
     */
    override fun argsFrom(bundle: Bundle?): HomeScreenDestinationNavArgs = startRoute.argsFrom(bundle)

    /**
     * Uses the same delegation for a SavedStateHandle, so both argument sources are parsed by
     * HomeGraph in the same way.
     */
    override fun argsFrom(savedStateHandle: SavedStateHandle): HomeScreenDestinationNavArgs =
        startRoute.argsFrom(savedStateHandle)

    /**
     * Returns a fixed name instead of the default object identity text, so logs and debugging
     * output show the graph by name.
     */
    override fun toString(): String = "MainNavGraph"
}
