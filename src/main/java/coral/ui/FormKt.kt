package coral.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import app.ui.actionrow.ButtonStyle

/**
 * A full-screen form with [toolbar] on top and one action button pinned to the bottom; the
 * content is padded by [contentPadding] on every side. See [CoralForm].
 */
@Composable
fun Form(
    toolbar: @Composable () -> Unit,
    isLoading: Boolean,
    backgroundColor: Color,
    isButtonEnabled: Boolean,
    buttonVariant: ButtonStyle,
    buttonText: String,
    onButtonClick: () -> Unit,
    contentPadding: Dp,
    content: @Composable ColumnScope.() -> Unit,
) = CoralForm(
    topBar = toolbar,
    isLoading = isLoading,
    containerColor = backgroundColor,
    isEnabled = isButtonEnabled,
    buttonStyle = buttonVariant,
    buttonText = buttonText,
    onClick = onButtonClick,
    contentPadding = PaddingValues(contentPadding),
    content = content,
)
