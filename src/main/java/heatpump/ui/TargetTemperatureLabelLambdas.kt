/*
 * Keeps one stored composable lambda, run in an animated-visibility scope, that draws an
 * extra-small loading indicator.
 */
package heatpump.ui

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import app.ui.actionrow.IndicatorSize
import app.ui.actionrow.LoadingIndicator

internal object TargetTemperatureLabelLambdas {
    val targetTemperatureLabelLambda: @Composable AnimatedVisibilityScope.() -> Unit = @Composable {
        LoadingIndicator(size = IndicatorSize.ExtraSmall)
    }
}
