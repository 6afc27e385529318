/*
 * Maps screen events onto NorraVel events, turning a refresh into NorraVelEvent.Refresh and
 * unwrapping OnNorraVelAction; all other events emit nothing.
 */
package callano.viewmodel

import kotlinx.coroutines.flow.FlowCollector
import callano.viewmodel.DevicesScreenViewModel.ScreenEvent
import callano.viewmodel.NorraVelViewModel.NorraVelEvent

internal class NorraVelActionCollector<T>(
  private val collector: FlowCollector<T>,
) : FlowCollector<ScreenEvent> {
  override suspend fun emit(value: ScreenEvent) {
    val action = when {
      // Matched by equality against the Refresh instance rather than by a type check.
      value == ScreenEvent.Refresh -> NorraVelEvent.Refresh
      value is ScreenEvent.OnNorraVelAction -> value.action
      else -> null
    }
    if (action != null) collector.emit(action as T)
  }
}
