package cards

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** A card that holds a block of a screen's content; see [app.ixralor.ContentCard]. */
@Composable
fun ContentCard(
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit,
) = app.ixralor.ContentCard(modifier = modifier, content = content)
