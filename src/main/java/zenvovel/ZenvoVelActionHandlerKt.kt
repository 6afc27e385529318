/*
 * Builds the HeatpumpZenvoVel view model for a loaded dashboard state and returns its view state
 * together with a function for sending view events. Events go into a buffered channel that is
 * remembered once, so it stays the same when loadedState changes and the view model is rebuilt.
 * The channel is shared as a hot flow in the composition's coroutine scope, and that flow is
 * passed to viewState.
 */
package zenvovel

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import app.mvi.lambdaOf
import app.mvi.LocalComposeViewModelFactoryStore
import heatpump.controls2.OEHeatpumpDashboardViewModel.ViewState.Loaded as LoadedState
import heatpump.controls2.HeatpumpZenvoVelViewModel
import heatpump.model.HeatpumpZenvoVel
import heatpump.controls2.HeatpumpZenvoVelViewModel.ViewEvent
import heatpump.controls2.HeatpumpZenvoVelViewModel.ViewState
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.shareIn

@Composable
fun rememberZenvoVelState(loadedState: LoadedState): Pair<ViewState, (ViewEvent) -> Unit> {
    // The cast throws if the loaded selection is not a HeatpumpZenvoVel.
    val createViewModel = remember(loadedState) {
        { factory: HeatpumpZenvoVelViewModel.Factory ->
            factory.createViewModel(
                zone = loadedState.selection as HeatpumpZenvoVel,
                heatpump = loadedState.heatpump,
                isWaterZoneDemandingHeat = loadedState.isWaterZoneDemandingHeat
            )
        }
    }
    // Keeps the newest creation lambda, which reads loadedState, available to the remember block
    // below.
    val currentCreateViewModel = rememberUpdatedState(createViewModel)
    val factoryStore = LocalComposeViewModelFactoryStore.current
        ?: throw IllegalStateException("The LocalComposeViewModelFactoryStore composition local value was null.")

    // Re-create the ViewModel instance whenever the loaded state changes
    val viewModel = remember(loadedState) {
        val factory = factoryStore.getFactory(HeatpumpZenvoVelViewModel.Factory::class.java)
        val create = lambdaOf(currentCreateViewModel)
        create(factory as HeatpumpZenvoVelViewModel.Factory)
    }

    val coroutineScope = rememberCoroutineScope()
    // This has no key, so the same channel outlives view model re-creation.
    val channel = remember { Channel<ViewEvent>(Channel.BUFFERED) }

    // Share the events sent to the channel as a hot flow
    val uiEvents = remember(channel, coroutineScope) {
        channel
            .receiveAsFlow()
            .shareIn(
                scope = coroutineScope,
                started = SharingStarted.Eagerly,
            )
    }

    val viewState = viewModel.viewState(
        events = uiEvents,
    )

    // The result of trySend is ignored, so an event sent while the buffer is full is not
    // delivered.
    val sendEvent: (ViewEvent) -> Unit = remember(channel) {
        { event -> channel.trySend(event) }
    }

    return Pair(viewState, sendEvent)
}
