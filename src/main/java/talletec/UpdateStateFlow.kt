/*
 * Narrows an untyped event flow to update-details clicks for the save step. Each collect call
 * wraps its collector in a fresh filter.
 */
package talletec

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class UpdateStateFlow(
  private val upstream: Flow<Any>,
) : Flow<ScreenEvent.UpdateDetailsClicked> {
  override suspend fun collect(collector: FlowCollector<ScreenEvent.UpdateDetailsClicked>) {
    upstream.collect(
      FilterUpdateStateCollector(collector)
    )
  }
}
