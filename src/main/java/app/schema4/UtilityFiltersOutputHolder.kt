package app.schema4

import M4.a0_2

public class UtilityFiltersOutputHolder {
    public companion object UtilityFiltersOutputHolderCompanion {
        /**
         * Building this reads the other types' companion values, so those are initialized first.
         */
        public val descriptor: a0_2 = a0_2(
            "UtilityFiltersOutput",
            ElectricityFiltersOutputType.type,
            EmbeddedElectricityFiltersOutputType.type, GasFiltersOutputType.type,
            WaterFiltersOutputHolder.descriptor
        )
    }
}
