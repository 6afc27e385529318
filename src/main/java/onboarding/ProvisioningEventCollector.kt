/*
 * Filters untyped events, forwarding only characteristic write successes downstream and silently
 * dropping everything else.
 */
package onboarding

import app.ble.DeviceEvent
import kotlinx.coroutines.flow.FlowCollector

class ProvisioningEventCollector(private val downstream: FlowCollector<Any>): FlowCollector<Any>{
    override suspend fun emit(value: Any) {
        if(value is DeviceEvent.CharacteristicsWriteSuccess) downstream.emit(value)
    }
}
