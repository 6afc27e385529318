package coral.ui

import androidx.annotation.RawRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** The Lottie animation of the raw resource [resId], played once; see [BasicLottieAnimation]. */
@Composable
fun BasicLottieAnimation(
    modifier: Modifier = Modifier,
    @RawRes resId: Int,
) = BasicLottieAnimation(modifier = modifier, res = resId)
