/*
 * Parses mode strings into OperationMode entries, ignoring case; null or unmatched input becomes
 * UNKNOWN.
 */
package app.device.settings

enum class OperationMode(public val value: String) {
  ON("ON"),
  OFF("OFF"),
  AUTO("AUTO"),
  BOOST("BOOST"),
  UNKNOWN("UNKNOWN")
  ;

  companion object {
    fun fromValue(value: String?): OperationMode = OperationMode.entries.firstOrNull {
      value?.lowercase() == it.value.lowercase()
    } ?: UNKNOWN
  }
}
