package welbenia

/**
 * Where the battery is being charged from.
 */
enum class ChargingSource {
    /**
     * SOLAR needs a solar reading above zero; a zero reading counts as GRID.
     */
    SOLAR,
    GRID
}
