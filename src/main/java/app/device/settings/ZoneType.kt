/*
 * Parses zone strings into ZoneType entries, ignoring case; null or unmatched input becomes
 * UNKNOWN.
 */
package app.device.settings

enum class ZoneType(val value: String) {
  WATER("WATER"),
  ZONE_1("ZONE_1"),
  ZONE_2("ZONE_2"),
  AUXILIARY("AUXILIARY"),
  UNKNOWN("UNKNOWN")
  ;

  companion object {
    fun fromValue(value: String?) = ZoneType
      .entries
      .firstOrNull { value?.lowercase() == it.value.lowercase() }
      ?: UNKNOWN
  }
}
