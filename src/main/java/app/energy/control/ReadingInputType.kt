package app.energy.control

/**
 * Each field defaults to M4.X_2.a_2, so any of the three can be omitted.
 */
data class ReadingInputType(
  val registerId: M4.X_2<String?> = M4.X_2.a_2,
  val register: M4.X_2<String?> = M4.X_2.a_2,
  val reading: M4.X_2<Int?> = M4.X_2.a_2,
)
