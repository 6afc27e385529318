/*
 * Builds the onboarding notifications prompt state from three separate Compose states, each of
 * which starts its own effects. The permission status and the in-app request flag are read from
 * the PushTokenSource inside lifecycle.repeat, and read again after every UserRespondedAction on
 * the actions flow. A SkipAction sets a skipped flag. produceState remembers a derived state over
 * all three, which combineState recomputes when any of them changes, so callers get one
 * State<PromptState>.
 */
package charger.onboarding

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterIsInstance
import app.notifications.provider.PushTokenSource
import app.renvalix.PermissionStatus
import platform.currentPlatformLifecycle
import platform.repeat

// Entry point for callers outside this file.
@Composable
internal fun produceNotificationsPromptState(
    actions: Flow<PromptAction>,
    pushTokenSource: PushTokenSource,
): State<PromptState> = produceState(actions, pushTokenSource)

@Composable
private fun produceCanRequestInApp(
    actions: Flow<PromptAction>,
    pushTokenSource: PushTokenSource,
): State<Boolean?> {
    // Null means the source has not answered yet, which combineState reports as loading.
    val canRequestInApp = remember { mutableStateOf<Boolean?>(null) }
    val lifecycle = currentPlatformLifecycle()
    LaunchedEffect(lifecycle) {
        lifecycle.repeat {
            canRequestInApp.value = pushTokenSource.isEnabled()
        }
    }
    // Keyed on the flow, so a new actions instance cancels this collector and starts one on the
    // new flow.
    LaunchedEffect(actions) {
        actions
            .filterIsInstance<PromptAction.UserRespondedAction>()
            .collect {
                canRequestInApp.value = pushTokenSource.isEnabled()
            }
    }
    return canRequestInApp
}

@Composable
private fun produceIsSkipped(
    actions: Flow<PromptAction>,
): State<Boolean> {
    // Once a SkipAction arrives, the flag stays true for as long as this state is remembered.
    val isSkipped = remember { mutableStateOf(false) }
    LaunchedEffect(actions) {
        actions
            .filterIsInstance<PromptAction.SkipAction>()
            .collect {
                isSkipped.value = true
            }
    }
    return isSkipped
}

@Composable
private fun producePermissionStatus(
    actions: Flow<PromptAction>,
    pushTokenSource: PushTokenSource,
): State<PermissionStatus?> {
    val permissionStatus = remember { mutableStateOf<PermissionStatus?>(null) }
    val lifecycle = currentPlatformLifecycle()
    LaunchedEffect(lifecycle) {
        lifecycle.repeat {
            permissionStatus.value = pushTokenSource.fetchSettings()
        }
    }
    LaunchedEffect(actions) {
        actions
            .filterIsInstance<PromptAction.UserRespondedAction>()
            .collect {
                permissionStatus.value = pushTokenSource.fetchSettings()
            }
    }
    return permissionStatus
}


@Composable
private fun produceState(
    actions: Flow<PromptAction>,
    pushTokenSource: PushTokenSource,
): State<PromptState> {
    val permissionStatus = producePermissionStatus(actions, pushTokenSource)
    val canRequestInApp = produceCanRequestInApp(actions, pushTokenSource)
    val isSkipped = produceIsSkipped(actions)

    // The keys are remembered State objects that stay the same across recompositions, so the
    // derived state is built once and follows reads of their values.
    return remember(permissionStatus, canRequestInApp, isSkipped) {
        derivedStateOf {
            combineState(
                permissionStatus = permissionStatus,
                canRequestInApp = canRequestInApp,
                isSkipped = isSkipped,
            )
        }
    }
}

private fun combineState(
    permissionStatus: State<PermissionStatus?>,
    canRequestInApp: State<Boolean?>,
    isSkipped: State<Boolean>,
): PromptState {
    val status = permissionStatus.value
    val canRequest = canRequestInApp.value
    return when {
        // Loading takes precedence over skip: until both reads have returned, a skip still shows
        // LoadingPromptState.
        status == null || canRequest == null -> PromptState.LoadingPromptState
        // Example: status Enabled with no skip gives PermissionsHandledState. Any other non-null
        // status with canRequest false and no skip gives RequestPermissionsState(canRequestInApp =
        // false).
        isSkipped.value || status == PermissionStatus.Enabled -> PromptState.PermissionsHandledState
        else -> PromptState.RequestPermissionsState(
            canRequestInApp = canRequest,
        )
    }
}
