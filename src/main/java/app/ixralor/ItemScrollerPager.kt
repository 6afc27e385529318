package app.ixralor

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.VerticalPager
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.modifiers.fadeOffsetLayer
import theme.contentColorFor as themeContentColorFor
import kotlin.math.abs

/**
 * A vertical scroller of [items] on the caller's [listState], the current item centred and the
 * others fading with their distance from it. A settled page is reported to [onItemScrolled], each
 * start and end of a scroll to [onScrollingStateChanged]. The caller's pager state fixes the page
 * count, so [loopList] cannot add pages: the list stops at its first and last items.
 */
@Composable
internal fun ItemScroller(
    modifier: Modifier = Modifier,
    color: Color,
    loopList: Boolean,
    items: List<String>,
    onItemScrolled: (Int) -> Unit,
    onScrollingStateChanged: (Boolean) -> Unit,
    baseTextStyle: TextStyle,
    listState: PagerState,
    hapticFeedbackEnabled: Boolean,
    userScrollEnabled: Boolean = true,
) {
    val haptic = LocalHapticFeedback.current
    val currentOnItemScrolled = rememberUpdatedState(onItemScrolled)
    val currentOnScrollingStateChanged = rememberUpdatedState(onScrollingStateChanged)
    LaunchedEffect(listState.settledPage) {
        currentOnItemScrolled.value(listState.settledPage)
        if (hapticFeedbackEnabled) haptic.performHapticFeedback(HapticFeedbackType.SegmentTick)
    }
    LaunchedEffect(listState.isScrollInProgress) {
        currentOnScrollingStateChanged.value(listState.isScrollInProgress)
    }
    val itemHeight = 36.dp
    val pagerHeight = 174.dp
    VerticalPager(
        state = listState,
        modifier = modifier.height(pagerHeight),
        userScrollEnabled = userScrollEnabled,
        contentPadding = PaddingValues(vertical = (pagerHeight - itemHeight) / 2),
    ) { page ->
        val offset = abs(listState.currentPage - page + listState.currentPageOffsetFraction)
        Text(
            text = items[page],
            modifier = Modifier
                .fillMaxWidth()
                .height(itemHeight)
                .fadeOffsetLayer(offset),
            color = themeContentColorFor(color),
            textAlign = TextAlign.Center,
            style = baseTextStyle,
        )
    }
}
