/*
 * Helpers for the meter reading screen's state code. They give meter type names, attach
 * per-register validation errors, build the list of reading dates a user can pick, rewrap one gas
 * meter backend error and check typed register input. withReadingErrors relies on copyWithValue to
 * replace each register's errors. buildDayOptions formats its query dates through
 * toTwoDigitString, which pads with padLeftZero.
 */
@file:OptIn(kotlin.time.ExperimentalTime::class)

package app.meterreading.viewmodel

import app.error.DomainException
import app.meterreading.MeterReadingError
import app.meterreading2.MeterEvent
import app.meterreading2.ReadingDate
import app.meterreading2.ReadingDate.DisplayDate.Description.DescriptionText
import app.meterreading2.RegisterItem
import kotlin.time.Clock
import kotlinx.datetime.DateTimeUnit
import kotlinx.datetime.TimeZone
import kotlinx.datetime.atStartOfDayIn
import kotlinx.datetime.number
import kotlinx.datetime.plus
import kotlinx.datetime.minus
import kotlinx.datetime.toLocalDateTime
import utility.consumption.UtilityResource

internal fun UtilityResource.meterTypeName(): String = when (this) {
    UtilityResource.Electricity -> "Electricity"
    UtilityResource.ElectricityExport -> "ElectricityExport"
    UtilityResource.Gas -> "Gas"
    UtilityResource.Water -> "Water"
}

/**
 * Errors are matched to registers by position: a ReadingError whose index is 1 lands only on the
 * second item. Every register's old errors are replaced, so items with no matching error end up
 * with an empty list. Errors that are not ReadingError are dropped.
 */
internal fun List<RegisterItem>.withReadingErrors(errors: List<MeterReadingError>): List<RegisterItem> {
    val readingErrors = errors.filterIsInstance<MeterReadingError.ReadingError>()
    return mapIndexed { index, item ->
        item.copyWithValue(
            errors = readingErrors
                .filter { it.index == index }
                .map { it.message },
        )
    }
}

/**
 * Pads to at least two characters, so 7 gives "07" while 12 and 123 stay as they are.
 */
internal fun Int.toTwoDigitString(): String = toString().padLeftZero()

/**
 * A null value keeps the register's current value, but errors are always overwritten with the
 * given list.
 */
internal fun RegisterItem.copyWithValue(
    value: String? = null,
    errors: List<MeterReadingError.ReadingError.ReadingErrorDetail>,
): RegisterItem = when (this) {
    is RegisterItem.UkRegister -> copy(
        value = value ?: this.value,
        errors = errors,
    )
    is RegisterItem.GermanRegister -> copy(
        value = value ?: this.value,
        errors = errors,
    )
    is RegisterItem.ItalianRegister -> copy(
        value = value ?: this.value,
        errors = errors,
    )
}

/**
 * Only an exception whose message contains this exact text is wrapped, and the original is kept as
 * the cause. A null message or any other text returns the same exception unchanged.
 */
internal fun DomainException.wrapMeterNotFound(): Exception =
    if (message?.contains("CreateGasMeterReading: Meter not found from serial number") == true) {
        GasMeterNotFoundException(
            cause = this,
        )
    } else {
        this
    }

/**
 * Returns numberOfDays entries, newest first, and zero or a negative count gives an empty list.
 * Because the range starts at 0, index always equals dayOffset. Entries 0 and 1 are labelled Today
 * and Yesterday, and later ones carry the start of that day in timeZone. In queryDate, month 3 and
 * day 9 are written as "03" and "09".
 */
internal fun buildDayOptions(numberOfDays: Int, timeZone: TimeZone): List<ReadingDate> {
    // The current instant is read once, so every entry steps back in 24-hour amounts from the same
    // moment before being converted to a local date.
    val instant = Clock.System.now()
    return (0 until numberOfDays).mapIndexed { index, dayOffset ->
        val date = instant.minus(dayOffset * 24, DateTimeUnit.HOUR).toLocalDateTime(timeZone).date
        ReadingDate(
            queryDate = "${date.year}-${date.month.number.toTwoDigitString()}-${date.day.toTwoDigitString()}",
            displayDate = when (index) {
                0 -> ReadingDate.DisplayDate.Description(DescriptionText.Today)
                1 -> ReadingDate.DisplayDate.Description(DescriptionText.Yesterday)
                else -> ReadingDate.DisplayDate.Date(date.atStartOfDayIn(timeZone))
            },
        )
    }
}

internal fun String.padLeftZero(): String = padStart(2, '0')

/**
 * Accepts only digits, and fewer than 10 of them. "" and "123456789" pass, while "1234567890" or
 * "12a" fail.
 */
internal fun MeterEvent.RegisterUpdated.isValidReading(): Boolean =
    reading.matches(Regex("^\\d*$")) &&
        reading.length < 10

// True when no register is left without a value.
internal fun List<RegisterItem>.allValuesFilled(): Boolean = none { it.value.isEmpty() }
