package modifiers

import androidx.compose.foundation.background
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import coral.theme.CoralTheme

/**
 * Appends what [block] builds on this modifier only when [condition] holds.
 */
fun Modifier.appendIf(condition: Boolean, block: Modifier.() -> Modifier): Modifier =
    if (condition) block() else this

/**
 * Chains [modifier] after this one only when [condition] holds.
 */
fun Modifier.applyModifierIf(condition: Boolean, modifier: Modifier): Modifier =
    if (condition) then(modifier) else this

/**
 * Paints the theme's background colour behind the content.
 */
@Composable
fun Modifier.bgColor(): Modifier = background(CoralTheme.colors.background)
