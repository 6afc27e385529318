package theme

/** The app's design theme (colours, typography, dimensions), under the name the revamped cards use. */
typealias RevampedTheme = coral.theme.CoralTheme
