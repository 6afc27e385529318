/*
 * Renders a device control screen in Compose from one view state and sends most user interactions
 * back to a view model as Action values. The overload that takes a DeviceId gets its view model
 * through a factory store, collects the view model's state flow, and passes the state and the
 * action callback to the stateless screen. The stateless screen draws a top bar, then a loader for
 * Loading or a scrolling column of cards for Loaded. While loaded, dialogs, an overlay sheet and
 * one-shot navigation are driven from the same state. Each navigation is reported back with
 * NavigationHandled once it has been performed.
 */
package garmebex

import alerts.AudioCard
import alerts.TelemetrySeverityCard
import androidx.activity.compose.LocalActivity
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Settings
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.isTraversalGroup
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.traversalIndex
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import buttons.BackButton
import components.HeadingStyle
import components.Loader
import components.SectionTitle
import intents.openExternal
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.statusBarsPadding
import location.LocationCard
import mvi.LocalComposeViewModelFactoryStore
import mvi.composeViewModel
import mvi.currentViewModelStoreOwner
import mvi.rememberViewModelCreator
import navigation.DevicesSlotUi
import navigation.Navigator
import routes.ArgumentKeys
import routes.Destinations
import routes.DeviceId
import routing.NavArgument
import controls.status.FlexDeviceStatus
import theme.AppTheme
import viewmodel.Audio
import viewmodel.FlexDeviceControlsViewModel
import viewmodel.FlexDeviceControlsViewModel.Action
import viewmodel.FlexDeviceControlsViewModel.LinkTarget
import viewmodel.FlexDeviceControlsViewModel.Navigation
import viewmodel.FlexDeviceControlsViewModel.ViewState
import viewmodel.Location
import viewmodel.TelemetrySeverity
import widgets.ControlsCard
import widgets.ControlsDialogs
import widgets.OverlaySheet

/**
 * Holds no state of its own. Back presses go straight to goBack, while settings only calls
 * onClickSettings, which the stateful overload turns into Action.SettingsClicked.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun FlexDeviceControlsScreen(
    viewState: ViewState,
    goBack: () -> Unit,
    onAction: (Action) -> Unit,
    onClickSettings: () -> Unit,
    devicesSlotUi: DevicesSlotUi,
) {
    // The top bar is a traversal group whose title, back button and settings button carry
    // traversal indices 0, 1 and 2, so accessibility services read the title first even though the
    // back button is drawn to its left.
    Scaffold(
        modifier = Modifier.fillMaxSize().navigationBarsPadding(),
        topBar = {
            CenterAlignedTopAppBar(
                title = {
                    HeaderName(
                        modifier = Modifier.semantics { traversalIndex = 0.0f },
                        viewState = viewState,
                    )
                },
                modifier =
                    Modifier.statusBarsPadding()
                        .fillMaxWidth()
                        .semantics { isTraversalGroup = true },
                navigationIcon = {
                    BackButton(
                        Modifier.semantics { traversalIndex = 1.0f },
                        onClick = goBack,
                    )
                },
                actions = {
                    SettingsButton(
                        modifier = Modifier.semantics { traversalIndex = 2.0f },
                        onClick = onClickSettings,
                    )
                },
                colors =
                    TopAppBarDefaults.centerAlignedTopAppBarColors(
                        actionIconContentColor = AppTheme.colors.onBackground,
                        containerColor = AppTheme.colors.background,
                    ),
            )
        },
        containerColor = AppTheme.colors.background,
        contentColor = AppTheme.colors.onBackground,
    ) { innerPadding ->
        Box(modifier = Modifier.padding(innerPadding)) {
            // Any state other than Loaded or Loading leaves the box empty, and the title is blank
            // then too, because HeaderName draws only for Loaded.
            when (viewState) {
                is ViewState.Loaded -> {
                    DeviceControls(
                        viewState = viewState,
                        onAction = onAction,
                        devicesSlotUi = devicesSlotUi,
                    )
                }

                is ViewState.Loading -> {
                    Loader(
                        Modifier
                            .fillMaxSize()
                            .align(Alignment.Center),
                    )
                }

                else -> Unit
            }
        }
    }
}

/**
 * Lays out the loaded screen as a stack of cards; each child callback wraps its event in a
 * specific Action before calling onAction.
 */
