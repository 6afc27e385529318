/*
 * User actions on the screen: opening EvreLio, picking a property, and continuing.
 */
package heatpump.onboarding

import property.EvreLioViewState

internal sealed class ViewEvent {
    data object EvreLioOpened : ViewEvent()
    data class PropertyClicked(val property: EvreLioViewState.Property) : ViewEvent()
    data object ContinueClicked : ViewEvent()
}
