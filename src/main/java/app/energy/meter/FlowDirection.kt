package app.energy.meter

/**
 * The direction in which energy flows. Either into ([Import]) or out of ([Export]) the meter.
 */
enum class FlowDirection {
    /**
     * Reordering these entries changes their ordinal values and comparison order.
     */
    Import,
    Export,
}
