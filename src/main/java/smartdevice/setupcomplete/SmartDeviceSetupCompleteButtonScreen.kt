package smartdevice.setupcomplete

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.ixralor.Illustration

/**
 * The app's button screen as the setup-complete screen lays it out: the header [content] on top, then [title],
 * [subTitle] and [illustration], and the [actionButton] at the bottom.
 */
@Composable
internal fun ButtonScreen(
    title: String,
    subTitle: String,
    content: @Composable () -> Unit,
    illustration: Illustration,
    actionButton: @Composable () -> Unit,
) = Column(horizontalAlignment = Alignment.CenterHorizontally) {
    content()
    app.ixralor.ButtonScreen(
        modifier = Modifier.weight(1f),
        title = title,
        subtitle = subTitle,
        illustration = illustration,
        content = { actionButton() },
    )
}
