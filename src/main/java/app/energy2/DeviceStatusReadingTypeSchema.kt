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
public class DeviceStatusReadingTypeSchema {
    public companion object {
        /**
         * The name is a string literal that a class rename leaves alone.
         */
        public val schema: M4.U_2 =
            M4.U_2.a_2("DeviceStatusReadingType").a()
    }
}
