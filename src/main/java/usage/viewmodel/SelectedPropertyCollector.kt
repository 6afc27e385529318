/*
 * Maps each emitted nullable property to a property state for the wrapped collector.
 */
package usage.viewmodel

import app.property3.Property
import kotlinx.coroutines.flow.FlowCollector

class SelectedPropertyCollector<T>(
    private val collector: FlowCollector<PropertyState>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Values must be a Property or null, and null yields NoProperty.
        val property = value as Property?
        collector.emit(
            property?.let { PropertyState.Selected(it) }
                ?: PropertyState.NoProperty
        )
    }
}
