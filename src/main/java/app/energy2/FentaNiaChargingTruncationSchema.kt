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
public class FentaNiaChargingTruncationSchema {
    public companion object {
        /**
         * The name is a string literal and doesn't follow renames of this class.
         */
        public val schema: M4.U_2 =
            M4.U_2.a_2("FentaNiaChargingTruncation").a()
    }
}
