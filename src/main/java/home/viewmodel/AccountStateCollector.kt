/*
 * Runs the supplied account fetch on each RefreshAccounts event, suspending the collection until
 * that fetch finishes.
 */
package home.viewmodel

import kotlinx.coroutines.flow.FlowCollector
import home.viewmodel.HomeViewModel.Event

internal class AccountStateCollector(val fetchAccounts: suspend () -> Unit) :
    FlowCollector<Event.RefreshAccounts> {
    override suspend fun emit(value: Event.RefreshAccounts) {
        fetchAccounts()
    }
}
