/*
 * Converts an onboarding Bluetooth permission action into the app-level update event that carries
 * the same status.
 */
package charger.onboarding

import app.bluetooth.permissions.BluetoothPermissionsUpdated
import kotlinx.coroutines.flow.FlowCollector

class BluetoothPermissionMapper(
    private val collector: FlowCollector<BluetoothPermissionsUpdated>
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        // Input must already be filtered, since any other value makes this cast throw.
        val action = value as OnboardingAction.BluetoothPermissionsUpdated
        collector.emit(BluetoothPermissionsUpdated(action.status))
    }
}
