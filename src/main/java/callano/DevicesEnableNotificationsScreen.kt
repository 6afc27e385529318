/*
 * Shows a screen asking the user to turn on notifications, with an enable button and a skip
 * button. The composable gets its view model from the nav back stack owner, collects the view
 * state, and sends button taps and permission results back as actions. On Android 13 and up the
 * enable button can launch the POST_NOTIFICATIONS runtime request; in the other cases it asks the
 * view model to open notification settings. While the state holds a navigation target, the target
 * is carried out through the device navigator and then acknowledged with NavigationHandled.
 */
package callano

import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.ui.text.style.TextAlign
import app.device.control.DeviceControlCallbacks
import app.mvi.androidArchitectureViewModel
import app.mvi.navBackStackViewModelStoreOwner
import app.renvalix.PermissionStatus
import app.ui.actionrow.ButtonSize
import app.ui.actionrow.ButtonVariant
import app.ui.actionrow.roundedRectangularButton
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import android.Manifest
import android.app.Activity
import android.os.Build
import coral.theme.CoralTheme
import callano.resources.R
import callano.viewmodel.DevicesEnableNotificationsViewModel
import androidx.compose.foundation.layout.navigationBarsPadding
import notifications.maybeShowNotificationPermissionPrompt
import toolbar.closeButton
import toolbar.toolbarWithTitle

@Composable
fun DevicesEnableNotificationsScreen(
    accountNumber: String,
    propertyId: String,
    devicesNavigator: DeviceControlCallbacks,
) {
    // The factory builds the view model from the account number and property id, and the view
    // model is held by the nav back stack's store owner rather than by this composable.
    val viewModel = androidArchitectureViewModel<DevicesEnableNotificationsViewModel.Factory, DevicesEnableNotificationsViewModel.Action, DevicesEnableNotificationsViewModel.ViewState>(root = navBackStackViewModelStoreOwner(), createViewModel = { factory: DevicesEnableNotificationsViewModel.Factory ->
        factory.createViewModel(accountNumber, propertyId)
    })
    // Remembering the flow gives collectAsState the same instance on each recomposition, so
    // collection is not restarted.
    val viewStateFlow = remember { viewModel.viewStateFlow }
    val (viewState, onAction) = Pair(
        viewStateFlow.collectAsState().value,
        remember(viewModel) { viewModel::onAction },
    )
    // The screen must be hosted where LocalContext is an Activity, because the cast throws
    // otherwise.
    val activity = LocalContext.current as Activity
    // The launcher is registered during composition, and its result is handled by
    // onPermissionResult.
    val requestPermissionLauncher = rememberLauncherForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
        onPermissionResult(activity, onAction, isGranted)
    }
    // This runs during composition on every recomposition while navigationState is non-null, and
    // each handled target is reported back with NavigationHandled.
    viewState.navigationState?.handleNavigation(devicesNavigator) {
        onAction(DevicesEnableNotificationsViewModel.Action.NavigationHandled)
    }
    Scaffold(
        modifier = Modifier.fillMaxSize().navigationBarsPadding(),
        topBar = { ScaffoldContent(devicesNavigator) },
        content = { paddingValues ->
            ScreenContent(
                viewState = viewState,
                activity = activity,
                onPermissionLaunch = { requestPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS) },
                onAction = onAction,
                paddingValues = paddingValues,
            )
        },
    )
}

