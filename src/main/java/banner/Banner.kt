package banner

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.actionrow.AlertLevel
import app.ui.actionrow.alertCard

/** A full-width alert card that says [text], in the level [style] asks for. */
@Composable
fun Banner(
    style: BannerStyle,
    text: String,
    modifier: Modifier = Modifier,
) = alertCard(
    title = null,
    description = text,
    modifier = modifier.fillMaxWidth(),
    alertLevel = if (style.isWarning) AlertLevel.Warning else AlertLevel.Default,
)
