package smartmeter.preference.model

/**
 * Which smart meter reading intervals the customer lets the supplier collect.
 */
data class PeriodPreference(
    val halfHourly: Boolean,
    val daily: Boolean,
    val monthly: Boolean,
)
