package widgets

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import coral.ui.CoralForm

/** A form with its [header], [content] and one button; see [CoralForm]. */
@Composable
fun FormScreen(
    isLoading: Boolean,
    isButtonEnabled: Boolean,
    buttonText: String,
    topBar: @Composable () -> Unit = {},
    onButtonClick: () -> Unit,
    header: @Composable ColumnScope.() -> Unit = {},
    content: @Composable ColumnScope.() -> Unit,
) = CoralForm(
    topBar = topBar,
    isLoading = isLoading,
    isEnabled = isButtonEnabled,
    buttonText = buttonText,
    onClick = onButtonClick,
    headerContent = header,
    content = content,
)
