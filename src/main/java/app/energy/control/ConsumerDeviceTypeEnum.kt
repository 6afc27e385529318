package app.energy.control

import com.apollographql.apollo.api.EnumType

/**
 * Type of a consumer device on a smart meter's home area network.
 */
enum class ConsumerDeviceTypeEnum(val rawValue: String) {
  PPMID("PPMID"),
  IHD("IHD"),
  CAD("CAD"),
  ALT_HAN("ALT_HAN"),
  /**
   * Constant for unknown enum values
   */
  UNKNOWN__("UNKNOWN__");

  companion object {
    val type: EnumType = EnumType("ConsumerDeviceType", listOf("PPMID", "IHD", "CAD", "ALT_HAN"))

    fun safeValueOf(rawValue: String): ConsumerDeviceTypeEnum =
        entries.firstOrNull { it.rawValue == rawValue } ?: UNKNOWN__
  }
}

/**
 * The consumer device type as the device adapters name it.
 */
typealias CurrencyCode = ConsumerDeviceTypeEnum
