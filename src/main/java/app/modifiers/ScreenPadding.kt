package app.modifiers

import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import coral.theme.CoralTheme

/**
 * Keeps the content the screen padding away from the screen's left and right edges; the inverse of
 * ignoreScreenPaddingIf.
 */
fun Modifier.applyScreenPadding(): Modifier = composed {
    padding(horizontal = CoralTheme.dimens.screenPadding)
}
