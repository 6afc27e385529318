/*
 * Gas counterpart of ElectricityFiltersInput with four filters. It has no readingDirection or
 * readingQuality, and every field defaults to Optional.Absent.
 */
package app.schema4

import com.apollographql.apollo.api.Optional


public data class GasFiltersInput(
  public val readingFrequencyType: Optional<ReadingFrequencyType?> = Optional.Absent,
  public val marketSupplyPointId: Optional<String?> = Optional.Absent,
  public val deviceId: Optional<String?> = Optional.Absent,
  public val registerId: Optional<String?> = Optional.Absent,
)
