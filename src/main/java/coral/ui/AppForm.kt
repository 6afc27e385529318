package coral.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable

/** A full-screen form with [toolbar] on top and the [buttonTitle] button pinned to the bottom; see [CoralForm]. */
@Composable
fun AppForm(
    toolbar: @Composable () -> Unit,
    isLoading: Boolean,
    buttonEnabled: Boolean,
    buttonTitle: String,
    onClick: () -> Unit,
    content: @Composable ColumnScope.() -> Unit,
) = CoralForm(
    topBar = toolbar,
    isLoading = isLoading,
    isEnabled = buttonEnabled,
    buttonText = buttonTitle,
    onClick = onClick,
    content = content,
)
