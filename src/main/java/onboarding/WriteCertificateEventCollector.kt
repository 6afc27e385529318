/*
 * Filters untyped events, forwarding only characteristic write failures downstream and silently
 * dropping everything else.
 */
package onboarding

import app.ble.DeviceEvent
import kotlinx.coroutines.flow.FlowCollector

class WriteCertificateEventCollector(private val downstream: FlowCollector<Any>): FlowCollector<Any>{
    override suspend fun emit(value: Any) {
        if(value is DeviceEvent.CharacteristicsWriteFailure) downstream.emit(value)
    }
}
