package app.ixralor

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * A scrolling picker of [items] shown while [visible]; see [ItemScrollerPanel]. [onPageSelected]
 * gets the chosen index when Done is pressed, [onDone] hides or shows the panel, and
 * [onRequestScroll] runs once the panel is shown, to scroll to the current item.
 */
@Composable
fun ItemScroller(
    modifier: Modifier = Modifier,
    visible: Boolean,
    items: List<String>,
    pagerState: PagerState,
    onPageSelected: (Int) -> Unit,
    onDone: (Boolean) -> Unit,
    onRequestScroll: () -> Unit = {},
) = ItemScrollerPanel(
    modifier = modifier,
    visible = visible,
    items = items,
    state = pagerState,
    onDoneClicked = onPageSelected,
    setVisible = onDone,
    onShown = onRequestScroll,
)
