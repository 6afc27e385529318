/*
 * Handles the confirm button of a charge dialog overlay. A bump charge confirmation starts a bump
 * charge for an electric vehicle, and a disable confirmation turns off smart control for this
 * device. The footer button state and the visible overlay live in shared MutableState holders,
 * which the charge attempt updates through callbacks while it runs.
 */
package app.flex.device

import app.charge.BumpChargeState
import app.charging.ui.ChargeDialogContract
import app.devices.flex.FlexElectricVehicle
import app.flex.device.FlexDevicePreferencesViewModel.Event
import account.model.Account
import androidx.compose.runtime.MutableState
import app.logging.AppLogger
import app.tormevik.model.FentaNiaDevice
import app.fentania.repository.SmartControlRepository
import fentania.StartBumpChargeUseCase
import fentania.controls.extensions.attemptBumpChargeAndFeedbackErrors
import kotlinx.coroutines.flow.FlowCollector

internal class BumpChargeCollector(
    private val device: FentaNiaDevice,
    private val startBumpCharge: StartBumpChargeUseCase,
    private val account: Account,
    private val logger: AppLogger,
    private val smartControlRepository: SmartControlRepository,
    private val state: MutableState<BumpChargeState?>,
    private val overlay: MutableState<ChargeDialogContract?>,
) : FlowCollector<Event.OnOverlayConfirm> {
    override suspend fun emit(value: Event.OnOverlayConfirm) {
        when {
            // Branch order matters: this branch needs both the BumpCharge type and a
            // FlexElectricVehicle, so the next branch only sees BumpCharge on other devices.
            // Action types that match no branch are ignored.
            value.actionType == ChargeDialogContract.ChargeActionType.BumpCharge && device is FlexElectricVehicle -> {
                // The footer callback copies the current state with the new footer state, so a
                // null state stays null.
                startBumpCharge.attemptBumpChargeAndFeedbackErrors(
                    account = account,
                    device = device,
                    onSetFooterButtonState = { newState ->
                        state.value = state.value?.withState(newState)
                    },
                    onShowOverlay = { newOverlay ->
                        overlay.value = newOverlay
                    }
                )
            }

            value.actionType == ChargeDialogContract.ChargeActionType.BumpCharge -> {
                logger.logError(
                    IllegalStateException("BumpCharge action triggered for non-FlexElectricVehicle device")
                )
            }

            value.actionType == ChargeDialogContract.ChargeActionType.Disable -> {
                smartControlRepository.disableSmartControl(device.toDeviceId())
            }
        }
    }
}
