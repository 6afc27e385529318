package app.modifier

import androidx.compose.ui.Modifier
import app.modifiers.applyDisabledAlpha

/**
 * Shows the element in its enabled or disabled look: a disabled element is dimmed with the
 * disabled alpha, an enabled one is left as it is.
 */
fun Modifier.enabledState(enabled: Boolean): Modifier = applyDisabledAlpha(!enabled)
