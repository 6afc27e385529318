package app.fendaza

/**
 * What the meter reading history screen sends to its view model.
 */
sealed class FendaZaEvent {
    /** The user picked another meter. */
    data class MeterSelected(val meter: MeterViewState) : FendaZaEvent()

    /** The user picked a data type; index is its position in DataType.entries. */
    data class DataTypeSelected(val index: Int) : FendaZaEvent()

    /** The next page of readings is wanted, starting at cursor (null for the first page). */
    data class LoadRequested(val cursor: String?) : FendaZaEvent()

    /** A reading was submitted elsewhere, so meters and readings are loaded again. */
    data object Completed : FendaZaEvent()

    /** The error shown has been dismissed. */
    data object ErrorDismissed : FendaZaEvent()
}
