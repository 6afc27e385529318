package app.charging.ui

/**
 * What the device controls overlay shows: a dialog asking the user to confirm a charge action, or
 * the toast reporting how an action went. Titles, messages and button texts are keys the screen
 * turns into its own strings.
 */
sealed interface ChargeDialogContract {

    /** Asks the user to confirm [actionType]; confirming reports that action type back. */
    data class ConfirmationDialog(
        val title: DialogTitle,
        val message: DialogMessage,
        val confirmationText: ConfirmationText,
        val actionType: ChargeActionType,
    ) : ChargeDialogContract

    /** The outcome of an action, shown as a toast. */
    sealed interface DialogResult : ChargeDialogContract {
        data class SuccessResult(val title: DialogTitle, val message: DialogMessage) : DialogResult

        data class ErrorResult(val message: DialogMessage) : DialogResult
    }

    /** The action a confirmation dialog is about. */
    enum class ChargeActionType {
        BumpCharge,
        Disable,
    }

    enum class DialogTitle {
        ChargeNowTitle,
        ThermostatDisableTitle,
    }

    enum class DialogMessage {
        ActionErrorMessage,
        UnknownError,
        NoInternetError,
        ThermostatDisableDialogMessage,
        BumpChargeConfirmedMessage,
        BumpChargeDisconnectedError,
        BumpChargeAlreadyChargingError,
        BumpChargeNotAtHomeError,
        BumpChargeGenericError,
    }

    enum class ConfirmationText {
        ThermostatDisableConfirmation,
        BumpChargeConfirmation,
    }
}
