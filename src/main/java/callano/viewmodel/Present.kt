package callano.viewmodel

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.mvi.ComposeViewModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull

/**
 * Composes a child view model inside the devices screen's state. The screen hands every child the
 * whole event stream mapped to the child's events, with null for events meant for other children;
 * the child sees only its own.
 */
@Composable
internal fun <E : Any, S> ComposeViewModel<E, S>.present(events: Flow<E?>): S {
    val childEvents = remember(events) { events.filterNotNull() }
    return viewState(childEvents)
}
