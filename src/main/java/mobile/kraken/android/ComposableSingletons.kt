/*
 * Builds the main activity's root Compose content. It wraps the remembered app navigator in a
 * CompositeNavigator and hands it to KrakenApp. It fills the feature slots of the
 * AppDependenciesBuilder. For the current destination, it adds navigator dependencies chosen by
 * which nav graphs contain the current route. The navigator factories are plain lambdas, not
 * remembered values, so each call builds a new delegate over the same CompositeNavigator. Most
 * graph dependencies wrap the CompositeNavigator, while the top-up payment, refund, flex and other
 * heat-pump-controls graphs, and one registration each for bank details and payment settings, wrap
 * the raw base navigator.
 */
package mobile.kraken.android

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.settings.AppDependenciesBuilder
import app.navigation6.CompositeNavigator
import app.navigation8.KrakenApp
import krakenapp.rememberAppNavigator
import app.navigation11.ClientNavigator
import app.navigation11.ConfirmationNavigator
import app.navigation11.ConfirmationStubNavigator
import app.navigation11.DefaultClientNavigator
import app.navigation13.AccountNavigator
import app.navigation5.DelegatingNavigator
import app.navigation18.DelegatingSoldeLiaNavigator
import app.navigation18.NavigationDelegate
import app.navigation19.AppNavigationDelegate
import app.navigation.AppNavigatorDelegate
import app.navigation.payment.DelegatingPaymentNavigator
import app.heatpump.navigation.HeatpumpAppNavigator
import app.paymentsettings.PaymentSettingsNavigatorDelegate
import app.device.control.DeviceControlCallbacks
import app.navigation15.NavigationFallbacks
import app.usage.UsageSlotUi
import app.meterreading4.OctopusMeterReadingSlotUi
import app.dashboard2.OctopusDashboardSlotUi
import app.notifications.settings.OctopusNotificationsSlotUi
import devices.slot.OctopusDevicesSlotUi
import heatpump.ui.HeatPumpNavigatorDelegate
import homeslot.HomeSlotUi
import profile.navigation.CoreProfileNavigatorDelegate
import navigation.howtoplay.NavigatorHolder
import quickactions3.QuickActionNavigator
import galmevo.EldaRiaFooter
import switchboard.slot.SwitchboardSlotUi
import logging.LoggingFeature

import energy.octopus.charger.destinations.navgraphs.OEChargerSettingsGraph
import energy.octopus.heatpump.devicemanagement.destinations.navgraphs.HeatpumpChangeWiFiNavGraph
import energy.octopus.heatpump.settings.destinations.navgraphs.OctopusGalroLorNavGraph
import energy.octopus.prirelin.android.navgraphs.HeatpumpOnboardingNavGraph
import energy.octopus.prirelin.android.navgraphs.MainNavGraph
import energy.octopus.prirelin.android.navgraphs.OctopusHeatpumpDashboardNavGraph
import energy.octopus.prirelin.android.navgraphs.OctopusSoldeLiaChangeWifiNavGraph
import energy.octopus.prirelin.android.navgraphs.OctopusSoldeLiaSetupNavGraph
import energy.octopus.prirelin.android.navgraphs.OctopusPaymentSettingsNavGraph
import energy.octopus.prirelin.android.navgraphs.OctopusUpdateBankDetailsNavGraph
import energy.octopus.prirelin.android.navgraphs.TopUpPaymentGraph

import mobile.kraken.android.home.navgraphs.HomeGraph
import mobile.kraken.callano.destinations.navgraphs.DevicesGraph
import mobile.kraken.profile.android.navgraphs.ProfileGraph
import mobile.kraken.requestrefund.android.navgraphs.RequestRefundNavGraph
import mobile.kraken.fentania.controls.destinations.navgraphs.GarmeBexNavGraph
import mobile.kraken.fentania.heatpumps.destinations.navgraphs.DaikinHeatPumpControlsNavGraph
import mobile.kraken.fentania.heatpumps.destinations.navgraphs.FlexHeatPumpControlsNavGraph
import com.ramcosta.composedestinations.navigation.DependenciesContainerBuilder
import com.ramcosta.composedestinations.navigation.dependency
import com.ramcosta.composedestinations.utils.findDestination

/**
 * Root composable content of OctopusMainActivity.
 *
 * It creates the composite navigator, registers the feature slots on the app
 * builder and registers navigator dependencies for the nav graphs that contain
 * the current destination.
 */
