/*
 * Narrows an event flow to card errors by collecting the source through the error filter
 * collector.
 */
package telnonix.viewmodel

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class ErrorFlow(private val source: Flow<TelnoNixEvent>) : Flow<TelnoNixEvent.CardError> { override suspend fun collect(collector: FlowCollector<TelnoNixEvent.CardError>) = source.collect(ErrorFilterCollector(collector)) }
