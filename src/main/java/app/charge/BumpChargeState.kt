package app.charge

sealed class BumpChargeState {
    abstract val button: Button
    abstract val title: ButtonTitle

    /**
     * Returns a state whose button is moved to newState.
     */
    abstract fun withState(newState: Button.ButtonState): BumpChargeState

    sealed class ButtonTitle {
        data object BumpChargeButton : ButtonTitle()
        data object ChargeNow : ButtonTitle()
    }

    data class Button(
        val title: ButtonTitle,
        val accessibilityHint: ChargeDescription,
        val state: ButtonState
    ) {
        /**
         * Only Enabled counts; Loading and Success both read as not enabled.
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
