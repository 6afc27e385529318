package app.navigation9

import app.energy3.InternalLink

/**
 * Represents the current navigation state
 */
sealed class NavigationState {
    /**
     * Holds the link to open.
     */
    data class OpenLink(val value: InternalLink) : NavigationState()
}
