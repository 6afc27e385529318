package app.ui.actionrow

import androidx.annotation.DrawableRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * [IconToggle] for callers that name its icons by state: [imageResourceOff] on the unchecked
 * (first) side, [imageResourceOn] on the checked (second) side.
 */
@Composable
fun IconToggle(
    checked: Boolean,
    onCheckedChange: (Boolean) -> Unit,
    @DrawableRes imageResourceOn: Int,
    @DrawableRes imageResourceOff: Int,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
) = IconToggle(
    checked = checked,
    firstIcon = imageResourceOff,
    secondIcon = imageResourceOn,
    modifier = modifier,
    enabled = enabled,
    onToggled = onCheckedChange,
)
