package controls

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import coral.theme.CoralTheme
import coral.ui.PillButton

/**
 * A pill button filled with [color]; [contentPadding] goes around its text.
 */
@Composable
fun pillButton(
    modifier: Modifier = Modifier,
    text: String,
    color: Color = CoralTheme.colors.pillBackground,
    contentPadding: PaddingValues = PaddingValues(vertical = 6.dp),
    enabled: Boolean = true,
    onClick: () -> Unit = {},
) = PillButton(
    modifier = modifier,
    text = text,
    background = color,
    contentPadding = contentPadding,
    enabled = enabled,
    onClick = onClick,
)
