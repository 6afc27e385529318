/*
 * Holds the Apollo descriptor for the GraphQL interface FentaNiaDeviceAlertInterface, built with
 * only its name through the interface builder.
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
public class FentaNiaDeviceAlertInterfaceSchema {
    public companion object {
        /**
         * Created once when the companion is first loaded.
         */
        public val schema: InterfaceType =
            InterfaceType.Builder("FentaNiaDeviceAlertInterface").build()
    }
}
