/*
 * Groups per-utility filter inputs. Each defaults to Optional.Absent, which keeps unset fields
 * apart from an explicit null.
 */
package app.schema4

import com.apollographql.apollo.api.Optional


public data class UtilityFiltersInput(
    public val electricityFilters: Optional<ElectricityFiltersInput?> = Optional.Absent,
    public val gasFilters: Optional<GasFiltersInput?> = Optional.Absent,
    public val waterFilters: Optional<WaterFiltersInput?> = Optional.Absent
)
