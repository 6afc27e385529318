/*
 * Represents the property as still loading, unavailable, or one selected Property.
 */
package usage.viewmodel

import app.property3.Property

sealed class PropertyState {
    data object Loading : PropertyState()
    data object NoProperty : PropertyState()
    data class Selected(val property: Property) : PropertyState()
}
