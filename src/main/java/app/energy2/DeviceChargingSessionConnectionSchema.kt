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
public class DeviceChargingSessionConnectionSchema {
    public companion object {
        /**
         * The name is a string literal, so a class rename won't update it.
         */
        public val schema: M4.U_2 =
            M4.U_2.a_2("DeviceChargingSessionConnection").a()
    }
}
