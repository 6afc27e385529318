/*
 * Builds the heat pump dashboard screen. DashboardScreen gets an OEHeatpumpDashboardViewModel from
 * the composition-local factory store, collects its view state and shows one of three faded
 * layers: a spinner while loading, a refreshable error screen, or the loaded dashboard. An online
 * loaded dashboard shows zone tabs with heating or water zone content, a smart-control callout,
 * footer rows and dynamic sections; an offline one shows the offline screen. Every user action is
 * sent to onAction as an Event. Navigation states from the view model run through
 * handleNavigationState, which always reports completion back. Boost sheet and dialog flags are
 * screen-local state shared between the zone contents and the overlays drawn after them.
 */
package heatpump.controls.screens

import android.content.Context
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.outlined.KeyboardArrowRight
import androidx.compose.material.icons.outlined.DateRange
import androidx.compose.material.icons.outlined.Info
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import telnonix.DynamicSection
import app.ui.actionrow.ButtonStyle2
import app.ui.actionrow.ActionItem
import app.ui.actionrow.InfoCard
import app.ui.actionrow.CalloutCard
import coral.ui.OctoRow
import coral.ui.OctoSwipeRefresh
import coral.ui.OctopusToolbar
import coral.ui.ToolbarBackButton
import heatpump.ControlMode as ControlMethod
import heatpump.HeatpumpController
import heatpump.OperationalState
import heatpump.GalroLor
import datetime.elapsedPeriod
import heatpump.controls2.HeatpumpZenvoVelViewModel
import heatpump.controls2.HeatpumpWaterZoneViewModel
import heatpump.controls2.OEHeatpumpDashboardViewModel
import app.heatpump.permissions.getRelativeTimeElapsed
import zenvovel.HeatpumpHeatingZone as HeatingZoneContent
import zenvovel.rememberZenvoVelState as rememberHeatingZoneState
import faq.Email
import heatpump4.HeatpumpWaterZone as WaterZoneContent
import heatpump4.getWaterZoneActionHandler as rememberWaterZoneState
import kotlin.time.Clock
import kotlin.time.ExperimentalTime
import kotlinx.coroutines.delay
import kotlinx.datetime.TimeZone
import app.heatpump.apollo.buildNotificationContent
import heatpump.model.HeatpumpBoostPickerData
import heatpump.model.HeatpumpZenvoVel as HeatpumpHeatingZone
import heatpump.model.HeatpumpWaterZone
import heatpump.model.HeatpumpZone
import modifiers.disabled
import app.heatpump.navigation.HeatpumpNavigator
import resources.R
import coral.theme.CoralTheme as OctoTheme
import app.mvi.LocalComposeViewModelFactoryStore
import app.mvi.lambdaOf as asFactoryFunction
import app.mvi.rememberViewModelFactory as bindToOwner
import app.mvi.currentViewModelStoreOwner
import app.mvi.composeViewModel as retainViewModel
import zones.HeatpumpZoneTabs
import heatpump.controls.screens.OEHeatpumpOfflineScreen as HeatpumpOfflineContent
import heatpump.controls.screens.SmartControlAlert as HeatpumpAlertDialog
import heatpump.controls.screens.SmartAlertButton as DialogButton
import heatpump.controls.screens.OEHeatpumpBoostOverlay as BoostDurationSheet

