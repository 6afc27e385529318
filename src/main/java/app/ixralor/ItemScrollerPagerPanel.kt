package app.ixralor

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle

/**
 * [ItemScroller] under the names the percentage picker uses: [infiniteScroll] is its loopList, each settled page goes
 * to [onPageSelected]. The picker gives its own haptic feedback, so the scroller gives none.
 */
@Composable
internal fun ItemScrollerPanel(
    modifier: Modifier = Modifier,
    color: Color,
    items: List<String>,
    scrollable: Boolean,
    state: PagerState,
    textStyle: TextStyle,
    infiniteScroll: Boolean,
    onPageSelected: (Int) -> Unit,
    onScrollingChanged: (Boolean) -> Unit,
) = ItemScroller(
    modifier = modifier,
    color = color,
    loopList = infiniteScroll,
    items = items,
    onItemScrolled = onPageSelected,
    onScrollingStateChanged = onScrollingChanged,
    baseTextStyle = textStyle,
    listState = state,
    hapticFeedbackEnabled = false,
    userScrollEnabled = scrollable,
)
