/*
 * Holds the Apollo descriptor for the GraphQL object type DeviceStatusReadingsType, the plural
 * counterpart of DeviceStatusReadingType.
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
public class DeviceStatusReadingsTypeSchema {
    public companion object {
        /**
         * Built from the name alone and created once when the companion loads.
         */
        public val schema: ObjectType =
            ObjectType.Builder("DeviceStatusReadingsType").build()
    }
}
