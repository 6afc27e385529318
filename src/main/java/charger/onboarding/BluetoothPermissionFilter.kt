/*
 * Passes only Bluetooth permission update actions on to the wrapped collector and drops every
 * other value, including null.
 */
package charger.onboarding

import kotlinx.coroutines.flow.FlowCollector

class BluetoothPermissionFilter(private val collector: FlowCollector<Any?>) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        when (value) {
            is OnboardingAction.BluetoothPermissionsUpdated -> {
                collector.emit(value)
            }

            else -> {}
        }
    }
}
