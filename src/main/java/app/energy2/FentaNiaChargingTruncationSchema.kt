/*
 * Holds the Apollo descriptor for the GraphQL object type FentaNiaChargingTruncation, which
 * FentaNiaChargingProblemSchema lists as one member of its union.
 */
package app.energy2

import com.apollographql.apollo.api.ObjectType

@Suppress(
    "RedundantVisibilityModifier",
    "RedundantUnitReturnType",
    "RemoveRedundantQualifierName",
    "Unused",
    "ObjectPropertyName",
    "UnnecessaryVariable",
    "SpellCheckingInspection",
)
public class FentaNiaChargingTruncationSchema {
    public companion object {
        /**
         * Built from the type name alone.
         */
        public val schema: ObjectType =
            ObjectType.Builder("FentaNiaChargingTruncation").build()
    }
}
