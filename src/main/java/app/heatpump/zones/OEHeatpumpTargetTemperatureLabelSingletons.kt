/*
 * Holds reusable composable lambdas that show an extra-small loading indicator, either switched by
 * a flag or inside an animated-visibility block.
 */
package app.heatpump.zones

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.actionrow.IndicatorSize
import app.ui.actionrow.LoadingIndicator

object OEHeatpumpTargetTemperatureLabelSingletons {

    /**
     * When the flag is false, a 30 dp spacer is drawn instead of the indicator, so the space stays
     * reserved.
     */
    val booleanContent: @Composable (Boolean) -> Unit = { isOn ->
        if (isOn) LoadingIndicator(size = IndicatorSize.ExtraSmall)
        else Spacer(modifier = Modifier.width(30.dp))
    }

    /**
     * Shows the indicator unconditionally; whether it appears is left to the enclosing
     * AnimatedVisibility.
     */
    val visibilityContent: @Composable AnimatedVisibilityScope.() -> Unit = {
        LoadingIndicator(size = IndicatorSize.ExtraSmall)
    }
}
