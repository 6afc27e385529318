/*
 * Inverter snapshot with optional battery, solar, grid and site readings; every field except id
 * may be null.
 */
package energy.octopus.network.model

data class Inverter(
    val id: String,
    val name: String?,
    val provider: IntelligentOctopusProvider?,
    val inverter: InverterStatus?,
    val battery: BatteryStatus?,
    val solar: Long?,
    val grid: Long?,
    val site: SiteStatus?
)