@Composable
private fun ScreenContent(
    viewState: DevicesEnableNotificationsViewModel.ViewState,
    activity: Activity,
    onPermissionLaunch: () -> Unit,
    onAction: (DevicesEnableNotificationsViewModel.Action) -> Unit,
    paddingValues: PaddingValues,
) {
    Column(
        verticalArrangement = Arrangement.spacedBy(16.dp),
        modifier = Modifier
            .padding(paddingValues)
            .padding(horizontal = 20.dp)
            .padding(bottom = 16.dp),
    ) {
        // weight(1f) gives this scrolling column whatever height the button column leaves free. On
        // a small screen the text and image scroll while the buttons stay at the bottom.
        Column(
            verticalArrangement = Arrangement.spacedBy(28.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
            modifier = Modifier
                .weight(1f)
                .verticalScroll(rememberScrollState()),
        ) {
            Text(
                text = stringResource(R.string.enable_notifications),
                textAlign = TextAlign.Center,
                style = CoralTheme.typography.headline,
            )
            Text(
                textAlign = TextAlign.Center,
                text = stringResource(R.string.enable_notifications_description),
                style = CoralTheme.typography.body,
                modifier = Modifier.padding(horizontal = 32.dp),
            )
            Spacer(modifier = Modifier.height(48.dp))
            // The second positional argument is the content description, and null marks the
            // illustration as decorative.
            Image(
                painter = painterResource(R.drawable.enable_notifications_illustration),
                null,
                Modifier.heightIn(max = 260.dp),
            )
        }
        Column(
            verticalArrangement = Arrangement.spacedBy(14.dp),
            modifier = Modifier.padding(horizontal = 12.dp),
        ) {
            roundedRectangularButton(
                Modifier.fillMaxWidth(),
                text = stringResource(R.string.enable_notifications),
                size = ButtonSize.Large,
                variant = ButtonVariant.Filled,
                onClick = { onEnableClicked(viewState, activity, onPermissionLaunch, onAction) },
            )
            roundedRectangularButton(
                Modifier.fillMaxWidth(),
                text = stringResource(R.string.skip),
                size = ButtonSize.Large,
                variant = ButtonVariant.Outlined,
                onClick = { onLaterClicked(onAction) },
            )
        }
    }
}

// On Android 13+ the runtime permission is requested; otherwise the notification settings are opened.
private fun onEnableClicked(
    viewState: DevicesEnableNotificationsViewModel.ViewState,
    activity: Activity,
    onPermissionLaunch: () -> Unit,
    onAction: (DevicesEnableNotificationsViewModel.Action) -> Unit,
) {
    // The && short-circuits, so maybeShowNotificationPermissionPrompt is only called on API 33 or
    // higher when the status is not Disabled. On API 33 with a Disabled status the request
    // launches. With any other status it launches only if the prompt check returns true. On API 32
    // the call always sends OnOpenNotificationSettings.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU &&
        (viewState.permissionStatus == PermissionStatus.Disabled || activity.maybeShowNotificationPermissionPrompt())
    ) {
        onPermissionLaunch()
    } else {
        onAction(DevicesEnableNotificationsViewModel.Action.OnOpenNotificationSettings)
    }
}

private fun onLaterClicked(
    onAction: (DevicesEnableNotificationsViewModel.Action) -> Unit,
) {
    // Skipping only sends OnSkip, and any navigation that follows comes from the view model's
    // state.
    onAction(DevicesEnableNotificationsViewModel.Action.OnSkip)
}

private fun onPermissionResult(
    activity: Activity,
    onAction: (DevicesEnableNotificationsViewModel.Action) -> Unit,
    isGranted: Boolean,
) {
    // Only a denial on API 33 or higher, when the prompt check returns true, sends
    // OnPermissionDenied. A grant, or a denial where the check returns false, sends no action from
    // here.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && !isGranted && activity.maybeShowNotificationPermissionPrompt()) {
        onAction(DevicesEnableNotificationsViewModel.Action.OnPermissionDenied)
    }
}

@Composable
private fun ScaffoldContent(
    devicesNavigator: DeviceControlCallbacks,
) {
    toolbarWithTitle(
        navigationIcon = { TopBarContent(devicesNavigator) },
    )
}

@Composable
private fun TopBarContent(
    devicesNavigator: DeviceControlCallbacks,
) {
    // Closing calls the navigator directly and does not send an action to the view model.
    closeButton(
        onClick = devicesNavigator::goUp,
    )
}

private fun DevicesEnableNotificationsViewModel.NavigationState.handleNavigation(
    navigator: DeviceControlCallbacks,
    onNavigationComplete: () -> Unit,
) {
    when (this) {
        is DevicesEnableNotificationsViewModel.NavigationState.StartOnboarding -> {
            // This screen is popped first, and then the property devices are closed. Inside this
            // branch accountNumber and propertyId are read from the smart-cast StartOnboarding
            // state, not from the screen's parameters.
            navigator.goUp()
            navigator.closePropertyDevices(accountNumber = accountNumber, propertyId = propertyId)
            // The acknowledgement is sent only after both navigator calls have returned.
            onNavigationComplete()
        }

        DevicesEnableNotificationsViewModel.NavigationState.OpenNotificationSettings -> {
            navigator.openNotificationSettings()
            // As in the onboarding branch, the acknowledgement follows the navigator call.
            onNavigationComplete()
        }
    }
}
