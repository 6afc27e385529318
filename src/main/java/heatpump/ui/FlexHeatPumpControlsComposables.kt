package heatpump.ui

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource

/**
 * Builder object for Flex Heat Pump controls composables
 */
internal object FlexHeatPumpControlsComposables {
    // region Function properties
    @Composable
    private fun buildFlexIcon() {
        // Uses the same icon and content description as
        // DaikinHeatPumpControlsComposables.buildFlexIconContent.
        Icon(
            painter = painterResource(R.drawable.ic_flex),
            contentDescription = stringResource(R.string.flex_icon_description),
        )
    }

    /**
     * Created once with the object, so every caller shares this lambda instance.
     */
    val iconLambda: @Composable () -> Unit = {
        buildFlexIcon()
    }
    // endregion
}
