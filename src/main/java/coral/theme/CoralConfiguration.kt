package coral.theme

import androidx.compose.runtime.Stable

/**
 * Holds only the loading indicator spec, which defaults to LoadingIndicatorSpec.Default when
 * omitted.
 */
@Stable
public data class CoralConfiguration(
    public val loadingIndicatorSpec: LoadingIndicatorSpec = LoadingIndicatorSpec.Default,
)
