/*
 * Horizontal-axis item placer that passes every margin, measurement and line query unchanged to a
 * wrapped ItemPlacer. It changes only which label values get drawn. getLabelValues asks the
 * delegate for its candidate x values, then keeps those marked true under a ChartInterval key in
 * the model's extraStore. The model must carry those entries before drawing: an x with no entry,
 * or with false, gets no label. Grid lines and width and height measurements still use the
 * delegate's full lists.
 */
package app.charts.bar

import com.patrykandpatrick.vico.core.cartesian.CartesianDrawingContext as g_2
import com.patrykandpatrick.vico.core.cartesian.CartesianMeasuringContext
import com.patrykandpatrick.vico.core.cartesian.axis.HorizontalAxis.ItemPlacer
import com.patrykandpatrick.vico.core.cartesian.layer.CartesianLayerDimensions as c_2

/**
 * With no argument, the aligned placer supplies every value this class returns or filters.
 */
internal class DelegatingAxisLabelStrategy(
    private val delegate: ItemPlacer = ItemPlacer.aligned()
) : ItemPlacer {

    override fun getStartLayerMargin(
        context: CartesianMeasuringContext,
        layerDimensions: c_2,
        tickThickness: Float,
        maxLabelWidth: Float
    ): Float = delegate.getStartLayerMargin(
        context,
        layerDimensions,
        tickThickness,
        maxLabelWidth
    )

    override fun getEndLayerMargin(
        context: CartesianMeasuringContext,
        layerDimensions: c_2,
        tickThickness: Float,
        maxLabelWidth: Float
    ): Float = delegate.getEndLayerMargin(
        context,
        layerDimensions,
        tickThickness,
        maxLabelWidth
    )

    override fun getFirstLabelValue(
        context: CartesianMeasuringContext,
        maxLabelWidth: Float
    ): Double? = delegate.getFirstLabelValue(
        context,
        maxLabelWidth
    )

    override fun getLastLabelValue(
        context: CartesianMeasuringContext,
        maxLabelWidth: Float
    ): Double? = delegate.getLastLabelValue(
        context,
        maxLabelWidth
    )

    override fun getLineValues(
        context: g_2,
        visibleXRange: ClosedFloatingPointRange<Double>,
        fullXRange: ClosedFloatingPointRange<Double>,
        maxLabelWidth: Float
    ): List<Double>? = delegate.getLineValues(
        context,
        visibleXRange,
        fullXRange,
        maxLabelWidth
    )

    /**
     * Only this method adds behaviour; every other override returns exactly what the delegate
     * returns.
     */
    override fun getLabelValues(
        context: g_2,
        visibleXRange: ClosedFloatingPointRange<Double>,
        fullXRange: ClosedFloatingPointRange<Double>,
        maxLabelWidth: Float
    ): List<Double> = delegate.getLabelValues(
        context,
        visibleXRange,
        fullXRange,
        maxLabelWidth
    ).filter {
        // Each x is truncated to Int before the lookup, so 2.9 checks ChartInterval(2). A missing
        // key gives null from getOrNull, and comparing with true turns it into false. For example,
        // if the candidates are 0.0, 1.0 and 2.0 and the store holds ChartInterval(0)=true and
        // ChartInterval(2)=false, only 0.0 is labelled.
        context.model.extraStore.getOrNull(ChartInterval(it.toInt())) == true
    }

    /**
     * Width is measured over the unfiltered candidate values, so the space kept for labels does
     * not depend on which intervals are marked in the extraStore.
     */
    override fun getWidthMeasurementLabelValues(
        context: CartesianMeasuringContext,
        layerDimensions: c_2,
        fullXRange: ClosedFloatingPointRange<Double>
    ): List<Double> = delegate.getWidthMeasurementLabelValues(
        context,
        layerDimensions,
        fullXRange
    )

    override fun getHeightMeasurementLabelValues(
        context: CartesianMeasuringContext,
        layerDimensions: c_2,
        fullXRange: ClosedFloatingPointRange<Double>,
        maxLabelWidth: Float
    ): List<Double> = delegate.getHeightMeasurementLabelValues(
        context,
        layerDimensions,
        fullXRange,
        maxLabelWidth
    )

    override fun getShiftExtremeLines(
        context: g_2
    ): Boolean = delegate.getShiftExtremeLines(context)
}
