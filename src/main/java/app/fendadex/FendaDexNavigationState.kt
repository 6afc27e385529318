package app.fendadex

import app.energy3.InternalLink

/**
 * Wrapper class used for UI state when handling what view to show on the UI for wheel of fortune
 */
sealed class FendaDexNavigationState {
    /**
     * Opens the spin the wheel screen.
     *
     * @property spinTheWheelLink Informs where to take the user
     */
    data class OpenSpinTheWheel(val spinTheWheelLink: InternalLink) : FendaDexNavigationState()
}
