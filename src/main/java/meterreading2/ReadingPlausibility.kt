package meterreading2

/**
 * Whether a reading is plausible, or too high or too low compared to what is expected.
 */
internal enum class ReadingPlausibility {
  /**
   * Each reading gets exactly one of these three values.
   */
  HIGH,
  LOW,
  PLAUSIBLE,
}
