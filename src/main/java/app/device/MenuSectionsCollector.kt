/*
 * Picks this device's MenuSection out of each emitted map keyed by device id and emits it
 * downstream; a missing key emits null.
 */
package app.device

import app.tormevik.model.FentaNiaDevice
import app.tormevik.model.FentaNiaDeviceId
import kotlinx.coroutines.flow.FlowCollector

class MenuSectionsCollector<T>(
    private val downstream: FlowCollector<MenuSection?>,
    private val device: FentaNiaDevice,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        val menuSections = value as Map<FentaNiaDeviceId, MenuSection?>
        downstream.emit(menuSections[device.toDeviceId()])
    }
}
