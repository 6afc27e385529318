package app.energy2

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
        public val schema: M4.N_2 =
            M4.N_2.a_2("FentaNiaDeviceInterface").a()
    }
}
