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
public class DeviceChargingSessionSchema {
    public companion object {
        /**
         * The name is a string literal and won't follow a class rename.
         */
        public val schema: M4.N_2 =
            M4.N_2.a_2("DeviceChargingSession").a()
    }
}
