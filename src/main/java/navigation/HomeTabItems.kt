package navigation

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import app.navigation3.TabBarItem
import home.components.HomeBottomNavigationItem
import home.components.HomeNavigationRailItem

/**
 * The bottom-bar tab of [item] with its [title] and its [icon] or, when selected, [selectedIcon].
 */
@Composable
internal fun RowScope.homeBottomNavigationItem(
    item: TabBarItem,
    selected: Boolean,
    onSelected: (TabBarItem) -> Unit,
    title: Int,
    icon: Int,
    selectedIcon: Int,
) = HomeBottomNavigationItem(item, selected, onSelected, title, selectedIcon, icon)

/**
 * The navigation-rail tab of [item] with its [title] and its [icon] or, when selected,
 * [selectedIcon].
 */
@Composable
internal fun ColumnScope.homeNavigationRailItem(
    item: TabBarItem,
    selected: Boolean,
    onSelected: (TabBarItem) -> Unit,
    title: Int,
    icon: Int,
    selectedIcon: Int,
) = HomeNavigationRailItem(item, selected, onSelected, title, selectedIcon, icon)
