/*
 * Input object for filtering electricity readings. Every field defaults to Optional.Absent, which
 * is distinct from Optional.Present(null). A caller sets only the filters it needs, and the others
 * stay unset rather than being sent as explicit nulls.
 */
package app.schema4

import com.apollographql.apollo.api.Optional


public data class ElectricityFiltersInput(
  public val readingFrequencyType: Optional<ReadingFrequencyType?> = Optional.Absent,
  public val marketSupplyPointId: Optional<String?> = Optional.Absent,
  public val deviceId: Optional<String?> = Optional.Absent,
  public val readingDirection: Optional<ReadingDirectionType?> = Optional.Absent,
  public val registerId: Optional<String?> = Optional.Absent,
  public val readingQuality: Optional<ReadingQualityType?> = Optional.Absent,
)
