/*
 * Lists the EnergyUseTimeSlot values and maps raw strings onto them, falling back to UNKNOWN__.
 */
package app.schema2

import com.apollographql.apollo.api.EnumType


enum class EnergyUseTimeSlot(val rawValue: String) {
  ALL_DAY("ALL_DAY"), PEAK("PEAK"), OFF_PEAK("OFF_PEAK"), UNKNOWN__("UNKNOWN__");

  companion object {
    /**
     * Matching is exact and case-sensitive, so "peak" or "NIGHT" both yield UNKNOWN__.
     */
    fun fromRawValue(rawValue: String): EnergyUseTimeSlot {
      return EnergyUseTimeSlot.entries.firstOrNull { it.rawValue == rawValue } ?: UNKNOWN__
    }

    /**
     * UNKNOWN__ is left out of this list, so it names only the three real slots.
     */
    val enumType = EnumType("EnergyUseTimeSlot", listOf("ALL_DAY", "PEAK", "OFF_PEAK"))
  }
}