@Composable
private fun DeviceControls(
    viewState: ViewState.Loaded,
    onAction: (Action) -> Unit,
    devicesSlotUi: DevicesSlotUi,
) {
    // Padding comes after verticalScroll, so the 24dp top and bottom space belongs to the scrolled
    // content and moves with it.
    Column(
        modifier =
            Modifier
                .clipToBounds()
                .verticalScroll(rememberScrollState())
                .padding(vertical = 24.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp, Alignment.Top),
    ) {
        // Keyed on Unit, so it runs once per entry into composition; because this composable
        // exists only while the state is Loaded, a switch to Loading and back to Loaded sends
        // ScreenStarted again.
        LaunchedEffect(Unit) {
            onAction(Action.ScreenStarted)
        }

        // The section title appears only when both the label and its text are non-null.
        viewState.label?.text?.let { title ->
            SectionTitle(
                Modifier.padding(horizontal = 16.dp),
                HeadingStyle(true),
                title = title,
            )
        }

        DeviceSummary(
            viewState.summary,
            Modifier.align(Alignment.CenterHorizontally),
        )

        // Overlay requests from the status block and from the controls card both become the same
        // ShowOverlay action.
        FlexDeviceStatus(
            viewState.deviceStatus,
            { action -> onAction(Action.DeviceStatusActionClicked(action)) },
            { wizardId -> onAction(Action.StartWizard(wizardId)) },
            { wizardId -> onAction(Action.ResumeWizard(wizardId)) },
            { overlay -> onAction(Action.ShowOverlay(overlay)) },
            Modifier
                .padding(horizontal = 16.dp)
                .testTag("flexDeviceStatus"),
        )

        ControlsCard(
            viewState.controls,
            { action -> onAction(Action.ControlActionClicked(action)) },
            { overlay -> onAction(Action.ShowOverlay(overlay)) },
            { deviceId -> onAction(Action.OpenDevice(deviceId)) },
            { packageUri, iosLink -> onAction(Action.OpenApp(packageUri, iosLink)) },
            Modifier.padding(horizontal = 16.dp),
        )

        // Copied to a local so the type check below can smart-cast it.
        val locationState = viewState.location
        if (locationState is Location.ViewState.Visible) {
            LocationCard(
                locationState.content,
                Modifier.padding(horizontal = 16.dp),
            )
        }

        val telemetrySeverityState = viewState.telemetrySeverity
        // The audio card sits inside this check, so it is drawn only when telemetry severity is
        // Visible and audio is Active at the same time.
        if (telemetrySeverityState is TelemetrySeverity.ViewState.Visible) {
            TelemetrySeverityCard(
                Modifier.padding(horizontal = 16.dp),
                telemetrySeverityState,
                { action -> onAction(Action.TelemetrySeverityActionClicked(action)) },
                { accountNumber, deviceId -> onAction(Action.OpenAccountDevice(accountNumber, deviceId)) },
                { problems -> onAction(Action.ShowProblems(problems)) },
            )

            val audioState = viewState.audio
            if (audioState is Audio.ViewState.Active) {
                // Links from the audio card are wrapped as LinkTarget.Web before they reach the
                // view model.
                AudioCard(
                    Modifier.padding(horizontal = 16.dp),
                    audioState,
                    { action -> onAction(Action.AudioActionClicked(action)) },
                    { link -> onAction(Action.OpenLink(LinkTarget.Web(link))) },
                )
            }
        }

        // The notice is drawn only when the device slot exists and has a notice, while the wifi
        // network passed with it may still be null. The raw onAction is handed over, so the slot
        // UI can send any Action.
        val notice = viewState.deviceSlot?.notice
        if (notice != null) {
            devicesSlotUi.Notice(
                notice,
                viewState.deviceSlot?.wifiNetwork,
                onAction,
            )
        }
    }
}

@Composable
private fun HeaderName(
    modifier: Modifier = Modifier,
    viewState: ViewState,
) {
    // A missing headerName shows "-", and long names are cut to two lines with an ellipsis.
    if (viewState is ViewState.Loaded) {
        Text(
            text = viewState.headerName ?: "-",
            modifier = modifier,
            color = AppTheme.colors.onBackground,
            textAlign = TextAlign.Center,
            overflow = TextOverflow.Ellipsis,
            maxLines = 2,
            style = AppTheme.typography.heading,
        )
    }
}

@Composable
private fun SettingsButton(
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
) {
    IconButton(
        onClick = { onClick() },
        modifier = modifier.testTag("settingsButton"),
    ) {
        Icon(
            imageVector = Icons.Filled.Settings,
            contentDescription = null,
        )
    }
}

