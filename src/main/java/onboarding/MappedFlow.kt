/*
 * Wraps an untyped flow so that each collection passes through MappingCollector, which keeps only
 * retry-provisioning events.
 */
package onboarding

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class MappedFlow(
  private val upstream: Flow<Any?>,
) : Flow<Any?> {
  override suspend fun collect(collector: FlowCollector<Any?>) {
    upstream.collect(MappingCollector(collector))
  }
}
