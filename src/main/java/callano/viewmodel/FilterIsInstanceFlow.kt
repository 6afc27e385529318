/*
 * Collecting this flow collects the upstream through FilterIsInstanceFlowCollector, so only
 * ScreenEvent.Refresh values reach the downstream collector.
 */
package callano.viewmodel

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class FilterIsInstanceFlow(
  private val flow: Flow<Any?>,
) : Flow<Any?> {
  override suspend fun collect(
    collector: FlowCollector<Any?>,
  ) {
    flow.collect(
        FilterIsInstanceFlowCollector(collector)
    )
  }
}
