package app.energy.control

import com.apollographql.apollo.api.EnumType

/**
 * The possible values for the activation state of a zone.
 */
enum class ZoneActivationState(
    val rawValue: String,
) {
  ON("ON"),
  OFF("OFF"),
  // Defines an unknown enum
  UNKNOWN__("UNKNOWN__"),
  ;

  companion object {
    fun safeValueOf(rawValue: String): ZoneActivationState = fromRawValue(rawValue)
    /**
     * Enum type for ZoneActivationState
     */
    val zoneActivationStateType: EnumType = EnumType("ZoneActivationState", listOf("ON", "OFF"))

    /**
     * The lookup is exact and case-sensitive; unknown values such as "on" fall back to UNKNOWN__,
     * which zoneActivationStateType leaves out.
     */
    public fun fromRawValue(rawValue: String): ZoneActivationState = entries.find { it.rawValue ==
        rawValue} ?: UNKNOWN__
  }
}
