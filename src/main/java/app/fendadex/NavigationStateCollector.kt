/*
 * Turns each FendaDexEvent into writes on the two Compose states owned by the view-model
 * composable. A press opens the wheel only when a link exists. The finish event clears the
 * destination and marks navigation as finished.
 */
package app.fendadex

import androidx.compose.runtime.MutableState
import app.energy3.InternalLink
import kotlinx.coroutines.flow.FlowCollector

internal class NavigationStateCollector(
    private val link: InternalLink?,
    private val navigationState: MutableState<FendaDexNavigationState?>,
    private val navigationFinished: MutableState<Boolean>
) : FlowCollector<FendaDexEvent> {

    override suspend fun emit(value: FendaDexEvent) {
        handleNavigationState(value)
    }

    private suspend fun handleNavigationState(event: FendaDexEvent) {
        when (event) {
            FendaDexEvent.SpinTheWheelPressed -> {
                // With a null link the press is ignored and the state is left unchanged.
                link?.let {
                    navigationState.value = FendaDexNavigationState.OpenSpinTheWheel(it)
                }
            }

            FendaDexEvent.NavigationFinished -> {
                // Cleared together with setting the flag, so no destination remains once the
                // screen becomes Unavailable.
                navigationState.value = null
                navigationFinished.value = true
            }
        }
    }
}
