package app.charts.bar

import Ub.g_2
import Vb.i_2
import Yb.c_2

/**
 * Every call goes to delegate unchanged except c, which also filters the delegate's result. The
 * default delegate is i_2.b_2.d().
 */
internal class DelegatingAxisLabelStrategy(
    private val delegate: i_2.b_2 = i_2.b_2.d()
) : i_2.b_2 {

    override fun b(
        context: Ub.i_2,
        layerDimensions: c_2,
        tickThickness: Float,
        maxLabelWidth: Float
    ): Float = delegate.b(
        context,
        layerDimensions,
        tickThickness,
        maxLabelWidth
    )

    override fun a(
        context: Ub.i_2,
        layerDimensions: c_2,
        tickThickness: Float,
        maxLabelWidth: Float
    ): Float = delegate.a(
        context,
        layerDimensions,
        tickThickness,
        maxLabelWidth
    )

    override fun h(
        context: Ub.i_2,
        maxLabelWidth: Float
    ): Double? = delegate.h(
        context,
        maxLabelWidth
    )

    override fun d(
        context: Ub.i_2,
        maxLabelWidth: Float
    ): Double? = delegate.d(
        context,
        maxLabelWidth
    )

    override fun e(
        context: g_2,
        visibleXRange: ClosedFloatingPointRange<Double>,
        fullXRange: ClosedFloatingPointRange<Double>,
        maxLabelWidth: Float
    ): List<Double> = delegate.e(
        context,
        visibleXRange,
        fullXRange,
        maxLabelWidth
    )

    override fun c(
        context: g_2,
        visibleXRange: ClosedFloatingPointRange<Double>,
        fullXRange: ClosedFloatingPointRange<Double>,
        maxLabelWidth: Float
    ): List<Double> = delegate.c(
        context,
        visibleXRange,
        fullXRange,
        maxLabelWidth
    ).filter {
        // Keeps only x values whose lookup returns true; a false or null result drops the value.
        // it.toInt() truncates, so 2.7 is checked as ChartInterval(2). If nothing matches, the
        // list is empty.
        context.model.b().d(ChartInterval(it.toInt())) == true
    }

    override fun g(
        context: Ub.i_2,
        layerDimensions: c_2,
        fullXRange: ClosedFloatingPointRange<Double>
    ): List<Double> = delegate.g(
        context,
        layerDimensions,
        fullXRange
    )

    override fun i(
        context: Ub.i_2,
        layerDimensions: c_2,
        fullXRange: ClosedFloatingPointRange<Double>,
        maxLabelWidth: Float
    ): List<Double> = delegate.i(
        context,
        layerDimensions,
        fullXRange,
        maxLabelWidth
    )

    override fun f(
        context: g_2
    ): Boolean = delegate.f(context)
}
