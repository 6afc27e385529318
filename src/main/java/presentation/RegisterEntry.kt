package presentation

import kotlinx.datetime.LocalDate
import validation.ReadingValidator

/**
 * One register's reading field on the entry screen: what was typed ([value]), its errors and the
 * register's last reading.
 */
sealed class RegisterEntry {
    abstract val id: String
    abstract val title: String
    abstract val value: String
    abstract val validationErrors: List<ReadingValidator.Result.Error>?
    abstract val lastReading: String?
    abstract val lastReadingDate: LocalDate?

    /** The meter's first register. */
    data class Primary(
        override val id: String,
        override val title: String,
        override val value: String,
        override val validationErrors: List<ReadingValidator.Result.Error>?,
        override val lastReading: String?,
        override val lastReadingDate: LocalDate?,
    ) : RegisterEntry()

    /** The meter's second register. */
    data class Secondary(
        override val id: String,
        override val title: String,
        override val value: String,
        override val validationErrors: List<ReadingValidator.Result.Error>?,
        override val lastReading: String?,
        override val lastReadingDate: LocalDate?,
    ) : RegisterEntry()

    /** Any further register. */
    data class Other(
        override val id: String,
        override val title: String,
        override val value: String,
        override val validationErrors: List<ReadingValidator.Result.Error>?,
        override val lastReading: String?,
        override val lastReadingDate: LocalDate?,
    ) : RegisterEntry()
}
