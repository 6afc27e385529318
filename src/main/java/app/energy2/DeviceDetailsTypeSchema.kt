/*
 * Holds the Apollo descriptor for the GraphQL object type DeviceDetailsType, built from its name
 * alone.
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
public class DeviceDetailsTypeSchema {
    public companion object {
        /**
         * Lives in the companion, so it is created once and read as
         * DeviceDetailsTypeSchema.schema.
         */
        public val schema: ObjectType =
            ObjectType.Builder("DeviceDetailsType").build()
    }
}
