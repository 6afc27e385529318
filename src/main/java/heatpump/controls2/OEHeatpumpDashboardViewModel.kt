/*
 * Builds the heat pump dashboard screen as a Compose view model that takes a flow of user events
 * and returns the current view state. The view model only holds its collaborators, and a factory
 * creates one per heat pump controller. The nested sealed types define every input event, the
 * three screen states, the menu entries and the navigation targets the dashboard can request. All
 * state work is handed to a separate composable viewState function, which receives these
 * collaborators together with the events.
 */
package heatpump.controls2

import heatpump.controls2.OEHeatpumpDashboardViewModel.Event
import heatpump.controls2.OEHeatpumpDashboardViewModel.ViewState
import androidx.compose.runtime.Composable
import app.account.AccountApi
import app.analytics4.AnalyticsProvider
import app.config.AppConfigFetcher
import app.energy3.InternalLink
import app.featureflags.FeatureFlagManager
import app.logging.AppLogger
import app.mvi.ComposeViewModel
import app.mvi.ComposeViewModelFactory
import app.smartcontrol.FirstTimeStateHolder
import app.time.Clock
import app.time.Instant
import telnonix.CtaType
import telnonix.DynamicSection
import telnonix.viewmodel.TelnoNixViewModel
import faq.SmartDeviceEmailData
import heatpump.ControlMode
import heatpump.HeatpumpController
import heatpump.OperationalState
import heatpump.model.HeatpumpZenvoVel
import heatpump.model.HeatpumpZone
import heatpump2.ControlMethodProvider
import heatpump2.ControlMethodUpdater
import kotlinx.coroutines.flow.Flow

/**
 * The constructor is internal, so code outside the module gets instances through Factory. The
 * class keeps no mutable fields of its own, and every value on screen comes from the viewState
 * call.
 */
