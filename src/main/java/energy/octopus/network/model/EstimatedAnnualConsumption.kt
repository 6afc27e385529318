/*
 * Holds yearly consumption estimates as whole numbers for electricity and gas, either of which may
 * be null.
 */
package energy.octopus.network.model

data class EstimatedAnnualConsumption(
    val electricity: Int?,
    val gas: Int?,
)
