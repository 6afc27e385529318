/*
 * Renders the notification settings screen and connects it to NotificationsScreenViewModel in both
 * directions. State flows out of the view model's viewStateFlow into the layout. User taps, dialog
 * answers, permission results and navigation acknowledgements flow back through the single
 * onAction callback as ViewEvent values. Permission handling splits at API 33: newer devices track
 * the POST_NOTIFICATIONS runtime permission, and older ones re-read the system notification
 * setting on every resume. Navigation requests arrive as a nullable navigationState in the view
 * state and are acknowledged with NavigationHandled after the navigator acts on them.
 */
package app.notifications.settings

import android.os.Build
import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.core.app.NotificationManagerCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import cards.StandardCardSurface
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.PermissionStatus
import com.google.accompanist.permissions.isGranted
import com.google.accompanist.permissions.rememberPermissionState
import com.google.accompanist.permissions.shouldShowRationale
import app.ui.actionrow.ActionRowToggle
import app.ui.actionrow.ButtonSize
import app.ui.actionrow.ButtonStyle2
import app.ui.actionrow.ButtonStyle
import app.mvi.rememberComposeViewModel
import app.ui.actionrow.CoralButton
import app.ui.actionrow.CoralDialog
import components.CoralDialogButton
import mvi.viewModelFactory
import app.navigation13.AccountNavigator
import coral.theme.CoralTheme
import toolbar.backButton
import toolbar.toolbarWithTitle
import notifications.viewmodel.NotificationsScreenViewModel
import notifications.viewmodel.NotificationsScreenViewModel.NavigationState
import notifications.viewmodel.NotificationsScreenViewModel.ViewEvent
import notifications.viewmodel.NotificationsScreenViewModel.ViewState
import androidx.compose.ui.layout.ContentScale

/**
 * Entry point that binds the screen to AccountNavigator: the back button calls goBack, and each
 * navigation state from the view model is routed through navigateTo.
 */
@Composable
internal fun NotificationSettingsScreen(
    navigator: AccountNavigator,
    notificationsUi: NotificationsSlotUi,
) {
    NotificationSettingsContent(
        notificationsUi = notificationsUi,
        onNavigation = { navigateTo(it, navigator) },
        onClose = {
            navigator.goBack()
        },
    )
}

@Composable
private fun NotificationSettingsContent(
    notificationsUi: NotificationsSlotUi,
    onNavigation: (NavigationState) -> Unit,
    onClose: () -> Unit,
) {
    // The view model is obtained from rememberComposeViewModel, so the composable does not build
    // it by hand.
    val viewModel = rememberComposeViewModel<NotificationsScreenViewModel, ViewEvent, ViewState>()
    // Keeps one flow reference across recompositions, so collectAsState keeps collecting the same
    // flow instead of being handed a possibly new instance on every pass.
    val viewStateFlow = remember { viewModel.viewStateFlow }
    // Pairs the current state snapshot with a bound reference to onAction, so every child below
    // reports events through the same function.
    val (viewState, onAction) = viewStateFlow.collectAsState().value to viewModel::onAction

    // The two handlers only start effects, so they run after this composition and report their
    // results back through onAction, producing a new viewState.
    HandleNotificationsEnabled(viewState.shouldRequestPermission, onAction)

    HandleNavigation(viewState, onNavigation, onAction)

    NotificationScreenContent(
        viewState = viewState,
        notificationsUi = notificationsUi,
        onAction = onAction,
        onClose = onClose,
    )
}