@Composable
fun DashboardScreen(
    navigator: HeatpumpNavigator,
    heatpump: HeatpumpController?,
) {
    // The screen cannot work without a controller, so a null one throws IllegalStateException
    // here. After this check heatpump is smart cast to non-null for the factory lambda below.
    checkNotNull(heatpump)
    val context: Context = LocalContext.current

    // The lambda captures the current controller. It is wrapped in rememberUpdatedState on the
    // next lines so the one-time remember block reads the latest lambda rather than the first one.
    val createViewModel = { factory: OEHeatpumpDashboardViewModel.Factory -> factory.create(heatpump) }
    // The factory's fully qualified class name is passed as the key to retainViewModel.
    val viewModelKey = OEHeatpumpDashboardViewModel.Factory::class.qualifiedName
    val currentCreateViewModel = rememberUpdatedState(createViewModel)
    val viewModelStoreOwner = currentViewModelStoreOwner()
    // This fails fast with a message when no factory store has been provided higher in the
    // composition.
    val factoryStore = checkNotNull(LocalComposeViewModelFactoryStore.current) {
        "The LocalComposeViewModelFactoryStore composition local value was null."
    }
    // The remember has no keys, so the factory lookup and view model creation run only on the
    // first composition. A later different heatpump argument does not create a new view model
    // here. The cast throws ClassCastException if the store returns another factory type.
    val viewModel = remember {
        val factory = factoryStore.getFactory(OEHeatpumpDashboardViewModel.Factory::class.java)
        val create = asFactoryFunction(currentCreateViewModel)
        create(factory as OEHeatpumpDashboardViewModel.Factory)
    }
    // retainViewModel gets the key, the owner and the view model bound to that owner. The returned
    // holder supplies both the view state flow and onAction.
    val viewModelHolder = retainViewModel(
        viewModelKey,
        viewModelStoreOwner,
        bindToOwner(viewModel, viewModelStoreOwner),
    )
    // The flow is remembered so collectAsState keeps the same source across recompositions.
    // Reading .value makes the screen recompose on each new view state.
    val viewState = remember { viewModelHolder.viewStateFlow }.collectAsState().value
    // onAction is a bound reference to the holder's onAction, so every callback below routes
    // events to the same view model.
    val (state, onAction) = viewState to viewModelHolder::onAction

    val onZoneSelected = { zone: HeatpumpZone ->
        onAction(OEHeatpumpDashboardViewModel.Event.OnZoneSelected(zone))
    }
    val onNavigationComplete = { onAction(OEHeatpumpDashboardViewModel.Event.OnNavigationComplete) }
    // The sheet flag is kept at screen level because both zone contents set it to true and the
    // sheet's own callbacks reset it to false.
    var showBoostSheet by remember { mutableStateOf(false) }
    // Pull-to-refresh and the error screen's retry both re-send OnOpened.
    val onRefresh = { onAction(OEHeatpumpDashboardViewModel.Event.OnOpened) }
    val onSettingsTapped = { onAction(OEHeatpumpDashboardViewModel.Event.OnSettingsTapped) }
    // On the offline screen, retry sends OnWifiSettingsTapped rather than OnOpened.
    val onRetryConnection = { onAction(OEHeatpumpDashboardViewModel.Event.OnWifiSettingsTapped) }

    // Handle navigation
    if (state is OEHeatpumpDashboardViewModel.ViewState.Loaded) {
        // The effect is keyed on navigationState, so it restarts only when the view model
        // publishes a different navigation state.
        LaunchedEffect(state.navigationState) {
            handleNavigationState(state.navigationState, navigator, onNavigationComplete)
        }
    }

    // Replaced by the selected zone's boost action once the zone content is composed
    var onBoostOptionSelected: (HeatpumpBoostPickerData) -> Unit = {}
    // These are plain locals, not Compose state. The heating zone path uses the defaults, for
    // example a sheet from 7.0 to 30.0 in 0.5 steps. The water zone branch overwrites all three
    // before BoostDurationSheet receives them.
    var minTemperature = 7.0
    var maxTemperature = 30.0
    var temperatureStep = 0.5

    Scaffold(
        modifier = Modifier.fillMaxSize().systemBarsPadding(),
        topBar = {
            OctopusToolbar(
                navigationIcon = {
                    ToolbarBackButton(onClick = navigator::goUp)
                },
                actions = {
                    SettingsButton(onSettingsRequested = onSettingsTapped)
                },
            )
        },
    ) { paddingValues ->
        Box(modifier = Modifier.padding(paddingValues)) {
            // The three layers share one Box. Loading is matched by equality, while Error and
            // Loaded are matched by type. Each layer fades in over 500 ms.
            AnimatedVisibility(
                visible = state == OEHeatpumpDashboardViewModel.ViewState.Loading,
                enter = fadeIn(tween(500)),
                exit = fadeOut(tween(500)),
            ) {
                Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                    CircularProgressIndicator()
                }
            }

            // The error layer fades out over 250 ms, half as long as the loading layer.
            AnimatedVisibility(
                visible = state is OEHeatpumpDashboardViewModel.ViewState.Error,
                enter = fadeIn(tween(500)),
                exit = fadeOut(tween(250)),
            ) {
                // refreshing is fixed at false, so the error layer shows no refresh indicator. A
                // pull only re-sends OnOpened.
                OctoSwipeRefresh(
                    refreshing = false,
                    onRefresh = { onRefresh() }
                ) {
                    HeatpumpErrorScreen(onRetry = { onRefresh() })
                }
            }

            // Only an enter transition is given, so the exit uses AnimatedVisibility's default.
            AnimatedVisibility(
                visible = state is OEHeatpumpDashboardViewModel.ViewState.Loaded,
                enter = fadeIn(tween(500)),
            ) {
                // The cast relies on the visibility condition above, which checks the same type.
                val loaded = state as OEHeatpumpDashboardViewModel.ViewState.Loaded
                // This starts from the dashboard's control method. The selected zone branch then
                // replaces it with its own zone state's value, so the callout card and footer
                // follow the zone.
                var controlMethod: ControlMethod = loaded.controlMethod
                // With no keys, isFirstTimeInSmartState is captured only when this block first
                // composes, and later changes to the flag are ignored.
                val infoDialogRequested by remember { mutableStateOf(loaded.isFirstTimeInSmartState) }
                val lastUpdated = lastUpdatedMessage(loaded)
                // The state is re-created whenever isLoading changes and holds its inverse. For
                // example, isLoading true gives controlsEnabled false. Only the water zone content
                // reads it.
                val controlsEnabled by remember(loaded.isLoading) { mutableStateOf(!loaded.isLoading) }
                // The heating content, water content and footer schedules row all raise this one
                // dialog flag.
                var showControlsUnavailableDialog by remember { mutableStateOf(false) }

                OctoSwipeRefresh(
                    refreshing = loaded.isRefreshing,
                    onRefresh = { onRefresh() }
                ) {
                    // Online and Offline get separate layouts inside the same swipe-refresh
                    // container.
                    when (loaded.operationalState) {
                        OperationalState.Online -> {
                            Column(
                                modifier = Modifier
                                    .fillMaxSize()
                                    .verticalScroll(rememberScrollState())
                            ) {
                                // The tabs receive all zones, the current selection and a callback
                                // that sends OnZoneSelected. The trailing lambda draws the content
                                // for the zone it is given.
                                HeatpumpZoneTabs(
                                    loaded.zones,
                                    loaded.selection,
                                    { zone -> onZoneSelected(zone) },
                                ) { zone ->
                                    // Handle zone-specific content
                                    when (loaded.selection) {
                                        is HeatpumpHeatingZone -> {
                                            // The state holder returns a pair of state and action
                                            // handler. It is built from the whole loaded state,
                                            // not just the zone.
                                            val (heatingState, onHeatingAction) = rememberHeatingZoneState(loaded)
                                            // The heating zone's own control method overrides the
                                            // dashboard value for the card and footer below.
                                            controlMethod = heatingState.controlMethod
                                            // The cast repeats the when branch's type check on
                                            // loaded.selection.
                                            val zenvoVel = loaded.selection as HeatpumpHeatingZone
                                            HeatingZoneContent(
                                                navigator,
                                                heatingState,
                                                onHeatingAction,
                                                zenvoVel,
                                                lastUpdated,
                                                { showBoostSheet = true },
                                                loaded.isWaterZoneDemandingHeat,
                                                { showControlsUnavailableDialog = true },
                                            )
                                            // The boost callback is reassigned on each composition
                                            // of this branch. A sheet selection is forwarded as
                                            // OnBoostConfirm to the heating zone's handler.
                                            onBoostOptionSelected = { boostData ->
                                                onHeatingAction(HeatpumpZenvoVelViewModel.ViewEvent.OnBoostConfirm(boostData))
                                            }
                                        }
                                        is HeatpumpWaterZone -> {
                                            // The cast repeats the when branch's type check on the
                                            // selection.
                                            val waterZone = loaded.selection as HeatpumpWaterZone
                                            // The boost sheet range comes from the water zone's
                                            // temperatureRange, with whole-degree steps instead of
                                            // the 0.5 default. For example, a 40 to 60 range
                                            // offers 40, 41, and so on up to 60.
                                            minTemperature = waterZone.temperatureRange.minimum
                                            maxTemperature = waterZone.temperatureRange.maximum
                                            temperatureStep = 1.0
                                            // The water zone state pair is built from the loaded
                                            // dashboard state.
                                            val (waterState, onWaterAction) = rememberWaterZoneState(loaded)
                                            // The water zone's control method replaces the
                                            // dashboard value for the card and footer.
                                            controlMethod = waterState.controlMethod
                                            // Controls are enabled only when both the dashboard flag
                                            // and the zone's own flag allow them.
                                            WaterZoneContent(
                                                waterZone,
                                                waterState,
                                                onWaterAction,
                                                lastUpdated,
                                                controlsEnabled && !waterState.showLoadingIndicator,
                                                { showBoostSheet = true },
                                                { showControlsUnavailableDialog = true },
                                            )
                                            // Sheet selections are routed to the water zone
                                            // handler as its own OnBoostConfirm event.
                                            onBoostOptionSelected = { boostDuration ->
                                                onWaterAction(HeatpumpWaterZoneViewModel.ViewEvent.OnBoostConfirm(boostDuration))
                                            }
                                        }
                                    }

                                    // The card appears only when controlMethod is
                                    // SmartControlEnabled. Its button sends EnableSmartControl to
                                    // the dashboard view model.
                                    ControlMethodInfoCard(
                                        controlMethod = controlMethod,
                                        onPerformanceTapped = {
                                            onAction(OEHeatpumpDashboardViewModel.Event.EnableSmartControl)
                                        }
                                    )

                                    // The schedules callback ignores the zone argument it receives
                                    // and sends only MenuItem.Schedules. Performance taps send
                                    // MenuItem.Performance.
                                    FooterNavigation(
                                        items = loaded.menuItems,
                                        label = loaded.heatpump.modelName,
                                        controlMethod = controlMethod,
                                        zone = zone,
                                        onSchedulesTapped = { _ ->
                                            onAction(
                                                OEHeatpumpDashboardViewModel.Event.OnMenuItemTapped(
                                                    OEHeatpumpDashboardViewModel.MenuItem.Schedules
                                                )
                                            )
                                        },
                                        onPerformanceTapped = {
                                            onAction(
                                                OEHeatpumpDashboardViewModel.Event.OnMenuItemTapped(
                                                    OEHeatpumpDashboardViewModel.MenuItem.Performance
                                                )
                                            )
                                        },
                                        onSchedulesUnavailable = { showControlsUnavailableDialog = true },
                                    )
                                }

                                // The second cast relies on the enclosing layer being visible only
                                // for Loaded states.
                                val loadedState = state as OEHeatpumpDashboardViewModel.ViewState.Loaded
                                // Dynamic sections are drawn below the tabs in the same scrolling
                                // column, each with 18 dp horizontal padding. A card click
                                // forwards its action as DynamicCardClicked.
                                if (loadedState.dynamicSections.isNotEmpty()) {
                                    loadedState.dynamicSections.map { notice ->
                                        DynamicSection(
                                            notice,
                                            Modifier.padding(horizontal = 18.dp),
                                            onCardClicked = { noticeAction ->
                                                onAction(
                                                    OEHeatpumpDashboardViewModel.Event.DynamicCardClicked(noticeAction)
                                                )
                                            },
                                        )
                                    }
                                }
                            }
                        }
                        OperationalState.Offline -> {
                            // The first callback builds an email from loaded.emailData and the
                            // context and hands it to the navigator. The second retries the
                            // connection.
                            HeatpumpOfflineContent(
                                {
                                    navigator.sendEmail(
                                        Email.buildNotificationContent(loaded.emailData, context)
                                    )
                                },
                                { onRetryConnection() },
                            )
                        }
                    }
                }

                // Handle dialogs and sheets
                if (showControlsUnavailableDialog) {
                    // The open-settings button sends OnSettingsTapped without clearing the flag.
                    // Only the dismiss button and the dismiss request hide the dialog.
                    HeatpumpAlertDialog(
                        stringResource(R.string.heatpump_controls_unavailable_title),
                        stringResource(R.string.heatpump_controls_unavailable_body),
                        {
                            DialogButton(
                                stringResource(R.string.heatpump_open_settings),
                                { onAction(OEHeatpumpDashboardViewModel.Event.OnSettingsTapped) },
                            )
                        },
                        {
                            DialogButton(
                                stringResource(R.string.dismiss),
                                { showControlsUnavailableDialog = false },
                            )
                        },
                        { showControlsUnavailableDialog = false },
                    )
                }

                // The flag is keyed on infoDialogRequested, which stays fixed after the first
                // composition. The welcome dialog therefore shows only when the first loaded state
                // was a first-time smart state.
                var showInfoDialog by remember(infoDialogRequested) { mutableStateOf(infoDialogRequested) }
                if (showInfoDialog) {
                    // The confirm button and the dismiss request share this handler, so either one
                    // reports the welcome alert as clicked and hides the dialog. The dismiss slot
                    // is empty.
                    val onInfoDialogConfirmed = {
                        onAction(OEHeatpumpDashboardViewModel.Event.OnSmartControlWelcomingAlertClicked)
                        showInfoDialog = false
                    }
                    HeatpumpAlertDialog(
                        stringResource(R.string.heatpump_info_dialog_title),
                        stringResource(R.string.heatpump_info_dialog_body),
                        {
                            DialogButton(
                                stringResource(R.string.heatpump_info_dialog_confirm),
                                { onInfoDialogConfirmed() },
                            )
                        },
                        {},
                        { onInfoDialogConfirmed() },
                    )
                }

                // The sheet is always composed, and its visibility comes from showBoostSheet. It
                // receives the current selection and the range locals set by the zone branch.
                BoostDurationSheet(
                    showBoostSheet,
                    loaded.selection,
                    minTemperature,
                    maxTemperature,
                    temperatureStep,
                    { selectionItem ->
                        showBoostSheet = false
                        // The sheet closes before the choice is forwarded to the currently
                        // assigned callback. If no zone branch assigned one, the no-op default
                        // drops the choice.
                        onBoostOptionSelected(selectionItem)
                    },
                    { showBoostSheet = false },
                )
            }
        }
    }
}

