package energy.octopus.network.model

/**
 * The options available for Smart Meter Data Preference
 *
 */
enum class SmartMeterDataPreference {
    /**
     * Constants are declared from the shortest interval to the longest.
     */
    HALF_HOURLY,
    DAILY,
    MONTHLY,
    NO_PREFERENCE,
    NOT_APPLICABLE,
}