@Composable
private fun NotificationScreenContent(
    viewState: ViewState,
    notificationsUi: NotificationsSlotUi,
    onAction: (ViewEvent) -> Unit,
    onClose: () -> Unit,
) {
    Scaffold(
        topBar = {
            toolbarWithTitle(
                backgroundColor = CoralTheme.colors.surface,
                navigationIcon = {
                    backButton(
                        onClick = onClose,
                    )
                },
            )
        },
        containerColor = CoralTheme.colors.background,
    ) { paddingValues ->

        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(paddingValues),
        ) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(CoralTheme.colors.surface)
                    .padding(start = 24.dp, end = 24.dp, bottom = 16.dp),
                horizontalArrangement = Arrangement.spacedBy(12.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Image(
                    painter = painterResource(R.drawable.notifications_header),
                    contentDescription = null,
                    modifier = Modifier.size(44.dp),
                    contentScale = ContentScale.FillWidth,
                )
                Text(
                    text = stringResource(R.string.accounts_notifications_section),
                    color = CoralTheme.colors.text,
                    style = CoralTheme.typography.heading,
                )
            }

            Column(
                modifier = Modifier
                    .background(CoralTheme.colors.surface)
                    .padding(16.dp)
                    .fillMaxHeight(),
                verticalArrangement = Arrangement.spacedBy(16.dp),
            ) {
                // An empty notificationTypes list shows no card at all, rather than an empty card
                // surface.
                if (viewState.notificationTypes.isNotEmpty()) {
                    StandardCardSurface(
                        color = CoralTheme.colors.card,
                    ) {
                        Column(
                            modifier = Modifier.padding(horizontal = 16.dp, vertical = 24.dp),
                            verticalArrangement = Arrangement.spacedBy(32.dp),
                        ) {
                            // Each notification type is drawn by the caller-supplied
                            // notificationsUi slot, so this screen controls only the card and the
                            // 32dp spacing between entries.
                            viewState.notificationTypes.forEach { notificationType ->
                                notificationsUi.invoke(notificationType)
                            }
                        }
                    }
                }

                // The toggle or button is always shown below the card, whether or not any
                // notification types exist.
                NotificationSettingsToggle(
                    isToggleVisible = viewState.isToggleVisible,
                    isToggleEnabled = viewState.isToggleEnabled,
                    onAction = onAction,
                )

                // The channels title is placed after the toggle in the same spaced column, so it
                // follows the control on every API level.
                Text(
                    text = stringResource(R.string.android_accounts_notifications_channels_title),
                    color = CoralTheme.colors.text,
                    style = CoralTheme.typography.body,
                )
            }
        }

        // Visibility is driven only by shouldDisplaySettingsAlert, so the dialog closes once the
        // view model clears that flag after either answer. Cancel and outside dismissal send the
        // same GoToSettingsAlertCancelled event.
        CoralDialog(
            visible = viewState.shouldDisplaySettingsAlert,
            title = stringResource(R.string.android_accounts_notifications_disabled_section_title),
            message = stringResource(R.string.android_accounts_notifications_disabled_section_description),
            affirmativeButton = CoralDialogButton(
                title = stringResource(R.string.android_accounts_notifications_tap_to_go_to_settings),
                onClickCallback = { onAction(ViewEvent.GoToSettingsAlertConfirmed) },
            ),
            dismissButton = CoralDialogButton(
                title = stringResource(R.string.cancel),
                onClickCallback = { onAction(ViewEvent.GoToSettingsAlertCancelled) },
            ),
            onDismiss = { onAction(ViewEvent.GoToSettingsAlertCancelled) },
        )
    }
}

@Composable
private fun NotificationSettingsToggle(
    isToggleVisible: Boolean,
    isToggleEnabled: Boolean,
    onAction: (ViewEvent) -> Unit,
) {
    // On API 33 and above, a hidden toggle is replaced by a full-width button that sends
    // TurnOnNotificationsTapped. For example, API 34 with isToggleVisible false shows the button,
    // while API 31 always shows the toggle whatever isToggleVisible says.
    if (isNotificationPermissionRequired() && !isToggleVisible) {
        // Full-width button that asks for the permission on API 33+
        CoralButton(
            modifier = Modifier.fillMaxWidth(),
            text = stringResource(R.string.android_accounts_notifications_tap_to_turn_on_notifications),
            size = ButtonSize.Large,
            style = ButtonStyle.Secondary,
            onClick = { onAction(ViewEvent.TurnOnNotificationsTapped) },
        )
    } else {
        // The toggle shows isToggleEnabled from the state but does not flip itself: every tap
        // sends ToggleTapped and the checked value changes only when the view model emits new
        // state.
        ActionRowToggle(
            text = stringResource(R.string.android_accounts_notifications_tap_to_turn_on_notifications),
            checked = isToggleEnabled,
            modifier = Modifier.animateContentSize(),
            onToggled = {
                onAction(ViewEvent.ToggleTapped)
            },
        )
    }
}

/**
 * TIRAMISU is API 33, the first level where posting notifications needs a runtime permission.
 * Below it only the system-wide setting applies.
 */
private fun isNotificationPermissionRequired(): Boolean =
    Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU

/**
 * SystemSettings states are sent to navigator.openHelp().
 */
private fun navigateTo(navigationState: NavigationState, navigator: AccountNavigator) =
    when (navigationState) {
        is NavigationState.SystemSettings -> navigator.openHelp()
    }

/**
 * Public row with an icon beside a title and an optional description, spaced 8dp apart.
 */
@Composable
fun NotificationExplanationRow(
    title: String,
    description: String?,
) {
    Row(
        horizontalArrangement = Arrangement.spacedBy(16.dp),
    ) {
        Image(
            painter = painterResource(R.drawable.notifications_explanation),
            contentDescription = null,
        )
        Column(
            verticalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            Text(text = title, style = CoralTheme.typography.subtitle)
            // A null description leaves only the title, so the column then holds a single Text.
            description?.let {
                Text(
                    text = it,
                    style = CoralTheme.typography.body,
                )
            }
        }
    }
}

// On API 33+ the runtime permission state is reported, below that the system setting
@OptIn(ExperimentalPermissionsApi::class)
@Composable
private fun HandleNotificationsEnabled(
    shouldRequestPermission: Boolean,
    onAction: (ViewEvent) -> Unit,
) {
    // Before API 33 there is no runtime permission to observe, so the status comes from
    // NotificationManagerCompat instead.
    if (!isNotificationPermissionRequired()) {
        // handle this ourselves
        HandleNotificationsEnabledCompat(onAction)
    } else {
        // The permission is named by its string value. Accompanist recomposes with a new status
        // after each request result.
        val postNotificationsPermission = rememberPermissionState("android.permission.POST_NOTIFICATIONS")
        // Keyed on status, so a new DidDetermineAuthorisationStatus is sent on first composition
        // and again whenever the permission result changes.
        LaunchedEffect(postNotificationsPermission.status, onAction) {
            // Granted gives true. Denied with a rationale gives false. Denied without a rationale
            // also gives true, because Accompanist reports no rationale both before the first
            // request and after a permanent denial.
            val hasDeterminedAuthorizationStatus = postNotificationsPermission.status.isGranted ||
                !postNotificationsPermission.status.shouldShowRationale
            onAction(
                ViewEvent.DidDetermineAuthorisationStatus(
                    hasDeterminedStatus = hasDeterminedAuthorizationStatus,
                    isDenied = postNotificationsPermission.status is PermissionStatus.Denied,
                ),
            )
        }
        // Keyed on the boolean, so the request launches only when the flag changes to true. A flag
        // that stays true does not launch it again until it has gone false and back.
        LaunchedEffect(shouldRequestPermission) {
            // if we're responding to an action, launch the permission request
            if (shouldRequestPermission) {
                postNotificationsPermission.launchPermissionRequest()
            }
        }
    }
}

@Composable
private fun HandleNotificationsEnabledCompat(onAction: (ViewEvent) -> Unit) {
    val context = LocalContext.current
    // remember keyed on context reuses the compat manager until the context changes.
    val notificationManager = remember(context) { NotificationManagerCompat.from(context) }
    val lifecycleOwner = LocalLifecycleOwner.current

    // Re-reads the system setting each time the screen is resumed
    LaunchedEffect(lifecycleOwner, notificationManager, onAction) {
        // repeatOnLifecycle cancels the block when the screen leaves RESUMED and runs it again on
        // return. A user coming back from the system settings therefore gets a fresh
        // areNotificationsEnabled reading, always with hasDeterminedStatus true.
        lifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
            onAction(
                ViewEvent.DidDetermineAuthorisationStatus(
                    hasDeterminedStatus = true,
                    isDenied = !notificationManager.areNotificationsEnabled(),
                ),
            )
        }
    }
}

@Composable
private fun HandleNavigation(
    viewState: ViewState,
    onNavigation: (NavigationState) -> Unit,
    onAction: (ViewEvent) -> Unit,
) {
    val navigationState = viewState.navigationState
    // Each non-null navigation state is passed on and then acknowledged with NavigationHandled.
    // It is passed on once per state value, not again on each recomposition.
    if (navigationState != null) {
        // If the view model emits a different non-null state before acknowledging, the key change
        // cancels the running effect and starts a new one for that state.
        LaunchedEffect(navigationState) {
            onNavigation(navigationState)
            onAction(ViewEvent.NavigationHandled)
        }
    }
}
