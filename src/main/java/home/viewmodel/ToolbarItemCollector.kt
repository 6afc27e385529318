/*
 * Handles toolbar clicks. ToolbarItemClicked looks up a handler by the clicked item's runtime
 * class in what the provider returns and processes the item if one is found;
 * ToolbarItemActionHandled clears the published action.
 */
package home.viewmodel

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.flow.FlowCollector
import app.accountpicker.TabBarItemsProvider
import home.viewmodel.HomeViewModel.Event
import home.viewmodel.HomeViewModel.ToolbarItemAction

internal class ToolbarItemCollector(
    private val toolbarItemActionHandled: MutableState<ToolbarItemAction?>,
    private val toolbarItemActionHandlers: TabBarItemsProvider,
) : FlowCollector<Event> {
    override suspend fun emit(value: Event) {
        when (value) {
            is Event.ToolbarItemActionHandled -> toolbarItemActionHandled.value = null
            is Event.ToolbarItemClicked -> value.item.let { item ->
                toolbarItemActionHandlers()[item::class]?.process(item)
                // Published even when no handler matched, so the screen still receives the action.
                toolbarItemActionHandled.value = ToolbarItemAction(item)
            }
            else -> Unit
        }
    }
}
