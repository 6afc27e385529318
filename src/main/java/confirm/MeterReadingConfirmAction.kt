package confirm

/**
 * What the user does on the meter reading confirm screen.
 */
sealed class MeterReadingConfirmAction {
    data object Confirm : MeterReadingConfirmAction()
    data object Cancel : MeterReadingConfirmAction()
}
