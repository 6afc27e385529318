/*
 * Shows a centred error column: a warning icon, the message in title style, the details in body
 * style and a retry pill button. The items are 16 dp apart, with 16 dp above and below. Both texts
 * are centred in the theme's text colour. The retry label comes from a string resource, so it
 * follows the device's language.
 */
package app.ui.error

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Warning
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.resources.R
import coral.theme.CoralTheme
import coral.ui.PillButton

/**
 * A failure with a warning icon tinted [iconTint], the [message] as its title, the [details] below
 * it and a retry button that calls [onRetry].
 */
@Composable
fun ErrorView(
    message: String,
    details: String,
    iconTint: Color,
    onRetry: () -> Unit,
) {
    Column(
        modifier = Modifier.fillMaxWidth().padding(vertical = 16.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // A null content description marks the icon as decorative, so accessibility services skip
        // it and the message carries the meaning.
        Icon(imageVector = Icons.Filled.Warning, contentDescription = null, tint = iconTint)
        Text(
            text = message,
            color = CoralTheme.colors.text,
            style = CoralTheme.typography.title,
            textAlign = TextAlign.Center,
        )
        Text(
            text = details,
            color = CoralTheme.colors.text,
            style = CoralTheme.typography.body,
            textAlign = TextAlign.Center,
        )
        // The coral.ui PillButton is fixed at 128 dp wide whatever the label's length, with the
        // theme's button text colour as foreground.
        PillButton(
            text = stringResource(R.string.try_again),
            modifier = Modifier.width(128.dp),
            foreground = CoralTheme.colors.buttonText,
            onClick = onRetry,
        )
    }
}
