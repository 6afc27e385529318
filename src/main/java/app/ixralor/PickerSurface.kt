package app.ixralor

import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import theme.contentColorFor as themeContentColorFor

/** The picker's panel on [color], its content in the colour that reads on it. */
@Composable
internal fun PickerSurface(
    modifier: Modifier = Modifier,
    color: Color,
    content: @Composable () -> Unit,
) = Surface(modifier = modifier, color = color, contentColor = themeContentColorFor(color), content = content)
