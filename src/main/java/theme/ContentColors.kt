package theme

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.graphics.Color
import coral.theme.contentColor

/**
 * The enabled content colour for a Coral palette background.
 */
@Composable
@ReadOnlyComposable
public fun contentColorFor(backgroundColor: Color): Color = backgroundColor.contentColor()

/**
 * The enabled content colour for text drawn on a Coral palette background.
 */
@Composable
@ReadOnlyComposable
public fun contentColorOn(backgroundColor: Color): Color = backgroundColor.contentColor()
