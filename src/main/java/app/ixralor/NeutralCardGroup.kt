package app.ixralor

import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import coral.theme.CoralTheme
import theme.contentColorFor

/** A card in [color] holding a group of controls, its content drawn in the colour that reads on it. */
@Composable
internal fun NeutralCardGroup(
    modifier: Modifier = Modifier,
    color: Color,
    content: @Composable () -> Unit,
) = Surface(
    modifier = modifier,
    shape = CoralTheme.shapes.card,
    color = color,
    contentColor = contentColorFor(color),
    content = content,
)
