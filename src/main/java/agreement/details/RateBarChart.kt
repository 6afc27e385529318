package agreement.details

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import app.charts.bar.BarChart as ChartsBarChart

/**
 * The rate graph's bar chart, in the words of the rate screens: [getValue] gives a bar's height,
 * [formatDomainLabel] its axis label (shown where [showLabelInterval] says so, else on selection),
 * [friendlyLabel] its marker text and [formatRangeLabel] the value axis labels. [bottomLabel], when
 * given, is a caption under the chart in [bottomLabelStyle]. The axis labels keep the chart's own
 * orientation, so [domainLabelRotation] is not applied.
 */
@Composable
internal fun <T> BarChart(
    values: List<T>,
    getValue: @Composable (T) -> Number,
    modifier: Modifier = Modifier,
    bottomLabel: String? = null,
    axisLabelStyle: TextStyle,
    bottomLabelStyle: TextStyle,
    friendlyLabel: @Composable (T) -> CharSequence,
    formatDomainLabel: @Composable (T) -> CharSequence,
    formatRangeLabel: (Float) -> CharSequence,
    @Suppress("UNUSED_PARAMETER") domainLabelRotation: Int = 0,
    showLabelInterval: @Composable (index: Int, item: T) -> Boolean,
) {
    Column {
        ChartsBarChart(
            plottedValues = values,
            measureYAxisValue = getValue,
            modifier = modifier,
            textStyle = axisLabelStyle,
            topLabel = friendlyLabel,
            bottomLabel = formatDomainLabel,
            alwaysVisible = showLabelInterval,
            formatValue = formatRangeLabel,
        )
        bottomLabel?.let { Text(text = it, style = bottomLabelStyle) }
    }
}
