/*
 * Passes only Bluetooth permission update events to the wrapped collector and drops every other
 * value.
 */
package onboarding

import kotlinx.coroutines.flow.FlowCollector

class BluetoothPermissionFilterCollector<T>(
    private val collector: FlowCollector<T>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        if (value is OnboardingEvent.BluetoothPermissionsUpdated) {
            collector.emit(value)
        }
    }
}
