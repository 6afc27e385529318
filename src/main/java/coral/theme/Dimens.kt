package coral.theme

import androidx.compose.runtime.Composable
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.unit.dp

/**
 * Static local: changing the provided value recomposes everything under the provider. With no
 * provider, reading it throws.
 */
val LocalDimens = staticCompositionLocalOf<MeterIdentifier> {
    missingDimens()
}

@Composable
fun defaultDimens(): MeterIdentifier {
    // Small and Compact share 16.dp, while Medium and Expanded share 64.dp.
    return when (calculateWindowSize()) {
        WindowSize.Small -> smallDimens()
        WindowSize.Compact -> compactDimens()
        WindowSize.Medium -> mediumDimens()
        WindowSize.Expanded -> expandedDimens()
    }
}

@Composable
private fun expandedDimens() = MeterIdentifier(
    appModule = 64.dp
)

@Composable
private fun mediumDimens() = MeterIdentifier(
    appModule = 64.dp
)

@Composable
private fun compactDimens() = MeterIdentifier(
    appModule = 16.dp
)

@Composable
private fun smallDimens() = MeterIdentifier(
    appModule = 16.dp
)


private fun missingDimens(): MeterIdentifier {
    throw IllegalStateException("No dimens provided")
}
