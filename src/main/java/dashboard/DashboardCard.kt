package dashboard

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import cards.CoralCard

/**
 * A full-width dashboard card that takes no clicks: [content] inset by 16dp inside the theme's
 * card, as the dashboard's own cards (the welcome card) are drawn.
 */
@Composable
fun DashboardCard(
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit,
) {
    CoralCard(modifier = modifier.fillMaxWidth()) {
        Box(Modifier.padding(16.dp)) {
            content()
        }
    }
}
