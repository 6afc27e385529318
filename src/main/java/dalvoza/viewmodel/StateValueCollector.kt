/*
 * Copies the selected history type from each incoming event into the given state, replacing the
 * previous selection.
 */
package dalvoza.viewmodel

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.flow.FlowCollector
import dalvoza.viewmodel.DalvozaViewModel.HistoryType
import dalvoza.viewmodel.DalvozaViewModel.ViewEvent

internal class StateValueCollector constructor(
  private val state: MutableState<HistoryType>
) : FlowCollector<Any?> {
  override suspend fun emit(value: Any?) {
    // The cast is unchecked, so the upstream must pass only HistoryTypeOptionSelected, as
    // FilteringFlow does, or the cast throws.
    val event = value as ViewEvent.HistoryTypeOptionSelected
    state.value = event.selected
  }
}
