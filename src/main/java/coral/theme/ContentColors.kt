package coral.theme

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.graphics.Color

/**
 * The enabled content colour for a palette background; see [contentColor].
 */
@Composable
@ReadOnlyComposable
public fun contentColorFor(backgroundColor: Color): Color = backgroundColor.contentColor()

/**
 * Same as [contentColorFor], under the spelling the buttons use.
 */
@Composable
@ReadOnlyComposable
public fun contentColourFor(backgroundColor: Color): Color = backgroundColor.contentColor()

/**
 * The disabled content colour for a palette background; see [disabledContentColor].
 */
@Composable
@ReadOnlyComposable
public fun disabledContentColourFor(backgroundColor: Color): Color = backgroundColor.disabledContentColor()
