/*
 * Models a device's onboarding state as a sealed hierarchy, so a `when` over a response can cover
 * every case: electric vehicle, heat pump, battery, inverter and smart thermostats.
 */
package energy.octopus.network.model

sealed interface OnboardingStateResponse {
    data class ElectricVehicleOnboardingState(
        val deviceId: String?,
        val vehicleState: VehicleState?,
        val charger: ChargerState?,
        val provider: IntelligentOctopusProvider?,
        val onboardingStatus: OnboardingStatus?,
        val isSuspended: Boolean?
    ) : OnboardingStateResponse

    data class HeatPumpState(val heatPump: HeatPump?) : OnboardingStateResponse
    data class BatteryState(val battery: BatteryDevice?) : OnboardingStateResponse
    data class InverterState(val inverter: Inverter?) : OnboardingStateResponse
    /**
     * Unlike the other cases, this list is not nullable, so having no thermostats shows as an
     * empty list.
     */
    data class SmartThermostatState(val thermostats: List<SmartThermostat>) : OnboardingStateResponse
}
