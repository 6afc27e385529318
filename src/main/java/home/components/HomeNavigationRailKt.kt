/*
 * Builds a vertical navigation rail from a list of tab items. A status-bar-aware spacer comes
 * first, then one rail item per entry in list order. An item is marked selected when it equals
 * selectedItem, so a null selectedItem selects none. Item rendering is done through homeSlotUi.
 */
package home.components

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material3.NavigationRail
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.navigation3.TabBarItem
import coral.theme.CoralTheme
import home.HomeSlotUi

/**
 * Clicks are not handled here. onTabClicked is passed on to each item, and the caller updates
 * selectedItem.
 */
@Composable
fun HomeNavigationRail(
    tabBarItems: List<TabBarItem>,
    selectedItem: TabBarItem?,
    onTabClicked: (TabBarItem) -> Unit,
    homeSlotUi: HomeSlotUi
) {
    // The spacer adds the status bar inset plus the theme spacing, so the first item starts below
    // the system bar.
    NavigationRail(
        containerColor = CoralTheme.colors.surface,
        contentColor = CoralTheme.colors.onSurface,
        content = {
            Spacer(
                modifier =
                    Modifier
                        .statusBarsPadding()
                        .padding(top = CoralTheme.dimens.spacing)
            )
            tabBarItems.forEach { item ->
                with(homeSlotUi) {
                    // The call sits inside with(homeSlotUi) so it resolves in that receiver's
                    // scope. It is passed the rail's column scope explicitly.
                    HomeNavigationRailItem(
                        this@NavigationRail,
                        item,
                        item == selectedItem,
                        onTabClicked
                    )
                }
            }
        }
    )
}
