/*
 * Describes a charge button as a sealed state: each subtype exposes its ChargeButton and title,
 * and withState yields the state for a new ButtonState.
 */
package app.charge

sealed class BumpChargeState {
    abstract val button: ChargeButton
    abstract val title: ButtonTitle

    abstract fun withState(newState: ChargeButton.ButtonState): BumpChargeState

    sealed class ButtonTitle {
        data object BumpChargeButtonTitle : ButtonTitle()
        data object ChargeNowTitle : ButtonTitle()
    }

    data class ChargeButton(
        val title: ButtonTitle,
        val accessibilityHint: ChargeDescription,
        val state: ButtonState
    ) {
        /**
         * Only Enabled counts as enabled; Loading and Success report false just like Disabled.
         */
        val isEnabled: Boolean get() = state == ButtonState.Enabled

        enum class ButtonState {
            Enabled,
            Disabled,
            Loading,
            Success
        }
    }

    sealed class ChargeDescription {
        data object BumpChargeDescription : ChargeDescription()
    }
}
