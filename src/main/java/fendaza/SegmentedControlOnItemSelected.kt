/*
 * Lets callers pass the selection callback as onItemSelected, and forwards every argument
 * unchanged to the coral.ui SegmentedControl.
 */
package fendaza

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import coral.ui.SegmentedControl
import coral.ui.SegmentedControlDefaults.SegmentedControlItem

/**
 * [SegmentedControl] for callers that name its callback onItemSelected.
 */
@Composable
internal fun SegmentedControl(
    items: List<SegmentedControlItem>,
    selectedIndex: Int,
    modifier: Modifier = Modifier,
    onItemSelected: (Int) -> Unit,
) {
    // This wrapper has no onSelected parameter, so the named argument picks the coral.ui overload
    // and not this function.
    SegmentedControl(items = items, selectedIndex = selectedIndex, modifier = modifier, onSelected = onItemSelected)
}
