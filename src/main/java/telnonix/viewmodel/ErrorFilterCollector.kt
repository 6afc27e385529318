/*
 * Passes only card-error events on to the downstream collector and silently drops every other
 * event.
 */
package telnonix.viewmodel

import kotlinx.coroutines.flow.FlowCollector

internal class ErrorFilterCollector(private val downstream: FlowCollector<TelnoNixEvent.CardError>) : FlowCollector<TelnoNixEvent> { override suspend fun emit(value: TelnoNixEvent) { if (value is TelnoNixEvent.CardError) downstream.emit(value) } }
