package agreement

import kotlinx.datetime.LocalDate
import kotlinx.datetime.TimeZone
import kotlinx.datetime.atStartOfDayIn

/**
 * The instant the date starts in the given time zone.
 */
internal fun LocalDate.toInstant(timeZone: TimeZone): kotlin.time.Instant =
    kotlin.time.Instant.fromEpochMilliseconds(atStartOfDayIn(timeZone).toEpochMilliseconds())
