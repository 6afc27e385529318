/*
 * Plays a Lottie animation loaded from the item's URL inside a full-width column. The composition
 * is loaded and remembered, and its progress is animated for the item's iteration count. The
 * item's display mode and alignment, through CyvoNexElementParamExtensions, decide whether the
 * column ignores screen padding and where the animation sits horizontally.
 */
package garrevia.ui.component

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.modifiers.ignoreScreenPaddingIf
import garrevia.domain.Component
import Lh.CyvoNexElementParamExtensions
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import androidx.compose.ui.layout.ContentScale

@Composable
fun AnimationItem(item: Component.Picture.Animation) {
    val spec = LottieCompositionSpec.Url(item.url)
    // animation.value stays null until loading finishes; the progress state and LottieAnimation
    // both take the nullable value directly, so nothing here waits for the download.
    val animation = rememberLottieComposition(spec)
    with(CyvoNexElementParamExtensions) {
        val animationProgress =
            animateLottieCompositionAsState(
                animation.value,
                iterations = item.animationIterations.toIterations(),
            )
        val width = item.width.toDp()
        Column(
            modifier =
                Modifier
                    .ignoreScreenPaddingIf(
                        item.displayMode.isEdgeToEdge(),
                    ).fillMaxWidth(),
            horizontalAlignment = item.horizontalAlignment.toHorizontalAlignment(),
        ) {
            // Progress is passed as a lambda so the state is read while drawing, not while this
            // function composes.
            LottieAnimation(
                composition = animation.value,
                progress = { animationProgress.value },
                modifier = Modifier.width(width),
                contentScale = ContentScale.Fit,
            )
        }
    }
}
