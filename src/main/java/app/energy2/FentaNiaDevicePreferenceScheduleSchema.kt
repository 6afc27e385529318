package app.energy2

import com.apollographql.apollo.api.ObjectType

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
        public val schema: ObjectType =
            ObjectType.Builder("FentaNiaDevicePreferenceSchedule").build()
    }
}
