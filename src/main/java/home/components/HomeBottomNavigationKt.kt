/*
 * Draws the home bottom tab bar with an animated line over the selected tab. HomeBottomNavigation
 * converts the line length to pixels and gets an animated x position from indicatorStart. It
 * passes both to drawIndicator, which paints on top of the surface. Each tab is rendered by
 * homeSlotUi's HomeBottomNavigationItem inside a selectable row.
 */
package home.components

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.selection.selectableGroup
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import app.navigation3.TabBarItem
import coral.theme.CoralTheme
import home.HomeSlotUi

@Composable
internal fun HomeBottomNavigation(
    modifier: Modifier = Modifier,
    tabBarItems: List<TabBarItem>,
    selectedTabBarItem: TabBarItem?,
    onTabClick: (TabBarItem) -> Unit,
    homeSlotUi: HomeSlotUi,
) {
    // This is both the indicator's length and the amount used to centre it.
    val strokeWidth = with(LocalDensity.current) { 34.dp.toPx() }
    val indicatorOffset = indicatorStart(tabBarItems, selectedTabBarItem, strokeWidth)
    val navigationBarsPadding = WindowInsets.navigationBars.asPaddingValues()

    // The height adds the navigation bar inset to 104.dp. Because the drawing modifier comes after
    // the 4.dp top padding, the line sits at the top of the padded area.
    BottomNavigationSurface(
        modifier = modifier
            .padding(top = 4.dp)
            .height(104.dp + navigationBarsPadding.calculateBottomPadding())
            .drawIndicator(strokeWidth, indicatorOffset.value, CoralTheme.colors.brand),
    ) {
        tabBarItems.forEach { item ->
            with(homeSlotUi) {
                HomeBottomNavigationItem(
                    rowScope = this@BottomNavigationSurface,
                    item = item,
                    selected = item == selectedTabBarItem,
                    onTabClick = onTabClick,
                )
            }
        }
    }
}

@Composable
private fun BottomNavigationSurface(modifier: Modifier, content: @Composable RowScope.() -> Unit) {
    Surface(
        modifier = modifier,
        color = CoralTheme.colors.background,
        contentColor = CoralTheme.colors.accessoryText,
    ) {
        // The row is fixed at 56.dp inside the taller surface, and selectableGroup groups the tabs
        // for accessibility.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(56.dp)
                .selectableGroup(),
        ) {
            content()
        }
    }
}

// Horizontal position of the indicator, centred on the selected tab.
@Composable
private fun indicatorStart(
    tabBarItems: List<TabBarItem>,
    selectedTabBarItem: TabBarItem?,
    strokeWidth: Float,
): State<Float> {
    // The full screen width is used, not the bar's measured width, so the centring only holds when
    // the bar spans the screen.
    val screenWidth = with(LocalDensity.current) {
        LocalConfiguration.current.screenWidthDp.dp.toPx()
    }
    // This is -1 when the selection is null or not in the list.
    val selectedIndex = remember(tabBarItems, selectedTabBarItem) {
        tabBarItems.indexOfFirst { it == selectedTabBarItem }
    }
    val elementWidth = remember(tabBarItems) { screenWidth / tabBarItems.size }
    // Example: screen 1080 px, 4 tabs, stroke 94 px, index 2 gives elementWidth 270 and 540 - 47 +
    // 135 = 628. The line then runs from 628 to 722, centred on 675, the middle of the third tab.
    // With index -1 it starts left of the screen.
    val offset = remember(tabBarItems, selectedIndex) {
        val endOfPreviousElements = selectedIndex * elementWidth
        val selectedElementOffset = elementWidth / 2
        endOfPreviousElements - strokeWidth / 2 + selectedElementOffset
    }

    // The value animates from the previous target, so a tab change slides the line across.
    return animateFloatAsState(targetValue = offset)
}

// Draws a 4.dp thick line of length strokeWidth along the top edge, starting at x.
private fun Modifier.drawIndicator(strokeWidth: Float, x: Float, colour: Color): Modifier =
    drawWithContent {
        // Content is drawn first so the line lies over it.
        drawContent()
        // Round caps extend each end by half the 4.dp width beyond x and x + strokeWidth.
        drawLine(
            color = colour,
            start = Offset(x = x, y = 0f),
            end = Offset(x = x + strokeWidth, y = 0f),
            strokeWidth = 4.dp.toPx(),
            cap = StrokeCap.Round,
        )
    }
