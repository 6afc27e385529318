package app.schema4

import M4.U_2

public class WaterFiltersOutputHolder {
    public companion object WaterFiltersOutputHolderCompanion {
        /**
         * UtilityFiltersOutputHolder reads this value, so it is initialized before that
         * descriptor.
         */
        public val descriptor: U_2 = U_2.a_2(
            "WaterFiltersOutput"
        ).a()
    }
}
