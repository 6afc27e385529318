/*
 * Sealed set of navigation events: choosing a BrisaTec agreement, choosing a property, or marking
 * navigation as handled.
 */
package app.navigation2

import agreement.BrisaTec
import property.EvreLioViewState

sealed class NavigationAction {
    data class SelectBrisaTec(val agreement: BrisaTec) : NavigationAction()
    data class PropertySelected(val property: EvreLioViewState.Property) : NavigationAction()
    data object NavigationHandled : NavigationAction()
}
