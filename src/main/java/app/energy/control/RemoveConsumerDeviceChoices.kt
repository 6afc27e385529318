/*
 * Enumerates the choices for removing a consumer device, with UNKNOWN__ as the fallback for raw
 * values not listed.
 */
package app.energy.control

import com.apollographql.apollo.api.EnumType

enum class RemoveConsumerDeviceChoices(
  val rawValue: String,
) {
  CAD("CAD"),
  UNKNOWN__("UNKNOWN__"),
  ;

  companion object {
    /**
     * Searches entries linearly by rawValue: "CAD" gives CAD, and any other string such as "TV"
     * gives UNKNOWN__.
     */
    fun fromRawValue(rawValue: String): RemoveConsumerDeviceChoices = entries.find { it.rawValue == rawValue } ?: UNKNOWN__

    /**
     * Lists only CAD, so the UNKNOWN__ fallback is left out of the declared GraphQL enum.
     */
    val choicesDefinition = EnumType("RemoveConsumerDeviceChoices", listOf("CAD"))
  }
}
