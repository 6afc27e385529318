package designsystem.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** The design system's close button (coral.ui's), under the package the scanner screens import. */
@Composable
fun CloseButton(
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
) = coral.ui.CloseButton(modifier = modifier, onClick = onClick)
