package app.heatpump.onboarding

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
 * The app's button screen as the Bluetooth instructions screen lays it out: [secondaryAction] at the top end, the
 * header [content], then [title], [description] and [illustration], and [primaryAction] at the bottom.
 */
@Composable
internal fun ButtonScreen(
    title: String,
    content: @Composable () -> Unit,
    description: String,
    illustration: Illustration,
    primaryAction: @Composable () -> Unit,
    secondaryAction: @Composable () -> Unit,
) = Column(horizontalAlignment = Alignment.CenterHorizontally) {
    Box(modifier = Modifier.fillMaxWidth().padding(16.dp), contentAlignment = Alignment.CenterEnd) {
        secondaryAction()
    }
    content()
    app.ixralor.ButtonScreen(
        modifier = Modifier.weight(1f),
        title = title,
        description = description,
        illustration = illustration,
        content = { primaryAction() },
    )
}
