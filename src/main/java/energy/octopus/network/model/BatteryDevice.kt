/*
 * Immutable snapshot of one battery device: its id, onboarding state, import and export power
 * limits, suspended and plugged-in flags, and optional nested readings and charging preferences.
 */
package energy.octopus.network.model

data class BatteryDevice(
    val id: String,
    val name: String?,
    val provider: IntelligentOctopusProvider?,
    val onboardingStatus: OnboardingStatus,
    val maxImportInKw: Double?,
    val maxExportInKw: Double?,
    val suspended: Boolean,
    val pluggedIn: Boolean,
    val readings: BatteryReadings?,
    val preferences: BatteryChargingPreferences?)
