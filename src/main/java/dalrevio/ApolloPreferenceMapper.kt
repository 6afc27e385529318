/*
 * Converts between the three-flag PeriodPreference and the single SmartMeterReadingFrequency enum,
 * where each frequency also implies every coarser period. Absent or unknown values fall back to an
 * all-false preference.
 */
package dalrevio

import account.tariffcodes.MeterPreferenceQuery
import preferences.PeriodPreference
import app.energy.control.SmartMeterReadingFrequency

/**
 * Picks the finest enabled period and ignores the coarser flags. For example, (halfHourly=false,
 * daily=true, monthly=false) becomes DAILY.
 */
public fun PeriodPreference.toFrequency(): SmartMeterReadingFrequency = when {
    halfHourly -> SmartMeterReadingFrequency.HALF_HOURLY
    daily -> SmartMeterReadingFrequency.DAILY
    monthly -> SmartMeterReadingFrequency.MONTHLY
    else -> throw IllegalArgumentException("Invalid mutation value $this.")
}

/**
 * A null smartMeterDataPreferences or readingFrequency yields defaultPreference.
 */
public fun MeterPreferenceQuery.Data.toPreference(): PeriodPreference =
    smartMeterDataPreferences?.readingFrequency?.let { frequency ->
        fromFrequency(frequency)
    } ?: defaultPreference

/**
 * Each frequency enables its own period and all coarser ones. For example, DAILY gives daily and
 * monthly but not half-hourly.
 */
private fun fromFrequency(frequency: SmartMeterReadingFrequency): PeriodPreference = when (frequency) {
    SmartMeterReadingFrequency.HALF_HOURLY -> PeriodPreference(halfHourly = true, daily = true, monthly = true)
    SmartMeterReadingFrequency.DAILY -> PeriodPreference(halfHourly = false, daily = true, monthly = true)
    SmartMeterReadingFrequency.MONTHLY -> PeriodPreference(halfHourly = false, daily = false, monthly = true)
    SmartMeterReadingFrequency.UNKNOWN__ -> defaultPreference
}

/**
 * All false means no known frequency, and passing this value back to toFrequency throws.
 */
private val defaultPreference = PeriodPreference(
    halfHourly = false,
    daily = false,
    monthly = false,
)
