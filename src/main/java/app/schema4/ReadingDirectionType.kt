/*
 * Enum for reading direction. fromRawValue maps server strings to constants and falls back to
 * UNKNOWN__ for any string that matches no known value.
 */
package app.schema4

import com.apollographql.apollo.api.EnumType


public enum class ReadingDirectionType(
  public val rawValue: String,
) {
  CONSUMPTION("CONSUMPTION"),
  GENERATION("GENERATION"),
  UNKNOWN__("UNKNOWN__"),
  ;

  public companion object {
    fun safeValueOf(rawValue: String): ReadingDirectionType = fromRawValue(rawValue)
    /**
     * Only the two real values are listed here. UNKNOWN__ is not a schema value; it exists only as
     * the fallback.
     */
    public val schemaType: EnumType = EnumType("ReadingDirectionType", listOf("CONSUMPTION",
        "GENERATION"))

    /**
     * Compares each rawValue exactly, so "consumption" in lowercase gives UNKNOWN__.
     * fromRawValue("UNKNOWN__") also returns UNKNOWN__.
     */
    public fun fromRawValue(rawValue: String): ReadingDirectionType = entries.find { it.rawValue ==
        rawValue } ?: UNKNOWN__
  }
}
