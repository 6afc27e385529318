/*
 * Holds the Apollo descriptor for the GraphQL interface DeviceChargingSession, built as an
 * InterfaceType rather than an object type.
 */
package app.energy2

import com.apollographql.apollo.api.InterfaceType

@Suppress(
    "RedundantVisibilityModifier",
    "RedundantUnitReturnType",
    "RemoveRedundantQualifierName",
    "Unused",
    "ObjectPropertyName",
    "UnnecessaryVariable",
    "SpellCheckingInspection",
)
public class DeviceChargingSessionSchema {
    public companion object {
        /**
         * Only the interface name is passed to the builder.
         */
        public val schema: InterfaceType =
            InterfaceType.Builder("DeviceChargingSession").build()
    }
}