/**
 * Shows a smart-control callout that appears and disappears with animation. Its single secondary
 * button calls onPerformanceTapped.
 */
@Composable
private fun ControlMethodInfoCard(
    controlMethod: ControlMethod,
    onPerformanceTapped: () -> Unit
) {
    AnimatedVisibility(visible = controlMethod is ControlMethod.SmartControlEnabled) {
        CalloutCard(
            title = stringResource(R.string.heatpump_control_method_info_title),
            body = stringResource(R.string.heatpump_control_method_info_body),
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp)
                .padding(vertical = 8.dp),
            style = InfoCard(),
            actions = listOf(ActionItem.Button(
                style = ButtonStyle2.Secondary,
                text = stringResource(R.string.heatpump_control_method_info_action),
                onClick = onPerformanceTapped,
            )),
        )
    }
}

/**
 * Draws the relative last-updated text on one line, ellipsized if too long. Screen readers get a
 * fuller description built from the same message.
 */
@Composable
fun LastUpdatedLabel(
    modifier: Modifier = Modifier,
    message: String
) {
    // The message is inserted into a format string, so accessibility services read a full sentence
    // rather than the bare relative time.
    val description = stringResource(R.string.heatpump_last_updated_description, message)
    Text(
        text = message,
        modifier = modifier.semantics {
            contentDescription = description
        },
        color = OctoTheme.colors.textSecondary,
        overflow = TextOverflow.Ellipsis,
        softWrap = false,
        maxLines = 1,
        style = OctoTheme.typography.caption,
    )
}

