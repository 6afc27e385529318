package designsystem

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.VerticalPager
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import coral.theme.CoralTheme

/**
 * A vertical wheel of [values], one per page of [pagerState]: the selected value sits in the
 * middle with its neighbours above and below. [onValueChange] gets the value of each page the
 * wheel settles on. With [loopEnabled] pages past the last value start again from the first.
 * This picker draws no right label: [showRightLabel] and [onRightLabelToggle] are taken for the
 * callers' signature, and every caller passes false.
 */
@Composable
fun NumberPicker(
    modifier: Modifier = Modifier,
    onValueChange: (String) -> Unit,
    values: List<String>,
    pagerState: PagerState,
    loopEnabled: Boolean,
    showRightLabel: Boolean,
    onRightLabelToggle: () -> Unit,
) {
    LaunchedEffect(pagerState, values) {
        snapshotFlow { pagerState.settledPage }.collect { page ->
            if (values.isNotEmpty()) onValueChange(values[page % values.size])
        }
    }
    VerticalPager(
        state = pagerState,
        modifier = modifier.height(ITEM_HEIGHT * 3),
        contentPadding = PaddingValues(vertical = ITEM_HEIGHT),
    ) { page ->
        val value = if (loopEnabled || page < values.size) values[page % values.size] else ""
        Text(
            text = value,
            modifier = Modifier.fillMaxWidth().height(ITEM_HEIGHT),
            textAlign = TextAlign.Center,
            style = if (page == pagerState.currentPage) CoralTheme.typography.heading else CoralTheme.typography.body,
        )
    }
}

private val ITEM_HEIGHT = 40.dp
