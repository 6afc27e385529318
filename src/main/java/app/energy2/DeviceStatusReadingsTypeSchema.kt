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
public class DeviceStatusReadingsTypeSchema {
    public companion object {
        /**
         * The name is a plain string and won't follow a rename.
         */
        public val schema: M4.U_2 =
            M4.U_2.a_2("DeviceStatusReadingsType").a()
    }
}
