/*
 * Turns a device's alert stream into a Compose view state. The repository's alert flow for the
 * account and device is collected as state, starting at null. Each Refresh action on the event
 * flow triggers a repository clearAlerts call for the account. A FlapjackException from that call
 * is reported to the logger instead of being thrown. The collected alert is mapped through
 * derivedStateOf to a ViewState that carries only the alert message.
 */
package app.flex.device

import account.model.Account
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import app.error.FlapjackException
import app.logging.AppLogger
import app.logging.reportError
import app.tormevik.model.DeviceAlert
import app.tormevik.model.FentaNiaDeviceId
import app.fentania.repository.AlertRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filterIsInstance

private suspend fun fetchAndCatchFlapjackException(
    repository: AlertRepository,
    account: Account,
    logger: AppLogger
) {
    // Only FlapjackException is caught; any other exception from clearAlerts propagates to the
    // caller.
    try {
        repository.clearAlerts(account.number)
    } catch (e: FlapjackException) {
        logger.reportError(e)
    }
}

@Composable
private fun produceDeviceAlertState(
    flow: Flow<Any?>,
    account: Account,
    deviceId: FentaNiaDeviceId,
    repository: AlertRepository,
    logger: AppLogger
): State<DeviceAlert?> {
    // Keyed on account and deviceId, so the same flow survives recomposition and a new one is
    // requested only when either changes.
    val alertFlow: Flow<DeviceAlert?> = remember(account, deviceId) { repository.alert(account.number, deviceId.id) }
    val alertState: State<DeviceAlert?> = alertFlow.collectAsState(initial = null)
    // Fetch the alerts again for every matching event
    LaunchedEffect(flow, account, repository) {
        // collectLatest cancels a clear call that is still running when another Refresh arrives,
        // so only the newest call finishes.
        flow.filterIsInstance<FlexDeviceControlsViewModel.FlexDeviceControlsAction.Refresh>().collectLatest {
            fetchAndCatchFlapjackException(repository = repository, account = account, logger = logger)
        }
    }
    return alertState
}

@Composable
internal fun deviceAlertsViewState(events: Flow<Any?>, account: Account, deviceId: FentaNiaDeviceId, devicesAlertRepository: AlertRepository, logger: AppLogger): FlexDeviceAlertsViewModel.ViewState {
    val alertState = produceDeviceAlertState(events, account, deviceId, devicesAlertRepository, logger)
    val viewStateObserver: State<FlexDeviceAlertsViewModel.ViewState> = remember(alertState) { derivedStateOf { mapAlertState(alertState) } }
    return viewStateObserver.value
}

private fun mapAlertState(alertState: State<DeviceAlert?>): FlexDeviceAlertsViewModel.ViewState {
    // A null alert, including the initial state before the flow emits, yields a ViewState with a
    // null message.
    return FlexDeviceAlertsViewModel.ViewState(alertState.value?.message)
}
