package app.modifiers

import androidx.compose.ui.Modifier

/**
 * Gives read-only content the disabled look; editable content is left as it is.
 */
fun Modifier.readOnlyMode(readOnly: Boolean): Modifier = applyDisabledAlpha(readOnly)
