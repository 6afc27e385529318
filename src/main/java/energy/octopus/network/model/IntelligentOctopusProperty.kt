/*
 * Pairs a property's integer id with its list of meter points.
 */
package energy.octopus.network.model

data class IntelligentOctopusProperty(
    val id: Int,
    val meterPoints: List<MeterPointResponse>,
)
