package energy.octopus.network.model

/**
 * Data class for a smart thermostat.
 *
 * @property id Thermostat's identity.
 * @property name Thermostat's name.
 * @property enabled Whether the smart device is available for use.
 * @property hasActiveHold Whether device is overriding current smart action.
 * @property provider Thermostat's provider.
 * @property status Status of the smart thermostat in Octopus.
 * @property temperature Thermostat's temperature.
 */
data class SmartThermostat(
    val id: String?,
    val name: String?,
    val enabled: Boolean,
    val hasActiveHold: Boolean,
    val provider: IntelligentOctopusProvider?,
    val status: ThermostatStatus,
    val temperature: Double?,
)
