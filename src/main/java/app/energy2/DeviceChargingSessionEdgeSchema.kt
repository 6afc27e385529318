/*
 * Holds the Apollo descriptor for the GraphQL object type DeviceChargingSessionEdge, built from
 * its name alone.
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
public class DeviceChargingSessionEdgeSchema {
    public companion object {
        /**
         * Lives in the companion, so it is created once and read as
         * DeviceChargingSessionEdgeSchema.schema.
         */
        public val schema: ObjectType =
            ObjectType.Builder("DeviceChargingSessionEdge").build()
    }
}
