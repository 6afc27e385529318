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
public class DeviceDetailsTypeSchema {
    public companion object {
        /**
         * The name string won't change if this class is renamed.
         */
        public val schema: M4.U_2 =
            M4.U_2.a_2("DeviceDetailsType").a()
    }
}
