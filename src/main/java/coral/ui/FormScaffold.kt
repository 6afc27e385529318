package coral.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

/**
 * A form ([CoralForm]) with its button, and an [overlay] drawn over the form at the bottom, such as
 * a picker panel.
 */
@Composable
fun FormScaffold(
    topBar: @Composable () -> Unit = {},
    isLoading: Boolean,
    isButtonEnabled: Boolean,
    buttonText: String,
    onButtonClick: () -> Unit,
    overlay: @Composable BoxScope.() -> Unit = {},
    content: @Composable ColumnScope.() -> Unit,
) = Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.BottomCenter) {
    CoralForm(
        topBar = topBar,
        isLoading = isLoading,
        isEnabled = isButtonEnabled,
        buttonText = buttonText,
        onClick = onButtonClick,
        content = content,
    )
    overlay()
}
