/*
 * Possible interest answers; any value other than Interested keeps the card hidden.
 */
package smartmeter2

enum class SmartMeterInterest {
    Interested,
    NotNow,
    NotInterested,
    Unknown,
}
