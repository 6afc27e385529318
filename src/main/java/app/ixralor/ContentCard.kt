package app.ixralor

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import coral.theme.CoralTheme

/**
 * A card that holds a block of a screen's content: the standard card, without click handling, in
 * [backgroundColor] (the theme's surface unless given).
 */
@Composable
fun ContentCard(
    modifier: Modifier = Modifier,
    backgroundColor: Color = CoralTheme.colors.surface,
    content: @Composable () -> Unit,
) = StandardCard(modifier = modifier, containerColor = backgroundColor, content = content)
