/*
 * Models a meter point as one of three country-specific data classes behind a sealed interface, so
 * a `when` over MeterPoint2 can cover every variant. Each variant carries a nullable last reading
 * and nullable active dates; only the UK variant has a non-null krakenId and a list of expected
 * reading ranges.
 */
package app.energy.meter

import kotlinx.datetime.LocalDate
import meterreading.ExpectedReadingRange

/**
 * A meter point with country-specific metadata.
 * Each supported country has its own [MeterPoint2] implementation.
 */
sealed interface MeterPoint2 {
    val lastReading: MeterLastReading?

    data class ItalianMeterPoint(
        override val lastReading: MeterLastReading?,
        val activeFrom: LocalDate?,
        val activeTo: LocalDate?,
        val pdr: String?,
    ) : MeterPoint2

    data class GermanMeterPoint(
        override val lastReading: MeterLastReading?,
        val activeFrom: LocalDate?,
        val activeTo: LocalDate?,
        val obisCode: String?,
    ) : MeterPoint2

    data class UnitedKingdomMeterPoint(
        override val lastReading: MeterLastReading?,
        val activeFrom: LocalDate?,
        val activeTo: LocalDate?,
        val krakenId: String,
        val identifier: String?,
        val name: String?,
        val expectedReadingRanges: List<ExpectedReadingRange>,
    ) : MeterPoint2
}
