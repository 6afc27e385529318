package modifiers

import androidx.compose.ui.Modifier

/**
 * Adds [modifier] after this one only when [condition] holds.
 */
fun Modifier.thenIf(condition: Boolean, modifier: Modifier): Modifier =
    if (condition) then(modifier) else this
