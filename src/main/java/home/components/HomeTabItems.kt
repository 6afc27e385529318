package home.components

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import app.navigation3.TabBarItem

/**
 * The bottom-bar tab of [item], labelled by [labelId] and drawn with the selected or unselected icon.
 */
@Composable
internal fun RowScope.homeBottomCustomContent(
    item: TabBarItem,
    selected: Boolean,
    onTabClick: (TabBarItem) -> Unit,
    labelId: Int,
    drawableSelected: Int,
    drawableUnselected: Int,
) = HomeBottomNavigationItem(item, selected, onTabClick, labelId, drawableSelected, drawableUnselected)

/**
 * The navigation-rail tab of [item], labelled by [labelId] and drawn with the selected or
 * unselected icon.
 */
@Composable
internal fun ColumnScope.homeRailCustomContent(
    item: TabBarItem,
    selected: Boolean,
    onTabClick: (TabBarItem) -> Unit,
    labelId: Int,
    drawableSelected: Int,
    drawableUnselected: Int,
) = HomeNavigationRailItem(item, selected, onTabClick, labelId, drawableSelected, drawableUnselected)
