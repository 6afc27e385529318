/*
 * Holds usage per meter for a property, split into electricity and gas lists.
 */
package energy.octopus.network.model

data class PropertyUsage(
    val electricityMeters: List<MeterUsage>,
    val gasMeters: List<MeterUsage>,
)
