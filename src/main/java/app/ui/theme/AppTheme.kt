package app.ui.theme

import coral.theme.CoralTheme

/** The app's theme values (colours, type, shapes), as these screens name them; see [CoralTheme]. */
typealias AppTheme = CoralTheme
