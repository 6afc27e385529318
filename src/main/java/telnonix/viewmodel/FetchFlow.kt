/*
 * Narrows an event flow to refresh events by collecting the source through the refresh filter
 * collector.
 */
package telnonix.viewmodel

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class FetchFlow(private val source: Flow<TelnoNixEvent>) : Flow<TelnoNixEvent.Refresh> { override suspend fun collect(collector: FlowCollector<TelnoNixEvent.Refresh>) = source.collect(FetchFilterCollector(collector)) }
