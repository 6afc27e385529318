/*
 * Meter-reading screen events: singleton objects for actions without data, and data classes for
 * date selection and register edits.
 */
package app.meterreading2

sealed class MeterEvent {
    data object BackPressed : MeterEvent()
    data object HowToReadMeterPressed : MeterEvent()
    data object TorchToggled : MeterEvent()
    data object TorchOff : MeterEvent()
    data class ReadAtDateSelected(val readAt: ReadingDate) : MeterEvent()
    /**
     * Carries a register id and its reading as raw, unparsed text.
     */
    data class RegisterUpdated(val id: String, val reading: String) : MeterEvent()
    data object SubmitMeterReading : MeterEvent()
    /**
     * Submitting has separate Confirm and Cancel variants alongside the plain request.
     */
    data object SubmitMeterReadingConfirm : MeterEvent()
    data object SubmitMeterReadingCancel : MeterEvent()
    data object NavigationFinished : MeterEvent()
    data object ErrorShown : MeterEvent()
    data object ConfirmClosePressed : MeterEvent()
    data object SuccessClosePressed : MeterEvent()
}
