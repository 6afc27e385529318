/*
 * Lists the screen's actions: four actions without data, a value change for one reading identified
 * by its id, and a chosen reading date.
 */
package presentation

/**
 * What the user does on the meter reading entry screen.
 */
sealed class MeterReadingEntryAction {
    data object BackClicked : MeterReadingEntryAction()
    data object TorchToggled : MeterReadingEntryAction()
    data object SecondaryActionClicked : MeterReadingEntryAction()
    data object SubmitClicked : MeterReadingEntryAction()
    /**
     * The reading is kept as a String, not a number.
     */
    data class ReadingValueChanged(val id: String, val value: String) : MeterReadingEntryAction()
    data class ReadingDateSelected(val option: ReadingDateOption) : MeterReadingEntryAction()
}
