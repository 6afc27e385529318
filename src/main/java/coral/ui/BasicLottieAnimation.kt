package coral.ui

import androidx.annotation.RawRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition

/**
 * Plays the Lottie animation in raw resource [res] [iterations] times (Int.MAX_VALUE repeats it
 * for as long as it is shown).
 */
@Composable
fun BasicLottieAnimation(
    modifier: Modifier = Modifier,
    @RawRes res: Int,
    iterations: Int = 1,
    contentScale: ContentScale = ContentScale.Fit,
) {
    val composition = rememberLottieComposition(LottieCompositionSpec.RawRes(res))
    val progress = animateLottieCompositionAsState(composition.value, iterations = iterations)
    LottieAnimation(
        composition = composition.value,
        progress = { progress.value },
        modifier = modifier,
        contentScale = contentScale,
    )
}