class OEHeatpumpDashboardViewModel internal constructor(
    private val heatpump: HeatpumpController,
    private val heatpumpConfigurationRepository: AccountApi,
    private val heatpumpControlMethodUseCase: ControlMethodProvider,
    private val telnoNixViewModelFactory: TelnoNixViewModel.ViewModelFactory,
    private val smartControlStateSettings: FirstTimeStateHolder,
    private val updateOEHeatpumpControlMethodUseCase: ControlMethodUpdater,
    private val featureFlagManager: FeatureFlagManager,
    private val appConfigFetcher: AppConfigFetcher,
    private val analyticsProvider: AnalyticsProvider,
    private val clock: Clock,
    private val logger: AppLogger,
) : ComposeViewModel<Event, ViewState>() {
    /**
     * Only the controller is supplied per call, so one factory instance can build a dashboard view
     * model for each heat pump.
     */
    interface Factory : ComposeViewModelFactory<Event, ViewState> {
        fun create(heatpump: HeatpumpController): ComposeViewModel<Event, ViewState>
    }

    /**
     * Holds every dependency except the controller and passes each one unchanged into the view
     * model on every create call.
     */
    class DefaultDashboardViewModelFactory internal constructor(
        private val heatpumpConfigurationRepository: AccountApi,
        private val heatpumpControlMethodUseCase: ControlMethodProvider,
        private val telnoNixViewModelFactory: TelnoNixViewModel.ViewModelFactory,
        private val smartControlStateSettings: FirstTimeStateHolder,
        private val updateOEHeatpumpControlMethodUseCase: ControlMethodUpdater,
        private val featureFlagManager: FeatureFlagManager,
        private val appConfigFetcher: AppConfigFetcher,
        private val analyticsProvider: AnalyticsProvider,
        private val clock: Clock,
        private val logger: AppLogger,
    ) : Factory {
        /**
         * Each call builds a new view model, so two calls for the same controller do not share
         * state.
         */
        override fun create(heatpump: HeatpumpController): ComposeViewModel<Event, ViewState> = OEHeatpumpDashboardViewModel(
            heatpump = heatpump,
            heatpumpConfigurationRepository = heatpumpConfigurationRepository,
            heatpumpControlMethodUseCase = heatpumpControlMethodUseCase,
            telnoNixViewModelFactory = telnoNixViewModelFactory,
            smartControlStateSettings = smartControlStateSettings,
            updateOEHeatpumpControlMethodUseCase = updateOEHeatpumpControlMethodUseCase,
            featureFlagManager = featureFlagManager,
            appConfigFetcher = appConfigFetcher,
            analyticsProvider = analyticsProvider,
            clock = clock,
            logger = logger,
        )
    }

    /**
     * These events reach the view model only through the events flow passed to viewState.
     */
    sealed interface Event {
        object OnOpened : Event
        data object OnWifiSettingsTapped : Event
        data object OnSettingsTapped : Event
        data class OnZoneSelected(val zone: HeatpumpZone) : Event
        data class DynamicCardClicked(val cta: CtaType) : Event
        /**
         * The tapped MenuItem is carried as is, so adding a MenuItem subtype also needs handling
         * wherever this event is consumed.
         */
        data class OnMenuItemTapped(val item: MenuItem) : Event
        data object OnSmartControlWelcomingAlertClicked : Event
        data object OnNavigationComplete : Event
        data object EnableSmartControl : Event
    }

    sealed class MenuItem {
        data object Performance : MenuItem()
        data object Schedules : MenuItem()
    }

    sealed interface ViewState {
        data object Loading : ViewState
        /**
         * Carries the controller, its zones and the selected zone together with the reading time,
         * flags and any pending navigation, so the UI can render from this one object.
         */
        data class Loaded(
            val heatpump: HeatpumpController,
            val zones: List<HeatpumpZone>,
            val selection: HeatpumpZone,
            val readAt: Instant,
            val isRefreshing: Boolean,
            val isLoading: Boolean,
            val dynamicSections: List<DynamicSection>,
            val menuItems: List<MenuItem>,
            val isWaterZoneDemandingHeat: Boolean,
            val navigationState: NavigationState?,
            val operationalState: OperationalState,
            val controlMethod: ControlMode,
            val emailData: SmartDeviceEmailData,
            val isFirstTimeInSmartState: Boolean,
        ) : ViewState

        data object Error : ViewState
    }

    /**
     * The screens and links the dashboard can send the user to, delivered through
     * Loaded.navigationState.
     */
    sealed class NavigationState {
        data object WifiSettingsScreen : NavigationState()
        /**
         * Bundles the controller, its heating zones and the connection flag so the settings screen
         * can open with these values already known.
         */
        data class SettingsScreen(
            val heatpump: HeatpumpController,
            val heatingZones: List<HeatpumpZenvoVel>,
            val isConnected: Boolean,
        ) : NavigationState()

        data class SchedulesScreen(val heatpump: HeatpumpController, val zone: HeatpumpZone) : NavigationState()
        data class PerformanceScreen(val heatpump: HeatpumpController) : NavigationState()
        data class OpenLink(val heatpumpLink: HeatpumpLink) : NavigationState()
    }

    /**
     * Callers read link from the base type, and BackendLink passes its backendLink up as link, so
     * both properties hold the same value.
     */
    sealed class HeatpumpLink(val link: InternalLink) {
        data class BackendLink(val backendLink: InternalLink) : HeatpumpLink(link = backendLink)
    }

    /**
     * Runs in composition and forwards every constructor dependency plus the events flow. The
     * control method updater is passed under the name setHeatpumpControlMethod, so it is known by
     * that name on the receiving side.
     */
    @Composable
    override fun viewState(events: Flow<Event>): ViewState = viewState(
        heatpump = heatpump,
        heatpumpConfigurationRepository = heatpumpConfigurationRepository,
        heatpumpControlMethodUseCase = heatpumpControlMethodUseCase,
        telnoNixViewModelFactory = telnoNixViewModelFactory,
        smartControlStateSettings = smartControlStateSettings,
        setHeatpumpControlMethod = updateOEHeatpumpControlMethodUseCase,
        featureFlagManager = featureFlagManager,
        appConfigFetcher = appConfigFetcher,
        analyticsProvider = analyticsProvider,
        clock = clock,
        logger = logger,
        events = events,
    )
}
