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
public class FentaNiaDeviceAlertInterfaceSchema {
    public companion object {
        /**
         * This name string stays as written when the class is renamed.
         */
        public val schema: M4.N_2 =
            M4.N_2.a_2("FentaNiaDeviceAlertInterface").a()
    }
}
