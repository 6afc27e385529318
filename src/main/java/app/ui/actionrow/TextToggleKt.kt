package app.ui.actionrow

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * A [TextToggle] between [firstOption] and [secondOption] with [slotIndex] selected; a tap calls
 * [onSelect].
 */
@Composable
fun textToggle(
    firstOption: String,
    secondOption: String,
    slotIndex: SlotIndex,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    onSelect: () -> Unit,
) {
    TextToggle(
        firstItem = firstOption,
        secondItem = secondOption,
        selectedItem = slotIndex,
        modifier = modifier,
        enabled = enabled,
        onClick = onSelect,
    )
}
