/*
 * Wraps a flow of per-device state maps so that collectors receive only one device's state, once
 * per upstream map even when that state repeats.
 */
package app.flex.device

import app.tormevik.model.SmartControlState
import app.tormevik.model.FentaNiaDevice
import app.tormevik.model.FentaNiaDeviceId
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class MappedDeviceStateFlow(
    private val flow: Flow<Map<FentaNiaDeviceId, SmartControlState?>?>,
    private val device: FentaNiaDevice,
) : Flow<SmartControlState?> {
    override suspend fun collect(collector: FlowCollector<SmartControlState?>) {
        flow.collect(MappedDeviceStateCollector(collector, device))
    }
}
