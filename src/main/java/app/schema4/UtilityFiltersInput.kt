package app.schema4

import M4.X_2

/**
 * Every filter has a default, so any of the three may be omitted.
 */
public data class UtilityFiltersInput(
    public val electricityFilters: X_2<ElectricityFiltersInput> = X_2.a_2.b,
    public val gasFilters: X_2<GasFiltersInput> = X_2.a_2.b,
    public val waterFilters: X_2<WaterFiltersInput> = X_2.a_2.b
)
