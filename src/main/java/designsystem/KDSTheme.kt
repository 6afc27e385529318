package designsystem

/**
 * The design system's theme under the name these screens import: the app's Coral theme.
 */
typealias KDSTheme = coral.theme.CoralTheme
