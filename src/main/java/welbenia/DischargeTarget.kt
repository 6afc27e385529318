package welbenia

/**
 * Where the battery is discharging to.
 */
enum class DischargeTarget {
    /**
     * HOME is also the fixed target when only battery readings are consulted.
     */
    HOME,
    GRID
}
