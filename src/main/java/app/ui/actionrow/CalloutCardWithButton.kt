/*
 * Draws an info callout: a clipped, tinted Box holds a centred column of illustration, title,
 * subtitle and the caller's button, with the optional content slot laid over the top end corner.
 */
package app.ui.actionrow

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import app.ixralor.Illustration
import coral.theme.CoralTheme

/**
 * A callout with an illustration, a [title], a [subtitle] and one [button] below them; [content]
 * (e.g. a close button) sits at the card's top end.
 */
@Composable
fun CalloutCard(
    modifier: Modifier = Modifier,
    title: String,
    subtitle: String,
    icon: Illustration,
    button: @Composable () -> Unit,
    content: @Composable () -> Unit = {},
) {
    // clip comes before background so the info colour fills only the card shape. padding comes
    // last so both the column and the corner overlay sit 16dp inside that shape.
    Box(
        modifier = modifier
            .clip(CoralTheme.shapes.card)
            .background(color = CoralTheme.colors.infoBackground)
            .padding(16.dp),
    ) {
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Illustration(modifier = Modifier, illustration = icon)
            Text(text = title, color = CoralTheme.colors.infoContent, style = CoralTheme.typography.label)
            Text(text = subtitle, color = CoralTheme.colors.infoContent, style = CoralTheme.typography.body)
            button()
        }
        // Placed after the column so it draws over it; with the default empty content it draws
        // nothing.
        Box(modifier = Modifier.align(Alignment.TopEnd)) {
            content()
        }
    }
}
