package theme

import androidx.annotation.RawRes

/**
 * Where the loading indicator's look comes from: a custom raw animation kept in its own colours,
 * or the default animation tinted with the theme colour.
 */
public sealed interface TintSource {
    public data class Custom(@RawRes val animationRes: Int) : TintSource

    public data object Default : TintSource
}
