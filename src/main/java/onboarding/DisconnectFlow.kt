/*
 * Wraps an untyped flow so that collectors receive only connection-lost acknowledgements, filtered
 * by FilteredDisconnectCollector.
 */
package onboarding

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class DisconnectFlow(
  private val upstream: Flow<Any?>,
) : Flow<Any?> {
  override suspend fun collect(collector: FlowCollector<Any?>) {
    upstream.collect(FilteredDisconnectCollector(collector))
  }
}
