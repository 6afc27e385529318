/*
 * Builds the view state for a heat pump settings screen from a flow of HeatpumpEvent, using
 * Compose state and effects. viewState passes the constructor fields to buildViewState, which
 * wires several composable helpers: analytics tracking, a navigation route set and cleared by
 * events, the observed control mode, an update job started by ToggleSmartControl events, and a
 * nullable smart-control toggle. Their results feed buildMenuItems and the GalroLorViewState. The
 * factory holds the shared dependencies, and each create call supplies the per-screen heat pump,
 * zones and connection flag.
 */
package heatpump3

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import app.analytics4.AnalyticsScreen as Screen
import app.analytics4.AnalyticsEvent
import app.analytics4.AnalyticsProvider
import app.error.DomainException
import app.featureflag.FeatureFlagManager
import app.logging.AppLogger
import app.logging.reportError
import app.mvi.ComposeViewModel
import app.mvi.ComposeViewModelFactory
import app.mvi.currentPlatformLifecycle
import app.mvi.repeat
import belmetia.SettingsEnabledFlag
import heatpump.ControlMode
import heatpump.HeatpumpController
import heatpump.model.HeatpumpZenvoVel
import heatpump.zone.ZoneSettingsFlag
import heatpump2.ControlMethodProvider
import heatpump2.ControlMethodUpdater
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterIsInstance

