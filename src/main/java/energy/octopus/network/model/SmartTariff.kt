package energy.octopus.network.model

/**
 * Identifies an intelligent tariff.
 *
 * The [code] value is the raw tariff identifier.
 *
 * Use [Unknown] to represent tariffs without a corresponding code.
 */
enum class SmartTariff(val code: String) {
    /** Standard Intelligent Octopus tariff. */
    IntelligentOctopus("INTELLI-VAR"),

    /** Intelligent Octopus Flux tariff variant. */
    IntelligentOctopusFlux("INTELLI-FLUX"),

    /** Sentinel value for unknown or unmapped tariff types. */
    Unknown("UNKNOWN")
}
