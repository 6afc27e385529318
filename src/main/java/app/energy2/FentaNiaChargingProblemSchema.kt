/*
 * Describes the GraphQL union FentaNiaChargingProblem, whose members are the descriptors from
 * FentaNiaChargingErrorOperation.operation and FentaNiaChargingTruncationSchema.schema.
 */
package app.energy2

import com.apollographql.apollo.api.UnionType

@Suppress(
    "RedundantVisibilityModifier",
    "RedundantUnitReturnType",
    "RemoveRedundantQualifierName",
    "Unused",
    "ObjectPropertyName",
    "UnnecessaryVariable",
    "SpellCheckingInspection",
)
public class FentaNiaChargingProblemSchema {
    public companion object {
        /**
         * Reading the two member values here initializes their holders first, so both must be
         * readable when this companion loads.
         */
        public val schema: UnionType = UnionType(
            "FentaNiaChargingProblem",
            FentaNiaChargingErrorOperation.operation,
            FentaNiaChargingTruncationSchema.schema,
        )
    }
}
