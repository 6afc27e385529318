package heatpump.controls.oeschedules

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.actionrow.LoadingIndicator

/**
 * The schedules screen's fixed pieces: the loading indicator across the width while the schedules load, and the
 * schedules icon over the day selector.
 */
object HeatpumpSchedulesComposables {
    @Composable
    fun schedulesLoading() {
        LoadingIndicator(
            modifier = Modifier.fillMaxWidth(),
        )
    }

    @Composable
    fun scheduleDayTitle() {
        OEHeatpumpSchedulesComposables.iconLambda()
    }
}
