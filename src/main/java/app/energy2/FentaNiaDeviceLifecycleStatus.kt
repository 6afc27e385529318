/*
 * Mirrors the GraphQL enum FentaNiaDeviceLifecycleStatus as a Kotlin enum with its Apollo
 * descriptor; unlike its sibling enums it offers schema without a type alias.
 */
package app.energy2

import com.apollographql.apollo.api.EnumType

@Suppress(
    "RedundantVisibilityModifier",
    "RedundantUnitReturnType",
    "RemoveRedundantQualifierName",
    "Unused",
    "ObjectPropertyName",
    "UnnecessaryVariable",
    "SpellCheckingInspection",
)
public enum class FentaNiaDeviceLifecycleStatus(public val rawValue: String) {
    ONBOARDING(rawValue = "ONBOARDING"),
    PENDING_LIVE(rawValue = "PENDING_LIVE"),
    LIVE(rawValue = "LIVE"),
    ONBOARDING_TEST_IN_PROGRESS(rawValue = "ONBOARDING_TEST_IN_PROGRESS"),
    FAILED_ONBOARDING_TEST(rawValue = "FAILED_ONBOARDING_TEST"),
    RETIRED(rawValue = "RETIRED"),
    /**
     * Client-side fallback for values the client does not recognise; it is left out of the schema
     * list.
     */
    UNKNOWN__(rawValue = "UNKNOWN__");

    public companion object {
        /**
         * Holds the six server values; a constant added above needs its string added here too.
         */
        public val schema: EnumType = EnumType(
            "FentaNiaDeviceLifecycleStatus",
            listOf(
            "ONBOARDING",
            "PENDING_LIVE",
            "LIVE",
            "ONBOARDING_TEST_IN_PROGRESS",
            "FAILED_ONBOARDING_TEST",
            "RETIRED",
            )
        )

        /**
         * Linear, case-sensitive search over entries: "PENDING_LIVE" gives PENDING_LIVE, while
         * "pending_live" or a newer server value gives UNKNOWN__.
         */
        public fun fromRawValue(rawValue: String): FentaNiaDeviceLifecycleStatus =
            FentaNiaDeviceLifecycleStatus.entries.firstOrNull { it.rawValue == rawValue } ?:
                FentaNiaDeviceLifecycleStatus.UNKNOWN__
    }
}
