package app.ui.actionrow

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * [Toggle] under the parameter names the billing transactions header uses: [currentLabel] is shown
 * while [value] is on, [labelFalse] while it is off.
 */
@Composable
fun ToggleSwitch(
    value: Boolean,
    currentLabel: String,
    labelFalse: String,
    modifier: Modifier = Modifier,
    onValueChange: (Boolean) -> Unit,
) = Toggle(
    checked = value,
    modifier = modifier,
    onLabel = currentLabel,
    offLabel = labelFalse,
    onToggled = onValueChange,
)
