/*
 * Draws an empty-state block that centers an icon above a message across the full width. The icon
 * and the message are spaced 32 dp apart, and both use the theme's text colour and body style.
 */
package app.ixralor

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import coral.resources.IconRes
import coral.theme.CoralTheme

@Composable
fun EmptyState(
    message: String,
    modifier: Modifier = Modifier,
    textAlign: TextAlign? = null,
) {
    // fillMaxWidth is chained after the caller's modifier, so the box always spans the available
    // width and centers the column within it.
    Box(
        modifier = modifier.fillMaxWidth(),
        contentAlignment = Alignment.Center,
    ) {
        Column(
            verticalArrangement = Arrangement.spacedBy(32.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The icon's content description repeats the message, so the image never goes
            // unlabelled.
            Image(painter = painterResource(IconRes.EMPTY), contentDescription = message)
            // A null textAlign leaves the alignment to the body style.
            Text(
                text = message,
                color = CoralTheme.colors.text,
                textAlign = textAlign,
                style = CoralTheme.typography.body,
            )
        }
    }
}
