/*
 * Turns a one-off credentials lookup for a charger into a DeviceDetailsState inside Compose. The
 * raw lookup result lives in remembered state that starts as in progress. A launched effect
 * replaces it with the outcome, and the mapping at the end rebuilds whenever that result changes.
 */
package app.chargers.settings

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import app.credentials.ChargerCredentialsGateway
import app.credentials.DeviceCredentials
import app.utilities.executeWithErrorHandling
import app.logging.AppLogger
import charger.onboarding.OperationResult
import kotlinx.coroutines.flow.Flow

@Composable
fun viewState(
    events: Flow<Any>,
    deviceUUID: String,
    credentialsRepository: ChargerCredentialsGateway,
    logger: AppLogger,
): DeviceDetailsState {
    var currentState by remember {
        mutableStateOf<OperationResult<DeviceCredentials>>(OperationResult.InProgress)
    }
    // Keyed on the UUID, so the lookup reruns only when the UUID changes, not on plain
    // recomposition; until a new result lands, the previous one stays in place.
    LaunchedEffect(deviceUUID) {
        currentState =
            executeWithErrorHandling(logger) { credentialsRepository.getDeviceCredentials(deviceUUID) }
    }
    // Keyed on currentState, so each new result rebuilds the mapping; the derived value is read at
    // once rather than kept as a state object.
    return remember(currentState) {
        derivedStateOf {
            // The explicit cast below is needed because a delegated property cannot be smart-cast;
            // any result other than in progress or success maps to ErrorState.
            when (currentState) {
                is OperationResult.InProgress -> DeviceDetailsState.LoadingState
                is OperationResult.Success ->
                    with((currentState as OperationResult.Success<DeviceCredentials>).value) {
                        DeviceDetailsState.LoadedState(
                            accessPointPassword = accessPointPassword,
                            blePin = bluetoothPin,
                            serialNumber = serialNumber,
                        )
                    }

                else -> DeviceDetailsState.ErrorState
            }
        }.value
    }
}
