package meterreading.ui

import androidx.compose.ui.graphics.Color
import coral.theme.CoralColors

/**
 * The theme's background colours under the names the meter reading entry screen uses.
 */
internal val CoralColors.primaryBackground: Color get() = backgroundPrimary

internal val CoralColors.secondaryBackground: Color get() = backgroundSecondary
