package resources

/**
 * The string resources the unit formatting reads: unit names that have no ICU measure unit, the
 * "per" and hour formats, and the names of the calendar units a rate is given per.
 */
object UnitStrings {
    /** Two arguments: the numerator's and the denominator's unit, e.g. "p" and "kWh". */
    val unitPerUnitFormat: Int get() = R.string.unit_per_unit_format
    val kilovoltAmpereHour: Int get() = R.string.unit_kilovolt_ampere_hour
    val kilovoltAmpere: Int get() = R.string.unit_kilovolt_ampere
    val customer: Int get() = R.string.unit_customer
    val standardizedMeterCubed: Int get() = R.string.unit_standardized_meter_cubed
    /** One argument: a formatted power unit, which the format turns into its energy unit. */
    val hourLabel: Int get() = R.string.unit_hour_label
    val billTypeFirst: Int get() = R.string.unit_day
    val billTypeSecond: Int get() = R.string.unit_week
    val billTypeThird: Int get() = R.string.unit_month
    val billTypeFourth: Int get() = R.string.unit_year
}
