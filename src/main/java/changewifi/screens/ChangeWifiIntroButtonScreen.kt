package changewifi.screens

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ixralor.Illustration

/**
 * The app's button screen as the change-Wi-Fi intro lays it out: [buttonRow] (the close button) at the top end,
 * the header [content], then [title], [description] and [illus], and [title2Button] (the continue button) at the
 * bottom.
 */
@Composable
internal fun ButtonScreen(
    title: String,
    illus: Illustration,
    description: String,
    content: @Composable () -> Unit,
    buttonRow: @Composable () -> Unit,
    title2Button: @Composable () -> Unit,
) = Column(horizontalAlignment = Alignment.CenterHorizontally) {
    Box(modifier = Modifier.fillMaxWidth().padding(16.dp), contentAlignment = Alignment.CenterEnd) {
        buttonRow()
    }
    content()
    app.ixralor.ButtonScreen(
        modifier = Modifier.weight(1f),
        title = title,
        description = description,
        illustration = illus,
        content = { title2Button() },
    )
}
