package callano.viewmodel

import androidx.compose.runtime.MutableState
import app.property3.Property
import paymentsettings.Resource
import kotlinx.coroutines.flow.FlowCollector

/**
 * Loaded state collector.
 *
 * Wraps each emitted property in a successful resource.
 */
internal class LoadedStateCollector(
    private val loadedState: MutableState<Resource<Property>>
) : FlowCollector<Property> {

    /**
     * Every emission replaces the state with Success; this collector never sets a loading or
     * failed state.
     */
    override suspend fun emit(value: Property) {
        loadedState.value = Resource.Success(value)
    }
}
