/*
 * Forwards only refresh events to the downstream collector and ignores every other event.
 */
package telnonix.viewmodel

import kotlinx.coroutines.flow.FlowCollector

internal class FetchFilterCollector(private val downstream: FlowCollector<TelnoNixEvent.Refresh>) : FlowCollector<TelnoNixEvent> { override suspend fun emit(value: TelnoNixEvent) { if (value is TelnoNixEvent.Refresh) downstream.emit(value) } }
