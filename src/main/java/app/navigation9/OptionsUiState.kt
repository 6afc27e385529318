package app.navigation9

import utility.consumption.UtilityResource

/**
 * Represents the current state of the options screen
 */
sealed class OptionsUiState {
    data object Loading : OptionsUiState()
    /**
     * A null navigationState means nothing is waiting to be navigated to.
     */
    data class Loaded(
        val options: List<UtilityResource>,
        val navigationState: NavigationState?
    ) : OptionsUiState()
}
