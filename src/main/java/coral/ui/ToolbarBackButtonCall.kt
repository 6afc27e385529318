package coral.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** The toolbar's back button ([ToolbarBackButton]) by the name the heat pump schedules screen uses. */
@Composable
fun toolbarBackButton(
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
) = ToolbarBackButton(modifier = modifier, onClick = onClick)
