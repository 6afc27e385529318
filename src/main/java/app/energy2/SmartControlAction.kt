/*
 * Mirrors the SmartControlAction schema enum. SUSPEND and UNSUSPEND are listed in definition, and
 * fromRawValue maps any other string to UNKNOWN__.
 */
package app.energy2

import com.apollographql.apollo.api.EnumType

enum class SmartControlAction(val rawValue: String) {
  SUSPEND("SUSPEND"),
  UNSUSPEND("UNSUSPEND"),
  UNKNOWN__("UNKNOWN__");

  companion object {
    val definition: EnumType = EnumType("SmartControlAction", listOf("SUSPEND", "UNSUSPEND"))

    fun fromRawValue(rawValue: String): SmartControlAction = entries.firstOrNull { it.rawValue ==
        rawValue } ?: UNKNOWN__
  }
}
