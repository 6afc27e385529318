/*
 * Draws one home tab entry, either in a bottom navigation bar or in a navigation rail. Both public
 * entry points pass the TabBarItem, the selected flag and the three resource ids to the private
 * TabBarItemIcon and TabBarItemLabel, so both layouts draw the same icon and label. Each item
 * makes the Material indicator transparent, so selection shows only through the drawable swap, the
 * colour and the font weight. A click changes no state here: it hands the item to onTabClick, and
 * the caller supplies the next selected value.
 */
package home.components

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.NavigationBarItem
import androidx.compose.material3.NavigationBarItemDefaults
import androidx.compose.material3.NavigationRailItem
import androidx.compose.material3.NavigationRailItemDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.navigation3.TabBarItem
import coral.theme.CoralTheme

/**
 * Bottom-bar variant: it is padded by the navigation bar insets and then by a further 24dp on top
 * and 20dp on the bottom.
 */
@Composable
internal fun RowScope.HomeBottomNavigationItem(
    item: TabBarItem,
    selected: Boolean,
    onTabClick: (tabItem: TabBarItem) -> Unit,
    labelRes: Int,
    selectedIconRes: Int,
    unselectedIconRes: Int
) {
    val density = LocalDensity.current

    // The test tag is the resolved label text plus "-Tab", so a label of "Home" gives the tag
    // "Home-Tab". The tag therefore changes with the string resource and the locale.
    NavigationBarItem(
        modifier = Modifier
            .padding(WindowInsets.navigationBars.asPaddingValues())
            .padding(top = 24.dp, bottom = 20.dp)
            .testTag(
                stringResource(
                    labelRes
                ) + "-Tab"
            ),
        selected = selected,
        colors = NavigationBarItemDefaults.colors(
            indicatorColor = Color.Transparent
        ),
        onClick = {
            onTabClick(
                item
            )
        },
        icon = {
            TabBarItemIcon(
                item = item,
                selected = selected,
                selectedIconRes = selectedIconRes,
                unselectedIconRes = unselectedIconRes,
                labelRes = labelRes
            )
        },
        label = {
            TabBarItemLabel(
                labelRes = labelRes,
                selected = selected
            )
        }
    )
}

/**
 * Rail variant: same icon and label as the bottom bar, with 8dp padding on every side.
 */
@Composable
internal fun ColumnScope.HomeNavigationRailItem(
    item: TabBarItem,
    selected: Boolean,
    onTabClick: (tabItem: TabBarItem) -> Unit,
    labelRes: Int,
    selectedIconRes: Int,
    unselectedIconRes: Int
) {
    // alwaysShowLabel keeps the text visible on unselected rail items too, not only on the
    // selected one.
    NavigationRailItem(
        modifier = Modifier.padding(8.dp),
        selected = selected,
        colors = NavigationRailItemDefaults.colors(
            indicatorColor = Color.Transparent
        ),
        onClick = {
            onTabClick(
                item
            )
        },
        icon = {
            TabBarItemIcon(
                item = item,
                selected = selected,
                selectedIconRes = selectedIconRes,
                unselectedIconRes = unselectedIconRes,
                labelRes = labelRes
            )
        },
        label = {
            TabBarItemLabel(
                labelRes = labelRes,
                selected = selected
            )
        },
        alwaysShowLabel = true
    )
}

/**
 * The selected flag chooses both the drawable and the tint. labelRes is reused as the icon's
 * content description.
 */
@Composable
private fun TabBarItemIcon(
    item: TabBarItem,
    selected: Boolean,
    selectedIconRes: Int,
    unselectedIconRes: Int,
    labelRes: Int
) {
    val iconResId = if (selected) {
        selectedIconRes
    } else {
        unselectedIconRes
    }

    // This tint is applied only when item.tint is true; otherwise it is computed but ignored.
    val tint = if (selected) {
        CoralTheme.colors.selectedIcon
    } else {
        CoralTheme.colors.unselected
    }

    Icon(
        painter = painterResource(
            iconResId
        ),
        contentDescription = stringResource(
            labelRes
        ),
        modifier = Modifier
            .padding(bottom = 8.dp)
            .size(30.dp),
        // Items that are not tinted keep the drawable's own colours
        tint = if (item.tint) {
            tint
        } else {
            Color.Unspecified
        }
    )
}

/**
 * Selected labels use the selectedText colour in bold; unselected labels use the unselected colour
 * at normal weight.
 */
@Composable
private fun TabBarItemLabel(
    labelRes: Int,
    selected: Boolean
) {
    val color = if (selected) {
        CoralTheme.colors.selectedText
    } else {
        CoralTheme.colors.unselected
    }

    // The weight is swapped on a copy of the theme's label style, so all other style attributes
    // stay as the theme defines them.
    Text(
        text = stringResource(
            labelRes
        ),
        color = color,
        style = CoralTheme.typography.label.copy(
            fontWeight = if (selected) {
                FontWeight.Bold
            } else {
                FontWeight.Normal
            }
        )
    )
}
