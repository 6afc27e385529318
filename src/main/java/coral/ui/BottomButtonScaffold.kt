package coral.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable

/** A page of [content] with one button at the bottom; see [CoralForm]. */
@Composable
fun BottomButtonScaffold(
    topBar: @Composable () -> Unit = {},
    isLoading: Boolean,
    isButtonEnabled: Boolean,
    buttonText: String,
    onButtonClick: () -> Unit,
    content: @Composable ColumnScope.() -> Unit,
) = CoralForm(
    topBar = topBar,
    isLoading = isLoading,
    isEnabled = isButtonEnabled,
    buttonText = buttonText,
    onClick = onButtonClick,
    content = content,
)
