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
public class FentaNiaDevicePreferenceScheduleSchema {
    public companion object {
        /**
         * The name is given as a string, so renaming this class won't change it.
         */
        public val schema: M4.U_2 =
            M4.U_2.a_2("FentaNiaDevicePreferenceSchedule").a()
    }
}
