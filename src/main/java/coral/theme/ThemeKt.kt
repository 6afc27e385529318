/*
 * Supplies the Coral design values to composables through composition locals and maps Coral
 * colours onto a Material 3 colour scheme. CoralTheme puts colours, typography, shapes, dimens,
 * elevations and configuration into locals that descendants read, while MaterialThemeWrapper sets
 * the app-wide night mode and then wraps content in MaterialTheme.
 */
package coral.theme

import androidx.appcompat.app.AppCompatDelegate
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider

/**
 * Typography has no default, so every caller must pass one; LocalContentColor takes onBackground
 * so text and icons without their own colour use it.
 */
@Composable
fun CoralTheme(
    colors: CoralColors = defaultCoralColors(),
    typography: CoralTypography,
    shapes: CoralShapes = CoralShapes(),
    dimens: CoralDimens = defaultDimens(),
    elevations: CoralElevations = CoralElevations(),
    prove: CoralConfiguration = CoralConfiguration(),
    content: @Composable () -> Unit
) { CompositionLocalProvider(
	LocalContentColor provides colors.onBackground,
	LocalCoralColors provides colors,
	LocalTypography provides typography,
	LocalShapes provides shapes,
	LocalDimens provides dimens,
	LocalElevations provides elevations,
	LocalConfiguration provides prove,
	LocalIsLight provides colors.isLight,
	content = content
)
}

/**
 * Night mode is set on every composition of this function: 2 is MODE_NIGHT_YES and 1 is
 * MODE_NIGHT_NO in AppCompatDelegate.
 */
@Composable
fun MaterialThemeWrapper(
	content: @Composable () -> Unit,
	isDark: Boolean
) { AppCompatDelegate.setDefaultNightMode(
	if (isDark) 2 else 1
)
	// Material components get a colour scheme built from the Coral colours.
	val theme = CoralTheme
	// Several slots share a colour: onSurface and scrim both take onBackground.
	MaterialTheme(
		colorScheme = lightColorScheme(
			primary = theme.colors.primary,
			background = theme.colors.background,
			onBackground = theme.colors.onBackground,
			surface = theme.colors.surface,
			onSurface = theme.colors.onBackground,
			onSurfaceVariant = theme.colors.onSurfaceVariant,
			error = theme.colors.error,
			scrim = theme.colors.onBackground,
			surfaceContainerHigh = theme.colors.background,
			surfaceContainerLow = theme.colors.surface
		),
		content = content
)
}
