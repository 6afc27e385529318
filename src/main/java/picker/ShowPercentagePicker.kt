package picker

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.ixralor.showPercentagePicker

/**
 * The percentage picker dialog under the names the preference editor uses; see
 * [showPercentagePicker]. It offers every percentage from [range]'s first to its last value.
 */
@Composable
fun ShowPercentagePicker(
    show: Boolean,
    initialValue: Int,
    color: Color,
    name: String,
    onClickOut: (Int) -> Unit,
    onCancel: () -> Unit,
    onValueChanged: (Int) -> Unit,
    range: IntProgression,
) = showPercentagePicker(
    visible = show,
    percentage = initialValue,
    color = color,
    title = name,
    onConfirm = onClickOut,
    onCancel = onCancel,
    onPercentageChanged = onValueChanged,
    percentageRange = range.first..range.last,
)
