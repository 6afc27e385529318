/*
 * Shows a list of strings as a vertical, snapping picker inside a panel that slides and fades in
 * and out. ItemScrollerPanel owns the animation and hiding, and DrawScrollerContent draws the
 * optional confirm button beside the pager. The caller owns the PagerState, so the selected index
 * is always the pager's current page. Both confirming and cancelling the overlay hide the panel
 * through setVisible(false).
 */
package app.ixralor

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.VerticalPager
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.modifiers.fadeOffsetLayer
import app.overlay.LoadingOverlay
import coral.theme.CoralTheme
import kotlin.math.abs

/**
 * Lays out the confirm button and picker in one row; the button reads the page from the shared
 * PagerState at click time, not at composition.
 */
@Composable
private fun DrawScrollerContent(
    modifier: Modifier = Modifier,
    state: PagerState,
    items: List<String>,
    color: Color,
    style: TextStyle,
    label: String,
    showDone: Boolean,
    onDoneClicked: (Int) -> Unit
) = Row(
    modifier = modifier.padding(top = 12.dp),
    horizontalArrangement = Arrangement.spacedBy(8.dp),
    verticalAlignment = Alignment.CenterVertically
) {
    if (showDone) {
        TextButton(
            onClick = { onDoneClicked(state.currentPage) }
        ) {
            Text(
                text = label,
                color = CoralTheme.colors.buttonText,
                style = CoralTheme.typography.labelLarge
            )
        }
    }

    val itemHeight = 36.dp
    // With these sizes vPad is (174 - 36) / 2 = 69dp, so exactly one 36dp row sits in the middle.
    val pagerHeight = 174.dp
    // Vertical padding that keeps the current item centered in the pager
    val vPad = maxOf(0.dp, (pagerHeight - itemHeight) / 2)
    VerticalPager(
        state = state,
        modifier = Modifier
            .width(pagerHeight)
            .height(pagerHeight),
        contentPadding = PaddingValues(
            vertical = vPad
        )
    ) { ix ->
        val offset = abs(state.currentPage - ix + state.currentPageOffsetFraction)
        // Offset is this row's distance in pages from the centred one, e.g. currentPage 3 with
        // fraction 0.25 gives |3 - 4 + 0.25| = 0.75 for row 4; items must hold an entry for every
        // page index or this lookup throws.
        Text(
            text = items[ix],
            modifier = Modifier
                .height(itemHeight)
                .fillMaxWidth()
                .fadeOffsetLayer(offset),
            color = color,
            textAlign = TextAlign.Center,
            style = style
        )
    }
}

@Composable
fun ItemScrollerPanel(
    modifier: Modifier = Modifier,
    backgroundColor: Color = CoralTheme.colors.background,
    visible: Boolean,
    items: List<String>,
    itemColor: Color = CoralTheme.colors.itemText,
    style: TextStyle = CoralTheme.typography.body,
    state: PagerState,
    label: String = "Done",
    showDone: Boolean = true,
    onDoneClicked: (Int) -> Unit,
    setVisible: (Boolean) -> Unit,
    onShown: () -> Unit = { },
) {
    // The overlay appears only when a confirm button is shown; cancelling it hides the panel
    // without calling onDoneClicked.
    if (showDone) {
        LoadingOverlay(
            isVisible = visible,
            onCancel = {
                setVisible(false)
            }
        )
    }

    // Enter and exit each run a 500ms expand or shrink together with a 500ms fade.
    AnimatedVisibility(
        visible = visible,
        modifier = modifier
            .background(backgroundColor),
        enter = expandVertically(animationSpec = tween(500)) + fadeIn(
            animationSpec = tween(500)
        ),
        exit = shrinkVertically(animationSpec = tween(500)) + fadeOut(
            animationSpec = tween(500)
        ),
    ) {
        DrawScrollerContent(
            state = state,
            items = items,
            color = itemColor,
            style = style,
            label = label,
            showDone = showDone,
            onDoneClicked = {
                onDoneClicked(it)
                setVisible(false)
            }
        )
        // This runs on every composition of the content while visible is true, not just once;
        // during the exit animation visible is false, so it is skipped.
        if (visible) {
            onShown()
        }
    }
}
