package app.ui.actionrow

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * [TextToggle] between [text] (first slot) and [label] (second slot), [position] marking the
 * selected one; [selected] false shows it disabled. (Called by name only: [selected] comes before
 * [modifier] so this is not the same signature as the first-slot/second-slot form.)
 */
@Composable
fun TextToggle(
    text: String,
    label: String,
    position: SlotIndex,
    selected: Boolean,
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
) = TextToggle(
    firstItem = text,
    secondItem = label,
    selectedItem = position,
    modifier = modifier,
    enabled = selected,
    onClick = onClick,
)
