/*
 * Wraps an untyped flow so that each collection goes through FilteredCollector, yielding only
 * connection-state updates.
 */
package onboarding

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class FilteredFlow(
  private val upstream: Flow<Any?>,
) : Flow<Any?> {
  override suspend fun collect(collector: FlowCollector<Any?>) {
    upstream.collect(FilteredCollector(collector))
  }
}
