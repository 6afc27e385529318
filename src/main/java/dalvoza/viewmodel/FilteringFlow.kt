/*
 * Flow view of upstream that keeps only history type selections by routing each collect call
 * through FilteringCollector.
 */
package dalvoza.viewmodel

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class FilteringFlow constructor(
  private val upstream: Flow<Any?>
) : Flow<Any?> {
  override suspend fun collect(collector: FlowCollector<Any?>) {
    upstream.collect(FilteringCollector(collector))
  }
}
