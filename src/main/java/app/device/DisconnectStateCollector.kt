/*
 * Drives the disconnect request state for one device from device events. The state moves from null
 * to RequestSent, then RequestInFlight, then RequestSuccess or RequestError. A Disconnect action
 * asks for confirmation and confirming runs deauthentication. Cancelling, or showing a
 * disconnection error, resets the state to null.
 */
package app.device

import app.error.DomainException
import app.logging.AppLogger
import app.logging.reportError
import app.tormevik.model.FentaNiaDevice
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.flow.FlowCollector
import garnevik.DeauthenticateFentaNiaDeviceUseCase

internal class DisconnectStateCollector(
    private val state: MutableState<RequestState?>,
    private val deauthenticate: DeauthenticateFentaNiaDeviceUseCase,
    private val device: FentaNiaDevice,
    private val logger: AppLogger,
) : FlowCollector<DeviceEvent> {
    override suspend fun emit(value: DeviceEvent) {
        when (value) {
            is DeviceEvent.DeviceAction                               -> {
                // Skipped while a request is in flight, so a repeated Disconnect tap cannot move
                // the state back to RequestSent during deauthentication.
                if (value.action == BillingAction.Disconnect && state.value != RequestState.RequestInFlight) {
                    state.value = RequestState.RequestSent
                }
            }

            is DeviceEvent.ConfirmDisconnect                         -> {
                state.value = RequestState.RequestInFlight
                try {
                    // Suspends until deauthentication finishes; only DomainException is caught, so
                    // other exceptions leave emit.
                    deauthenticate(device.toDeviceId())
                    state.value = RequestState.RequestSuccess
                } catch (e: DomainException) {
                    logger.reportError(e)
                    state.value = RequestState.RequestError
                }
            }

            DeviceEvent.CancelDisconnect                             -> {
                state.value = null
            }

            is DeviceEvent.TransientErrorShown -> {
                // Other transient errors leave the disconnect state as it is.
                if (value.error is DeviceError.DisconnectionError) {
                    state.value = null
                }
            }

            else -> Unit
        }
    }
}
