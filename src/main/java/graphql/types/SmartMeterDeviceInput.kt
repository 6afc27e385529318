/*
 * Carries the account number and device id that together identify a smart meter device.
 */
package graphql.types

data class SmartMeterDeviceInput(
    val accountNumber: String,
    val deviceId: String,
)
