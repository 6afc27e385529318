/*
 * Sets the shared dismissal flag to true on UpgradeRefused and never resets it, which lets
 * parseUpgradeState hide a recommended upgrade.
 */
package home.viewmodel

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.flow.FlowCollector
import home.viewmodel.HomeViewModel.Event

internal class UpgradeStateCollector(
    private val upgradeState: MutableState<Boolean>,
) : FlowCollector<Event> {
    override suspend fun emit(value: Event) {
        when (value) {
            is Event.UpgradeRefused -> upgradeState.value = true
            else -> {}
        }
    }
}