/**
 * Stateful entry point that connects the view model and navigator to the stateless screen above.
 */
@Composable
fun FlexDeviceControlsScreen(
    deviceId: DeviceId,
    navigator: Navigator,
    devicesSlotUi: DevicesSlotUi,
) {
    // The factory is looked up by class, and the view model it creates is bound to this deviceId.
    val createViewModel = { factory: FlexDeviceControlsViewModel.Factory -> factory.create(deviceId) }
    // The key is the Factory class's qualified name, so it is the same for every deviceId.
    val key = FlexDeviceControlsViewModel.Factory::class.qualifiedName
    // Keeps the latest creation lambda, though the remember block below reads it only on the first
    // composition.
    val currentCreateViewModel by rememberUpdatedState(createViewModel)
    val storeOwner = currentViewModelStoreOwner()
    // Throws IllegalStateException with this message when no factory store is provided in the
    // composition.
    val factoryStore =
        checkNotNull(LocalComposeViewModelFactoryStore.current) {
            "The LocalComposeViewModelFactoryStore composition local value was null."
        }
    val viewModelSource =
        remember {
            val factory = factoryStore.get(FlexDeviceControlsViewModel.Factory::class.java)
            // The cast fails at runtime if the store returns anything other than this factory
            // type.
            currentCreateViewModel(factory as FlexDeviceControlsViewModel.Factory)
        }
    val viewModel = composeViewModel(key, storeOwner, rememberViewModelCreator(viewModelSource, storeOwner))
    // Remembered so the same flow object is collected across recompositions.
    val viewStateFlow = remember { viewModel.state }
    // The view model's onAction is passed as a bound function reference.
    val (viewState, onAction) = viewStateFlow.collectAsState().value to viewModel::onAction

    FlexDeviceControlsScreen(
        viewState = viewState,
        goBack = navigator::goUp,
        onAction = onAction,
        onClickSettings = {
            onAction(Action.SettingsClicked)
        },
        devicesSlotUi = devicesSlotUi,
    )

    // Dialogs, navigation handling and the overlay sheet are composed outside the Scaffold and
    // only while the state is Loaded.
    if (viewState is ViewState.Loaded) {
        ControlsDialogs(viewState.controls) {
            onAction(Action.ControlActionClicked(it))
        }

        HandleNavigation(
            navigation = viewState.navigation,
            navigator = navigator,
            onHandled = {
                onAction(Action.NavigationHandled)
            },
        )

        OverlaySheet(
            viewState.overlay,
            { onAction(Action.OverlayActionClicked(it)) },
            { onAction(Action.OverlayRetryRequested) },
        )
    }
}

/**
 * Performs the navigation carried in the state once, in an effect keyed on it, then reports it
 * handled.
 */
@Composable
private fun HandleNavigation(
    navigation: Navigation?,
    navigator: Navigator,
    onHandled: () -> Unit,
) {
    // Read during composition, because a composition local cannot be read inside the effect below.
    val activity = LocalActivity.current
    // A new effect starts only when navigation changes by equality, so recomposing with an equal
    // value does not navigate again.
    LaunchedEffect(navigation) {
        when (navigation) {
            is Navigation.Feature -> {
                navigator.navigate(
                    Destinations.feature,
                    listOf(NavArgument(ArgumentKeys.featureId, navigation.value)),
                    true,
                )
            }

            is Navigation.Stay -> Unit

            is Navigation.Screen -> {
                navigator.navigate(
                    Destinations.screen,
                    listOf(NavArgument(ArgumentKeys.screenId, navigation.value)),
                    false,
                )
            }

            is Navigation.Device -> {
                navigator.openDevice(navigation.hub, navigation.device)
            }

            is Navigation.External -> {
                // Without an activity, external targets are skipped but are still reported as
                // handled below.
                if (activity != null) {
                    openExternal(activity, navigation.target)
                }
            }

            is Navigation.Link -> {
                // Only the link's url is used; the second argument is always null here.
                navigator.openLink(navigation.link.url, null)
            }

            is Navigation.Pin -> {
                navigator.openPin(navigation.code, navigation.pin)
            }

            is Navigation.Code -> {
                navigator.openCode(navigation.code)
            }

            // With no navigation, nothing happens and nothing is reported.
            null -> Unit
        }

        // Reports any navigation as consumed so it is not repeated.
        if (navigation != null) {
            // Stay and a skipped External also count as handled, since only null is excluded.
            onHandled()
        }
    }
}