/**
 * Draws one row for each menu item, in list order, with 22 dp padding and spacing. The schedules
 * row is dimmed and its tap redirected to onSchedulesUnavailable when a water zone is under
 * SmartControlEnabled.
 */
@Composable
private fun FooterNavigation(
    items: List<OEHeatpumpDashboardViewModel.MenuItem>,
    label: String,
    controlMethod: ControlMethod,
    zone: HeatpumpZone,
    onSchedulesTapped: (HeatpumpZone) -> Unit,
    onPerformanceTapped: () -> Unit,
    onSchedulesUnavailable: () -> Unit,
) {
    Column(
        modifier = Modifier.padding(22.dp),
        verticalArrangement = Arrangement.spacedBy(22.dp),
    ) {
        for (item in items) {
            when (item) {
                is OEHeatpumpDashboardViewModel.MenuItem.Schedules -> {
                    // A water zone with this control method shows the unavailable dialog instead
                    val schedulesDisabled =
                        controlMethod is ControlMethod.SmartControlEnabled && zone is HeatpumpWaterZone
                    // The click handler checks the same schedulesDisabled flag as the modifier.
                    // When the flag is true, a tap calls onSchedulesUnavailable instead of opening
                    // schedules for the zone.
                    SchedulesButton(
                        modifier = Modifier.disabled(schedulesDisabled),
                        onClick = {
                            if (schedulesDisabled) {
                                onSchedulesUnavailable()
                            } else {
                                onSchedulesTapped(zone)
                            }
                        },
                        zone = zone,
                    )
                }
                // Performance is matched by equality, while Schedules is matched by type.
                OEHeatpumpDashboardViewModel.MenuItem.Performance -> {
                    PerformanceButton(
                        modelName = label,
                        onPerformanceTapped = { onPerformanceTapped() },
                    )
                }
            }
        }
    }
}

