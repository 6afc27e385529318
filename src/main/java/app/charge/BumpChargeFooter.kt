/*
 * Immutable footer state that pairs a title and a charge button with a confirmation dialog
 * contract; withState returns a copy whose button alone carries the new button state.
 */
package app.charge

import app.charging.ui.ChargeDialogContract
import app.charge.BumpChargeState.ButtonTitle
import app.charge.BumpChargeState.ChargeButton

public data class BumpChargeFooter(
    override val title: ButtonTitle,
    override val button: ChargeButton,
    val confirmationOverlay: ChargeDialogContract
) : BumpChargeState() {
    override fun withState(newState: ChargeButton.ButtonState): BumpChargeFooter {
        return this.copy(button = this.button.copy(state = newState))
    }
}
