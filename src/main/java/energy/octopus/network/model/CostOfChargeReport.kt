/*
 * Wraps a list of CostOfChargeData records in one report value.
 */
package energy.octopus.network.model

data class CostOfChargeReport(val data: List<CostOfChargeData>)
