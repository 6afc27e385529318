package app.energy2

enum class DayOfWeek(val rawValue: String) {
  MONDAY("MONDAY"),
  TUESDAY("TUESDAY"),
  WEDNESDAY("WEDNESDAY"),
  THURSDAY("THURSDAY"),
  FRIDAY("FRIDAY"),
  SATURDAY("SATURDAY"),
  SUNDAY("SUNDAY"),
  UNKNOWN__("UNKNOWN__");

  companion object {
    /**
     * Lists the seven days starting with Monday. UNKNOWN__ is excluded.
     */
    val definition: M4.G_2 = M4.G_2("DayOfWeek", listOf(
        "MONDAY",
        "TUESDAY",
        "WEDNESDAY",
        "THURSDAY",
        "FRIDAY",
        "SATURDAY",
        "SUNDAY"
    ))

    /**
     * Lowercase or short names such as "Mon" map to UNKNOWN__.
     */
    fun fromRawValue(rawValue: String): DayOfWeek = entries.firstOrNull { it.rawValue == rawValue }
            ?: UNKNOWN__
  }
}