public class GalroLorViewModel(
    private val heatpump: HeatpumpController,
    private val heatingZones: List<HeatpumpZenvoVel>,
    private val isConnected: Boolean,
    private val smartControlMethodUseCase: ControlMethodProvider,
    private val updateControlMethodUseCase: ControlMethodUpdater,
    private val featureFlagManager: FeatureFlagManager,
    private val analyticsProvider: AnalyticsProvider,
    private val logger: AppLogger,
) : ComposeViewModel<HeatpumpEvent, GalroLorViewState>() {
    @Composable
    private fun controlMethodState(
        provider: ControlMethodProvider,
        heatpump: HeatpumpController,
    ): State<ControlMode> {
        // Keyed on heatpump and provider so the observation flow is created once per pair. Without
        // remember, each recomposition would build a new flow and restart its collection.
        val controlMode = remember(heatpump, provider) {
            provider.observeControlMethod(heatpump.accountNumber, heatpump.id)
        }
        // Reports Manual until the flow emits its first mode.
        return controlMode.collectAsState(ControlMode.Manual)
    }

    @Composable
    private fun produceNavigationState(
        events: Flow<HeatpumpEvent>,
    ): State<GalroLorRoute?> {
        // Null means no pending navigation. A route stays set until a NavigationComplete event
        // clears it.
        val navigationState = remember { mutableStateOf<GalroLorRoute?>(null) }
        LaunchedEffect(events) {
            events.collect { event ->
                when (event) {
                    is HeatpumpEvent.NavigateTo -> navigationState.value = event.route
                    HeatpumpEvent.NavigationComplete -> navigationState.value = null
                    else -> {
                        // No-op
                    }
                }
            }
        }
        return navigationState
    }


    /**
     * Always returns four entries in the order wifi, settings, rename zones, toggle. Hidden
     * entries are null rather than removed, so callers must skip nulls, and the positions stay
     * fixed.
     */
    private fun buildMenuItems(
        heatpump: HeatpumpController,
        heatingZones: List<HeatpumpZenvoVel>,
        isConnected: Boolean,
        featureFlagManager: FeatureFlagManager,
        smartControlToggle: HeatpumpUiAction.SmartControlToggle?,
    ): List<HeatpumpUiAction?> {
        val wifiMenuItem = HeatpumpUiAction.Navigation(GalroLorRoute.WiFiSettings)
        val belmeTiaSettings =
            HeatpumpUiAction.Navigation(GalroLorRoute.BelmeTiaSettings(heatpump))
            .takeIf { featureFlagManager.isEnabled(SettingsEnabledFlag) }
        // The first takeIf yields null unless zones exist and the device is connected. The second
        // then tests ZoneSettingsFlag on that possibly null value. Example: one zone, connected,
        // flag off gives null; no zones with the flag on also gives null.
        val renameHeatingZones =
            HeatpumpUiAction.Navigation(GalroLorRoute.RenameHeatingZonesSettings(heatpump, heatingZones))
                .takeIf { !heatingZones.isEmpty() && isConnected }
                .takeIf { featureFlagManager.isEnabled(ZoneSettingsFlag) }

        return listOf(wifiMenuItem, belmeTiaSettings, renameHeatingZones, smartControlToggle)
    }

    @Composable
    private fun smartHeatingToggleMenuItem(
        events: Flow<HeatpumpEvent>,
        controlMode: State<ControlMode>,
        isUpdating: Boolean,
    ): HeatpumpUiAction.SmartControlToggle? {
        // Starts as null, so the toggle item is absent until the first effect writes the observed
        // mode.
        val toggleState = remember { mutableStateOf<Boolean?>(null) }

        // Keyed on the observed mode and isUpdating, so this reruns when either changes and then
        // overwrites the toggle with the observed mode.
        LaunchedEffect(controlMode.value, isUpdating) {
            toggleState.value = controlMode.value.toSmartControlValue()
        }

        // A ToggleSmartControl event sets the toggle to the requested value at once. The effect
        // above overwrites it with the observed mode whenever the mode or isUpdating changes.
        LaunchedEffect(events) {
            events.collect { event ->
                if (event is HeatpumpEvent.ToggleSmartControl) {
                    toggleState.value = event.value
                }
            }
        }

        // The derived state is remembered once and reads toggleState, so the item is recomputed
        // only when the toggle value changes. A null toggle gives a null item.
        return remember {
            derivedStateOf {
                toggleState.value?.let { value ->
                    HeatpumpUiAction.SmartControlToggle(value)
                }
            }
        }.value
    }

    @Composable
    private fun trackAnalytics(
        analyticsProvider: AnalyticsProvider,
        events: Flow<HeatpumpEvent>,
    ) {
        val lifecycle = currentPlatformLifecycle()
        // Keyed on the lifecycle object, so a new lifecycle restarts the screen tracking.
        LaunchedEffect(lifecycle) {
            // Tracks the screen each time the lifecycle repeats
            lifecycle.repeat {
                analyticsProvider.trackScreen(Screen.GalroLor)
            }
        }

        LaunchedEffect(events) {
            events.collect { event ->
                if (event is HeatpumpEvent.NavigateTo) {
                    // Only the rename zones route records an analytics event. Other navigation is
                    // tracked as the screen alone.
                    when (event.route) {
                        is GalroLorRoute.RenameHeatingZonesSettings -> {
                            analyticsProvider.trackEvent(AnalyticsEvent.RenameHeatingZonesSettingItemClicked)
                        }

                        else -> {
                            Unit // Do nothing for other route types
                        }
                    }
                }
            }
        }
    }

    @Composable
    private fun updateControlMethodState(
        events: Flow<HeatpumpEvent>,
        heatpump: HeatpumpController,
        controlMode: State<ControlMode>,
        updateUseCase: ControlMethodUpdater,
        logger: AppLogger,
    ): State<Boolean> {
        val isUpdating = remember { mutableStateOf(false) }
        // Keyed on the State object, not its value, so mode changes do not restart this effect.
        // Because collect handles events one at a time, a second toggle waits until the first
        // update returns. The update sends controlMode.value as read at that moment, not the value
        // carried by the event.
        LaunchedEffect(events, controlMode) {
            events.filterIsInstance<HeatpumpEvent.ToggleSmartControl>()
                .collect {
                    isUpdating.value = true
                    try {
                        updateUseCase.updateControlMethod(heatpump.id, controlMode.value)
                    } catch (e: DomainException) {
                        logger.reportError(e)
                    } finally {
                        // Runs on success, failure and cancellation, so the updating flag cannot
                        // stay stuck at true.
                        isUpdating.value = false
                    }
                }
        }
        return isUpdating
    }

    @Composable
    private fun buildViewState(
        events: Flow<HeatpumpEvent>,
        heatpump: HeatpumpController,
        heatingZones: List<HeatpumpZenvoVel>,
        isConnected: Boolean,
        smartControlMethodUseCase: ControlMethodProvider,
        featureFlagManager: FeatureFlagManager,
        analyticsProvider: AnalyticsProvider,
        logger: AppLogger,
    ): GalroLorViewState {
        // These composable calls run unconditionally and in a fixed order on every composition.
        // Compose matches remembered state by call position, so making any of them conditional
        // would mismatch that state.
        trackAnalytics(analyticsProvider, events)
        val navigationState = produceNavigationState(events)

        val controlMode = controlMethodState(smartControlMethodUseCase, heatpump)

        val updateState = updateControlMethodState(
            events = events,
            heatpump = heatpump,
            controlMode = controlMode,
            updateUseCase = updateControlMethodUseCase,
            logger = logger
        )

        // Passing isUpdating by value re-keys the toggle's first effect. When an update finishes,
        // the toggle is resynced with the observed mode.
        val smartHeatingToggleMenuItem = smartHeatingToggleMenuItem(events = events, controlMode = controlMode, isUpdating = updateState.value)

        return GalroLorViewState(
            navigationState = navigationState.value,
            menuItems = buildMenuItems(
                heatpump,
                heatingZones,
                isConnected,
                featureFlagManager,
                smartHeatingToggleMenuItem
            ),
            smartControlUpdating = updateState.value
        )
    }


    /**
     * Passes the constructor fields straight to buildViewState.
     */
    @Composable
    override fun viewState(
        events: Flow<HeatpumpEvent>,
    ): GalroLorViewState = buildViewState(
        events,
        heatpump,
        heatingZones,
        isConnected,
        smartControlMethodUseCase,
        featureFlagManager,
        analyticsProvider,
        logger
    )

    /**
     * Leaves only the per-screen inputs to the caller, so the shared dependencies can be injected
     * once.
     */
    public interface ViewModelFactory : ComposeViewModelFactory<HeatpumpEvent, GalroLorViewState> {
        public fun create(
            heatpump: HeatpumpController,
            heatingZones: List<HeatpumpZenvoVel>,
            isConnected: Boolean,
        ): ComposeViewModel<HeatpumpEvent, GalroLorViewState>
    }

    public class DefaultViewModelFactory(
        private val smartControlMethodUseCase: ControlMethodProvider,
        private val updateControlMethodUseCase: ControlMethodUpdater,
        private val featureFlagManager: FeatureFlagManager,
        private val analyticsProvider: AnalyticsProvider,
        private val logger: AppLogger,
    ) : ViewModelFactory {
        /**
         * Builds a new view model on every call. The shared dependencies are combined with the
         * heat pump, zones and connection flag passed in.
         */
        override fun create(
            heatpump: HeatpumpController,
            heatingZones: List<HeatpumpZenvoVel>,
            isConnected: Boolean,
        ): ComposeViewModel<HeatpumpEvent, GalroLorViewState> = GalroLorViewModel(
            heatpump,
            heatingZones,
            isConnected,
            smartControlMethodUseCase,
            updateControlMethodUseCase,
            featureFlagManager,
            analyticsProvider,
            logger,
        )
    }
}
