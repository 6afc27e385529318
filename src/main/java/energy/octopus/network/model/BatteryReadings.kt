/*
 * Holds optional active power, stored energy and state-of-charge readings; each may be null.
 */
package energy.octopus.network.model

data class BatteryReadings(val activePowerInKw: Double?, val energyInKwh: Double?, val socPercentage: Double?)
