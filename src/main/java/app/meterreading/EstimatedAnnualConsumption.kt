/*
 * Holds optional yearly consumption figures for electricity and gas.
 */
package app.meterreading

data class EstimatedAnnualConsumption(
    val electricity: Int?,
    val gas: Int?
)
