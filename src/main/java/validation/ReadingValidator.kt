package validation

/**
 * The outcome of checking one register reading.
 */
interface ReadingValidator {
    sealed class Result {
        data object Valid : Result()

        sealed class Error : Result() {
            /** No reading was entered. */
            data object Missing : Error()

            /** The reading is not a number the meter can show. */
            data object Invalid : Error()

            /** The reading is below what the meter can read now. */
            data object TooLow : Error()

            /** The reading is above what the meter can read now. */
            data object TooHigh : Error()

            /** An error whose [message] is shown as given. */
            data class Custom(val message: String) : Error()
        }
    }
}
