/*
 * Holds water filter fields, each defaulting to Optional.Absent so that omitted values stay
 * distinct from null. Frequency and quality take the enums above, and their UNKNOWN__ constants
 * can also be set here.
 */
package app.schema4

import com.apollographql.apollo.api.Optional


public data class WaterFiltersInput(
    public val readingFrequencyType: Optional<ReadingFrequencyType?> = Optional.Absent,
    public val marketSupplyPointId: Optional<String?> = Optional.Absent,
    public val registerId: Optional<String?> = Optional.Absent,
    public val readingQuality: Optional<ReadingQualityType?> = Optional.Absent,
    public val deviceId: Optional<String?> = Optional.Absent,
    public val excludeQuarantined: Optional<Boolean?> = Optional.Absent,
    public val excludeHeld: Optional<Boolean?> = Optional.Absent
)
