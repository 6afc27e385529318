/*
 * Copies the status of each event into a new BluetoothPermissionsAction and hands it to the
 * wrapped collector.
 */
package heatpump.onboarding

import bluetooth.BluetoothPermissionsAction
import kotlinx.coroutines.flow.FlowCollector

// Map each BluetoothPermissionsUpdated event to a BluetoothPermissionsAction
class BluetoothPermissionMapper(
    private val collector: FlowCollector<BluetoothPermissionsAction>
) : FlowCollector<SetupEvent> {
    override suspend fun emit(value: SetupEvent) {
        // Any other SetupEvent throws ClassCastException here, so only filtered events may reach
        // this collector.
        val event = value as SetupEvent.BluetoothPermissionsUpdated
        collector.emit(
            BluetoothPermissionsAction(
                status = event.status
            )
        )
    }
}
