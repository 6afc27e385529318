package heatpump.controls

import app.device.flex.FlexHeatPump
import app.tormevik.model.FentaNiaDevice
import kotlinx.coroutines.flow.FlowCollector

class AccountLoadedMapCollector<T>(
    private val downstream: FlowCollector<FlexHeatPump?>
) : FlowCollector<T> {

    // Passes the loaded device on as a heat pump, keeping null as null.
    override suspend fun emit(value: T) {
        // A non-null value that is not a FlexHeatPump throws ClassCastException instead of
        // becoming null.
        downstream.emit((value as FentaNiaDevice?)?.let { it as FlexHeatPump })
    }
}
