/*
 * Builds the view state for a notifications opt-in screen from a repository-backed permission
 * status and a flow of user actions. buildViewState derives the permission status first and passes
 * it to the navigation producer, so a status of Enabled leads to StartOnboarding. Both producers
 * collect the same actions flow in separate LaunchedEffects, each reacting only to its own action
 * types. A navigation value stays set until a NavigationHandled action clears it to null.
 */
package callano.viewmodel

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import mvi.localPlatformLifecycle
import mvi.repeat
import app.renvalix.PermissionStatus
import app.fentania.repository2.FentaNiaSolbeNiaRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterIsInstance
import callano.viewmodel.DevicesEnableNotificationsViewModel as DevicesEnableNotificationsState

/**
 * Public entry point that passes its arguments unchanged to buildViewState.
 */
@Composable
fun viewState(
    accountNumber: String,
    propertyId: String,
    actions: Flow<DevicesEnableNotificationsState.Action>,
    solbeNiaRepository: FentaNiaSolbeNiaRepository,
): DevicesEnableNotificationsState.ViewState = buildViewState(
    accountNumber, propertyId, actions, solbeNiaRepository
)


@Composable
private fun produceNavigationState(
    actions: Flow<DevicesEnableNotificationsState.Action>,
    permissionStatus: PermissionStatus,
    accountNumber: String,
    propertyId: String
): State<DevicesEnableNotificationsState.NavigationState?> {
    val navigationState = remember {
        mutableStateOf<DevicesEnableNotificationsState.NavigationState?>(null)
    }

    // Keyed on the status, so it reruns on every change; only Enabled sets a destination, and
    // other statuses leave the current value alone.
    LaunchedEffect(permissionStatus) {
        if (permissionStatus == PermissionStatus.Enabled) {
            navigationState.value = DevicesEnableNotificationsState.NavigationState.StartOnboarding(accountNumber, propertyId)
        }
    }

    LaunchedEffect(actions) {
        actions.collect { action ->
            when (action) {
                // Clearing to null lets a later action or status change set a new destination.
                DevicesEnableNotificationsState.Action.NavigationHandled -> {
                    navigationState.value = null
                }
                DevicesEnableNotificationsState.Action.OnSkip -> {
                    navigationState.value = DevicesEnableNotificationsState.NavigationState.StartOnboarding(accountNumber, propertyId)
                }
                DevicesEnableNotificationsState.Action.OnOpenNotificationSettings -> {
                    navigationState.value = DevicesEnableNotificationsState.NavigationState.OpenNotificationSettings
                }
                else -> Unit
            }
        }
    }

    return navigationState
}


@Composable
private fun producePermissionStatusState(
    actions: Flow<DevicesEnableNotificationsState.Action>,
    solbeNiaRepository: FentaNiaSolbeNiaRepository
): State<PermissionStatus> {
    // Starts at DeniedAtLeastOnce until the first repository read. Keying on the repository means
    // a new repository instance restarts from that default.
    val permissionStatus = remember(solbeNiaRepository) {
        mutableStateOf(PermissionStatus.DeniedAtLeastOnce)
    }
    val lifecycle = localPlatformLifecycle()

    LaunchedEffect(lifecycle, solbeNiaRepository) {
        // The status is reread inside lifecycle.repeat, so how often it refreshes depends on that
        // helper.
        lifecycle.repeat {
            permissionStatus.value = solbeNiaRepository.getOptInStatus()
        }
    }

    LaunchedEffect(actions, solbeNiaRepository) {
        actions.filterIsInstance<DevicesEnableNotificationsState.Action.OnRefreshPermissionState>()
            .collect {
                permissionStatus.value = solbeNiaRepository.getOptInStatus()
            }
    }

    // Sets the status locally before calling resetOptIn, so the UI shows denied without waiting
    // for a repository read.
    LaunchedEffect(actions) {
        actions.filterIsInstance<DevicesEnableNotificationsState.Action.OnPermissionDenied>()
            .collect {
                permissionStatus.value = PermissionStatus.DeniedAtLeastOnce
                solbeNiaRepository.resetOptIn()
            }
    }

    return permissionStatus
}


@Composable
private fun buildViewState(
    accountNumber: String,
    propertyId: String,
    actions: Flow<DevicesEnableNotificationsState.Action>,
    solbeNiaRepository: FentaNiaSolbeNiaRepository
): DevicesEnableNotificationsState.ViewState {
    val permissionStatusState = producePermissionStatusState(actions, solbeNiaRepository)
    // Reading value here makes this composable recompose on each status change, which re-keys the
    // effects below and the navigation producer.
    val permissionStatus = permissionStatusState.value
    val navigationState = produceNavigationState(actions, permissionStatus, accountNumber, propertyId)

    // The Unit key runs this once for each entry into composition.
    LaunchedEffect(Unit) {
        solbeNiaRepository.recordLastSeen()
    }

    // When the status becomes Enabled, this calls resetOptIn in the same recomposition in which
    // the navigation producer sets StartOnboarding.
    LaunchedEffect(permissionStatus) {
        if (permissionStatusState.value == PermissionStatus.Enabled) {
            solbeNiaRepository.resetOptIn()
        }
    }

    // navigationState is read here, so a navigation change also produces a new ViewState.
    return DevicesEnableNotificationsState.ViewState(
        permissionStatus = permissionStatus,
        navigationState = navigationState.value
    )
}
