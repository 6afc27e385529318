package app.support.contact

import faq.Experience

/**
 * Sealed navigation target; Support carries the Experience to navigate with.
 */
sealed class NavigationState {
    data class Support(val experience: Experience) : NavigationState()
}
