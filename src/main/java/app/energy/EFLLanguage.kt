/*
 * Enumerates the EFLLanguage values, with UNKNOWN__ catching any raw string that fromRawValue
 * cannot match exactly.
 */
package app.energy

import com.apollographql.apollo.api.EnumType


public enum class EFLLanguage(
    public val rawValue: String,
) {
    EN("EN"),
    ES("ES"),
    UNKNOWN__("UNKNOWN__");

    public companion object {
        public fun fromRawValue(rawValue: String): EFLLanguage = entries.firstOrNull { it.rawValue == rawValue } ?: UNKNOWN__

        /**
         * Lists only EN and ES; UNKNOWN__ exists only on the Kotlin side.
         */
        public val schema: EnumType = EnumType("EFLLanguage", listOf("EN", "ES"))
    }
}
