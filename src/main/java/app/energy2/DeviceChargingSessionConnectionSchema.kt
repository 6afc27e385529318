/*
 * Holds the Apollo descriptor for the GraphQL object type DeviceChargingSessionConnection, built
 * from its name alone with no further settings.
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
public class DeviceChargingSessionConnectionSchema {
    public companion object {
        /**
         * Kept in the companion so callers read it without creating an instance of the wrapper
         * class.
         */
        public val schema: ObjectType =
            ObjectType.Builder("DeviceChargingSessionConnection").build()
    }
}
