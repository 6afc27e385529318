/*
 * Holds the Apollo descriptor for the GraphQL object type DeviceStatusReadingType, built from its
 * name alone with no further settings.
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
public class DeviceStatusReadingTypeSchema {
    public companion object {
        /**
         * The name string must match the schema's type name exactly.
         */
        public val schema: ObjectType =
            ObjectType.Builder("DeviceStatusReadingType").build()
    }
}
