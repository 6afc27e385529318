package app.energy.control

import com.apollographql.apollo.api.Optional

/**
 * Each field defaults to Optional.Absent, so any of the three can be omitted.
 */
data class ReadingInputType(
  val registerId: Optional<String?> = Optional.Absent,
  val register: Optional<String?> = Optional.Absent,
  val reading: Optional<Int?> = Optional.Absent,
)
