/*
 * Draws a bordered, clickable row with the current text and anchors a Material3 menu listing every
 * item in the same Box. A DropDownState holds whether the menu is open, either passed in by the
 * caller or remembered locally. Clicking the row, dismissing the menu and choosing an item each
 * toggle that state. Choosing an item calls itemClick with that item before the menu closes.
 */
package coral.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import coral.R
import coral.theme.CoralTheme

/**
 * Generic over the item type; when no itemContent is given, each menu entry shows the item's
 * toString().
 */
@Composable
fun <T> DropdownMenu(
    modifier: Modifier = Modifier.fillMaxWidth(),
    text: String,
    items: List<T>,
    enabled: Boolean = true,
    enabledIconColor: Color = CoralTheme.colors.textPrimary,
    containerColor: Color = CoralTheme.colors.surface,
    textColor: Color = CoralTheme.colors.textPrimary,
    textStyle: TextStyle = CoralTheme.typography.body,
    horizontalPadding: Dp = 16.dp,
    shape: Shape = CoralTheme.shapes.medium,
    state: DropDownState = rememberDropDownState(),
    fillText: Boolean = true,
    itemClick: (T) -> Unit,
    itemContent: @Composable (T) -> Unit = { Text(text = it.toString()) },
) {
    // enabled changes only this color, which draws the row's border; the click handler below does
    // not read it, so the row still toggles when disabled.
    val iconColor = if (enabled) enabledIconColor else CoralTheme.colors.disabled

    Box(modifier = modifier) {
        // clickable comes before padding, so the padded area also responds to clicks. Border and
        // background share the same shape so their corners line up.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .border(BorderStroke(1.dp, iconColor), shape)
                .background(containerColor, shape)
                .clickable {
                    state.toggle()
                }
                .padding(horizontalPadding),
            horizontalArrangement = if (fillText) Arrangement.End else Arrangement.spacedBy(8.dp, Alignment.CenterHorizontally),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // When fillText is true, the text takes all remaining width and End places the arrow
            // at the far edge. When false, the text keeps its natural width and both children are
            // centered 8.dp apart.
            Text(
                text = text,
                modifier = Modifier.weight(1f, fill = fillText),
                color = textColor,
                style = textStyle
            )

            // The arrow appears only for two or more items; with zero or one item the row still
            // opens the menu.
            if (items.size > 1)
                Icon(
                    painter = painterResource(R.drawable.ic_arrow_drop_down),
                    contentDescription = null,
                )
        }

        // This resolves to the Material3 DropdownMenu because its expanded and onDismissRequest
        // arguments match that signature, not the generic function above.
        DropdownMenu(
            expanded = state.isExpanded(),
            onDismissRequest = {
                state.toggle()
            },
            containerColor = CoralTheme.colors.surface)
        {
            // The menu is open whenever an item can be clicked, so the toggle after itemClick
            // always closes it.
            items.forEach { item ->
                DropdownMenuItem(
                    text = { itemContent(item) },
                    onClick = {
                        itemClick(item)
                        state.toggle()
                    }
                )
            }
        }
    }
}

/**
 * remember has no keys, so expanded is read only on first composition; later values are ignored.
 */
@Composable
fun rememberDropDownState(expanded: Boolean = false) = remember {
    DropDownState(expanded)
}
