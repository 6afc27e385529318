/*
 * Turns upgrade events into navigation state. UpgradeConfirmed sets a GoToUpgradeLink to a
 * destination parsed from loginLink, which receives the app's upgrade URL, and HandledNavigation
 * clears it to null.
 */
package home.viewmodel

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.flow.FlowCollector
import navigation.ExternalDestination
import uri.Uri2
import home.viewmodel.HomeViewModel.Event
import home.viewmodel.HomeViewModel.NavigationState

internal class NavigationStateCollector(
    private val navigationState: MutableState<NavigationState?>,
    private val loginLink: String,
) : FlowCollector<Event> {
    override suspend fun emit(value: Event) {
        when (value) {
            is Event.UpgradeConfirmed -> navigationState.value =
                    NavigationState.GoToUpgradeLink(ExternalDestination(Uri2.parse(loginLink)))
            is Event.HandledNavigation -> navigationState.value = null
            else -> Unit
        }
    }
}
