/*
 * Emits Unit on a shared flow for RefreshDevices or ConnectionLostAcknowledged events; other
 * events emit nothing.
 */
package heatpump.onboarding

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.FlowCollector

class ChannelSignalCollector(
    private val channel: MutableSharedFlow<Unit>
) : FlowCollector<SetupEvent> {
    override suspend fun emit(value: SetupEvent) {
        // channel.emit can suspend until slow subscribers catch up, depending on the shared flow's
        // buffer.
        when(value){
            is SetupEvent.RefreshDevices, is SetupEvent.ConnectionLostAcknowledged -> channel.emit(Unit)
            else -> {
                // Ignore irrelevant events
            }
        }
    }
}
