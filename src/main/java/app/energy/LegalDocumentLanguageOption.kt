package app.energy

import M4.G_2

public enum class LegalDocumentLanguageOption(
    public val rawValue: String,
) {
    ENGLISH("ENGLISH"),
    SPANISH("SPANISH"),
    UNKNOWN__("UNKNOWN__");

    public companion object {
        /**
         * Only the full words "ENGLISH" and "SPANISH" match; codes like "EN" give UNKNOWN__,
         * unlike EFLLanguage.
         */
        public fun fromRawValue(rawValue: String): LegalDocumentLanguageOption =
            entries.firstOrNull { it.rawValue == rawValue } ?: UNKNOWN__

        public val schema: G_2 = G_2("LegalDocumentLanguageOption", listOf("ENGLISH", "SPANISH"))
    }
}
