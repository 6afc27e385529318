package coral.theme

import androidx.compose.runtime.Stable
import theme.TintSource

/**
 * Holds only the loading indicator spec, which defaults to LoadingIndicatorSpec.Default when
 * omitted.
 */
@Stable
public data class CoralConfiguration(
    public val loadingIndicatorSpec: LoadingIndicatorSpec = LoadingIndicatorSpec.Default,
) {
    /** What the loading indicator is tinted from. */
    val tintSource: TintSource get() = loadingIndicatorSpec.tintSource
}
