/*
 * Heat pump device record whose deviceType defaults to HeatPump and whose heatPumpId may be null.
 */
package energy.octopus.network.model

data class HeatPump(
    override val krakenFlexId: String,
    override val provider: IntelligentOctopusProvider,
    override val deviceType: DeviceType = DeviceType.HeatPump,
    val heatPumpId: String?,
) : IODevice
