/*
 * Models whether the consumption interval preference is already right or, through
 * PreferenceUpdateState, which stage of changing it has been reached. Each update stage carries
 * both the current and the required interval, so a screen can show both while moving through
 * AwaitingUserInput, Loading, PerformOnWeb, Success and Failed.
 */
package app.consumption.preference

sealed interface PreferenceSetState {
    /**
     * The consumption interval preference has been set correctly for the user.
     */
    data object SetCorrectly : PreferenceSetState

    /**
     * Each subtype is a data class, so two states with equal intervals compare equal.
     */
    sealed interface PreferenceUpdateState : PreferenceSetState {
        /**
         * Nullable, unlike requiredPreference, which every update stage must supply.
         */
        val currentPreference: ConsumptionInterval?
        val requiredPreference: ConsumptionInterval
        data class AwaitingUserInput(
            override val currentPreference: ConsumptionInterval?,
            override val requiredPreference: ConsumptionInterval
        ) : PreferenceUpdateState
        data class Loading(
            override val currentPreference: ConsumptionInterval?,
            override val requiredPreference: ConsumptionInterval
        ) : PreferenceUpdateState
        data class PerformOnWeb(
            override val currentPreference: ConsumptionInterval?,
            override val requiredPreference: ConsumptionInterval
        ) : PreferenceUpdateState
        data class Success(
            override val currentPreference: ConsumptionInterval?,
            override val requiredPreference: ConsumptionInterval
        ) : PreferenceUpdateState

        data class Failed(
            override val currentPreference: ConsumptionInterval?,
            override val requiredPreference: ConsumptionInterval
        ) : PreferenceUpdateState
    }
}
