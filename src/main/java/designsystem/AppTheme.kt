package designsystem

import coral.theme.CoralTheme

/** The app's theme values (colours, type, shapes); see [CoralTheme]. */
typealias AppTheme = CoralTheme
