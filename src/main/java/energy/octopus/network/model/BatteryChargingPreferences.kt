/*
 * Holds optional lower and upper state-of-charge percentage limits; either may be null.
 */
package energy.octopus.network.model

data class BatteryChargingPreferences(val minimumSocPercentage: Int?, val maximumSocPercentage: Int?)
