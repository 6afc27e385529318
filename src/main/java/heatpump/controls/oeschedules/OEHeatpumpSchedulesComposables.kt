/*
 * Supplies three composable lambdas that callers can pass as slot content: an icon loaded from a
 * drawable resource with a localized description, and two loading indicators that run inside an
 * AnimatedVisibilityScope. Each public lambda only forwards to a private composable, so the
 * private functions never need to be named outside this object.
 */
package heatpump.controls.oeschedules

import androidx.compose.material3.Icon
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import app.navigation16.DrawableRes
import app.navigation16.StringRes
import app.ui.actionrow.IndicatorSize
import app.ui.actionrow.LoadingIndicator
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

object OEHeatpumpSchedulesComposables {
    val iconLambda: @Composable (() -> Unit) = { iconContent() }

    /**
     * This indicator fills the available width, while visibilityLambda shows a regular-size
     * indicator with no modifier.
     */
    val contentLambda: @Composable (AnimatedVisibilityScope.() -> Unit) = { animatedVisibilityBoxContent() }

    val visibilityLambda: @Composable (AnimatedVisibilityScope.() -> Unit) = { animatedVisibilityTextContent() }

    @Composable
    private fun AnimatedVisibilityScope.animatedVisibilityTextContent() {
        LoadingIndicator(
            size = IndicatorSize.Regular,
        )
    }

    @Composable
    private fun AnimatedVisibilityScope.animatedVisibilityBoxContent() {
        LoadingIndicator(
            modifier = Modifier.fillMaxWidth(),
        )
    }

    @Composable
    private fun iconContent() {
        Icon(
            painter = painterResource(DrawableRes.schedulesIcon),
            contentDescription = stringResource(StringRes.schedulesIconDescription),
        )
    }
}
