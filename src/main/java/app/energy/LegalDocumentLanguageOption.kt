/*
 * Lists the ENGLISH and SPANISH document languages; fromRawValue maps any other string to
 * UNKNOWN__.
 */
package app.energy

import com.apollographql.apollo.api.EnumType


public enum class LegalDocumentLanguageOption(
    public val rawValue: String,
) {
    ENGLISH("ENGLISH"),
    SPANISH("SPANISH"),
    UNKNOWN__("UNKNOWN__");

    public companion object {
        /**
         * The match is exact and case-sensitive, so "english" yields UNKNOWN__.
         */
        public fun fromRawValue(rawValue: String): LegalDocumentLanguageOption =
            entries.firstOrNull { it.rawValue == rawValue } ?: UNKNOWN__

        /**
         * Omits UNKNOWN__, which exists only on the Kotlin side.
         */
        public val schema: EnumType = EnumType("LegalDocumentLanguageOption", listOf("ENGLISH", "SPANISH"))
    }
}
