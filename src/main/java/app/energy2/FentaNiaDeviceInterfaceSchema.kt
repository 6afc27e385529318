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
        /**
         * This literal name isn't tied to the class name by the compiler.
         */
        public val schema: InterfaceType =
            InterfaceType.Builder("FentaNiaDeviceInterface").build()
    }
}
