package coral.theme

import theme.TintSource

/**
 * Which loading animation the theme uses. Default is the built-in animation, tinted with the
 * theme colour.
 */
public sealed interface LoadingIndicatorSpec {
    public val tintSource: TintSource

    public data object Default : LoadingIndicatorSpec {
        override val tintSource: TintSource = TintSource.Default
    }
}
