/*
 * Chooses the dimens set from the current screen width class and declares the composition local
 * they are provided through; reading LocalDimens without a provider throws.
 */
package coral.theme

import androidx.compose.runtime.Composable
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.unit.dp

val LocalDimens = staticCompositionLocalOf<CoralDimens> {
    missingDimens()
}

@Composable
fun defaultDimens(): CoralDimens {
    // The when has no else, so the compiler holds it to every WindowSize case. Small and Compact
    // give 16.dp screen padding, while Medium and Expanded give 64.dp.
    return when (screenWidthSize()) {
        WindowSize.Small -> smallDimens()
        WindowSize.Compact -> compactDimens()
        WindowSize.Medium -> mediumDimens()
        WindowSize.Expanded -> expandedDimens()
    }
}

/**
 * Only screenPadding is set here; every other CoralDimens parameter keeps its default.
 */
@Composable
private fun expandedDimens() = CoralDimens(
    screenPadding = 64.dp
)

@Composable
private fun mediumDimens() = CoralDimens(
    screenPadding = 64.dp
)

@Composable
private fun compactDimens() = CoralDimens(
    screenPadding = 16.dp
)

@Composable
private fun smallDimens() = CoralDimens(
    screenPadding = 16.dp
)


private fun missingDimens(): CoralDimens {
    throw IllegalStateException("No dimens provided")
}
