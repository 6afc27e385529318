/*
 * Models one meter register row in German, Italian and UK variants that share a title, last
 * reading, entered value and errors. Each variant defaults the value to an empty string and the
 * errors to null, so a newly built register starts with no input and no errors.
 */
package app.meterreading2

import app.meterreading.MeterReadingError.ReadingError.ReadingErrorDetail
import kotlinx.datetime.LocalDate
import uk.ExpectedReadingRange

sealed interface RegisterItem {
    /**
     * Each variant maps code to its own identifier: obisCode for German, pdr for Italian and
     * krakenId for UK registers.
     */
    val code: String
    val title: String
    val lastReading: Int?
    val lastReadingDate: LocalDate?
    val value: String
    val errors: List<ReadingErrorDetail>?

    data class GermanRegister(
        val obisCode: String,
        override val title: String,
        override val lastReading: Int?,
        override val lastReadingDate: LocalDate?,
        override val value: String = "",
        override val errors: List<ReadingErrorDetail>? = null,
    ) : RegisterItem {
        override val code: String get() = obisCode
    }

    data class ItalianRegister(
        val pdr: String,
        override val title: String,
        override val lastReading: Int?,
        override val lastReadingDate: LocalDate?,
        override val value: String = "",
        override val errors: List<ReadingErrorDetail>? = null,
    ) : RegisterItem {
        override val code: String get() = pdr
    }

    data class UkRegister(
        val krakenId: String,
        val identifier: String,
        override val title: String,
        override val lastReading: Int?,
        override val lastReadingDate: LocalDate?,
        override val value: String = "",
        override val errors: List<ReadingErrorDetail>? = null,
        val expectedReadingRanges: List<ExpectedReadingRange>,
    ) : RegisterItem {
        /**
         * The UK variant also carries an identifier and expected reading ranges. The ranges have
         * no default, so every UkRegister must be given them.
         */
        override val code: String get() = krakenId
    }
}
