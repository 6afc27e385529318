/*
 * Converts each onboarding Bluetooth permission event into the Bluetooth module's own update type,
 * keeping the same status.
 */
package onboarding

import app.bluetooth.permissions.BluetoothPermissionsUpdated
import kotlinx.coroutines.flow.FlowCollector

class BluetoothPermissionMapCollector<T>(
    private val collector: FlowCollector<BluetoothPermissionsUpdated>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // The input must already be filtered, for example by the Bluetooth permission filter
        // collector, because any other value makes this cast throw.
        val event = value as OnboardingEvent.BluetoothPermissionsUpdated
        collector.emit(BluetoothPermissionsUpdated(event.status))
    }
}