/**
 * Draws a tappable row whose title is formatted with the model name, between an info icon and a
 * trailing arrow. Both icons are decorative, with no content description.
 */
@Composable
fun PerformanceButton(
    modifier: Modifier = Modifier,
    modelName: String,
    onPerformanceTapped: () -> Unit
) {
    OctoRow(
        modifier = modifier,
        title = stringResource(R.string.heatpump_performance_button, modelName),
        leadingIcon = {
            Icon(imageVector = Icons.Outlined.Info, contentDescription = null)
        },
        trailingIcon = {
            Icon(imageVector = Icons.AutoMirrored.Outlined.KeyboardArrowRight, contentDescription = null)
        },
        onClick = { onPerformanceTapped() },
    )
}

/**
 * Draws a tappable row whose title is formatted with the zone's name, with a calendar icon and an
 * arrow. Taps go straight to onClick.
 */
@Composable
private fun SchedulesButton(
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
    zone: HeatpumpZone,
) {
    OctoRow(
        modifier = modifier,
        title = stringResource(R.string.heatpump_schedules_button, zone.name),
        leadingIcon = {
            Icon(imageVector = Icons.Outlined.DateRange, contentDescription = null)
        },
        trailingIcon = {
            Icon(imageVector = Icons.AutoMirrored.Outlined.KeyboardArrowRight, contentDescription = null)
        },
        onClick = { onClick() },
    )
}

