/*
 * Holds the Apollo descriptor for the GraphQL interface FentaNiaDeviceInterface and also exposes
 * it under the alias type.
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
public class FentaNiaDeviceInterfaceSchema {
    public companion object {
        /** The schema type, under the name the selections use. */
        val type: InterfaceType get() = schema
        /**
         * The type getter above returns this same value, so both names share one descriptor;
         * declaring it after the getter is fine because the getter reads it only when called.
         */
        public val schema: InterfaceType =
            InterfaceType.Builder("FentaNiaDeviceInterface").build()
    }
}
