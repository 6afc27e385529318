package app.ui.actionrow

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * A radio row whose clicks the caller's [modifier] handles (for example Modifier.selectable), so
 * the radio itself takes none; [summary] is the line under the title. See [RadioButton].
 */
@Composable
fun radioButton(
    modifier: Modifier = Modifier,
    selected: Boolean,
    title: String,
    enabled: Boolean = true,
    summary: String? = null,
) {
    RadioButton(
        modifier = modifier,
        selected = selected,
        title = title,
        enabled = enabled,
        subtitle = summary,
        onClick = null,
    )
}