/**
 * Draws the toolbar settings icon button. By default it has a transparent rectangular background
 * and a white tint, and its content description comes from a string resource.
 */
@Composable
private fun SettingsButton(
    modifier: Modifier = Modifier,
    backgroundColor: Color = Color.Transparent,
    shape: Shape = RectangleShape,
    color: Color = Color.White,
    onSettingsRequested: () -> Unit
) {
    IconButton(
        onClick = onSettingsRequested,
        modifier = modifier.background(backgroundColor, shape)
    ) {
        Icon(
            painter = painterResource(R.drawable.ic_settings),
            contentDescription = stringResource(R.string.heatpump_settings_content_description),
            tint = color,
        )
    }
}

/**
 * Returns the relative time since state.readAt and keeps it current. It recomputes the elapsed
 * period in the system default time zone after each wait of GalroLor.fifteenSeconds.
 */
@OptIn(ExperimentalTime::class)
@Composable
private fun lastUpdatedMessage(state: OEHeatpumpDashboardViewModel.ViewState.Loaded): String {
    // Keyed on readAt, so a new reading replaces the state holder with a fresh computation.
    val elapsed = remember(state.readAt) {
        mutableStateOf(elapsedPeriod(state.readAt, Clock.System.now(), TimeZone.currentSystemDefault()))
    }
    // Recompute the elapsed time periodically so the label stays current
    LaunchedEffect(elapsed) {
        // The loop ends only when the effect is cancelled, either because the elapsed holder
        // changed with readAt or because the label left composition. delay is the cancellation
        // point.
        while (true) {
            delay(GalroLor.fifteenSeconds)
            // The captured state's readAt always matches the current holder, because the effect is
            // keyed on a holder that is itself keyed on readAt.
            elapsed.value = elapsedPeriod(state.readAt, Clock.System.now(), TimeZone.currentSystemDefault())
        }
    }
    // Reading elapsed.value here subscribes the caller, so each timed update recomposes the label
    // text.
    return getRelativeTimeElapsed(period = elapsed.value)
}

