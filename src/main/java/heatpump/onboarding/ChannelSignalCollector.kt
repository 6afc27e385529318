package heatpump.onboarding

import Ul.B_2
import kotlinx.coroutines.flow.FlowCollector

class ChannelSignalCollector(
    private val channel: B_2<Unit>
) : FlowCollector<SetupEvent> {
    override suspend fun emit(value: SetupEvent) {
        // Refresh and connection-loss acknowledgement each send one Unit signal; other events send
        // nothing.
        when(value){
            is SetupEvent.RefreshDevices, is SetupEvent.ConnectionLostAcknowledged -> channel.c(Unit)
            else -> {
                // Ignore irrelevant events
            }
        }
    }
}
