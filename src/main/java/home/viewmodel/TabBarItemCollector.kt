package home.viewmodel

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.flow.FlowCollector
import app.navigation3.TabBarItem
import home.viewmodel.HomeViewModel.Event

/**
 * Custom [FlowCollector] used to handle bottom tab bar item selection updates
 */
internal class TabBarItemCollector(private val selectedTabBarItem: MutableState<TabBarItem?>) :
    FlowCollector<Event> {
    /**
     * Any clicked item replaces the selection; other events leave it unchanged.
     */
    override suspend fun emit(value: Event) {
        if (value is Event.TabBarItemClicked) {
            selectedTabBarItem.value = value.tabBarItem
        }
    }
}
