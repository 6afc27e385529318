package coral.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import coral.R
import coral.theme.CoralTheme

/**
 * A [CoralForm] under a heading: [title] heads the scrolling [content], which [footer] follows;
 * the pinned confirm button calls [onClose] and is enabled while [keyboardVisible] (no picker
 * open over the form). [toolbarContent] is the form's top bar.
 */
@Composable
fun CoralForm(
    title: String,
    isLoading: Boolean,
    keyboardVisible: Boolean,
    onClose: () -> Unit,
    toolbarContent: @Composable () -> Unit,
    content: @Composable ColumnScope.() -> Unit = {},
    footer: @Composable ColumnScope.() -> Unit,
) {
    CoralForm(
        topBar = toolbarContent,
        isLoading = isLoading,
        isEnabled = keyboardVisible,
        buttonText = stringResource(R.string.confirm),
        onClick = onClose,
        content = {
            Text(text = title, style = CoralTheme.typography.heading)
            content()
            footer()
        },
    )
}

/** A toolbar without a title whose navigation icon is [backButton]. */
@Composable
fun toolbarWithTitle(backButton: @Composable () -> Unit) = toolbarWithTitle(navigationIcon = backButton)
