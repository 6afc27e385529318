package heatpump4

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import app.mvi.ComposeViewModel
import app.mvi.ComposeViewModelFactoryStore
import app.mvi.LocalComposeViewModelFactoryStore
import heatpump.controls2.HeatpumpWaterZoneViewModel
import heatpump.controls2.OEHeatpumpDashboardViewModel
import heatpump.model.HeatpumpWaterZone
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.shareIn

/**
 * Hooks into the [HeatpumpWaterZoneViewModel] in the [OEHeatpumpDashboardViewModel.ViewState.Loaded.selection].
 *
 * @param loadedState The [OEHeatpumpDashboardViewModel.ViewState.Loaded] containing the selected zone being viewed
 * @return A pair of view state and action handler for the selected zone.
 */
@Composable
fun getWaterZoneActionHandler(
    loadedState: OEHeatpumpDashboardViewModel.ViewState.Loaded,
): Pair<HeatpumpWaterZoneViewModel.ViewState, (HeatpumpWaterZoneViewModel.ViewEvent) -> Unit> {
    // Keeps the factory lambda pointing at the latest loadedState without making it a remember
    // key.
    val createModel by rememberUpdatedState(newValue = { factory: HeatpumpWaterZoneViewModel.Factory ->
        createWaterZoneModel(
            loadedState = loadedState,
            factory = factory
        )
    })

    // Throws IllegalStateException if no factory store is provided higher in the composition.
    val viewModelFactoryStore: ComposeViewModelFactoryStore =
        checkNotNull(LocalComposeViewModelFactoryStore.current) {
            "The LocalComposeViewModelFactoryStore composition local value was null."
        }
    // A new view model is created only when loadedState changes by equality.
    val viewModel = remember(loadedState) {
        // Throws ClassCastException if the store returns a different factory type.
        val factory = viewModelFactoryStore.getViewModelFactory(
            HeatpumpWaterZoneViewModel.Factory::class.java
        ) as HeatpumpWaterZoneViewModel.Factory
        createModel(factory)
    }
    val coroutineScope = rememberCoroutineScope()
    val events = remember {
        Channel<HeatpumpWaterZoneViewModel.ViewEvent>(Channel.BUFFERED)
    }
    // Shared so every collector sees each event, instead of competing for channel items. Eager
    // start with no replay means events sent before the view model subscribes are not redelivered.
    val sharedEvents = remember(events, coroutineScope) {
        events.receiveAsFlow().shareIn(coroutineScope, SharingStarted.Eagerly)
    }
    val viewState = viewModel.viewState(sharedEvents)
    // trySend never suspends, so this is callable from UI callbacks. If the buffer is full, the
    // event is dropped.
    val handleEvent: (HeatpumpWaterZoneViewModel.ViewEvent) -> Unit = remember(events) {
        { viewEvent -> events.trySend(viewEvent) }
    }
    return viewState to handleEvent
}

/**
 * Create a [HeatpumpWaterZoneViewModel] for the selected [HeatpumpWaterZone] within
 * the [loadedState].
 *
 * @param loadedState The [OEHeatpumpDashboardViewModel.ViewState.Loaded] containing the selected zone being viewed
 * @param factory The [HeatpumpWaterZoneViewModel.Factory] used to create the viewModel
 * @return The view model for the selected water zone.
 */
private fun createWaterZoneModel(
    loadedState: OEHeatpumpDashboardViewModel.ViewState.Loaded,
    factory: HeatpumpWaterZoneViewModel.Factory
): ComposeViewModel<HeatpumpWaterZoneViewModel.ViewEvent, HeatpumpWaterZoneViewModel.ViewState> {
    // Throws ClassCastException unless the selection is a water zone.
    val zone = loadedState.selection as HeatpumpWaterZone
    return factory.createViewModel(
        zone = zone,
        heatpump = loadedState.heatpump
    )
}
