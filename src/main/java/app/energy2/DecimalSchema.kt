/*
 * Describes the GraphQL custom scalar Decimal for Apollo, naming kotlin.Double as the Kotlin type
 * its values map to.
 */
package app.energy2

import com.apollographql.apollo.api.CustomScalarType

@Suppress(
    "RedundantVisibilityModifier",
    "RedundantUnitReturnType",
    "RemoveRedundantQualifierName",
    "Unused",
    "ObjectPropertyName",
    "UnnecessaryVariable",
    "SpellCheckingInspection",
)
public class DecimalSchema {
    public companion object {
        /**
         * Built once, when the companion is first loaded, and shared by every reader.
         */
        public val schema: CustomScalarType = CustomScalarType("Decimal", "kotlin.Double")
    }
}
