package placeholder

import androidx.compose.animation.core.InfiniteRepeatableSpec
import androidx.compose.runtime.Composable
import com.google.accompanist.placeholder.PlaceholderHighlight
import com.google.accompanist.placeholder.shimmer as accompanistShimmer
import coral.theme.CoralTheme

/**
 * accompanist's shimmer highlight with the highlight colour its material module takes by default
 * (the theme's surface colour at 75% alpha), here from the app's theme.
 */
@Composable
fun PlaceholderHighlight.Companion.shimmer(
    animationSpec: InfiniteRepeatableSpec<Float>,
): PlaceholderHighlight = accompanistShimmer(
    highlightColor = CoralTheme.colors.surface.copy(alpha = 0.75f),
    animationSpec = animationSpec,
)
