/*
 * Pairs a heat pump id with its provider and an IODeviceModel.
 */
package energy.octopus.network.model

data class IdentifiableHeatPump(
    val heatPumpId: String,
    val provider: IntelligentOctopusProvider,
    val model: IODeviceModel
)
