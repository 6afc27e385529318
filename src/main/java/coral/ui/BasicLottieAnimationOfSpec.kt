/*
 * Loads the composition for spec, lets animateLottieCompositionAsState advance its progress, and
 * draws each frame with LottieAnimation. A finished flag is derived on each recomposition, and an
 * effect keyed on it calls the completion callback when the flag turns true.
 */
package coral.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition

/**
 * Plays the Lottie animation of [spec] [iterations] times and calls [onComplete] once it has played them all.
 */
@Composable
fun BasicLottieAnimation(
    modifier: Modifier = Modifier,
    spec: LottieCompositionSpec,
    iterations: Int = 1,
    onComplete: () -> Unit,
    contentScale: ContentScale = ContentScale.Fit,
) {
    val composition = rememberLottieComposition(spec)
    val progress = animateLottieCompositionAsState(composition.value, iterations = iterations)
    // Holding the latest onComplete lets the effect call the current lambda without restarting
    // whenever the caller passes a new one.
    val currentOnComplete = rememberUpdatedState(onComplete)
    // The null check means a composition that is still loading never counts as finished.
    val finished = composition.value != null && progress.isAtEnd && !progress.isPlaying
    // Keyed on finished, the effect reruns only when the flag flips, so onComplete runs once each
    // time the flag turns true.
    LaunchedEffect(finished) {
        if (finished) currentOnComplete.value()
    }
    LottieAnimation(
        composition = composition.value,
        progress = { progress.value },
        modifier = modifier,
        contentScale = contentScale,
    )
}
