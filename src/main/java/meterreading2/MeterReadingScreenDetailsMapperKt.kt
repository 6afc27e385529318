/*
 * Turns a country-specific meter point into the register item a reading screen shows. The last
 * reading is cut to a whole number, and its timestamp is reduced to a calendar date in the given
 * time zone.
 */
package meterreading2

import app.energy.meter.MeterPoint2 as MeterPoint
import app.meterreading2.RegisterItem
import uk.ExpectedReadingRange
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toLocalDateTime

/**
 * UK titles read "name (identifier)" when an identifier exists and just the name otherwise; German
 * and Italian titles repeat the OBIS code or pdr. Missing identifiers become empty strings, and a
 * reading of 12.7 becomes 12 through truncation.
 */
internal fun MeterPoint.toDisplayModel(timeZone: TimeZone): RegisterItem {
  return when (this) {
    is MeterPoint.UnitedKingdomMeterPoint -> RegisterItem.UkRegister(
      identifier = identifier.orEmpty(),
      krakenId = krakenId,
      title = identifier?.let { "${name.orEmpty()} ($it)" } ?: name.orEmpty(),
      lastReading = lastReading?.value?.toDouble()?.toInt(),
      lastReadingDate = lastReading?.readAt?.toLocalDateTime(timeZone)?.date,
      expectedReadingRanges = expectedReadingRanges.map { ExpectedReadingRange(it.first, it.last) },
    )

    is MeterPoint.GermanMeterPoint -> RegisterItem.GermanRegister(
      obisCode = obisCode.orEmpty(),
      title = obisCode.orEmpty(),
      lastReading = lastReading?.value?.toDouble()?.toInt(),
      lastReadingDate = lastReading?.readAt?.toLocalDateTime(timeZone)?.date,
    )

    is MeterPoint.ItalianMeterPoint -> RegisterItem.ItalianRegister(
      pdr = pdr.orEmpty(),
      title = pdr.orEmpty(),
      lastReading = lastReading?.value?.toDouble()?.toInt(),
      lastReadingDate = lastReading?.readAt?.toLocalDateTime(timeZone)?.date,
    )
  }
}
