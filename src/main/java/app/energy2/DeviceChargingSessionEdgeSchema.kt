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
public class DeviceChargingSessionEdgeSchema {
    public companion object {
        /**
         * The name is a plain string and doesn't follow a class rename.
         */
        public val schema: M4.U_2 =
            M4.U_2.a_2("DeviceChargingSessionEdge").a()
    }
}
