/*
 * The two card variants that resolveCardType can choose between.
 */
package smartmeter2

enum class SmartMeterCardType {
    BookingAvailable,
    RegisterInterest
}