/**
 * Turns a navigation state into the matching navigator call, then reports completion so the view
 * model can clear the state.
 */
private fun handleNavigationState(
    navigationState: OEHeatpumpDashboardViewModel.NavigationState?,
    navigator: HeatpumpNavigator,
    onNavigationComplete: () -> Unit
) {
    // A null state makes no navigator call.
    navigationState?.let { navState ->
        when (navState) {
            is OEHeatpumpDashboardViewModel.NavigationState.SettingsScreen ->
                navigator.navigateToHeatpumpZones(navState.heatpump, navState.heatingZones.toTypedArray(), navState.isConnected)
            is OEHeatpumpDashboardViewModel.NavigationState.PerformanceScreen ->
                navigator.navigateToHeatpump(navState.heatpump)
            is OEHeatpumpDashboardViewModel.NavigationState.SchedulesScreen ->
                navigator.navigateToZoneSettings(navState.heatpump, navState.zone)
            is OEHeatpumpDashboardViewModel.NavigationState.WifiSettingsScreen ->
                navigator.navigateToHeatpumpChangeWiFi()
            is OEHeatpumpDashboardViewModel.NavigationState.OpenLink ->
                navigator.openInWebView(navState.heatpumpLink.link, navState.heatpumpLink.linkTitle())
        }
    }
    // Completion is reported even for a null state, so every run of the navigation effect sends
    // OnNavigationComplete.
    onNavigationComplete()
}

/**
 * Supplies the web view title for an OpenLink state. A BackendLink maps to an empty title.
 */
private fun OEHeatpumpDashboardViewModel.HeatpumpLink.linkTitle(): String =
    when (this) {
        is OEHeatpumpDashboardViewModel.HeatpumpLink.BackendLink -> ""
    }