object ComposableSingletons {

    /** The root composable content of the main activity. */
    val mainLambda: @Composable () -> Unit =
        { composeMainContent() }

    @Composable
    private fun composeMainContent() {
        val baseNavigator = rememberAppNavigator()
        // Keying remember on baseNavigator keeps one CompositeNavigator across recompositions. It
        // is rebuilt only when rememberAppNavigator returns a different instance, so every slot
        // and delegate created below keeps pointing at the same wrapper.
        val navigator = remember(baseNavigator) {
            CompositeNavigator(baseNavigator)
        }

        // These are factories, not instances. The home slot, the main graph, the devices graph and
        // the GarmeBex graph each invoke them, so each invocation yields its own object.
        val dashboardNavigator = { createDashboardViewModel(navigator) }
        val quickActionNavigator = { createAppNavigator(navigator) }

        // KrakenApp receives the navigator and a lambda run with the AppDependenciesBuilder as
        // receiver to fill the feature slots. The trailing lambda is run with a
        // DependenciesContainerBuilder as receiver, and that receiver is passed on as module.
        KrakenApp(
            navigator,
            { registerFeatureModules(navigator, dashboardNavigator, this) },
        ) {
            // The builder is passed explicitly as this, so registerNavGraphFeatures reads the
            // current back stack entry from it and registers dependencies on it.
            registerNavGraphFeatures(navigator, dashboardNavigator, quickActionNavigator, baseNavigator, this)
        }
    }

    /**
     * The return type is DeviceControlCallbacks, so callers see only that interface. The main,
     * devices and GarmeBex graphs register the result under that type.
     */
    private fun createAppNavigator(navigator: CompositeNavigator): DeviceControlCallbacks =
        QuickActionNavigator(navigator)

    /**
     * Both constructor arguments route through the same CompositeNavigator: one directly and one
     * through a NavigatorHolder that wraps it.
     */
    private fun createDashboardViewModel(navigator: CompositeNavigator) =
        AppNavigationDelegate(navigator, NavigatorHolder(navigator))

    /**
     * Each setter fills one slot of the builder. Only the usage, meter reading and dashboard slots
     * get the navigator directly. The home slot gets it through a delegate, and the switchboard,
     * notifications, login, devices and EldaRia slots are built with no arguments.
     */
    private fun registerFeatureModules(
        navigator: CompositeNavigator,
        dashboardNavigator: () -> AppNavigationDelegate,
        builder: AppDependenciesBuilder,
    ) {
        builder.setUsage(UsageSlotUi(navigator))
        builder.setMeterReading(OctopusMeterReadingSlotUi(navigator))
        builder.setSwitchboard(SwitchboardSlotUi())
        builder.setDashboard(OctopusDashboardSlotUi(navigator))
        builder.setNotifications(OctopusNotificationsSlotUi())
        builder.setLogin(LoggingFeature())
        builder.setDevices(OctopusDevicesSlotUi())
        builder.setEldaRia(EldaRiaFooter())
        // The factory is invoked here, so the home slot holds its own AppNavigationDelegate, a
        // different instance from the one the main graph registers.
        builder.setHome(HomeSlotUi(dashboardNavigator()))
    }

