package app.charts.bar

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.patrykandpatrick.vico.core.cartesian.data.ColumnCartesianLayerModel
import com.patrykandpatrick.vico.core.cartesian.layer.ColumnCartesianLayer
import com.patrykandpatrick.vico.core.common.component.LineComponent
import com.patrykandpatrick.vico.core.common.data.ExtraStore

/**
 * Draws each bar with the component stored for its index under [BarKey], so every bar keeps its
 * own colour, rounding and margins.
 */
@Composable
internal fun rememberBarColumnProvider(): ColumnCartesianLayer.ColumnProvider = remember { BarColumnProvider() }

private class BarColumnProvider : ColumnCartesianLayer.ColumnProvider {

    // The x value is the bar's index, as written by BarChart.
    override fun getColumn(
        entry: ColumnCartesianLayerModel.Entry,
        seriesIndex: Int,
        extraStore: ExtraStore,
    ): LineComponent = extraStore[BarKey(entry.x.toInt())]

    // Every bar has the same thickness and margins, so the first one stands for all.
    override fun getWidestSeriesColumn(seriesIndex: Int, extraStore: ExtraStore): LineComponent =
        extraStore[BarKey(0)]
}
