/*
 * Carries out status-card events. Stopping a bump charge or switching smart control on sends the
 * request, waits one second and then posts RefreshRequest to actionsState. An overlay-handled
 * event clears the network state. Both request paths show Loading first and, on a DomainException,
 * store Failure and report the error; other CTA types and events are ignored.
 */
package app.flex.device

import androidx.compose.runtime.MutableState
import app.charging.repository.BumpChargeRepository
import app.charging.ui.LoadedFlexDeviceStatusCard.CardCta
import app.error.DomainException
import app.flex.device.FlexDeviceStatusViewModel.FlexDeviceStatusEvent
import app.logging.AppLogger
import app.logging.reportError
import app.tormevik.model.FentaNiaDeviceId
import app.tormevik.model.SmartSessionAction
import app.fentania.repository.SmartControlRepository
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

internal class StatusButtonActionCollector(
    private val networkState: MutableState<NetworkState?>,
    private val bumpChargeRepository: BumpChargeRepository,
    private val fentaNiaDeviceId: FentaNiaDeviceId,
    private val actionsState: MutableState<Any?>,
    private val logger: AppLogger,
    private val smartControlRepository: SmartControlRepository
) : FlowCollector<FlexDeviceStatusEvent> {
    override suspend fun emit(value: FlexDeviceStatusEvent) {
        when {
            value is FlexDeviceStatusEvent.OnCtaClick -> {
                when (value.ctaType) {
                    // These CTAs need no request from this collector and pass through without
                    // changing any state.
                    CardCta.Disable, CardCta.StartTest, CardCta.FinishSignUp, CardCta.ResolveTestChargeFail, CardCta.ConnectionInProgress, CardCta.ReAuth -> {}

                    CardCta.StopBumpCharge -> {
                        try {
                            networkState.value = NetworkState.Loading
                            // Only DomainException is caught; any other exception from the send or
                            // the delay, including cancellation, leaves emit.
                            bumpChargeRepository.sendSessionAction(fentaNiaDeviceId.id, SmartSessionAction.CANCEL)
                            // Give the backend a moment before refreshing the actions.
                            delay(1000)
                            // Reached only when the send succeeded; networkState remains Loading
                            // here, and only OnOverlayHandled sets it back to null.
                            actionsState.value = RefreshRequest
                        } catch (error: DomainException) {
                            networkState.value = NetworkState.Failure(error)
                            logger.reportError(error)
                        }
                    }


                    CardCta.SwitchSmartControlOn -> {
                        try {
                            networkState.value = NetworkState.Loading
                            // Takes the whole FentaNiaDeviceId, whereas the bump-charge cancel
                            // above passes only its id.
                            smartControlRepository.enableSmartControl(fentaNiaDeviceId)
                            delay(1000)
                            actionsState.value = RefreshRequest
                        } catch (error: DomainException) {
                            networkState.value = NetworkState.Failure(error)
                            logger.reportError(error)
                        }
                    }
                }
            }

            value is FlexDeviceStatusEvent.OnOverlayHandled -> networkState.value = null
        }
    }
}
