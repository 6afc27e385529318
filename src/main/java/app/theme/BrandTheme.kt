/*
 * Wraps content in a default MaterialTheme and then CoralTheme, giving Coral a type scale built
 * from a default Material 3 Typography.
 */
package app.theme

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import coral.theme.CoralTheme
import coral.theme.CoralTypography
import coral.theme.tabularNumbers

/**
 * The brand's theme: the Coral theme, its type scale taken from the Material 3 one.
 */
@Composable
fun BrandTheme(content: @Composable () -> Unit) {
    // remember keeps the mapped typography across recompositions, so it is built only once while
    // BrandTheme stays in composition.
    val typography = remember { brandTypography(Typography()) }
    MaterialTheme {
        CoralTheme(typography = typography, content = content)
    }
}

/**
 * Maps the Material 3 styles onto Coral's slots from largest to smallest. Tabular reuses
 * bodyMedium with tabularNumbers applied.
 */
private fun brandTypography(type: Typography): CoralTypography =
    CoralTypography(
        hero1 = type.displayLarge,
        heading1 = type.displayMedium,
        heading2 = type.displaySmall,
        title1 = type.headlineLarge,
        title2 = type.headlineMedium,
        title3 = type.headlineSmall,
        title4 = type.titleLarge,
        title5 = type.titleMedium,
        title6 = type.titleSmall,
        body1 = type.bodyLarge,
        body2 = type.bodyMedium,
        caption1 = type.bodySmall,
        caption2 = type.labelSmall,
        tabular = type.bodyMedium.tabularNumbers(),
    )
