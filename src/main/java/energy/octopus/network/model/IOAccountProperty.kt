/*
 * Represents account data for each country as a sealed set of cases. Only the United Kingdom and
 * United States cases carry fields; Spain, New Zealand and Germany are singleton objects with no
 * data.
 */
package energy.octopus.network.model

sealed interface IOAccountProperty {

    data class UnitedKingdom(
        val properties: List<IntelligentOctopusProperty>,
        val tariffs: List<SmartTariff>,
        val tariffCodes: List<String>,
    ) : IOAccountProperty

    object Spain : IOAccountProperty

    data class UnitedStates(
        val hasSignedTermsAndConditions: Boolean = false,
    ) : IOAccountProperty

    object NewZealand : IOAccountProperty

    object Germany : IOAccountProperty
}
