package app.navigation9

import utility.consumption.UtilityResource

/**
 * Navigation events of the options screen
 */
sealed class NavigationEvent {
    /**
     * Carries the chosen resource.
     */
    data class OptionSelected(val type: UtilityResource) : NavigationEvent()
    /**
     * Sent once navigation has been handled.
     */
    data object NavigationFinished : NavigationEvent()
}
