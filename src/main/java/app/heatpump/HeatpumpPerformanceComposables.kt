/*
 * Holds fixed composable content for the heat pump performance screens. Three public lambda
 * properties each wrap one private composable that renders with hard-coded sample data. No state
 * is shared between them. Callers invoke a lambda inside a composition, and the toolbar lambda
 * needs a RowScope receiver.
 */
package app.heatpump

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.timeperiod.SelectionState
import app.timeperiod.UsagePeriod
import heatpump.HeatpumpController
import coral.ui.betaPillButton
import kotlinx.datetime.TimeZone
import heatpump.performance.ChartViewState
import heatpump.performance.PerformanceResult
import heatpump.performance.PerformanceScreenState

internal object HeatpumpPerformanceComposables {
    /**
     * Each lambda is created once when the object initializes, so every caller gets the same
     * instance. The RowScope receiver lets this one be placed directly inside a row such as a
     * toolbar's actions.
     */
    val heatpumpToolbarLambda: @Composable RowScope.() -> Unit = { heatpumpToolbarContent() }
    val electricityInputLambda: @Composable () -> Unit = { electricityInputContent() }
    val cosyScreenLambda: @Composable () -> Unit = { CosyScreenPreview() }

    @Composable
    private fun heatpumpToolbarContent() {
        betaPillButton(
            modifier = Modifier.padding(horizontal = 4.dp),
        )
    }

    @Composable
    private fun electricityInputContent() {
        // All values are literals, so the label always shows the same reading whatever data the
        // app holds.
        showMeasurementLabel(
            label = "Input",
            description = "Electricity Input",
            measurementValue = "2109",
            unit = "kWh",
            modifier = Modifier,
        )
    }

    @Composable
    private fun CosyScreenPreview() {
        val controller = HeatpumpController(
            id = "123",
            accountNumber = "123",
            provisionedAt = null,
            modelName = "Cosy 6",
        )
        // A live selection fixed on the last five minutes, with empty period and component lists,
        // so no other periods are offered for selection.
        val usagePeriodRead = SelectionState.LiveSelectionState(
            selectedUsagePeriod = UsagePeriod.LastFiveMinutes,
            usagePeriods = emptyList(),
            staticComponents = emptyList(),
        )
        // LoadingResult keeps the chart in its loading form, while the surrounding screen state
        // below is Loaded.
        val chartViewState = ChartViewState(
            selection = usagePeriodRead,
            performanceResult = PerformanceResult.LoadingResult,
        )
        // Both callbacks are no-ops, so selecting a date or pressing back does nothing here, and
        // the alert banner state is passed as null.
        showPerformanceScreenLoaded(
            state = PerformanceScreenState.Loaded(
                timeZone = TimeZone.of("Europe/London"),
                controller = controller,
                alertBannerViewState = null,
                chartViewState = chartViewState,
            ),
            onDateSelected = {},
            onBack = {},
        )
    }
}
