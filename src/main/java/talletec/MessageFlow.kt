/*
 * Presents an untyped event flow as a flow of toast-shown events by routing each collection
 * through the message filter.
 */
package talletec

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class MessageFlow(
  private val upstream: Flow<Any>,
) : Flow<ScreenEvent.ToastMessageShown> {
  override suspend fun collect(collector: FlowCollector<ScreenEvent.ToastMessageShown>) {
    upstream.collect(FilterMessageCollector(collector))
  }
}
