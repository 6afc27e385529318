/*
 * For every emitted value, casts it to ScreenEvent.Refresh, sets the shared flag to true, then
 * runs the block, so the flag is already set while the block runs.
 */
package callano.viewmodel

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.flow.FlowCollector
import callano.viewmodel.DevicesScreenViewModel.ScreenEvent

private class FlagSettingFlowCollector<T>(
  private val flag: MutableState<Boolean>,
  private val block: suspend () -> Unit,
) : FlowCollector<Any?> {
  override suspend fun emit(
    value: Any?,
  ) {
    emitNetworkState(value as ScreenEvent.Refresh)
  }
  suspend fun emitNetworkState(value: ScreenEvent.Refresh) {
    flag.value = true
    block()
  }
}
