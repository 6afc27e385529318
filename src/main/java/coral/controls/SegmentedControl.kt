package coral.controls

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import coral.ui.SegmentedControlDefaults.SegmentedControlItem

/** The design system's segmented control over [items]; [onClick] gets the tapped segment's index. */
@Composable
fun SegmentedControl(
    items: List<SegmentedControlItem>,
    selectedIndex: Int,
    modifier: Modifier = Modifier,
    onClick: (Int) -> Unit,
) = coral.ui.SegmentedControl(
    items = items,
    selectedIndex = selectedIndex,
    modifier = modifier,
    onSelected = onClick,
)
