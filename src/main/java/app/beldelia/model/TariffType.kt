package app.beldelia.model

/**
 * A tariff the app can suggest or check enrolment on.
 */
sealed interface TariffType

/**
 * The intelligent tariffs: Go for electric-vehicle charging, Flux for inverters and batteries.
 */
enum class IntelligentOctopusTariffType : TariffType {
    IntelligentOctopusGo,
    IntelligentOctopusFlux,
}
