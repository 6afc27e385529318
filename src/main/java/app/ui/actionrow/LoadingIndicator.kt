/*
 * Shows a looping loading animation whose resource and tinting follow the theme's tint source. The
 * tint source picks both the animation and a tint colour. A real tint colour becomes a
 * colour-filter property applied to every layer, while Color.Unspecified leaves the animation's
 * own colours. The requested size becomes a fixed dp box inside a full-width, centred container,
 * and only the default animation is also drawn at twice its scale.
 */
package app.ui.actionrow

import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.unit.dp

import com.airbnb.lottie.LottieProperty
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.rememberLottieComposition
import com.airbnb.lottie.compose.rememberLottieDynamicProperties
import com.airbnb.lottie.compose.rememberLottieDynamicProperty

import coral.theme.CoralTheme
import theme.TintSource

import util.thenIf

@Composable
fun LoadingIndicator(
    modifier: Modifier = Modifier,
    size: IndicatorSize = IndicatorSize.Regular,
) {
    val tintSource = CoralTheme.configuration.tintSource

    // A custom animation keeps its own colours; only the default one is tinted with the theme colour
    val (loadingIndicator, primaryTint) = when (tintSource) {
        is TintSource.Custom -> tintSource.animationRes to Color.Unspecified
        is TintSource.Default -> R.raw.coral_default_loading_indicator to CoralTheme.colors.highEmphasis
    }

    val composition by rememberLottieComposition(LottieCompositionSpec.RawRes(loadingIndicator))

    // Color.Unspecified marks the custom case, and null dynamic properties leave that animation
    // exactly as authored.
    val dynamicProperties = when {
        primaryTint == Color.Unspecified -> null
        else -> {
            val tint = CoralTheme.colors.highEmphasis
            rememberLottieDynamicProperties(
                rememberLottieDynamicProperty(
                    property = LottieProperty.COLOR_FILTER,
                    keyPath = arrayOf("**"),
                    callback = { PorterDuffColorFilter(tint.toArgb(), PorterDuff.Mode.SRC_ATOP) }
                )
            )
        }
    }

    Box(
        modifier = modifier
            .fillMaxWidth()
            .thenIf(tintSource == TintSource.Default) {
                // Only the default animation is doubled, so a Regular 60.dp animation appears
                // about 120.dp wide. Scale changes only how it is drawn, not the layout size it
                // takes.
                scale(2f)
            },
        contentAlignment = Alignment.Center,
    ) {
        val size = when (size) {
            IndicatorSize.ExtraSmall -> 30.dp
            IndicatorSize.Small -> 40.dp
            IndicatorSize.Regular -> 60.dp
        }
        LottieAnimation(
            composition = composition,
            modifier = Modifier.size(size),
            iterations = LottieConstants.IterateForever,
            dynamicProperties = dynamicProperties,
        )
    }
}
