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
import com.ramcosta.composedestinations.navigation.DestinationDependenciesContainerImpl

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
        // Keyed on baseNavigator, so a new CompositeNavigator is built only when baseNavigator
        // changes. Otherwise every slot and delegate in this composition wraps the same instance.
        val navigator = remember(baseNavigator) {
            CompositeNavigator(baseNavigator)
        }

        // These are factories, not instances. Every invocation builds a new object around the
        // shared CompositeNavigator.
        val dashboardNavigator = { createDashboardViewModel(navigator) }
        val quickActionNavigator = { createAppNavigator(navigator) }

        // The first lambda fills the AppDependenciesBuilder receiver with feature slots. The
        // trailing lambda runs in composition and performs the per-graph registrations.
        KrakenApp(
            navigator,
            { registerFeatureModules(navigator, dashboardNavigator, this) },
        ) {
            registerNavGraphFeatures(navigator, dashboardNavigator, quickActionNavigator, baseNavigator, this)
        }
    }

    /**
     * The QuickActionNavigator is returned as DeviceControlCallbacks, the type it is registered
     * under.
     */
    private fun createAppNavigator(navigator: CompositeNavigator): DeviceControlCallbacks =
        QuickActionNavigator(navigator)

    /**
     * Each call creates both a new NavigatorHolder and a new AppNavigationDelegate over the same
     * navigator.
     */
    private fun createDashboardViewModel(navigator: CompositeNavigator) =
        AppNavigationDelegate(navigator, NavigatorHolder(navigator))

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
        // dashboardNavigator() is invoked here, so HomeSlotUi holds its own AppNavigationDelegate,
        // separate from any registered for the main graph.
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
        module: pc.a_2,
    ) {
        // The flag is recomputed only when module.a() changes, so a registration stays in place
        // until then. requireNotNull throws IllegalArgumentException if module.a().f().t() is
        // null, and each later block repeats the same check.
        val soldeLiaSetupActive = remember(module.a(), OctopusSoldeLiaSetupNavGraph) {
            sc.d_2.b(OctopusSoldeLiaSetupNavGraph, requireNotNull(module.a().f().t())) != null
        }
        // The cast throws ClassCastException unless module is a DestinationDependenciesContainerImpl, and it is only reached
        // when the flag is true.
        if (soldeLiaSetupActive) {
            (module as DestinationDependenciesContainerImpl<*>).dependency(NavigationDelegate(navigator), NavigationDelegate::class)
        }
        val soldeLiaChangeWifiActive = remember(module.a(), OctopusSoldeLiaChangeWifiNavGraph) {
            sc.d_2.b(OctopusSoldeLiaChangeWifiNavGraph, requireNotNull(module.a().f().t())) != null
        }
        if (soldeLiaChangeWifiActive) {
            (module as DestinationDependenciesContainerImpl<*>).dependency(DelegatingSoldeLiaNavigator(navigator), DelegatingSoldeLiaNavigator::class)
        }
        val heatpumpChangeWifiActive = remember(module.a(), HeatpumpChangeWiFiNavGraph) {
            sc.d_2.b(HeatpumpChangeWiFiNavGraph, requireNotNull(module.a().f().t())) != null
        }
        if (heatpumpChangeWifiActive) {
            (module as DestinationDependenciesContainerImpl<*>).dependency(heatpumpwifi.DelegatingAppNavigator(navigator), heatpumpwifi.DelegatingAppNavigator::class)
        }
        val heatpumpOnboardingActive = remember(module.a(), HeatpumpOnboardingNavGraph) {
            sc.d_2.b(HeatpumpOnboardingNavGraph, requireNotNull(module.a().f().t())) != null
        }
        if (heatpumpOnboardingActive) {
            (module as DestinationDependenciesContainerImpl<*>).dependency(onboardingnavigation.DelegatingAppNavigator(navigator), onboardingnavigation.DelegatingAppNavigator::class)
        }
        val heatpumpDashboardActive = remember(module.a(), OctopusHeatpumpDashboardNavGraph) {
            sc.d_2.b(OctopusHeatpumpDashboardNavGraph, requireNotNull(module.a().f().t())) != null
        }
        if (heatpumpDashboardActive) {
            (module as DestinationDependenciesContainerImpl<*>).dependency(HeatpumpAppNavigator(navigator), HeatpumpAppNavigator::class)
        }
        val galroLorActive = remember(module.a(), OctopusGalroLorNavGraph) {
            sc.d_2.b(OctopusGalroLorNavGraph, requireNotNull(module.a().f().t())) != null
        }
        if (galroLorActive) {
            (module as DestinationDependenciesContainerImpl<*>).dependency(AppNavigatorDelegate(navigator), AppNavigatorDelegate::class)
        }
        val chargerSettingsActive = remember(module.a(), OEChargerSettingsGraph) {
            sc.d_2.b(OEChargerSettingsGraph, requireNotNull(module.a().f().t())) != null
        }
        if (chargerSettingsActive) {
            (module as DestinationDependenciesContainerImpl<*>).dependency(chargersettings.DelegatingAppNavigator(navigator), chargersettings.DelegatingAppNavigator::class)
        }
        val mainActive = remember(module.a(), MainNavGraph) {
            sc.d_2.b(MainNavGraph, requireNotNull(module.a().f().t())) != null
        }
        if (mainActive) {
            val container = module as DestinationDependenciesContainerImpl<*>
            // The main graph gets two entries: a fresh AppNavigationDelegate and a fresh
            // QuickActionNavigator.
            container.e(dashboardNavigator(), AppNavigationDelegate::class)
            container.e(quickActionNavigator(), DeviceControlCallbacks::class)
        }
        val topUpPaymentActive = remember(module.a(), TopUpPaymentGraph) {
            sc.d_2.b(TopUpPaymentGraph, requireNotNull(module.a().f().t())) != null
        }
        // The payment, refund, bank details stub, client and heat pump control blocks wrap
        // baseNavigator directly instead of the CompositeNavigator.
        if (topUpPaymentActive) {
            (module as DestinationDependenciesContainerImpl<*>).dependency(DelegatingPaymentNavigator(baseNavigator), DelegatingPaymentNavigator::class)
        }
        val requestRefundActive = remember(module.a(), RequestRefundNavGraph) {
            sc.d_2.b(RequestRefundNavGraph, requireNotNull(module.a().f().t())) != null
        }
        if (requestRefundActive) {
            (module as DestinationDependenciesContainerImpl<*>).dependency(DelegatingNavigator(baseNavigator), DelegatingNavigator::class)
        }
        val bankDetailsActive = remember(module.a(), OctopusUpdateBankDetailsNavGraph) {
            sc.d_2.b(OctopusUpdateBankDetailsNavGraph, requireNotNull(module.a().f().t())) != null
        }
        if (bankDetailsActive) {
            (module as DestinationDependenciesContainerImpl<*>).dependency(ConfirmationStubNavigator(baseNavigator), ConfirmationNavigator::class)
        }
        val paymentSettingsActive = remember(module.a(), OctopusPaymentSettingsNavGraph) {
            sc.d_2.b(OctopusPaymentSettingsNavGraph, requireNotNull(module.a().f().t())) != null
        }
        if (paymentSettingsActive) {
            (module as DestinationDependenciesContainerImpl<*>).dependency(DefaultClientNavigator(baseNavigator), ClientNavigator::class)
        }
        val flexHeatPumpControlsActive = remember(module.a(), FlexHeatPumpControlsNavGraph) {
            sc.d_2.b(FlexHeatPumpControlsNavGraph, requireNotNull(module.a().f().t())) != null
        }
        if (flexHeatPumpControlsActive) {
            (module as DestinationDependenciesContainerImpl<*>).dependency(HeatPumpNavigatorDelegate(baseNavigator), HeatPumpNavigatorDelegate::class)
        }
        val daikinHeatPumpControlsActive = remember(module.a(), DaikinHeatPumpControlsNavGraph) {
            sc.d_2.b(DaikinHeatPumpControlsNavGraph, requireNotNull(module.a().f().t())) != null
        }
        // This uses the same HeatPumpNavigatorDelegate::class key as the flex heat pump block, so
        // both graphs get a delegate of the same type over baseNavigator.
        if (daikinHeatPumpControlsActive) {
            (module as DestinationDependenciesContainerImpl<*>).dependency(HeatPumpNavigatorDelegate(baseNavigator), HeatPumpNavigatorDelegate::class)
        }
        val devicesActive = remember(module.a(), DevicesGraph) {
            sc.d_2.b(DevicesGraph, requireNotNull(module.a().f().t())) != null
        }
        // Each call to quickActionNavigator() builds a new QuickActionNavigator, so the main,
        // devices and flex controls blocks never share an instance.
        if (devicesActive) {
            (module as DestinationDependenciesContainerImpl<*>).dependency(quickActionNavigator(), DeviceControlCallbacks::class)
        }
        val garmeBexActive = remember(module.a(), GarmeBexNavGraph) {
            sc.d_2.b(GarmeBexNavGraph, requireNotNull(module.a().f().t())) != null
        }
        if (garmeBexActive) {
            (module as DestinationDependenciesContainerImpl<*>).dependency(quickActionNavigator(), DeviceControlCallbacks::class)
        }
        val paymentSettingsDelegateActive = remember(module.a(), OctopusPaymentSettingsNavGraph) {
            sc.d_2.b(OctopusPaymentSettingsNavGraph, requireNotNull(module.a().f().t())) != null
        }
        // This block checks the same graph and passes the same ClientNavigator::class key as the
        // DefaultClientNavigator block above. This one wraps the composite navigator, while the
        // earlier one wraps baseNavigator.
        if (paymentSettingsDelegateActive) {
            (module as DestinationDependenciesContainerImpl<*>).dependency(PaymentSettingsNavigatorDelegate(DefaultClientNavigator(navigator)), ClientNavigator::class)
        }
        val profileActive = remember(module.a(), ProfileGraph) {
            sc.d_2.b(ProfileGraph, requireNotNull(module.a().f().t())) != null
        }
        if (profileActive) {
            (module as DestinationDependenciesContainerImpl<*>).dependency(CoreProfileNavigatorDelegate(coreprofile.DelegatingAppNavigator(navigator)), NavigationFallbacks::class)
        }
        val homeActive = remember(module.a(), HomeGraph) {
            sc.d_2.b(HomeGraph, requireNotNull(module.a().f().t())) != null
        }
        // This passes the same delegate type and NavigationFallbacks::class key as the profile
        // block.
        if (homeActive) {
            (module as DestinationDependenciesContainerImpl<*>).dependency(CoreProfileNavigatorDelegate(coreprofile.DelegatingAppNavigator(navigator)), NavigationFallbacks::class)
        }
        val bankDetailsDelegateActive = remember(module.a(), OctopusUpdateBankDetailsNavGraph) {
            sc.d_2.b(OctopusUpdateBankDetailsNavGraph, requireNotNull(module.a().f().t())) != null
        }
        // This block checks the same graph as the ConfirmationStubNavigator block above and passes
        // the same ConfirmationNavigator::class key. Both run in this order within one
        // composition.
        if (bankDetailsDelegateActive) {
            (module as DestinationDependenciesContainerImpl<*>).dependency(bankdetails.DelegatingAppNavigator(navigator), ConfirmationNavigator::class)
        }
    }
}
