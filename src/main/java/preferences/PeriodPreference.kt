package preferences

/**
 * Which smart meter readings the customer shares: half-hourly, daily and monthly.
 */
typealias PeriodPreference = smartmeter.preference.model.PeriodPreference
