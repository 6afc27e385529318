/*
 * Renders an Illustration by choosing between a looping or one-shot Lottie animation and a fitted
 * static image. Both kinds share the same height bounds and bottom padding.
 */
package app.ixralor

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import coral.ui.BasicLottieAnimation

@Composable
fun Illustration(
    modifier: Modifier,
    illustration: Illustration,
) {
    // A null bound becomes Dp.Unspecified, which leaves that side unconstrained. The padding
    // follows heightIn, so the 8 dp lies within the height bounds.
    val modifier1 = modifier
        .heightIn(
            min = illustration.minHeight ?: Dp.Unspecified,
            max = illustration.maxHeight ?: Dp.Unspecified,
        ).padding(bottom = 8.dp)

    // The when needs no else branch because Illustration is sealed with exactly these two
    // subclasses.
    when (illustration) {
        is Illustration.AnimatedIllustration -> {
            // Int.MAX_VALUE iterations repeats the animation forever
            val iterations = if (illustration.loop) Int.MAX_VALUE else 1
            // Only res and the loop flag reach the animation.
            BasicLottieAnimation(modifier = modifier1, res = illustration.res, iterations = iterations)
        }
        is Illustration.StaticIllustration -> {
            // ContentScale.Fit keeps the aspect ratio while fitting inside the bounds.
            Image(
                painter = painterResource(illustration.res),
                contentDescription = illustration.contentDescription,
                modifier = modifier1,
                alignment = illustration.alignment,
                contentScale = ContentScale.Fit,
            )
        }
    }
}
