/*
 * Holds the theme's palette and light flag as static composition locals. It derives a content
 * colour for a palette background by matching the background against the palette's slots.
 */
package coral.theme

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color

public val LocalColors: ProvidableCompositionLocal<CoralColors> = staticCompositionLocalOf { defaultColors() }

public val LocalIsLight: ProvidableCompositionLocal<Boolean> = staticCompositionLocalOf { defaultIsLight() }

/**
 * With no provider above it, reading LocalColors throws an IllegalStateException, so every colour
 * lookup needs a theme higher in the tree.
 */
private fun defaultColors(): CoralColors = 
error("No colors provided")

private fun defaultIsLight(): Boolean = false

@Composable
@ReadOnlyComposable
public fun Color.contentColor(): Color = LocalColors.current.contentColorFor(this, true)

/**
 * Matches by colour equality in branch order, so if two slots hold the same value, the first
 * branch wins. For example, a disabled primary80 background gives onPrimaryAbove50Dim, and any
 * unlisted colour gives Color.Unspecified.
 */
private fun CoralColors.contentColorFor(backgroundColor: Color, isEnabled: Boolean): Color = when (backgroundColor) {
    base90 ->
        if (isEnabled) onBase else onBaseDim
    base100 ->
        if (isEnabled) onBase else onBaseDim
    baseInverse0 ->
        onBaseInverse
    primary30 ->
        onPrimaryTo50
    primary50 ->
        onPrimaryTo50
    primary80 ->
        if (isEnabled) onPrimaryAbove50 else onPrimaryAbove50Dim
    secondary30 ->
        onSecondaryTo50
    secondary50 ->
        onSecondaryTo50
    secondary80 ->
        if (isEnabled) onSecondaryAbove50 else onSecondaryAbove50Dim
    secondary85 ->
        if (isEnabled) onSecondaryAbove50 else onSecondaryAbove50Dim
    tertiary10 ->
        onTertiary
    tertiary20 ->
        onTertiary
    else -> Color.Unspecified
}
@Composable
@ReadOnlyComposable
public fun Color.disabledContentColor(): Color = LocalColors.current.contentColorFor(this, false)

