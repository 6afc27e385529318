package app.energy2

import com.apollographql.apollo.api.EnumType

/**
 * Mirrors the DayOfWeek schema enum with one entry per day, plus UNKNOWN__ for any raw string that
 * matches none of them.
 */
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
     * Lists only the seven days. UNKNOWN__ exists on the Kotlin side but is left out of this
     * schema list.
     */
    val definition: EnumType = EnumType("DayOfWeek", listOf(
        "MONDAY",
        "TUESDAY",
        "WEDNESDAY",
        "THURSDAY",
        "FRIDAY",
        "SATURDAY",
        "SUNDAY"
    ))

    fun fromRawValue(rawValue: String): DayOfWeek = entries.firstOrNull { it.rawValue == rawValue }
            ?: UNKNOWN__
  }
}