    /**
     * Registers navigator dependencies for every nav graph that contains the
     * route of the current back stack entry.
     */
    @Composable
    private fun registerNavGraphFeatures(
        navigator: CompositeNavigator,
        dashboardNavigator: () -> AppNavigationDelegate,
        quickActionNavigator: () -> DeviceControlCallbacks,
        baseNavigator: AccountNavigator,
        module: DependenciesContainerBuilder<*>,
    ) {
        // findDestination returns null when the graph has no destination with this route.
        // requireNotNull throws IllegalArgumentException if the back stack entry's destination has
        // no route. Keying remember on the entry repeats the lookup only when navigation moves to
        // another entry. Every graph check below is independent, so a route found in two graphs
        // turns on both blocks and adds both sets of dependencies.
        val soldeLiaSetupActive = remember(module.navBackStackEntry, OctopusSoldeLiaSetupNavGraph) {
            OctopusSoldeLiaSetupNavGraph.findDestination(requireNotNull(module.navBackStackEntry.destination.route)) != null
        }
        // The cast throws ClassCastException unless module is a DestinationDependenciesContainerImpl, and it is only reached
        // when the flag is true.
        if (soldeLiaSetupActive) {
            module.dependency(NavigationDelegate(navigator))
        }
        val soldeLiaChangeWifiActive = remember(module.navBackStackEntry, OctopusSoldeLiaChangeWifiNavGraph) {
            OctopusSoldeLiaChangeWifiNavGraph.findDestination(requireNotNull(module.navBackStackEntry.destination.route)) != null
        }
        if (soldeLiaChangeWifiActive) {
            module.dependency(DelegatingSoldeLiaNavigator(navigator))
        }
        val heatpumpChangeWifiActive = remember(module.navBackStackEntry, HeatpumpChangeWiFiNavGraph) {
            HeatpumpChangeWiFiNavGraph.findDestination(requireNotNull(module.navBackStackEntry.destination.route)) != null
        }
        if (heatpumpChangeWifiActive) {
            // DelegatingAppNavigator exists in several packages, and the package prefix picks the
            // heat-pump Wi-Fi one here. The same pattern selects the onboarding, charger settings,
            // core profile and bank details variants further down.
            module.dependency(heatpumpwifi.DelegatingAppNavigator(navigator))
        }
        val heatpumpOnboardingActive = remember(module.navBackStackEntry, HeatpumpOnboardingNavGraph) {
            HeatpumpOnboardingNavGraph.findDestination(requireNotNull(module.navBackStackEntry.destination.route)) != null
        }
        if (heatpumpOnboardingActive) {
            module.dependency(onboardingnavigation.DelegatingAppNavigator(navigator))
        }
        val heatpumpDashboardActive = remember(module.navBackStackEntry, OctopusHeatpumpDashboardNavGraph) {
            OctopusHeatpumpDashboardNavGraph.findDestination(requireNotNull(module.navBackStackEntry.destination.route)) != null
        }
        if (heatpumpDashboardActive) {
            module.dependency(HeatpumpAppNavigator(navigator))
        }
        val galroLorActive = remember(module.navBackStackEntry, OctopusGalroLorNavGraph) {
            OctopusGalroLorNavGraph.findDestination(requireNotNull(module.navBackStackEntry.destination.route)) != null
        }
        if (galroLorActive) {
            module.dependency(AppNavigatorDelegate(navigator))
        }
        val chargerSettingsActive = remember(module.navBackStackEntry, OEChargerSettingsGraph) {
            OEChargerSettingsGraph.findDestination(requireNotNull(module.navBackStackEntry.destination.route)) != null
        }
        if (chargerSettingsActive) {
            module.dependency(chargersettings.DelegatingAppNavigator(navigator))
        }
        // The main graph is the only one that gets three dependencies in one block: the dashboard
        // delegate, the quick-action callbacks and a heat-pump navigator.
        val mainActive = remember(module.navBackStackEntry, MainNavGraph) {
            MainNavGraph.findDestination(requireNotNull(module.navBackStackEntry.destination.route)) != null
        }
        if (mainActive) {
            val container = module
            // dependency registers each object under its reified type parameter, so the casts fix
            // the type that destinations look it up by.
            container.dependency(dashboardNavigator() as AppNavigationDelegate)
            container.dependency(quickActionNavigator() as DeviceControlCallbacks)
            // The root graph's heat-pump schedules (OEHeatpumpSchedulesScreenDestination) take the heat pump's navigator.
            container.dependency(HeatpumpAppNavigator(navigator))
        }
        val topUpPaymentActive = remember(module.navBackStackEntry, TopUpPaymentGraph) {
            TopUpPaymentGraph.findDestination(requireNotNull(module.navBackStackEntry.destination.route)) != null
        }
        if (topUpPaymentActive) {
            // Top-up payment, refund, and both heat-pump-controls graphs wrap baseNavigator itself
            // rather than the CompositeNavigator built in composeMainContent.
            module.dependency(DelegatingPaymentNavigator(baseNavigator))
        }
        val requestRefundActive = remember(module.navBackStackEntry, RequestRefundNavGraph) {
            RequestRefundNavGraph.findDestination(requireNotNull(module.navBackStackEntry.destination.route)) != null
        }
        if (requestRefundActive) {
            module.dependency(DelegatingNavigator(baseNavigator))
        }
        val bankDetailsActive = remember(module.navBackStackEntry, OctopusUpdateBankDetailsNavGraph) {
            OctopusUpdateBankDetailsNavGraph.findDestination(requireNotNull(module.navBackStackEntry.destination.route)) != null
        }
        if (bankDetailsActive) {
            // The cast makes the stub available under the ConfirmationNavigator interface rather
            // than its concrete class.
            module.dependency(ConfirmationStubNavigator(baseNavigator) as ConfirmationNavigator)
        }
        val paymentSettingsActive = remember(module.navBackStackEntry, OctopusPaymentSettingsNavGraph) {
            OctopusPaymentSettingsNavGraph.findDestination(requireNotNull(module.navBackStackEntry.destination.route)) != null
        }
        if (paymentSettingsActive) {
            module.dependency(DefaultClientNavigator(baseNavigator) as ClientNavigator)
        }
        val flexHeatPumpControlsActive = remember(module.navBackStackEntry, FlexHeatPumpControlsNavGraph) {
            FlexHeatPumpControlsNavGraph.findDestination(requireNotNull(module.navBackStackEntry.destination.route)) != null
        }
        if (flexHeatPumpControlsActive) {
            // The flex graph and the other heat-pump controls graph each receive a new
            // HeatPumpNavigatorDelegate over baseNavigator.
            module.dependency(HeatPumpNavigatorDelegate(baseNavigator))
        }
        val daikinHeatPumpControlsActive = remember(module.navBackStackEntry, DaikinHeatPumpControlsNavGraph) {
            DaikinHeatPumpControlsNavGraph.findDestination(requireNotNull(module.navBackStackEntry.destination.route)) != null
        }
        if (daikinHeatPumpControlsActive) {
            module.dependency(HeatPumpNavigatorDelegate(baseNavigator))
        }
        val devicesActive = remember(module.navBackStackEntry, DevicesGraph) {
            DevicesGraph.findDestination(requireNotNull(module.navBackStackEntry.destination.route)) != null
        }
        if (devicesActive) {
            // The factory is called anew here. If both this graph and the main graph match the
            // route, each registration gets its own QuickActionNavigator.
            module.dependency(quickActionNavigator() as DeviceControlCallbacks)
        }
        val garmeBexActive = remember(module.navBackStackEntry, GarmeBexNavGraph) {
            GarmeBexNavGraph.findDestination(requireNotNull(module.navBackStackEntry.destination.route)) != null
        }
        if (garmeBexActive) {
            module.dependency(quickActionNavigator() as DeviceControlCallbacks)
        }
        val paymentSettingsDelegateActive = remember(module.navBackStackEntry, OctopusPaymentSettingsNavGraph) {
            OctopusPaymentSettingsNavGraph.findDestination(requireNotNull(module.navBackStackEntry.destination.route)) != null
        }
        if (paymentSettingsDelegateActive) {
            // This is the same graph test as paymentSettingsActive, held in its own remember slot.
            // This ClientNavigator is built on the CompositeNavigator and wrapped in
            // PaymentSettingsNavigatorDelegate.
            module.dependency(PaymentSettingsNavigatorDelegate(DefaultClientNavigator(navigator)) as ClientNavigator)
        }
        val profileActive = remember(module.navBackStackEntry, ProfileGraph) {
            ProfileGraph.findDestination(requireNotNull(module.navBackStackEntry.destination.route)) != null
        }
        if (profileActive) {
            // The profile and home graphs both receive a CoreProfileNavigatorDelegate over the
            // core-profile DelegatingAppNavigator, registered as NavigationFallbacks. Each is a
            // separate instance.
            module.dependency(CoreProfileNavigatorDelegate(coreprofile.DelegatingAppNavigator(navigator)) as NavigationFallbacks)
        }
        val homeActive = remember(module.navBackStackEntry, HomeGraph) {
            HomeGraph.findDestination(requireNotNull(module.navBackStackEntry.destination.route)) != null
        }
        if (homeActive) {
            module.dependency(CoreProfileNavigatorDelegate(coreprofile.DelegatingAppNavigator(navigator)) as NavigationFallbacks)
        }
        val bankDetailsDelegateActive = remember(module.navBackStackEntry, OctopusUpdateBankDetailsNavGraph) {
            OctopusUpdateBankDetailsNavGraph.findDestination(requireNotNull(module.navBackStackEntry.destination.route)) != null
        }
        if (bankDetailsDelegateActive) {
            // This is the same graph test as bankDetailsActive, in its own remember slot. This
            // ConfirmationNavigator comes from the bank-details DelegatingAppNavigator over the
            // CompositeNavigator.
            module.dependency(bankdetails.DelegatingAppNavigator(navigator) as ConfirmationNavigator)
        }
    }
}
