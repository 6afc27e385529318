/*
 * Enumerates six service provider raw values plus UNKNOWN__, which fromRawValue returns for any
 * unmatched string.
 */
package app.energy

import com.apollographql.apollo.api.EnumType


public enum class ServiceProvider(
    public val rawValue: String,
) {
    AEP_TCC("AEP_TCC"),
    AEP_TNC("AEP_TNC"),
    CENTERPOINT("CENTERPOINT"),
    ONCOR("ONCOR"),
    TNMP("TNMP"),
    LPL("LPL"),
    UNKNOWN__("UNKNOWN__");

    public companion object {
        public fun fromRawValue(rawValue: String): ServiceProvider = entries.firstOrNull { it.rawValue == rawValue }
            ?: UNKNOWN__

        /**
         * Same six values as ServiceProviderChoices, but under the name ServiceProvider.
         */
        public val schema: EnumType = EnumType("ServiceProvider", listOf("AEP_TCC", "AEP_TNC", "CENTERPOINT", "ONCOR", "TNMP", "LPL"))
    }
}
