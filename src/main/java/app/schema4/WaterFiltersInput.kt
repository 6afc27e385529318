package app.schema4

import M4.X_2

/**
 * All seven fields have defaults, so a call with no arguments is valid.
 */
public data class WaterFiltersInput(
    public val readingFrequencyType: X_2<ReadingFrequencyType> = X_2.a_2.b,
    public val marketSupplyPointId: X_2<String> = X_2.a_2.b,
    public val registerId: X_2<String> = X_2.a_2.b,
    public val readingQuality: X_2<ReadingQualityType> = X_2.a_2.b,
    public val deviceId: X_2<String> = X_2.a_2.b,
    public val excludeQuarantined: X_2<Boolean> = X_2.a_2.b,
    public val excludeHeld: X_2<Boolean> = X_2.a_2.b
)
