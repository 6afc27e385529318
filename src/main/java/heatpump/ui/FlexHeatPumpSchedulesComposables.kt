/*
 * Supplies two slot lambdas for flex heat pump schedules: one draws the schedules icon with its
 * content description, the other, run inside an AnimatedVisibilityScope, draws a regular-size
 * loading indicator. Neither builder takes arguments or holds state.
 */
package heatpump.ui

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import app.ui.actionrow.LoadingIndicator
import coral.components.LoadingIndicatorSize

/**
 * Builder object for Flex Heat Pump schedules composables
 */
internal object FlexHeatPumpSchedulesComposables {

    @Composable
    private fun buildScheduleIcon() =
        Icon(
            painter = painterResource(R.drawable.ic_schedules),
            contentDescription = stringResource(R.string.schedules_icon_description),
        )

    /**
     * Despite the name, this shows a loading indicator rather than any text.
     */
    @Composable
    private fun AnimatedVisibilityScope.buildScheduleText() =
        LoadingIndicator(
            size = LoadingIndicatorSize.Regular,
        )

    val scheduleIconLambda: @Composable () -> Unit = {
        buildScheduleIcon()
    }

    val scheduleTextLambda: @Composable AnimatedVisibilityScope.() -> Unit = {
        buildScheduleText()
    }
}
