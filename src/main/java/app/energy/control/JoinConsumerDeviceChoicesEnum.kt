/*
 * Maps consumer device choice strings to Kotlin constants, falling back to UNKNOWN__ for unmatched
 * input.
 */
package app.energy.control

import com.apollographql.apollo.api.EnumType

enum class JoinConsumerDeviceChoicesEnum(val rawValue: String) {
  PPMID("PPMID"),
  IHD("IHD"),
  CAD("CAD"),
  ALT_HAN("ALT_HAN"),
  /**
   * Constant for unknown enum values
   */
  UNKNOWN__("UNKNOWN__");

  companion object {
    fun safeValueOf(rawValue: String): JoinConsumerDeviceChoicesEnum = fromRawValue(rawValue)
    /**
     * Private, so this enum type can be read only inside the companion.
     */
    private val definition = EnumType("JoinConsumerDeviceChoices",
      listOf(
        "PPMID",
        "IHD",
        "CAD",
        "ALT_HAN",
      )
    )

    /**
     * Convert a raw value to an enum value
     */
    fun fromRawValue(rawValue: String): JoinConsumerDeviceChoicesEnum =
        JoinConsumerDeviceChoicesEnum.entries.find { it.rawValue == rawValue } ?: JoinConsumerDeviceChoicesEnum.UNKNOWN__
  }
}
